/*
 * Loads and saves the education report for one apprentice and semester, and builds the report
 * overview for a group. It sends query objects through the main frame's server connection with
 * itself as the ConnectionReturn, and setData handles each returned object by its runtime type.
 * Replies for the selected apprentice fill the shared root tree node and the main panel, and each
 * reply type sets its own readiness flag. Once either of two flag combinations is complete,
 * updateTreeUI reloads the tree, resets the editing panel and clears the flags. Which combination
 * applies depends on whether a saved report exists: without one, observations are fetched; with
 * one, its three rating lists and its files. The group overview runs as a chain (group members,
 * then apprentices with their reports, then one file request per report), and each step updates
 * the report panel's table and counters.
 */
package ch.daldadex.client.panel.bewertung.bildungsbericht;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.net.ServerConnection;
import ch.daldadex.client.panel.bewertung.beobachtung.model.KompetenzTreeModel;
import ch.daldadex.client.panel.bewertung.bildungsbericht.view.BildungsberichtMainPanel;
import ch.daldadex.client.panel.bewertung.bildungsbericht.view.ReportPanel;
import ch.daldadex.client.panel.bewertung.bildungsbericht.view.field.BildungsberichtTreePanel;
import ch.daldadex.client.panel.bewertung.bildungsbericht.view.tree.BildungsberichtRootTreeNode;
import ch.daldadex.client.panel.bewertung.bildungsbericht.view.tree.BildungsberichtTreeNode;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.DaldaDexTreeChild;
import ch.daldadex.together.net.validation.date.DateValidator;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Beobachtung;
import ch.daldadex.together.xsos.manipulateXSOS.Bildungsbericht;
import ch.daldadex.together.xsos.manipulateXSOS.Bildungsberichtdatei;
import ch.daldadex.together.xsos.manipulateXSOS.Gruppe;
import ch.daldadex.together.xsos.manipulateXSOS.Gruppenmitglied;
import ch.daldadex.together.xsos.manipulateXSOS.Kompetenz;
import ch.daldadex.together.xsos.manipulateXSOS.Kompetenzbewertung;
import ch.daldadex.together.xsos.manipulateXSOS.Kompetenzdetail;
import ch.daldadex.together.xsos.manipulateXSOS.Lehrlingleistungsziel;
import ch.daldadex.together.xsos.manipulateXSOS.Unterkompetenz;
import ch.daldadex.together.xsos.manipulateXSOS.Unterkompetenzbewertung;
import ch.daldadex.together.xsos.manipulateXSOS.Zielkompetenz;
import ch.daldadex.together.xsos.manipulateXSOS.Zielkompetenzbewertung;
import ch.daldadex.together.xsos.system.XSOS;
import ch.daldadex.together.interfaces.CodeTable;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.FocusListener;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JScrollBar;

import org.apache.log4j.Priority;

/**
 * Of the ConnectionReturn methods only setData does work here; getBounds returns null, and
 * setDialog and load have empty bodies.
 */
public class BildungsberichtManager implements ConnectionReturn {

	private MainFrame mainFrame;
	/**
	 * Shared tree model that setData fills from server replies. The Bildungsbericht branch reads
	 * its children by fixed position, so the order in which the Zielkompetenz branch adds holder
	 * nodes matters.
	 */
	private BildungsberichtRootTreeNode bildungsberichtRootTreeNode;
	/**
	 * Receives the root node once the Zielkompetenz reply has built the goal holders, and supplies
	 * the competence tree that updateTreeUI reloads and expands.
	 */
	private BildungsberichtTreePanel treePane;

	/**
	 * Taken from the main frame in the constructor; every load and save method sends through it.
	 */
	private ServerConnection connection;
	/**
	 * Currently selected apprentice. loadBeobachtungen reads its ID, so it must be set before a
	 * "no report" reply arrives; loadDataForApprentice sets it before sending any request.
	 */
	private Apprentice apprentice;

	private BildungsberichtMainPanel mainPanel;

	/**
	 * Readiness flags, one per reply type, set by setData for the current apprentice and cleared
	 * together by resetUpdateBooleans. setData checks them after each reply to decide when the
	 * tree is complete.
	 */
	private boolean bBildungsbericht;
	private boolean bBeobachtungen;
	private boolean bLehrlingsleistungsziel;
	private boolean bKompetenzbewertung;
	private boolean bUnterkompetenzbewertung;
	/**
	 * Also set directly by loadLehrlingsleistungsziel when there is no previous semester, because
	 * no request for it is sent then and so no reply will set it.
	 */
	private boolean bLehrlingsleistungszielOld;
	private boolean bLehrlingsleistungszielbewertung;
	/**
	 * One-shot request to scroll the tree to its bottom on the next updateTreeUI, which clears it
	 * again; resetUpdateBooleans leaves it alone.
	 */
	private boolean returnFromZiele = false;

	/**
	 * Set only by loadReportDataForGroup. The Apprentice and report-file branches of setData
	 * dereference it, so that method must run before those replies are handled.
	 */
	private ReportPanel reportPanel;

	/**
	 * Handles the server data for the education report view.
	 * @param mainFrame the main frame of the application
	 * @param treePane the panel with the tree
	 * @param bildungsberichtRootTreeNode the root tree node
	 * @param bildungsberichtMainPanel the main panel for the education report
	 * @throws IllegalArgumentException if the main frame is null
	 */
	public BildungsberichtManager(MainFrame mainFrame, BildungsberichtTreePanel treePane,
			BildungsberichtRootTreeNode bildungsberichtRootTreeNode, BildungsberichtMainPanel bildungsberichtMainPanel)
			throws IllegalArgumentException {
		// Only the main frame is checked for null; the tree panel, root node and main panel are
		// stored as given and used later without checks.
		if (mainFrame != null) {
			this.mainFrame = mainFrame;
			this.treePane = treePane;
			this.bildungsberichtRootTreeNode = bildungsberichtRootTreeNode;

			this.connection = mainFrame.getConnection();
			this.mainPanel = bildungsberichtMainPanel;
		} else {
			throw new IllegalArgumentException("Das übergebene MainFrame war null");
		}
	}

	/**
	 * Dispatches on the runtime type of the reply. Most reply types come in one of three shapes: a
	 * container whose getObjects() list holds several results; a single result carried by the
	 * object itself with a non-null ID; or neither, meaning nothing was found. The save
	 * acknowledgements, the multiple-report error, and the group-member and report-file branches
	 * return early; every other path ends in the readiness check at the bottom.
	 */
	@Override
	public void setData(Object data) {

		if (data instanceof Kompetenz) {

			final Kompetenz kompetenzen = (Kompetenz) data;
			// Stored only; the tree's competence nodes are built later by buildKompetenz in the
			// Unterkompetenz branch.
			this.bildungsberichtRootTreeNode.setKompetenzen(kompetenzen);
			DaldaDexLogger.getInstance().log(Priority.DEBUG, getClass(), "Kompetenzen für den Tree geladen", null);

		} else if (data instanceof Unterkompetenz) {

			final Unterkompetenz unterKompetenzen = (Unterkompetenz) data;
			this.bildungsberichtRootTreeNode.setUnterkompetenzen(unterKompetenzen);
			// buildKompetenz runs here, once the sub-competences are present; loadTreeData sends
			// the Kompetenz request before the Unterkompetenz one.
			this.bildungsberichtRootTreeNode.buildKompetenz();

			DaldaDexLogger.getInstance().log(Priority.DEBUG, getClass(), "Unterkompetenzen für den Tree geladen", null);

		} else if (data instanceof Zielkompetenz) {

			// Turns the goal list into four holder nodes under the root: the goals of the last
			// semester, a copy of them for the next semester, and two empty holders for course
			// arrangements and miscellaneous text, with the string IDs "8" to "11".
			final Zielkompetenz alleZielkompetenzenOld = (Zielkompetenz) data;

			//Code for last semester
			BildungsberichtTreeNode<Zielkompetenz> zielkompetenzenholderOldSemester = new BildungsberichtTreeNode<Zielkompetenz>(
					"goalsLastSemester");

			// Each goal's parent is pointed at its holder so the goal nodes hang under the holder
			// and not under whatever parent they had before.
			for (final Zielkompetenz zielKompetenz : alleZielkompetenzenOld.getObjects()) {
				zielKompetenz.setParent(zielkompetenzenholderOldSemester);
			}

			zielkompetenzenholderOldSemester.setChildren(alleZielkompetenzenOld.getObjects());
			zielkompetenzenholderOldSemester.setID("8");
			zielkompetenzenholderOldSemester.setParent(this.bildungsberichtRootTreeNode);
			// The root keeps this list as the last-semester goals; the last-semester goal reply
			// and the goal ratings are later applied through getZielkompetenzOldSemesterById.
			this.bildungsberichtRootTreeNode.setZielkompetenzenOldSemester(alleZielkompetenzenOld.getObjects());
			this.bildungsberichtRootTreeNode.addChild(zielkompetenzenholderOldSemester);

			//Code for next semester
			BildungsberichtTreeNode<Zielkompetenz> zielkompetenzenholder = new BildungsberichtTreeNode<Zielkompetenz>(
					"goalsNextSemester");

			try {
				// The next-semester goals are a serialized deep copy, so marking them as not old
				// and re-parenting them leaves the last-semester objects untouched, and
				// next-semester remarks land on separate objects. If copying fails, only an error
				// is logged: the next-semester holder is not added, while the two empty holders
				// still are.
				final Zielkompetenz alleZielkompetenzen = (Zielkompetenz) cloneObject(alleZielkompetenzenOld);
				for (final Zielkompetenz zielKompetenz : alleZielkompetenzen.getObjects()) {
					zielKompetenz.setIsOldSemester(false);
					zielKompetenz.setParent(zielkompetenzenholder);
				}

				zielkompetenzenholder.setChildren(alleZielkompetenzen.getObjects());
				zielkompetenzenholder.setID("9");
				zielkompetenzenholder.setParent(this.bildungsberichtRootTreeNode);
				this.bildungsberichtRootTreeNode.setZielkompetenzen(alleZielkompetenzen.getObjects());
				this.bildungsberichtRootTreeNode.addChild(zielkompetenzenholder);
			} catch (final ClassNotFoundException e) {
				DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(),
						"Fehler beim Laden der Zielkompetenzen des Trees", e);
			} catch (final IOException e) {
				DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(),
						"Fehler beim Laden der Zielkompetenzen des Trees", e);
			}

			// These holders get an empty child vector; any text for them is set later on the
			// holder node itself through setBildungsberichtBemerkung.
			BildungsberichtTreeNode<DaldaDexTreeChild> abmachungen = new BildungsberichtTreeNode<DaldaDexTreeChild>(
					"courseArragements");
			abmachungen.setChildren(new Vector<DaldaDexTreeChild>());
			abmachungen.setID("10");
			abmachungen.setParent(this.bildungsberichtRootTreeNode);
			this.bildungsberichtRootTreeNode.addChild(abmachungen);

			BildungsberichtTreeNode<DaldaDexTreeChild> diverses = new BildungsberichtTreeNode<DaldaDexTreeChild>("various");
			diverses.setChildren(new Vector<DaldaDexTreeChild>());
			diverses.setID("11");
			diverses.setParent(this.bildungsberichtRootTreeNode);
			this.bildungsberichtRootTreeNode.addChild(diverses);

			// Handed to the tree panel only after all holders are attached.
			this.treePane.setBildungsbericht(this.bildungsberichtRootTreeNode);
			DaldaDexLogger.getInstance().log(Priority.DEBUG, getClass(), "Zielkompetenzen + sonstiges für den Tree geladen",
					null);

		} else if (data instanceof Beobachtung) {
			final Beobachtung beobachtungen = (Beobachtung) data;
			// Several observations are stored and turned into tree nodes by buildBeobachtungen.
			if (beobachtungen.getObjects().size() > 0) {

				this.bildungsberichtRootTreeNode.setBeobachtungen(beobachtungen.getObjects());
				this.bildungsberichtRootTreeNode.buildBeobachtungen();

				this.bBeobachtungen = true;
				DaldaDexLogger.getInstance().log(Priority.DEBUG, getClass(), "Beobachtungen geladen", null);

			} else if (beobachtungen.getID() != null) {
				final Vector<Beobachtung> beobachtungenVector = new Vector<Beobachtung>();
				beobachtungenVector.add(beobachtungen);
				this.bildungsberichtRootTreeNode.setBeobachtungen(beobachtungenVector);
				this.bildungsberichtRootTreeNode.buildBeobachtungen();
				this.bBeobachtungen = true;
				DaldaDexLogger.getInstance().log(Priority.DEBUG, getClass(), "Beobachtung geladen", null);
			} else {
				// The flag is set even when there are no observations; otherwise the readiness
				// check for an apprentice without a saved report could never pass.
				this.bBeobachtungen = true;
				DaldaDexLogger.getInstance().log(Priority.DEBUG, getClass(), "Keine Beobachtungen geladen", null);
			}
		} else if (data instanceof Lehrlingleistungsziel) {

			final Lehrlingleistungsziel lehrlingleistungsziele = (Lehrlingleistungsziel) data;

			// The flag set in loadLehrlingsleistungsziel routes the reply.
			// GET_BY_APPRENTICE_SEMESTER was sent with the selected semester plus one and goes to
			// the next-semester goals; GET_BY_APPRENTICE_LAST_SEMESTER was sent with the selected
			// semester itself and goes to the last-semester goals. For selected semester 3,
			// semester 4 fills getZielkompetenzById and semester 3 fills
			// getZielkompetenzOldSemesterById. A reply with any other flag sets no flag.
			if (lehrlingleistungsziele.getFlag() == Lehrlingleistungsziel.GET_BY_APPRENTICE_SEMESTER) {

				if (lehrlingleistungsziele.getObjects().size() > 0) {
					for (final Lehrlingleistungsziel lehrlingleistungsziel : lehrlingleistungsziele.getObjects()) {
						// Each target goal is found by the ID of the performance goal's goal
						// competence. It receives the text "title: remark" (title "A" and remark
						// "B" give "A: B") plus the accepted state.
						final String titel = lehrlingleistungsziel.getLeistungsZiel().getLeistungszieltitel();
						final String bemerkung = lehrlingleistungsziel.getLeistungsZiel().getLeistungszielbemerkung();
						final String zielKompetenzId = lehrlingleistungsziel.getLeistungsZiel().getZielKompetenz()
								.getID();
						this.bildungsberichtRootTreeNode.getZielkompetenzById(zielKompetenzId)
								.setBildungsberichtBemerkung(titel + ": " + bemerkung);
						this.bildungsberichtRootTreeNode.getZielkompetenzById(zielKompetenzId)
								.setZielAkzeptiert(lehrlingleistungsziel.getZielakzeptiert());

						this.bLehrlingsleistungsziel = true;
						DaldaDexLogger.getInstance().log(Priority.DEBUG, getClass(), "Lehrlingsleistungsziele geladen",
								null);
					}

				} else if (lehrlingleistungsziele.getID() != null) {
					final String titel = lehrlingleistungsziele.getLeistungsZiel().getLeistungszieltitel();
					final String bemerkung = lehrlingleistungsziele.getLeistungsZiel().getLeistungszielbemerkung();
					final String zielKompetenzId = lehrlingleistungsziele.getLeistungsZiel().getZielKompetenz().getID();
					this.bildungsberichtRootTreeNode.getZielkompetenzById(zielKompetenzId)
							.setBildungsberichtBemerkung(titel + ": " + bemerkung);
					this.bildungsberichtRootTreeNode.getZielkompetenzById(zielKompetenzId)
							.setZielAkzeptiert(lehrlingleistungsziele.getZielakzeptiert());

					this.bLehrlingsleistungsziel = true;
					DaldaDexLogger.getInstance().log(Priority.DEBUG, getClass(), "Lehrlingsleistungsziel geladen", null);
				} else {
					this.bLehrlingsleistungsziel = true;
					DaldaDexLogger.getInstance().log(Priority.DEBUG, getClass(), "Kein LeistungsZiel geladen", null);
				}

			} else if (lehrlingleistungsziele.getFlag() == Lehrlingleistungsziel.GET_BY_APPRENTICE_LAST_SEMESTER) {
				// Same three cases as above, written to the last-semester copies and marking
				// bLehrlingsleistungszielOld.
				if (lehrlingleistungsziele.getObjects().size() > 0) {
					for (final Lehrlingleistungsziel lehrlingleistungsziel : lehrlingleistungsziele.getObjects()) {
						final String titel = lehrlingleistungsziel.getLeistungsZiel().getLeistungszieltitel();
						final String bemerkung = lehrlingleistungsziel.getLeistungsZiel().getLeistungszielbemerkung();
						final String zielKompetenzId = lehrlingleistungsziel.getLeistungsZiel().getZielKompetenz()
								.getID();
						this.bildungsberichtRootTreeNode.getZielkompetenzOldSemesterById(zielKompetenzId)
								.setBildungsberichtBemerkung(titel + ": " + bemerkung);
						this.bildungsberichtRootTreeNode.getZielkompetenzOldSemesterById(zielKompetenzId)
								.setZielAkzeptiert(lehrlingleistungsziel.getZielakzeptiert());
						this.bLehrlingsleistungszielOld = true;
						DaldaDexLogger.getInstance().log(Priority.DEBUG, getClass(),
								"Lehrlingsleistungsziel des alten Semesters geladen", null);
					}
				} else if (lehrlingleistungsziele.getID() != null) {
					final String titel = lehrlingleistungsziele.getLeistungsZiel().getLeistungszieltitel();
					final String bemerkung = lehrlingleistungsziele.getLeistungsZiel().getLeistungszielbemerkung();
					final String zielKompetenzId = lehrlingleistungsziele.getLeistungsZiel().getZielKompetenz().getID();
					this.bildungsberichtRootTreeNode.getZielkompetenzOldSemesterById(zielKompetenzId)
							.setBildungsberichtBemerkung(titel + ": " + bemerkung);
					this.bildungsberichtRootTreeNode.getZielkompetenzOldSemesterById(zielKompetenzId)
							.setZielAkzeptiert(lehrlingleistungsziele.getZielakzeptiert());
					this.bLehrlingsleistungszielOld = true;
					DaldaDexLogger.getInstance().log(Priority.DEBUG, getClass(),
							"Lehrlingsleistungsziel des alten Semesters geladen", null);
				} else {
					this.bLehrlingsleistungszielOld = true;
					DaldaDexLogger.getInstance().log(Priority.DEBUG, getClass(),
							"Kein LeistungsZiele des alten Semesters geladen", null);
				}
			}
		} else if (data instanceof Bildungsbericht) {

			if ((Bildungsbericht) data != null) {

				final Bildungsbericht bildungsbericht = (Bildungsbericht) data;

				// Save acknowledgements sent with a no-return flag only log and return, so the
				// tree and the readiness flags stay as they are.
				if (bildungsbericht.getFlag() == Bildungsbericht.PREPARE_NEW_FLAG_NO_RETURN
						|| bildungsbericht.getFlag() == Bildungsbericht.PREPARE_UPDATE_FLAG_NO_RETURN) {
					DaldaDexLogger.getInstance().log(Priority.DEBUG, getClass(), "Bildungsbericht wurde gespeichert",
							null);
					return;
				}

				// At most one report per apprentice and semester is expected; a list is logged as
				// an error and ignored, and the readiness check is skipped.
				if (bildungsbericht.getObjects().size() > 0) {
					DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(),
							"Mehrere Bildungsberichte in einem Semester, dies sollte nicht vorkommen.", null);
					return;
				} else if (bildungsbericht.getID() != null) {
					// The stored report's ID is copied into the report object the root node
					// already holds, and then the three rating lists and the attached files are
					// requested. The rating replies set bKompetenzbewertung,
					// bUnterkompetenzbewertung and bLehrlingsleistungszielbewertung, which the
					// second readiness combination needs.
					this.bildungsberichtRootTreeNode.getBildungsbericht().setID(bildungsbericht.getID());
					loadKompetenzbewertung(bildungsbericht.getID());
					loadUnterkompetenzbewertung(bildungsbericht.getID());
					loadLehrlingsleistungszielbewertung(bildungsbericht.getID());

					// The file list is emptied before the request so no files from an earlier load
					// remain; setFileModel appends each returned file.
					this.mainPanel.getDocumentListpanel().getFileListModel().clear();
					loadBildungsberichtdateien(bildungsbericht.getID());
					// Root children are taken by positions 8, 9 and 6 and cast to
					// BildungsberichtTreeNode. A null or empty text from the server becomes "", so
					// text from an earlier report is always overwritten.
					BildungsberichtTreeNode<?> abmachungskurstext = (BildungsberichtTreeNode<?>) this.bildungsberichtRootTreeNode
							.getChild(8);
					if (bildungsbericht.getAbmachungkurstext() != null
							&& !bildungsbericht.getAbmachungkurstext().equals("")) {
						abmachungskurstext.setBildungsberichtBemerkung(bildungsbericht.getAbmachungkurstext());
					} else {
						abmachungskurstext.setBildungsberichtBemerkung("");
					}
					BildungsberichtTreeNode<?> diverses = (BildungsberichtTreeNode<?>) this.bildungsberichtRootTreeNode
							.getChild(9);
					if (bildungsbericht.getDiversestext() != null && !bildungsbericht.getDiversestext().equals("")) {
						diverses.setBildungsberichtBemerkung(bildungsbericht.getDiversestext());
					} else {
						diverses.setBildungsberichtBemerkung("");
					}
					BildungsberichtTreeNode<?> zielErreichungsbemwerkung = (BildungsberichtTreeNode<?>) this.bildungsberichtRootTreeNode
							.getChild(6);
					if (bildungsbericht.getZielerreichungbemerkung() != null
							&& !bildungsbericht.getZielerreichungbemerkung().equals("")) {
						zielErreichungsbemwerkung
								.setBildungsberichtBemerkung(bildungsbericht.getZielerreichungbemerkung());
					} else {
						zielErreichungsbemwerkung.setBildungsberichtBemerkung("");
					}
					// A null discussion date leaves the date field as it was. A value that starts
					// with four digits, a dash, two digits, a dash and two digits, with anything
					// after, is passed through Utils.formatDateString before it is shown and
					// stored; any other value is shown and stored as received.
					if (bildungsbericht.getDatumbesprechung() != null) {
						if (bildungsbericht.getDatumbesprechung().trim().matches("\\d{4}-\\d{2}-\\d{2}(.*)")) {
							final String date = Utils.formatDateString(bildungsbericht.getDatumbesprechung());
							this.mainPanel.getBesprechungsDatumField().setText(date);
							this.bildungsberichtRootTreeNode.getBildungsbericht().setDatumbesprechung(date);
						} else {
							this.mainPanel.getBesprechungsDatumField().setText(bildungsbericht.getDatumbesprechung());
							this.bildungsberichtRootTreeNode.getBildungsbericht()
									.setDatumbesprechung(bildungsbericht.getDatumbesprechung());
						}
					}
					this.bBildungsbericht = true;
					DaldaDexLogger.getInstance().log(Priority.DEBUG, getClass(), "Bildungsbericht geladen", null);
				} else {

					BildungsberichtTreeNode<?> abmachungskurstext = (BildungsberichtTreeNode<?>) this.bildungsberichtRootTreeNode
							.getChild(8);
					abmachungskurstext.setBildungsberichtBemerkung("");
					BildungsberichtTreeNode<?> diverses = (BildungsberichtTreeNode<?>) this.bildungsberichtRootTreeNode
							.getChild(9);
					diverses.setBildungsberichtBemerkung("");
					BildungsberichtTreeNode<?> zielErreichungsbemwerkung = (BildungsberichtTreeNode<?>) this.bildungsberichtRootTreeNode
							.getChild(6);
					zielErreichungsbemwerkung.setBildungsberichtBemerkung("");
					this.mainPanel.getBesprechungsDatumField().setText(Utils.getDate());
					DaldaDexLogger.getInstance().log(Priority.DEBUG, getClass(),
							"Kein Bildungsbericht gefunden, Beobachtungen werden geladen", null);
					this.bBildungsbericht = true;
					loadBeobachtungen();
				}
				// After a save that asked for the report back, both goal flags are forced true.
				// The returned report can then complete the second readiness combination with only
				// its rating replies, without new goal replies.
				if (bildungsbericht.getFlag() == XSOS.PREPARE_NEW_FLAG || bildungsbericht.getFlag() == XSOS.PREPARE_UPDATE_FLAG) {
					this.bLehrlingsleistungsziel = true;
					this.bLehrlingsleistungszielOld = true;
				}
			}

		} else if (data instanceof Kompetenzbewertung) {

			// Each competence rating's remark becomes the justification text of the competence
			// found by its integer ID converted to a string.
			final Kompetenzbewertung kompetenzbewertungen = (Kompetenzbewertung) data;

			if (kompetenzbewertungen.getObjects().size() > 0) {
				for (final Kompetenzbewertung kompetenzbewertung : kompetenzbewertungen.getObjects()) {
					final String bemerkung = kompetenzbewertung.getBewertungbemerkung();
					this.bildungsberichtRootTreeNode.getKompetenzById("" + kompetenzbewertung.getIdkompetenz())
							.setBegruendungText(bemerkung);
				}
				this.bKompetenzbewertung = true;
				DaldaDexLogger.getInstance().log(Priority.DEBUG, getClass(), "Kompetenzbewertungen geladen", null);
			} else if (kompetenzbewertungen.getID() != null) {
				final String bemerkung = kompetenzbewertungen.getBewertungbemerkung();
				this.bildungsberichtRootTreeNode.getKompetenzById("" + kompetenzbewertungen.getIdkompetenz())
						.setBegruendungText(bemerkung);
				this.bKompetenzbewertung = true;
				DaldaDexLogger.getInstance().log(Priority.DEBUG, getClass(), "Kompetenzbewertung geladen", null);
			} else {
				this.bKompetenzbewertung = true;
				DaldaDexLogger.getInstance().log(Priority.DEBUG, getClass(), "Keine Kompetenzbewertung geladen", null);
			}

		} else if (data instanceof Unterkompetenzbewertung) {
			// Each sub-competence rating's code value is set on the sub-competence with the
			// matching ID.
			final Unterkompetenzbewertung unterkompetenzbewertungen = (Unterkompetenzbewertung) data;

			if (unterkompetenzbewertungen.getObjects().size() > 0) {
				for (final Unterkompetenzbewertung unterkompetenzbewertung : unterkompetenzbewertungen.getObjects()) {
					final int bewertung = unterkompetenzbewertung.getBewertungct();
					this.bildungsberichtRootTreeNode
							.getUnterkompetenzById("" + unterkompetenzbewertung.getIdunterkompetenz())
							.setBewertungCustom(bewertung);
				}
				this.bUnterkompetenzbewertung = true;
				DaldaDexLogger.getInstance().log(Priority.DEBUG, getClass(), "Unterkompetenzbewertungen geladen", null);
			} else if (unterkompetenzbewertungen.getID() != null) {
				final int bewertung = unterkompetenzbewertungen.getBewertungct();
				this.bildungsberichtRootTreeNode
						.getUnterkompetenzById("" + unterkompetenzbewertungen.getIdunterkompetenz())
						.setBewertungCustom(bewertung);
				this.bUnterkompetenzbewertung = true;
				DaldaDexLogger.getInstance().log(Priority.DEBUG, getClass(), "Unterkompetenzbewertung geladen", null);
			} else {
				this.bUnterkompetenzbewertung = true;
				DaldaDexLogger.getInstance().log(Priority.DEBUG, getClass(), "Keine Unterkompetenzbewertung geladen", null);
			}

		} else if (data instanceof Bildungsberichtdatei) {

			final Bildungsberichtdatei bildungsberichtdatei = (Bildungsberichtdatei) data;

			if (bildungsberichtdatei != null) {

				// Files of the report being edited: each is written to a temporary file and
				// listed. This path sets no readiness flag.
				if (bildungsberichtdatei.getFlag() == Bildungsberichtdatei.SELECT_BY_BILDUNGSBERICHT) {
					if (bildungsberichtdatei.getObjects().size() > 0) {
						for (final Bildungsberichtdatei datei : bildungsberichtdatei.getObjects()) {
							setFileModel(datei);
							DaldaDexLogger.getInstance().log(Priority.DEBUG, getClass(),
									"Bildungsberichtdatei: " + datei.getDateiname() + " geladen", null);
						}
					} else if (bildungsberichtdatei.getID() != null) {
						setFileModel(bildungsberichtdatei);
						DaldaDexLogger.getInstance().log(Priority.DEBUG, getClass(),
								"Bildungsberichtdatei: " + bildungsberichtdatei.getDateiname() + " geladen", null);
					} else {
						DaldaDexLogger.getInstance().log(Priority.DEBUG, getClass(),
								"Keine Bildungsberichtdatei geladen", null);
					}
				} else if (bildungsberichtdatei.getFlag() == Bildungsberichtdatei.SELECT_BY_BILDUNGSBERICHT_FOR_REPORT) {

					final Vector<Bildungsberichtdatei> bildungsberichtdateien = new Vector<Bildungsberichtdatei>();

					if (bildungsberichtdatei.getObjects().size() > 0) {
						bildungsberichtdateien.addAll(bildungsberichtdatei.getObjects());
					} else {
						bildungsberichtdateien.add(bildungsberichtdatei);
					}

					// Each file is matched to table rows by comparing its integer report ID with
					// the parsed ID of the row's report. A match appends the file to that report's
					// file list and marks the row CREATED_SIGNED.
					for (final Object dataFromList : this.reportPanel.getReportListTableModel().getDataVector()) {
						final Apprentice apprentice = (Apprentice) dataFromList;

						if (apprentice.getBildungsbericht() != null) {
							for (final Bildungsberichtdatei bbd : bildungsberichtdateien) {
								if (bbd.getIdbildungsbericht() == Integer.parseInt(apprentice.getBildungsbericht()
										.getID())) {

									if (bbd.getID() != null && !bbd.getID().equals("-1")) {
										apprentice.getBildungsbericht().getBildungsberichtdateien().add(bbd);
										apprentice.setBildungsberichtStatus(CodeTable.BBSTATUS_CREATED_SIGNED);
									}
								}
							}
						}
					}

					// The counters are recomputed over the whole table on every file reply, since
					// one request is sent per report. A row without a report counts as open; one
					// with a null or empty file list counts as signed; one with at least one file
					// counts as finished. Open and signed rows also count as remaining. For
					// example, three rows (one without a report, one with a report and no files,
					// one with two files) give open 1, signed 1, remaining 2, finished 1.
					int openCounter = 0;
					int signedCounter = 0;
					int remainingCounter = 0;
					int finishedCounter = 0;

					for (final Object dataFromList : this.reportPanel.getReportListTableModel().getDataVector()) {
						final Apprentice apprentice = (Apprentice) dataFromList;
						if (apprentice.getBildungsbericht() == null) {
							openCounter++;
							remainingCounter++;
						} else {
							if (apprentice.getBildungsbericht().getBildungsberichtdateien() == null) {
								signedCounter++;
								remainingCounter++;
							} else if (apprentice.getBildungsbericht().getBildungsberichtdateien().size() > 0) {
								finishedCounter++;
							} else {
								signedCounter++;
								remainingCounter++;
							}
						}
					}

					this.reportPanel.setCounters(openCounter, signedCounter, remainingCounter, finishedCounter);
					// Tells the table its rows changed so the new statuses are shown; the return
					// skips the readiness check.
					this.reportPanel.getReportListTableModel().fireTableDataChanged();
					return;
				}
			}

		} else if (data instanceof Zielkompetenzbewertung) {

			final Zielkompetenzbewertung zielkompetenzbewertungen = (Zielkompetenzbewertung) data;

			// Goal ratings belong to the last-semester goal copies, found by the integer goal ID
			// converted to a string, and are stored with setBewertungBildungsbericht.
			if (zielkompetenzbewertungen.getObjects().size() > 0) {
				for (final Zielkompetenzbewertung zielkompetenzbewertung : zielkompetenzbewertungen.getObjects()) {
					final int bewertung = zielkompetenzbewertung.getBewertungct();
					this.bildungsberichtRootTreeNode
							.getZielkompetenzOldSemesterById("" + zielkompetenzbewertung.getIdzielkompetenz())
							.setBewertungBildungsbericht(bewertung);
				}
				this.bLehrlingsleistungszielbewertung = true;
				DaldaDexLogger.getInstance().log(Priority.DEBUG, getClass(), "Zielkompetenzbewertung geladen", null);
			} else if (zielkompetenzbewertungen.getID() != null) {
				final int bewertung = zielkompetenzbewertungen.getBewertungct();
				this.bildungsberichtRootTreeNode
						.getZielkompetenzOldSemesterById("" + zielkompetenzbewertungen.getIdzielkompetenz())
						.setBewertungBildungsbericht(bewertung);
				this.bLehrlingsleistungszielbewertung = true;
				DaldaDexLogger.getInstance().log(Priority.DEBUG, getClass(), "Zielkompetenzbewertung geladen", null);
			} else {
				this.bLehrlingsleistungszielbewertung = true;
				DaldaDexLogger.getInstance().log(Priority.DEBUG, getClass(), "Keine Zielkompetenzbewertung geladen", null);
			}

		} else if (data instanceof Gruppenmitglied) {

			DaldaDexLogger.getInstance().log(Priority.DEBUG, getClass(), "Gruppenmitglieder geladen", null);

			// Group members become bare apprentices carrying only an ID and a contract start,
			// which is what loadBildungsberichteForRapport needs to compute semesters.
			final Gruppenmitglied gruppenmitglieder = (Gruppenmitglied) data;
			final Vector<Apprentice> apprentices = new Vector<Apprentice>();

			// A null or empty member list turns the reply itself into one member, so this path
			// always yields exactly one apprentice. The "no apprentices" log is reached only when
			// every list entry is null.
			if (gruppenmitglieder.getObjects() == null || gruppenmitglieder.getObjects().size() == 0) {
				final Apprentice apprenticeTemp = new Apprentice();
				apprenticeTemp.setID("" + gruppenmitglieder.getIdapprentice());
				apprenticeTemp.setVertragsstart(gruppenmitglieder.getVertragsstart());
				apprentices.add(apprenticeTemp);
			} else {
				for (final Gruppenmitglied gruppenmitglied : gruppenmitglieder.getObjects()) {
					if (gruppenmitglied != null) {
						final Apprentice apprenticeTemp = new Apprentice();
						apprenticeTemp.setID("" + gruppenmitglied.getIdapprentice());
						apprenticeTemp.setVertragsstart(gruppenmitglied.getVertragsstart());
						apprentices.add(apprenticeTemp);
					}
				}
			}

			if (apprentices.size() > 0) {
				loadBildungsberichteForRapport(apprentices);
			} else {
				DaldaDexLogger.getInstance().log(Priority.DEBUG, getClass(), "Keine Apprentices in Gruppe", null);
			}

			// The group chain continues through the Apprentice reply, so the readiness check is
			// skipped.
			return;

		} else if (data instanceof Apprentice) {

			DaldaDexLogger.getInstance().log(Priority.DEBUG, getClass(), "Apprentices / Person BB geladen", null);

			// Reply to loadBildungsberichteForRapport: a list of apprentices with person and
			// report, or a single apprentice carried by the object itself.
			final Apprentice app = (Apprentice) data;
			final Vector<Apprentice> apprentices = new Vector<Apprentice>();

			if (app != null) {
				if (app.getObjects().size() == 0) {
					apprentices.add(app);
				} else {
					apprentices.addAll(app.getObjects());
				}

				for (final Apprentice apprentice : apprentices) {

					// The semester is recomputed from the contract start: the start is formatted,
					// parsed by DateValidator into the calendar and passed to
					// Utils.getSemesterForReport.
					int semester = 0;
					final DateValidator dateValidator = new DateValidator();
					final GregorianCalendar date = new GregorianCalendar();
					// A missing or empty contract start leaves semester at 0.
					if (apprentice.getVertragsstart() == null || apprentice.getVertragsstart().equals("")) {
					} else {
						date.setTime(dateValidator.validate(Utils.formatDateString(apprentice.getVertragsstart())));
						semester = Utils.getSemesterForReport(date);
					}
					apprentice.setSemester(semester);

					// A saved report (ID present and not "-1") marks the row CREATED and requests
					// its files; the file reply later upgrades rows that have files to
					// CREATED_SIGNED.
					if (apprentice.getBildungsbericht() != null) {
						if (apprentice.getBildungsbericht().getID() != null
								&& !apprentice.getBildungsbericht().getID().equals("-1")) {
							loadBildungsberichtDateienForReport(apprentice.getBildungsbericht().getID());
							apprentice.setBildungsberichtStatus(CodeTable.BBSTATUS_CREATED);
						}
					}
				}

				// The table content is replaced, not appended to.
				this.reportPanel.getReportListTableModel().clear();
				this.reportPanel.getReportListTableModel().addData(apprentices);

				int openCounter = 0;
				int signedCounter = 0;
				int remainingCounter = 0;
				int finishedCounter = 0;

				// Any row whose ID is null or "-1" causes the whole table to be cleared after
				// counting, while the counters computed from the other rows are still shown.
				boolean clear = false;

				for (final Object dataFromList : this.reportPanel.getReportListTableModel().getDataVector()) {
					final Apprentice appr = (Apprentice) dataFromList;

					if (appr.getID() == null || appr.getID().equals("-1")) {
						clear = true;
					} else {
						if (appr.getBildungsbericht() == null) {
							openCounter++;
							remainingCounter++;
						} else {
							if (appr.getBildungsbericht().getBildungsberichtdateien() == null) {
								signedCounter++;
								remainingCounter++;
							} else if (appr.getBildungsbericht().getBildungsberichtdateien().size() > 0) {
								finishedCounter++;
							} else {
								signedCounter++;
								remainingCounter++;
							}
						}
					}
				}

				if (clear) {
					this.reportPanel.getReportListTableModel().clear();
				}

				this.reportPanel.setCounters(openCounter, signedCounter, remainingCounter, finishedCounter);
			}
		}

		// There are two ways to be complete. Without a saved report: observations, report and both
		// goal flags. With a saved report: report, the competence and sub-competence rating flags,
		// the goal rating flag and both goal flags. updateTreeUI clears all flags, so later single
		// replies such as file lists cannot trigger it again until a new load sets them.
		if (bBeobachtungen && bBildungsbericht && bLehrlingsleistungsziel && bLehrlingsleistungszielOld) {
			updateTreeUI();
		} else if (bBildungsbericht && bKompetenzbewertung && bUnterkompetenzbewertung && bLehrlingsleistungsziel
				&& bLehrlingsleistungszielOld && bLehrlingsleistungszielbewertung) {
			updateTreeUI();
		}
	}

	/**
	 * Runs once per completed load. It refreshes the competence tree, then puts the main panel
	 * into its neutral state (no selection, empty and disabled comment, rating disabled), and
	 * finally clears the readiness flags.
	 */
	private void updateTreeUI() {

		this.treePane.getKompetenzenTree().clearSelection();
		// The model must be a KompetenzTreeModel; reload makes the tree re-read the root node that
		// setData changed.
		final KompetenzTreeModel model = (KompetenzTreeModel) this.treePane.getKompetenzenTree().getModel();
		model.reload();
		Utils.expandAll(this.treePane.getKompetenzenTree(), true);

		// Counterpart of the call with true in loadDataForApprentice.
		Utils.showWaitCursorAndSetEnabled(false, this.mainPanel);
		this.mainPanel.resetBeurteilungsBackground();
		this.mainPanel.resetBegruendungsBackground();
		this.mainPanel.removeAllPanels();
		this.mainPanel.resetStates();
		this.mainPanel.getComment().setEnabled(false);
		this.mainPanel.getComment().setText("");
		this.mainPanel.getButtonGroup2().clearSelection();
		this.mainPanel.disableBeurteilung();
		removeAllFocusListeners();
		this.mainPanel.getComment().updateUI();

		if (returnFromZiele) {
			final JScrollBar vertical = this.mainPanel.getTreePane().getKompetenzenScroll().getVerticalScrollBar();
			vertical.setValue(vertical.getMaximum());

			returnFromZiele = false;

			this.mainPanel.getTreePane().updateUI();
		}

		DaldaDexLogger.getInstance().log(Priority.DEBUG, getClass(), "UI Update", null);
		// This must stay last so that the next load's replies start with all flags false.
		resetUpdateBooleans();
	}

	/**
	 * getFocusListeners returns an array, so removing listeners while iterating over it does not
	 * disturb the loop. Every listener is removed, including any added by other classes.
	 */
	public void removeAllFocusListeners() {

		final FocusListener[] al = this.mainPanel.getComment().getFocusListeners();
		for (final FocusListener l : al) {
			this.mainPanel.getComment().removeFocusListener(l);
		}
	}

	/**
	 * Puts one stored file on disk so the list can show it: the bytes are written to a temporary
	 * file named after the stored file name, and the File is added to the list model. On a write
	 * error the file is not listed, although the add and remove buttons have already been made
	 * visible; the stream is closed in finally.
	 */
	private void setFileModel(Bildungsberichtdatei datei) {
		OutputStream outStream = null;

		try {
			this.mainPanel.getDocumentListpanel().getAddFileButton().setVisible(true);
			this.mainPanel.getDocumentListpanel().getRemoveFileButton().setVisible(true);

			final File file = Utils.createTempFile(datei.getDateiname());
			outStream = new FileOutputStream(file);
			outStream.write(datei.getBildungsberichtdatei());

			this.mainPanel.getDocumentListpanel().getFileListModel().addElement(file);
		} catch (final IOException exception) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Fehler beim schreiben des Files!", exception);
		} finally {
			try {
				if (outStream != null) {
					outStream.close();
				}
			} catch (final IOException e) {
				DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Fehler beim schliessen des Files!", e);
			}
		}
	}

	public MainFrame getMainFrame() {
		return this.mainFrame;
	}

	/* (non-Javadoc)
	 * @see ch.daldadex.together.interfaces.ConnectionReturn#getBounds()
	 */
	@Override
	public Rectangle getBounds() {
		// No bounds are provided to the connection.
		return null;
	}

	/* (non-Javadoc)
	 * @see ch.daldadex.together.interfaces.ConnectionReturn#setDialog(java.awt.Window)
	 */
	@Override
	public void setDialog(final Window overElement) {
	}

	/**
	 * Requests the files of the report with this ID. As in most load methods, a non-numeric ID or
	 * a send error is only logged at DEBUG, and no reply follows.
	 */
	public void loadBildungsberichtdateien(String id) {
		try {

			final Bildungsberichtdatei datei = new Bildungsberichtdatei();
			datei.setIdbildungsbericht(Integer.parseInt(id));
			datei.setFlag(Bildungsberichtdatei.SELECT_BY_BILDUNGSBERICHT);
			this.connection.sendObject(datei, this);

		} catch (final Exception exc) {
			DaldaDexLogger.getInstance().log(Priority.DEBUG, getClass(), "", exc);
		}
	}

	/**
	 * Asks for this apprentice's observations that are not yet used in a report. With no
	 * apprentice set, the failure is only logged, no reply arrives, and the first readiness
	 * combination can never complete.
	 */
	public void loadBeobachtungen() {
		try {

			final Beobachtung beob = new Beobachtung();
			beob.setIdapprentice(Integer.parseInt(this.apprentice.getID()));
			beob.setFlag(Beobachtung.SELECT_BY_NOT_IN_BILDUNGSBERICHT);
			this.connection.sendObject(beob, this);

		} catch (final Exception exc) {
			DaldaDexLogger.getInstance().log(Priority.DEBUG, getClass(), "", exc);
		}
	}

	/**
	 * Requests the goals for the semester after the selected one and, from semester 2 on, the
	 * goals of the selected semester itself as last-semester goals. For selected semester 1 only
	 * semester 2 is requested, and bLehrlingsleistungszielOld is set here instead. If the first
	 * send throws, that flag stays false.
	 */
	public void loadLehrlingsleistungsziel(Apprentice apprentice, int selectedSemester) {
		try {

			final Lehrlingleistungsziel lehrlingleistungsziel = new Lehrlingleistungsziel();
			lehrlingleistungsziel.setIdapprentice(Integer.parseInt(apprentice.getID()));
			lehrlingleistungsziel.setSemester(selectedSemester + 1);
			lehrlingleistungsziel.setFlag(Lehrlingleistungsziel.GET_BY_APPRENTICE_SEMESTER);
			this.connection.sendObject(lehrlingleistungsziel, this);

			if (selectedSemester > 1) {
				final Lehrlingleistungsziel lehrlingleistungszielOldSemester = new Lehrlingleistungsziel();
				lehrlingleistungszielOldSemester.setIdapprentice(Integer.parseInt(apprentice.getID()));
				lehrlingleistungszielOldSemester.setSemester(selectedSemester);
				lehrlingleistungszielOldSemester.setFlag(Lehrlingleistungsziel.GET_BY_APPRENTICE_LAST_SEMESTER);
				this.connection.sendObject(lehrlingleistungszielOldSemester, this);
			} else {
				this.bLehrlingsleistungszielOld = true;
			}
		} catch (final Exception exc) {
			DaldaDexLogger.getInstance().log(Priority.DEBUG, getClass(), "", exc);
		}
	}

	/**
	 * One report is expected per apprentice and semester; the reply is handled by the
	 * Bildungsbericht branch of setData.
	 */
	public void loadBildungsbericht(Apprentice apprentice, int selectedSemester) {
		try {

			final Bildungsbericht bildungsbericht = new Bildungsbericht();
			bildungsbericht.setIdapprentice(Integer.parseInt(apprentice.getID()));
			bildungsbericht.setBerichtsemester(selectedSemester);
			bildungsbericht.setFlag(Bildungsbericht.SELECT_BY_APPRENTICE_SEMSTER);

			this.connection.sendObject(bildungsbericht, this);

		} catch (final Exception exc) {
			DaldaDexLogger.getInstance().log(Priority.DEBUG, getClass(), "", exc);
		}
	}

	/**
	 * Competence ratings of the report with this ID, answered in the Kompetenzbewertung branch.
	 */
	public void loadKompetenzbewertung(String id) {
		try {

			final Kompetenzbewertung kompetenzbewertung = new Kompetenzbewertung();
			kompetenzbewertung.setIdbildungsbericht(Integer.parseInt(id));
			kompetenzbewertung.setFlag(Kompetenzbewertung.SELECT_BY_BILDUNGSBERICHT);
			this.connection.sendObject(kompetenzbewertung, this);

		} catch (final Exception exc) {
			DaldaDexLogger.getInstance().log(Priority.DEBUG, getClass(), "", exc);
		}
	}

	/**
	 * Sub-competence ratings of the report with this ID, answered in the Unterkompetenzbewertung
	 * branch.
	 */
	public void loadUnterkompetenzbewertung(String id) {
		try {

			final Unterkompetenzbewertung unterkompetenzbewertung = new Unterkompetenzbewertung();
			unterkompetenzbewertung.setIdbildungsbericht(Integer.parseInt(id));
			unterkompetenzbewertung.setFlag(Unterkompetenzbewertung.SELECT_BY_BILDUNGSBERICHT);
			this.connection.sendObject(unterkompetenzbewertung, this);

		} catch (final Exception exc) {
			DaldaDexLogger.getInstance().log(Priority.DEBUG, getClass(), "", exc);
		}
	}

	/**
	 * Goal ratings of the report with this ID, answered in the Zielkompetenzbewertung branch and
	 * applied to the last-semester goals.
	 */
	public void loadLehrlingsleistungszielbewertung(String id) {
		try {

			final Zielkompetenzbewertung zielkompetenzbewertung = new Zielkompetenzbewertung();
			zielkompetenzbewertung.setIdbildungsbericht(Integer.parseInt(id));
			zielkompetenzbewertung.setFlag(Unterkompetenzbewertung.SELECT_BY_BILDUNGSBERICHT);
			this.connection.sendObject(zielkompetenzbewertung, this);

		} catch (final Exception exc) {
			DaldaDexLogger.getInstance().log(Priority.DEBUG, getClass(), "", exc);
		}
	}

	/**
	 * Requests competences, sub-competences, details and goals with GET_FLAG, in that order. A
	 * failure stops the remaining requests because all of them share one try block. The
	 * Zielkompetenz reply is the one that attaches the root to the tree panel.
	 */
	public void loadTreeData() {
		try {

			final Kompetenz komp = new Kompetenz();
			komp.setFlag(XSOS.GET_FLAG);
			this.connection.sendObject(komp, this);

			final Unterkompetenz unKomp = new Unterkompetenz();
			unKomp.setFlag(XSOS.GET_FLAG);
			this.connection.sendObject(unKomp, this);

			final Kompetenzdetail kompDet = new Kompetenzdetail();
			kompDet.setFlag(XSOS.GET_FLAG);
			this.connection.sendObject(kompDet, this);

			final Zielkompetenz zielKomp = new Zielkompetenz();
			zielKomp.setFlag(XSOS.GET_FLAG);
			this.connection.sendObject(zielKomp, this);
		} catch (final Exception exc) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "", exc);
		}
	}

	/**
	 * The report is sent as a serialized deep copy, detached from the object the root node keeps
	 * editing. An ID of "-1" marks a report not yet stored and is sent with PREPARE_NEW_FLAG; any
	 * other ID is sent with PREPARE_UPDATE_FLAG. shouldReturnBildungsbericht is carried along in
	 * both cases. A null ID, a copy failure or a send failure is only logged, and then the
	 * changed-justification mark is not cleared.
	 */
	public void saveBildungsbericht(Bildungsbericht bildungsbericht, boolean shouldReturnBildungsbericht) {
		try {

			//deep copy for send
			final Bildungsbericht bildungsberichtneu = (Bildungsbericht) cloneObject(bildungsbericht);

			if (bildungsberichtneu.getID().equals("-1")) {
				bildungsberichtneu.setShouldReturnBildungsbericht(shouldReturnBildungsbericht);
				bildungsberichtneu.setFlag(XSOS.PREPARE_NEW_FLAG);
				this.connection.sendObject(bildungsberichtneu, this, true);
				DaldaDexLogger.getInstance().log(Priority.DEBUG, getClass(), "Neuer Bildungsbericht wird gespeichert",
						null);
			} else {
				bildungsberichtneu.setShouldReturnBildungsbericht(shouldReturnBildungsbericht);
				bildungsberichtneu.setFlag(XSOS.PREPARE_UPDATE_FLAG);
				this.connection.sendObject(bildungsberichtneu, this, true);
				DaldaDexLogger.getInstance().log(Priority.DEBUG, getClass(), "Bildungsbericht wird geupdatet", null);
			}

			this.mainPanel.setbBegruendungVeraendert(false);

		} catch (final Exception exc) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "", exc);
		}
	}

	/**
	 * Called when an apprentice or semester is selected. A null apprentice or semester 0 clears
	 * the apprentice, the flags and the tree; a negative apprentice ID resets the tree and stops
	 * without sending requests. Otherwise the order matters: the apprentice is stored before any
	 * request, because the "no report" reply needs it for loadBeobachtungen. The flags are reset
	 * before the goal request, because loadLehrlingsleistungsziel may set
	 * bLehrlingsleistungszielOld directly.
	 */
	public void loadDataForApprentice(final Apprentice apprentice, final int semester, final boolean notifySaveChanges) {
		if (apprentice == null || semester == 0) {
			setApprentice(null);
			this.mainPanel.setApprentice(null);
			resetUpdateBooleans();
			this.bildungsberichtRootTreeNode.setBildungsbericht(null);
			this.bildungsberichtRootTreeNode.setApprentice(null);
			this.bildungsberichtRootTreeNode.resetTree(this.mainPanel);
			this.mainPanel.repaint();
		} else {
			DaldaDexLogger.getInstance().log(Priority.DEBUG, getClass(),
					"Apprentice: " + apprentice.getPerson().getNames() + " ausgewählt", null);
			this.mainPanel.setDefaultPanel();
			if (notifySaveChanges) {
				this.mainPanel.notifySaveChanges(false, false);
			}
			this.bildungsberichtRootTreeNode.resetTree(this.mainPanel);

			if (Integer.parseInt(apprentice.getID()) < 0) {
				this.bildungsberichtRootTreeNode.setBildungsbericht(null);
				this.bildungsberichtRootTreeNode.setApprentice(null);
				return;
			}

			this.mainPanel.unmarkAllFields();
			setApprentice(apprentice);
			this.mainPanel.setApprentice(apprentice);
			Utils.showWaitCursorAndSetEnabled(true, this.mainPanel);
			resetUpdateBooleans();

			loadLehrlingsleistungsziel(apprentice, semester);
			loadBildungsbericht(apprentice, semester);

			// A fresh report object for this apprentice and semester, holding the current
			// competences and an empty file list; a stored report's ID is later copied into it by
			// the Bildungsbericht branch. It is attached only when the root already has more than
			// one child.
			final Bildungsbericht bildungsbericht = new Bildungsbericht();
			bildungsbericht.setApprentice(apprentice);
			bildungsbericht.setBerichtsemester(semester);
			bildungsbericht.setBildungsberichtdateien(new Vector<Bildungsberichtdatei>());
			bildungsbericht.setKompetenzen(this.bildungsberichtRootTreeNode.getKompetenzen());
			bildungsbericht.setUnterkompetenzen(this.bildungsberichtRootTreeNode.getUnterkompetenzen());

			if (this.bildungsberichtRootTreeNode.getChildCount() > 1) {
				this.bildungsberichtRootTreeNode.setApprentice(apprentice);
				this.bildungsberichtRootTreeNode.setBildungsbericht(bildungsbericht);
			}

			// Semesters 1 to 8 select their matching button; any other value selects none.
			switch (semester) {
				case 1:
					this.mainPanel.getButtonFirst().setSelected(true);
					break;
				case 2:
					this.mainPanel.getButtonSecond().setSelected(true);
					break;
				case 3:
					this.mainPanel.getButtonThird().setSelected(true);
					break;
				case 4:
					this.mainPanel.getButtonFourth().setSelected(true);
					break;
				case 5:
					this.mainPanel.getButtonFitht().setSelected(true);
					break;
				case 6:
					this.mainPanel.getButtonSixth().setSelected(true);
					break;
				case 7:
					this.mainPanel.getButtonSeventh().setSelected(true);
					break;
				case 8:
					this.mainPanel.getButtonEighth().setSelected(true);
					break;
				default:
					break;
			}
			DaldaDexLogger.getInstance().log(Priority.DEBUG, getClass(),
					"Apprentice: " + apprentice.getPerson().getNames() + " geladen", null);
		}
	}

	/**
	 * Clears all seven readiness flags; returnFromZiele is not among them.
	 */
	public void resetUpdateBooleans() {
		setbBeobachtungen(false);
		setbBildungsbericht(false);
		setbLehrlingsleistungsziel(false);
		setbLehrlingsleistungszielOld(false);
		setbKompetenzbewertung(false);
		setbUnterkompetenzbewertung(false);
		setbLehrlingsleistungszielbewertung(false);
	}

	/* (non-Javadoc)
	 * @see ch.daldadex.together.interfaces.ConnectionReturn#load()
	 */
	@Override
	public void load() {
	}

	public Apprentice getApprentice() {
		return this.apprentice;
	}

	public void setApprentice(Apprentice apprentice) {
		this.apprentice = apprentice;
	}

	public void setbBildungsbericht(boolean bBildungsbericht) {
		this.bBildungsbericht = bBildungsbericht;
	}

	public void setbBeobachtungen(boolean bBeobachtungen) {
		this.bBeobachtungen = bBeobachtungen;
	}

	public void setbLehrlingsleistungsziel(boolean bLehrlingsleistungsziel) {
		this.bLehrlingsleistungsziel = bLehrlingsleistungsziel;
	}

	public void setbLehrlingsleistungszielOld(boolean bLehrlingsleistungszielOld) {
		this.bLehrlingsleistungszielOld = bLehrlingsleistungszielOld;
	}

	public void setbKompetenzbewertung(boolean bKompetenzbewertung) {
		this.bKompetenzbewertung = bKompetenzbewertung;
	}

	public void setbUnterkompetenzbewertung(boolean bUnterkompetenzbewertung) {
		this.bUnterkompetenzbewertung = bUnterkompetenzbewertung;
	}

	/**
	 * @return ob der Bildungsbericht geladen ist
	 */
	public boolean isbBildungsbericht() {
		return this.bBildungsbericht;
	}

	public void setbLehrlingsleistungszielbewertung(boolean bLehrlingsleistungszielbewertung) {
		this.bLehrlingsleistungszielbewertung = bLehrlingsleistungszielbewertung;
	}

	public void setReturnFromZiele(boolean returnFromZiele) {
		this.returnFromZiele = returnFromZiele;
	}

	/**
	 * The panel is stored before the request because every later step of the group chain writes
	 * into it.
	 */
	public void loadReportDataForGroup(Gruppe gruppe, ReportPanel reportPanel) {
		try {
			this.reportPanel = reportPanel;

			final Gruppenmitglied gruppenmitglied = new Gruppenmitglied();
			gruppenmitglied.setIdgruppe(Integer.parseInt(gruppe.getID()));
			gruppenmitglied.setFlag(Gruppenmitglied.GET_APPRENTICE_MITGLIEDER_BY_GRUPPEID);

			this.connection.sendObject(gruppenmitglied, this);
		} catch (final Exception exc) {
			DaldaDexLogger.getInstance().log(Priority.DEBUG, getClass(), "", exc);
		}
	}

	/**
	 * Computes each apprentice's semester from its contract start, skipping null entries, then
	 * sends the whole list in one wrapper apprentice; the reply goes to the Apprentice branch of
	 * setData. A null or empty list sends nothing.
	 */
	public void loadBildungsberichteForRapport(Vector<Apprentice> apprentices) {

		if (apprentices != null && apprentices.size() > 0) {
			for (final Apprentice apprentice : apprentices) {

				if (apprentice == null) {
					continue;
				}

				int semester = 0;
				final DateValidator dateValidator = new DateValidator();
				final GregorianCalendar date = new GregorianCalendar();
				if (apprentice.getVertragsstart() == null || apprentice.getVertragsstart().equals("")) {
				} else {
					date.setTime(dateValidator.validate(Utils.formatDateString(apprentice.getVertragsstart())));
					semester = Utils.getSemesterForReport(date);
				}

				apprentice.setSemester(semester);
			}

			final Apprentice apprenticeToSend = new Apprentice();
			apprenticeToSend.setApprentices(apprentices);
			apprenticeToSend.setFlag(Apprentice.GET_APPRENTICE_WITH_PERSON_BILDUNGSBERICHT);

			try {
				this.connection.sendObject(apprenticeToSend, this);
			} catch (final Exception exc) {
				DaldaDexLogger.getInstance().log(Priority.DEBUG, getClass(), "", exc);
			}
		}
	}

	/**
	 * One request per saved report, answered in the report-file branch of setData, which updates
	 * statuses and counters.
	 */
	public void loadBildungsberichtDateienForReport(String id) {
		try {

			final Bildungsberichtdatei datei = new Bildungsberichtdatei();
			datei.setIdbildungsbericht(Integer.parseInt(id));
			datei.setFlag(Bildungsberichtdatei.SELECT_BY_BILDUNGSBERICHT_FOR_REPORT);
			this.connection.sendObject(datei, this);

		} catch (final Exception exc) {
			DaldaDexLogger.getInstance().log(Priority.DEBUG, getClass(), "", exc);
		}
	}

	/**
	 * Creates a deep copy of an {@link Object} by serializing and deserializing it.
	 * 
	 * @param object the {@link Object} to clone
	 * @return the cloned {@link Object}
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
	public static Object cloneObject(Object object) throws IOException, ClassNotFoundException {

		final ByteArrayOutputStream bos = new ByteArrayOutputStream();
		final ObjectOutputStream oos = new ObjectOutputStream(bos);
		oos.writeObject(object);
		oos.flush();
		oos.close();
		bos.close();

		final byte[] byteData = bos.toByteArray();

		final ByteArrayInputStream bais = new ByteArrayInputStream(byteData);

		return new ObjectInputStream(bais).readObject();
	}
}
