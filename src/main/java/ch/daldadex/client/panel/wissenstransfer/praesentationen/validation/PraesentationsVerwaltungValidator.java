/*
 * Checks a Praesentation's name, author, business domain and file when the validator is
 * constructed. Each check builds an InvalidField, adds translated messages to it, and attaches it
 * to one shared exception only if it holds messages. All four checks always run, so a single
 * thrown exception carries every failing field at once rather than just the first.
 */
package ch.daldadex.client.panel.wissenstransfer.praesentationen.validation;

import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.xsos.manipulateXSOS.Praesentation;

public class PraesentationsVerwaltungValidator {

	/**
	 * Collector shared by the four checks; it is created before any check runs and thrown only at
	 * the end.
	 */
	private PraesentationsVerwaltungValidationException praesentationsVerwaltungValidationException;

	/**
	 * Constructing the validator is the validation: it returns normally when all fields pass and
	 * throws otherwise.
	 */
	public PraesentationsVerwaltungValidator(Praesentation praesentation)
			throws PraesentationsVerwaltungValidationException {
		praesentationsVerwaltungValidationException = new PraesentationsVerwaltungValidationException();

		validateName(praesentation);

		validateAuthor(praesentation);

		validateBusinessDomain(praesentation);

		validateFile(praesentation);

		if (praesentationsVerwaltungValidationException.hasInvalidFields()) {
			throw praesentationsVerwaltungValidationException;
		}
	}

	private void validateName(Praesentation praesentation) {
		InvalidField invalidField = new InvalidField("praesentationsname", "praesentationName");
		// A null name gets only the "must be filled out" message, because the length check below
		// skips null.
		if (null == praesentation.getPraesentationsname() || praesentation.getPraesentationsname().equals("")) {
			invalidField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
		}
		// The empty and too-long checks are independent, so a name can collect more than one
		// message in principle.
		if (null != praesentation.getPraesentationsname()
				&& praesentation.getPraesentationsname().length() > Praesentation.getPraesentationsnameAttributeSize()) {
			invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageInputTooBig"));
		}
		if (invalidField.hasErrorMessages()) {
			praesentationsVerwaltungValidationException.addInvalidField(invalidField);
		}
	}

	private void validateAuthor(Praesentation praesentation) {
		InvalidField invalidField = new InvalidField("idautor", "author");
		// An author ID of "-1" is treated like no author chosen.
		if (null == praesentation.getAutor() || null == praesentation.getAutor().getID()
				|| praesentation.getAutor().getID().equals("-1")) {
			invalidField.addErrorMessage(LangLoader.getTranslation("mustBeSelected"));
		}
		if (invalidField.hasErrorMessages()) {
			praesentationsVerwaltungValidationException.addInvalidField(invalidField);
		}
	}

	private void validateBusinessDomain(Praesentation praesentation) {
		InvalidField invalidField = new InvalidField("idfachgebiet", "businessDomain");
		// A business domain ID of "1" counts as no selection.
		if (praesentation.getFachgebiet().getID().equals("1")) {
			invalidField.addErrorMessage(
					LangLoader.getTranslation("businessDomain") + " " + LangLoader.getTranslation("errorMessageNoSelection"));
		}
		if (invalidField.hasErrorMessages()) {
			praesentationsVerwaltungValidationException.addInvalidField(invalidField);
		}
	}

	private void validateFile(Praesentation praesentation) {
		InvalidField invalidField = new InvalidField("praesentationsdatei", "file");
		if (praesentation.getPraesentationsdatei() == null) {
			invalidField.addErrorMessage(LangLoader.getTranslation("noFileIsSelected"));
		} else {
			// The comparison is exact and case-sensitive, so only the four lowercase types "pdf",
			// "zip", "ppt" and "pptx" pass.
			if (!praesentation.getPraesentationsdateityp().equals("pdf")
					&& !praesentation.getPraesentationsdateityp().equals("zip")
					&& !praesentation.getPraesentationsdateityp().equals("ppt")
					&& !praesentation.getPraesentationsdateityp().equals("pptx")) {
				invalidField.addErrorMessage(LangLoader.getTranslation("invalidFileSelected"));
			} else if (praesentation.getPraesentationsdatei().length > 1024 * 1024 * 4) {
				invalidField.addErrorMessage(
						LangLoader.getTranslation("fileToBig") + "\n" + "       (max. " + 10 + " MB)");
			}
		}
		if (invalidField.hasErrorMessages()) {
			praesentationsVerwaltungValidationException.addInvalidField(invalidField);
		}
	}

}
