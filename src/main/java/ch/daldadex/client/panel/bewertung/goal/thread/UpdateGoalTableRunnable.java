/*
 * Wraps a GoalTableModel.setData call in a Runnable, so the table's goals can be replaced on
 * whatever thread later runs it.
 */
package ch.daldadex.client.panel.bewertung.goal.thread;

import ch.daldadex.client.panel.bewertung.goal.model.GoalTableModel;
import ch.daldadex.together.xsos.manipulateXSOS.Lehrlingleistungsziel;

import java.util.Vector;

/**
 * Setzt die übergebenen Ziele im GoalTableModel.
 */
public class UpdateGoalTableRunnable implements Runnable {

	private Vector<Lehrlingleistungsziel> ziele;
	private GoalTableModel goalTableModel;
	
	public UpdateGoalTableRunnable(Vector<Lehrlingleistungsziel> ziele, GoalTableModel goalTableModel){
		this.ziele = ziele;
		this.goalTableModel = goalTableModel;
	}
	
	@Override
	public void run() {
		// setData clears the model and then uses this vector itself as its data, so later changes
		// to the vector show up in the table.
		goalTableModel.setData(ziele);
	}
}
