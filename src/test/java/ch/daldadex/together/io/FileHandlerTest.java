package ch.daldadex.together.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileNotFoundException;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileHandlerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String userDir;
    private File client;

    @Before
    public void setUp() {
        userDir = System.getProperty("user.dir");
        client = new File(folder.getRoot(), "DaldaDex_Client");
        client.mkdirs();
        System.setProperty("user.dir", client.getAbsolutePath());
    }

    @After
    public void tearDown() {
        System.setProperty("user.dir", userDir);
    }

    @Test
    public void findsTheSharedLanguageFolderBesideTheProgram() throws Exception {
        File language = new File(folder.getRoot(), "DaldaDex_Together/Language");
        language.mkdirs();
        assertEquals(language.getCanonicalFile(), new FileHandler(false, "Language").getFile().getCanonicalFile());
        assertEquals(language.getParentFile().getCanonicalFile(), new FileHandler().getFile().getCanonicalFile());
    }

    @Test
    public void createsAMissingFileInTheProgramFolderAndKeepsObjects() throws Exception {
        FileHandler handler = new FileHandler(true, "ClientSettings.daldadex");
        assertEquals(new File(client, "ClientSettings.daldadex"), handler.getFile());
        assertEquals(0, handler.getFile().length());

        handler.writeObject("127.0.0.1:7447");
        assertEquals("127.0.0.1:7447", new FileHandler(false, "ClientSettings.daldadex").readObject());
    }

    @Test(expected = FileNotFoundException.class)
    public void missingFileThatIsNotToBeCreatedFails() throws Exception {
        new FileHandler(false, "Language/null.txt");
    }

    @Test
    public void staticLookupNamesAFileInTheProgramFolder() {
        assertTrue(FileHandler.getFile("Aufgebot.pdf").getPath().startsWith(client.getAbsolutePath()));
    }
}
