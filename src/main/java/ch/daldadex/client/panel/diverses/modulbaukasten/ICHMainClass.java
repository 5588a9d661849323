/*
 * A panel of the host application that embeds the shared module-kit view in its centre and reports
 * this module's ID, name and description. Printing goes through isPrintable and getPrinter: only
 * type 0 is printable. For that type the user picks one of the four PRINT_TYPES entries, and the
 * matching export is built from what the kit currently shows. The detail exports take the
 * overview's current module list, and the search export takes the sort panel's search word.
 * setData and load do nothing.
 */
package ch.daldadex.client.panel.diverses.modulbaukasten;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.diverses.modulbaukasten.beans.ICHModul;
import ch.daldadex.client.panel.diverses.modulbaukasten.pdfExport.PDFPyramide;
import ch.daldadex.client.panel.diverses.modulbaukasten.pdfExport.PDFSearchedList;
import ch.daldadex.client.panel.diverses.modulbaukasten.pdfExport.SingleModulePDF;
import ch.daldadex.client.panel.diverses.modulbaukasten.pdfExport.SingleModuleRTF;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.print.Printable;
import ch.daldadex.together.print.Printer;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * Die Mainklasse
 *
 */
public class ICHMainClass extends DaldaDexPanel implements ConnectionReturn, MainFunction, Printable {
	public final static String[] PRINT_TYPES= {"Modulbaukasten", "Modul Detailansicht PDF", "Modul Detailansicht RTF", "Gesuchte DaldaDexModul als Liste"};

	public ICHMainClass(MainFrame motherFrame) 
	{
		super(motherFrame);
		setSize(800, 600);
		
		BorderLayout layout = new BorderLayout();
		
		setLayout(layout);
		
		// getInstance always returns the same panel, and Swing removes a component from its old
		// parent when it is added elsewhere, so a second ICHMainClass would take the view away
		// from the first.
		add(ICHModulBaukasten.getInstance(), BorderLayout.CENTER);
	}
	
	public String getID() 
	{
		return "002-032-001";
	}
	
	public String getModuleName() 
	{
		return "ICH-Modulbaukasten";
	}

	public String getDescription() 
	{
		return "Eine Übersicht über alle ICH-DaldaDexModul";
	}
	
	public void setData(Object data) 
	{
		
	}
	
	public void load() 
	{
			
	}
	
	/**
	 * Hier wird festgelegt, was man entsprechenden Falls Drucken kann.
	 */
	public boolean isPrintable(int type) 
	{
		// Every type other than 0 reports false, which matches getPrinter returning null for those
		// types.
		if(type == 0)
		{
			return true;
		}		
		return false;
	}

	/**
	 * Liefert den Printer zurück.
	 */
	public Printer getPrinter(int type) 
	{
		if(type == 0)
		{
			// With a selection array, the dialog returns the chosen array element itself, or null
			// when cancelled.
			final String answer = (String) JOptionPane.showInputDialog(null, "Wählen Sie aus:", "Was soll gedruckt werden?", JOptionPane.QUESTION_MESSAGE, null, PRINT_TYPES, PRINT_TYPES[0]);
			// The comparison is by reference, which matches because the returned answer is the
			// PRINT_TYPES element. A null answer from cancel matches no entry and falls through to
			// return null.
			if(answer == PRINT_TYPES[0])			
				return new PDFPyramide();	

			if(answer == PRINT_TYPES[1])
			{
				// The list is null until the overview has been sorted or filled by a search, and
				// that case is reported to the user as "no detail view selected".
				Vector<ICHModul> returnList = ICHModulBaukasten.getInstance().getOverviewPanel().getReturnList();
				if(returnList != null)
					return new SingleModulePDF(returnList);
				JOptionPane.showMessageDialog(null, "Keine Detailansicht ausgewählt!");
				return null;
			}
			
			if(answer == PRINT_TYPES[2])
			{
				Vector<ICHModul> returnList = ICHModulBaukasten.getInstance().getOverviewPanel().getReturnList();
				if(returnList != null)
					return new SingleModuleRTF(returnList);
				JOptionPane.showMessageDialog(null, "Keine Detailansicht ausgewählt!");
				return null;
			}
			
			if(answer == PRINT_TYPES[3])
			{
				// An empty search word means no search has been run, so no list export is built
				// and a message is shown instead.
				String search = ICHModulBaukasten.getInstance().getSortPanel().getSearchWord();
				if(!search.isEmpty())
					return new PDFSearchedList(search, ICHModulBaukasten.getInstance().getSortPanel().isOdaSearch());
				JOptionPane.showMessageDialog(null, "Keine Suche durchgeführt!");
				return null;
			}
			
					
		}
		return null;
	}	
}
