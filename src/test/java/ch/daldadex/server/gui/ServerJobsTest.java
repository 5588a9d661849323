package ch.daldadex.server.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ch.daldadex.server.dialog.BackupDialog;
import ch.daldadex.server.dialog.DBMutationsDialog;
import ch.daldadex.server.dialog.SelectDialog;
import ch.daldadex.server.dialog.dataExport.DataExportCreateFileThread;
import ch.daldadex.server.dialog.dataExport.DataExportDialog;
import ch.daldadex.server.gui.panel.language.LanguageTerm;
import ch.daldadex.server.net.ServerSettingBean;
import ch.daldadex.server.sql.DBConnection;
import ch.daldadex.server.sql.GenerateXSOSClass;
import ch.daldadex.server.sql.ibd.DBTable;
import ch.daldadex.server.sql.ibd.ReadTables;
import ch.daldadex.server.sql.ibd.WriteTables;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.DefaultTableModel;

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

	private static <T> List<T> find(Container container, Class<T> type) {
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

	/** SV3: the log view shows what was logged; the executed SQL is listed. */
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

	/** SV12: a SELECT shows its rows, a mutation changes the data, a bad statement is reported. */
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

	/** SV11: a backup restores a dropped table with its rows. */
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

	/** SV13: the rows of a query are written to a CSV file. */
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
	}

	/** SV10: the table list holds the table; its XSOS class is generated from its columns. */
	@Test
	public void tableListAndXsosClass() throws Exception {
		assertTrue(DBConnection.getInstance().getAllTables().contains(NAME));
		ResultSet rs = db.executeQuery("SELECT * FROM " + NAME);
		GenerateXSOSClass.generateXSOSClass(rs.getMetaData(), dir);
		File[] generated = dir.listFiles((d, n) -> n.toLowerCase().startsWith(NAME) && n.endsWith(".java"));
		assertEquals(1, generated.length);
		assertTrue(new String(Files.readAllBytes(generated[0].toPath())).contains("extends AbstractXSOS<"));
	}

	/** SV15: terms are saved and read back; a language file is brought in line with null.txt. */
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
}
