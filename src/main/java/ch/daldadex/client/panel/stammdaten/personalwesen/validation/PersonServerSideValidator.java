package ch.daldadex.client.panel.stammdaten.personalwesen.validation;

import ch.daldadex.together.net.exception.person.PersonValidationException;
import ch.daldadex.together.xsos.manipulateXSOS.Person;

/**
* This server side validator is only used to check if a person has already been inserted into the database.
*/
public class PersonServerSideValidator{
	
	/**
	 * Builds the request sent to the server. It only consists of the attributes needed for the response of the
	 * server. This is currently id, firstname, lastname and birthdate, with the flag set to 33.<br>
	 * 
	 * @param person - The person object which is to be inserted into the database.
	 * 
	 * @return A person object containing only some specified values and flag = 33.
	 */
	public Person getPersonRequestToSendToServer(Person person){
		// A new Person is built so that only the id, the names and the birth date go to the
		// server.
		Person personToCheck = new Person();
		personToCheck.setID(person.getID());
		personToCheck.setVorname(person.getVorname());
		personToCheck.setNachname(person.getNachname());
		personToCheck.setGeburtsdatum(person.getGeburtsdatum());
		// The reply is checked only if it carries this same flag 33.
		personToCheck.setFlag(Person.GET_PERSON_FROM_PRENAME_NAME_AND_BIRTHDATE);
		return personToCheck;
	}
	
	/**
	 * This method will check the result from the server.<br>
	 * If the person already exists, a PersonValidationException is returned, otherwise null.
	 * 
	 * @param newObject
	 * @return the validation exception or null
	 * @throws IllegalArgumentException if the data is null or not a Person
	 */
	public PersonValidationException checkResultFromServerSideValidation(Object newObject) throws IllegalArgumentException{
		if(newObject != null){
			if(newObject instanceof Person){
				Person newPerson = (Person)newObject;
				// Any other flag returns null, which means no duplicate.
				switch(newPerson.getFlag()){
				case Person.GET_PERSON_FROM_PRENAME_NAME_AND_BIRTHDATE:
					// An id other than "-1" means the server found a matching person. getID() must
					// not return null here.
					if(!newPerson.getID().equals("-1")){
						return new PersonValidationException("Es existiert bereits eine Person in der DB.");
					}
					break;
				}
			}else{
				throw new IllegalArgumentException("Die übergebenen Daten waren kein Person-Objekt.");
			}
		}else{
			throw new IllegalArgumentException("Die übergebenen Daten waren null.");
		}
		return null;
	}
}
