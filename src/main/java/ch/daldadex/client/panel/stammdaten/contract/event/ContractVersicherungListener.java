/*
 * Keeps two insurance-share spinners summing to one, and enables or disables the sick-pay share
 * fields from the Ja/Nein radio buttons. Each constructor fills only the fields that one callback
 * reads: the spinner-pair constructor serves stateChanged, and the panel constructor serves
 * actionPerformed.
 */
package ch.daldadex.client.panel.stammdaten.contract.event;

import ch.daldadex.client.panel.stammdaten.contract.view.ContractVertragsdetailPanel;
import ch.daldadex.together.ml.component.MLJRadioButton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JSpinner;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Summary: ContractVersicherungListener
 **/
public class ContractVersicherungListener implements ChangeListener, ActionListener {
	/** The current spinner. */
	private JSpinner currentSpinner;

	/** The other spinner. */
	private JSpinner otherSpinner;
	
	/**
	 * Set only by the panel constructor and read only by actionPerformed.
	 */
	private ContractVertragsdetailPanel contractVertragsdetailPanel;
	
	private MLJRadioButton radioButtonJa;
	
	private MLJRadioButton radioButtonNein;
	
	

	/**
	 * Instantiates a new contract versicherung listener.
	 *
	 * @param currentSpinner
	 *            the current spinner
	 * @param otherSpinner
	 *            the other spinner
	 */
	public ContractVersicherungListener(JSpinner currentSpinner,
			JSpinner otherSpinner) {
		this.currentSpinner = currentSpinner;
		this.otherSpinner = otherSpinner;
	}

	
	/**
	 * Takes the panel's Ja and Nein radio buttons once, here, so actionPerformed checks these
	 * stored references.
	 */
	public ContractVersicherungListener(ContractVertragsdetailPanel contractVertragsdetailPanel) {
		this.contractVertragsdetailPanel=contractVertragsdetailPanel;
		this.radioButtonJa = contractVertragsdetailPanel.getRadiobuttonKrankentaggeldJa();
		this.radioButtonNein = contractVertragsdetailPanel.getRadiobuttonKrankentaggeldNein();
		
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * javax.swing.event.ChangeListener#stateChanged(javax.swing.event.ChangeEvent
	 * )
	 */
	@Override
	public void stateChanged(ChangeEvent event) {
		// A Double value is first rounded to two decimals, e.g. 0.456 becomes 0.46, so the other
		// spinner gets 1.0 - 0.46 = 0.54.
		if( currentSpinner.getValue() instanceof Double ) {
			Double value = (Double) currentSpinner.getValue();
			Double valueround = Math.round(value * 100.0) / 100.0;
			otherSpinner.setValue(1.0 - valueround);
		} else if( currentSpinner.getValue() instanceof Integer ) {
			// Integer spinners use the same complement, e.g. 1 gives the other spinner 0.
			Integer value = (Integer) currentSpinner.getValue();
			otherSpinner.setValue(1 - value);
		}
	}

	
	/**
	 * Mit diesem @ActionListener, werden die Feldern von Kranken-Taggeldversicherung (Lernender, Betrieb)
	 * nur noch benutzt, wenn der Radiobutton "Ja" ausgewaehlt wurde.
	 */
	@Override
	public void actionPerformed(ActionEvent event) {
	
		if (radioButtonJa != null && radioButtonJa.isSelected()) {
			contractVertragsdetailPanel.getFieldAnteilBetriebKTG().setEnabled(true);
			contractVertragsdetailPanel.getFieldAnteilLernenderKTG().setEnabled(true);
		} else {
			
			// When neither button is selected, the two fields keep their current enabled state.
			if(radioButtonNein.isSelected()) {
				contractVertragsdetailPanel.getFieldAnteilBetriebKTG().setEnabled(false);
				contractVertragsdetailPanel.getFieldAnteilLernenderKTG().setEnabled(false);
			}		
		}
	}
}
