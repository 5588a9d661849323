/*
 * Table model for the media list that only hands its seven column names to the shared
 * DefaultTableModel parent.
 */
package ch.daldadex.client.panel.diverses.bibliothek.model;

import ch.daldadex.together.gui.defaultJTable.DefaultTableModel;

public class MediathekTableModel extends DefaultTableModel {
	
	private static String[] columnNames = {"titleAsWord","creator","price","isbn10","isbn13","productType","lender"};
	
	public MediathekTableModel(){
		super(columnNames);
	}
}
