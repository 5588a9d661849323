package ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.event;

import ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.view.ModulPlanSemesterView;
import ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.view.ModulplanTopPanel;
import ch.daldadex.client.panel.diverses.modulverwaltung.moduluebersicht.comparator.LehrberufComparator;
import ch.daldadex.together.gui.dndDoubleJList.event.ExtendedDnDDoubleJListListener;
import ch.daldadex.together.gui.dndDoubleJList.model.DnDDoubleJListModel;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.xsos.manipulateXSOS.Lehrberuf;
import ch.daldadex.together.xsos.manipulateXSOS.Modulelement;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * Ein ModulplanSelectListener cheked bei der Auswahl der Lehrberufe, ob noch Module zugeteilt
 * sind, die nichtmehr gewaehlt wurden. Falls Module zugewiesen sind, wird die Auswahl der Lehrberufe
 * rueckgaengig gemacht. Ansonsten kann die Auswahl durchgefuehrt werden.
 *
 */
public class LehrberufModulplanSelectListener extends ExtendedDnDDoubleJListListener<Lehrberuf> {

	private ModulplanTopPanel topPanel;

	/**
	 * Set by the arrow and drag handlers; exportDone uses whichever of the two lists is non-null
	 * to tell the direction of the move.
	 */
	private List<Lehrberuf> lastTransferedObjectsFromLeftToRight;

	private List<Lehrberuf> lastTransferedObjectsFromRightToLeft;

	/**
	 *
	 * @param topPanel das Panel, das fuer die Anzeige der Module zustaendig ist.
	 */
	public LehrberufModulplanSelectListener(ModulplanTopPanel topPanel) {
		super();
		this.topPanel = topPanel;
	}

	/**
	 * Wird aufgerufen, wenn die Lehberufe nicht gezogen wurden, sondern per Knopfdruck nach Links
	 * verschoben vom Benutzer wurden.
	 * @param lastTransferedObjectsFromRightToLeft die Lehrberufe, die verschoben wurden.
	 */
	@Override
	public void handleLeftArrowAction(List<Lehrberuf> lastTransferedObjectsFromRightToLeft) {
		this.lastTransferedObjectsFromRightToLeft = lastTransferedObjectsFromRightToLeft;
		refreshFachrichtungenAndModulesAfterLeftDrag();
	}

	/**
	 * Wird aufgerufen, wenn die Lehberufe nicht gezogen wurden, sondern per Knopfdruck nach Rechts
	 * verschoben wurden.
	 * @param lastTransferedObjectsFromLeftToRight die Lehrberufe, die verschoben wurden.
	 */
	@Override
	public void handleRightArrowAction(List<Lehrberuf> lastTransferedObjectsFromLeftToRight) {
		this.lastTransferedObjectsFromLeftToRight = lastTransferedObjectsFromLeftToRight;
		refreshFachrichtungenAndModulesAfterRightDrag();
	}

	/**
	 * Wird aufgerufen, wenn die Lehberufe nach Links gezogen wurden.
	 * @param lastTransferedObjectsFromRightToLeft die Lehrberufe, die verschoben wurden.
	 */
	@Override
	public void handleLeftDrag(List<Lehrberuf> lastTransferedObjectsFromRightToLeft) {
		this.lastTransferedObjectsFromRightToLeft = lastTransferedObjectsFromRightToLeft;
		// Clearing the opposite list lets exportDone treat this drag as a move to the left.
		this.lastTransferedObjectsFromLeftToRight = null;
	}

	/**
	 * Wird aufgerufen, wenn die Lehberufe nach Rechts gezogen wurden.
	 * @param lastTransferedObjectsFromLeftToRight die Lehrberufe, die verschoben wurden.
	 */
	@Override
	public void handleRightDrag(List<Lehrberuf> lastTransferedObjectsFromLeftToRight) {
		// Clearing the opposite list lets exportDone treat this drag as a move to the right.
		this.lastTransferedObjectsFromRightToLeft = null;
		this.lastTransferedObjectsFromLeftToRight = lastTransferedObjectsFromLeftToRight;
	}

	/**
	 * Wird aufgerufen, wenn die Daten von Links nach Rechts resp. von Rechts nach Links uebertragen
	 * wurden.
	 */
	@Override
	public void exportDone() {
		//Ueberpruefen, in welche Richtung die Daten gezogen wurden.
		if (lastTransferedObjectsFromLeftToRight != null) {
			//Die Daten wurden zur rechten Liste gezogen.
			refreshFachrichtungenAndModulesAfterRightDrag();
		} else if (lastTransferedObjectsFromRightToLeft != null) {
			//Die Daten wurden zur linken Liste gezogen.
			refreshFachrichtungenAndModulesAfterLeftDrag();
		}
	}


	/**
	 * Wird aufgerufen, nachdem die Daten nach Rechts gezogen wurden.
	 * Diese Methode aktualisiert die Anzeige und behandelt die Fehler.
	 */
	private void refreshFachrichtungenAndModulesAfterRightDrag() {
		// The moved Lehrberufe are already in the right list here, so the duration check covers
		// the earlier and the new selection together.
		DnDDoubleJListModel<Lehrberuf> modelRight = (DnDDoubleJListModel<Lehrberuf>) dnDDoubleJList.getRightList().getModel();
		boolean hasAllSelectedLehrberufeSameDuration = checkIfAllSelectedLehrberufeHasSameDuration(modelRight);
		if (hasAllSelectedLehrberufeSameDuration) {
			// Only when the check passes: the semester panel is refreshed, Fachrichtungen are
			// added for just the moved Lehrberufe, and modules are loaded for the whole right
			// list.
			topPanel.refreshLehrjahrSemesterPanel();
			this.topPanel.setFachrichtungAndModulesPanelVisibility(true);
			this.topPanel.addFachrichtungenForLehrberufe(lastTransferedObjectsFromLeftToRight);
			loadModulelementeForSelectedLehrberufe(modelRight);
		} else {
			//Wenn nicht alle Lehrberuefe die gleiche Anzahl Lehrjahre aufweisen, duerfen diese Lehrberufe
			//nicht geladen werden.
			DnDDoubleJListModel<Lehrberuf> modelLeft = (DnDDoubleJListModel<Lehrberuf>) dnDDoubleJList.getLeftList().getModel();
			// Rollback: the moved entries go back to the left list in LehrberufComparator order,
			// so both lists look as they did before the move.
			modelRight.removeData(lastTransferedObjectsFromLeftToRight);
			modelLeft.addData(lastTransferedObjectsFromLeftToRight, new LehrberufComparator());

			String messageLangKey = "unableToChooseLehrberufDueDuration";
			String titleLangKey = "errorCantChooseLehrberuf";
			// One moved Lehrberuf uses the singular language keys, two or more the plural ones.
			if (lastTransferedObjectsFromLeftToRight.size() > 1) {
				messageLangKey = "unableToChooseLehrberufeDueDuration";
				titleLangKey = "errorCantChooseLehrberufe";
			}
			MLJOptionPane.showMessageDialog(topPanel, messageLangKey, titleLangKey, JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Wird aufgerufen, nachdem die Daten nach Links gezogen wurden.
	 * Diese Methode aktualisiert die Anzeige und behandelt die Fehler.
	 */
	private void refreshFachrichtungenAndModulesAfterLeftDrag() {
		DnDDoubleJListModel<Lehrberuf> modelRight = (DnDDoubleJListModel<Lehrberuf>) dnDDoubleJList.getRightList().getModel();
		// Checked against the right list after the removal, so a module whose only Lehrberufe were
		// just moved away counts as still assigned.
		boolean isModuleAssignmentFound = checkIfAssignedModuleForLehrberufe(modelRight);

		if (isModuleAssignmentFound) {
			//Wenn Module zugeteilt sind, darf ein Lehrberuf nicht entfernt werden.
			DnDDoubleJListModel<Lehrberuf> modelLeft = (DnDDoubleJListModel<Lehrberuf>) dnDDoubleJList.getLeftList().getModel();
			// Undo the removal: the moved entries return to the right list in comparator order.
			modelLeft.removeData(lastTransferedObjectsFromRightToLeft);
			modelRight.addData(lastTransferedObjectsFromRightToLeft, new LehrberufComparator());

			String messageLangKey = "unableToRemoveLehrberufDueModuleAssignment";
			String titleLangKey = "errorCantRemoveLehrberuf";
			if (lastTransferedObjectsFromRightToLeft.size() > 1) {
				messageLangKey = "unableToRemoveLehrberufeDueModuleAssignment";
				titleLangKey = "errorCantRemoveLehrberufe";
			}
			MLJOptionPane.showMessageDialog(topPanel, messageLangKey, titleLangKey, JOptionPane.ERROR_MESSAGE);
		} else {
			// If the right list is now empty, the panel is hidden and neither the Fachrichtungen
			// removal nor the module reload happens.
			boolean isFachrichtungPanelVisible = enableDisableFachrichtungAndModulesPanel(modelRight);
			if (isFachrichtungPanelVisible) {
				this.topPanel.removeFachrichtungenForLehrberufe(lastTransferedObjectsFromRightToLeft);
				loadModulelementeForSelectedLehrberufe(modelRight);
			}
		}
	}

	/**
	 * Ueberprueft, ob fuer irgendein Semester des Modulplans Module zugeteilt sind,
	 * deren Lehrberufe nicht mehr gewaehlt sind.
	 * @param modelLehrberufe list of lehrberufe that are selected
	 * @return true, wenn irgendein Modul zugeteilt ist, dessen Lehrberufe alle nicht mehr gewaehlt sind.
	 */
	private boolean checkIfAssignedModuleForLehrberufe(DnDDoubleJListModel<Lehrberuf> modelLehrberufe) {
		boolean isAssignmentFound = false;

		List<ModulPlanSemesterView> modulplanSemesterViews = topPanel.getAssignmentsPanel().getAllModulplanSemesterViews();
		if (modulplanSemesterViews != null) {
			for (ModulPlanSemesterView semesterView : modulplanSemesterViews) {
				List<Modulelement> assignedSemesterModulelemente = semesterView.getAssignedModulelemente();

				for (Modulelement modul : assignedSemesterModulelemente) {
					// lade die Lehrberufe des Moduls
					List<Lehrberuf> modulLehrberufe = modul.getLehrberufe();

					// A module without any Lehrberuf never counts as an assignment that blocks the
					// removal.
					if (modulLehrberufe.size() > 0) {
						boolean isLehrberufFound = false;
						for (Lehrberuf modulLehrberuf : modulLehrberufe) {
							String modulLehrberufID = modulLehrberuf.getID();
							// A fresh Enumeration is needed for each Lehrberuf of the module,
							// because an Enumeration can be walked only once.
							Enumeration<Lehrberuf> selectedLehrberufeEnum = modelLehrberufe.elements();

							while (selectedLehrberufeEnum.hasMoreElements()) {
								Lehrberuf selectedLehrberuf = selectedLehrberufeEnum.nextElement();
								String selectedLehrberufID = selectedLehrberuf.getID();

								// Der Lehrberuf wurde gefunden, der gerade ueberprueft wird.
								// Es kann aufgehoert werden mit dem Suchen.
								if (selectedLehrberufID.equals(modulLehrberufID)) {
									isLehrberufFound = true;
									break;
								}
							}

							// Ein gewaehlter Lehrberuf des Moduls reicht aus.
							if (isLehrberufFound) {
								break;
							}
						}

						// Kein Lehrberuf des Moduls ist mehr gewaehlt, die Suche kann beendet werden.
						if (isLehrberufFound == false) {
							isAssignmentFound = true;
							// This break leaves only the module loop of the current semester;
							// later semesters are still scanned, but the result cannot go back to
							// false.
							break;
						}
					}

				}
			}
		}
		return isAssignmentFound;
	}

	/**
	 * Enables or disables the Fachrichtungen and Modules Panel with the current Selection.
	 * @param lehrberufModelRight the list of selected lehrberufe. If empty, the panel is disabled.
	 * @return <code>true</code>, if Modules are to be loaded, else <code>false</code>.
	 */
	private boolean enableDisableFachrichtungAndModulesPanel(DnDDoubleJListModel<Lehrberuf> lehrberufModelRight) {
		// Size 0 hides the panel and returns false, so the caller skips loading modules.
		if (lehrberufModelRight.size() > 0) {
			this.topPanel.setFachrichtungAndModulesPanelVisibility(true);
			return true;
		}

		//Wenn keine Lehrberufe gewaehlt sind, so muessen die Panels deaktiviert werden.
		this.topPanel.setFachrichtungAndModulesPanelVisibility(false);
		return false;
	}

	/**
	 * Loads Modulelemente for selected Lehrberufe.
	 * @param lehrberufModelRight the selected Lehrberufe model to use for the refresh of the Modulelemente.
	 */
	private void loadModulelementeForSelectedLehrberufe(DnDDoubleJListModel<Lehrberuf> lehrberufModelRight) {
		// The model elements are copied into a new Vector before being handed to the assignments
		// panel.
		Vector<Lehrberuf> selectedLehrberufe = new Vector<>(lehrberufModelRight.getElements());
		topPanel.getAssignmentsPanel().loadModulelementeByLehrberufe(selectedLehrberufe);
	}

	/**
	 * Checks, if all selected Lehrberufe have the same quantity of years for completing.
	 * @param modelRight the model of the selected Lehrberufe
	 * @return <code>false</code> if there is more than one distinct quantity of years, otherwise <code>true</code>.
	 */
	private boolean checkIfAllSelectedLehrberufeHasSameDuration(DnDDoubleJListModel<Lehrberuf> modelRight) {
		// Collects each distinct duration once. Example: durations 3, 3, 4 give [3, 4], size 2, so
		// false. An empty right list gives an empty list and true.
		List<Integer> durationsOfSelectedLehrberufe = new ArrayList<>();
		Enumeration<Lehrberuf> selectedLehrberufeEnum = modelRight.elements();

		while (selectedLehrberufeEnum.hasMoreElements()) {
			Lehrberuf selectedLehrberuf = selectedLehrberufeEnum.nextElement();
			Integer lehrberufDuration = selectedLehrberuf.getDurationyears();
			if (durationsOfSelectedLehrberufe.contains(lehrberufDuration) == false) {
				durationsOfSelectedLehrberufe.add(lehrberufDuration);
			}
		}

		if (durationsOfSelectedLehrberufe.size() > 1) {
			return false;
		}
		return true;
	}
}
