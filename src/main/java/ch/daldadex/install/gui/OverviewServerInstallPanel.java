/*
 * Shows a read-only summary of the server setup choices as the last wizard page before
 * installation starts. All values come from the install data bean held by the main frame, and they
 * are read once in the constructor, so later bean changes only show up if a new instance of this
 * page is built. The page is laid out on a TableLayout grid. Its buttons either return to the page
 * it was built with, open the install page and start the install, or open the cancel page.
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

public class OverviewServerInstallPanel extends JPanel implements ActionListener, TableLayoutInstallerSize, DaldaDexDefaults {

	/**
	 * Logo loaded as a resource from this class's package and placed in the top-right header
	 * cells.
	 */
	private ImageIcon iconClient = new ImageIcon(
			Toolkit.getDefaultToolkit().createImage(this.getClass().getResource("InstallerLogo.png")));

	private MainFrameInstall motherFrame;
	private JPanel lastPanel;

	private JPanel panelOben;
	private JPanel panelMitte;
	private JPanel panelButtons;
	private JPanel panelLinks;

	private JLabel labelBild;
	private JLabel labelTitel;
	private JLabel labelText;
	private JLabel labelLeer;
	private JPanel panelLeer;
	private JPanel panelRechts;
	private JTextArea areaText;
	private JTextArea areaAngabe;
	private JScrollPane scroll;

	private JButton buttonZurueck;
	private JButton buttonWeiter;
	private JButton buttonAbbrechen;

	/**
	 * The bean's save path, OS, IP, proxy host and security username are all dereferenced here, so
	 * they must be non-null; lastPanel is the page the back button returns to.
	 */
	public OverviewServerInstallPanel(MainFrameInstall motherFrame, JPanel lastPanel) {

		this.motherFrame = motherFrame;
		this.lastPanel = lastPanel;

		panelOben = new JPanel();
		panelMitte = new JPanel();
		panelButtons = new JPanel();
		panelLinks = new JPanel();
		labelBild = new JLabel(iconClient);
		labelTitel = new MLJLabel("installerReady");
		labelText = new MLJLabel("installerReadyText");
		panelButtons = new JPanel();
		areaText = new MLJTextArea("installerReadyAreaText");
		InstallDataBean bean = motherFrame.getBean();

		// Each label is left-aligned and padded to 30 characters so that the values line up in a
		// column, e.g. "OS:" is followed by 27 spaces and then the value.
		String format = "%-30s%s%n";
		String text = String.format(format, LangLoader.getTranslation("installerSetupType") + ":", "Server");
		// The extra "\n" plus the format's %n leave a blank line between the folder line and the
		// connection settings below it.
		text += String.format(format, LangLoader.getTranslation("installerTargetFolder") + ":", bean.getSavePath().getAbsolutePath().trim() + "\n");

		String format2 = "%-30s%s%n";
		text += String.format(format2, LangLoader.getTranslation("installerOS") + ":", bean.getOS().trim());
		text += String.format(format2, LangLoader.getTranslation("installerServerIP"), bean.getIP().trim());
		text += String.format(format2, LangLoader.getTranslation("installerServerPort"), bean.getPort());
		// The proxy line is added only when a host is set, with host and port joined by a colon.
		if (!bean.getProxyHost().equals("")) {
			text += String.format(format2, LangLoader.getTranslation("installerProxyHostProxyPort"), bean.getProxyHost() + ":" + bean.getProxyPort());
		}
		if (!bean.getSecurityUsername().equals("")) {
			text += String.format(format2, LangLoader.getTranslation("installerSecurityUserName"), bean.getSecurityUsername());
		}

		areaAngabe = new JTextArea(text);
		// A monospaced font is needed for the 30-character padding to line up; the style is taken
		// from COMPANY_FONT and the size is fixed at 12.
		Font font = new Font("Monospaced", COMPANY_FONT.getStyle(), 12);
		areaAngabe.setFont(font);

		scroll = new JScrollPane(areaAngabe);

		labelLeer = new JLabel("   ");
		panelLeer = new JPanel();
		panelRechts = new JPanel();
		buttonZurueck = new MLJButton("previousStep");
		buttonWeiter = new MLJButton("installerInstall");
		buttonAbbrechen = new MLJButton("cancel");

		areaText.setEditable(false);
		areaAngabe.setEditable(false);

		areaText.setSelectionColor(DALDADEX_BLUE);
		// Both text areas take a button's background so they blend into the panel instead of
		// looking like input fields.
		areaText.setBackground(buttonZurueck.getBackground());

		areaAngabe.setBackground(buttonZurueck.getBackground());

		panelLinks.setBackground(Color.WHITE);
		labelTitel.setFont(COMPANY_FONT_BIG);
		labelTitel.setForeground(Color.BLACK);
		labelText.setFont(COMPANY_FONT);
		labelText.setForeground(Color.BLACK);
		panelOben.setBackground(Color.WHITE);
		panelLinks.setBackground(Color.WHITE);
		buttonZurueck.setMnemonic('Z');
		buttonWeiter.setMnemonic('W');

		// Add the ActionListener to the components
		buttonZurueck.addActionListener(this);
		buttonWeiter.addActionListener(this);
		buttonAbbrechen.addActionListener(this);

		// set the fonts
		labelTitel.setFont(DaldaDexDefaults.COMPANY_FONT_BIG);
		labelText.setFont(DaldaDexDefaults.COMPANY_FONT);
		areaText.setFont(DaldaDexDefaults.COMPANY_FONT);
		areaAngabe.setSelectionColor(DaldaDexDefaults.DALDADEX_BLUE);
		areaAngabe.setTabSize(2);

		// Columns are 10px margins, a filling text column, two 92px button cells with a 10px gap,
		// and the cancel button over 50+42px; rows 0–1 are the header, row 2 the intro text, row 3
		// the growing summary and row 5 the buttons.
		double size[][] = { {
				/* 0 */10, TableLayout.FILL, 92, 10, 92, 10, 50, 42, 10
		}, {
				/* 0*/26, 26, 70, TableLayout.FILL, 10, 24, 12

		}

		};

		this.setLayout(new TableLayout(size));

		add(areaText, "1, 2, 7, 2");
		add(scroll, "1, 3, 7, 3");
		add(labelBild, "7, 0, 8, 1");
		add(labelTitel, "1, 0, 6, 0");
		add(labelText, "1, 1, 6, 1");
		add(buttonZurueck, "2, 5");
		add(buttonWeiter, "4, 5");
		add(buttonAbbrechen, "6, 5, 7, 5");
		// Added last, so Swing paints this white panel beneath the title, text and logo that share
		// rows 0–1.
		add(panelOben, "0, 0, 8, 1");
	}

	/**
	 * Reacts on the {@link #buttonZurueck}, {@link #buttonWeiter} and on the {@link #buttonAbbrechen}.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {

		Object obj = e.getSource();
		if (obj.equals(buttonZurueck)) {
			motherFrame.setPanel(lastPanel);
		}
		if (obj.equals(buttonWeiter)) {
			// The install page is shown first and then told to start, and it gets this page as its
			// back target.
			InstallServerInstallPanel installPanel = new InstallServerInstallPanel(motherFrame, this);
			motherFrame.setPanel(installPanel);
			installPanel.startInstall();

		}
		if (obj.equals(buttonAbbrechen)) {
			AbbruchInstallPanel abbruchPanel = new AbbruchInstallPanel(motherFrame, this);
			motherFrame.setPanel(abbruchPanel);
		}
	}
}
