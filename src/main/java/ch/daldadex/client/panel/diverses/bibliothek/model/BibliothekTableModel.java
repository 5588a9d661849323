/*
 * Holds book rows for a table: each row of the data vector is one whole Buch, added through
 * addElement and returned unchanged by getValueAt for every column, so whoever draws the table
 * must pick the field for each column. No cell can be edited.
 */
package ch.daldadex.client.panel.diverses.bibliothek.model;

import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.ml.component.MLDefaultTableModel;
import ch.daldadex.together.xsos.manipulateXSOS.Buch;

import java.awt.Rectangle;
import java.awt.Window;

/**
 * für die Mediathektabelle
 */
public class BibliothekTableModel extends MLDefaultTableModel implements ConnectionReturn{
	
	/**
	 * Header names handed to the parent constructor, which starts with zero rows.
	 */
	private static String[] columnNames = {"bookTitle","author","price","isbn13","productType","lender"};
	/**
	 * erzeugt ein neues defaultTableModel mit den gegebenen Spaltennamen
	 */
	public BibliothekTableModel(){
		super(columnNames, 0);
	}
	
	/**
	 * A book without an ID is not stored, but listeners are told the data changed either way.
	 */
	public synchronized void addElement(Buch book){
		if(book.getID() !=null){
			((java.util.Vector) dataVector).add(book);
		}
		fireTableDataChanged();
	}
	
	@Override
	public synchronized Buch getValueAt(int row, int column) {
		return (Buch) ((java.util.Vector) dataVector).get(row);
	}

	@Override
	public synchronized boolean isCellEditable(int row, int column) {
		return false;
	}
	
	@Override
	public synchronized void clear(){
		dataVector.clear();
	}

	@Override
	public synchronized void setData(Object data) {
		
	}

	@Override
	public synchronized void load() {
		
	}
	@Override
	public synchronized Rectangle getBounds(){
		return null;
	}

	@Override
	public synchronized void setDialog(Window overElement) {
		
	}

}
