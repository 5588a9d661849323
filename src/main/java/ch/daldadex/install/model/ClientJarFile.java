/*
 * Describes one client jar version by its bare file name and by its resource path inside the
 * installer.
 */
package ch.daldadex.install.model;

/**
 * Version "1.2" gives "DaldaDexClient-1.2.jar", and the full name is PACKAGE_PATH plus that name.
 */
public class ClientJarFile extends JarFile {
        public static final String FILE_NAME = "DaldaDexClient";
        private static final String PACKAGE_PATH =  "ch/daldadex/install/internalSoftware/client/";

        public ClientJarFile(String version) {
                super(version);
        }

        @Override
        public String getName() {
                return FILE_NAME + "-" + version + ".jar";
        }

        /**
         * Builds the same pattern as getName instead of calling it, so a naming change must be
         * made in both methods.
         */
        @Override
        public String getFullName() {
                return PACKAGE_PATH + FILE_NAME + "-" + version + ".jar";
        }

}
