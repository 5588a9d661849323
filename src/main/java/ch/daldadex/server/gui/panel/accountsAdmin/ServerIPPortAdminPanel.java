/*
 * Shows and edits server settings held by ServerSettingBean: the port, a login name and password,
 * and a read-only SMS count, next to the local host's IP address, which is only displayed. The
 * constructor loads the stored bean once into the fields. Each button in actionPerformed either
 * writes a new bean built from the fields, reloads the stored one, replaces it with defaults, or
 * changes only name and password on a freshly loaded bean. Components are placed with absolute
 * bounds.
 */
package ch.daldadex.server.gui.panel.accountsAdmin;

import ch.daldadex.server.gui.MainFrame;
import ch.daldadex.server.net.ServerSettingBean;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.Images;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.interfaces.MainFunction;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.net.InetAddress;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apache.log4j.Priority;

public class ServerIPPortAdminPanel extends JPanel implements ActionListener, MouseListener, KeyListener, Images,
		MainFunction, DaldaDexColor {

	private JLabel labelIP;
	private JLabel labelPort;
	private JTextField fieldIP;
	private JTextField fieldPort;
	private JButton buttonModify;
	private JButton buttonBackward;
	private JButton buttonReset;
	/**
	 * Last loaded settings; may be null when createServerSettingBean returns null, which the
	 * constructor and the reload branches check before use.
	 */
	private ServerSettingBean serverSettingBean;
	private JLabel labelUsername;
	private JLabel labelPassword;
	private JLabel labelSMSCount;
	private JTextField fieldUsername;
	private JTextField fieldPasswort;
	private JTextField fieldSMSCount;
	private JButton buttonChange;
	private MainFrame mainFrame;

	/** vollständiger Konstruktor. */
	public ServerIPPortAdminPanel(MainFrame mainFrame) {
		super();
		this.mainFrame = mainFrame;
		setBackground(PANEL_BACKGROUND);
		serverSettingBean = ServerSettingBean.createServerSettingBean();

		labelIP = new JLabel("Server IP:");
		labelPort = new JLabel("Server Port:");
		fieldIP = new JTextField();
		fieldPort = new JTextField();
		buttonModify = new JButton("Ändern");
		buttonBackward = new JButton("Zurücksetzen");
		buttonReset = new JButton("Default setzen");
		labelUsername = new JLabel("Loginname:");
		labelPassword = new JLabel("Passwort:");
		labelSMSCount = new JLabel("SMS Konto:");
		// With no stored bean the three account fields start empty instead of failing.
		fieldUsername = new JTextField(serverSettingBean != null ? serverSettingBean.getUsername() : "");
		fieldPasswort = new JTextField(serverSettingBean != null ? serverSettingBean.getPassword() : "");
		fieldSMSCount = new JTextField(serverSettingBean != null ? String.valueOf(serverSettingBean.getSMSCount()) : "");
		buttonChange = new JButton("Ändern");

		if (serverSettingBean != null) {
			fieldPort.setText(String.valueOf(serverSettingBean.getPort()));
		} // fi

		// The local host address is read at construction only; if it cannot be resolved the field
		// stays empty and the exception is dropped.
		try {
			InetAddress localHost = InetAddress.getLocalHost();
			fieldIP.setText(localHost.getHostAddress()); // Nur momentane local
															// verfügbare IP
		} catch (Exception exc) {
		}

		// The IP is only shown and never saved, and the SMS count is written back unchanged by the
		// modify button.
		fieldIP.setEditable(false);
		fieldSMSCount.setEditable(false);

		fieldIP.setHorizontalAlignment(JTextField.CENTER);
		fieldPort.setHorizontalAlignment(JTextField.CENTER);
		fieldUsername.setHorizontalAlignment(JTextField.RIGHT);
		fieldPasswort.setHorizontalAlignment(JTextField.RIGHT);
		fieldSMSCount.setHorizontalAlignment(JTextField.RIGHT);

		labelIP.setForeground(TEXT_COLOR);
		labelPort.setForeground(TEXT_COLOR);
		labelUsername.setForeground(TEXT_COLOR);
		labelPassword.setForeground(TEXT_COLOR);

		buttonModify.addActionListener(this);
		buttonBackward.addActionListener(this);
		buttonReset.addActionListener(this);
		buttonChange.addActionListener(this);

		labelIP.setBounds(10, 10, 100, 22);
		labelPort.setBounds(10, 35, 100, 22);
		fieldIP.setBounds(120, 10, 230, 22);
		fieldPort.setBounds(120, 35, 230, 22);
		buttonModify.setBounds(10, 105, 80, 22);
		buttonBackward.setBounds(100, 105, 120, 22);
		buttonReset.setBounds(230, 105, 120, 22);
		labelUsername.setBounds(400, 10, 80, 22);
		labelPassword.setBounds(400, 35, 80, 22);
		labelSMSCount.setBounds(400, 60, 80, 22);
		fieldUsername.setBounds(490, 10, 120, 22);
		fieldPasswort.setBounds(490, 35, 120, 22);
		fieldSMSCount.setBounds(490, 60, 120, 22);
		buttonChange.setBounds(490, 105, 120, 22);

		// With no layout manager, the setBounds calls above alone fix each component's position
		// and size.
		this.setLayout(null);
		this.add(labelIP);
		this.add(labelPort);
		this.add(fieldIP);
		this.add(fieldPort);
		this.add(buttonModify);
		this.add(buttonBackward);
		this.add(buttonReset);
		this.add(labelUsername);
		this.add(labelPassword);
		this.add(labelSMSCount);
		this.add(fieldUsername);
		this.add(fieldPasswort);
		this.add(fieldSMSCount);
		this.add(buttonChange);
	} // Konstruktor

	/***** Implementation MainFunction Interface *****/

	public String getID() {
		return "001-002-002";
	}

	public String getModuleName() {
		return "IP & Port Admin";
	}

	public String getDescription() {
		return "IP Adressen, Port wie auch Passwort können mit diesem Modul geändert werden.";
	}

	public String getContentInformations() {
		return null;
	}

	/***** Implementation ActionListener Interface *****/
	public void actionPerformed(ActionEvent e) {
		Object obj = e.getSource();

		// The four branches are separate if statements, but an event comes from one button, so at
		// most one of them runs.
		if (obj.equals(buttonModify)) {
			int antwort = JOptionPane.showOptionDialog(this, "Wollen Sie Ihre Einstellungen wirklich ändern?",
					"Ändern der Servereinstellungen", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, QUESTION_ICON,
					new String[] { "Ja", "Nein" }, "Ja");
			// With an options array, showOptionDialog returns the chosen option's index, so Ja at
			// index 0 equals YES_OPTION; Nein or closing the dialog does nothing.
			if (antwort == JOptionPane.YES_OPTION) {
				// Anzahl der SMS aus Textfeld auslesen und abspeichern
				int sms = Integer.parseInt(fieldSMSCount.getText());

				int port = 0;
				// A port that is not an integer is logged, reported to the user and ends the
				// action before anything is saved; only the number format is checked here.
				try {
					port = Integer.parseInt(fieldPort.getText());
				} catch (NumberFormatException numberFormatException) {
					DaldaDexLogger.getInstance().log(Priority.DEBUG, getClass(), "String konnte nicht zu Integer formatiert werden.",
							numberFormatException);

					JOptionPane.showMessageDialog(this, "Bitte geben Sie eine gültige Zahl als Port an.",
							"Ungültiger Port", JOptionPane.ERROR_MESSAGE);
					return;
				} // yrt
				String username = fieldUsername.getText();
				String password = fieldPasswort.getText();

				// Fest vorgegebene Werte für Datenbank-Container und Institut.
				String dbContainerName = "DaldaDex";
				String instituteName = "Example Institute";

				// The new bean is built only from the fields and the two fixed names; the
				// serverSettingBean field is not updated by this branch.
				ServerSettingBean bean = new ServerSettingBean(port, username, password, dbContainerName, sms, instituteName);

				// The result of saving is only logged, at DEBUG on success and WARN on failure;
				// the user sees no message either way.
				boolean itWorks = bean.saveBean(bean);
				if (itWorks) {
					DaldaDexLogger.getInstance().log(Priority.DEBUG, ServerIPPortAdminPanel.class,
							"ServerData.daldadex wurde erfolgreich überschrieben (Systemtechniker Info)!", null);
				} else {
					DaldaDexLogger.getInstance().log(Priority.WARN, ServerIPPortAdminPanel.class,
							"ServerData.daldadex wurde NICHT erfolgreich überschrieben (Systemtechniker Info)!", null);
				} // fi
			}
		}

		if (obj.equals(buttonBackward)) {
			// Reverts only the port field to the stored value; the login name and password fields
			// keep what was typed.
			serverSettingBean = ServerSettingBean.createServerSettingBean();
			if (serverSettingBean != null) {
				fieldPort.setText(String.valueOf(serverSettingBean.getPort()));
			}
		}

		if (obj.equals(buttonReset)) {
			// Nein is preselected here, unlike the modify dialog, where Ja is.
			int antwort = JOptionPane.showOptionDialog(this, "Wollen sie wirklich alle Einstellungen \nkomplett zurückstellen?",
					"Reset der Servereinstellungen", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, WARNING_ICON,
					new String[] { "Ja", "Nein" }, "Nein");
			if (antwort == JOptionPane.YES_OPTION) {
				// Defaults are saved first and then read back, so the port field shows what was
				// actually stored.
				ServerSettingBean bean = ServerSettingBean.createDefaultBeanToFile();
				bean.saveBean();
				serverSettingBean = ServerSettingBean.createServerSettingBean();
				if (serverSettingBean != null) {
					fieldPort.setText(String.valueOf(serverSettingBean.getPort()));
				}
			}
		}

		// Hier wird das Ändern des Namens und des Passwortes gemacht.
		if (obj.equals(buttonChange)) {
			try {
				// No confirmation is asked. The stored bean is reloaded so that only name and
				// password change while its other values stay; any exception on the way, including
				// one from a null bean, leads to the error dialog.
				serverSettingBean = ServerSettingBean.createServerSettingBean();
				serverSettingBean.setUsername(fieldUsername.getText());
				serverSettingBean.setPassword(fieldPasswort.getText());
				serverSettingBean.saveBean();
				JOptionPane.showOptionDialog(this, "Benutzername und Passwort wurden erfolgreich verändert.",
						"Accountänderung fertiggestellt", JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, INFORMATION_ICON,
						new String[] { "OK" }, "OK");
			} catch (Exception excx) {
				JOptionPane
						.showOptionDialog(
								this,
								"Die Änderungen an Benutzername und Passwort konnten nicht vollzogen werden. (Kontrollieren sie den Filezugriff)",
								"Accountänderungen fehlgeschlagen", JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, ERROR_ICON,
								new String[] { "OK" }, "OK");
			} // yrt
		} // if
	} // actionPerformed

	/***** Implementation MouseListener Interface *****/

	public void mouseClicked(MouseEvent e) {
	} // mouseClicked

	public void mouseEntered(MouseEvent e) {
	} // mouseEntered

	public void mouseExited(MouseEvent e) {
	} // mouseExited

	public void mousePressed(MouseEvent e) {
	} // mousePressed

	public void mouseReleased(MouseEvent e) {
	} // mouseReleased

	/***** Implementation KeyListener Interface *****/

	public void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_DELETE) {
		} // fi
	} // keyPressed

	public void keyTyped(KeyEvent e) {
	} // keyTyped

	public void keyReleased(KeyEvent e) {
	} // keyReleased
} // class
