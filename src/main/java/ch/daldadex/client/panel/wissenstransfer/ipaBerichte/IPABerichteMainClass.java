/*
 * Main panel of the IPA report module: a search panel on top, a sortable report table above a
 * DetailPanel in a vertical split, and an add button for administrators only. load and searches
 * send an IpaBericht flagged GET_REPORTS_VIEW to the server, searches with a where string. setData
 * receives the answer, refills the model on the Swing event thread and restores the earlier
 * selection. A double click opens a row in the detail panel, and the Delete key reaches
 * deleteIpaBericht through IPABerichteTableEvents. Printing outputs the rows in current view
 * order.
 */
package ch.daldadex.client.panel.wissenstransfer.ipaBerichte;

import ch.daldadex.client.event.EscapeAndF1Event;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.net.ServerConnection;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.defaultButton.AddButton;
import ch.daldadex.together.gui.defaultJTable.DefaultJTable;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.print.Printable;
import ch.daldadex.together.print.Printer;
import ch.daldadex.together.xsos.manipulateXSOS.IpaBericht;
import ch.daldadex.together.xsos.system.XSOS;

import info.clearthought.layout.TableLayout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.KeyStroke;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.SwingUtilities;

import org.apache.log4j.Priority;

public class IPABerichteMainClass extends DaldaDexPanel implements
		ConnectionReturn, MainFunction, ActionListener, Printable {
	
	private static final String MODUL_ID =  "002-021-001";
	
	//allgemeine Objekte
	private ServerConnection serverConnection;
		
	//allgemeines
	private TableLayout layout;
	
	private SearchPanel searchPanel;
	
	private IPABerichteModel ipaBerichteModel;
	private DefaultJTable ipaBerichteTable;	
	private IPABerichteRenderer ipaBerichteRenderer;
	
	private JScrollPane ipaBerichteScroll;
	
	private DetailPanel detailPanel;
	
	private JSplitPane mainSplitPane;
	
	private AddButton addButton;

	private KeyStroke deleteKeyStroke;
	
	private DoubleClickSelection tableClickSelection;
	
	public IPABerichteMainClass(final MainFrame motherFrame){
		super(motherFrame);
		
		this.setSize(800,620);		
		
		// Columns are 4-pixel margins around a fill column and a 100-pixel column for the add
		// button. In TableLayout, -3 rows take their component's minimum height and -1 takes the
		// leftover space. Row 7 is 22 pixels for the add button.
		double size[][] = {{4, -1, 100, 4},
                		   {4, -3,  6, -1,  6, -3,  6, 22,  8}};
		
		layout = new TableLayout(size);
		
		searchPanel = new SearchPanel(motherFrame);
		
		ipaBerichteModel = new IPABerichteModel();	
		ipaBerichteTable = new DefaultJTable(ipaBerichteModel);	
		ipaBerichteRenderer = new IPABerichteRenderer();
		ipaBerichteScroll = new JScrollPane(ipaBerichteTable);
		detailPanel = new DetailPanel(motherFrame);
		mainSplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, ipaBerichteScroll, detailPanel);
		tableClickSelection = new DoubleClickSelection(ipaBerichteTable, detailPanel);
		
		searchPanel.addActionListener(this);
		searchPanel.setBorder(null);
		
		// tableSizeRest is the frame width less 68 pixels, e.g. 800 gives 732. Columns 1 to 4 are
		// given the fractions 0.50, 0.20, 0.15 and 0.15 of it, which sum to 1.
		int motherFrameSize = motherFrame.getWidth();
		int tableSizeRest = motherFrameSize - 60 - 4 - 4;
		
		// The renderer accepts only IpaBericht cell values and picks the text for each cell by
		// column index.
		ipaBerichteTable.setDefaultRenderer(Object.class, ipaBerichteRenderer);	
		ipaBerichteTable.addMouseListener(tableClickSelection);
		ipaBerichteTable.getTableHeader().setReorderingAllowed(false);
		
		ipaBerichteTable.setRowSelectionAllowed(true);
		
		ipaBerichteTable.setTableColumnPreferredSize(tableSizeRest, 1, 0.50f);
		ipaBerichteTable.setTableColumnPreferredSize(tableSizeRest, 2, 0.20f);
		ipaBerichteTable.setTableColumnPreferredSize(tableSizeRest, 3, 0.15f);
		ipaBerichteTable.setTableColumnPreferredSize(tableSizeRest, 4, 0.15f);
		
		mainSplitPane.setDividerLocation(350);
		
		setLayout(layout);
		
		add(searchPanel, "1, 1, 2, 1");
		
		// Only administrators of this module get the add button; for everyone else the split pane
		// also takes rows 6 and 7.
		if(isAdminFor(getID())){
			add(mainSplitPane,"1, 3, 2, 5");
			addButton = new AddButton(this);
			add(addButton,"2, 7");
		}else{
			add(mainSplitPane,"1, 3, 2, 7");
		}
		
		// The table starts sorted descending on COLUMN_DATUM, index 2.
		IPATableRowSorter ipaTableRowSorter = new IPATableRowSorter(ipaBerichteModel);
		
		ipaBerichteTable.setRowSorter(ipaTableRowSorter);
		
		List<RowSorter.SortKey> sortKeyList = new ArrayList<RowSorter.SortKey>();
		int sortColumn = IPABerichteRenderer.COLUMN_DATUM;
		SortOrder sortOrder = SortOrder.DESCENDING;
		sortKeyList.add(new RowSorter.SortKey(sortColumn, sortOrder));
		ipaTableRowSorter.setSortKeys(sortKeyList);
		ipaTableRowSorter.sort();

		// Delete with no modifier is bound while the table or a child of it has focus. The
		// keystroke itself is the action-map key, which IPABerichteTableEvents compares with
		// getDeleteKeyStroke.
		deleteKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0);
		ipaBerichteTable.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(deleteKeyStroke, deleteKeyStroke);
		ipaBerichteTable.getActionMap().put(deleteKeyStroke, (new IPABerichteTableEvents(IPABerichteMainClass.this)));
		
		new EscapeAndF1Event(this);
	}

	/**
	 * A reply carries its reports in getObjects(). An empty list with a non-null ID is treated as
	 * one report and shown alone.
	 */
	public void setData(Object data) {
		
		if(data instanceof IpaBericht){
			IpaBericht berichte = (IpaBericht) data;
			Vector<IpaBericht> ipaBerichteFromServer = berichte.getObjects();
			final Vector<IpaBericht> allBerichte = new Vector<IpaBericht>();
			for (IpaBericht xsos : ipaBerichteFromServer) {
				allBerichte.add(xsos);
			}
			if (ipaBerichteFromServer.size() == 0 && berichte.getID() != null) {
				allBerichte.add(berichte);
			}

			// The selection is kept as a model object rather than an index, because indexes change
			// once the rows are replaced and sorted again.
			int selectedRow = ipaBerichteTable.getSelectedRow();
			IpaBericht lastSelectedIPA = null;
			if (selectedRow >= 0) {
				lastSelectedIPA = (IpaBericht) ipaBerichteTable.getModel().getValueAt(
						ipaBerichteTable.convertRowIndexToModel(selectedRow), 0);
			}
			final IpaBericht lastSelectedIPAFinal = lastSelectedIPA;
			
			// Swing components must be changed on the event dispatch thread; invokeLater queues
			// the refill there.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					ipaBerichteModel.clear();
					ipaBerichteModel.addData(allBerichte);
					if (lastSelectedIPAFinal != null) {
						int lastSelectedModelRow = ((IPABerichteModel)ipaBerichteTable.getModel()).getRowFromXSOS(lastSelectedIPAFinal);
						// A negative row means the earlier report was not found among the new
						// rows, and no row is selected.
						if (lastSelectedModelRow > -1) {
							// The sorter may place the row elsewhere, so the model row is
							// converted back to a view row before selecting.
							int lastSelectedViewRow = ipaBerichteTable.convertRowIndexToView(lastSelectedModelRow);
							ipaBerichteTable.addRowSelectionInterval(lastSelectedViewRow, lastSelectedViewRow);
						}
					}
				}
			});
		}
	}

	public void load() {	
		IpaBericht berichte = new IpaBericht();
		berichte.setFlag(IpaBericht.GET_REPORTS_VIEW);
		loadThisBericht(berichte);
	}

	public String getID() {
		return "002-021-002";
	}
	
	public String getModuleName() {
		return "IPA-Berichte";
	}

	public String getDescription() {
		return "IPA-Berichte können hier eingesehen werden";
	}

	public DefaultJTable getIpaBerichteTable() {
		return ipaBerichteTable;
	}

	public void setIpaBerichteTable(DefaultJTable ipaBerichteTable) {
		this.ipaBerichteTable = ipaBerichteTable;
	}
	
	public KeyStroke getDeleteKeyStroke(){
		return deleteKeyStroke;
	}
	
	public void setDeleteKeyStroke(KeyStroke deleteKeyStroke){
		this.deleteKeyStroke = deleteKeyStroke;
	}

	/**
	 * The add dialog reports whether something was saved, and only then is the list reloaded. A
	 * search event sends the search panel's filter string as the where string with the same flag
	 * that load uses.
	 */
	public void actionPerformed(ActionEvent evt) {
		Object src = evt.getSource();
		if(src.equals(addButton)){
			boolean saved = InsertNewIPABerichtPanel.getDialog(getMainFrame());
			if(saved){
				load();
			}
		} else if(src.equals(searchPanel)){
			String whereString = searchPanel.getFilteringString();
			IpaBericht berichte = new IpaBericht();
			berichte.setWhereString(whereString);
			berichte.setFlag(IpaBericht.GET_REPORTS_VIEW);
			loadThisBericht(berichte);
		}
	}
	
	private void loadThisBericht(IpaBericht bericht){
		try{
			getMainFrame().getConnection().sendObject(bericht, this);
		} catch(Exception exc){
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), exc.getMessage(), exc);
		}
	}
	
	/**
	 * Only print type 0 is supported.
	 */
	public boolean isPrintable(int type) {
		if(type == 0){
			return true;
		}
		return false;
	}

	
	/**
	 * Walks the view rows and maps each to its model row, so the printout follows the current
	 * sort. E.g. with three rows sorted by date descending, the newest report is printed first.
	 */
	public Printer getPrinter(int type) {
		int visibleRows = ipaBerichteTable.getRowCount();
		Vector <IpaBericht> printableIpaBerichte = new Vector <IpaBericht>();
		
		IpaBericht visibleIpaBericht;
		for(int i=0; i<visibleRows; i++){
			int index = ipaBerichteTable.convertRowIndexToModel(i);
			visibleIpaBericht = (IpaBericht) ipaBerichteModel.getValueAt(index, 0);
			printableIpaBerichte.add(visibleIpaBericht);			
		}	
		
		return new IpaBerichteGenerator(printableIpaBerichte);
	}
	
	/**
	 * Asks yes or no first. On yes, the report goes to the server with DELETE_FLAG, and load()
	 * then requests the list again.
	 */
	public void deleteIpaBericht(IpaBericht ipabericht){
		
		int answer = MLJOptionPane.showOptionDialog(this,
				"messageDelete", "titleDelete",
				JOptionPane.YES_NO_OPTION,
				JOptionPane.QUESTION_MESSAGE, null,
				MLJOptionPane.YES_NO,
				MLJOptionPane.YES_NO[0]);
		if (answer == JOptionPane.YES_OPTION) {
			try {
				ipabericht.setFlag(XSOS.DELETE_FLAG); 
				motherFrame.getConnection().sendObject(ipabericht, this);
				load();
			} catch (Exception exception) {
				DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Der IPA-Bericht konnte nicht geupdatet werden", exception);
			}
		}
	}
}
