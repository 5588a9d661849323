package ch.daldadex.server.gui.panel.tev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ch.daldadex.server.gui.panel.tev.logger.TEVLogPanel;
import ch.daldadex.server.gui.panel.tev.main.WeeklyMainTimer;
import ch.daldadex.server.gui.panel.tev.main.weekly.TEVWeeklyAdminProcess;

import javax.swing.JList;
import javax.swing.JScrollPane;

import org.junit.Test;

/** The weekly timer holds its task as a child; running logs to the TEV log (needs the MariaDB). */
public class TEVTaskTest {

	private static int logSize() {
		JScrollPane scroll = (JScrollPane) TEVLogPanel.getInstance().getComponent(0);
		return ((JList<?>) scroll.getViewport().getView()).getModel().getSize();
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
}
