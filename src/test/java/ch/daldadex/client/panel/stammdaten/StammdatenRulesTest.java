package ch.daldadex.client.panel.stammdaten;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ch.daldadex.client.panel.stammdaten.contract.exception.VertragValidationException;
import ch.daldadex.client.panel.stammdaten.contract.validation.VertragValidator;
import ch.daldadex.client.panel.stammdaten.gruppe.validation.GruppeValidationException;
import ch.daldadex.client.panel.stammdaten.gruppe.validation.GruppeValidator;
import ch.daldadex.client.panel.stammdaten.personalwesen.validation.ApprenticeValidator;

import ch.daldadex.together.net.exception.XSOSValidationException;

import ch.daldadex.together.net.exception.person.ApprenticeValidationException;
import ch.daldadex.together.net.exception.person.PersonValidationException;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.net.validation.person.PersonValidator;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Gruppe;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.manipulateXSOS.Vertrag;

import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

/** The rules the Stammdaten jobs rest on: apprentice (person), contract and group validation. */
public class StammdatenRulesTest {

	static Set<String> fields(XSOSValidationException exception) {
		Set<String> names = new TreeSet<String>();
		for (InvalidField field : exception.getInvalidFields()) {
			names.add(field.getInvalidField());
		}
		return names;
	}

	static Apprentice apprentice(String start, String end, int fachrichtung) {
		Apprentice apprentice = new Apprentice();
		apprentice.setVertragsstart(start);
		apprentice.setVertragsende(end);
		apprentice.setFachrichtungid(fachrichtung);
		return apprentice;
	}

	@Test
	public void apprenticeRules() throws Exception {
		new ApprenticeValidator(apprentice("2024-08-01", "2028-07-31", 3));
		try {
			new ApprenticeValidator(apprentice("2028-08-01", "2024-07-31", -1));
			fail("exit before entry and no specialization");
		} catch (ApprenticeValidationException exc) {
			assertEquals(new TreeSet<String>(java.util.Arrays.asList("idfachrichtung", "vertragsende")), fields(exc));
		}
		try {
			new ApprenticeValidator(apprentice("2024-31-12", null, 3));
			fail("invalid and missing dates");
		} catch (ApprenticeValidationException exc) {
			assertEquals(new TreeSet<String>(java.util.Arrays.asList("vertragsende", "vertragsstart")), fields(exc));
		}
		// a running apprenticeship needs a work contract
		Apprentice running = apprentice("2024-08-01", "2099-07-31", 3);
		running.setPerson(new Person());
		running.getPerson().setHatarbeitsvertrag(0);
		try {
			new ApprenticeValidator(running);
			fail("running without a work contract");
		} catch (ApprenticeValidationException exc) {
			assertTrue(fields(exc).contains("hatarbeitsvertrag"));
		}
	}

	@Test
	public void representativeNamesAreCheckedUnderTheirOwnFields() {
		Person person = new Person();
		person.setNamegesvertreter(new String(new char[Person.getNamegesvertreterAttributeSize() + 1]).replace('\0', 'x'));
		person.setNachnamegesvertreterin(new String(new char[Person.getNachnamegesvertreterinAttributeSize() + 1]).replace('\0', 'x'));
		try {
			new PersonValidator(person);
			fail("a too long first name of the representative and surname of the representative (f)");
		} catch (PersonValidationException exc) {
			assertTrue(fields(exc).toString(), fields(exc).contains("namegesvertreter"));
			assertTrue(fields(exc).toString(), fields(exc).contains("nachnamegesvertreterin"));
			assertFalse(fields(exc).toString(), fields(exc).contains("namegesvertreterin"));
		}
	}

	@Test
	public void contractRules() {
		try {
			new VertragValidator(new Vertrag());
			fail("an empty contract");
		} catch (VertragValidationException exc) {
			assertTrue(fields(exc).toString(), fields(exc).size() > 3);
		}
	}

	@Test
	public void groupRules() throws Exception {
		Gruppe gruppe = new Gruppe();
		gruppe.setGruppenname("Lernende 2026");
		new GruppeValidator(gruppe);
		gruppe.setGruppenname("");
		gruppe.setGruppenbeschreibung(new String(new char[Gruppe.getGruppenbeschreibungAttributeSize() + 1]).replace('\0', 'x'));
		try {
			new GruppeValidator(gruppe);
			fail("no name and a too long description");
		} catch (GruppeValidationException exc) {
			assertEquals(new TreeSet<String>(java.util.Arrays.asList("gruppenbeschreibung", "gruppenname")), fields(exc));
		}
		gruppe.setGruppenbeschreibung("");
		gruppe.setGruppenname(new String(new char[Gruppe.getGruppennameAttributeSize() + 1]).replace('\0', 'x'));
		try {
			new GruppeValidator(gruppe);
			fail("a too long name");
		} catch (GruppeValidationException exc) {
			assertEquals(java.util.Collections.singleton("gruppenname"), fields(exc));
		}
	}
}
