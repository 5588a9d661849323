/*
 * Edits the job and specialisation columns of the applications table with a linked pair of combo
 * boxes. Each time editing starts, the editor records the column and builds a fresh pair from
 * LehrberufFachrichtungComboBoxes. It preselects the entries whose IDs match the Rekrutierung
 * being edited and returns the box for column 7 or 8. While editing, actionPerformed and
 * getCellEditorValue read the box that matches the stored column and parse its string ID into the
 * int handed to the table. The column field and both box fields are shared state that each new
 * edit overwrites.
 */
package ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.celleditor;

import ch.daldadex.client.gui.lehrberufFachrichtungComboBoxes.LehrberufFachrichtungComboBoxes;
import ch.daldadex.client.gui.lehrberufFachrichtungComboBoxes.fachrichtungComboBox.view.FachrichtungComboBox;
import ch.daldadex.client.gui.lehrberufFachrichtungComboBoxes.lehrberufComboBox.view.LehrberufComboBox;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.panel.BewerbungenUebersichtPanel;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Fachrichtung;
import ch.daldadex.together.xsos.manipulateXSOS.Lehrberuf;
import ch.daldadex.together.xsos.manipulateXSOS.Rekrutierung;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public class BewerbungenTableCellEditorForBeruf extends AbstractCellEditor implements TableCellEditor,
        ActionListener {

    /**
     * Column of the table cell being edited.
     */
    private int column;

    /**
     * ID of the selected job or specialisation.
     */
    private int ctValue;

    /**
     * Combo box for job selection.
     */
    private LehrberufComboBox lehrberufComboBox;

    /**
     * Supplies the main frame passed to every new LehrberufFachrichtungComboBoxes pair.
     */
    private BewerbungenUebersichtPanel uebersichtPanel;

    /**
     * Combo box for specialisation selection.
     */
    private FachrichtungComboBox fachrichtungComboBox;

    public BewerbungenTableCellEditorForBeruf(BewerbungenUebersichtPanel bewerbungenUebersichtPanel) {
        uebersichtPanel = bewerbungenUebersichtPanel;
    }

    /**
     * Sets the selected job.
     *
     * @param profession
     */
    protected void setSelectedBeruf(Lehrberuf profession) {
        lehrberufComboBox.setSelectedItem(profession);
    }

    /**
     * Gets the selected job.
     *
     * @return selected job
     */
    protected Lehrberuf getSelectedLehrberuf() {
        return (Lehrberuf) lehrberufComboBox.getSelectedItem();
    }

    /**
     * Sets the specialisation.
     *
     * @param fachrichtung
     */
    protected void setFachrichtung(Fachrichtung fachrichtung) {
        fachrichtungComboBox.setSelectedItem(fachrichtung);
    }

    /**
     * Returns the selected specialisation.
     *
     * @return selected specialisation
     */
    protected Fachrichtung getFachrichtung() {
        return (Fachrichtung) fachrichtungComboBox.getSelectedItem();
    }

    @Override
    public Object getCellEditorValue() {

        // Column 7 yields the job ID and any other column the specialisation ID; for example, a
        // selected job whose getID returns "12" gives 12.
        if (column == 7) {
            ctValue = Integer.parseInt(((Lehrberuf) lehrberufComboBox.getSelectedItem()).getID());
        } else {
            ctValue = Integer.parseInt(((Fachrichtung) fachrichtungComboBox.getSelectedItem()).getID());
        }

        return ctValue;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Whichever box fired the event, the value is read from the box matching the stored
        // column; other columns leave ctValue unchanged.
        if (column == 7) {
            ctValue = Integer.parseInt(((Lehrberuf) lehrberufComboBox.getSelectedItem()).getID());
        }
        if (column == 8) {
            ctValue = Integer.parseInt(((Fachrichtung) fachrichtungComboBox.getSelectedItem()).getID());
        }
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {

        // The column is stored before the boxes are built, so the later reads use the box shown
        // for this cell.
        this.column = column;

        // The value is cast without a check, so every cell value in these columns must be a
        // Rekrutierung.
        return createLehrberufFachrichtungComboboxes(column, (Rekrutierung) value);
    }

    /**
     * Creates the comboboxes and returns the one for the given column.
     *
     * @param column
     * @param rekrutierung
     * @return the job combobox for column 7, the specialisation combobox for column 8, otherwise null
     */
    private Component createLehrberufFachrichtungComboboxes(int column, Rekrutierung rekrutierung) {

        // A new pair is built for every edit and replaces the previous boxes in the fields.
        LehrberufFachrichtungComboBoxes comboBoxes = new LehrberufFachrichtungComboBoxes(
                uebersichtPanel.getMainFrame());

        comboBoxes.setAllowEmptyFachrichtung(true);

        lehrberufComboBox = comboBoxes.getLehrberufComboBox();
        fachrichtungComboBox = comboBoxes.getFachrichtungComboBox();

        // Zero marks a missing ID; a blank stored ID leaves its value at 0.
        int idLehrberuf = 0;
        int idFachrichtung = 0;

        if (!Utils.isBlank(rekrutierung.getLehrberuf().getID())) {
            idLehrberuf = Integer.valueOf(rekrutierung.getLehrberuf().getID());
        }
        if (!Utils.isBlank(rekrutierung.getFachrichtung().getID())) {
            idFachrichtung = Integer.valueOf(rekrutierung.getFachrichtung().getID());
        }

        // Select the stored job, or offer an empty entry if none is stored
        if (idLehrberuf != 0) {
            // Selects the first job whose parsed ID equals the stored one; if none matches, the
            // box keeps its default selection.
            List<Lehrberuf> lehrberufe = lehrberufComboBox.getAllLehrberufe();
            for (Lehrberuf lehrberuf : lehrberufe) {

                if (Integer.parseInt(lehrberuf.getID()) == idLehrberuf) {

                    lehrberufComboBox.setSelectedItem(lehrberuf);
                    break;
                }
            }
        } else {

            // With no stored job, an empty job entry is added, and the specialisation box is
            // reduced to a single empty entry.
            lehrberufComboBox.addLehrberuf(new Lehrberuf());
            lehrberufComboBox.setSelectedItem(new Lehrberuf());

            fachrichtungComboBox.removeAllFachrichtungen();
            fachrichtungComboBox.addFachrichtung(new Fachrichtung());
        }

        // Select the stored specialisation
        if (idFachrichtung != 0) {
            // This searches whatever specialisations remain in the box after the job branch above.
            List<Fachrichtung> fachrichtungen = fachrichtungComboBox.getAllFachrichtungen();
            for (Fachrichtung fachrichtung : fachrichtungen) {

                if (Integer.parseInt(fachrichtung.getID()) == idFachrichtung) {

                    fachrichtungComboBox.setSelectedItem(fachrichtung);
                    break;
                }
            }
        }

        // The listeners are attached only after the initial selections, so preselecting the stored
        // values does not run actionPerformed.
        lehrberufComboBox.addActionListener(this);
        fachrichtungComboBox.addActionListener(this);

        // Columns other than 7 and 8 get null as their editor component.
        if (column == 7) {
            return lehrberufComboBox;
        } else if (column == 8) {
            return fachrichtungComboBox;
        }
        return null;
    }

    /**
     * Exposes the job box from the most recent edit; it is null before the first edit starts.
     */
    public LehrberufComboBox getBoxProfession() {
        return lehrberufComboBox;
    }

    public FachrichtungComboBox getBoxSpecialization() {
        return fachrichtungComboBox;
    }

}
