/*
 * Shows the summary step before installation. The constructor reads the shared data bean from the
 * main frame once and formats its values into a read-only monospaced text block, so the summary
 * reflects the bean as it was when this panel was made. The install button puts a new install
 * panel on the frame and only then starts the install on it; back restores the previous panel
 * instance, and cancel opens a cancel panel that is passed this panel.
 */
package ch.daldadex.install.gui;

import ch.daldadex.install.streams.InstallDataBean;
import ch.daldadex.together.graphics.DaldaDexDefaults;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLJTextArea;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Panel, welches eine &Uuml;bersicht &uuml;ber die vom Benutzer eingegebenen
 * Daten anzeigt.
 */

public class OverviewClientInstallPanel extends JPanel implements ActionListener, TableLayoutInstallerSize, DaldaDexDefaults {

	private ImageIcon iconClient;
	private MainFrameInstall motherFrame;
	private JPanel lastPanel;
	private JPanel panelOben, panelLinks;
	private JLabel labelBild;
	private JLabel labelTitel;
	private JLabel labelText;
	private JTextArea areaText;
	private JTextArea areaAngabe;
	private JScrollPane scroll;
	private JButton buttonZurueck;
	private JButton buttonWeiter;
	private JButton buttonAbbrechen;

	/**
	 * Konstruktor, welcher das Panel erzeugt
	 * 
	 * @param motherFrame
	 *            Das Frame, auf dem alle Panels liegen
	 * @param lastPanel
	 *            Das Panel, welches vorher angezeigt wurde
	 */
	public OverviewClientInstallPanel(MainFrameInstall motherFrame, JPanel lastPanel) {

		iconClient = new ImageIcon(Toolkit.getDefaultToolkit().createImage(
				getClass().getResource("InstallerLogo.png")));
		
		this.motherFrame = motherFrame;
		this.lastPanel = lastPanel;

		panelOben = new JPanel();
		panelLinks = new JPanel();
		labelBild = new JLabel(iconClient);
		labelTitel = new MLJLabel("installerReady");
		labelText = new MLJLabel("installerReadyText");
		areaText = new MLJTextArea("installerReadyAreaText");

		InstallDataBean bean = motherFrame.getBean();

		String text = "";
		// Labels are left-aligned and padded to 30 characters before the value; for example a 5
		// character label such as Type: gets 25 spaces and then Client.
		String format = "%-30s%s%n";

		// Minuszeichen bedeutet linksbuendig
		text += String.format(format, LangLoader.getTranslation("installerSetupType") + ":", "Client");
		// Appending a newline to the path leaves an empty line after the target folder, separating
		// it from the user information block.
		text += String.format(format, LangLoader.getTranslation("installerTargetFolder") + ":", bean.getSavePath().getAbsolutePath().trim()
				+ "\n");
		// The user information heading gets an empty value, and the lines that follow use format2,
		// whose leading tab indents them beneath it.
		text += String.format(format, LangLoader.getTranslation("installerUserInformation") + ":", "");

		String format2 = "\t%-30s%s%n";
		text += String.format(format2, LangLoader.getTranslation("installerUserName") + ":", bean.getLoginName());
		text += String.format(format2, LangLoader.getTranslation("installerOS") + ":", bean.getOS().trim());
		text += String.format(format2, LangLoader.getTranslation("installerServerIP"), bean.getIP().trim());
		text += String.format(format2, LangLoader.getTranslation("installerServerPort"), bean.getPort());

		// Proxy
		if (!bean.getProxyHost().equals("")) // Host nicht leer?
			text += String.format(format2, LangLoader.getTranslation("installerProxyHostProxyPort"), 
					bean.getProxyHost() + ":" + bean.getProxyPort());

		// Security
		if (!bean.getSecurityUsername().equals(""))
			text += String.format(format2, LangLoader.getTranslation("installerSecurityUserName"), 
					bean.getSecurityUsername());
		
		// The proxy line appears only when a host is set, written as host:port, so host proxy with
		// port 8080 shows proxy:8080; the security user line appears only for a non-empty name.
		areaAngabe = new JTextArea(text);
		// Monospaced is what makes the 30 character padding line values up in one column; only the
		// style comes from the shared font, with size 12.
		Font font = new Font("Monospaced", COMPANY_FONT.getStyle(), 12);
		areaAngabe.setFont(font);
		scroll = new JScrollPane(areaAngabe);
		buttonZurueck = new MLJButton("previousStep");
		buttonWeiter = new MLJButton("installerInstall");
		buttonAbbrechen = new MLJButton("cancel");

		areaText.setEditable(false);
		areaAngabe.setEditable(false);
		areaText.setSelectionColor(DALDADEX_BLUE);
		// Both areas take the button's background instead of the usual text area background.
		areaText.setBackground(buttonZurueck.getBackground());
		areaAngabe.setBackground(buttonZurueck.getBackground());
		panelLinks.setBackground(Color.WHITE);

		// Set Fonts
		labelTitel.setFont(COMPANY_FONT);
		labelTitel.setForeground(Color.BLACK);
		labelText.setFont(COMPANY_FONT_BIG);
		labelText.setForeground(Color.BLACK);

		panelOben.setBackground(Color.WHITE);
		panelLinks.setBackground(Color.WHITE);

		buttonZurueck.setMnemonic('Z');
		buttonWeiter.setMnemonic('W');
		buttonZurueck.addActionListener(this);
		buttonWeiter.addActionListener(this);
		buttonAbbrechen.addActionListener(this);
		
		// Jetzt noch die Fonts anpassen
		labelTitel.setFont(COMPANY_FONT_BIG);
		labelText.setFont(COMPANY_FONT);
		areaText.setFont(COMPANY_FONT);
		areaAngabe.setSelectionColor(DALDADEX_BLUE);
		// A tab size of 2 makes the leading tab of format2 indent the user lines by two character
		// widths.
		areaAngabe.setTabSize(2);

		// Jetzt das Layout
		double[][] size = {
				{ 10, TableLayout.FILL, 92, 10, 92, 10, 50, 42, 10 },
				{ 26, 26, 80, TableLayout.FILL, 20, 24, 12 } };
		// Same columns as the license panel; rows are 26, 26, then 80 for the explanation area,
		// FILL for the summary, 20, 24 for the buttons and 12, so only the summary grows.
		setLayout(new TableLayout(size));

		// Jetzt noch alles an seinen Platz stellen
		add(areaText, "1, 2, 7, 2");
		add(scroll, "1, 3, 7, 3");
		add(labelBild, "7, 0, 8, 1");
		add(labelTitel, "1, 0, 6, 0");
		add(labelText, "1, 1, 6, 1");
		add(buttonZurueck, "2, 5");
		add(buttonWeiter, "4, 5");
		add(buttonAbbrechen, "6, 5, 7, 5");
		// Added last so the white header strip is painted behind the logo and labels in the top
		// two rows.
		add(panelOben, "0, 0, 8, 1");
	}

	/**
	 * Verarbeitet die Events, hier gehen die ActionEvents von den Buttons ein.
	 * 
	 * @param e
	 *            Das erzeugte ActionEvent
	 */
	public void actionPerformed(ActionEvent e) {
		Object obj = e.getSource();

		if (obj.equals(buttonZurueck)) {
			// Wechselt zum vorherigen Panel
			motherFrame.setPanel(lastPanel);
		}

		if (obj.equals(buttonWeiter)) {
			// Wechselt zum naechsten Panel
			InstallClientInstallPanel installPanel = new InstallClientInstallPanel(motherFrame, this);
			// The install panel is put on the frame first and startInstall is called after, so the
			// install starts with its panel already in place.
			motherFrame.setPanel(installPanel);
			// Jetzt startet das Installieren.
			installPanel.startInstall();
		}

		if (obj.equals(buttonAbbrechen)) {
			AbbruchInstallPanel abbruchPanel = new AbbruchInstallPanel(motherFrame, this);
			motherFrame.setPanel(abbruchPanel);
		}

	}
}
