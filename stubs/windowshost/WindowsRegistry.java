/*
 * Stand-in for the Windows registry (HKEY_LOCAL_MACHINE and the other roots), which exists only on Windows hosts.
 * A plain stand-in: the registry is a folder tree, by default ~/WindowsRegistry (or -Dwindowshost.registry=FOLDER).
 * A key is a folder <root>/<hkey in hex, e.g. 80000002>/<key path, '\' as '/'>, its sub keys are its sub folders and
 * each string value is a file named after the value that holds the string.
 */
package windowshost;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

public class WindowsRegistry {

    private static File keyFolder(int hkey, String key) {
        String root = System.getProperty("windowshost.registry", System.getProperty("user.home") + File.separator + "WindowsRegistry");
        return new File(new File(root, Integer.toHexString(hkey)), key.replace('\\', '/'));
    }

    /** The names of the key's sub keys, or null where the key does not exist. */
    public static List<String> readStringSubKeys(int hkey, String key) {
        File[] subKeys = keyFolder(hkey, key).listFiles(File::isDirectory);
        return subKeys == null ? null : Arrays.stream(subKeys).map(File::getName).sorted().toList();
    }

    /** The key's string value, or null where it does not exist. */
    public static String readString(int hkey, String key, String valueName) {
        File value = new File(keyFolder(hkey, key), valueName);
        try {
            return value.isFile() ? Files.readString(value.toPath(), StandardCharsets.UTF_8).trim() : null;
        } catch (IOException exc) {
            return null;
        }
    }
}
