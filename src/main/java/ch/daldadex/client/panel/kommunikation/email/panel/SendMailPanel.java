/*
 * Offers a compose form with date, To, CC, BCC and subject rows above a message area, plus Send
 * and Back buttons. Send passes the addresses, subject and body with the stored signature appended
 * to the MailHandler given at construction. On success it clears the form; on failure it shows the
 * returned error text in a dialog. Back returns the owning EmailPanel's centre to the
 * ReadMailPanel given at construction.
 */
package ch.daldadex.client.panel.kommunikation.email.panel;

import ch.daldadex.client.net.ClientSettingDataBean;
import ch.daldadex.client.panel.kommunikation.email.EmailPropertiesBean;
import ch.daldadex.client.panel.kommunikation.email.MailHandler;
import ch.daldadex.together.graphics.Images;
import ch.daldadex.together.gui.email.EmailField;
import ch.daldadex.together.gui.time.DateFieldPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Panel, um eine Mail abzuschicken
 */
public class SendMailPanel extends JPanel implements ActionListener {

	// LOKALE VARIABLEN
	private MailHandler mailHandler;
	private EmailPanel emailPanel;
	private ReadMailPanel readPanel;

	// VARIABLEN
	private BorderLayout layout;
	private JPanel panelNorth;
	private JTextArea messageArea;
	private JScrollPane scrollMessageArea;
	private JPanel panelButtons;

	private BorderLayout layoutNorth;
	private JPanel panelLabels;
	private JPanel panelFields;

	private GridLayout layoutLabels;
	private JLabel labelDate;
	private JLabel labelAn;
	private JLabel labelCC;
	private JLabel labelBCC;
	private JLabel labelBetreff;

	private GridLayout layoutFields;
	private DateFieldPanel dateFieldPanel;
	private EmailField fieldAn;
	private JTextField fieldCC;
	private JTextField fieldBCC;
	private JTextField fieldBetreff;

	private FlowLayout layoutButtons;
	private JButton buttonSend;
	private JButton buttonClose;

	// KONSTRUKTOR
	public SendMailPanel(MailHandler mailHandler, EmailPanel emailPanel,
			ReadMailPanel readPanel) {
		this.mailHandler = mailHandler;
		this.emailPanel = emailPanel;
		this.readPanel = readPanel;

		setBackground(Color.WHITE);

		layout = new BorderLayout();

		panelNorth = new JPanel();
		messageArea = new JTextArea();
		scrollMessageArea = new JScrollPane(messageArea);
		panelButtons = new JPanel();

		layoutNorth = new BorderLayout();
		panelLabels = new JPanel();
		panelFields = new JPanel();

		// Five label rows and five field rows are filled in the same order, so each label lines up
		// with its field.
		layoutLabels = new GridLayout(5, 1);
		labelDate = new JLabel("Datum:");
		labelAn = new JLabel("An:");
		labelCC = new JLabel("Kopie:");
		labelBCC = new JLabel("BCC:");
		labelBetreff = new JLabel("Betreff:   ");

		layoutFields = new GridLayout(5, 1);
		dateFieldPanel = new DateFieldPanel();
		fieldAn = new EmailField("emailadressen", "Email");
		fieldCC = new JTextField();
		fieldBCC = new JTextField();
		fieldBetreff = new JTextField();

		layoutButtons = new FlowLayout(FlowLayout.RIGHT);
		buttonSend = new JButton("Senden");
		buttonClose = new JButton("Zurück");

		// BACKGROUND
		panelNorth.setBackground(Color.WHITE);
		panelButtons.setBackground(Color.WHITE);
		panelLabels.setBackground(Color.WHITE);
		panelFields.setBackground(Color.WHITE);

		// FOREGROUND
		labelDate.setForeground(Color.BLACK);
		labelAn.setForeground(Color.BLACK);
		labelCC.setForeground(Color.BLACK);
		labelBCC.setForeground(Color.BLACK);
		labelBetreff.setForeground(Color.BLACK);
		messageArea.setTabSize(2);
		messageArea.setLineWrap(true);
		messageArea.setWrapStyleWord(true);

		// ACTIONLISTENER
		buttonSend.addActionListener(this);
		buttonClose.addActionListener(this);

		// LAYOUTS
		panelLabels.setLayout(layoutLabels);
		panelLabels.add(labelDate);
		panelLabels.add(labelAn);
		panelLabels.add(labelCC);
		panelLabels.add(labelBCC);
		panelLabels.add(labelBetreff);
		panelFields.setLayout(layoutFields);
		panelFields.add(dateFieldPanel);
		panelFields.add(fieldAn);
		panelFields.add(fieldCC);
		panelFields.add(fieldBCC);
		panelFields.add(fieldBetreff);

		panelNorth.setLayout(layoutNorth);
		panelNorth.add(panelLabels, BorderLayout.WEST);
		panelNorth.add(panelFields, BorderLayout.CENTER);

		panelButtons.setLayout(layoutButtons);
		panelButtons.add(buttonSend);
		panelButtons.add(buttonClose);

		setLayout(layout);
		add(panelNorth, BorderLayout.NORTH);
		add(scrollMessageArea, BorderLayout.CENTER);
		add(panelButtons, BorderLayout.SOUTH);
	}

	// ACTIONPERFORMED
	public void actionPerformed(ActionEvent e) {
		Object obj = e.getSource();

		if (obj.equals(buttonSend)) {
			// The To text comes from the EmailField; CC and BCC are passed exactly as typed.
			String mail = fieldAn.getText();
			String betreff = fieldBetreff.getText();
			String message = messageArea.getText();
			
			// The signature is looked up when Send is pressed, not when the form is built.
			EmailPropertiesBean emailBean = ClientSettingDataBean.loadBean().getMailProps();

			// The body becomes message, a blank line, then the signature; e.g. "Hallo" with
			// signature "Gruss" is sent as "Hallo\n\nGruss".
			String sReturn = mailHandler.sendMail(mail, fieldCC.getText(), fieldBCC.getText(), betreff, message
					+ "\n\n" + emailBean.getDefaultText());

			// sendMail signals success with null and failure with a message string; the fields are
			// emptied only on success, so a failed mail stays in the form for another attempt.
			if (sReturn == null) {
				fieldAn.setText("");
				fieldCC.setText("");
				fieldBCC.setText("");
				fieldBetreff.setText("");
				messageArea.setText("");
			} else {
				// Because a custom options array with a single OK entry is given, the dialog shows
				// only that one button despite the YES_NO_OPTION type.
				JOptionPane.showOptionDialog(this,
						"Das Email konnte nicht versendet werden!\n" + sReturn,
						"EMail- Sendung fehlgeschlagen",
						JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE,
						Images.ERROR_ICON, new String[] { "OK" }, "OK");
			}
		}

		if (obj.equals(buttonClose)) {
			// Nothing is cleared on Back; EmailPanel builds a new SendMailPanel on every compose
			// press, so this instance is not shown again.
			emailPanel.setNewCenterElement(readPanel);
			
			readPanel.updateUI();
		}
	}
}
