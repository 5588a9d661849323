package ch.daldadex.client.panel.stammdaten.personalwesen.validation;

import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.net.exception.person.ApprenticeValidationException;
import ch.daldadex.together.net.exception.person.PersonValidationException;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.net.validation.date.DateValidator;
import ch.daldadex.together.net.validation.person.PersonValidator;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Person;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
* Is used by the {@link Apprentice} model itself to validate its values.
* 
* Validations:
*  English:
* 		For the Apprentice:
*      - entryDate: Validation of the entry date
*      - exitDate: Validation of the exit date
*      - specialization: Validation of the specialization
*      - If the entry date and the exit date is inserted, the exit date must be after the entry date
*      
*       For the Person:
*      @see PersonValidator
*      
*  Deutsch:
*      Validiert einen Lehrling und die Person nach folgenden Regeln:
*      - vertragsstart: Validiert, ob ein korrekter String eingegeben wurde
*      - vertragsende: Validiert, ob ein korrekter String eingegeben wurde
*      - fachrichtung: Validiert, ob eine Fachrichtung ausgewählt wurde
*      - Validiert, ob das Austrittsdatum nach dem Eintrittsdatum liegt.
*      - Validiert, falls das heutige Datum nicht nach dem Austrittsdatum liegt, dass die Person
*      	einen Arbeitsvertrag besitzt.
*      - Person:
* 			Über PersonValidator
*      	@see PersonValidator
*      
*/
public class ApprenticeValidator {

	private DateValidator dateValidator;
	
	/**
	 * Indexes into a "yyyy-MM-dd" string split on '-': year at 0, month at 1, day at 2.
	 */
	private final static int DAY = 2;
	private final static int MONTH = 1;
	private final static int YEAR = 0;
	
	private ApprenticeValidationException apprenticeValidationException = new ApprenticeValidationException();
	
	/**
	 * Creates an instance of ApprenticeValidator and saves the values which could not be validated
	 * inside a {@link ApprenticeValidationException}.
	 * To see the validation exception, use {@link #getApprenticeValidationException()}.
	 * 
	 * @param apprentice - The apprentice which should be validated
	 * 
	 * @throws ApprenticeValidationException - If some values of the {@link Apprentice} were invalid
	 */
	public ApprenticeValidator(Apprentice apprentice) throws ApprenticeValidationException {
		dateValidator = new DateValidator(true, 3);
		
		// Without a person, person validation is skipped. Its errors go through
		// setPersonValidationException, not addInvalidField.
		if ( apprentice.getPerson() != null ) {
			try {
				// Use the person validation to check the person object
				new PersonValidator(apprentice.getPerson());
			} catch (PersonValidationException ve) {
				apprenticeValidationException.setPersonValidationException(ve);
			}
		}
		
		validateVertragsstart(apprentice);
		validateVertragsende(apprentice);
		
		// The order check splits and parses both dates, so it runs only when no invalid field was
		// recorded, which means both dates passed the format checks.
		if ( apprenticeValidationException.getInvalidFields().size() == 0 ) {
			validateIfExitDateIsAfterEntryDate(apprentice);
		}
		// Checked again because the order check may have added an invalid field. This check also
		// parses vertragsende, so it must be a valid date here.
		if ( apprenticeValidationException.getInvalidFields().size() == 0 ) {
			validateHatArbeitsvertragIfApprentice(apprentice);
		}
		// Runs whatever failed before, so a missing specialization is reported together with any
		// date errors.
		validateFachrichtung(apprentice);
		
		if ( getApprenticeValidationException().hasInvalidFields() ) {
			// If some values not could be validated, throw an exception
			throw apprenticeValidationException;
		}
	}
	
	/**
	 * A null date adds one "must be filled out" message. Other failures add up in the same
	 * InvalidField, which is recorded only if it holds at least one message.
	 */
	private void validateVertragsstart(Apprentice apprentice) {
		InvalidField invalidField = new InvalidField("vertragsstart", "entryDate");
		
		if ( apprentice.getVertragsstart() == null ) {
			invalidField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
		} else {
			if ( apprentice.getVertragsstart().equals("") ) {
				invalidField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
			}
			
			if ( !dateValidator.isValid(apprentice.getVertragsstart(), "yyyy-MM-dd")  ) {
				invalidField.setInvalidValue(apprentice.getVertragsstart());
				invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageInputIsInvalid"));
			} 
			
			// The size limit fits the ten characters of "yyyy-MM-dd", for example "2020-08-01".
			if ( apprentice.getVertragsstart().length() > Apprentice.getVertragsstartAttributeSize() ) {
				invalidField.addErrorMessage(LangLoader.getTranslation("cantBeBiggerThan10Chars"));
			}
		}
		
		if ( invalidField.hasErrorMessages() ) {
			apprenticeValidationException.addInvalidField(invalidField);
		}
	}
	
	/**
	 * Same rules as validateVertragsstart, applied to the exit date.
	 */
	private void validateVertragsende(Apprentice apprentice) {
		InvalidField invalidField = new InvalidField("vertragsende", "exitDate");
		
		if ( apprentice.getVertragsende() == null ) {
			invalidField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
		} else {
			if ( apprentice.getVertragsende().equals("") ) {
				invalidField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
			}
			
			if ( !dateValidator.isValid(apprentice.getVertragsende(), "yyyy-MM-dd")  ) {
				invalidField.setInvalidValue(apprentice.getVertragsende());
				invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageInputIsInvalid"));
			} 
			
			if ( apprentice.getVertragsende().length() > Apprentice.getVertragsendeAttributeSize() ) {
				invalidField.addErrorMessage(LangLoader.getTranslation("cantBeBiggerThan10Chars"));
			}
		}
		
		if ( invalidField.hasErrorMessages() ) {
			apprenticeValidationException.addInvalidField(invalidField);
		}
	}
	
	private void validateFachrichtung(Apprentice apprentice) {
		InvalidField invalidField = new InvalidField("idfachrichtung", "specialization");
		
		// -1 means no specialization was selected.
		if ( apprentice.getFachrichtungid() == -1 ) {
			invalidField.addErrorMessage(LangLoader.getTranslation("mustBeSelected"));
		}
		
		if ( invalidField.hasErrorMessages() ) {
			apprenticeValidationException.addInvalidField(invalidField);
		}
	}
	
	/**
	 * Only nulls are guarded here. Three numeric parts per date rely on the caller running this
	 * after the format checks.
	 */
	private void validateIfExitDateIsAfterEntryDate(Apprentice apprentice) {
		if ( apprentice.getVertragsstart() != null && apprentice.getVertragsende() != null ) {
			// Keyed to vertragsende, so the error appears on the exit date field.
			InvalidField invalidField = new InvalidField("vertragsende", "exitDate");
			
			String[] eintrittsdatum = apprentice.getVertragsstart().split("-");
			String[] austrittsdatum = apprentice.getVertragsende().split("-");
			
			// GregorianCalendar months are zero-based, so "2020-08-01" becomes (2020, 7, 1).
			GregorianCalendar eintrittsCalendar = new GregorianCalendar(Integer.valueOf(eintrittsdatum[YEAR]).intValue(), Integer.valueOf(eintrittsdatum[MONTH]).intValue()-1, Integer.valueOf(eintrittsdatum[DAY]).intValue());
			GregorianCalendar austrittsCalendar = new GregorianCalendar(Integer.valueOf(austrittsdatum[YEAR]).intValue(), Integer.valueOf(austrittsdatum[MONTH]).intValue()-1, Integer.valueOf(austrittsdatum[DAY]).intValue());
			
			// Equal dates fail too: the exit date must be strictly after the entry date.
			if ( !eintrittsCalendar.before(austrittsCalendar) ) {
				invalidField.addErrorMessage(LangLoader.getTranslation("isBeforeEntryDate"));
			}
			
			if ( invalidField.hasErrorMessages()  ) {
				apprenticeValidationException.addInvalidField(invalidField);
			}
		}
		
	}
	
	/**
	 * While the contract still runs, that is today on or before the exit date, the person must
	 * have a work contract. A value of -1 for hatarbeitsvertrag is skipped; only 0 is an error.
	 */
	private void validateHatArbeitsvertragIfApprentice(Apprentice apprentice) {
		InvalidField invalidField = new InvalidField("hatarbeitsvertrag");
		
		Person personFromApprentice = apprentice.getPerson();
		
		if ( personFromApprentice != null ) {
			GregorianCalendar dateNowWithTime =new GregorianCalendar(); 
			// The time of day is dropped, so an exit date equal to today still counts as a running
			// contract.
			GregorianCalendar dateNow = new GregorianCalendar(dateNowWithTime.get(Calendar.YEAR), dateNowWithTime.get(Calendar.MONTH), dateNowWithTime.get(Calendar.DAY_OF_MONTH));
			
			// Not null-checked here. The caller runs this only when no invalid field exists, which
			// rules out a null exit date.
			String[] austrittsdatum = apprentice.getVertragsende().split("-");
			GregorianCalendar austrittsCalendar = new GregorianCalendar(Integer.valueOf(austrittsdatum[YEAR]).intValue(), Integer.valueOf(austrittsdatum[MONTH]).intValue()-1, Integer.valueOf(austrittsdatum[DAY]).intValue());
			
			if ( dateNow.compareTo(austrittsCalendar) <= 0 ) {
				if ( personFromApprentice.getHatarbeitsvertrag() != -1 ) {
					if ( personFromApprentice.getHatarbeitsvertrag() == 0 ) {
						invalidField.addErrorMessage(LangLoader.getTranslation("apprenticeHasNoContractOfEmployment"));
					}
				}
			}
		}
		
		if ( invalidField.hasErrorMessages() ) {
			apprenticeValidationException.addInvalidField(invalidField);
		}
	}

	/**
	 * Returns the exception which could occur when validating a {@link Apprentice}.
	 * 
	 * @return
	 */
	public ApprenticeValidationException getApprenticeValidationException() {
		return apprenticeValidationException;
	}
	
	/**
	 * Sets the exception which could occur when validating a {@link Apprentice}.
	 * 
	 * @param apprenticeValidationException
	 */
	public void setApprenticeValidationException(
			ApprenticeValidationException apprenticeValidationException) {
		this.apprenticeValidationException = apprenticeValidationException;
	}

}
