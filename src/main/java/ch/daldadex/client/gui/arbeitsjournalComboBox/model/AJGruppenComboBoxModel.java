/*
 * Builds the list for the group combo box on the admin work-journal panel. setDataList sorts the
 * real groups by name, ignoring case, and then puts two extra entries at the top: one for "all my
 * apprentices" (id -1) and one for "all apprentices" (id -2), with translated labels. It then
 * restores or sets the selection and tells the listeners that the whole range has changed.
 */
package ch.daldadex.client.gui.arbeitsjournalComboBox.model;

import ch.daldadex.client.gui.gruppeComboBox.model.GruppeComboBoxModel;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.xsos.manipulateXSOS.Gruppe;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 *
 * The model for the gruppen combo box in the class {@link ch.daldadex.client.panel.verwaltung.arbeitsjournal.admin.view.AdminArbeitsjournalPanel}<br>
 *
 */
public class AJGruppenComboBoxModel extends GruppeComboBoxModel
{
	/**
	 * id for "all my apprentices"
	 */
	public static final String ALLE_MEINE_LERNENDEN_ID = "-1";
	/**
	 * id for "all apprentices"
	 */
	public static final String ALLE_LERNENDEN_ID = "-2";
	
	@Override
	public void setDataList(List<Gruppe> gruppenToDisplay, Gruppe gruppeToPreselect)
	{
		this.gruppenToDisplay = gruppenToDisplay;
		// The list passed in becomes the model's list and is changed in place, so it must be
		// modifiable. Sorting happens before the extra entries are inserted, so those entries are
		// not sorted.
		Collections.sort(this.gruppenToDisplay, new Comparator<Gruppe>() 
		{
			@Override
			public int compare(Gruppe gruppe1, Gruppe gruppe2) 
			{
				// Compares lowercased names, so "alpha" comes before "Beta" even though 'B' comes
				// before 'a' in plain String order.
				return gruppe1.getGruppenname().toLowerCase().compareTo(gruppe2.getGruppenname().toLowerCase());
			}
		});
		
		final String allMeineLernenden = LangLoader.getTranslation("allMyApprentices");
		final String alleLernenden = LangLoader.getTranslation("allApprentices");
		
		// Inserting at index 0 and then at index 1 keeps the two entries in a fixed order at the
		// top, ahead of every sorted group.
		this.gruppenToDisplay.add(0, new Gruppe(ALLE_MEINE_LERNENDEN_ID, allMeineLernenden, allMeineLernenden));
		this.gruppenToDisplay.add(1, new Gruppe(ALLE_LERNENDEN_ID, alleLernenden, alleLernenden));		
		
		// After the two inserts the size is at least 2, so this branch runs even when the server
		// returned no groups.
		if(gruppenToDisplay.size() > 0)
		{
			// preselect the given group - or keep the current selection
			if(gruppeToPreselect != null)
				setSelectedItem(gruppeToPreselect);
			else
				setSelectedItem(getSelectedItem());
		}

		super.fireContentsChanged(this, 0, getSize() - 1);
	}
}
