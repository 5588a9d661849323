/*
 * Checks a Pendenz, and an optional comment, before it is used further. The constructor runs three
 * field checks. Each check adds an InvalidField to one shared exception only when that field has
 * error messages. The exception is thrown once at the end, so the caller receives all the failures
 * together rather than only the first.
 */
package ch.daldadex.client.panel.verwaltung.pendenzen.validation;

import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.net.validation.date.DateValidator;
import ch.daldadex.together.xsos.manipulateXSOS.Pendenz;
import ch.daldadex.together.xsos.manipulateXSOS.Pendenzkommentar;
import ch.daldadex.together.interfaces.CodeTable;

public class PendenzValidator{


	private PendenzValidationException pendenzValidationException = new PendenzValidationException();

	/**
	 * Creating the object is the validation: it returns normally only when no check recorded an
	 * error, and otherwise throws the collected exception.
	 */
	public PendenzValidator(Pendenz pendenz, Pendenzkommentar pendenzkommentar) throws PendenzValidationException{
		validatePendenztitel(pendenz);
		validatePendenzkommentar(pendenz, pendenzkommentar);
		validatePendenzerledigtdatum(pendenz);
		if (pendenzValidationException.hasInvalidFields()) {
			throw pendenzValidationException;
		}
	}

	private void validatePendenztitel(Pendenz pendenz){
		InvalidField invalidField = new InvalidField("titel", "titleAsWord");
		// A title made only of whitespace counts as empty after trim.
		if (pendenz.getTitel().trim().isEmpty()){
			invalidField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
		}
		if (invalidField.hasErrorMessages()) {
			pendenzValidationException.addInvalidField(invalidField);
		}
	}
	
	private void validatePendenzerledigtdatum(Pendenz pendenz){
		DateValidator dateValidator = new DateValidator();
		InvalidField invalidField = new InvalidField("zuerledigenbis", "toFinishUp");
		if (pendenz.getZuerledigenbis() == null){
			invalidField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
		} else if (dateValidator.validate(pendenz.getZuerledigenbis(), "yyyy-MM-dd") == null) {
			invalidField.addErrorMessage(LangLoader.getTranslation("wrongDateFormat"));
		}
		if (invalidField.hasErrorMessages()) {
			pendenzValidationException.addInvalidField(invalidField);
		}
	}
	
	private void validatePendenzkommentar(Pendenz pendenz, Pendenzkommentar pendenzkommentar){
		// The comment is only checked when one is passed. It is required only if it is blank, the
		// status is the deferred code, and the Pendenz ID parses to something other than -1.
		if (pendenzkommentar != null){
			InvalidField invalidField = new InvalidField("kommentar", "compassComment");
			if (pendenzkommentar.getKommentar().trim().isEmpty() && pendenz.getStatus() == CodeTable.PENDENZSTATUS_ZURUECKGESTELLT 
					&& Integer.parseInt(pendenz.getID()) != -1){
				invalidField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
			}
			if (invalidField.hasErrorMessages()) {
				pendenzValidationException.addInvalidField(invalidField);
			}
		}
	}
}
