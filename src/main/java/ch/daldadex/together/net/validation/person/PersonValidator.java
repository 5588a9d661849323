/*
 * Validates the fields of a Person in one pass and reports all problems together instead of
 * stopping at the first. The constructor first runs a PhoneValidator on each phone not flagged for
 * deletion and collects any PhoneValidationException it throws. It then calls one private check
 * per field. Each check builds an InvalidField, appends a translated message for every rule the
 * value breaks, and adds the field to the shared personValidationException only if it holds at
 * least one message. If hasInvalidFields is true after all checks, the constructor throws that
 * exception, so a PersonValidator exists only when it was false.
 */
package ch.daldadex.together.net.validation.person;

import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.net.exception.person.PersonValidationException;
import ch.daldadex.together.net.exception.person.PhoneValidationException;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.net.validation.PhoneNumberValidator;
import ch.daldadex.together.net.validation.date.DateValidator;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.manipulateXSOS.Phone;
import ch.daldadex.together.xsos.system.XSOS;

import com.google.i18n.phonenumbers.NumberParseException;

import java.math.BigInteger;

public class PersonValidator {

	/**
	 * One accumulator per validator instance; every private check and the phone loop add to this
	 * same object, which the constructor throws at the end.
	 */
	private PersonValidationException personValidationException = new PersonValidationException();

	/**
	 * All validation happens inside the constructor; person and its phone list must not be null,
	 * since both are dereferenced before any check runs.
	 */
	public PersonValidator(Person person) throws PersonValidationException {
		
		for (Phone phone : person.getPhoneNumbers()) {
			try {
				// phones with flag 5 are not validated
				if (phone.getFlag() != XSOS.DELETE_FLAG) {
					// The instance is never used; constructing it is the check, because a failing
					// phone makes the constructor throw PhoneValidationException, which the catch
					// below turns into a collected error.
					@SuppressWarnings("unused")
					PhoneValidator phoneValidator = new PhoneValidator(phone,
							"phoneNumbers");
				}
			} catch (PhoneValidationException e) {
				// Collecting the exception instead of rethrowing it lets the loop go on to the
				// remaining phones and lets the field checks below still run.
				personValidationException.addPhoneValidationException(e);
			}
		}

		// Each check runs whatever earlier checks found. Most call String methods such as length
		// or equals on the value without a null test, so a null there throws NullPointerException
		// out of the constructor instead of becoming an InvalidField.
		validateVorname(person);
		validateSecondName(person);
		validateNachname(person);
		validateGender(person);
		validateDateOfBirth(person);
		validatePicture(person);
		validateStrasse(person);
		validateCity(person);
		validateEmail(person);
		validateIdHeimatort(person);
		validateKonfession(person);
		validateBankName(person);
		validateIbanNumber(person);
		validateKleidergroesse(person);
		validateComment(person);
		validateAhvNumber(person);
		validateMeldenummerUnfallversicherung(person);
		validatePensum(person);
		validateBms(person);
		validateIdMotherlanguage(person);
		validateVornameGesVertreter(person);
		validateNachnameGesVertreter(person);
		validateTelefonGesVertreter(person);
		validateEmailGesVertreter(person);
		validateAnredeformGesetzlicherVertreter(person);
		validateVornameGesVertreterin(person);
		validateNachnameGesVertreterin(person);
		validateTelefonGesVertreterin(person);
		validateEmailGesVertreterin(person);
		validateAnredeformGesetzlicherVertreterin(person);
		validateHatArbeitsvertrag(person);

		// Goes through the getter, so the exception thrown is the same object the checks filled.
		if (getPersonValidationException().hasInvalidFields()) {
			throw getPersonValidationException();
		}
	}

	private void validateVorname(Person person) {
		InvalidField invalidField = new InvalidField("vorname", "firstname");

		// An empty first name and one that is too long are separate checks, so in principle both
		// messages can appear on the same field.
		if (person.getVorname().equals("")) {
			invalidField.addErrorMessage(LangLoader
					.getTranslation("mustBeFilledOut"));
		}
		if (person.getVorname().length() > Person.getVornameAttributeSize()) {
			invalidField.addErrorMessage(LangLoader
					.getTranslation("cantBeBiggerThan50Chars"));
		}

		if (invalidField.hasErrorMessages())
			personValidationException.addInvalidField(invalidField);
	}

	private void validateSecondName(Person person) {
		InvalidField invalidField = new InvalidField("middlename", "secondname");

		if (person.getMiddlename().length() > Person
				.getMiddlenameAttributeSize()) {
			invalidField.addErrorMessage(LangLoader
					.getTranslation("cantBeBiggerThan50Chars"));
		}

		if (invalidField.hasErrorMessages())
			personValidationException.addInvalidField(invalidField);
	}

	private void validateNachname(Person person) {
		InvalidField invalidField = new InvalidField("nachname", "surname");

		if (person.getNachname().equals("")) {
			invalidField.addErrorMessage(LangLoader
					.getTranslation("mustBeFilledOut"));
		}
		if (person.getNachname().length() > Person.getNachnameAttributeSize()) {
			invalidField.addErrorMessage(LangLoader
					.getTranslation("cantBeBiggerThan50Chars"));
		}

		if (invalidField.hasErrorMessages())
			personValidationException.addInvalidField(invalidField);
	}

	private void validateStrasse(Person person) {
		InvalidField invalidField = new InvalidField("strasse", "street");

		// Strasse
		if (person.getStreet().equals("")) {
			invalidField.addErrorMessage(LangLoader
					.getTranslation("mustBeFilledOut"));
		}
		if (person.getStreet().length() > Person.getStrasseAttributeSize()) {
			invalidField.addErrorMessage(LangLoader
					.getTranslation("cantBeBiggerThan50Chars"));
		}

		if (invalidField.hasErrorMessages())
			personValidationException.addInvalidField(invalidField);
	}

	/**
	 * Idort -1 is the marker for no place chosen and gets mustBeSelected. The id's decimal text,
	 * sign included, is then compared with the attribute size, e.g. 4051 becomes "4051", four
	 * characters.
	 */
	private void validateCity(Person person) {
		InvalidField invalidField = new InvalidField("idort", "city");

		// Ort auswählen
		Integer orte = new Integer(person.getIdort());
		if (orte == -1) {
			invalidField.addErrorMessage(LangLoader
					.getTranslation("mustBeSelected"));
		}
		if (orte.toString().length() > Person.getIdortAttributeSize()) {
			invalidField.addErrorMessage(LangLoader
					.getTranslation("cantBeBiggerThan11Chars"));
		}

		if (invalidField.hasErrorMessages())
			personValidationException.addInvalidField(invalidField);
	}

	private void validateEmail(Person person) {
		InvalidField invalidField = new InvalidField("email", "email");

		// Email
		if (person.getEmail().length() > Person.getEmailAttributeSize()) {
			invalidField.addErrorMessage(LangLoader
					.getTranslation("cantBeBiggerThan50Chars"));
		}
		// Emptiness is tested on the trimmed value, so a value of only spaces counts as not filled
		// out and skips the format test. Length is tested on the untrimmed value, so a long value
		// can get both the too-long and another message.
		if (person.getEmail().trim().equals("")) {
			invalidField.addErrorMessage(LangLoader
					.getTranslation("mustBeFilledOut"));
		} else {
			if (!person.getEmail().matches("[^@]+@.+\\.[^.]+"))
				invalidField.addErrorMessage(LangLoader
						.getTranslation("errorMessageInputIsInvalid"));
		}

		if (invalidField.hasErrorMessages())
			personValidationException.addInvalidField(invalidField);
	}

	private void validateDateOfBirth(Person person) {
		// Arguments are passed as given; what true and 3 control is decided inside DateValidator.
		DateValidator dateValidator = new DateValidator(true, 3);

		InvalidField invalidField = new InvalidField("geburtsdatum",
				"dateOfBirth");

		// A null birth date only gets mustBeFilledOut; the else branch guards every later call on
		// the string from a null dereference.
		if (person.getGeburtsdatum() == null)
		{
			invalidField.addErrorMessage(LangLoader
					.getTranslation("mustBeFilledOut"));
		} else {
			if (person.getGeburtsdatum().equals("")) {
				invalidField.addErrorMessage(LangLoader
						.getTranslation("mustBeFilledOut"));
			}
			// String with this format yyyy-MM-dd
			if (!dateValidator.isValid(person.getGeburtsdatum(), "yyyy-MM-dd")) {
				// The rejected text is stored on the field as well as the message, so the caller
				// can see which input failed the yyyy-MM-dd parse.
				invalidField.setInvalidValue(person.getGeburtsdatum());
				invalidField.addErrorMessage(LangLoader
						.getTranslation("errorMessageInputIsInvalid"));
			}
			if (person.getGeburtsdatum().length() > Person
					.getGeburtsdatumAttributeSize()) {
				invalidField.addErrorMessage(LangLoader
						.getTranslation("cantBeBiggerThan10Chars"));
			}
		}
		if (invalidField.hasErrorMessages())
			personValidationException.addInvalidField(invalidField);
	}

	/**
	 * The photo is optional: a null byte array passes. Its byte count is wrapped in a BigInteger
	 * only to compare it with the BigInteger size limit; compareTo above 0 means strictly larger,
	 * so a photo exactly at the limit passes.
	 */
	private void validatePicture(Person person) {
		InvalidField invalidField = new InvalidField("personfoto", "photo");

		// photo size in bytes must not exceed the allowed attribute size
		if (person.getPersonFotoByteArray() != null
				&& BigInteger.valueOf(person.getPersonFotoByteArray().length)
						.compareTo(Person.getPersonenfotoAttributeSize()) > 0) {
			invalidField.addErrorMessage(LangLoader.getTranslation("fileToBig"));
		}

		if (invalidField.hasErrorMessages())
			personValidationException.addInvalidField(invalidField);
	}

	private void validateGender(Person person) {
		InvalidField invalidField = new InvalidField("gender", "gender");
		// Gender
		if (person.getGender() == -1) {
			invalidField.addErrorMessage(LangLoader
					.getTranslation("mustBeSelected"));
		}

		if (invalidField.hasErrorMessages())
			personValidationException.addInvalidField(invalidField);
	}

	private void validateIdHeimatort(Person person) {
		InvalidField invalidField = new InvalidField("idheimatort",
				"nativeCityAndPostalCode");

		// .optional
		Integer heimatorte = new Integer(person.getIdheimatort());
		if (heimatorte.toString().length() > Person
				.getIdheimatortAttributeSize()) {
			invalidField.addErrorMessage(LangLoader
					.getTranslation("cantBeBiggerThan11Chars"));
		}
		// The home place is optional: -1 means not set and passes, while 0 or any other negative
		// such as -5 is rejected, as only ids from 1 up are real.
		if (heimatorte < 1 && heimatorte != -1) {
			invalidField.addErrorMessage(LangLoader
					.getTranslation("errorMessageInputIsInvalid"));
		}

		if (invalidField.hasErrorMessages())
			personValidationException.addInvalidField(invalidField);
	}

	private void validateKonfession(Person person) {
		InvalidField invalidField = new InvalidField("konfession", "denomination");

		// Only the digit count of the denomination value is limited; its range is not checked.
		if (String.valueOf(person.getKonfession()).length() > Person
				.getKonfessionAttributeSize()) {
			invalidField.addErrorMessage(LangLoader
					.getTranslation("cantBeBiggerThan11Chars"));
		}

		if (invalidField.hasErrorMessages())
			personValidationException.addInvalidField(invalidField);
	}

	private void validateBankName(Person person) {
		InvalidField invalidField = new InvalidField("bankname");

		if (person.getBankname().length() > Person.getBanknameAttributeSize()) {
			invalidField.addErrorMessage(LangLoader
					.getTranslation("cantBeBiggerThan50Chars"));
		}

		if (invalidField.hasErrorMessages())
			personValidationException.addInvalidField(invalidField);
	}

	private void validateIbanNumber(Person person) {
		InvalidField invalidField = new InvalidField("iban", "IBAN");
		// .optional
		if (!person.getIban().trim().equals("")) {
			if (person.getIban().length() != 26) {
				invalidField.addErrorMessage(LangLoader
						.getTranslation("errorMessageInputIsInvalid"));
			}
			// Runs after the exact-length rule, so a 30-character value gets the invalid message
			// and, if it also exceeds the attribute size, the too-long message as well.
			if (person.getIban().length() > Person.getIbanAttributeSize()) {
				invalidField.addErrorMessage(LangLoader
						.getTranslation("cantBeBiggerThan26Chars"));
			}
		}

		if (invalidField.hasErrorMessages())
			personValidationException.addInvalidField(invalidField);
	}

	private void validateKleidergroesse(Person person) {
		InvalidField invalidField = new InvalidField("kleidergroesse",
				"dressSize");

		// Unlike most text fields, the dress size may be null; null passes without a length test.
		if (person.getKleidergroesse() != null
				&& person.getKleidergroesse().length() > Person
						.getKleidergroesseAttributeSize()) {
			invalidField.addErrorMessage(LangLoader
					.getTranslation("cantBeBiggerThan50Chars"));
		}

		if (invalidField.hasErrorMessages())
			personValidationException.addInvalidField(invalidField);
	}

	private void validateComment(Person person) {
		InvalidField invalidField = new InvalidField("comment");

		if (person.getComment().length() > Person
				.getCommentAttributeSize()) {
			invalidField.addErrorMessage(LangLoader
					.getTranslation("cantBeBiggerThan21845Chars"));
		}

		if (invalidField.hasErrorMessages())
			personValidationException.addInvalidField(invalidField);
	}

	private void validateAhvNumber(Person person) {
		InvalidField invalidField = new InvalidField("ahvnummer", "ahvNumber");

		// Ahvnummer nur validieren wenn eine Zahl bzw String eingegeben wurde.
		// xxx.xxxx.xxxx.xx = 16
		if (person.getAhvnummer().length() > 3) {
			if (person.getAhvnummer().length() != 16) {
				invalidField.addErrorMessage(LangLoader
						.getTranslation("errorMessageInputIsInvalid"));
			}
			if (person.getAhvnummer().length() > Person
					.getAhvnummerAttributeSize()) {
				invalidField.addErrorMessage(LangLoader
						.getTranslation("cantBeBiggerThan16Chars"));
			}
		}

		if (invalidField.hasErrorMessages())
			personValidationException.addInvalidField(invalidField);
	}

	private void validateMeldenummerUnfallversicherung(Person person) {
		InvalidField invalidField = new InvalidField("meldenummerunfallversicherung", "messageNumber");
		String meldenummer = person.getMeldenummerunfallversicherung();

		// The length limit applies to the raw value, spaces included, and before the blank test,
		// so an over-long blank value is still rejected.
		if (meldenummer.length() > Person
				.getMeldenummerunfallversicherungAttributeSize()) {
			invalidField.addErrorMessage(LangLoader
					.getTranslation("cantBeBiggerThan20Chars"));
		}

		// .optional
		if (meldenummer.trim().length() > 0) {

			PhoneNumberValidator phoneValidator = new PhoneNumberValidator(
					person.getMeldenummerunfallversicherung());

			// A number the parser cannot read and one it reads but finds invalid both end in the
			// same errorMessageInputIsInvalid, so the user sees no difference.
			try {
				if (!phoneValidator.isValid())
					invalidField.addErrorMessage(LangLoader
							.getTranslation("errorMessageInputIsInvalid"));
			} catch (NumberParseException e) {
				invalidField.addErrorMessage(LangLoader
						.getTranslation("errorMessageInputIsInvalid"));
			}
		}

		if (invalidField.hasErrorMessages())
			personValidationException.addInvalidField(invalidField);
	}

	private void validatePensum(Person person) {
		InvalidField invalidField = new InvalidField("pensum");

		// Limits the digit count of the workload, sign included: 100 is "100", three characters,
		// and -5 is "-5", two.
		if (Integer.toString(person.getPensum()).length() > Person
				.getPensumAttributeSize()) {
			invalidField.addErrorMessage(LangLoader
					.getTranslation("cantBeBiggerThan3Chars"));
		}

		if (invalidField.hasErrorMessages())
			personValidationException.addInvalidField(invalidField);
	}

	private void validateBms(Person person) {
		InvalidField invalidField = new InvalidField("bms");

		// Bms accepts only 0 or 1; anything else, including 2 or -1, is invalid.
		if (person.getBms() > 1 || person.getBms() < 0) {
			invalidField.addErrorMessage(LangLoader
					.getTranslation("errorMessageInputIsInvalid"));
		}

		if (invalidField.hasErrorMessages())
			personValidationException.addInvalidField(invalidField);
	}

	private void validateIdMotherlanguage(Person person) {
		InvalidField invalidField = new InvalidField("idmotherlanguage", "motherlanguage");

		// Same rule as the home place id: -1 means unset, values from 1 up are ids, and 0 or other
		// negatives are rejected.
		Integer lang = person.getIdMotherlanguage();
		if (lang.toString().length() > Person
				.getIdMotherlanguageAttributeSize()) {
			invalidField.addErrorMessage(LangLoader
					.getTranslation("cantBeBiggerThan11Chars"));
		}
		if (lang < 1 && lang != -1) {
			invalidField.addErrorMessage(LangLoader
					.getTranslation("errorMessageInputIsInvalid"));
		}

		if (invalidField.hasErrorMessages())
			personValidationException.addInvalidField(invalidField);
	}

	private void validateVornameGesVertreter(Person person) {
		InvalidField invalidField = new InvalidField("namegesvertreter", "firstname");

		// Only a length limit applies, so an empty name is accepted.
		if (person.getNamegesvertreter().length() > Person
				.getNamegesvertreterAttributeSize()) {
			invalidField.addErrorMessage(LangLoader
					.getTranslation("cantBeBiggerThan50Chars"));
		}

		if (invalidField.hasErrorMessages())
			personValidationException.addInvalidField(invalidField);
	}

	private void validateNachnameGesVertreter(Person person) {
		InvalidField invalidField = new InvalidField("nachnamegesvertreter", "surname");

		if (person.getNachnamegesvertreter().length() > Person
				.getNachnamegesvertreterAttributeSize()) {
			invalidField.addErrorMessage(LangLoader
					.getTranslation("cantBeBiggerThan50Chars"));
		}

		if (invalidField.hasErrorMessages())
			personValidationException.addInvalidField(invalidField);
	}

	private void validateTelefonGesVertreter(Person person) {
		InvalidField invalidField = new InvalidField("telefongesvertreter", "phone");
		String telefonnummer = person.getTelefongesvertreter();

		if (telefonnummer.length() > Person
				.getTelefongesvertreterAttributeSize()) {
			invalidField.addErrorMessage(LangLoader
					.getTranslation("cantBeBiggerThan20Chars"));
		}

		// .optional
		if (telefonnummer.trim().length() > 0) {

			PhoneNumberValidator phoneValidator = new PhoneNumberValidator(
					telefonnummer);

			try {
				if (!phoneValidator.isValid())
					invalidField.addErrorMessage(LangLoader
							.getTranslation("errorMessageInputIsInvalid"));
			} catch (NumberParseException e) {
				invalidField.addErrorMessage(LangLoader
						.getTranslation("errorMessageInputIsInvalid"));
			}
		}

		if (invalidField.hasErrorMessages())
			personValidationException.addInvalidField(invalidField);
	}

	private void validateEmailGesVertreter(Person person) {
		InvalidField invalidField = new InvalidField("emailgesvertreter", "email");

		// If the email is too long, the format test is skipped, so an over-long value carries only
		// the length message.
		if (person.getEmailgesvertreter().length() > Person
				.getEmailgesvertreterAttributeSize()) {
			invalidField.addErrorMessage(LangLoader
					.getTranslation("cantBeBiggerThan50Chars"));
		} else {// .optional
			if (person.getEmailgesvertreter().trim().length() > 0) {
				if (!person.getEmailgesvertreter().matches("[^@]+@.+\\.[^.]+"))
					invalidField.addErrorMessage(LangLoader
							.getTranslation("errorMessageInputIsInvalid"));
			}
		}

		if (invalidField.hasErrorMessages())
			personValidationException.addInvalidField(invalidField);
	}

	private void validateAnredeformGesetzlicherVertreter(Person person) {
		InvalidField invalidField = new InvalidField("anredeformgesvertreter");

		// .optional
		if (person.getAnredeformgesvertreter() != null) {
			if (person.getAnredeformgesvertreter() != 1
					&& person.getAnredeformgesvertreter() != 0) {
				invalidField.addErrorMessage(LangLoader
						.getTranslation("mustBeSelected"));
			}
			if (invalidField.hasErrorMessages())
				personValidationException.addInvalidField(invalidField);
		}
	}

	private void validateVornameGesVertreterin(Person person) {
		InvalidField invalidField = new InvalidField("namegesvertreterin", "firstname");

		// This length limit uses getNamegesvertreterAttributeSize, the same getter as the
		// Vertreter first name check.
		if (person.getNamegesvertreterin().length() > Person
				.getNamegesvertreterAttributeSize()) {
			invalidField.addErrorMessage(LangLoader
					.getTranslation("cantBeBiggerThan50Chars"));
		}

		if (invalidField.hasErrorMessages())
			personValidationException.addInvalidField(invalidField);
	}

	private void validateNachnameGesVertreterin(Person person) {
		InvalidField invalidField = new InvalidField("nachnamegesvertreterin", "surname");

		// This length limit also uses getNachnamegesvertreterAttributeSize, the same getter as the
		// Vertreter surname check.
		if (person.getNachnamegesvertreterin().length() > Person
				.getNachnamegesvertreterAttributeSize()) {
			invalidField.addErrorMessage(LangLoader
					.getTranslation("cantBeBiggerThan50Chars"));
		}

		if (invalidField.hasErrorMessages())
			personValidationException.addInvalidField(invalidField);
	}

	private void validateTelefonGesVertreterin(Person person) {
		InvalidField invalidField = new InvalidField("telefongesvertreterin", "phone");
		// Trimming first means surrounding spaces count neither toward the length limit nor toward
		// the blank test, and the phone parser gets the trimmed text.
		String telefonnummer = person.getTelefongesvertreterin().trim();

		if (telefonnummer.length() > Person
				.getTelefongesvertreterinAttributeSize()) {
			invalidField.addErrorMessage(LangLoader
					.getTranslation("cantBeBiggerThan20Chars"));
		}

		if (telefonnummer.length() > 0) {
			PhoneNumberValidator phoneValidator = new PhoneNumberValidator(
					telefonnummer);

			try {
				if (!phoneValidator.isValid())
					invalidField.addErrorMessage(LangLoader
							.getTranslation("errorMessageInputIsInvalid"));
			} catch (NumberParseException e) {
				invalidField.addErrorMessage(LangLoader
						.getTranslation("errorMessageInputIsInvalid"));
			}
		}

		if (invalidField.hasErrorMessages())
			personValidationException.addInvalidField(invalidField);
	}

	private void validateEmailGesVertreterin(Person person) {
		InvalidField invalidField = new InvalidField("emailgesvertreterin", "email");

		if (person.getEmailgesvertreterin().length() > Person
				.getEmailgesvertreterinAttributeSize()) {
			invalidField.addErrorMessage(LangLoader
					.getTranslation("cantBeBiggerThan50Chars"));
		} else {// .optional
			// Optional like the Vertreter email: blank input skips the format test, and the same
			// full-string pattern applies otherwise.
			if (person.getEmailgesvertreterin().trim().length() > 0) {
				if (!person.getEmailgesvertreterin().matches("[^@]+@.+\\.[^.]+"))
					invalidField.addErrorMessage(LangLoader
							.getTranslation("errorMessageInputIsInvalid"));
			}
		}

		if (invalidField.hasErrorMessages())
			personValidationException.addInvalidField(invalidField);
	}

	private void validateAnredeformGesetzlicherVertreterin(Person person) {
		InvalidField invalidField = new InvalidField("anredeformgesvertreterin");

		// Same rule as the Vertreter form of address: null is skipped, and otherwise only 0 or 1
		// is accepted.
		if (person.getAnredeformgesvertreterin() != null) {
			if (person.getAnredeformgesvertreterin() != 1
					&& person.getAnredeformgesvertreterin() != 0) {
				invalidField.addErrorMessage(LangLoader
						.getTranslation("mustBeSelected"));
			}
			if (invalidField.hasErrorMessages())
				personValidationException.addInvalidField(invalidField);
		}
	}

	private void validateHatArbeitsvertrag(Person person) {
		InvalidField invalidField = new InvalidField("hatarbeitsvertrag");

		// Not optional: there is no null or blank escape, so the value must be exactly 0 or 1.
		if (person.getHatarbeitsvertrag() != 1
				&& person.getHatarbeitsvertrag() != 0)
			invalidField.addErrorMessage(LangLoader
					.getTranslation("mustBeSelected"));

		if (invalidField.hasErrorMessages())
			personValidationException.addInvalidField(invalidField);
	}



	/**
	 * Returns the accumulator the constructor filled; a caller reaches it after a successful
	 * construction or through the thrown exception itself.
	 */
	public PersonValidationException getPersonValidationException() {
		return personValidationException;
	}

	/**
	 * The checks run only in the constructor, so replacing the accumulator afterwards changes what
	 * the getter returns but triggers no new validation.
	 */
	public void setPersonValidationException(
			PersonValidationException personValidationException) {
		this.personValidationException = personValidationException;
	}

}
