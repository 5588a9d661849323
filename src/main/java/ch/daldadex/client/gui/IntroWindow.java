/*
 * Splash window that appears as soon as it is constructed. It shows a background picture with a
 * title, text lines, a picture, a progress bar, a logo and the version placed over it at fixed
 * coordinates. Each call to plus() advances the bar, and on reaching 20, 45 and 70 it swaps the
 * picture and text keys to the next stage; MainFrame's constructor calls it between its setup
 * steps. back() runs the bar down again and shows a fixed set of texts.
 */
package ch.daldadex.client.gui;

import ch.daldadex.client.panel.DaldaDexLevelPanel;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.graphics.DaldaDexDefaults;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.net.exception.NoManifestException;
import ch.daldadex.together.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JWindow;

/**
 * <b>Titel:</b> IntroWindow<BR>
 * <b>Beschreibung:</b> Startfenster mit Fortschrittsbalken, das waehrend des
 * Ladens angezeigt wird.
 */

public class IntroWindow extends JWindow implements DaldaDexDefaults

{
    // ******************************************************************************
    // VARIABLEN
    // ******************************************************************************
    //Images
    private ImageIcon icon0 = new ImageIcon(IntroWindow.class.getResource("images/Erfassen.jpg"));
    /**
     * icon0 is shown first; icon1, icon2 and icon3 replace it when plus() reaches 20, 45 and 70,
     * and back() returns to icon1.
     */
    private ImageIcon icon1 = new ImageIcon(IntroWindow.class.getResource("images/Organisation.jpg"));
    private ImageIcon icon2 = new ImageIcon(IntroWindow.class.getResource("images/Exam.jpg"));
    private ImageIcon icon3 = new ImageIcon(IntroWindow.class.getResource("images/Statistiken.jpg"));
    //Layout
    private BorderLayout layout = new BorderLayout();

    /**
     * Background picture that also serves as the container for all other labels and the bar.
     */
    private ImageIcon iconLogo = new ImageIcon(IntroWindow.class.getResource("images/DaldaDex.jpg"));

    private JLabel labelLogo = new JLabel(iconLogo);

    /**
     * Uses the static companyLogo icon of DaldaDexLevelPanel instead of loading its own image.
     */
    private JLabel labelCompanyLogo = new JLabel(DaldaDexLevelPanel.companyLogo);

    private JLabel labelVersion;

    private JLabel labelVersionNummer;

    private MLJLabel labelTitle;

    private MLJLabel labelTextLine0;

    private MLJLabel labelTextLine1;

    private MLJLabel labelTextLine2;

    private MLJLabel labelTextLine3;
    
    private MLJLabel labelTextLine4;
    
    private JLabel labelImage;

    private JProgressBar barLoading;

    private String versionNummer;

    /** Default-Konstruktor */
    public IntroWindow()
    {
        super();

        String version = "Version: ";

        try
        {
            versionNummer = Utils.getDaldaDexVersion();
        }
        catch (NoManifestException exception)
        {
            // Shown instead of a number when Utils.getDaldaDexVersion() finds no manifest.
            versionNummer = "Entwicklungsmodus";
        }

        labelVersion = new JLabel(version);
        labelVersionNummer = new JLabel(versionNummer);
        labelTitle = new MLJLabel("record");
        labelTextLine0 = new MLJLabel("recordApprentice");
        labelTextLine1 = new MLJLabel("recordTaskmaster");
        labelTextLine2 = new MLJLabel("recordQuestions");
        labelTextLine3 = new MLJLabel("recordExaminations");
        // Starts empty; only the statistics stage at 70 fills it.
        labelTextLine4 = new MLJLabel("");
        labelImage = new JLabel(icon0);
        // Horizontal bar (orientation 0) running from 0 to 100 and starting at 0; plus() moves it
        // one step per call.
        barLoading = new JProgressBar(0, 0, 100);

        labelTitle.setForeground(Color.BLACK);
        labelTextLine0.setForeground(Color.BLACK);
        labelTextLine1.setForeground(Color.BLACK);
        labelTextLine2.setForeground(Color.BLACK);
        labelTextLine3.setForeground(Color.BLACK);
        labelTextLine4.setForeground(Color.BLACK);
        labelTextLine0.setFont(COMPANY_FONT);
        labelTextLine1.setFont(COMPANY_FONT);
        labelTextLine2.setFont(COMPANY_FONT);
        labelTextLine3.setFont(COMPANY_FONT);
        labelTextLine4.setFont(COMPANY_FONT);
        barLoading.setForeground(Color.ORANGE);
        barLoading.setBackground(Color.BLACK);

        barLoading.setBorder(null);
        // Pixel positions inside labelLogo, which hold only because labelLogo gets a null layout
        // below; they fit the 400 by 330 window set at the end.
        labelTitle.setBounds(10, 70, 200, 22);
        labelTextLine0.setBounds(10, 95, 250, 15);
        labelTextLine1.setBounds(10, 110, 250, 15);
        labelTextLine2.setBounds(10, 125, 250, 15);
        labelTextLine3.setBounds(10, 140, 250, 15);
        labelTextLine4.setBounds(10, 155, 250, 15);
        labelImage.setBounds(260, 70, 100, 100);
        barLoading.setBounds(10, 200, 350, 10);
        // The negative x moves the company logo 8 pixels past the left edge.
        labelCompanyLogo.setBounds(-8, 255, 240, 70);
        labelVersion.setBounds(280, 290, 100, 20);
        labelVersionNummer.setBounds(280, 305, 100, 20);

        // Without a layout manager the children keep the bounds set above and are drawn over the
        // background picture.
        labelLogo.setLayout(null);

        labelLogo.add(labelTitle);
        labelLogo.add(labelTextLine0);
        labelLogo.add(labelTextLine1);
        labelLogo.add(labelTextLine2);
        labelLogo.add(labelTextLine3);
        labelLogo.add(labelTextLine4);
        labelLogo.add(labelImage);
        labelLogo.add(barLoading);
        labelLogo.add(labelCompanyLogo);
        labelLogo.add(labelVersion);
        labelLogo.add(labelVersionNummer);

        getContentPane().setLayout(layout);
        getContentPane().setBackground(DaldaDexColor.PANEL_BACKGROUND);
        getContentPane().add(labelLogo, BorderLayout.CENTER);
        setSize(400, 330);
        // null centres the window on the screen; setVisible shows it during construction, so
        // callers need not show it.
        setLocationRelativeTo(null);
        setVisible(true);
    }

    /**
     * Raises the bar by one and, when the new value is exactly 20, 45 or 70, switches the picture
     * and label keys to the next stage; values in between change nothing else. Example: the call
     * that moves the value from 19 to 20 shows icon1 with the organization keys. Because the
     * checks test equality, a value pushed past a threshold by other means skips that stage.
     */
    public void plus()
    {
    	// Draws a rectangle at labelImage's bounds with the content pane's current Graphics.
    	Graphics g = this.getContentPane().getGraphics();
    	g.drawRect(260, 70, 100, 100);
        barLoading.setValue(barLoading.getValue()+1);
        // Below 20 every call clears the fifth line's key again.
        if (barLoading.getValue() < 20)
        {
            labelTextLine4.setKey("");
        }
        else if (barLoading.getValue() == 20)
        {
            labelImage.setIcon(icon1);
            labelTitle.setKey("organization");
            labelTextLine0.setKey("orgExaminations");
            labelTextLine1.setKey("orgTest");
            labelTextLine2.setKey("orgCorrection");
            labelTextLine3.setKey("orgExpertise");
            labelTextLine4.setKey("");
        }
        else if (barLoading.getValue() == 45)
        {
            labelImage.setIcon(icon2);
            labelTitle.setKey("studentExamining");
            labelTextLine0.setKey("studExamining");
            labelTextLine1.setKey("studProvide");
            labelTextLine2.setKey("studCorrection");
            labelTextLine3.setKey("studToAbilities");
            labelTextLine4.setKey("");
        }
        else if (barLoading.getValue() == 70)
        {
            labelImage.setIcon(icon3);
            labelTitle.setKey("statistics");
            labelTextLine0.setKey("statStudent");
            labelTextLine1.setKey("statClass");
            labelTextLine2.setKey("statLesson");
            labelTextLine3.setKey("statYearly");
            labelTextLine4.setKey("statComparisons");
        }
    }
    
    /**
     * Runs the bar down step by step, then shows fixed German texts set with setText rather than
     * keys.
     */
    public void back()
    {
        int i;
        // The loop stops before 0, so the last value set is 1: from 3 it sets 3, 2 and 1, sleeping
        // 1 ms after each.
        for (i = barLoading.getValue(); i > 0; i--)
        {
            barLoading.setValue(i);
            try
            {
                Thread.sleep(1);
            }
            catch (InterruptedException ie)
            {
                //keine Aktion notwendig
            }
        }

        // Shows icon1 again, the same picture as the organization stage.
        labelImage.setIcon(icon1);
        labelTitle.setText("Planung");
        labelTextLine0.setText("- Planen sie alle Ressourcen"); 
        labelTextLine1.setText("  (Geb\u00e4ude, Mitarbeiter, Maschinen)");
        labelTextLine2.setText("- Planen sie Termine mit G\u00f6nnern etc.");
        labelTextLine3.setText("");
        labelTextLine4.setText("");
    }
}
