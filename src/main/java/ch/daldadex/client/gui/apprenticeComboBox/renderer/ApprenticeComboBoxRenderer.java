/*
 * Builds the display text for apprentices in a combo box. An entry with apprentice ID "-1" and a
 * real person is labelled with the names plus a translated note on whether an employment contract
 * exists. Other apprentices show only their person's names. Non-apprentices render as a single
 * space. Search uses the single key "name".
 */
package ch.daldadex.client.gui.apprenticeComboBox.renderer;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.searchBox.XSOSComboRenderer;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.system.XSOS;

import java.awt.Color;

import org.apache.log4j.Priority;

/**
 * Renderer for apprentice combo boxes
 *
 */
public class ApprenticeComboBoxRenderer extends XSOSComboRenderer {

	/**
	 * Constructor Sets standard properties for the view of an apprentice combo box
	 */
	public ApprenticeComboBoxRenderer() {
		setOpaque(true);
		setForeground(Color.BLACK);
	}

	@Override
	public String getString(XSOS<?> xsos) {
		if (xsos instanceof Apprentice) {
			final Apprentice apprentice = (Apprentice) xsos;
			// Example: apprentice ID "-1" with person ID "7" and hatarbeitsvertrag 1 gets the
			// with-contract suffix.
			if (apprentice.getID().equals("-1") && apprentice.getPerson() != null
					&& !apprentice.getPerson().getID().equals("-1")) {
				String labelString = apprentice.getPerson().getNames();
				final int hasPersonArbeitsvertrag = apprentice.getPerson().getHatarbeitsvertrag();
				// Any value other than 1 counts as no contract.
				if (hasPersonArbeitsvertrag == 1) {
					labelString += " (" + LangLoader.getTranslation("personWithContractOfEmployment") + ")";
				} else {
					labelString += " (" + LangLoader.getTranslation("personWithoutContractOfEmployment") + ")";
				}
				return labelString;
			} else {
				try {
					return apprentice.getPerson().getNames();
				} catch (NullPointerException exc) {
					DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(),
							"Objekt war null im Renderer, deshalb wurde ein leerer String eingefügt.", exc);
					return " ";
				}
			}
		}
		return " ";
	}

	@Override
	public String[] getSearchKeys() {
		final String[] sorters = new String[1];
		sorters[0] = "name";
		return sorters;
	}

}
