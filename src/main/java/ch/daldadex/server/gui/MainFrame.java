package ch.daldadex.server.gui;

import ch.daldadex.server.dialog.HelpMainDialog;
import ch.daldadex.server.gui.panel.ClientConfigsAdminPanel;
import ch.daldadex.server.gui.panel.DBAdminPanel;
import ch.daldadex.server.gui.panel.SQLCommandList;
import ch.daldadex.server.gui.panel.accountsAdmin.SecurityAdminPanel;
import ch.daldadex.server.gui.panel.dbSequences.DBSequencesPanel;
import ch.daldadex.server.gui.panel.firmen.view.FirmenFilialenMainPanel;
import ch.daldadex.server.gui.panel.language.LanguageFilesAdminPanel;
import ch.daldadex.server.gui.panel.modelER.ERModelPanel;
import ch.daldadex.server.gui.panel.spyUtility.SpyClientPanel;
import ch.daldadex.server.gui.panel.tev.gui.TEVAdminPanel;
import ch.daldadex.server.gui.panel.tev.logger.TEVLogPanel;
import ch.daldadex.server.gui.panel.web.CocoonAdminPanel;
import ch.daldadex.server.gui.panel.web.Typo3AdminPanel;
import ch.daldadex.server.gui.panel.web.WebConfig;
import ch.daldadex.server.net.ServerSettingBean;
import ch.daldadex.server.net.DaldaDexMainServer;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.DaldaDexBackgroundTextArea;
import ch.daldadex.together.interfaces.ClientServerConnection;
import ch.daldadex.together.interfaces.DaldaDexMainFrame;
import ch.daldadex.together.net.exception.NoManifestException;
import ch.daldadex.together.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

import org.apache.log4j.Priority;

/**
 * Das Hauptfenster des Servers.
 */
public class MainFrame extends JFrame implements KeyListener, WindowListener,
		DaldaDexMainFrame
{
	/** Die Instanz dieses Fensters (Singleton). */
	private static MainFrame motherFrame;

	/** Hier wird auf den im Hintergrund laufenden Server referenziert. */
	private DaldaDexMainServer mainServer;

	/** Die Menubar für das Hauptfenster. */
	private ServerMenuBar menu;

	/** Die Url zur der entsprechenden Hilfeseite */
	private URL actualHelpURL = null;

	/** Ein Layout. */
	private BorderLayout layout;

	/** Das kleine 'Statuspanel', das unten im JFrame angezeigt wird. */
	private StatusPanel status;

	/* fuer Log-Ausgaben */
	private StringBuffer bufferLogs;
	private DaldaDexBackgroundTextArea area;
	private JScrollPane scrollArea;

	/** Zeigt alle SQL-Statements an. */
	private SQLCommandList sqlCommands;

	/* fuer Start-Info */
	private JPanel panelStart;
	private BorderLayout layoutStart;
	private final ImageIcon startImage = new ImageIcon(MainFrame.class
			.getResource("images/StartImage2.jpg"));
	private JLabel labelStartText;
	private JLabel labelStartImage;

	/** Panel für den DBAdmin. */
	private DBAdminPanel dbAdminPanel;

	/**
	 * Der Konstruktor der den JFrame '_MainFrame' mit dem richtigen Layout
	 * versetzt.
	 */
	private MainFrame()
	{
		// The version comes from the manifest. Without one, NoManifestException leads to the
		// development-mode title.
		try
		{
			setTitle("DaldaDex Server V. " + Utils.getDaldaDexVersion());
		} catch (NoManifestException exception)
		{
			setTitle("DaldaDex Server V. " + "Entwicklungsmodus");
		}
		setSize(800, 600);

		setIconImage(Toolkit.getDefaultToolkit().createImage(
				MainFrame.class.getResource("images/DaldaDexServer.jpg")));

		addWindowListener(this);
		addKeyListener(this);

		// Same colour as panelStart, so the start view blends into the frame background.
		getContentPane().setBackground(new Color(3, 50, 94));

		/* allg. Hilfefenster anzeigen */
		setActualHelpURL("001-002-001");

		menu = new ServerMenuBar(this);

		layout = new BorderLayout();
		// Starts showing offline, matching mainServer being null until setServerOnline(true).
		status = new StatusPanel("daldadexServerOffline", "", " Offline");

		/*
		 * aus dem bean werden port + logging-Infos ausgelesen
		 */
		ServerSettingBean.createServerSettingBean();

		/* fuer Log-Ausgaben */
		bufferLogs = new StringBuffer("Logs des Servers: \n");
		// The area starts with the buffer's header line. From here on, bufferLogs is the source of
		// truth and the area is only ever overwritten from it.
		area = new DaldaDexBackgroundTextArea(bufferLogs.toString());
		scrollArea = new JScrollPane(area);

		/* fuer Start-Info */
		panelStart = new JPanel();
		layoutStart = new BorderLayout();
		labelStartText = new JLabel("DaldaDex Server");
		labelStartImage = new JLabel(startImage);

		panelStart.setBackground(new Color(3, 50, 94));
		labelStartText.setForeground(Color.WHITE);
		labelStartText.setFont(new Font("Arial", Font.BOLD, 60));
		labelStartText.setHorizontalAlignment(SwingConstants.CENTER);

		area.setFont(new Font("Courier New", Font.PLAIN, 12));
		area.setEditable(false);
		area.setLineWrap(true);
		area.setWrapStyleWord(true);
		// Registered here too, because key events go to the focused area, not the frame, while
		// logs are shown.
		area.addKeyListener(this);

		/* fuer Start-Info */
		panelStart.setLayout(layoutStart);
		panelStart.add(labelStartText, BorderLayout.NORTH);
		panelStart.add(labelStartImage, BorderLayout.CENTER);

		setJMenuBar(menu);
		getContentPane().setLayout(layout);
		getContentPane().add(panelStart, BorderLayout.CENTER);
		getContentPane().add(status, BorderLayout.SOUTH);

	}

	public static MainFrame getInstance()
	{
		// Creates the single window lazily on first use. That first call also builds the menu, the
		// status bar and the start view.
		if (motherFrame == null)
		{
			motherFrame = new MainFrame();
		}
		return motherFrame;
	}

	/**
	 * Terminiert den Server.
	 */
	public void terminateDaldaDexServer()
	{
		if (mainServer != null)
		{
			try
			{
				// Going offline closes the server and clears mainServer. Any failure there is only
				// logged, so the process still exits below.
				setServerOnline(false);
			} catch (Exception exc)
			{
				DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(),
						"Fehler beim ausloggen aller Clients", exc);
			}
		}
		// Reached on every path, so closing the window or calling this always ends the JVM with
		// status 0.
		System.exit(0);
	}

	/**
	 * Beim Schliessen des Fensters wird auch die Exit Methode aufgerufen
	 */
	public void windowClosing(WindowEvent e)
	{
		// Closing the window stops the server and exits. The other window events are ignored.
		terminateDaldaDexServer();
	}

	public void windowOpened(WindowEvent e)
	{}
	public void windowClosed(WindowEvent e)
	{}
	public void windowIconified(WindowEvent e)
	{}
	public void windowDeiconified(WindowEvent e)
	{}
	public void windowActivated(WindowEvent e)
	{}
	public void windowDeactivated(WindowEvent e)
	{}

	public void keyPressed(KeyEvent e)
	{
		// Ctrl+F discards every collected log line and leaves only a timestamped marker. Both the
		// frame and the log area listen, so it works while the area has focus.
		if ((e.getKeyCode() == KeyEvent.VK_F) && (e.isControlDown()))
		{
			String dateNow = Utils.getDateTimeText();
			bufferLogs.delete(0, bufferLogs.length());
			bufferLogs.append("Cleared area: " + dateNow);
			area.setText(bufferLogs.toString());
		}
	}

	public void keyTyped(KeyEvent e)
	{}

	public void keyReleased(KeyEvent e)
	{}

	/**
	 * Methode, die die allgemeine Startansicht im Hauptfenster anzeigt.
	 */
	public void setStartView()
	{
		clearCenterElement();
		getContentPane().add(panelStart, BorderLayout.CENTER);
		validate();
		getContentPane().repaint();
	}

	/** Liefert den DaldaDexMainServer der den Server-Thread enthaelt. */
	public DaldaDexMainServer getServer()
	{
		return mainServer;
	}

	/**
	 * Setzt den Server online oder offline. Erzeugt neuen Server-Thread bzw.
	 * terminiert diesen.
	 */
	public boolean setServerOnline(boolean online)
	{
		boolean success = false;
		// Starting only happens while no server exists. A second setServerOnline(true) returns
		// false and creates no new DaldaDexMainServer.
		if (online && (mainServer == null))
		{
			/*
			 * aus dem bean wird der port ausgelesen
			 */
			ServerSettingBean serverSettingBean = ServerSettingBean
					.createServerSettingBean();
			if (serverSettingBean != null)
			{
				status.setOtherMessage("Online", Color.GREEN);

				status.setMessage("DaldaDex Server ist online");
				mainServer = new DaldaDexMainServer(this, serverSettingBean
						.getPort());

				addLogText(
						"\n\n____________________________________________________________");

				String message = "Server wurde gestartet. (IP/Port = "
						+ mainServer.getIp() + ":" + mainServer.getPort() + ")";
				addLogText(message);

				DaldaDexLogger.getInstance().log(Priority.INFO, getClass(),
						message, null);
				success = true;
			} else
			{
				DaldaDexLogger
						.getInstance()
						.log(
								Priority.ERROR,
								getClass(),
								"Das ServerSettingsBean konnte nicht geladen werden. Der Server wurde nicht gestartet, da der Port nicht ausgelesen werden kann.",
								null);
			}

		} else if (!online)
		{
			status.setOtherMessage("Offline", Color.RED);

			status.setMessage("DaldaDex Server ist offline");
			if (mainServer != null)
			{
				mainServer.closeServer();
				mainServer = null;

				addLogText(
						"\n\n____________________________________________________________");
				addLogText("Der DaldaDex Server wurde gestoppt....\n");
				DaldaDexLogger.getInstance().log(Priority.INFO, getClass(),
						"Server wurde gestoppt.", null);
			}
			success = true;
		}
		// Every call, including a failed start, resets the help page to the general server page.
		setActualHelpURL("001-002-001");
		return success;
	}

	/**
	 * Fuegt den Text dem Log-TextArea hinzu.
	 */
	public void addLogText(String text)
	{
		// Each entry starts on a new line. The whole buffer is copied back into the area on every
		// call, so cost grows with the log length.
		bufferLogs.append("\n" + text);
		area.setText(bufferLogs.toString());

		/*
		 * diese Code-Zeilen bewirken, dass bei dem Hinzufügen eines neuen
		 * Textes sich die VertikalScrollBar automatisch nach unten setzt
		 */
		scrollArea.getVerticalScrollBar().setValue(
				scrollArea.getVerticalScrollBar().getMaximum());
	}

	/**
	 * Zeigt die Logs des Servers an.
	 */
	public void showLogs()
	{
		clearCenterElement();

		/* fuer die Protokolle */
		area.setText(bufferLogs.toString());
		getContentPane().add(scrollArea, BorderLayout.CENTER);

		validate();
		getContentPane().repaint();

		setActualHelpURL("001-002-002");
	}

	/**
	 * Löscht alle Objekte im Center der ContentPane.
	 */
	protected void clearCenterElement()
	{
		Container c = getContentPane();
		// StatusPanel is never removed, so the SOUTH status bar survives every view switch.
		for (int i = 0; i < c.getComponentCount(); i++)
		{
			Component comp = c.getComponent(i);
			if (!(comp instanceof StatusPanel))
			{
				c.setEnabled(false);
				c.remove(i);
			}
		}
	}

	/**
	 * Zeigt DBAdminPanel an.
	 */
	public void setDBAdmin()
	{
		clearCenterElement();
		dbAdminPanel = new DBAdminPanel(this);
		getContentPane().add(dbAdminPanel, BorderLayout.CENTER);
		validate();
		getContentPane().repaint();
		setActualHelpURL(dbAdminPanel.getID());
	}

	/**
	 * Zeigt das ERModelPanel an.
	 */
	public void setERModel()
	{
		clearCenterElement();
		ERModelPanel erModel = new ERModelPanel(this);
		getContentPane().add(erModel, BorderLayout.CENTER);
		validate();
		getContentPane().repaint();
		setActualHelpURL(erModel.getID());
	}

	public void setDBSequences()
	{
		clearCenterElement();
		DBSequencesPanel dbSequencesModel = new DBSequencesPanel(this);
		getContentPane().add(dbSequencesModel, BorderLayout.CENTER);
		validate();
		getContentPane().repaint();
		setActualHelpURL(dbSequencesModel.getID());
	}

	/**
	 * Gibt das Admin Panel zurück
	 * 
	 * @return {@link DBAdminPanel}
	 */
	public DBAdminPanel getAdminPanel()
	{
		// Null until setDBAdmin has run. It keeps the last DBAdminPanel even after another view
		// replaced it.
		return dbAdminPanel;
	}

	/**
	 * Zeigt alle SQL-Statements an.
	 */
	public void showSQLStatements()
	{
		clearCenterElement();
		sqlCommands = SQLCommandList.getInstance();
		getContentPane().add(sqlCommands, BorderLayout.CENTER);
		validate();
		getContentPane().repaint();
	}

	/**
	 * Zeigt das SecurityAdminPanel an.
	 */
	public void setSecurityPanel()
	{
		clearCenterElement();
		SecurityAdminPanel securityAdminPanel = new SecurityAdminPanel(this);
		getContentPane().add(securityAdminPanel, BorderLayout.CENTER);
		validate();
		getContentPane().repaint();
		setActualHelpURL(securityAdminPanel.getID());
	}

	/**
	 * Zeigt das FirmenFilialen-Panel an.
	 */
	public void setFirmenFilialenPanel()
	{
		clearCenterElement();
		FirmenFilialenMainPanel firmenFilialenPanel = new FirmenFilialenMainPanel(
				this);
		getContentPane().add(firmenFilialenPanel, BorderLayout.CENTER);
		validate();
		getContentPane().repaint();
		setActualHelpURL(firmenFilialenPanel.getID());
	}

	/**
	 * Zeigt das SpyPanel an.
	 */
	public void setSpyPanel()
	{
		// Requires the server to be online. mainServer is dereferenced here before any view
		// change, so with no server the current view stays untouched.
		mainServer.getPingController().makePingControl();
		clearCenterElement();
		SpyClientPanel spyPanel = new SpyClientPanel(this);
		getContentPane().add(spyPanel, BorderLayout.CENTER);
		validate();
		getContentPane().repaint();
		setActualHelpURL(spyPanel.getID());
	}

	/**
	 * Zeigt das ClientConfigsAdminPanel an.
	 */
	public void setClientConfigsAdmin()
	{
		clearCenterElement();
		ClientConfigsAdminPanel ccaPanel = new ClientConfigsAdminPanel(this);
		getContentPane().add(ccaPanel, BorderLayout.CENTER);
		validate();
		getContentPane().repaint();
		setActualHelpURL(ccaPanel.getID());
	}

	/**
	 * Zeigt das LanguageFilesAdminPanel an.
	 */
	public void setLangFilesAdmin()
	{
		clearCenterElement();
		LanguageFilesAdminPanel lfaPanel = new LanguageFilesAdminPanel(this);
		getContentPane().add(lfaPanel, BorderLayout.CENTER);
		validate();
		getContentPane().repaint();
		setActualHelpURL(lfaPanel.getID());
	}

	/**
	 * Zeigt das WebConfig an.
	 */
	public void setWebserverConfig()
	{
		clearCenterElement();
		WebConfig webConfig = new WebConfig(this);
		getContentPane().add(webConfig, BorderLayout.CENTER);
		validate();
		getContentPane().repaint();
		setActualHelpURL(webConfig.getID());
	}

	/**
	 * Zeigt das TEV-Panel an.
	 */
	public void setTevUebersicht()
	{
		clearCenterElement();
		TEVAdminPanel tevAdminPanel = new TEVAdminPanel(this);
		getContentPane().add(tevAdminPanel, BorderLayout.CENTER);
		validate();
		getContentPane().repaint();
	}

	/**
	 * Zeigt das TEVLog-Panel an.
	 */
	public void setTevLog()
	{
		clearCenterElement();
		TEVLogPanel tevlogPanel = TEVLogPanel.getInstance();
		getContentPane().add(tevlogPanel, BorderLayout.CENTER);
		validate();
		getContentPane().repaint();
	}

	/**
	 * Zeigt das Cocoon-Panel an.
	 */
	public void setCocoonConfig()
	{
		clearCenterElement();
		CocoonAdminPanel cocoonAdmin = new CocoonAdminPanel(this);
		getContentPane().add(cocoonAdmin, BorderLayout.CENTER);
		validate();
		getContentPane().repaint();
		setActualHelpURL(cocoonAdmin.getID());
	}

	/**
	 * Zeigt das Typo3-Panel an.
	 */
	public void setTypo3Config()
	{
		clearCenterElement();
		Typo3AdminPanel typo3Panel = new Typo3AdminPanel(this);
		getContentPane().add(typo3Panel, BorderLayout.CENTER);
		validate();
		getContentPane().repaint();
		setActualHelpURL(typo3Panel.getID());
	}

	/**
	 * Liefert das 'Status-Panel'.
	 */
	public StatusPanel getStatusPanel()
	{
		return status;
	}

	public URL getActualHelpURL()
	{
		return actualHelpURL;
	}

	/**
	 * Builds a file URL from the canonical working directory, the DaldaDexServerHelp folder and the
	 * number plus ".htm". For example, "001-002-001" gives <cwd>/DaldaDexServerHelp/001-002-001.htm.
	 * The file's existence is not checked.
	 */
	public void setActualHelpURL(String number)
	{
		try
		{
			File dir = new File(".");
			File htmlFile = new File(dir.getCanonicalPath(),
					"DaldaDexServerHelp/" + number + ".htm");
			actualHelpURL = htmlFile.toURI().toURL();
		} catch (Exception exc)
		{
			// die bisherige Hilfe-URL bleibt bestehen
		}
	}

	/*
	 * Diese Methode zeigt die Hilfe an und setzt diese mittig ueber das
	 * Hauptfenster
	 */
	public void showHelpDialog()
	{
		HelpMainDialog mainHelpDlg = new HelpMainDialog(this);

		/*
		 * Hier wird noch das Help Dialogfenster mittig ueber dem Hauptfenster
		 * plaziert
		 */
		Dimension helpSize = mainHelpDlg.getSize();
		Dimension thisSize = getSize();
		Point thisLocation = getLocation();

		// Centres the dialog on the frame. Example: a frame of 800x600 at (100,50) and a dialog of
		// 400x300 give x = 400+100-200 = 300 and y = 300+50-150 = 200.
		int x = (thisSize.width / 2 + thisLocation.x) - (helpSize.width / 2);
		int y = (thisSize.height / 2 + thisLocation.y) - (helpSize.height / 2);

		// The clamp tests the frame's origin, not the computed x or y. A frame dragged partly
		// off-screen puts the dialog at 0 on that axis. A dialog larger than the frame can still
		// get a negative position.
		if (thisLocation.x < 0)
		{
			x = 0;
		}
		if (thisLocation.y < 0)
		{
			y = 0;
		}
		mainHelpDlg.setLocation(x, y);

		mainHelpDlg.setVisible(true);
	}

	public ClientServerConnection getConnection()
	{
		// Always null. The server window has no client-server connection of its own.
		return null;
	}
}
