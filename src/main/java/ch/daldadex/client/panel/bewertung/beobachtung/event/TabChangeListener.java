/*
 * Shows the delete button only while the manage tab is selected. Each selection change of a
 * JTabbedPane is compared with the capture panel and the manage panel given at construction, and
 * the main panel removes or adds its delete button to match. Any other selected tab, or a source
 * that is not a JTabbedPane, leaves the button as it is.
 */
package ch.daldadex.client.panel.bewertung.beobachtung.event;

import ch.daldadex.client.panel.bewertung.beobachtung.view.BeobachtungMainPanel;
import ch.daldadex.client.panel.bewertung.beobachtung.view.field.BeobachtungCapture;
import ch.daldadex.client.panel.bewertung.beobachtung.view.manage.ManageBeobachtungPanel;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Listener, der auf den TabbedPane reagiert.
 */
public class TabChangeListener implements ChangeListener {

	private BeobachtungCapture addBeobachtungPanel;
	private ManageBeobachtungPanel manageBeobachtungPanel;
	private BeobachtungMainPanel beobachtungMainPanel;

	/**
	 * Erstelle einen neuen Listener
	 * 
	 * @param addBeobachtungPanel BeobachtungCapture
	 * @param manageBeobachtungPanel ManageBeobachtungPanel
	 * @param beobachtungMainPanel BeobachtungMainPanel
	 */
	public TabChangeListener(BeobachtungCapture addBeobachtungPanel, ManageBeobachtungPanel manageBeobachtungPanel, BeobachtungMainPanel beobachtungMainPanel) {
		this.addBeobachtungPanel = addBeobachtungPanel;
		this.manageBeobachtungPanel = manageBeobachtungPanel;
		this.beobachtungMainPanel = beobachtungMainPanel;
	}

	/* (non-Javadoc)
	 * @see javax.swing.event.ChangeListener#stateChanged(javax.swing.event.ChangeEvent)
	 */
	@Override
	public void stateChanged(ChangeEvent e) {
		Object source = e.getSource();

		if (source instanceof JTabbedPane) {

			JTabbedPane tabbedPane = (JTabbedPane) source;

			// equals is checked against the panel instances passed to the constructor, so the
			// button only changes when the tabbed pane holds those same panels.
			if (tabbedPane.getSelectedComponent().equals(addBeobachtungPanel)) {
				beobachtungMainPanel.removeDeleteButton();
			} else if (tabbedPane.getSelectedComponent().equals(manageBeobachtungPanel)) {
				beobachtungMainPanel.addDeleteButton();
			}

		}
	}
}
