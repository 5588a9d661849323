/*
 * Final installer page that shows the completion text and offers one desktop shortcut, matching
 * the client or server choice stored in the frame's bean. The constructor builds the layout and
 * shows only the checkbox for that choice. In actionPerformed, Close creates a JShellLink on the
 * desktop when the checkbox is ticked, deletes the installer temp directory when LangLoader
 * reports running inside the installer, and then ends the JVM. Back shows the previous panel;
 * Cancel is disabled and has no listener.
 */
package ch.daldadex.install.gui;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexDefaults;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJCheckBox;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.net.exception.NoManifestException;
import ch.daldadex.together.utils.Utils;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import net.jimmc.jshortcut.JShellLink;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Priority;

/**
 * LastInstallPanel generiert nur einen Abschluss-Text und die Desktop-Icon-Optionen.<br>
 * <br>
 * Dieses Panel verfügt über 2 Checkboxen: Jeweils für das Erstellen des Server und Clientdesktopicon.<br>
 * Ebenfalls verfügt der LastPanel über einen Zurück-, einen weiter- und einen Abbrechen-Knopf. Der weiter-Knopf führt zur Erstellung de Desktop-Icons.
 * 
 * 
 * 
 */
public class LastInstallPanel extends JPanel implements ActionListener, DaldaDexDefaults, TableLayoutInstallerSize
  {

// ///////////////////////////////////////////////////////////////
// Variablen
// ///////////////////////////////////////////////////////////////

    private ImageIcon iconClient = new ImageIcon(Toolkit.getDefaultToolkit().createImage(getClass().getResource("LeftImageInstaller.jpg")));

    private MainFrameInstall motherFrame;

    private JPanel lastPanel;

    private JLabel labelBild;

    private JPanel panelText;

    private JLabel labelOben;

    private JTextArea textOben, textUnten;

    private JPanel panelButtons;

    private JButton buttonZurueck, buttonWeiter, buttonAbbrechen;

    private JPanel panelCheckboxes;

    private JCheckBox serverDesktopItem, clientDesktopItem;

    /**
     * Kept across events and set on each click from the version and save paths; only the file name
     * is read later.
     */
    private File jarClient;

    private File jarServer;

// ///////////////////////////////////////////////////////////////
// Konstruktor
// ///////////////////////////////////////////////////////////////

    public LastInstallPanel(MainFrameInstall motherFrame, JPanel lastpanel, String system)
      {

        this.motherFrame = motherFrame;
        this.lastPanel = lastpanel;

        this.labelBild = new JLabel(this.iconClient);

        this.panelText = new JPanel();
        this.labelOben = new MLJLabel("installerFinished");
        this.panelCheckboxes = new JPanel();
        // Builds the text as prefix, the system name passed in, a space, then suffix, after two
        // blank lines.
        this.textOben = new JTextArea("\n\n" + LangLoader.getTranslation("installerFinishedPrefix") + system + " " + LangLoader.getTranslation("installerFinishedSuffix"));
        this.textUnten = new JTextArea("\n\n" + LangLoader.getTranslation("installerClickFinish"));
        this.panelButtons = new JPanel();

        this.buttonZurueck = new MLJButton("previousStep");
        this.buttonWeiter = new MLJButton("close");
        this.buttonAbbrechen = new MLJButton("cancel");

        this.serverDesktopItem = new MLJCheckBox("installerServerDesktopIcon");
        this.clientDesktopItem = new MLJCheckBox("installerClientDesktopIcon");

        this.panelCheckboxes.setPreferredSize(new Dimension(200, 50));
        this.panelCheckboxes.setBackground(PANEL_BACKGROUND);

        this.serverDesktopItem.setSelected(false);
        this.clientDesktopItem.setSelected(false);

        this.panelCheckboxes.add(this.serverDesktopItem);
        this.panelCheckboxes.add(this.clientDesktopItem);
        this.clientDesktopItem.setBackground(PANEL_BACKGROUND);
        this.serverDesktopItem.setBackground(PANEL_BACKGROUND);

        this.serverDesktopItem.setFont(COMPANY_FONT);
        this.clientDesktopItem.setFont(COMPANY_FONT);
        this.labelOben.setFont(COMPANY_FONT_BIG);
        this.labelOben.setForeground(Color.BLACK);
        this.labelOben.setBackground(Color.WHITE);
        this.panelText.setBackground(PANEL_BACKGROUND);
        this.textOben.setFont(COMPANY_FONT);
        this.textOben.setBackground(PANEL_BACKGROUND);
        this.textOben.setForeground(Color.BLACK);
        this.textOben.setEditable(false);
        this.textOben.setSelectionColor(DALDADEX_BLUE);
        this.textOben.setLineWrap(true);
        this.textOben.setWrapStyleWord(true);

        this.textUnten.setFont(COMPANY_FONT);
        this.textUnten.setBackground(PANEL_BACKGROUND);
        this.textUnten.setForeground(Color.BLACK);
        this.textUnten.setSelectionColor(DALDADEX_BLUE);
        this.textUnten.setEditable(false);
        this.textUnten.setLineWrap(true);
        this.textUnten.setWrapStyleWord(true);
        this.buttonZurueck.setMnemonic('Z');
        this.buttonWeiter.setMnemonic('W');

        // Disabled and never given a listener, so this page can only be left through Close or
        // Back.
        this.buttonAbbrechen.setEnabled(false);

        this.buttonZurueck.addActionListener(this);
        this.buttonWeiter.addActionListener(this);

        // Column 0 (163 pixels) holds the picture across rows 0 to 5, and the buttons sit in the
        // 24-pixel row 7. panelText is added after the texts and spans the same area, so Swing
        // paints it behind them as a background.
        final double[][] size = { { 163, 10, TableLayout.FILL, 92, 10, 92, 10, 92, 10 }, { 20, TableLayout.FILL, 30, 110, 10, 10, 13, 24, 12 } };

        this.setLayout(new TableLayout(size));

        this.add(this.textUnten, "2, 3, 8, 3");
        this.add(this.labelOben, "2, 0, 8, 0");
        this.add(this.textOben, "2, 1, 8, 1");
        // Both checkboxes share one cell; this works because the constructor makes only one of
        // them visible.
        this.add(this.serverDesktopItem, "2, 2, 8, 2");
        this.add(this.clientDesktopItem, "2, 2, 8, 2");
        this.add(this.buttonZurueck, "3, 7");
        this.add(this.buttonWeiter, "5, 7");
        this.add(this.buttonAbbrechen, "7, 7");
        this.add(this.labelBild, "0, 0, 0, 5");
        this.add(this.panelText, "1, 0, 8, 5");
        this.add(this.panelButtons, "0, 6, 8, 8");

        // The branches are complements; the client box is shown and ticked for a client install,
        // the server box for a server install.
        if(motherFrame.getBean().isClient())
          {
            this.serverDesktopItem.setSelected(false);
            this.serverDesktopItem.setVisible(false);
            this.clientDesktopItem.setVisible(true);
            this.clientDesktopItem.setSelected(true);
          }
        else if(!motherFrame.getBean().isClient())
          {
            this.serverDesktopItem.setSelected(true);
            this.serverDesktopItem.setVisible(true);
            this.clientDesktopItem.setSelected(false);
            this.clientDesktopItem.setVisible(false);

          }
      }

// ///////////////////////////////////////////////////////////////
// Methoden
// ///////////////////////////////////////////////////////////////

    public void actionPerformed(ActionEvent e)
      {

        Object obj = e.getSource();
        // These paths are computed on every button event, Back included. The javaw.exe name
        // assumes Windows.
        String javaPfad = System.getProperty("java.home") + System.getProperty("file.separator") + "bin" + System.getProperty("file.separator") + "javaw.exe";
        // If the manifest version cannot be read, the exception is only printed and both jar
        // fields keep their previous values, which are null on the first event.
        try
          {
            String daldadexVersion = Utils.getDaldaDexVersion();
            // Only the file names are used afterwards; with version 1.2 they are
            // DaldaDexServer-1.2.jar and DaldaDexClient-1.2.jar. The full link targets are rebuilt below
            // with an extra DaldaDex_Server or DaldaDex_Client folder.
            this.jarServer = new File(this.motherFrame.getBean().getServerSavePathAsString() + File.separator + "DaldaDexServer-" + daldadexVersion + ".jar");
            this.jarClient = new File(this.motherFrame.getBean().getClientSavePathAsString() + File.separator + "DaldaDexClient-" + daldadexVersion + ".jar");
          }
        catch(
          NoManifestException exception)
          {
            exception.printStackTrace();
          }
        // The null checks avoid a NullPointerException from getName; the link target then ends in
        // an empty file name.
        String jarNameClient = this.jarClient == null ? "" : this.jarClient.getName();
        String jarNameServer = this.jarServer == null ? "" : this.jarServer.getName();

        // Desktop folder reported by JShellLink; the shortcut file is saved there.
        String desktop = JShellLink.getDirectory("desktop");
        // With client save path C:\Apps and version 1.2 this yields
        // C:\Apps\DaldaDex_Client\DaldaDexClient-1.2.jar.
        String jarPfadClient = this.motherFrame.getBean().getClientSavePathAsString() + System.getProperty("file.separator") + "DaldaDex_Client" + System.getProperty("file.separator") + jarNameClient;

        String jarPfadServer = this.motherFrame.getBean().getServerSavePathAsString() + System.getProperty("file.separator") + "DaldaDex_Server" + System.getProperty("file.separator") + jarNameServer;
        String iconClient = this.motherFrame.getBean().getClientSavePathAsString() + File.separator + "DaldaDex_Client" + File.separator + "ClientLogo.ico";
        String iconServer = this.motherFrame.getBean().getServerSavePathAsString() + File.separator + "DaldaDex_Server" + File.separator + "ServerLogo.ico";

        if(obj.equals(this.buttonWeiter))
          {
            // With neither box ticked no shortcut is made, but control still falls through to the
            // temp cleanup and the exit.
            if(!(this.clientDesktopItem.isSelected() || this.serverDesktopItem.isSelected()))
              {
                DaldaDexLogger.getInstance().log(Priority.INFO, this.getClass(), "Desktop-Icon wird nicht erstellt.", null);
              }
            else
              {
                // Icons werden erstellt

                JShellLink link = new JShellLink();
                DaldaDexLogger.getInstance().log(Priority.INFO, this.getClass(), "Desktop-Icon wird erstellt.", null);
                // The client is checked first, so only one shortcut is written per click even if
                // both boxes were ticked.
                if(this.clientDesktopItem.isSelected())
                  {
                    link.setName("DaldaDex Client");
                    link.setArguments("-jar \"" + jarPfadClient + "\"");
                    link.setIconLocation(iconClient);
                  }
                else if (this.serverDesktopItem.isSelected())
                  {
                    link.setName("DaldaDex Server");
                    link.setArguments("-jar \"" + jarPfadServer + "\"");
                    link.setIconLocation(iconServer);
                  }
                // The shortcut runs javaw with "-jar" and the jar path, which is quoted so that
                // save paths containing spaces still work.
                link.setPath(javaPfad);
                link.setFolder(desktop);
                // Index 0 selects the first image in the .ico file.
                link.setIconIndex(0);
                link.save();
              }

            if(LangLoader.getInstance().isInInstaller) {
              try
              {
                // Removes the temp directory and all its contents; a failure is only logged and
                // does not stop the exit.
                FileUtils.deleteDirectory(new File(LangLoader.TEMP_PATH));
              }
              catch (IOException exc)
              {
                DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Das Temporärverzeichnis konnte nicht gelöscht werden. Fehler "+this.getClass()+".LangLoader(String)", exc);
              }
            }

            // Ends the whole application, so nothing after this branch runs for the Close button.
            System.exit(0);

          }// end if

        if(obj.equals(this.buttonZurueck))
          {

            // Shows the panel handed to the constructor as the previous page.
            this.motherFrame.setPanel(this.lastPanel);

          }// end if

      }

  }
