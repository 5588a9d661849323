package ch.daldadex.client.panel.bewertung.goal.event;

import ch.daldadex.client.panel.bewertung.goal.view.field.GoalEdit;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Klasse um das Abbrechen Event für das bearbeiten von einem Leistungsziel.
 * Wenn dieser Event eintritt, so wird der Reiter geschlossen
 * 
 */
public class GoalEditCancelListener implements ActionListener {

	private GoalEdit panel;

	/**
	 * Hier wird für dieses ActionListener das Panel gesetzt, damit wir dann im
	 * Event das Panel schließen können.
	 * 
	 * @param panel
	 *            GoalEdit, darf nicht <code>null</code> sein.
	 */
	public GoalEditCancelListener(GoalEdit panel) {
		// No null check is made here, so a null panel fails only on the first click, with a
		// NullPointerException.
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {

		panel.unmarkAllFields();

		// Close the Tab in which the abort take place
		panel.getGoalMainPanel().getTabGoals().remove(2);

	}

}
