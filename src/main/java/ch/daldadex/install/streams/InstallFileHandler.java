/*
 * Copies files from a source tree into a target tree and writes client or server settings files
 * from an InstallDataBean. The handler keeps two current directories that addPath moves down
 * together, so copyFile resolves each name in matching subfolders of both. createServerSettings
 * first reads any existing ServerData.daldadex, carrying its company ID and password through the
 * bean into the file it writes.
 */
package ch.daldadex.install.streams;

import ch.daldadex.client.net.ClientSettingDataBean;
import ch.daldadex.server.net.ServerSettingBean;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.io.FileHandler;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

import org.apache.log4j.Priority;

public class InstallFileHandler {
        private File startPath;
        private File targetPath;

        /**
         * Creates the target directory with any missing parents; the start directory is not
         * checked here, and copyFile returns false for names missing under it.
         */
        public InstallFileHandler(File startPath, File targetPath) {
                this.startPath = startPath;
                this.targetPath = targetPath;
                if (!targetPath.isDirectory()) {
                        targetPath.mkdirs();
                }
        }

        /**
         * Descends one level in both trees, e.g. start "a" and target "b" with addPath("lib")
         * become "a/lib" and "b/lib"; no method climbs back up.
         */
        public void addPath(String folder) {
                this.startPath = new File(this.startPath, folder);
                this.targetPath = new File(this.targetPath, folder);
                if (!targetPath.isDirectory()) {
                        targetPath.mkdirs();
                }
        }

        /**
         * Returns false, leaving the target untouched, when the source is not a regular file;
         * otherwise any existing target file is deleted and replaced.
         */
        public boolean copyFile(String fileName) throws Exception {
                File startFile = new File(this.startPath, fileName);
                File endFile = new File(this.targetPath, fileName);

                if (!startFile.isFile()) {
                        return false;
                }
                if (endFile.isFile()) {
                        endFile.delete();
                }

                // Exceptions while opening, reading or writing propagate to the caller instead of
                // becoming false.
                BufferedInputStream in = new BufferedInputStream(new FileInputStream(startFile));
                BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(endFile));
                int data;
                // read() gives each byte as 0 to 255 and -1 only at end of stream, so the loop
                // copies every byte unchanged.
                while ((data = in.read()) != -1) {
                        out.write(data);
                }
                in.close();
                out.flush();
                out.close();
                return true;
        }

        /**
         * Writes port, IP and login name to ClientSettings.daldadex inside path. Every failure is
         * reported only as false.
         */
        public boolean createClientSettings(File path, InstallDataBean bean) {
                File file = new File(path, "ClientSettings.daldadex");
                ClientSettingDataBean dataBean = new ClientSettingDataBean(bean.getPort(), bean.getIP(),bean.getLoginName());
                try {
                        FileHandler handler = new FileHandler(file);
                        handler.writeObject(dataBean);
                        return true;
                } catch (IOException ioe) {
                        return false;
                } catch (Exception exc) {
                        return false;
                }
        }

        /**
         * Returns whether the new file was written; a failed read of the old file only logs a
         * warning, and the bean's own firmenId and firmenPasswort are used instead.
         */
        public boolean createServerSettings(File path, InstallDataBean bean) {
                // Existiert das File schon, werden die FirmenID und das Passwort aus dem alten File uebernommen.
                File file = new File(path, "ServerData.daldadex");
                // Missing and empty files are skipped, since ObjectInputStream cannot read a
                // stream header from an empty file.
                if (file.isFile() && file.length() > 0) {
                        try {
                                FileInputStream in = new FileInputStream(file);
                                ObjectInputStream oIn = new ObjectInputStream(in);
                                ServerSettingBean serverSettings = (ServerSettingBean)oIn.readObject();
                                bean.setFirmenId(serverSettings.getFirmenId());
                                bean.setFirmenPasswort(serverSettings.getFirmenPasswort());
                                oIn.close();
                        } catch (IOException | ClassNotFoundException e) {
                                DaldaDexLogger
                                        .getInstance()
                                        .log(Priority.WARN, this.getClass(), "Bestehendes ServerData.daldadex file konnte nicht gelesen werden", e);
                        }
                }
                // Only port and organization come from the bean here; the company ID and password
                // are applied below and stay null unless the old file or the caller supplied them.
                ServerSettingBean serverBean = new ServerSettingBean(bean.getPort(),"Admin", "123", "xelhadb", 0, bean.getOrganization());
                serverBean.setFirmenId(bean.getFirmenId());
                serverBean.setFirmenPasswort(bean.getFirmenPasswort());
                try {
                        FileHandler handler = new FileHandler(file);
                        handler.writeObject(serverBean);
                        return true;
                } catch (IOException ioe) {
                        return false;
                } catch (Exception exc) {
                        return false;
                }
        }
}
