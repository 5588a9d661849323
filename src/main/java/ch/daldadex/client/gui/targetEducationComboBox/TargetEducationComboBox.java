/*
 * Builds a combo box of target educations filled once while it is constructed. The entries come
 * from the BasisData entry TARGETEDUCATION; TargetEducationListModel holds them and
 * TargetEducationRenderer draws them.
 */
package ch.daldadex.client.gui.targetEducationComboBox;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.xsos.manipulateXSOS.BasisData;
import ch.daldadex.together.xsos.manipulateXSOS.Targeteducation;

import javax.swing.JComboBox;

import org.apache.log4j.Priority;

public class TargetEducationComboBox extends JComboBox<Targeteducation> {
    public TargetEducationComboBox(MainFrame mainFrame) {
        TargetEducationListModel targetEducationListModel = new TargetEducationListModel();

        setModel(targetEducationListModel);
        setRenderer(new TargetEducationRenderer());

        try {
            // Any exception here, such as a failing cast or lookup, is only logged, and the box
            // remains usable but may stay empty or unselected.
            Targeteducation alleTargeteducation = (Targeteducation) BasisData.getInstance().getBasisData("TARGETEDUCATION");
            targetEducationListModel.setDataList(alleTargeteducation.getObjects());
        } catch (Exception exc) {
            DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Fehler beim abfragen der Lehrberufe von den BasisData", exc);
        }
    }
}
