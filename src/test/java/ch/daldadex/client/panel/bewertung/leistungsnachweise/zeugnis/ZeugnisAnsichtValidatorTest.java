package ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis;

import static org.junit.Assert.assertEquals;

import ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisansicht.validation.ZeugnisAnsichtValidator;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisansicht.validation.ZeugnisValidationException;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.xsos.manipulateXSOS.Zeugnis;
import ch.daldadex.together.xsos.manipulateXSOS.Zeugnisnote;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

/** The rules a school report's grades and absences must meet before they are saved. */
public class ZeugnisAnsichtValidatorTest {

	private static List<String> invalid(boolean admin, int status, String absences, String... notes) {
		Zeugnis zeugnis = new Zeugnis();
		zeugnis.setIdapprentice(3);
		zeugnis.setZeugnisbemerkung("");
		zeugnis.setAbsenzenentschuldigt(absences);
		zeugnis.setAbsenzenunentschuldigt("0");
		zeugnis.setZeugniskontrollstatus(status);
		zeugnis.setIsAdmin(admin);
		Vector<Zeugnisnote> grades = new Vector<Zeugnisnote>();
		for (String note : notes) {
			Zeugnisnote zeugnisnote = new Zeugnisnote();
			zeugnisnote.setNote(note);
			zeugnisnote.setModulelementId(note);
			grades.add(zeugnisnote);
		}
		zeugnis.setZeugnisnoten(grades);
		zeugnis.setZeugnisnotenextra(new Vector<Zeugnisnote>());
		List<String> fields = new ArrayList<String>();
		try {
			new ZeugnisAnsichtValidator(zeugnis);
		} catch (ZeugnisValidationException exc) {
			for (InvalidField field : exc.getInvalidFields()) {
				fields.add(field.getInvalidField());
			}
		}
		return fields;
	}

	@Test
	public void gradesLieFromOneToSixWithAtMostTwoDecimals() {
		assertEquals(List.of(), invalid(true, 2, "12", "1", "6", "4.75", "", "-1"));
		assertEquals(List.of("note", "note", "note", "note"), invalid(true, 2, "12", "0.5", "6.5", "4.125", "gut"));
	}

	@Test
	public void absencesAreUpToThreeDigitsAndOnlyAdminsCloseTheCheck() {
		assertEquals(List.of("absenzenentschuldigt"), invalid(true, 0, "1000"));
		assertEquals(List.of("absenzenentschuldigt"), invalid(true, 0, "-1"));
		assertEquals(List.of(), invalid(false, 1, "999"));
		assertEquals(List.of("zeugniskontrollstatus"), invalid(false, 2, "0"));
	}
}
