/*
 * Takes settings values that PersonalwesenManager announces and hands them to
 * PersonalwesenCaptureSettings, deciding along the way whether those settings need an update. The
 * observer never unregisters, so every later matching notification is processed again.
 */
package ch.daldadex.client.panel.stammdaten.personalwesen.observer;

import ch.daldadex.client.panel.stammdaten.personalwesen.PersonalwesenManager;
import ch.daldadex.client.panel.stammdaten.personalwesen.view.capture.settings.PersonalwesenCaptureSettings;
import ch.daldadex.together.xsos.manipulateXSOS.DaldaDexModulEinstellungWert;

import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

public class DaldaDexModulEinstellungWertObserver implements Observer{
	private PersonalwesenCaptureSettings personalwesenCaptureSettings;
	
	public DaldaDexModulEinstellungWertObserver(PersonalwesenCaptureSettings personalwesenCaptureSettings){
		this.personalwesenCaptureSettings = personalwesenCaptureSettings;
	}
	
	@Override
	public void update(Observable observable, Object object) {
		if(observable instanceof PersonalwesenManager){
			if(object instanceof DaldaDexModulEinstellungWert){
				DaldaDexModulEinstellungWert data = (DaldaDexModulEinstellungWert) object;
				// Starts empty. A value with child objects is replaced by its own list, a value
				// with an ID becomes a one-element list, and a value with a null ID leaves the
				// list empty and clears the update flag before the fields are refreshed.
				Vector<DaldaDexModulEinstellungWert> einstellungWerte = new Vector<DaldaDexModulEinstellungWert>();
				if(data.getObjects().size() > 0){
					einstellungWerte = data.getObjects();	
					personalwesenCaptureSettings.setHasToBeUpdated(true);
				}else{
					if(data.getID() != null){
						einstellungWerte.clear();
						einstellungWerte.add(data);
						personalwesenCaptureSettings.setHasToBeUpdated(true);
					}else{
						einstellungWerte.clear();
						personalwesenCaptureSettings.setHasToBeUpdated(false);
					}
				}
				
				
				personalwesenCaptureSettings.setDaldaDexModulEinstellungsWerte(einstellungWerte);
				personalwesenCaptureSettings.setSelectedSettingsFields();	
			}
					
		}
	}

}
