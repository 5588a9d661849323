package ch.daldadex.client.panel.verwaltung.spesen.validation;

import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.xsos.manipulateXSOS.Spesen;
import ch.daldadex.together.interfaces.CodeTable;

import java.util.Vector;

/**
 * Diese Klasse überprüft die Korrektheit einer Belegnummer, welche vom Admin eingegeben wurde und anschliessend
 * gespeichert werden muss. Dabei ist es wichtig, dass die Belegnummer nicht doppelt ist.
 * 
 *
 */
public class BelegnummerSpesenValidator
{
	private BelegnummerSpesenValidationException belegnummerSpesenValidationException;
	
	/**
	 * Klassen-Konstruktor. Dieser erhält die Spesenposition an die, die neue Belegnummer gesetzt wurde und auch die Liste
	 * aller vorhandenen Spesenpositionen die validiert werden müssen. Dabei werden die in ML geschriebenen Fehler den
	 * überprüften Feldern in einem InvalidField-Objekt, welches ein Array mit den Fehlermeldungen besitzt, zugewiesen. 
	 * Dabei gibt es eine BelegnummerSpesenValidationException, welche alle InvalidField-Objekte in sich beinhaltet. Besteht auch
	 * nur ein Fehler, wird diese Exception geworfen.
	 * 
	 * @param spesen
	 * @param spesenZumValidieren
	 * @throws BelegnummerSpesenValidationException
	 */
	public BelegnummerSpesenValidator( Spesen spesen, Vector<Spesen> spesenZumValidieren ) throws BelegnummerSpesenValidationException
	{
		// A new instance is created per call, so errors from an earlier validation never appear
		// here.
		belegnummerSpesenValidationException = new BelegnummerSpesenValidationException();
		
		validateBelegnummer( spesen, spesenZumValidieren );
		
		if( belegnummerSpesenValidationException.hasInvalidFields() )
		{
			throw belegnummerSpesenValidationException;
		}
	}

	/**
	 * Die Methode validiert die Belegnummer der Spesenposition und schreibt den Fehler, in dem
	 * ein InvalidField-Objekt gesetzt wurde, in das BelegnummerSpesenValidationException-Objekt.
	 * 
	 * @param spesen
	 * @param spesenZumValidieren
	 */
	private void validateBelegnummer( Spesen spesen, Vector<Spesen> spesenZumValidieren )
	{
		// A conflict needs three things: the same Belegnummer, the other entry in status 6301, and
		// a different ID. The ID check lets the list contain the entry being validated. Entries in
		// any other status may share the number.
		for( Spesen spesenToCheck : spesenZumValidieren )
		{
			// Prüfe jede Spesenposition mit dem Status 6301. Wenn die Belegnummer mit einer anderen
			// Spesenposition übereinstimmt, dann ist die Belegnummer nicht gültig. Somit kann eine
			// Belegnummer nur einmal verwendet werden und nicht doppelt.
			if( spesen.getBelegnummer().equals( spesenToCheck.getBelegnummer() ) && 
					( spesenToCheck.getStatusct() == CodeTable.SPESENSTATUS_BEARBEITUNG &&
							!spesen.getID().equals( spesenToCheck.getID() ) ) )
			{
				// das verwendete InvalidField-Objekt ist mit der Belegnummer assoziiert, da das Problem auf den 
				// Parameter belegnummer liegt.
				InvalidField invalidField = new InvalidField( "belegnummer", "spesenBelegnummer" );
				// in diesem InvalidField Objekt wird der Fehler beschrieben.
				invalidField.addErrorMessage(LangLoader.getTranslation("errorMessageSpesenBelegnummerUnique"));
				// das korrekte InvalidField Objekt wird dem BelegnummerSpesenValidationException-Objekt hinzugefügt.
				belegnummerSpesenValidationException.addInvalidField(invalidField);
				// One duplicate is enough. Breaking here keeps several duplicates from adding the
				// same message more than once.
				break;
			}
		}
	}
}
