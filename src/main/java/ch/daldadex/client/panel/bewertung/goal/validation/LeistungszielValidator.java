/*
 * Validates a Leistungsziel in its constructor. Six checks run in a fixed order, and each may add
 * an InvalidField, built from a property name and a label key, to one shared exception. The
 * constructor throws that exception only after all checks have run, so every invalid field is
 * reported at once.
 */
package ch.daldadex.client.panel.bewertung.goal.validation;

import ch.daldadex.client.panel.bewertung.goal.exception.LeistungszielValidationException;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.xsos.manipulateXSOS.Leistungsziel;
import ch.daldadex.together.xsos.tableDefinition.LeistungszielTableDefinition;

/**
 * Klasse die ganze Leistungsziele validiert
 * 
 */
public class LeistungszielValidator implements LeistungszielTableDefinition {

	/**
	 * Shared by all check methods, which append to it, and read back through the getter at the end
	 * of the constructor.
	 */
	LeistungszielValidationException leistungszielValidationException = new LeistungszielValidationException();

	
	/**
	 * Validiert das Leistungsziel und wirft eine Exception,
	 * falls ungültige Felder gefunden werden
	 * 
	 * @param leistungsziel
	 * @throws LeistungszielValidationException
	 */
	public LeistungszielValidator(Leistungsziel leistungsziel) throws LeistungszielValidationException{
		// This order decides the order in which invalid fields are added to the exception.
		validateGruppe(leistungsziel);
		validateGoalNote(leistungsziel);
		validateGoalTitle(leistungsziel);
		validateIstIndividuell(leistungsziel);
		validateTargetEducation(leistungsziel);
		validateZielKompetenz(leistungsziel);

		// This reads through the getter, which during construction returns the field the checks
		// filled.
		if(getLeistungszielValidationException().hasInvalidFields()){
			throw getLeistungszielValidationException();
		}
	}

	/**
	 * Validiert die Zielkompetenz
	 * 
	 * @param leistungsziel
	 */
	private void validateZielKompetenz(Leistungsziel leistungsziel) {
		InvalidField invalidField = new InvalidField("idzielkompetenz", "targetCompetence");
		// Both -1 and 0 mean no target competence was chosen.
		if(leistungsziel.getIdzielkompetenz() == -1 || leistungsziel.getIdzielkompetenz() == 0){
			invalidField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
		}
		if(invalidField.hasErrorMessages()){
			leistungszielValidationException.addInvalidField(invalidField);
		}
	}

	/**
	 * Validiert den Goaltitle
	 * 
	 * @param leistungsziel
	 */
	private void validateGoalTitle(Leistungsziel leistungsziel) {
		InvalidField invalidField = new InvalidField("leistungszieltitel", "TBLgoalTitle");
		// Null is tested before equals and length. Because of the else-if, a title gets at most
		// one message: empty means not filled out, and too long means too big. With a limit of
		// 100, a length of 100 passes and 101 fails.
		if(leistungsziel.getLeistungszieltitel() == null || leistungsziel.getLeistungszieltitel().equals("")){
			invalidField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
		}else if(leistungsziel.getLeistungszieltitel().length() > Leistungsziel.getLeistungszieltitelAttributeSize()){
			invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageInputTooBig"));
		}
		if(invalidField.hasErrorMessages()){
			leistungszielValidationException.addInvalidField(invalidField);
		}
	}
	
	/**
	 * Validiert den GoalNote
	 * 
	 * @param leistungsziel
	 */
	private void validateGoalNote(Leistungsziel leistungsziel) {
		// Same rule as the title: a required note, with an upper bound set by the note attribute
		// size.
		InvalidField invalidField = new InvalidField("leistungszielbemerkung", "TBLgoalNotes");
		if(leistungsziel.getLeistungszielbemerkung() == null || leistungsziel.getLeistungszielbemerkung().equals("")){
			invalidField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
		}else if(leistungsziel.getLeistungszielbemerkung().length() > Leistungsziel.getLeistungszielbemerkungAttributeSize()){
			invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageInputTooBig"));
		}

		if(invalidField.hasErrorMessages()){
			leistungszielValidationException.addInvalidField(invalidField);
		}

	}

	/**
	 * Validiert das Target Education
	 * 
	 * @param leistungsziel
	 */
	private void validateTargetEducation(Leistungsziel leistungsziel) {
		InvalidField invalidField = new InvalidField("idzielausbildung", "TBLtargetEducation");
		// Any ID of 0 or below, for example -1, counts as no education chosen.
		if(Integer.valueOf(leistungsziel.getIdzielausbildung()) == null || leistungsziel.getIdzielausbildung() <= 0){
			invalidField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
		}
		
		if(invalidField.hasErrorMessages()){
			leistungszielValidationException.addInvalidField(invalidField);
		}
	}

	/**
	 * Validiert ob ein Leistungsziel ein individuelles Ziel ist
	 * 
	 * @param leistungsziel
	 */
	private void validateIstIndividuell(Leistungsziel leistungsziel) {
		InvalidField invalidField = new InvalidField("istindividuellesziel", "individual");
		if(Boolean.valueOf(leistungsziel.getIstindividuellesziel()) == null ){
			invalidField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
		}
	
	
	}

	/**
	 * Validiert ob bei einem Gruppenziel eine Gruppe ausgewählt worden ist
	 * 
	 * @param leistungsziel
	 */
	private void validateGruppe(Leistungsziel leistungsziel) {
		InvalidField invalidField = new InvalidField("idgruppe", "group");
		// A group is required only for group goals. The group ID is a string, and "-1" marks no
		// selection.
		if(leistungsziel.getIstgruppenziel()){
			if(leistungsziel.getIdgruppe()  == null || leistungsziel.getIdgruppe().equals("-1")){
				invalidField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
			}
		}
		
		if(invalidField.hasErrorMessages()){
			leistungszielValidationException.addInvalidField(invalidField);
		}
	}

	public LeistungszielValidationException getLeistungszielValidationException() {
		return leistungszielValidationException;
	}

	/**
	 * Replacing the exception after construction affects only what the getter returns afterwards.
	 */
	public void setLeistungszielValidationException(
			LeistungszielValidationException leistungszielValidationException) {
		this.leistungszielValidationException = leistungszielValidationException;
	}


}
