/*
 * Opens the person behind a double-clicked group member in a modal Personalwesen dialog. A
 * double-click first checks that the user is admin for that panel, then asks the server to load
 * the apprentice for the member's person ID, with this listener as Observer. update later receives
 * the apprentice and shows the dialog. The panel is created on the click and kept in a field, so
 * update fills the same instance the permission check used.
 */
package ch.daldadex.client.panel.stammdaten.gruppe.event.gruppenmitglied;

import ch.daldadex.client.panel.stammdaten.gruppe.view.GruppeMainPanel;
import ch.daldadex.client.panel.stammdaten.gruppe.view.gruppenmitglied.GruppenmitgliedTablePanel;
import ch.daldadex.client.panel.stammdaten.personalwesen.PersonalwesenManager;
import ch.daldadex.client.panel.stammdaten.personalwesen.view.capture.PersonalwesenCapture;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.ml.component.MLJDialog;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Observable;
import java.util.Observer;

import org.apache.log4j.Priority;

public class GruppenmitgliedTableDoubleClickListener implements MouseListener, Observer {

	private GruppeMainPanel gruppeMainPanel;
	private GruppenmitgliedTablePanel mitgliedTablePanel;
	/**
	 * Created anew on each double-click and read later in update.
	 */
	private PersonalwesenCapture personalwesenPanel;
	
	public GruppenmitgliedTableDoubleClickListener(GruppeMainPanel gruppeMainPanel, GruppenmitgliedTablePanel mitgliedTablePanel) {
		this.gruppeMainPanel = gruppeMainPanel;
		this.mitgliedTablePanel = mitgliedTablePanel;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		// Only a count of exactly 2 reacts; a third fast click reports 3 and is ignored.
		if (e.getClickCount() == 2) {
			personalwesenPanel = new PersonalwesenCapture(this.gruppeMainPanel.getMainFrame());
			// The panel is built first because its ID names the module the admin check is for.
			boolean _bIsAdminFor = this.gruppeMainPanel.getMainFrame().getConnection().isAdminFor(personalwesenPanel.getID());
			if (_bIsAdminFor) {
				int idPersonToEdit = this.mitgliedTablePanel.getSelectedGruppenmitglied().getIdperson();
				PersonalwesenManager personalwesenManager = new PersonalwesenManager(this.gruppeMainPanel.getMainFrame());
				try {
					// The apprentice arrives later through update, not as a return value.
					personalwesenManager.loadApprenticeByPersonId(this, idPersonToEdit);
				} catch (Exception exception) {
					DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), exception.getMessage(), exception);
				}
			} else {
				// 2 = warning message
				MLJOptionPane.showMessageDialog(this.gruppeMainPanel, "groupmemberOpenNotAuthorized", "groupmemberOpenNotAuthorizedTitle", MLJOptionPane.WARNING_MESSAGE);
			}
		}

	}

	@Override
	public void mousePressed(MouseEvent e) {
		// DO NOTHING
		
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		// DO NOTHING
		
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		// DO NOTHING
		
	}

	@Override
	public void mouseExited(MouseEvent e) {
		// DO NOTHING
		
	}

	@Override
	public void update(Observable o, Object apprenticeToDisplay) {
		if (apprenticeToDisplay instanceof Apprentice) {
			this.personalwesenPanel.setSelectedApprentice((Apprentice) apprenticeToDisplay, this);
			MLJDialog personalwesenDialog = new MLJDialog(this.gruppeMainPanel.getMainFrame(), "linkElPersonalwesen");
			personalwesenDialog.add(this.personalwesenPanel);
			personalwesenDialog.setSize(personalwesenPanel.getWidth(), personalwesenPanel.getHeight());
			// Modal, so setVisible blocks until the dialog is closed.
			personalwesenDialog.setModal(true);
			personalwesenDialog.setLocationRelativeTo(this.gruppeMainPanel);
			personalwesenDialog.setVisible(true);
		}
		o.deleteObserver(this);
	}
}
