package ch.daldadex.client.panel.verwaltung.spesen.validation;

import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.xsos.manipulateXSOS.Spesen;

/**
 * Diese Klasse nimmt ein Spesen Objekt, wobei der Status als abgelehnt gesetzt wurde und nun noch
 * ein Kommentar hinterlegt werden muss, warum diese Spesenposition abgelehnt wurde, entgegen.
 * Danach wird die Korrektheit (Validierung) des Kommentars überprüft. Jeder Fehler wird einem InvalidField 
 * Objekt hinzugefügt. Falls die Validierung scheitert, wird eine AblehnungValidationException geworfen,
 * welche alle fehlerhaften Daten enthält. 
 *
 */
public class AblehnungValidator
{
	/**
	 * A new instance is created for every validator, so errors never carry over between runs.
	 */
	private AblehnungValidationException ablehnungValidationException;
	
	/**
	 * Konstruktor. Dieser nimmt ein Spesen-Objekt mit dem Status auf ABGELEHNT entgegen. Nun wird die Korrektheit
	 * des Kommentars überprüft. Jeder Fehler wird einem InvalidField Objekt hinzugefügt. Falls die Validierung
	 * scheitert, wird eine AblehnungValidationException geworfen, welche alle fehlerhaften Daten enthält.
	 * 
	 * @param spesen
	 * @throws AblehnungValidationException
	 */
	public AblehnungValidator(Spesen spesen) throws AblehnungValidationException
	{
		ablehnungValidationException = new AblehnungValidationException();
		
		// Errors are collected first and thrown once at the end. A validator that is constructed
		// without an exception means the comment was accepted.
		validateAblehnungComment( spesen );
		
		if( ablehnungValidationException.hasInvalidFields() )
		{
			throw ablehnungValidationException;
		}
	}

	/**
	 * Diese Methode nimmt das Spesen-Objekt, wobei der Status als abgelehnt gesetzt wurde und nun
	 * ein Kommentar warum das entsprechende Spesen-Objekt abgelehnt wurde, entgegen und überprüft
	 * dessen Korrektheit. Ein möglicher Fehler wird einem InvalidField Objekt mit einem geeigneten Text 
	 * hinzugefügt.
	 * 
	 * @param spesen
	 */
	private void validateAblehnungComment( Spesen spesen )
	{
		InvalidField invalidField = new InvalidField( "kommentar", "comment" );
		
		// Only the exact empty string counts as missing, so a comment of only spaces passes here.
		// The renderer's Utils.isBlank check would still treat such a comment as blank.
		if( spesen.getKommentar().equals("") )
		{
			invalidField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));	
		}
		
		if( invalidField.hasErrorMessages() )
			ablehnungValidationException.addInvalidField(invalidField);
	}

	
	
}
