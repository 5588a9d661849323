/*
 * Hosts the mail module in the main frame: a row of three icon buttons at the top and a centre
 * area that can be swapped, starting with the received-mail list. The buttons put a compose form,
 * a freshly loaded list or the settings form into the centre, and those child panels call
 * setNewCenterElement to switch back. Each reload reads the mail settings through
 * ClientSettingDataBean.loadBean, builds a new MailHandler from them and lets it fill the list
 * panel. mailHandler therefore stays null until load() or the Load button runs, and child panels
 * reach it through getMailHandler.
 */
package ch.daldadex.client.panel.kommunikation.email.panel;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.net.ClientSettingDataBean;
import ch.daldadex.client.panel.kommunikation.email.EmailPropertiesBean;
import ch.daldadex.client.panel.kommunikation.email.MailHandler;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.MainFunction;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

import org.apache.log4j.Priority;

public class EmailPanel extends DaldaDexPanel implements MainFunction,
		ConnectionReturn, ActionListener, KeyListener {

	// Lokale Variablen
	private Window overElement;

	// ICONS
	private ImageIcon iconNewMail = new ImageIcon(EmailPanel.class.getResource("NewMail.jpg"));
	private ImageIcon iconLoad = new ImageIcon(EmailPanel.class.getResource("LoadMails.jpg"));
	private ImageIcon iconProperties = new ImageIcon(EmailPanel.class.getResource("MailProperties.jpg"));

	// VARIABLEN
	private BorderLayout layout;
	private JPanel panelMenu;
	private FlowLayout layoutMenu;
	private JButton buttonSend;
	private JButton buttonLoad;
	private JButton buttonProperties;
	private EmailPropertiesBean emailBean;

	// ANDERE
	private ReadMailPanel readMail = null;
	private MailPropertiesPanel propsPanel;

	private MailHandler mailHandler = null;

	// KONSTRUKTOR
	public EmailPanel(MainFrame motherFrame) {
		super(motherFrame);
		// PANEL STUFF
		setSize(600, 400);
		setBackground(Color.WHITE);
		addKeyListener(this);
		
		// Settings are read at construction, so the settings button has a bean to edit even before
		// load() runs.
		this.emailBean = ClientSettingDataBean.loadBean().getMailProps();

		// INITIALISATION
		layout = new BorderLayout();
		// PANEL
		panelMenu = new JPanel();
		layoutMenu = new FlowLayout(FlowLayout.LEFT);
		// BUTTONS
		buttonSend = new JButton(iconNewMail);
		buttonLoad = new JButton(iconLoad);
		buttonProperties = new JButton(iconProperties);
		// ANDERE
		readMail = new ReadMailPanel(this);

		// TOOLS
		buttonSend.setToolTipText("Senden einer neuen Email");
		buttonLoad.setToolTipText("Laden der EMails");
		buttonProperties.setToolTipText("Einstellungen");

		// Hintergrund
		buttonSend.setBackground(Color.WHITE);
		buttonLoad.setBackground(Color.WHITE);
		buttonProperties.setBackground(Color.WHITE);
		panelMenu.setBackground(Color.WHITE);

		// ACTION LISTENER
		buttonSend.addActionListener(this);
		buttonLoad.addActionListener(this);
		buttonProperties.addActionListener(this);

		// LAYOUT
		// Panel Menu
		panelMenu.setLayout(layoutMenu);
		panelMenu.add(buttonSend);
		panelMenu.add(buttonLoad);
		panelMenu.add(buttonProperties);
		// Hauptpanel
		setLayout(layout);
		add(panelMenu, BorderLayout.NORTH);
		add(readMail, BorderLayout.CENTER);

	}

	// EIGENSCHAFTEN

	/**
	 * Liefert die Identifikationsnummer des Interfaces
	 * 
	 * @return ID des Panels als String
	 */
	public String getID() {
		return "002-026-001";
	}

	/**
	 * Liefert den Name des Hauptpaneles
	 * 
	 * @return Name des Panels
	 */
	public String getModuleName() {
		return "EMail";
	}

	/**
	 * Liefert die Beschreibung des Hauptpaneles
	 * 
	 * @return Description des Panels
	 */
	public String getDescription() {
		return "Schreiben und lesen Sie Emails \u00fcber diesen Punkt";
	}

	public void setData(Object data) {
	}

	// BEARBEITEN

	/**
	 * Lädt die Einstellungen des Benutzers und liest die Mail's neu ein
	 */
	public void load() {
		ClientSettingDataBean clientBean = ClientSettingDataBean.loadBean();
		emailBean = clientBean.getMailProps();
		// The content type argument is the literal text/plain, not a value taken from the settings
		// bean; host, service, account, password, default address and name all come from the bean
		// just read.
		mailHandler = new MailHandler(emailBean.getHost(), emailBean.getService(),
                emailBean.getUserAccount(), emailBean.getPassword(), "text/plain", emailBean
                        .getDefaultMail(), emailBean.getDefaultName());
		// Messages are fetched into the list panel; without a list panel only a warning is logged
		// and no messages are loaded.
		if (readMail != null) {
			mailHandler.loadMessages(readMail);
		} else {
			DaldaDexLogger.getInstance().log(Priority.WARN, EmailPanel.class,
					"Es wurde keine Mail-Einstellung (ClientSettings.daldadex) gefunden!", null);
		}
	}

	// FENSTEREIGENSCHAFTEN
	/**
	 * Gibt dem Panel mit, auf welchem Fenster es liegt
	 * 
	 * @param overElement
	 */
	public void setDialog(Window overElement) {
		this.overElement = overElement;
	}

	/**
	 * Liefert die Eigenschaften des Dialoges bzw. des Panels
	 * 
	 * @return Grösse und Position
	 */
	public Rectangle getBounds() {
		// Centres this panel on the main frame, e.g. a 1000x800 frame at (100,50) with a 600x400
		// panel gives x = 500+100-300 = 300, y = 400+50-200 = 250, size 600x400.
		Dimension thisSize = motherFrame.getSize();
		Point thisLocation = motherFrame.getLocation();
		return new Rectangle((thisSize.width / 2) + thisLocation.x
				- (this.getSize().width / 2), (thisSize.height / 2)
				+ thisLocation.y - (this.getSize().height / 2),
				this.getSize().width, this.getSize().height);
	}

	// ACTIONPERFORMED
	public void actionPerformed(ActionEvent e) {
		Object obj = e.getSource();

		// The compose panel gets mailHandler as it stands now, i.e. whatever load() or the last
		// Load press built.
		if (obj.equals(buttonSend)) {
			SendMailPanel sendMail = new SendMailPanel(mailHandler, this, readMail);
			setNewCenterElement(sendMail);
		}

		if (obj.equals(buttonLoad)) {
			// Each reload discards the previous list panel and handler and builds new ones from a
			// fresh settings read, so settings saved in the meantime are used.
			readMail = new ReadMailPanel(this);
			emailBean = ClientSettingDataBean.loadBean().getMailProps();
			mailHandler = new MailHandler(emailBean.getHost(),
					emailBean.getService(), emailBean.getUserAccount(),
					emailBean.getPassword(), "text/plain", emailBean
							.getDefaultMail(), emailBean
							.getDefaultName());
			mailHandler.loadMessages(readMail);
			setNewCenterElement(readMail);
		}

		if (obj.equals(buttonProperties)) {
			// The settings form edits the bean held here, which was read at construction, in
			// load() or on the last Load press.
			propsPanel = new MailPropertiesPanel(emailBean, this, readMail);
			setNewCenterElement(propsPanel);
		}
	}

	/**
	 * Setzt das mittlere Panel mit einem neuen aus
	 */
	public void setNewCenterElement(JPanel panel) {
		// Clearing everything and re-adding the menu keeps the button row at NORTH while the
		// centre changes; validate lays out the new children, without which the swapped panel
		// would not appear until some other relayout.
		removeAll();
		add(panelMenu, BorderLayout.NORTH);
		add(panel, BorderLayout.CENTER);

		validate();
	}

	/**
	 * Gibt den MailHandler weiter
	 * 
	 * @return MailHandler
	 */
	public MailHandler getMailHandler() {
		return mailHandler;
	}

	// KEYLISTENER
	public void keyPressed(KeyEvent e) {
		Object obj = e.getSource();
		int code = e.getKeyCode();

		if (obj.equals(null)) {
		}

		// F1 opens the main frame's help; Escape disposes the window passed to setDialog, so
		// setDialog must have been called before Escape is pressed.
		if (code == KeyEvent.VK_F1) {
			motherFrame.showHelpDialog();
		}
		if (code == KeyEvent.VK_ESCAPE) {
			overElement.dispose();
		}
	}

	public void keyTyped(KeyEvent e) {
	}

	public void keyReleased(KeyEvent e) {
	}
}
