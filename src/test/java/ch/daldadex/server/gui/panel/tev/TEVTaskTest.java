package ch.daldadex.server.gui.panel.tev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ch.daldadex.server.gui.panel.tev.logger.TEVLogPanel;
import ch.daldadex.server.gui.panel.tev.main.WeeklyMainTimer;
import ch.daldadex.server.gui.panel.tev.main.db.TEVDBBackupProcess;
import ch.daldadex.server.gui.panel.tev.main.weekly.TEVWeeklyAdminProcess;
import ch.daldadex.together.utils.Utils;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JList;
import javax.swing.JScrollPane;

import org.junit.Test;

/** The weekly timer holds its task as a child; running logs to the TEV log (needs the MariaDB). */
public class TEVTaskTest {

	private static JList<?> log() {
		JScrollPane scroll = (JScrollPane) TEVLogPanel.getInstance().getComponent(0);
		return (JList<?>) scroll.getViewport().getView();
	}

	private static int logSize() {
		return log().getModel().getSize();
	}

	private static String lastLog(int back) {
		return String.valueOf(log().getModel().getElementAt(logSize() - back));
	}

	@Test
	public void weeklyTimerRunsItsChildTaskAndLogs() {
		WeeklyMainTimer timer = new WeeklyMainTimer();
		assertEquals(1, timer.getChildCount());
		assertTrue(timer.getAbstractChildAt(0) instanceof TEVWeeklyAdminProcess);
		int before = logSize();
		timer.run();
		assertTrue(logSize() > before);
	}

	/** SV16: the backup task dumps xelhadb into the server's backupSQL folder; a dump that cannot be written is an error. */
	@Test
	public void backupTaskDumpsTheDatabaseOrReportsTheError() throws Exception {
		boolean ownFolder = !new File("backupSQL").exists();
		File dump = new File("backupSQL", "DaldaDex-GE-Backup-" + Utils.getDate());
		try {
			new TEVDBBackupProcess();
			assertTrue(lastLog(2), lastLog(2).contains("erfolgreich"));
			assertTrue(new String(Files.readAllBytes(dump.toPath())).contains("CREATE DATABASE /*!32312 IF NOT EXISTS*/ `xelhadb`"));

			dump.delete();
			dump.mkdir(); // a folder where the dump should go
			new TEVDBBackupProcess();
			assertTrue(lastLog(1), lastLog(1).contains("Error"));
		} finally {
			dump.delete();
			if (ownFolder) {
				new File("backupSQL").delete();
			}
		}
	}
}
