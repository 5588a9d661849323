/*
 * Fills a person search combo box with apprentices for the work-journal admin view. It picks one
 * of three loader calls on the inherited manager, depending on the group id set beforehand with
 * setGruppenId. Each load builds an observer, with or without an apprentice to preselect, and that
 * observer receives the results. Any exception thrown while loading is logged at error level and
 * is not passed on to the caller.
 */
package ch.daldadex.client.panel.verwaltung.arbeitsjournal.admin;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.personComboBox.PersonSearchComboBox;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.personComboBox.model.LernendeSearchComboBoxModel;
import ch.daldadex.together.gui.personComboBox.observer.LernendeSearchComboBoxObserver;
import ch.daldadex.together.gui.personComboBox.renderer.LernendeSearchComboBoxRenderer;
import ch.daldadex.together.gui.personComboBox.view.editorComponents.LernendeSearchComboBoxEditorComponent;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.system.XSOS;

import org.apache.log4j.Priority;

public class AJLernendeSearchComboBox extends PersonSearchComboBox {

    private MainFrame mainFrame;
    
    /**
     * Selects the data source: -2 loads all apprentices, -1 loads the logged-in account's own
     * apprentices, and any other value is a group id. Until setGruppenId is called it stays 0,
     * which takes the group branch.
     */
    private int gruppenId;
    /**
     * init the weeklyGroupComboBox
     * @param mainFrame
     * @param isFirstItemEmpty
     */
    public AJLernendeSearchComboBox(MainFrame mainFrame, boolean isFirstItemEmpty) {

        super(mainFrame, isFirstItemEmpty,
                new LernendeSearchComboBoxModel(),
                new LernendeSearchComboBoxRenderer(),
                new LernendeSearchComboBoxEditorComponent());
        this.mainFrame = mainFrame;
    }

    public void load() {
        // A plain load is a preselecting load with nothing to preselect, so both paths share the
        // same branching.
        loadWithPreselect(null);
    }

    public void loadWithPreselect(XSOS<?> apprenticeToPreselect) {

        LernendeSearchComboBoxObserver observer;
        if(apprenticeToPreselect != null) {
            // The preselecting observer is only used when an apprentice is given, so a null
            // argument never reaches that constructor.
            observer = new LernendeSearchComboBoxObserver(this, apprenticeToPreselect, isFirstItemEmpty);
        } else {
            observer = new LernendeSearchComboBoxObserver(this, isFirstItemEmpty);
        }
        
        try {

            // -2: all apprentices, -1: own apprentices, otherwise the id of a group
            if(gruppenId == Integer.parseInt("-2")) {
                // The argument is cast to Apprentice inside the try block. Passing any other XSOS
                // subtype therefore ends in a logged ClassCastException and nothing is loaded.
                manager.loadAJAlleLernendenComboBox(
                    observer,
                    (Apprentice)apprenticeToPreselect);
            }
            else if(gruppenId == Integer.parseInt("-1")) {                
                manager.loadAJAlleMeineLernendenComboBox(
                    observer,
                    (Apprentice)apprenticeToPreselect,
                    mainFrame.getConnection().getAccount().getIdperson());
            }
            else {
                manager.loadAJAlleLernendenByGroupComboBox(
                    observer, (Apprentice)apprenticeToPreselect, gruppenId);
            }
        } catch (Exception exc) {
            // Load failures are only logged. The combo box is not reset here, so it keeps whatever
            // content it had before.
            DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(),
                    "Fehler beim Laden der Lernenden", exc);
        }
    }

    public void setGruppenId(int gruppenId) {
        this.gruppenId = gruppenId;
    }

}
