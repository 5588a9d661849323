/*
 * Collects phone numbers that a PersonalwesenManager sends as a Vector, passes them to
 * PersonalwesenCapture and then unregisters, so it acts once per registration.
 */
package ch.daldadex.client.panel.stammdaten.personalwesen.observer;

import ch.daldadex.client.panel.stammdaten.personalwesen.PersonalwesenManager;
import ch.daldadex.client.panel.stammdaten.personalwesen.view.capture.PersonalwesenCapture;
import ch.daldadex.together.xsos.manipulateXSOS.Phone;

import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

public class PhoneObserver implements Observer{
	private PersonalwesenCapture personalwesenCapture;
	
	public PhoneObserver(PersonalwesenCapture personalwesenCapture){
		this.personalwesenCapture = personalwesenCapture;
	}
	
	@Override
	public void update(Observable observable, Object object)
	{
		if(object instanceof Vector)
			if(observable instanceof PersonalwesenManager)
			{
				PersonalwesenManager manager = (PersonalwesenManager) observable;
				Vector<?> data = (Vector<?>) object;
				Vector<Phone> phones = new Vector<Phone>();
					// Entries with a null ID are dropped. A single non-Phone entry aborts without
					// touching the capture and keeps the observer registered, while an empty
					// Vector yields an empty phone list and still unregisters.
					for(Object obj : data){
						if(obj instanceof Phone){
							if(((Phone)obj).getID() != null){
								phones.add((Phone)obj);
							}
						}else{	
							// Vector enthaelt keine Telefonnummern
							return;	
						}
					}
				this.personalwesenCapture.setPhones(phones);
				manager.deleteObserver(this);
			}
		
	}
}
