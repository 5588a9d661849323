package ch.daldadex.client.panel.kommunikation.crm;

import ch.daldadex.client.event.EscapeAndF1Event;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.kommunikation.crm.hauptpanelelemente.CrmFirmaVerwaltenPanel;
import ch.daldadex.client.panel.kommunikation.crm.hauptpanelelemente.CrmFirmenUebersichtTable;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLTitledBorder;
import ch.daldadex.together.print.Printable;
import ch.daldadex.together.print.Printer;

import info.clearthought.layout.TableLayout;

import java.awt.Dimension;

/**
 * Main CRM panel with the company overview table on top, the management panel below and three
 * buttons at the bottom.
 */
public class CrmMainPanel extends DaldaDexPanel implements ConnectionReturn,
		Printable, DaldaDexColor, TableLayoutBorderSize, MainFunction {
	CrmFirmenUebersichtTable crmFirmenUebersichtTable;
	CrmFirmaVerwaltenPanel crmFirmaVerwaltenPanel;
	private MLJButton buttonSave;
	private MLJButton buttonChange;
	private MLJButton buttonClose;
	
	public CrmMainPanel(MainFrame motherFrame) {
		super(motherFrame);
		// The table receives this panel as its ConnectionReturn, and load() delegates to it.
		crmFirmenUebersichtTable = new CrmFirmenUebersichtTable(this, this.motherFrame);
		
		this.motherFrame = motherFrame;
		crmFirmaVerwaltenPanel = new CrmFirmaVerwaltenPanel();
	setSize(new Dimension(900, 800));
	// Columns 3, 5 and 7 are 100 px wide for change, save and close. Row 1 is a fixed 360 px for
	// the overview, and row 3 takes the remaining height. Row 5 holds the buttons.
	double[][] tableSizes = {
			// Hier Spalten einfuegen
			{4, TableLayout.FILL, 6, 100, 6, 100, 6, 100, 4},
			// Hier Zeilen einfuegen
			{4, 360, 6, 
					TableLayout.FILL, 6, 22, 8 } };
	
	TableLayout layout = new TableLayout(tableSizes);
	setLayout(layout);
	
	MLTitledBorder titledBorderFirmen = new MLTitledBorder("companyoverview");
	MLTitledBorder titledBorderFirmaVerwalten = new MLTitledBorder("companymanagement");
	crmFirmenUebersichtTable.setBorder(titledBorderFirmen);
	crmFirmaVerwaltenPanel.setBorder(titledBorderFirmaVerwalten);
	
	buttonSave = new MLJButton("save");
	buttonChange = new MLJButton("change");
	buttonClose = new MLJButton("close");
	
	// The overview spans columns 1 to 7 of row 1.
	add(crmFirmenUebersichtTable,"1, 1, 7, 1");
	add(crmFirmaVerwaltenPanel, "1, 3, 7,1");
	add(buttonChange,"3,5");
	add(buttonSave,"5,5");
	add(buttonClose,"7,5");
	
	new EscapeAndF1Event(this);
	setVisible(true);
}


	@Override
	public String getID() {
		return "002-002-039";
	}

	
	@Override
	public String getModuleName() {
		return "CRM";
	}

	
	@Override
	public String getDescription() {
		return "Hier können Kunden verwaltet werden.";
	}

	
	@Override
	public boolean isPrintable(int arg0) {
		// Only argument 0 is printable. Any other value gives false.
		if(arg0 == 0) {
			return true;
		}
		return false;
	}

	
	@Override
	public Printer getPrinter(int arg0) {
		return null;
	}


	@Override
	public void setData(Object arg0) {
	}

	@Override
	public void load() {
		crmFirmenUebersichtTable.load();
	}
}
