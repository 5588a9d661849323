/*
 * Provides the first wizard page: the user picks a file, checks a preview of its first lines, and
 * sets the separator and table name before moving on. The Weiter button stays disabled until the
 * file field holds text; a caret listener watches that field for changes. Weiter builds the second
 * page with this page as an argument, so the second page can read the choices later through the
 * getters. Abbrechen, Escape and F1 act on the owning dialog.
 */
package ch.daldadex.server.dialog.dataImport;

import ch.daldadex.server.dialog.HelpMainDialog;
import ch.daldadex.server.gui.MainFrame;
import ch.daldadex.server.sql.DBConnection;

import java.awt.Color;
import java.awt.FileDialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

public class DataImportFirstLevel extends JLabel implements ActionListener, CaretListener, KeyListener {
    private MainFrame motherFrame;
    private DataImportDialog importDlg;
    private JLabel labelDatei;
    private JTextField fieldDatei;
    private JButton buttonLoad;
    private JTextArea areaTest;
    private JScrollPane scrollTestArea;
    private JLabel labelTrennzeichen;
    private JTextField fieldTrennzeichen;
    private JLabel labelTabellenName;
    private JTextField fieldTabellenName;
    private JLabel labelDBContainer;
    private JLabel labelDBContainerWrite;
    private JButton buttonWeiter;
    private JButton buttonAbbrechen;


    /**
     * Builds every control, wires this object as their listener and places them at fixed
     * coordinates inside the page.
     */
    public DataImportFirstLevel(MainFrame motherFrame, DataImportDialog importDlg) {
        this.motherFrame = motherFrame;
        this.importDlg = importDlg;
        addKeyListener(this);

        labelDatei = new JLabel("Datei:");
        fieldDatei = new JTextField();
        buttonLoad = new JButton("File");
        areaTest = new JTextArea();
        scrollTestArea = new JScrollPane(areaTest);
        labelTrennzeichen = new JLabel("Trennzeichen:");
        // The separator defaults to a semicolon, the usual choice for CSV files.
        fieldTrennzeichen = new JTextField(";");

        labelTabellenName = new JLabel("Tabellenname");
        fieldTabellenName = new JTextField();

        labelDBContainer = new JLabel("DB Container: ");
        // Without a main frame the database is not queried and a placeholder text fills the
        // container label; otherwise the label shows the container name of the shared DBConnection
        // instance.
        if (motherFrame == null) {
            labelDBContainerWrite = new JLabel("Container");
        }
        else {
            labelDBContainerWrite = new JLabel(DBConnection.getInstance().getContainerName());
        }

        buttonAbbrechen = new JButton("Abbrechen");
        buttonWeiter = new JButton("Weiter");

        labelDatei.setForeground(Color.BLACK);
        labelTrennzeichen.setForeground(Color.BLACK);
        labelTabellenName.setForeground(Color.BLACK);
        labelDBContainer.setForeground(Color.BLACK);
        labelDBContainerWrite.setForeground(Color.BLACK);
        fieldTrennzeichen.setHorizontalAlignment(JTextField.CENTER);
        areaTest.setEditable(false);

        // Starts disabled because the file field is empty; caretUpdate turns it on once a path is
        // present.
        buttonWeiter.setEnabled(false);

        fieldDatei.addCaretListener(this);

        // Key listeners go on the child controls because they, not this label, hold keyboard
        // focus.
        fieldDatei.addKeyListener(this);
        areaTest.addKeyListener(this);
        fieldTrennzeichen.addKeyListener(this);
        fieldTabellenName.addKeyListener(this);

        buttonLoad.addActionListener(this);
        buttonAbbrechen.addActionListener(this);
        buttonWeiter.addActionListener(this);

        labelDatei.setBounds(110, 20, 50, 22);
        fieldDatei.setBounds(160, 20, 230, 22);
        buttonLoad.setBounds(400, 20, 70, 22);
        scrollTestArea.setBounds(110, 50, 360, 66);
        labelTrennzeichen.setBounds(110, 130, 100, 22);
        fieldTrennzeichen.setBounds(230, 130, 20, 22);
        labelTabellenName.setBounds(110, 160, 100, 22);
        fieldTabellenName.setBounds(230, 160, 230, 22);
        labelDBContainer.setBounds(110, 190, 100, 22);
        labelDBContainerWrite.setBounds(230, 190, 230, 22);
        buttonAbbrechen.setBounds(260, 255, 100, 22);
        buttonWeiter.setBounds(370, 255, 100, 22);

        // A null layout lets the setBounds coordinates above, relative to this page, take effect.
        setLayout(null);
        add(labelDatei);
        add(fieldDatei);
        add(buttonLoad);
        add(scrollTestArea);
        add(labelTrennzeichen);
        add(fieldTrennzeichen);
        add(labelTabellenName);
        add(fieldTabellenName);
        add(labelDBContainer);
        add(labelDBContainerWrite);
        add(buttonAbbrechen);
        add(buttonWeiter);
    }

    /**
     * Each getter reads the current text of its control, so it returns whatever the user has typed
     * by the time the next page asks.
     */
    public String getFileName() {
        return fieldDatei.getText();
    }

    public String getSeparator() {
        return fieldTrennzeichen.getText();
    }

    public String getTableName() {
        return fieldTabellenName.getText();
    }

    public String getDBContainer() {
        return labelDBContainerWrite.getText();
    }

    public void actionPerformed(ActionEvent e) {
        Object obj = e.getSource();

        if (obj.equals(buttonLoad)) {
            // Modal AWT file chooser; it returns null for directory or file when the user cancels.
            FileDialog fd = new FileDialog(motherFrame, "Select File", FileDialog.LOAD);
            fd.setVisible(true);
            String folder = fd.getDirectory();
            String file = fd.getFile();
            if (folder == null || file == null) {
                // Clearing the path fires a caret event that disables Weiter again.
                fieldDatei.setText("");
            }
            else {
                // getDirectory usually ends with a separator, so plain concatenation gives the
                // full path.
                File selectFile = new File(folder + file);
                fieldDatei.setText(selectFile.toString());

                // Tabellenname = Dateiname ohne Endung
                int pointIndex = file.lastIndexOf(".");
                // For example, "kunden.csv" gives "kunden", "a.tar.gz" gives "a.tar", and a name
                // with no dot is used as it is.
                fieldTabellenName.setText(pointIndex < 0 ? file : file.substring(0, pointIndex));

                // Fills the preview with at most three lines. An empty file leaves nothing to
                // trim, so the substring call throws; that exception, like any read error, lands
                // in the empty catch and the preview stays unchanged.
                try {
                    FileReader in = new FileReader(selectFile);
                    BufferedReader br = new BufferedReader(in);
                    StringBuffer sb = new StringBuffer();
                    String temp = "";
                    // readLine is called before the counter test, so a fourth line is read but
                    // never appended.
                    for (int i = 0; ((temp = br.readLine()) != null) && (i < 3); i++) {
                        sb.append(temp + "\n");
                    }
                    String sTemp = sb.toString();
                    // Drops the trailing newline from the last line; the caret is then reset so
                    // the preview shows from the top.
                    areaTest.setText(sTemp.substring(0, sTemp.length() - 1));
                    areaTest.setCaretPosition(0);
                    br.close();
                    in.close();
                }
                catch (Exception excx) {
                }
            }
        }
        if (obj.equals(buttonAbbrechen)) {
            // Cancels the whole wizard by disposing the owning dialog, not just this page.
            importDlg.dispose();
        }

        if (obj.equals(buttonWeiter)) {
            // This page is passed along so the next page can read the file, separator, table name
            // and container through the getters; clearLabel then puts the new page in place of
            // this one.
            DataImportSecondLevel second = new DataImportSecondLevel(motherFrame, importDlg, this);
            importDlg.clearLabel(second);
        }
    }

    public void caretUpdate(CaretEvent e) {
        Object obj = e.getSource();

        if (obj.equals(fieldDatei)) {
            // Only the length is checked, so any non-empty text enables Weiter, even a path that
            // does not exist.
            int numbers = fieldDatei.getText().length();

            if (numbers == 0) {
                buttonWeiter.setEnabled(false);
            }
            else {
                buttonWeiter.setEnabled(true);
            }
        }
    }

    /**
     * Mirrors the dialog's key handling, because the focused child controls route their keys here:
     * Escape disposes the dialog, and F1 opens help with the module ID.
     */
    public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            importDlg.dispose();
        }
        if (e.getKeyCode() == KeyEvent.VK_F1) {
            motherFrame.setActualHelpURL("001-002-009");
            HelpMainDialog mainHelpDlg = new HelpMainDialog(motherFrame);
            mainHelpDlg.show(importDlg);
        }
    }

    public void keyTyped(KeyEvent e) {
    }

    public void keyReleased(KeyEvent e) {
    }
}
