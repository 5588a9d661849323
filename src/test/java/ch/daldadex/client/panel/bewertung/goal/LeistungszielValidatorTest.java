package ch.daldadex.client.panel.bewertung.goal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import ch.daldadex.client.panel.bewertung.goal.exception.LehrlingleistungszielValidationException;
import ch.daldadex.client.panel.bewertung.goal.exception.LeistungszielValidationException;
import ch.daldadex.client.panel.bewertung.goal.validation.LehrlingLeistungszielValidator;
import ch.daldadex.client.panel.bewertung.goal.validation.LeistungszielValidator;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.xsos.manipulateXSOS.Lehrlingleistungsziel;
import ch.daldadex.together.xsos.manipulateXSOS.Leistungsziel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The rules a goal must meet before it is sent. */
public class LeistungszielValidatorTest {

	private static Leistungsziel valid() {
		Leistungsziel ziel = new Leistungsziel();
		ziel.setLeistungszieltitel("Buch lesen");
		ziel.setLeistungszielbemerkung("zehn Seiten");
		ziel.setIdzielkompetenz(2);
		ziel.setIdzielausbildung(3);
		return ziel;
	}

	private static List<String> invalid(Leistungsziel ziel) {
		List<String> fields = new ArrayList<String>();
		try {
			new LeistungszielValidator(ziel);
		} catch (LeistungszielValidationException exc) {
			for (InvalidField field : exc.getInvalidFields()) {
				fields.add(field.getInvalidField());
			}
		}
		return fields;
	}

	@Test
	public void aGoalNeedsTitleNoteCompetenceAndTrainingAndAGroupGoalItsGroup() {
		assertEquals(List.of(), invalid(valid()));
		Leistungsziel ziel = new Leistungsziel();
		ziel.setIstgruppenziel(true);
		ziel.setIdgruppe("-1");
		ziel.setLeistungszieltitel("x".repeat(Leistungsziel.getLeistungszieltitelAttributeSize() + 1));
		assertEquals(List.of("idgruppe", "leistungszielbemerkung", "leistungszieltitel", "idzielausbildung", "idzielkompetenz"),
				invalid(ziel));
	}

	@Test
	public void anIndividualGoalNeedsItsApprenticeAndCarriesTheGoalsErrors() {
		Leistungsziel ziel = valid();
		ziel.setIstindividuellesziel(true);
		ziel.setLeistungszielbemerkung("");
		try {
			new LehrlingLeistungszielValidator(new Lehrlingleistungsziel(ziel, null));
			fail();
		} catch (LehrlingleistungszielValidationException exc) {
			assertEquals("idapprentice", exc.getInvalidFields().get(0).getInvalidField());
			assertNotNull(exc.getLeistungszielValidationException());
			assertEquals("leistungszielbemerkung",
					exc.getLeistungszielValidationException().getInvalidFields().get(0).getInvalidField());
		}
	}
}
