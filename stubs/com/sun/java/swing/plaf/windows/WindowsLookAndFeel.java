/*
 * Stand-in for the Windows look and feel, which only Windows JDKs hold, which no package registry serves.
 * It is Swing's Metal look and feel under this name, so that choosing it in the menus works.
 */
package com.sun.java.swing.plaf.windows;

import javax.swing.plaf.metal.MetalLookAndFeel;

public class WindowsLookAndFeel extends MetalLookAndFeel {

    @Override
    public String getName() {
        return "Windows";
    }

    @Override
    public String getID() {
        return "Windows";
    }
}
