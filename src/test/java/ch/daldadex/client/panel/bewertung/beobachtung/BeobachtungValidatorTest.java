package ch.daldadex.client.panel.bewertung.beobachtung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import ch.daldadex.client.panel.bewertung.beobachtung.exception.BeobachtungValidationException;
import ch.daldadex.client.panel.bewertung.beobachtung.validation.BeobachtungValidator;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.xsos.manipulateXSOS.Beobachtung;
import ch.daldadex.together.xsos.manipulateXSOS.Beobachtungsbild;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

/** The rules an observation must meet before it is sent. */
public class BeobachtungValidatorTest {

	private static Beobachtung valid() {
		Beobachtung beobachtung = new Beobachtung();
		beobachtung.setIdunterkompetenz(3);
		beobachtung.setIdapprentice(5);
		beobachtung.setBeobachtungstext("arbeitet genau");
		beobachtung.setBewertungct(Beobachtung.RATING_D);
		beobachtung.setAllBeobachtungsbilder(new Vector<Beobachtungsbild>());
		return beobachtung;
	}

	private static List<String> invalid(Beobachtung beobachtung) {
		try {
			new BeobachtungValidator(beobachtung);
			return new ArrayList<String>();
		} catch (BeobachtungValidationException exc) {
			List<String> fields = new ArrayList<String>();
			for (InvalidField field : exc.getInvalidFields()) {
				fields.add(field.getInvalidField() + field.getErrorMessages().size());
			}
			return fields;
		}
	}

	@Test
	public void allMissingFieldsAreReportedTogether() {
		Beobachtung empty = valid();
		empty.setIdunterkompetenz(0);
		empty.setIdapprentice(-1);
		empty.setBeobachtungstext("   ");
		empty.setBewertungct(4);
		assertEquals(List.of("idkompetenzdetail1", "idapprentice1", "beobachtungstext1", "bewertungct1"), invalid(empty));
	}

	@Test
	public void aCompetenceDetailAloneAndTheFourRatingsPass() {
		assertEquals(List.of(), invalid(valid()));
		Beobachtung detail = valid();
		detail.setIdunterkompetenz(-1);
		detail.setIdkompetenzdetail(7);
		for (int rating = 0; rating <= 3; rating++) {
			detail.setBewertungct(rating);
			assertEquals(List.of(), invalid(detail));
		}
		detail.setBewertungct(-1);
		assertEquals(List.of("bewertungct1"), invalid(detail));
	}

	@Test
	public void tooManyAndTooBigImagesAreEachNamed() {
		Beobachtung beobachtung = valid();
		Vector<Beobachtungsbild> bilder = new Vector<Beobachtungsbild>();
		for (int i = 0; i < BeobachtungValidator.MAX_FILE_COUNT; i++) {
			Beobachtungsbild bild = new Beobachtungsbild();
			bild.setFilename("b" + i + ".png");
			bild.setBildBytes(new byte[i < 2 ? 1000001 : 1000000]);
			bilder.add(bild);
		}
		beobachtung.setAllBeobachtungsbilder(bilder);
		assertEquals(List.of("bild2"), invalid(beobachtung));
		bilder.add(bilder.get(9));
		assertEquals(List.of("bild3"), invalid(beobachtung));
		try {
			new BeobachtungValidator(beobachtung);
			fail();
		} catch (BeobachtungValidationException exc) {
			assertEquals("b1.png: ", exc.getInvalidFields().get(0).getErrorMessages().get(2).substring(0, 8));
		}
	}
}
