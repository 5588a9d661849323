package ch.daldadex.server.gui.panel.tev.main;

import java.util.TimerTask;
import java.util.Vector;

/**
 * Basis aller TEV-Tasks: ein TimerTask, der weitere Tasks als Kinder halten kann.
 */
public abstract class DaldaDexAbstractTEVTask extends TimerTask implements TEVTaskInterface {

	private Vector<DaldaDexAbstractTEVTask> childTasks = new Vector<DaldaDexAbstractTEVTask>();

	public void addChildTask(DaldaDexAbstractTEVTask task) {
		childTasks.add(task);
	}

	public int getChildCount() {
		return childTasks.size();
	}

	public DaldaDexAbstractTEVTask getAbstractChildAt(int index) {
		return childTasks.get(index);
	}
}
