package ch.daldadex.client.panel.bewertung.leistungsnachweise.ueknotenblatt.validation;

import ch.daldadex.client.panel.bewertung.leistungsnachweise.ueknotenblatt.etc.Notenblatt;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.net.validation.InvalidField;

import org.apache.log4j.Priority;

/**
 * Validates a Notenblatt on construction. The checks form a chain, and later ones run only when
 * the earlier ones pass.
 */
public class UekNotenblattValidator
{
	/**
	 * One instance per validator that collects every failing field from the whole chain.
	 */
	private UekNotenblattValidationException uekNotenblattValidationException = new UekNotenblattValidationException();
	
	/**
	 * Konstruktor mit Validator für eine ein Objekt.
	 * 
	 * @param notenblatt
	 *                 Notenblatt, das es zu überprüfen gilt.
	 * @throws UekNotenblattValidationException
	 *                 Hat die Validation nicht geklappt.
	 */
	public UekNotenblattValidator(Notenblatt notenblatt) throws UekNotenblattValidationException
	{
		// Prüfe, ob überhaupt ein Modulelement ausgewählt ist.
		validateModulelement(notenblatt);
		
		// Thrown only after the whole chain has run, so all collected fields are reported
		// together.
		if (uekNotenblattValidationException.hasInvalidFields())
		{
			throw uekNotenblattValidationException;
		}
	}


	/**
	 * Hier wird geprüft, ob ein Modulelement ausgewählt ist. Wenn nicht sollte eine Meldung erscheinen.
	 * 
	 * @param notenblatt
	 */
	public void validateModulelement(Notenblatt notenblatt)
	{
		InvalidField invalidField = new InvalidField("moduleTitle");
		// An ID of "-1" is treated like no module element. In that case the rest of the chain is
		// skipped and only this field is reported.
		if (notenblatt.getModulelement() != null && !notenblatt.getModulelement().getID().equals("-1"))
		{
			validateModulnote(notenblatt);
		}
		else
		{
			invalidField.addErrorMessage(LangLoader.getTranslation("noModulplaene"));
			DaldaDexLogger.getInstance().log(Priority.DEBUG, this.getClass(), "Validierungsfehler: Kein Modul selektiert.", null);
		}
		// A field is added only when it holds messages, so the exception lists failing fields
		// only.
		if (invalidField.hasErrorMessages())
		{
			uekNotenblattValidationException.addInvalidField(invalidField);
		}
	}
	
	/**
	 * Hier wird geprüft, ob im Modulelement eine Prüfung vorhanden ist. Wenn nicht sollte eine Meldung
	 * erscheinen.
	 * 
	 * @param notenblatt
	 */
	public void validateModulnote(Notenblatt notenblatt)
	{
		InvalidField invalidField = new InvalidField("exam");
		// A null or empty exam list stops the chain here, so company and text fields are not
		// checked.
		if (notenblatt.getPruefungen() != null && !notenblatt.getPruefungen().isEmpty())
		{
			validateFirmaFiliale(notenblatt);
		}
		else
		{
			invalidField.addErrorMessage(LangLoader.getTranslation("noPruefung"));
			DaldaDexLogger.getInstance().log(Priority.DEBUG, this.getClass(), "Validierungsfehler: Keine erfasste Prüfungen im selektierten Modul.", null);
		}
		if (invalidField.hasErrorMessages())
		{
			uekNotenblattValidationException.addInvalidField(invalidField);
		}
	}

	/**
	 * Hier wird geprüft, ob eine Firmen- und / oder Filialenzugehörigkeit vorhanden ist. Wenn nicht sollte eine
	 * Meldung erscheinen.
	 * 
	 * @param notenblatt
	 */
	public void validateFirmaFiliale(Notenblatt notenblatt)
	{
		InvalidField invalidField = new InvalidField("companyFiliale");
		// A company or a branch ID other than 0 is enough. Only 0 in both counts as missing.
		if (notenblatt.getApprentice().getPerson().getIdcompany() != 0 || notenblatt.getApprentice().getPerson().getIdfiliale() != 0)
		{
			// These three checks are independent and all run, so several text fields can fail
			// together.
			validateLBVBeurteilung(notenblatt);
			validateKursdaten(notenblatt);
			validateKursleiterin(notenblatt);
		}
		else
		{
			invalidField.addErrorMessage(LangLoader.getTranslation("noCompanyFiliale"));
			DaldaDexLogger.getInstance().log(Priority.DEBUG, this.getClass(), "Validierungsfehler: Keine Firmen- / Filialenzugehörigkeit.", null);

		}
		if (invalidField.hasErrorMessages())
		{
			uekNotenblattValidationException.addInvalidField(invalidField);
		}
	}

	/**
	 * Hier wird geprüft, ob das Feld von Beurteilungen nach LBV gefüllt ist und dass die maximale Länge nicht
	 * überschritten wurden. Wenn nicht sollte eine Meldung erscheinen.
	 * 
	 * @param notenblatt 
	 */
	public void validateLBVBeurteilung(Notenblatt notenblatt)
	{
		InvalidField invalidField = new InvalidField("lbvBeurteilung");
		// Only null and "" count as empty. The length check below skips null, so null yields one
		// message.
		if (notenblatt.getBeurteilungLBV() == null || notenblatt.getBeurteilungLBV().equals(""))
		{
			invalidField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
			DaldaDexLogger.getInstance().log(Priority.DEBUG, this.getClass(), "Validierungsfehler: Beurteilung nach LBV ist leer.", null);
		}
		// More than 100 characters is rejected; exactly 100 passes.
		if (notenblatt.getBeurteilungLBV() != null && notenblatt.getBeurteilungLBV().length() > 100)
		{
			invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageInputTooBig"));
			DaldaDexLogger.getInstance().log(Priority.DEBUG, this.getClass(), "Validierungsfehler: Beurteilung nach LBV ist zu lang.", null);
		}

		if (invalidField.hasErrorMessages())
		{
			uekNotenblattValidationException.addInvalidField(invalidField);
		}
	}

	/**
	 * Hier wird geprüft, ob das Feld der Kursdaten gefüllt ist und dass die maximale Länge nicht überschritten wurde. Wenn
	 * nicht sollte eine Meldung erscheinen.
	 * 
	 * @param notenblatt 
	 */
	public void validateKursdaten(Notenblatt notenblatt)
	{
		InvalidField invalidField = new InvalidField("kursdaten");
		if (notenblatt.getKursdaten() == null || notenblatt.getKursdaten().equals(""))
		{
			invalidField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
			DaldaDexLogger.getInstance().log(Priority.DEBUG, this.getClass(), "Validierungsfehler: Kursdaten ist leer.", null);

		}
		if (notenblatt.getKursdaten() != null && notenblatt.getKursdaten().length() > 100)
		{
			invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageInputTooBig"));
			DaldaDexLogger.getInstance().log(Priority.DEBUG, this.getClass(), "Validierungsfehler: Kursdaten ist zu lang.", null);
		}
		if (invalidField.hasErrorMessages())
		{
			uekNotenblattValidationException.addInvalidField(invalidField);
		}
	}

	/**
	 * Hier wird geprüft, ob das Feld der Kursleiter gefüllt wurde und dass die maximale Länge nicht
	 * überschritten wurden. Wenn nicht sollte eine Meldung erscheinen.
	 * 
	 * @param notenblatt 
	 */
	public void validateKursleiterin(Notenblatt notenblatt)
	{
		InvalidField invalidField = new InvalidField("kursleiterin");
		if (notenblatt.getKursleiter() == null || notenblatt.getKursleiter().equals(""))
		{
			invalidField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
			DaldaDexLogger.getInstance().log(Priority.DEBUG, this.getClass(), "Validierungsfehler: Kursleiter ist leer.", null);
		}
		if (notenblatt.getKursleiter() != null && notenblatt.getKursleiter().length() > 100)
		{
			invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageInputTooBig"));
			DaldaDexLogger.getInstance().log(Priority.DEBUG, this.getClass(), "Validierungsfehler: Kursleiter ist zu lang.", null);
		}
		if (invalidField.hasErrorMessages())
		{
			uekNotenblattValidationException.addInvalidField(invalidField);
		}
	}
}
