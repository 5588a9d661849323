/*
 * Stand-in for the MacOS look and feel (it.unitn.ing.swing.plaf.macos), which no package registry serves.
 * It is Swing's Metal look and feel under this name, so that choosing it in the menus works.
 */
package it.unitn.ing.swing.plaf.macos;

import javax.swing.plaf.metal.MetalLookAndFeel;

public class MacOSLookAndFeel extends MetalLookAndFeel {

    @Override
    public String getName() {
        return "MacOS";
    }

    @Override
    public String getID() {
        return "MacOS";
    }
}
