/*
 * Holds the six supported operating-system names in one public static array; the class has no
 * methods of its own.
 */
package ch.daldadex.install.model;

public class OSVersions {
        //Unterstuetzte OS: Windows 10, 8, 7, Vista, XP und 2000
        public static final String[] OS_ARRAY = {
                   "Windows 10",
                   "Windows 8",
                   "Windows 7",
                   "Windows Vista",
                   "Windows XP",
                   "Windows 2000",
        };
}
