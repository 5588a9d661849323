package ch.daldadex.together.ml.basicClasses;

import ch.daldadex.together.io.FileHandler;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Loads the translations of one language and hands them to every registered {@link LanguageListener}.
 * <p>
 * The translations are "key = value" lines in deutsch.txt (DE), english.txt (EN), perubique.txt (PB) and null.txt
 * (NU, the key list) in the Language folder that {@link FileHandler} finds. The installer reads them from a copy in
 * {@link #TEMP_PATH}. Files missing in the folder are copied there from the ones shipped in the jar, the same files
 * the installer copies into DaldaDex_Together/Language. A key without a translation shows the key.
 */
public class LangLoader {

    /**
     * The installer's temporary folder; the installer deletes it when it ends.
     */
    public static final String TEMP_PATH = System.getProperty("java.io.tmpdir") + File.separator + "DaldaDexInstaller";

    /**
     * Where the jar holds the language files.
     */
    private static final String RESOURCE_FOLDER = "ch/daldadex/install/internalSoftware/language/";

    /**
     * The language codes and their file names.
     */
    private static final String[][] LANGUAGES = {{"DE", "deutsch"}, {"EN", "english"}, {"PB", "perubique"}, {"NU", "null"}};

    private static LangLoader instance;

    /**
     * True when the installer runs and reads the language files from {@link #TEMP_PATH}.
     */
    public boolean isInInstaller;

    private final File folder;

    private Map<String, String> translations = new HashMap<String, String>();

    private final Set<LanguageListener> listeners = Collections.newSetFromMap(new WeakHashMap<LanguageListener, Boolean>());

    private LangLoader(String language, boolean isInInstaller) {
        this.isInInstaller = isInInstaller;
        folder = isInInstaller ? new File(TEMP_PATH, "Language") : FileHandler.getFile("Language");
        load(language);
    }

    /**
     * Returns the loader, loading German on first use.
     */
    public static synchronized LangLoader getInstance() {
        if (instance == null) {
            instance = new LangLoader("DE", false);
        }
        return instance;
    }

    /**
     * Returns the loader and registers the listener (null registers nothing) for every later change of language.
     */
    public static LangLoader newInstance(LanguageListener listener) {
        LangLoader loader = getInstance();
        if (listener != null) {
            synchronized (loader.listeners) {
                loader.listeners.add(listener);
            }
        }
        return loader;
    }

    /**
     * Loads the language ("DE", "EN", "PB" or "NU") anew; the installer passes true.
     */
    public static synchronized LangLoader newInstance(String language, boolean isInInstaller) {
        LangLoader previous = instance;
        instance = new LangLoader(language, isInInstaller);
        if (previous != null) {
            synchronized (previous.listeners) {
                instance.listeners.addAll(previous.listeners);
            }
            instance.setLanguage(language);
        }
        return instance;
    }

    /**
     * Returns the translation of the key in the current language.
     */
    public static String getTranslation(String key) {
        return getInstance().getValue(key);
    }

    /**
     * Returns the names of the language files (without ".txt"), sorted.
     */
    public static String[] getLanguages() {
        String[] names = getInstance().folder.list((dir, name) -> name.endsWith(".txt"));
        if (names == null) {
            return new String[0];
        }
        for (int i = 0; i < names.length; i++) {
            names[i] = names[i].substring(0, names[i].length() - 4);
        }
        Arrays.sort(names);
        return names;
    }

    /**
     * Returns the translation of the key; the key itself if it has none, "" for null.
     */
    public String getValue(String key) {
        if (key == null) {
            return "";
        }
        String value = translations.get(key);
        return value == null || value.isEmpty() ? key : value;
    }

    /**
     * Loads the language ("DE", "EN", "PB" or "NU") and translates every registered listener anew.
     */
    public void setLanguage(String language) {
        load(language);
        ArrayList<LanguageListener> toTranslate;
        synchronized (listeners) {
            toTranslate = new ArrayList<LanguageListener>(listeners);
        }
        for (LanguageListener listener : toTranslate) {
            if (listener.getKey() != null) {
                listener.setTranslatedText(getValue(listener.getKey()));
            }
            if (listener.getToolTipTextKey() != null) {
                listener.setTranslatedToolTipText(getValue(listener.getToolTipTextKey()));
            }
        }
    }

    /**
     * Reads the language's file as server/gui/panel/language/LanguageTerm does; an unreadable file leaves no
     * translations, so the keys are shown.
     */
    private void load(String language) {
        Map<String, String> read = new HashMap<String, String>();
        for (String[] codeAndName : LANGUAGES) {
            if (codeAndName[0].equals(language)) {
                File file = new File(folder, codeAndName[1] + ".txt");
                try {
                    copyShippedFiles();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
                    try {
                        String line;
                        while ((line = reader.readLine()) != null) {
                            String[] lineData = line.split(" = ");
                            read.put(lineData[0].trim(), lineData.length == 1 ? "" : lineData[1].trim());
                        }
                    } finally {
                        reader.close();
                    }
                } catch (IOException exc) {
                    System.err.println("LangLoader: " + file + " could not be read: " + exc);
                }
            }
        }
        translations = read;
    }

    /**
     * Copies the language files shipped in the jar into the folder where they are missing.
     */
    private void copyShippedFiles() throws IOException {
        for (String[] codeAndName : LANGUAGES) {
            File file = new File(folder, codeAndName[1] + ".txt");
            InputStream in = LangLoader.class.getClassLoader().getResourceAsStream(RESOURCE_FOLDER + file.getName());
            if (!file.exists() && in != null) {
                folder.mkdirs();
                Files.copy(in, file.toPath());
            }
            if (in != null) {
                in.close();
            }
        }
    }
}
