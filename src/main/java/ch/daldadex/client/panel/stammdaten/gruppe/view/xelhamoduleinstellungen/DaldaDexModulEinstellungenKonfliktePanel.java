package ch.daldadex.client.panel.stammdaten.gruppe.view.xelhamoduleinstellungen;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.gui.defaultButton.CloseButton;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLJRadioButton;
import ch.daldadex.together.xsos.manipulateXSOS.Gruppe;

import info.clearthought.layout.TableLayout;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Panel for learners whose setting differs from the target group. Each learner gets one row with a
 * choice between the old and the new value. For now the rows are fixed labels numbered 1 to 10.
 */
public class DaldaDexModulEinstellungenKonfliktePanel extends DaldaDexPanel implements ConnectionReturn,MainFunction,TableLayoutBorderSize,DaldaDexColor {
	
	/** Breite des Konflikte Panels */
	public static final int WIDTH_KONFLIKTEPANEL=480;
	/** Höhe des Konflikte Panels */
	public static final int HEIGHT_KONFLIKTEPANEL=700;
	
	/** Layout für das gesamte Panel*/
	private TableLayout layout;
	
	/** Panel für die Lernende welche bereits eine andere Einstellung besitzen als die Gruppe */
	private JPanel lernende;
	
	/** Label welches den Name der Gruppe bzw der Gruppenwechsel anzeigt. */
	private MLJLabel gruppenName;
	
	/** Button zum Bestätigen der Gruppenwechsel bzw Einstellungsänderungen der Lernenden */
	private MLJButton bestaetigen;
	
	/** Button zum Schliessen des Konfliktepanels */
	private MLJButton schliessen;
	
	/** Gruppe mit allen Lernenden */
	private Gruppe gruppe = new Gruppe() ;

	public DaldaDexModulEinstellungenKonfliktePanel(MainFrame motherFrame) {
		super(motherFrame);
		
		// Columns 7 and 9 hold the confirm and close buttons in row 10. FILL in column 6 and in
		// row 9 gives the extra space to the learner list.
		final double size[][] = {
	            /* Spalten Breite */
	            {
	                4,
	                100,
	                6,
	                100,
	                6,
	                100,
	                TableLayout.FILL,
	                100,
	                6,
	                100,
	                4
	            },
	             /* Zeilen Hoehe */
	             {
	                4,
	                22,
	                6,
	                22,
	                6,
	                22,
	                6,
	                22,
	                6,
	                TableLayout.FILL,
	                22,
	                8
	             }
	         };	
		 layout = new TableLayout(size); 
		 
		 setLayout(layout);
		 
		// Erstellt ein Panel das die Lernende beinhaltet, welche bereits andere Einstellungen als die Zielgruppe
		// besitzen 
		 
		  final double sizesLernendePanel[][] = {
                /* Spalten Breite */
                {
                    4,
                    200,
                    6,
                    200,
                    6,
                    200,
                    4
                },
                 /* Zeilen Hoehe */
                 {
                    4,
                    22,
                    6,
                    22,
                    6,
                    22,
             	  	6,
                    22,	
                    6,
                    22,	
             	  	6,
                    22,	
                    6,
                    22,
                    6,
                    22,
                    6,	
                    22,
            	  	6,
                    22,
                    6,
                    22,
                    6,
                    22,
                    6,
            		22,
                    6,
                    22,	
                    6,
                    22,
                    8
                 }
             };	

		// Columns 1, 3 and 5 are 200 pixels wide for name, old value and new value. Learner rows
		// use the odd 22-pixel rows, separated by 6-pixel rows.
		final TableLayout lernendeLayout = new TableLayout(sizesLernendePanel);
		
		lernende = new JPanel();
		lernende.setLayout(lernendeLayout);
		lernende.setBackground(PANEL_BACKGROUND);
		lernende.setBorder(BorderFactory.createTitledBorder("Lernende"));
		
		//Reihen und Spaltenindex
		int widthValue=1;
		int heightValue=1;
		
		// The ten entries, tempSize 1 to 10, land in rows 1, 3, …, 19. More entries need more rows
		// in sizesLernendePanel.
		for(int tempSize=1 ; tempSize<11 ; tempSize++ ){
		
		  // Label für den Namen des Lernenden
  
		  MLJLabel labelLernenderName = new MLJLabel("Lernender");
		  labelLernenderName.setText("Lernender"+String.valueOf(tempSize));
		   
		  // Radiobuttons für die alten und Neuen Werte
		  ButtonGroup settingsGroup = new ButtonGroup();
		  MLJRadioButton alterWert = new MLJRadioButton(null);
		  alterWert.setText("alterWert"+String.valueOf(tempSize));
		  
		  MLJRadioButton neuerWert = new MLJRadioButton(null);
		  neuerWert.setText("neuerWert"+String.valueOf(tempSize));
		  
		  settingsGroup.add(alterWert);
		  settingsGroup.add(neuerWert);
		  
		  // widthValue stays 1, so name, old value and new value go to columns 1, 3 and 5 of the
		  // same row.
		  lernende.add(labelLernenderName, String.valueOf(widthValue)+", "+String.valueOf(heightValue));
    	  lernende.add(alterWert, String.valueOf(widthValue+2)+", "+String.valueOf(heightValue));
		  lernende.add(neuerWert, String.valueOf(widthValue+4)+", "+String.valueOf(heightValue));
		  // Steps over the 6-pixel gap row to the next 22-pixel row.
		  heightValue+=2;
		
		 }
		
		 gruppenName = new MLJLabel();
		 gruppenName.setText("GruppenName");
		 
		 bestaetigen = new MLJButton("Bestätigen");
		 bestaetigen.setText("Bestätigen");
		
		 schliessen = new CloseButton();

		// Hinzufügen der Komponenten in des Panel
		 add(lernende,"1, 3, 9, 9");
		 add(new JScrollPane(lernende),"1,3,10,9");
		 add(gruppenName,"1, 1");
		 add(bestaetigen,"7, 10");
		 add(schliessen,"9, 10");

	}

	@Override
	public String getID() {
		return null;
	}

	@Override
	public String getModuleName() {
		return null;
	}

	@Override
	public String getDescription() {
		return null;
	}

	@Override
	public void setData(Object data) {

	}

	@Override
	public void load() {

	}

	/**
	 * @return the gruppe
	 */
	public Gruppe getGruppe() {
		return gruppe;
	}

	/**
	 * @param gruppe the gruppe to set
	 */
	public void setGruppe(Gruppe gruppe) {
		this.gruppe = gruppe;
	}

}
