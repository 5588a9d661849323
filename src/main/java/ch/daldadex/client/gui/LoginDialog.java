/*
 * Shows the login window, fills it with the last username and password from the XML config, and
 * runs each login attempt on a background thread. The thread (run) reuses or opens a
 * ServerConnection from the configured IP and port and asks the server for its version. It then
 * busy-waits until setServerVersion supplies the version, and ends the program after a download
 * dialog when the versions differ. On a match it sends the credentials and polls loginIsOk, which
 * only continueStartup sets, while loadStatus stays true; stop clears loadStatus to end those
 * waits. Success builds and shows a MainFrame, an unreachable server shows this window again via
 * restart, and config errors log, show showMessageDialog and exit with status 64.
 */
package ch.daldadex.client.gui;

import ch.daldadex.client.config.ConfigXMLDomHandler;
import ch.daldadex.client.element.DrawnButtons;
import ch.daldadex.client.gui.resetPassword.ResetPasswordDialog;
import ch.daldadex.client.net.ServerConnection;
import ch.daldadex.client.net.SpyImageServer;
import ch.daldadex.client.panel.DaldaDexLevelPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.graphics.DaldaDexDefaults;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.net.exception.NoManifestException;
import ch.daldadex.together.utils.MacAddress;
import ch.daldadex.together.utils.Utils;

import info.clearthought.layout.TableLayout;
import info.clearthought.layout.TableLayoutConstants;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.apache.log4j.Priority;
import org.jdom2.input.JDOMParseException;

/**
 * The {@code LoginDialog} class is used to establish a connection to the server
 * on which the DaldaDex software is installed. It uses a retrieved IP address and a
 * port number to connect to the server.
 *
 */
public class LoginDialog
        extends JFrame
        implements ActionListener, MouseListener, KeyListener, Runnable, DaldaDexDefaults, TableLayoutBorderSize {

    // pause between two steps of the loading bar in milliseconds
    private final long WAIT_TIME = 15;
    /**
     * Used both as the visible link text and as the address opened in the browser by
     * showDownloadNewVersionDialog, so both always show the same target.
     */
    private final String DALDADEX_DOWNLOAD_URL = "http://downloads.example";

    /*
     * visual elements
     */
    // background image
    private final ImageIcon iconBackground = new ImageIcon(LoginDialog.class.getResource("images/DaldaDexLoginImage.png"));

    // labels
    private JLabel labelBackground;
    private JLabel labelCompanyLogo;
    private JLabel labelVersion;
    private JLabel labelVerionNummer;
    private JLabel labelBenutzername;
    private JLabel labelPasswort;

    // fields
    private JTextField fieldBenutzername;
    private JPasswordField fieldPasswort;

    // buttons
    private DrawnButtons buttonOK;
    private DrawnButtons buttonAbbrechen;
    private JButton buttonResetPassword;

    /**
     * Worker thread that executes run(); startLogin creates a fresh one for every attempt and stop
     * clears it.
     */
    private Thread process;

    /**
     * Loading-bar window created at the start of run, advanced with plus() after each step, handed
     * to MainFrame on success and disposed on the exit paths of run.
     */
    private IntroWindow intro;

    /**
     * Kept across attempts: run only builds a new ServerConnection when this is null or no longer
     * connected.
     */
    private ServerConnection connection;

    /**
     * True while an attempt is running; stop sets it false, which ends the polling loop in
     * loginToServer and makes the loading-bar loop in run step back and break.
     */
    private boolean loadStatus = false;
    /**
     * Reset to false by loginToServer before each login message and set true only by
     * continueStartup; run treats false after loginToServer returns as a failed login.
     */
    private boolean loginIsOk = false;
    /**
     * Null until setServerVersion stores a value, and run polls until it is non-null; it is never
     * reset, so a later attempt on the same dialog skips that wait.
     */
    private String serverVersion = null;
    /**
     * Created only after a successful login and passed to MainFrame; the Abbrechen button stops it
     * before exiting if it exists.
     */
    private SpyImageServer spyServer;

    // XML class to read last user and password from config file.
    private ConfigXMLDomHandler configXMLDomHandler;

    // login data
    private String username;
    /**
     * Filled from the password field on the worker thread just before loginToServer, which sends
     * it as the second field of the login message.
     */
    private String pw;
    private String macAddress;
    /**
     * Taken from MacAddress.getReqNumber and sent as the fourth field of the login message.
     */
    private String reyNumber;
    /**
     * Either the version from Utils.getDaldaDexVersion or the text "Entwicklungsmodus" when no
     * manifest exists; run compares it with serverVersion by exact string equality.
     */
    private String versionNummer;

    // main window
    private MainFrame mainFrame;

    /**
     * Reused while getIsExist() reports true, so repeated clicks on the reset button do not open a
     * second dialog.
     */
    private ResetPasswordDialog resetPwd;

    /*
     * layout variables
     */
    // äusserer rand
    private final double BORDER_SEITE = 5;
    /**
     * Column and row sizes in pixels for the TableLayout built in the constructor; together with
     * TableLayoutConstants.FILL they place every control on the background image.
     */
    private final double WIDTH_LABEL_BENUTZER = 85;
    private final double WIDTH_BUTTON = 80;
    private final double VERSION_DIF = 12;
    /**
     * Height of the first row, so the username row starts 102 pixels below the top of the content
     * area and leaves that band to the background image.
     */
    private final double BORDER_OBEN = 102;
    private final double HEIGHT_LABEL_FIELD = 20;
    // abstand zwischen den zwei textfeldern (BENUTZERNAME UND PASSWORT)
    private final double BORDER_BENUTZER_PW = 5;
    private final double BORDER_PW_BUTTON = 8;

    private final double HEIGHT_VERSION = 15;

    private final double HEIGHT_LABEL_ICON = 45;

    /**
     * Creates a new non-modal but visible window where the user can enter the
     * username and the password to get connected to the server.
     */
    public LoginDialog() {
        // The constructor does all its work in order: load the config handler, read the saved
        // credentials, build and lay out the controls, then show the window.
        super();
        setTitle("Login");

        this.setBackground(DaldaDexColor.PANEL_BACKGROUND);
        setIconImage(Toolkit.getDefaultToolkit().createImage(MainFrame.class.getResource("images/ClientLogo.gif")));

        /*
         * add keylistener on the form and the content panel, to trigger action on
         * escape key press
         */
        addKeyListener(this);
        getContentPane().addKeyListener(this);

        /*
         * read last user and password
         */
        String userName = "";
        String password = "";

        // Each catch logs, shows the error dialog and exits with status 64, so configXMLDomHandler
        // is never null once this block completes; the specific catches must stay before the
        // general Exception catch.
        try {
            configXMLDomHandler = ConfigXMLDomHandler.getInstance();
        } catch (FileNotFoundException fileNotFoundExc) {
            DaldaDexLogger.getInstance().log(Priority.FATAL, this.getClass(),
                    "Es gab ein Problem beim Auslesen der zuletzt verwendeten Login-Daten."
                            + " Entweder ist das Config-File nicht vorhanden, oder DaldaDex hat keine Rechte für die Datei.",
                    fileNotFoundExc);
            this.showMessageDialog(this,
                    "Ihre Login-Daten konnten nicht geladen werden, da das Config File nicht gefunden wurde, oder DaldaDex die Rechte fehlen.\n"
                            + "Kopieren Sie bitte die Log-Datei und geben Sie diese an einen\n"
                            + "Systemadministrator, oder an den DaldaDex-Support weiter.",
                    "Fehler", JOptionPane.ERROR_MESSAGE);
            System.exit(64);
        } catch (NullPointerException exception) {
            // Wenn das Config korrupt ist
            DaldaDexLogger.getInstance().log(Priority.FATAL, this.getClass(),
                    "Das Config File weist nicht die korrekte Struktur auf.", exception);
            this.showMessageDialog(this,
                    "Ihre Login-Daten konnten nicht geladen werden, da das Config File korrupt ist.\n"
                            + "Kopieren Sie bitte die Log-Datei und geben Sie diese an einen\n"
                            + "Systemadministrator, oder an den DaldaDex-Support weiter.",
                    "Fehler", JOptionPane.ERROR_MESSAGE);
            System.exit(64);
        } catch (JDOMParseException exception) {
            // Wenn das Config File komplett leer ist, oder die
            // Root-Node nicht gegeben ist
            DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(),
                    "Das Config File konnte nicht geparste werden. Es besitzt warscheinlich keinen XML-Tag", exception);
            this.showMessageDialog(this,
                    "Ihre Login-Daten konnten nicht geladen werden, da das Config-File korrupt ist.\n"
                            + "Kopieren Sie bitte die Log-Datei und geben Sie diese an einen\n"
                            + "Systemadministrator, oder an den DaldaDex-Support weiter.",
                    "Fehler", JOptionPane.ERROR_MESSAGE);
            System.exit(64);
        } catch (Exception exception) {
            DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(),
                    "Es gab ein Problem beim Auslesen der zuletzt verwendeten Login-Daten.", exception);
            this.showMessageDialog(this,
                    "Ihre Login-Daten konnten nicht geladen werden, da es ein Problem mit dem Config File gab.\n"
                            + "Kopieren Sie bitte die Log-Datei und geben Sie diese an einen\n"
                            + "Systemadministrator, oder an den DaldaDex-Support weiter.",
                    "Fehler", JOptionPane.ERROR_MESSAGE);
            System.exit(64);
        }

        // A missing username tag is not fatal: the error is shown and the field keeps the empty
        // default.
        try {
            userName = configXMLDomHandler.getServerLastUsername();
        } catch (NullPointerException exception) {
            DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(),
                    "Der Username konnte nicht geladen werden, da der entsprechene Tag, im Config-File, nicht vorhanden war.",
                    exception);
            this.showMessageDialog(this,
                    "Ihre Login-Daten konnten nicht geladen werden, da Ihre Config-Datei korrupt ist.\n"
                            + "Kopieren Sie bitte die Log-Datei und geben Sie diese an einen\n"
                            + "Systemadministrator, oder an den DaldaDex-Support weiter.",
                    "Fehler", JOptionPane.ERROR_MESSAGE);
        }

        // Same handling as the username: on a missing tag the password field starts empty and
        // startup continues.
        try {
            password = configXMLDomHandler.getServerLastPassword();
        } catch (NullPointerException exception) {
            DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(),
                    "Das Passwort des Benutzers konnte nicht geladen werden,"
                            + " da der entsprechene Tag, im Config-File, nicht vorhanden war.",
                    exception);
            this.showMessageDialog(this,
                    "Ihre Login-Daten konnten nicht geladen werden, da Ihre Config-Datei korrupt ist.\n"
                            + "Kopieren Sie bitte die Log-Datei und geben Sie diese an einen\n"
                            + "Systemadministrator, oder an den DaldaDex-Support weiter.",
                    "Fehler", JOptionPane.ERROR_MESSAGE);
        }

        // Fixed columns take 5+85+80+80+12+5 = 267 pixels and column 3 fills the rest of the
        // content width; the rows add up to 102+20+5+20+8+20+40+45+15+15 = 290 pixels, within the
        // 323-pixel frame height set below, which also includes the window decorations.
        double[][] layout = {
                { BORDER_SEITE, WIDTH_LABEL_BENUTZER, WIDTH_BUTTON, TableLayoutConstants.FILL, WIDTH_BUTTON,
                        VERSION_DIF, BORDER_SEITE },
                { BORDER_OBEN, HEIGHT_LABEL_FIELD, BORDER_BENUTZER_PW, HEIGHT_LABEL_FIELD, BORDER_PW_BUTTON,
                        HEIGHT_LABEL_FIELD, 40, HEIGHT_LABEL_ICON, HEIGHT_VERSION,
                        HEIGHT_VERSION } };

        // One filling cell above a 50-pixel row; installed on the frame before the content pane is
        // replaced by the background label.
        double[][] hintergrund = { { TableLayoutConstants.FILL }, { TableLayoutConstants.FILL, 50 } };

        labelBackground = new JLabel(iconBackground);
        labelCompanyLogo = new JLabel(DaldaDexLevelPanel.companyLogo);
        String version = "Version: ";

        // Without a manifest the label shows "Entwicklungsmodus", and the version check in run
        // compares against that same text.
        try {
            versionNummer = Utils.getDaldaDexVersion();
        } catch (NoManifestException exception) {
            versionNummer = "Entwicklungsmodus";
        }

        labelVersion = new JLabel(version);
        labelVerionNummer = new JLabel(versionNummer);

        buttonResetPassword = new MLJButton("resetPassword");
        labelBenutzername = new MLJLabel("username");
        labelPasswort = new MLJLabel("password");
        // The fields start with the values read from the config, so a returning user can press
        // Enter directly.
        fieldBenutzername = new JTextField(userName);
        fieldPasswort = new JPasswordField(password);
        // The second colour (3, 50, 94) is the same value the reset button uses as its normal,
        // non-hover text colour.
        buttonOK = new DrawnButtons("OK", 32, DaldaDexColor.DALDADEX_BLUE, new Color(3, 50, 94));
        buttonAbbrechen = new DrawnButtons("Abbrechen", 12, DaldaDexColor.DALDADEX_BLUE, new Color(3, 50, 94));

        this.getContentPane().setBackground(DaldaDexColor.PANEL_BACKGROUND);
        labelBackground.setBackground(DaldaDexColor.PANEL_BACKGROUND);
        labelBackground.setFont(COMPANY_FONT);
        labelCompanyLogo.setFont(COMPANY_FONT);
        labelCompanyLogo.setBackground(DaldaDexColor.PANEL_BACKGROUND);
        labelVersion.setFont(COMPANY_FONT);
        labelBenutzername.setFont(COMPANY_FONT);
        labelPasswort.setFont(COMPANY_FONT);

        labelBenutzername.setForeground(TEXT_COLOR);
        labelPasswort.setForeground(TEXT_COLOR);

        fieldBenutzername.setHorizontalAlignment(JTextField.RIGHT);
        fieldPasswort.setHorizontalAlignment(JPasswordField.RIGHT);
        fieldBenutzername.setFont(new Font("Arial", Font.BOLD, 12));
        fieldPasswort.setFont(new Font("Arial", Font.BOLD, 12));

        // Enter in either text field fires actionPerformed, which starts a login just like
        // clicking OK.
        fieldBenutzername.addActionListener(this);
        fieldPasswort.addActionListener(this);
        // The drawn buttons are driven by mouse events rather than ActionListener: mouseClicked
        // triggers their action and mouseEntered/mouseExited switch their hover state.
        buttonOK.addMouseListener(this);
        buttonAbbrechen.addMouseListener(this);
        fieldBenutzername.addKeyListener(this);
        fieldPasswort.addKeyListener(this);
        buttonOK.addKeyListener(this);
        buttonAbbrechen.addKeyListener(this);
        // The reset button is stripped of background, border, focus ring and margin so it looks
        // like a plain coloured text link.
        buttonResetPassword.setBackground(null);

        buttonResetPassword.setContentAreaFilled(false);
        buttonResetPassword.setBorderPainted(false);
        buttonResetPassword.setFocusPainted(false);
        buttonResetPassword.setOpaque(false);
        buttonResetPassword.setMargin(new Insets(0, 0, 0, 0));

        buttonResetPassword.setForeground(new Color(3, 50, 94));
        buttonResetPassword.addMouseListener(this);

        TableLayout tableLayout = new TableLayout(layout);
        TableLayout tableLayoutHintergrund = new TableLayout(hintergrund);

        setLayout(tableLayoutHintergrund);
        // The background label becomes the content pane, so every control below is added to it and
        // positioned by tableLayout over the image.
        setContentPane(labelBackground);

        labelBackground.setLayout(tableLayout);

        labelCompanyLogo.setHorizontalAlignment(SwingConstants.LEFT);
        // Constraints are "column, row" for one cell or "col1, row1, col2, row2" for a span; for
        // example the fields span columns 2 to 4 of their row.
        labelBackground.add(labelBenutzername, "1, 1");
        labelBackground.add(labelPasswort, "1, 3");
        labelBackground.add(fieldBenutzername, "2, 1, 4, 1");
        labelBackground.add(fieldPasswort, "2, 3, 4, 3");
        labelBackground.add(buttonOK, "2, 5");
        labelBackground.add(buttonAbbrechen, "4, 5");
        // The logo spans columns 0 to 4 over rows 7 to 9, while the version labels share columns 4
        // to 5 in rows 8 and 9 beside it.
        labelBackground.add(labelCompanyLogo, "0, 7, 4, 9");
        labelBackground.add(labelVersion, "4, 8, 5, 8");
        labelBackground.add(labelVerionNummer, "4, 9, 5, 9");

        labelBackground.add(buttonResetPassword, "3, 6, 5, 6");

        // Closing this window ends the whole process; hiding it with setVisible(false) during a
        // login does not.
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        setSize(320, 323);

        setLocationRelativeTo(null);
        setResizable(false);
        // The window makes itself visible, so creating a LoginDialog is enough to show the login
        // screen.
        this.setVisible(true);
    }

    /**
     * Starts a login process, this will close this window and initiates starting a
     * new thread.
     */
    private void startLogin() {
        // The dialog is hidden before the thread starts; run hides it again as its first step.
        this.setVisible(false);

        // A MainFrame from an earlier successful attempt is stopped before a new login begins.
        if (mainFrame != null) {
            mainFrame.stopMainFrame();
        }

        // A new Thread is made on every call because a finished Thread cannot be started again.
        process = new Thread(this, "LoginDialog-Thread");
        process.start();
    }

    /**
     * Stops the process if running.
     */
    public void stop() {
        // loadStatus is cleared first so the polling loops end at their next check even if the
        // interrupt arrives while the thread is not sleeping.
        loadStatus = false;

        if (process != null) {
            // interrupt() wakes a sleeping worker with an InterruptedException, which
            // loginToServer rethrows and the loading-bar loop in run catches.
            if (process.isAlive() && !process.isInterrupted()) {
                process.interrupt();
            }

            process = null;
        }
    }

    /**
     * Restarts the login by stopping the main frame, closing the intro window,
     * stopping the login process and showing the login dialog again.
     */
    public void restart() {
        // Called from run when the server cannot be reached; it tears down any MainFrame and intro
        // window, stops the worker and shows the login window again.
        if (mainFrame != null) {
            mainFrame.stopMainFrame();
        }
        if (intro != null) {
            intro.dispose();
        }

        this.stop();
        this.setVisible(true);
    }

    /**
     * Method to continue with the startup process.
     */
    public void continueStartup() {
        // Sets the flag polled by loginToServer every 50 ms, which lets run continue into the
        // success branch.
        loginIsOk = true;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Only the two text fields register this listener, so this runs when Enter is pressed in
        // one of them.
        this.startLogin();
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        // Hover feedback: the drawn buttons switch to their active state and the reset link turns
        // DALDADEX_BLUE; mouseExited reverses each change.
        Object obj = e.getSource();

        if (obj.equals(buttonOK)) {
            buttonOK.setStatus(true);
        }

        if (obj.equals(buttonAbbrechen)) {
            buttonAbbrechen.setStatus(true);
        }

        if (obj.equals(buttonResetPassword)) {
            buttonResetPassword.setForeground(DALDADEX_BLUE);
        }
    }

    @Override
    public void mouseExited(MouseEvent e) {
        Object obj = e.getSource();

        if (obj.equals(buttonOK)) {
            buttonOK.setStatus(false);
        }

        if (obj.equals(buttonAbbrechen)) {
            buttonAbbrechen.setStatus(false);
        }

        if (obj.equals(buttonResetPassword)) {
            // Restores the same (3, 50, 94) colour the constructor gives the reset button.
            buttonResetPassword.setForeground(new Color(3, 50, 94));
        }
    }

    @Override
    public void mousePressed(MouseEvent e) {
        // nothing to do here
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        // nothing to do here
    }

    /*
     * Handling Button Events. For example starting a new login on button click.
     */
    @Override
    public void mouseClicked(MouseEvent e) {
        // OK starts a login, Abbrechen stops the spy server if one exists and exits with status 0,
        // and the reset button opens a ResetPasswordDialog unless one still exists.
        Object obj = e.getSource();

        if (obj.equals(buttonOK)) {
            startLogin();

        } else if (obj.equals(buttonAbbrechen)) {
            if (spyServer != null) {
                spyServer.stop();
            }
            System.exit(0);

        } else if (obj.equals(buttonResetPassword)) {
            if (resetPwd == null || !resetPwd.getIsExist()) {
                resetPwd = new ResetPasswordDialog(this);
            }
        }
    }

    @Override
    public void run() {
        // Marks the attempt as running; stop or restart clears this flag to end the waits below.
        loadStatus = true;
        this.setVisible(false);

        intro = new IntroWindow();
        intro.plus();

        // An existing connection that is still connected is reused, so retries skip reading IP and
        // port from the config.
        if (connection == null || !connection.isConnectedToServer()) {
            String port = null;
            String ip = null;

            // A missing IP or port in the config is fatal: the error is logged and shown and the
            // program exits with status 64.
            try {
                ip = configXMLDomHandler.getServerIP();
            } catch (NullPointerException exception) {
                DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(),
                        "Die IP des Servers konnte nicht geladen werden,"
                                + " da das entsprechende Attribute, im Config-File, nicht korrekt vorhanden war.",
                        exception);
                this.showMessageDialog(this,
                        "Ihre Login-Daten konnten nicht geladen werden, da Ihre Config-Datei korrupt ist.\n"
                                + "Kopieren Sie bitte die Log-Datei und geben Sie diese an einen\n"
                                + "Systemadministrator, oder an den DaldaDex-Support weiter.",
                        "Fehler", JOptionPane.ERROR_MESSAGE);
                System.exit(64);
            }

            try {
                port = configXMLDomHandler.getServerPort();
            } catch (NullPointerException exception) {
                DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(),
                        "Der Port des Servers konnte nicht geladen werden,"
                                + " da das entsprechende Attribute, im Config-File, nicht korrekt vorhanden war.",
                        exception);
                this.showMessageDialog(this,
                        "Ihre Login-Daten konnten nicht geladen werden, da Ihre Config-Datei korrupt ist.\n"
                                + "Kopieren Sie bitte die Log-Datei und geben Sie diese an einen\n"
                                + "Systemadministrator, oder an den DaldaDex-Support weiter.",
                        "Fehler", JOptionPane.ERROR_MESSAGE);
                System.exit(64);
            }

            if (ip != null && port != null) {
                // The connection receives this dialog as its third argument; the port is parsed
                // from the config text.
                connection = new ServerConnection(ip, Integer.parseInt(port), this);
            }
        }

        intro.plus();

        // The branch depends only on isConnectedToServer; when it is false the else branch logs IP
        // and port, shows the error and calls restart.
        if (connection.isConnectedToServer()) {
            DaldaDexLogger.getInstance().log(Priority.INFO, this.getClass(), "Der Client ist mit dem Server verbunden.",
                    null);

            /*
             * Überprüfung der Version von Server und Client
             */
            try {
                // A failure to send the version request is treated as fatal and ends the program
                // with status 64.
                connection.sendObject("03");
            } catch (Exception exception) {
                DaldaDexLogger.getInstance().log(Priority.FATAL, this.getClass(),
                        "Die Abfrage der Server-Versionsnummer schlug fehl."
                                + " Es kann daher sein, dass der installierte DaldaDex-Server die Abfrage der Versionsnummer noch nicht unterstützt"
                                + " und daher älter ist als der installierte Client.",
                        exception);
                showMessageDialog(this,
                        "DaldaDex konnte nicht geladen werden, da die Versionsnummer nicht ermittelt werden konnte.\n"
                                + "Kopieren Sie bitte die Log-Datei und geben Sie diese an einen\n"
                                + "Systemadministrator, oder an den DaldaDex-Support weiter.\n"
                                + "DaldaDex wird nun geschlossen.",
                        "Fehler", JOptionPane.ERROR_MESSAGE);
                System.exit(64);
                loadStatus = false;
            }

            try {
                // Polls every 10 ms until setServerVersion stores a value, with no time limit;
                // only an interrupt through stop leaves the loop early and leads to disconnect and
                // exit.
                while (serverVersion == null) {
                    Thread.sleep(10);
                }
            } catch (InterruptedException exception) {
                DaldaDexLogger.getInstance().log(Priority.FATAL, this.getClass(),
                        "Während dem Warten auf die ServerVersion trat ein Fehler bei der Thread.sleep Funktion auf.",
                        exception);
                showMessageDialog(this,
                        "DaldaDex konnte nicht geladen werden, da die Versionsnummer, vom Server, nicht ermittelt werden konnte.\n"
                                + "Kopieren Sie bitte die Log-Datei und geben Sie diese an einen\n"
                                + "Systemadministrator, oder an den DaldaDex-Support weiter.\n"
                                + "DaldaDex wird nun geschlossen.",
                        "Fehler", JOptionPane.ERROR_MESSAGE);
                loadStatus = false;
                intro.dispose();
                tryDisconnectAndExit();
                return;
            }

            // vergleich ob server und client dieselbe version haben
            if (!serverVersion.equals(versionNummer)) {
                intro.dispose();
                DaldaDexLogger.getInstance().log(Priority.INFO, this.getClass(),
                        "Client und Server waren nicht in derselben Version vorhanden,"
                                + " darum kann sich der Client beim Server nicht weiter anmelden und der Client wird sich vom Server trennen."
                                + " Server-Version: " + serverVersion + ", Client-Version: " + versionNummer,
                        null);

                showMessageDialog(this,
                        "DaldaDex konnte nicht geladen werden, da der Client und der Server nicht dieselbe Version haben.\n"
                                + "Kopieren Sie bitte die Log-Datei und geben Sie diese an einen\n"
                                + "Systemadministrator, oder an den DaldaDex-Support weiter.\n"
                                + "DaldaDex wird nun geschlossen.",
                        "Fehler", JOptionPane.ERROR_MESSAGE);
                showDownloadNewVersionDialog();
                tryDisconnectAndExit();
                return;
            }

            intro.plus();
            mainFrame = null;
            // The field values are read here rather than at click time, so they reflect the
            // contents when the version check has passed.
            username = fieldBenutzername.getText();
            pw = new String(fieldPasswort.getPassword());
            MacAddress mac = new MacAddress();
            macAddress = mac.getMACAddress();
            reyNumber = mac.getReqNumber();
            intro.plus();

            // Benutzername und Passwort überprüfen
            try {
                // Exceptions from loginToServer are swallowed; the outcome is judged only by
                // loginIsOk and loadStatus in the check below.
                this.loginToServer();
            } catch (Exception exceptionC) {

            }

            // On failure the thread ends after the message; no MainFrame is created.
            if (!loginIsOk || loadStatus == false || intro == null) {
                intro.dispose();
                showMessageDialog(this, "Das Login ist fehlgeschlagen.\nÜberprüfen Sie Ihre Logindaten.",
                        "Login fehlgeschlagen", JOptionPane.ERROR_MESSAGE);

            } else {
                // The spy server is created only after a successful login and passed into the
                // MainFrame.
                spyServer = new SpyImageServer();

                // Login Manager angemeldet -> Login Manager beim Server anmelden resp. den
                // MainFrame starten
                mainFrame = new MainFrame(this.connection, this.intro, spyServer);
                intro.plus();

                // Benutzername in der Config speichern
                try {
                    // Only the username is written back to the config; a write failure is logged
                    // as a warning and the startup continues.
                    configXMLDomHandler.setServerLastUsername(username);
                } catch (IOException exception) {
                    DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(),
                            "Der Username konnte nicht in das Config-File geschrieben werden, kein Zugriff auf das Config-File.",
                            exception);
                }

                intro.plus();
                intro.plus();
                // The loop runs for i = 15 to 100, that is 86 steps of plus() with a 15 ms pause
                // each, about 1.3 seconds of loading bar in total.
                int i = 15;

                try {
                    while (i <= 100) {
                        intro.plus();
                        Thread.sleep(WAIT_TIME);
                        // When stop clears loadStatus during the bar, the bar steps back once and
                        // the loop ends, which leads to disconnect and exit below.
                        if (loadStatus == false) {
                            this.intro.back();
                            break;
                        }
                        i++;
                    }
                } catch (InterruptedException ie) {
                    DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(),
                            "Beim Verfollständigen des Ladebalkens ist ein Fehler aufgetreten.\nDaldaDex wird fortgesetzt.",
                            ie);

                } finally {
                    // The intro window is disposed whether the bar completed or the sleep was
                    // interrupted.
                    this.intro.dispose();
                }

                // A cleared loadStatus means the attempt was stopped, so the client signs off from
                // the server and exits.
                if (loadStatus != true) {
                    this.tryDisconnectAndExit();
                } else if (mainFrame == null) {
                    DaldaDexLogger.getInstance().log(Priority.FATAL, this.getClass(),
                            "Das MainFrame war null" + "\n\tDaldaDex wird geschlossen.", null);
                    showMessageDialog(this,
                            "DaldaDex konnte nicht geladen werden, da die Verbindung zum Server unterbrochen wurde.\n"
                                    + "Kopieren Sie bitte die Log-Datei und geben Sie diese an einen\n"
                                    + "Systemadministrator, oder an den DaldaDex-Support weiter.\n"
                                    + "DaldaDex wird nun geschlossen.",
                            "Fehler", JOptionPane.ERROR_MESSAGE);
                    tryDisconnectAndExit();

                } else {
                    this.intro.dispose();
                    // The MainFrame is centred on the screen and shown only after all checks above
                    // have passed.
                    mainFrame.setLocationRelativeTo(null);
                    mainFrame.setVisible(true);
                }
            }

        } else {
            DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(),
                    "Es konnte keine Verbindung zum Server hergestellt werden.\nServer-IP: " + connection.getIP() + "\n"
                            + "Server-Port: " + connection.getPort(),
                    null);
            this.showMessageDialog(this, "DaldaDex konnte den DaldaDex-Server (IP: " + connection.getIP() + ":"
                    + connection.getPort() + ") nicht erreichen.\n"
                    + "Kopieren Sie bitte die Log-Datei und geben Sie diese an einen\n"
                    + "Systemadministrator, oder an den DaldaDex-Support weiter", "Fehler",
                    JOptionPane.ERROR_MESSAGE);
            // Shows the login window again so the user can retry; the next run creates a new
            // connection because this one is not connected.
            restart();
        }
    }

    /**
     * Shows the download new version dialog which shows the user the
     * necessary message and a link which can be opened in a webbrowser.
     */
    private void showDownloadNewVersionDialog() {
        // Builds a panel with the localized intro text, both version numbers, an outro text and a
        // clickable link, and shows it in a modal error dialog.
        JPanel messageDialogContent = new JPanel();
        messageDialogContent.setSize(300, 300);

        // One column; the filling rows hold the five labels and the 12- and 6-pixel rows space
        // them apart, labels sitting in rows 0, 2, 4, 6 and 8.
        double[][] layout = { { TableLayoutConstants.FILL },
                { TableLayoutConstants.FILL, 12, TableLayoutConstants.FILL, 6, TableLayoutConstants.FILL,
                        12, TableLayoutConstants.FILL, 6, TableLayoutConstants.FILL, 6 } };
        TableLayout tableLayout = new TableLayout(layout);
        messageDialogContent.setLayout(tableLayout);

        MLJLabel introLabel = new MLJLabel("wrongServerVersionIntro");
        MLJLabel clientVersionLabel = new MLJLabel("wrongServerVersionClientVersion");
        // The MLJLabel text for the key is kept and the version is appended after a space.
        clientVersionLabel.setText(clientVersionLabel.getText() + " " + versionNummer);

        MLJLabel serverVersionLabel = new MLJLabel("wrongServerVersionServerVersion");
        serverVersionLabel.setText(serverVersionLabel.getText() + " " + serverVersion);

        MLJLabel outro1Label = new MLJLabel("wrongServerVersionOutro");

        JLabel linkLabel = new JLabel();
        // HTML makes the label render like a link; the click itself is handled by the mouse
        // listener below, not by the anchor.
        linkLabel.setText("<html><a href=\"\">" + DALDADEX_DOWNLOAD_URL + "</a></html>");
        linkLabel.setCursor(new Cursor(Cursor.HAND_CURSOR));

        // Reference to this dialog for the linkLabel mouse listener
        final LoginDialog tempLoginDialog = this;

        linkLabel.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent e) {
                try {
                    // A bad URI or a browser launch failure is logged and reported with a
                    // localized error dialog; the version dialog stays open.
                    Desktop.getDesktop().browse(new URI(DALDADEX_DOWNLOAD_URL));
                } catch (URISyntaxException | IOException ex) {
                    DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(),
                            "Die DaldaDex-Download-URL konnte nicht in einem Webbrowser geöffnet werden", ex);
                    MLJOptionPane.showMessageDialog(tempLoginDialog, "errorOpenUrlInBrowser", "errorOpenUrlInBrowserTitle",
                            JOptionPane.ERROR_MESSAGE);
                }
            }
        });

        // Add all the components to the panel
        messageDialogContent.add(introLabel, "0, 0");
        messageDialogContent.add(clientVersionLabel, "0, 2");
        messageDialogContent.add(serverVersionLabel, "0, 4");
        messageDialogContent.add(outro1Label, "0, 6");
        messageDialogContent.add(linkLabel, "0, 8");

        // showMessageDialog blocks until the user closes it, so run only continues to disconnect
        // and exit after that.
        JOptionPane.showMessageDialog(this, messageDialogContent, LangLoader.getInstance().getValue("wrongServerVersionTitle"),
                JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Initiates a server login by sending the login message with username,
     * password, MAC address and request number to the server and waits until
     * the login is confirmed or the loading is stopped.
     *
     * @throws Exception if sending fails or the waiting thread is interrupted
     */
    public void loginToServer() throws Exception {
        // Resets the flag before sending so a true left from an earlier attempt cannot count as a
        // confirmation of this one.
        loginIsOk = false;

        // The message is "01" followed by username, password, MAC address and reyNumber joined
        // with ";", for example "01user1;pw1;" plus the MAC and request values.
        connection.sendObject("01" + this.username + ";" + this.pw + ";" + this.macAddress + ";"
                + this.reyNumber);

        // Checks every 50 ms; the loop ends when continueStartup sets loginIsOk or stop clears
        // loadStatus.
        while (!loginIsOk && loadStatus) {
            try {
                Thread.sleep(50);

            } catch (InterruptedException interruptedExc) {
                DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(),
                        "InterruptedException \"" + interruptedExc.getMessage()
                                + "\" während dem Warten auf die Antwort des Servers. "
                                + "(Die Logindaten waren wahrscheinlich falsch, weshalb der Thread unterbrochen wurde.)",
                        null);
                // The interrupt is rethrown so the caller returns at once; run swallows it and
                // then reports a failed login.
                throw interruptedExc;
            }
        }
    }

    /**
     * Signs off from the server when a connection exists, then always ends the program with status
     * 0, whether the sign-off worked or not.
     */
    private void tryDisconnectAndExit() {

        DaldaDexLogger.getInstance().log(Priority.DEBUG, this.getClass(),
                "DaldaDex konnte nicht richtig geladen werden.\n" + "Es wird versucht sich beim Server abzumelden", null);

        if (connection != null && connection.isConnectedToServer()) {
            try {
                // A DaldaDexException describing the failed start is sent before the "00" message;
                // errors while sending are only logged.
                connection.sendObject(new DaldaDexException(null,
                        "Client konnte DaldaDex nicht starten und meldet sich deshalb nun ab."));
                connection.sendObject("00");

            } catch (Exception exc) {
                DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(),
                        "Beim Versuch sich beim Server abzumelden ist ein Fehler aufgetreten.", exc);
            }
        } else {
            DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(),
                    "Die ServerConnection ist null oder hatte keine Verbindung zum Server.", null);
        }

        System.exit(0);
    }

    /**
     * Shows a message dialog with the options to close it or to open the log file.
     *
     * @param parent The parent frame where this method has been called
     * @param message The message to display in the dialog
     * @param title The title of the message dialog
     * @param messageType The type of the message -> 0 = error_message
     */
    public void showMessageDialog(Frame parent, String message, String title, int messageType) {
        // Offers "OK" and "Log-Datei"; index 1 opens the log file with Utils.openFileInExplorer,
        // while "OK" or closing the dialog (which returns -1) does nothing more.
        String[] MESSAGE_DIALOG_OPTIONS = { "OK", "Log-Datei" };

        int answer = JOptionPane.showOptionDialog(parent, message, title, JOptionPane.DEFAULT_OPTION, messageType, null,
                MESSAGE_DIALOG_OPTIONS, MESSAGE_DIALOG_OPTIONS[0]);

        if (answer == 1) {
            String logFilePath = Utils.getLogFileFullPath();
            Utils.openFileInExplorer(logFilePath);
        }
    }

    public MainFrame getMainFrame() {
        // Null until a login succeeds; run also sets it to null at the start of each login step.
        return mainFrame;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        // if the key pressed is escape then exit
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            System.exit(0);
        }
    }

    @Override
    public void keyReleased(KeyEvent e) {
        // nothing to do here
    }

    @Override
    public void keyTyped(KeyEvent e) {
        // nothing to do here
    }

    /**
     * Sets the server version.
     *
     * @param serverVersion The version of the server as a String
     */
    public void setServerVersion(String serverVersion) {
        // Storing a non-null value releases the 10 ms polling loop in run that waits for the
        // server version.
        this.serverVersion = serverVersion;
    }

    public JTextField getFieldBenutzername() {
        return fieldBenutzername;
    }

    public void setFieldBenutzername(JTextField fieldBenutzername) {
        this.fieldBenutzername = fieldBenutzername;
    }

    public ResetPasswordDialog getResetPwd() {
        return resetPwd;
    }

    public void setResetPwd(ResetPasswordDialog resetPwd) {
        this.resetPwd = resetPwd;
    }
}
