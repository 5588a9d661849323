/*
 * Combo box model that keeps the target educations in a list and tracks one selected entry.
 * Entries arrive through setDataList or addElement, and list listeners are notified after each
 * change. Selection only accepts objects already in the list.
 */
package ch.daldadex.client.gui.targetEducationComboBox;

import ch.daldadex.together.xsos.manipulateXSOS.Targeteducation;

import java.util.ArrayList;
import java.util.Vector;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

/**
 * Das ListModel für die Zielbildungen. Diese Klasse wird an die ComboBox gehängt wo sie angezeigt werden.
 */
public class TargetEducationListModel extends AbstractListModel<Targeteducation> implements ComboBoxModel<Targeteducation> {

    private final static int DEFAULT_SELECTION = 0;
    protected ArrayList<Targeteducation> allTargetEducations = new ArrayList<>();
    private Targeteducation selected;

    public void addElement(Targeteducation targeteducation) {
        allTargetEducations.add(targeteducation);
        // The event covers the whole range 0 to size-1, not just the new index; after adding a
        // third element it reports 0 to 2.
        this.fireIntervalAdded(this, 0, this.getSize()-1);
    }

    @Override
    public Targeteducation getElementAt(int index) {
        return allTargetEducations.get(index);
    }

    @Override
    public int getSize() {
        return allTargetEducations.size();
    }

    @Override
    public Object getSelectedItem() {
        return selected;
    }

    /**
     * Die ID der ausgewählten Zielbildung.
     */
    public int getSelectedTypeID(){
        // Throws NullPointerException if nothing is selected yet, and NumberFormatException if the
        // ID is not numeric.
        return Integer.parseInt(selected.getID());
    }

    @Override
    public void setSelectedItem(Object obj) {
        if(obj instanceof Targeteducation){

            Targeteducation education = (Targeteducation)obj;

            // An object not found by equals in the list is ignored and the previous selection
            // stays.
            if(allTargetEducations.contains(education)){
                this.selected = education;
            }
        }
    }

    /**
     * Appends rather than replaces, then selects the first entry of the passed Vector; an empty
     * Vector makes get(0) throw after nothing was added.
     */
    public void setDataList(Vector<Targeteducation> allTargetEducations){
        this.allTargetEducations.addAll(allTargetEducations);
        this.setSelectedItem(allTargetEducations.get(DEFAULT_SELECTION));
        this.fireContentsChanged(this, 0, this.getSize()-1);
    }
}
