/*
 * Shows the abbreviation list as searchable HTML and opens the dialogs that add, change or delete
 * entries. load sends a query object through the main frame's connection with this panel as the
 * receiver, and setData stores the returned records in allAbkuerzung. allAbkuerzung is the one
 * list shared by search, the dialogs and getAllAbkuerzung. search filters it by the search text
 * and writes the matches into the read-only editor pane. The search runs on Enter or the search
 * button, and also on every caret change in the search field while the input-check box is ticked,
 * so results follow the typing live.
 */
package ch.daldadex.client.panel.wissenstransfer.abbreviations;

import ch.daldadex.client.event.EscapeAndF1Event;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.together.graphics.DaldaDexDefaults;
import ch.daldadex.together.gui.Messager;
import ch.daldadex.together.gui.defaultButton.AddButton;
import ch.daldadex.together.gui.defaultButton.ChangeButton;
import ch.daldadex.together.gui.defaultButton.CloseButton;
import ch.daldadex.together.gui.defaultButton.DeleteButton;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Abkuerzung;
import ch.daldadex.together.xsos.system.XSOS;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

/**
*
* Modulbezeichnung:        - DaldaDex Modul -
*                          DaldaDex (Panel)
*
* Modulklasse:             AbbreviationsPanel
*
* Funktionsbeschreibung:   - Panel zum Anzeigen der Abkürzungen.
*                          - Suchmaske
*                          - Inputcheck
*                          - Addbuttons
*
*
*
**/

public class AbbreviationsPanel extends DaldaDexPanel
                                implements MainFunction,
                                           ConnectionReturn,
                                           ActionListener,
                                           CaretListener {

    // Konstante
    private final String HTML_HEADER = "<HTML>\n" +
                                       "<BODY>\n" +
                                       "<FONT FACE=\"" + DaldaDexDefaults.COMPANY_FONT.getFamily() + "\" SIZE=\"2\">\n\n" +
                                       "<TABLE BORDER=\"0\">";
    /**
     * HTML_END closes the table, font, body and html elements that HTML_HEADER opens; getPageCode
     * writes its rows between the two, so any tag change in one must be mirrored in the other.
     */
    private final String HTML_END = "</TABLE>\n\n" +
                                    "</FONT>\n" +
                                    "</BODY>\n" +
                                    "</HTML>";
    /**
     * Colour of the abbreviation and meaning cells; getPageCode turns it into a hex string with
     * Utils.toHexStringFromColor for the FONT COLOR attribute.
     */
    private final Color TITLE_COLOR = new Color(0, 89, 181);

    // TableLayout
    private TableLayout layout;
    private TableLayout responsiveLayout;
    private TableLayout responsiveButtonLayout;

    // Grafik
    private MLJLabel labelSearch;
    private JTextField fieldSearch;
    private MLJButton buttonSearch;

    private MLJLabel labelInputCheck;
    private JCheckBox boxInputCheck;

    private JEditorPane browser;
    private JScrollPane scrollBrowser;

    private MLJButton buttonDelete,
                      buttonChange,
                      buttonClose,
                      buttonAdd;

    private JPanel buttonPanel,
                   responsivePanel;

    /**
     * Stays null until setData receives an Abkuerzung; while it is null, search leaves the editor
     * pane untouched and the dialogs are handed null.
     */
    private Vector<Abkuerzung> allAbkuerzung;

/**
*
* Funktionsbeschreibung:   Konstruktor.
*
* Parameter:               - motherFrame:  das übergeordnete MainFrame
*
* Rückgabewerte:           void.
*
**/
    public AbbreviationsPanel(MainFrame motherFrame) {
        super(motherFrame);

        setSize(680, 350);

        // Outer grid: 4-pixel margins left and right, one filling cell for responsivePanel at row
        // 1, a 22-pixel button row at row 2 and an 8-pixel bottom gap.
        double[][] size = {{4, TableLayout.FILL, 4},
                           {4, TableLayout.FILL, 22, 8}};
        // Columns 0 and 2 are 100 pixels wide for label and field start, column 3 fills, and
        // column 5 holds the search button. Rows 0 and 2 are the search and input-check lines, and
        // row 4 fills with the browser.
        double[][] responsiveGUI = {{100, 6, 100, TableLayout.FILL, 6, 100},
                                    {22, 6, 22, 6, TableLayout.FILL, 6}};
        // The leading FILL column pushes the four 100-pixel button slots (columns 1, 3, 5, 7) to
        // the right edge.
        double[][] responsiveButtons = {{TableLayout.FILL, 100, 6, 100, 6, 100, 6, 100},
                                        {22}};
        layout = new TableLayout(size);
        responsiveLayout = new TableLayout(responsiveGUI);
        responsiveButtonLayout = new TableLayout(responsiveButtons);

        labelSearch = new MLJLabel("search");
        fieldSearch = new JTextField();
        buttonSearch = new MLJButton("search", 72);

        labelInputCheck = new MLJLabel("inputcheck");
        boxInputCheck = new JCheckBox();

        browser = new JEditorPane();
        scrollBrowser = new JScrollPane(browser);

        buttonDelete = new DeleteButton(this);
        buttonChange = new ChangeButton(this);
        buttonClose = new CloseButton(this);
        buttonAdd = new AddButton(this);

        responsivePanel = new JPanel();
        buttonPanel = new JPanel();

        // The content type must be text/html before setText, otherwise the markup from getPageCode
        // would appear as plain text.
        browser.setContentType("text/html");
        browser.setEditable(false); // readonly

        // das Suchmaske soll beim Start immer gecheckt sein
        boxInputCheck.setSelected(true);
        // auf eigenes JPanel-Background
        boxInputCheck.setBackground(getBackground());

        // The caret listener drives the live search; the action listener on the field fires on
        // Enter.
        fieldSearch.addCaretListener(this);
        fieldSearch.addActionListener(this);
        buttonSearch.addActionListener(this);

        responsivePanel.setLayout(responsiveLayout);
        responsivePanel.setBackground(getBackground());

        buttonPanel.setLayout(responsiveButtonLayout);
        buttonPanel.setBackground(getBackground());

        setLayout(layout);
        add(responsivePanel, "1, 1");
        add(buttonPanel, "1, 2");

        // Grafik GUI
        responsivePanel.add(labelSearch, "0, 0");
        responsivePanel.add(fieldSearch, "2, 0, 3, 0");
        responsivePanel.add(buttonSearch, "5, 0");

        responsivePanel.add(labelInputCheck, "0, 2");
        responsivePanel.add(boxInputCheck, "2, 2");

        responsivePanel.add(scrollBrowser, "0, 4, 5, 4");

        // Grafik ButtonPanel
        if ((motherFrame.getConnection() != null) &&
            motherFrame.getConnection().isAdminFor(this.getID())) { // löschen und ändern nur beim Admin
            // Delete and change are placed only if a connection exists and the user is admin for
            // this module's ID. Otherwise slots 1 and 3 stay empty, and add and close keep their
            // places at the right.
            buttonPanel.add(buttonDelete, "1, 0");
            buttonPanel.add(buttonChange, "3, 0");
        }
        buttonPanel.add(buttonAdd, "5, 0");

        buttonPanel.add(buttonClose, "7, 0");

        // init-Key-Actions
        new EscapeAndF1Event(this); // ESC- und F1-Tasten für das Panel initialisieren
    }

// MainFunction-Methoden

/**
*
* Methodenbeschreibung:    Liefert die eindeutige ID des Moduls.
*
* Rückgabewerte:           String mit der ID.
*
**/
    @Override
    public String getID() {
        // Also used in the constructor as the key for the admin check that decides whether delete
        // and change are shown.
        return "002-033-001";
    }

/**
*
* Methodenbeschreibung:    Liefert den internen Namen des Moduls.
*
* Rückgabewerte:           String mit dem Namen (unabhängig Sprache).
*
**/
    @Override
    public String getModuleName() {
        return "Abkürzungen";
    }

/**
*
* Methodenbeschreibung:    Liefert die Beschreibung des Moduls.
*
* Rückgabewerte:           String mit der Beschreibung (unabhängig Sprache).
*
**/
    @Override
    public String getDescription() {
        return "Banking-, Informatik-, Ausbildungs- und firmenspezifische Abkürzungen.";
    }

/**
*
* Methodenbeschreibung:    Liefert Zusatzinformationen zum Inhalt der Daten,
*                          hier den Text des Suchfelds.
*
* Rückgabewerte:           Zusatzinformationen.
*
**/
    @Override
    public String getContentInformations() {
        // Returns whatever text is in the search field at the moment, including an empty string.
        return fieldSearch.getText();
    }

/**
*
* Methodenbeschreibung:    Lädt alle Daten. Dazu ist eine Verbindung
*                          zum Server nötig.
*
* Rückgabewerte:           keine.
*
**/
    @Override
    public void load() {
        // The local variable shadows the field of the same name; load itself never fills the
        // field. This panel is passed as the ConnectionReturn receiver, whose setData takes the
        // Abkuerzung reply.
        try {
            Abkuerzung allAbkuerzung = new Abkuerzung();

            // einen Flag anhängen, damit der Server weiss, welche Daten geholt werden sollen
            allAbkuerzung.setFlag(XSOS.GET_FLAG);
            // Rows with validatect 2 are excluded and the rest are sorted by abkuerzung, which
            // fixes the order of matches within each search pass.
            allAbkuerzung.setSQLStatement("SELECT * FROM abkuerzung WHERE validatect <> 2 ORDER BY abkuerzung;");
            motherFrame.getConnection().sendObject(allAbkuerzung, this);
        }
        catch (Exception exc) {
            // A missing connection shows up here too, as the NullPointerException thrown by
            // sendObject on a null getConnection() result.
            System.out.println("Probleme beim Datenzugriff Klasse " + getClass().getName() + ".load(): " + exc.toString());

            // verschiedene Fehler sind möglich
            Messager.showWarning(motherFrame, "loadProblemsTitle",
                                 "loadProblemsMessage", exc.toString(),
                                 0);
        }
    }

/**
*
* Methodenbeschreibung:    Setzt die Daten nach dem Erhalten vom Server.
*
* Rückgabewerte:           keine.
*
**/
    @Override
    public void setData(Object data) {
        // Null or non-Abkuerzung data is ignored, so the previous list and the displayed results
        // stay as they were.
        if ((data != null) && (data instanceof Abkuerzung)) {
            Abkuerzung tempAbkuerzung = (Abkuerzung)data;
            allAbkuerzung = tempAbkuerzung.getObjects();

            // Behandlung, wenn nur ein Abkuerzungwert kommt und nicht im Vector gesendet wird
            // Vector nur für mehrere Abkuerzungwerte benutzen
            if (allAbkuerzung.isEmpty() && !tempAbkuerzung.getID().equals("-1")) {
                // An empty object vector with an ID other than "-1" means the received object is
                // itself a single record, so it is wrapped in a one-element list. With ID "-1" the
                // list stays empty.
                allAbkuerzung = new Vector<Abkuerzung>();
                allAbkuerzung.add(tempAbkuerzung);
            }
            else {
                //  stehen die Objekte im Vector
                allAbkuerzung = tempAbkuerzung.getObjects();
            }

            // die zu validierenden Abkürzungen in einem Dialog anzeigen (nur für den Admin)
            Vector<Abkuerzung> toValidate = new Vector<Abkuerzung>();
            // Collects every record flagged isToValidate; setData itself does not rerun search, so
            // the editor pane shows new data only on the next search.
            for (int i = 0; i < allAbkuerzung.size(); i++) {
                Abkuerzung validAbkuerzung = allAbkuerzung.get(i);

                if (validAbkuerzung.isToValidate()) {
                    toValidate.add(validAbkuerzung);
                }
            }
            // The validation dialog checks admin rights against the fixed ID "003-002-011", not
            // this panel's getID, and opens only if at least one record needs validation.
            if (!toValidate.isEmpty() && motherFrame.getConnection().isAdminFor("003-002-011")) {
                ToValidateDialog toValidDlg = new ToValidateDialog(motherFrame, toValidate);
                Utils.setCenterFromFrame(motherFrame, toValidDlg);
                toValidDlg.setVisible(true);
            }

        }
    }

// ActionListener-Methode

/**
*
* Methodenbeschreibung:    ActionListener.
*
* Rückgabewerte:           void.
*
**/
    @Override
    public void actionPerformed(ActionEvent e) {
        Object obj = e.getSource();

        // Suche
        if (obj.equals(fieldSearch) ||
            obj.equals(buttonSearch)) {
            // Enter and the search button search regardless of the input-check box.
            String searchWord = fieldSearch.getText();
            search(searchWord);
        }

        // löschen
        if (obj.equals(buttonDelete)) {
            // Both list dialogs get this panel and the current shared list; delete passes mode 2
            // and change passes mode 1.
            AbbreviationsListDialog listDialog = new AbbreviationsListDialog(motherFrame, this, allAbkuerzung, 2);
            Utils.setCenterFromFrame(motherFrame, listDialog);
            listDialog.setVisible(true);
        }

        // ändern
        if (obj.equals(buttonChange)) {
            AbbreviationsListDialog listDialog = new AbbreviationsListDialog(motherFrame, this, allAbkuerzung, 1);
            Utils.setCenterFromFrame(motherFrame, listDialog);
            listDialog.setVisible(true);
        }

        // neuer Datenbankeintrag
        if (obj.equals(buttonAdd)) {
            NewOrChangeAbbreviationsDialog newDialog = new NewOrChangeAbbreviationsDialog(motherFrame, this, allAbkuerzung);
            Utils.setCenterFromFrame(motherFrame, newDialog);
            newDialog.setVisible(true);
        }

        if (obj.equals(buttonClose)) {
            // parentElement comes from DaldaDexPanel and is disposed to close the panel's window.
            parentElement.dispose();
        }
    }

    // CaretListener-Methode
    @Override
    public void caretUpdate(CaretEvent e) {
        Object obj  = e.getSource();

        // Update des JEditorPanes unter folgenden Bedingungen:
        if (obj.equals(fieldSearch) && boxInputCheck.isSelected()) {
            // Any caret change, even moving the cursor without typing, reruns the search while the
            // box is ticked.
            search();
        }
    }

/**
*
* Methodenbeschreibung:    Sucht die Abkürzungen nach dem Text
*                          im Suchfeld.
*
* Rückgabewerte:           void.
*
**/
    public void search() {
        // Public entry point that searches for the current field text.
        String searchWord = fieldSearch.getText();
        search(searchWord);
    }

/**
*
* Methodenbeschreibung:    Sucht die Abkürzungen nach einem Wort und
*                          zeigt die Treffer als HTML an.
*
* Parameter:               - searchKeyWord: Wort nach dem gesucht werden
*                            soll.
*
* Rückgabewerte:           void.
*
**/
    private void search(String searchKeyWord) {
        // The word is lower-cased once, and each field is lower-cased before comparing. An empty
        // word matches every record, because startsWith("") is true, so clearing the field lists
        // all entries.
        searchKeyWord = searchKeyWord.toLowerCase();

        if (allAbkuerzung != null) {
            // Kopiere den Vector, um ihn nur temporär ändern zu können
            Vector<Abkuerzung> copyAllAbkuerzung = new Vector<Abkuerzung>();
            // The search works on a copy so that removing matches between passes never changes
            // allAbkuerzung.
            for (int i = 0; i < allAbkuerzung.size(); i++) {
                copyAllAbkuerzung.add(allAbkuerzung.get(i));
            }

            Vector<Abkuerzung> resultData = new Vector<Abkuerzung>();
            // Three passes rank results: abbreviation hits first, then meaning hits, then
            // description hits, each in list order. Example: records IT/"Informatik" then
            // INF/"Infrastruktur", searching "inf", gives INF from pass one, then IT from pass
            // two.
            for (int i = 0; i < copyAllAbkuerzung.size(); i++) {
                Abkuerzung tempAbkuerzung = copyAllAbkuerzung.get(i);
                // Suchwort ist Teil des Kürzels
                if (tempAbkuerzung.getAbkuerzung().equalsIgnoreCase(searchKeyWord) ||
                    tempAbkuerzung.getAbkuerzung().toLowerCase().startsWith(searchKeyWord) ||
                    tempAbkuerzung.getAbkuerzung().toLowerCase().indexOf(searchKeyWord) != -1) {
                    resultData.add(tempAbkuerzung);
                    // Removing the hit from the copy keeps it out of the later passes, so each
                    // record is listed at most once.
                    copyAllAbkuerzung.remove(i); // Doppelte vermeiden
                    // After remove(i) the next element has moved to index i, so stepping back
                    // keeps it from being skipped.
                    i--; // ist ja nun um einen Eintrag kürzer
                }
            }

            // Suchwort ist Teil der Bedeutung
            for (int i = 0; i < copyAllAbkuerzung.size(); i++) {
                Abkuerzung tempAbkuerzung = copyAllAbkuerzung.get(i);
                if (tempAbkuerzung.getBedeutung().equalsIgnoreCase(searchKeyWord) ||
                    tempAbkuerzung.getBedeutung().toLowerCase().startsWith(searchKeyWord) ||
                    tempAbkuerzung.getBedeutung().toLowerCase().indexOf(searchKeyWord) != -1) {
                    resultData.add(tempAbkuerzung);
                    copyAllAbkuerzung.remove(i); // Doppelte vermeiden
                    i--; // ist ja nun um einen Eintrag kürzer
                }
            }

        // Suchwort ist Teil der Beschreibung (also alles übrige)
        for (int i = 0; i < copyAllAbkuerzung.size(); i++) {
            // The last pass removes nothing, since no further pass could list the record again.
            Abkuerzung tempAbkuerzung = copyAllAbkuerzung.get(i);
            if (tempAbkuerzung.getBeschreibung().equalsIgnoreCase(searchKeyWord) ||
                tempAbkuerzung.getBeschreibung().toLowerCase().startsWith(searchKeyWord) ||
                tempAbkuerzung.getBeschreibung().toLowerCase().indexOf(searchKeyWord) != -1) {
                resultData.add(tempAbkuerzung);
            }
        }

            // Ausgeben...
            String htmlCode = getPageCode(resultData);
            browser.setText(htmlCode);
            // Moving the caret to 0 scrolls the pane back to the first result after each new text.
            browser.setCaretPosition(0); // setzt Caret auf Anfang
        }
    }

/**
*
* Methodenbeschreibung:    Liefert den HTML-Code mit den Daten der
*                          übergebenen Abkürzungen als String.
*
* Rückgabewerte:           die Inhalte als String in HTML-Form.
*
**/
    protected String getPageCode(Vector<Abkuerzung> results) {
        // Each record becomes two table rows: abbreviation and meaning in bold title colour, then
        // the description under the meaning column. A null or empty list produces only the
        // no-results heading between header and end.
        StringBuffer buffer = new StringBuffer();

        buffer.append(HTML_HEADER);

        // Firmen-Font auf Client speziell angeben
        String fontName = DaldaDexDefaults.COMPANY_FONT.getFamily();

        if (results != null && results.size() != 0) {
            for (int i = 0; i < results.size(); i++) {
                Abkuerzung abkuerzung = results.get(i);

                buffer.append(" <TR>\n");
                buffer.append("  <TD WIDTH=\"100\" VALIGN=\"top\">\n");

                // Kürzel
                buffer.append("   <FONT FACE=\"" + fontName + "\" COLOR=\"#" + Utils.toHexStringFromColor(TITLE_COLOR) + "\"><B>\n");
                buffer.append("    " + abkuerzung.getAbkuerzung() + "\n");
                buffer.append("   </FONT></B>\n");

                buffer.append("  </TD>\n");
                buffer.append("  <TD>\n");

                // Bedeutung
                buffer.append("   <FONT FACE=\"" + fontName + "\" COLOR=\"#" + Utils.toHexStringFromColor(TITLE_COLOR) + "\"><B>\n");
                buffer.append("    " + abkuerzung.getBedeutung() + "\n");
                buffer.append("   </FONT></B>\n");

                buffer.append("  </TD>\n");
                buffer.append(" </TR>\n");

                // The empty 100-pixel cell indents the description so it lines up under the
                // meaning, not under the abbreviation.
                buffer.append(" <TR>\n");
                buffer.append("  <TD WIDTH=\"100\"></TD>\n");
                buffer.append("  <TD ALIGN=\"left\">\n");

                // Beschreibung
                buffer.append("   <FONT FACE=\"" + fontName + "\">\n"); // schwarz by default
                buffer.append("    " + abkuerzung.getBeschreibung() + "\n");
                buffer.append("   </FONT>\n");

                buffer.append("  </TD>\n");
                buffer.append(" </TR>\n");
            }
        }
        else { // Keine Resultate
            buffer.append(" <H2>\n");
            buffer.append("  Die Suche ergab leider keine Resultate!\n");
            buffer.append("</H2>\n");
        }

        buffer.append(HTML_END);

        return buffer.toString();
    }

    /**
     * Returns the field itself, not a copy, so callers share the panel's list; it is null before
     * the first setData.
     */
    public Vector<Abkuerzung> getAllAbkuerzung() {
        return allAbkuerzung;
    }
}
