package ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.event;

import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.gui.SchnupperlehrberichtMainPanel;
import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.gui.panel.SchnupperlehrberichtPDFInfoChangePanel;
import ch.daldadex.together.ml.component.MLJOptionPane;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 * Die Klasse CancelChangeSchnupperlehrberichtPDFInfoButtonActionListener reagiert auf das Klicken des 'Abbrechen'-Buttons
 * im SchnupperlehrberichtPDFInfoChangePanel.
 */
public class CancelChangeSchnupperlehrberichtPDFInfoButtonActionListener implements ActionListener {
	
	/**
	 * Referenz auf das SchnupperlehrberichtMainPanel.
	 */
	private SchnupperlehrberichtMainPanel mainPanel;
	
	/**
	 * Referenz auf das SchnupperlehrberichtPDFInfoChangePanel.
	 */
	private SchnupperlehrberichtPDFInfoChangePanel changePanel;

	/**
	 * Erstellt einen neuen CancelChangeSchnupperlehrberichtPDFInfoButtonActionListener.
	 * @param mainPanel das SchnupperlehrberichtMainPanel
	 * @param changePanel das SchnupperlehrberichtPDFInfoChangePanel
	 */
	public CancelChangeSchnupperlehrberichtPDFInfoButtonActionListener(SchnupperlehrberichtMainPanel mainPanel, SchnupperlehrberichtPDFInfoChangePanel changePanel) {
		this.mainPanel = mainPanel;
		this.changePanel = changePanel;
	}

	/**
	 * {@inheritDoc}
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
      // Es wird gefragt, ob das uebergebene SchnupperlehrberichtPDFInfoChangePanel, ohne
      // speichern zu verlassen
      if (MLJOptionPane.showConfirmDialog(this.mainPanel, "discardChanges", "discardChangesTitle", JOptionPane.OK_CANCEL_OPTION) == JOptionPane.CANCEL_OPTION) {
          // Only a CANCEL_OPTION result keeps the change panel open. Any other result continues
          // and discards the edits.
          return;
      }
      // Die restlichen TabPanes werden wieder aktiviert und das Aenderungsfenster wieder entfernt
      this.mainPanel.enableTabs(true);
      // Tabs are re-enabled before the panel is removed, undoing the enableTabs(false) done when
      // the change panel was opened.
      this.mainPanel.getTabManagerPane().remove(this.changePanel);
      // After removal, the last remaining tab is selected.
      this.mainPanel.getTabManagerPane().setSelectedIndex(this.mainPanel.getTabManagerPane().getTabCount() - 1);
	}
}
