/*
 * Names the probezeitbericht table and its columns as string constants. Unlike most sibling
 * definitions, it builds no combined column list and declares no lastchange or deleted column, so
 * queries must assemble their column lists from these names.
 */
package ch.daldadex.together.xsos.tableDefinition;

public interface ProbezeitberichtTableDefinition extends AbstractXSOSTableDefinition {

	final static public String TABLE_NAME = "probezeitbericht";
	final static public String COLUMN_PROBEZEITBERICHT_ID = "probezeitberichtid";
	final static public String COLUMN_OVERALL_IMPRESSION = "overallimpression";
	/**
	 * Each of the four competence areas has a pair of columns, a Bewertung and a Text. They are
	 * declared in the order Fachkompetenz, Methodenkompetenz, Sozialkompetenz, Selbstkompetenz.
	 */
	final static public String COLUMN_FACHKOMPETENZ_BEWERTUNG = "fachkompetenzbewertung";
	final static public String COLUMN_FACHKOMPETENZ_TEXT = "fachkompetenztext";
	final static public String COLUMN_METHODENKOMPETENZ_BEWERTUNG = "methodenkompetenzbewertung";
	final static public String COLUMN_METHODENKOMPETENZ_TEXT = "methodenkompetenztext";
	final static public String COLUMN_SOZIALKOMPETENZ_BEWERTUNG = "sozialkompetenzbewertung";
	final static public String COLUMN_SOZIALKOMPETENZ_TEXT = "sozialkompetenztext";
	final static public String COLUMN_SELBSTKOMPETENZ_BEWERTUNG = "selbstkompetenzbewertung";
	final static public String COLUMN_SELBSTKOMPETENZ_TEXT = "selbstkompetenztext";
	final static public String COLUMN_CONCLUSION = "conclusion";
	final static public String COLUMN_COMMENT = "comment";
	/**
	 * These constants are spelled COLUMN_IDAPPRENTICE and COLUMN_IDBERUFSBILDNER, without the
	 * underscore that COLUMN_ID_APPRENTICE has in the pruefung definition.
	 */
	final static public String COLUMN_IDAPPRENTICE = "idapprentice";
	final static public String COLUMN_IDBERUFSBILDNER = "idberufsbildner";
	final static public String COLUMN_DISCUSSIONDATE = "discussiondate";
	final static public String COLUMN_PROBEZEITBERICHT_DISCUSSED = "probezeitberichtdiscussed";
	final static public String COLUMN_SIGNED_PROBEZEITBERICHT = "signedprobezeitbericht";
	final static public String COLUMN_FILENAME = "filename";
}
