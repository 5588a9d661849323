/*
 * On every table selection change, opens the selected book in the edit panel and clears the
 * previous medium's validation marks.
 */
package ch.daldadex.client.panel.diverses.bibliothek.events;

import ch.daldadex.client.panel.diverses.bibliothek.bibliothekpanel.MediathekPanel;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class MediathekTableSelectionListener implements ListSelectionListener {

  private MediathekPanel mediathekPanel;

  public MediathekTableSelectionListener(MediathekPanel mediathekPanel) {
    this.mediathekPanel=mediathekPanel;
  }


  /**
   * getValueIsAdjusting() is not checked, so one drag can open the editor several times.
   */
  public void valueChanged(ListSelectionEvent listSelectionEvent) {
    mediathekPanel.openSelectedMediumToEdit();
    mediathekPanel.getMediumEditNewPanel().unmarkAllInvalidFields();
  }
}
