/*
 * Describes one server jar version the same way ClientJarFile does for the client, differing only
 * in file name and package path.
 */
package ch.daldadex.install.model;

public class ServerJarFile extends JarFile {
        public static final String FILE_NAME = "DaldaDexServer";
        private static final String PACKAGE_PATH =  "ch/daldadex/install/internalSoftware/server/";

        public ServerJarFile(String version) {
                super(version);
        }

        /**
         * Version "1.2" gives "DaldaDexServer-1.2.jar", and the full name is PACKAGE_PATH plus that
         * name.
         */
        @Override
        public String getName() {
                return FILE_NAME + "-" + version + ".jar";
        }

        /**
         * Repeats getName's pattern instead of calling it, so a naming change must be made in both
         * methods.
         */
        @Override
        public String getFullName() {
                return PACKAGE_PATH + FILE_NAME + "-" + version + ".jar";
        }

}
