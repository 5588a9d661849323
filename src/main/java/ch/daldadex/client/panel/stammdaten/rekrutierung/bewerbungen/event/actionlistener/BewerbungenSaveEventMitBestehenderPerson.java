package ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.event.actionlistener;

import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.BewerbungenManager;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.BewerbungenMainPanel;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.panel.hinzufuegendialog.BewerbungHinzufuegenGesamtMitBestehenderPerson;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.validation.BewerbungHinzufuegenMitBestehenderPersonValidationException;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.validation.BewerbungHinzufuegenMitBestehenderPersonValidierung;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.manipulateXSOS.Rekrutierung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;
import java.util.Observer;

import org.apache.log4j.Priority;

/**
 * Saves a new application for a person who already exists. It works like BewerbungenSaveEvent, but
 * it marks errors only in the data panel and it reloads the person selection of the dialog.
 */
public class BewerbungenSaveEventMitBestehenderPerson implements ActionListener, Observer {

	private BewerbungenMainPanel mainPanel;
	private BewerbungHinzufuegenGesamtMitBestehenderPerson bewerbungHinzufuegenMitBestehenderPersonDialog;

	/**
	 * Konstruktor mit dem {@link BewerbungenMainPanel} und der
	 * {@link BewerbungHinzufuegenGesamtMitBestehenderPerson} als Parameter
	 * 
	 * @param mainPanel
	 *            das {@link BewerbungenMainPanel}
	 * @param bewerbungHinzufuegenMitBestehenderPersonDialog
	 *            die {@link BewerbungHinzufuegenGesamtMitBestehenderPerson}
	 */
	public BewerbungenSaveEventMitBestehenderPerson(BewerbungenMainPanel mainPanel,
			BewerbungHinzufuegenGesamtMitBestehenderPerson bewerbungHinzufuegenMitBestehenderPersonDialog) {
		this.mainPanel = mainPanel;
		this.bewerbungHinzufuegenMitBestehenderPersonDialog = bewerbungHinzufuegenMitBestehenderPersonDialog;
	}

	/**
	 * Validates and stores the application, then reloads the overview and reselects the new row.
	 * The dialog closes only when no exception occurs.
	 */
	public void actionPerformed(ActionEvent e) {
		// Row count before the reload. The new row is expected at this index afterwards, e.g. 5
		// existing rows put it at index 5.
		int selectedRow = this.mainPanel.getUebersichtPanel().getTableBewerbungen().getRowCount();

		// Die zu erstellende Rekrutierung
		Rekrutierung rekrutierungToCreate = new Rekrutierung();

		// Exceptions other than the validation exception are only logged, and the dialog stays
		// open.
		try {

			// Rekrutierung generieren, aus der Maske heraus
			rekrutierungToCreate = this.bewerbungHinzufuegenMitBestehenderPersonDialog.getRekrutierungMitPerson();

			// BewerbungenManager erstellen
			BewerbungenManager bewerbungenManager = new BewerbungenManager(mainPanel.getMainFrame());

			// Bewerber validieren, beim invaliden wird eine Exception
			// gefeuert
			new BewerbungHinzufuegenMitBestehenderPersonValidierung(this.bewerbungHinzufuegenMitBestehenderPersonDialog, rekrutierungToCreate);

			// Wenn die Rekrutierung nicht als existent geladen ist
			// erstelle eine neue Rekrutierung
			if (rekrutierungToCreate.getID().equals("-1")) {

				// Neue Bewerbung erstellen
				bewerbungenManager.createNewBewerbungMitBestehenderPerson(rekrutierungToCreate, this);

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

				// Personenauswahl im Dialog neu laden
				bewerbungHinzufuegenMitBestehenderPersonDialog.getDatenPanel().getPersonComboBox().load();

				// Setzt den Status (wurde geaendert) in der Statuspanel
				mainPanel.getMainFrame().getStatusPanel().setMessage("applicantAddSuccessMessage");
			}
			// Also reached when the ID is not "-1". The dialog then closes without creating an
			// application.
			this.bewerbungHinzufuegenMitBestehenderPersonDialog.dispose();

		} catch (BewerbungHinzufuegenMitBestehenderPersonValidationException bewerbungHinzufuegenMitBestehenderPersonValidationException) {
			// falsche Felder markieren
			bewerbungHinzufuegenMitBestehenderPersonDialog.getDatenPanel()
					.markInvalidFields(bewerbungHinzufuegenMitBestehenderPersonValidationException);

			// Fehlermeldung erzeugen, Messagepanel
			bewerbungHinzufuegenMitBestehenderPersonDialog.getDatenPanel().showValidationErrorMessage(
					bewerbungHinzufuegenMitBestehenderPersonValidationException);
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
