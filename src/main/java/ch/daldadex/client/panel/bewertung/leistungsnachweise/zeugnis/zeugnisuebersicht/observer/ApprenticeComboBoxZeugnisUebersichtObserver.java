/*
 * Fills an apprentice combo box from the apprentice list that a PersonalwesenManager sends to its
 * observers, then has the report overview panel start loading reports with a new ZeugnisManager.
 * After a load it removes itself from the manager, so later notifications are no longer received.
 * Notifications from other observables, or with other arguments, are ignored.
 */
package ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisuebersicht.observer;

import ch.daldadex.client.gui.apprenticeComboBox.model.ApprenticeComboBoxModel;
import ch.daldadex.client.gui.apprenticeComboBox.view.ApprenticeComboBox;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisansicht.ZeugnisManager;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisuebersicht.view.ZeugnisContentUebersicht;
import ch.daldadex.client.panel.stammdaten.personalwesen.PersonalwesenManager;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

public class ApprenticeComboBoxZeugnisUebersichtObserver implements Observer {

	private ZeugnisContentUebersicht contentUebersicht;
	private ApprenticeComboBox apprenticeComboBox;

	public ApprenticeComboBoxZeugnisUebersichtObserver(ZeugnisContentUebersicht contentUebersicht, ApprenticeComboBox apprenticeComboBox) {
		this.contentUebersicht = contentUebersicht;
		this.apprenticeComboBox = apprenticeComboBox;
	}
	
	@Override
	public void update(Observable observable, Object object) {
		// Both checks are needed: the argument must be the apprentice Vector and the sender must
		// be a PersonalwesenManager, because the sender is later used to unregister.
		if (object instanceof Vector<?> && observable instanceof PersonalwesenManager) {
			PersonalwesenManager manager = (PersonalwesenManager) observable;
			Vector<Apprentice> allApprenticesVector = (Vector<Apprentice>) object;
			ArrayList<Apprentice> allApprentices = new ArrayList<Apprentice>(allApprenticesVector); 
			
			// ComboBox laden
			if(apprenticeComboBox != null){
				((ApprenticeComboBoxModel)(apprenticeComboBox.getModel())).setDataList(allApprentices);
				contentUebersicht.prepareToLoadZeugnisse(new ZeugnisManager(contentUebersicht.getMainFrame()));
				manager.deleteObserver(this);
			}
			
		}
	}
	
}
