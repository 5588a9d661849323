/*
 * Holds the language table name, its two column names and a literal select list covering both.
 */
package ch.daldadex.together.xsos.tableDefinition;

public interface LanguageTableDefinition extends AbstractXSOSTableDefinition {

	public final static String TABLE_NAME = "language";
    public final static String COLUMN_LANGUAGE_ID = "languageid";
    public final static String COLUMN_LANGUAGE_NAME = "languagename";
    
    public final static String ALL_COLUMNS_WITH_COMMAND_SEPARATION = "language.languageid, "
    		+ "language.languagename";
}
