/*
 * Validates a Lehrlingleistungsziel entirely in the constructor: it first checks that an
 * individual goal has an apprentice, then runs LeistungszielValidator on the wrapped goal. Errors
 * from both steps collect in one exception that is thrown at the end, so a constructor that
 * returns means no errors were found.
 */
package ch.daldadex.client.panel.bewertung.goal.validation;

import ch.daldadex.client.panel.bewertung.goal.exception.LehrlingleistungszielValidationException;
import ch.daldadex.client.panel.bewertung.goal.exception.LeistungszielValidationException;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.xsos.manipulateXSOS.Lehrlingleistungsziel;
import ch.daldadex.together.xsos.tableDefinition.LehrlingleistungszielTableDefinition;

/**
 * Diese Klasse überprüft mit Hilfe der Klasse LeistungzielValidator
 * das Leistungsziel zu validieren
 * 
 */
public class LehrlingLeistungszielValidator implements LehrlingleistungszielTableDefinition{

	/**
	 * Each validator gets its own exception, so errors never carry over between validations.
	 */
	private LehrlingleistungszielValidationException lehrlingleistungszielValidationException = new LehrlingleistungszielValidationException();
	
	/**
	 * Konstruktor
	 * 
	 * @param lehrlingleistungsziel
	 * @throws LehrlingleistungszielValidationException
	 */
	public LehrlingLeistungszielValidator(Lehrlingleistungsziel lehrlingleistungsziel) throws LehrlingleistungszielValidationException {
		validateApprenticeSelectedOnIstIndividuell(lehrlingleistungsziel);
		// The goal validator throws from its constructor. Its exception is stored rather than
		// rethrown, so apprentice errors and goal errors reach the caller together.
		try{
			new LeistungszielValidator(lehrlingleistungsziel.getLeistungsZiel());
		}catch(LeistungszielValidationException e){
			lehrlingleistungszielValidationException.setLeistungszielValidationException(e);
		}
		if(lehrlingleistungszielValidationException.hasInvalidFields()){
			throw lehrlingleistungszielValidationException;
		}
	}

	/**
	 * Checkt, ob ein Leistungszeil eine individuelles Ziel ist und dann kein Lehrling ausgegewählt ist. 
	 * 
	 * @param lehrlingleistungsziel
	 */
	private void validateApprenticeSelectedOnIstIndividuell(Lehrlingleistungsziel lehrlingleistungsziel) {
		// The field is always built but is added to the exception only if a message was attached.
		InvalidField invalidField = new InvalidField("idapprentice", "apprentice");
		if(lehrlingleistungsziel.getLeistungsZiel().getIstindividuellesziel()){
			// A missing apprentice and the ID "-1" both count as not selected. The null test comes
			// first so getID is never called on null.
			if(lehrlingleistungsziel.getApprentice() == null || lehrlingleistungsziel.getApprentice().getID().equals("-1")){
				invalidField.addErrorMessage(LangLoader.getTranslation("mustBeSelected"));
			}
		}
		
		if(invalidField.hasErrorMessages()){
			lehrlingleistungszielValidationException.addInvalidField(invalidField);
		}
	}

}
