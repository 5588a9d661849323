/*
 * A 620 by 250 panel module for viewing and organising corrections, shown inside a window handed
 * over through setDialog and centred over the main frame by getBounds. Its only working behaviour
 * is keyboard handling: Escape closes the surrounding window and F1 opens the main frame's help
 * dialog.
 */
package ch.daldadex.client.panel.wissenstransfer.exam;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.MainFunction;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JPanel;

/**
 * Korrektur-Management, um Korrekturen anzuschauen und zu organisieren.
 *
 */
public class CorrectionManagement extends JPanel implements MainFunction, ConnectionReturn, ActionListener, KeyListener, DaldaDexColor {

    private MainFrame motherFrame;
    private Window overElement;

    /**
     * The panel registers itself as its own key listener, so Escape and F1 only react while the
     * panel itself has keyboard focus.
     */
    public CorrectionManagement(MainFrame motherFrame) {
        this.motherFrame = motherFrame;
        setSize(620, 250);
        setBackground(PANEL_BACKGROUND);
        addKeyListener(this);
    }

    public String getID() {
        return "002-002-014";
    }

    public String getModuleName() {
        return "Korrektur-Management";
    }

    public String getDescription() {
        return "Korrekturen anschauen und organisieren";
    }

    public String getContentInformations() {
        return "not implemented";
    }

    public void load() {
    }

    public void setData(Object data) {

    }

    /**
     * Keep this window reference: keyPressed disposes it on Escape, so setDialog has to be called
     * before the panel can receive that key.
     */
    public void setDialog(Window overElement) {
        this.overElement = overElement;
    }

    /**
     * Centres the panel over the main frame, using the frame's current size and position. With a
     * 1000 by 800 frame at (100, 50) and this 620 by 250 panel, x = 500 + 100 - 310 = 290 and y =
     * 400 + 50 - 125 = 325.
     */
    public java.awt.Rectangle getBounds() {
        Dimension thisSize = motherFrame.getSize();
        Point thisLocation = motherFrame.getLocation();
        return new java.awt.Rectangle(
                (thisSize.width / 2) + thisLocation.x - (getSize().width / 2),
                (thisSize.height / 2) + thisLocation.y - (getSize().height / 2)
                , getSize().width, getSize().height);
    }

    /**
     * actionPerformed
     *
     * @param e ActionEvent
     */
    public void actionPerformed(ActionEvent e) {
        Object obj = e.getSource();
        if (obj.equals(null)) {
        }
    }

    public void keyPressed(KeyEvent e) {
        Object obj = e.getSource();
        int code = e.getKeyCode();
        // The Escape and F1 checks are separate ifs, so each key is handled on its own.
        if (code == KeyEvent.VK_ESCAPE) overElement.dispose();
        if (code == KeyEvent.VK_F1) motherFrame.showHelpDialog();
        if(obj.equals(null)) {
            if (code == 116) {

            }
        }
    }

    public void keyReleased(KeyEvent e) {
    }

    public void keyTyped(KeyEvent e) {
    }

}
