/*
 * Module panel for viewing IPA reports: a search panel on top, a table of reports split above a
 * detail panel, and for admins an add button. load and a search both send an IpaBericht request
 * with flag GET_REPORTS_VIEW through loadThisBericht, and a search adds the filter string from the
 * search panel. The server's reply arrives in setData, which refills the table model. A double
 * click in the table hands the clicked report to the detail panel, and a saved new report triggers
 * load again.
 */
package ch.daldadex.client.panel.unused.ipaBerichte;

import ch.daldadex.client.event.EscapeAndF1Event;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.xsos.manipulateXSOS.IpaBericht;

import info.clearthought.layout.TableLayout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;

import org.apache.log4j.Priority;

public class IPABerichteMainClass extends DaldaDexPanel implements ConnectionReturn, MainFunction, ActionListener {

	private TableLayout layout;
	
	private SearchPanel searchPanel;
	private IPABerichteModel ipaBerichteModel;
	private JTable ipaBerichteTable;
	private IPABerichteRenderer ipaBerichteRenderer;
	private JScrollPane ipaBerichteScroll;
	private DetailPanel detailPanel;
	private JSplitPane mainSplitPane;
	
	private MLJButton addButton;
	private DoubleClickSelection tableClickSelection;
	
	public IPABerichteMainClass(MainFrame motherFrame){
		super(motherFrame);
		setSize(600,420);
		// Rows: margin, search panel at its minimum height, gap, filling table area, gap, minimum
		// row, gap, 22-pixel button row, margin; the 100-pixel column holds the add button.
		double[][] size = new double[][]{{4, TableLayout.FILL, 100, 4},{4, TableLayout.MINIMUM, 6, TableLayout.FILL, 6, TableLayout.MINIMUM, 6, 22, 8}};
		layout = new TableLayout(size);
		
		searchPanel = new SearchPanel(motherFrame);
		ipaBerichteModel = new IPABerichteModel();
		ipaBerichteTable = new JTable(ipaBerichteModel);
		ipaBerichteRenderer = new IPABerichteRenderer();
		ipaBerichteScroll = new JScrollPane(ipaBerichteTable);
		detailPanel = new DetailPanel(motherFrame);
		mainSplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, ipaBerichteScroll, detailPanel);
		
		tableClickSelection = new DoubleClickSelection(ipaBerichteTable, detailPanel);
		
		searchPanel.addActionListener(this);
		searchPanel.setBorder(null);
		
		// Registered for Object because the model returns the whole IpaBericht for every cell, and
		// the renderer picks the field by column.
		ipaBerichteTable.setDefaultRenderer(Object.class, ipaBerichteRenderer);
		ipaBerichteTable.addMouseListener(tableClickSelection);
		
		// The table part starts 150 pixels high; the rest goes to the detail panel.
		mainSplitPane.setDividerLocation(150);
		
		setLayout(layout);
		
		add(searchPanel, "1, 1, 2, 1");
		// Admins of this module get the add button in row 7; for others the split pane stretches
		// down over that row, and addButton stays null.
		if(isAdminFor(getID())){
		    add(mainSplitPane, "1, 3, 2, 5");
		    addButton = new MLJButton("add");
		    add(addButton, "2, 7");
		    addButton.addActionListener(this);
		}
		else{
		    add(mainSplitPane,"1, 3, 2, 7");
		}
		
		// erzeug das Escape- und F1-Event
		new EscapeAndF1Event(this);
	}
	
	/**
	 * Speichert die IPA-Berichte nach dem return vom Server und
	 * zeigt diese in der Tabelle an.
	 */
	@SuppressWarnings("unchecked")
	public void setData(Object data) {
		if(data instanceof IpaBericht){
			IpaBericht berichte = (IpaBericht)data;
			Vector<IpaBericht> allBerichte = berichte.getObjects();
			// Cleared first, so each reply replaces the shown list instead of adding to it.
			ipaBerichteModel.clear();
			
			for(IpaBericht xsos : allBerichte){
				ipaBerichteModel.addElement(xsos);
			}
			
			// An empty list with a set ID means the reply is a single report itself, which is then
			// shown as the only row; with a null ID the table stays empty.
			if(allBerichte.size() == 0){
				if(berichte.getID() != null){
				    ipaBerichteModel.addElement(berichte);    
				}
			}
		}
	}

	public void load(){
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
	    return "IPA-Berichte k\u00f6nnen hier eingesehen werden";
	}

	public void actionPerformed(ActionEvent evt) {
		Object src = evt.getSource();
		// For non-admins addButton is null, and equals(null) is false, so their events fall
		// through to the search check.
		if(src.equals(addButton)){
			boolean saved = InsertNewIPABerichtPanel.getDialog(getMainFrame());
			// Reloads only when the dialog reports a save, so a cancelled dialog keeps the current
			// list.
			if(saved){
				load();
			}
		}
		else if(src.equals(searchPanel)){
			String whereString = searchPanel.getFilteringString();
			IpaBericht berichte = new IpaBericht();
			berichte.setWhereString(whereString);
			berichte.setFlag(IpaBericht.GET_REPORTS_VIEW);
			loadThisBericht(berichte);
		}
	}

	private void loadThisBericht(IpaBericht bericht){
		try{
			// This panel is the receiver, so the reply reaches setData; errors are only logged,
			// and the table keeps its content.
			getMainFrame().getConnection().sendObject(bericht, this);
		}
		catch(Exception exc){
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), exc.getMessage(), exc);
		}
	}
}
