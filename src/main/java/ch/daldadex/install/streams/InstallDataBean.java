/*
 * Gathers what the installer collects for one client or server installation in a serializable
 * bean: identity, paths, server and proxy address, credentials, interface and office-program
 * preferences, a Person and company ID data. Apart from isKeyCorrect and toString, its methods are
 * plain getters and setters with no checks. Only client (true), port (7447) and the fixed key
 * start with values; every other field is null until set. InstallFileHandler reads port, IP, login
 * name and organization from it and, in createServerSettings, writes firmenId and firmenPasswort
 * back, so the bean carries values from an existing server file into the new one.
 */
package ch.daldadex.install.streams;

import ch.daldadex.together.xsos.manipulateXSOS.Person;

import java.io.File;
import java.io.Serializable;

public class InstallDataBean implements Serializable {

        /**
         * True for a client installation; setClientOrServer(false) marks a server one, and
         * toString picks its prefix from this flag.
         */
        private boolean client = true;
        /**
         * An instance field, so serialization writes it along with the bean; isKeyCorrect matches
         * input against it exactly, case and dashes included.
         */
        private final String SERIAL_KEY = "XXXXX-XXX-XXXXXX-XXX";

        /**
         * Passed by createClientSettings into the ClientSettingDataBean as the login name.
         */
        private String loginName;
        /**
         * Becomes the organization argument of the ServerSettingBean that createServerSettings
         * writes.
         */
        private String organization;
        private String email;
        /**
         * toString calls getAbsolutePath on this File, so it must be set before toString runs; the
         * two path strings below are kept separately and are not derived from it.
         */
        private File savePath;
        private String clientSavePathAsString;
        private String serverSavePathAsString;
        private String os;
        /**
         * Server IP kept as text; createClientSettings passes it on without any format check.
         */
        private String ip;
        /**
         * Stays 7447 unless setPort is called; both settings files written by InstallFileHandler
         * take their port from here.
         */
        private int port = 7447;
        private String proxyHost;
        /**
         * Unlike port, the proxy port is a string, so no numeric check or conversion happens in
         * this class.
         */
        private String proxyPort;
        private String securityUsername;
        private String securityPassword;
        /**
         * Kept as a string, not a File like savePath, and nothing here checks what it refers to.
         */
        private String companyLogo;
        private String serverLastPassword;
        private String address;

        /**
         * language and the interface settings after it are plain strings, including the timeout
         * and log level, which are not parsed here.
         */
        private String language;
        private String lnf;
        private String statusPanelTimout;
        private String statusPanelLogLevel;
        private String emailUsername;
        private String emailPassword;
        private String emailHostname;
        private String emailSignature;

        /**
         * defaultPath and the program entries after it are plain strings; nothing here checks that
         * they name existing files.
         */
        private String defaultPath;
        private String word;
        private String excel;
        private String adobe;
        private String browser;
        private String confDelete;
        private String confUpdate;
        /**
         * Both format settings are stored as given, with no pattern check.
         */
        private String formatTelnr;
        private String formatMoney;

        /**
         * A Boolean wrapper with three states, null until set and then true or false; unboxing the
         * null into a boolean throws NullPointerException.
         */
        private Boolean configExists;

        /**
         * setPerson stores the reference itself, so later changes to that Person object show up
         * through getPerson.
         */
        private Person person;

        /**
         * Null until set. createServerSettings copies this and firmenPasswort from an existing
         * ServerData.daldadex before writing a new one.
         */
        private Integer firmenId;
        private String firmenPasswort;

        /**
         * Calls equals on the argument, so a null key throws NullPointerException instead of
         * returning false.
         */
        public boolean isKeyCorrect(String serialKey) {
                if (serialKey.equals(SERIAL_KEY)) {
                        return true;
                } else {
                        return false;
                }
        }

        /**
         * Defaults to true, so a bean never given setClientOrServer describes a client
         * installation.
         */
        public boolean isClient() {
                return client;
        }

        public String getLoginName() {
                return loginName;
        }

        public String getOrganization() {
                return organization;
        }

        public String getEmail() {
                return email;
        }

        public File getSavePath() {
                return savePath;
        }

        public String getClientSavePathAsString() {
                return clientSavePathAsString;
        }

        public String getServerSavePathAsString() {
                return serverSavePathAsString;
        }

        public String getOS() {
                return os;
        }

        public String getIP() {
                return ip;
        }

        public int getPort() {
                return port;
        }

        /**
         * One setter covers both roles: true marks a client installation, false a server one.
         */
        public void setClientOrServer(boolean client) {
                this.client = client;
        }

        public void setLoginName(String loginName) {
                this.loginName = loginName;
        }

        public void setOrganization(String organization) {
                this.organization = organization;
        }

        public void setEmail(String email) {
                this.email = email;
        }

        public void setSavePath(File savePath) {
                this.savePath = savePath;
        }

        public void setClientSavePathAsString(String clientSavePathAsString) {
                this.clientSavePathAsString = clientSavePathAsString;
        }

        public void setServerSavePathAsString(String serverSavePathAsString) {
                this.serverSavePathAsString = serverSavePathAsString;
        }

        public void setOS(String os) {
                this.os = os;
        }

        public void setIP(String ip) {
                this.ip = ip;
        }

        /**
         * Any int is accepted, including zero, negatives and values above the port range.
         */
        public void setPort(int port) {
                this.port = port;
        }

        public String getProxyHost() {
                return proxyHost;
        }

        public void setProxyHost(String proxyHost) {
                this.proxyHost = proxyHost;
        }

        public String getProxyPort() {
                return proxyPort;
        }

        public void setProxyPort(String proxyPort) {
                this.proxyPort = proxyPort;
        }

        public String getSecurityPassword() {
                return securityPassword;
        }

        public void setSecurityPassword(String securityPassword) {
                this.securityPassword = securityPassword;
        }

        public String getSecurityUsername() {
                return securityUsername;
        }

        public void setSecurityUsername(String securityUsername) {
                this.securityUsername = securityUsername;
        }

        public Person getPerson() {
                return person;
        }

        public void setPerson(Person person) {
                this.person = person;
        }

        @Override
        public String toString() {
                // Both branches build the same text apart from the "Clientinstallation" or
                // "Serverinstallation" prefix; null fields print as "null", but a null savePath
                // throws NullPointerException.
                if (client) {
                        return "Clientinstallation: Loginname=" + this.loginName + ", Organisation=" + this.organization + ", Email=" + this.email + ", Speicherort=" + this.savePath.getAbsolutePath()
                                + ", OS=" + this.os + ", Server IP=" + this.ip + ", Server Port=" + this.port
                                + ", Proxy Host=" + this.proxyHost + ", Proxy Port=" + this.proxyPort
                                + ", Security Username=" + securityUsername + ", Security Passwort=" + securityPassword;
                } else {
                        return "Serverinstallation: Loginname=" + this.loginName + ", Organisation=" + this.organization + ", Email=" + this.email + ", Speicherort=" + this.savePath.getAbsolutePath()
                                + ", OS=" + this.os + ", Server IP=" + this.ip + ", Server Port=" + this.port
                                + ", Proxy Host=" + this.proxyHost + ", Proxy Port=" + this.proxyPort
                                + ", Security Username=" + securityUsername + ", Security Passwort=" + securityPassword;
                }
        }

        /**
         * Returned as stored, possibly null; createServerSettings hands it straight to
         * ServerSettingBean.setFirmenId.
         */
        public Integer getFirmenId() {
                return firmenId;
        }

        public void setFirmenId(Integer firmenId) {
                this.firmenId = firmenId;
        }

        public String getFirmenPasswort() {
                return firmenPasswort;
        }

        public void setFirmenPasswort(String firmenPasswort) {
                this.firmenPasswort = firmenPasswort;
        }

        public Boolean getConfigExists() {
                return configExists;
        }

        public void setConfigExists(Boolean configExists) {
                this.configExists = configExists;
        }

        public String getCompanyLogo() {
                return companyLogo;
        }

        public void setCompanyLogo(String companyLogo) {
                this.companyLogo = companyLogo;
        }

        public String getServerLastPassword() {
                return serverLastPassword;
        }

        public void setServerLastPassword(String serverLastPassword) {
                this.serverLastPassword = serverLastPassword;
        }

        public String getLanguage() {
                return language;
        }

        /**
         * Kept exactly as given; no conversion to LanguageManager's code or to lower case happens
         * here.
         */
        public void setLanguage(String language) {
                this.language = language;
        }

        public String getLnf() {
                return lnf;
        }

        public void setLnf(String lnf) {
                this.lnf = lnf;
        }

        public String getStatusPanelTimout() {
                return statusPanelTimout;
        }

        public void setStatusPanelTimout(String statusPanelTimout) {
                this.statusPanelTimout = statusPanelTimout;
        }

        public String getStatusPanelLogLevel() {
                return statusPanelLogLevel;
        }

        public void setStatusPanelLogLevel(String statusPanelLogLevel) {
                this.statusPanelLogLevel = statusPanelLogLevel;
        }

        public String getEmailUsername() {
                return emailUsername;
        }

        public void setEmailUsername(String emailUsername) {
                this.emailUsername = emailUsername;
        }

        public String getEmailPassword() {
                return emailPassword;
        }

        public void setEmailPassword(String emailPassword) {
                this.emailPassword = emailPassword;
        }

        public String getEmailHostname() {
                return emailHostname;
        }

        public void setEmailHostname(String emailHostname) {
                this.emailHostname = emailHostname;
        }

        public String getEmailSignature() {
                return emailSignature;
        }

        public void setEmailSignature(String emailSignature) {
                this.emailSignature = emailSignature;
        }

        public String getDefaultPath() {
                return defaultPath;
        }

        public void setDefaultPath(String defaultPath) {
                this.defaultPath = defaultPath;
        }

        public String getWord() {
                return word;
        }

        public void setWord(String word) {
                this.word = word;
        }

        public String getExcel() {
                return excel;
        }

        public void setExcel(String excel) {
                this.excel = excel;
        }

        public String getAdobe() {
                return adobe;
        }

        public void setAdobe(String adobe) {
                this.adobe = adobe;
        }

        public String getBrowser() {
                return browser;
        }

        public void setBrowser(String browser) {
                this.browser = browser;
        }

        public String getConfDelete() {
                return confDelete;
        }

        public void setConfDelete(String confDelete) {
                this.confDelete = confDelete;
        }

        public String getConfUpdate() {
                return confUpdate;
        }

        public void setConfUpdate(String confUpdate) {
                this.confUpdate = confUpdate;
        }

        public String getFormatTelnr() {
                return formatTelnr;
        }

        public void setFormatTelnr(String formatTelnr) {
                this.formatTelnr = formatTelnr;
        }

        public String getFormatMoney() {
                return formatMoney;
        }

        public void setFormatMoney(String formatMoney) {
                this.formatMoney = formatMoney;
        }

        public String getAddress() {
                return address;
        }

        /**
         * Like every setter here, stores the value unchecked, so null and empty strings are kept
         * as they are.
         */
        public void setAddress(String address) {
                this.address = address;
        }

}
