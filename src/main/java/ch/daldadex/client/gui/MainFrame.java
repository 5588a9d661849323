package ch.daldadex.client.gui;

import ch.daldadex.client.dialog.DaldaDexClientHelpDialog;
import ch.daldadex.client.net.ServerConnection;
import ch.daldadex.client.net.SpyImageServer;
import ch.daldadex.client.panel.DaldaDexLevelPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.DaldaDexMainFrame;
import ch.daldadex.together.net.exception.NoManifestException;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.BasisData;

import java.awt.BorderLayout;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.net.SocketException;
import java.net.URL;
import java.util.Vector;

import javax.swing.JFrame;

import org.apache.log4j.Priority;

/**
 * <b>Titel:</b> MainFrame<BR>
 * <b>Beschreibung:</b> Hauptfenster des DaldaDex-Clients.<BR>
 */
public class MainFrame extends JFrame implements KeyListener, WindowListener, DaldaDexMainFrame

{
    private ServerConnection connection;

    private SpyImageServer spyServer;

    private DaldaDexMenuBar menuBar;

    private BorderLayout layout;

    private DaldaDexLevelPanel startPanel;
    
    private StatusPanel status;

    private URL actualHelpURL = null;

    /**
     * Konstruktor <i>nicht verwenden</i> - im CentralServer-Projekt muss eine
     * Klasse von <i>MainFrame</i> existieren.
     */
    public MainFrame()
    {
        // Leaves every field null, including the connection, so getConnection() and
        // stopMainFrame() cannot be used with this instance.
        System.out.println("Nie verwenden ausser im CentralServer!");
    }

    /**
     * Konstruktor mit uebergebener Server-Verbindung.
     * 
     * @param connection
     *            Verbindung zum Server
     * @param intro
     *            Startfenster mit Fortschrittsanzeige
     * @param spyServer
     *            Bild-Server, der beim Beenden gestoppt wird
     */
    public MainFrame(ServerConnection connection, IntroWindow intro, SpyImageServer spyServer)

    {
        /* ** Setzen der Basis-Werte ** */
        try
        {
            this.setTitle("DaldaDex Client V. " + Utils.getDaldaDexVersion());
        }
        catch (NoManifestException exception)
        {
            this.setTitle("DaldaDex Client V. Entwicklungsmodus");
        }

        this.connection = connection;
        this.spyServer = spyServer;
        
        // BasisData gets this frame before load() runs, so loading already happens with the frame
        // registered.
        BasisData.getInstance().setMainFrame(this);
        BasisData.getInstance().load();
        this.setSize(866, 690);
        this.setIconImage(Toolkit.getDefaultToolkit().createImage(MainFrame.class.getResource("images/ClientLogo.gif")));
        this.addWindowListener(this);
        this.setResizable(true);
        this.setLocationRelativeTo(intro);
        
        // the MenuBar
        menuBar = new DaldaDexMenuBar(this);
        this.setJMenuBar(menuBar);
        layout = new BorderLayout();
        // Each plus() moves the intro bar one step; the intro is passed on to the level panel too.
        intro.plus();
        // die Startseite
        startPanel = new DaldaDexLevelPanel(this, intro);
        intro.plus();
        status = new StatusPanel();
        menuBar.controllMenus();

        getContentPane().setLayout(layout);
        getContentPane().add(startPanel, BorderLayout.CENTER);
        getContentPane().add(status, BorderLayout.SOUTH);
        // Called last, after the content is in place, so the components added above are covered.
        Utils.addKeyListenerToAll(this);
    }

    public ServerConnection getConnection()

    {
        return connection;
    }

    public boolean isModuleAllowed(String modulNr)

    {

        // ueberpruefen, ob Modul verfuegbar ist

        Vector<String> vTemp = connection.getModule();

        // A null module list means no module is allowed.
        if (vTemp == null)
            return false;

        for (int i = 0; i < vTemp.size(); i++)
        {

            // Exact string match; modulNr must not be null.
            if (modulNr.equals(vTemp.get(i)))

                return true;

        }

        return false;

    }

    /**
     * @return Start-Panel.
     */
    public DaldaDexLevelPanel getStartPanel()
    {
        return startPanel;
    }

    public StatusPanel getStatusPanel()
    {
        return status;
    }

    public void windowClosing(WindowEvent e)
    {
        shutDownDaldaDex();
    }

    public void windowOpened(WindowEvent e)
    {
    // keine Aktion erforderlich
    }

    public void windowClosed(WindowEvent e)
    {
    // keine Aktion erforderlich
    }

    public void windowIconified(WindowEvent e)
    {
    // keine Aktion erforderlich
    }

    public void windowDeiconified(WindowEvent e)
    {
    // keine Aktion erforderlich
    }

    public void windowActivated(WindowEvent e)
    {
    // keine Aktion erforderlich
    }

    public void windowDeactivated(WindowEvent e)
    {
    // keine Aktion erforderlich
    }

    public void keyPressed(KeyEvent e)

    {
        if (e.getKeyCode() == KeyEvent.VK_F1)
        {

            // Same dialog as showHelpDialog(); each F1 press creates a new instance.
            DaldaDexClientHelpDialog helpDlg = new DaldaDexClientHelpDialog(this);
            helpDlg.setLocationRelativeTo(this);
            helpDlg.setVisible(true);

        }
    }

    public void keyTyped(KeyEvent e)
    {
    // keine Aktion erforderlich
    }

    public void keyReleased(KeyEvent e)
    {
    // keine Aktion erforderlich
    }

    public URL getActualHelpURL()

    {
        return actualHelpURL;
    }

    public void setActualHelpURL(String number)

    {
        try
        {
            // '.' bezeichnet das aktuelle Arbeitsverzeichnis
            File dir = new File(".");

            // Path is the working directory plus DaldaDexHelp and the number with ".htm": number "12"
            // in C:\xelha gives C:\xelha\DaldaDexHelp\12.htm.
            File htmlFile = new File(dir.getCanonicalPath(), "DaldaDexHelp/" + number + ".htm");

            // Any failure leaves the previous help URL unchanged, initially null.
            this.actualHelpURL = htmlFile.toURI().toURL();
        }
        catch (Exception exc)
        {
        }
    }

    public void showHelpDialog()
    {
        DaldaDexClientHelpDialog mainHelpDlg = new DaldaDexClientHelpDialog(this);
        mainHelpDlg.setLocationRelativeTo(this);
        mainHelpDlg.setVisible(true);
    }

    /**
     * Fuehrt alle Schritte aus, um das Hauptfenster zu beenden
     */
    public void stopMainFrame()
    {
        // The window is disposed first, then the image server stopped, then the user logged out if
        // still connected.
        this.dispose();
        if (spyServer != null) this.spyServer.stop();
        // Errors while logging out are only logged, so shutDownDaldaDex() still reaches System.exit.
        if (this.connection.isConnectedToServer())
        {
            // Benutzer auch abmelden, bevor DaldaDex beendet wird (z.B. Fenster X)
            try
            {
                this.connection.disconnectFromServer();
            }
            catch (SocketException se)
            {
                DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Socket-Exception.", se);
            }
            catch (Exception exc)
            {
                DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Fehler beim senden des Logout-Pakets.", exc);
                System.gc();
            }
        }
        else
        {
            DaldaDexLogger.getInstance().log(
                Priority.INFO,
                this.getClass(),
                "Logout erfolgt (Ausführung ELSE in der Methode \"stopMainFrame()\")",
                null);
        }
    }

    /**
     * Fuehrt alle Schritte aus, um DaldaDex zu beenden
     */
    public void shutDownDaldaDex()
    {
        this.stopMainFrame();
        // Ends the JVM with status 0 after cleanup, whatever other windows are open; windowClosing
        // also ends here, so closing the frame always quits.
        System.exit(0);
    }
}
