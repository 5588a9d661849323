package ch.daldadex.client.panel.diverses.bibliothek.events;

import ch.daldadex.client.panel.diverses.bibliothek.bibliothekpanel.MediathekMainPanel;
import ch.daldadex.client.panel.diverses.bibliothek.bibliothekpanel.components.MediathekTablePanel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Lets the Delete key trigger the same confirmed deletion as the delete action.
 */
public class DeleteBuchKeyListener extends KeyAdapter {

  private MediathekMainPanel mediathekMainPanel;
  private MediathekTablePanel mediathekTablePanel;

  public DeleteBuchKeyListener(MediathekMainPanel mediathekMainPanel, MediathekTablePanel mediathekTablePanel) {
    this.mediathekMainPanel=mediathekMainPanel;
    this.mediathekTablePanel=mediathekTablePanel;
  }

  /**
   * Invoked when a key has been released. See the
   * class description for {@link java.awt.event.KeyEvent} for a definition of
   * a key released event.
   *
   * @param keyEvent the KeyEvent
   */
  public void keyReleased(KeyEvent keyEvent) {
    // Acts only when Delete is released and a row is selected. A fresh DeleteBuchActionListener is
    // created per key press and is the observer of that single delete.
    if ((keyEvent.getKeyCode() == KeyEvent.VK_DELETE)&&(mediathekTablePanel.getSelectedBuch()!=null)){
      DeleteBuchActionListener deleteBuchActionListener=new DeleteBuchActionListener(mediathekMainPanel,mediathekTablePanel);
      deleteBuchActionListener.deleteBuch();
    }
  }
}
