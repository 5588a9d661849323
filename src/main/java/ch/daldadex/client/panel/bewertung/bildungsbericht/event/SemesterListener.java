package ch.daldadex.client.panel.bewertung.bildungsbericht.event;

import ch.daldadex.client.panel.bewertung.bildungsbericht.BildungsberichtManager;
import ch.daldadex.client.panel.bewertung.bildungsbericht.view.BildungsberichtMainPanel;
import ch.daldadex.client.panel.bewertung.bildungsbericht.view.tree.BildungsberichtRootTreeNode;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.ml.component.MLJRadioButton;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Bildungsbericht;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import org.apache.log4j.Priority;

/**
 * ActionListener of the Semester radio buttons.
 */
public class SemesterListener implements ActionListener {
	
	/** BildungsberichtManager to reload the data. */
	private BildungsberichtManager manager;
	/** RootTreeNode to update its apprentice and bildungsbericht. */
	private BildungsberichtRootTreeNode bildungsberichtRootTreeNode;
	/** The mainPanel for the bildungsbericht stuff. */
	private BildungsberichtMainPanel mainPanel;

	public SemesterListener(BildungsberichtManager manager,
							BildungsberichtRootTreeNode bildungsberichtRootTreeNode,
							BildungsberichtMainPanel mainPanel) {
		this.manager = manager;
		this.bildungsberichtRootTreeNode = bildungsberichtRootTreeNode;
		this.mainPanel = mainPanel; 
	}

	@Override
	public void actionPerformed(final ActionEvent e) {
		// Holt den den Button hinter dessen Semesterzahl
		if (e.getSource() instanceof MLJRadioButton) {
			MLJRadioButton button = (MLJRadioButton) e.getSource();
			// und setzt daraus den jeweiligen Semesterinteger
			int semester = Character.getNumericValue(button.getText().charAt(0));
			// Wenn ein Lehrling ausgewählt ist
			// und das ausgewählte Semester grösser als 0 (gültig) ist
			if (mainPanel.getApprentice() != null && semester > 0 ) {
				// Changes are offered for saving before the tree is reset, because resetTree
				// discards the current tree content.
				DaldaDexLogger.getInstance().log(Priority.DEBUG, getClass(), "Semester " + semester + " ausgewählt", null);
				// Wenn Änderungen vorhanden sind, diese speichern lassen
				mainPanel.notifySaveChanges(false, false);
				// Baum resetten
				bildungsberichtRootTreeNode.resetTree(mainPanel);
				// markierte Felder demarkieren
				mainPanel.unmarkAllFields();
				// Aktiviere das Defaultpanel, im Fall, dass ein Spezialpanel verwendet wurde
				mainPanel.setDefaultPanel();
				// Aktueller Lehrling holen
				Apprentice apprentice = mainPanel.getApprentice();
				
				// Zeitintensive Ladevorgänge einleiten
				Utils.showWaitCursorAndSetEnabled(true, mainPanel);
				
				// Sämtliche Updatebooleans für die Managerklasse zurücksetzen
				manager.resetUpdateBooleans();
				// Lehrlingsleistungsziele laden
				manager.loadLehrlingsleistungsziel(apprentice, semester);
				// Bildungsbericht laden
				manager.loadBildungsbericht(apprentice, semester);
				
				// Neuen Bildungsbericht erzeugen
				Bildungsbericht bildungsbericht = new Bildungsbericht();
				// A fresh, empty report is built after loading. It takes its competences from the
				// root node and starts with an empty file list.
				bildungsbericht.setApprentice(apprentice);
				bildungsbericht.setBerichtsemester(semester);
				bildungsbericht.setKompetenzen(bildungsberichtRootTreeNode.getKompetenzen());
				bildungsbericht.setUnterkompetenzen(bildungsberichtRootTreeNode.getUnterkompetenzen());
				bildungsbericht.setBildungsberichtdateien(new Vector<>());
				
				// Wenn schon was geladen wurde, d.h. wenn die Hierachie der Hauptknoten existiert...
				if (bildungsberichtRootTreeNode.getChildCount() > 1) {
					// so war schon mal was geladen worden. Lehrling übergeben, leer initialisierten Bildungsbericht neu setzen.
					bildungsberichtRootTreeNode.setApprentice(apprentice);
					// The new report and apprentice are set on the node only when it already has
					// more than one child.
					bildungsberichtRootTreeNode.setBildungsbericht(bildungsbericht);
				}			
				
				DaldaDexLogger.getInstance().log(Priority.DEBUG, getClass(), "Semester " + semester + " fertig geladen", null);
			}
		}
		
	}
}
