package ch.daldadex.server.gui.panel;

import ch.daldadex.server.gui.MainFrame;
import ch.daldadex.server.sql.DBAttributeBean;
import ch.daldadex.server.sql.DBConnection;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.interfaces.DataTypes;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.model.DBDataTableModel;
import ch.daldadex.together.renderer.ServerDBTableRenderer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreePath;

/**
 * Diese Klasse ist die GUI f√ºr das Modul Datenbank Administration. Hier findet
 * man alle auf der Datenbank befindenden Tabellen und kann neue Daten in eine
 * bestainde Table oder auch ein Upgrade machen.
 * 
 */
public class DBAdminPanel extends JPanel implements MouseListener, TableModelListener,
		KeyListener, DataTypes, DaldaDexColor, MainFunction {
	/* Tabelle */
	private ImageIcon iconTable = new ImageIcon(DBAdminPanel.class.getResource("Table.jpg"));
	/* geschlosseneTabellen */
	private ImageIcon iconFolderClose = new ImageIcon(DBAdminPanel.class
			.getResource("FolderClose.gif"));
	/* offene Tabellen */
	private ImageIcon iconFolderOpen = new ImageIcon(DBAdminPanel.class.getResource("FolderOpen.gif"));
	/* Ein Reference auf das Mutterfenster */
	private MainFrame motherFrame;
	/* Connection auf die Datenbank */
	private DBConnection connection;
	/* Hauptlayout */
	private BorderLayout layout;
	/* Panel wo die Table Aatribute angezeigt werden */
	private JPanel panelTableAttributes;
	/* Panel wo die Table Daten angezeigt werden */
	private JPanel panelTableData;
	/* Panel wo der TreeBaum angezeigt wird */
	private JPanel panelTree;
	/* SplitPane zwischen den Panels der Attributen und den Daten */
	private JSplitPane splitView;
	/* SplitPane zwischen dem Tree und TableAttributen und Daten */
	private JSplitPane splitPane;
	/* Layout des TreePanels */
	private BorderLayout layoutTree;
	/* Modell des Baumes */
	private DefaultTreeSelectionModel selectionModel;
	/* Renderer des Baumes (Eigenschaften) */
	private TreeTableRenderer treeImageRenderer;
	/* Baum Element */
	private DefaultMutableTreeNode root;
	/* Baum */
	private JTree treeTables;
	/* POPUP des Baumes */
	private TreeRootPopup treePopup;
	/* Popup des Baumes zum Tabellen l√∂schen */
	private TreeTablePopup deleteTablePopup;
	/* Scrollbereich des Baumes */
	private JScrollPane scrollTree;
	/* Layout der Tabelle oben */
	private BorderLayout layoutTable;
	/* ModelTable */
	private DBDataTableModel tableModel;
	/* Die Datatabelle */
	private JTable table;
	/* Der Scrollbereich f√ºr die Tabelle */
	private JScrollPane scrollTable;
	/* Suchfeld f√ºr die Baumelemente */
	private JTextField fieldName;
	/* Name der angew√§hlten Tabelle */
	private String tableName = null;
	/* letztes Attribut nach welchem man sortiert hat */
	private String lastAttributeName = "";
	/* welche Sortierung wurde angezeigt */
	private boolean lastStand = true;
	/* Header der Tabelle */
	private JTableHeader header;

	/**
	 * Erzeugt das DB Admin Panel.
	 * 
	 * @param motherFrame
	 *            Referenz auf den MainFrame
	 */
	public DBAdminPanel(MainFrame motherFrame) {
		this.motherFrame = motherFrame;
		// Without a frame no connection is fetched, so vTables stays empty, root stays null and
		// the tree starts with no nodes. Each later step here that touches root is guarded by the
		// connection or by the empty list.
		if (motherFrame != null) {
			connection = DBConnection.getInstance();
		}
		Vector<String> vTables = new Vector<String>();
		if (connection != null) {
			vTables = connection.getAllTables();
		}
		layout = new BorderLayout();
		panelTableAttributes = new JPanel();
		panelTableData = new JPanel();
		panelTree = new JPanel();
		splitView = new JSplitPane(JSplitPane.VERTICAL_SPLIT, panelTableAttributes, panelTableData);
		splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, panelTree, splitView);
		layoutTree = new BorderLayout();
		selectionModel = new DefaultTreeSelectionModel();
		treeImageRenderer = new TreeTableRenderer();
		if (connection != null) {
			// This label is replaced below by one that also shows the table count.
			root = new DefaultMutableTreeNode(DBConnection.getInstance().getContainerName() + " - "
					+ "Datenbank");
		}
		treeTables = new JTree(root);
		treePopup = new TreeRootPopup(motherFrame, this);
		deleteTablePopup = new TreeTablePopup(motherFrame, this);
		scrollTree = new JScrollPane(treeTables);
		layoutTable = new BorderLayout();
		table = new JTable();
		scrollTable = new JScrollPane(table);
		fieldName = new JTextField();
		header = table.getTableHeader();
		header.addMouseListener(this);
		if (connection != null) {
			/* Zeigt die Anzahl Tabellen im Root-Knoten an */
			root.setUserObject(DBConnection.getInstance().getContainerName() + " - "
					+ "Datenbank (" + String.valueOf(vTables.size()) + " Tabellen)");
		}
		/* Fuegt alle Tabellen in den Baum ein */
		for (int i = 0; i < vTables.size(); i++) {
			String temp = vTables.get(i);
			DefaultMutableTreeNode tempNode = new DefaultMutableTreeNode(temp);
			root.add(tempNode);
		}
		splitPane.setDividerLocation(200);
		splitPane.setDividerSize(3);
		splitView.setDividerLocation(150);
		splitView.setDividerSize(5);
		panelTableAttributes.setBackground(Color.WHITE);
		panelTableData.setBackground(Color.WHITE);
		panelTree.setBackground(Color.WHITE);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.setShowGrid(false);
		table.setShowHorizontalLines(true);
		table.setDefaultRenderer(Object.class, new ServerDBTableRenderer());
		/* Selection Model f√ºr den Baum */
		selectionModel.setSelectionMode(DefaultTreeSelectionModel.SINGLE_TREE_SELECTION);
		/* Setzt wie es aussehen soll */
		treeTables.makeVisible(treeTables.getPathForRow(treeTables.getRowCount()));
		treeTables.updateUI();
		treeTables.setSelectionModel(selectionModel);
		treeTables.add(treePopup);
		treeTables.putClientProperty("JTree.lineStyle", "Angled");
		treeTables.setRootVisible(true);
		treeImageRenderer.setLeafIcon(iconTable);
		treeImageRenderer.setClosedIcon(iconFolderClose);
		treeImageRenderer.setOpenIcon(iconFolderOpen);
		treeImageRenderer.setBackgroundSelectionColor(DALDADEX_BLUE);
		treeTables.setCellRenderer(treeImageRenderer);
		treeTables.addMouseListener(this);
		// Opens row 0, the root, so the table names are listed as soon as the panel appears.
		treeTables.expandRow(0);
		table.addKeyListener(this);
		fieldName.addKeyListener(this);
		panelTableData.setLayout(layoutTable);
		panelTableData.add(scrollTable, BorderLayout.CENTER);
		panelTree.setLayout(layoutTree);
		panelTree.add(scrollTree, BorderLayout.CENTER);
		panelTree.add(fieldName, BorderLayout.SOUTH);
		setLayout(layout);
		add(splitPane, BorderLayout.CENTER);
	}

	@Override
	public String getID() {
		return "001-001-009";
	}

	@Override
	public String getModuleName() {
		return "DB Admin";
	}

	@Override
	public String getDescription() {
		return "Die ganze Datenbank kann mit diesem Modul administriert werden.";
	}

	@Override
	public String getContentInformations() {
		return null;
	}

	/**
	 * Mausklick auf den Baum: Einfachklick klappt auf, Doppelklick auf eine
	 * Tabelle laedt deren Attribute und Daten.
	 */
	public void mousePressed(MouseEvent e) {
		int row = treeTables.getRowForLocation(e.getX(), e.getY());
		int cc = e.getClickCount();
		// -1 means the press hit no node, so nothing happens.
		if (row != -1) {
			if (cc == 1) { // Click auf einen Knoten
				treeTables.expandRow(row);
			}
			if (cc == 2) { // Doppelklick auf einen Knoten
				// This reads the lead selection, not the pressed row, so it depends on the first
				// press of the double click having already selected the node.
				TreePath treePath = treeTables.getLeadSelectionPath();
				DefaultMutableTreeNode selektierterKnoten = (DefaultMutableTreeNode) treePath
						.getLastPathComponent();
				int count = treePath.getPathCount();
				// The root path has one element and a table node path has two, so only table nodes
				// load data.
				if (count > 1) { // Wenn der Pfad grˆsser als 1 ist dann wurde
					// nicht das Root sondern eine Table geklickt!!!!
					tableName = (String) selektierterKnoten.getUserObject();
					/* Aktualisiert das Attributspanel */
					Vector<DBAttributeBean> vData = connection
							.getAllTableAttributeMetaData(tableName);
					DBTableAttributePanel panelchen = new DBTableAttributePanel(motherFrame, this,
							tableName, vData);
					panelTableAttributes.removeAll();
					panelTableAttributes.setLayout(new BorderLayout());
					panelTableAttributes.add(panelchen, BorderLayout.CENTER);
					updateUI();
					/* Aktualisiert die Datatable */
					tableModel = connection.getTableData(tableName);
					// On a null model the table keeps showing the previous data.
					if (tableModel != null) {
						table.setModel(tableModel);
						// Every new model needs this listener, otherwise edits never reach
						// tableChanged and are not stored.
						tableModel.addTableModelListener(this);
					}
				}
			}
		}
	}

	/**
	 * Release Event auf dem Baum. Zeigt das passende Popup an.
	 */
	public void mouseReleased(MouseEvent e) {
		if (e.isPopupTrigger()) {
			int x = e.getX();
			int y = e.getY();
			TreePath path = treeTables.getPathForLocation(x, y);
			// Popups open only when the release hits a node and the tree already has a selection.
			if (path == null || treeTables.isSelectionEmpty()) {
				/* Nichts geschieht */
			} else {
				treeTables.setSelectionPath(path);
				Object[] paths = path.getPath(); // Liefert alle PfadElemente
				// The tree has only two levels: path length 1 opens the root popup and length 2
				// opens the delete popup for that table.
				if (paths.length == 1) {
					/* Root wurde gew√§hlt */
					treePopup.show(treeTables, x, y);
				}
				if (paths.length == 2) {
					/* Tablename wurde gew√§hlt */
					deleteTablePopup.setTableName(paths[1]);
					deleteTablePopup.show(treeTables, x, y);
				}
			}
		}
	}

	/**
	 * Wenn man auf einen Headerknopf geklickt hat, dann wird nach der Spalte
	 * sortiert
	 */
	public void mouseClicked(MouseEvent e) {
		Object obj = e.getSource();
		if (obj.equals(header)) {
			TableColumnModel colModel = header.getColumnModel();
			TableColumn tableCol = colModel.getColumn(colModel.getColumnIndexAtX(e.getX()));
			// Header values must be Strings because they are passed to the connection as the sort
			// attribute.
			String attName = (String) tableCol.getHeaderValue();
			// A second click on the same column flips the direction flag, and a click on another
			// column resets it to true. For example, A gives true, A again gives false, and B
			// gives true.
			if (lastAttributeName.equals(attName)) {
				lastStand = !lastStand;
			} else {
				lastStand = true;
			}
			lastAttributeName = attName;
			tableModel = connection.getTableData(tableName, lastAttributeName, lastStand);
			table.setModel(tableModel);
			tableModel.addTableModelListener(this);
		}
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	/**
	 * Laden der Spalten Informationen f√ºr eine bestimmte Tabelle. Es werden
	 * auch die Werte der Tabelle geladen.
	 * 
	 * @param newTableName
	 *            Name des neuen Tables welches aufgemacht werden soll.
	 */
	public void loadAttributes(String newTableName) {
		// Null clears only the attribute panel. The data table keeps its current model.
		if (newTableName == null) {
			/* Panel leermachen */
			panelTableAttributes.removeAll();
			updateUI();
		} else {
			tableName = newTableName;
			Vector<DBAttributeBean> vData = connection.getAllTableAttributeMetaData(tableName);
			DBTableAttributePanel panelchen = new DBTableAttributePanel(motherFrame, this,
					tableName, vData);
			panelTableAttributes.removeAll();
			panelTableAttributes.setLayout(new BorderLayout());
			panelTableAttributes.add(panelchen, BorderLayout.CENTER);
			updateUI();
			tableModel = connection.getTableData(tableName);
			table.setModel(tableModel);
			tableModel.addTableModelListener(this);
		}
	}

	/**
	 * Falls sich eine Update steht. Wenn etwas ge√§ndert wird, dann wird ein
	 * UpdateEvent ausgef√ºhrt.
	 * 
	 * @param e
	 *            TableModelEvent
	 */
	public void tableChanged(TableModelEvent e) {
		// Only an edit in the last column commits a row. If the edited row is the last row, it is
		// treated as a new entry: an empty row is appended and null is sent as the first value.
		// Any other row is sent with every column, including its first. For example, with 3
		// columns and 5 rows (lastColumn 2, lastRow 4), editing row 4 sends [null, v1, v2], while
		// editing row 2 sends [v0, v1, v2].
		int lastColumn = tableModel.getColumnCount() - 1;
		int lastRow = tableModel.getRowCount() - 1;
		int selectRow = e.getLastRow();
		Vector<String> vecNewData = new Vector<String>();
		if (lastColumn == e.getColumn()) { // Wenn das n√§chste Tupel am erfassen
			// ist
			if (lastRow != selectRow) { // Wenn bereits erfasst wird
				for (int i = 0; i <= lastColumn; i++) {
					vecNewData.add((String) tableModel.getValueAt(selectRow, i));
				}
			}
			if (lastRow == selectRow) { // Wenn ein neuer eintrag kommt
				String newArray[] = new String[lastColumn + 1];
				tableModel.addRow(newArray);
				vecNewData.add(null);
				for (int i = 1; i <= lastColumn; i++) {
					vecNewData.add((String) tableModel.getValueAt(selectRow, i));
				}
			}
			String newID = DBConnection.getInstance().newDataTuple(tableName, vecNewData,
					tableModel);
			// A returned id is written into column 0. If nothing is returned and the row is new,
			// the id falls back to getLastID, or to "-1" when the row is row 0. Existing rows keep
			// their value.
			if (newID != null) {
				tableModel.setValueAt(newID, selectRow, 0);
			} else {
				if (lastRow == selectRow) {
					if (selectRow > 0) {
						newID = DBConnection.getInstance().getLastID();
						tableModel.setValueAt(newID, selectRow, 0);
					} else {
						tableModel.setValueAt("-1", selectRow, 0);
					}
				}
			}
		}
	}

	public void setTables() {
		// Rebuilds every table node and refreshes the count in the root label.
		root.removeAllChildren();
		Vector<String> vTables = connection.getAllTables();
		for (int i = 0; i < vTables.size(); i++) {
			String temp = vTables.get(i);
			DefaultMutableTreeNode tempNode = new DefaultMutableTreeNode(temp);
			root.add(tempNode);
		}
		root.setUserObject(DBConnection.getInstance().getContainerName() + " - " + "Datenbank ("
				+ String.valueOf(vTables.size()) + " Tabellen)");
		treeTables.updateUI();
	}

	/**
	 * Refresh der Tabelle in der Datentabelle. ( es wird alles neu geladen )
	 * 
	 * @param tableName
	 *            Name der Tabelle die aktualisiert werden soll.
	 */
	public void setTableDataRefresh(String tableName) {
		tableModel = connection.getTableData(tableName);
		table.setModel(tableModel);
		tableModel.addTableModelListener(this);
	}

	/**
	 * Ein Key wurde gedr√ºckt. Mit der Delete-Taste wird das in der ersten
	 * Spalte gewaehlte Tupel geloescht.
	 * 
	 * @param e
	 *            KeyEvent wozu auch der Keycode geh√∂rt
	 */
	public void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_DELETE) {
			/* In der Tabelle - Loesche das Tuple */
			int selectRow = table.getSelectedRow();
			int selectColumn = table.getSelectedColumn();
			// Delete acts only when column 0 is selected, because that cell holds the value passed
			// to deleteTupel.
			if (selectColumn == 0) {
				/* Also in der ersten Spalte */
				String value = (String) tableModel.getValueAt(selectRow, 0);
				// A row whose first cell reads "(AutoIncrement)" is never deleted.
				if (!value.equals("(AutoIncrement)")) {
					connection.deleteTupel(tableName, value);
					tableModel.removeRow(selectRow);
					int count = table.getRowCount();
					// count is taken after the removal. If the deleted row was the second-to-last,
					// the selection steps back one row, or goes to row 0 when only one row
					// remains. Otherwise it stays on the index, where the following row has moved
					// up. For example, with 5 rows, deleting row 3 selects row 2, and deleting row
					// 1 selects row 1.
					if (count - 1 == selectRow) {
						/* wurde zu schnell gelˆscht */
						if (count == 1) {
							table.changeSelection(0, 0, false, false);
						} else {
							table.changeSelection(selectRow - 1, 0, false, false);
						}
					} else {
						table.changeSelection(selectRow, 0, false, false);
					}
				}
			}
		}
	}

	public void keyTyped(KeyEvent e) {
	}

	/**
	 * Ein Key wurde bemnutzt. es werden die Items des Baumes gefiltert. Wurde
	 * im Suchfeld Escape gedrueckt, dann wird der komplette Baum wieder aufgebaut.
	 * 
	 * @param e
	 *            KeyEvent wozu auch der Keycode gehˆrt
	 */
	public void keyReleased(KeyEvent e) {
		// Escape in the search field clears it and rebuilds the full tree. Every other key
		// release, including releases from the table, refilters with the current field text.
		if (e.getSource().equals(fieldName) && e.getKeyCode() == KeyEvent.VK_ESCAPE) {
			fieldName.setText("");
			load(null);
		} else {
			String searchKey = fieldName.getText();
			load(searchKey);
		}
	}

	/**
	 * L√§dt die Daten der gewaehlten Tabelle neu.
	 */
	public void reloadData() {
		// Does nothing until a table has been loaded once. DBAdminProcess calls this every reload
		// interval.
		if (tableModel != null && table != null) {
			tableModel = connection.getTableData(tableName);
			table.setModel(tableModel);
			tableModel.addTableModelListener(this);
		}
	}

	/**
	 * L√§dt alle Tabellen, nach dem Suchbegriff gefiltert, in den Baum.
	 */
	public void load(String searchKey) {
		Vector<String> vTables = connection.getAllTables();
		if (searchKey != null) {
			searchKey = searchKey.toLowerCase();
		}
		root.removeAllChildren();
		if (searchKey == null) {
			/* F√ºllt den gesamten Baum ohne Filter */
			for (int i = 0; i < vTables.size(); i++) {
				String temp = vTables.get(i);
				DefaultMutableTreeNode tempNode = new DefaultMutableTreeNode(temp);
				root.add(tempNode);
			}
		} else {
			/* Filtert nach Tabellennamen */
			for (int i = 0; i < vTables.size(); i++) {
				String temp = vTables.get(i);
				// Matching ignores case. "*abc" keeps names containing "abc", a lone "*" keeps
				// every name, and anything else matches by prefix. An empty key matches every
				// name. For example, "us" keeps "users" but not "abuse", while "*us" keeps both.
				if (searchKey.length() > 1 && searchKey.substring(0, 1).equals("*")) {
					if (temp.toLowerCase().indexOf(searchKey.substring(1)) != -1) {
						DefaultMutableTreeNode tempNode = new DefaultMutableTreeNode(temp);
						root.add(tempNode);
					}
				} else if (searchKey.length() == 1 && searchKey.substring(0, 1).equals("*")) {
					DefaultMutableTreeNode tempNode = new DefaultMutableTreeNode(temp);
					root.add(tempNode);
				} else if (temp.toLowerCase().startsWith(searchKey)) {
					DefaultMutableTreeNode tempNode = new DefaultMutableTreeNode(temp);
					root.add(tempNode);
				}
			}
		}
		treeTables.updateUI();
	}

	/**
	 * Bekommt den Namen der Tabelle welche angewŠhlt worden ist. Diese wird
	 * zurŸckgegeben.
	 * 
	 * @return spezifische Tabelle im Baum wurde gewŠhlt oder <i>null</i>.
	 */
	public String getSelectedTable() {
		TreePath treePath = treeTables.getLeadSelectionPath();
		if (treePath != null) {
			DefaultMutableTreeNode selektierterKnoten = (DefaultMutableTreeNode) treePath
					.getLastPathComponent();
			if (selektierterKnoten != null) {
				int count = treePath.getPathCount();
				// A path count of 1 means the root is selected, which yields null.
				if (count > 1) {
					return (String) selektierterKnoten.getUserObject();
				}
			}
		}
		return null;
	}
}
