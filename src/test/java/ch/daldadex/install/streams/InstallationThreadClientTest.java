package ch.daldadex.install.streams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ch.daldadex.client.net.ClientSettingDataBean;
import ch.daldadex.install.gui.InstallClientInstallPanel;
import ch.daldadex.together.io.FileHandler;

import java.io.File;
import java.nio.file.Files;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Test;

/**
 * The client path: the installation thread writes the settings and the Config.xml that the installed client reads
 * into <folder>/DaldaDex_Client. (Out of the jar, the thread stops at the client jar, whose version the manifest names.)
 */
public class InstallationThreadClientTest {

    private final File folder = new File(System.getProperty("java.io.tmpdir"), "installClientTest" + System.nanoTime());

    @After
    public void removeFolder() throws Exception {
        FileUtils.deleteDirectory(folder);
    }

    @Test
    public void clientPathWritesSettingsAndConfigIntoTheClientFolder() throws Exception {
        install();
        File client = new File(folder, "DaldaDex_Client");
        File config = new File(client, "Config.xml");
        String xml = new String(Files.readAllBytes(config.toPath()), "UTF-8");
        assertTrue(xml, xml.contains("IP=\"127.0.0.1\" PORT=\"7541\"") && xml.contains("<USERNAME>insttest</USERNAME>") && xml.contains("NAME=\"install AG\""));
        ClientSettingDataBean settings = (ClientSettingDataBean) new FileHandler(new File(client, "ClientSettings.daldadex")).readObject();
        assertEquals(7541, settings.getPort());
        assertEquals("insttest", settings.getAccountName());
    }

    @Test
    public void cancelRemovesTheClientFolderAndKeepsTheOtherFilesOfTheChosenFolder() throws Exception {
        File letter = new File(folder, "Briefe/brief.txt");
        letter.getParentFile().mkdirs();
        Files.write(letter.toPath(), "Brief".getBytes("UTF-8"));
        InstallationThreadClient thread = install();
        File client = new File(folder, "DaldaDex_Client");
        Thread.sleep(500);
        thread.beenden();
        assertTrue(!client.exists());
        assertEquals("Brief", new String(Files.readAllBytes(letter.toPath()), "UTF-8"));
    }

    /** Starts the client path into the folder and waits until it has written Config.xml. */
    private InstallationThreadClient install() throws Exception {
        InstallDataBean bean = new InstallDataBean();
        bean.setSavePath(folder);
        bean.setPort(7541);
        bean.setIP("127.0.0.1");
        bean.setLoginName("insttest");
        bean.setOrganization("install AG");
        bean.setEmail("");
        bean.setProxyHost("");
        bean.setProxyPort("");
        bean.setSecurityUsername("");
        bean.setSecurityPassword("");
        InstallationThreadClient thread = new InstallationThreadClient(new InstallClientInstallPanel(null, null), bean);
        File config = new File(folder, "DaldaDex_Client/Config.xml");
        for (int i = 0; i < 300 && !(config.isFile() && new String(Files.readAllBytes(config.toPath()), "UTF-8").contains("7541")); i++) {
            Thread.sleep(100);
        }
        return thread;
    }
}
