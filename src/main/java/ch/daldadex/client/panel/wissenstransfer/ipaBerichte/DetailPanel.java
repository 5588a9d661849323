/*
 * Shows one IPA report read-only next to three download buttons. setIpaBericht fills the
 * candidate, date and grade fields and the remark area, and hands the report to the shared
 * DownloadButtonListener. It enables each button only when the report carries a file of that kind
 * with a size above zero. All buttons start disabled, so nothing can be downloaded until a report
 * has been set.
 */
package ch.daldadex.client.panel.wissenstransfer.ipaBerichte;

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

	public DetailPanel(final MainFrame motherFrame) {
		super(motherFrame);
	
		//Layout			
		
		double[][] size ={{100, 6, 100, 6, -1},
						  {22, 6, 22, 6, 22, 6, 22, 6, 22, -1}};
		
		// There are two 100-pixel columns split by a 6-pixel gap, then a fill column for the
		// remarks. There are five 22-pixel rows split by 6-pixel gaps, then a fill row. A
		// constraint such as "0, 4, 2, 4" spans column 0 to column 2 in row 4, so each button
		// covers both fixed columns.
		layout = new TableLayout(size);
		
		kandidatField = new JTextField();
		datumField = new JTextField();
		bewertungField = new JTextField();

		bemerkungArea = new JTextArea();
		bemerkungPane = new JScrollPane(bemerkungArea);
		
		downloadBericht = new MLJButton("IPADocumentation");
		downloadCode = new MLJButton("IPACode");
		downloadBewertung = new MLJButton("IPARating");

		// One listener serves all three buttons and tells them apart by event source, so it keeps
		// the button references; it needs the main frame for the server connection.
		downloadListener = new DownloadButtonListener(downloadBericht, downloadCode, downloadBewertung, getMainFrame());
		
		setLayout(layout);
							
		kandidatField.setEditable(false);
		datumField.setEditable(false);
		bewertungField.setEditable(false);
		
		bemerkungArea.setEditable(false);
		bemerkungArea.setLineWrap(true);
		
		downloadBericht.addActionListener(downloadListener);
		downloadBericht.setEnabled(false);
		
		downloadCode.addActionListener(downloadListener);
		downloadCode.setEnabled(false);
		
		downloadBewertung.addActionListener(downloadListener);
		downloadBewertung.setEnabled(false);
		
		add(kandidatField, "0, 0, 2, 0");
		add(datumField, "0, 2");
		add(bewertungField, "2, 2");
		
		
		add(downloadBericht, "0, 4, 2, 4");
		add(downloadCode, "0, 6, 2, 6");
		add(downloadBewertung, "0, 8, 2, 8");
				
		// The remark area spans column 4 from row 0 to row 8, beside all the fields and buttons.
		add(bemerkungPane, "4, 0, 4, 8");
	}
	
	/**
	 * Expects a non-null report; the listener gets it first so later button clicks request files
	 * for the report now shown.
	 */
	public void setIpaBericht(IpaBericht bericht){
		downloadListener.setBericht(bericht);
		
		kandidatField.setText(bericht.getKandidat());
		datumField.setText(bericht.getIpadatum());
		// Grade and points share one field, e.g. grade 5.5 with 78 points reads "5.5 (78)".
		String bewertung = bericht.getNote() + " (" + bericht.getBewertung() + ")";
		bewertungField.setText(bewertung);

		bemerkungArea.setText(bericht.getBemerkung());

		// A size of zero leaves the matching button disabled, e.g. a report without a code file
		// keeps the code button off.
		downloadBericht.setEnabled(bericht.getIpaberichtSize() > 0);
		downloadCode.setEnabled(bericht.getIpacodeSize() > 0);
		downloadBewertung.setEnabled(bericht.getIpabewertungSize() > 0);
	}
}
