/*
 * Writes a mysqldump of the configured database to a dated file under backupSQL in the working
 * directory, logging start, success or error to the TEV log panel. The whole dump happens in the
 * constructor, so run() does nothing but build a new instance, which repeats it.
 */
package ch.daldadex.server.gui.panel.tev.main.db;

import ch.daldadex.server.gui.panel.tev.TEVFunction;
import ch.daldadex.server.gui.panel.tev.logger.TEVLogBean;
import ch.daldadex.server.gui.panel.tev.logger.TEVLogPanel;
import ch.daldadex.server.gui.panel.tev.main.DaldaDexAbstractTEVTask;
import ch.daldadex.server.sql.DBConnection;
import ch.daldadex.together.utils.Utils;

import java.io.File;
import java.io.IOException;

/**
 * @Description: Erstellt ein BackUp der DaldaDex Datenbank.
 */
public class TEVDBBackupProcess extends DaldaDexAbstractTEVTask implements TEVFunction {

	private String daldaDexBackupDumpName;

	public TEVDBBackupProcess() {
		TEVLogPanel.getInstance().addElement(new TEVLogBean("TEV",this.getClass()+" wurde gestartet.",this.getClass()));

		// The server's backupSQL folder, where the installer keeps its database backups.
		File backupFolder = new File("backupSQL");
		// The boolean result is ignored, and mkdirs also returns false when the folder already
		// exists.
		backupFolder.mkdirs();
		// The path is made absolute so that the same path is handed to mysqldump and checked
		// afterwards.
		daldaDexBackupDumpName = new File(backupFolder, "DaldaDex-GE-Backup-" + Utils.getDate()).getAbsolutePath();
		try {
			Process dump = new ProcessBuilder("mysqldump", "-h", DBConnection.IP_ADDRESS, "-P", "" + DBConnection.MYSQL_PORT,
					"--protocol=TCP", "-u", DBConnection.USERNAME, "-p" + DBConnection.PASSWORD, "--databases", DBConnection.DB_NAME,
					"--result-file=" + daldaDexBackupDumpName).redirectErrorStream(true).start();
			// Stderr is merged into stdout and read to the end before waitFor, so the child cannot
			// stall on a full pipe; the text ends up in the error message.
			String output = new String(dump.getInputStream().readAllBytes());
			// A missing file also has length 0, so both a nonzero exit code and an absent or empty
			// dump lead to the catch below.
			if (dump.waitFor() != 0 || new File(daldaDexBackupDumpName).length() == 0) {
				throw new IOException(daldaDexBackupDumpName + " nicht geschrieben: " + output);
			}
			TEVLogPanel.getInstance().addElement(new TEVLogBean("TEV", this.getClass()+" erfolgreich.",this.getClass()));
			TEVLogPanel.getInstance().addElement(new TEVLogBean("TEV",this.getClass()+" wurde beendet.",this.getClass()));
		} catch (Exception exc) {
			TEVLogPanel.getInstance().addElement(new TEVLogBean("TEV", "Error", this.getClass(), exc));
			exc.printStackTrace();
		}

	}

	@Override
	public void run() {
		new TEVDBBackupProcess();
	}

	@Override
	public boolean shouldRun() {
		return true;
	}

	@Override
	public String getRulenName() {
		return "TEVDBBackUp";
	}

	@Override
	public long getMaxRunTime() {
		return 0;
	}

	@Override
	public long totalProgressTime() {
		return 0;
	}
}
