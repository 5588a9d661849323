/*
 * Shows a three-part status bar: a status label on the left, an error label in the middle and a
 * free message label on the right. Each label sits at the bottom of its own etched-border panel.
 * Setting the status or the right-hand message clears the error text, so an error stays visible
 * only until the next such call.
 */
package ch.daldadex.server.gui;

import ch.daldadex.together.ml.component.MLJLabel;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

/**
 * Das StatusPanel des Servers.
 */
public class StatusPanel extends JPanel
{
	/* Das layout des GesamtPanels. */
	private BorderLayout layout = new BorderLayout();

	/* Die drei Panels. */
	private JPanel panelLinks = new JPanel();
	private JPanel panelMitte = new JPanel();
	private JPanel panelRechts = new JPanel();

	/* Die layouts der einzelnen Panels. */
	private BorderLayout layoutLinks = new BorderLayout();
	private BorderLayout layoutMitte = new BorderLayout();
	private BorderLayout layoutRechts = new BorderLayout();

	/* Die Borders der einzelnen Panels. */
	private EtchedBorder borderLinks = new EtchedBorder();
	private EtchedBorder borderMitte = new EtchedBorder();
	private EtchedBorder borderRechts = new EtchedBorder();

	private MLJLabel labelStatus;
	private JLabel labelError;
	private JLabel labelOther;

	/**
	 * The three strings fill the left, middle and right labels in that order; the right label
	 * starts in red until a colour is passed to setOtherMessage.
	 */
	public StatusPanel(String status, String error, String other)
	{
		labelStatus = new MLJLabel(status);
		labelError = new JLabel(error);
		labelOther = new JLabel(other);

		labelStatus.setForeground(Color.BLACK);
		labelError.setForeground(Color.BLACK);
		labelOther.setForeground(Color.RED);

		panelLinks.setBorder(borderLinks);
		panelMitte.setBorder(borderMitte);
		panelRechts.setBorder(borderRechts);

		panelLinks.setLayout(layoutLinks);
		panelLinks.add(labelStatus, BorderLayout.SOUTH);
		panelMitte.setLayout(layoutMitte);
		panelMitte.add(labelError, BorderLayout.SOUTH);
		panelRechts.setLayout(layoutRechts);
		panelRechts.add(labelOther, BorderLayout.SOUTH);

		setLayout(layout);

		// BorderLayout lets the middle error panel take all remaining width, while the side panels
		// keep their preferred size.
		add(panelLinks, BorderLayout.WEST);
		add(panelMitte, BorderLayout.CENTER);
		add(panelRechts, BorderLayout.EAST);

	}

	/**
	 * Two trailing spaces keep the status text off the border, and any shown error is cleared.
	 */
	public void setMessage(String message)
	{
		labelStatus.setText(message + "  ");
		labelError.setText("");
	}

	public void setErrorMessage(String message)
	{

		// A null or empty message clears both the text and the tooltip; anything else is shown
		// with the "Fehler: " prefix.
		if ((message != null) && (!message.equals("")))
		{
			labelError.setText("Fehler: " + message);
			labelError.setToolTipText("Fehler: " + message);
		} else
		{
			labelError.setText("");
			labelError.setToolTipText(null);
		}

	}

	/**
	 * The text is padded with one space on each side, while the tooltip keeps it unpadded.
	 */
	public void setOtherMessage(String message, Color c)
	{

		labelOther.setText(" " + message + " ");
		labelError.setText("");
		labelOther.setToolTipText(message);
		labelError.setToolTipText("");
		labelOther.setForeground(c);
	}

	/**
	 * Only the icon changes here; the current text and colour of the right label stay as they
	 * were.
	 */
	public void setOtherMessage(Icon icon, Color c)
	{
		labelOther.setIcon(icon);
		labelError.setText("");
	}
}
