package ch.daldadex.server.gui.panel.tev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ch.daldadex.server.gui.panel.tev.gui.TEVAdminPanel;
import ch.daldadex.server.gui.panel.tev.logger.TEVLogPanel;
import ch.daldadex.server.gui.panel.tev.main.TEVRunner;
import ch.daldadex.server.gui.panel.tev.main.WeeklyMainTimer;
import ch.daldadex.server.gui.panel.tev.main.db.TEVDBBackupProcess;
import ch.daldadex.server.gui.panel.tev.main.weekly.TEVWeeklyAdminProcess;
import ch.daldadex.server.sql.DBConnection;
import ch.daldadex.together.utils.Utils;

import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.sql.Statement;

import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTree;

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

	/**
	 * The backup task, the overview's only task, dumps xelhadb into the server's backupSQL folder on a right
	 * click and from the timer's run; a dump that cannot be written is reported as an error.
	 */
	@Test
	public void backupTaskFromTheOverviewDumpsTheDatabase() throws Exception {
		boolean ownFolder = !new File("backupSQL").exists();
		File dump = new File("backupSQL", "DaldaDex-GE-Backup-" + Utils.getDate());
		Statement db = DBConnection.getInstance().getConnection().createStatement();
		db.executeUpdate("INSERT INTO unterprozess (name, idhauptprozess) VALUES ('" + TEVDBBackupProcess.class.getName() + "', 0)");
		try {
			JTree tree = (JTree) ((JScrollPane) new TEVAdminPanel(null).getComponent(0)).getViewport().getView();
			for (int row = 1; row < tree.getRowCount(); row++) {
				if (tree.getPathForRow(row).getLastPathComponent().toString().equals(TEVDBBackupProcess.class.getName())) {
					tree.setSelectionRow(row);
				}
			}
			tree.getMouseListeners()[tree.getMouseListeners().length - 1]
					.mousePressed(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 25, 1, true, MouseEvent.BUTTON3));
			assertTrue(lastLog(2), lastLog(2).contains("erfolgreich"));
			assertTrue(new String(Files.readAllBytes(dump.toPath())).contains("CREATE DATABASE /*!32312 IF NOT EXISTS*/ `xelhadb`"));

			dump.delete();
			new TEVRunner().run(); // the timer's run starts the single task too
			assertTrue(dump.length() > 0);

			dump.delete();
			dump.mkdir(); // a folder where the dump should go
			new TEVDBBackupProcess();
			assertTrue(lastLog(1), lastLog(1).contains("Error"));
		} finally {
			db.executeUpdate("DELETE FROM unterprozess WHERE name = '" + TEVDBBackupProcess.class.getName() + "'");
			dump.delete();
			if (ownFolder) {
				new File("backupSQL").delete();
			}
		}
	}
}
