package ch.daldadex.client.panel.verwaltung;

import ch.daldadex.client.ClientJobs;
import ch.daldadex.client.element.LeftImageLastLinkList;
import ch.daldadex.client.panel.kommunikation.KommunikationControlLevel;

/**
 * The setting the Verwaltung and Kommunikation job tests share: an account with admin rights on
 * their modules in the MariaDB, the server's butler on a free port, a logged-in ServerConnection and a
 * MainFrame on it. Rows made here are deleted in stop().
 */
public class VerwaltungJobs extends ClientJobs {

	public static final String NAME = "verwtest" + System.nanoTime() % 100000;
	public static final String[] MODULES = { "002-038-001", "002-022-001", "002-014-001", "002-039-001", "002-003-001", "002-002-035",
			"002-002-039", "002-035-001", "002-025-001", "002-002-005", "002-026-001", "002-023-001" };

	public static void start() throws Exception {
		if (server != null) {
			return;
		}
		account(NAME, "Carla", 500, MODULES);
		mainCompany(NAME);
		login(NAME, true, false);
	}

	/** The panel behind the tile with that position of the Verwaltung level or, with kommunikation, of the Kommunikation level. */
	public static Object tile(boolean kommunikation, int index, int subIndex) {
		LeftImageLastLinkList list = new LeftImageLastLinkList();
		return tile(kommunikation ? new KommunikationControlLevel(mainFrame, list, null)
				: new VerwaltungControlLevel(mainFrame, list, null), index, subIndex);
	}
}
