package ch.daldadex.together.utils;

import com.sun.jna.Platform;
import com.sun.jna.platform.win32.Advapi32Util;
import com.sun.jna.platform.win32.Win32Exception;
import com.sun.jna.platform.win32.WinReg;

import java.util.Arrays;
import java.util.List;

import windowshost.WindowsRegistry;

/**
 * Reads the Windows registry through JNA; where there is no registry (not Windows), the stand-in
 * windowshost.WindowsRegistry answers. Where the key or value is missing, the answer is null.
 */
public class RegistryUtils {

    /**
     * Returns the names of the sub keys of the key, or null.
     * 
     * @param hkey the root key, e.g. -2147483646 (0x80000002) for HKEY_LOCAL_MACHINE
     */
    public static List<String> readStringSubKeys(int hkey, String key) {
        if (!Platform.isWindows()) {
            return WindowsRegistry.readStringSubKeys(hkey, key);
        }
        try {
            return Arrays.asList(Advapi32Util.registryGetKeys(new WinReg.HKEY(hkey), key));
        } catch (Win32Exception exc) {
            return null;
        }
    }

    /**
     * Returns the string value of the key, or null.
     * 
     * @param hkey the root key, e.g. -2147483646 (0x80000002) for HKEY_LOCAL_MACHINE
     */
    public static String readString(int hkey, String key, String valueName) {
        if (!Platform.isWindows()) {
            return WindowsRegistry.readString(hkey, key, valueName);
        }
        try {
            return Advapi32Util.registryGetStringValue(new WinReg.HKEY(hkey), key, valueName);
        } catch (Win32Exception exc) {
            return null;
        }
    }
}
