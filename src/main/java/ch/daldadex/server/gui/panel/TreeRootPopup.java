/*
 * Context menu for the root of the database tree in the admin panel, offering five actions that
 * one actionPerformed dispatches by comparing the event source. New table and delete-all each open
 * a dialog, read its result once setVisible returns, call the DBConnection singleton and then
 * refresh the tree through dbAdminPanel.setTables(). Replacing the DB container asks for
 * confirmation first. The XML backup goes through a save FileDialog and DBtoXMLwriter and reports
 * its outcome in the main frame's status panel. The complete-SQL action shows generated SQL in a
 * SQLViewDialog.
 */
package ch.daldadex.server.gui.panel;

import ch.daldadex.server.dialog.DBContainerReplaceDialog;
import ch.daldadex.server.dialog.DeleteAllTabelesDialog;
import ch.daldadex.server.dialog.NewDBTableDialog;
import ch.daldadex.server.dialog.SQLViewDialog;
import ch.daldadex.server.gui.MainFrame;
import ch.daldadex.server.sql.DBConnection;
import ch.daldadex.server.sql.DBtoXMLwriter;
import ch.daldadex.server.sql.SQLUtils;
import ch.daldadex.together.graphics.Images;
import ch.daldadex.together.ml.component.MLJMenuItem;
import ch.daldadex.together.utils.Utils;

import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;

public class TreeRootPopup extends JPopupMenu implements ActionListener {
	/**
	 * Used to place the dialogs and to reach the status panel; dbAdminPanel is refreshed after
	 * changes to the tables.
	 */
	private MainFrame motherFrame;
	private DBAdminPanel dbAdminPanel;
	
	private JMenuItem itemNewTable;
	private JMenuItem itemDeleteAllTables;
	private JMenuItem itemReplaceDBContainer;
	private JMenuItem itemGenerateXMLFile;
	private MLJMenuItem itemGenerateCompleteSQL;
	
	/**
	 * Both references are kept for the popup's lifetime, and the items and their listener wiring
	 * are fixed here.
	 */
	public TreeRootPopup(MainFrame motherFrame, DBAdminPanel dbAdminPanel) {
		this.motherFrame = motherFrame;
		this.dbAdminPanel = dbAdminPanel;
		
		itemNewTable = new JMenuItem("Neue Tabelle");
		itemDeleteAllTables = new JMenuItem("Lösche alle Tabellen");
		itemReplaceDBContainer = new JMenuItem("DB Container ändern");
		itemGenerateXMLFile = new JMenuItem("XML Backup generieren");
		itemGenerateCompleteSQL = new MLJMenuItem("generateSQLComplete");
		
		itemNewTable.addActionListener(this);
		itemDeleteAllTables.addActionListener(this);
		itemReplaceDBContainer.addActionListener(this);
		itemGenerateXMLFile.addActionListener(this);
		itemGenerateCompleteSQL.addActionListener(this);
		
		// Separators split the menu into groups: create, delete all, container, and the two
		// generation items together.
		add(itemNewTable);
		addSeparator();
		add(itemDeleteAllTables);
		addSeparator();
		add(itemReplaceDBContainer);
		addSeparator();
		add(itemGenerateXMLFile);
		add(itemGenerateCompleteSQL);
		
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		Object obj = e.getSource();
		
		// Neue Tabelle erstellen
		if (obj.equals(itemNewTable)) {
			NewDBTableDialog neDlg = new NewDBTableDialog(motherFrame);
			
			Dimension frameSize = motherFrame.getSize();
			Point framePosition = motherFrame.getLocation();
			Dimension dlgSize = neDlg.getSize();
			
			// Centres the dialog with the frame-centre minus dialog-half formula; the results are
			// read after setVisible, so this relies on the dialog blocking until it is closed.
			neDlg.setLocation(framePosition.x + (frameSize.width / 2 - dlgSize.width / 2), framePosition.y + (frameSize.height / 2 - dlgSize.height / 2));
			neDlg.setVisible(true);

			String tableName = neDlg.getTableName();
			String remarks = neDlg.getTableRemarks();
			// A null or empty name is treated as cancel, and then nothing is created or refreshed.
			if ((tableName != null) && (!tableName.equals(""))) {
				DBConnection.getInstance().newTable(tableName, remarks);
				dbAdminPanel.setTables();
			}
		}

		// Alle Tabellen löschen
		if (obj.equals(itemDeleteAllTables)) {
			DeleteAllTabelesDialog dtDlg = new DeleteAllTabelesDialog(motherFrame);
			
			Dimension frameSize = motherFrame.getSize();
			Point framePosition = motherFrame.getLocation();
			Dimension dlgSize = dtDlg.getSize();
			
			dtDlg.setLocation(framePosition.x + (frameSize.width / 2 - dlgSize.width / 2), framePosition.y + (frameSize.height / 2 - dlgSize.height / 2));
			dtDlg.setVisible(true);

			
			// Tables are dropped only if the dialog reports that the user confirmed; otherwise the
			// tree is left as it is.
			if (dtDlg.isDelete()) {
				DBConnection.getInstance().deleteAllTables();
				dbAdminPanel.setTables();
			}
		}
		
		// DB Container ändern
		if (obj.equals(itemReplaceDBContainer)) {
			// Index 0 is "Ja". "Nein" is the default button, and closing the dialog returns -1, so
			// only an explicit "Ja" continues.
			int antwort = JOptionPane.showOptionDialog(this, "Sind Sie sicher, dass Sie den DB Container austauschen wollen?\nDas austauschen des Containers könnte schwere folgen nach sich tragen!", "Ändern des DB Containers", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, Images.QUESTION_ICON, new String[]{"Ja", "Nein"}, "Nein");
			if (antwort == 0) {
				// The dialog is created without a parent frame but is still centred over
				// motherFrame.
				DBContainerReplaceDialog dlg = new DBContainerReplaceDialog();
				
				Dimension frameSize = motherFrame.getSize();
				Point framePosition = motherFrame.getLocation();
				Dimension dlgSize = dlg.getSize();
				
				dlg.setLocation(framePosition.x + (frameSize.width / 2 - dlgSize.width / 2), framePosition.y + (frameSize.height / 2 - dlgSize.height / 2));
				dlg.setVisible(true);
			}
		}
		
		// XML Backup generieren
		if (obj.equals(itemGenerateXMLFile)) {
			FileDialog fDialog = new FileDialog(motherFrame, "Wähle XML Datei", FileDialog.SAVE);
			
			Dimension frameSize = motherFrame.getSize();
			Point framePosition = motherFrame.getLocation();
			Dimension dlgSize = fDialog.getSize();
			
			fDialog.setLocation(framePosition.x + (frameSize.width / 2 - dlgSize.width / 2), framePosition.y + (frameSize.height / 2 - dlgSize.height / 2));
			fDialog.setVisible(true);
			
			String folder;
			String file;
			// AWT FileDialog returns null for both values when the user cancels, which the
			// following check catches.
			folder = fDialog.getDirectory();
			file = fDialog.getFile();
			
			// A name that is only whitespace is also skipped, so no file is written.
			if ((folder != null) && (file != null) && (!file.trim().equals(""))) {
				DBtoXMLwriter writer = new DBtoXMLwriter(new File(folder, file), true);
				try {
					writer.write();
					// An empty message clears any earlier error once the write succeeds.
					motherFrame.getStatusPanel().setErrorMessage("");
				} catch (IOException ioExc) {
					// An IOException shows its own text, while any other exception shows a fixed
					// message; the narrower catch has to come first.
					motherFrame.getStatusPanel().setErrorMessage("Fehler: " + ioExc.toString());
				} catch (Exception exc) {
					motherFrame.getStatusPanel().setErrorMessage("File konnte nicht geschrieben werden!");
				}
			}
		}
		
		if (obj.equals(itemGenerateCompleteSQL)) {
			// The complete SQL is built before the dialog opens, so its cost is paid on the click.
			SQLViewDialog dlg = new SQLViewDialog(SQLUtils.getCompleteSQL());
			Utils.setCenterLocation(dlg);
			dlg.setVisible(true);
		}
	}
}
