package ch.daldadex.together.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberPointUtil
{
	protected NumberPointUtil()
	{

	}
	
	/**
	 * 
	 * @param sZahl
	 *            Zahl, bei welcher die Punkte gesetzt werden sollen
	 * @return Zahl als String mit Punkten
	 */
	public static String makePoints (String sZahl)
	{
		return makeSign(sZahl, ".");
	}
	/**
	 * 
	 * Erzeugt eine Zahl aus dem uebergebenen String mit dem uebergebenen Zeichen in Dreierstelle. 0151622 wird zu 0 151 622.
	 * 
	 * @param sValue
	 * @param sSign
	 * @return
	 */
	public static String makeSign (String sValue, String sSign)
	{
		return makeSign(sValue, sSign, 3);
	}

	/**
	 * 
	 * Erzeugt eine Zahl aus dem uebergebenen String mit dem uebergebenen Zeichen in Gruppen von intStelle Stellen. 0151622 wird zu 0 151 622.
	 * 
	 * @param sValue
	 * @param sSign
	 * @param intStelle
	 * @return String mit gesetzten Zeichen
	 */
	public static String makeSign (String sValue, String sSign, int intStelle)
	{
		// Zahl ist zu kurz fuer die erste Dreiergruppe
		if (sValue.length () < intStelle + 1)
		{
			return sValue;
		}
		
		StringBuffer sReturn = new StringBuffer ("");
		// Wie viel Stellen muss die Zahl vorn sein
		int modulo = sValue.length () % intStelle;
		// Nun wird mit dieser Anzahl die Zahl erzeugt
		sReturn.append (sValue.substring (0, modulo));
		// Loop fuer die Zahl
		for (int i = modulo; i < sValue.length (); i += intStelle)
		{
			sReturn.insert (sReturn.length (), sSign + sValue.substring (i, i + intStelle));
		}
		
		// String ist am Anfang mit dem Zeichen besetzt
		if (modulo == 0)
		{
			// With modulo 0, "151622" builds ".151.622". Removing exactly one character assumes
			// sSign is a single character.
			return sReturn.toString ().substring (1, sReturn.length ());
		}
		
		return sReturn.toString ();
	}
	
	/**
	 * Loescht die Punkte der uebergebenen Zahl
	 * 
	 * @param sZahl
	 * @return Zahl ohne Punkte
	 */
	public static String deletePoints (String sZahl)
	{
		return deleteSign(sZahl, ".");
	}
	/**
	 * Loescht die Punkte der uebergebenen Zahl
	 * 
	 * @param sZahl
	 *            Zahl als String, bei welcher die Punkte geloescht werden
	 *@param sign
	 * @return String sReturn welcher nun ohne oder mit gewechseltem Zeichen ist
	 */
	public static String deleteSign (String sZahl, String sign)
	{

		StringBuffer sReturn = new StringBuffer ("");
		
		// wenn die aktuelle Stelle kein Punkt ist, dann fuege es in sReturn hinzu
		for (int i = 0; i < sZahl.length (); i++)
		{
			// Compares one character at a time, so a sign longer than one character is never
			// removed.
			String c = sZahl.substring (i, i + 1);
			if (!c.equals (sign))
			{
				sReturn.append (c);
			}
		}
		return sReturn.toString ();
	}
	
	/**
	 * 
	 * Erzeugt eine Zahl als String mit Punkt und 2 Nach-Kommastellen.
	 * 
	 * @param dblBetrag
	 *            double Wert der zu bearbeitenden Zahl
	 * @return String
	 */
	public static String getAmount (double dblBetrag)
	{
		String sBetrag = new BigDecimal (String.valueOf (dblBetrag)).setScale (2, RoundingMode.HALF_UP).toPlainString ();
		// Rounds half up to two decimals: 1.239 gives "1.24", 12.5 becomes "12.50" and then
		// "12.50".
		int index = sBetrag.indexOf(".");
		
		// wenn es die komma nicht gibt fuege es hinzu
		if (index == -1)
		{
			sBetrag += (".");
		}
		// wenn es zu wenig Kommastellen hat, bekommt es "00" dazu
		if (index < (sBetrag.length () - 1))
		{
			sBetrag += "00";
		}

		// gib nun die 2 richtigen Kommastellen (Rappen) zurueck
		return sBetrag.substring (0, index + 3);
	}
}
