package ch.daldadex.server.gui.panel;

/**
 * Thread Activity auf die GUI Liste des Panels
 */
public class DBAdminProcess implements Runnable {
	/* Wie lange ist der Reload */
	private static int realoadTime = 2000;
	/* Prozess */
	private Thread process;
	/* Soll ich laufen ??? */
	private boolean run = true;
	/* GUI der Liste */
	private DBAdminPanel adminPanel;

	/**
	 * Erstellt die Klasse.
	 * 
	 * @param adminPanel
	 *            GUI der Liste.
	 */
	public DBAdminProcess(DBAdminPanel adminPanel) {
		this.adminPanel = adminPanel;
		process = new Thread(this);
		// The thread starts here and polls every realoadTime milliseconds, 2000 by default.
		process.start();
	}

	/**
	 * Der neue Thread
	 */
	public void run() {
		while (run) {
			pause();
			// The loop ends once the panel is no longer showing, including when it was never shown
			// before the first pause.
			if (adminPanel.isShowing()) {
				adminPanel.reloadData();
			} else {
				run = false;
				stop();
				break;
			}
		}
	}

	/**
	 * The field is static, so every running instance uses the new time from its next pause.
	 */
	public static void setReloadTime(int realoadTime) {
		DBAdminProcess.realoadTime = realoadTime;
	}

	/**
	 * Ruhepause
	 */
	private void pause() {
		try {
			Thread.sleep(realoadTime);
		} catch (InterruptedException iExc) {
			/* UnterbrÃ¼che ergo keine Warning */
		}
	}

	/**
	 * Stop dieses Thread. Die Schleife endet beim naechsten Durchlauf.
	 */
	public void stop() {
		run = false;
		process = null;
	}
}
