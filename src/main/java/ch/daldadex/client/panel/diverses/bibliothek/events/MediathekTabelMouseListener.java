/*
 * Turns a second click on the same table row into opening that book for editing. Each click
 * records the selected book. When a click finds the same book still selected, the table is
 * refreshed with all books, the selection is opened in the edit panel and old validation marks are
 * cleared. Only mouseClicked does any work.
 */
package ch.daldadex.client.panel.diverses.bibliothek.events;

import ch.daldadex.client.panel.diverses.bibliothek.bibliothekpanel.MediathekMainPanel;
import ch.daldadex.client.panel.diverses.bibliothek.bibliothekpanel.MediathekPanel;
import ch.daldadex.client.panel.diverses.bibliothek.bibliothekpanel.components.MediathekTablePanel;
import ch.daldadex.together.xsos.manipulateXSOS.Buch;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

public class MediathekTabelMouseListener implements MouseListener{

  private MediathekPanel mediathekPanel;
  private MediathekMainPanel mediathekMainPanel;
  private MediathekTablePanel mediathekTablePanel;
  /**
   * Starts as null and is compared by reference, so it matches only the very same Buch object.
   */
  private Buch lastSelectedBook;

  public MediathekTabelMouseListener(MediathekMainPanel mediathekMainPanel,MediathekPanel mediathekPanel,MediathekTablePanel mediathekTablePanel) {
    this.mediathekMainPanel=mediathekMainPanel;
    this.mediathekPanel=mediathekPanel;
    this.mediathekTablePanel=mediathekTablePanel;
    this.lastSelectedBook=null;
  }

  public void mouseClicked(MouseEvent e) {
     // Example: click row A (stored is null, no match, A stored), then click A again (match,
     // editor opens). If getSelectedBuch returns null on the first click, null == null and the
     // branch runs as well.
     if (lastSelectedBook==mediathekTablePanel.getSelectedBuch()){
       mediathekTablePanel.refreshMediathekTable(mediathekMainPanel.getAllBuecher(),null);
       mediathekPanel.openSelectedMediumToEdit();
       mediathekPanel.getMediumEditNewPanel().unmarkAllInvalidFields();
     }
    lastSelectedBook=mediathekTablePanel.getSelectedBuch();
  }

  public void mousePressed(MouseEvent mouseEvent) {
  }

  public void mouseReleased(MouseEvent mouseEvent) {
  }

  public void mouseEntered(MouseEvent e) {
  }

  public void mouseExited(MouseEvent e) {
  }
}
