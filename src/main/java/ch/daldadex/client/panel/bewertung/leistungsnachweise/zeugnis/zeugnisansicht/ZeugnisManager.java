/*
 * Builds request objects for report cards, their grades and the related module elements and
 * apprentices, and sends each through the main frame's connection with itself as the receiver of
 * the reply. Every reply comes back through setData, which dispatches on the reply's type, flag
 * and sub-flag to the overview table or the grade-entry panel. Some replies trigger follow-up
 * requests, so one user action can run several round trips. The overview and grade-entry panels
 * must be set through their setters before any reply that touches them arrives, because setData
 * dereferences both without null checks.
 */
package ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisansicht;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisansicht.validation.ZeugnisAnsichtValidator;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisansicht.validation.ZeugnisValidationException;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisuebersicht.view.ZeugnisContentUebersicht;
import ch.daldadex.client.utils.Utils;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.Messager;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.xsos.generatedXSOS.Lernort;
import ch.daldadex.together.xsos.generatedXSOS.Modulart;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Modulelement;
import ch.daldadex.together.xsos.manipulateXSOS.Zeugnis;
import ch.daldadex.together.xsos.manipulateXSOS.Zeugnisnote;
import ch.daldadex.together.xsos.system.XSOS;

import java.awt.Rectangle;
import java.awt.Window;
import java.util.Iterator;
import java.util.Observable;
import java.util.Vector;

import javax.swing.JOptionPane;

import org.apache.log4j.Priority;

public class ZeugnisManager extends Observable implements ConnectionReturn {

	/**
	 * Only used as the source of the server connection for every request this manager sends.
	 */
	private MainFrame mainFrame;
	private Vector<Lernort> allLernorte;
	private Vector<Modulart> allModularten;
	private Vector<Modulelement> allModules;
	private ZeugnisContentUebersicht zeugnisContentUebersicht;
	private NotenerfassenMainPanel notenErfassenMainPanel;
	/**
	 * Public and shared: openZeugnisErfassen stores the report card here, and the flag-23 reply in
	 * setData reads it back to reopen that same card once its grades arrive.
	 */
	public Zeugnis selectedZeugnis;
	private Apprentice apprentice;

	/**
	 * Only the connection holder is set here; the overview and grade-entry panels start as null
	 * until their setters run.
	 */
	public ZeugnisManager(MainFrame mainFrame) {
		this.mainFrame = mainFrame;
		allLernorte = new Vector<Lernort>();
		allModules = new Vector<Modulelement>();
		allModularten = new Vector<Modulart>();
	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	public void zeugnisUpdate(Zeugnis zeugnis) throws Exception, ZeugnisValidationException {
		try {
			// Any ZeugnisValidationException raised in this block, including one from this
			// validator, goes to the caller unlogged.
			new ZeugnisAnsichtValidator(zeugnis);

			Zeugnis change = new Zeugnis();
			// aufräumen
			Vector<Zeugnisnote> zeugnisnoten = zeugnis.getZeugnisnoten();
			Iterator<Zeugnisnote> iterator = zeugnisnoten.iterator();
			while (iterator.hasNext()) {
				Zeugnisnote zeugnisnote = iterator.next();
				if (zeugnisnote.getNote().equals("")) {
					iterator.remove();
				}
			}
			// Unlike saveZeugnis, the apprentice id is not copied onto the update object. The
			// record is addressed by its ID together with UPDATE_SUBFLAG.
			change.setZeugnissemester(zeugnis.getZeugnissemester());
			change.setAbsenzenentschuldigt(zeugnis.getAbsenzenentschuldigt());
			change.setAbsenzenunentschuldigt(zeugnis.getAbsenzenunentschuldigt());
			change.setZeugnisbemerkung(zeugnis.getZeugnisbemerkung());
			change.setZeugnisnotenextra(zeugnis.getZeugnisnotenextra());
			change.setID(zeugnis.getID());
			change.setZeugnisnoten(zeugnisnoten);
			change.setZeugniskontrollstatus(zeugnis.getZeugniskontrollstatus());

			// The reply keeps PREPARE_UPDATE_FLAG without DELETE_SUBFLAG, so setData closes the
			// grade-entry tab when the update succeeds.
			change.setFlag(XSOS.PREPARE_UPDATE_FLAG);
			change.setPreparedStatementSubFlag(Zeugnis.UPDATE_SUBFLAG);
			mainFrame.getConnection().sendObject(change, this);
		} catch (ZeugnisValidationException e) {
			throw e;
		} catch (NullPointerException e) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Es wurde ein Null Wert zurückgegeben, es" +
					" konnten keine Noten hochgeladen werden.", e);
			throw e;
		} catch (Exception e) {
			DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), "Die Noten konnten nicht hochgeladen werden.", e);
		}
	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	public void saveZeugnis(Zeugnis zeugnis) {
		try {
			Zeugnis zeugnisToAdd = new Zeugnis();
			// aufräumen
			Vector<Zeugnisnote> zeugnisnoten = zeugnis.getZeugnisnoten();
			Iterator<Zeugnisnote> iterator = zeugnisnoten.iterator();
			while (iterator.hasNext()) {
				Zeugnisnote zeugnisnote = iterator.next();
				if (zeugnisnote.getNote().equals("")) {
					iterator.remove();
				}
			}
			zeugnisToAdd.setZeugnissemester(zeugnis.getZeugnissemester());
			zeugnisToAdd.setAbsenzenentschuldigt(zeugnis.getAbsenzenentschuldigt());
			zeugnisToAdd.setAbsenzenunentschuldigt(zeugnis.getAbsenzenunentschuldigt());
			zeugnisToAdd.setZeugnisbemerkung(zeugnis.getZeugnisbemerkung());
			zeugnisToAdd.setID(zeugnis.getID());
			zeugnisToAdd.setZeugnisnoten(zeugnisnoten);
			zeugnisToAdd.setZeugniskontrollstatus(zeugnis.getZeugniskontrollstatus());
			zeugnisToAdd.setZeugnisnotenextra(zeugnis.getZeugnisnotenextra());
			// The apprentice id is copied because a new record needs its owner, which an update
			// does not send.
			zeugnisToAdd.setIdapprentice(zeugnis.getIdapprentice());

			zeugnisToAdd.setFlag(XSOS.PREPARE_NEW_FLAG);
			mainFrame.getConnection().sendObject(zeugnisToAdd, this);
		} catch (NullPointerException e) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Es wurde ein Null-Wert zurück gegeben, die " +
					"Daten konnten nicht in der Datenbank gespeichert werden.", e);
		} catch (Exception e) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Die Daten konnten nicht in der Datenbank " +
					"gespeichert werden.", e);
		}
	}

	public void sendZeugnisnotenRequestToServer(Zeugnis zeugnis) {
		Zeugnisnote zeugnisnoteToSend = new Zeugnisnote();
		// The ID is parsed outside the try block, so a null or non-numeric ID raises its exception
		// to the caller instead of being logged.
		zeugnisnoteToSend.setIdzeugnis(Integer.parseInt(zeugnis.getID()));
		// The reply comes back with flag 23, which the Zeugnisnote branch of setData turns into a
		// call to openZeugnisErfassen with the loaded grades.
		zeugnisnoteToSend.setFlag(23);
		try {
			mainFrame.getConnection().sendObject(zeugnisnoteToSend, this);
		} catch (Exception e) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Die Zeugnisnoten konnten nicht aus der " +
					"Datenbank ausgelesen werden.", e);
		}
	}

	public void loadZeugnis(Zeugnis zeugnis) {
		// The flag is set on the caller's own object, not on a copy. The reply is handled in
		// setData, which either clears custom courses or loads the full card.
		zeugnis.setFlag(Zeugnis.GET_ZEUGNIS_BY_APPRENTICE_AND_SEMESTER_ADD);
		try {
			mainFrame.getConnection().sendObject(zeugnis, this);
		} catch (Exception e) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Die Zeugnisnoten konnten nicht aus der " +
					"Datenbank ausgelesen werden.", e);
		}
	}

	/**
	 * Anfrage an den Server zum erhalten der Zeugnisnoten
	 */
	public void loadZeugnisNoten(Zeugnis zeugnis) {
		Zeugnisnote zeugnisnoteToSend = new Zeugnisnote();
		// As in sendZeugnisnotenRequestToServer, a bad ID fails before the try block. The flag-24
		// reply only builds a list and logs a debug message in setData.
		zeugnisnoteToSend.setIdzeugnis(Integer.parseInt(zeugnis.getID()));
		zeugnisnoteToSend.setFlag(24);
		try {
			mainFrame.getConnection().sendObject(zeugnisnoteToSend, this);
		} catch (Exception e) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Die Zeugnisnoten konnten nicht aus der " +
					"Datenbank ausgelesen werden.", e);
		}
	}

	@Override
	public void setData(Object object) {
		@SuppressWarnings("rawtypes")
		Vector<Zeugnis> allZeugnis = new Vector<Zeugnis>();
		if (object != null) {
			if (object instanceof Zeugnis) {// Zeugnisse
				// This check stands apart from the chain below: it starts a module-element
				// request, whose Modulelement reply later calls createNewZeugnis.
				if (((Zeugnis) object).getFlag() == Zeugnis.GET_LAST_ZEUGNIS_FROM_APPRENTICE) {
					Zeugnis zeugnis = (Zeugnis) object;
					loadModulelementsForZeugnis(zeugnis);
				}
				int flag = ((Zeugnis) object).getFlag();
				// The sub-flag is tested before the flags because a delete reply also carries
				// PREPARE_UPDATE_FLAG. Checking the flag first would close the grade-entry tab
				// instead of refreshing the table.
				if (((Zeugnis) object).getPreparedStatementSubFlag() == Zeugnis.DELETE_SUBFLAG) {
					zeugnisContentUebersicht.getZeugnisuebersichtTableModel().fireTableDataChanged();
				} else if (flag == Zeugnis.ALLE_ZEUGNISSE || flag == Zeugnis.PERSONEN_ZEUGNISSE || flag == Zeugnis.SEMESTER_ZEUGNISSE || flag == Zeugnis.PERSONEN_SEMESTER_ZEUGNISSE) {
					Zeugnis element = (Zeugnis) object;
					if (element.getObjects().size() > 1) {
						allZeugnis = element.getObjects();
					} else {
						allZeugnis.add(element);
					}
					zeugnisContentUebersicht.setTableValues(allZeugnis);
				} else if (flag == Zeugnis.GET_ZEUGNIS_AND_ZEUGNISNOTEN_AND_MODULELEMENTE) {
					Zeugnis element = (Zeugnis) object;
					if (element.getObjects().size() > 1) {
						allZeugnis = element.getObjects();
					} else {
						allZeugnis.add(element);
					}
					notenErfassenMainPanel.newZeugnisAendern(allZeugnis);
				} else if (flag == Zeugnis.GET_ZEUGNIS_AND_ZEUGNISNOTENEXTRA) {
					Zeugnis element = (Zeugnis) object;
					if (element.getObjects().size() > 1) {
						allZeugnis = element.getObjects();
					} else {
						allZeugnis.add(element);
					}
					notenErfassenMainPanel.newZeugnisAendernExtra(allZeugnis);
				} else if (flag == Zeugnis.GET_ZEUGNIS_BY_APPRENTICE_AND_SEMESTER_ADD) {
					Zeugnis zeugnis = (Zeugnis) object;
					DaldaDexLogger.getInstance().log(Priority.DEBUG, this.getClass(), "Try to load Zeugnis", null);
					if (zeugnis == null || zeugnis.getID() == null || zeugnis.getID().equals("-1")) {
						notenErfassenMainPanel.removeAllCustomCourses();
					} else {
						DaldaDexLogger.getInstance().log(Priority.DEBUG, this.getClass(), "Zeugnis exists, loading noten", null);
						notenErfassenMainPanel.changeOnAdd = true;
						loadZeugnisAndModulelemente(zeugnis.getIdapprentice(), zeugnis.getZeugnissemester());
					}
				} else if (flag == XSOS.PREPARE_UPDATE_FLAG) {
					DaldaDexLogger.getInstance().log(Priority.DEBUG, this.getClass(), "Update successful", null);
					if (notenErfassenMainPanel.getBasePanel().getZeugnisuebersichtMainPanel()
							.tabExists(notenErfassenMainPanel)) {
						notenErfassenMainPanel.getBasePanel().getZeugnisuebersichtMainPanel()
								.removeTab(0, notenErfassenMainPanel);
					}
				}
			} else if (object instanceof Modulelement) {// Module
				Modulelement modulelement = (Modulelement) object;
				if (modulelement.getFlag() == Modulelement.GET_MODULELEMENTS_FROM_APPRENTICE_WITH_SEMESTER) {
					notenErfassenMainPanel.createNewZeugnis(modulelement);
				}
			} else if (object instanceof Zeugnisnote) {// Zeugnisnote
				Zeugnisnote zeugnisnote = (Zeugnisnote) object;
				// Completes the round trip started when openZeugnisErfassen received an empty
				// grade list. The rebuilt list always holds at least one entry, so the second call
				// opens the editor instead of asking the server again.
				if (zeugnisnote.getFlag() == 23) {
					Vector<Zeugnisnote> zeugnisnoten = new Vector<Zeugnisnote>();
					if (zeugnisnote.getObjects().size() > 1) {
						zeugnisnoten = zeugnisnote.getObjects();
					} else {
						zeugnisnoten.add(zeugnisnote);
					}
					openZeugnisErfassen(selectedZeugnis, zeugnisnoten);
				}
				if (zeugnisnote.getFlag() == 24) {
					Vector<Zeugnisnote> zeugnisnoten = new Vector<Zeugnisnote>();
					if (zeugnisnote.getObjects().size() > 1) {
						zeugnisnoten = zeugnisnote.getObjects();
					} else {
						zeugnisnoten.add(zeugnisnote);
					}
					DaldaDexLogger.getInstance().log(Priority.DEBUG, this.getClass(), "Successful noten load", null);
				}
			} else if (object instanceof Apprentice) {// Apprentice
				// Stored so that getApprentice returns it. Until this reply arrives, the field
				// stays null.
				apprentice = (Apprentice) object;
			}
		}
	}

	/**
	 * @param zeugnis that should be deleted
	 */
	public void deleteZeugnis(Zeugnis zeugnis) {
		try {
			// Parsing happens inside the try block here, so a bad ID is logged rather than thrown.
			int zeugnisid = Integer.parseInt(zeugnis.getID());
			Zeugnis zeugnisdelete = new Zeugnis();
			zeugnisdelete.setPreparedStatementSubFlag(Zeugnis.DELETE_SUBFLAG);
			zeugnisdelete.setZeugnisId(zeugnisid);
			zeugnisdelete.setFlag(XSOS.PREPARE_UPDATE_FLAG);
			mainFrame.getConnection().sendObject(zeugnisdelete, this);
			// The row is removed locally right after sending, without waiting for the reply. The
			// DELETE_SUBFLAG reply then fires a table refresh.
			zeugnisContentUebersicht.getZeugnisuebersichtTableModel().getDataVector().remove(zeugnis);
		} catch (Exception exc) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Das Zeugnis oder ein, mit dem Zeugnis " +
					"verbundener Tupel konnte nicht upgedatet werden", exc);
		}
	}

	/**
	 * Sends two independent requests for the same apprentice and semester. Their replies go to
	 * newZeugnisAendern and newZeugnisAendernExtra through separate branches of setData.
	 */
	public void loadZeugnisAndModulelemente(int apprenticeId, int semester) {
		Zeugnis zeugnisToSend = new Zeugnis();
		zeugnisToSend.setIdapprentice(apprenticeId);
		zeugnisToSend.setZeugnissemester(semester);
		zeugnisToSend.setFlag(Zeugnis.GET_ZEUGNIS_AND_ZEUGNISNOTEN_AND_MODULELEMENTE);

		Zeugnis zeugnisToSend2 = new Zeugnis();
		zeugnisToSend2.setIdapprentice(apprenticeId);
		zeugnisToSend2.setZeugnissemester(semester);
		zeugnisToSend2.setFlag(Zeugnis.GET_ZEUGNIS_AND_ZEUGNISNOTENEXTRA);

		try {
			mainFrame.getConnection().sendObject(zeugnisToSend, this);
			mainFrame.getConnection().sendObject(zeugnisToSend2, this);
		} catch (Exception e) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Beim Versuch die Zeugnisse und Module aus " +
					"der Datenbank zu lesen ist ein Fehler aufgetreten.", e);
		}
	}

	public void loadZeugnisse(int personenId) {
		try {
			Zeugnis zeugnis = new Zeugnis();
			// A negative id requests every report card. For example, -1 gives ALLE_ZEUGNISSE,
			// while 7 gives PERSONEN_ZEUGNISSE with apprentice id 7. Both replies fill the
			// overview table.
			if (personenId < 0) {// alle Zeugnisse
				zeugnis.setFlag(Zeugnis.ALLE_ZEUGNISSE);
			} else if (personenId >= 0) {// nur Zeugnisse des Lernenden
				zeugnis.setIdapprentice(personenId);
				zeugnis.setFlag(Zeugnis.PERSONEN_ZEUGNISSE);
			}
			mainFrame.getConnection().sendObject(zeugnis, this);
		} catch (Exception ex) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Die Verbindung zum Server ist fehlgeschlagen", ex);
		}
	}

	/**
	 * Asks for the apprentice's module elements for the card's semester. The reply makes setData
	 * call createNewZeugnis on the grade-entry panel.
	 */
	public void loadModulelementsForZeugnis(Zeugnis zeugnis) {
		try {
			Modulelement modulelement = new Modulelement();
			modulelement.setIdapprentice(zeugnis.getIdapprentice());
			modulelement.setSemester(zeugnis.getZeugnissemester());
			modulelement.setFlag(Modulelement.GET_MODULELEMENTS_FROM_APPRENTICE_WITH_SEMESTER);
			mainFrame.getConnection().sendObject(modulelement, this);
		} catch (Exception e) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Das Laden der Modulelemente des Apprentice " +
					"hat nicht funktioniert", e);
		}
	}

	public void newZeugnisErfassen() {
		// Passing a null card with false opens an empty entry form, in contrast to
		// openZeugnisErfassen, which passes the selected card with true.
		NotenerfassenMainPanel notenerfassenMainPanel = new NotenerfassenMainPanel(
				zeugnisContentUebersicht.getMainFrame(), zeugnisContentUebersicht, null, false, this);
		notenerfassenMainPanel.load();
		zeugnisContentUebersicht.getZeugnisuebersichtMainPanel().showTab("certificateNew", notenerfassenMainPanel);
	}

	public void openZeugnisErfassen(Zeugnis zeugnis, Vector<Zeugnisnote> zeugnisnoten) {
		selectedZeugnis = zeugnis;
		// oeffne Zeugnis - lade alle Noten nach
		if (zeugnisnoten.size() > 0 && selectedZeugnis != null) {
			DaldaDexLogger.getInstance().log(Priority.DEBUG, this.getClass(), "Start edit Zeugnis", null);
			selectedZeugnis.setZeugnisnoten(zeugnisnoten);
			NotenerfassenMainPanel notenerfassenMainPanel = new NotenerfassenMainPanel(
					zeugnisContentUebersicht.getMainFrame(), zeugnisContentUebersicht, selectedZeugnis, true, this);
			notenerfassenMainPanel.load();
			notenerfassenMainPanel.loadZeugnis();
			zeugnisContentUebersicht.getZeugnisuebersichtMainPanel().showTab("certificateChange",
					notenerfassenMainPanel);
		} else if (zeugnisnoten.size() == 0 && selectedZeugnis != null) {
			DaldaDexLogger.getInstance().log(Priority.DEBUG, this.getClass(), "sendZeugnissNotenRequestToServer", null);
			sendZeugnisnotenRequestToServer(selectedZeugnis);
		} else {
			// The dialog uses the grade-entry panel field as its parent, whereas
			// prepareToDeleteZeugnis uses the overview panel.
			JOptionPane.showMessageDialog(notenErfassenMainPanel, LangLoader.getTranslation("noItemOfTableIsSelected"),
					LangLoader.getTranslation("error"), JOptionPane.ERROR_MESSAGE);
		}
	}

	public void prepareToDeleteZeugnis(Zeugnis zeugnis) {
		if (zeugnis != null) {
			try {
				int answer = MLJOptionPane.showOptionDialog(zeugnisContentUebersicht, "messageDelete", "titleDelete",
						JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, MLJOptionPane.YES_NO,
						MLJOptionPane.YES_NO[0]);
				// Only a "yes" answer deletes. The change and delete buttons are then disabled
				// once the deletion has been sent.
				if (answer == JOptionPane.YES_OPTION) {
					deleteZeugnis(zeugnis);
					zeugnisContentUebersicht.getButtonPanel().getChangeButton().setEnabled(false);
					zeugnisContentUebersicht.getButtonPanel().getDeleteButton().setEnabled(false);
				}
			} catch (Exception e) {
				DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Das Objekt war null", e);
				Messager.showWarning(Utils.getMainFrame(zeugnisContentUebersicht), zeugnisContentUebersicht, "error",
						"errorCantDeleteData", 0);
			}
		} else {
			JOptionPane.showMessageDialog(zeugnisContentUebersicht,
					LangLoader.getTranslation("noItemOfTableIsSelected"), LangLoader.getTranslation("error"),
					JOptionPane.ERROR_MESSAGE);
		}
	}

	public void removeCustomMark(Zeugnisnote zeugnisnote) {
		try {
			// Changes the caller's own grade object and sends it with flag 24, so its reply goes
			// to the flag-24 branch of setData.
			zeugnisnote.setPreparedStatementSubFlag(Zeugnisnote.DELETE_ZEUGNISNOTE_EXTRA);
			zeugnisnote.setFlag(24);
			mainFrame.getConnection().sendObject(zeugnisnote, this);
		} catch (Exception e) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Das Laden der Modulelemente des Apprentice" +
					" hat nicht funktioniert", e);
		}
	}

	public Apprentice getApprentice() {
		return apprentice;
	}

	public ZeugnisContentUebersicht getZeugnisContentUebersicht() {
		return zeugnisContentUebersicht;
	}

	public void setZeugnisContentUebersicht(ZeugnisContentUebersicht zeugnisContentUebersicht) {
		this.zeugnisContentUebersicht = zeugnisContentUebersicht;
	}

	public NotenerfassenMainPanel getNotenErfassenMainPanel() {
		return notenErfassenMainPanel;
	}

	public void setNotenErfassenMainPanel(NotenerfassenMainPanel notenErfassenMainPanel) {
		this.notenErfassenMainPanel = notenErfassenMainPanel;
	}

	/**
	 * These three members satisfy ConnectionReturn. Here they do nothing, and getBounds returns
	 * null.
	 */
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

	/**
	 * Schickt einen Request ans Server um einen Apprentice zu laden
	 */
	public void loadApprentice(int idApprentice) {
		try {
			Apprentice apprentice = new Apprentice();
			apprentice.setIdAccounts(idApprentice);
			// The reply is an Apprentice, which setData stores for getApprentice.
			apprentice.setFlag(Apprentice.GET_BY_ACCOUNT_FLAG);
			mainFrame.getConnection().sendObject(apprentice, this);
		} catch (Exception e) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Das Laden der Modulelemente des Apprentice" +
					" hat nicht funktioniert", e);
		}
	}
}
