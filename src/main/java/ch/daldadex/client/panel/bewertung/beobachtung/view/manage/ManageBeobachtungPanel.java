/*
 * Shows the observations (Beobachtungen) in a filterable table with an edit panel below it, and
 * keeps that table in step with the server. loadBeobachtungenFromServer and deleteBeobachtungen
 * send a Beobachtung request over the MainFrame's ServerConnection, passing this panel as the
 * ConnectionReturn. setData takes an incoming Beobachtung and either removes deleted rows or hands
 * a new list to the table, always queuing the table change on the Swing event thread. Enter,
 * Delete and mouse clicks on the table go to listener classes that receive this panel, and the
 * table and edit panel are shared with the FilteringPanel.
 */
package ch.daldadex.client.panel.bewertung.beobachtung.view.manage;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.net.ServerConnection;
import ch.daldadex.client.panel.bewertung.beobachtung.event.ManageBeobachtungListener;
import ch.daldadex.client.panel.bewertung.beobachtung.event.keyStroke.KeyStrokeDeleteBeobachtungListener;
import ch.daldadex.client.panel.bewertung.beobachtung.event.keyStroke.KeyStrokeEnterBeobachtungTableListener;
import ch.daldadex.client.panel.bewertung.beobachtung.model.BeobachtungTableModel;
import ch.daldadex.client.panel.bewertung.beobachtung.thread.UpdateBeobachtungTableRunnable;
import ch.daldadex.client.panel.bewertung.beobachtung.view.ApprenticeReturn;
import ch.daldadex.client.panel.bewertung.beobachtung.view.field.BeobachtungEdit;
import ch.daldadex.client.panel.bewertung.beobachtung.view.filter.FilteringPanel;
import ch.daldadex.client.panel.bewertung.beobachtung.view.tree.KompetenzfelderMutableTreeNode;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.xsos.manipulateXSOS.Account;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Beobachtung;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.system.XSOS;

import info.clearthought.layout.TableLayout;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.apache.log4j.Priority;

public class ManageBeobachtungPanel extends DaldaDexPanel implements
	ConnectionReturn, ApprenticeReturn {

    private TableLayout layout;
    private FilteringPanel filteringPanel;
    /**
     * Created once in the constructor; the key bindings, the mouse listener, the layout cell and
     * the FilteringPanel all received this instance.
     */
    private BeobachtungTable beobachtungTable;
    private BeobachtungEdit beobachtungEdit;
    private ManageBeobachtungListener manageBeobachtungListener;

    public ManageBeobachtungPanel(MainFrame motherFrame) {
	super(motherFrame);			
	// Columns {4, fill, 4} and rows {4, 50.6, fill, 6, fill, 8}: -1 is TableLayout's FILL, so the
	// table row and the edit row share the leftover height equally.
	double[][] size = {
		{ 4, -1, 4 }, //Colums : 4 Pixel Abstand, restlicher Platz, 4 Pixel Abstand
		{ 4, 50.599999999999994, -1, 6, -1, 8 } };   //Rows  
	layout = new TableLayout(size);

	beobachtungTable = new BeobachtungTable();

	//User wenn ENTER drueckt
	KeyStroke keyStrokeEnter = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
	// The KeyStroke itself is the action key linking the InputMap entry to the ActionMap entry;
	// WHEN_ANCESTOR_OF_FOCUSED_COMPONENT makes Enter act while the table or a component inside it
	// has focus.
	beobachtungTable.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(keyStrokeEnter, keyStrokeEnter);
	beobachtungTable.getActionMap().put(keyStrokeEnter, new KeyStrokeEnterBeobachtungTableListener(this));

	//User wenn DELETE drueckt
	KeyStroke keyStrokeDelete = KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0);
	beobachtungTable.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(keyStrokeDelete, keyStrokeDelete);
	beobachtungTable.getActionMap().put(keyStrokeDelete, new KeyStrokeDeleteBeobachtungListener(this));

	//Edit Panel
	this.beobachtungEdit = new BeobachtungEdit(motherFrame, new Beobachtung());

	this.manageBeobachtungListener = new ManageBeobachtungListener(this);
	beobachtungTable.addMouseListener(this.manageBeobachtungListener);

	//Filter Panel - muss nach BeobachtungsEdit gesetzt werden
	filteringPanel = new FilteringPanel(motherFrame, this.beobachtungTable,
		this.beobachtungEdit);

	//Layout setup
	this.setLayout(layout);
	// Cells are column 1 with rows 1, 2 and 4: filter bar in the 50.6 px row, then table and edit
	// panel in the two FILL rows, separated by the 6 px row 3.
	this.add(filteringPanel,   "1, 1");
	this.add(beobachtungTable.getBeobachtungScroll(), "1, 2");
	this.add(this.beobachtungEdit, "1, 4");
    }

    public void setKompetenz(KompetenzfelderMutableTreeNode kompetenzfelderMutableTreeNode) {
	// A competence already chosen in the edit panel's tree is kept; only with no tree selection
	// does the passed node become the competence.
	if (this.beobachtungEdit.getKompetenzenTree().getSelectionCount() == 0) {
	    //Es wurde kein Element bereits ausgewählt => gewählter wird neu
	    //gesetzt
	    this.beobachtungEdit.setKompetenz(kompetenzfelderMutableTreeNode);
	}
    }

    /**
     * Loescht nach Bestaetigung durch den User die in der Tabelle
     * selektierten Beobachtungen auf dem Server.
     */
    public void deleteBeobachtungen() {

	// These are view indices, so each is converted to a model index before reading the Beobachtung
	// from model column 0.
	int[] selectedRows = this.beobachtungTable.getSelectedRows();
	Beobachtung beobachtung = null;
	if (this.beobachtungTable.getSelectedRowCount() > 0) {

	    int selection = -1;

	    // The one-row and several-row cases differ only in the message and title passed to the
	    // dialog.
	    if (selectedRows.length == 1) {
		selection = MLJOptionPane.showOptionDialog(this, "messageDelete", "titleDelete",
			JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
			null, MLJOptionPane.YES_NO, "yes");
	    } else {
		selection = MLJOptionPane.showOptionDialog(this, "messageDeleteMany", "titleDeleteMany",
			JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
			null, MLJOptionPane.YES_NO, "yes");
	    }

	    // OK_OPTION has the same value as YES_OPTION (0); any other answer sends nothing.
	    if (selection == JOptionPane.OK_OPTION) {

		int[] beobachtungToDelete = new int[selectedRows.length];

		//IDs aller selektierten Beobachtungen sammeln
		for (int i = 0; i < beobachtungToDelete.length; i++) {
		    beobachtung = (Beobachtung) this.beobachtungTable.getBeobachtungModel().getValueAt(this.beobachtungTable.convertRowIndexToModel(selectedRows[i]), 0);
		    // Each ID must be a numeric string; otherwise parseInt throws NumberFormatException
		    // before anything is sent.
		    beobachtungToDelete[ i] = Integer.parseInt(beobachtung.getID());
		}

		// The last Beobachtung read in the loop becomes the request; it carries the whole ID array
		// and DELETE_FLAG, so one message covers every selected row.
		beobachtung.setVersteckt(Beobachtung.VERSTECKT);
		beobachtung.setIdsBeobachtungToDelete(beobachtungToDelete);
		beobachtung.setFlag(XSOS.DELETE_FLAG);

		MainFrame mf = this.getMainFrame();
		ServerConnection connection = mf.getConnection();
		try {
		    // Rows are not removed here; only setData removes them, when a Beobachtung with
		    // DELETE_FLAG arrives.
		    connection.sendObject(beobachtung, this);
		} catch (Exception exc) {
		    DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "", exc);
		}
	    }
	}
    }

    /**
     * Entfernt in mehrere gelöschte Beobachtungen Objekten die entsprechenden
     * Zeilen in der BeobachtungTable, sodass das gewünschte Löschen vom User
     * ersichtlich wird.
     *
     * @param beobachtungenToRemove Beobachtung mit den IDs der zu entfernenden Beobachtungen
     */
    private void removeBeobachtungenFromTable(Beobachtung beobachtungenToRemove) {
	final BeobachtungTableModel beobachtungTableModel = (BeobachtungTableModel) this.beobachtungTable.getModel();
	final int[] idsOfBeobachtungenToRemove = beobachtungenToRemove.getIdsBeobachtungToDelete();

	Beobachtung beobachtungToSelectPosition = new Beobachtung();
	// Index 0 is used in both cases (for one ID, length - 1 is also 0), so the first ID decides
	// where the selection lands; the array must hold at least one ID.
	int positionOfBeobToSelect = 0;

	//Position der ersten geloeschten Beobachtung bestimmt die neue Selektion
	if (idsOfBeobachtungenToRemove.length == 1) {
	    positionOfBeobToSelect = idsOfBeobachtungenToRemove.length - 1;
	}
	String beobachtungToSelectId = String.valueOf(idsOfBeobachtungenToRemove[positionOfBeobToSelect]);
	beobachtungToSelectPosition.setID(beobachtungToSelectId);

	// A Beobachtung carrying only that ID is passed to getRowFromXSOS to find the model row, which
	// is then converted to a view row.
	int rowOfDeletedBeobachtungToSelect = beobachtungTableModel.getRowFromXSOS(beobachtungToSelectPosition);
	int selectedRowIndex = this.beobachtungTable.convertRowIndexToView(rowOfDeletedBeobachtungToSelect);
	int lastRowIndex = this.beobachtungTable.getRowCount() - 1;

	// Wenn das zu selektierende Element das letzte Element der View-
	// Liste ist, dann zur vorherigen Beobachtung springen
	if (selectedRowIndex == lastRowIndex) {
	    selectedRowIndex--;
	}

	// The lookup above must come first, since the removed rows no longer exist in the model
	// afterwards.
	beobachtungTableModel.removeElements(idsOfBeobachtungenToRemove);

	final int indexToSelect = selectedRowIndex;
	// Selection waits for the event thread, after the model change; e.g. deleting rows 3 and 4 of
	// 5, with the first ID at row 3, leaves 3 rows, and the clamp turns index 3 into row 2.
	SwingUtilities.invokeLater(new Runnable() {

	    public void run() {
		int numberOfTableRows = ManageBeobachtungPanel.this.beobachtungTable.getRowCount();
		if (numberOfTableRows > 0) {
		    // Index auf die nach dem Entfernen noch vorhandenen Zeilen begrenzen
		    int rowToSelect = Math.max(0, Math.min(indexToSelect, numberOfTableRows - 1));

		    ManageBeobachtungPanel.this.beobachtungTable.setRowSelectionInterval(rowToSelect, rowToSelect);
		    Beobachtung selectedBeobachtung = (Beobachtung) ManageBeobachtungPanel.this.beobachtungTable.getValueAt(rowToSelect, 0);
		    ManageBeobachtungPanel.this.beobachtungEdit.setContent(selectedBeobachtung);
		} else {
		    // An emptied table also empties the edit panel.
		    ManageBeobachtungPanel.this.beobachtungEdit.clearContent();
		}
	    }
	});
    }

    /**
     * Handles an incoming Beobachtung: DELETE_FLAG removes rows, otherwise its object list drives
     * the table; data of other types is ignored.
     */
    public void setData(Object data) {
	if (data instanceof Beobachtung) {
	    Beobachtung beobachtung = (Beobachtung) data;

	    if (beobachtung.getFlag() == XSOS.DELETE_FLAG) {
		this.removeBeobachtungenFromTable(beobachtung);
	    } else {
		Vector<Beobachtung> objects = beobachtung.getObjects();
		String loggedInApprenticeId = this.motherFrame.getConnection().getUserAccount().getID();
		@SuppressWarnings("unchecked")
		Vector<Beobachtung> beobachtungenTemp = ((Vector) objects.clone());

		// The loop walks a clone so that removing from objects does not disturb the iteration,
		// which would otherwise throw ConcurrentModificationException.
		for (Beobachtung beobachtungTemp : beobachtungenTemp) {

		    // Entries whose apprentice's person ID equals the ID of the connection's user account
		    // are dropped from the list.
		    if (beobachtungTemp.getApprentice().getPerson().getID().equals(loggedInApprenticeId)) {
			objects.remove(beobachtungTemp);
		    }
		}

		//es wird eine ganz neu liste von beobachtungen geholt
		if (beobachtung.getObjects().size() != 0) {
		    // Aktualisierung der Tabelle im Event-Dispatch-Thread
		    Runnable updateRunnable = new UpdateBeobachtungTableRunnable(objects, this.beobachtungTable);
		    // A non-empty list is given to UpdateBeobachtungTableRunnable, which runs on the event
		    // thread.
		    SwingUtilities.invokeLater(updateRunnable);
		} else if (beobachtung.getID() != null) { // eine neue beobachtung erstellt wird

		    //die neue beobachtung in die liste einfuegen
		    objects.add(beobachtung);
		    // An empty list with a non-null ID means the Beobachtung itself is the new entry; it
		    // is added to the list and passed to the same runnable.
		    Runnable updateRunnable = new UpdateBeobachtungTableRunnable(objects, this.beobachtungTable);
		    SwingUtilities.invokeLater(updateRunnable);
		} else if (beobachtung.getID() == null) {
		    SwingUtilities.invokeLater(new Runnable() {

			public void run() {
			    // No list and no ID: the model is emptied, again on the event thread.
			    ManageBeobachtungPanel.this.beobachtungTable.getBeobachtungModel().clear();
			}
		    });
		}
	    }
	}
    }

    public void load() {
	// Apprentices for the filter combo box are requested before the observations.
	this.filteringPanel.loadApprenticesForComboBox();
    	this.loadBeobachtungenFromServer();
    }
    
    

    /**
     * Holt die gesamten Beobachtungen des angemeldeten Accounts vom Server.
     * Diese Beobachtungen werden der Tabelle angehaengt.
     */
    public void loadBeobachtungenFromServer() {
		
	ServerConnection connection = this.motherFrame.getConnection();
	// The request carries only an Apprentice wrapping the logged-in account's Person and the
	// SELECT_ALL_FOR_OVERVIEW flag; this panel is passed as the ConnectionReturn.
	Beobachtung beobachtung = new Beobachtung();

	Account loggedInAccount = connection.getAccount();

	Person person = loggedInAccount.getPerson();	
	Apprentice apprentice = new Apprentice();
	apprentice.setPerson(person);
	beobachtung.setApprentice(apprentice);     
       
	// Es sollen alle beobachtungen von allen Apprentices geholt werden
      beobachtung.setFlag(Beobachtung.SELECT_ALL_FOR_OVERVIEW);
	
	try {
	    connection.sendObject(beobachtung, this);
	} catch (Exception exc) {
	    // A failed send is only logged, and the table keeps its current rows.
	    DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "", exc);
	}           
    }  

    @Override
    public void setDialog(Window overElement) {
	super.setDialog(overElement);
	// The edit panel gets the same dialog window as this panel.
	this.beobachtungEdit.setDialog(overElement);
    }

    public Apprentice getSelectedApprentice() {
	return this.filteringPanel.getApprentice();
    }

    public BeobachtungTable getBeobachtungenTable() {
	return beobachtungTable;
    }

    public void setBeobachtungenTable(BeobachtungTable beobachtungenTable) {
	// Only the field changes; the key bindings, mouse listener, layout cell and FilteringPanel
	// keep the table created in the constructor.
	this.beobachtungTable = beobachtungenTable;
    }

    public BeobachtungEdit getBeobachtungEdit() {
	return beobachtungEdit;
    }

    public void setBeobachtungEdit(BeobachtungEdit beobachtungEdit) {
	// Only the field changes; the edit panel added to the layout and passed to the FilteringPanel
	// stays in place.
	this.beobachtungEdit = beobachtungEdit;
    }

    public FilteringPanel getFilteringPanel() {
	return filteringPanel;
    }
}
