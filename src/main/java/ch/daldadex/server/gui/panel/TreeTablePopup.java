/*
 * Context menu for a single table node in the database tree, and setTableName must be called
 * before it is shown so that every action targets that table. Rename and delete are disabled for
 * system tables, while the generation items stay enabled. Rename runs two ALTER TABLE statements
 * and refreshes the admin panel. The XSOS action reads column metadata and writes a generated
 * class into a fixed source folder. The two SQL items show CREATE TABLE text, optionally followed
 * by INSERT statements with or without the primary key.
 */
package ch.daldadex.server.gui.panel;

import ch.daldadex.server.dialog.SQLViewDialog;
import ch.daldadex.server.gui.MainFrame;
import ch.daldadex.server.sql.DBConnection;
import ch.daldadex.server.sql.GenerateXSOSClass;
import ch.daldadex.server.sql.SQLUtils;
import ch.daldadex.server.sql.system.SystemTableUtils;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.Messager;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJMenuItem;
import ch.daldadex.together.utils.Utils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.tree.DefaultMutableTreeNode;

import org.apache.log4j.Priority;

public class TreeTablePopup extends JPopupMenu implements ActionListener {
	/**
	 * Starts empty, so any action run before setTableName uses "" as the table name.
	 */
	private String tableName = "";
	private MainFrame motherFrame;
	private DBAdminPanel dbAdminPanel;
	
	private MLJMenuItem itemModifyTable;
	private MLJMenuItem itemDeleteTable;
	private MLJMenuItem itemGenerateXSOS;
	private MLJMenuItem itemGenerateSQLCreate;
	private MLJMenuItem itemGenerateSQLCreateInsert;
	
	public TreeTablePopup(MainFrame motherFrame, DBAdminPanel dbAdminPanel) {
		this.motherFrame = motherFrame;
		this.dbAdminPanel = dbAdminPanel;
		
		itemModifyTable = new MLJMenuItem("refactorTableName");
		itemDeleteTable = new MLJMenuItem("deleteTable");
		itemGenerateXSOS = new MLJMenuItem("generateXSOS");
		itemGenerateSQLCreate = new MLJMenuItem("generateSQLCreateTable");
		itemGenerateSQLCreateInsert = new MLJMenuItem("generateSQLCreateTableAndInsert");
		
		itemModifyTable.addActionListener(this);
		itemDeleteTable.addActionListener(this);
		itemGenerateXSOS.addActionListener(this);
		itemGenerateSQLCreate.addActionListener(this);
		itemGenerateSQLCreateInsert.addActionListener(this);
		
		add(itemModifyTable);
		add(itemDeleteTable);
		addSeparator();
		add(itemGenerateXSOS);
		addSeparator();
		add(itemGenerateSQLCreate);
		add(itemGenerateSQLCreateInsert);
		
	}
	
	/**
	 * Any argument that is not a DefaultMutableTreeNode is ignored, leaving the previous name and
	 * enabled states in place; a node's user object must be a String.
	 */
	public void setTableName(Object tName) {
		if (tName instanceof DefaultMutableTreeNode) {
			DefaultMutableTreeNode tempNode = (DefaultMutableTreeNode) tName;
			Object obj = tempNode.getUserObject();
			tableName = (String)obj;
			
			// System tables cannot be renamed or deleted from this menu; the same popup instance
			// toggles the items back on for ordinary tables.
			if (SystemTableUtils.isSystemTable(tableName)) {
				itemModifyTable.setEnabled(false);
				itemDeleteTable.setEnabled(false);
			} else {
				itemModifyTable.setEnabled(true);
				itemDeleteTable.setEnabled(true);
			}
		}
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		Object obj = e.getSource();
		
		// Tabelle bearbeiten
		if (obj.equals(itemModifyTable)) {
			// The current name is prefilled, and cancel returns null, which the next check treats
			// as no change.
			String newName = (String)JOptionPane.showInputDialog(this, "Wie soll der neue Tabellenname sein?", "Tabelle umbenennen", javax.swing.JOptionPane.QUESTION_MESSAGE, null, null, tableName);

			if ((newName != null) && (!newName.equals(""))) {
				// The key column is renamed while the table still has its old name, so this must
				// run before the RENAME. Example: table Kunde to Client changes column KundeID to
				// ClientID, then renames Kunde to Client.
				DBConnection.getInstance().updateData("ALTER TABLE " + tableName + " CHANGE " + tableName + "ID " + newName + "ID INT(11) NOT NULL AUTO_INCREMENT");
				DBConnection.getInstance().updateData("ALTER TABLE " + tableName + " RENAME " + newName);
				dbAdminPanel.setTables();
				// The attributes are reloaded under the new name, because the old name no longer
				// exists.
				dbAdminPanel.loadAttributes(newName);
			}
		}
		
		// Tabelle löschen
		if (obj.equals(itemDeleteTable)) {
			// The table is dropped without a confirmation step, and passing null then clears the
			// attribute view.
			DBConnection.getInstance().deleteTable(tableName);
			dbAdminPanel.setTables();
			dbAdminPanel.loadAttributes(null);
		}
		
		// XSOS generieren
		if (obj.equals(itemGenerateXSOS)) {
			try {
				// The query only supplies column metadata for the generator; no rows are read.
				ResultSet rs = DBConnection.getInstance().getStatement().executeQuery("SELECT * FROM " + tableName);
				ResultSetMetaData meta = rs.getMetaData();
				
				// The target folder is fixed relative to the parent of Utils.getLocalPath() and
				// uses backslash separators.
				File path = new File(Utils.getLocalPath().getParentFile(),  "src\\ch\\xelha\\together\\xsos\\generatedXSOS\\");
				GenerateXSOSClass.generateXSOSClass(meta, path);
				Messager.showWarning(motherFrame, "ok", "fileGenerated", 3);
			} catch (SQLException sqlExc) {
				// SQL failures are logged with their SQL state and other exceptions separately,
				// but both show the same warning to the user.
				DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Fehler: " + this.getClass().getName() + ".actionPerformed(), State: " + sqlExc.getSQLState(), sqlExc);
				Messager.showWarning(motherFrame, "error", "docNotPrinted", 0);
			} catch (Exception exc) {
				DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "PopupMenu.itemGenerateXSOS: ", exc);
				Messager.showWarning(motherFrame, "error", "docNotPrinted", 0);
			}
		}
		
		// SQL CREATE TABLE Befehl generieren
		if (obj.equals(itemGenerateSQLCreate)) {
			SQLViewDialog dlg = new SQLViewDialog(SQLUtils.getTableSQL(tableName));
			Utils.setCenterLocation(dlg);
			dlg.setVisible(true);
		}
		
		// SQL CREATE TABLE Befehl und insert Befehl generieren
		if (obj.equals(itemGenerateSQLCreateInsert)) {
			// Index 0 is the translated "yes", which is also preselected.
			String[] options = {LangLoader.getTranslation("yes"), LangLoader.getTranslation("no")};
			int value = JOptionPane.showOptionDialog(this, LangLoader.getTranslation("inclusivPrimaryKeyText"), LangLoader.getTranslation("inclusivPrimaryKey"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);

			// Yes passes true to include primary key values in the INSERTs, and no passes false;
			// closing the dialog returns -1 and shows nothing.
			if (value == 0) {
				SQLViewDialog dlg = new SQLViewDialog(SQLUtils.getTableSQL(tableName) + "\n\n" + SQLUtils.getInsertSQLFromTable(tableName, true));
				Utils.setCenterLocation(dlg);
				dlg.setVisible(true);
			} else if (value == 1) {
				SQLViewDialog dlg = new SQLViewDialog(SQLUtils.getTableSQL(tableName) + "\n\n" + SQLUtils.getInsertSQLFromTable(tableName, false));
				Utils.setCenterLocation(dlg);
				dlg.setVisible(true);
			}
		}
	}
}
