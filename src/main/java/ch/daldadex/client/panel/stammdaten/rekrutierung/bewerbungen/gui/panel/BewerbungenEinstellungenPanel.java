/*
 * Panel that holds the main frame and gives empty bodies to setData, load and setDialog from
 * DaldaDexPanel and ConnectionReturn; getBounds returns null instead of a rectangle.
 */
package ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.panel;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.BewerbungenMainPanel;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.interfaces.ConnectionReturn;

import java.awt.Rectangle;
import java.awt.Window;

public class BewerbungenEinstellungenPanel extends DaldaDexPanel implements TableLayoutBorderSize, ConnectionReturn {
    public BewerbungenEinstellungenPanel(final BewerbungenMainPanel mainPanel, final MainFrame motherFrame) {
        super(motherFrame);
        // Assigns the motherFrame field inherited from DaldaDexPanel, after the super constructor
        // has received the same frame.
        this.motherFrame = motherFrame;
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void load() {

    }

    @Override
    public Rectangle getBounds() {
        return null;
    }

    @Override
    public void setDialog(Window overElement) {

    }
}
