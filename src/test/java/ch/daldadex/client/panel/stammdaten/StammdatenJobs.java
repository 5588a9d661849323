package ch.daldadex.client.panel.stammdaten;

import ch.daldadex.client.ClientJobs;
import ch.daldadex.client.element.LeftImageLastLinkList;

/**
 * The setting the Stammdaten job tests share: an account with admin rights on the Stammdaten
 * modules in the MariaDB, the server's butler on a free port, a logged-in ServerConnection and a
 * MainFrame on it. Rows made here are deleted in stop().
 */
public class StammdatenJobs extends ClientJobs {

	static final String NAME = "stammtest" + System.nanoTime() % 100000;
	static final String[] MODULES = { "002-001-002", "002-006-001", "002-009-001", "002-009-002", "002-001-003" };

	static int ortId, nationId, lehrberufId, fachrichtungId;

	static void start() throws Exception {
		if (server != null) {
			return;
		}
		account(NAME, "Carla", 2000, MODULES);
		mainCompany(NAME);
		// the basis data the screens offer (loaded once by the MainFrame; a list of one row comes back
		// as the object alone, so each gets two)
		for (int i = 0; i < 2; i++) {
			ortId = insert("ort", "INSERT INTO ort (plz, ortsname, kanton) VALUES ('899" + i + "', '" + NAME + "', 'ZH')");
			nationId = insert("nation", "INSERT INTO nation (name, volksname, landindex) VALUES ('" + NAME + "', 'x', 1)");
			lehrberufId = insert("lehrberuf", "INSERT INTO lehrberuf (name, durationyears, lehrberuftypct, wayup, comment)"
					+ " VALUES ('" + NAME + "', 4, 1, 0, '')");
			fachrichtungId = insert("fachrichtung", "INSERT INTO fachrichtung (name, anzahllehrjahre, active, bms, efz,"
					+ " comment, idlehrberuf) VALUES ('" + NAME + "', 4, 1, 0, 1, '', " + lehrberufId + ")");
		}
		login(NAME, true, true);
	}

	/** Selects the person with that id in a person combo box. */
	static void choose(javax.swing.JComboBox<?> box, int personId) {
		for (int i = 0; i < box.getItemCount(); i++) {
			Object item = box.getItemAt(i);
			if (item instanceof ch.daldadex.together.xsos.manipulateXSOS.Person
					&& String.valueOf(personId).equals(((ch.daldadex.together.xsos.manipulateXSOS.Person) item).getID())) {
				box.setSelectedIndex(i);
			}
		}
	}

	/** The panel behind the tile of the Stammdaten level (or of its Rekrutierung level) with that position. */
	static Object tile(int index, int subIndex) {
		return tile(new StammdatenControlLevel(mainFrame, new LeftImageLastLinkList(), null), index, subIndex);
	}
}
