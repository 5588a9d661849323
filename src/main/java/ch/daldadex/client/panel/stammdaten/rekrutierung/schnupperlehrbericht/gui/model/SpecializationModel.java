/*
 * Combo box model over the parallel SPECIALIZATIONS labels and SPECIALIZATIONS_CT codes. It keeps
 * its own selectedKey and maps codes to labels and back by array index. It starts on the
 * application developer code.
 */
package ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.gui.model;

import ch.daldadex.together.interfaces.CodeTable;

import javax.swing.DefaultComboBoxModel;

public class SpecializationModel extends DefaultComboBoxModel implements CodeTable {

	private Object selectedKey;

	public SpecializationModel() {
		super(SPECIALIZATIONS);
		setSelectedCT(CodeTable.SPECIALIZATION_APPLICATION_DEVELOPER);
	}

	public Object getSelectedItem() {
		return selectedKey;
	}

	public void setSelectedItem(Object anItem) {
		selectedKey = anItem;
		super.setSelectedItem(anItem);
	}

	public Object getElementAt(int index) {
		return SPECIALIZATIONS[index];
	}

	public int getSize() {
		return SPECIALIZATIONS.length;
	}

	/**
	 * A code with no match leaves the selection unchanged.
	 */
	public void setSelectedCT(int ct) {
		for (int i = 0; i < SPECIALIZATIONS_CT.length; i++) {
			if (ct == SPECIALIZATIONS_CT[i]) {
				setSelectedItem(SPECIALIZATIONS[i]);
			}
		}
	}

	public int getSelectedCT() {
		// The selected item must be one of SPECIALIZATIONS, or getIndexOf gives -1 and the array
		// access throws.
		return SPECIALIZATIONS_CT[super.getIndexOf(selectedKey)];
	}
}
