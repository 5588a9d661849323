/*
 * Installer wizard step that asks for login name, organisation and an optional e-mail address. The
 * fields are prefilled from the frame's installation bean. The constructor lays out the form with
 * a TableLayout and registers this panel as the listener of its three buttons. actionPerformed
 * then moves the frame on. Back returns to the panel handed in, Next writes the fields into the
 * bean and opens the proxy and network password step, and Cancel opens the abort step. Both later
 * steps receive this panel so they can come back to it.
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

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.apache.log4j.Priority;

/**
 * Ermöglicht es dem User, diverse Benutzer-Informationen einzugeben. Diese
 * Informationen werden in der Installations-Bean gespeichert.
 * 
 * @see ch.daldadex.install.gui.TableLayoutInstallerSize
 */
public class UserInformationClientInstallPanel extends JPanel implements ActionListener, TableLayoutInstallerSize, DaldaDexDefaults {
    /**
     * Loaded from a resource next to this class, so the image must sit in the same package folder.
     */
    private ImageIcon iconClient = new ImageIcon(Toolkit.getDefaultToolkit()
            .createImage(getClass().getResource("InstallerLogo.png")));

    private MainFrameInstall motherFrame;
    private JPanel lastPanel;
    private JPanel panelOben;
    private JLabel labelBild;
    private JLabel labelTitel;
    private JLabel labelText;
    private JButton buttonZurueck;
    private JButton buttonWeiter;
    private JButton buttonAbbrechen;
    private JLabel labelBenutzernamen;
    private JLabel labelOrganisation;
    private JLabel labelEmail;
    private JTextField feldBenutzername;
    private JTextField feldOrganisation;
    private JTextField feldEmail;

    /**
     * Leaves the frame, the previous panel and every component null; only the two-argument
     * constructor builds a usable form.
     */
    public UserInformationClientInstallPanel() {
    }

    public UserInformationClientInstallPanel(MainFrameInstall motherFrame, JPanel lastPanel) {
        this.motherFrame = motherFrame;
        this.lastPanel = lastPanel;
        // Panels-Initialization
        panelOben = new JPanel();
        // Label-Initialization
        labelBild = new JLabel(iconClient);
        labelTitel = new MLJLabel("installerUserInformation");
        labelText = new MLJLabel("installerPleaseEnterInformation");
        // Buttons-Initialization
        buttonZurueck = new MLJButton("previousStep");
        buttonWeiter = new MLJButton("nextStep");
        buttonAbbrechen = new MLJButton("cancel");
        // Label-Initialization-Titel/Texte
        labelBenutzernamen = new MLJLabel("installerUsernameForDaldaDex");
        labelOrganisation = new MLJLabel("installerOrganization");
        // Built from two translations instead of one label key so that the optional marker is
        // appended in brackets after the e-mail caption.
        labelEmail = new JLabel(LangLoader.getTranslation("emailAddress") + " (" + LangLoader.getTranslation("installerOptional")
                + "):");
        // Textfelder-Initialization
        feldBenutzername = new JTextField(50);
        feldOrganisation = new JTextField(50);
        feldEmail = new JTextField(50);
        // Benutzername vorausfüllen (Org und Email nur bei bestehender
        // Konfiguration)
        feldBenutzername.setText(System.getProperty("user.name"));
        if (motherFrame.getBean().getConfigExists()) {
            feldOrganisation.setText(motherFrame.getBean().getOrganization());
            feldEmail.setText(motherFrame.getBean().getEmail());
        } else {
            feldOrganisation.setText("");
            feldEmail.setText("");
        }
        feldBenutzername.setHorizontalAlignment(SwingConstants.CENTER);
        feldOrganisation.setHorizontalAlignment(SwingConstants.CENTER);
        feldEmail.setHorizontalAlignment(SwingConstants.CENTER);
        // Formatierungen
        labelBenutzernamen.setForeground(DaldaDexColor.TEXT_COLOR);
        labelOrganisation.setForeground(DaldaDexColor.TEXT_COLOR);
        labelEmail.setForeground(DaldaDexColor.TEXT_COLOR);
        labelBenutzernamen.setFont(COMPANY_FONT);
        labelOrganisation.setFont(COMPANY_FONT);
        labelEmail.setFont(COMPANY_FONT);
        labelTitel.setFont(COMPANY_FONT_BIG);
        labelTitel.setForeground(Color.BLACK);
        labelText.setFont(COMPANY_FONT);
        labelText.setForeground(Color.BLACK);
        panelOben.setBackground(Color.WHITE);
        buttonZurueck.setMnemonic('Z');
        buttonWeiter.setMnemonic('W');
        // Listeners-Zuweisung
        buttonZurueck.addActionListener(this);
        buttonWeiter.addActionListener(this);
        buttonAbbrechen.addActionListener(this);
        // Grössen-Layout
        double[][] size = { { 10, TableLayout.FILL, 80, 92, 10, 92, 10, 50, 42, 10 },
                { 26, 26, 20, 20, 10, 20, 10, 20, 10, 20, 20, 20, 10, 20, TableLayout.FILL, 24, 12 } };
        this.setLayout(new TableLayout(size));
        // Komponenten
        this.add(labelBenutzernamen, "1, 3");
        this.add(feldBenutzername, "2, 3, 8, 3");
        this.add(labelOrganisation, "1, 5");
        this.add(feldOrganisation, "2, 5, 8, 5");
        this.add(labelEmail, "1, 7");
        this.add(feldEmail, "2, 7, 8, 7");
        this.add(labelBild, "8, 0, 9, 1");
        this.add(labelTitel, "1, 0, 4, 0");
        this.add(labelText, "1, 1, 8, 1");
        this.add(buttonZurueck, "3, 15");
        this.add(buttonWeiter, "5, 15");
        this.add(buttonAbbrechen, "7, 15, 8, 15");
        // Added last so that it is painted beneath the title, the text and the logo that share
        // rows 0 and 1, giving them a white header background.
        this.add(panelOben, "0, 0, 9, 1");
    }

    /**
     * @see ActionListener#actionPerformed(ActionEvent)
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        Object obj = e.getSource();
        // The source matches at most one button, so only one of the three branches runs per event.
        if (obj.equals(buttonZurueck)) {
            motherFrame.setPanel(lastPanel);
        }
        if (obj.equals(buttonWeiter)) {
            String organisation = feldOrganisation.getText();
            String benutzername = feldBenutzername.getText();
            String email = feldEmail.getText();
            // The bean receives the raw field text, including empty strings when a field was
            // cleared.
            motherFrame.getBean().setOrganization(organisation);
            motherFrame.getBean().setLoginName(benutzername);
            motherFrame.getBean().setEmail(email);
            DaldaDexLogger.getInstance().log(
                    Priority.INFO,
                    getClass(),
                    "Proxy & NetSecurity: " + System.lineSeparator() + "\tOrganisation: " + organisation + System.lineSeparator()
                            + "\tBenutzernamen: " + benutzername + System.lineSeparator() + "\tE-Mail-Adresse: " + email, null);
            // A new next panel is built on every click, so values typed there are not kept when
            // the user goes back and forward again.
            ProxyAndNetworkPasswordPanel clientNextPanel = new ProxyAndNetworkPasswordPanel(motherFrame, this);
            motherFrame.setPanel(clientNextPanel);
        }
        if (obj.equals(buttonAbbrechen)) {
            // This panel is passed along so that the abort step can return here.
            AbbruchInstallPanel abbruchPanel = new AbbruchInstallPanel(motherFrame, this);
            motherFrame.setPanel(abbruchPanel);
        }
    }
}
