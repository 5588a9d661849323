/*
 * Rebuilds the presentation table's filtering whenever a filter control fires. It reads the
 * selected author, semester text and Fachgebiet from the overview panel's combo boxes and passes
 * them, with the ordered Fachgebiet list, to the shared PraesentationTableFilter. It then
 * reinstalls that filter on the table's sorter. The constructor caches the table, its sorter and
 * the sorter's filter, so the panel must already carry a PraesentationTableRowSorter holding a
 * PraesentationTableFilter.
 */
package ch.daldadex.client.panel.wissenstransfer.praesentationen.gui.events.filter;

import ch.daldadex.client.gui.personComboBox.PersonSearchComboBox;
import ch.daldadex.client.panel.unused.fachgebiet.selectComboBox.FachgebietComboBox;
import ch.daldadex.client.panel.unused.fachgebiet.selectComboBox.FachgebietComboBoxModel;
import ch.daldadex.client.panel.wissenstransfer.praesentationen.gui.filterAndSorter.PraesentationTableFilter;
import ch.daldadex.client.panel.wissenstransfer.praesentationen.gui.filterAndSorter.PraesentationTableRowSorter;
import ch.daldadex.client.panel.wissenstransfer.praesentationen.gui.panels.PraesentationOverviewPanel;
import ch.daldadex.together.xsos.manipulateXSOS.Fachgebiet;
import ch.daldadex.together.xsos.manipulateXSOS.Person;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.RowFilter;

/**
 * Im <code>PraesentationFilterActionListener</code> werden die Events der Filterbuttons abgefangen und bearbeitet.
 * Die Filter werden aufgrund der Filter-Auswahl und der schon gesetzten Filter neu gesetzt.
 * 
 */
public class PraesentationFilterActionListener implements ActionListener {
	
	/** Referenzen auf Komponenten */
	private JTable praesentationTable;
	private PersonSearchComboBox autorComboBox;
	private JComboBox<?> semesterComboBox;
	private FachgebietComboBox fachgebietComboBox;
	
	/** Referenzen auf weitere Klassen */
	private PraesentationTableRowSorter sorter;
	private PraesentationTableFilter praesentationFilter;
	
	/**
	 * Konstruktor des <code>PraesentationFilterActionListener</code>
	 * 
	 * @param praesentationsOverviewPanel Die Referenz auf das {@link PraesentationOverviewPanel}
	 */
	public PraesentationFilterActionListener(
			PraesentationOverviewPanel praesentationsOverviewPanel) {
		
		praesentationTable = praesentationsOverviewPanel.getPraesentationTable();
		sorter = (PraesentationTableRowSorter) praesentationTable.getRowSorter();
		// The filter instance is kept and changed in place by each action rather than replaced.
		praesentationFilter = (PraesentationTableFilter) sorter.getRowFilter();
		
		autorComboBox = praesentationsOverviewPanel.getAutorComboBox();
		semesterComboBox = praesentationsOverviewPanel.getSemesterComboBox();
		fachgebietComboBox = praesentationsOverviewPanel.getFachgebietComboBox();		
	}

	/**
	 * Speichert die Filter-Auswahl und bestimmt, welche Filter noch gesetzt werden müssen
	 */
	@Override
	public void actionPerformed(ActionEvent buttonEvent) {

		Person filterAutor = (Person) autorComboBox.getSelectedItem();
		// A missing selection becomes an empty Person, because isAutor rejects a null author and
		// every row would then be hidden.
		if (filterAutor == null) {
			filterAutor = new Person();
		}	
		// The filter trims this text: empty means all semesters, null keeps the previously parsed
		// semester, and text that is not a number makes parseInt throw during filtering.
		String filterSemesterText = (String) semesterComboBox.getSelectedItem();
		Fachgebiet filterFachgebiet = (Fachgebiet) fachgebietComboBox.getSelectedItem();
		
		FachgebietComboBoxModel model = (FachgebietComboBoxModel) fachgebietComboBox.getModel();
		Vector<Fachgebiet> fachgebiete =  fachgebietComboBox.getFachgebiete();
		// The order matters because isFachgebietPartOf collects the entries after the selected one
		// until it meets a level no deeper than the selected one. For example, with the selected
		// level 1 at index 3, levels 2 at indexes 4 and 5, and level 1 at index 6, indexes 3 to 5
		// match.
		fachgebiete = model.orderElements(fachgebiete);
		
		praesentationFilter.setFilterOptions(filterAutor, filterSemesterText, filterFachgebiet, fachgebiete);
		
		PraesentationTableRowSorter sorter = (PraesentationTableRowSorter) praesentationTable.getRowSorter();
		// setRowFilter makes the sorter filter all rows again with the changed options. notFilter
		// turns include's true for a mismatching row into hiding that row.
		sorter.setRowFilter(RowFilter.notFilter(praesentationFilter));
	}
}
