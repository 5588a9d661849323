/*
 * Holds Lehrberuf entries in an ArrayList and the current selection in a separate field for a
 * JComboBox. Adding entries, removing them, clearing the list and selecting by ID fire list events
 * so a bound combo box redraws. A selection is accepted only if an entry has the same runtime
 * class and ID. A null selection falls back to the first entry, and the first entry added while
 * nothing is selected becomes the selection.
 */
package ch.daldadex.client.gui.lehrberufFachrichtungComboBoxes.lehrberufComboBox.model;

import ch.daldadex.together.xsos.manipulateXSOS.Lehrberuf;
import ch.daldadex.together.xsos.system.AbstractXSOS;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

public class LehrberufComboBoxModel extends AbstractListModel<Lehrberuf> implements ComboBoxModel<Lehrberuf> {

    /**
     * The value serves both as the index selected after setDataList and as the start index of
     * every full-range change event.
     */
    public final static int DEFAULT_SELECTION = 0;    //defines the Index which is selected in the List by default

    private Lehrberuf selectedLehrberuf;
    private ArrayList<Lehrberuf> allLehrberufe;

    public LehrberufComboBoxModel() {
        allLehrberufe = new ArrayList<>();
    }

    public LehrberufComboBoxModel(ArrayList<Lehrberuf> allLehrberuf) {
        this();
        setDataList(allLehrberuf);
    }

    @Override
    public int getSize() {
        return allLehrberufe.size();
    }

    public void addElement(Lehrberuf lehrberuf) {
        allLehrberufe.add(lehrberuf);
        if (selectedLehrberuf == null) {
            setSelectedItem(lehrberuf);
        }
        // The event always spans the whole list from index 0, not only the new last index.
        super.fireIntervalAdded(this, DEFAULT_SELECTION, getSize() - 1);
    }

    public boolean removeElement(Lehrberuf lehrberuf) {
        // The index has to be read before removal, because the entry can no longer be found
        // afterwards. If the entry is absent, remove returns false and no event fires. Removing
        // the selected entry does not change selectedLehrberuf.
        int index = allLehrberufe.indexOf(lehrberuf);
        if (allLehrberufe.remove(lehrberuf)) {
            super.fireIntervalRemoved(this, index, index);
            return true;
        }
        return false;
    }

    /**
     * For example, [A, B] clears the list and adds A, which is selected only if nothing was
     * selected. It then adds B and explicitly selects A at index 0. The explicit step is needed
     * because clear does not reset selectedLehrberuf.
     */
    public void setDataList(ArrayList<Lehrberuf> AllLehrberufe) {
        clear();
        for (Lehrberuf lehrberuf : AllLehrberufe) {
            addElement(lehrberuf);
        }

        //select the right Element
        if (!allLehrberufe.isEmpty()) {
            setSelectedItem(allLehrberufe.get(DEFAULT_SELECTION));
        }

        super.fireContentsChanged(this, DEFAULT_SELECTION, this.getSize() - 1);
    }

    public void clear() {
        allLehrberufe.clear();
        // After clearing, the size is 0, so the event range is 0 to -1. The selected entry is
        // kept.
        super.fireContentsChanged(this, DEFAULT_SELECTION, this.getSize() - 1);
    }

    @Override
    public Lehrberuf getElementAt(int index) {
        return allLehrberufe.get(index);
    }

    @Override
    public Lehrberuf getSelectedItem() {
        return selectedLehrberuf;
    }

    @Override
    public void setSelectedItem(Object item) throws IllegalArgumentException {
        if (item instanceof Lehrberuf) {
            Lehrberuf lehrberuf = (Lehrberuf) item;
            if (isInList(lehrberuf)) {
                selectedLehrberuf = lehrberuf;
            }
        } else if (item != null) {
            throw new IllegalArgumentException("Ung\u00fcltiges Objekt vom Typ " +
                    item.getClass().getCanonicalName() +
                    " als Parameter \u00fcbergeben.");
        } else {
            this.setSelectedIndex(0);  //selects the first element
        }
    }

    /**
     * @return the ID of the selected Lehrberuf, if there is no selected Lehrberuf ID "-1" will be returned
     */
    public String getSelectedID() {
        Object obj = this.getSelectedItem();
        if (obj instanceof Lehrberuf) {
            return ((Lehrberuf) obj).getID();
        }
        return "-1";
    }

    /**
     * Set the Selection to the given Lehrberuf ID
     *
     * @param id the id
     * @return if a Element is selected true else false
     */
    public boolean setSelectedID(String id) {
        // The first entry whose ID equals id wins. If none matches, the selection stays as it is
        // and no event fires.
        for (Lehrberuf lehrberuf : allLehrberufe) {
            if (lehrberuf.getID().equals(id)) {
                setSelectedItem(lehrberuf);
                super.fireContentsChanged(this, DEFAULT_SELECTION, this.getSize() - 1);
                return true;
            }
        }
        return false;
    }

    /**
     * Entries are matched by exact runtime class and by ID, not by reference. A different object
     * with the same ID therefore counts as present and is stored as the selection.
     */
    private boolean isInList(Object obj) {
        Iterator<Lehrberuf> iter = allLehrberufe.iterator();
        while (iter.hasNext()) {
            AbstractXSOS<?> abstractXSOS = iter.next();
            if (abstractXSOS.getClass().equals(obj.getClass())) {
                AbstractXSOS<?> object = (AbstractXSOS<?>) obj;
                if (abstractXSOS.getID().equals(object.getID())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * For example, index 0 on an empty list throws ArrayIndexOutOfBoundsException, which is a
     * subclass of the declared IndexOutOfBoundsException.
     */
    public void setSelectedIndex(int index) throws IndexOutOfBoundsException {
        if (index >= 0 && index < allLehrberufe.size()) {
            setSelectedItem(allLehrberufe.get(index));
        } else {
            throw new ArrayIndexOutOfBoundsException(index);
        }
    }

    /**
     * Returns the internal list itself, so changes made through it fire no list events.
     */
    public ArrayList<Lehrberuf> getAllLehrberufe() {
        return allLehrberufe;
    }

}
