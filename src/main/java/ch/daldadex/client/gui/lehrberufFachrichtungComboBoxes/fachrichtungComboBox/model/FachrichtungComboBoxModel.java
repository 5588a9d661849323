/*
 * Backs the Fachrichtung combo box with two lists: the entries currently shown and selectable, and
 * a record of every Fachrichtung ever added, deduplicated by class and ID. Clearing empties only
 * the shown list, so the record survives and callers can refill the box from it. The selection is
 * a separate field, set only to an object whose class and ID match a shown entry.
 */
package ch.daldadex.client.gui.lehrberufFachrichtungComboBoxes.fachrichtungComboBox.model;

import ch.daldadex.together.xsos.manipulateXSOS.Fachrichtung;
import ch.daldadex.together.xsos.system.AbstractXSOS;

import java.util.ArrayList;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

/**
 * All Fachrichtungen in allFachrichtungen are kept for later readdition to the
 * model. If you want to remove the Fachrichtung for good you will have to also
 * remove it from allFachrichtungen. Dont forget to also remove the Fachrichtung
 * from the view aswell.
 */
public class FachrichtungComboBoxModel extends
        AbstractListModel<Fachrichtung> implements ComboBoxModel<Fachrichtung>
{
    /**
     * Index selected by setDataList and by setSelectedItem(null).
     */
    public static final int DEFAULT_SELECTION = 0;// first in list
    private Fachrichtung selectedFachrichtung;
    /**
     * Entries shown in the dropdown, in insertion order; it may hold duplicates because addElement
     * does not check this list.
     */
    private ArrayList<Fachrichtung> selectableFachrichtungen;
    /**
     * Grows only through addElement and is never cleared here.
     */
    private ArrayList<Fachrichtung> allFachrichtungen = new ArrayList<Fachrichtung>();

    public FachrichtungComboBoxModel() {
        super();
        selectableFachrichtungen = new ArrayList<Fachrichtung>();
    }

    public FachrichtungComboBoxModel(final ArrayList<Fachrichtung> fachrichtungen) {
        this();
        this.setDataList(fachrichtungen);
    }

    public int getSize() {
        return this.selectableFachrichtungen.size();
    }

    public Fachrichtung getElementAt(int index) {
        return this.selectableFachrichtungen.get(index);
    }

    /**
     * Always appends to the shown list. It adds to the full record only if no entry of the same
     * class with that ID is there, and selects the item if nothing is selected yet. The event
     * covers the whole list, for example 0 to 2 after a third item.
     */
    public void addElement(final Fachrichtung fachrichtungen) {
        this.selectableFachrichtungen.add(fachrichtungen);
        if (!this.isInAllList(fachrichtungen)) {
            this.allFachrichtungen.add(fachrichtungen);
        }
        if (this.selectedFachrichtung == null) {
            this.setSelectedItem(fachrichtungen);
        }
        super.fireIntervalAdded(this, 0, this.getSize() - 1);
    }

    /**
     * Removes only from the shown list, matching by the item's equals; the full record and the
     * current selection are kept.
     */
    public boolean removeElement(final Fachrichtung fachrichtungen) {
        if (this.selectableFachrichtungen.remove(fachrichtungen)) {
            this.fireContentsChanged(this, 0, this.getSize() - 1);
            return true;
        }
        return false;
    }

    /**
     * Index 0 is selected explicitly because clear leaves the previous selection in place, so
     * addElement then selects nothing; an empty argument list throws IndexOutOfBoundsException at
     * that step.
     */
    public void setDataList(final ArrayList<Fachrichtung> fachrichtungen) {
        this.clear();
        for (Fachrichtung fachrichtung : fachrichtungen) {
            this.addElement(fachrichtung);
        }
        this.setSelectedItem(this.selectableFachrichtungen
                .get(DEFAULT_SELECTION));
        super.fireContentsChanged(this, 0, this.getSize() - 1);
    }

    /**
     * The selection field is not reset, and the event is fired with range 0 to -1 because the list
     * is already empty.
     */
    public void clear() {
        this.selectableFachrichtungen.clear();
        super.fireContentsChanged(this, 0, this.getSize() - 1);
    }

    /**
     * Searches the full record, not just the shown entries, comparing the decimal string of id;
     * for example 12 matches an ID of "12". Returns null when nothing matches.
     */
    public Fachrichtung getFachrichtungById(final int id) {
        for (Fachrichtung fachrichtungen : this.allFachrichtungen) {
            if (String.valueOf(id).equals(fachrichtungen.getID())) {
                return fachrichtungen;
            }
        }
        return null;
    }

    /**
     * Returns the live list itself, so changes made through it fire no events.
     */
    public ArrayList<Fachrichtung> getSelectableFachrichtungen() {
        return this.selectableFachrichtungen;
    }

    public ArrayList<Fachrichtung> getAllFachrichtungen() {
        return this.allFachrichtungen;
    }

    public Fachrichtung getSelectedItem() {
        return this.selectedFachrichtung;
    }

    /**
     * A Fachrichtung not among the shown entries is silently ignored, and the passed object is
     * stored rather than the matching list entry. Null selects index 0 and throws when the list is
     * empty; any other type throws IllegalArgumentException. No change event is fired.
     */
    public void setSelectedItem(final Object item)
            throws IllegalArgumentException
    {
        if (item instanceof Fachrichtung) {
            Fachrichtung fachrichtungen = (Fachrichtung) item;
            if (this.isInSelectableList(fachrichtungen)) {
                this.selectedFachrichtung = fachrichtungen;
            }
        } else if (item == null) {
            this.setSelectedIndex(FachrichtungComboBoxModel.DEFAULT_SELECTION);
        } else {
            throw new IllegalArgumentException(
                    "Ungültiges Objekt vom Typ "
                            + item.getClass().getCanonicalName()
                            + " als Parameter übergeben.");
        }
    }

    /**
     * Returns "-1" when nothing is selected.
     */
    public String getSelectedID() {
        Object obj = this.getSelectedItem();
        if (obj instanceof Fachrichtung) {
            return ((Fachrichtung) obj).getID();
        }
        return "-1";
    }

    /**
     * Selects the first shown entry with an equal ID and fires a change event over the whole list;
     * returns false if none matches.
     */
    public boolean setSelectedID(final String id) {
        for (Fachrichtung fachrichtung : selectableFachrichtungen) {
            if (fachrichtung.getID().equals(id)) {
                this.setSelectedItem(fachrichtung);
                super.fireContentsChanged(this, 0, this.getSize() - 1);
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true if an object with the same id as the specified object and of
     * the same Class is found.
     */
    private boolean isInSelectableList(final Object obj) {
        // Compares exact runtime classes, so an instance of a subclass never matches.
        for (@SuppressWarnings("rawtypes") final AbstractXSOS abstractXSOS : this.selectableFachrichtungen) {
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
     * Returns true if an object with the same id as the specified object and of
     * the same Class is found.
     */
    private boolean isInAllList(final Object obj) {
        for (@SuppressWarnings("rawtypes") final AbstractXSOS abstractXSOS : this.allFachrichtungen) {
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
     * Accepts 0 to size-1; anything else, including 0 on an empty list, throws
     * ArrayIndexOutOfBoundsException.
     */
    public void setSelectedIndex(final int index)
            throws IndexOutOfBoundsException
    {
        if (index >= 0 && index < this.selectableFachrichtungen.size()) {
            this.setSelectedItem(this.selectableFachrichtungen.get(index));
        } else {
            throw new ArrayIndexOutOfBoundsException(
                    index);
        }
    }
}
