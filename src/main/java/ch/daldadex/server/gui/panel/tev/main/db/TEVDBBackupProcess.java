package ch.daldadex.server.gui.panel.tev.main.db;

import ch.daldadex.server.gui.panel.tev.TEVFunction;
import ch.daldadex.server.gui.panel.tev.logger.TEVLogBean;
import ch.daldadex.server.gui.panel.tev.logger.TEVLogPanel;
import ch.daldadex.server.gui.panel.tev.main.DaldaDexAbstractTEVTask;
import ch.daldadex.together.utils.Utils;

/**
 * @Description: Erstellt ein BackUp der DaldaDex Datenbank.
 */
public class TEVDBBackupProcess extends DaldaDexAbstractTEVTask implements TEVFunction {

	private String daldaDexBackupDumpName;

	/**
	 * All the work happens in the constructor. run() only creates a new instance, so each call
	 * starts another dump.
	 */
	public TEVDBBackupProcess() {
		TEVLogPanel.getInstance().addElement(new TEVLogBean("TEV",this.getClass()+" wurde gestartet.",this.getClass()));

		daldaDexBackupDumpName = "C:\\DaldaDex\\DaldaDex_Database_Backups\\GeneratedBackups\\DaldaDex-GE-Backup-" + Utils.getDate();
		try {
			// exec returns once the process has started and does not wait for mysqldump to finish,
			// so the log lines below only mean the command was launched.
			Runtime.getRuntime().exec("mysqldump -u mysqladmin -p PASSWORD_PLACEHOLDER --databases rla --result-file="+daldaDexBackupDumpName);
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
