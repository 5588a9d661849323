package ch.daldadex.client.panel.bewertung;

import ch.daldadex.client.ClientJobs;
import ch.daldadex.client.element.LeftImageLastLinkList;

import java.awt.Component;
import java.sql.ResultSet;

/**
 * The setting the Bewertung job tests share: an account with admin rights on the Bewertung
 * modules and an apprentice in the MariaDB (its baseline holds the competences and goals); the
 * server's butler on a free port; a logged-in ServerConnection and a MainFrame on it. Rows made
 * here are deleted in stop().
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
		// the basis data the screens offer: the catalogue of the schema's baseline
		zielausbildungId = 1;
		kompetenzId = 1;
		unterkompetenzId = 1;
		zielkompetenzId = 1;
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
