/*
 * Base for versioned jar descriptions: holds a mutable version string that subclasses read
 * directly to build their file name and resource path.
 */
package ch.daldadex.install.model;

public abstract class JarFile {
        protected String version;

        public JarFile(String version) {
                this.version = version;
        }

        public abstract String getName();

        public abstract String getFullName();

        public String getVersion() {
               return version;
        }

        public void setVersion(String version) {
                this.version = version;
        }
}
