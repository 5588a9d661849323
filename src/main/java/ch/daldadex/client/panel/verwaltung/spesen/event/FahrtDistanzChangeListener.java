/*
 * Recomputes the travel cost field on each caret update of the distance field: the distance times
 * the configured rate per km, written back with two decimals, or as empty text when the product is
 * 0.
 */
package ch.daldadex.client.panel.verwaltung.spesen.event;

import ch.daldadex.client.config.ConfigXMLDomHandler;
import ch.daldadex.client.panel.verwaltung.spesen.view.SpesenFormPanel;
import ch.daldadex.together.ml.component.MLJOptionPane;

import java.text.DecimalFormat;

import javax.swing.JOptionPane;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

public class FahrtDistanzChangeListener implements CaretListener {

	private SpesenFormPanel spesenFormPanel;
	
	public FahrtDistanzChangeListener(SpesenFormPanel spesenFormPanel) {
		this.spesenFormPanel = spesenFormPanel;
	}

	public void caretUpdate(CaretEvent e) {
		// Eingetragene Distanz holen
		int fahrtDistanz = spesenFormPanel.getFahrtDistanzFromTextEvent();
		
		// Konfigurierten Ansatz pro km holen
		double ansatzProKm = 0.0;
		try {
			// If the configured value is missing or not a number, the hint is shown on that call
			// and the rate stays 0.0, which clears the cost field.
			ansatzProKm = Double.parseDouble(ConfigXMLDomHandler.getInstance().getSpesen());
		} catch (Exception exception) {
			MLJOptionPane.showMessageDialog(spesenFormPanel, "spesenNoConfigAnsatzProKmInfo", "spesenInfo", JOptionPane.INFORMATION_MESSAGE); //$mlNotTranslate$
		}
		
		// Fahrtkosten errechnen und im Formular aktualisieren
		double fahrtBetrag = fahrtDistanz * ansatzProKm;
		// Example: 12 km at 0.70 gives about 8.4, shown as "8.40" with the default locale's
		// decimal separator; 0 km or a rate of 0 gives an empty field.
		if(fahrtBetrag != 0.0) {
			spesenFormPanel.setFahrtKostenBetrag(new DecimalFormat("0.00").format(fahrtBetrag));
		} else {
			spesenFormPanel.setFahrtKostenBetrag("");
		}
	}

	
}
