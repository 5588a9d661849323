/*
 * Checks an ArivaBlock, its four phase objects (Ausrichten, Informieren, Verarbeiten, Auswerten)
 * and its Reaktivieren selection, and collects every failed field into one shared
 * ArivaValidationException. All checking happens in the constructor. Each private validate method
 * builds its own InvalidField, adds translated messages for the rules it breaks, and hands the
 * field to the shared exception only if it holds a message. After every check has run, the
 * constructor throws that exception if it gathered any field, so a caller sees all errors at once
 * rather than only the first. The same three rules repeat for each phase: a required title with a
 * length limit, an optional description with a length limit, and a minimum time bounded by zero
 * and the maximum.
 */
package ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.validation;

import ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.exception.ArivaValidationException;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.xsos.manipulateXSOS.ArivaAusrichten;
import ch.daldadex.together.xsos.manipulateXSOS.ArivaAuswerten;
import ch.daldadex.together.xsos.manipulateXSOS.ArivaBlock;
import ch.daldadex.together.xsos.manipulateXSOS.ArivaInformieren;
import ch.daldadex.together.xsos.manipulateXSOS.ArivaVerarbeiten;

/**
 * Validator, der einen ArivaBlock auf Korrektheit prueft
 * 
 * 
 */
public class ArivaValidator {

	/**
	 * Shared collector filled by every validate method. It is initialised here so that it exists
	 * before the constructor body starts adding fields, and the constructor throws this very
	 * instance, so the caller receives the accumulated fields directly.
	 */
	private ArivaValidationException arivaValidationException = new ArivaValidationException();

	/**
	 * Prueft einen Arivablock und allen dazugehoerigen Kindelementen auf
	 * Korrektheit
	 * 
	 * @param arivaBlock
	 * @throws ArivaValidationException
	 */
	public ArivaValidator(ArivaBlock arivaBlock) throws ArivaValidationException {
		// None of the checks returns early or throws, so a failure in one field never hides errors
		// in later fields; the only throw is the final one below. Each phase check reads its child
		// object through the block getter and calls a method on it, so the block must carry
		// non-null Ausrichten, Informieren, Verarbeiten and Auswerten objects for validation to
		// reach the end.
		validateArivaBlockName(arivaBlock);
		validateArivaBlockDescription(arivaBlock);
		validateArivaBlockZeitMin(arivaBlock);

		validateArivaAusrichtenName(arivaBlock);
		validateArivaAusrichtenBeschreibung(arivaBlock);
		validateArivaAusrichtenZeitMin(arivaBlock);
		validateArivaReaktivierenMethoden(arivaBlock);

		validateArivaInformierenName(arivaBlock);
		validateArivaInformierenBeschreibung(arivaBlock);
		validateArivaInformierenZeitMin(arivaBlock);

		validateArivaVerarbeitenName(arivaBlock);
		validateArivaVerarbeitenBeschreibung(arivaBlock);
		validateArivaVerarbeitenZeitMin(arivaBlock);

		validateArivaAuswertenName(arivaBlock);
		validateArivaAuswertenBeschreibung(arivaBlock);
		validateArivaAuswertenZeitMin(arivaBlock);

		// Throws only when at least one check added a field; otherwise construction completes and
		// the getter returns the exception, which holds no fields.
		if (this.arivaValidationException.hasInvalidFields()) {
			throw this.arivaValidationException;
		}
	}

	/**
	 * Validiert den Namen des ArivaBlocks
	 * 
	 * @param arivaBlock
	 */
	private void validateArivaBlockName(ArivaBlock arivaBlock) {
		// The InvalidField is created on every call but is only attached at the end when it holds
		// a message, so valid fields leave no trace in the exception.
		InvalidField invalidField = new InvalidField("arivablocktitel", "generalName");
		String arivaBlockTitle = arivaBlock.getArivablocktitel();
		// Trimming applies only to the emptiness test. A title of three spaces counts as missing
		// and gets the fill-out message alone, while the length limit below is measured on the
		// untrimmed string.
		if (arivaBlockTitle == null || arivaBlockTitle.trim().isEmpty()) {
			invalidField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
		}
		else {
			// Wenn die Laenge des Namens die Anzahl Zeichen uebersteigt, die erlaubt ist, wird eine Fehlermeldung hinzugefuegt
			if (arivaBlockTitle.length() > ArivaBlock.getArivablocktitelAttributeSize()) {
				invalidField.addErrorMessage(LangLoader.getTranslation("cantBeBiggerThan255Chars"));
			}
		}
		if (invalidField.hasErrorMessages()) {
			this.arivaValidationException.addInvalidField(invalidField);
		}
	}

	/**
	 * Validiert die Beschreibung des ArivaBlocks
	 * 
	 * @param arivaBlock
	 */
	private void validateArivaBlockDescription(ArivaBlock arivaBlock) {
		// Unlike the title, a null or empty description passes without any message; only an
		// over-length text fails.
		InvalidField invalidField = new InvalidField("arivablockbeschreibung", "generalDescription");
		String arivaBlockDescription = arivaBlock.getArivablockbeschreibung();
		// Es wird nur auf die maximal erlaubte Laenge geprueft, da die Beschreibung optional ist
		if (arivaBlockDescription != null) {
			if (arivaBlockDescription.length() > ArivaBlock.getArivablockbeschreibungAttributeSize()) {
				invalidField.addErrorMessage(LangLoader.getTranslation("cantBeBiggerThan21845Chars"));
			}
		}
		if (invalidField.hasErrorMessages()) {
			this.arivaValidationException.addInvalidField(invalidField);
		}
	}

	/**
	 * Validiert ZeitMin und ZeitMax des ArivaBlocks
	 * 
	 * @param arivaBlock
	 */
	private void validateArivaBlockZeitMin(ArivaBlock arivaBlock) {
		// The maximum is read only to bound the minimum; this method gives the maximum no check of
		// its own.
		InvalidField invalidField = new InvalidField("arivablockzeitmin", "generalDuration");
		int arivaBlockTimeMin = arivaBlock.getArivablockzeitmin();
		int arivaBlockTimeMax = arivaBlock.getArivablockzeitmax();

		// ZeitMin darf nur Wert zwischen 0 und (ZeitMax) enthalten
		if (arivaBlockTimeMin < 0) {
			invalidField.addErrorMessage(LangLoader.getTranslation("mustBeGreaterOrEqualsZero"));
		}
		else {
			if (arivaBlockTimeMin > 0 && arivaBlockTimeMin > arivaBlockTimeMax) {
				invalidField.addErrorMessage(LangLoader.getTranslation("mustBeLowerOrEqualsThanTo"));
			}
		}

		if (invalidField.hasErrorMessages()) {
			this.arivaValidationException.addInvalidField(invalidField);
		}
	}

	/**
	 * Validiert den Namen der ArivaAusrichtenmethode
	 * 
	 * @param arivaBlock
	 */
	private void validateArivaAusrichtenName(ArivaBlock arivaBlock) {
		// Applies the same rule as the block title to the Ausrichten child: a null or
		// whitespace-only title fails as missing, otherwise the untrimmed length is compared with
		// the Ausrichten title attribute size.
		InvalidField invalidField = new InvalidField("arivaausrichtentitel", "alignName");
		String ausrichtenTitle = arivaBlock.getArivaAusrichten().getArivaAusrichtentitel();
		if (ausrichtenTitle == null || ausrichtenTitle.trim().isEmpty()) {
			invalidField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
		}
		else {
			if (ausrichtenTitle.length() > ArivaAusrichten.getArivaAusrichtentitelAttributeSize()) {
				invalidField.addErrorMessage(LangLoader.getTranslation("cantBeBiggerThan255Chars"));
			}
		}
		if (invalidField.hasErrorMessages()) {
			this.arivaValidationException.addInvalidField(invalidField);
		}
	}

	/**
	 * Validiert die Beschreibung der ArivaAusrichtenmethode
	 * 
	 * @param arivaBlock
	 */
	private void validateArivaAusrichtenBeschreibung(ArivaBlock arivaBlock) {
		InvalidField invalidField = new InvalidField("arivaausrichtenbeschreibung", "alignDescription");
		// Reads through getArivaAusrichten(), so the block must hold an Ausrichten object; a null
		// or empty description is accepted.
		String ausrichtenDesription = arivaBlock.getArivaAusrichten().getArivaAusrichtenbeschreibung();
		// Es wird nur auf die maximal erlaubte Laenge geprueft, da die Beschreibung optional ist
		if (ausrichtenDesription != null) {
			if (ausrichtenDesription.length() > ArivaAusrichten.getArivaAusrichtenbeschreibungAttributeSize()) {
				invalidField.addErrorMessage(LangLoader.getTranslation("cantBeBiggerThan21845Chars"));
			}
		}
		if (invalidField.hasErrorMessages()) {
			this.arivaValidationException.addInvalidField(invalidField);
		}
	}

	/**
	 * Validiert ZeitMin und ZeitMax der ArivaAusrichtenmethode
	 * 
	 * @param arivaBlock
	 */
	private void validateArivaAusrichtenZeitMin(ArivaBlock arivaBlock) {
		// Mirrors the block time check for the Ausrichten phase: a negative min fails, a min of
		// zero always passes, and a positive min must not exceed the Ausrichten max.
		InvalidField invalidField = new InvalidField("arivaausrichtenzeitmin", "alignDuration");
		int ausrichtenTimeMin = arivaBlock.getArivaAusrichten().getArivaAusrichtenzeitmin();
		int ausrichtenTimeMax = arivaBlock.getArivaAusrichten().getArivaAusrichtenzeitmax();

		// ZeitMin darf nur Wert zwischen 0 und (ZeitMax) enthalten
		if (ausrichtenTimeMin < 0) {
			invalidField.addErrorMessage(LangLoader.getTranslation("mustBeGreaterOrEqualsZero"));
		}
		else {
			if (ausrichtenTimeMin > 0 && ausrichtenTimeMin > ausrichtenTimeMax) {
				invalidField.addErrorMessage(LangLoader.getTranslation("mustBeLowerOrEqualsThanTo"));
			}
		}

		if (invalidField.hasErrorMessages()) {
			this.arivaValidationException.addInvalidField(invalidField);
		}
	}

	/**
	 * Validiert, dass mindestens eine Reaktivierungsmethode ausgewaehlt ist
	 * 
	 * @param arivaBlock
	 */
	private void validateArivaReaktivierenMethoden(ArivaBlock arivaBlock) {
		// The selection counts as missing both when the collection is null and when it is empty.
		// The null test comes first, so size() is never called on null. Any non-empty selection
		// passes, and its entries are not inspected.
		InvalidField invalidField = new InvalidField("arivareaktivierenid", "reactivateSelection");
		if (arivaBlock.getArivaReaktivieren() == null || arivaBlock.getArivaReaktivieren().size() < 1) {
			invalidField.addErrorMessage(LangLoader.getTranslation("mustBeSelected"));
		}

		if (invalidField.hasErrorMessages()) {
			this.arivaValidationException.addInvalidField(invalidField);
		}
	}

	/**
	 * Validiert den Namen der ArivaInformierenmethode
	 * 
	 * @param arivaBlock
	 */
	private void validateArivaInformierenName(ArivaBlock arivaBlock) {
		// Applies the title rule to the Informieren child, using its own title attribute size as
		// the limit; the message keys are the same ones used by every other title check.
		InvalidField invalidField = new InvalidField("arivainformierentitel", "informName");
		String arivaInformierenTitel = arivaBlock.getArivaInformieren().getArivaInformierenTitel();
		if (arivaInformierenTitel == null || arivaInformierenTitel.trim().isEmpty()) {
			invalidField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
		}
		else {
			if (arivaInformierenTitel.length() > ArivaInformieren.getArivaInformierenTitelAttributeSize()) {
				invalidField.addErrorMessage(LangLoader.getTranslation("cantBeBiggerThan255Chars"));
			}
		}
		if (invalidField.hasErrorMessages()) {
			this.arivaValidationException.addInvalidField(invalidField);
		}
	}

	/**
	 * Validiert die Beschreibung der ArivaInformierenmethode
	 * 
	 * @param arivaBlock
	 */
	private void validateArivaInformierenBeschreibung(ArivaBlock arivaBlock) {
		InvalidField invalidField = new InvalidField("arivainformierenbeschreibung", "informDescription");
		// Optional description of the Informieren phase: only a non-null text longer than the
		// Informieren description attribute size produces a message.
		String arivaInformierenBeschreibung = arivaBlock.getArivaInformieren().getArivaInformierenBeschreibung();
		// Es wird nur auf die maximal erlaubte Laenge geprueft, da die Beschreibung optional ist
		if (arivaInformierenBeschreibung != null) {
			if (arivaInformierenBeschreibung.length() > ArivaInformieren.getArivaInformierenBeschreibungAttributeSize()) {
				invalidField.addErrorMessage(LangLoader.getTranslation("cantBeBiggerThan21845Chars"));
			}
		}
		if (invalidField.hasErrorMessages()) {
			this.arivaValidationException.addInvalidField(invalidField);
		}
	}

	/**
	 * Validiert ZeitMin und ZeitMax der ArivaInformierenmethode
	 * 
	 * @param arivaBlock
	 */
	private void validateArivaInformierenZeitMin(ArivaBlock arivaBlock) {
		// Time rule for the Informieren phase. For example, a min of 15 with a max of 10 yields
		// the lower-or-equal message, while a min of 0 with a max of 10 passes.
		InvalidField invalidField = new InvalidField("arivainformierenzeitmin", "informDuration");
		int arivaInformierenZeitMin = arivaBlock.getArivaInformieren().getArivaInformierenZeitMin();
		int arivaInformierenZeitMax = arivaBlock.getArivaInformieren().getArivaInformierenZeitMax();

		// ZeitMin darf nur Wert zwischen 0 und (ZeitMax) enthalten
		if (arivaInformierenZeitMin < 0) {
			invalidField.addErrorMessage(LangLoader.getTranslation("mustBeGreaterOrEqualsZero"));
		}
		else {
			if (arivaInformierenZeitMin > 0 && arivaInformierenZeitMin > arivaInformierenZeitMax) {
				invalidField.addErrorMessage(LangLoader.getTranslation("mustBeLowerOrEqualsThanTo"));
			}
		}

		if (invalidField.hasErrorMessages()) {
			this.arivaValidationException.addInvalidField(invalidField);
		}
	}

	/**
	 * Validiert den Namen der ArivaVerarbeitenmethode
	 * 
	 * @param arivaBlock
	 */
	private void validateArivaVerarbeitenName(ArivaBlock arivaBlock) {
		// Title rule for the Verarbeiten child. For example, a null title gets the fill-out
		// message and skips the length comparison entirely.
		InvalidField invalidField = new InvalidField("arivaverarbeitentitel", "processName");
		String verarbeitenTitle = arivaBlock.getArivaVerarbeiten().getArivaVerarbeitenTitel();
		if (verarbeitenTitle == null || verarbeitenTitle.trim().isEmpty()) {
			invalidField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
		}
		else {
			if (verarbeitenTitle.length() > ArivaVerarbeiten.getArivaVerarbeitenTitelAttributeSize()) {
				invalidField.addErrorMessage(LangLoader.getTranslation("cantBeBiggerThan255Chars"));
			}
		}
		if (invalidField.hasErrorMessages()) {
			this.arivaValidationException.addInvalidField(invalidField);
		}
	}

	/**
	 * Validiert die Beschreibung der ArivaVerarbeitenmethode
	 * 
	 * @param arivaBlock
	 */
	private void validateArivaVerarbeitenBeschreibung(ArivaBlock arivaBlock) {
		InvalidField invalidField = new InvalidField("arivaverarbeitenbeschreibung", "processDescription");
		// Optional Verarbeiten description; an empty string passes because only a length above the
		// attribute size is tested.
		String verarbeitenDescription = arivaBlock.getArivaVerarbeiten().getArivaVerarbeitenBeschreibung();
		// Es wird nur auf die maximal erlaubte Laenge geprueft, da die Beschreibung optional ist
		if (verarbeitenDescription != null) {
			if (verarbeitenDescription.length() > ArivaVerarbeiten.getArivaVerarbeitenBeschreibungAttributeSize()) {
				invalidField.addErrorMessage(LangLoader.getTranslation("cantBeBiggerThan21845Chars"));
			}
		}
		if (invalidField.hasErrorMessages()) {
			this.arivaValidationException.addInvalidField(invalidField);
		}
	}

	/**
	 * Validiert ZeitMin und ZeitMax der ArivaVerarbeitenmethode
	 * 
	 * @param arivaBlock
	 */
	private void validateArivaVerarbeitenZeitMin(ArivaBlock arivaBlock) {
		// Time rule for the Verarbeiten phase, with min and max read from the same child object; a
		// negative min reports only the non-negative message, never both messages.
		InvalidField invalidField = new InvalidField("arivaverarbeitenzeitmin", "processDuration");
		int verarbeitenZeitMin = arivaBlock.getArivaVerarbeiten().getArivaVerarbeitenZeitMin();
		int verarbeitenZeitMax = arivaBlock.getArivaVerarbeiten().getArivaVerarbeitenZeitMax();

		// ZeitMin darf nur Wert zwischen 0 und (ZeitMax) enthalten
		if (verarbeitenZeitMin < 0) {
			invalidField.addErrorMessage(LangLoader.getTranslation("mustBeGreaterOrEqualsZero"));
		}
		else {
			if (verarbeitenZeitMin > 0 && verarbeitenZeitMin > verarbeitenZeitMax) {
				invalidField.addErrorMessage(LangLoader.getTranslation("mustBeLowerOrEqualsThanTo"));
			}
		}

		if (invalidField.hasErrorMessages()) {
			this.arivaValidationException.addInvalidField(invalidField);
		}
	}

	/**
	 * Validiert den Namen der ArivaAuswertenmethode
	 * 
	 * @param arivaBlock
	 */
	private void validateArivaAuswertenName(ArivaBlock arivaBlock) {
		// Title rule for the Auswerten child, compared against the Auswerten title attribute size.
		InvalidField invalidField = new InvalidField("arivaauswertentitel", "evaluateName");
		String auswertenTitel = arivaBlock.getArivaAuswerten().getArivaAuswertenTitel();
		if (auswertenTitel == null || auswertenTitel.trim().isEmpty()) {
			invalidField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
		}
		else {
			if (auswertenTitel.length() > ArivaAuswerten.getArivaAuswertentitelAttributeSize()) {
				invalidField.addErrorMessage(LangLoader.getTranslation("cantBeBiggerThan255Chars"));
			}
		}
		if (invalidField.hasErrorMessages()) {
			this.arivaValidationException.addInvalidField(invalidField);
		}
	}

	/**
	 * Validiert die Beschreibung der ArivaAuswertenmethode
	 * 
	 * @param arivaBlock
	 */
	private void validateArivaAuswertenBeschreibung(ArivaBlock arivaBlock) {
		InvalidField invalidField = new InvalidField("arivaauswertenbeschreibung", "evaluateDescription");
		// Optional Auswerten description, checked for length only when present.
		String arivaAuswertenBeschreibung = arivaBlock.getArivaAuswerten().getArivaAuswertenBeschreibung();
		// Es wird nur auf die maximal erlaubte Laenge geprueft, da die Beschreibung optional ist
		if (arivaAuswertenBeschreibung != null) {
			if (arivaAuswertenBeschreibung.length() > ArivaAuswerten.getArivaAuswertenBeschreibungAttributeSize()) {
				invalidField.addErrorMessage(LangLoader.getTranslation("cantBeBiggerThan21845Chars"));
			}
		}
		if (invalidField.hasErrorMessages()) {
			this.arivaValidationException.addInvalidField(invalidField);
		}
	}

	/**
	 * Validiert ZeitMin und ZeitMax der ArivaAuswertenmethode
	 * 
	 * @param arivaBlock
	 */
	private void validateArivaAuswertenZeitMin(ArivaBlock arivaBlock) {
		// Last check run by the constructor. Like the others it only adds to the shared exception,
		// and the decision to throw follows after it returns.
		InvalidField invalidField = new InvalidField("arivaauswertenzeitmin", "evaluateDuration");
		int auswertenTimeMin = arivaBlock.getArivaAuswerten().getArivaAuswertenZeitMin();
		int auswertenTimeMax = arivaBlock.getArivaAuswerten().getArivaAuswertenZeitMax();

		// ZeitMin darf nur Wert zwischen 0 und (ZeitMax) enthalten
		if (auswertenTimeMin < 0) {
			invalidField.addErrorMessage(LangLoader.getTranslation("mustBeGreaterOrEqualsZero"));
		}
		else {
			if (auswertenTimeMin > 0 && auswertenTimeMin > auswertenTimeMax) {
				invalidField.addErrorMessage(LangLoader.getTranslation("mustBeLowerOrEqualsThanTo"));
			}
		}

		if (invalidField.hasErrorMessages()) {
			this.arivaValidationException.addInvalidField(invalidField);
		}
	}

	/**
	 * After a successful construction this returns the exception that received no fields; after a
	 * failed one, the caller already holds the same instance from the throw.
	 */
	public ArivaValidationException getArivaValidationException() {
		return this.arivaValidationException;
	}

	/**
	 * Replacing the exception after construction does not re-run any check, since all validation
	 * happens in the constructor.
	 */
	public void setArivaValidationException(ArivaValidationException arivaValidationException) {
		this.arivaValidationException = arivaValidationException;
	}
}
