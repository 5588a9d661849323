package ch.daldadex.client.panel.stammdaten.contract.view;

import ch.daldadex.client.event.EscapeAndF1Event;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.stammdaten.contract.ContractManager;
import ch.daldadex.client.panel.stammdaten.contract.event.ContractStartyearComboBoxListener;
import ch.daldadex.client.panel.stammdaten.contract.event.OpenNewContractListener;
import ch.daldadex.client.panel.stammdaten.contract.model.ContractTableModel;
import ch.daldadex.client.panel.stammdaten.contract.renderer.ContractTableRenderer;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.defaultButton.AddChangeDeleteCloseButtonsPanel;
import ch.daldadex.together.gui.defaultJTable.DefaultJTable;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.xsos.manipulateXSOS.Vertrag;
import ch.daldadex.together.xsos.tableDefinition.VertragsdatenTableDefinition;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.RowSorter;

import org.apache.log4j.Priority;

/**
 * This panel allow users to display the contract data related to the motherframe
 */
public class ContractMainPanel extends DaldaDexPanel implements MainFunction, ConnectionReturn, VertragsdatenTableDefinition {

	private DefaultJTable vertragTable;
	private AddChangeDeleteCloseButtonsPanel buttonPanel;
	/**
	 * The combo box is built directly on this vector, so years added in updateTableModel appear in
	 * its list without a new model.
	 */
	public Vector<String> lehrstartFilterContent = new Vector<String>();
	private JComboBox<String> lehrjahrComboBox;
	private List<? extends RowSorter.SortKey> lastSortKeys = null;
	private List<? extends RowSorter.SortKey> standardSortKeys = null;
	private ContractTableRowSorter contractTableRowSorter;
	private String filter;
	
	/**
     * Constructor
     * @param mainFrame the main frame, needed by <code>DaldaDexPanel</code>
     */
	public ContractMainPanel(MainFrame mainFrame) {
		
		super(mainFrame);
		
		this.setSize(800, 560);
        double size[][] = { {4, 120, 100, TableLayout.FILL, 200, 4},
        					{4, 22, 6,    TableLayout.FILL, 46} };
        TableLayout tableLayout = new TableLayout(size);
        this.setLayout(tableLayout);
        
        // create the table for the Vertrag overview
        vertragTable = createVertragTable();
        
        // JScrollPane for the table, so users can scroll
      JScrollPane scrollableVertragTable = new JScrollPane(vertragTable);
      scrollableVertragTable.getViewport().setBackground(Color.WHITE);
      
	      // The list is still empty here and fills only once updateTableModel runs.
	      lehrjahrComboBox = new JComboBox<String>(lehrstartFilterContent);
	      lehrjahrComboBox.addActionListener(new ContractStartyearComboBoxListener(this));
	      
	      
	      OpenNewContractListener openNewContractListener = new OpenNewContractListener(this);
	        MLJLabel filterLabel = new MLJLabel("lehrstartFilter");
	        buttonPanel = new AddChangeDeleteCloseButtonsPanel(openNewContractListener, null, null, null);
	        
	        // Only the add button gets a listener, so change and delete stay disabled.
	        buttonPanel.getChangeButton().setEnabled(false);
	        buttonPanel.getDeleteButton().setEnabled(false);
	        
	        this.add(scrollableVertragTable, "1,3,4,3");
	        this.add(buttonPanel, "3,4,4,4");
	        this.add(lehrjahrComboBox, "2,1");
	        this.add(filterLabel, "1,1");
	        
	        new EscapeAndF1Event(this);
		
	}

	/**
	 * This method creates a table, in order to display all of a user's contract
	 * 
	 * @return DefaultTable vertragTable, which displays all of a user's contract
	 */
	private DefaultJTable createVertragTable() {
		
		ContractTableModel vertragTableModel = new ContractTableModel();
	
        vertragTable = new DefaultJTable(vertragTableModel);
        vertragTable.setBackground(Color.WHITE);
        vertragTable.setDefaultRenderer(Object.class, new ContractTableRenderer());
        vertragTable.getTableHeader().setReorderingAllowed(false);
        vertragTable.setRowSelectionAllowed(true);
        vertragTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);        
        // get the current work space of the mother frame
        int motherFrameSize = motherFrame.getWidth();
        // The width left for columns is the frame width minus 60 and two 4-pixel borders, e.g.
        // 1000 gives 932. Column 0 keeps its default width.
        int tableSizeRest = motherFrameSize - 60 - 4 - 4;
        vertragTable.setTableColumnPreferredSize(tableSizeRest, 1, 0.4f);
        vertragTable.setTableColumnPreferredSize(tableSizeRest, 2, 0.6f);
        vertragTable.setTableColumnPreferredSize(tableSizeRest, 3, 0.6f);
        vertragTable.setTableColumnPreferredSize(tableSizeRest, 4, 0.6f);
        vertragTable.setTableColumnPreferredSize(tableSizeRest, 5, 0.3f);
        
		return vertragTable;
	}

	@Override
	public void load() {
		
		ContractManager contractManager = new ContractManager(motherFrame, null);
		
        try {
            // get all of the contract of a user from the DaldaDexServer
	    	if(filter != null && !filter.isEmpty()){
	    		contractManager.getAllContractFiltered(this);	
	    	}else{
	           	contractManager.getAllContract(this, null);
	    	}
      } catch (Exception exception) {
	    	DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), "Beim Laden der Verträge beim DaldaDex-Server ist ein Fehler aufgetreten.", exception);
	    	MLJOptionPane.showMessageDialog(this, "unableToLoadData", "errorCantLoadData", JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * This method updates the model of the contract table and refresh the panel with new data
	 * @param vertraegeToDisplay
	 */
	public void updateTableModel(Vector<Vertrag> vertraegeToDisplay){

        vertragTable.invalidate();
        ContractTableModel contractTableModel = (ContractTableModel) vertragTable.getModel();
        contractTableModel.clear();
        contractTableModel.addData(vertraegeToDisplay);
        
        // add every year we have so far to the YearComboBox
        for (Vertrag vertraegeMitLehrstart : vertraegeToDisplay) {
        	// Each contract's start value must begin with a four-digit year. A null or shorter
        	// value makes this fail.
        	String startJahr = vertraegeMitLehrstart.getBildungsdauervon().substring(0, 4);
        	if (!lehrstartFilterContent.contains(startJahr)) {
        		lehrstartFilterContent.add(startJahr);
        	}
        	// One empty entry is added as soon as any contract exists. It sorts before every year,
        	// so it heads the list.
        	if (!lehrstartFilterContent.contains("")) {
        		lehrstartFilterContent.add("");
        	}
        }
        Collections.sort(lehrstartFilterContent);
        
        
        
        // now create a sorter for the table model
        contractTableRowSorter = new ContractTableRowSorter(vertragTable.getModel());
        
        // keep the sort order of the previous sorter
        if (vertragTable.getRowSorter() != null) {
        	lastSortKeys = vertragTable.getRowSorter().getSortKeys();
        }
        if (lastSortKeys != null) {
        	contractTableRowSorter.setSortKeys(lastSortKeys);
        }
        
        vertragTable.setRowSorter(contractTableRowSorter);
        // Standard keys come from the first sorter only and are never updated afterwards.
        if (standardSortKeys == null) {
        	standardSortKeys = vertragTable.getRowSorter().getSortKeys();
        }
	}
	
	/**
	 * Simple method to set the most recent element of the table selected
	 */
	public void setPreselectedRow() {

		// Needs updateTableModel to have run and at least one row in the table. With none, rows is
		// -1 and the selection call throws.
		if (standardSortKeys != null) {
			contractTableRowSorter.setSortKeys(standardSortKeys);
		}
		contractTableRowSorter.sort();
		// select the last row of the table in standard sort order
		int rows = vertragTable.getRowCount() - 1;
		vertragTable.setRowSelectionInterval(rows, rows);
		
		// JTable keeps the selection on the same model row when re-sorted, so the row picked in
		// standard order stays selected once the user's order returns.
		if (lastSortKeys != null) {
			contractTableRowSorter.setSortKeys(lastSortKeys);
		}
		contractTableRowSorter.sort();
	}

	@Override
	public String getID() {
		
		return "002-006-001";
	}

	@Override
	public String getModuleName() {
		
		return "Vertrag";
	}

	@Override
	public String getDescription() {
		
		return "Vertragswesen";
	}
	
	/**
	 * This method returns the user defined filter
	 * @return filter, a filter for the contract database
	 */
	public String getFilter(){
		return filter;
	}
	
	/**
	 * This method sets the filter defined by the user
	 * @param filter, string to set the contract filter
	 */
	public void setFilter(String filter){
		this.filter = filter;
	}

	@Override
	public void setData(Object data) {
		
	}

	public JComboBox<String> getLehrjahrComboBox() {
        return lehrjahrComboBox;
    }
}
