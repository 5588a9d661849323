package ch.daldadex.client.panel.bewertung.leistungsnachweise.ueknotenblatt;

import static org.junit.Assert.assertEquals;

import ch.daldadex.client.panel.bewertung.leistungsnachweise.ueknotenblatt.etc.UekNotenblattUtils;
import ch.daldadex.together.xsos.manipulateXSOS.Pruefung;

import java.util.Vector;

import org.junit.Test;

/** The module grade of the UeK grade sheet: weighted mean, rounded to half grades. */
public class UekNotenblattUtilsTest {

	private static Vector<Pruefung> exams(double... noteAndWeight) {
		Vector<Pruefung> exams = new Vector<Pruefung>();
		for (int i = 0; i < noteAndWeight.length; i += 2) {
			Pruefung pruefung = new Pruefung();
			pruefung.setNote(noteAndWeight[i]);
			pruefung.setGewichtung(noteAndWeight[i + 1]);
			exams.add(pruefung);
		}
		return exams;
	}

	@Test
	public void theModuleGradeIsTheWeightedMeanToTheNearestHalf() {
		assertEquals(4.5, UekNotenblattUtils.getModulnote(exams(5, 1, 4, 1)), 0);
		assertEquals(4.5, UekNotenblattUtils.getModulnote(exams(4, 2, 5, 1)), 0);
		assertEquals(4.0, UekNotenblattUtils.getModulnote(exams(4, 4, 5, 1)), 0);
		assertEquals(-1, UekNotenblattUtils.getModulnote(null), 0);
	}
}
