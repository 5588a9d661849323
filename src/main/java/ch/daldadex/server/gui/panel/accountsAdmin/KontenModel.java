/*
 * List model for Benutzerkonto entries whose setData replaces the whole content; the Vector
 * constructor treats null as an empty list.
 */
package ch.daldadex.server.gui.panel.accountsAdmin;

import java.util.Vector;

import javax.swing.DefaultListModel;

/**
 * List Model für die Benutzerkonten.
 */
public class KontenModel extends DefaultListModel {
	

	
	public KontenModel(){
		
	}
	
	public KontenModel(Vector<?>data){
		if(data == null){
			data = new Vector<Object>();
		}
		setData(data);
	}
	
	/**
     * Liste der Konten uebernehmen und alte Eintraege loeschen
     */
    public void setData(Vector<?> data){
    	
        // Clearing first makes each call replace the entries rather than add to them.
        super.removeAllElements();
        for (int i=0; i<data.size(); i++){
            super.addElement(data.get(i));
        }
        super.fireIntervalAdded(this, 0, data.size());
    }
    
	
	
}
