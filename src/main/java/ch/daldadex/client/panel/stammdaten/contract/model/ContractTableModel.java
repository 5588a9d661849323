/*
 * Table model for contract rows that passes five fixed column names (surname, first name,
 * profession, specialization or profile, start year) to the shared base model.
 */
package ch.daldadex.client.panel.stammdaten.contract.model;

import ch.daldadex.together.gui.defaultJTable.DefaultTableModel;

public class ContractTableModel extends DefaultTableModel 
{
	// Spaltennamen festlegen
	private static final String[] COLUMN_NAMES  = {"surname", "firstname", "profession", "specializationOrProfile", "startdateYear"};

	public ContractTableModel() 
	{
		super(COLUMN_NAMES);
	}
}
