/*
 * Collects the client install target folder, operating system, server port and server IP as the
 * first wizard step, and writes them into the main frame's install data bean. The constructor
 * fills the fields in a fixed order. The IP comes from the bean, the folder from the Windows
 * registry or a default, and then an existing config file under that folder overrides the port and
 * IP. That config step reads the folder field, so it must run after the path is set. The change
 * button picks a new folder, resets many bean fields to defaults and reloads the config if one
 * exists there. The next button validates the IP and then the folder, parses the port, stores
 * everything in the bean and moves on to the user information page.
 */
package ch.daldadex.install.gui;

import ch.daldadex.install.controller.ClientXMLConfigController;
import ch.daldadex.install.model.OSVersions;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.Images;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.graphics.DaldaDexDefaults;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLJOptionPane;

import com.sun.jna.platform.win32.Advapi32Util;
import com.sun.jna.platform.win32.WinReg;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Pattern;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.apache.log4j.Priority;

public class PathPortIPClientInstallPanel extends JPanel implements ActionListener, TableLayoutInstallerSize, DaldaDexDefaults {
	/**
	 * Initial IP field text, kept only when neither the bean nor a config file supplies an IP.
	 */
	private static final String SERVER_IP = "";

	private static final Pattern PATTERN = Pattern.compile(
			"^" + "(([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\.){3}" + "([01]?\\d\\d?|2[0-4]\\d|25[0-5])" + "$");

	private ImageIcon iconClient = new ImageIcon(
			Toolkit.getDefaultToolkit().createImage(this.getClass().getResource("InstallerLogo.png")));

	/**
	 * Set only when a config file was found and loaded, either at construction or after the folder
	 * is changed.
	 */
	ClientXMLConfigController clientConfig;

	private MainFrameInstall motherFrame;
	private JPanel lastPanel;
	/**
	 * Config file location derived from the current folder text; it is recomputed when the user
	 * picks a new folder.
	 */
	private File configFile;

	private JPanel panelOben;
	private JPanel panelLinks;

	private JLabel labelBild;
	private JLabel labelTitel;
	private JLabel labelText;
	private JButton buttonZurueck;
	private JButton buttonWeiter;
	private JButton buttonAbbrechen;
	private JLabel areaPfadSatz;
	private JTextField feldPfad;
	private JButton buttonAendern;
	private JFileChooser chooseDir;
	private JLabel labelComboText;
	private JComboBox<String> comboOS;
	private JLabel labelPort;
	private JLabel labelIP;
	private JTextField fieldPort;
	private JTextField fieldIP;

	/**
	 * The order matters: the fields must exist before the IP and path are filled, and the config
	 * lookup needs the path text and may overwrite the IP and port set earlier.
	 */
	public PathPortIPClientInstallPanel(MainFrameInstall motherFrame, JPanel lastPanel) {
		this.motherFrame = motherFrame;
		this.lastPanel = lastPanel;

		initializeUI();
		initializeIP();
		initializePath();
		initializeConfig();
		initializeActionListeners();
		initializeUIPositions();
	}

	private void initializeUI() {
		// Erstelle das Layout
		double size[][] = { {
				/*0*/10, 70, TableLayout.FILL, 92, 10, 92, 10, 50, 42, 10
		}, {
				/*0*/26, 26, 20, 20, 20, 20, 20, 10, 20, 20, 20, 20, TableLayout.FILL, 24, 12

		}

		};

		this.setLayout(new TableLayout(size));

		// Initialisiere die einzelnen Komponenten
		panelOben = new JPanel();
		panelLinks = new JPanel();
		labelBild = new JLabel(iconClient);
		labelTitel = new MLJLabel("installerTargetFolder");
		labelText = new MLJLabel("installerClickNextToInstall");
		buttonZurueck = new MLJButton("previousStep");
		buttonWeiter = new MLJButton("nextStep");
		buttonAbbrechen = new MLJButton("cancel");
		areaPfadSatz = new MLJLabel("installerEnterPath");
		feldPfad = new JTextField();
		buttonAendern = new MLJButton("change");
		labelComboText = new MLJLabel("installerSelectOS");
		comboOS = new JComboBox<String>(OSVersions.OS_ARRAY);
		// Preselects the entry equal to the JVM's os.name; on a non-editable combo box an unknown
		// name leaves the current selection unchanged.
		comboOS.setSelectedItem(System.getProperty("os.name"));
		labelPort = new MLJLabel("installerServerPort");
		labelIP = new MLJLabel("installerServerIP");
		// Default server port shown until a config file supplies one.
		fieldPort = new JTextField(String.valueOf(7447));
		fieldIP = new JTextField(SERVER_IP);

		fieldPort.setHorizontalAlignment(SwingConstants.CENTER);
		fieldIP.setHorizontalAlignment(SwingConstants.CENTER);

		labelPort.setFont(COMPANY_FONT);
		labelIP.setFont(COMPANY_FONT);

		labelPort.setForeground(Color.BLACK);
		labelIP.setForeground(Color.BLACK);

		areaPfadSatz.setForeground(Color.BLACK);
		areaPfadSatz.setBackground(buttonAendern.getBackground());

		labelComboText.setForeground(Color.BLACK);
		areaPfadSatz.setFont(COMPANY_FONT);
		labelComboText.setFont(COMPANY_FONT);

		labelTitel.setFont(COMPANY_FONT_BIG);
		labelTitel.setForeground(Color.BLACK);
		labelText.setFont(COMPANY_FONT);
		labelText.setForeground(Color.BLACK);
		panelOben.setBackground(Color.WHITE);
		panelLinks.setBackground(Color.WHITE);
		buttonZurueck.setMnemonic('Z');
		buttonWeiter.setMnemonic('W');

		feldPfad.setBackground(buttonAendern.getBackground());

		DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "UI initialisiert", null);
	}

	/**
	 * Only a non-empty IP already held by the bean replaces the field text; a null bean or IP is
	 * tolerated here.
	 */
	private void initializeIP() {
		// Initialisiere die IP Adresse, wenn bereits eine
		// existiert
		if (motherFrame.getBean() != null && motherFrame.getBean().getIP() != null && !motherFrame.getBean().getIP().equals("")) {
			fieldIP.setText(motherFrame.getBean().getIP());
			DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "IP bereits definiert", null);
		}

		DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "IP initialisiert", null);
	}

	/**
	 * Any failure reading the registry value, such as a missing key, is caught and leaves the
	 * string empty, so the default folder is used instead.
	 */
	private void initializePath() {
		// Den Pfad aus der Registry auslesen (falls möglich)
		String pathFromRegistry = "";
		if (System.getProperty("os.name").toLowerCase().contains("windows")) {
			DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "Get Path from Registry", null);
			try {
				pathFromRegistry = Advapi32Util.registryGetStringValue(WinReg.HKEY_CURRENT_USER, "Software\\DaldaDex\\DaldaDexDaten", "speicherOrtClient");
				DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "Path: " + pathFromRegistry, null);
			} catch (Exception e) {
				DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "Kein Pfad geladen", null);
			}
		} else {
			DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "Os ist kein Windows, es kann nicht in die Registry geschrieben werden.", null);
		}

		// Default is D:\XelHa when drive D: exists, otherwise DaldaDex under user.home.
		if (pathFromRegistry.equals("")) {
			// Standardpfad: D:\XelHa, falls das Laufwerk existiert, sonst im Benutzerverzeichnis
			File installFolder = new File(System.getProperty("user.home") + File.separator + "DaldaDex");
			File drive = new File("D:\\");
			if (drive.exists()) {
				installFolder = new File(drive, "\\DaldaDex");
			} else {
				DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "Konnte den ProgrammFiles-Pfad nicht auslesen.", null);
			}
			feldPfad.setText(installFolder.getAbsolutePath());
			DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "Default Pfad gesetzt: " + installFolder.getAbsolutePath(), null);
		} else {
			// Pfad in das Feld einschreiben
			feldPfad.setText(pathFromRegistry);
			DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "Pfad aus der Registry gelesen: " + pathFromRegistry, null);
		}
	}

	/**
	 * The config path is the folder field plus a fixed subpath. Loading it through the controller
	 * with the bean fills the bean, and the port and IP are then copied back into the fields. If
	 * loading throws, configExists stays true and the fields keep their earlier values.
	 */
	private void initializeConfig() {
		// Die Config überprüfen (evtl. existiert diese bereits)
		// Falls die Config bereits existiert, werden die Daten
		// herausgelesen, damit der Nutzer diese berichtigen kann
		configFile = new File(feldPfad.getText() + "/DaldaDex_Client/Config.xml");
		DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "Config-File: " + configFile, null);
		if (configFile.exists()) {
			// Unlike initializeIP, this dereferences the bean without a null check, so the main
			// frame must already hold a bean.
			motherFrame.getBean().setConfigExists(true);
			try {
				clientConfig = ClientXMLConfigController.getInstance(configFile, true, motherFrame.getBean(), true);

				fieldPort.setText(String.valueOf(motherFrame.getBean().getPort()));
				fieldIP.setText(motherFrame.getBean().getIP());
				DaldaDexLogger.getInstance().log(Priority.INFO, this.getClass(), "IP und Port aus Config gelesen: " + motherFrame.getBean().getIP() + ":" + motherFrame.getBean().getPort(), null);
			} catch (Exception e1) {
				DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Exception PathPortIPClientInstallPanel, config exists", e1);
			}
		} else {
			motherFrame.getBean().setConfigExists(false);
			DaldaDexLogger.getInstance().log(Priority.INFO, this.getClass(), "Keine Config ausgelesen", null);
		}

	}

	private void initializeActionListeners() {
		// Add the ActionListener to the components
		buttonAendern.addActionListener(this);
		buttonZurueck.addActionListener(this);
		buttonWeiter.addActionListener(this);
		buttonAbbrechen.addActionListener(this);
	}

	/**
	 * TableLayout constraints are "column, row" for one cell or "col1, row1, col2, row2" for a
	 * span; panelOben is added last so it paints behind the header components.
	 */
	private void initializeUIPositions() {
		// Füge die einzelnen Komponenten hinzu
		add(areaPfadSatz, "1, 3, 5, 3");
		add(buttonAendern, "7, 4, 8, 4");
		add(feldPfad, "1, 4, 5, 4");
		add(labelComboText, "1, 10, 8, 10");
		add(comboOS, "1, 11, 8, 11");
		add(labelPort, "1, 6");
		add(labelIP, "1, 8");
		add(fieldPort, "2, 6, 5, 6");
		add(fieldIP, "2, 8, 5, 8");
		add(labelTitel, "1, 0, 5, 0");
		add(labelText, "1, 1, 5, 1");
		add(labelBild, "8, 0, 9, 1");
		add(buttonZurueck, "3, 13");
		add(buttonWeiter, "5, 13");
		add(buttonAbbrechen, "7, 13, 8, 13");
		add(panelOben, "0, 0, 9, 1");

		DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "UI Positionen initialisiert", null);
	}

	/**
	 * Reacts on the {@link #buttonZurueck}, {@link #buttonWeiter}, {@link #buttonAendern} and on the {@link #buttonAbbrechen}.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {

		Object obj = e.getSource();
		if (obj.equals(buttonAendern)) {
			// Choosing for example "E:\Apps" on Windows yields "E:\Apps" plus the fixed subfolder;
			// the bean's save path is updated immediately, before any validation.
			chooseDir = new JFileChooser();
			chooseDir.setDialogTitle("Speicherort");
			chooseDir.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			int returnvalue = chooseDir.showOpenDialog(null);
			if (returnvalue == JFileChooser.APPROVE_OPTION) {
				String folder = chooseDir.getSelectedFile().getAbsolutePath();
				feldPfad.setText(folder + File.separator + "DaldaDex");
				motherFrame.getBean().setSavePath(new File(feldPfad.getText()));
				DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "Der Benutzer gab folgende Speicherort für DaldaDex an: " + folder, null);
				configFile = new File(motherFrame.getBean().getSavePath() + "/DaldaDex_Client/Config.xml");
				// Defaultwerte in der Bean setzen
				motherFrame.getBean().setCompanyLogo("");
				motherFrame.getBean().setServerLastPassword("123");
				motherFrame.getBean().setLanguage("DE");
				motherFrame.getBean().setLnf("");
				motherFrame.getBean().setStatusPanelTimout("");
				motherFrame.getBean().setStatusPanelLogLevel("");
				motherFrame.getBean().setEmailHostname("");
				motherFrame.getBean().setEmailPassword("");
				motherFrame.getBean().setEmailSignature("");
				motherFrame.getBean().setEmailUsername("");
				motherFrame.getBean().setDefaultPath("C://DaldaDex");
				motherFrame.getBean().setWord("winword");
				motherFrame.getBean().setExcel("excel");
				motherFrame.getBean().setAdobe("AcroRd32");
				motherFrame.getBean().setBrowser("IEXPLORE");
				motherFrame.getBean().setConfDelete("1");
				motherFrame.getBean().setConfUpdate("1");
				motherFrame.getBean().setFormatMoney(".##");
				motherFrame.getBean().setFormatTelnr("### ### ## ##");
				motherFrame.getBean().setAddress("");
				if (configFile.exists()) {
					DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "Config.xml existiert bereits", null);
					motherFrame.getBean().setConfigExists(true);
					try {
						clientConfig = ClientXMLConfigController.getInstance(configFile, true, motherFrame.getBean(), true);
						// The fields are cleared and then refilled from the values the config load
						// wrote into the bean.
						fieldPort.setText("");
						fieldIP.setText("");
						fieldPort.setText(String.valueOf(motherFrame.getBean().getPort()));
						fieldIP.setText(motherFrame.getBean().getIP());
					} catch (Exception exception) {
						DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Exception in buttonAendern", exception);
					}
				} else {
					motherFrame.getBean().setConfigExists(false);
				}

			}
		}
		if (obj.equals(buttonZurueck)) {
			motherFrame.setPanel(lastPanel);
		}
		if (obj.equals(buttonWeiter)) {
			// Old highlights are cleared first so that only this attempt's failures stay marked.
			unmarkAll();
			// Because of short-circuit evaluation, the path is not checked, and its dialogs do not
			// appear, when the IP is rejected.
			if (validateIP() && validatePath()) {

				String savePath = feldPfad.getText();
				String os = (String) comboOS.getSelectedItem();
				int port;
				try {
					// A non-numeric port shows a warning and returns before anything is written to
					// the bean.
					port = Integer.parseInt(fieldPort.getText());
				} catch (NumberFormatException nfe) {
					JOptionPane.showMessageDialog(this, "Es wurde kein gültiger Port angegeben.\nGeben Sie den Port des Servers als Zahl an.", "Kein gültiger Port!",
							JOptionPane.WARNING_MESSAGE, Images.WARNING_ICON);
					return;
				}
				String ip = fieldIP.getText();
				String clientSavePath = feldPfad.getText();

				// Both the save path and the client save path come from the same folder text.
				motherFrame.getBean().setSavePath(new File(savePath));
				motherFrame.getBean().setOS(os);
				motherFrame.getBean().setPort(port);
				motherFrame.getBean().setIP(ip);
				motherFrame.getBean().setClientSavePathAsString(clientSavePath);

				DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "Zielordner: " + System.lineSeparator() +
						"\tSpeicherort des Clients: " + savePath + System.lineSeparator() +
						"\tOS: " + os + System.lineSeparator() +
						"\tPort: " + port + System.lineSeparator() +
						"\tIP: " + ip, null);
				// The next page receives this panel as its back target.
				UserInformationClientInstallPanel installPanel = new UserInformationClientInstallPanel(motherFrame, this);
				motherFrame.setPanel(installPanel);

			}

		}
		if (obj.equals(buttonAbbrechen)) {
			AbbruchInstallPanel abbruchPanel = new AbbruchInstallPanel(motherFrame, this);
			motherFrame.setPanel(abbruchPanel);
		}
	}

	private boolean validateIP() {
		String ip = fieldIP.getText();

		if (ip.equals("127.0.0.1")) {
			JOptionPane.showMessageDialog(this, "Es wurde keine externe IP Adresse zugewiesen.\nDie Installation funktioniert so nur, wenn\nder Server auf dem Localhost läuft!", "localhost IP",
					JOptionPane.WARNING_MESSAGE,
					Images.WARNING_ICON);
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Server-IP bei Clientistallation ist Localhost " + ip, null);
			return true;
		}

		if (PATTERN.matcher(ip).matches()) {
			return true;
		}

		JOptionPane.showMessageDialog(this, "Es wurde keine gültige IP-Adresse zugewiesen.\nGeben Sie die IP-Addresse des Servers an.", "Keine gültige IP!", JOptionPane.WARNING_MESSAGE,
				Images.WARNING_ICON);
		markIPAsInvalid();
		return false;
	}

	private boolean validatePath() {
		// Checks the parent of the last segment, e.g. "D:\XelHa" gives "D:".
		// Text without a file separator is marked as invalid.
		int separatorIndex = feldPfad.getText().lastIndexOf(File.separator);
		if (separatorIndex < 0) {
			markPathAsInvalid();
			return false;
		}
		// For "D:\DaldaDex", separatorIndex is 2 and the checked parent is "D:". The Files checks
		// return false for a path that does not exist, so a missing parent falls through to the
		// rights message.
		File file = new File(feldPfad.getText().substring(0, separatorIndex));
		Path path = file.toPath();
		if (Files.isExecutable(path) && Files.isWritable(path) && Files.isReadable(path)) {
			// Only locations on drive D or paths containing \Users\ pass without asking; any other
			// location needs the user to confirm with OK.
			if (path.startsWith("D:\\") || path.startsWith("D:") || path.toString().contains("\\Users\\")) {
				return true;
			}

			int answer = MLJOptionPane.showConfirmDialog(this, "pathNotStandard", "pathNotStandardTitle", JOptionPane.OK_CANCEL_OPTION);
			if (answer == JOptionPane.OK_OPTION) {
				return true;
			}

			// When the user does not confirm, the field is reset to a standard location and
			// marked, and the method returns false, so Next must be pressed again.
			File drive = new File("D:");
			if (drive.exists()) {
				feldPfad.setText("D:\\DaldaDex");
			} else {
				feldPfad.setText("C:\\Users\\" + System.getProperty("user.name") + "\\DaldaDex");
			}

			markPathAsInvalid();
			return false;
		}
		// Reached when the parent folder is missing, or lacks execute, write or read access.
		MLJOptionPane.showMessageDialog(this, "pathHasNoAdminRights", "pathHasNoAdminRightsTitle", JOptionPane.WARNING_MESSAGE);
		markPathAsInvalid();
		return false;
	}

	private void markIPAsInvalid() {
		fieldIP.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
	}

	private void markPathAsInvalid() {
		feldPfad.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
	}

	/**
	 * Restores both fields to the normal panel background that the two mark methods replace.
	 */
	private void unmarkAll() {
		fieldIP.setBackground(DaldaDexColor.PANEL_BACKGROUND);
		feldPfad.setBackground(DaldaDexColor.PANEL_BACKGROUND);
	}
}
