package ch.daldadex.client.panel.diverses.modulverwaltung.moduluebersicht;

import static org.junit.Assert.assertEquals;

import ch.daldadex.client.panel.diverses.modulverwaltung.moduluebersicht.comparator.LehrberufComparator;
import ch.daldadex.client.panel.diverses.modulverwaltung.moduluebersicht.comparator.UntermodulComparator;
import ch.daldadex.client.panel.diverses.modulverwaltung.moduluebersicht.model.LehrberufListModel;
import ch.daldadex.together.gui.dndDoubleJList.model.DnDDoubleJListModel;
import ch.daldadex.together.xsos.manipulateXSOS.Lehrberuf;
import ch.daldadex.together.xsos.manipulateXSOS.Modulelement;

import java.util.Arrays;

import org.junit.Test;

/**
 * CL36: the module dialog's lists (professions, sub-modules) keep their entries in name and number order,
 * whatever the case.
 */
public class LehrberufListModelTest {

	private static Lehrberuf beruf(String name) {
		Lehrberuf lehrberuf = new Lehrberuf();
		lehrberuf.setName(name);
		return lehrberuf;
	}

	private static Modulelement modul(String nummer) {
		Modulelement modulelement = new Modulelement();
		modulelement.setAbkuerzung(nummer);
		return modulelement;
	}

	@Test
	public void listsAreSortedIgnoringCase() {
		LehrberufListModel berufe = new LehrberufListModel();
		berufe.addData(Arrays.asList(beruf("mediamatiker"), beruf("Informatiker"), beruf("Elektroniker")),
				new LehrberufComparator());
		assertEquals("Elektroniker", berufe.getElements().get(0).getName());
		assertEquals("mediamatiker", berufe.getElements().get(2).getName());

		DnDDoubleJListModel<Modulelement> module = new DnDDoubleJListModel<Modulelement>();
		module.addData(Arrays.asList(modul("m300"), modul("M117"), modul("m200")), new UntermodulComparator());
		assertEquals("M117", module.getElements().get(0).getAbkuerzung());
		assertEquals("m300", module.getElements().get(2).getAbkuerzung());
	}
}
