package ch.daldadex.client.gui.gruppeComboBox.model;

import ch.daldadex.together.xsos.manipulateXSOS.Gruppe;

import java.util.List;
import java.util.Vector;

/**
 * ComboBox-Model für Gruppen, dessen Liste zuvorderst einen leeren Eintrag enthält, so dass auch keine Gruppe
 * ausgewählt werden kann.
 */
public class GruppeComboBoxModelFirstEmpty extends GruppeComboBoxModel
{
	public static final int FIRST_GROUP = 1;

	public GruppeComboBoxModelFirstEmpty()
	{
	}

	public GruppeComboBoxModelFirstEmpty(GruppeComboBoxModelFirstEmpty comboBoxModelToCopy)
	{
		// Copies the list so both models can change independently; the groups themselves are
		// shared.
		gruppenToDisplay = new Vector<>(comboBoxModelToCopy.gruppenToDisplay);
		if (!gruppenToDisplay.isEmpty())
			setSelectedItem(comboBoxModelToCopy.getSelectedItem());
	}

	/**
	 * @param gruppeToPreselect
	 *            <li>Wenn {@code gruppeToPreselect == null}, so wird die Gruppe auf keinen Wert gesetzt.<br>
	 *            <li>Wenn {@code gruppeToPreselect != null} so wird die entsprechende Gruppe gesetzt.<br>
	 */
	@Override
	public void setDataList(List<Gruppe> gruppen, Gruppe gruppeToPreselect)
	{
		// leerer Eintrag an erster Stelle
		gruppen.add(0, new Gruppe("-1", " ", ""));
		// The blank entry goes into the caller's list, which must be mutable; passing the same
		// list again adds a second one. A single space sorts before letters and digits, so the
		// blank stays at index 0, and a null preselection falls back to it.
		super.setDataList(gruppen, gruppeToPreselect);
	}
}
