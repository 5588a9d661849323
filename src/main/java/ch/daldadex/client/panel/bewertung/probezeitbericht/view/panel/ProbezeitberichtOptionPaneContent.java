package ch.daldadex.client.panel.bewertung.probezeitbericht.view.panel;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.utils.Utils;

import info.clearthought.layout.TableLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.apache.log4j.Priority;

/**
 * Dieses Panel stellt einen Link auf das Formular des Verlaengerungsgesuch,
 * das der Kandidat nachreichen muss dar.
 * 
 */
public class ProbezeitberichtOptionPaneContent extends JPanel implements
		TableLayoutBorderSize {

	/** Label mit dem der Benutzer darueber informiert wird, wie er vorgehen muss. */
	private MLJLabel trialExtendedLabel;
	
	/** Link zur Probezeitverlaengerung fuer den Kanton Bern. */
	private JLabel mbaLinkBernLabel;
	/** Link zur Probezeitverlaengerung fuer den Kanton Zuerich. */
	private JLabel mbaLinkZuerichLabel;
	/** "Bern:" */
	private JLabel bernLabel;
	/** "Zuerich:" */
	private MLJLabel zuerichLabel;

	/**
	 * Initialisiert das Panel.
	 * <br>Es werden Links auf die Formulare der Kantone Bern und Zuerich eingefuegt.
	 */
	public ProbezeitberichtOptionPaneContent() {
		super();
		initPanel();
	}

	private void initPanel() {
		double[][] sizes = {
				{//Spaltenbreiten
				4, 
				100, 
				6, 
				TableLayout.FILL, 
				4
				},
				{//Zeilenhoehen
				4, 
				22, 
				6, 
				22,
				6, 
				22,
				8, 
				}	
		};
		
		// Any exception below is only logged. Layout and adds come last, so a failure while
		// building a label leaves the panel with no layout and no children.
		try {
			String linkMbaBern = "http://www.erz.be.ch/erz/de/index/berufsbildung/grundbildung/informationen_fuerlehrbetriebe/formulare-merkblaetter.assetref/dam/documents/ERZ/MBA/de/ABS-ABB-ABR/Lehrbetriebe_Lernende/formular-verlaengerung-probezeit.doc";
			String linkMbaZuerich = "http://www.mba.zh.ch/dam/bildungsdirektion/mba/internet/berufslehre_abschlusspruefung/Downloads%20Berufslehre%20und%20Abschlusspruefung/Allgemeine%20Formulare%20zur%20Berufsbildung/Form_Probezeitverl_AktPdf_20160115.pdf.spooler.download.1455716142646.pdf/Form_Probezeitverl_AktPdf_20160115.pdf";

			trialExtendedLabel = new MLJLabel("trialExtendedInfomessage");
			// This caption is literal text and is the same in every language. The Zürich caption
			// is looked up by key.
			bernLabel = new JLabel("Bern:");
			zuerichLabel = new MLJLabel("zurich");

			mbaLinkBernLabel = Utils.createLinkedLabel("http://www.erz.be.ch",
					linkMbaBern, linkMbaBern);
			mbaLinkZuerichLabel = Utils.createLinkedLabel(
					"http://www.mba.zh.ch", linkMbaZuerich, linkMbaZuerich);
			
			// Rows 1, 3 and 5 hold the info text, Bern and Zürich, with the info text spanning
			// columns 1 to 3.
			TableLayout tableLayout = new TableLayout(sizes);

			setLayout(tableLayout);

			
			add(trialExtendedLabel, "1,1,3,1");
			add(bernLabel, "1,3");
			add(mbaLinkBernLabel, "3,3");
			add(zuerichLabel, "1,5");
			add(mbaLinkZuerichLabel, "3,5");

		} catch (Exception ex) {
			DaldaDexLogger
					.getInstance()
					.log(Priority.WARN,ProbezeitberichtOptionPaneContent.class,
							"Ein Link konnte nicht ge\u00f6ffnet werden. Entweder ist die URI fehlerhaft oder kein Browser installiert.",
							ex);
		}
	}

}
