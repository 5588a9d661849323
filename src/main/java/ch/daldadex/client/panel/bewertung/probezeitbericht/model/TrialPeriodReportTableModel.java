/*
 * Table model whose fixed columns are passed to the superclass; ProbezeitberichtTableEvents reads
 * the report object from column 0.
 */
package ch.daldadex.client.panel.bewertung.probezeitbericht.model;

import ch.daldadex.together.gui.defaultJTable.DefaultTableModel;

public class TrialPeriodReportTableModel extends DefaultTableModel 
{	
	/**
	 * The column names of this table
	 */
	public static final String[] COLUMN_NAMES = { "firstname", "surname", "conclusion", "discussionDate", "trialperiodreportDiscussed"};
	
	public TrialPeriodReportTableModel()
	{
		super(COLUMN_NAMES);
	}
}
