package ch.daldadex.client.panel.verwaltung.spesen.validation;

import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.xsos.manipulateXSOS.Spesen;

/**
 * Diese Klasse nimmt ein Spesen Objekt entgegen. Danach wird die Korrektheit (Validierung)
 * der Abfragewerte überprüft. Jeder Fehler wird einem InvalidField Objekt hinzugefügt. Falls
 * die Validierung scheitert, wird eine SpesenValidationException geworfen, welche alle fehlerhaften
 * Daten enthält. 
 * 
 *
 */
public class SpesenValidator
{

	private SpesenValidationException spesenValidationException;
	
	/**
	 * Konstruktor. Dieser nimmt ein Spesen-Objekt entgegen. Nun wird die Korrektheit der angegebenen
	 * Spesendaten überprüft. Jeder Fehler wird einem InvalidField Objekt hinzugefügt. Falls
	 * die Validierung scheitert, wird eine SpesenValidationException geworfen, welche alle fehlerhaften
	 * Daten enthält.
	 * 
	 * @param spesen
	 * @throws SpesenValidationException
	 */
	public SpesenValidator( Spesen spesen ) throws SpesenValidationException
	{
		// A new exception is created per validation, so the thrown exception lists only this
		// entry's errors.
		spesenValidationException = new SpesenValidationException();
		
		// Every check runs even after an earlier one fails, so the user sees all invalid fields at
		// once.
		validateSpesenpositionDatum( spesen );
		validateArt( spesen );
		validateIdSpesenkontenart( spesen );
		validateBelegnummer( spesen );
		validateBetrag( spesen );
		validateFahrtDistanz( spesen );
		// This check must stay last. validateBetrag and validateFahrtDistanz may first set Betrag,
		// Anzahlkm and Betragkm to null, and this check reads those null values.
		validateIsBetragOrBetragKmSet( spesen );
		
		if( spesenValidationException.hasInvalidFields() )
		{
			throw spesenValidationException;
		}
	}

	/**
	 * Die Methode stellt sicher, dass ein Datum für die Spesenposition gesetzt wurde.
	 * Ein möglicher Fehler wird einem InvalidField Objekt mit einem geeigneten Text hinzugefügt.
	 * 
	 * @param spesen
	 */
	private void validateSpesenpositionDatum( Spesen spesen )
	{
		InvalidField invalidField = new InvalidField( "spesenpositiondatum", "spesenDate" );
		
		if( spesen.getSpesenpositiondatum() == null )
		{
			invalidField.addErrorMessage(LangLoader.getTranslation("mustBeSelected"));
		}
		
		if( invalidField.hasErrorMessages() )
		{
			spesenValidationException.addInvalidField(invalidField);
		}
	}

	/**
	 * Die Methode überprüft, ob in dem Beschreibungsfeld für was das Geld ausgegeben wurde,
	 * etwas eingetragen wurde, bzw. dass der Text in der Datenbank gespeichert werden kann.
	 * Dabei wird soll ein Fehler vorhanden sein, wird ein InvalidField Objekt mit einem geeigneten
	 * Text hinzugefügt.
	 * 
	 * @param spesen
	 */
	private void validateArt( Spesen spesen )
	{
		InvalidField invalidField = new InvalidField( "art", "spesenArt" );
		
		// Null and the empty string both count as not filled out.
		if( spesen.getArt() == null || spesen.getArt().equals("") )
		{
			invalidField.addErrorMessage(LangLoader.getTranslation("mustBeFilledOut"));
		}
		// The length limit comes from Spesen.getArtAttributeSize(). With a size of 50, a text of
		// 50 characters passes and one of 51 fails.
		if( spesen.getArt() != null && 
				spesen.getArt().length() > Spesen.getArtAttributeSize() )
		{
			invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageInputTooBig"));
		}
		
		if( invalidField.hasErrorMessages() )
		{
			spesenValidationException.addInvalidField(invalidField);
		}
	}

	/**
	 * Die Methode überprüft, ob in dem eine Spesenkonto ausgewählt wurde, bzw. dass die
	 * Datenbank damit etwas anfangen kann. Soll ein Fehler vorhanden sein, wird ein InvalidField 
	 * Objekt mit einem geeigneten Text hinzugefügt.
	 * 
	 * @param spesen
	 */
	private void validateIdSpesenkontenart( Spesen spesen )
	{
		InvalidField invalidField = new InvalidField( "idspesenkontenart", "spesenKontenart" );
		
		// An ID of -1 is reported as nothing selected.
		if( spesen.getIdspesenkontenart() == -1 )
		{
			invalidField.addErrorMessage(LangLoader.getTranslation("mustBeSelected"));
		}
		
		if( invalidField.hasErrorMessages() )
		{
			spesenValidationException.addInvalidField(invalidField);
		}
	}

	/**
	 * Die Methode überprüft, ob die angegebene Belegnummer in der Datenbank gespeichert
	 * werden kann. Soll ein Fehler vorhanden sein, wird ein InvalidField 
	 * Objekt mit einem geeigneten Text hinzugefügt.
	 * 
	 * @param spesen
	 */
	private void validateBelegnummer( Spesen spesen )
	{
		InvalidField invalidField = new InvalidField( "belegnummer", "spesenBelegnummer" );
		
		// The Belegnummer is optional. Null or empty values pass, and only the length is limited.
		if (spesen.getBelegnummer() != null && spesen.getBelegnummer().length() > Spesen.getBelegnummerAttributeSize())
		{
			invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageInputTooBig"));
		}
		
		if( invalidField.hasErrorMessages() )
		{
			spesenValidationException.addInvalidField(invalidField);
		}
	}

	/**
	 * Die Methode überprüft, ob in dem Betragsfeld eine valide Eingabe getätigt wurde, also eine positive
	 * Zahl die in der Datenbank gespeichert werden kann. Dabei muss beachtet werden, dass der
	 * Betrag aus dem Eingabefeld eventuell nicht zu einer Zahl konvertiert werden kann. Dies kann passieren
	 * wenn etwas anderes als nur Zahlen in das Eingabefeld eingetragen wurde. 
	 * Soll ein Fehler vorhanden sein, wird ein InvalidField Objekt mit einem geeigneten Text hinzugefügt.
	 * Ein leerer Betrag wird auf null gesetzt.
	 * 
	 * @param spesen
	 */
	private void validateBetrag( Spesen spesen )
	{
		InvalidField invalidField = new InvalidField( "betrag", "spesenBetrag" );
		
		if (!spesen.getBetrag().equals(""))
		{
			try
			{
				// A value such as "12.50" parses, but "12,50" does not. Every parse exception
				// produces the same message as a non-positive amount.
				Float betrag = Float.parseFloat(spesen.getBetrag());
				// Zero is rejected and any positive amount is accepted. For example, "0" fails and
				// "0.01" passes.
				if ((betrag <= 0))
				{
					invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageSpesenBetrag"));
				}
			}
			catch (Exception ex)
			{
				invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageSpesenBetrag"));
			}
			
			if( invalidField.hasErrorMessages() )
			{
				spesenValidationException.addInvalidField(invalidField);
			}
		}
		else
		{
			// An empty amount becomes null so that the final check treats it as not set.
			spesen.setBetrag(null);
		}
	}
	
	/**
	 * Die Methode überprüft, ob in dem Anzahl gefahrene Kilometer  Feld eine valide Eingabe getätigt wurde, also eine nicht negative
	 * ganze Zahl die in der Datenbank gespeichert werden kann. Dabei muss beachtet werden, dass der
	 * Wert aus dem Eingabefeld eventuell nicht zu einer Zahl konvertiert werden kann. Dies kann passieren
	 * wenn etwas anderes als nur Zahlen in das Eingabefeld eingetragen wurde. 
	 * Soll ein Fehler vorhanden sein, wird ein InvalidField Objekt mit einem geeigneten Text hinzugefügt.
	 * 
	 * @param spesen
	 */
	private void validateFahrtDistanz( Spesen spesen )
	{
		InvalidField invalidField = new InvalidField( "anzahlkm", "spesenFahrtDistanz" );
		
		if (!spesen.getAnzahlkm().equals(""))
		{
			try
			{
				// Only whole numbers parse here, so "12.5" fails. Zero is allowed and negative
				// values are rejected.
				int anzahlKMHinfahrt = Integer.parseInt(spesen.getAnzahlkm());
				if ((anzahlKMHinfahrt < 0))
				{
					invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageSpesenDistanz"));
				}
			}
			catch (Exception ex)
			{
				invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageSpesenDistanz"));
			}
		}
		
		if( invalidField.hasErrorMessages() )
		{
			spesenValidationException.addInvalidField(invalidField);
		}
		
		// Falls 0 Kilometer eingegeben werden, werden Anzahl und Betrag der Kilometer gelöscht
		if (spesen.getAnzahlkm().equals("0"))
		{
			spesen.setAnzahlkm(null);
			spesen.setBetragkm(null);
		}
	}
	
	/**
	 * Es wird überprüft, ob entweder im Betrags- oder Betrag gefahrener Kilometer-Feld ein Wert eingetragen wurde, damit
	 * die Datenbank etwas damit anfangen kann.
	 * Soll ein Fehler vorhanden sein, wird ein InvalidField Objekt mit einem geeigneten Text hinzugefügt.
	 * 
	 * @param spesen
	 */
	private void validateIsBetragOrBetragKmSet( Spesen spesen )
	{
		InvalidField invalidField = new InvalidField( "spesenKosten", "spesenKosten" );
	
		// Exactly one of Betrag and Betragkm must be set. For example, Betrag "20" with 0 km
		// passes, because 0 km has cleared Betragkm.
		if( (spesen.getBetrag() == null && spesen.getBetragkm() == null) || 
				(spesen.getBetrag() != null && spesen.getBetragkm() != null) )
		{
			invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageSpesenKosten"));
		}

		if( invalidField.hasErrorMessages() )
		{
			spesenValidationException.addInvalidField(invalidField);
		}
	}
}
