/*
 * Fills a group combo box model with two translated extra entries for "all my apprentices" (id -1)
 * and "all apprentices" (id -2) along with the real groups. The list then goes to the parent's
 * setDataList. After that, the selection is set, the list is sorted by name ignoring case, and
 * listeners are told about the whole range.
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
 * The model for the {@link ch.daldadex.client.panel.verwaltung.arbeitsjournal.admin.view.AdminArbeitsjournalPanel}
 * 
 *
 */
public class ArbeitsjournalComboBoxModel extends GruppeComboBoxModel
{
	/**
	 * id for all my apprentices
	 */
	public static final String ALLE_MEINE_LERNENDEN_ID = "-1";
	/**
	 * id for all apprentices
	 */
	public static final String ALLE_LERNENDEN_ID = "-2";
	
	@Override
	public void setDataList(List<Gruppe> gruppenToDisplay, Gruppe gruppeToPreselect)
	{
		this.gruppenToDisplay = gruppenToDisplay;
		// The list passed in is changed in place, so it must be modifiable. Index 0 and index 1
		// hold the extra entries only until the sort below moves them.
		this.gruppenToDisplay.add(0, new Gruppe(ALLE_MEINE_LERNENDEN_ID, "Alle meine Lernenden", LangLoader.getTranslation("allMyApprentices")));
		this.gruppenToDisplay.add(1, new Gruppe(ALLE_LERNENDEN_ID, "Alle Lernenden", LangLoader.getTranslation("allApprentices")));
		
		// The parent's handling runs on the list that already holds the two extra entries.
		super.setDataList(this.gruppenToDisplay, gruppeToPreselect);
		
		// preselect the given group or keep the current selection
		if(gruppenToDisplay.size() > 0)
		{
			if(gruppeToPreselect != null)
				setSelectedItem(gruppeToPreselect);
			else
				setSelectedItem(getSelectedItem());
		}

		// This sort comes after the inserts, so the extra entries are placed by name among the
		// real groups instead of staying at the top.
		Collections.sort(this.gruppenToDisplay, new Comparator<Gruppe>() 
		{
			@Override
			public int compare(Gruppe gruppe1, Gruppe gruppe2) 
			{
				return gruppe1.getGruppenname().toLowerCase().compareTo(gruppe2.getGruppenname().toLowerCase());
			}
		});
		
		super.fireContentsChanged(this, 0, getSize() - 1);
	}
}
