/*
 * Builds the server-side admin panel for user accounts and Benutzerkonten with their module
 * rights. The constructor loads all non-deleted accounts into a sortable table whose hidden sixth
 * column keeps the account id. It also fills the Konten list and the installed-module list through
 * XSOS requests and lays everything out with TableLayout. Button, Enter, mouse and key events all
 * arrive at this one object, which tells them apart by their source. The account buttons open
 * dialogs or soft-delete an account and then call reloadAccountTable, while the lower area creates
 * Konten, saves module rights for the selected Konto and deletes a Konto with the Delete key.
 */
package ch.daldadex.server.gui.panel.accountsAdmin;

import ch.daldadex.server.dialog.BenutzerAccountChangeAccountDialog;
import ch.daldadex.server.dialog.BenutzerAccountNewAccountDialog;
import ch.daldadex.server.gui.MainFrame;
import ch.daldadex.server.net.ServerSettingBean;
import ch.daldadex.server.sql.DBConnection;
import ch.daldadex.together.graphics.Images;
import ch.daldadex.together.graphics.Legende;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.Messager;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.renderer.BenutzerAccountTableRendererServer;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Benutzerkonto;
import ch.daldadex.together.xsos.manipulateXSOS.DaldaDexModul;
import ch.daldadex.together.xsos.manipulateXSOS.DaldaDexModulBenutzerkonto;
import ch.daldadex.together.xsos.system.XSOS;

import info.clearthought.layout.TableLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultRowSorter;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

/**
 * Verwaltung der Benutzeraccounts und der Benutzerkonten mit ihren DaldaDex Modulrechten.
 */
public class BenutzerAccountPanel extends JPanel implements ActionListener, MouseListener, KeyListener, MainFunction, TableLayoutBorderSize{
	
	/**
	 * Standard Objekte die immer Vorhanden sind
	 */
	private MainFrame motherFrame;
	/**
	 * Login name read once from the server settings; it goes with the XSOS requests made by the
	 * constructor, Konto creation and Konto deletion.
	 */
	private String logName;
    
    /**
     * Header texts for the five visible columns only; the model's sixth column, accountid, has no
     * entry here and is removed from the view.
     */
    private String[] columnNames = {"Vorname", "Nachname", "Accountname", "Passwort", "Benutzerkontoname"};
    /**
     * Account ids in query order (sorted by Vorname), cleared and refilled on each reload.
     */
    private Vector<String> vecAccountID;
    
    /**
     * Starten der LAYOUT - GUI-Komponenten
     */
	private TableLayout layout;
    /**
     * Holds six columns including accountid; it stays null when the panel is built without a
     * MainFrame, since no database loading happens then.
     */
    private DefaultTableModel tableModelAccounts = null;
    private BenutzerAccountTableRendererServer tableRenderer;
    private JTable table;
    private JScrollPane scrollTable;
    /**
     * Maps between view rows and model rows; every model lookup from a selected table row must
     * first go through convertRowIndexToModel.
     */
    private RowSorter<TableModel> rowSorter;
    private JButton buttonNewAccount;
    private JButton buttonUpdateAccount;
    private JButton buttonDeleteAccount;
    
    
    /**
     * Layout of panelKonten
     */
    private BorderLayout kontenLayout;
    private JPanel panelKonten;
    /**
     * Holds Benutzerkonto objects, or only the request object itself when the query returned no
     * Konten.
     */
    private KontenModel kontenModel;
    private KontenRenderer kontenRenderer;
    private JList listeKonten;
    private JScrollPane scrollRechte;
    
    
    private TableLayout layoutModule;
    private JPanel panelModule;
    private JLabel labelName;
    private JLabel labelModule;
    private JTextField fieldName;
    /**
     * Holds every installed DaldaDexModul; each module's selected flag and cdright carry the
     * rights being edited for a Konto.
     */
    private DaldaDexModulBenutzerkontoModel daldaDexModulBenutzerkontoModel;
    private ModuleCheckBoxListCellRenderer listRenderer;
    private JList listeModule;//das hier wird alles daldaDex Module
    private JScrollPane scrollListe;
    private MLJButton buttonSpeichern;
    private JButton buttonAddModuleToProfile;
    
    private Legende legendeView;
    private Legende legendeAdmin;
    
    public BenutzerAccountPanel(MainFrame motherFrame){
        this.motherFrame = motherFrame;
        logName = ServerSettingBean.createServerSettingBean().getUsername();
        //Erstelle DatenModell Accounts
        if(motherFrame != null){
        	try {
        		// accountid is loaded as the sixth column so the change dialog can get it from the
        		// model later, even though the column is not shown.
        		tableModelAccounts = DBConnection.getInstance().getTableDataFromStatement("SELECT vorname, nachname, accountname, passwort, benutzerkontoname, accountid FROM person, account, benutzerkonto WHERE account.idbenutzerkonto = benutzerkonto.benutzerkontoid AND account.idperson = person.personid AND account.deleted = 0 ORDER BY vorname;", 2);
        		Vector<String> vecAccountsForTable = DBConnection.getInstance().getDataRow("SELECT accountid, vorname FROM account, person WHERE person.personid = account.idperson AND account.deleted = 0 ORDER BY vorname;");
        		vecAccountID = new Vector<String>();
        		// Stepping by two from index 0 keeps the first of each pair of returned values,
        		// which matches the two selected columns accountid and vorname.
        		for (int i = 0; i < vecAccountsForTable.size(); i+=2){
        			vecAccountID.add(vecAccountsForTable.get(i));
        		}
        	}catch(SQLException sqle){
        		sqle.printStackTrace();
        	}
        }
        
        
        //Size der Layoutkomponenten
        double size[][] = {{4, 300, 6, TableLayout.FILL, 6, 130, 4},
        		{4, 22, 6, 22, 6, 22, TableLayout.FILL, 6, 49, 22, 22, 0.6, 8}};
        // Inner grid of the module panel: a 100-pixel label column, a filling list column and two
        // 100-pixel columns for the save and add buttons.
        double sizeModule[][] = {{4, 100, 6, TableLayout.FILL, 100, 6, 100, 4},
        		{4, 22, 6, 22, TableLayout.FILL, 6, 22, 8}};
        layout =  new TableLayout(size);
        
        /**
         * Starten der TABLE-GUI-Komponenten
         */
        if(motherFrame != null){
            // The renderer receives the names of all Benutzerkonten.
            tableRenderer = new BenutzerAccountTableRendererServer(DBConnection.getInstance().getDataRow("SELECT benutzerkontoname FROM benutzerkonto;"));        	
        }
        table = new JTable(tableModelAccounts);
        table.getTableHeader().setReorderingAllowed(false);
        table.getTableHeader().setResizingAllowed(true);
        for(int i=0; i < columnNames.length; i++){
            table.getColumnModel().getColumn(i).setHeaderValue(columnNames[i]);
        }
        
        // Removes only the view column for accountid; the model keeps it at index 5, where the
        // update handler reads it.
        table.removeColumn(table.getColumnModel().getColumn(5));
        
        //Sortiere Tabelle nach Erstellung nach Vorname
        rowSorter = new TableRowSorter(table.getModel());
        List<RowSorter.SortKey> sortKeys = new ArrayList<RowSorter.SortKey>();
        sortKeys.add(new RowSorter.SortKey(0, SortOrder.ASCENDING));
        // Sorts by Vorname ascending at first; the password column, model index 3, is made
        // unsortable on the next line.
        rowSorter.setSortKeys(sortKeys);
        ((DefaultRowSorter) rowSorter).setSortable(3, false);
        table.setRowSorter(rowSorter);
        scrollTable = new JScrollPane(table);
        
        
        /**
         * Starten der Buttons der TABLE-GUI-Komponenten
         */
        buttonNewAccount = new JButton("Neuer Account");
        buttonUpdateAccount = new JButton("Account ändern");
        buttonDeleteAccount = new JButton("Account löschen");
        
        /**
         * Layout of panelKonten
         */
        kontenLayout = new BorderLayout();
        panelKonten = new JPanel();
        kontenModel = new KontenModel();
        kontenRenderer = new KontenRenderer();
        listeKonten = new JList(kontenModel);
        scrollRechte = new JScrollPane(listeKonten);
        
        layoutModule = new TableLayout(sizeModule);
        panelModule = new JPanel();
        labelName = new JLabel("Name:");
        labelModule = new JLabel("DaldaDexModul:");
        fieldName = new JTextField();
        daldaDexModulBenutzerkontoModel = new DaldaDexModulBenutzerkontoModel();
        listRenderer = new ModuleCheckBoxListCellRenderer();
        listeModule = new JList(daldaDexModulBenutzerkontoModel);
        scrollListe = new JScrollPane(listeModule);
        buttonSpeichern = new MLJButton("save");
        buttonAddModuleToProfile = new JButton("Hinzufügen");
        
        legendeView = new Legende("View", DaldaDexColor.DALDADEX_BLUE, "SELECT");
        legendeAdmin = new Legende("Admin", DaldaDexColor.DALDADEX_ADMIN_ORANGE, "SELECT, INSERT, UPDATE, DELETE");
        
        
        Benutzerkonto selectAllKonten = new Benutzerkonto();
        selectAllKonten.setFlag(XSOS.GET_FLAG);
        // A GET request on an empty Benutzerkonto returns all Konten in getObjects.
        selectAllKonten = (Benutzerkonto)DBConnection.getInstance().getXSOS(selectAllKonten, logName);
		if(selectAllKonten.getObjects().size() == 0){
			kontenModel.addElement(selectAllKonten);
		}else{
			kontenModel.setData(selectAllKonten.getObjects());
		}
		
		DaldaDexModul selectAllModule = new DaldaDexModul();
		selectAllModule.setFlag(7);
		// Same pattern for all installed modules; an empty result puts the request object into the
		// list as its only entry.
		selectAllModule = (DaldaDexModul)DBConnection.getInstance().getXSOS(selectAllModule, logName);
		if(selectAllModule.getObjects().size() == 0){
			daldaDexModulBenutzerkontoModel.addElement(selectAllModule);
		}else{
			daldaDexModulBenutzerkontoModel.setData(selectAllModule.getObjects());
		}
        
        labelName.setForeground(Color.BLACK);
        labelModule.setForeground(Color.BLACK);
        listeKonten.setCellRenderer( kontenRenderer);
        listeModule.setCellRenderer( listRenderer);
        listeModule.setFixedCellHeight( 16);
        // Clicks on the module list change the clicked module's state in mouseClicked.
        listeModule.addMouseListener(this);
        table.setRowHeight(18);
        // DefaultTableModel reports Object as the class of every column, so this renderer draws
        // all cells.
        table.setDefaultRenderer(Object.class, tableRenderer);
        // Single selection, so the update and delete handlers always act on exactly one row.
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        
        
        TitledBorder borderKonten =  BorderFactory.createTitledBorder(" Erstellte Konten ");
        TitledBorder borderModule = BorderFactory.createTitledBorder(" Installierte DaldaDex Module ");
        borderKonten.setTitleColor(Color.BLACK);
        borderModule.setTitleColor(Color.BLACK);
        panelKonten.setBorder( borderKonten);
        panelModule.setBorder(borderModule);
        
        
        buttonNewAccount.addActionListener(this);
        buttonUpdateAccount.addActionListener(this);
        buttonDeleteAccount.addActionListener(this);
        // Pressing Enter in the name field triggers the same Konto creation as the Hinzufügen
        // button.
        fieldName.addActionListener(this);
        buttonSpeichern.addActionListener(this);
        buttonAddModuleToProfile.addActionListener(this);
        
        listeKonten.addMouseListener(this);
        listeKonten.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        listeKonten.addKeyListener(this);
        listeModule.addKeyListener(this);
        
        setLayout(layout);
        // Constraints give "column, row" or "column1, row1, column2, row2" indexes into the size
        // arrays above.
        add(scrollTable, "1, 1, 3, 6");
        add(buttonNewAccount, "5, 1");
        add(buttonUpdateAccount, "5, 3");
        add(buttonDeleteAccount, "5, 5");
        // The Konten list and the module panel share rows 8 to 11, with the two legends beside
        // them in the right column.
        add(panelKonten, "1, 8, 1, 11");
        add(panelModule, "3, 8, 3, 11");
        add(legendeView, "5, 9");
        add(legendeAdmin, "5, 10");
        
        
        panelKonten.setLayout(kontenLayout);
        panelKonten.add(scrollRechte);
        
        panelModule.setLayout(layoutModule);
        panelModule.add(labelName, "1, 1");
        panelModule.add(labelModule, "1, 3");
        panelModule.add(fieldName, "3, 1, 6, 1");
        panelModule.add(scrollListe, "3, 3, 6, 4");
        panelModule.add(buttonSpeichern, "4, 6");
        panelModule.add(buttonAddModuleToProfile, "6, 6");   
    }
    
   
	/**
	 * Fixed identifier and texts for the MainFunction interface; getContentInformations returns
	 * null.
	 */
	public String getID(){
		return "001-002-001";
	}
	
	public String getModuleName(){
		return "Benutzer Accounts Admin";
	}
	
	public String getDescription(){
		return "Benutzeraccounts können erstellt, verändert oder gelöscht werden.";
	}
	
	public String getContentInformations(){
		return null;
	}
	
	/**
	 * Rebuilds the account table from the database while keeping the sort order and, if it still
	 * exists, the selected view row. Both are saved first because replacing the data and the
	 * column identifiers makes the table and its sorter rebuild their state.
	 */
	public void reloadAccountTable(){
		try{
			List<? extends RowSorter.SortKey> sortkey = rowSorter.getSortKeys();
			int select = table.getSelectedRow();
			Vector<String> vecTemp = DBConnection.getInstance().getDataRow("SELECT accountid, vorname FROM account, person WHERE person.personid = account.idperson AND account.deleted = 0 ORDER BY vorname;");
			vecAccountID.removeAllElements();
			for (int i = 0; i < vecTemp.size(); i+=2){
				vecAccountID.add(vecTemp.get(i));
			}
			
			// Six identifiers including AccountID, so the model keeps the id column that the
			// constructor also loads.
			String[] columnNames = {"Vorname", "Nachname", "Accountname", "Passwort", "Benutzerkontoname", "AccountID"};
			Vector<String> columnNamesV  = new Vector<String>(Arrays.asList(columnNames ));
			tableModelAccounts.setDataVector(DBConnection.getInstance().getTableDataFromStatement("SELECT vorname, nachname, accountname, passwort, benutzerkontoname, accountid FROM account, benutzerkonto, person WHERE account.idbenutzerkonto = benutzerkonto.benutzerkontoid AND account.idperson = person.personid AND account.deleted = 0 ORDER BY vorname;", 2).getDataVector(),columnNamesV);
			
			// New identifiers make JTable recreate all columns from the model, which brings the
			// accountid column back into view; it is removed again below.
			tableModelAccounts.setColumnIdentifiers(columnNames);
			//Aktualisiere Tabelle
			table.removeColumn(table.getColumnModel().getColumn(5));
			validate();
			
			// Restores the saved sort, which the sorter drops when the model structure changes.
			rowSorter.setSortKeys(sortkey);
			//nur eine noch vorhandene Zeile wieder selektieren
			if(select >= 0 && select < table.getRowCount()){
				table.setRowSelectionInterval(select, select);
			}
		}catch(SQLException sqle){}
	}
	
	/**
	 * Verdoppelt Hochkommas, damit der Wert sicher in einem SQL-String steht.
	 */
	private static String escapeSql(String value){
		// Doubles each single quote so the value can stand inside a quoted SQL literal: it's
		// becomes it''s, and null stays null.
		return value == null ? null : value.replace("'", "''");
	}
	
	
	/**
	 * Handles every button and Enter event by comparing the source with each component. The
	 * branches are independent, and the status error message is cleared before any of them runs.
	 */
	public void actionPerformed(ActionEvent e) {
		Object obj = e.getSource();
        //Alle Errorlabel wieder löschen.
        motherFrame.getStatusPanel().setErrorMessage("");
        
        if (obj.equals(buttonNewAccount)){
            BenutzerAccountNewAccountDialog mainHelpDlg = new BenutzerAccountNewAccountDialog(motherFrame, this);
            Utils.setCenterFromFrame(MainFrame.getInstance(), mainHelpDlg);
            mainHelpDlg.setVisible(true);
        }
        
        if (obj.equals(buttonUpdateAccount)){
            int select = table.getSelectedRow();
            // Converts the view row to a model row because sorting makes them differ; reading the
            // model with the view index would return a different account.
            int selectedSorted = select == -1 ? -1 : table.convertRowIndexToModel(select);
            if(select == -1){
            	motherFrame.getStatusPanel().setErrorMessage("Sie haben keine Zeile in der Tabelle selektiert");
            }else{
                // The name joins Vorname and Nachname with a space; the hidden column 5 gives the
                // account id.
                String name =  (String)tableModelAccounts.getValueAt(selectedSorted, 0)+" " + (String)tableModelAccounts.getValueAt(selectedSorted, 1);
                String accountName =  (String)tableModelAccounts.getValueAt(selectedSorted, 2);
                String pw =  (String)tableModelAccounts.getValueAt(selectedSorted, 3);
                String konto =  (String)tableModelAccounts.getValueAt(selectedSorted, 4);
                String idAccount =  (String)tableModelAccounts.getValueAt(selectedSorted, 5);
                
                BenutzerAccountChangeAccountDialog mainHelpDlg = new BenutzerAccountChangeAccountDialog(motherFrame, this,idAccount, name, accountName, pw, konto);
                Utils.setCenterFromFrame(motherFrame, mainHelpDlg);
                mainHelpDlg.setVisible(true);
            }
        }
        
        if (obj.equals(buttonDeleteAccount)){
        	int select = table.getSelectedRow();
        	int selectSorted = select == -1 ? -1 : table.convertRowIndexToModel(select);
			if(selectSorted == -1){
				motherFrame.getStatusPanel().setErrorMessage("Sie haben keine Zeile in der Tabelle selektiert");
			}else{
				// Custom Ja/Nein labels with Nein as the default. showOptionDialog returns the
				// index of the chosen option, so Ja gives 0, which equals YES_OPTION.
				int antwort =JOptionPane.showOptionDialog(this, 
						"Möchten Sie diesen Account wirklich löschen?",
						"Löschen des Accounts", 
						JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, 
						Images.QUESTION_ICON, 
						new String[]{"Ja","Nein"}, 
						"Nein");

				if (antwort == JOptionPane.YES_OPTION) {
					// The account name from model column 2 identifies the row to mark.
					String name =  (String)tableModelAccounts.getValueAt(selectSorted, 2);
					int rowCount = table.getRowCount();
					// When the last view row is deleted, the selection moves up one so
					// reloadAccountTable finds a valid index. With 5 rows and row 4 selected, row
					// 3 is selected, and it is restored after the reload leaves 4 rows.
					if((rowCount-1) == select && select > 0){
						table.setRowSelectionInterval(select-1, select-1);
					}
					// Marks the account as deleted instead of removing it; every query in this
					// panel filters on deleted = 0, so the account disappears from the table.
					DBConnection.getInstance().updateData("UPDATE account SET deleted = 1 WHERE accountname = '"+escapeSql(name)+"'" + ";");
					reloadAccountTable();
				}
				
			}
        }
        
        
        /**
         * Beginn der NEUEN PROFILE ERSTELLEN
         */
        if (obj.equals(buttonAddModuleToProfile) || obj.equals(fieldName)){
        	String newKontoName = fieldName.getText();
        	// Collects the modules whose selected flag is set; their cdright values are stored
        	// with the new Konto.
        	Vector<DaldaDexModul> vecAddedModules = new Vector<DaldaDexModul>();
        	
        	for(int i=0;i<daldaDexModulBenutzerkontoModel.getSize();i++){
        		DaldaDexModul tempModule = (DaldaDexModul)daldaDexModulBenutzerkontoModel.get(i);
        		if(tempModule.isSelected()){
        			vecAddedModules.add(tempModule);
        		}
        	}
        	
        	// A Konto is created only with a non-empty name and at least one selected module;
        	// otherwise nothing is written and only the field and list selection are reset below.
        	if(newKontoName != null && !newKontoName.equals("")){
        		if(vecAddedModules.size() > 0){
        			String escapedKontoName = escapeSql(newKontoName);
        			Vector<String> vTemp = DBConnection.getInstance().getDataRow("SELECT benutzerkontoid " +
    						"FROM benutzerkonto " +
    						"WHERE benutzerkontoname = '"+escapedKontoName+"'" +
    								";");
        			
        			// An empty result means no Konto with that name exists yet; if one exists, a
        			// warning is shown instead.
        			if(vTemp.size() == 0){
        				if(DBConnection.getInstance().updateData("INSERT INTO benutzerkonto " +
        						"(benutzerkontoname) " +
        						"VALUES ('"+escapedKontoName+"')" +
        								";")){
        					// The new Konto's id is read back by name because the insert does not
        					// return it.
        					vTemp = DBConnection.getInstance().getDataRow("SELECT benutzerkontoid " +
        							"FROM benutzerkonto " +
        							"WHERE benutzerkontoname = '"+escapedKontoName+"'" +
        							";");
        					String idNewKonto = vTemp.get(0);
        					
        					for(int i=0;i<vecAddedModules.size();i++){
        						DaldaDexModul tempModule = vecAddedModules.get(i);
        						// One row per selected module links the new Konto id with the
        						// module id and the module's cdright.
        						String sStatement = "INSERT INTO xelhamodulbenutzerkonto " +
        								"( " +
        								"idbenutzerkonto, " +
        								"idxelhamodul, " +
        								"cdright) " +
        								"VALUES (" +
        								idNewKonto +", " +
        								tempModule.getID()+", " +
        								tempModule.getCdright()+")" +
        								";";
        						DBConnection.getInstance().updateData(sStatement);	
        					}
        					//werte die Liste der Benutzerkonten neu aus und zeige diese an
        					Benutzerkonto selectAllKonten = new Benutzerkonto();
        					selectAllKonten.setFlag(XSOS.GET_FLAG);
        					selectAllKonten = (Benutzerkonto)DBConnection.getInstance().getXSOS(selectAllKonten, logName);
        					if(selectAllKonten.getObjects().size() == 0){
        						kontenModel.addElement(selectAllKonten);
        					}else{
        						kontenModel.setData(selectAllKonten.getObjects());
        					}
        					
        					
        				}else{
        					/**
        					 * Fehler bei der Erstellung des Kontos in der DB-->Error
        					 */
        					Messager.showWarning(motherFrame,
                        	    	"error",//titel,
                        	    	"errorKontoErstellen",//error titel
                        	    	64);
        				}
        			}else{
        				/**
        				 * Das Konto mit diesem Namen existiert bereits!!
        				 */
        				Messager.showWarning(motherFrame,
                    	    	"error",//titel,
                    	    	"errorKontoBereitsVorhanden",//error titel
                    	    	64);	
        			}
        			
        		}
        	}
        	
    		
			// Selects the whole name so that the next typing replaces it, and clears the module
			// list selection.
			fieldName.setSelectionStart(0);
			fieldName.setSelectionEnd(newKontoName.length());
    		listeModule.clearSelection();
    		
        }
        
      //Speichern der Modulrechte für Bestehende Konten
        if (obj.equals(buttonSpeichern)){
        	// Saving replaces all module rights of the selected Konto: its existing rows are
        	// deleted first, then one row is inserted per module.
        	Object selectedProfile = listeKonten.getSelectedValue();
        	
        	if(selectedProfile != null){
        		if(listeModule.getModel().getSize() > 0){
        			Benutzerkonto profileKonto = (Benutzerkonto)selectedProfile;
        			String sqlDelete = "DELETE FROM  xelhamodulbenutzerkonto WHERE idbenutzerkonto= "+profileKonto.getID()+";";
        			DBConnection.getInstance().updateData(sqlDelete);
        			for(int i=0;i<listeModule.getModel().getSize();i++){
        				DaldaDexModul tempModule = (DaldaDexModul)listeModule.getModel().getElementAt(i);
        				
        				// Modules with cdright -1 get no row, so the Konto has no entry for them
        				// after saving.
        				if(tempModule.getCdright() != -1){
        					StringBuffer sqlStatement = new StringBuffer();
        					sqlStatement.append("INSERT INTO ");
        					sqlStatement.append("xelhamodulbenutzerkonto");
        					sqlStatement.append(" (");
        					sqlStatement.append("idxelhamodul");
        					sqlStatement.append(", ");
        					sqlStatement.append("idbenutzerkonto");
        					sqlStatement.append(", ");
        					sqlStatement.append("cdright");
        					sqlStatement.append(") VALUES ('");
        					sqlStatement.append(tempModule.getID());
        					sqlStatement.append("', '");
        					sqlStatement.append(profileKonto.getID());
        					sqlStatement.append("', ");
        					sqlStatement.append(tempModule.getCdright());
        					sqlStatement.append(")");
        					sqlStatement.append(";");
        					DBConnection.getInstance().updateData(sqlStatement.toString());
        					System.out.println("BenutzerAccountPanel.keyPressed(): "+sqlStatement.toString());
        				}
        			}
        		}
        	}

        }
        
		
	}

	/**
	 * Handles clicks on both lists; the other MouseListener methods are empty.
	 */
	public void mouseClicked(MouseEvent e) {
		Object obj = e.getSource();
		if(obj.equals(listeKonten)){
			// Clicking a Konto loads its module assignments and marks them in the module list
			// through setSelectedData. It then puts the Konto name into the field with all of its
			// text selected.
			int selectIndex = listeKonten.getSelectedIndex();
			if(selectIndex != -1){
				Object selectedObject = listeKonten.getSelectedValue();
				if(selectedObject != null && selectedObject instanceof Benutzerkonto){
					Benutzerkonto selectedKonto = (Benutzerkonto)selectedObject;
					//holt alle DaldadexModulBenutzerkonto zu diesem Konto ab.
					DaldaDexModulBenutzerkonto allKontenFromKontoID = new DaldaDexModulBenutzerkonto();
					allKontenFromKontoID.setIdBenutzerkonto(selectedKonto.getID());
					allKontenFromKontoID.setFlag(XSOS.GET_FLAG);
					// The login name is read again from the server settings here rather than taken
					// from logName.
					String userLoginName = ServerSettingBean.createServerSettingBean().getUsername();
					XSOS<?> responseXSOS = DBConnection.getInstance().getXSOS(allKontenFromKontoID, userLoginName);
					Vector<?> vecData = responseXSOS.getObjects();
					daldaDexModulBenutzerkontoModel.setSelectedData(vecData);
					fieldName.setText(selectedKonto.getKontenname());
					fieldName.setSelectionStart(0);
					fieldName.setSelectionEnd(selectedKonto.getKontenname().length());
				}
			}
		}
		// Clicking a module moves it to its next state in the model; this is how rights are edited
		// before saving.
		if(obj.equals(listeModule)){
			Object selectedObject = listeModule.getSelectedValue();
			if(selectedObject != null && selectedObject instanceof DaldaDexModul){
				DaldaDexModul selectedModul = (DaldaDexModul)selectedObject;
				daldaDexModulBenutzerkontoModel.setNextState(selectedModul);
			}
		}
    }
		
	public void mouseEntered(MouseEvent event) {}
	public void mouseExited(MouseEvent event) {}
	public void mousePressed(MouseEvent event) {}
	public void mouseReleased(MouseEvent event) {}

	
    /**
     * Only the Delete key on the Konten list does anything; other keys and the module list are
     * ignored.
     */
    public void keyPressed(KeyEvent event){
       int keyCode = event.getKeyCode();
       Object obj = event.getSource();
       //loeschen des Profils mit DELETE
       if(keyCode == KeyEvent.VK_DELETE && obj.equals(listeKonten)){
    		Object selectedObject = listeKonten.getSelectedValue();
    		int indexForSelection = listeKonten.getSelectedIndex();
    		if(selectedObject != null && selectedObject instanceof Benutzerkonto){
    			Benutzerkonto selectedKonten = (Benutzerkonto)selectedObject;
    			//lösche alle DaldaDexModulBenutzerkonto die mit diesem Konto zutun haben
    			String deleteStatement = "DELETE FROM xelhamodulbenutzerkonto WHERE  idbenutzerkonto = "+ selectedKonten.getID()+";";
    			boolean bReturn = DBConnection.getInstance().updateData(deleteStatement);
    			// Clears the module checkboxes, since they showed the Konto being removed.
    			daldaDexModulBenutzerkontoModel.deselectAll();
        		if(bReturn){//Lösche das Konto
        			selectedKonten.setFlag(XSOS.DELETE_FLAG);
        			DBConnection.getInstance().updateXSOS(selectedKonten, logName);
        			kontenModel.removeElement(selectedObject);
        			fieldName.setText("");
        			
        			// Keeps the selection at the same position, or one up when the last entry was
        			// removed: deleting index 2 of 3 entries leaves 2 entries and selects index 1.
        			if(kontenModel.size() > 0){
        				if(indexForSelection < kontenModel.size()){
        					listeKonten.setSelectedIndex(indexForSelection);
        				}else{
        					listeKonten.setSelectedIndex(indexForSelection -1);
        				}
        			}
        		}
    		}
       }
    }

	public void keyTyped(KeyEvent event) {}
	public void keyReleased(KeyEvent event) {}
}
