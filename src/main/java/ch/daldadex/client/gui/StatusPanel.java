/*
 * A three-part status bar showing a translated status message on the left, a red error text in the
 * centre and a free message with its own colour on the right. Error and free messages each start a
 * StatusThread that clears that label after the configured timeout. A new status or free message
 * clears the error text.
 */
package ch.daldadex.client.gui;

import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJLabel;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

public class StatusPanel extends JPanel {
	private BorderLayout layout = new BorderLayout();
	private JPanel panelLinks = new JPanel();
	private JPanel panelMitte = new JPanel();
	private JPanel panelRechts = new JPanel();
	private BorderLayout layoutLinks = new BorderLayout();
	private BorderLayout layoutMitte = new BorderLayout();
	private BorderLayout layoutRechts = new BorderLayout();
	private EtchedBorder borderLinks = new EtchedBorder();
	private EtchedBorder borderMitte = new EtchedBorder();
	private EtchedBorder borderRechts = new EtchedBorder();
	private MLJLabel labelStatus = new MLJLabel("daldadexClientLoaded");
	private JLabel labelError = new JLabel("");
	private JLabel labelOther = new JLabel("");
	
	
	public StatusPanel() {
		labelStatus.setForeground(Color.BLACK);
		labelError.setForeground(Color.RED);
		labelOther.setForeground(Color.BLACK);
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
		add(panelLinks, BorderLayout.WEST);
		add(panelMitte, BorderLayout.CENTER);
		add(panelRechts, BorderLayout.EAST);
		// Sets the shared language to German when the bar is built, without registering a
		// listener.
		LangLoader.newInstance(null).setLanguage("DE");
	}

	public void setMessage(String message) {
		// The message is a translation key, not display text, for the MLJLabel.
		labelStatus.setKey(message); 
		labelError.setText("");
	}
	
	public void setErrorMessage(String message) {
		// Each call starts its own clearing thread, so several calls in a row each clear the label
		// when their time runs out.
		labelError.setText("Fehler: " + message);
		labelError.setToolTipText("Fehler: " + message);
		new StatusThread(labelError);
	}
	
	public void setOtherMessage(String message, Color color) {
		labelOther.setText(" " + message + " ");
		labelError.setText("");
		labelOther.setToolTipText(message);
		labelError.setToolTipText("");
		labelOther.setForeground(color);
		new StatusThread(labelOther); 
	}
	
	/**
	 * Sets only the icon; the colour argument is not applied and no clearing thread is started.
	 */
	public void setOtherMessage(Icon icon, Color c) {
		labelOther.setIcon(icon);
		labelError.setText("");
	}
}
