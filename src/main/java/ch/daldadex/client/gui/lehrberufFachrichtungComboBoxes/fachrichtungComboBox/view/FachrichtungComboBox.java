/*
 * A Swing combo box of Fachrichtung entries that installs its own model and renderer and fills
 * itself from the "FACHRICHTUNG" basis data when it is constructed. Every public method hands off
 * to that model, so the model holds both the entry list and the selection.
 */
package ch.daldadex.client.gui.lehrberufFachrichtungComboBoxes.fachrichtungComboBox.view;

import ch.daldadex.client.gui.lehrberufFachrichtungComboBoxes.fachrichtungComboBox.model.FachrichtungComboBoxModel;
import ch.daldadex.client.gui.lehrberufFachrichtungComboBoxes.fachrichtungComboBox.renderer.FachrichtungComboBoxRenderer;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.xsos.manipulateXSOS.BasisData;
import ch.daldadex.together.xsos.manipulateXSOS.Fachrichtung;

import java.util.ArrayList;

import javax.swing.JComboBox;

import org.apache.log4j.Priority;

public class FachrichtungComboBox extends JComboBox<Fachrichtung> {

    private FachrichtungComboBoxModel fachrichtungComboBoxModel;

    public FachrichtungComboBox() {
        super.setOpaque(true);
        fachrichtungComboBoxModel = new FachrichtungComboBoxModel();

        setModel(fachrichtungComboBoxModel);
        setRenderer(new FachrichtungComboBoxRenderer());

        try {
            // The lookup, the cast and the loop all run inside the try. If any step throws,
            // including a null entry rejected by addFachrichtung, the exception is logged and the
            // box keeps only the entries added before the failure.
            Fachrichtung alleFachrichtungen = (Fachrichtung) BasisData.getInstance().getBasisData("FACHRICHTUNG");
            for (Fachrichtung fachrichtung : alleFachrichtungen.getObjects()) {
                addFachrichtung(fachrichtung);
            }
        } catch (Exception exc) {
            DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Fehler beim abfragen der Lehrberufe von den BasisData", exc);
        }
    }

    public void setFachrichtung(ArrayList<Fachrichtung> fachrichtungen) {
        fachrichtungComboBoxModel.setDataList(fachrichtungen);
    }

    /**
     * Null is refused with a NullPointerException, so the model never receives a null entry
     * through this method.
     */
    public void addFachrichtung(Fachrichtung fachrichtung) {
        if (fachrichtung != null) {
            fachrichtungComboBoxModel.addElement(fachrichtung);
            return;
        }
        throw new NullPointerException("Fachrichtung cannot be Null");
    }

    public void removeFachrichtung(Fachrichtung fachrichtung) {
        fachrichtungComboBoxModel.removeElement(fachrichtung);
    }

    public void removeAllFachrichtungen() {
        fachrichtungComboBoxModel.clear();
    }

    public Fachrichtung getFachrichtungById(int id) {
        return fachrichtungComboBoxModel.getFachrichtungById(id);
    }

    public ArrayList<Fachrichtung> getAllFachrichtungen() {
        return fachrichtungComboBoxModel.getAllFachrichtungen();
    }

    /**
     * The model's size is the number of entries in the list, not the number of selected items.
     */
    public int getSelectionSize() {
        return fachrichtungComboBoxModel.getSize();
    }

    public ArrayList<Fachrichtung> getSelectionFachrichtungen() {
        return fachrichtungComboBoxModel.getSelectableFachrichtungen();
    }
}
