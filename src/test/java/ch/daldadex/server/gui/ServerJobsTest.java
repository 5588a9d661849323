package ch.daldadex.server.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ch.daldadex.server.dialog.BackupDialog;
import ch.daldadex.server.dialog.DBMutationsDialog;
import ch.daldadex.server.dialog.NewDBTableDialog;
import ch.daldadex.server.dialog.SelectDialog;
import ch.daldadex.server.dialog.dataExport.DataExportCreateFileThread;
import ch.daldadex.server.dialog.dataExport.DataExportDialog;
import ch.daldadex.server.dialog.dataImport.DataImportDialog;
import ch.daldadex.server.dialog.dataImport.DataImportFirstLevel;
import ch.daldadex.server.dialog.BenutzerAccountChangeAccountDialog;
import ch.daldadex.server.dialog.BenutzerAccountNewAccountDialog;
import ch.daldadex.server.gui.panel.ClientConfigsAdminPanel;
import ch.daldadex.server.gui.panel.DBTableAttributePanel;
import ch.daldadex.server.gui.panel.TreeRootPopup;
import ch.daldadex.server.gui.panel.accountsAdmin.BenutzerAccountPanel;
import ch.daldadex.server.gui.panel.accountsAdmin.SecurityAdminPanel;
import ch.daldadex.server.gui.panel.firmen.database.FilialeDBHelper;
import ch.daldadex.server.gui.panel.firmen.database.FirmaDBHelper;
import ch.daldadex.server.gui.panel.firmen.event.firma.CreateFilialeActionListener;
import ch.daldadex.server.gui.panel.firmen.event.firma.CreateUnterfirmaActionListener;
import ch.daldadex.server.gui.panel.firmen.treeNavigator.FirmenNavigatorTreeNode;
import ch.daldadex.server.gui.panel.firmen.treeNavigator.FirmenNavigatorTreeSelectionListener;
import ch.daldadex.server.gui.panel.firmen.treeNavigator.FirmenNavigatorTreeUtils;
import ch.daldadex.server.gui.panel.firmen.view.FirmenFilialenMainPanel;
import ch.daldadex.server.gui.panel.firmen.view.firma.FilialenPanel;
import ch.daldadex.server.gui.panel.language.LanguageTerm;
import ch.daldadex.server.gui.personComboBox.AngestellteSearchComboBox;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.defaultButton.SaveButton;
import ch.daldadex.together.model.DBDataTableModel;
import ch.daldadex.together.gui.imageComboBox.view.ImageComboBoxEditorComponent;
import ch.daldadex.together.ml.component.MLJMenuItem;
import ch.daldadex.together.ml.component.MLJTabbedPane;
import ch.daldadex.together.xsos.manipulateXSOS.Company;
import ch.daldadex.together.xsos.manipulateXSOS.DaldaDexModul;
import ch.daldadex.together.xsos.manipulateXSOS.Filiale;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.server.net.ServerSettingBean;
import ch.daldadex.server.sql.DBConnection;
import ch.daldadex.server.sql.GenerateXSOSClass;
import ch.daldadex.server.sql.ibd.DBTable;
import ch.daldadex.server.sql.ibd.ReadTables;
import ch.daldadex.server.sql.ibd.WriteTables;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.StringWriter;
import java.nio.file.Files;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import org.apache.log4j.Category;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The server window's jobs through their own dialogs and helpers, against the MariaDB (needs a display). */
public class ServerJobsTest {

	private static final String NAME = "svjobs" + System.nanoTime() % 100000;
	private static Statement db;
	private static File dir;

	@BeforeClass
	public static void setUp() throws Exception {
		db = DBConnection.getInstance().getConnection().createStatement();
		db.executeUpdate("CREATE TABLE " + NAME + " (" + NAME + "id int NOT NULL AUTO_INCREMENT, name varchar(50), PRIMARY KEY (" + NAME + "id))");
		db.executeUpdate("INSERT INTO " + NAME + " (name) VALUES ('eins'), ('zwei')");
		dir = Files.createTempDirectory(NAME).toFile();
	}

	@AfterClass
	public static void tearDown() throws Exception {
		db.executeUpdate("DROP TABLE IF EXISTS " + NAME);
	}

	/** Every component of that type in the container, depth first. */
	public static <T> List<T> find(Container container, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component component : container.getComponents()) {
			if (type.isInstance(component)) {
				found.add(type.cast(component));
			}
			if (component instanceof Container) {
				found.addAll(find((Container) component, type));
			}
		}
		return found;
	}

	/** The log view shows what was logged; the executed SQL is listed. */
	@Test
	public void logAndExecutedSqlAreShown() throws Exception {
		MainFrame frame = MainFrame.getInstance();
		frame.addLogText(NAME + " log");
		frame.showLogs();
		assertTrue(find(frame.getContentPane(), JTextArea.class).stream().anyMatch(a -> a.getText().contains(NAME + " log")));
		DBConnection.getInstance().getDataRow("SELECT name FROM " + NAME);
		frame.showSQLStatements();
		assertTrue(find(frame.getContentPane(), JTable.class).stream().anyMatch(t -> {
			for (int row = 0; row < t.getRowCount(); row++)
				for (int col = 0; col < t.getColumnCount(); col++)
					if (String.valueOf(t.getValueAt(row, col)).contains("SELECT name FROM " + NAME))
						return true;
			return false;
		}));
	}

	/** A SELECT shows its rows, a mutation changes the data, a bad statement is reported. */
	@Test
	public void selectAndMutationDialogsRunTheirSql() throws Exception {
		MainFrame frame = MainFrame.getInstance();
		DBMutationsDialog mutation = new DBMutationsDialog(frame, "UPDATE " + NAME + " SET name = 'drei' WHERE name = 'zwei'");
		JButton ok = find(mutation.getContentPane(), JButton.class).stream().filter(b -> "OK".equals(b.getText())).findFirst().get();
		mutation.actionPerformed(new java.awt.event.ActionEvent(ok, 0, ""));
		SelectDialog select = new SelectDialog(frame, "SELECT name FROM " + NAME + " ORDER BY name");
		select.actionPerformed(null);
		JTable table = find(select.getContentPane(), JTable.class).get(0);
		assertEquals(2, table.getRowCount());
		assertEquals("drei", table.getValueAt(0, 0));
		find(mutation.getContentPane(), JComboBox.class).get(0).setSelectedItem("UPDATE no_such_table SET x = 1");
		mutation.actionPerformed(new java.awt.event.ActionEvent(ok, 0, ""));
		assertTrue(find(mutation.getContentPane(), JLabel.class).stream().anyMatch(l -> l.getText().startsWith("Fehler")));
		db.executeUpdate("UPDATE " + NAME + " SET name = 'zwei' WHERE name = 'drei'");
	}

	/** A backup restores a dropped table with its rows. */
	@Test
	public void backupRestoresADroppedTable() throws Exception {
		File file = new File(dir, "db.daldadexBackup");
		file.createNewFile();
		BackupDialog dlg = new BackupDialog(MainFrame.getInstance());
		new WriteTables(true).write(DBTable.TYPE_TABLES_AND_DATA, dlg, DBConnection.getInstance(), file);
		db.executeUpdate("DROP TABLE " + NAME);
		new ReadTables(dlg, DBConnection.getInstance(), file).read(true, false);
		ResultSet rs = db.executeQuery("SELECT name FROM " + NAME + " ORDER BY name");
		assertTrue(rs.next());
		assertEquals("eins", rs.getString(1));
		assertTrue(rs.next());
		assertEquals("zwei", rs.getString(1));
	}

	/** The rows of a query are written to a CSV file. */
	@Test
	public void exportWritesCsv() throws Exception {
		File csv = new File(dir, "export.csv");
		DefaultTableModel model = DBConnection.getInstance().getSelectData("SELECT name FROM " + NAME + " ORDER BY name");
		DataExportDialog dlg = new DataExportDialog(MainFrame.getInstance());
		new DataExportCreateFileThread(MainFrame.getInstance(), dlg, false, NAME, new JProgressBar(), model, csv.getPath());
		for (int i = 0; i < 50 && !(csv.isFile() && Files.readAllLines(csv.toPath()).size() == 2); i++) {
			Thread.sleep(100);
		}
		assertEquals(java.util.Arrays.asList("eins;", "zwei;"), Files.readAllLines(csv.toPath()));

		// the XML export of a query stays readable when a value holds an ampersand
		db.executeUpdate("UPDATE " + NAME + " SET name = 'A & B' WHERE name = 'zwei'");
		find(dlg.getContentPane(), JTextField.class).stream().filter(f -> f.getText().startsWith("SELECT")).findFirst().get()
				.setText("SELECT name FROM " + NAME + " ORDER BY name");
		dlg.actionPerformed(new java.awt.event.ActionEvent(button(dlg.getContentPane(), "Starten"), 0, ""));
		File xml = new File(dir, "export.xml");
		new DataExportCreateFileThread(MainFrame.getInstance(), dlg, true, NAME, new JProgressBar(), model, xml.getPath());
		for (int i = 0; i < 50 && !(xml.isFile() && Files.readAllLines(xml.toPath(), java.nio.charset.StandardCharsets.ISO_8859_1).contains("</DALDADEX>")); i++) {
			Thread.sleep(100);
		}
		db.executeUpdate("UPDATE " + NAME + " SET name = 'zwei' WHERE name = 'A & B'");
		assertEquals("A & B", javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xml)
				.getElementsByTagName("DATA").item(0).getTextContent());
	}

	/** A file that ends in a blank line is previewed row for row before it is imported. */
	@Test
	public void importPreviewTakesAFileEndingInABlankLine() throws Exception {
		File txt = new File(dir, "import.txt");
		Files.write(txt.toPath(), java.util.Arrays.asList("name;zahl", "eins;1", "zwei;2", ""));
		DataImportDialog dlg = new DataImportDialog(MainFrame.getInstance());
		DataImportFirstLevel first = find(dlg.getContentPane(), DataImportFirstLevel.class).get(0);
		find(first, JTextField.class).get(0).setText(txt.getPath());
		find(first, JTextField.class).get(1).setText(";");
		first.actionPerformed(new java.awt.event.ActionEvent(button(first, "Weiter"), 0, ""));
		JTable preview = find(dlg.getContentPane(), JTable.class).get(0);
		assertEquals(2, preview.getRowCount());
		assertEquals("2", preview.getValueAt(1, 1));
		dlg.dispose();
	}

	/** The table list holds the table; its XSOS class is generated from its columns. */
	@Test
	public void tableListAndXsosClass() throws Exception {
		assertTrue(DBConnection.getInstance().getAllTables().contains(NAME));
		ResultSet rs = db.executeQuery("SELECT * FROM " + NAME);
		GenerateXSOSClass.generateXSOSClass(rs.getMetaData(), dir);
		File[] generated = dir.listFiles((d, n) -> n.toLowerCase().startsWith(NAME) && n.endsWith(".java"));
		assertEquals(1, generated.length);
		assertTrue(new String(Files.readAllBytes(generated[0].toPath())).contains("extends AbstractXSOS<"));

		// editing the last cell of a row saves the row, an apostrophe included
		MainFrame.getInstance().setDBAdmin();
		MainFrame.getInstance().getAdminPanel().loadAttributes(NAME);
		JTable grid = find(MainFrame.getInstance().getAdminPanel(), JTable.class).stream()
				.filter(t -> t.getModel() instanceof DBDataTableModel).findFirst().get();
		grid.getModel().setValueAt("O'Brien", 0, 1);
		rs = db.executeQuery("SELECT name FROM " + NAME + " ORDER BY " + NAME + "id LIMIT 1");
		rs.next();
		String saved = rs.getString(1);
		db.executeUpdate("UPDATE " + NAME + " SET name = 'eins' WHERE name = 'O''Brien'");
		assertEquals("O'Brien", saved);
	}

	/** A table name typed in the new-table dialog and then given up with Escape or the close button creates no table. */
	@Test
	public void newTableGivenUpIsNotCreated() throws Exception {
		MainFrame frame = MainFrame.getInstance();
		frame.setDBAdmin();
		JMenuItem newTable = (JMenuItem) new TreeRootPopup(frame, frame.getAdminPanel()).getComponent(0);
		for (boolean escape : new boolean[] { true, false }) {
			Thread user = new Thread(() -> {
				try {
					Window dlg = null;
					for (int i = 0; i < 100 && dlg == null; i++) {
						Thread.sleep(100);
						for (Window window : Window.getWindows()) {
							if (window instanceof NewDBTableDialog && window.isShowing()) {
								dlg = window;
							}
						}
					}
					Window shown = dlg;
					JTextField name = find(((JDialog) shown).getContentPane(), JTextField.class).get(0);
					SwingUtilities.invokeAndWait(() -> {
						name.setText(NAME + "e");
						if (escape) {
							name.dispatchEvent(new KeyEvent(name, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED));
						} else {
							shown.dispatchEvent(new java.awt.event.WindowEvent(shown, java.awt.event.WindowEvent.WINDOW_CLOSING));
						}
					});
					Thread.sleep(300);
					SwingUtilities.invokeAndWait(shown::dispose); // closed by other means if the first way was ignored
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			});
			user.start();
			try {
				SwingUtilities.invokeAndWait(newTable::doClick);
				user.join();
				assertFalse(DBConnection.getInstance().getAllTables().contains(NAME + "e"));
			} finally {
				db.executeUpdate("DROP TABLE IF EXISTS " + NAME + "e");
			}
		}
	}

	/** An attribute wider than 100 is shown with its size, so saving it keeps the column's width. */
	@Test
	public void savedAttributeKeepsItsWidth() throws Exception {
		String table = NAME + "a";
		db.executeUpdate("CREATE TABLE " + table + " (" + table + "id int NOT NULL AUTO_INCREMENT, note varchar(255), PRIMARY KEY (" + table + "id))");
		try {
			DBTableAttributePanel panel = new DBTableAttributePanel(MainFrame.getInstance(), null, table,
					DBConnection.getInstance().getAllTableAttributeMetaData(table));
			JTree tree = find(panel, JTree.class).get(0);
			java.awt.Rectangle note = tree.getRowBounds(2);
			panel.mousePressed(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, 0, 0, note.x + 1, note.y + 1, 1, false));
			JButton save = find(panel, JButton.class).stream().filter(b -> b.getClass() == JButton.class).findFirst().get();
			panel.actionPerformed(new java.awt.event.ActionEvent(save, 0, ""));
			assertEquals(255, DBConnection.getInstance().getAllTableAttributeMetaData(table).get(1).getSize());
		} finally {
			db.executeUpdate("DROP TABLE IF EXISTS " + table);
		}
	}

	/** Terms are saved and read back; a language file is brought in line with null.txt. */
	@Test
	public void languageFilesAreWrittenAndSynchronized() throws Exception {
		File languages = new File(dir, "Language");
		languages.mkdir();
		Vector<LanguageTerm> master = new Vector<LanguageTerm>();
		master.add(new LanguageTerm("alt", ""));
		master.add(new LanguageTerm("neu", ""));
		LanguageTerm.save(master, new File(languages, "null.txt"));
		Vector<LanguageTerm> english = new Vector<LanguageTerm>();
		english.add(new LanguageTerm("alt", "old"));
		english.add(new LanguageTerm("weg", "gone"));
		LanguageTerm.save(english, new File(languages, "english.txt"));
		LanguageTerm.synchronizeFiles(new File(languages, "null.txt"), languages);
		Vector<LanguageTerm> read = LanguageTerm.createTerms(new java.io.FileInputStream(new File(languages, "english.txt")));
		assertTrue(LanguageTerm.hasKey(read, "alt") && LanguageTerm.hasKey(read, "neu") && !LanguageTerm.hasKey(read, "weg"));
		assertEquals("old", read.get(LanguageTerm.getKeyPosition(read, "alt")).getValue());
	}

	private static int insert(String sql) throws Exception {
		db.executeUpdate(sql, Statement.RETURN_GENERATED_KEYS);
		ResultSet rs = db.getGeneratedKeys();
		rs.next();
		return rs.getInt(1);
	}

	private static JButton button(Container container, String text) {
		return find(container, JButton.class).stream().filter(b -> text.equals(b.getText())).findFirst().get();
	}

	/** The accounts window's tabs show their texts, not the keys they are built from. */
	@Test
	public void accountsTabsAreTranslated() throws Exception {
		MLJTabbedPane tabs = find(new SecurityAdminPanel(MainFrame.getInstance()), MLJTabbedPane.class).get(0);
		assertEquals("User accounts", tabs.getTitleAt(0));
		assertEquals("Ip segments ports", tabs.getTitleAt(1));
		assertEquals("Daldadex service settings", tabs.getTitleAt(2));
	}

	/** A profile with an admin right on a module is saved from the panel; a new account of a person gets it. */
	@Test
	public void accountGetsAProfileWithModuleRights() throws Exception {
		MainFrame frame = MainFrame.getInstance();
		int person = insert("INSERT INTO person (vorname, nachname) VALUES ('Sv', '" + NAME + "')");
		int modul = insert("INSERT INTO xelhamodul (name, modulnummer) VALUES ('" + NAME + "', '998-" + NAME + "')");
		try {
			BenutzerAccountPanel panel = new BenutzerAccountPanel(frame);
			JList<?> modules = find(panel, JList.class).get(1);
			for (int i = 0; i < modules.getModel().getSize(); i++) {
				if (((DaldaDexModul) modules.getModel().getElementAt(i)).getID().equals("" + modul)) {
					modules.setSelectedIndex(i);
				}
			}
			for (int click = 0; click < 2; click++) { // not chosen -> view -> admin
				panel.mouseClicked(new MouseEvent(modules, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
			}
			find(panel, JTextField.class).get(0).setText(NAME);
			button(panel, "Hinzufügen").doClick();

			BenutzerAccountNewAccountDialog dialog = new BenutzerAccountNewAccountDialog(frame, panel);
			List<JComboBox> boxes = find(dialog.getContentPane(), JComboBox.class);
			JComboBox<?> persons = boxes.get(0);
			for (int i = 0; i < persons.getItemCount(); i++) {
				if (((Person) persons.getItemAt(i)).getID().equals("" + person)) {
					persons.setSelectedIndex(i);
				}
			}
			boxes.get(1).setSelectedItem(NAME);
			find(dialog.getContentPane(), JTextField.class).stream().filter(f -> "123".equals(f.getText())).findFirst().get().setText("Neu\\pw1");
			button(dialog.getContentPane(), "Erstellen").doClick();

			ResultSet rs = db.executeQuery("SELECT a.accountname, m.cdright, a.passwort, a.accountid FROM account a, benutzerkonto b, xelhamodulbenutzerkonto m"
					+ " WHERE a.idperson = " + person + " AND a.idbenutzerkonto = b.benutzerkontoid AND b.benutzerkontoname = '"
					+ NAME + "' AND m.idbenutzerkonto = b.benutzerkontoid AND m.idxelhamodul = " + modul);
			assertTrue(rs.next());
			assertEquals("sv." + NAME, rs.getString(1));
			assertEquals(1, rs.getInt(2));
			assertEquals("Neu\\pw1", rs.getString(3)); // a backslash in the password is kept, here and when changed
			BenutzerAccountChangeAccountDialog change = new BenutzerAccountChangeAccountDialog(frame, panel, rs.getString(4), "Sv " + NAME, "sv." + NAME, "Neu\\pw1", NAME);
			find(change.getContentPane(), JTextField.class).stream().filter(f -> "Neu\\pw1".equals(f.getText())).findFirst().get().setText("Alt\\pw2");
			button(change.getContentPane(), "Ändern").doClick();
			rs = db.executeQuery("SELECT passwort FROM account WHERE idperson = " + person);
			assertTrue(rs.next());
			assertEquals("Alt\\pw2", rs.getString(1));
		} finally {
			db.executeUpdate("DELETE FROM xelhamodulbenutzerkonto WHERE idxelhamodul = " + modul);
			db.executeUpdate("DELETE FROM account WHERE idperson = " + person);
			db.executeUpdate("DELETE FROM benutzerkonto WHERE benutzerkontoname = '" + NAME + "'");
			db.executeUpdate("DELETE FROM xelhamodul WHERE xelhamodulid = " + modul);
			db.executeUpdate("DELETE FROM person WHERE personid = " + person);
		}
	}

	/**
	 * A sub-company of the main company and its branch, made by the panel's helpers, stand in its tree; a
	 * sub-company made in the screen is saved although a key (the shortcut that opened it) left the main company's
	 * CEO box.
	 */
	@Test
	public void subCompanyAndBranchStandInTheTree() throws Exception {
		boolean own = db.executeUpdate("INSERT IGNORE INTO company (companyid, companyname, idcompany, idrelationshiptype) VALUES (1, '"
				+ NAME + "', 0, 1)") == 1;
		db.executeUpdate("INSERT INTO person (vorname, nachname, hatarbeitsvertrag, deleted) VALUES ('" + NAME + "', 'ceo', 1, 0)");
		try {
			Company firma = new Company();
			firma.setCompanyname(NAME + "u");
			firma.setIdcompany("1");
			new FirmaDBHelper().addFirma(firma);
			String firmaId = new FirmaDBHelper().getAlleFirmen().stream().filter(c -> (NAME + "u").equals(c.getCompanyname()))
					.findFirst().get().getID();
			Filiale filiale = new Filiale();
			filiale.setFilialenname(NAME + "f");
			filiale.setIdcompany(Integer.parseInt(firmaId));
			new FilialeDBHelper().addFiliale(filiale);

			FirmenFilialenMainPanel panel = new FirmenFilialenMainPanel(MainFrame.getInstance());
			TreeModel tree = panel.getFirmenNavigatorTreePanel().getFirmenNavigatorTree().getModel();
			FirmenNavigatorTreeNode main = (FirmenNavigatorTreeNode) tree.getChild(tree.getRoot(), 0);
			assertEquals("1", main.getCompany().getID());
			FirmenNavigatorTreeNode sub = null;
			for (int i = 0; i < main.getChildCount(); i++) {
				FirmenNavigatorTreeNode child = (FirmenNavigatorTreeNode) main.getChildAt(i);
				if (child.getCompany() != null && firmaId.equals(child.getCompany().getID())) {
					sub = child;
				}
			}
			assertEquals(NAME + "f", ((FirmenNavigatorTreeNode) sub.getChildAt(0)).getFiliale().getFilialenname());

			FirmenNavigatorTreeSelectionListener screens = panel.getFirmenNavigatorTreePanel().getTreeSelectionListener();
			JComboBox<?> ceo = find(screens.getHauptfirmaPanel(), AngestellteSearchComboBox.class).get(0);
			((ImageComboBoxEditorComponent) ceo.getEditor()).getTextFieldKeyListener()
					.keyReleased(new KeyEvent(ceo, KeyEvent.KEY_RELEASED, 0, KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_F, 'f'));
			Thread.sleep(800);
			SwingUtilities.invokeAndWait(() -> { });
			JTree navigator = panel.getFirmenNavigatorTreePanel().getFirmenNavigatorTree();
			navigator.setSelectionPath(new TreePath(main.getPath()));
			new CreateUnterfirmaActionListener(panel, navigator).actionPerformed(null);
			screens.getUnterfirmaPanel().setFirmenname(NAME + "s");
			screens.getUnterfirmaPanel().setStrasse(NAME);
			javax.swing.Timer closer = dialogCloser(); // a validation message would block the save
			try {
				find(panel, SaveButton.class).get(0).doClick();
			} finally {
				closer.stop();
			}
			assertTrue(new FirmaDBHelper().getAlleFirmen().stream().anyMatch(c -> (NAME + "s").equals(c.getCompanyname())));
		} finally {
			db.executeUpdate("DELETE FROM filiale WHERE filialenname = '" + NAME + "f'");
			db.executeUpdate("DELETE FROM company WHERE companyname IN ('" + NAME + "u', '" + NAME + "s')");
			db.executeUpdate("DELETE FROM person WHERE vorname = '" + NAME + "'");
			if (own) {
				db.executeUpdate("DELETE FROM company WHERE companyid = 1");
			}
		}
	}

	/** A company without an IBAN, shown after one with an IBAN, does not take that IBAN over. */
	@Test
	public void ibanIsNotCarriedToTheNextCompany() throws Exception {
		boolean own = db.executeUpdate("INSERT IGNORE INTO company (companyid, companyname, idcompany, idrelationshiptype) VALUES (1, '"
				+ NAME + "', 0, 1)") == 1;
		db.executeUpdate("INSERT INTO company (companyname, idcompany, idrelationshiptype, firmeniban) VALUES ('" + NAME
				+ "i', 1, 2, 'CH93 0076 2011 6238 5295 7'), ('" + NAME + "o', 1, 2, NULL)");
		try {
			FirmenFilialenMainPanel panel = new FirmenFilialenMainPanel(MainFrame.getInstance());
			JTree navigator = panel.getFirmenNavigatorTreePanel().getFirmenNavigatorTree();
			selectBelowMain(navigator, NAME + "i");
			selectBelowMain(navigator, NAME + "o");
			assertEquals("", panel.getFirmenNavigatorTreePanel().getTreeSelectionListener().getUnterfirmaPanel().getFirmenIBAN().trim());
		} finally {
			db.executeUpdate("DELETE FROM company WHERE companyname IN ('" + NAME + "i', '" + NAME + "o')");
			if (own) {
				db.executeUpdate("DELETE FROM company WHERE companyid = 1");
			}
		}
	}

	/** The client's Config.xml is read; its server address is logged (the reader's message boxes are closed). */
	@Test
	public void clientConfigIsRead() throws Exception {
		StringWriter log = new StringWriter();
		DaldaDexLogger.getInstance();
		Category.getInstance(DaldaDexLogger.class).addAppender(new WriterAppender(new SimpleLayout(), log));
		Thread closer = new Thread(() -> {
			while (!Thread.currentThread().isInterrupted()) {
				for (Window window : Window.getWindows()) {
					if (window instanceof JDialog && window.isShowing()) {
						window.dispose();
					}
				}
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		closer.start();
		try {
			javax.xml.parsers.SAXParserFactory.newInstance().newSAXParser().parse(new File("Config.xml"),
					new ClientConfigsAdminPanel(MainFrame.getInstance()).new ConfigXMLHandler());
		} finally {
			closer.interrupt();
		}
		assertTrue(log.toString(), log.toString().contains("Die IP ist: 127.0.0.1"));
	}

	/** Help > look and feel switches the window's look. */
	@Test
	public void lookAndFeelIsSwitched() throws Exception {
		MainFrame frame = MainFrame.getInstance();
		List<JMenuItem> items = new ArrayList<JMenuItem>();
		for (int i = 0; i < frame.getJMenuBar().getMenuCount(); i++) {
			items.addAll(menuItems(frame.getJMenuBar().getMenu(i)));
		}
		items.stream().filter(item -> item instanceof MLJMenuItem && "lfPlastic".equals(((MLJMenuItem) item).getKey()))
				.findFirst().get().doClick();
		assertEquals("com.jgoodies.looks.plastic.Plastic3DLookAndFeel", UIManager.getLookAndFeel().getClass().getName());
	}

	/**
	 * A branch without a leader, shown after one with a leader and a logo, is saved without that leader; a new
	 * branch made after them is saved without that logo.
	 */
	@Test
	public void branchTakesNoLeaderOrLogoFromTheBranchBefore() throws Exception {
		boolean own = db.executeUpdate("INSERT IGNORE INTO company (companyid, companyname, idcompany, idrelationshiptype) VALUES (1, '"
				+ NAME + "', 0, 1)") == 1;
		db.executeUpdate("INSERT INTO person (vorname, nachname, hatarbeitsvertrag, deleted) VALUES ('" + NAME + "', 'leiter', 1, 0)");
		PreparedStatement insert = DBConnection.getInstance().getConnection().prepareStatement("INSERT INTO filiale (filialenname, address, "
				+ "idcompany, idort, idfilialleiter, filialenlogo) SELECT ?, 'weg', 1, MIN(ortid), (SELECT MAX(personid) FROM person WHERE vorname = ?), ? FROM ort");
		insert.setString(1, NAME + "l");
		insert.setString(2, NAME);
		insert.setBytes(3, pngLogo());
		insert.executeUpdate();
		db.executeUpdate("INSERT INTO filiale (filialenname, address, idcompany, idort) SELECT '" + NAME + "n', 'weg', 1, MIN(ortid) FROM ort");
		javax.swing.Timer closer = dialogCloser();
		try {
			FirmenFilialenMainPanel panel = new FirmenFilialenMainPanel(MainFrame.getInstance());
			JTree navigator = panel.getFirmenNavigatorTreePanel().getFirmenNavigatorTree();
			selectBelowMain(navigator, NAME + "l");
			selectBelowMain(navigator, NAME + "n");
			find(panel, SaveButton.class).get(0).doClick();
			ResultSet saved = db.executeQuery("SELECT idfilialleiter FROM filiale WHERE filialenname = '" + NAME + "n'");
			saved.next();
			assertEquals(null, saved.getString(1));

			selectBelowMain(navigator, NAME + "l");
			navigator.setSelectionPath(new TreePath(((FirmenNavigatorTreeNode) navigator.getModel().getChild(navigator.getModel().getRoot(), 0)).getPath()));
			new CreateFilialeActionListener(panel, navigator).actionPerformed(null);
			FilialenPanel branch = panel.getFirmenNavigatorTreePanel().getTreeSelectionListener().getFilialenPanel();
			branch.setFilialenname(NAME + "x");
			branch.setStrasse("weg");
			ResultSet ort = db.executeQuery("SELECT MIN(ortid) FROM ort");
			ort.next();
			branch.setPLZStadt(ort.getString(1));
			find(panel, SaveButton.class).get(0).doClick();
			saved = db.executeQuery("SELECT filialenlogo FROM filiale WHERE filialenname = '" + NAME + "x'");
			assertTrue(saved.next());
			assertEquals(null, saved.getBytes(1));
		} finally {
			closer.stop();
			db.executeUpdate("DELETE FROM filiale WHERE filialenname IN ('" + NAME + "l', '" + NAME + "n', '" + NAME + "x')");
			db.executeUpdate("DELETE FROM person WHERE vorname = '" + NAME + "'");
			if (own) {
				db.executeUpdate("DELETE FROM company WHERE companyid = 1");
			}
		}
	}

	/**
	 * A sub-company without a CEO, shown after one with a CEO and a logo, is saved without that CEO; a new
	 * sub-company made after them is saved without that logo.
	 */
	@Test
	public void subCompanyTakesNoCeoOrLogoFromTheOneBefore() throws Exception {
		boolean own = db.executeUpdate("INSERT IGNORE INTO company (companyid, companyname, idcompany, idrelationshiptype) VALUES (1, '"
				+ NAME + "', 0, 1)") == 1;
		db.executeUpdate("INSERT INTO person (vorname, nachname, hatarbeitsvertrag, deleted) VALUES ('" + NAME + "', 'ceo', 1, 0)");
		PreparedStatement insert = DBConnection.getInstance().getConnection().prepareStatement("INSERT INTO company (companyname, address, "
				+ "idcompany, idrelationshiptype, idort, idceo, firmenlogo) SELECT ?, 'weg', 1, 2, MIN(ortid), (SELECT MAX(personid) FROM person "
				+ "WHERE vorname = ?), ? FROM ort");
		insert.setString(1, NAME + "c");
		insert.setString(2, NAME);
		insert.setBytes(3, pngLogo());
		insert.executeUpdate();
		db.executeUpdate("INSERT INTO company (companyname, address, idcompany, idrelationshiptype, idort) SELECT '" + NAME + "n', 'weg', 1, 2, MIN(ortid) FROM ort");
		javax.swing.Timer closer = dialogCloser();
		try {
			FirmenFilialenMainPanel panel = new FirmenFilialenMainPanel(MainFrame.getInstance());
			JTree navigator = panel.getFirmenNavigatorTreePanel().getFirmenNavigatorTree();
			selectBelowMain(navigator, NAME + "c");
			selectBelowMain(navigator, NAME + "n");
			find(panel, SaveButton.class).get(0).doClick();
			ResultSet saved = db.executeQuery("SELECT idceo FROM company WHERE companyname = '" + NAME + "n'");
			saved.next();
			assertEquals(0, saved.getInt(1));

			selectBelowMain(navigator, NAME + "c");
			navigator.setSelectionPath(new TreePath(((FirmenNavigatorTreeNode) navigator.getModel().getChild(navigator.getModel().getRoot(), 0)).getPath()));
			new CreateUnterfirmaActionListener(panel, navigator).actionPerformed(null);
			panel.getFirmenNavigatorTreePanel().getTreeSelectionListener().getUnterfirmaPanel().setFirmenname(NAME + "x");
			panel.getFirmenNavigatorTreePanel().getTreeSelectionListener().getUnterfirmaPanel().setStrasse("weg");
			find(panel, SaveButton.class).get(0).doClick();
			saved = db.executeQuery("SELECT firmenlogo FROM company WHERE companyname = '" + NAME + "x'");
			assertTrue(saved.next());
			assertEquals(null, saved.getBytes(1));
		} finally {
			closer.stop();
			db.executeUpdate("DELETE FROM company WHERE companyname IN ('" + NAME + "c', '" + NAME + "n', '" + NAME + "x')");
			db.executeUpdate("DELETE FROM person WHERE vorname = '" + NAME + "'");
			if (own) {
				db.executeUpdate("DELETE FROM company WHERE companyid = 1");
			}
		}
	}

	/** The companies below a node, offered as parent choices, are those of its own subtree, also when asked twice. */
	@Test
	public void companiesBelowANodeAreOnlyItsOwn() {
		FirmenNavigatorTreeNode[] nodes = new FirmenNavigatorTreeNode[4];
		for (int i = 0; i < nodes.length; i++) {
			Company company = new Company();
			company.setID(String.valueOf(i + 1));
			nodes[i] = new FirmenNavigatorTreeNode(company);
		}
		nodes[0].add(nodes[1]);
		nodes[1].add(nodes[2]);
		nodes[0].add(new FirmenNavigatorTreeNode(new Filiale()));
		FirmenNavigatorTreeUtils utils = new FirmenNavigatorTreeUtils();
		assertEquals(Arrays.asList("1", "2", "3"), Arrays.asList(utils.getAllUntergeordneteFirmenIDs(nodes[0])));
		assertEquals(Arrays.asList("4"), Arrays.asList(utils.getAllUntergeordneteFirmenIDs(nodes[3])));
	}

	/** A started timer that closes every showing dialog every 100 ms; stop it when done. */
	private static javax.swing.Timer dialogCloser() {
		javax.swing.Timer closer = new javax.swing.Timer(100, e -> {
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing()) {
					window.dispose();
				}
			}
		});
		closer.start();
		return closer;
	}

	/** The bytes of a small PNG image, a company's or branch's logo. */
	private static byte[] pngLogo() throws Exception {
		ByteArrayOutputStream logo = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", logo);
		return logo.toByteArray();
	}

	/** Selects the child of the main company whose company or branch has this name. */
	private static void selectBelowMain(JTree navigator, String name) {
		FirmenNavigatorTreeNode main = (FirmenNavigatorTreeNode) navigator.getModel().getChild(navigator.getModel().getRoot(), 0);
		for (int i = 0; i < main.getChildCount(); i++) {
			FirmenNavigatorTreeNode child = (FirmenNavigatorTreeNode) main.getChildAt(i);
			if (child.getCompany() != null ? name.equals(child.getCompany().getCompanyname())
					: child.getFiliale() != null && name.equals(child.getFiliale().getFilialenname())) {
				navigator.setSelectionPath(new TreePath(child.getPath()));
			}
		}
	}

	private static List<JMenuItem> menuItems(JMenu menu) {
		List<JMenuItem> items = new ArrayList<JMenuItem>();
		for (Component component : menu.getMenuComponents()) {
			if (component instanceof JMenu) {
				items.addAll(menuItems((JMenu) component));
			} else if (component instanceof JMenuItem) {
				items.add((JMenuItem) component);
			}
		}
		return items;
	}
}
