/*
 * Shows the license agreement step of the installer wizard. A read-only scrolling text area holds
 * the agreement, two grouped radio buttons record accept or decline, and back, next and cancel
 * buttons move between wizard panels through the main frame's setPanel. The next button starts
 * disabled, and the radio buttons' action events switch it on and off, so the user can go on only
 * after choosing accept. Back re-shows the exact panel instance passed in, while next and cancel
 * each build a fresh panel and pass it this instance.
 */
package ch.daldadex.install.gui;

import ch.daldadex.install.interfaces.License;
import ch.daldadex.together.graphics.DaldaDexDefaults;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLJRadioButton;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * LicenseInstallPanel, ein JPanel, welches als Lizenzvertrag angezeigt wird.
 * Der Benutzer muss diese best&auml;tigen, um weiterfahren zu k&ouml;nnen.
 */
public class LicenseInstallPanel extends JPanel implements ActionListener, License, TableLayoutInstallerSize, DaldaDexDefaults {

	/**
	 * Logo for the top right corner, loaded relative to this class's package, so the image file
	 * must sit beside the class on the classpath.
	 */
	private ImageIcon iconClient;
	/**
	 * Frame that swaps the visible panel; every navigation step goes through its setPanel.
	 */
	private MainFrameInstall motherFrame;
	/**
	 * Panel shown before this one; back restores this same instance rather than building a new
	 * one, so whatever was entered there is kept.
	 */
	private JPanel lastPanel;
	/**
	 * panelOben becomes the white header strip behind the title, text and logo rows.
	 */
	private JPanel panelOben, panelLinks;
	private JLabel labelBild;
	private JLabel labelTitel;
	private JLabel labelText;
	private JTextArea text;
	private JScrollPane scrolling;
	private ButtonGroup gruppe; // Problem of multiselect on check-boxes.
	private JRadioButton radioJa;
	private JRadioButton radioNein;
	private JButton buttonZurueck;
	private JButton buttonWeiter;
	private JButton buttonAbbrechen;

	/**
	 * Konstruktor, baut das Panel auf.
	 * @param motherFrame Das Haupt-JFrame, welches zum Austauschen der JPanels
	 * verwendet wird.
	 * @param lastPanel Das Panel, welches vorher angezeigt wurde.
	 */
	public LicenseInstallPanel(MainFrameInstall motherFrame, JPanel lastPanel) {

		iconClient = new ImageIcon(Toolkit.getDefaultToolkit().createImage(
				getClass().getResource("InstallerLogo.png")));

		this.motherFrame = motherFrame;
		this.lastPanel = lastPanel;

		panelOben = new JPanel();
		panelLinks = new JPanel();
		labelBild = new JLabel(iconClient);
		labelTitel = new MLJLabel("installerLicenseAgreement");
		labelText = new MLJLabel("installerReadAgreement");
		// The agreement is a fixed string with its own line breaks; 12 rows and 43 columns are
		// only its preferred size, and the table layout cell it is placed in decides the real
		// size.
		text = new JTextArea("Lizenzvertrag f\u00fcr Programmpakete der Firma beispielsoft.example\ndeveloped by Max Muster\n\nRechtsinhaber und Vertragspartner: Beispiel Holding GmbH (folgend BHG genannt).\n\nDie \u00dcberlassung eines Benutzerhandbuchs an den Benutzer\nsteht dem Rechtsinhaber frei. Programm incl.\nOnline-Hilfe und Benutzerhandbuch sind\nurheberrechtlich gesch\u00fctzt.\n\nDie Nutzung der Applikation DaldaDex ist kostenlos. Die Verwendung von Apps f\u00fcr Android\nund Apple (iPhone) jedoch kostenpflichtig. beispielsoft.example und BHG \u00fcbernehmen keine Haftung\nbez\u00fcglich der Datensicherheit und des Datenschutzes aller erstellter\nund verarbeiteten Daten von DaldaDex.\n\nDurch Installation des Programms erkl\u00e4rt sich der\nBenutzer mit der Geltung der hierin angegebenen\n\nNutzungsbedingungen einverstanden.\n\n\u00a7 1 Nutzungsumfang\n\n1. Das Programm ist als Einplatzversion oder\nin einer Netzwerk-Server-Version erh\u00e4ltlich.\n\n2. Nutzung des Programms ist jedes dauerhafte oder\nvor\u00fcbergehende ganze oder teilweise Speichern, Laden,\nAblaufen oder Anzeigen von Daten zum Zweck der Ausf\u00fchrung\ndes Programms und Verarbeitung von im Programm enthaltenen\nDaten durch den Computer.\n\nEine Vervielf\u00e4ltigung des Benutzerhandbuchs ist nur mit\nschriftlicher Genehmigung des Rechtsinhabers zul\u00e4ssig.\n\n3. Im Programm enthaltene Firmennamen, Copyright-Vermerke\nund sonstige Vermerke \u00fcber Rechtsvorbehalte d\u00fcrfen nicht\nge\u00e4ndert werden.\n\nZur\u00fcckentwickeln, Dekompilieren und Entassemblieren des\nProgrammcodes sind nicht gestattet.\n\nDer Benutzer ist berechtigt, von dem Programm eine\nSicherungskopie herzustellen, wenn dies zur Sicherung der\nk\u00fcnftigen Benutzung des Programms erforderlich ist.\n\n\u00a7 2 Weitergabe des Programmpaketes\n\n1. Der Benutzer ist berechtigt, das Programmpaket im an einen nachfolgenden\nNutzer abzugeben.\n\n2. Mit der Abgabe des Programmpakets geht die Berechtigung\nzur Nutzung gem. \u00a7 1 auf den nachfolgenden Nutzer \u00fcber, der\ndamit im Sinne dieses Vertrags an die Stelle des Benutzers\ntritt.\n\n\u00a7 3 Weitergabe durch nachfolgende Nutzer\n\nF\u00fcr die Weitergabe des Programmpakets durch den jeweiligen\nNutzer an einen nachfolgenden Nutzer tritt dieser an die\nStelle des vorausgehenden Nutzers. \u00a7 2 gilt sinngem\u00e4ss.\n\n\u00a7 4 Andere Rechte\n\nAlle weitergehenden Rechte zur Nutzung und Verwertung des\nProgrammpakets bleiben vorbehalten. Insbesondere haben\nweder der Benutzer noch nachfolgende Nutzer das Recht,\nVervielf\u00e4ltigungsst\u00fccke des Programmpakets in seiner\nOriginalfassung oder in abge\u00e4nderten oder bearbeiteten\nFassungen zu verbreiten, auch wenn sich solche\nVervielf\u00e4ltigungsst\u00fccke auf wesentliche Teile der\nge\u00e4nderten Fassungen beschr\u00e4nken.\n\n\u00a7 5 Gew\u00e4hrleistung\n\n1. Es wird darauf hingewiesen, dass es nicht m\u00f6glich ist,\nComputerprogramme so zu entwickeln, dass sie f\u00fcr alle\nAnwendungsbedingungen fehlerfrei sind. Der Rechtsinhaber\nleistet Gew\u00e4hr, dass das Programm im Sinne der von ihm\nherausgegebenen und zum Zeitpunkt der Auslieferung an den\nBenutzer g\u00fcltigen Programmbeschreibung brauchbar ist und\ndie dort zugesicherten Eigenschaften aufweist. Eine\nunerhebliche Minderung der Brauchbarkeit bleibt\nausser Betracht.\n\n2. Der Rechtsinhaber gew\u00e4hrleistet, dass das\nOriginalprogramm auf einem gepr\u00fcftem Datentr\u00e4ger\nordnungsgem\u00e4ss\naufgezeichnet ist.\n\n3. Erweist sich ein Programmpaket im Sinne von Ziff. 1\nals nicht brauchbar oder im Sinne von Ziff. 2 als\nfehlerhaft, erfolgt kein Recht auf kostenfreie\nNachbesserung oder Ersatzlieferung.\n\nEntstehen f\u00fcr den Nutzer Kosten aufgrund Fehler der Applikation,\nso \u00fcbernimmt der Hersteller der Software keine Haftung f\u00fcr diese.\n\n4. Eine weitergehende Gew\u00e4hrleistungspflicht besteht nicht.\nInsbesondere besteht keine Gew\u00e4hrleistung daf\u00fcr, dass das\nProgrammpaket den speziellen Anforderungen des Benutzers oder\nNutzers gen\u00fcgt. Der Benutzer tr\u00e4gt die alleinige\nVerantwortung f\u00fcr Auswahl, Installation und Nutzung sowie\nf\u00fcr die damit beabsichtigten Ergebnisse. Es besteht ferner\nkeinerlei Gew\u00e4hrleistung f\u00fcr vom Benutzer unberechtigterweise\nge\u00e4nderte oder bearbeitete Fassungen des Programms.\n\nDie Gew\u00e4hrleistung umfasst nicht die Beseitigung von\nFehlern, die durch normalen Verschleiss, \u00e4ussere Einfl\u00fcsse,\nBedienungs- oder Wartungsfehler entstehen.\nF\u00fcr deren Bestimmung gelten die Angaben im Benutzerhandbuch.\n\n\u00a7 6 Haftung\n\n1. Der Rechtsinhaber haftet unabh\u00e4ngig vom Rechtsgrund f\u00fcr\nSch\u00e4den, die durch von ihm zu vertretende schuldhafte\nVerletzung einer wesentlichen Vertragspflicht in einer das\nErreichen des Vertragszwecks gef\u00e4hrdenden Weise verursacht\nwurden. Die Haftung ist auf den vertragstypischen Schaden\nbegrenzt, mit dessen Entstehen der Rechtsinhaber bei\nVertragsabschluss aufgrund der ihm zu diesem Zeitpunkt\nbekannten Umst\u00e4nde rechnen musste. Jedoch \u00fcbersteigt die\nHaftung in keinem Fall den Betrag, welcher vom Benutzer\ntats\u00e4chlich f\u00fcr das Programmpaket bezahlt wurde.\nBetr\u00e4ge unter 10 CHF, beispielsweise Apps, werden nicht r\u00fcckerstattet.\n\n2. Eine Haftung f\u00fcr entgangenen Gewinn, unterbliebene\nEinsparungen, mittelbare Sch\u00e4den und Folgesch\u00e4den ist\nausgeschlossen.\n\n3. F\u00fcr den Verlust von Daten und deren Wiederherstellung\nhaftet der Rechtsinhaber nach Massgabe der Ziff. 1 nicht.\n\n\u00a7 7 Sonstige Vereinbarungen\n\n1. Eine Aufrechnung gegen die Kaufpreisforderung kann der\nBenutzer nur mit anerkannten oder rechtskr\u00e4ftig festgestellten\nForderungen erkl\u00e4ren. Dies gilt auch f\u00fcr Apps (iOS, Android etc.).\n\n2. Diese Nutzungsbedingungen enthalten alle getroffenen\nVereinbarungen. Weitere schriftliche oder m\u00fcndliche\nNebenabreden bestehen nicht. Erg\u00e4nzungen und \u00c4nderungen\nbed\u00fcrfen der Schriftform.\n\n3. Die Rechtsunwirksamkeit einer Bestimmung ber\u00fchrt die\nRechtsunwirksamkeit anderer Bestimmungen dieser\nNutzungsbedingungen nicht. An die Stelle der unwirksamen\nBestimmung tritt eine wirksame Regelung, die ihr im\nwirtschaftlichen Ergebnis am n\u00e4chsten kommt und dem\nVertragszweck am besten entspricht.\n\n5. Ausschliesslicher Gerichtsstort ist Worblaufen (Kanton Bern), Schweiz.",
				12, 43);
		scrolling = new JScrollPane(text);
		gruppe = new ButtonGroup(); // Soll nicht Multiselect sein.
		radioJa = new MLJRadioButton("installerAcceptAgreement", false);
		radioJa.setFont(COMPANY_FONT);
		radioNein = new MLJRadioButton("installerDeclineAgreement", true);
		radioNein.setFont(COMPANY_FONT);
		buttonZurueck = new MLJButton("previousStep");
		buttonWeiter = new MLJButton("nextStep");
		buttonAbbrechen = new MLJButton("cancel");

		// Kein horizontaler Scrollbalken
		scrolling.setHorizontalScrollBar(null);
		// Dropping the bar and setting the policy to never together keep the viewport from
		// scrolling sideways, so only vertical scrolling is left.
		scrolling.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

		// Hinzufuegen in Gruppe
		gruppe.add(radioJa);
		// One group makes accept and decline mutually exclusive, so at most one is selected and
		// the next button follows the latest choice.
		gruppe.add(radioNein);

		// Startet die Anzeige ganz oben.
		text.setCaretPosition(0);

		// Set Fonts
		labelTitel.setFont(COMPANY_FONT_BIG);
		labelTitel.setForeground(Color.BLACK);
		labelText.setFont(COMPANY_FONT);
		labelText.setForeground(Color.BLACK);

		panelOben.setBackground(Color.WHITE);
		panelLinks.setBackground(Color.WHITE);
		text.setFont(COMPANY_FONT);
		text.setBackground(Color.WHITE);
		text.setForeground(Color.BLACK);
		text.setSelectionColor(DALDADEX_BLUE);
		// Read-only, so the agreement can be selected and copied but not changed.
		text.setEditable(false);

		// Mnemonics let a keyboard user pick accept with a and decline with l, together with the
		// platform's mnemonic modifier.
		radioJa.setMnemonic('a');
		radioNein.setMnemonic('l');

		// Gleicher Hintergrund wie das Panel.
		radioJa.setBackground(getBackground());
		radioNein.setBackground(getBackground());

		// Und noch die Listeners hinzufuegen.
		radioJa.addActionListener(this);
		// These registrations drive the enabling and disabling of the next button in
		// actionPerformed.
		radioNein.addActionListener(this);

		buttonZurueck.setMnemonic('Z');
		buttonWeiter.setMnemonic('W');
		buttonWeiter.setEnabled(false); // Solange, bis Lizenz akzeptiert ist. 
		// One listener serves every button; actionPerformed tells them apart by event source.
		buttonZurueck.addActionListener(this);
		buttonWeiter.addActionListener(this);
		buttonAbbrechen.addActionListener(this);

		// Jetzt das Layout
		double[][] size = {
				{ 10, TableLayout.FILL, 92, 10, 92, 10, 50, 42, 10 },
				{ 26, 26, 10, TableLayout.FILL, 10, 25, 25, 10, 24, 12 } };
		// Columns are 10, FILL, 92, 10, 92, 10, 50, 42, 10 pixels and rows 26, 26, 10, FILL, 10,
		// 25, 25, 10, 24, 12. The fixed columns take 316 pixels and the fixed rows 168, and the
		// FILL column and row get whatever remains, so only the agreement area grows.
		setLayout(new TableLayout(size));

		// Jetzt noch alles an seinen Platz platzieren
		add(labelBild, "7, 0, 8, 1");
		add(labelTitel, "1, 0, 1, 0");
		add(labelText, "1, 1, 4, 1");
		// Constraints read column, row or first column, first row, last column, last row; 1, 3, 7,
		// 3 spans the agreement over columns 1 to 7 of the FILL row.
		add(scrolling, "1, 3, 7, 3");
		add(radioJa, "1, 5, 4, 5");
		add(radioNein, "1, 6, 4, 6");
		// Back and next sit in the two 92 pixel columns with a 10 pixel gap, and cancel spans the
		// 50 and 42 pixel columns, which also gives it 92 pixels.
		add(buttonZurueck, "2, 8");
		add(buttonWeiter, "4, 8");
		add(buttonAbbrechen, "6, 8, 7, 8");
		// Added last because Swing paints later-added children underneath earlier ones, so this
		// white strip over the top two rows lies behind the logo and labels instead of hiding
		// them.
		add(panelOben, "0, 0, 8, 1");

	}

	/**
	 * Verarbeitet die Events, hier gehen die ActionEvents von den Buttons ein.
	 * 
	 * @param e Das erzeugte ActionEvent.
	 */
	public void actionPerformed(ActionEvent e) {
		// Sources are compared by identity, since components keep Object.equals, so each event
		// matches at most one of the checks below.
		Object obj = e.getSource();

		if (obj.equals(radioJa)) {
			// Choosing accept is the only path in this code that enables next.
			buttonWeiter.setEnabled(true);
		}

		if (obj.equals(radioNein)) {
			// Going back to decline disables next again, so continuing needs accept to be the
			// current choice.
			buttonWeiter.setEnabled(false);
		}

		// Back shows the stored previous panel unchanged.
		if (obj.equals(buttonZurueck)) {
			// Wechselt zum vorherigen Panel
			motherFrame.setPanel(lastPanel);
		}

		if (obj.equals(buttonWeiter)) {
			// Wechselt zum naechsten Panel
			KeyDataInstallPanel serialKeyPanel = new KeyDataInstallPanel(motherFrame, this);
			// A new key data panel is built on every press and is passed this panel, just as this
			// panel was given lastPanel.
			motherFrame.setPanel(serialKeyPanel);
		}

		if (obj.equals(buttonAbbrechen)) {
			// Cancel likewise builds a fresh cancel panel and passes it this panel.
			AbbruchInstallPanel abbruchPanel = new AbbruchInstallPanel(motherFrame, this);
			motherFrame.setPanel(abbruchPanel);
		}
	}
}
