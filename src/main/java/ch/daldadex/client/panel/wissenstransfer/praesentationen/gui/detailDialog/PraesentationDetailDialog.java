package ch.daldadex.client.panel.wissenstransfer.praesentationen.gui.detailDialog;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.net.ServerConnection;
import ch.daldadex.client.panel.wissenstransfer.praesentationen.attributes.PraesentationAttributes;
import ch.daldadex.client.panel.wissenstransfer.praesentationen.gui.events.closing.CloseActionListener;
import ch.daldadex.client.panel.wissenstransfer.praesentationen.gui.events.download.detail.DownloadDetailPraesentationActionListener;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJDialog;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLTitledBorder;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Fachgebiet;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.manipulateXSOS.Praesentation;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.Frame;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.Border;

/**
 * Eine Instanz der Klasse <code>PraesentationDetailDialog</code> bietet einen Container an, um alle Elemente einer
 * Präsentation anzuzeigen (eine kurze Bemerkung, das Fachgebiet, die Bewertung usw.).
 *
 */
public class PraesentationDetailDialog extends MLJDialog implements TableLayoutBorderSize,DaldaDexColor,PraesentationAttributes
{
	private JLabel labelPraesentationID,labelPraesentationname,labelAutor,labelSemester,labelBewertung,
					labelFachgebiet,labelDateigroesse;
	private JTextArea textAreaBemerkungen;
	private MLJButton buttonDownload,buttonClose;
	private String praesentationID;
	private JLabel labelUploadDate;

	private ServerConnection serverConnection;

	
	
	
	
	/**
	 * Dieser Konstruktor erzeugt ein neues Objekt <code>PraesentationDetailDialog</code>.
	 * 
	 * @param overFrame Applikationsframe, überschrieben von diesem Dialog ist (Referenz zum Vaterobjekt)
	 * @param key Titel des Dialogs
	 * @param isAdmin Benutzer ist ein Administrator
	 */
	public PraesentationDetailDialog(Frame overFrame, String key, boolean isAdmin )
	{
		// overFrame must be the MainFrame, otherwise the cast below throws a ClassCastException.
		// Its connection is handed to the download listener.
		super(overFrame, key);
		
		//ServerConnection vom Hauptfenster beziehen
		serverConnection=((MainFrame)overFrame).getConnection();
		
		// The columns are a 4px margin, two FILL columns that share the remaining width equally
		// with a 6px gap between them, and a 4px margin. The rows are eight 33px info rows at the
		// odd indices 1 to 15, with 6px gaps between them. They are followed by a MINIMUM row
		// (16), the FILL remarks row 17 and the 24.2px button row 19. A constraint such as
		// "1,1,3,1" spans columns 1 to 3 of row 1.
		double[][] layoutSizes={{4.0,-1,6.0,-1,4.0},{4.0,33.0,6.0,33.0
				,6.0,33.0,6.0,33.0,6.0,33.0,6.0,33.0,
				6.0,33.0,6.0,33.0,-3,-1,6.0,24.200000000000003,8.0}};
		TableLayout layout=new TableLayout(layoutSizes);//erzeugt ein TableLayout mit den Grössenvorgaben (layoutSizes)
		// All info panels share this one GridLayout and the border below. GridLayout keeps no
		// per-component state, so the sharing works.
		GridLayout panelLayout=new GridLayout(1,3);
		Border panelBorder=BorderFactory.createMatteBorder(0,0,1,0,Color.GRAY);
		MLTitledBorder titledBorderRemarks=new MLTitledBorder("remarks");
		
		//erstellt die Bereiche, in denen die Information jeweils angezeigt werden (bestehen aus Label für den Titel und einem für die Angaben)
		JPanel panelPraesentationID=new JPanel(panelLayout);
		JPanel panelPraesentationName=new JPanel(panelLayout);
		JPanel panelAutor=new JPanel(panelLayout);
		JPanel panelSemester=new JPanel(panelLayout);
		JPanel panelFachgebiet=new JPanel(panelLayout);
		JPanel panelBewertung=new JPanel(panelLayout);
		JPanel panelDateigroesse=new JPanel(panelLayout);
		JPanel panelUploadDatum=new JPanel(panelLayout);
		//Trennlinie erzeugen für die jeweiligen Bereiche erzeugen
		panelPraesentationID.setBorder(panelBorder);
		panelPraesentationName.setBorder(panelBorder);
		panelAutor.setBorder(panelBorder);
		panelSemester.setBorder(panelBorder);
		panelFachgebiet.setBorder(panelBorder);
		panelBewertung.setBorder(panelBorder);
		panelDateigroesse.setBorder(panelBorder);
		panelUploadDatum.setBorder(panelBorder);
		//Hintergrundfarben der Bereiche spezifizieren
		panelPraesentationID.setBackground(PANEL_BACKGROUND);
		panelPraesentationName.setBackground(PANEL_BACKGROUND);
		panelAutor.setBackground(PANEL_BACKGROUND);
		panelSemester.setBackground(PANEL_BACKGROUND);
		panelFachgebiet.setBackground(PANEL_BACKGROUND);
		panelBewertung.setBackground(PANEL_BACKGROUND);
		panelDateigroesse.setBackground(PANEL_BACKGROUND);
		panelUploadDatum.setBackground(PANEL_BACKGROUND);
		getContentPane().setBackground(PANEL_BACKGROUND);
		
		//Title-Label erzeugen. Sie sind immer gleich
		MLJLabel labelPraesentationIDTitle=new MLJLabel("databaseID",":");
		MLJLabel labelPraesentationnameTitle=new MLJLabel("praesentationName",":");
		MLJLabel labelAutorTitle=new MLJLabel("author",":");
		MLJLabel labelSemesterTitle=new MLJLabel("semester",":");
		MLJLabel labelFachgebietTitle=new MLJLabel("businessDomain",":");
		MLJLabel labelBewertungTitle=new MLJLabel("rating",":");
		MLJLabel labelDateigroesseTitle=new MLJLabel("size",":");
		MLJLabel labelUploadDateTitle=new MLJLabel("date",":");
		//die Label, die später von den tatsächlichen Informationen ersetzt werden
		labelPraesentationID=new JLabel();
		labelPraesentationname=new JLabel();
		labelAutor=new JLabel();
		labelSemester=new JLabel();
		labelBewertung=new JLabel();
		labelFachgebiet=new JLabel();
		labelDateigroesse=new JLabel();
		labelUploadDate=new JLabel();
		//Listener erzeugen
		DownloadDetailPraesentationActionListener downloadPraesentationActionListener=new
				DownloadDetailPraesentationActionListener(this,serverConnection);
		// Only the dialog is passed, so this listener disposes of just this dialog.
		CloseActionListener closeActionListener=new CloseActionListener(null,this);	
		
		//Panels mit den Informationen befüllen
		panelPraesentationID.add(labelPraesentationIDTitle,"1,1");
		panelPraesentationID.add(labelPraesentationID,"1,3");
		panelPraesentationName.add(labelPraesentationnameTitle,"1,1");
		panelPraesentationName.add(labelPraesentationname,"1,3");
		panelAutor.add(labelAutorTitle,"1,1");
		panelAutor.add(labelAutor,"1,3");
		panelSemester.add(labelSemesterTitle,"1,1");
		panelSemester.add(labelSemester,"1,3");
		panelFachgebiet.add(labelFachgebietTitle,"1,1");
		panelFachgebiet.add(labelFachgebiet,"1,3");
		panelBewertung.add(labelBewertungTitle,"1,1");
		panelBewertung.add(labelBewertung,"1,3");
		panelDateigroesse.add(labelDateigroesseTitle,"1,1");
		panelDateigroesse.add(labelDateigroesse,"1,3");
		panelUploadDatum.add(labelUploadDateTitle,"1,1");
		panelUploadDatum.add(labelUploadDate,"1,3");
		
				
		//textAreaBemerkung erzeugen
		textAreaBemerkungen=new JTextArea();
		JScrollPane scrollPaneBemerkungen=new JScrollPane(textAreaBemerkungen);
		//Titelrahmen hinzufügen
		scrollPaneBemerkungen.setBorder(titledBorderRemarks);
		scrollPaneBemerkungen.setBackground(PANEL_BACKGROUND);
		
		//Buttons erzeugen und Listener den Buttons hinzufügen
		buttonDownload=new MLJButton("download");
		buttonClose=new MLJButton("close");
		buttonDownload.addActionListener(downloadPraesentationActionListener);
		buttonClose.addActionListener(closeActionListener);
				
		
		//Grössenbestimmungen und Layout für den ganzen Dialog (detail Dialog)
		setLayout(layout);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setSize(400,500);
		// Because the dialog is modal, setVisible(true) blocks the caller until the dialog closes.
		// setPraesentationContent therefore has to be called before the dialog is shown.
		setModal(true);//damit nur dieses Fenster angezeigt wird
		
		//Komponenten hinzufügen
		//je nachdem ob der Administrationsmodus angewählt ist oder nicht,
		//wird die Bewertung angezeigt oder nicht
		add(panelPraesentationID,"1,1,3,1");
		add(panelPraesentationName,"1,3,3,3");
		add(panelAutor,"1,5,3,5");
		add(panelUploadDatum,"1,7,3,7");
		add(panelFachgebiet,"1,9,3,9");
		add(panelSemester,"1,11,3,11");
		add(panelDateigroesse,"1,13,3,13");
			// Without admin rights, row 15 stays empty but keeps its 33px height. labelBewertung
			// is still filled in this case but is never shown.
			if(isAdmin)//wenn der Modus ausgewählt ist
			{add(panelBewertung,"1,15,3,15");}
		add(scrollPaneBemerkungen,"1,17,3,17");
		add(buttonDownload,"1,19");
		add(buttonClose,"3,19");
	}

	
	

	/**
	 * Diese Methode überträgt alle Informationen zu einer Präsentationen aus einer <code>Praesentation</code>
	 * in das Detailfenster.
	 * 
	 * @param praesentation <code>Praesentation</code> deren Inhalt im Detailfenster angezeigt werden soll
	 */
	public void setPraesentationContent(Praesentation praesentation)
	{
			
		//Objekte beziehen
		praesentationID=praesentation.getID();
		
		// getAutor and getFachgebiet must not return null, because their names are read without a
		// check. praesentationID stays null until this method has run, so getPraesentationID
		// returns null before that.
		Person autor=praesentation.getAutor();
		Fachgebiet fachgebiet=praesentation.getFachgebiet();
		int semester=praesentation.getSemester();
		long dateigroesse=praesentation.getPraesentationsdateigroesse();
		float bewertung=praesentation.getBewertung();
		
		//String, die nacher in den Labels erscheinen sollen
		String praesentationsName=praesentation.getPraesentationsname();
		String autorName=autor.getNames();
		String semesterText=String.valueOf(semester);
		// The float is printed as it is, for example 4.5 becomes "4.5" and 5 becomes "5.0".
		String bewertungText=String.valueOf(bewertung);
		String fachgebietName=fachgebiet.getFachgebietname();
		String bemerkung=praesentation.getBemerkungen();
		String dateigroesseText=Utils.getByteSize(dateigroesse);
		String uploadDatum=praesentation.getDatum();
		uploadDatum=Utils.formatDateString(uploadDatum);
		
		if(semester==ALL_SEMESTER_VALUE)//semester spezifiert, alle Semester sind damit gemeint
		{semesterText=ALL_SEMESTER_TEXT;}
		
		if(bewertung==NO_RATING_VALUE)//keine Bewertung gesetzt
		{bewertungText=NO_RATING_TEXT;}

		//Texte in den Labels anzeigen
		labelPraesentationID.setText(praesentationID);
		labelPraesentationname.setText(praesentationsName);
		labelAutor.setText(autorName);
		labelSemester.setText(semesterText);
		labelUploadDate.setText(uploadDatum);
		labelBewertung.setText(bewertungText);
		labelFachgebiet.setText(fachgebietName);
		labelDateigroesse.setText(dateigroesseText);
		labelDateigroesse.setIcon(praesentation.getSystemIcon());
		textAreaBemerkungen.setText(bemerkung);
		// The remarks are read-only and wrap at word boundaries, so long remarks do not scroll
		// sideways.
		textAreaBemerkungen.setEditable(false);
		textAreaBemerkungen.setLineWrap(true);
		textAreaBemerkungen.setWrapStyleWord(true);
		
		// Repainting shows the new texts even when the content is set on a dialog that is already
		// visible.
		repaint();
	}
	
	
	
	
	/**
	 * Diese Methode gibt die Datenbank ID zurück, die zu dieser Präsentation gehört.
	 * 
	 * @return Die klare Datenbank ID der Präsentation.
	 */
	public String getPraesentationID()
	{return this.praesentationID;}
	
	
}
