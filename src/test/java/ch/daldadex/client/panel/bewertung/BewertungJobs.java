package ch.daldadex.client.panel.bewertung;

import ch.daldadex.client.ClientJobs;
import ch.daldadex.client.element.LeftImageLastLinkList;

import java.awt.Component;
import java.sql.ResultSet;

/**
 * The setting the Bewertung job tests share: an account with admin rights on the Bewertung
 * modules, an apprentice, competences and goals in the MariaDB; the server's butler on a free
 * port; a logged-in ServerConnection and a MainFrame on it. Rows made here are deleted in stop().
 */
public abstract class BewertungJobs extends ClientJobs {

	protected static final String NAME = "bewtest" + System.nanoTime() % 100000;
	protected static final String[] MODULES = { "002-007-001", "002-011-001", "002-010-001", "002-013-001", "002-037-001",
			"002-002-040", "002-040-001", "002-041-001" };

	protected static int apprenticePersonId, apprenticeId, kompetenzId, unterkompetenzId, zielkompetenzId, zielausbildungId;

	protected static int count(String sql) throws Exception {
		ResultSet rs = db.executeQuery(sql);
		rs.next();
		return rs.getInt(1);
	}

	protected static void start() throws Exception {
		if (server != null) {
			return;
		}
		account(NAME, "Berta", 500, MODULES);
		apprenticePersonId = insert("person", "INSERT INTO person (vorname, nachname, hatarbeitsvertrag) VALUES ('Lea', '" + NAME + "', 1)");
		apprenticeId = insert("apprentice", "INSERT INTO apprentice (idperson, vertragsstart, vertragsende) VALUES ("
				+ apprenticePersonId + ", CURDATE() - INTERVAL 100 DAY, CURDATE() + INTERVAL 1000 DAY)");
		// the basis data the screens offer (a list of one row comes back as the object alone, so two)
		zielausbildungId = insert("targeteducation", "INSERT INTO targeteducation (name) VALUES ('" + NAME + "')");
		insert("targeteducation", "INSERT INTO targeteducation (name) VALUES ('" + NAME + " 2')");
		kompetenzId = insert("kompetenz", "INSERT INTO kompetenz (kompetenzname, bildungsberichtnummer) VALUES ('"
				+ NAME + " Fach', 1)");
		unterkompetenzId = insert("unterkompetenz", "INSERT INTO unterkompetenz (unterkompetenzname, idkompetenz,"
				+ " bildungsberichtnummer) VALUES ('" + NAME + " Arbeit', " + kompetenzId + ", 1.1)");
		zielkompetenzId = insert("zielkompetenz", "INSERT INTO zielkompetenz (zielkompetenzname) VALUES ('" + NAME
				+ " Ziel')");
		login(NAME, true, true);
	}

	/**
	 * Clicks the tile of the Bewertung level (or of its Leistungsnachweise level) whose panel is of
	 * that class, as a user does, and returns the panel of the job window it opened.
	 */
	protected static <T extends Component> T open(Class<T> panelClass) throws Exception {
		return open(new BewertungControlLevel(mainFrame, new LeftImageLastLinkList(), null), panelClass);
	}
}
