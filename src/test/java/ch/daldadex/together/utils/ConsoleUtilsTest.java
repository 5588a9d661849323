package ch.daldadex.together.utils;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The installer runs its elevation script with the script's path as one argument; that path may contain spaces.
 */
public class ConsoleUtilsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void anArgumentWithSpacesReachesTheCommandWhole() throws Exception {
        File script = new File(folder.newFolder("Dalda Dex Installation"), "script.vbs");
        Files.write(script.toPath(), "ok\n".getBytes());
        assertEquals("\n\tok", ConsoleUtils.executeCommand(true, "cat", script.getAbsolutePath()).getOutput());
    }
}
