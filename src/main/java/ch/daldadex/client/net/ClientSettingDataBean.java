package ch.daldadex.client.net;

import ch.daldadex.client.panel.kommunikation.email.EmailPropertiesBean;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.io.FileHandler;

import java.io.IOException;
import java.io.Serializable;

import org.apache.log4j.Priority;

/**
 * Diese Klasse hat in sich alle Daten, die beim Start des Clients wichtig sind, 
 * namentlich eine Portnummer und eine IP-Adresse, wo der Server draussen ist,
 * sowie den Usernamen und die EMail-Properties.<br><br>
 * 
 * Diese Klasse wird für die Speicherung von DatenZeug in das ClientSettings.daldadex File verwendet.
 */
public class ClientSettingDataBean implements Serializable {
    /** Name der Datei, in welcher das Objekt gespeichert wird */
    protected static final String CLIENT_SETTINGS = "ClientSettings.daldadex";
    
    /**
     * Port and IP of the server the client connects to.
     */
    private int port; 
    private String ip;
    private String userName; // Username
    private EmailPropertiesBean mailProperties; // Die Bean mit allen Properties, die einen EMail-Client beschreiben
    
    /**
     * Starts with an empty user name and a fresh EmailPropertiesBean.
     */
    public ClientSettingDataBean(int port, String ip) {
        this(port, ip, "", new EmailPropertiesBean());
    }
    
    public ClientSettingDataBean(int port, String ip, String userName) {
        this(port, ip, userName, new EmailPropertiesBean());
    }
    
    public ClientSettingDataBean(int port, String ip, String userName, EmailPropertiesBean mailProperties) {
        this.port = port;
        this.ip = ip;
        this.userName = userName;
        this.mailProperties = mailProperties;
    }
    
    public void setAccountName(String userName) {
        this.userName = userName;
    }
    
    public int getPort() {
        return port;
    }
    
    public String getIP() {
        return ip;
    }
    
    public String getAccountName() {
        return userName;
    }
    
    public EmailPropertiesBean getMailProps() {
        return mailProperties;
    }
    
    /**
     * Every change of the mail properties is written to ClientSettings.daldadex right away. The
     * boolean from saveBean is not checked, so a failed save only shows up in the log.
     */
    public void setMailProps(EmailPropertiesBean newBean) {
        this.mailProperties = newBean;
        // Und sofort in das File schreiben
        saveBean(this);
    }
    
    // ====================== GLOBALE METHODEN ====================================
    
    /**
     * Speichert ein ClientSettingDataBean in die Datei ClientSettings.daldadex.
     */
    public static boolean saveBean(ClientSettingDataBean bean) {
        // Never throws. IO errors and all other exceptions are logged separately and reported as
        // false.
        try {
            FileHandler fileHandler = new FileHandler(false, CLIENT_SETTINGS);
            fileHandler.writeObject(bean);
            return true;
        } catch (IOException ioe) {
            DaldaDexLogger.getInstance().log(Priority.ERROR, ClientSettingDataBean.class, CLIENT_SETTINGS + " konnte nicht gespeichert werden.", ioe);
            return false;
        } catch (Exception exc) {
            DaldaDexLogger.getInstance().log(Priority.ERROR, ClientSettingDataBean.class, "Fehler beim Speichern in die Datei " + CLIENT_SETTINGS + ".", exc);
            return false;
        }
    }
    
    /** 
     * Läde den ClientSettingDataBean aus der entsprechenden Datei
     *
     * @return ClientSettingDataBean: Das gespeicherte, ein Default-Bean, wenn noch nichts drin stehen sollte, oder null bei einem Fehler
     */
    public static ClientSettingDataBean loadBean() {
        // Returns null on any read error or when the file holds some other object, so callers have
        // to check for null.
        try {
            FileHandler fileHandler = new FileHandler(true, CLIENT_SETTINGS);
            // An empty file counts as a first start. A default bean is written first so the
            // following read always finds an object.
            if (fileHandler.getFile().length() == 0) {
                ClientSettingDataBean defaultBean = createDefaultBean();
                fileHandler.writeObject(defaultBean);
            }
            
            Object obj = fileHandler.readObject();
            if (obj instanceof ClientSettingDataBean) {
                return (ClientSettingDataBean) obj;
            } else {
                DaldaDexLogger.getInstance().log(Priority.WARN, ClientSettingDataBean.class, "In der Datei " + CLIENT_SETTINGS + " müsste ein ClientSettingDataBean sein, ist es aber nicht!", null);
                return null;
            }
        } catch (IOException ioe) {
            DaldaDexLogger.getInstance().log(Priority.ERROR, ClientSettingDataBean.class, CLIENT_SETTINGS + " File konnte nicht erstellt werden.", ioe);
            return null;
        } catch (Exception exc) {
            DaldaDexLogger.getInstance().log(Priority.ERROR, ClientSettingDataBean.class, "Fehler beim lesen des " + CLIENT_SETTINGS + " Files.", exc);
            return null;
        }
    }

    /**
     * Erstellt einen ClientSettingDataBean mit Default Werten
     * @return ClientSettingDataBean: Ein Bean mit Default-Werten
     */
    public static ClientSettingDataBean createDefaultBean() {
        // Default: server on the local machine at port 7447.
        return new ClientSettingDataBean(7447, "127.0.0.1", "m.muster");
    }

    /**
     * Throws a NullPointerException if the mail properties were set to null.
     */
    @Override
    public String toString() {
        return "Server (Port: " + String.valueOf(port) + ", IP: " + ip + "), User: (Username: " + userName + ")\n" +
               "Email Properties: " + mailProperties.toString();
    }
}
