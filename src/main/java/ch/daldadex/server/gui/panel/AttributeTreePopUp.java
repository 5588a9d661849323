package ch.daldadex.server.gui.panel;

import ch.daldadex.server.dialog.NewAttributeDialog;
import ch.daldadex.server.dialog.NewForeignKeyDialog;
import ch.daldadex.server.gui.MainFrame;
import ch.daldadex.server.sql.DBConnection;
import ch.daldadex.together.ml.component.MLJMenuItem;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;

import javax.swing.JPopupMenu;

/**
 * Context menu for the attribute tree with two items, one to add an attribute and one to add a
 * foreign key. Both act on the table last passed to setTableName.
 */
public class AttributeTreePopUp extends JPopupMenu implements ActionListener {

	private String tableName;
	private MainFrame motherFrame;
	private DBAdminPanel adminPanel;
	private DBTableAttributePanel dbAttributePanel;
	private MLJMenuItem itemNewAttribute, itemNewForeignKey;
	
	public AttributeTreePopUp(MainFrame motherFrame, DBAdminPanel adminPanel, DBTableAttributePanel dbAttributePanel) {
		super();
		this.motherFrame = motherFrame;
		this.adminPanel = adminPanel;
		this.dbAttributePanel = dbAttributePanel;
		
		itemNewAttribute = new MLJMenuItem("newAttribute");
		itemNewForeignKey = new MLJMenuItem("newForeignKey");
		
		itemNewAttribute.addActionListener(this);
		itemNewForeignKey.addActionListener(this);
		
		add(itemNewAttribute);
		add(itemNewForeignKey);
	}
	
	/**
	 * Both branches share the same steps: center a dialog over motherFrame, show it, then reload
	 * the admin panel and the attribute tree for tableName.
	 */
	public void actionPerformed(ActionEvent event) {
		Object obj = event.getSource();
		
		if(obj.equals(itemNewAttribute)) {
			// Pop up den "new Attribute" Dialog auf
			NewAttributeDialog neDlg = new NewAttributeDialog(motherFrame);
			
			// Frame Eigenschaften auslesen
			Dimension frameSize = motherFrame.getSize();
			// Centering example: a frame at (100,50) of size 800x600 and a dialog of 400x300 give
			// (100+400-200, 50+300-150) = (300,200).
			Point framePosition = motherFrame.getLocation();
			
			// Dialog Eigenschaften auslesen
			Dimension dlgSize = neDlg.getSize();
			
			// Dialog in Mitte des Frames laden
			neDlg.setLocation(framePosition.x + (frameSize.width/2 - dlgSize.width/2), framePosition.y + (frameSize.height/2 - dlgSize.height/2));
			neDlg.setVisible(true);
			
			// Daten vom Dialog geben lassen
			Hashtable<String, Object> data = neDlg.getNewAttributeData();
			
			// A null result creates nothing and triggers no refresh. Creation runs before both
			// refreshes so that they read the new attribute.
			if(data != null) {
				// Neues Attribute erstellen
				DBConnection.getInstance().newAttribute(tableName, data);
				
				// Daten vom DB Admin Panel neu laden
				adminPanel.setTableDataRefresh(tableName);
				
				dbAttributePanel.refreshTree(tableName);
			} // Ende if
		} // ENde if
		
		if(obj.equals(itemNewForeignKey)) {
			// Pop up den "new Foreign Key" Dialog auf
			NewForeignKeyDialog newDlg = new NewForeignKeyDialog(motherFrame, tableName);
			
			// Frame Eigenschaften auslesen
			Dimension frameSize = motherFrame.getSize();
			Point framePosition = motherFrame.getLocation();
			
			// Dialog Eigenschaften auslesen
			Dimension dlgSize = newDlg.getSize();
			
			// Dialog in Mitte des Frames laden
			newDlg.setLocation(framePosition.x + (frameSize.width/2 - dlgSize.width/2), framePosition.y + (frameSize.height/2 - dlgSize.height/2));
			// No result is read back from this dialog, so both refreshes always follow it.
			newDlg.setVisible(true);

			// Daten vom DB Admin Panel neu laden
			adminPanel.setTableDataRefresh(tableName);
			
			// Attribut-Baum neu laden
			dbAttributePanel.refreshTree(tableName);
		} // ENde if
	} // ENde actionPerformed()
	
	/**
	 * This must be called before an item is chosen, because tableName is passed on unchanged to
	 * the dialog, DBConnection and both refreshes.
	 */
	public void setTableName(String tableName) {
		this.tableName = tableName;
	} // ENde setTableName(String)
	
}
