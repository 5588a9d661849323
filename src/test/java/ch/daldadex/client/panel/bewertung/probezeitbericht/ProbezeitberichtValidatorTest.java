package ch.daldadex.client.panel.bewertung.probezeitbericht;

import static org.junit.Assert.assertEquals;

import ch.daldadex.client.panel.bewertung.probezeitbericht.exception.ProbezeitberichtValidationException;
import ch.daldadex.client.panel.bewertung.probezeitbericht.validation.ProbezeitberichtValidator;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.xsos.manipulateXSOS.Probezeitbericht;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The rules a probation report must meet before it is saved. */
public class ProbezeitberichtValidatorTest {

	private static Probezeitbericht valid() {
		Probezeitbericht report = new Probezeitbericht();
		report.setIdapprentice(3);
		report.setIdberufsbildner(4);
		report.setOverallimpression("");
		report.setFachkompetenzbewertung(0);
		report.setFachkompetenztext("");
		report.setMethodenkompetenzbewertung(1);
		report.setMethodenkompetenztext("");
		report.setSozialkompetenzbewertung(2);
		report.setSozialkompetenztext("");
		report.setSelbstkompetenzbewertung(3);
		report.setSelbstkompetenztext("");
		report.setConclusion(1);
		report.setComment("");
		report.setDiscussiondate("");
		return report;
	}

	private static List<String> invalid(Probezeitbericht report) {
		List<String> fields = new ArrayList<String>();
		try {
			new ProbezeitberichtValidator(report);
		} catch (ProbezeitberichtValidationException exc) {
			for (InvalidField field : exc.getInvalidFields()) {
				fields.add(field.getInvalidField());
			}
		}
		return fields;
	}

	@Test
	public void unchosenAndOutOfRangeRatingsAndPeopleAreRefused() {
		assertEquals(List.of(), invalid(valid()));
		Probezeitbericht report = valid();
		report.setIdapprentice(-1);
		report.setIdberufsbildner(-1);
		report.setFachkompetenzbewertung(-1);
		report.setSelbstkompetenzbewertung(4);
		report.setConclusion(-2);
		assertEquals(List.of("idapprentice", "idberufsbildner", "fachkompetenzbewertung", "selbstkompetenzbewertung",
				"conclusion"), invalid(report));
	}

	@Test
	public void aDiscussedReportNeedsAReadableDate() {
		Probezeitbericht report = valid();
		report.setProbezeitberichtdiscussed(true);
		assertEquals(List.of("discussiondate"), invalid(report));
		report.setDiscussiondate("01.03.2026");
		assertEquals(List.of(), invalid(report));
		report.setProbezeitberichtdiscussed(false);
		report.setDiscussiondate("morgen");
		assertEquals(List.of("discussiondate"), invalid(report));
	}

	@Test
	public void textsLongerThanTheirColumnsAreRefused() {
		Probezeitbericht report = valid();
		report.setFachkompetenztext("x".repeat(Probezeitbericht.getFachkompetenztextAttributeSize() + 1));
		report.setComment("x".repeat(Probezeitbericht.getCommentAttributeSize()));
		assertEquals(List.of("fachkompetenztext"), invalid(report));
	}
}
