/*
 * Shows recruitment applications (Rekrutierung objects) in an editable, sortable JTable, with an
 * applicant combo box above it and a count label below it. The constructor builds everything in a
 * fixed order: the model, the table with its renderer, a row sorter shared with the combo box
 * listener, column widths, a header tooltip, a model listener, per-column cell editors and one
 * mouse handler. load sends a Rekrutierung query with the superselect flag through the frame's
 * connection and passes this panel as the ConnectionReturn. A Rekrutierung answer given to setData
 * clears and refills the model. getMcVoucher turns the current table selection into a
 * Multicheckvoucher that carries that row's ID.
 */
package ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.panel;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.gui.personComboBox.BewerberSearchComboBox;
import ch.daldadex.client.gui.personComboBox.PersonSearchComboBox;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.event.BewerbungenComboBoxListener;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.event.BewerbungenTableEvents;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.event.BewerbungenTableModelListener;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.BewerbungenMainPanel;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.celleditor.BewerbungenTableCellEditorForAbsenzen;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.celleditor.BewerbungenTableCellEditorForAktion;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.celleditor.BewerbungenTableCellEditorForBMS;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.celleditor.BewerbungenTableCellEditorForBeruf;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.celleditor.BewerbungenTableCellEditorForDossierEindruck;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.celleditor.BewerbungenTableCellEditorForDossierVollstaendig;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.celleditor.BewerbungenTableCellEditorForEingangsart;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.celleditor.BewerbungenTableCellEditorForSchulniveau;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.celleditor.BewerbungenTableCellEditorForStatus;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.celleditor.BewerbungenTableCellEditorForTextFields;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.celleditor.BewerbungenTableCellEditorForVerhalten;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.model.BewerbungenModel;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.panel.tooltips.BewerbungenColumnHeaderToolTips;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.renderer.BewerbungenTableRenderer;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.rowsorter.BewerbungenTableRowSorter;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.RekrutierungCT;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.xsos.manipulateXSOS.Multicheck;
import ch.daldadex.together.xsos.manipulateXSOS.Multicheckvoucher;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.manipulateXSOS.Rekrutierung;

import info.clearthought.layout.TableLayout;

import java.awt.Window;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import org.apache.log4j.Priority;

/**
 * Implements ConnectionReturn so that load can pass the panel itself to sendObject as the receiver
 * of the reply.
 */
public class BewerbungenUebersichtPanel  extends DaldaDexPanel implements TableLayoutBorderSize, ConnectionReturn {

	/* Tabelle */
	private BewerbungenTableRenderer bewerbungenRenderer ;
	/**
	 * The table is built on this instance in the constructor; replacing the field later through
	 * setBewerbungenModel does not rebind the table, which keeps its original model.
	 */
	private BewerbungenModel bewerbungenRekrutierungModel; 
	private BewerberSearchComboBox bewerberSearchComboBox;
	public  JTable tableBewerbungen;
	
	private JLabel labelCount;
	private MLJLabel comboBoxText;
	
	private BewerbungenTableModelListener bewerbungenTableModelListener;
	private BewerbungenComboBoxListener bewerbungenComboBoxListener;
	/**
	 * Holds the query object last sent by load; setData works on a local variable of the same name
	 * and does not read this field.
	 */
	private Rekrutierung rekrutierung;
	private Multicheck multicheck;
	private Person personToPreselect;
	private BewerbungenTableEvents bewerbungenMouseAdapter;
	
	/** Class Strings **/
	public static final String ACTION_COMMAND_CHANGE = "CHANGE";
	
	/**
	 * Konstruktor BewerbungenUebersichtPanel
	 * 
	 * @param mainPanel
	 * @param motherFrame
	 */
	public BewerbungenUebersichtPanel(BewerbungenMainPanel mainPanel, MainFrame motherFrame) {
		super(motherFrame);
		
		// globale 
		this.motherFrame = motherFrame;
		
		// panel sizes
		double[][] sizes = 
			{
				{4,  				/* left border */
				 100, 				/* comboboxtext */
				 6,
				 200, 				/* combobox */
				 TableLayout.FILL, 	/* space between */
				 6,  				/* right: summary fields */
				 220.00000000000003,
				 6,  				/* right: buttons */
				 100,
				 6,
				 100,
				 6,
				 150,
				 4 },
				{4,
				 22,
				 6,
				 22,
				 6,
				 TableLayout.FILL,
				 6,
				 22,
				 8 }
			};
		
		// setting layout
        TableLayout layout = new TableLayout(sizes);
		// TableLayout indexes columns and rows from 0. Column 1 is the 100-pixel label slot,
		// column 3 the 200-pixel combo box slot and column 4 takes the leftover width. Row 3 (22
		// px) holds the combo box, row 5 fills the remaining height for the table, and row 7 (22
		// px) holds the count label.
		this.setLayout(layout);
		
		// create i nstance of objects
		bewerbungenRekrutierungModel = new BewerbungenModel();
		bewerbungenRenderer = new BewerbungenTableRenderer();
		// Once the sorter below is installed, view row indexes differ from model indexes, so any
		// code reading model rows from a selection must convert them first, as getMcVoucher does.
		tableBewerbungen = new JTable(bewerbungenRekrutierungModel);
		tableBewerbungen.setBackground(PANEL_BACKGROUND);
		// Registered for Object.class, so this renderer handles every column whose model class has
		// no more specific default renderer in JTable.
		tableBewerbungen.setDefaultRenderer(Object.class, bewerbungenRenderer);
		tableBewerbungen.setRowSelectionAllowed(true);
		tableBewerbungen.getTableHeader().setResizingAllowed(true);
		tableBewerbungen.getTableHeader().setReorderingAllowed(false);
		
		// create sort object
		BewerbungenTableRowSorter tableRowSorter = new BewerbungenTableRowSorter(bewerbungenRekrutierungModel);
		comboBoxText = new MLJLabel("applicant");
		// The same sorter instance is installed on the table further down, so the combo box
		// listener acts on the sorter the table really uses; the listener also gets this panel.
		bewerbungenComboBoxListener = new BewerbungenComboBoxListener(tableRowSorter, this);
		
		// creating combo box for personen
		bewerberSearchComboBox = new BewerberSearchComboBox(motherFrame,true);
		// load runs before the listener is attached, so any action events the combo box fires
		// while loading reach no listener.
		bewerberSearchComboBox.load();
		bewerberSearchComboBox.addActionListener(bewerbungenComboBoxListener);
		
		// set size for columns
		tableBewerbungen.getColumnModel().getColumn(0).setPreferredWidth(36); /* col 0: ID */
		tableBewerbungen.getColumnModel().getColumn(4).setPreferredWidth(144); /* col 4: Aktion */
		tableBewerbungen.getColumnModel().getColumn(5).setPreferredWidth(150); /* col 5: Status */
		tableBewerbungen.getColumnModel().getColumn(6).setPreferredWidth(150); /* col 6: Absagegrund */
		tableBewerbungen.getColumnModel().getColumn(7).setPreferredWidth(186); /* col 7: Lehrberuf */
		tableBewerbungen.getColumnModel().getColumn(8).setPreferredWidth(146); /* col 8: Fachrichtung */
		tableBewerbungen.getColumnModel().getColumn(9).setPreferredWidth(110); /* col 9: Eingangsart */
		tableBewerbungen.getColumnModel().getColumn(1).setPreferredWidth(50); /* col 1: KW */
		tableBewerbungen.getColumnModel().getColumn(10).setPreferredWidth(110); /* col 10: Eingangsdatum */

		tableBewerbungen.getColumnModel().getColumn(11).setPreferredWidth(124); /* col 11: Abgangsdatum */
		tableBewerbungen.getColumnModel().getColumn(12).setPreferredWidth(44); /* col 12: Frist */
		tableBewerbungen.getColumnModel().getColumn(13).setPreferredWidth(150); /* col 13: iMail */
		tableBewerbungen.getColumnModel().getColumn(14).setPreferredWidth(80); /* col 14: Bund */
		tableBewerbungen.getColumnModel().getColumn(15).setPreferredWidth(36); /* col 15: ZV */
		
		tableBewerbungen.getColumnModel().getColumn(21).setPreferredWidth(100); /* col 21: Dossier vollständig */
		tableBewerbungen.getColumnModel().getColumn(24).setPreferredWidth(120); /* col 24: Absenzeneinschätzung */
		
		tableBewerbungen.getColumnModel().getColumn(27).setPreferredWidth(140);
		tableBewerbungen.getColumnModel().getColumn(28).setPreferredWidth(140);
		
		tableBewerbungen.setRowHeight(18);
		
		// tooltip for imail address column 
		JTableHeader header = tableBewerbungen.getTableHeader();
		String emailHelp = LangLoader.getTranslation("emailHelp");
		BewerbungenColumnHeaderToolTips tips = new BewerbungenColumnHeaderToolTips();
		// The tooltip is bound to the TableColumn object rather than to an index. It is shown
		// through the mouse-motion listener added to the header on the next line.
		tips.setToolTip(tableBewerbungen.getColumnModel().getColumn(13), emailHelp); /* col 13: iMail */
		header.addMouseMotionListener(tips);
		
		// set auto resize mode
		tableBewerbungen.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		
		// scroll panel for table
		JScrollPane scrollTable = new JScrollPane(tableBewerbungen, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
											                      ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
	    // Colours the viewport area that is not covered by rows, for example below the last row
	    // when there are only a few applications.
	    scrollTable.getViewport().setBackground(DaldaDexColor.PANEL_BACKGROUND); 
	    
	    // Stays empty until the first Rekrutierung answer reaches setData.
	    labelCount = new JLabel();
		
	    // The sorter is installed first so that the sort call acts on the table's own sorter; at
	    // this point the model is still empty.
	    tableBewerbungen.setRowSorter(tableRowSorter);
		tableRowSorter.sort();
		
		// Listeners 
	    bewerbungenTableModelListener = new BewerbungenTableModelListener(motherFrame, this);
	    // Added to the table's current model, which here is bewerbungenRekrutierungModel; the
	    // listener gets the frame and this panel.
	    tableBewerbungen.getModel().addTableModelListener(bewerbungenTableModelListener);
	    
	    // Jcombo box for Aktion column
	    TableColumn tcAktion = tableBewerbungen.getColumnModel().getColumn(4);
	    // Columns 4, 5, 9 and 21 to 26 each get their own editor instance, built from a
	    // RekrutierungCT constant. Columns 22 and 25 both use BEWERTUNG, and columns 21 and 26
	    // both use TRIFFT_ZU.
	    BewerbungenTableCellEditorForAktion cellEditorAktion = new BewerbungenTableCellEditorForAktion(RekrutierungCT.AKTION_FIRMA);
	    tcAktion.setCellEditor(cellEditorAktion);
	    
	    // Jcombo box for Status column
	    TableColumn tcStatus = tableBewerbungen.getColumnModel().getColumn(5);
	    BewerbungenTableCellEditorForStatus cellEditorStatus = new BewerbungenTableCellEditorForStatus(RekrutierungCT.STATUS);
	    tcStatus.setCellEditor(cellEditorStatus);
	    
	    // Text editor for Absagegrund
	    TableColumn tcAbsagegrund = tableBewerbungen.getColumnModel().getColumn(6);
	    // This single instance is also set on column 29 below; sharing it works because a JTable
	    // edits at most one cell at a time.
	    BewerbungenTableCellEditorForTextFields cellEditorTextFields = new BewerbungenTableCellEditorForTextFields();
	    tcAbsagegrund.setCellEditor(cellEditorTextFields);
		
	    // Eingangsart
	    TableColumn tcEingangsart = tableBewerbungen.getColumnModel().getColumn(9);
	    BewerbungenTableCellEditorForEingangsart cellEditorEingangsart = new BewerbungenTableCellEditorForEingangsart(RekrutierungCT.BEWERBUNGSFORM);
	    tcEingangsart.setCellEditor(cellEditorEingangsart);
	    
	    // Dossier vollständig
	    TableColumn tcDossierVoellstaendig = tableBewerbungen.getColumnModel().getColumn(21);
	    BewerbungenTableCellEditorForDossierVollstaendig cellEditorDossierVollstaendig = new BewerbungenTableCellEditorForDossierVollstaendig(RekrutierungCT.TRIFFT_ZU);
	    tcDossierVoellstaendig.setCellEditor(cellEditorDossierVollstaendig);
	    
	    // Dossier Eindruck
	    TableColumn tcDossierEindruck = tableBewerbungen.getColumnModel().getColumn(22);
	    BewerbungenTableCellEditorForDossierEindruck cellEditorBewertung = new BewerbungenTableCellEditorForDossierEindruck(RekrutierungCT.BEWERTUNG);
	    tcDossierEindruck.setCellEditor(cellEditorBewertung);
	    
	    // Schulnviau
	    TableColumn tcSchulniveau = tableBewerbungen.getColumnModel().getColumn(23);
	    BewerbungenTableCellEditorForSchulniveau cellEditorSchulniveau = new BewerbungenTableCellEditorForSchulniveau(RekrutierungCT.SCHULNIVEAU);
	    tcSchulniveau.setCellEditor(cellEditorSchulniveau);
	    
	    // Absenzeneinschätzung
	    TableColumn tcAbsenzeneinschaetzung = tableBewerbungen.getColumnModel().getColumn(24);
	    BewerbungenTableCellEditorForAbsenzen cellEditorAbsenzen = new BewerbungenTableCellEditorForAbsenzen(RekrutierungCT.ABSENZENEINSCHAETZUNG);
	    tcAbsenzeneinschaetzung.setCellEditor(cellEditorAbsenzen);
	    
	    // Eindruck Verhalten
	    TableColumn tcEindruckVerhalten = tableBewerbungen.getColumnModel().getColumn(25);
	    BewerbungenTableCellEditorForVerhalten cellEditorBewertungVerhalten = new BewerbungenTableCellEditorForVerhalten(RekrutierungCT.BEWERTUNG);
	    tcEindruckVerhalten.setCellEditor(cellEditorBewertungVerhalten);
	    
	    // mit BMS 
	    TableColumn tcMitBMS = tableBewerbungen.getColumnModel().getColumn(26);
	    BewerbungenTableCellEditorForBMS cellEditorMitBMS = new BewerbungenTableCellEditorForBMS(RekrutierungCT.TRIFFT_ZU);
	    tcMitBMS.setCellEditor(cellEditorMitBMS);
        
        // Absagebemerkung
	    TableColumn tcBemerkung = tableBewerbungen.getColumnModel().getColumn(29);
	    tcBemerkung.setCellEditor(cellEditorTextFields); // same text editor
	    
		// Jcombo box for Lehrberuf and Fachrichtung columns
		TableColumn tcLehrberuf = tableBewerbungen.getColumnModel().getColumn(7);
		TableColumn tcFachrichtung = tableBewerbungen.getColumnModel().getColumn(8);
	    // Lehrberuf and Fachrichtung each get a separate instance of the same editor class, and
	    // both receive this panel.
	    BewerbungenTableCellEditorForBeruf cellEditorLehrberuf = new BewerbungenTableCellEditorForBeruf(this);
	    tcLehrberuf.setCellEditor(cellEditorLehrberuf);
	    BewerbungenTableCellEditorForBeruf cellEditorFachrichtung = new BewerbungenTableCellEditorForBeruf(this);
	    tcFachrichtung.setCellEditor(cellEditorFachrichtung);
		
		// Mosue adapter for table
        bewerbungenMouseAdapter = new BewerbungenTableEvents(mainPanel, motherFrame, this, multicheck);
        // One handler instance receives mouse events from the header, from the table body and from
        // the scroll pane itself.
        tableBewerbungen.getTableHeader().addMouseListener(bewerbungenMouseAdapter);
        tableBewerbungen.addMouseListener(bewerbungenMouseAdapter);
        scrollTable.addMouseListener(bewerbungenMouseAdapter);
        
		// adding all components		
		this.add(comboBoxText, "1, 3");
		this.add(bewerberSearchComboBox, "3, 3");
		this.add(scrollTable, "1, 5, 12, 5");
        this.add(labelCount, "1, 7, 3, 7");
	}
	
	/**
	 * Setter for tableBewerbungen
	 * 
	 * @param tableBewerbungen
	 */
	public void setTableBewerbungen(JTable tableBewerbungen) {
		// Only the field changes. The sorter, editors, listeners and scroll pane stay on the table
		// built in the constructor, while getTableBewerbungen and getMcVoucher then use the new
		// table.
		this.tableBewerbungen = tableBewerbungen;
	}
	
	/* (non-Javadoc)
	 * @see ch.daldadex.client.gui.DaldaDexPanel#setData(java.lang.Object)
	 */
	@Override
	public void setData(Object data) {
		
		// invalidate panel
		this.invalidate();
		
		// A null value or any object that is not a Rekrutierung leaves the table and the label
		// unchanged.
		if(data != null) {
			if(data instanceof Rekrutierung)
			{
				Rekrutierung rekrutierung = (Rekrutierung) data;
				// The rows arrive in getObjects; the root object counts as a row only in the
				// single-result case below.
				Vector<Rekrutierung> alleRekrutierungen = rekrutierung.getObjects();
				
				// add all Bewerbungen to table model
				bewerbungenRekrutierungModel.clear();
				
				// Example: with 37 objects the label reads " <count>: 37 - <limitedBy> 1000", with
				// the translations filled in. The 1000 is fixed text and is not taken from the
				// data.
				labelCount.setText(" " + LangLoader.getTranslation("count")+": " + String.valueOf(alleRekrutierungen.size()) + " - "+LangLoader.getTranslation("limitedBy")+" " + 1000);
				
				// single result without list: show the object itself
				if(rekrutierung.getObjects().size() == 0 && rekrutierung.getID() != null)
					alleRekrutierungen.add(rekrutierung);

				// populate table with bewerbungen
				for(Rekrutierung rekrutierungXSOS : alleRekrutierungen) {
					// Rows are added in the order of the received vector; the order on screen
					// comes from the sorter.
					bewerbungenRekrutierungModel.addElement(rekrutierungXSOS);
				}
			}
		}
	}
    
	
	@Override
	public void setDialog(Window overElement) {

	}
	
	/**
	 * Requests all Rekrutierungen from the server; the answer arrives in setData
	 */
	@Override
	public void load()
	{
		try {

			// Without a connection nothing is sent and the table keeps its current rows.
			if(motherFrame.getConnection() != null)
			{
			    // clear model
				bewerbungenRekrutierungModel.clear();
				
				// create rekrutierung
				rekrutierung = new Rekrutierung();
				// The model is cleared before sending, so the table stays empty until the reply is
				// applied in setData.
				rekrutierung.setFlag(Rekrutierung.SUPERSELECT_FLAG);
				
				// send to server
				motherFrame.getConnection().sendObject(rekrutierung, this);
				
			}
		} catch(Exception exc) {
			// Any exception, including one from sendObject, is logged at ERROR priority and not
			// rethrown; by then the model may already be cleared.
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Fehler beim Laden der Rekrutierung oder Bewerber von Rekrutierung.java", exc);
		}
	}

	
/**
 * Returns the field, which can differ from the table's model after setBewerbungenModel.
 */
public BewerbungenModel getBewerbungenModel() {
    return bewerbungenRekrutierungModel;
}

    /**
     * getMcVoucher reads rows from this field, while the selection index comes from the table, so
     * both must refer to the same model.
     */
    public void setBewerbungenModel(BewerbungenModel bewerbungenRekrutierungModel) {
        this.bewerbungenRekrutierungModel = bewerbungenRekrutierungModel;
    }
    
    public Multicheckvoucher getMcVoucher() {
    	
    	Multicheckvoucher multicheckvoucher = new Multicheckvoucher();
    	// The selected view row is mapped to its model row, and that row's Rekrutierung ID goes
    	// into setIdrekrutierung. Without a selection no id is set.
    	int selectedRow = this.getTableBewerbungen().getSelectedRow();
    	// getSelectedRow returns the lowest selected view row, so with several rows selected only
    	// that one is used. It returns -1 when nothing is selected.
    	if(selectedRow >= 0) {
    		int modelRow = this.getTableBewerbungen().convertRowIndexToModel(selectedRow);
    		// parseInt throws NumberFormatException if the ID is null or is not decimal integer
    		// text, and the exception leaves this method.
    		multicheckvoucher.setIdrekrutierung(Integer.parseInt(this.getBewerbungenModel().getRekrutierung(modelRow).getID()));
    	}
   
    	// Each call returns a new voucher; with no selection its ID has not been set by this
    	// method.
    	return multicheckvoucher;
    }
    
    public JTable getTableBewerbungen() {
        return tableBewerbungen;
    }
    
    /**
     * Returns the same object as getBewerberSearchComboBox, typed as PersonSearchComboBox.
     */
    public PersonSearchComboBox getPersonComboBox() {
        return bewerberSearchComboBox;
    }

    /**
     * Only the field changes. The combo box added to the layout and wired to the listener in the
     * constructor stays in place, while getSelectedBewerber reads from the new one.
     */
    public void setPersonComboBox(BewerberSearchComboBox bewerberSearchComboBox) {
        this.bewerberSearchComboBox = bewerberSearchComboBox;
    }

	public Person getSelectedBewerber() {
		// A null selection returns null. A selected item that is not a Person throws
		// ClassCastException.
		return (Person)bewerberSearchComboBox.getSelectedItem();
	}

	public BewerberSearchComboBox getBewerberSearchComboBox() {
		return bewerberSearchComboBox;
	}

	/**
	 * Works like setPersonComboBox: only the field is replaced, and the combo box on screen stays
	 * the one from the constructor.
	 */
	public void setBewerberSearchComboBox(BewerberSearchComboBox bewerberSearchComboBox) {
		this.bewerberSearchComboBox = bewerberSearchComboBox;
	}
}
