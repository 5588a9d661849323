/*
 * Waits for PersonalwesenManager to deliver an Apprentice. When the apprentice has one of the
 * accepted flags, it becomes the selected apprentice of PersonalwesenCapture and the observer
 * unregisters itself, so it acts at most once per registration.
 */
package ch.daldadex.client.panel.stammdaten.personalwesen.observer;

import ch.daldadex.client.panel.stammdaten.personalwesen.PersonalwesenManager;
import ch.daldadex.client.panel.stammdaten.personalwesen.view.capture.PersonalwesenCapture;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.system.XSOS;

import java.util.Observable;
import java.util.Observer;

public class PersonalwesenObserver implements Observer{

	private PersonalwesenCapture personalwesenCapture;
	
	public PersonalwesenObserver(PersonalwesenCapture personalwesenCapture){
		this.personalwesenCapture = personalwesenCapture;
	}
	
	@Override
	public void update(Observable manager, Object object) {
		if(object instanceof Apprentice){
			if(manager instanceof PersonalwesenManager){
				Apprentice apprentice = (Apprentice) object;
				// Nur Lehrlinge mit einem der erwarteten Status uebernehmen, danach abmelden
				if(apprentice.getFlag() == Apprentice.GET_APPRENTICE_WITH_PERSON_BY_PERSON_ID || apprentice.getFlag() == XSOS.NEW_FLAG || apprentice.getFlag() == XSOS.PREPARE_NEW_FLAG || apprentice.getPerson().getFlag() == XSOS.PREPARE_NEW_FLAG){	
					this.personalwesenCapture.setSelectedApprentice(apprentice);
					manager.deleteObserver(this);
				}
					
			}
		}
		
	}

}
