/*
 * Deletes the book selected in the table after a yes/no confirmation, passing its ID and this
 * listener as Observer to a fresh MediathekManager. deleteBuch is public so it can run without an
 * ActionEvent, as the Delete key listener does. On notification, update reloads the main panel,
 * shows a status message and unregisters itself.
 */
package ch.daldadex.client.panel.diverses.bibliothek.events;

import ch.daldadex.client.panel.diverses.bibliothek.MediathekManager;
import ch.daldadex.client.panel.diverses.bibliothek.bibliothekpanel.MediathekMainPanel;
import ch.daldadex.client.panel.diverses.bibliothek.bibliothekpanel.components.MediathekTablePanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.xsos.manipulateXSOS.Buch;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JOptionPane;

import org.apache.log4j.Priority;

public class DeleteBuchActionListener implements ActionListener, Observer{

private final String ML_DIALOG_MESSAGE="deleteMediaMessage";
private final String ML_DIALOG_TITLE="deleteMediaMessageTitle";

  private MediathekMainPanel mediathekMainPanel;
  private MediathekTablePanel mediathekTablePanel;

  public DeleteBuchActionListener(MediathekMainPanel mediathekMainPanel,MediathekTablePanel mediathekTablePanel) {
    this.mediathekMainPanel=mediathekMainPanel;
    this.mediathekTablePanel=mediathekTablePanel;
  }

  public void actionPerformed(ActionEvent actionEvent) {
    deleteBuch();
  }

  public void deleteBuch() {
    // The confirmation comes before the selection is read, so with no book selected the user still
    // sees the dialog, and Yes then does nothing.
    int answer = MLJOptionPane.showConfirmDialog(mediathekMainPanel,ML_DIALOG_MESSAGE,ML_DIALOG_TITLE, JOptionPane.YES_NO_OPTION);
    // Any answer other than Yes, including closing the dialog, ends the method without contacting
    // the manager.
    if (answer == JOptionPane.YES_OPTION) {
      final DeleteBuchActionListener deleteBuchActionListener=this;
      Buch buchToDelete=mediathekTablePanel.getSelectedBuch();
      if (buchToDelete!=null) {
        MediathekManager mediathekManager = new MediathekManager(mediathekMainPanel.getMainFrame());
        try {
          mediathekManager.deleteBuch(buchToDelete.getID(),deleteBuchActionListener);
        } catch (Exception exception) {
          DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(),
                  "Beim L\u00F6schen eines Mediums beim DaldaDex-Server ist ein Fehler aufgetreten.", exception);
          MLJOptionPane.showMessageDialog(mediathekMainPanel, "dataNotDelete", "titleDataNotDeleted", JOptionPane.ERROR_MESSAGE);
        }
      }
    }
  }

  public void update(Observable o, Object deletedMedium) {
    mediathekMainPanel.load();
    mediathekMainPanel.getMainFrame().getStatusPanel().setMessage("mediumDeletedSuccessful");
    // Unregistering keeps a later notification from the same Observable from triggering another
    // reload.
    o.deleteObserver(this);
  }
}
