/*
 * Modal dialog that either writes the database behind DBConnection to a backup file or reads such
 * a file back into it. The user picks create or read, structure-only or structure-and-data, and
 * for reading all or only missing tables, then chooses a file through a native FileDialog that
 * forces the .daldadexBackup ending. actionPerformed drives everything: radio clicks toggle which
 * options are enabled, and the create button hands the flags and the file to WriteTables or
 * ReadTables while a wait cursor is shown. keyPressed closes the dialog on Escape and opens help
 * on F1.
 */
package ch.daldadex.server.dialog;

import ch.daldadex.server.gui.MainFrame;
import ch.daldadex.server.sql.DBConnection;
import ch.daldadex.server.sql.ibd.ReadTables;
import ch.daldadex.server.sql.ibd.WriteTables;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLJRadioButton;
import ch.daldadex.together.utils.Utils;

import info.clearthought.layout.TableLayout;

import java.awt.FileDialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.IOException;

import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.apache.log4j.Priority;

/**
 * MainFunction is met by the four constant getters below; getID returns the same id that F1 sets
 * as help URL.
 */
public class BackupDialog extends JDialog implements ActionListener, KeyListener, MainFunction {

	private MainFrame motherFrame;
	
	private TableLayout layout;
	
	private ButtonGroup backupGroup;
	private MLJRadioButton radioCreateBackup;
	private MLJRadioButton radioReadBackup;
	
	private ButtonGroup backupStructure;
	private MLJRadioButton radioStructure;
	private MLJRadioButton radioStructureData;
	
	/**
	 * Table choice only matters when reading; both buttons start disabled and are enabled by
	 * choosing readBackup.
	 */
	private ButtonGroup backupAll;
	private MLJRadioButton radioAll;
	private MLJRadioButton radioMissingOnly;
	
	private MLJLabel labelFile;
	/**
	 * The create button reads the path only from this field, so a path typed by hand works the
	 * same as one from the search button.
	 */
	private JTextField fieldFile;
	private MLJButton buttonFolder;
	
	/**
	 * Starts with the text "Test" and changes only through setStatement.
	 */
	private JLabel labelStatement;
	
	private MLJButton buttonCreate;
	private MLJButton buttonClose;
	
	public BackupDialog(MainFrame motherFrame) {
		super(motherFrame);
		this.motherFrame = motherFrame;
		
		this.setSize(500,280);
		this.setTitle("DB Backup");
		this.setResizable(false);
		this.addKeyListener(this);
		this.setModal(true);
		
		this.getContentPane().setBackground(DaldaDexColor.PANEL_BACKGROUND);
		
		// TableLayout erzeugen
		final double[][] size = {{4, 4, 100, 6, -1, 6, 100, 6, 100, 6},	// Spalten
								 {4, 22, 6, 22, 6, 22, 6, 22, 6, 22, 10, 22, -1, 22, 6, 15, 9, 22, 8}};		// Zeilen
		
		// Sizes are pixels except -1, TableLayout's FILL, which gives the leftover space to column
		// 4 (the file field) and row 12 (the gap above the status label); components sit on the
		// odd rows 1 to 13 and on row 17, the other rows are spacing.
		this.layout = new TableLayout(size);
		
		// Komponenten erzeugen
		this.backupGroup = new ButtonGroup();
		// The true flags preselect create, structure-only and all tables, which fits the
		// table-choice buttons starting disabled.
		this.radioCreateBackup = new MLJRadioButton("createBackup", true);
		this.radioReadBackup = new MLJRadioButton("readBackup");
		
		
		this.backupStructure = new ButtonGroup();
		this.radioStructure = new MLJRadioButton("structure", true);
		this.radioStructureData = new MLJRadioButton("structureAndData");
		
		this.backupAll = new ButtonGroup();
		this.radioAll = new MLJRadioButton("allTables", true);
		this.radioMissingOnly = new MLJRadioButton("missingTables");
		
		this.labelFile = new MLJLabel("file");
		this.fieldFile = new JTextField();
		this.buttonFolder = new MLJButton("search");
		
		this.labelStatement = new JLabel("Test");
		
		this.buttonCreate = new MLJButton("create");
		this.buttonClose = new MLJButton("close");
		
		
		// Komponenten zusammenfuehren
		this.backupGroup.add(this.radioCreateBackup);
		this.backupGroup.add(this.radioReadBackup);
	
		this.backupStructure.add(this.radioStructure);
		this.backupStructure.add(this.radioStructureData);
		
		this.backupAll.add(this.radioAll);
		this.backupAll.add(this.radioMissingOnly);
		// Disabled because create is preselected; actionPerformed enables them only while
		// readBackup is chosen.
		this.radioAll.setEnabled(false);
		this.radioMissingOnly.setEnabled(false);
		
		// Listener
		this.radioCreateBackup.addActionListener(this);
		this.radioReadBackup.addActionListener(this);
		this.radioStructure.addActionListener(this);
		this.radioStructureData.addActionListener(this);
		this.radioAll.addActionListener(this);
		this.radioMissingOnly.addActionListener(this);
		
		this.fieldFile.addActionListener(this);
		this.buttonFolder.addActionListener(this);
		
		this.buttonCreate.addActionListener(this);
		this.buttonClose.addActionListener(this);
		
		// Key Listener
		this.radioCreateBackup.addKeyListener(this);
		this.radioReadBackup.addKeyListener(this);
		this.radioStructure.addKeyListener(this);
		this.radioStructureData.addKeyListener(this);
		this.radioAll.addKeyListener(this);
		this.radioMissingOnly.addKeyListener(this);
		
		this.fieldFile.addKeyListener(this);
		this.buttonFolder.addKeyListener(this);
		
		this.buttonCreate.addKeyListener(this);
		this.buttonClose.addKeyListener(this);
		
		// Panel Layout
		this.getContentPane().setLayout(this.layout);
		
		// Panel mit Komponenten bestuecken
		this.getContentPane().add(this.radioCreateBackup, "1,1, 8,1");
		// A constraint "c1,r1, c2,r2" spans from cell (c1,r1) to (c2,r2), here columns 1 to 8 of
		// row 3; the table-choice buttons start at column 3 and so sit indented.
		this.getContentPane().add(this.radioReadBackup, "1,3, 8,3");
		
		this.getContentPane().add(this.radioAll, "3,5, 8,5");
		this.getContentPane().add(this.radioMissingOnly, "3,7, 7,7");
		
		this.getContentPane().add(this.radioStructure, "1,9, 3,9");
		this.getContentPane().add(this.radioStructureData, "5,9, 8,9");
		
		
		this.getContentPane().add(labelFile, "2,11");
		this.getContentPane().add(fieldFile, "4,11, 6,11");
		this.getContentPane().add(this.buttonFolder, "8,11");
		
		this.getContentPane().add(this.labelStatement, "1,13, 8,13");
		
		this.getContentPane().add(this.buttonCreate, "6,17");
		this.getContentPane().add(this.buttonClose, "8,17");
	}
	
	
	
	
	/* ************************************************************************** */
	// Methoden
	
	public void setStatement(String sql) {
		// Public so code holding the dialog can change the status line.
		this.labelStatement.setText(sql);
	}
	
	
	
	
	
	
	/* ************************************************************************** */
	// MainFunction Interface
	
	public String getID() {
		return "001-001-001";
	}
	
	public String getModuleName() {
		return "DB Backup";
	}
	
	public String getDescription() {
		return "Erstellen oder lesen von DB Backup - Files.";
	}
	
	public String getContentInformations() {
		return null;
	}
		
	
	/* ************************************************************************** */
	
	public void actionPerformed(ActionEvent e) {
		// Each control is checked in its own if, so only the branch for the clicked control runs.
		Object obj = e.getSource();
		
		if (obj.equals(this.radioCreateBackup)) {
			this.radioAll.setEnabled(false);
			this.radioMissingOnly.setEnabled(false);
		}
		if (obj.equals(this.radioReadBackup)) {
			this.radioAll.setEnabled(true);
			this.radioMissingOnly.setEnabled(true);
		}
		
		// The chooser is modal to the main frame; on cancel the directory or file is null and the
		// field keeps its old text.
		if (obj.equals(this.buttonFolder)) {
			FileDialog fd = new FileDialog(this.motherFrame, "Select File", FileDialog.LOAD);
			fd.setVisible(true);
			
			String folder = fd.getDirectory();
			String file = fd.getFile();
			
			if ((folder != null) && (file != null)) {
				// Abchecken, ob .daldadexBackup am Ende steht, ansonsten muss
				// diese Endung noch hinzugefuegt werden.
				if (!file.endsWith(".daldadexBackup")) {
					// Everything from the first dot is dropped, so "data.tar.gz" and "data" both
					// become "data.daldadexBackup".
					int index = file.indexOf(".");
					if (index != -1) {
						file = file.substring(0, index);
					}
					file = file + ".daldadexBackup";
				}
			
				if (folder != null && file != null) {
					// The directory from FileDialog is joined to the file name without adding a
					// separator.
					File selectFile = new File(folder + file);
					
					this.fieldFile.setText(selectFile.toString());
				}
			}
		}
		
		// The wait cursor goes on first and off at the end; both branches catch every Exception,
		// so the closing call always runs, even after a successful run has disposed the dialog.
		if (obj.equals(this.buttonCreate)) {
			// WaitCursor und Dialog disablen
			Utils.showWaitCursorAndSetEnabled(true, this);
			// Analysiere Structure Radiobuttons
			boolean structureAndValues = true;
			// True for structure-and-data, false for structure-only; the same flag steers both
			// writing and reading.
			if (this.radioStructure.isSelected()) {
				structureAndValues = false;
			}
			
			if (this.radioCreateBackup.isSelected()) {
				try {
					// Datei nicht vorhanden? File anlegen ....
					File file = new File(this.fieldFile.getText());
					// A missing file is created empty first; if the path is a directory or cannot
					// become a file, isFile stays false and the error box is shown instead of
					// writing.
					if (!file.isFile()) {
						file.createNewFile();
					}
					
					if (file.isFile()) {
						// Write
						WriteTables write = new WriteTables(structureAndValues);
							
						if (this.radioStructureData.isSelected()) {
							// The mode passed is 2 for structure-and-data and 0 otherwise, next to
							// the same choice already given to the constructor.
							write.write(2, this, DBConnection.getInstance(), file);
						} else {
							write.write(0, this, DBConnection.getInstance(), file);
						}
							
						// Closes only after write returns normally; after a failure the dialog
						// stays open for another try.
						this.dispose();
						
					} else {
						// Fehlermeldung
						JOptionPane.showMessageDialog(null, "Mit der angegebenen Datei sind Fehler aufgetreten.\nBitte kontrollieren Sie die Datei!", "Falsche Datei", JOptionPane.ERROR_MESSAGE);
					}
					
				} catch (IOException ioExc) {
					// The error is logged with its stack trace and shown, and the dialog stays
					// open.
					DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "IO Fehler: " + this.getClass().getName() + " - "+ ioExc.toString(), ioExc);
					JOptionPane.showInternalMessageDialog(this.getContentPane(), ioExc.toString(), this.getClass().getName(), JOptionPane.ERROR_MESSAGE);
					
				} catch (Exception exc) {
					DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Fehler: " + this.getClass().getName() + " - "+ exc.toString(), exc);
					JOptionPane.showInternalMessageDialog(this.getContentPane(), exc.toString(), this.getClass().getName(), JOptionPane.ERROR_MESSAGE);
				}
			}
			
			

			
			if (this.radioReadBackup.isSelected()) {
				// False only when missingTables is chosen.
				boolean allTables = true;
				if (this.radioMissingOnly.isSelected()) {
					allTables = false;
				}
				
				try {
					// Datei vorhanden ....
					File file = new File(this.fieldFile.getText());
					// Reading needs an existing file; unlike the create branch, nothing is created
					// here.
					if (file.isFile()) {
						// Objekt erzeugen
						ReadTables readTables = new ReadTables(this, DBConnection.getInstance(), file);
						
						// The warning does not stop anything: reading still runs below with the
						// chosen options.
						if (!readTables.hasValues() && structureAndValues) {
							JOptionPane.showMessageDialog(null, "Die angegebene Datei besitzt leider keinen Inhalt.\nEs ist lediglich die Struktur vorhanden.", "Kein Inhalt gefunden", JOptionPane.WARNING_MESSAGE);
						}
						
						// uebergebe die Option was gelesen werden soll	
						readTables.read(structureAndValues, allTables);
						// After reading, the dialog closes and the main frame switches to the DB
						// admin view with help id 001-001-009.
						this.dispose();
						
						// DB Admin aufrufen, nachdem einlesen erfolgt ist
						this.motherFrame.setDBAdmin();
						this.motherFrame.setActualHelpURL("001-001-009");
					
					} else {
						// Fehlermeldung
						JOptionPane.showMessageDialog(null, "Mit der angegebenen Datei sind Fehler aufgetreten.\nBitte kontrollieren Sie die Datei!", "Falsche Datei", JOptionPane.ERROR_MESSAGE);
					}
					
				} catch (IOException ioExc) {
					DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "IO Fehler: " + this.getClass().getName() + " - "+ ioExc.toString(), ioExc);
					JOptionPane.showMessageDialog(this.getContentPane(), ioExc.toString(), this.getClass().getName(), JOptionPane.ERROR_MESSAGE);
					
				} catch (Exception exc) {
					DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Fehler: " + this.getClass().getName() + " - "+ exc.toString(), exc);
					JOptionPane.showMessageDialog(this.getContentPane(), exc.toString(), this.getClass().getName(), JOptionPane.ERROR_MESSAGE);
				}
			}
			
			// WaitCursor und Dialog enablen
			Utils.showWaitCursorAndSetEnabled(false, this);
		}
		
		
		
		if (obj.equals(this.buttonClose)) {
			this.dispose();
		}
	}
	
	
	/* ************************************************************************** */
	// KeyListener Implementation
	
	public void keyPressed(KeyEvent e) {
		int code = e.getKeyCode();
		
		// Escape closes without any action; F1 first sets this module's id as help URL, then opens
		// the help dialog over this one.
		if (code == KeyEvent.VK_ESCAPE) {
			this.dispose();
		}
		
		if (code == KeyEvent.VK_F1) {
			this.motherFrame.setActualHelpURL("001-001-001");
			HelpMainDialog mainHelpDlg = new HelpMainDialog(this.motherFrame);
			mainHelpDlg.show(this);
		}
	}
	public void keyTyped(KeyEvent e) {
	}
	public void keyReleased(KeyEvent e) {
	}
}
