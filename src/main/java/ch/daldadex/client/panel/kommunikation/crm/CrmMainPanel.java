/*
 * Stacks a company overview table above a company management form, with change, save and close
 * buttons in the bottom row. Replies sent to this panel are passed on to the form, and load()
 * reloads only the overview table. A save takes the company from the form, marks it with a flag
 * and sends it over the connection with the form as reply target. It then asks the table to
 * reload. Print type 0 is the only one reported as printable.
 */
package ch.daldadex.client.panel.kommunikation.crm;

import ch.daldadex.client.event.EscapeAndF1Event;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.kommunikation.crm.hauptpanelelemente.CrmFirmaVerwaltenPanel;
import ch.daldadex.client.panel.kommunikation.crm.hauptpanelelemente.CrmFirmenUebersichtTable;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.Messager;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLTitledBorder;
import ch.daldadex.together.print.Printable;
import ch.daldadex.together.print.Printer;
import ch.daldadex.together.xsos.manipulateXSOS.Crm;

import info.clearthought.layout.TableLayout;

import java.awt.Dimension;

import org.apache.log4j.Priority;

public class CrmMainPanel extends DaldaDexPanel implements ConnectionReturn,
		Printable, DaldaDexColor, TableLayoutBorderSize, MainFunction {
	CrmFirmenUebersichtTable crmFirmenUebersichtTable;
	CrmFirmaVerwaltenPanel crmFirmaVerwaltenPanel;
	private MLJButton buttonSave;
	private MLJButton buttonChange;
	private MLJButton buttonClose;
	
	public CrmMainPanel(MainFrame motherFrame) {
		super(motherFrame);
		crmFirmenUebersichtTable = new CrmFirmenUebersichtTable(this, this.motherFrame);
		
		this.motherFrame = motherFrame;
		crmFirmaVerwaltenPanel = new CrmFirmaVerwaltenPanel();
	setSize(new Dimension(900, 800));
	// Column 1 fills the width, and columns 3, 5 and 7 are 100 px slots for the three buttons. The
	// rows give 360 px to the overview, the remaining height to the form and 22 px to the buttons.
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
	// Change and save send the same form content and differ only in the flag: 4 for change, 3 for
	// save.
	buttonChange.addActionListener(e -> save(4));
	buttonSave.addActionListener(e -> save(3));
	// Close disposes parentElement rather than this panel.
	buttonClose.addActionListener(e -> parentElement.dispose());
	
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
	public boolean isPrintable(int printType) {
		// Every print type other than 0 returns false.
		if(printType == 0) {
			return true;
		}
		return false;
	}

	
	@Override
	public Printer getPrinter(int arg0) {
		return null;
	}


	/**
	 * Stores the company of the management form: flag 3 as a new one, 4 as a change of the one
	 * shown. The form gets the stored company back, and the overview is loaded again.
	 */
	private void save(int flag) {
		Crm crm = crmFirmaVerwaltenPanel.getCrm();
		crm.setFlag(flag);
		try {
			motherFrame.getConnection().sendObject(crm, crmFirmaVerwaltenPanel);
			// The reload is requested right after sending, inside the try. If sendObject throws,
			// the table is not reloaded and the dataNotSave warning appears instead.
			crmFirmenUebersichtTable.load();
		} catch (Exception exc) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Fehler beim Speichern der Firma", exc);
			Messager.showWarning(motherFrame, "error", "dataNotSave", 0);
		}
	}

	/** The company selected in the overview is shown in the management form. */
	@Override
	public void setData(Object data) {
		crmFirmaVerwaltenPanel.setData(data);
	}

	@Override
	public void load() {
		// Only the overview table fetches data here. The form is filled later, through setData().
		crmFirmenUebersichtTable.load();
	}
}
