/*
 * Shows a small modal dialog for editing the Praktikumstart and Praktikumende dates of a
 * Rekrutierung, with delete and save buttons wired to BewerbungenDateMouseAdapter instances. The
 * constructor fills both date fields from the record, registers this object as caret listener and
 * then blocks in setVisible until the dialog is closed. While the user types, caretUpdate keeps
 * the start no later than the end by copying one field's date into the other. Callers read and
 * write the dates through the getters and setters, which convert between field text and the forms
 * produced by Utils.
 */
package ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.dialog;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.event.BewerbungenDateMouseAdapter;
import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.gui.panel.creatorPanel.AdministrationPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.gui.time.DateField;
import ch.daldadex.together.gui.time.DateFieldPanel;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Rekrutierung;

import info.clearthought.layout.TableLayout;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JDialog;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

import org.apache.log4j.Priority;

/**
 * Extends JDialog but is not itself laid out or shown here; it owns the modal JDialog built in the
 * constructor, holds the date fields and is the object handed to the caret and mouse listeners.
 */
public class BewerbungenDateChooser extends JDialog implements TableLayoutBorderSize, CaretListener, DaldaDexColor{

    private MLJLabel labelStartDatum;
    private MLJLabel labelEndDatum;
    private DateFieldPanel dfStartDatum;
    private DateFieldPanel dfEndDatum;
    /**
     * The DateField inside each DateFieldPanel; the panels go into the layout, while these inner
     * fields carry the text, the caret listener and the getters' input.
     */
    private DateField dfEndDateField;
    private DateField dfStartDateField;

    public BewerbungenDateChooser(MainFrame motherFrame, String dialogTitle, Rekrutierung rekrutierung) {
        // Modal child dialog owned by this instance; every component below is added to it, not to
        // this object.
        JDialog jDialog = new JDialog(this, true);
        jDialog.setSize(300, 130);
        jDialog.setIconImage(Toolkit.getDefaultToolkit().createImage(MainFrame.class.getResource("images/ClientLogo.gif")));
        jDialog.setTitle(dialogTitle);
        // Columns 1 and 3 share the width equally between fixed 4 and 6 pixel gaps; rows 1, 3 and
        // 5 are 22 pixels high for labels, date fields and buttons, matching the "column, row"
        // constraints used below.
        double size[][] = {{4, TableLayout.FILL, 6, TableLayout.FILL, 4}, {4, 22, 6, 22, 6, 22, 8}};
        TableLayout tableLayout = new TableLayout(size);
        jDialog.setLayout(tableLayout);
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        jDialog.setLocation((screenSize.width - 90) / 2, (screenSize.height - 90) / 2);

        this.labelStartDatum = new MLJLabel("startdate");
        this.labelEndDatum = new MLJLabel("enddatum");

        this.dfStartDatum = new DateFieldPanel();
        this.dfStartDateField = dfStartDatum.getDateField();
        this.dfEndDatum = new DateFieldPanel();
        this.dfEndDateField = dfEndDatum.getDateField();

        // Each field's text is set before its caret listener is added, so filling the fields does
        // not run the range check. A NullPointerException, such as from a null rekrutierung, is
        // ignored and the dialog opens with whatever was filled; the start listener is added only
        // if nothing threw before it, while the end listener is always added.
        try {
            if (!Utils.isBlank(rekrutierung.getPraktikumstart())) {
                String sStartDatum = rekrutierung.getPraktikumstart();
                dfStartDateField.setText(Utils.formatDateString(sStartDatum));
            }
            dfStartDateField.addCaretListener(this);
            if (!Utils.isBlank(rekrutierung.getPraktikumende())) {
                String sEndDatum = rekrutierung.getPraktikumende();
                dfEndDateField.setText(Utils.formatDateString(sEndDatum));
            }
        } catch (NullPointerException nullPointerException) {
        }
        dfEndDateField.addCaretListener(this);


        MLJButton mljButtonSave = new MLJButton("save");
        MLJButton mljButtonDelete = new MLJButton("delete");

        // Both buttons use the same adapter class, told apart only by the action string; each gets
        // this chooser, the main frame and the record.
        BewerbungenDateMouseAdapter mouseListenerSave = new BewerbungenDateMouseAdapter(this, motherFrame, rekrutierung, "save");
        mljButtonSave.addMouseListener(mouseListenerSave);
        BewerbungenDateMouseAdapter mouseListenerDelete = new BewerbungenDateMouseAdapter(this, motherFrame, rekrutierung, "delete");
        mljButtonDelete.addMouseListener(mouseListenerDelete);

        jDialog.add(this.labelStartDatum, "1,1");
        jDialog.add(this.labelEndDatum, "3,1");
        jDialog.add(this.dfStartDatum, "1, 3");
        jDialog.add(this.dfEndDatum, "3, 3");
        jDialog.add(mljButtonDelete, "1, 5");
        jDialog.add(mljButtonSave, "3, 5");
        dfStartDatum.setBackground(PANEL_BACKGROUND);
        dfEndDatum.setBackground(PANEL_BACKGROUND);
        jDialog.getContentPane().setBackground(PANEL_BACKGROUND);
        // Because the dialog is modal, this call blocks until it is closed, so the constructor
        // returns only afterwards.
        jDialog.setVisible(true);
    }

    /**
     * Converts the start field text with Utils.formatToSQLDate; on a ParseException a warning is
     * logged and null is returned.
     */
    public String getStartDatum() {
        String tempStartDatum = null;
        try {
            tempStartDatum = Utils.formatToSQLDate(dfStartDateField.getText());
        } catch (ParseException exception) {
            DaldaDexLogger.getInstance().log(Priority.WARN, AdministrationPanel.class, "Beim formatieren eines Datums zu einem SQLDate kam es zu einer Exception.", exception);
        }
        return tempStartDatum;
    }

    /**
     * Blank input clears the field, anything else goes through Utils.formatDateString. With the
     * caret listener attached, a start later than the current end also overwrites the end and
     * shows the warning.
     */
    public void setStartDatum(String tempStartDatum) {
        if (!Utils.isBlank(tempStartDatum)) {
            tempStartDatum = Utils.formatDateString(tempStartDatum);
        } else {
            tempStartDatum = "";
        }
        dfStartDateField.setText(tempStartDatum);
    }

    /**
     * Same conversion as getStartDatum, returning null on a ParseException.
     */
    public String getEndDatum() {
        String tempEndDatum = null;
        try {
            tempEndDatum = Utils.formatToSQLDate(dfEndDateField.getText());
        } catch (ParseException exception) {
            DaldaDexLogger.getInstance().log(Priority.WARN, AdministrationPanel.class, "Beim formatieren eines Datums zu einem SQLDate kam es zu einer Exception.", exception);
        }
        return tempEndDatum;
    }

    /**
     * Mirrors setStartDatum; an end before the current start pulls the start back to it through
     * caretUpdate.
     */
    public void setEndDatum(String tempEndDatum) {
        if (!Utils.isBlank(tempEndDatum)) {
            tempEndDatum = Utils.formatDateString(tempEndDatum);
        } else {
            tempEndDatum = "";
        }
        dfEndDateField.setText(tempEndDatum);
    }

    @Override
    public void caretUpdate(CaretEvent caretEvent) {

        try {
            // Runs on every caret move in either field, including each keystroke, and expects the
            // text as dd.MM.yyyy.
            SimpleDateFormat parser = new SimpleDateFormat("dd.MM.yyyy");
            Object src = caretEvent.getSource();
            if (src.equals(dfStartDateField)) {

                //Extract date from the date fields and parse it to Date-Object
                String sStartDatum = dfStartDateField.getText();
                String sEndDatum = dfEndDateField.getText();

                // Nothing is checked until both fields are non-blank.
                if (!Utils.isBlank(sStartDatum) && !Utils.isBlank(sEndDatum)) {
                    Date startDate = parser.parse(sStartDatum);
                    Date endDate = parser.parse(sEndDatum);

                    // Example: start on day 10 and end on day 5 of the same month means start is
                    // after end, so the end field gets the start text. That setText fires
                    // caretUpdate for the end field, whose check then finds equal dates and stops,
                    // so the fields do not bounce back and forth.
                    if (startDate.after(endDate)) {
                        endDate = startDate;
                        dfEndDateField.setText(parser.format(endDate));
                        MLJOptionPane.showMessageDialog(null, "invalidDateRange", "invalidDateRangeTitle", MLJOptionPane.WARNING_MESSAGE);
                    }
                }

            } else if (src.equals(dfEndDateField)) {
                //Extract date from the date fields and parse it to Date-Object
                String sStartDatum = dfStartDateField.getText();
                String sEndDatum = dfEndDateField.getText();

                if (!Utils.isBlank(sStartDatum) && !Utils.isBlank(sEndDatum)) {
                    Date startDate = parser.parse(sStartDatum);
                    Date endDate = parser.parse(sEndDatum);

                    // Mirror of the start branch: an end earlier than the start overwrites the
                    // start, and the resulting equal dates end the chain of caret events.
                    if (endDate.before(startDate)) {
                        startDate = endDate;
                        dfStartDateField.setText(parser.format(startDate));
                        MLJOptionPane.showMessageDialog(null, "invalidDateRange", "invalidDateRangeTitle", MLJOptionPane.WARNING_MESSAGE);
                    }
                }
            }
        } catch (Exception exc) {
            // Partly typed text fails to parse and lands here; the trace is printed and both
            // fields are made editable, with their text left as it is.
            exc.printStackTrace();
            dfStartDateField.setEditable(true);
            dfEndDateField.setEditable(true);
        }
    }

}
