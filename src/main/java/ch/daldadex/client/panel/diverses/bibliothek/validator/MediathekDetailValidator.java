/*
 * Checks the fields of a book entry before it is saved and reports every failing field at once.
 * The constructor runs one check per field in a fixed order. Each check builds an InvalidField,
 * adds a translated message for each broken rule, and registers the field with the shared
 * exception only when it holds at least one message. The exception is thrown only if some field
 * was registered, so a constructor that returns means the entry passed.
 */
package ch.daldadex.client.panel.diverses.bibliothek.validator;

import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.xsos.manipulateXSOS.Buch;

/**
 * Diese Klasse validiert die Mediathek Detail Eingaben.
 * 
 */

public class MediathekDetailValidator {

	private MediathekDetailValidatorException validatorException;
	private Buch buch;

	/**
	 * @param buch
	 *            zum validieren der eingetragenen Werte
	 */
	public MediathekDetailValidator(Buch buch) throws MediathekDetailValidatorException {
		this.buch = buch;
		validatorException = new MediathekDetailValidatorException();
		validateType(buch);
		validateBookTitle(buch);
		validateAutor(buch);
		validateOwner(buch);
		validatePrice(buch);
		validateIsbn10AndIsbn13(buch);
		validateStorage(buch);
		validateRemarks(buch);
		// Thrown once, after all checks have run, so a failing title does not hide a failing
		// price.
		if (validatorException.hasInvalidFields()) {
			throw validatorException;
		}
	}

	private void validateType(Buch buch) {
		InvalidField invalidField = new InvalidField("produktartct", "productType");
		int toValidate = buch.getProduktartct();

		// Zero or a negative code counts as no product type chosen.
		if (toValidate <= 0)
			invalidField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));

		if (invalidField.hasErrorMessages())
			validatorException.addInvalidField(invalidField);
	}

	private void validateBookTitle(Buch buch) {
		InvalidField invalidField = new InvalidField("name", "titleAsWord");
		String toValidate = buch.getName();
		// Null and the empty string both count as missing, while a title of only spaces passes.
		// The length check below fires only for non-null text, so at most one of the two messages
		// is added.
		if (toValidate == null || toValidate.equals("")) {
			invalidField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
		}
		if ((toValidate != null) && (toValidate.length() > Buch.getNameAttributeSize())) {
			invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageInputTooBig"));
		}

		if (invalidField.hasErrorMessages())
			validatorException.addInvalidField(invalidField);
	}

	private void validateAutor(Buch buch) {
		InvalidField invalidField = new InvalidField("author", "author");
		String toValidate = buch.getAutor();
		if (toValidate == null || toValidate.equals("")) {
			invalidField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
		}
		if ((toValidate != null) && (toValidate.length() > Buch.getAutorAttributeSize())) {
			invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageInputTooBig"));
		}

		if (invalidField.hasErrorMessages())
			validatorException.addInvalidField(invalidField);
	}

	private void validateOwner(Buch buch) {
		InvalidField invalidField = new InvalidField("idbesitzer", "owner");
		// An owner id of zero or less counts as no owner chosen.
		if (buch.getIdBesitzer() <= 0)
			invalidField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));

		if (invalidField.hasErrorMessages())
			validatorException.addInvalidField(invalidField);
	}

	private void validatePrice(Buch buch) {
		InvalidField invalidField = new InvalidField("preis", "price");
		try {
			// Parsing throws on null, empty or non-numeric text, and the catch below turns that
			// into a format message.
			Float price = Float.parseFloat(buch.getPreis());
			// The check works on the float's own text form, not on the input. For example, "19.90"
			// becomes 19.9 and splits into "19" and "9", which passes. "12.345" leaves a fraction
			// of three digits and "123456.5" an integer part of six, so both are rejected.
			String[] priceParts = price.toString().split("\\.");
			if (price < 0) {
				invalidField.addErrorMessage(LangLoader.getTranslation("errorMessagePriceFormat"));
			} else {
				if (priceParts.length == 2) {
					if (priceParts[0].length() > 5 || priceParts[1].length() > 2) {
						invalidField.addErrorMessage(LangLoader.getTranslation("errorMessagePriceFormat"));
					}
				} else if (priceParts.length == 1 && priceParts[0].length() > 5) {
					invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageInputTooBig"));
				}
			}
		} catch (Exception exception) {
			invalidField.addErrorMessage(LangLoader.getTranslation("errorMessagePriceFormat"));
		}

		if (invalidField.hasErrorMessages())
			validatorException.addInvalidField(invalidField);
	}

	/**
	 * Validiert ob beim Buch Objekt entweder Isbn10 oder Isbn13 ein check digit besitzt. Das check digit der Isbn ist
	 * nach dem Standard nicht validierbar und wird deshalb gleichgesetzt mit den Werten 0-9. Es ist also beliebig für
	 * alle Buchungen erlaubt.
	 * 
	 * @param buch
	 *            zum validieren des check digit
	 */
	private void validateIsbn10AndIsbn13(Buch buch) {
		InvalidField invalidField = new InvalidField("isbn10", "isbn10AndIsbn13");
		String isbn10 = buch.getIsbn10();
		String isbn13 = buch.getIsbn13();

		try {
			// Both numbers are optional, and when both are empty no message is added.
			if ((isbn10 != null && !isbn10.isEmpty()) || (isbn13 != null && !isbn13.isEmpty())) {

				if (isbn10 != null && !isbn10.isEmpty()) {
					// A value of the exact size must parse as a whole number; otherwise parseLong
					// throws and the catch adds the length message. An exception here skips the
					// ISBN-13 check, and both numbers report under the single field "isbn10".
					if (isbn10.length() == Buch.getIsbn10AttributeSize())
						Long.valueOf(Long.parseLong(isbn10)); // check
																// digit
																// wird
																// ignoriert
																// --> =0-9
					else
						invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageLengthIsbn"));
				}
				if (isbn13 != null && !isbn13.isEmpty()) {
					if (isbn13.length() == Buch.getIsbn13AttributeSize())
						Long.valueOf(Long.parseLong(isbn13)); // check
																// digit
																// wird
																// ignoriert
																// --> =0-9
					else
						invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageLengthIsbn"));
				}
			}
		} catch (NumberFormatException exception) {
			invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageLengthIsbn"));
		}

		if (invalidField.hasErrorMessages())
			validatorException.addInvalidField(invalidField);
	}

	private void validateStorage(Buch buch) {
		InvalidField invalidField = new InvalidField("lagerposition", "stockPosition");
		String toValidate = buch.getLagerposition();
		// Only an upper length is enforced, so the storage position may be null or empty.
		if ((toValidate != null) && (toValidate.length() > Buch.getAutorAttributeSize())) {
			invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageInputTooBig"));
		}

		if (invalidField.hasErrorMessages())
			validatorException.addInvalidField(invalidField);
	}

	private void validateRemarks(Buch buch) {
		InvalidField invalidField = new InvalidField("beschreibung", "remarks");
		String toValidate = buch.getBeschreibung();
		// Remarks are optional; only their length is limited.
		if ((toValidate != null) && (toValidate.length() > Buch.getBeschreibungAttributeSize())) {
			invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageInputTooBig"));
		}

		if (invalidField.hasErrorMessages())
			validatorException.addInvalidField(invalidField);
	}

}
