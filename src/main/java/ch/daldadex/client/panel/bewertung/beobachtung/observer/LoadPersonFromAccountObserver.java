package ch.daldadex.client.panel.bewertung.beobachtung.observer;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.panel.bewertung.beobachtung.BeobachtungManager;
import ch.daldadex.together.xsos.manipulateXSOS.BasisData;
import ch.daldadex.together.xsos.manipulateXSOS.Company;
import ch.daldadex.together.xsos.manipulateXSOS.Filiale;
import ch.daldadex.together.xsos.manipulateXSOS.Person;

import java.util.Observable;
import java.util.Observer;

/**
 * Der LoadPersonFromAccountObserver wird benutzt um Filiale und Company der
 * erhaltenen Person in die Person des Accounts der Verbindung (Connection) zu laden.
 * 
 */
public class LoadPersonFromAccountObserver implements Observer {

	private MainFrame mainFrame;

	/**
	 * Konstruktor
	 * 
	 * @param mainFrame
	 *            das MainFrame
	 */
	public LoadPersonFromAccountObserver(MainFrame mainFrame) {
		this.mainFrame = mainFrame;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * java.util.Observer#update(java.util.Observable, java.lang.Object)
	 */
	public void update(Observable observable, Object object) {

		// Wurde ein Person Object übergeben?
		if (observable instanceof BeobachtungManager && object instanceof Person) {
			Person person = (Person) object;

			// als erstes schauen wir ob eine Filiale asoziert ist
			if (person.getIdfiliale() != 0) {
				try {
					// Linear search by numeric ID. Any exception (missing data, a wrong type, a
					// non-numeric ID) is printed, and the person is then left without a Filiale
					// from this step.
					Filiale filialen = (Filiale) BasisData.getInstance().getBasisData("FILIALE"); //$NON-NLS-1$

					// Alle Filialen durchsuchen
					for (Object filialeObject : filialen.getObjects()) {

						Filiale filiale = (Filiale) filialeObject;

						if (person.getIdfiliale() == Integer.parseInt(filiale.getID())) {
							// Jetzt wurde die Filiale gefunden
							// ==> Das Objekt in Person setzen
							person.setFiliale(filiale);
							// The first Filiale with a matching ID wins.
							break;
						}

					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// nun die Company asoziieren
			try {
				// Always runs. If no Company matches or an exception occurs, no Company is set,
				// but the account's person still gets what was found below.
				Company companies = (Company) BasisData.getInstance().getBasisData("COMPANY"); //$NON-NLS-1$

				// alle Companies suchen
				for (Object companyObject : companies.getObjects()) {

					Company company = (Company) companyObject;

					if (person.getIdcompany() == Integer.parseInt(company.getID())) {
						// Jetzt wurde die Company gefunden
						// ==> Das Objekt in Person setzen
						person.setCompany(company);
						break;
					}

				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// nun Filiale und Company der Person des Accounts geben
			Person accountPerson = mainFrame.getConnection().getAccount().getPerson();
			accountPerson.setFiliale(person.getFiliale());
			accountPerson.setCompany(person.getCompany());

			// Für die Garbage Collection
			observable.deleteObserver(this);
		}
	}

}
