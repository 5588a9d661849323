/*
 * Shows one IPA report read-only: candidate, date, grade with rating, and the remark text, plus
 * three buttons that fetch the report's stored files. The constructor builds the layout with every
 * button disabled. setIpaBericht then fills the fields and hands the report to the shared
 * DownloadButtonListener. It enables only the buttons whose stored file has a size above zero.
 */
package ch.daldadex.client.panel.unused.ipaBerichte;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.xsos.manipulateXSOS.IpaBericht;

import info.clearthought.layout.TableLayout;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class DetailPanel extends DaldaDexPanel {

	private TableLayout layout;
	
	private JTextField kandidatField;
	private JTextField datumField;
	private JTextField bewertungField;
	private JTextArea bemerkungArea;
	private JScrollPane bemerkungPane;
	
	private MLJButton downloadBericht;
	private MLJButton downloadCode;
	private MLJButton downloadBewertung;
	private DownloadButtonListener downloadListener;
	
	public DetailPanel(MainFrame motherFrame){
		super(motherFrame);
		// Two 100-pixel columns with a 6-pixel gap hold the fields and buttons, and column 4 takes
		// the rest of the width for the remark. Five 22-pixel rows are separated by 6-pixel gaps,
		// and a filling last row leaves the space below them empty.
		double[][] size = new double[][]{{100, 6, 100, 6, TableLayout.FILL},{22, 6, 22, 6, 22, 6, 22, 6, 22, TableLayout.FILL}};
		layout = new TableLayout(size);
		
		kandidatField = new JTextField();
		datumField = new JTextField();
		bewertungField = new JTextField();
		bemerkungArea = new JTextArea();
		bemerkungPane = new JScrollPane(bemerkungArea);
		
		downloadBericht = new MLJButton("IPADocumentation");
		downloadCode = new MLJButton("IPACode");
		downloadBewertung = new MLJButton("IPARating");
		
		// One listener serves all three buttons; it gets their references so it can tell from the
		// event source which file to request.
		downloadListener = new DownloadButtonListener(downloadBericht, downloadCode, downloadBewertung, getMainFrame());
		
		setLayout(layout);
		
		kandidatField.setEditable(false);
		datumField.setEditable(false);
		bewertungField.setEditable(false);
		bemerkungArea.setEditable(false);
		bemerkungArea.setLineWrap(true);
		
		downloadBericht.addActionListener(downloadListener);
		// Disabled until setIpaBericht runs, so no button can be pressed before the listener holds
		// a report.
		downloadBericht.setEnabled(false);
		
		downloadCode.addActionListener(downloadListener);
		downloadCode.setEnabled(false);
		
		downloadBewertung.addActionListener(downloadListener);
		downloadBewertung.setEnabled(false);
		
		// Cell strings are "column, row" or "first column, first row, last column, last row": the
		// candidate spans columns 0 to 2, and the remark area spans column 4 from row 0 to row 8.
		add(kandidatField,"0, 0, 2, 0");
		add(datumField, "0, 2");
		add(bewertungField, "2, 2");
		add(downloadBericht, "0, 4, 2, 4");
		add(downloadCode, "0, 6, 2, 6");
		add(downloadBewertung, "0, 8, 2, 8");
		add(bemerkungPane, "4, 0, 4, 8");
	}
	
	/**
	 * Es wird jeweils ein IPA-Bericht uebergeben, dessen Daten angezeigt werden.
	 * Zudem gibt man die Berichte frei (Downloadmoeglichkeiten..).
	 * 
	 * @param bericht
	 */
	public void setIpaBericht(IpaBericht bericht){
		// uebergib das Objekt an den Listener, allerdings ohne Inhalt!!
		downloadListener.setBericht(bericht);
		
		kandidatField.setText(bericht.getKandidat());
		datumField.setText(bericht.getIpadatum());
		// Grade first, rating in brackets: for example, grade 5 and rating 87 give "5 (87)".
		String bewertung = bericht.getNote() + " (" + bericht.getBewertung() + ")";
		bewertungField.setText(bewertung);
		bemerkungArea.setText(bericht.getBemerkung());
		
		// pruefe ob die jeweiligen Blobs vorhanden sind
		downloadBericht.setEnabled(bericht.getIpaberichtSize() > 0);
		// A size of zero or less means no file of that kind is stored, so the button stays
		// disabled; each call sets all three again, so switching to another report also disables
		// buttons.
		downloadCode.setEnabled(bericht.getIpacodeSize() > 0);
		downloadBewertung.setEnabled(bericht.getIpabewertungSize() > 0);
	}
	
}
