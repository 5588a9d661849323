package ch.daldadex.client.gui.apprenticeComboBox.model;

import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Person;

import java.util.ArrayList;

/**
 * Model for apprentice combo boxes, that provides an empty {@link Apprentice}
 * with an empty {@link Person} as first entry.
 *
 */
public class ApprenticeComboBoxModelFirstEmpty extends ApprenticeComboBoxModel {

	@Override
	public void setDataList(ArrayList<Apprentice> appi) {
		super.setDataList(appi);
		final Apprentice emptyApprentice = new Apprentice();
		emptyApprentice.setPerson(new Person());
		// The placeholder is inserted after super.setDataList, so real entries start at
		// FIRST_PERSON. Because the list is shared, the caller's list receives the placeholder
		// too.
		super.getAllApprentices().add(0, emptyApprentice);
		// Selects the placeholder instead of the first real entry that super already selected.
		this.setSelectedItem(super.getAllApprentices().get(0));
		fireContentsChanged(this, 0, getSize() - 1);
	}
}
