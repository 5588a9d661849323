package ch.daldadex.client.gui.modulartComboBox.model;

import ch.daldadex.together.xsos.classes.XSOSComboModel;
import ch.daldadex.together.xsos.generatedXSOS.Modulart;

import java.util.ArrayList;
import java.util.Vector;

/**
 * Das Model fuer die "ModulartComboBox" mit den entsprechenden Funktionen zum
 * Abspeichern und auslesen der einzelnen Modularten
 * 
 * 
 * 
 */
public class ModulartComboBoxModel extends XSOSComboModel {
	
	/**
	 * Enthaelt alle in der ComboBox verfuegbaren Modularten.
	 */
	protected Vector<Modulart> allModularten;
	
	/**
	 * Die gerade ausgewaehlte Modulart.
	 */
	protected Modulart selectedModulart;
	
	/**
	 * Standard-Konstruktor, welcher dafuer sorgt, dass das Model immer eine Liste hat, die mindestens leer ist.
	 */
	public ModulartComboBoxModel() {
		// Delegates so that allModularten is never null, even before any data arrives.
		this(new ArrayList<Modulart>());
	}
	
	/**
	 * The list must not be null. Its entries are copied, not kept.
	 */
	public ModulartComboBoxModel(ArrayList<Modulart> modulart) {
		setDataList(modulart);
	}
	
	/**
	 * Fuegt eine einzelne Modulart hinzu und aktualisiert die Anzeige.
	 * 
	 * @param modulart
	 *            Die Modulart, die hinzugefuegt werden soll.
	 */
	public void addElement(Modulart modulart) {
		this.allModularten.add(modulart);
		// Reports the whole range 0..size-1 as added, not only the new last index.
		this.fireIntervalAdded(this, 0, this.getSize() - 1);
	}
	
	/*
	 * (non-Javadoc)
	 * @see javax.swing.ListModel#getElementAt(int)
	 */
	@Override
	public Modulart getElementAt(int index) {
		return this.allModularten.get(index);
	}
	
	/*
	 * (non-Javadoc)
	 * @see javax.swing.ListModel#getSize()
	 */
	@Override
	public int getSize() {
		return this.allModularten.size();
	}
	
	/**
	 * Setzt alle Daten, die angezeigt werden sollen. Damit wird dann jedes
	 * bisherige Element ueberschrieben und mit den neuen Objekten ersetzt.
	 * 
	 * @param allModulartenParam
	 *            Liste mit allen Modularten, die in der BasisObjektliste vorhanden sind.
	 */
	public void setDataList(ArrayList<Modulart> allModulartenParam) {
		// A fresh Vector, so later changes to the caller's list do not reach the model.
		this.allModularten = new Vector<Modulart>();
		
		// Fuege jedes Element in der ArrayList ein
		for (Modulart modulart : allModulartenParam) {
			this.allModularten.add(modulart);
		}
		// Setze die Selektion auf das erste Element. Eigenschaft des Models.
		this.setSelectedIndex(0);
		
		// Teile Aenderungen mit.
		this.fireContentsChanged(this, 0, this.getSize() - 1);
	}
	
	/**
	 * Loescht alle aktuell vorhandenen Daten und benachrichtigt die Anzeige.
	 */
	public void clear() {
		// Setze die Liste zurueck
		this.setDataList(new ArrayList<Modulart>());
	}
	
	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#javax.swing.ComboBoxModel#getSelectedItem()
	 */
	@Override
	public Modulart getSelectedItem() {
		return this.selectedModulart;
	}
	
	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#javax.swing.ComboBoxModel#setSelectedItem(java.lang.Object)
	 */
	@Override
	public void setSelectedItem(Object anItem) {
		if (anItem instanceof Modulart) {
			Modulart modulart = (Modulart) anItem;
			// Matching is by ID, so the selection becomes the list entry with the same ID, not
			// anItem itself. Non-Modulart arguments and null are ignored.
			this.setSelectedIndex(this.getIndexOf(modulart));
		}
	}
	
	/**
	 * @return Den Index des gesuchten Elements oder -1 wenn es nicht enthalten
	 *         war.
	 * @param modulart
	 *            Das Element, das gesucht wird.
	 */
	protected int getIndexOf(Modulart modulart) {
		// Suche das Element in der Liste
		for (int index = 0; index < this.getSize(); index++) {
			Modulart modulartAtIndex = this.allModularten.get(index);
			
			// modulart and its ID must not be null. The first entry with an equal ID wins.
			if (modulart.getID().equals(modulartAtIndex.getID())) {
				return index;
			}
		}
		return -1;
	}
	
	/**
	 * Setzt die Selektion auf einen bestimmenten Index. Er wird hierzu aus der
	 * Liste gesucht.
	 * 
	 * @param index
	 *            Der Index, der selektiert werden soll.
	 * 
	 */
	public void setSelectedIndex(int index) {
		// Out-of-range indices are ignored and leave the selection unchanged. This covers -1 from
		// getIndexOf and 0 on an empty list.
		if (0 <= index && index < this.allModularten.size()) {
			this.selectedModulart = this.allModularten.get(index);
			this.fireContentsChanged(this, 0, this.getSize() - 1);
		}
	}
	
	/**
	 * @return Liste mit allen moeglichen Modularten
	 */
	public Vector<Modulart> getAllModularten() {
		// The live Vector is returned, and changes made through it send no events to the
		// listeners.
		return this.allModularten;
	}
	
	
	
	@Override
	public void insertElementAt(Object anObject, int index) {
		if (anObject instanceof Modulart) {
			// Vector.insertElementAt throws for an index above the current size. Non-Modulart
			// objects are ignored.
			this.allModularten.insertElementAt((Modulart) anObject, index);
			this.fireIntervalAdded(this, index, index);
		}
	}
	
	
	
	@Override
	public void setSelectedID(String id) {
		for (Modulart mulart : allModularten) {
			// Entry IDs must not be null here. If no entry matches, the selection stays unchanged.
			if (mulart.getID().equals(id)) {
				setSelectedItem(mulart);
				break;
			}
		}
	}
	
	
	
	@Override
	public String getSelectedID() {
		// Requires a selection, since getSelectedItem() is null until a non-empty list has been
		// set.
		return getSelectedItem().getID();
	}
}
