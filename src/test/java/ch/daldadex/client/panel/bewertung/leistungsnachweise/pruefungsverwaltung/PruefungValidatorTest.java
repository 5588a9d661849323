package ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung;

import static org.junit.Assert.assertEquals;

import ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.validation.PruefungValidationException;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.pruefungsverwaltung.validation.PruefungValidator;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.xsos.manipulateXSOS.Pruefung;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The rules an exam's name and date must meet before it is saved. */
public class PruefungValidatorTest {

	private static List<Integer> invalid(String name, String date, String lehrstart, String semester) {
		Pruefung pruefung = new Pruefung();
		pruefung.setPruefungsname(name);
		pruefung.setPruefungsdatum(date);
		List<Integer> messages = new ArrayList<Integer>();
		try {
			new PruefungValidator(pruefung, lehrstart, semester);
		} catch (PruefungValidationException exc) {
			for (InvalidField field : exc.getInvalidFields()) {
				messages.add(field.getErrorMessages().size());
			}
		}
		return messages;
	}

	@Test
	public void theDateMustBeInThePastAndInTheCurrentSemester() {
		LocalDate today = LocalDate.now();
		String lehrstart = today.minusDays(100).toString();
		assertEquals(List.of(), invalid("Normalisierung", today.toString(), lehrstart, "1"));
		assertEquals(List.of(1), invalid("Normalisierung", today.plusDays(1).toString(), lehrstart, "1"));
		assertEquals(List.of(1), invalid("Normalisierung", today.toString(), lehrstart, "2"));
		assertEquals(List.of(1), invalid("Normalisierung", today.minusDays(101).toString(), lehrstart, "1"));
	}

	@Test
	public void aNameAndAReadableDateAreNeeded() {
		String lehrstart = LocalDate.now().minusDays(100).toString();
		assertEquals(List.of(1, 1), invalid("", "", lehrstart, "1"));
		assertEquals(List.of(1), invalid("Normalisierung", "gestern", lehrstart, "1"));
	}
}
