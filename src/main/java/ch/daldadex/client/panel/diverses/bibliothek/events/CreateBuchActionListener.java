/*
 * Adds a new book from the edit panel. The entered medium has its ID forced to "-1" and is checked
 * by the detail validator. If it passes, it goes to a new MediathekManager together with this
 * listener as Observer. Validation failures are marked in the edit panel, and any other exception
 * from the create call is logged and shown in an error dialog. On notification, update reloads the
 * main panel, empties the edit panel, shows a status message and detaches itself.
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

public class CreateBuchActionListener implements ActionListener,Observer {

  private MediathekMainPanel mediathekMainPanel;
  private MediumEditNewPanel mediumEditNewPanel;

  public CreateBuchActionListener(MediathekMainPanel mediathekMainPanel,MediumEditNewPanel mediumEditNewPanel) {
    this.mediathekMainPanel=mediathekMainPanel;
    this.mediumEditNewPanel=mediumEditNewPanel;
  }

  public void actionPerformed(ActionEvent e) {
    Buch mediumToCreate= mediumEditNewPanel.getMedium();
    // The ID is overwritten on every call, so whatever ID the panel's medium carried, the request
    // always goes out with "-1".
    mediumToCreate.setID("-1");
    final CreateBuchActionListener createMediumActionListener=this;
    // Clears marks left by an earlier failed attempt before validating, so only the current errors
    // end up marked.
    mediumEditNewPanel.unmarkAllInvalidFields();
    try{
      // The validator object is discarded and only its constructor's check matters: if it throws,
      // no manager is built and nothing is sent.
      new MediathekDetailValidator(mediumToCreate);
      MediathekManager mediathekManager=new MediathekManager(mediathekMainPanel.getMainFrame());
      try{
        mediathekManager.createBuch(mediumToCreate, createMediumActionListener);
      }catch (Exception exception){
        DaldaDexLogger.getInstance().log(Priority.WARN,this.getClass(),
                "Beim Hinzufügen eines Mediums beim DaldaDex-Server ist ein Fehler aufgetreten.",exception);
        MLJOptionPane.showMessageDialog(mediathekMainPanel, "dataNotSave", "titleDataNotSaved", JOptionPane.ERROR_MESSAGE);
      }
    }catch(MediathekDetailValidatorException exception){
      mediumEditNewPanel.markInvalidFields(exception);
      mediumEditNewPanel.showValidationErrorMessage(exception);
    }
  }

  public void update(Observable o, Object addedMedium) {
    mediathekMainPanel.load();
    mediumEditNewPanel.setMedium(null);
    mediathekMainPanel.getMainFrame().getStatusPanel().setMessage("mediumAddedSuccessful");
    // Unregistering after one notification keeps a later notification from the same Observable
    // from clearing the panel again.
    o.deleteObserver(this);
  }

}
