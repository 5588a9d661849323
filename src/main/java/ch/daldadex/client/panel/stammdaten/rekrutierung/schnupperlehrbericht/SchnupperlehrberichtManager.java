package ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.exception.SchnupperlehrberichtValidationException;
import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.gui.SchnupperlehrberichtMainPanel;
import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.gui.panel.SchnupperlehrberichtOverviewPanel;
import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.validation.SchnupperlehrberichtValidator;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.SchnupperlehrBericht;
import ch.daldadex.together.xsos.system.XSOS;

import java.awt.Rectangle;
import java.awt.Window;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Vector;

import org.apache.log4j.Priority;

/**
 * This class is the manager of the schnupperlehrbericht. It handles the save
 * process of the schnupperlehrbericht and the consolidation of several
 * schnupperlehrberichte into one
 * 
 */
public class SchnupperlehrberichtManager implements ConnectionReturn {

	/**
	 * Set by saveSchnupperlehrBericht and used by setData, so it must be set before an answer with
	 * flag 23 arrives.
	 */
	private SchnupperlehrberichtOverviewPanel overviewPanel;
	private MainFrame motherFrame;

	/**
	 * This constructor initialize the manager of the SchnupperlehrBericht
	 * 
	 * @param motherFrame
	 *            This parameter represents the main frame of the client
	 * @param mainPanel
	 *            This parameter is the main panel of the schnupperlehrbericht
	 */
	public SchnupperlehrberichtManager(MainFrame motherFrame, SchnupperlehrberichtMainPanel mainPanel) {
		this.motherFrame = motherFrame;
	}

	/**
	 * This method saves a filled out schnupperlehrbericht into the server the
	 * bericht is validated after that an flag is being set after that the
	 * connection sends the schnupperlehrbericht to the server
	 * 
	 * @param schnupperlehrBericht
	 *            This parameter is the schnupperlehrbericht object which was
	 *            filled out
	 * @param flag
	 *            This parameter is the flag set on the bericht before it is
	 *            sent to the server
	 * @param schnupperlehrberichtOverviewPanel
	 *            This parameter is the overview panel which is reloaded with
	 *            the server's answer
	 * @return boolean This method returns true if the bericht was successfully
	 *         sent to the server, other it returns false
	 * @throws SchnupperlehrberichtValidationException
	 *             if the bericht is not valid
	 */
	public boolean saveSchnupperlehrBericht(SchnupperlehrBericht schnupperlehrBericht, int flag,
			SchnupperlehrberichtOverviewPanel schnupperlehrberichtOverviewPanel) throws SchnupperlehrberichtValidationException {
		// Creating the validator is the validation. It throws before the flag is set or anything
		// is sent.
		new SchnupperlehrberichtValidator(schnupperlehrBericht);

		this.overviewPanel = schnupperlehrberichtOverviewPanel;
		
		try {

			// The flag is written into the caller's object and stays set even if sending fails.
			schnupperlehrBericht.setFlag(flag);
			// This manager is registered as the ConnectionReturn whose setData receives the
			// server's answer.
			motherFrame.getConnection().sendObject(schnupperlehrBericht, this);
			// True only means sendObject returned without an exception, not that the server stored
			// the report.
			return true;
		} catch (Exception exc) {
			exc.printStackTrace();
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), exc.getMessage(), exc);
			return false;
		}
	}

	/**
	 * This method consolidate a Vector with schnupperlehrberichte into one
	 * report. It orders by date at first. After that the data will be used for
	 * the new report header data like the startdatum, enddatum, candidate,...
	 * After that the report gets the new consolidated codes and all comments
	 * are merged.
	 * 
	 * @param berichte
	 *            This parameter are all schnupperlehrberichte for one candidate
	 * @return This method returns the new created schnupperlehrbericht, or
	 *         null if the berichte are not from the same candidate
	 */
	public SchnupperlehrBericht consolidateBericht(Vector<SchnupperlehrBericht> berichte) {

		// validateConsolidateBerichte reads the first element, so an empty Vector throws
		// NoSuchElementException instead of returning null.
		if (this.validateConsolidateBerichte(berichte)) {
			// Sorts the caller's Vector in place; the returned reference is the same object.
			berichte = this.sortBerichte(berichte);

			// After sorting, first has the earliest start date and supplies the candidate,
			// Fachrichtung, Lehrberuf, Betrieb, company and Filiale. last contributes only the end
			// date.
			SchnupperlehrBericht first = berichte.firstElement();
			SchnupperlehrBericht last = berichte.lastElement();

			// The creating user, stored as the Betreuer, is the logged-in account's person.
			SchnupperlehrBericht consolidatedBericht = new SchnupperlehrBericht("-1", first.getIdkandidat(), first.getStartdatum(), last.getEnddatum(),
					motherFrame.getConnection().getAccount().getIdperson(), first.getIdFachrichtung(), first.getIdLehrberuf(), "", "", "", "", "", "",
					first.getBetrieb(), first.getIdCompany(), first.getIdFiliale());

			consolidatedBericht.setFlag(XSOS.NEW_FLAG);
			consolidatedBericht.setSchnupperkandidat(first.getSchnupperkandidat());

			motherFrame.getConnection().getAccount();

			consolidatedBericht = this.consolidateCodes(berichte, consolidatedBericht);
			consolidatedBericht = this.mergeBerichtComments(berichte, consolidatedBericht);

			return consolidatedBericht;
		} else
			return null;
	}

	/**
	 * This method merges all Berichtcomments to the new bericht. Every merged
	 * comment is formated like [NAME1]: Comment [NAME2]: comment
	 * 
	 * @param berichte
	 *            This parameter are all Berichte of one candidate
	 * @param consolidatedBericht
	 *            This parameter is the new consolidatedBericht
	 * @return This method returns the new created schnupperlehrbericht
	 */
	private SchnupperlehrBericht mergeBerichtComments(Vector<SchnupperlehrBericht> berichte, SchnupperlehrBericht consolidatedBericht) {
		// One line per report in start-date order, each ending in a newline. A null Empfehlung or
		// Bemerkung appears as the text null.
		StringBuffer newEmpfehlungen = new StringBuffer();
		StringBuffer newBemerkungen = new StringBuffer();

		for (int i = 0; i < berichte.size(); i++) {
			newEmpfehlungen.append(berichte.get(i).getBetreuer().getNames() + ": " + berichte.get(i).getEmpfehlung() + "\n");
			newBemerkungen.append(berichte.get(i).getBetreuer().getNames() + ": " + berichte.get(i).getBemerkung() + "\n");
		}

		consolidatedBericht.setEmpfehlung(newEmpfehlungen.toString());
		consolidatedBericht.setBemerkung(newBemerkungen.toString());
		return consolidatedBericht;
	}

	/**
	 * This method averages all codes and saves them into the new consolidated
	 * bericht
	 * 
	 * @param berichte
	 *            These are param all berichte of an candidate
	 * @param consolidatedBericht
	 *            This is the new consolidated berict
	 * @return This method returns the new created schnupperlehrbericht
	 */
	private SchnupperlehrBericht consolidateCodes(Vector<SchnupperlehrBericht> berichte, SchnupperlehrBericht consolidatedBericht) {
		// The first report seeds the sums, so the loop below starts at index 1 and each report is
		// counted once.
		SchnupperlehrBericht first = berichte.firstElement();

		int[] newArbeitsqualitaetsCode = Utils.makeCharArrayToIntArray(first.getArbeitsqualitaetsCode());
		int[] newPersoenlichkeitsCode = Utils.makeCharArrayToIntArray(first.getPersoenlichkeitsCode());
		int[] newBerufseignungsCode = Utils.makeCharArrayToIntArray(first.getBerufseignungsCode());
		int[] newGesamteindrucksCode = Utils.makeCharArrayToIntArray(first.getGesamteindrucksCode());

		for (int berichtCounter = 1; berichtCounter < berichte.size(); berichtCounter++) {

			// Only the lengths of these entries are used. The values added come from the four code
			// getters below.
			Vector<char[]> codes = berichte.get(berichtCounter).getAllCodeInformations();

			int[] currentAQCode = Utils.makeCharArrayToIntArray(berichte.get(berichtCounter).getArbeitsqualitaetsCode());
			int[] currentPKCode = Utils.makeCharArrayToIntArray(berichte.get(berichtCounter).getPersoenlichkeitsCode());
			int[] currentBECode = Utils.makeCharArrayToIntArray(berichte.get(berichtCounter).getBerufseignungsCode());
			int[] currentGECode = Utils.makeCharArrayToIntArray(berichte.get(berichtCounter).getGesamteindrucksCode());

			// the code category is recognised by its length
			for (int codeCounter = 0; codeCounter < codes.size(); codeCounter++) {
				int length = codes.get(codeCounter).length;

				for (int singleCodeCounter = 0; singleCodeCounter < length; singleCodeCounter++) {

					// Only the first branch whose length matches is taken, so category lengths
					// must differ. A code whose length matches no category is skipped.
					if (length == newArbeitsqualitaetsCode.length)
						newArbeitsqualitaetsCode[singleCodeCounter] = newArbeitsqualitaetsCode[singleCodeCounter] + currentAQCode[singleCodeCounter];
					else if (length == newPersoenlichkeitsCode.length)
						newPersoenlichkeitsCode[singleCodeCounter] = newPersoenlichkeitsCode[singleCodeCounter] + currentPKCode[singleCodeCounter];
					else if (length == newBerufseignungsCode.length)
						newBerufseignungsCode[singleCodeCounter] = newBerufseignungsCode[singleCodeCounter] + currentBECode[singleCodeCounter];
					else if (length == newGesamteindrucksCode.length)
						newGesamteindrucksCode[singleCodeCounter] = newGesamteindrucksCode[singleCodeCounter] + currentGECode[singleCodeCounter];
				}
			}

		}

		// The division pass takes its lengths from the first report, matching the arrays seeded
		// from it.
		Vector<char[]> codes = berichte.firstElement().getAllCodeInformations();

		for (int codeCounter = 0; codeCounter < codes.size(); codeCounter++) {
			int length = codes.get(codeCounter).length;

			for (int singleCodeCounter = 0; singleCodeCounter < length; singleCodeCounter++) {

				// Rounded average with halves going up: sums of 2+3+3 = 8 over 3 reports give
				// 2.67, stored as 3; 2+3 = 5 over 2 reports give 2.5, also stored as 3.
				if (length == newArbeitsqualitaetsCode.length)
					newArbeitsqualitaetsCode[singleCodeCounter] = Math.round(((float) newArbeitsqualitaetsCode[singleCodeCounter] / (float) berichte.size()));
				else if (length == newPersoenlichkeitsCode.length)
					newPersoenlichkeitsCode[singleCodeCounter] = Math.round(((float) newPersoenlichkeitsCode[singleCodeCounter] / (float) berichte.size()));
				else if (length == newBerufseignungsCode.length)
					newBerufseignungsCode[singleCodeCounter] = Math.round(((float) newBerufseignungsCode[singleCodeCounter] / (float) berichte.size()));
				else if (length == newGesamteindrucksCode.length)
					newGesamteindrucksCode[singleCodeCounter] = Math.round(((float) newGesamteindrucksCode[singleCodeCounter] / (float) berichte.size()));
			}
		}

		consolidatedBericht.setArbeitsqualitaetscode(new String(Utils.makeIntArrayToCharArray(newArbeitsqualitaetsCode)));
		consolidatedBericht.setPersoenlichkeitscode(new String(Utils.makeIntArrayToCharArray(newPersoenlichkeitsCode)));
		consolidatedBericht.setBerufseignungscode(new String(Utils.makeIntArrayToCharArray(newBerufseignungsCode)));
		consolidatedBericht.setGesamteindruckscode(new String(Utils.makeIntArrayToCharArray(newGesamteindrucksCode)));

		return consolidatedBericht;
	}

	/**
	 * This method validate if the berichte are from the same candidate by
	 * comparing the candidate names
	 * 
	 * @param berichte
	 *            This parameter are all berichte
	 * @return boolean This method returns true if all berichte have the same
	 *         candidate name, other its false
	 */
	private boolean validateConsolidateBerichte(Vector<SchnupperlehrBericht> berichte) {
		// Names are compared, not ids, so different candidates with identical names pass. Index 0
		// compares with itself, and every name must equal the first.
		String lastEntry = berichte.firstElement().getSchnupperkandidat().getNames();

		for (int i = 0; i < berichte.size(); i++) {
			if (!berichte.get(i).getSchnupperkandidat().getNames().equals(lastEntry)) {
				return false;
			}
			lastEntry = berichte.get(i).getSchnupperkandidat().getNames();
		}

		return true;
	}

	/**
	 * This method sorts all berichte by their start date, the oldest first
	 * 
	 * @param berichte
	 *            This parameter is the Vector with schnupperlehrberichte
	 * @return an Vector with sorted schnupperlehrberichte
	 */
	private Vector<SchnupperlehrBericht> sortBerichte(Vector<SchnupperlehrBericht> berichte) {
		Collections.sort(berichte, new Comparator<SchnupperlehrBericht>() {

			@Override
			public int compare(SchnupperlehrBericht o1, SchnupperlehrBericht o2) {

				// Start dates are expected as yyyy-MM-dd. A date that fails to parse keeps the
				// current time it was created with, and that time then takes part in the
				// comparison.
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

				Date d1 = new Date();
				Date d2 = new Date();

				try {
					d1 = formatter.parse(o1.getStartdatum());
					d2 = formatter.parse(o2.getStartdatum());

				} catch (ParseException exc) {
					exc.printStackTrace();
				}

				return d1.compareTo(d2);
			}

		});

		return berichte;
	}

	@Override
	public void setData(Object data) {
		if (data instanceof SchnupperlehrBericht) {
			SchnupperlehrBericht bericht = (SchnupperlehrBericht) data;

			// Only answers carrying flag 23 reload the overview panel; all other data is ignored.
			if (bericht.getFlag() == XSOS.PREPARE_NEW_FLAG)
				overviewPanel.load(bericht, overviewPanel);

		}
	}

	@Override
	public void load() {

	}

	@Override
	public Rectangle getBounds() {
		return null;
	}

	@Override
	public void setDialog(Window overElement) {

	}

}
