/*
 * Saves changes to the medium in the edit panel. The medium is validated, then passed with this
 * listener as Observer to a new MediathekManager's updateBuch. Unlike creation, the ID is kept as
 * the panel provides it and the edit panel is not cleared afterwards. Invalid fields are marked
 * and explained, and other exceptions from the update call are logged and shown in an error
 * dialog. On notification, the updated book is preselected, the main panel is reloaded and a
 * status message is shown before the listener unregisters.
 */
package ch.daldadex.client.panel.diverses.bibliothek.events;

import ch.daldadex.client.panel.diverses.bibliothek.MediathekManager;
import ch.daldadex.client.panel.diverses.bibliothek.bibliothekpanel.MediathekMainPanel;
import ch.daldadex.client.panel.diverses.bibliothek.bibliothekpanel.components.MediumEditNewPanel;
import ch.daldadex.client.panel.diverses.bibliothek.validator.MediathekDetailValidator;
import ch.daldadex.client.panel.diverses.bibliothek.validator.MediathekDetailValidatorException;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.xsos.manipulateXSOS.Buch;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JOptionPane;

import org.apache.log4j.Priority;

public class UpdateMediumActionListener implements ActionListener, Observer{

  private MediathekMainPanel mediathekMainPanel;
  private MediumEditNewPanel mediumEditNewPanel;

  public UpdateMediumActionListener(MediathekMainPanel mediathekMainPanel,MediumEditNewPanel mediumEditNewPanel) {
    this.mediathekMainPanel=mediathekMainPanel;
    this.mediumEditNewPanel=mediumEditNewPanel;
  }

  public void actionPerformed(ActionEvent e) {
    Buch buch= mediumEditNewPanel.getMedium();
    final UpdateMediumActionListener updateMediumActionListener=this;
    mediumEditNewPanel.unmarkAllInvalidFields();
    try{
      // Only the constructor's exception matters; on failure updateBuch is never called.
      new MediathekDetailValidator(buch);
      MediathekManager mediathekManaer=new MediathekManager(mediathekMainPanel.getMainFrame());
      try{
        mediathekManaer.updateBuch(buch,updateMediumActionListener);
      }catch (Exception exception){
        DaldaDexLogger.getInstance().log(Priority.WARN,this.getClass(),
                "Beim Ändern eines Mediums beim DaldaDex-Server ist ein Fehler aufgetreten.",exception);
        MLJOptionPane.showMessageDialog(mediathekMainPanel,"dataNotSave","titleDataNotSaved",JOptionPane.ERROR_MESSAGE);
      }
    }catch(MediathekDetailValidatorException exception){
      mediumEditNewPanel.markInvalidFields(exception);
      mediumEditNewPanel.showValidationErrorMessage(exception);
    }
  }

  public void update(Observable o, Object updatedMedium) {
    // The notification argument is cast to Buch, so it must be a Buch or null; otherwise a
    // ClassCastException stops update before the reload. The preselection is set before load() is
    // called.
    mediathekMainPanel.setBuchToPreselectInTable((Buch) updatedMedium);
    mediathekMainPanel.load();
    mediathekMainPanel.getMainFrame().getStatusPanel().setMessage("mediumChangedSuccessful");
    o.deleteObserver(this);
  }
}
