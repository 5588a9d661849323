package ch.daldadex.server.gui.panel.language;

import static org.junit.Assert.assertArrayEquals;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The shipped language files list the same keys in the order a synchronize walks them. */
public class LanguageFilesTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void synchronizingTheShippedFilesChangesNothing() throws Exception {
		String[] names = { "deutsch.txt", "english.txt", "null.txt", "perubique.txt" };
		for (String name : names) {
			try (InputStream in = getClass().getResourceAsStream("/ch/daldadex/install/internalSoftware/language/" + name)) {
				Files.copy(in, new File(folder.getRoot(), name).toPath());
			}
		}
		LanguageTerm.synchronizeFiles(new File(folder.getRoot(), "null.txt"), folder.getRoot());
		for (String name : names) {
			try (InputStream in = getClass().getResourceAsStream("/ch/daldadex/install/internalSoftware/language/" + name)) {
				assertArrayEquals(name, in.readAllBytes(), Files.readAllBytes(new File(folder.getRoot(), name).toPath()));
			}
		}
	}
}
