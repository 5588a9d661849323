/*
 * Builds the server window's menu bar and sends every menu click back into the owning MainFrame.
 * The constructor creates all menus and items and sets their initial enabled state, mnemonics and
 * accelerators. It registers this object as the one ActionListener for each item and assembles the
 * menus. It then sets German on a LangLoader and fills the language submenu from .txt files found
 * on disk. actionPerformed finds the clicked item by its source object and then switches a
 * MainFrame view, opens a dialog centred on the frame, changes the Swing look and feel or changes
 * the language from the event's action command. The server start and stop items share enabled
 * state: a successful start disables Start and enables Stop, Messenger and Spy, and a successful
 * stop reverses this.
 */
package ch.daldadex.server.gui;

import ch.daldadex.server.dialog.BackupDialog;
import ch.daldadex.server.dialog.DBMutationsDialog;
import ch.daldadex.server.dialog.DoubleKillerDialog;
import ch.daldadex.server.dialog.HelpMainDialog;
import ch.daldadex.server.dialog.SelectDialog;
import ch.daldadex.server.dialog.ServerInfoDialog;
import ch.daldadex.server.dialog.ServerLoginDialog;
import ch.daldadex.server.dialog.ServerMessenger;
import ch.daldadex.server.dialog.dataExport.DataExportDialog;
import ch.daldadex.server.dialog.dataExport.ExportSQLDialog;
import ch.daldadex.server.dialog.dataImport.DataImportDialog;
import ch.daldadex.server.dialog.support.SupportDialog;
import ch.daldadex.server.dialog.updates.UpdateDialog;
import ch.daldadex.server.gui.panel.DBTableAttributePanelTableRenderer;
import ch.daldadex.server.gui.panel.language.wizard.StartWizardDialog;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.nations.Nation;
import ch.daldadex.together.gui.Messager;
import ch.daldadex.together.io.FileHandler;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.basicClasses.LanguageListener;
import ch.daldadex.together.ml.component.MLJMenu;
import ch.daldadex.together.ml.component.MLJMenuItem;
import ch.daldadex.together.utils.Utils;

import com.digitprop.tonic.TonicLookAndFeel;
import com.incors.plaf.kunststoff.KunststoffLookAndFeel;
import com.jgoodies.looks.plastic.Plastic3DLookAndFeel;
import com.sun.java.swing.plaf.motif.MotifLookAndFeel;
import com.sun.java.swing.plaf.windows.WindowsLookAndFeel;

import it.unitn.ing.swing.plaf.macos.MacOSLookAndFeel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.apache.log4j.Priority;

/**
 * Serves as the listener for every item it owns and as a LanguageListener, so one actionPerformed
 * handles all clicks and the language system talks to the bar directly.
 */
public class ServerMenuBar extends JMenuBar implements ActionListener, LanguageListener {

	/**
	 * Created near the end of the constructor with this bar as argument; actionPerformed later
	 * calls setLanguage on this same instance when a language entry is clicked.
	 */
	private LangLoader langLoader;
	
	/**
	 * Icons are loaded from the images folder next to this class when the bar is constructed;
	 * iconNull is reused for the SQL export and quit items.
	 */
	private final ImageIcon iconNull = new ImageIcon(ServerMenuBar.class.getResource("images/null.gif")); //$NON-NLS-1$
	private final ImageIcon iconImport = new ImageIcon(ServerMenuBar.class.getResource("images/import.gif")); //$NON-NLS-1$
	private final ImageIcon iconExport = new ImageIcon(ServerMenuBar.class.getResource("images/export.gif")); //$NON-NLS-1$
	private final ImageIcon iconConfigs = new ImageIcon(ServerMenuBar.class.getResource("images/configs.gif")); //$NON-NLS-1$
	private final ImageIcon iconLanguage = new ImageIcon(ServerMenuBar.class.getResource("images/language.gif")); //$NON-NLS-1$
	private final ImageIcon iconLanguageWizard = new ImageIcon(ServerMenuBar.class.getResource("images/languageWizard.gif")); //$NON-NLS-1$
	private final ImageIcon iconClosed = new ImageIcon(ServerMenuBar.class.getResource("images/closed.gif")); //$NON-NLS-1$
	private final ImageIcon iconStartServer = new ImageIcon(ServerMenuBar.class.getResource("images/startServer.gif")); //$NON-NLS-1$
	private final ImageIcon iconStopServer = new ImageIcon(ServerMenuBar.class.getResource("images/stopServer.gif")); //$NON-NLS-1$
	private final ImageIcon iconLogs = new ImageIcon(ServerMenuBar.class.getResource("images/logs.gif")); //$NON-NLS-1$
	private final ImageIcon iconSQLLog = new ImageIcon(ServerMenuBar.class.getResource("images/sqlLog.gif")); //$NON-NLS-1$
	private final ImageIcon iconSecureAccounts = new ImageIcon(ServerMenuBar.class.getResource("images/secureAccounts.gif")); //$NON-NLS-1$
	private final ImageIcon iconFirmenFiliale = new ImageIcon(ServerMenuBar.class.getResource("images/company.gif")); //$NON-NLS-1$
	private final ImageIcon iconSpy = new ImageIcon(ServerMenuBar.class.getResource("images/spy.gif")); //$NON-NLS-1$
	private final ImageIcon iconMessenger = new ImageIcon(ServerMenuBar.class.getResource("images/messenger.gif")); //$NON-NLS-1$
	private final ImageIcon iconDBADmin = new ImageIcon(ServerMenuBar.class.getResource("images/dbAdmin.gif")); //$NON-NLS-1$
	private final ImageIcon iconERModel = new ImageIcon(ServerMenuBar.class.getResource("images/ermodel.gif")); //$NON-NLS-1$
	private final ImageIcon iconBackup = new ImageIcon(ServerMenuBar.class.getResource("images/backup.gif")); //$NON-NLS-1$
	private final ImageIcon iconSQLSearch = new ImageIcon(ServerMenuBar.class.getResource("images/searchSQL.gif")); //$NON-NLS-1$
	private final ImageIcon iconDBMutation = new ImageIcon(ServerMenuBar.class.getResource("images/dbMutation.gif")); //$NON-NLS-1$
	private final ImageIcon iconRemoveDuplicate = new ImageIcon(ServerMenuBar.class.getResource("images/removeDuplicate.gif")); //$NON-NLS-1$
	private final ImageIcon iconStartWebserver = new ImageIcon(ServerMenuBar.class.getResource("images/startWebserver.gif")); //$NON-NLS-1$
	private final ImageIcon iconStopWebserver = new ImageIcon(ServerMenuBar.class.getResource("images/stopWebserver.gif")); //$NON-NLS-1$
	private final ImageIcon iconConfigServer = new ImageIcon(ServerMenuBar.class.getResource("images/configWebserver.gif")); //$NON-NLS-1$
	private final ImageIcon iconConfigCocoon = new ImageIcon(ServerMenuBar.class.getResource("images/configCocoon.gif")); //$NON-NLS-1$
	private final ImageIcon iconConfigTypo3 = new ImageIcon(ServerMenuBar.class.getResource("images/typo3.png")); //$NON-NLS-1$
	private final ImageIcon iconSupport = new ImageIcon(ServerMenuBar.class.getResource("images/support.gif")); //$NON-NLS-1$
	private final ImageIcon iconHelp = new ImageIcon(ServerMenuBar.class.getResource("images/help.gif")); //$NON-NLS-1$
	private final ImageIcon iconUpdates = new ImageIcon(ServerMenuBar.class.getResource("images/updates.gif")); //$NON-NLS-1$
	private final ImageIcon iconTEV = new ImageIcon(ServerMenuBar.class.getResource("images/tev.gif")); //$NON-NLS-1$
	/**
	 * Loads the same logs.gif as iconLogs, so the TEV log item and the server log item show one
	 * image.
	 */
	private final ImageIcon iconTEVLogger = new ImageIcon(ServerMenuBar.class.getResource("images/logs.gif")); //$NON-NLS-1$
	
	/**
	 * Owner of this bar; every view switch, dialog owner, help URL update and centring call goes
	 * through it.
	 */
	private MainFrame mainFrame;
	
	// Menuelevel 1    
    // Hauptmenues  
	private MLJMenu menuDatei;  
	private MLJMenu menuServer;   
	private MLJMenu menuDB;   
	private MLJMenu menuTEV;
	private MLJMenu menuHelp; 
	
	// Untermenues
	private MLJMenu menuDateiLanguage;  
		
	// Menueeintraege
	private MLJMenuItem itemDateiImportieren;  
	private MLJMenuItem itemDateiExport; 
	private MLJMenuItem itemDateiExportSQL;
	private MLJMenuItem itemDateiClientConfigAdmin; 
	private MLJMenuItem itemDateiLangFiles;
	private MLJMenuItem itemDateiLangFilesWizard;
	private MLJMenuItem itemBlockServer;
	private MLJMenuItem itemDateiBeenden;
	private MLJMenuItem itemServerStart;
	private MLJMenuItem itemServerStopp;
	private MLJMenuItem itemServerShowLogs;
	private MLJMenuItem itemServerShowSQLStatements;
	private MLJMenuItem itemServerSecurity;
	private MLJMenuItem itemServerFirmenFilialen;
	private MLJMenuItem itemServerSpyControlCenter;
	private MLJMenuItem itemServerMessenger;
	private MLJMenuItem itemDBAdministrieren;
	private MLJMenuItem itemERModel;
	private MLJMenuItem itemDBSequences;
	private MLJMenuItem itemBackup;
	private MLJMenuItem itemDBSelectStatements;
	private MLJMenuItem itemDBMutieren;
	private MLJMenuItem itemDeleteDouble;
	private MLJMenuItem webserverStart;
	private MLJMenuItem webserverStop;
	private MLJMenuItem webserverConfig;
	private MLJMenuItem cocoonConfig;
	private MLJMenuItem typo3Config;
	private MLJMenuItem itemSupportSupport;
	private MLJMenuItem itemTEVMainPanel;
	private MLJMenuItem itemTEVLogger;
	private MLJMenu menuLookAndFeels;
	private MLJMenuItem itemTonicLookAndFeel;
	private MLJMenuItem itemPlasticLookAndFeel;
	private MLJMenuItem itemKunststoffLookAndFeel;
	private MLJMenuItem itemMacLookAndFeel;
	private MLJMenuItem itemJavaLookAndFeel;
	private MLJMenuItem itemWindowsLookAndFeel;
	private MLJMenuItem itemHelpUpdates;
	private MLJMenuItem itemHelpDaldaDexHelp;
	private MLJMenuItem itemHelpInfo;
	
	public ServerMenuBar(MainFrame inMotherFrame) {
		
		this.mainFrame = inMotherFrame;
				
		// Menu Erzeugung
		this.menuDatei = new MLJMenu("file"); //$NON-NLS-1$
		// Top-level menus get their labels from keys, which the MLJMenu type resolves, rather than
		// from literal text.
		this.menuServer = new MLJMenu("server"); //$NON-NLS-1$
		this.menuDB = new MLJMenu("database"); //$NON-NLS-1$
		this.menuTEV = new MLJMenu("tev"); //$NON-NLS-1$
		this.menuHelp = new MLJMenu("help"); //$NON-NLS-1$
		
		// Left empty here; its entries are added by setTranslationMenues at the end of the
		// constructor, which may also remove it again.
		this.menuDateiLanguage = new MLJMenu("language"); //$NON-NLS-1$
		
		
		// Erzeuge alle Menueleintrage
		// Menueleiste Datei
		this.itemDateiImportieren = new MLJMenuItem("dataImport", this.iconImport); //$NON-NLS-1$
		this.itemDateiExport = new MLJMenuItem("dataExport", this.iconExport); //$NON-NLS-1$
		this.itemDateiExportSQL = new MLJMenuItem("dataExportSQL", this.iconNull); //$NON-NLS-1$
		this.itemDateiClientConfigAdmin = new MLJMenuItem("clientConfigAdmin", this.iconConfigs); //$NON-NLS-1$
		this.itemDateiLangFiles = new MLJMenuItem("languageFiles", this.iconLanguage); //$NON-NLS-1$
		this.itemDateiLangFilesWizard = new MLJMenuItem("languageFilesWizard", this.iconLanguageWizard); //$NON-NLS-1$
		this.itemBlockServer = new MLJMenuItem("blockServer", this.iconClosed); //$NON-NLS-1$
		this.itemDateiBeenden = new MLJMenuItem("quit", this.iconNull); //$NON-NLS-1$
		
		// Menueleiste Server
		this.itemServerStart = new MLJMenuItem("startServer", this.iconStartServer); //$NON-NLS-1$
		this.itemServerStopp = new MLJMenuItem("stopServer", this.iconStopServer); //$NON-NLS-1$
		this.itemServerShowLogs = new MLJMenuItem("viewServerLogs", this.iconLogs); //$NON-NLS-1$
		this.itemServerShowSQLStatements = new MLJMenuItem("viewSQLStatements", this.iconSQLLog); //$NON-NLS-1$
		this.itemServerSecurity = new MLJMenuItem("accountsAndSecurity", this.iconSecureAccounts); //$NON-NLS-1$
		this.itemServerFirmenFilialen = new MLJMenuItem("companyFiliale", this.iconFirmenFiliale); //$NON-NLS-1$
		this.itemServerSpyControlCenter = new MLJMenuItem("spyControlCenter", this.iconSpy); //$NON-NLS-1$
		this.itemServerMessenger = new MLJMenuItem("daldadexMessenger", this.iconMessenger); //$NON-NLS-1$
		
		// Menueleiste Datenbank
		this.itemDBAdministrieren = new MLJMenuItem("dbAdmin", this.iconDBADmin); //$NON-NLS-1$
		this.itemERModel = new MLJMenuItem("erModel", this.iconERModel); //$NON-NLS-1$
		// The sequences item borrows the key icon from the table attribute renderer instead of
		// using an icon field of this class.
		this.itemDBSequences = new MLJMenuItem("dbSequences", DBTableAttributePanelTableRenderer.ICON_KEY); //$NON-NLS-1$
		this.itemBackup = new MLJMenuItem("dbBackup", this.iconBackup); //$NON-NLS-1$
		this.itemDBSelectStatements = new MLJMenuItem("sqlSelectDialog", this.iconSQLSearch); //$NON-NLS-1$
		this.itemDBMutieren = new MLJMenuItem("dbMutation", this.iconDBMutation); //$NON-NLS-1$
		this.itemDeleteDouble = new MLJMenuItem("deleteDupes", this.iconRemoveDuplicate); //$NON-NLS-1$

		// Tev
		this.itemTEVMainPanel = new MLJMenuItem("tevuebersicht", this.iconTEV); //$NON-NLS-1$
		this.itemTEVLogger = new MLJMenuItem("tevlog", this.iconTEVLogger); //$NON-NLS-1$
		
		// Menueleiste Helps
		this.itemHelpUpdates = new MLJMenuItem("loadUpdates", this.iconUpdates); //$NON-NLS-1$
		this.itemHelpDaldaDexHelp = new MLJMenuItem("DaldaDexHelp", this.iconHelp); //$NON-NLS-1$
		this.itemHelpInfo = new MLJMenuItem("info"); //$NON-NLS-1$
		
		
		// Webserver Menu
		this.webserverStart = new MLJMenuItem("startWebserver", this.iconStartWebserver); //$NON-NLS-1$
		this.webserverStop = new MLJMenuItem("stopWebserver", this.iconStopWebserver); //$NON-NLS-1$
		this.webserverConfig = new MLJMenuItem("configWebserver", this.iconConfigServer); //$NON-NLS-1$
		this.cocoonConfig = new MLJMenuItem("configCocoon", this.iconConfigCocoon); //$NON-NLS-1$
		this.typo3Config = new MLJMenuItem("configTypo3", this.iconConfigTypo3); //$NON-NLS-1$
		this.itemSupportSupport = new MLJMenuItem("server_support_tickets", this.iconSupport); //$NON-NLS-1$
		
		
		// LookAndFeel
		this.menuLookAndFeels = new MLJMenu("lnf"); //$NON-NLS-1$
		// Look-and-feel items carry no icon; actionPerformed maps each one to a LookAndFeel
		// instance.
		this.itemTonicLookAndFeel      = new MLJMenuItem("lfTonic"); //$NON-NLS-1$
		this.itemPlasticLookAndFeel    = new MLJMenuItem("lfPlastic"); //$NON-NLS-1$
		this.itemKunststoffLookAndFeel = new MLJMenuItem("lfKunststoff"); //$NON-NLS-1$
		this.itemMacLookAndFeel        = new MLJMenuItem("lfMacos"); //$NON-NLS-1$
		this.itemJavaLookAndFeel       = new MLJMenuItem("lfJava"); //$NON-NLS-1$
		this.itemWindowsLookAndFeel    = new MLJMenuItem("lfWindows"); //$NON-NLS-1$
		
		// Webserver derzeit deaktiv
		this.webserverStart.setEnabled(false);
		// No code in this class enables the two webserver items again, so they stay disabled while
		// the bar exists.
		this.webserverStop.setEnabled(false);
		
		// The sequences item is enabled whatever the server state, unlike the three items below.
		this.itemDBSequences.setEnabled(true);
		
		// erst bei laufendem Server aktiv
		this.itemServerStopp.setEnabled(false);
		// Stop, Messenger and Spy start disabled because the server is offline at construction;
		// actionPerformed switches them only when MainFrame.setServerOnline reports success.
		this.itemServerMessenger.setEnabled(false);
		this.itemServerSpyControlCenter.setEnabled(false);
		
		
		// MNEMONICS
		this.menuDatei.setMnemonic('D');
		// Mnemonics apply only within their own menu level, so 'S' on menuServer and on
		// itemBlockServer in File do not clash, nor do 'B' on menuDB and on quit; menuTEV and the
		// look-and-feel submenu get no mnemonic.
		this.menuServer.setMnemonic('S');
		this.menuDB.setMnemonic('B');
		this.menuHelp.setMnemonic('H');
		
		this.menuDateiLanguage.setMnemonic('L');
		
		this.itemBlockServer.setMnemonic('S');
		this.itemDateiBeenden.setMnemonic('B');
		
		this.itemDeleteDouble.setMnemonic('D');
		
		// Accelerator
		this.itemDateiImportieren.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_I, java.awt.event.InputEvent.CTRL_MASK));
		this.itemDateiExport.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_D, java.awt.event.InputEvent.CTRL_MASK));
		this.itemServerStart.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_S, java.awt.event.InputEvent.CTRL_MASK));
		this.itemServerStopp.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_P, java.awt.event.InputEvent.CTRL_MASK));
		this.itemDateiClientConfigAdmin.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_C, java.awt.event.InputEvent.CTRL_MASK));
		this.itemDateiLangFiles.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_G, java.awt.event.InputEvent.CTRL_MASK));
		this.itemDateiLangFilesWizard.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_W, java.awt.event.InputEvent.CTRL_MASK));
		this.itemServerShowLogs.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_L, java.awt.event.InputEvent.CTRL_MASK));
		this.itemServerShowSQLStatements.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_T, java.awt.event.InputEvent.CTRL_MASK));
		this.itemServerSecurity.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_E, java.awt.event.InputEvent.CTRL_MASK));
		this.itemServerSpyControlCenter.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_N, java.awt.event.InputEvent.CTRL_MASK));
		this.itemServerFirmenFilialen.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F, java.awt.event.InputEvent.CTRL_MASK));
		this.itemServerMessenger.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_M, java.awt.event.InputEvent.CTRL_MASK));
		this.itemDBAdministrieren.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_A, java.awt.event.InputEvent.CTRL_MASK));
		this.itemERModel.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_O, java.awt.event.InputEvent.CTRL_MASK));
		
		this.itemBackup.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_B, java.awt.event.InputEvent.CTRL_MASK));
		this.itemDBSelectStatements.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_Q, java.awt.event.InputEvent.CTRL_MASK));
		this.itemDBMutieren.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_U, java.awt.event.InputEvent.CTRL_MASK));
		
		this.typo3Config.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_3, java.awt.event.InputEvent.CTRL_MASK));
		this.itemSupportSupport.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F10, java.awt.event.InputEvent.CTRL_MASK));
		// F8 here and F1 and F9 below are bound with modifier mask 0, so the bare function key
		// triggers them.
		this.itemHelpUpdates.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F8, 0));
		
		this.itemHelpDaldaDexHelp.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_H, java.awt.event.InputEvent.CTRL_MASK));
		// This call replaces the Ctrl+H set just above, so only F1 opens help.
		this.itemHelpDaldaDexHelp.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F1, 0));
		
		this.itemHelpInfo.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F9, 0));
		
		
		// add the actionListener
		// Datei Menu Actionlistener
		this.itemDateiImportieren.addActionListener(this);
		// Every item, disabled ones included, gets this bar as its listener, so the single
		// actionPerformed sees every click.
		this.itemDateiExport.addActionListener(this);
		this.itemDateiExportSQL.addActionListener(this);
		this.itemDateiClientConfigAdmin.addActionListener(this);
		this.itemDateiLangFiles.addActionListener(this);
		this.itemDateiLangFilesWizard.addActionListener(this);
		this.itemBlockServer.addActionListener(this);
		this.itemDateiBeenden.addActionListener(this);
		// Server Menu Actionlistener
		this.itemServerStart.addActionListener(this);
		this.itemServerStopp.addActionListener(this);
		this.itemServerShowLogs.addActionListener(this);
		this.itemServerShowSQLStatements.addActionListener(this);
		this.itemServerSecurity.addActionListener(this);
		this.itemServerFirmenFilialen.addActionListener(this);
		this.itemServerSpyControlCenter.addActionListener(this);
		this.itemServerMessenger.addActionListener(this);
		// Datenbank Menu Event
		this.itemDBAdministrieren.addActionListener(this);
		this.itemERModel.addActionListener(this);
		this.itemDBSequences.addActionListener(this);
		this.itemBackup.addActionListener(this);
		this.itemDBSelectStatements.addActionListener(this);
		this.itemDBMutieren.addActionListener(this);
		this.itemDeleteDouble.addActionListener(this);
		// Webserver MenuEvent
		this.webserverStart.addActionListener(this);
		this.webserverStop.addActionListener(this);
		this.webserverConfig.addActionListener(this);
		//cocoon
		this.cocoonConfig.addActionListener(this);
		//TYPO3
		this.typo3Config.addActionListener(this);
		// Support MenuEvent
		this.itemSupportSupport.addActionListener(this);
		// LookAndFeel MenuEvent
		this.itemTonicLookAndFeel.addActionListener(this);
		this.itemPlasticLookAndFeel.addActionListener(this);
		this.itemKunststoffLookAndFeel.addActionListener(this);
		this.itemMacLookAndFeel.addActionListener(this);
		this.itemJavaLookAndFeel.addActionListener(this);
		this.itemWindowsLookAndFeel.addActionListener(this);

		//TEV
		this.itemTEVMainPanel.addActionListener(this);
		this.itemTEVLogger.addActionListener(this);

		// Help
		this.itemHelpUpdates.addActionListener(this);
		this.itemHelpDaldaDexHelp.addActionListener(this);
		this.itemHelpInfo.addActionListener(this);
		
		
		// ITEMS ZUM MENU HINZUFÜGEN
		// Menueleiste Datei
		this.menuDatei.add(this.menuDateiLanguage);
		// The language submenu goes in first and is kept in a field, so setTranslationMenues can
		// later remove it by reference when no language files exist.
		this.menuDatei.addSeparator();
		this.menuDatei.add(this.itemDateiImportieren);
		this.menuDatei.add(this.itemDateiExport);
		this.menuDatei.add(this.itemDateiExportSQL);
		this.menuDatei.addSeparator();
		this.menuDatei.add(this.itemDateiClientConfigAdmin);
		this.menuDatei.add(this.itemDateiLangFiles);
		this.menuDatei.add(this.itemDateiLangFilesWizard);
		this.menuDatei.addSeparator();
		this.menuDatei.add(this.itemBlockServer);
		this.menuDatei.addSeparator();
		this.menuDatei.add(this.itemDateiBeenden);
		
		// Menueleiste Server
		this.menuServer.add(this.itemServerStart);
		this.menuServer.add(this.itemServerStopp);
		this.menuServer.addSeparator();
		this.menuServer.add(this.itemServerShowLogs);
		this.menuServer.add(this.itemServerShowSQLStatements);
		this.menuServer.addSeparator();
		this.menuServer.add(this.itemServerSecurity);
		this.menuServer.add(this.itemServerFirmenFilialen);
		this.menuServer.add(this.itemServerSpyControlCenter);
		this.menuServer.add(this.itemServerMessenger);
		
		// Menueleiste Database
		this.menuDB.add(this.itemDBAdministrieren);
		this.menuDB.add(this.itemERModel);
		this.menuDB.add(this.itemDBSequences);
		this.menuDB.addSeparator();
		this.menuDB.add(this.itemBackup);
		this.menuDB.addSeparator();
		this.menuDB.add(this.itemDBSelectStatements);
		this.menuDB.add(this.itemDBMutieren);
		this.menuDB.addSeparator();
		this.menuDB.add(this.itemDeleteDouble);
		
		//TEV
		this.menuTEV.add(this.itemTEVMainPanel);
		this.menuTEV.add(this.itemTEVLogger);
		
		// Menueleiste Helps
		this.menuHelp.add(this.menuLookAndFeels);
		// The look-and-feel submenu sits inside Help, not as a top-level menu.
		this.menuHelp.addSeparator();
		this.menuHelp.add(this.itemHelpUpdates);
		this.menuHelp.add(this.itemHelpDaldaDexHelp);
		this.menuHelp.addSeparator();
		this.menuHelp.add(this.itemHelpInfo);

		// Menueleiste LookAndFeel
		this.menuLookAndFeels.add(this.itemTonicLookAndFeel);
		this.menuLookAndFeels.add(this.itemPlasticLookAndFeel);
		this.menuLookAndFeels.add(this.itemKunststoffLookAndFeel);
		this.menuLookAndFeels.add(this.itemMacLookAndFeel);
		this.menuLookAndFeels.add(this.itemJavaLookAndFeel);
		this.menuLookAndFeels.add(this.itemWindowsLookAndFeel);
		
		// Menuebene auf Menuleiste hinzuefuegen
		this.add(this.menuDatei);
		// With menuDatei added just above, the bar reads left to right as File, Server, Database,
		// TEV, Help.
		this.add(this.menuServer);
		this.add(this.menuDB);
		this.add(this.menuTEV);
		this.add(this.menuHelp);
		
		// German is set before the language submenu is built, so the bar starts in DE whatever
		// language files are found.
		this.langLoader = LangLoader.newInstance(this);
		this.langLoader.setLanguage("DE"); //$NON-NLS-1$
		
		//user selected languages
		this.setTranslationMenues();
	}
	
			
	/**
	 * Per Actionlistener den Warktion des Button hinzufügen
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		
		// Each branch compares the event source with one stored item using equals. The branches
		// are separate ifs, not else-ifs, so every check runs for each event, and since an event
		// has one source, at most one item branch fires. Dialog branches follow one pattern: build
		// the dialog with the frame as owner, publish its ID as the current help URL, centre it on
		// the frame, then show it.
		Object obj = e.getSource();
		
		if (obj.equals(this.itemDateiImportieren)){
			DataImportDialog dlg = new DataImportDialog(this.mainFrame);
			mainFrame.setActualHelpURL(dlg.getID());
			Utils.setCenterFromFrame(this.mainFrame, dlg);
			dlg.setVisible(true);
		}
		
		if (obj.equals(this.itemDateiExport)){
			DataExportDialog dlg = new DataExportDialog(this.mainFrame);
			mainFrame.setActualHelpURL(dlg.getID());
			Utils.setCenterFromFrame(this.mainFrame, dlg);
			dlg.setVisible(true);
		}
		
		if (obj.equals(this.itemDateiExportSQL)){
			ExportSQLDialog dlg = new ExportSQLDialog(this.mainFrame);
			mainFrame.setActualHelpURL(dlg.getID());
			Utils.setCenterFromFrame(this.mainFrame, dlg);
			dlg.setVisible(true);
		}
		
		if (obj.equals(this.itemDateiClientConfigAdmin)){
			// View items such as this one only switch the frame's main view and open no dialog.
			mainFrame.setClientConfigsAdmin();
		}
		
		if (obj.equals(this.itemDateiLangFiles)){
			mainFrame.setLangFilesAdmin();
			
		}
		
		if (obj.equals(this.itemDateiLangFilesWizard)){
			// Switches to the language files view first, so that view is already in place behind
			// the wizard dialog.
			mainFrame.setLangFilesAdmin();
			StartWizardDialog langWizardDialog = new StartWizardDialog(this.mainFrame);
			mainFrame.setActualHelpURL(langWizardDialog.getID());
			Utils.setCenterFromFrame(this.mainFrame, langWizardDialog);
			langWizardDialog.setVisible(true);
		}
		
		if (obj.equals(this.itemBlockServer)){
			// Anmeldedialog carregar
			mainFrame.setStartView();
			
			// The frame goes back to its start view before the login dialog opens; this dialog
			// sets no help URL.
			ServerLoginDialog svrDlg  = new ServerLoginDialog(this.mainFrame);
			
			Utils.setCenterFromFrame(this.mainFrame, svrDlg);
			svrDlg.setVisible(true);
		}
		
		if (obj.equals(this.itemDateiBeenden)){
			// Shutdown is left entirely to the frame.
			mainFrame.terminateDaldaDexServer();
		}
		
		if (obj.equals(this.itemServerStart)){
			// setServerOnline returns whether the change took effect; only then are the four
			// server items switched, so a failed start leaves them as they were.
			if (mainFrame.setServerOnline(true)){
				this.itemServerStart.setEnabled(false);
				this.itemServerStopp.setEnabled(true);
				this.itemServerMessenger.setEnabled(true);
				this.itemServerSpyControlCenter.setEnabled(true);
			}
		}
		
		if (obj.equals(this.itemServerStopp)){
			// Mirror of the start branch: Stop, Messenger and Spy are disabled again only after a
			// confirmed stop.
			if (mainFrame.setServerOnline(false)){
				this.itemServerStart.setEnabled(true);
				this.itemServerStopp.setEnabled(false);
				this.itemServerMessenger.setEnabled(false);
				this.itemServerSpyControlCenter.setEnabled(false);
			}
		}
		
		if (obj.equals(this.itemServerShowLogs)){
			mainFrame.showLogs();
		}
		
		if (obj.equals(this.itemServerShowSQLStatements)){
			mainFrame.showSQLStatements();
			// A fixed help ID is set after the view switch, because no dialog object exists here
			// to supply one.
			mainFrame.setActualHelpURL("001-001-004");
		}
		
		if (obj.equals(this.itemServerSecurity)){
			mainFrame.setSecurityPanel();
		}
		
		if (obj.equals(this.itemServerFirmenFilialen)){
			mainFrame.setFirmenFilialenPanel();
		}
		
		if (obj.equals(this.itemServerSpyControlCenter)){
			mainFrame.setSpyPanel();
		}
		
		if (obj.equals(this.itemServerMessenger)){
			// Runs the ping control of the frame's server before the messenger dialog is built;
			// the messenger item is enabled only after a successful start.
			mainFrame.getServer().getPingController().makePingControl();
			ServerMessenger messenger = new ServerMessenger(this.mainFrame);
			mainFrame.setActualHelpURL(messenger.getID());
			Utils.setCenterFromFrame(this.mainFrame, messenger);
			messenger.setVisible(true);
		}
		
		if (obj.equals(this.itemDBAdministrieren)){
			mainFrame.setDBAdmin();
		}
		if (obj.equals(this.itemERModel)){
			mainFrame.setERModel();
		}
		
		if (obj.equals(this.itemDBSequences)){
			mainFrame.setDBSequences();
		}
		
		if (obj.equals(this.itemBackup)){
			BackupDialog backup  = new BackupDialog(this.mainFrame);
			mainFrame.setActualHelpURL(backup.getID());
			Utils.setCenterFromFrame(this.mainFrame, backup);
			backup.setVisible(true);
		}
		
		if (obj.equals(this.itemDBSelectStatements)){
			// The select dialog opens with a prefilled query start that the user completes with a
			// table name.
			SelectDialog selectDlg = new SelectDialog(this.mainFrame, "SELECT * FROM "); //$NON-NLS-1$
			mainFrame.setActualHelpURL(selectDlg.getID());
			Utils.setCenterFromFrame(this.mainFrame, selectDlg);
			selectDlg.setVisible(true);
		}
		
		if (obj.equals(this.itemDBMutieren)){
			DBMutationsDialog mutationsDlg = new DBMutationsDialog(this.mainFrame, null);
			mainFrame.setActualHelpURL(mutationsDlg.getID());
			Utils.setCenterFromFrame(this.mainFrame, mutationsDlg);
			mutationsDlg.setVisible(true);
		}
		
		if (obj.equals(this.itemDeleteDouble)){
			DoubleKillerDialog killerDlg = new DoubleKillerDialog(this.mainFrame);
			mainFrame.setActualHelpURL(killerDlg.getID());
			Utils.setCenterFromFrame(this.mainFrame, killerDlg);
			killerDlg.setVisible(true);
		}
		
		// WebserverMenueEvent
		if (obj.equals(this.webserverStart)){
			// TODO Webserver einfügen
		}
		
		if (obj.equals(this.webserverStop)){
			// TODO Webserver einfügen
		}
			
		if (obj.equals(this.webserverConfig)){
			mainFrame.setWebserverConfig();
		}
		
		if (obj.equals(this.cocoonConfig)){
			mainFrame.setCocoonConfig();
		}
		
		if (obj.equals(this.typo3Config)) {
		    mainFrame.setTypo3Config();
		}
		
		if (obj.equals(this.itemSupportSupport)){
			SupportDialog supportDlg = new SupportDialog(this.mainFrame);
			mainFrame.setActualHelpURL(supportDlg.getID());
			Utils.setCenterFromFrame(this.mainFrame, supportDlg);
			supportDlg.setVisible(true);
		}
		
		if (obj.equals(this.itemTEVMainPanel)){
			mainFrame.setTevUebersicht();
		}
		
		if (obj.equals(this.itemTEVLogger)){
			mainFrame.setTevLog();
		}
		
		if (obj.equals(this.itemHelpUpdates)){
			UpdateDialog updateDlg = new UpdateDialog(this.mainFrame);
			mainFrame.setActualHelpURL(updateDlg.getID());
			Utils.setCenterFromFrame(this.mainFrame, updateDlg);
			updateDlg.setVisible(true);
		}
		
		if (obj.equals(this.itemHelpDaldaDexHelp)){
			// The help and info dialogs set no help URL, and the info dialog is centred on the
			// screen through setCenterLocation instead of on the frame.
			HelpMainDialog mainHelpDlg = new HelpMainDialog(this.mainFrame);
			Utils.setCenterFromFrame(this.mainFrame, mainHelpDlg);
			mainHelpDlg.setVisible(true);
		}
		
		if (obj.equals(this.itemHelpInfo)){
			ServerInfoDialog infoDlg = new ServerInfoDialog(this.mainFrame);
			Utils.setCenterLocation(infoDlg);
			infoDlg.setVisible(true);
		}
		
		// Stays null unless one of the six look-and-feel items fired, so the try block below does
		// nothing for every other item.
		LookAndFeel lndF = null;
		
		if (obj.equals(this.itemTonicLookAndFeel)){
			lndF = new TonicLookAndFeel();
		}
		
		if (obj.equals(this.itemPlasticLookAndFeel)){
			lndF = new Plastic3DLookAndFeel();
		}
		
		if (obj.equals(this.itemKunststoffLookAndFeel)){
			lndF = new KunststoffLookAndFeel();
		}
		
		if (obj.equals(this.itemMacLookAndFeel)){
			lndF = new MacOSLookAndFeel();
		}
		
		if (obj.equals(this.itemJavaLookAndFeel)){
			// The item with key lfJava installs the Motif look and feel.
			lndF = new MotifLookAndFeel();
		}
		
		if (obj.equals(this.itemWindowsLookAndFeel)){
			lndF = new WindowsLookAndFeel();
		}
		
		try {	
			if (lndF != null){
				// The new look and feel must be installed before the tree update, so that
				// components in the main frame rebuild their UI delegates from it.
				UIManager.setLookAndFeel(lndF);
				SwingUtilities.updateComponentTreeUI(this.mainFrame);
			}
		} catch (Exception exc) {
			// Any exception while installing or applying the look and feel, for example
			// UnsupportedLookAndFeelException for the Windows look on another platform, becomes a
			// warning built from the titleLFnotFound and messageLFnotFound keys.
			Messager.showWarning(
			        this.mainFrame, 
			        "titleLFnotFound", //$NON-NLS-1$
			        "messageLFnotFound", //$NON-NLS-1$
			        3);
		}
		
		// Sprachwahl ueber die Action-Commands der Sprachmenueeintraege
		String actionCommand = e.getActionCommand();

		// Runs for every event, not only for language entries. Language entries carry commands cut
		// from their file names in setTranslationMenues: deutsch gives deu and selects DE, english
		// gives eng and selects EN.
		if (actionCommand.equals("deu")) { //$NON-NLS-1$
			this.langLoader.setLanguage("DE"); //$NON-NLS-1$
		}
		else if (actionCommand.equals("eng")) { //$NON-NLS-1$
			this.langLoader.setLanguage("EN"); //$NON-NLS-1$
		}
		else if (actionCommand.equals("perub")) { //$NON-NLS-1$
			this.langLoader.setLanguage("PB"); //$NON-NLS-1$
		}
		else if (actionCommand.equals("")) { //$NON-NLS-1$
			// An empty command selects NU; a language file whose base name has exactly four
			// characters produces this empty command.
			this.langLoader.setLanguage("NU"); //$NON-NLS-1$
		}
	}

	/**
	 * muss der Object Klasse zugeordnet werden
	 * bei dem erzeugen neuer Objekte die mit language.txt oder vergleichbar übersetzt
	 * werden sollen! 
	 * @param text
	 */
	@Override
	public void setTranslatedText(String text) {
			
	}
	
	/**
	 * Reports the fixed translation key title; setTranslatedText above does not apply the text it
	 * receives anywhere in this class.
	 */
	@Override
	public String getKey() {
		return "title"; //$NON-NLS-1$
	}

	/**
	 * Liefert die ToolTip-Text zur uebersetzung
	 * @return Der Schlüssel des ToolTip-Textes
	 */
	@Override
	public String getToolTipTextKey() {
		// The current tooltip text doubles as its own key; JComponent returns null here while no
		// tooltip has been set.
		return this.getToolTipText();
	}

	/**
	 * Diese Methode sollte man Objektinterne implementieren.
	 * @param translatedToolTipText uebersetzter Tool-Tip-Text
	 */
	@Override
	public void setTranslatedToolTipText(String translatedToolTipText) {
		// The delivered translation becomes the tooltip, and with it the value later returned by
		// getToolTipTextKey.
		this.setToolTipText(translatedToolTipText);
	}

	
	/**
	 * set the translated menuesteps and add the actionlister
	 */
	protected void setTranslationMenues(){
		
		// Any exception in the scan, including one thrown partway through the loop, is caught
		// below and logged. The entries added before it stay in the submenu and the rest are not
		// added.
		try{
			// Resolves the Language folder through FileHandler; File.listFiles returns null if
			// that path is not a readable directory, and the length check then throws into the
			// catch.
			FileHandler fileHandler = new FileHandler(false, "Language"); //$NON-NLS-1$
			
			File[] files = fileHandler.getFile().listFiles();
			
			// An empty folder removes the whole language submenu from File. A folder holding only
			// subfolders or non-.txt files keeps the submenu but leaves it empty.
			if(files.length > 0){
				for(int i = 0; i < files.length; i++){
					// The suffix test uses the lowercased name, so deutsch.TXT is accepted as well
					// as deutsch.txt.
					if(files[i].isFile() && files[i].getName().toLowerCase().endsWith(".txt")){
						String name = files[i].getName();
						// Cuts the four-character .txt suffix while keeping the original case:
						// deutsch.txt and deutsch.TXT both become deutsch.
						name = name.substring(0, name.length() - 4);
						// Skips a file named just .txt, or one whose base name is only whitespace.
						if(!name.trim().equals("")){
							
							JMenuItem item = null;
							// Only the exact base names deutsch and english get a flag icon; any
							// other name gets null.gif, loaded again for each entry.
							if(name.equals("deutsch")){
								item = new JMenuItem(name, Nation.NATION_GERMANY.getImageSource());
							}else if(name.equals("english")){
								item = new JMenuItem(name, Nation.NATION_ENGLAND.getImageSource());
							}else{
							    item = new JMenuItem(name, new ImageIcon(ServerMenuBar.class.getResource("images/null.gif"))); //$NON-NLS-1$
							}
							
							
							// Cuts four more characters to form the action command: deutsch gives
							// deu and english gives eng, which actionPerformed maps to DE and EN.
							// A four-character base name gives an empty command, and a shorter one
							// makes substring throw, which ends the scan in the catch.
							item.setActionCommand(name.substring(0,name.length() - 4));
					        item.addActionListener(this);
							// Entries are plain JMenuItems labelled with the raw file base name,
							// so their text is not translated through language keys like the other
							// items.
							this.menuDateiLanguage.add(item);
						}
					}
				}
			}else{
				this.menuDatei.remove(this.menuDateiLanguage);
			}
			
		}catch (Exception ioe){
		    // Logged at ERROR priority with the exception attached; the constructor still returns
		    // normally, so the bar stays usable with whatever language entries were added.
		    DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), 
		            "server.gui.ServerMenuBar.setTranslationMenues(): " + ioe.toString(), ioe);
		}
		
		
	}
	
	
}
