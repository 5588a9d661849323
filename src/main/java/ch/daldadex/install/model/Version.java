/*
 * Pairs a version string with an architecture in bits; the shorter constructors chain to the
 * two-argument one and fill unset parts with VERSION_UNDEFINED and ARCHITECTURE_UNDEFINED, a "-1"
 * string and a -1 int.
 */
package ch.daldadex.install.model;

public class Version {
        public static final String VERSION_UNDEFINED = "-1";

        public static final int ARCHITECTURE_UNDEFINED = -1;
        public static final int ARCHITECTURE_32_BIT = 32;
        public static final int ARCHITECTURE_64_BIT = 64;

        private String version;
        private int architecture;

        public Version() {
                this(VERSION_UNDEFINED);
        }

        public Version(String version) {
                this(version, ARCHITECTURE_UNDEFINED);
        }

        /**
         * Any int is stored as architecture, not just the 32 and 64 constants, and nothing checks
         * the version string either.
         */
        public Version(String version, int architecture) {
                this.version = version;
               this.architecture = architecture;
        }

        public String getVersion() {
                return version;
        }

        public void setVersion(String version) {
                this.version = version;
        }

        public int getArchitecture() {
                return architecture;
        }

        public void setArchitecture(int architecture) {
                this.architecture = architecture;
        }
}
