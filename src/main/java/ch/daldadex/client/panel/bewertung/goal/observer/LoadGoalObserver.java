/*
 * Feeds the goals delivered by a GoalManager notification into the search panel's goal table and
 * then removes itself from that manager, so one matching notification is handled once per
 * instance. Notifications from other sources or with a non-Vector argument are ignored, and the
 * observer stays registered for them.
 */
package ch.daldadex.client.panel.bewertung.goal.observer;

import ch.daldadex.client.panel.bewertung.goal.GoalManager;
import ch.daldadex.client.panel.bewertung.goal.view.searchPanel.GoalSearchPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.xsos.manipulateXSOS.Lehrlingleistungsziel;

import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import org.apache.log4j.Priority;

public class LoadGoalObserver implements Observer {

	private GoalSearchPanel goalSearchPanel;


	/**
	 * A null panel is logged at WARN before the exception is thrown, so the failure is recorded
	 * even if a caller swallows it.
	 */
	public LoadGoalObserver(GoalSearchPanel goalSearchPanel) {
		if (goalSearchPanel == null) {
			NullPointerException e = new NullPointerException("goalSearchPanel darf nicht leer sein.");
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "goalSearchPanel darf nicht leer sein.", e);
			throw e;
		}
		this.goalSearchPanel = goalSearchPanel;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void update(Observable o, Object arg) {
		// Both checks are needed: the manager is cast so the observer can unregister, and the
		// argument is cast to a Vector.
		if (arg instanceof Vector<?> && o instanceof GoalManager) {
			GoalManager manager = (GoalManager) o;
			Vector<Object> vec = (Vector<Object>) arg;
			// Entries of any other type are skipped silently.
			for (Object entry : vec) {
				if (entry instanceof Lehrlingleistungsziel) {
					Lehrlingleistungsziel lehrlingleistungsziel = (Lehrlingleistungsziel) entry;
					goalSearchPanel.getGoalTable().addLehrlingsleistungsziel(lehrlingleistungsziel);
				}
			}
			// load runs once, after all entries have been added.
			goalSearchPanel.getGoalTable().load();
			manager.deleteObserver(this);

		}

	}

}
