package ch.daldadex.client.panel.kommunikation.crm.hauptpanelelemente;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.kommunikation.crm.CrmMainPanel;
import ch.daldadex.client.panel.kommunikation.crm.model.CrmModel;
import ch.daldadex.client.panel.kommunikation.crm.renderer.CrmTableRenderer;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.xsos.manipulateXSOS.BasisData;
import ch.daldadex.together.xsos.manipulateXSOS.Crm;
import ch.daldadex.together.xsos.manipulateXSOS.Ort;
import ch.daldadex.together.xsos.system.XSOS;

import info.clearthought.layout.TableLayout;

import java.awt.BorderLayout;
import java.awt.Window;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.JTable;

import org.apache.log4j.Priority;

/**
 * In dieser Tabelle werden die vorhandenen 'Crm-Firmen' angezeigt.
 * 
 * Diese Panel verwendet das CrmModel, in welchem die einzelnen Crm'ler gespeichert werden.
 */
public class CrmFirmenUebersichtTable extends DaldaDexPanel implements DaldaDexColor, ConnectionReturn {

	/** Hier werden die einzelnen Firmen gespeichert */
	private CrmModel crmModel;
	
	private Crm crm;

	private TableLayout layout;
	
	/** Das Tabellenelement wird mit Hilfe eines JScrollPane gestalltet!*/
	private JTable tableFirmen;
	
	/** Das Scrollerelement um die Tabelle */
	private JScrollPane scrollTable;
	
	private CrmTableRenderer crmTableRenderer;
	
	/**
	 * Erzeugt ein Panel, in dem nur eine Tabelle erzeugt wird.
	 */
	public CrmFirmenUebersichtTable(CrmMainPanel mainPanel, MainFrame motherFrame) {
		super(motherFrame);
		
		// motherFrame is inherited from DaldaDexPanel; load() sends its request through it.
		this.motherFrame = motherFrame;
		
		crmModel = new CrmModel();
		
		crmTableRenderer = new CrmTableRenderer();
		
	//Tabelle mit Sicht auf das crmModel
		tableFirmen = new JTable(crmModel);
		
		tableFirmen.setBackground(PANEL_BACKGROUND);
		
	//ScrollerPane um die Tabelle auf das Panel zu setzen!
		scrollTable = new JScrollPane(tableFirmen, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scrollTable.getViewport().setBackground(PANEL_BACKGROUND);
		
	//Renderer für die tableFirmen stellen!
		tableFirmen.setDefaultRenderer(Object.class, crmTableRenderer);

		tableFirmen.setRowSelectionAllowed(true);		
		// Die gewählte Firma geht an das Hauptpanel
		tableFirmen.getSelectionModel().addListSelectionListener(e -> {
			if (tableFirmen.getSelectedRow() != -1) {
				mainPanel.setData(crmModel.getCrm(tableFirmen.getSelectedRow()));
			}
		});

	//Spalten können nicht einfach umgeordnet werden!
		tableFirmen.getTableHeader().setResizingAllowed(true);
		// The renderer chooses the text by the column index it is given. With reordering off, the
		// view index stays equal to the position in CrmModel.COLUMN_NAMES.
		tableFirmen.getTableHeader().setReorderingAllowed(false);
		
	//Layout festlegen
		BorderLayout bl = new BorderLayout();
		setLayout(bl);
		
		add(scrollTable, BorderLayout.CENTER);
	}
	
	/**
	 * In dieser Methode werden die Daten aus der DaldaDexXSOS in das Model gesetzt!
	 */
	@Override
	@SuppressWarnings("deprecation")
	public void setData(Object data) {
		// A null answer is only logged. Any other non-Crm object is ignored and leaves the table
		// as it is.
		if (data != null) {
			 if(data instanceof Crm) {
	//In dieser Methode wird die DaldaDexXSOS ausgelesen und ein Eintrag fuer das Model geschrieben!
				 Crm crm = (Crm) data;
	//Es werden alle Elemente der Tabelle ausgelesen
				 Vector<Crm> alleFirmen = crm.getObjects();

				 // Every answer replaces the whole table content.
				 crmModel.clear();
				 
				//Es existiert nur eine Firma!
				 if(crm.getObjects().size() == 0){
					 // An answer without child objects is itself the single firm, but only when it
					 // carries an ID.
					 if(crm.getID() != null){
						//Der Vector muss mit der neuen Firma ergaenzt werden!
						alleFirmen.add(crm);
					 }
				 }

				 // Each addElement fires a full table-data-changed event, so n firms cause n
				 // events.
				 for (Crm crmXSOS : alleFirmen) {
	 //Der FirmenName
					String crmFirmenName = crmXSOS.getCrmfirmenname();
		//Die Ortschaft	
					int crmOrtschaft = crmXSOS.getIdort();
	//Ansprechperson
					String crmAnsprechperson = crmXSOS.getCrmvorname() + " " + crmXSOS.getCrmnachname();
	 //Das Telefon
					String crmTelefon = crmXSOS.getCrmtelefon();
	 //Das Anredefeld
					String crmAnrede = crmXSOS.getCrmanrede();
	 //Die Anredeform
					int crmAnredeForm = crmXSOS.getCrmanredeform();
	 //Email
					String crmEmail = crmXSOS.getCrmemail();
	//Firmenstrasse	
					String crmFirmenstrasse = crmXSOS.getCrmfirmenstrasse();
	//Erfassungsdatum
					crmXSOS.getCrmerfassungsdatum();
					
				//Setzen in das CrmModel
					crmModel.addElement(crmXSOS);
		        }
			}
		} else {
			DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "Der Rückgabewert ist null, es befinden sich keine Daten in der Tabelle crm", null);
		}

	}

	/**
	 * Methode um Firmen zu laden!
	 */
	@Override
	@SuppressWarnings("deprecation")
	public void load() {
		try {
			
			Crm firma = new Crm();
			// An empty Crm with flag 1 is the request. This panel is passed along with it as the
			// ConnectionReturn.
			firma.setFlag(XSOS.GET_FLAG);
			
			motherFrame.getConnection().sendObject(firma, this);

			
		} catch (Exception e) {
			// On failure the table keeps its previous rows.
			ch.daldadex.together.config.DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Fehler beim Laden der Firmen-Daten", e);
		}
		
		
	}
	
	/*
	 * Sucht in den Basisdaten den Ort mit der gegebenen ID
	 */
	@SuppressWarnings("deprecation")
	private Ort getOrtByFk(final int idOrt) {
		// Returns null both when no place matches and when loading the places fails.
		try {
			Ort alleOrte;
			
			alleOrte = (Ort)BasisData.getInstance().getBasisData("CITY");
			
            for (Object o : alleOrte.getObjects()) {
            	Ort obj = (Ort)o;
                // The Integer is unboxed, so == compares values here.
                if (Integer.valueOf(obj.getID()) == idOrt) {
                    return obj;
                }
            }
		} catch (Exception e) {
			ch.daldadex.together.config.DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Fehler beim Laden der Ortschaften", e);
		}
		
		return null;
	}
	
	public CrmModel getCrmModel() {
		return crmModel;
	}

	/* (non-Javadoc)
	 * @see ch.daldadex.together.interfaces.ConnectionReturn#setDialog(java.awt.Window)
	 */
	@Override
	public void setDialog(Window overElement) {
	}
	
}
