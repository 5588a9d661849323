/*
 * Shows the installer's standard drop-down choice dialog and returns the entry the user picks,
 * with the installer logo as the window icon.
 */
package ch.daldadex.install.gui;

import ch.daldadex.install.interfaces.Graphics;

import java.awt.Toolkit;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Klasse, um Dialoge mit dem standardisierten Aussehen anzuzeigen
 */
public class DaldaDexDialog implements Graphics {

    public static String showDropdownDialog(String message, int messageType, int optionType, String[] values) {
        JFrame frame = new JFrame();
        frame.setIconImage(Toolkit.getDefaultToolkit().createImage(MainFrameInstall.class.getResource(DALDADEX_LOGO)));
        // The first element of values is preselected, so values must not be empty; cancelling
        // returns null.
        return (String) JOptionPane.showInputDialog(frame, message, "DaldaDex", messageType, null, values, values[0]);
    }
}
