/*
 * Stand-in for the Tonic look and feel (com.digitprop.tonic), which no package registry serves.
 * It is Swing's Metal look and feel under this name, so that choosing it in the menus works.
 */
package com.digitprop.tonic;

import javax.swing.plaf.metal.MetalLookAndFeel;

public class TonicLookAndFeel extends MetalLookAndFeel {

    @Override
    public String getName() {
        return "Tonic";
    }

    @Override
    public String getID() {
        return "Tonic";
    }
}
