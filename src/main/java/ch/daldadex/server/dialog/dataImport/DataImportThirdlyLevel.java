/*
 * Imports parsed text-file data into the database on a worker thread that the constructor starts,
 * showing progress in a bar and two counters. The worker either creates a new table with one
 * varchar(100) NOT NULL column per title and fills it through a prepared INSERT, or appends rows
 * to an existing table by building one literal INSERT per row from the file-to-column mapping held
 * in the second level. Both paths read the flat cell vector from DataImportSecondLevel row by row,
 * with as many cells per row as there are titles. Cancelling by button or ESC clears the shared
 * runner flag so the loops stop, deletes a newly created table and closes the dialog. Fertig
 * becomes enabled only when the worker completes.
 */
package ch.daldadex.server.dialog.dataImport;

import ch.daldadex.server.dialog.HelpMainDialog;
import ch.daldadex.server.gui.MainFrame;
import ch.daldadex.server.gui.panel.SQLCommandList;
import ch.daldadex.server.sql.DBConnection;
import ch.daldadex.server.sql.SQLCommandBean;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.Messager;
import ch.daldadex.together.utils.Utils;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;

import org.apache.log4j.Priority;

/**
 * Hauptarbeitsfenster bei der Bearbeitung der importierten Daten. Es bringt die
 * Daten in die Datenbank.
 * 
 */
public class DataImportThirdlyLevel extends JLabel implements ActionListener, KeyListener, DaldaDexColor, Runnable {
    
    private MainFrame motherFrame;
    
    private DataImportDialog importDlg;
    
    private DataImportSecondLevel secondLevel;
    
    private boolean newTable;
    
    private JProgressBar bar;
    
    private JLabel labelAttribute;
    
    private JLabel labelAttributeResult;
    
    private JLabel labelTupel;
    
    private JLabel labelTupelResult;
    
    private JButton buttonFertig;
    
    private JButton buttonAbbrechen;
    
    private Thread process;
    
    /**
     * Checked by every worker loop; cancel sets it to false so the import stops at the next
     * attribute or row.
     */
    private boolean runner = true;
    
    
    public DataImportThirdlyLevel(MainFrame motherFrame, DataImportDialog importDlg, DataImportSecondLevel secondLevel,
            boolean newTable) {
        this.motherFrame = motherFrame;
        this.importDlg = importDlg;
        this.secondLevel = secondLevel;
        this.newTable = newTable;
        addKeyListener(this);
        
        // The bar counts one step per attribute and one per cell, so its maximum is the title
        // count plus the cell count; e.g. 3 titles and 12 cells give 15.
        bar = new JProgressBar(0, 0, secondLevel.getData().size() + secondLevel.getTitle().size());
        labelAttribute = new JLabel("Anzahl Attribute: ");
        labelAttributeResult = new JLabel("0");
        labelTupel = new JLabel("Anzahl Tupel: ");
        labelTupelResult = new JLabel("0");
        buttonFertig = new JButton("Fertig");
        buttonAbbrechen = new JButton("Abbrechen");
        
        labelAttribute.setForeground(Color.BLACK);
        labelAttributeResult.setForeground(Color.BLACK);
        labelTupel.setForeground(Color.BLACK);
        labelTupelResult.setForeground(Color.BLACK);
        bar.setForeground(DALDADEX_BLUE);
        bar.setBackground(DALDADEX_LIGHT_BLUE);
        bar.setBorder(null);
        labelAttributeResult.setHorizontalAlignment(SwingConstants.RIGHT);
        labelTupelResult.setHorizontalAlignment(SwingConstants.RIGHT);
        
        // Stays disabled until run() finishes, so the dialog can be closed with Fertig only after
        // the import.
        buttonFertig.setEnabled(false);
        buttonFertig.addActionListener(this);
        buttonAbbrechen.addActionListener(this);
        
        bar.setBounds(110, 60, 300, 8);
        labelAttribute.setBounds(110, 90, 150, 22);
        labelAttributeResult.setBounds(260, 90, 150, 22);
        labelTupel.setBounds(110, 120, 150, 22);
        labelTupelResult.setBounds(260, 120, 150, 22);
        buttonFertig.setBounds(260, 255, 100, 22);
        buttonAbbrechen.setBounds(370, 255, 100, 22);
        
        setLayout(null);
        add(bar);
        add(labelAttribute);
        add(labelAttributeResult);
        add(labelTupel);
        add(labelTupelResult);
        add(buttonFertig);
        add(buttonAbbrechen);
        
        // Started last, after all components exist, because run() writes to the bar, the labels
        // and the buttons.
        process = new Thread(this);
        process.start();
    }
    
    
    /**
     * Wird beim starten des Threads aufgerufen und bringt die Daten von der
     * Textdatei in die Datenbank.
     */
    @Override
    public void run() {
        String tableName = secondLevel.getTableName();
        if (newTable) { // Neue Tabelle muss in der Datenbank angelegt werden
            Vector<String> data = secondLevel.getData();
            Vector<String> titel = secondLevel.getTitle();
            int titleSize = titel.size();
            
            DBConnection db = DBConnection.getInstance();
            
            Hashtable<String, Object> attributeTable = new Hashtable<String, Object>();
            // The table is created empty; one column is then added per title, reusing the same
            // property table with only NAME changing on each pass.
            db.newTable(tableName, "");
            
            attributeTable.put("TYP", "varchar");
            attributeTable.put("SIZE", "100");
            attributeTable.put("REMARKS", "");
            attributeTable.put("AUTOWERT", new Boolean(false));
            attributeTable.put("PRIMARYKEY", new Boolean(false));
            attributeTable.put("NOTNULL", new Boolean(true));
            
            int i = 0;
            while (i < titleSize && runner) {
                String attTitle = titel.get(i);
                attributeTable.put("NAME", attTitle);
                db.newAttribute(tableName, attributeTable);
                
                bar.setValue(i);
                labelAttributeResult.setText(String.valueOf(i));
                i++;
            }
            
            PreparedStatement statement = null;
            
            try {
                String schemaName = DBConnection.getInstance().getSchemaName(tableName);
                String sStatement = "";
                if (schemaName == null) {
                    sStatement = "INSERT INTO " + tableName + " (";
                    
                } else {
                    sStatement = "INSERT INTO " + schemaName + "." + tableName + " (";
                }
                
                String start = "";
                
                // Builds the column list from the titles in order, e.g. titles A, B, C give "A, B,
                // C"; the loop below builds the same number of placeholders, "?, ?, ?".
                for (int s = 0; s < titleSize; s++) {
                    if (s < titleSize - 1) {
                        start = start + titel.get(s) + ", ";
                    } else {
                        start = start + titel.get(s);
                    }
                }
                String end = "";
                for (int e = 0; e < titleSize; e++) {
                    if (e < titleSize - 1) {
                        end = end + "?, ";
                    } else {
                        end = end + "?";
                    }
                }
                statement = DBConnection.getInstance().getConnection()
                        .prepareStatement(sStatement + start + ") VALUES (" + end + ")");
            } catch (Exception exc) {
                DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(),
                        "Fehler DataImportThirdlyLevel.run()_Statement: " + statement, exc);
            }
            
            // j indexes the flat cell vector and advances once per bound parameter, so each outer
            // pass consumes exactly one row of titleSize cells; e.g. titles A, B and cells a1, b1,
            // a2, b2 give two executes, starting at j = 0 and then j = 2.
            int j = 0;
            while (statement != null && j < data.size() && runner) {
                try {
                    int c = 1;
                    while (c <= titleSize) {
                        statement.setString(c, data.get(j));
                        bar.setValue(j + i);
                        labelTupelResult.setText(String.valueOf(j));
                        c++;
                        j++;
                    }
                    statement.execute();
                } catch (SQLException sqle) {
                    DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(),
                            "Fehler DataImportThirdlyLevel.run()_Execute: " + sqle.getSQLState(), sqle);
                }
            }
            
            // The loops stop one step short of the maximum (last value is cell count - 1 + title
            // count), so the bar is set to full here.
            bar.setValue(bar.getMaximum());
            
            buttonFertig.setEnabled(true);
            buttonAbbrechen.setEnabled(false);
            
        } else { // Daten zur existierenden Tabelle hinzufügen
        
            DefaultListModel modelFile = secondLevel.getFileModel();
            DefaultListModel modelDatabase = secondLevel.getDatabaseModel();
            
            // setPrimaryKey is the first mapping index used: it is 1, skipping the first entry in
            // both the column list and the values, unless that entry has a position of 0 or more,
            // in which case all entries from 0 are used.
            int setPrimaryKey = 1;
            if (modelFile.size() > 0) {
                DataImportSecondLevel.ImportEntry entry = (DataImportSecondLevel.ImportEntry) modelFile.get(0);
                if (entry.getPosition() >= 0) {
                    setPrimaryKey = 0;
                }
            }
            
            StringBuffer bufferAttr = new StringBuffer();
            // Column names come from the database model at the same indices as the file model, so
            // the two lists must be aligned and the database model must be at least as long.
            for (int i = setPrimaryKey; i < modelFile.size(); i++) {
                String attrName = (String) modelDatabase.get(i);
                bufferAttr.append(attrName + ", ");
            }
            
            String schemaName = DBConnection.getInstance().getSchemaName(tableName);
            StringBuffer sqlStatement = null;
            
            if (schemaName != null) {
                sqlStatement = new StringBuffer("INSERT INTO " + schemaName + "." + tableName + " (");
                
            } else {
                sqlStatement = new StringBuffer("INSERT INTO " + tableName + " (");
            }
            
            String attrs = bufferAttr.toString();
            // Cuts the trailing ", " that the loop leaves.
            sqlStatement.append(attrs.substring(0, attrs.length() - 2) + ") VALUES (");
            
            int exceptionCounter = 0;
            int size = secondLevel.getTitle().size();
            Vector<String> data = secondLevel.getData();
            // Rows are counted by integer division, so cells after the last full row are ignored;
            // e.g. 7 cells and 3 titles give 2 rows.
            for (int i = 0; i < data.size() / size && runner; i++) {
                StringBuffer bufferValue = new StringBuffer();
                for (int e = setPrimaryKey; e < modelFile.size(); e++) {
                    DataImportSecondLevel.ImportEntry entry = (DataImportSecondLevel.ImportEntry) modelFile.get(e);
                    String type = entry.getType().toUpperCase();
                    if (entry.isFromFile()) {
                        int pos = entry.getPosition();
                        // A file entry takes the cell at its column position within row i; e.g.
                        // row 2, position 1 and 3 titles give index 7.
                        String sData = data.get((i * secondLevel.getTitle().size()) + pos);
                        // A single trailing semicolon is cut from the cell before it is used.
                        if (sData != null && sData.length() > 0 && sData.endsWith(";")) {
                            sData = sData.substring(0, sData.length() - 1);
                        }
                        if (type.equals("INT")) {
                            bufferValue.append(toNumberLiteral(sData) + ", ");
                            
                        } else {
                            // Text values are quoted, with single quotes doubled; e.g. O'Neil
                            // becomes 'O''Neil'.
                            sData = sData.replaceAll("'", "''"); // Replace ' by
                            // ''. Escape
                            // char for
                            // SQL.
                            bufferValue.append("'" + sData + "', ");
                        }
                        
                    } else {
                        // An entry that does not come from the file inserts its fixed value in
                        // every row; a single space gives 0 for INT columns and a quoted space
                        // otherwise.
                        if (entry.getValue().equals(" ")) {
                            if (type.equals("INT")) {
                                bufferValue.append("0, ");
                            } else {
                                bufferValue.append("' ', ");
                            }
                            
                        } else {
                            if (type.equals("INT")) {
                                bufferValue.append(toNumberLiteral(entry.getValue()) + ", ");
                            } else {
                                bufferValue.append("'" + entry.getValue().replaceAll("'", "''") + "', ");
                            }
                        }
                    }
                    bar.setValue(i * secondLevel.getTitle().size());
                    labelAttributeResult.setText(String.valueOf(i * secondLevel.getTitle().size()));
                    labelTupelResult.setText(String.valueOf(i));
                }
                // Einfügen Befehl zusammensetzen
                String buffValue = bufferValue.toString();
                // Drops the last ", ", closes the value list and ends the statement with a
                // semicolon.
                String sTempStatement = sqlStatement.toString() + buffValue.substring(0, bufferValue.length() - 2)
                        + ")" + ";";
                
                // Einfügen in die Datenbank starten.
                SQLCommandBean sqlBean = new SQLCommandBean(sTempStatement, "run() - else", null,
                        DataImportThirdlyLevel.class, "0");
                // Each statement is recorded in the shared SQL command list before it runs; on
                // failure, a second entry carrying the exception is added.
                SQLCommandList.getInstance().addElement(sqlBean);
                
                try {
                    DBConnection.getInstance().getStatement().executeUpdate(sTempStatement);
                    
                } catch (SQLException sqlExc) {
                    sqlBean = new SQLCommandBean(sTempStatement, "run() - else", sqlExc, DataImportThirdlyLevel.class,
                            "0");
                    SQLCommandList.getInstance().addElement(sqlBean);
                    // Both catch branches share this counter. An SQLException ends the run once
                    // the counter exceeds 5, any other exception once it exceeds 10, and the
                    // return skips enabling Fertig and the admin-panel reload.
                    exceptionCounter++;
                    Messager.showWarning(motherFrame, "error", "errorCantAdd", sqlExc.toString(), 0);
                    if (exceptionCounter > 5) {
                        DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(),
                                "Weil schon mehr als 10 Fehlermeldungen erzeugt wurden, wird der " + "import-Prozess abgebrochen!",
                                sqlExc);
                        return;
                    }
                    
                } catch (Exception exc) {
                    DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(),
                            "DataImportThirdlyLevel.run(): " + Utils.getExceptionPrint(exc), exc);
                    exceptionCounter++;
                    Messager.showWarning(motherFrame, "error", "errorCantAdd", exc.toString(), 0);
                    if (exceptionCounter > 10) {
                        DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(),
                                "Weil schon mehr als 10 Fehlermeldungen erzeugt wurden, wird der "
                                        + "import-Prozess abgebrochen!",
                                exc);
                        return;
                    }
                }
            }
            
            bar.setValue(bar.getMaximum());
            
            buttonFertig.setEnabled(true);
            buttonAbbrechen.setEnabled(false);
        }
        // Runs after either path, refreshing the admin panel's data when the main frame has one.
        if (motherFrame.getAdminPanel() != null) {
            motherFrame.getAdminPanel().reloadData();
        }
    }
    
    
    /**
     * Liefert den Wert als numerisches SQL-Literal; nicht numerische Werte
     * werden als Zeichenkette übergeben.
     */
    private static String toNumberLiteral(String value) {
        // null, or the word null in any case, gives SQL null. Otherwise the trimmed value is
        // parsed as a BigDecimal and written in plain form, e.g. " 1e3 " gives 1000, while
        // unparsable text such as 12a is returned quoted, with single quotes doubled.
        if (value == null || value.trim().equalsIgnoreCase("null")) {
            return "null";
        }
        try {
            return new BigDecimal(value.trim()).toPlainString();
        } catch (NumberFormatException nfe) {
            return "'" + value.replaceAll("'", "''") + "'";
        }
    }
    
    
    /**
     * Wird bei Betätigen eines Buttons ausgeführt.
     * 
     * @param e Button-Event
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        Object obj = e.getSource();
        
        if (obj.equals(buttonFertig)) {
            importDlg.dispose();
        }
        
        if (obj.equals(buttonAbbrechen)) {
            // Clearing runner stops the worker at its next loop check; for a newly created table,
            // deleteTable is called before the dialog closes.
            process = null;
            runner = false;
            if (newTable) {
                DBConnection.getInstance().deleteTable(secondLevel.getTableName());
            }
            importDlg.dispose();
        }
    }
    
    
    /**
     * Wird bei einem Tastendruck aktiviert: ESC bricht ab, F1 öffnet die Hilfe.
     * 
     * @param e Tastatur-Event
     */
    @Override
    public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) { // ESC-Abbruch
            process = null;
            // temp holds the previous flag, so the table is deleted only if the import had not
            // already been cancelled.
            boolean temp = runner;
            runner = false;
            if (temp && newTable) {
                DBConnection.getInstance().deleteTable(secondLevel.getTableName());
            }
            importDlg.dispose();
        } else if (e.getKeyCode() == KeyEvent.VK_F1) { // F1 - Hilfefunktion
            // Sets the help page key before the help dialog opens over the import dialog.
            motherFrame.setActualHelpURL("001-002-009");
            HelpMainDialog mainHelpDlg = new HelpMainDialog(motherFrame);
            mainHelpDlg.show(importDlg);
        }
    }
    
    
    @Override
    public void keyTyped(KeyEvent e) {
        // nichts tun
    }
    
    
    @Override
    public void keyReleased(KeyEvent e) {
        // nichts tun
    }
}
