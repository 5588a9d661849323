/*
 * A Swing combo box of Lehrberuf entries that installs its own model and renderer and loads the
 * "LEHRBERUF" basis data when it is constructed. The list, the selection and all change events
 * live in LehrberufComboBoxModel. The methods here only forward to it.
 */
package ch.daldadex.client.gui.lehrberufFachrichtungComboBoxes.lehrberufComboBox.view;

import ch.daldadex.client.gui.lehrberufFachrichtungComboBoxes.lehrberufComboBox.model.LehrberufComboBoxModel;
import ch.daldadex.client.gui.lehrberufFachrichtungComboBoxes.lehrberufComboBox.renderer.LehrberufComboBoxRenderer;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.xsos.manipulateXSOS.BasisData;
import ch.daldadex.together.xsos.manipulateXSOS.Lehrberuf;

import java.util.ArrayList;

import javax.swing.JComboBox;

import org.apache.log4j.Priority;

public class LehrberufComboBox extends JComboBox<Lehrberuf> {

    private LehrberufComboBoxModel lehrberufComboBoxModel;

    public LehrberufComboBox() {
        lehrberufComboBoxModel = new LehrberufComboBoxModel();

        setModel(lehrberufComboBoxModel);
        setRenderer(new LehrberufComboBoxRenderer());

        try {
            // Any exception from the lookup, the cast or the loop is logged, and the box keeps the
            // entries added up to that point.
            Lehrberuf alleLehrberufe = (Lehrberuf) BasisData.getInstance().getBasisData("LEHRBERUF");
            for (Lehrberuf lehrberuf : alleLehrberufe.getObjects()) {
                addLehrberuf(lehrberuf);
            }
        } catch (Exception exc) {
            DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Fehler beim abfragen der Lehrberufe von den BasisData", exc);
        }
    }

    public void setLehrberufe(ArrayList<Lehrberuf> lehrberufe) {
        lehrberufComboBoxModel.setDataList(lehrberufe);
    }

    public void addLehrberuf(Lehrberuf lehrberuf) {
        // The entry goes to the model without a null check. The model selects it if nothing is
        // selected yet.
        lehrberufComboBoxModel.addElement(lehrberuf);
    }

    public void removeLehrberuf(Lehrberuf lehrberuf) {
        lehrberufComboBoxModel.removeElement(lehrberuf);
    }

    public void removeAllLehrberufe() {
        lehrberufComboBoxModel.clear();
    }

    /**
     * Returns the model's internal list, not a copy.
     */
    public ArrayList<Lehrberuf> getAllLehrberufe() {
        return lehrberufComboBoxModel.getAllLehrberufe();
    }
}
