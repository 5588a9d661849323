/*
 * Asks whether the client or the server is installed, using two radio buttons in one ButtonGroup
 * so exactly one is selected, with the client preselected. Each of the three buttons routes
 * through actionPerformed, which swaps the panel shown by motherFrame. Next stores the choice in
 * the frame's bean, logs it, and opens the client or server follow-up page with this panel as that
 * page's back target. Back shows the panel passed in as lastpanel, and Cancel opens
 * AbbruchInstallPanel, again with this panel as its return point.
 */
package ch.daldadex.install.gui;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.graphics.DaldaDexDefaults;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJLabel;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import org.apache.log4j.Priority;

/**
 * KeyDataInstallPanel ist für die Auswahl zuständig, ob innerhalb des Installers der Client oder der Server installiert wird.
 * 
 */
public class KeyDataInstallPanel extends JPanel implements ActionListener, TableLayoutInstallerSize, DaldaDexDefaults

  {

// ///////////////////////////////////////////////////////////////
// Variablen
// ///////////////////////////////////////////////////////////////

    private ImageIcon iconClient = new ImageIcon(Toolkit.getDefaultToolkit().createImage(getClass().getResource("InstallerLogo.png")));

    /**
     * Frame whose setPanel replaces the visible page and whose bean carries the installation
     * choice to later pages.
     */
    private MainFrameInstall motherFrame;

    /**
     * lastPanel is shown again on Back; panelOben is a white band behind the header.
     */
    private JPanel lastPanel, panelOben, panelLinks;

    private JLabel labelBild, labelTitel, labelText;

    private JButton buttonZurueck, buttonWeiter, buttonAbbrechen;

    private JLabel labelSatz;

    private ButtonGroup radioGruppe;

    JRadioButton radioClient, radioServer;

// ///////////////////////////////////////////////////////////////
// Konstruktor
// ///////////////////////////////////////////////////////////////

    public KeyDataInstallPanel(MainFrameInstall motherFrame, JPanel lastpanel)
      {

        this.motherFrame = motherFrame;
        this.lastPanel = lastpanel;

        this.panelOben = new JPanel();
        this.panelLinks = new JPanel();
        this.labelBild = new JLabel(this.iconClient);
        this.labelTitel = new MLJLabel("installerUserInformation2");
        this.labelText = new MLJLabel("installerPleaseEnterInformation2");
        this.buttonZurueck = new MLJButton("previousStep");
        this.buttonWeiter = new MLJButton("nextStep");
        this.buttonAbbrechen = new MLJButton("cancel");
        this.labelSatz = new MLJLabel("installerWhatToInstall");

        this.radioGruppe = new ButtonGroup();

        // The client starts selected, so the group is never empty and Next always finds one of the
        // two buttons selected.
        this.radioClient = new JRadioButton(" " + LangLoader.getTranslation("installerDaldaDexClient"), true);
        this.radioServer = new JRadioButton(" " + LangLoader.getTranslation("installerDaldaDexServer"), false);

        this.labelSatz.setForeground(DaldaDexColor.TEXT_COLOR);
        this.radioClient.setForeground(DaldaDexColor.TEXT_COLOR);
        this.radioServer.setForeground(DaldaDexColor.TEXT_COLOR);

        this.labelSatz.setFont(COMPANY_FONT);
        this.radioClient.setFont(COMPANY_FONT);
        this.radioServer.setFont(COMPANY_FONT);


        // Grouping makes the buttons exclusive: selecting the server clears the client and the
        // reverse.
        this.radioGruppe.add(this.radioClient);
        this.radioGruppe.add(this.radioServer);

        this.labelTitel.setFont(COMPANY_FONT_BIG);
        this.labelTitel.setForeground(Color.BLACK);
        this.labelText.setFont(COMPANY_FONT);
        this.labelText.setForeground(Color.BLACK);
        this.panelOben.setBackground(Color.WHITE);
        this.panelLinks.setBackground(Color.WHITE);

        // Alt+Z triggers Back and Alt+W triggers Next; Cancel has no mnemonic.
        this.buttonZurueck.setMnemonic('Z');
        this.buttonWeiter.setMnemonic('W');

        this.buttonZurueck.addActionListener(this);
        this.buttonWeiter.addActionListener(this);
        this.buttonAbbrechen.addActionListener(this);

        // Ten column widths and fifteen row heights in pixels, with FILL taking the leftover
        // space. Constraints read "col1, row1, col2, row2", so "1, 2, 8, 2" spans columns 1 to 8
        // in the 20-pixel row 2, while the buttons sit in the 24-pixel row 13.
        final double[][] size = { { 10, TableLayout.FILL, 80, 92, 10, 92, 10, 50, 42, 10 }, { 26, 26, 20, 25, 25, 50, 20, 20, 20, 20, 20, 20, TableLayout.FILL, 24, 12 } };

        this.setLayout(new TableLayout(size));

        this.add(this.labelSatz, "1, 2, 8, 2");
        this.add(this.radioClient, "1, 3, 8, 3");
        this.add(this.radioServer, "1, 4, 8, 4");
        this.add(this.labelBild, "8, 0, 9, 1");
        this.add(this.labelTitel, "1, 0, 7, 0");
        this.add(this.labelText, "1, 1, 7, 1");
        this.add(this.buttonZurueck, "3, 13");
        this.add(this.buttonWeiter, "5, 13");
        this.add(this.buttonAbbrechen, "7, 13, 8, 13");
        // Added last, so Swing paints it beneath the title, text and picture that share rows 0 and
        // 1, giving them a white backdrop.
        this.add(this.panelOben, "0, 0, 9, 1");

        MouseListener mL = new MouseListener()
          {

            public void mouseClicked(MouseEvent e)
              {
              }

            public void mouseEntered(MouseEvent e)
              {
              }

            public void mouseExited(MouseEvent e)
              {
              }

            public void mousePressed(MouseEvent e)
              {
              }

            public void mouseReleased(MouseEvent e)
              {
              }

          };

        this.radioServer.addMouseListener(mL);
        this.radioClient.addMouseListener(mL);
      }

// ///////////////////////////////////////////////////////////////
// Methoden
// ///////////////////////////////////////////////////////////////

    public void actionPerformed(ActionEvent e)
      {

        Object obj = e.getSource();

        // The three checks are independent ifs; the event source is one of the three registered
        // buttons, so only one branch matches.
        if(obj.equals(this.buttonZurueck))
          {

            this.motherFrame.setPanel(this.lastPanel);

          }// end if

        if(obj.equals(this.buttonWeiter))
          {

            boolean isClientSelected = this.radioClient.isSelected();
            // Stored before the page switch, because LastInstallPanel later asks the bean
            // isClient() to decide which desktop shortcut to offer.
            this.motherFrame.getBean().setClientOrServer(isClientSelected);

            // Fills the log text, e.g. "Installation des Servers" when the server is chosen.
            String selectedInstallationName = "Clients";
            if(!isClientSelected)
              selectedInstallationName = "Servers";

            DaldaDexLogger.getInstance().log(Priority.INFO, this.getClass(), "Installation des " + selectedInstallationName + "", null);

            // Because the group keeps exactly one button selected, one of these two branches
            // always runs.
            if(this.radioServer.isSelected())
              {

                // Passing this lets the next page's Back button return here.
                ProxyAndNetworkPasswordPanel serverNextPanel = new ProxyAndNetworkPasswordPanel(this.motherFrame, this);

                this.motherFrame.setPanel(serverNextPanel);
              }// end if

            else if(this.radioClient.isSelected())
              {

                PathPortIPClientInstallPanel clientNextPanel = new PathPortIPClientInstallPanel(this.motherFrame, this);
                this.motherFrame.setPanel(clientNextPanel);
              }// end else/if
          }// end if

        if(obj.equals(this.buttonAbbrechen))
          {

            // This panel is handed over so the cancel page can come back here.
            AbbruchInstallPanel abbruchPanel = new AbbruchInstallPanel(this.motherFrame, this);
            this.motherFrame.setPanel(abbruchPanel);
          }
      }
  }
