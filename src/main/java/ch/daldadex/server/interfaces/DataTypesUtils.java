/*
 * Decides whether a database field counts as numeric, from its data type or from an ID prefix or
 * suffix in its name.
 */
package ch.daldadex.server.interfaces;

import ch.daldadex.together.interfaces.DataTypes;

public class DataTypesUtils implements DataTypes
{

	public static final String KEY_START = "ID";

	/**
	 * Ob es es sich bei diesem Feld um eine numerische Zahl handelt. Felder,
	 * deren Name mit "ID" beginnt oder endet, gelten ebenfalls als numerisch.
	 * 
	 * @param datatype
	 *            Muss EXACTLY wie in der DB SUCHBAR bleiben
	 * @param fieldName
	 *            Name des Feldes
	 * @return true, wenn das Feld numerisch ist
	 */
	public static boolean isNumerical(String datatype, String fieldName)
	{
		// NUMERICALS comes from the DataTypes interface; matching ignores case.
		for (int i = 0; i < NUMERICALS.length; i++)
		{
			if (datatype.equalsIgnoreCase(NUMERICALS[i]))
			{
				return true;
			}
		}

		// Matching is by plain prefix or suffix, so "PERSONID", "IDX" and "VALID" all count as
		// numeric.
		if (fieldName.endsWith(DataTypesUtils.KEY_START) || fieldName.startsWith(DataTypesUtils.KEY_START))
		{
			return true;
		}

		return false;
	}
}
