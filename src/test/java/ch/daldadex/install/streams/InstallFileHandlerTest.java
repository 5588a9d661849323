package ch.daldadex.install.streams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ch.daldadex.install.controller.JarController;
import ch.daldadex.install.model.ClientJarFile;
import ch.daldadex.server.net.ServerSettingBean;
import ch.daldadex.together.io.FileHandler;

import java.io.File;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Test;

/**
 * The settings and files the installer writes into the chosen folder, read back the way the installed programs read
 * them.
 */
public class InstallFileHandlerTest {

    private final File folder = new File(System.getProperty("java.io.tmpdir"), "installTest" + System.nanoTime());

    @After
    public void removeFolder() throws Exception {
        FileUtils.deleteDirectory(folder);
    }

    private InstallDataBean bean() {
        InstallDataBean bean = new InstallDataBean();
        bean.setSavePath(folder);
        bean.setPort(7541);
        bean.setIP("127.0.0.1");
        return bean;
    }

    @Test
    public void serverSettingsKeepTheCompanyOfAnEarlierInstallation() throws Exception {
        InstallDataBean first = bean();
        first.setFirmenId(42);
        new InstallFileHandler(new File("."), folder).createServerSettings(folder, first);
        InstallDataBean second = bean();
        new InstallFileHandler(new File("."), folder).createServerSettings(folder, second);
        ServerSettingBean written = (ServerSettingBean) new FileHandler(new File(folder, "ServerData.daldadex")).readObject();
        assertEquals(7541, written.getPort());
        assertEquals(Integer.valueOf(42), written.getFirmenId());
    }

    @Test
    public void jarIsCopiedIntoTheTargetFolder() throws Exception {
        new JarController(folder.getAbsolutePath()).copyJar(new ClientJarFile("9.9") {
            @Override
            public String getFullName() {
                return "ch/daldadex/install/gui/ClientLogo.ico";
            }
        });
        assertTrue(new File(folder, "DaldaDexClient-9.9.jar").isFile());
    }
}
