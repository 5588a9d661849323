package ch.daldadex.client.gui.spesenkontenartComboBox.model;

import ch.daldadex.together.xsos.manipulateXSOS.Spesenkontenart;

import java.util.List;

/**
 * This model is like a {@link SpesenkontenartComboBoxModel
 * SpesenkontenartComboBoxModel} but with a first empty
 * {@link Spesenkontenart spesenkontenart}.
 * 
 */
public class SpesenkontenartComboBoxModelFirstEmpty extends SpesenkontenartComboBoxModel
{

	/** Index of the first real Spesenkontenart after the empty entry. */
	public static final int FIRST_SPESENKONTENART = 1;

	/**
	 * Inserts an empty Spesenkontenart at the first position before setting the data.
	 * 
	 * @see SpesenkontenartComboBoxModel#setDataList(List, Spesenkontenart)
	 */
	@Override
	public void setDataList(List<Spesenkontenart> spesenkontenartenToDisplay,
			Spesenkontenart spesenkontenartToPreselect)
	{
		// Modifies the caller's list, which must therefore allow adding. Passing the same list
		// twice inserts a second empty entry. With no preselection and no earlier selection, this
		// empty entry at index 0 ends up selected.
		spesenkontenartenToDisplay.add(0, new Spesenkontenart("-1", "", "", "", ""));
		super.setDataList(spesenkontenartenToDisplay, spesenkontenartToPreselect);
	}
}
