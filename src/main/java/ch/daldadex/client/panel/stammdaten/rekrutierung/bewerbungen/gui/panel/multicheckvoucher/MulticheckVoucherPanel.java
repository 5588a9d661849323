/*
 * Shows multicheck vouchers in a single-selection, sorted table, with a status combo box above it
 * whose listener gets this panel and the applications manager. The table is wired to a delete key
 * listener, a selection listener, a custom renderer and a row sorter, each built in
 * initMulticheckVoucherTable. fillMulticheckVoucherTable replaces the model contents and then
 * restores a sensible selection: the neighbouring row after a delete, or the given voucher after a
 * create or change. getSelectedVoucher maps the view selection back to the model and returns the
 * voucher object held in column 0.
 */
package ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.panel.multicheckvoucher;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.event.actionlistener.DeleteMulticheckVoucherKeyListener;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.event.actionlistener.MulticheckVoucherComboBoxListener;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.event.actionlistener.MulticheckVoucherTableSelectionListener;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.BewerbungenMainPanel;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.model.MulticheckVoucherTableModel;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.renderer.MulticheckVoucherTableRenderer;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.rowsorter.MulticheckVoucherTableRowSorter;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.gui.defaultJTable.DefaultJTable;
import ch.daldadex.together.interfaces.MulticheckVoucherZuteilungsCT;
import ch.daldadex.together.ml.component.MLJComboBox;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.xsos.manipulateXSOS.Multicheckvoucher;

import info.clearthought.layout.TableLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.RowSorter;
import javax.swing.SortOrder;

public class MulticheckVoucherPanel extends JPanel implements TableLayoutBorderSize {

	private BewerbungenMainPanel bewerbungenMainPanel;
	
	/**
	 * Only setMulticheckVoucherTableModel assigns this field. The table's actual model is reached
	 * through multicheckVoucherTable.getModel(), as fillMulticheckVoucherTable does.
	 */
	private MulticheckVoucherTableModel multicheckVoucherTableModel;
	private DefaultJTable multicheckVoucherTable;
	private MLJComboBox cbVoucherStatus;

//##########################################
// Konstruktoren
//##########################################
	public MulticheckVoucherPanel(BewerbungenMainPanel bewerbungenMainPanel, MainFrame motherFrame) {
		super();
		
		this.bewerbungenMainPanel = bewerbungenMainPanel;
		
		// A non-opaque panel lets the parent's background show through around the table.
		this.setOpaque(false);
		
		// initMultiCheckVoucherTabellen-Panel
		this.initPanel();
	}
	
	private void initPanel() {
		
		// Columns are a 4-pixel border, a 100-pixel label column, a 6-pixel gap, a 120-pixel combo
		// box column and two filling columns separated by 6 pixels. Rows are a 22-pixel row for
		// the status selector and a filling row for the table.
		double[][] size = {
                {4, 100, 6, 120, 6, TableLayout.FILL, 
		            6 , TableLayout.FILL, 4},
                {4, 22, 6, TableLayout.FILL, 8}, // Rows
		};
		
		this.setLayout(new TableLayout(size));
		
		// Multicheckvoucher werden in einer Tabelle angezeigt
		multicheckVoucherTable = initMulticheckVoucherTable();
		// Scroll in Panel fuer Multicheckvouchertabelle
		JScrollPane scrollablemulticheckVoucherTable = new JScrollPane(multicheckVoucherTable);
        // A white viewport keeps the empty area below the last table row the same colour as the
        // table.
        scrollablemulticheckVoucherTable.getViewport().setBackground(Color.WHITE);
		
		// Panel fuer Multicheckvouchertabelle
		JPanel multicheckVoucherTablePanel = new JPanel(new BorderLayout());
		// Tabelle hinzufuegen
		multicheckVoucherTablePanel.add(scrollablemulticheckVoucherTable, BorderLayout.CENTER);
			
		// Listener fuer Combobox
		MulticheckVoucherComboBoxListener multicheckVoucherComboBoxListener = 
	        new MulticheckVoucherComboBoxListener(this, bewerbungenMainPanel.getBewerbungenManager());
		
		MLJLabel voucherStatus = new MLJLabel("voucherstatus");
		// The listener is attached after the box is filled with its items, so filling the box does
		// not trigger the listener.
		cbVoucherStatus = new MLJComboBox(MulticheckVoucherZuteilungsCT.ALL_MCVOUCHER_WITH_EMPTY);	    
		cbVoucherStatus.addActionListener(multicheckVoucherComboBoxListener);
		
		// Panels und Elemente zum Hauptpanel hinzufuegen
		this.add(voucherStatus, "1,1");		
        this.add(cbVoucherStatus, "3,1");      
		// The table panel spans columns 1 to 7 of row 3, which is the full width inside the
		// borders.
		this.add(multicheckVoucherTablePanel, "1, 3, 7, 3");		
		
	}

	
	//######################
	// INIT Methoden
	//######################
	/**
	 * Erstellt Multicheckvouchertabelle
	 */
	private DefaultJTable initMulticheckVoucherTable() {
		
		// Tabelle
		MulticheckVoucherTableModel multicheckVoucherTableModel = new MulticheckVoucherTableModel();
		// Assigning the field here as well as returning the table means the field is already set
		// before initPanel stores the return value.
		multicheckVoucherTable = new DefaultJTable(multicheckVoucherTableModel);
		
		// Loeschen von Multicheckvouchern per KeyListener
		multicheckVoucherTable.addKeyListener(new DeleteMulticheckVoucherKeyListener(this.bewerbungenMainPanel));
	
		
	    multicheckVoucherTable.setBackground(Color.WHITE);
		// Spalten sollen nicht verschoben werden
		multicheckVoucherTable.getTableHeader().setReorderingAllowed(false);
		
		// The renderer is registered for Object.class, so it covers every column whose class has
		// no more specific renderer.
		multicheckVoucherTable.setDefaultRenderer(Object.class, new MulticheckVoucherTableRenderer());
		
		// Single selection keeps getSelectedVoucher and the selection listener dealing with one
		// row at most.
		multicheckVoucherTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		
		multicheckVoucherTable.getSelectionModel().addListSelectionListener(new MulticheckVoucherTableSelectionListener(bewerbungenMainPanel));
		
		// TableRowSorter setzen und Sortierung festlegen
		MulticheckVoucherTableRowSorter multicheckVoucherTableRowSorter = new MulticheckVoucherTableRowSorter(multicheckVoucherTableModel);
		multicheckVoucherTable.setRowSorter(multicheckVoucherTableRowSorter);
		List<RowSorter.SortKey> sortKeyList = new ArrayList<RowSorter.SortKey>();
		// Rows sort by model column 3, ties by column 5 and remaining ties by column 1, all
		// ascending.
		sortKeyList.add(new RowSorter.SortKey(3, SortOrder.ASCENDING));
		sortKeyList.add(new RowSorter.SortKey(5, SortOrder.ASCENDING));
		sortKeyList.add(new RowSorter.SortKey(1, SortOrder.ASCENDING));
		multicheckVoucherTableRowSorter.setSortKeys(sortKeyList);
		multicheckVoucherTableRowSorter.sort();
		
		return multicheckVoucherTable;	    
    }
    
//#########################################
// Sonstige Methoden
//#########################################
    /**
     * Fuellt die Multicheckvoucher-Tabelle mit den uebergebenen Multicheckvouchern
     * @param multicheckvouchers
     * @param mcVoucherToPreselect
     */
    public void fillMulticheckVoucherTable(Vector<Multicheckvoucher> multicheckvouchers, Multicheckvoucher mcVoucherToPreselect) {
    
        MulticheckVoucherTableModel multicheckVoucherTableModel =
            (MulticheckVoucherTableModel)multicheckVoucherTable.getModel();
        
        // -1 marks that no deleted row has to be handled.
        int deletedRow = -1;
        
        // Ueberpruefen, ob Multicheckvoucher geloescht wurde
        if (mcVoucherToPreselect != null && mcVoucherToPreselect.
                getPreparedStatementSubFlag() == Multicheckvoucher.PREPARE_VOUCHER_DELETE_SUBFLAG) {
            
            // Zeile des zu loeschenden MulticheckVouchers ermitteln, dann betroffene Zeile bestimmen           
            int deletedRowWithoutSorter = multicheckVoucherTableModel.getRowFromXSOS(mcVoucherToPreselect);
            // The view index is taken before the model is cleared, while the deleted voucher can
            // still be found in it; after clear and addData that lookup would no longer find it.
            deletedRow = multicheckVoucherTable.convertRowIndexToView(deletedRowWithoutSorter);
                        
        }
        
        // Tabelle leeren
        multicheckVoucherTableModel.clear();
        
        // Neue Zeilen einfuegen
        multicheckVoucherTableModel.addData(multicheckvouchers);
        
        if (mcVoucherToPreselect != null) {
                
            // Zeile mit geloeschtem MulticheckVoucher auswaehlen, falls vorhanden
            if (deletedRow >= 0) {
                
                // Index des letzten Elements im TableModel speichern
                int lastRowIndex = multicheckVoucherTableModel.getRowCount()-1;
                    
                // Falls nach Loeschen in aktueller View das letzte Element
                // angewaehlt werden wuerde, auf das vorherige setzen.
                if (deletedRow > lastRowIndex)
                    --deletedRow;
                
                if (deletedRow >= 0)
                    multicheckVoucherTable.setRowSelectionInterval(deletedRow, deletedRow);
              
            } else { // Auswahl nach Anlegen / Ändern
            
                // After a create or change, the voucher is looked up in the freshly filled model
                // and converted to a view index, because sorting makes the model order and the
                // view order differ.
                int rowOfPreselectedMcVoucher = 
                    multicheckVoucherTableModel.getRowFromXSOS(mcVoucherToPreselect);
                
                // A negative model row means the voucher was not found, and the current selection
                // is left as it is.
                if (rowOfPreselectedMcVoucher >= 0) {
                
                    int selectedRowIndex =
                        multicheckVoucherTable.convertRowIndexToView(
                                rowOfPreselectedMcVoucher);
                    
                    multicheckVoucherTable.setRowSelectionInterval(selectedRowIndex, selectedRowIndex);
                }
            }
        }
    }
    
    public Multicheckvoucher getSelectedVoucher() {
        Multicheckvoucher selectedVoucher = 
            null;

        try {

            // With no selection, getSelectedRow gives -1 and the conversion or lookup throws; the
            // catch turns this, like any other exception, into a null result. Column 0 of the
            // model holds the voucher object itself.
            selectedVoucher = (Multicheckvoucher) multicheckVoucherTable.getModel()
            .getValueAt(
            multicheckVoucherTable.convertRowIndexToModel(multicheckVoucherTable.getSelectedRow()), 0);
               

        } catch (Exception e) {
            return null;
        }

        return selectedVoucher; 

    }
    
//##########################################
// Getter und Setter Methoden	
//##########################################
    public MLJComboBox getCbVoucherStatus() {
	    return this.cbVoucherStatus;
	}
	
	public void setCbVoucherStatus(MLJComboBox cbVoucherStatus) {
	    this.cbVoucherStatus = cbVoucherStatus;
	}
	
	public DefaultJTable getMulticheckVoucherTable() {    
	    return multicheckVoucherTable;
	}
	
	public void setMulticheckVoucherTable(DefaultJTable multicheckVoucherTable) {
	    this.multicheckVoucherTable = multicheckVoucherTable;
	}
	
	public MulticheckVoucherTableModel getMulticheckVoucherTableModel() {    
	    return multicheckVoucherTableModel;
	}
	
	public void setMulticheckVoucherTableModel(MulticheckVoucherTableModel multicheckVoucherTableModel) {
	    this.multicheckVoucherTableModel = multicheckVoucherTableModel;
	}
	
	public BewerbungenMainPanel getBewerbungenMainPanel() {
	    return this.bewerbungenMainPanel;
	}

    
}
