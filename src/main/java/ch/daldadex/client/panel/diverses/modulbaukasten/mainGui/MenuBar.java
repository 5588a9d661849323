/*
 * Builds the application's menu bar: a red organisation label, then a Datei menu with a Print PDF
 * submenu of four print entries, plus XML export, XML merge and exit entries. Three of the print
 * entries start disabled. They are switched on and off together through setMenuEnabled with
 * MENU_PDF_VIEW, which SortSelectionPanel calls whenever the module view changes. Every item
 * registers the bar itself as its action listener.
 */
package ch.daldadex.client.panel.diverses.modulbaukasten.mainGui;

import ch.daldadex.client.panel.diverses.modulbaukasten.Styles;
import ch.daldadex.client.panel.diverses.modulbaukasten.DaldadexFarben;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

public class MenuBar extends JMenuBar implements ActionListener, Styles {

	/**
	 * Key for setMenuEnabled that selects the group of the two detail exports and the
	 * search-result list; it is the only key the switch handles.
	 */
	public static final int MENU_PDF_VIEW = 1;

	private JMenu menuDatei = new JMenu("Datei");

	/**
	 * A JMenu rather than a JMenuItem, so it opens as a cascading submenu that holds the four
	 * print entries.
	 */
	private JMenu itemDateiPrintPDF = new JMenu("Print PDF");

	private JMenuItem itemDateiPrintPDFBauKasten = new JMenuItem(
			"Modulbaukasten");
	private JMenuItem itemDateiPrintPDFdetailPDF = new JMenuItem(
			"Modul Detailansicht als PDF");
	private JMenuItem itemDateiPrintPDFdetailRTF = new JMenuItem(
			"Modul Detailansicht als RTF");
	private JMenuItem itemDateiPrintPDFSearchedPDF = new JMenuItem(
			"Gesuchte DaldaDexModul als Liste");

	private JMenuItem itemCreateXML = new JMenuItem("XML Exportieren");

	private JMenuItem itemXMLMerge = new JMenuItem("Merge XML");

	private JMenuItem itemDateiBeenden = new JMenuItem("Beenden");

	public MenuBar() {
		menuDatei.setMnemonic('D');

		itemDateiPrintPDF.setMnemonic('P');
		itemDateiPrintPDFdetailPDF.setMnemonic('S');

		itemDateiBeenden.setMnemonic('B');

		itemCreateXML.setMnemonic('E');
		itemXMLMerge.setMnemonic('M');

		itemDateiPrintPDFBauKasten.addActionListener(this);
		itemDateiPrintPDFdetailPDF.addActionListener(this);
		itemDateiPrintPDFdetailRTF.addActionListener(this);
		itemDateiPrintPDFSearchedPDF.addActionListener(this);

		itemDateiBeenden.addActionListener(this);

		itemCreateXML.addActionListener(this);
		itemXMLMerge.addActionListener(this);

		// These three stay disabled until a caller enables MENU_PDF_VIEW; this class never
		// disables the Modulbaukasten print entry.
		itemDateiPrintPDFdetailPDF.setEnabled(false);
		itemDateiPrintPDFdetailRTF.setEnabled(false);
		itemDateiPrintPDFSearchedPDF.setEnabled(false);

		menuDatei.setBackground(MENU_COLOR);
		itemDateiPrintPDF.setBackground(MENU_COLOR);
		itemDateiPrintPDFBauKasten.setBackground(MENU_COLOR);
		itemDateiPrintPDFdetailPDF.setBackground(MENU_COLOR);
		itemDateiPrintPDFdetailRTF.setBackground(MENU_COLOR);
		itemDateiPrintPDFSearchedPDF.setBackground(MENU_COLOR);
		itemCreateXML.setBackground(MENU_COLOR);
		itemXMLMerge.setBackground(MENU_COLOR);
		itemDateiBeenden.setBackground(MENU_COLOR);
		this.setBackground(MENU_COLOR);

		menuDatei.add(itemDateiPrintPDF);
		itemDateiPrintPDF.add(itemDateiPrintPDFBauKasten);
		itemDateiPrintPDF.add(itemDateiPrintPDFdetailPDF);
		itemDateiPrintPDF.add(itemDateiPrintPDFdetailRTF);
		itemDateiPrintPDF.add(itemDateiPrintPDFSearchedPDF);

		menuDatei.add(itemCreateXML);
		menuDatei.add(itemXMLMerge);
		menuDatei.add(itemDateiBeenden);

		// The label is added before menuDatei, so it sits to the left of the Datei menu in the
		// bar.
		JLabel rlabel = new JLabel("Muster Ausbildungszentrum GmbH");
		rlabel.setFont(new Font("Arial", Font.BOLD, 16));
		rlabel.setForeground(DaldadexFarben.RED);
		this.add(rlabel);
		this.add(menuDatei);
	}

	/**
	 * Any menuPosition other than MENU_PDF_VIEW falls through the switch and changes nothing.
	 */
	public void setMenuEnabled(int menuPosition, boolean enabled) {
		switch (menuPosition) {
		case MENU_PDF_VIEW:
			itemDateiPrintPDFdetailPDF.setEnabled(enabled);
			itemDateiPrintPDFdetailRTF.setEnabled(enabled);
			itemDateiPrintPDFSearchedPDF.setEnabled(enabled);
			break;
		}
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		evt.getSource();
	}
}
