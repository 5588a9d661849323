package ch.daldadex.client.panel.bewertung.goal.model;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.ml.component.MLDefaultTableModel;
import ch.daldadex.together.xsos.manipulateXSOS.Lehrlingleistungsziel;

import java.util.Vector;

import org.apache.log4j.Priority;

/**
 * Beschreibung der Tabelle für Ziele
 * 
 */
public class GoalTableModel extends MLDefaultTableModel {
	
	/**
	 * Konstanten für die Spaltennummer
	 */
	 public final static int OBJECT_COLUMN = -1;
    public final static int TARGET_PERSON_COLUMN = 0;	
	 public final static int TERM_COLUMN = 1;	
	 public final static int TARGET_EDUCATION_COLUMN = 2;	
	 public final static int GOAL_TITLE_COLUMN = 3;	
	 public final static int GOAL_NOTES_COLUMN = 4;
	 public final static int GOAL_DATE_COLUMN = 5;
	 public final static int GOAL_FOR_COLUMN = 6;
	 public final static int ACCEPTED_COLUMN = 7;

	 
	
	 /**
    * Die Bezeichnungen der Spalten
	  */
	 private static final String[] COLUMN_NAMES = {
	 		"TBLtargetPerson",
	 		"TBLterm",
	 		"TBLtargetEducation",
	 		"TBLgoalTitle",
	 		"TBLgoalNotes",
	 		"TBLgoalDate",
	 		"TBLgoalFor",
	 		"TBLaccepted"
    };

	public GoalTableModel() {
		super(COLUMN_NAMES, 0);
		dataVector = (Vector) new Vector<Object>();
	}


	/**
	 * Mit dieser Methode kann ein Lehrlingsleistungsziel in diesem Model hinzugefügt werden
	 * @param lehrlingsLeistungsziel
	 */
	public void addElement(Lehrlingleistungsziel lehrlingsLeistungsziel) {

		((Vector) dataVector).add(lehrlingsLeistungsziel);
		fireTableDataChanged();
	}

	/**
	 * Holt ein Lehrlingsleistungsziel anhand einer bestimmten Reihe
	 * @param row
	 * @return Lehrlingsleistungsziel
	 */
	public Lehrlingleistungsziel getLehrlingLeistungsziel(int row) {

		try{

		return (Lehrlingleistungsziel) ((Vector) dataVector).get(row);

		}catch(IndexOutOfBoundsException e){
			DaldaDexLogger.getInstance().log(Priority.ERROR,getClass(), "kein Element ausgewählt oder Element nicht vorhanden!", e);
			// The exception is logged and then rethrown, so the caller still sees the bad row
			// index.
			throw e;
		}

	}

	/**
	 * Gibt das Objekt der bestimmten Reihe zurück, unabhängig von der Spalte
	 */
	@Override
	public synchronized Object getValueAt(int row, int column) {

		// Every column of a row returns the same Lehrlingleistungziel object, so the renderer has
		// to pick the field to show.
		return dataVector.get(row);
	}

	/**
	 * Gibt immer false zurück, die Tabelle ist somit nicht editierbar
	 */
	@Override
	public synchronized boolean isCellEditable(int row, int column) {

		return false;
	}

	/**
	 * Leert alle Daten aus dem Table heraus
	 */
	@Override
	public synchronized void clear(){

		dataVector.clear();
		fireTableDataChanged();
	}

	/**
	 * Mit dieser Methode können Daten in den Table gesetzt werden
	 * 
	 * @param ziele
	 */
	public synchronized void setData(Vector<Lehrlingleistungsziel> ziele){

		// clear() empties the previously held vector before it is replaced.
		clear();
		// The caller's vector is kept as it is, not copied, so later changes to it show in the
		// table.
		this.dataVector = (Vector) ziele;
		fireTableDataChanged();
		
	}

}
