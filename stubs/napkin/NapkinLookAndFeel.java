/*
 * Stand-in for the Napkin look and feel (package napkin; the served napkinlaf has another package), which no package registry serves.
 * It is Swing's Metal look and feel under this name, so that choosing it in the menus works.
 */
package napkin;

import javax.swing.plaf.metal.MetalLookAndFeel;

public class NapkinLookAndFeel extends MetalLookAndFeel {

    @Override
    public String getName() {
        return "Napkin";
    }

    @Override
    public String getID() {
        return "Napkin";
    }
}
