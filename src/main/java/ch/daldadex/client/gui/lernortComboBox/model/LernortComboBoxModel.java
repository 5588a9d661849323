/*
 * Stores Lernort entries in a Vector and the current selection in a field, as an XSOSComboModel.
 * Selecting an object or an ID resolves to an index by comparing IDs, and setSelectedIndex ignores
 * any index outside the list. An unknown item therefore leaves the selection unchanged.
 * setDataList replaces the whole Vector and tries to select the first entry.
 */
package ch.daldadex.client.gui.lernortComboBox.model;

import ch.daldadex.together.xsos.classes.XSOSComboModel;
import ch.daldadex.together.xsos.generatedXSOS.Lernort;

import java.util.ArrayList;
import java.util.Vector;

public class LernortComboBoxModel extends XSOSComboModel {
    protected Vector<Lernort> allLernorte;
    protected Lernort selectedLernort;

    public LernortComboBoxModel() {
        this(new ArrayList<Lernort>());
    }

    public LernortComboBoxModel(ArrayList<Lernort> lernorte) {
        super();
        this.setDataList(lernorte);
    }

    public void addElement(Lernort lernort) {
        allLernorte.add(lernort);
        fireIntervalAdded(this, 0, getSize() - 1);
    }

    @Override
    public Lernort getElementAt(int index) {
        return allLernorte.get(index);
    }

    @Override
    public int getSize() {
        return allLernorte.size();
    }

    public void setDataList(ArrayList<Lernort> lernorte) {
        // A new Vector is created on every call, so a Vector obtained earlier from getAllLernorte
        // no longer reflects the model.
        allLernorte = new Vector<>();

        for (Lernort lernort : lernorte) {
            allLernorte.add(lernort);
        }
        // On an empty list this does nothing, so the previous selectedLernort survives. This
        // applies after clear as well.
        this.setSelectedIndex(0);
        fireContentsChanged(this, 0, getSize() - 1);
    }

    public void clear() {
        setDataList(new ArrayList<Lernort>());
    }

    @Override
    public Lernort getSelectedItem() {
        return this.selectedLernort;
    }

    @Override
    public void setSelectedItem(Object anItem) {
        if (anItem instanceof Lernort) {
            Lernort lernort = (Lernort) anItem;
            // An ID not found in the list gives -1, which setSelectedIndex ignores.
            setSelectedIndex(getIndexOf(lernort));
        }
    }

    protected int getIndexOf(Lernort lernort) {
        for (int index = 0; index < getSize(); index++) {
            Lernort lernortAtIndet = allLernorte.get(index);

            if (lernort.getID().equals(lernortAtIndet.getID()))
                return index;
        }

        return -1;
    }

    public void setSelectedIndex(int index) {
        if (0 <= index && index < allLernorte.size()) {
            selectedLernort = allLernorte.get(index);
            fireContentsChanged(this, 0, getSize() - 1);
        }
    }

    public Vector<Lernort> getAllLernorte() {
        return allLernorte;
    }

    @Override
    public void insertElementAt(Object anObject, int index) {
        if (anObject instanceof Lernort) {
            allLernorte.insertElementAt((Lernort) anObject, index);
            fireIntervalAdded(this, index, index);
        }

    }

    @Override
    public void setSelectedID(String id) {
        // Selects the first entry with a matching ID. If none matches, the selection is left as it
        // is.
        for (Lernort lernort : allLernorte) {
            if (lernort.getID().equals(id)) {
                setSelectedItem(lernort);
                break;
            }
        }
    }

    @Override
    public String getSelectedID() {
        // When no Lernort has ever been selected, for example in a model created empty,
        // getSelectedItem is null and this throws NullPointerException.
        return this.getSelectedItem().getID();
    }
}
