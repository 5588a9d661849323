/*
 * Wizard page for proxy host, proxy port, network username and network password. The fields are
 * prefilled from the shared bean when it reports an existing configuration, and start empty
 * otherwise. The constructor does all the setup at once: components, listeners, a TableLayout grid
 * and placement. "Next" copies the four values into the bean unchecked and logs them with the
 * password masked. It then opens the client overview or the server path page, depending on the
 * bean's isClient. "Back" restores the previous page, and "Cancel" opens the abort page.
 */
package ch.daldadex.install.gui;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexDefaults;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJLabel;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import org.apache.log4j.Priority;

/**
 * Installerseite um Einstellungen für den Proxy vorzunehmen.
 *
 */
public class ProxyAndNetworkPasswordPanel extends JPanel implements ActionListener, TableLayoutInstallerSize, DaldaDexDefaults {

	// benötigt um die InstallerLogo.png Datei zu finden
	private ImageIcon iconClient = new ImageIcon(Toolkit.getDefaultToolkit()
			.createImage(getClass().getResource("InstallerLogo.png")));

	/**
	 * The frame's getBean holds the settings shared by all wizard pages, and setPanel switches the
	 * visible page.
	 */
	private MainFrameInstall motherFrame; // JFrame mdem das Panel zugeordnet
											// ist
	private JPanel lastPanel;

	private JPanel panelOben;
	private JLabel labelBild;
	private JLabel labelTitel;
	private JLabel labelText;
	private JButton buttonZurueck;
	private JButton buttonWeiter;
	private JButton buttonAbbrechen;
	private MLJLabel labelProxy;
	private MLJLabel labelProxyHost;
	private MLJLabel labelProxyPort;
	private MLJLabel labelSecurityUsername;
	private MLJLabel labelSecurityPassword;
	private JTextField fieldProxyHost;
	private JTextField fieldProxyPort;
	private JTextField fieldSecurityUsername;
	private JPasswordField fieldSecurityPassword;

	public ProxyAndNetworkPasswordPanel(MainFrameInstall motherFrame,
			JPanel lastPanel) {
		// das hauptJFrame setzen
		this.motherFrame = motherFrame;
		// This instance is shown again on "Back", keeping its inputs.
		this.lastPanel = lastPanel;

		panelOben = new JPanel();
		labelBild = new JLabel(iconClient);
		labelTitel = new MLJLabel("installerProxyAndNetSecurity");
		labelText = new MLJLabel("installerDefineProxy");
		buttonZurueck = new MLJButton("previousStep");
		buttonWeiter = new MLJButton("nextStep");
		buttonAbbrechen = new MLJButton("cancel");
		labelProxy = new MLJLabel("proxy");
		labelProxyHost = new MLJLabel("installerProxyHost");
		labelProxyPort = new MLJLabel("installerProxyPort");
		labelSecurityUsername = new MLJLabel("installerNetworkUsername");
		labelSecurityPassword = new MLJLabel("installerNetworkPassword");
		fieldProxyHost = new JTextField("");
		fieldProxyPort = new JTextField("");
		fieldSecurityUsername = new JTextField();
		fieldSecurityPassword = new JPasswordField();

		// Werte einer vorhandenen Konfiguration übernehmen
		if (motherFrame.getBean().getConfigExists() != null
				&& motherFrame.getBean().getConfigExists()) {
			// Reached only when getConfigExists is non-null and true. The null check before it
			// prevents unboxing a null Boolean.
			fieldProxyHost.setText(motherFrame.getBean().getProxyHost());
			fieldProxyPort.setText(motherFrame.getBean().getProxyPort());
			fieldSecurityUsername.setText(motherFrame.getBean().getSecurityUsername());
			fieldSecurityPassword.setText(motherFrame.getBean().getSecurityPassword());
		}
		else {
			// Without an existing configuration, all four fields start empty.
			fieldProxyHost.setText("");
			fieldProxyPort.setText("");
			fieldSecurityUsername.setText("");
			fieldSecurityPassword.setText("");
		}

		// The password field is included, since JPasswordField is a JTextField.
		fieldProxyHost.setHorizontalAlignment(JTextField.CENTER);
		fieldProxyPort.setHorizontalAlignment(JTextField.CENTER);
		fieldSecurityUsername.setHorizontalAlignment(JTextField.CENTER);
		fieldSecurityPassword.setHorizontalAlignment(JTextField.CENTER);

		labelProxyHost.setFont(COMPANY_FONT);
		labelProxyPort.setFont(COMPANY_FONT);
		labelSecurityUsername.setFont(COMPANY_FONT);
		labelSecurityPassword.setFont(COMPANY_FONT);
		labelProxyHost.setForeground(Color.BLACK);
		labelProxyPort.setForeground(Color.BLACK);
		labelSecurityUsername.setForeground(Color.BLACK);
		labelSecurityPassword.setForeground(Color.BLACK);

		labelTitel.setFont(ProxyAndNetworkPasswordPanel.COMPANY_FONT_BIG);
		labelTitel.setForeground(Color.BLACK);

		labelText.setFont(ProxyAndNetworkPasswordPanel.COMPANY_FONT);
		labelText.setForeground(Color.BLACK);

		panelOben.setBackground(Color.WHITE);

		// Mnemonics
		buttonZurueck.setMnemonic('Z');
		// Alt+Z and Alt+W trigger back and next.
		buttonWeiter.setMnemonic('W');

		// ActionListeners
		buttonZurueck.addActionListener(this);
		buttonWeiter.addActionListener(this);
		buttonAbbrechen.addActionListener(this);

		// There are 10 columns (0–9) and 21 rows (0–20). The trailing comments give the indexes.
		// Column 1 and row 18 are FILL, and the buttons use row 19.
		double[][] size = {
				{ ABSTAND, TableLayout.FILL, // 0, 1
						80, // 2
						BUTTON_BREITE, // 3
						ABSTAND, // 4
						BUTTON_BREITE, // 5
						ABSTAND, // 6
						ABBRECH_BUTTON_GROESSERE_HAELFTE, // 7
						ABBRECH_BUTTON_KLEINERE_HAELFTE, ABSTAND // 8, 9
				},
				{ UEBERSCHRIFT_HOEHE, // 0
						BESCHREIBUNG_HOEHE, // 1
						LABEL_HOEHE, // 2
						LABEL_HOEHE, // 3
						ABSTAND, // 4
						LABEL_HOEHE, // 5
						ABSTAND, // 6
						LABEL_HOEHE, // 7
						LABEL_HOEHE, // 8
						LABEL_HOEHE, // 9
						ABSTAND, // 10
						LABEL_HOEHE, // 11
						LABEL_HOEHE, // 12
						LABEL_HOEHE, // 13
						ABSTAND, // 14
						LABEL_HOEHE, // 15
						ABSTAND, // 16
						LABEL_HOEHE, TableLayout.FILL, BUTTON_HOEHE,
						ABSTAND_BUTTON_UNTEN } };

		// HauptPanel
		this.setLayout(new TableLayout(size));

		// The section heading sits in row 3, column 1.
		this.add(labelProxy,
				"1, 3"); 

		// Each label sits in column 1 of rows 5, 7, 9 and 11, and its field spans columns 2–8 of
		// the same row.
		this.add(labelProxyHost, "1, 5");
		this.add(labelProxyPort, "1, 7");
		this.add(labelSecurityUsername, "1, 9");
		this.add(labelSecurityPassword, "1, 11");

		if (!this.motherFrame.getBean().isClient()) {

		}

		this.add(fieldProxyHost, "2, 5, 8, 5");
		this.add(fieldProxyPort, "2, 7, 8, 7");
		this.add(fieldSecurityUsername, "2, 9, 8, 9");
		this.add(fieldSecurityPassword, "2, 11, 8, 11");


		if (!this.motherFrame.getBean().isClient()) {

		}

		// The logo spans columns 8–9 and rows 0–1.
		this.add(labelBild, "8, 0, 9, 1");
		this.add(labelTitel, "1, 0, 4, 0");
		this.add(labelText, "1, 1, 8, 1");

		this.add(buttonZurueck, "3, 19");
		this.add(buttonWeiter, "5, 19");
		this.add(buttonAbbrechen, "7, 19, 8, 19");

		// Added last, so it is painted below the title, text and logo as their white background.
		this.add(panelOben, "0, 0, 9, 1");
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		Object obj = e.getSource();

		if (obj.equals(buttonZurueck)) {
			motherFrame.setPanel(lastPanel);
		}

		if (obj.equals(buttonWeiter)) {

			// The values are taken as typed. An empty host or port is accepted, and the port stays
			// a string with no numeric check.
			String proxyHost = fieldProxyHost.getText();
			String proxyPort = fieldProxyPort.getText();
			String securityUsername = fieldSecurityUsername.getText();
			// getPassword returns a char array, which is turned into a String for the bean.
			String securityPassword = new String(fieldSecurityPassword.getPassword());

			motherFrame.getBean().setProxyHost(proxyHost);
			motherFrame.getBean().setProxyPort(proxyPort);
			motherFrame.getBean().setSecurityUsername(securityUsername);
			motherFrame.getBean().setSecurityPassword(securityPassword);

			// Ins logger schreiben (Passwort maskiert)
			DaldaDexLogger.getInstance().log(
					Priority.INFO,
					getClass(),
					"Proxy & NetSecurity: "
					+ System.lineSeparator() + "\tProxy-Host: "
					+ proxyHost + System.lineSeparator() + "\tProxy-Port: "
					+ proxyPort + System.lineSeparator() + "\tNetzwerkbenutzername: "
					+ securityUsername + System.lineSeparator() + "\tNetzwerkpasswort: "
					+ "********" + System.lineSeparator(),
					null);

			// The client goes on to the overview. The server goes to the path page, which gets
			// this panel as its back target.
			if (motherFrame.getBean().isClient()) {

				OverviewClientInstallPanel clientPanel = new OverviewClientInstallPanel(motherFrame, this);
				motherFrame.setPanel(clientPanel);

			} else
            {

				// Aktuelles JPanel setzen
				PathPortServerInstallPanel serverPanel = new PathPortServerInstallPanel(motherFrame, this);
				motherFrame.setPanel(serverPanel);
			}
		}

		if (obj.equals(buttonAbbrechen)) {
			// The abort page gets this panel so it can return here.
			AbbruchInstallPanel abbruchPanel = new AbbruchInstallPanel(motherFrame, this);
			motherFrame.setPanel(abbruchPanel);
		}
	}

}
