/*
 * Presents the mail settings as a form: eight label rows beside eight input rows, a signature area
 * below and Save/Back buttons. The constructor fills every input from the given
 * EmailPropertiesBean. Save reads all inputs back into a new bean and sets it on the settings
 * object returned by ClientSettingDataBean.loadBean. Back asks the owning EmailPanel to show the
 * given ReadMailPanel again, so both references passed in must be non-null before Back is pressed.
 */
package ch.daldadex.client.panel.kommunikation.email.panel;

import ch.daldadex.client.net.ClientSettingDataBean;
import ch.daldadex.client.panel.kommunikation.email.EmailPropertiesBean;
import ch.daldadex.together.renderer.DefaultDaldaDexListRenderer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class MailPropertiesPanel extends JPanel implements ActionListener {

	// LOKALE VARIABLEN
	private EmailPanel emailPanel;
	private ReadMailPanel readPanel;

	// VARIABLEN
	private BorderLayout layout;
	private JPanel panelNorth;
	private JPanel panelCenter;
	private JPanel panelButtons;

	// NORTH
	private BorderLayout layoutNorth;
	private JPanel panelLabels;
	private JPanel panelFields;

	private GridLayout layoutLabels;
	private JLabel labelStandardMail;
	private JLabel labelStandardName;
	private JLabel labelHost;
	private JLabel labelDienst;
	private JLabel labelUsername;
	private JLabel labelPassword;
	private JLabel labelLanguage;
	private JLabel labelCoded;

	private GridLayout layoutFields;
	private JTextField fieldStandardMail;
	private JTextField fieldStandardName;
	private JTextField fieldHost;
	private JComboBox boxDienst;
	private JTextField fieldUsername;
	private JPasswordField fieldPassword;
	private JTextField fieldLanguage;
	private JComboBox boxCoded;
	private DefaultDaldaDexListRenderer boxRenderer;

	// CENTER
	private BorderLayout layoutSignatur;
	private JPanel panelSignatur;
	private JTextArea areaSignatur;
	private JScrollPane scrollAreaSignatur;

	private FlowLayout layoutLabelSignatur;
	private JLabel labelSignatur;

	// BUTTONS
	private FlowLayout layoutButtons;
	private JButton buttonSave;
	private JButton buttonClose;

	// CONSTANTEN
	protected String[] CODIERUNGEN = { "text/plain", "text/html",
			"multipart/x-zip", "multipart/alternative" };
	/**
	 * Mail access protocols offered; the picked string is saved back as the service value that
	 * EmailPanel passes to MailHandler.
	 */
	protected String[] DIENSTE = { "pop3", "imap" };

	// KONSTRUKTOR
	public MailPropertiesPanel(EmailPropertiesBean bean, EmailPanel emailPanel,
			ReadMailPanel readPanel) {

		this.emailPanel = emailPanel;
		this.readPanel = readPanel;

		setBackground(Color.WHITE);

		layout = new BorderLayout();
		panelNorth = new JPanel();
		panelCenter = new JPanel();
		panelButtons = new JPanel();

		layoutNorth = new BorderLayout();

		panelLabels = new JPanel();
		panelFields = new JPanel();

		// Both grids have eight rows and are filled in the same order, so label n sits beside
		// field n; adding, removing or reordering on one side only would misalign the form.
		layoutLabels = new GridLayout(8, 1);
		labelStandardMail = new JLabel("  Standard Mail:");
		labelStandardName = new JLabel("  Name:");
		labelHost = new JLabel("  Host:");
		labelDienst = new JLabel("  Dienst:");
		labelUsername = new JLabel("  Benutzername:  ");
		labelPassword = new JLabel("  Passwort:");
		labelLanguage = new JLabel("  Sprache");
		labelCoded = new JLabel("  Codiert:");

		layoutFields = new GridLayout(8, 1);
		fieldStandardMail = new JTextField(bean.getDefaultMail());
		fieldStandardName = new JTextField(bean.getDefaultName());
		fieldHost = new JTextField(bean.getHost());
		boxDienst = new JComboBox(DIENSTE);
		fieldUsername = new JTextField(bean.getUserAccount());
		fieldPassword = new JPasswordField(bean.getPassword());
		fieldLanguage = new JTextField(bean.getSprache());
		boxCoded = new JComboBox(CODIERUNGEN);
		boxRenderer = new DefaultDaldaDexListRenderer();

		layoutSignatur = new BorderLayout();
		panelSignatur = new JPanel();

		layoutLabelSignatur = new FlowLayout(FlowLayout.LEFT);
		labelSignatur = new JLabel("Signatur:            ");
		// The signature is stored as the bean's default text; SendMailPanel appends that text to
		// every outgoing message.
		areaSignatur = new JTextArea(bean.getDefaultText());
		scrollAreaSignatur = new JScrollPane(areaSignatur);

		layoutButtons = new FlowLayout();
		buttonSave = new JButton("Speichern");
		buttonClose = new JButton("Zurück");

		// Welche Auswahl?
		boxDienst.setSelectedItem(bean.getService());
		boxCoded.setSelectedItem(bean.getCode());

		// BACKGROUND
		panelNorth.setBackground(Color.WHITE);
		panelCenter.setBackground(Color.WHITE);
		panelButtons.setBackground(Color.WHITE);
		panelLabels.setBackground(Color.WHITE);
		panelFields.setBackground(Color.WHITE);
		panelSignatur.setBackground(Color.WHITE);

		// FOREGROUND
		labelStandardMail.setForeground(Color.BLACK);
		labelStandardName.setForeground(Color.BLACK);
		labelHost.setForeground(Color.BLACK);
		labelDienst.setForeground(Color.BLACK);
		labelUsername.setForeground(Color.BLACK);
		labelPassword.setForeground(Color.BLACK);
		labelLanguage.setForeground(Color.BLACK);
		labelCoded.setForeground(Color.BLACK);
		labelSignatur.setForeground(Color.BLACK);
		areaSignatur.setTabSize(2);
		// Word-boundary wrapping keeps long signature lines within the visible width instead of
		// forcing horizontal scrolling.
		areaSignatur.setLineWrap(true);
		areaSignatur.setWrapStyleWord(true);

		boxDienst.setBackground(Color.WHITE);
		boxCoded.setBackground(Color.WHITE);
		// One renderer instance serves both combo boxes.
		boxDienst.setRenderer(boxRenderer);
		boxCoded.setRenderer(boxRenderer);

		// ACTIONLISTENER
		buttonSave.addActionListener(this);
		buttonClose.addActionListener(this);

		// LAYOUTS
		panelLabels.setLayout(layoutLabels);
		panelLabels.add(labelStandardMail);
		panelLabels.add(labelStandardName);
		panelLabels.add(labelHost);
		panelLabels.add(labelDienst);
		panelLabels.add(labelUsername);
		panelLabels.add(labelPassword);
		panelLabels.add(labelLanguage);
		panelLabels.add(labelCoded);
		panelFields.setLayout(layoutFields);
		panelFields.add(fieldStandardMail);
		panelFields.add(fieldStandardName);
		panelFields.add(fieldHost);
		panelFields.add(boxDienst);
		panelFields.add(fieldUsername);
		panelFields.add(fieldPassword);
		panelFields.add(fieldLanguage);
		panelFields.add(boxCoded);
		panelNorth.setLayout(layoutNorth);
		panelNorth.add(panelLabels, BorderLayout.WEST);
		panelNorth.add(panelFields, BorderLayout.CENTER);

		panelCenter.setLayout(layoutSignatur);
		// The label sits in its own left-aligned FlowLayout panel, so it keeps its preferred size
		// at the top of the west strip instead of being stretched to the area's full height.
		panelCenter.add(panelSignatur, BorderLayout.WEST);
		panelCenter.add(scrollAreaSignatur, BorderLayout.CENTER);
		panelSignatur.setLayout(layoutLabelSignatur);
		panelSignatur.add(labelSignatur);

		panelButtons.setLayout(layoutButtons);
		panelButtons.add(buttonSave);
		panelButtons.add(buttonClose);

		setLayout(layout);
		add(panelNorth, BorderLayout.NORTH);
		add(panelCenter, BorderLayout.CENTER);
		add(panelButtons, BorderLayout.SOUTH);

	}

	public void actionPerformed(ActionEvent e) {
		Object obj = e.getSource();

		if (obj.equals(buttonSave)) {
			String defaultMail = fieldStandardMail.getText();
			String defaultName = fieldStandardName.getText();
			String host = fieldHost.getText();
			String service = (String) boxDienst.getSelectedItem();
			String username = fieldUsername.getText();
			// getPassword returns a char array, which is turned into a String to fit the bean
			// constructor.
			String password = new String(fieldPassword.getPassword());
			String language = fieldLanguage.getText();
			String coded = (String) boxCoded.getSelectedItem();
			String signatur = areaSignatur.getText();

			// The nine values are passed positionally in this order: default mail, name, host,
			// service, user, password, language, coding, signature.
			EmailPropertiesBean newBean = new EmailPropertiesBean(defaultMail,
					defaultName, host, service, username, password, language,
					coded, signatur);

			// The new bean replaces the mail settings on the object loadBean returns; the form
			// stays open after saving.
			ClientSettingDataBean dataBean = ClientSettingDataBean.loadBean();
			dataBean.setMailProps(newBean);
		}
		
		if (obj.equals(buttonClose)) {
			// Back only swaps the centre panel, so unsaved edits in this form are dropped;
			// updateUI reapplies the look-and-feel delegate to the list panel before it is shown
			// again.
			emailPanel.setNewCenterElement(readPanel);
			
			readPanel.updateUI();
		}
	}

}
