package ch.daldadex.together.ml.basicClasses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ch.daldadex.together.ml.component.MLPhrase;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LangLoaderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String userDir;

    @Before
    public void setUp() {
        userDir = System.getProperty("user.dir");
        System.setProperty("user.dir", folder.getRoot().getAbsolutePath());
    }

    @After
    public void tearDown() {
        System.setProperty("user.dir", userDir);
    }

    private void writeLanguage(String name, String content) throws IOException {
        File language = new File(folder.getRoot(), "Language");
        language.mkdirs();
        Files.write(new File(language, name).toPath(), content.getBytes());
    }

    @Test
    public void switchingLanguageTranslatesRegisteredListeners() throws IOException {
        writeLanguage("deutsch.txt", "close = Schliessen\nsave = \n");
        writeLanguage("english.txt", "close = Close\n");
        LangLoader loader = LangLoader.newInstance("DE", false);
        assertEquals("Schliessen", LangLoader.getTranslation("close"));

        final String[] shown = new String[2];
        LanguageListener listener = new LanguageListener() {
            public void setTranslatedText(String text) {
                shown[0] = text;
            }

            public String getKey() {
                return "close";
            }

            public void setTranslatedToolTipText(String text) {
                shown[1] = text;
            }

            public String getToolTipTextKey() {
                return "save";
            }
        };
        LangLoader.newInstance(listener);
        loader.setLanguage("EN");

        assertEquals("Close", shown[0]);
        // no English and no value: the key is shown
        assertEquals("save", shown[1]);
    }

    @Test
    public void unknownKeyShowsTheKey() throws IOException {
        writeLanguage("deutsch.txt", "close = Schliessen\n");
        LangLoader loader = LangLoader.newInstance("DE", false);
        assertEquals("noSuchKey", loader.getValue("noSuchKey"));
        assertEquals("", loader.getValue(null));
    }

    @Test
    public void missingLanguageFolderGetsTheShippedFiles() {
        LangLoader.newInstance("DE", false);
        assertEquals("Schliessen", LangLoader.getTranslation("close"));
        assertTrue(new File(folder.getRoot(), "Language/null.txt").isFile());
        assertEquals("[deutsch, english, null, perubique]", java.util.Arrays.toString(LangLoader.getLanguages()));
    }

    @Test
    public void switchingLanguageReplacesAPdfPhrasesText() throws IOException {
        writeLanguage("deutsch.txt", "page = Seite\n");
        writeLanguage("english.txt", "page = Page\n");
        LangLoader loader = LangLoader.newInstance("DE", false);
        MLPhrase phrase = new MLPhrase("page");
        loader.setLanguage("EN");
        assertEquals("Page", phrase.getContent());
    }
}
