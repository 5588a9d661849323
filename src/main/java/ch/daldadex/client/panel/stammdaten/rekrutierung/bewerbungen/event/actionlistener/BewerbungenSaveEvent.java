package ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.event.actionlistener;

import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.BewerbungenManager;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.BewerbungenMainPanel;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.panel.hinzufuegendialog.BewerbungHinzufuegenGesamt;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.validation.BewerberHinzufuegenValidationException;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.validation.BewerberHinzufuegenValidierung;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.manipulateXSOS.Rekrutierung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;
import java.util.Observer;

import org.apache.log4j.Priority;

/**
 * Ist für das Speichern beim Erstellen des Hinzufügen-Dialogs einer neuen Bewerbung zuständig.
 */
public class BewerbungenSaveEvent implements ActionListener, Observer {

	private BewerbungenMainPanel mainPanel;
	private BewerbungHinzufuegenGesamt bewerbungHinzufuegenDialog;

	/**
	 * Konstruktor mit dem {@link BewerbungenMainPanel} und der {@link BewerbungHinzufuegenGesamt}
	 * als Parameter
	 * 
	 * @param mainPanel
	 *            das {@link BewerbungenMainPanel}
	 * @param bewerbungHinzufuegenDialog
	 *            die {@link BewerbungHinzufuegenGesamt}
	 */
	public BewerbungenSaveEvent(BewerbungenMainPanel mainPanel, BewerbungHinzufuegenGesamt bewerbungHinzufuegenDialog) {
		this.mainPanel = mainPanel;
		this.bewerbungHinzufuegenDialog = bewerbungHinzufuegenDialog;
	}

	/**
	 * Reads, validates and stores the new application, then reloads the overview and reselects the
	 * new row. The dialog closes only when no exception occurs. On a validation error it stays
	 * open with the invalid fields marked.
	 */
	public void actionPerformed(ActionEvent e) {

		// Row count taken before saving and reloading. The new application is expected at this
		// index afterwards, e.g. 5 existing rows put it at index 5.
		int selectedRow = this.mainPanel.getUebersichtPanel().getTableBewerbungen().getRowCount();

		// Die zu erstellende Rekrutierung
		Rekrutierung rekrutierungToCreate = new Rekrutierung();

		// Any exception other than the validation exception is only logged, and the dialog stays
		// open.
		try {

			// Rekrutierung generieren, aus der Maske heraus
			rekrutierungToCreate = bewerbungHinzufuegenDialog.getRekrutierung();

			// BewerbungenManager erstellen
			BewerbungenManager bewerbungenManager = new BewerbungenManager(mainPanel.getMainFrame());

			// Bewerber validieren, beim invaliden wird eine Exception
			// gefeuert
			new BewerberHinzufuegenValidierung(bewerbungHinzufuegenDialog, rekrutierungToCreate);

			// Wenn die Rekrutierung nicht als existent geladen ist
			// erstelle eine neue Rekrutierung
			if (rekrutierungToCreate.getID().equals("-1")) {

				// Neue Bewerbung erstellen
				bewerbungenManager.createNewBewerbung(rekrutierungToCreate, this);

				// Die ausgewählte Person des Panels speichern, dann wird nach
				// Neuladen die korrekte Zeile der Tabelle ausgewählt, wenn man
				// einen konkreten Bewerber als ausgewählt hat.
				Person person = mainPanel.getUebersichtPanel().getSelectedBewerber();

				// Neuladen des Übersichtpanels
				mainPanel.getUebersichtPanel().load();
				// pause wird benötigt, damit die richtige zeile selektiert wird
				Thread.sleep(100);
				// Wenn die Bewerbung zur Person gehört die Zeile markieren
				if (person != null && person.getID().equals(rekrutierungToCreate.getBewerber().getID())) {
					this.mainPanel.getUebersichtPanel().getTableBewerbungen().setRowSelectionInterval(selectedRow, selectedRow);
					// Selektiere die Zeile, auch wenn bewerberSearchCombobox
					// index auf "nicht nach Bewerber filtern" steht.
				} else if (mainPanel.getUebersichtPanel().getBewerberSearchComboBox().getSelectedIndex() == 0) {
					this.mainPanel.getUebersichtPanel().getTableBewerbungen().setRowSelectionInterval(selectedRow, selectedRow);
				}

				// Bewerberselection wieder vornehmen.
				mainPanel.getUebersichtPanel().getBewerberSearchComboBox().loadWithPreselect(person);
				// Setzt den Status (wurde geaendert) in der Statuspanel
				mainPanel.getMainFrame().getStatusPanel().setMessage("applicantAddSuccessMessage");
			}
			// Also reached when the ID is not "-1". The dialog then closes without anything being
			// created.
			this.bewerbungHinzufuegenDialog.dispose();

		} catch (BewerberHinzufuegenValidationException bewerberHinzufuegenValidationException) {

			// falsche Felder markieren, in beiden Panels
			bewerbungHinzufuegenDialog.getPersonalienPanel().markInvalidFields(bewerberHinzufuegenValidationException);
			// Both panels receive the same exception, so the invalid fields are marked in both
			// parts of the dialog.
			bewerbungHinzufuegenDialog.getDatenPanel().markInvalidFields(bewerberHinzufuegenValidationException);

			// Fehlermeldung erzeugen, Messagepanel
			bewerbungHinzufuegenDialog.getPersonalienPanel().showValidationErrorMessage(bewerberHinzufuegenValidationException);
		} catch (Exception exception) {
			// Alle anderen Exceptions werden als Errorlevel geloggt
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), exception.getMessage(), exception);
		}
	}

	/*
	 * Observer-Methode, hier ohne Funktion.
	 */
	public void update(Observable observable, Object arg) {
	}
}
