package ch.daldadex.install.streams;

import static org.junit.Assert.assertEquals;

import ch.daldadex.install.gui.AccountServerInstallPanel;
import ch.daldadex.install.gui.HauptfirmaServerInstallPanel;
import ch.daldadex.install.gui.InstallServerInstallPanel;
import ch.daldadex.install.gui.MainFrameInstall;
import ch.daldadex.server.net.ServerSettingBean;
import ch.daldadex.server.sql.DBConnection;
import ch.daldadex.together.io.FileHandler;
import ch.daldadex.together.ml.basicClasses.LangLoader;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.concurrent.FutureTask;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Test;

/**
 * The server path on this machine's MariaDB, registered as an installed MySQL in the registry stand-in: the thread
 * migrates the database and writes ServerData.daldadex (out of the jar it stops at the server jar, whose version the
 * manifest names), then the wizard creates the first person and the main company.
 */
public class InstallationThreadServerTest {

    private static final String NAME = "insttest" + System.nanoTime() % 100000;
    private final File folder = new File(System.getProperty("java.io.tmpdir"), "installServerTest" + System.nanoTime());

    @After
    public void cleanUp() throws Exception {
        System.clearProperty("windowshost.registry");
        Statement db = DBConnection.getInstance().getConnection().createStatement();
        db.executeUpdate("DELETE FROM company WHERE idceo IN (SELECT personid FROM person WHERE nachname = '" + NAME + "')");
        db.executeUpdate("DELETE FROM person WHERE nachname = '" + NAME + "'");
        FileUtils.deleteDirectory(folder);
    }

    /** Answers the next dialog (a JOptionPane) that opens with the given option and the first choice. */
    private static void answer(int option) throws InterruptedException {
        Window seen = null;
        for (int i = 0; i < 300; i++) {
            for (Window window : Window.getWindows()) {
                // answered a poll after it is seen: a JOptionPane resets its value when its
                // COMPONENT_SHOWN comes, so an answer before that is lost
                if (window instanceof JDialog && window.isShowing() && window != seen) {
                    seen = window;
                } else if (window instanceof JDialog && window.isShowing()) {
                    JOptionPane pane = find(window, JOptionPane.class, null);
                    pane.setInputValue(pane.getInitialSelectionValue());
                    pane.setValue(option);
                    return;
                }
            }
            Thread.sleep(100);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Component> T find(Container container, Class<T> type, String text) {
        for (Component c : container.getComponents()) {
            if (type.isInstance(c) && (text == null || text.equals(((JButton) c).getText()))) {
                return (T) c;
            }
            T found = c instanceof Container ? find((Container) c, type, text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void serverPathMigratesWritesSettingsAndCreatesPersonAndMainCompany() throws Exception {
        // the host: a MySQL 5.6.20 (64 bit, port 3306) in the registry, whose login check fails here, so the
        // installer asks to configure it, which is declined: MariaDB is set up already
        File location = new File(folder, "C:\\Program Files\\MySQL\\MySQL Server 5.6\\");
        File data = new File(folder, "C:\\ProgramData\\MySQL\\MySQL Server 5.6\\");
        File key = new File(folder, "registry/80000002/SOFTWARE/Wow6432Node/MySQL AB/MySQL Server 5.6");
        location.mkdirs();
        data.mkdirs();
        key.mkdirs();
        Files.write(new File(data.getPath() + "\\my.ini").toPath(), "port=3306\n".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(key, "Version").toPath(), "5.6.20".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(key, "Location").toPath(), location.getPath().getBytes(StandardCharsets.UTF_8));
        Files.write(new File(key, "DataLocation").toPath(), data.getPath().getBytes(StandardCharsets.UTF_8));
        System.setProperty("windowshost.registry", new File(folder, "registry").getPath());

        FutureTask<MainFrameInstall> start = new FutureTask<>(MainFrameInstall::new);
        new Thread(start).start();
        answer(JOptionPane.OK_OPTION);
        MainFrameInstall frame = start.get();
        InstallDataBean bean = frame.getBean();
        bean.setSavePath(new File(folder, "DaldaDex"));
        bean.setPort(7541);
        bean.setIP("127.0.0.1");
        new InstallationThreadServer(new InstallServerInstallPanel(frame, null), bean);
        answer(JOptionPane.CANCEL_OPTION);
        File settings = new File(folder, "DaldaDex/DaldaDex_Server/ServerData.daldadex");
        for (int i = 0; i < 600 && !settings.isFile(); i++) {
            Thread.sleep(100);
        }
        Thread.sleep(500);
        assertEquals(7541, ((ServerSettingBean) new FileHandler(settings).readObject()).getPort());
        Statement db = DBConnection.getInstance().getConnection().createStatement();
        ResultSet migrated = db.executeQuery("SELECT COUNT(*) FROM ort WHERE ortid = 1141");
        migrated.next();
        assertEquals(1, migrated.getInt(1));

        frame.setVisible(true);
        AccountServerInstallPanel account = new AccountServerInstallPanel(frame, null);
        JTable table = find(account, JTable.class, null);
        table.setValueAt("Ina", 0, 0);
        table.setValueAt(NAME, 0, 1);
        table.setValueAt("ina@company.example", 0, 2);
        find(account, JButton.class, LangLoader.getTranslation("nextStep")).doClick();
        HauptfirmaServerInstallPanel company = new HauptfirmaServerInstallPanel(frame, account);
        find(company, JButton.class, LangLoader.getTranslation("nextStep")).doClick();
        frame.dispose();

        ResultSet rs = db.executeQuery("SELECT company.idcompany, company.idort, person.idort FROM company"
                + " JOIN person ON company.idceo = person.personid WHERE person.nachname = '" + NAME + "'");
        rs.next();
        assertEquals("0", rs.getString(1));
        assertEquals(1141, rs.getInt(2));
        assertEquals(1, rs.getInt(3));
    }
}
