/*
 * Stand-in for the XP look and feel (com.stefankrause.xplookandfeel), which no package registry serves.
 * It is Swing's Metal look and feel under this name, so that choosing it in the menus works.
 */
package com.stefankrause.xplookandfeel;

import javax.swing.plaf.metal.MetalLookAndFeel;

public class XPLookAndFeel extends MetalLookAndFeel {

    @Override
    public String getName() {
        return "XP";
    }

    @Override
    public String getID() {
        return "XP";
    }
}
