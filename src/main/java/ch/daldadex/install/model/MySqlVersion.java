/*
 * Extends Version with program location, data directory, version name and port, all settable after
 * construction. The two- and three-argument constructors chain to the six-argument one, passing
 * null strings and PORT_UNDEFINED for what the caller leaves out. getDaldaDexMySqlVersion returns
 * a fresh object built from a fixed template, so setters on the result leave that template
 * unchanged.
 */
package ch.daldadex.install.model;

public class MySqlVersion extends Version {
        /**
         * Built with the one-argument constructor, so its architecture is ARCHITECTURE_UNDEFINED
         * and its port is the int default 0, not PORT_UNDEFINED.
         */
        private static final MySqlVersion DALDADEX_MYSQL_VERSION = new MySqlVersion("5.6.20");
        //Port ist noch nicht definiert
        public static final int PORT_UNDEFINED = -1;
        //Location des Programms
        private String location;
        //Location des Verzeichnis, in welches die Daten gespeichert werden
        private String dataLocation;
        private String versionName;
        //Zu verwendenden Port als Integer
        private int port;

        /**
         * Leaves the version at VERSION_UNDEFINED through Version(), the port at 0 and every
         * string field null.
         */
        public MySqlVersion() {
        }

        public MySqlVersion(String version) {
                super(version);
        }

        public MySqlVersion(String version, int architecture) {
                this(version, architecture, PORT_UNDEFINED);
        }

        public MySqlVersion(String version, int architecture, int port) {
                this(version, architecture, null, null, null, port);
        }

        public MySqlVersion(String version, int architecture, String location, String dataLocation, String versionName, int port) {
                super(version, architecture);
                this.location = location;
                this.dataLocation = dataLocation;
                this.versionName = versionName;
                this.port = port;
        }

        public String getLocation() {
                return location;
        }

        public void setLocation(String location) {
                this.location = location;
        }

        public String getDataLocation() {
                return dataLocation;
        }

        public void setDataLocation(String dataLocation) {
                this.dataLocation = dataLocation;
        }

        public String getVersionName() {
                return versionName;
        }

        public void setVersionName(String versionName) {
                this.versionName = versionName;
        }

        public int getPort() {
                return port;
        }

        public void setPort(int port) {
                this.port = port;
        }

        @Override
        public String toString() {
                return "Version:" + super.getVersion() + "; Port:" + port + "; Version-Name:" + versionName + "; Location:" + location + "; Data-Location:" + dataLocation;
        }

        /**
         * Copies only version, architecture and port from the template, so the result has port 0
         * and null location, data location and version name.
         */
        public static final MySqlVersion getDaldaDexMySqlVersion() {
                return new MySqlVersion(DALDADEX_MYSQL_VERSION.getVersion(), DALDADEX_MYSQL_VERSION.getArchitecture(), DALDADEX_MYSQL_VERSION.getPort());
        }

}
