package ch.daldadex.server.gui.panel;

import ch.daldadex.server.sql.SQLCommandBean;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * Rows come from its own Vector of beans rather than the DefaultTableModel data. The column count
 * always follows the static titles, whatever titles the constructor got.
 */
public class SQLCommandTableModel extends DefaultTableModel {
	// Attribute
	private static String[] titles = {"Nummer", "User", "Statement", "Klasse", "Exception", "Zeitpunkt"};
	
	private Vector<SQLCommandBean> vecCommands;
	
	// Konstruktoren
	public SQLCommandTableModel() {
		this(titles);
	}
	
	public SQLCommandTableModel(String[] titles) {
		super(titles, 0);
		
		// The superclass constructor may call the overridden getRowCount, which can already create
		// the list. The check keeps that instance.
		if (vecCommands == null) {
			vecCommands = new Vector<SQLCommandBean>();
		}
	}
	
	// public Methoden
	/**
	 * Diese Methode setzt die neuen Daten.
	 * 
	 * @param vecCommands neue Daten
	 */
	public void setData(Vector<SQLCommandBean> vecCommands) {
		// The caller's Vector is used as it is, so later adds and removes change it. Passing null
		// yields an empty list on the next getRowCount.
		this.vecCommands = vecCommands;
		fireTableDataChanged();
	}
	
	/**
	 * Hier wird die Anzahl der Spalten zur&uuml;ckgegeben.
	 */
	@Override
	public int getColumnCount() {
		return titles.length;
	}

	/**
	 * Hier wird die Anzahl der Zeilen zur&uuml;ckgegeben.
	 */
	@Override
	public int getRowCount() {
		// Lazy creation covers calls during superclass construction and after setData(null).
		if ( vecCommands == null ) {
			vecCommands = new Vector<SQLCommandBean>();
		}

		return vecCommands.size();
	}

	/**
	 * Hier kann festgestellt werden, ob eine bestimmte Zelle veränderbar ist oder nicht.
	 */
	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return false;
	}
	
	/**
	 * Diese Methode erg&auml;nzt eine Liste von SQLCommandBean.
	 * 
	 * @param newBean neue Bean die hinzugef&uuml;gt wird
	 */
	public void addElement(SQLCommandBean newBean) {
		vecCommands.add(newBean);
		super.fireTableDataChanged();
	}
	
	public void removeAllElements() {
		vecCommands.removeAllElements();
		super.fireTableDataChanged();
	}
	
	public void removeElement(int elementNr) {
		// The index must be in range, or Vector throws ArrayIndexOutOfBoundsException.
		vecCommands.remove(elementNr);
		super.fireTableDataChanged();
	}
	
	public SQLCommandBean getSQLCommand(int row) {
		return vecCommands.get(row);
	}
	
	/**
	 * Diese Methode gibt den Inhalt der Zelle zur&uuml;ck
	 */
	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		SQLCommandBean bean = vecCommands.get(rowIndex);
		
		// The column order must match the titles array.
		if (columnIndex == 0) {
			return bean.getCommandNumber();
		} else if (columnIndex == 1) {
			return bean.getLogName();
		} else if(columnIndex == 2) {
			return bean.getStatement();
		} else if(columnIndex == 3) {
			return bean.getClassName();
		} else if(columnIndex == 4) {
			return bean.getExceptionMessage();
		} else if(columnIndex == 5) {
			return bean.getDate();
		}
		
		// etwas unschön
		return "";
	}
}
