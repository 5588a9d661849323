/*
 * Names the person table and its columns as string constants and builds three table-qualified,
 * comma-separated column lists of different width for SELECT clauses: names only, everything
 * except the two photo columns, and everything. All values are compile-time constants, so the
 * compiler inlines them into the classes that use them, and a change here takes effect there only
 * after those classes are recompiled. Positions in the lists follow the list text, not the
 * declaration order below.
 */
package ch.daldadex.together.xsos.tableDefinition;

public interface PersonTableDefinition extends AbstractXSOSTableDefinition {

	/**
	 * This is also the prefix of every entry in the three lists, so renaming the table here
	 * renames every qualified column along with it.
	 */
	final static public String TABLE_NAME = "person";
	/**
	 * The primary key column opens each of the three lists, so position 1 of a result set built
	 * from any of them is this id.
	 */
	final static public String COLUMN_PERSON_ID = "personid";
	final static public String COLUMN_VORNAME = "vorname";
	final static public String COLUMN_MIDDLENAME = "middlename";
	final static public String COLUMN_NACHNAME = "nachname";
	final static public String COLUMN_ID_ORT = "idort";
	final static public String COLUMN_STRASSE = "strasse";
	final static public String COLUMN_EMAIL = "email";
	/**
	 * The two photo columns are the only ones left out of
	 * ALL_COLUMNS_WITH_COMMAND_SEPARATION_NO_IMAGES. In the full list they sit at positions 8 and
	 * 9, so every later column there is two places further along than in the list without images.
	 */
	final static public String COLUMN_PERSONFOTO = "personfoto";
	final static public String COLUMN_PERSONFOTOKLEIN = "personfotoklein";
	final static public String COLUMN_GENDER = "gender";
	final static public String COLUMN_ID_HEIMATORT = "idheimatort";
	final static public String COLUMN_ID_HEIMATLAND = "idheimatland";
	final static public String COLUMN_KONFESSION = "konfession";
	final static public String COLUMN_AHVNUMMER = "ahvnummer";
	final static public String COLUMN_GEBURTSDATUM = "geburtsdatum";
	final static public String COLUMN_KLEIDERGROESSE = "kleidergroesse";
	final static public String COLUMN_COMMENT = "comment";
	final static public String COLUMN_BANKNAME = "bankname";
	final static public String COLUMN_IBAN = "iban";
	final static public String COLUMN_MELDENUMMERUNFALLVERSICHERUNG = "meldenummerunfallversicherung";
	final static public String COLUMN_BMS = "bms";
	final static public String COLUMN_PENSUM = "pensum";
	/**
	 * In both longer lists this column comes right after lastchange and deleted: position 25 of
	 * the full list and position 23 of the list without images.
	 */
	final static public String COLUMN_ID_MOTHERLANGUAGE = "idmotherlanguage";
	// Gesetzlicher Vertreter Vorname Ehegatte/Mann
	final static public String COLUMN_NAME_GES_VERTRETER = "namegesvertreter";
	// Gesetzlicher Vertreter Nachname Ehegatte/Mann
	final static public String COLUMN_NACHNAME_GES_VERTRETER = "nachnamegesvertreter";
	// Gesetzlicher Vertreter Telefon Ehegatte/Mann
	final static public String COLUMN_TELEFON_GES_VERTRETER = "telefongesvertreter";
	// Gesetzlicher Vertreter Email Ehegatte/Mann
	final static public String COLUMN_EMAIL_GES_VERTRETER = "emailgesvertreter";
	// Gesetzlicher Vertreter Anredeform Ehegatte/Mann
	final static public String COLUMN_ANREDE_FORM_GES_VERTRETER = "anredeformgesvertreter";
	// Gesetzlicher Vertreter Vorname Ehefrau
	final static public String COLUMN_NAME_GES_VERTRETERIN = "namegesvertreterin";
	// Gesetzlicher Vertreter Nachname Ehefrau
	final static public String COLUMN_NACHNAME_GES_VERTRETERIN = "nachnamegesvertreterin";
	// Gesetzlicher Vertreter Telefon Ehefrau
	final static public String COLUMN_TELEFON_GES_VERTRETERIN = "telefongesvertreterin";
	// Gesetzlicher Vertreter Email Ehefrau
	final static public String COLUMN_EMAIL_GES_VERTRETERIN = "emailgesvertreterin";
	// Gesetzlicher Vertreter Anredeform Ehefrau
	final static public String COLUMN_ANREDE_FORM_GES_VERTRETERIN = "anredeformgesvertreterin";
	/**
	 * The company and branch ids come after the ten guardian columns in both longer lists, at
	 * positions 36 and 37 of the full list.
	 */
	final static public String COLUMN_ID_COMPANY = "idcompany";
	final static public String COLUMN_ID_FILIALE = "idfiliale";
	final static public String COLUMN_NIEDERLASSUNG_CT = "niederlassungCT";
	final static public String COLUMN_HAT_ARBEITSVERTRAG = "hatarbeitsvertrag";
	final static public String COLUMN_ARBEITSVERTRAG_NUMMER = "arbeitsvertragnummer";
	/**
	 * This column is selected twice in both longer lists, once after pensum and again as the
	 * second-to-last entry. With JDBC, reading by column name returns the first occurrence, while
	 * reading by index must count both.
	 */
	final static public String COLUMN_LASTCHANGE = "lastchange";
	/**
	 * This column also appears twice in both longer lists and is the final entry each time. The
	 * full list therefore ends at position 42 and the list without images at 40.
	 */
	final static public String COLUMN_DELETED = "deleted";
	
	//id and name columns only
	final static public String ALL_COLUMNS_WITH_COMMAND_SEPARATION_NAMES = 
		TABLE_NAME + "." + COLUMN_PERSON_ID + ", " +
		TABLE_NAME + "." + COLUMN_VORNAME + ", " +
		TABLE_NAME + "." + COLUMN_MIDDLENAME + ", " +
		TABLE_NAME + "." + COLUMN_NACHNAME;
	
	//all columns, except images
	final static public String ALL_COLUMNS_WITH_COMMAND_SEPARATION_NO_IMAGES = 
		TABLE_NAME + "." + COLUMN_PERSON_ID + ", " +
		TABLE_NAME + "." + COLUMN_VORNAME + ", " +
		TABLE_NAME + "." + COLUMN_MIDDLENAME + ", " +
		TABLE_NAME + "." + COLUMN_NACHNAME + ", " +
		TABLE_NAME + "." + COLUMN_ID_ORT + ", " +
		TABLE_NAME + "." + COLUMN_STRASSE + ", " +
		TABLE_NAME + "." + COLUMN_EMAIL + ", " +
		TABLE_NAME + "." + COLUMN_GENDER + ", " +
		TABLE_NAME + "." + COLUMN_ID_HEIMATORT + ", " +
		TABLE_NAME + "." + COLUMN_ID_HEIMATLAND + ", " +
		TABLE_NAME + "." + COLUMN_KONFESSION + ", " +
		TABLE_NAME + "." + COLUMN_AHVNUMMER + ", " +
		TABLE_NAME + "." + COLUMN_GEBURTSDATUM + ", " +
		TABLE_NAME + "." + COLUMN_KLEIDERGROESSE + ", " +
		TABLE_NAME + "." + COLUMN_COMMENT + ", " +
		TABLE_NAME + "." + COLUMN_BANKNAME + ", " +
		TABLE_NAME + "." + COLUMN_IBAN + ", " +
		TABLE_NAME + "." + COLUMN_MELDENUMMERUNFALLVERSICHERUNG + ", " +
		TABLE_NAME + "." + COLUMN_BMS + ", " + 
		TABLE_NAME + "." + COLUMN_PENSUM + ", " +
		TABLE_NAME + "." + COLUMN_LASTCHANGE + ", " +
		TABLE_NAME + "." + COLUMN_DELETED + ", " +
		TABLE_NAME + "." + COLUMN_ID_MOTHERLANGUAGE + ", " +
		TABLE_NAME + "." + COLUMN_NAME_GES_VERTRETER + ", " +
		TABLE_NAME + "." + COLUMN_NACHNAME_GES_VERTRETER + ", " +
		TABLE_NAME + "." + COLUMN_TELEFON_GES_VERTRETER + ", " +
		TABLE_NAME + "." + COLUMN_EMAIL_GES_VERTRETER + ", " +
		TABLE_NAME + "." + COLUMN_ANREDE_FORM_GES_VERTRETER + ", " +
		TABLE_NAME + "." + COLUMN_NAME_GES_VERTRETERIN + ", " +
		TABLE_NAME + "." + COLUMN_NACHNAME_GES_VERTRETERIN + ", " +
		TABLE_NAME + "." + COLUMN_TELEFON_GES_VERTRETERIN + ", " +
		TABLE_NAME + "." + COLUMN_EMAIL_GES_VERTRETERIN + ", " +
		TABLE_NAME + "." + COLUMN_ANREDE_FORM_GES_VERTRETERIN + ", " +
		TABLE_NAME + "." + COLUMN_ID_COMPANY + ", " + 
		TABLE_NAME + "." + COLUMN_ID_FILIALE + ", " + 
		TABLE_NAME + "." + COLUMN_NIEDERLASSUNG_CT + ", " + 
		TABLE_NAME + "." + COLUMN_HAT_ARBEITSVERTRAG + ", " +
		TABLE_NAME + "." + COLUMN_ARBEITSVERTRAG_NUMMER + ", " +
		TABLE_NAME + "." + COLUMN_LASTCHANGE + ", " +
		TABLE_NAME + "." + COLUMN_DELETED;
	
	/**
	 * The full list has 42 entries: the list without images plus personfoto and personfotoklein
	 * inserted after email. Queries built from it return both photo columns for every row.
	 */
	final static public String ALL_COLUMNS_WITH_COMMAND_SEPARATION = 
		TABLE_NAME + "." + COLUMN_PERSON_ID + ", " +
		TABLE_NAME + "." + COLUMN_VORNAME + ", " +
		TABLE_NAME + "." + COLUMN_MIDDLENAME + ", " +
		TABLE_NAME + "." + COLUMN_NACHNAME + ", " +
		TABLE_NAME + "." + COLUMN_ID_ORT + ", " +
		TABLE_NAME + "." + COLUMN_STRASSE + ", " +
		TABLE_NAME + "." + COLUMN_EMAIL + ", " +
		TABLE_NAME + "." + COLUMN_PERSONFOTO + ", " + 
		TABLE_NAME + "." + COLUMN_PERSONFOTOKLEIN + ", " + 
		TABLE_NAME + "." + COLUMN_GENDER + ", " +
		TABLE_NAME + "." + COLUMN_ID_HEIMATORT + ", " +
		TABLE_NAME + "." + COLUMN_ID_HEIMATLAND + ", " +
		TABLE_NAME + "." + COLUMN_KONFESSION + ", " +
		TABLE_NAME + "." + COLUMN_AHVNUMMER + ", " +
		TABLE_NAME + "." + COLUMN_GEBURTSDATUM + ", " +
		TABLE_NAME + "." + COLUMN_KLEIDERGROESSE + ", " +
		TABLE_NAME + "." + COLUMN_COMMENT + ", " +
		TABLE_NAME + "." + COLUMN_BANKNAME + ", " +
		TABLE_NAME + "." + COLUMN_IBAN + ", " +
		TABLE_NAME + "." + COLUMN_MELDENUMMERUNFALLVERSICHERUNG + ", " +
		TABLE_NAME + "." + COLUMN_BMS + ", " + 
		TABLE_NAME + "." + COLUMN_PENSUM + ", " +
		TABLE_NAME + "." + COLUMN_LASTCHANGE + ", " +
		TABLE_NAME + "." + COLUMN_DELETED + ", " +
		TABLE_NAME + "." + COLUMN_ID_MOTHERLANGUAGE + ", " +
		TABLE_NAME + "." + COLUMN_NAME_GES_VERTRETER + ", " +
		TABLE_NAME + "." + COLUMN_NACHNAME_GES_VERTRETER + ", " +
		TABLE_NAME + "." + COLUMN_TELEFON_GES_VERTRETER + ", " +
		TABLE_NAME + "." + COLUMN_EMAIL_GES_VERTRETER + ", " +
		TABLE_NAME + "." + COLUMN_ANREDE_FORM_GES_VERTRETER + ", " +
		TABLE_NAME + "." + COLUMN_NAME_GES_VERTRETERIN + ", " +
		TABLE_NAME + "." + COLUMN_NACHNAME_GES_VERTRETERIN + ", " +
		TABLE_NAME + "." + COLUMN_TELEFON_GES_VERTRETERIN + ", " +
		TABLE_NAME + "." + COLUMN_EMAIL_GES_VERTRETERIN + ", " +
		TABLE_NAME + "." + COLUMN_ANREDE_FORM_GES_VERTRETERIN + ", " +
		TABLE_NAME + "." + COLUMN_ID_COMPANY + ", " + 
		TABLE_NAME + "." + COLUMN_ID_FILIALE + ", " + 
		TABLE_NAME + "." + COLUMN_NIEDERLASSUNG_CT + ", " + 
		TABLE_NAME + "." + COLUMN_HAT_ARBEITSVERTRAG + ", " +
		TABLE_NAME + "." + COLUMN_ARBEITSVERTRAG_NUMMER + ", " +
		TABLE_NAME + "." + COLUMN_LASTCHANGE + ", " +
		TABLE_NAME + "." + COLUMN_DELETED;
}
