/*
 * Progress bar that paints itself in the DaldaDex blue tones. The filled share is value divided by
 * maximum, and an optional centred percentage label is drawn as outlined white text.
 */
package ch.daldadex.install.gui;

import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.graphics.DaldaDexDefaults;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.BorderFactory;
import javax.swing.JProgressBar;

public class DaldaDexProgressBar extends JProgressBar implements DaldaDexColor, DaldaDexDefaults {

    /**
     * Starts as true, so a new bar shows the percentage until it is switched off through
     * setShowsPercentLabel.
     */
    private boolean showsPercentLabel;
    
    public DaldaDexProgressBar(int min, int max) {
        super(min, max);
        showsPercentLabel = true;
        
        // Farben, etc.
        setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        setBackground(DALDADEX_LIGHT_BLUE);
        setForeground(DALDADEX_BLUE);
        setStringPainted(true);
    }
    
    public void setShowsPercentLabel(boolean show) {
        showsPercentLabel = show;
    }
    
    public boolean getShowsPercentLabel() {
        return showsPercentLabel;
    }
    
    
    /**
     * Replaces the whole default painting, so the look and feel draws no bar or string of its own
     * here.
     */
    @Override
    public void paint(Graphics g) {
        // Background
        g.setColor(DALDADEX_LIGHT_BLUE);
        g.fillRect(0, 0, getBounds().width, getBounds().height);
        
        // Vordergrund
        g.setColor(DALDADEX_BLUE);
        // Example: a value of 30 with a maximum of 120 gives 0.25, so a quarter of the width is
        // filled blue and the label reads "25%".
        float faktor = (float)getValue() / (float)getMaximum();
        g.fillRect(0, 0, (int)(faktor * getBounds().width), getBounds().height);
        
        g.setFont(COMPANY_FONT);
        
        // String ist abhängig von showsPercentLabel
        // String ist weiss mit grauem Rand
        if(showsPercentLabel) {
            // Halbtransparenter grauer Rand links
            g.setColor(new Color(0.5f, 0.5f, 0.5f, 0.5f));
            // The text is placed 16 pixels left of the centre and 4 pixels below it as a rough
            // centring of a short percentage string. Each copy is shifted by one or two pixels to
            // build a shadowed outline.
            g.drawString("" + (int)(faktor * 100f) + "%", getBounds().width / 2 - 16 - 1 , getBounds().height / 2 + 4 - 1);
            g.drawString("" + (int)(faktor * 100f) + "%", getBounds().width / 2 - 16 - 1 , getBounds().height / 2 + 4 + 1);
            // Dunkelgrauer Rand rechts
            g.setColor(new Color(0.2f, 0.2f, 0.2f, 0.7f));
            g.drawString("" + (int)(faktor * 100f) + "%", getBounds().width / 2 - 16 + 2 , getBounds().height / 2 + 4 + 1);
            g.drawString("" + (int)(faktor * 100f) + "%", getBounds().width / 2 - 16 + 2 , getBounds().height / 2 + 4 - 1);
            // Weisse Schicht darüber
            g.setColor(Color.WHITE);
            // The white text is drawn twice, one pixel apart, so it looks heavier and covers the
            // grey copies beneath it.
            g.drawString("" + (int)(faktor * 100f) + "%", getBounds().width / 2 - 16, getBounds().height / 2 + 4);
            g.drawString("" + (int)(faktor * 100f) + "%", getBounds().width / 2 - 16 + 1, getBounds().height / 2 + 4);
        }
    }
    
}
