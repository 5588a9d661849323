/*
 * Server-install wizard page where the user picks the target folder and the operating system. The
 * constructor builds the components, then prefills the path, then wires the buttons, then places
 * everything on a TableLayout grid. initializePath writes into feldPfad, so initializeUI has to
 * run first. The path comes from a registry value under the current user or, failing that, from a
 * DaldaDex folder on D:\ or in the home directory. "Next" validates the folder that will contain
 * the install folder, stores path and OS in the frame's shared bean and opens the IP-blocked page.
 * "Back" and "Cancel" switch to the previous page or to the abort page.
 */
package ch.daldadex.install.gui;

import ch.daldadex.install.model.OSVersions;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.graphics.DaldaDexDefaults;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLJOptionPane;

import com.sun.jna.platform.win32.Advapi32Util;
import com.sun.jna.platform.win32.WinReg;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.FileDialog;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apache.log4j.Priority;

public class PathPortServerInstallPanel extends JPanel implements ActionListener,
		TableLayoutInstallerSize, DaldaDexDefaults {

	// benötigt um die InstallerLogo.png Datei zu finden
	private ImageIcon iconClient = new ImageIcon(Toolkit
			.getDefaultToolkit().createImage(
					getClass().getResource("InstallerLogo.png")));

	/**
	 * Besides switching pages through setPanel, the frame's getBean holds the settings that every
	 * wizard page reads and writes.
	 */
	private MainFrameInstall motherFrame; // JFrame mdem das Panel zugeordnet
											// ist
	private JPanel lastPanel;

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
	private FileDialog chooser;
	private JFileChooser chooseDir;
	private JLabel labelComboText;
	/**
	 * The choices come from OSVersions.OS_ARRAY.
	 */
	private JComboBox<String> comboOS;

	/**
	 * lastPanel is the page instance shown again on "Back", so whatever was entered there is kept.
	 */
	public PathPortServerInstallPanel(MainFrameInstall motherFrame,
			JPanel lastPanel) {
		// das hauptJFrame setzen
		this.motherFrame = motherFrame;
		this.lastPanel = lastPanel;

		initializeUI();

		initializePath();

		initializeActionListeners();

		initializeUIPositions();

	}

	private void initializeUI() {
		// The first array gives the 9 column widths (0–8) and the second the 11 row heights
		// (0–10). Column 1 and row 8 are FILL and take up any spare space. The buttons sit in row
		// 9, with ABSTAND_BUTTON_UNTEN below them.
		double[][] size = {
				{ ABSTAND, TableLayout.FILL, BUTTON_BREITE, ABSTAND,
						BUTTON_BREITE, ABSTAND, ABBRECH_BUTTON_GROESSERE_HAELFTE,
						ABBRECH_BUTTON_KLEINERE_HAELFTE, ABSTAND },
				{ UEBERSCHRIFT_HOEHE, BESCHREIBUNG_HOEHE, LABEL_HOEHE, LABEL_HOEHE,
						LABEL_HOEHE, LABEL_HOEHE, LABEL_HOEHE, LABEL_HOEHE,
						TableLayout.FILL, BUTTON_HOEHE, ABSTAND_BUTTON_UNTEN } };

		// HauptPanel
		this.setLayout(new TableLayout(size));

		// Initializes UI elements
		this.panelOben = new JPanel();
		this.panelLinks = new JPanel();
		this.labelBild = new JLabel(iconClient);
		this.labelTitel = new MLJLabel("installerTargetFolder");
		this.labelText = new MLJLabel("installerClickNextToInstall");
		this.buttonZurueck = new MLJButton("previousStep");
		this.buttonWeiter = new MLJButton("nextStep");
		this.buttonAbbrechen = new MLJButton("cancel");
		this.areaPfadSatz = new MLJLabel("installerEnterPathBS");
		this.feldPfad = new JTextField();
		this.buttonAendern = new MLJButton("change");
		this.labelComboText = new MLJLabel("installerSelectOS");
		this.comboOS = new JComboBox<String>(OSVersions.OS_ARRAY);
		// A non-editable JComboBox keeps its current selection when the item is not in its list,
		// so the OS is only preselected if os.name exactly matches an entry.
		this.comboOS.setSelectedItem(System.getProperty("os.name"));

		areaPfadSatz.setForeground(Color.BLACK);
		// The label and the path field (below) take the button's background colour, so they blend
		// with the panel.
		areaPfadSatz.setBackground(buttonAendern.getBackground());
		labelComboText.setForeground(Color.BLACK);
		areaPfadSatz.setFont(COMPANY_FONT);
		labelComboText.setFont(COMPANY_FONT);

		feldPfad.setBackground(buttonAendern.getBackground());

		labelTitel.setFont(PathPortServerInstallPanel.COMPANY_FONT_BIG);
		labelTitel.setForeground(Color.BLACK);

		labelText.setFont(PathPortServerInstallPanel.COMPANY_FONT);
		labelText.setForeground(Color.BLACK);

		panelOben.setBackground(Color.WHITE);
		panelLinks.setBackground(Color.WHITE);

		// Mnemonics
		buttonZurueck.setMnemonic('Z');
		// The mnemonics let Alt+Z and Alt+W trigger back and next.
		buttonWeiter.setMnemonic('W');

		// Loggen
		DaldaDexLogger.getInstance().log(Priority.INFO, getClass(),
				"UI initialisiert", null);
	}

	/**
	 * Sets Start path and reads from Registry
	 */
	private void initializePath() {

		// An empty string means "nothing loaded". It stays empty on non-Windows systems and when
		// the registry read throws.
		String pathFromRegistry = "";

		if (System.getProperty("os.name").toLowerCase().contains("windows")) {

			try {
				// Throws when the key or value does not exist. The catch below only logs, so the
				// default path is used instead.
				pathFromRegistry = Advapi32Util.registryGetStringValue(
						WinReg.HKEY_CURRENT_USER, "Software\\DaldaDex\\DaldaDexDaten",
						"speicherOrtServer");

				DaldaDexLogger.getInstance().log(Priority.INFO, getClass(),
						"Path: " + pathFromRegistry, null);
			}

			catch (Exception e) {
				DaldaDexLogger.getInstance().log(Priority.INFO, getClass(),
						"Kein Pfad geladen", null);
			}
		}

		else {
			DaldaDexLogger
					.getInstance()
					.log(Priority.INFO,
							getClass(),
							"Os ist kein Windows, es kann nicht in die Registry geschrieben werden.",
							null);
		}

		// Default choice: start with user.home plus DaldaDex, e.g. C:\Users\x\DaldaDex. If D:\
		// exists, switch to D:\DaldaDex instead.
		if (pathFromRegistry.equals("")) {
			// Wenn kein anderer Pfad aus der Registry geladen wurde

			File installFolder = new File(System.getProperty("user.home")
					+ File.separator + "DaldaDex");

			// Probiere ob D:\\ existiert
			File drive = new File("D:\\");
			if (drive.exists()) {
				installFolder = new File(drive, "\\DaldaDex");
			} else {
				// No D:\ drive, so the home-directory folder is kept.
				DaldaDexLogger.getInstance().log(
						Priority.INFO,
						getClass(),
						"Konnte den ProgrammFiles-Pfad nicht auslesen.", null);
			}

			feldPfad.setText(installFolder.getAbsolutePath());
			DaldaDexLogger.getInstance().log(
					Priority.INFO,
					getClass(),
					"Default Pfad gesetzt: " + installFolder.getAbsolutePath(),
					null);

		} else {
			// Wenn ein anderer Pfad geladen wurde

			feldPfad.setText(pathFromRegistry);
			DaldaDexLogger.getInstance().log(Priority.INFO, getClass(),
					"Pfad aus der Registry gelesen: " + pathFromRegistry, null);

		}

	}

	private void initializeActionListeners() {

		// All four buttons share this listener, and actionPerformed tells them apart by event
		// source.
		buttonAendern.addActionListener(this);
		buttonZurueck.addActionListener(this);
		buttonWeiter.addActionListener(this);
		buttonAbbrechen.addActionListener(this);
	}

	private void initializeUIPositions() {

		// Add UI elements to panel
		add(areaPfadSatz, "1, 3, 6, 3"); // Coordinates for the sets of text.
		// On row 4 the change button takes columns 6–7, and the path field takes columns 1–4.
		add(buttonAendern, "6, 4, 7, 4");
		add(feldPfad, "1, 4, 4, 4");
		add(labelComboText, "1, 6, 7, 6");
		add(comboOS, "1, 7, 7, 7");
		// The logo spans columns 7–8 and rows 0–1, inside the area of panelOben.
		add(labelBild, "7, 0, 8, 1");
		add(labelTitel, "1, 0, 3, 0");
		add(labelText, "1, 1, 4, 1");

		add(buttonZurueck, "2, 9");
		add(buttonWeiter, "4, 9");
		add(buttonAbbrechen, "6, 9, 7, 9");

		// Swing paints earlier-added components on top, so panelOben, added last, acts as the
		// white background behind title, text and logo.
		add(panelOben, "0, 0, 8, 1");

		DaldaDexLogger.getInstance().log(Priority.INFO, getClass(),
				"UI Positionen initialisiert", null);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		Object obj = e.getSource();

		// Separate ifs, but only one button can be the source of an event.
		if (obj.equals(buttonAendern)) {

			// opens a file-explorer window in which you can choose the
			// directory for the server files

			chooseDir = new JFileChooser();
			chooseDir.setDialogTitle("Speicherort");
			chooseDir.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			int returnvalue = chooseDir.showOpenDialog(null);
			if (returnvalue == JFileChooser.APPROVE_OPTION) {
				String folder = chooseDir.getSelectedFile().getAbsolutePath();
				// auf der Ziel-Seite anzeigen
				feldPfad.setText(folder + File.separator + "DaldaDex");
			}
		}

		if (obj.equals(buttonZurueck)) {
			motherFrame.setPanel(lastPanel);
		}

		if (obj.equals(buttonWeiter)) {

			// Markierung des Pfadfelds zurücksetzen
			unmarkAll();

			// On failure the field is already marked, and it may have been reset to a default.
			if (!validatePath()) {
				return;
			}

			String savePath = feldPfad.getText();
			String os = (String) comboOS.getSelectedItem();

			// The same text goes to the bean both as a File and as a string.
			motherFrame.getBean().setSavePath(new File(savePath));

			motherFrame.getBean().setOS(os);

			// Variable setzen
			motherFrame.getBean().setServerSavePathAsString(feldPfad.getText());
			// Ins logger schreiben
			DaldaDexLogger
					.getInstance()
					.log(Priority.INFO,
							getClass(),
							"Zielordner:"
									+ System.lineSeparator()
									+ "\tSpeicherort: "
									+ savePath
									+ System.lineSeparator()
									+ "\tOS: "
									+ os,
							null);

			// The next page gets this panel as its back target.
			IPBlockedServerInstallPanel ipBlockedPanel = new IPBlockedServerInstallPanel(
					motherFrame, this);
			motherFrame.setPanel(ipBlockedPanel);
		}

		if (obj.equals(buttonAbbrechen)) {
			// The abort page gets this panel, so it can return here.
			AbbruchInstallPanel abbruchPanel = new AbbruchInstallPanel(
					motherFrame, this);
			motherFrame.setPanel(abbruchPanel);
		}
	}

	/**
	 * Prüft ob der eingegebene Pfad gültig ist.
	 * 
	 * @return <code>true</code> falls der Pfad gültig ist.
	 */
	private boolean validatePath() {
		// Checks the folder that will contain the install folder, everything before the last
		// file separator. D:\XelHa gives D:.
		int separatorIndex = feldPfad.getText().lastIndexOf(File.separator);
		if (separatorIndex < 0) {
			markPathAsInvalid();
			return false;
		}
		File file = new File(feldPfad.getText().substring(0, separatorIndex));
		// Prüfen ob dies ein gültiger Pfad ist.
		Path path = file.toPath();

		// kann nicht ausgeführt oder geschrieben werden, nicht gefunden
		if (!Files.isExecutable(path) || !Files.isWritable(path) || !Files.isReadable(path)) {
			MLJOptionPane.showMessageDialog(this, "pathHasNoAdminRights", "pathHasNoAdminRightsTitle", MLJOptionPane.WARNING_MESSAGE);
			markPathAsInvalid();
			return false;
		}

		// Wenn der Pfad nicht auf einem Laufwerk D oder im Benutzerverzeichnis liegt, wird gewarnt.
		if (!(path.startsWith("D:") || path.startsWith("D:\\") || path.toString().contains("\\Users\\"))) {
			// OK accepts the unusual location. Cancel or closing the dialog falls through and
			// resets the path.
			int answer = MLJOptionPane.showConfirmDialog(this, "pathNotStandard", "pathNotStandardTitle", MLJOptionPane.OK_CANCEL_OPTION);
			// Wenn der benutzer OK angewählt hat.
			if (answer == MLJOptionPane.OK_OPTION) {
				return true;
			}
			// Der Default Pfad wird geladen
			File drive = new File("D:");
			if (drive.exists()) {
				feldPfad.setText("D:\\DaldaDex");
			} else {
				// This fallback builds the path from user.name, unlike initializePath, which uses
				// user.home.
				feldPfad.setText("C:\\Users\\" + System.getProperty("user.name") + "\\DaldaDex");
			}
			// The reset path is marked and false is returned, so the user sees the new value and
			// has to press next again.
			markPathAsInvalid();
			return false;
		}

		return true;
	}

	private void markPathAsInvalid() {
		// The "empty field" colour is what marks the path as invalid.
		feldPfad.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
	}

	private void unmarkAll() {
		feldPfad.setBackground(DaldaDexColor.PANEL_BACKGROUND);
	}
}
