package ch.daldadex.client.panel.bewertung.bildungsbericht;

import static org.junit.Assert.assertEquals;

import ch.daldadex.client.panel.bewertung.bildungsbericht.view.tree.BildungsberichtRootTreeNode;
import ch.daldadex.together.xsos.manipulateXSOS.Beobachtung;
import ch.daldadex.together.xsos.manipulateXSOS.Kompetenzdetail;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.manipulateXSOS.Unterkompetenz;

import java.util.Vector;

import org.junit.Test;

/**
 * The training report's grades: a sub-competence is graded from the observations made on
 * it or on one of its details; one without observations stays ungraded.
 */
public class BildungsberichtGradesTest {

	private static Beobachtung beobachtung(int unterkompetenz, Kompetenzdetail detail, int rating, String text) {
		Beobachtung beobachtung = new Beobachtung();
		beobachtung.setIdunterkompetenz(unterkompetenz);
		beobachtung.setKompetenzDetail(detail);
		beobachtung.setBewertungct(rating);
		beobachtung.setBeobachtungstext(text);
		Person author = new Person();
		author.setVorname("Berta");
		author.setNachname("Muster");
		beobachtung.setAuthor(author);
		beobachtung.setErfassungsdatum("2026-03-01 10:00:00");
		return beobachtung;
	}

	@Test
	public void observationsOfASubCompetenceAndItsDetailsMakeItsGrade() {
		Unterkompetenz rated = new Unterkompetenz();
		rated.setID("4");
		Unterkompetenz unrated = new Unterkompetenz();
		unrated.setID("5");
		unrated.setBewertungCustom(2);
		Unterkompetenz all = new Unterkompetenz();
		all.setObjects(new Vector<Unterkompetenz>(java.util.List.of(rated, unrated)));
		Kompetenzdetail detail = new Kompetenzdetail();
		detail.setID("9");
		detail.setIdunterkompetenz(4);

		BildungsberichtRootTreeNode root = new BildungsberichtRootTreeNode("formationReport");
		root.setUnterkompetenzen(all);
		root.setBeobachtungen(new Vector<Beobachtung>(java.util.List.of(beobachtung(4, null, 2, "genau"),
				beobachtung(-1, detail, 3, "schnell"), beobachtung(6, null, 0, "anderes"))));
		root.buildBeobachtungen();

		assertEquals(5, rated.getBewertung());
		assertEquals(2, rated.getBeobachtungCount());
		assertEquals(-1, rated.getBewertungCustom());
		assertEquals(2, rated.getBeobachtungText().split("\n").length);
		assertEquals(-1, unrated.getBewertung());
		assertEquals(0, unrated.getBeobachtungCount());
		assertEquals(-1, unrated.getBewertungCustom());
	}
}
