package ch.daldadex.client.panel.kommunikation.crm.model;

import ch.daldadex.together.ml.component.MLDefaultTableModel;
import ch.daldadex.together.xsos.manipulateXSOS.Crm;

import java.util.Vector;

/**
 * In diesem Model werden die Daten abgespeichert
 * 
 * Es bietet Daten in einem Vector abzuspeichern, abzulegen und auszulesen.
 *
 */
public class CrmModel extends MLDefaultTableModel {

	/** Festlegen der Columnnames in diesem Array */
	public static final String[] COLUMN_NAMES = new String[]{"company", "street", "city", "anrede", "contact", "anredeform", "email", "phone", "comment"};
	
	/** Der berühmte dataVector aus der Klasse DefaultTableModel muss neu definiert werden!
	 * Er enthält alle benötigten Daten	*/
	private Vector<Crm> dataVector;
	
	/** Wenn true, dann wurden die Tabellendaten geordnet */
	private boolean isSorted;
	
	/**
	 * Standard-Konstruktor mit den columnNames für die Tabelle
	 */
	public CrmModel() {
		// The superclass gets the 9 column names and 0 rows. The rows themselves live only in this
		// class's own dataVector.
		super(COLUMN_NAMES, 0);
	//Initialsieren des neuen dataVectors
		this.dataVector = new Vector<>();
	}
	
	/**
	 * Hinzufügen eines Elemtes in den dataVector
	 */
	public void addElement(Crm crm) {
		dataVector.add(crm);
		
		super.fireTableDataChanged();
	}
	
	
	@Override
	public int getRowCount() {
		// dataVector is null until the constructor body runs after super(...). A call during
		// superclass construction gets an empty vector here, which the constructor then replaces.
		if (dataVector == null)
			this.dataVector = new Vector<Crm>();
		
		return dataVector.size();
	}

	/**
	 * liefert eine bestimmte Zeile des dataVectors
	 */
	public Crm getCrm(int row) {
		// Vector.get throws for a row outside 0 to size-1.
		return dataVector.get(row);
	}
	
	/**
	 * Liefert für jede Spalte das Crm-Objekt der gewünschten Zeile
	 */
	@Override
	public Object getValueAt(int row, int column) {
		// Every column returns the whole Crm; CrmTableRenderer picks the field by column index.
		return dataVector.get(row);
	}
	
	/**
	 * Dies Methode legt fest dass die Tabelle nicht editierbar ist
	 */
	@Override
	public boolean isCellEditable(int row, int column) {
		return false;
	}
	
	/**
	 * Bereinigt den dataVector und somit auch die Tabelle (Speicherposition wird aber beibehalten)
	 */
	@Override
	public void clear() {
		// Empties the vector in place, so the same Vector object stays in use.
		dataVector.clear();
		fireTableDataChanged();
	}

	/**
	 * Ersetzt die Daten im dataVector
	 */
	public void setData(Vector<Crm> firmen) {
		clear();
		// The passed vector is used directly, so later changes to it by the caller appear in the
		// table.
		dataVector = firmen;
		fireTableDataChanged();
	}


}
