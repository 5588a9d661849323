package ch.daldadex.client.panel.verwaltung.arbeitsjournal;

import ch.daldadex.client.event.EscapeAndF1Event;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.verwaltung.arbeitsjournal.admin.view.AdminArbeitsjournalPanel;
import ch.daldadex.client.panel.verwaltung.arbeitsjournal.pdf.AdminPDFGenerator;
import ch.daldadex.client.panel.verwaltung.arbeitsjournal.student.ArbeitsjournalStudentPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.fileListPanelDragAndDrop.view.FileListPanelDragAndDrop;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.print.Printable;
import ch.daldadex.together.print.Printer;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Arbeitsjournal;

import info.clearthought.layout.TableLayout;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.swing.JOptionPane;

import org.apache.log4j.Priority;

/**
 * Chooses between the student and the admin view at construction. Loading, file opening and
 * printing all depend on which of the two was created.
 */
public class ArbeitsjournalStarterClass extends DaldaDexPanel implements
		Printable, MainFunction, ConnectionReturn {

	/** The panel that is the core of this class. */
	private DaldaDexPanel panel;

	/** All apprentices. */
	private Apprentice allApprentices;

	/** All {@link Arbeitsjournal}s of all {@link Apprentice}s. */
	private Arbeitsjournal allWeeklys;

	public ArbeitsjournalStarterClass(MainFrame motherFrame) {
		super(motherFrame);

		this.setSize(1150, 700);

		double[][] size = { { 4, TableLayout.FILL, 4 },
				{ 4, TableLayout.FILL, 8 } };

		setLayout(new TableLayout(size));

		/*
		 * If no user is logged in, do not show a panel.
		 */
		if (motherFrame.getConnection() != null) {

			// The module ID from getID decides admin rights. Any user who is not admin for this ID
			// gets the student view.
			if (!motherFrame.getConnection().isAdminFor(this.getID())) {
				this.panel = new ArbeitsjournalStudentPanel(motherFrame);
			} else {

				this.panel = new AdminArbeitsjournalPanel(motherFrame, this);
				// The admin view is wider, so only the width grows to 1300 and the height stays at
				// 700.
				this.setSize(1300, this.getHeight());

			}

			add(panel, "1, 1");
			this.setVisible(true);

		}
		// This is registered even when there is no connection and no panel was added.
		new EscapeAndF1Event(this);

	}

	@Override
	public String getDescription() {
		return "Hier k\u00f6nnen die Weeklys erfasst werden";
	}

	@Override
	public String getID() {
		return "002-022-001";
	}

	@Override
	public String getModuleName() {
		return "Arbeitsjournal";
	}

	@Override
	public void load() {

		// Any panel that is not the student view is treated as the admin view.
		if (panel instanceof ArbeitsjournalStudentPanel) {
			((ArbeitsjournalStudentPanel) panel).load();
		} else {
			((AdminArbeitsjournalPanel) panel).load();
		}

	}

	/**
	 * This method displays the previously uploaded files.
	 * 
	 * @param fileListPanel
	 *            The file list panel that includes the file.
	 * @param documentListSize
	 *            Indicates whether one or more files are selected.
	 */
	private void displayUploadedFiles(
			FileListPanelDragAndDrop fileListPanel, int documentListSize) {
		try {

			// With a selection, only the selected files are opened. A single one is opened through
			// getSelectedValue and several through getSelectedValuesList. With no selection, every
			// listed file is opened.
			if (fileListPanel.getFileListModel().getFileList()
					.getSelectedValue() != null) {// first possibility

				if (documentListSize == 1) {
					Desktop.getDesktop().open(
							fileListPanel.getFileListModel().getFileList()
									.getSelectedValue());

				} else {

					List<File> selectedFiles = fileListPanel
							.getFileListModel().getFileList()
							.getSelectedValuesList();

					for (File file : selectedFiles) {
						Desktop.getDesktop().open(file);

					}
				}

			} else {
				// no selection - open all files

				for (int i = 0; i < documentListSize; i++) {

					// Indexes the list model up to documentListSize, which the caller takes from
					// the element list, so both lists must hold the same number of entries.
					Desktop.getDesktop().open(
							fileListPanel.getFileListModel()
									.getFileList().getModel().getElementAt(i));

				}

			}
		} catch (IOException ioException) {
			// An IOException ends the whole loop, so files after the failing one are not opened.
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(),
					"Fehler beim \u00f6ffnen!", ioException);
			MLJOptionPane.showMessageDialog(fileListPanel, "errorCantLoadData",
					"error", JOptionPane.ERROR_MESSAGE);

		} catch (NullPointerException nullPointerException) {
			// A NullPointerException is only logged, and the user sees no dialog.
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(),
					"Objekt war null!", nullPointerException);
		}

	}

	/**
	 * The admin view hands on each list of weeklys it shows; the print gets them and, in the same
	 * order, their apprentices.
	 */
	@Override
	public void setData(Object data) {
		allWeeklys = (Arbeitsjournal) data;
		allApprentices = new Apprentice();
		for (Arbeitsjournal weekly : allWeeklys.getObjects()) {
			allApprentices.getObjects().add(weekly.getApprentice());
		}
	}

	@Override
	public Printer getPrinter(int type) {
		// isPrintable reports only type 0 as printable. Every other type falls through to the
		// admin PDF.
		if (type == 0) {

			if (panel instanceof ArbeitsjournalStudentPanel) {

				ArbeitsjournalStudentPanel wsp = (ArbeitsjournalStudentPanel) panel;

				Arbeitsjournal weekly = wsp.getCurrentWeekly();
				if (weekly != null) {
					weekly.setDatum(wsp.getDatumMerker());
				}

				Apprentice loggedInApprentice = wsp.getApprentice();

				FileListPanelDragAndDrop fileListPanel = ((ArbeitsjournalStudentPanel) panel)
						.getCalendarAndFilePanel().getFilePanel();
				int documentListSize = fileListPanel.getFileListModel()
						.getElementList().size();

				// An entry counts as present only with an ID and all three text fields non-empty.
				// A single empty field sends it down the no-entry branch.
				if (weekly != null && weekly.getID() != null
						&& !weekly.getFaehigkeitenUndErfahrungen().isEmpty()
						&& !weekly.getGedankenUndEmotionen().isEmpty()
						&& !weekly.getWesentlicheArbeiten().isEmpty()) {

					/**
					 * There is an entry and the ‚No entry‘ checkbox is checked
					 */
					if (((ArbeitsjournalStudentPanel) panel)
							.getCheckBoxNoWeekly().isSelected()) {
						MLJOptionPane.showMessageDialog(null,
								"arbeitsjournalPDFCheckedNoEntry",
								"failPDFTitle",
								JOptionPane.ERROR_MESSAGE);
						return null;
					}

					/**
					 * There is an entry and were documents attached
					 */
					if (documentListSize > 0) {
						// Attachments open in their desktop applications before the PDF generator
						// is returned.
						displayUploadedFiles(fileListPanel, documentListSize);
					}

					/**
					 * There is an entry: create the PDF
					 */
					return new PDFGenerator(motherFrame, weekly,
							loggedInApprentice);
				}

				/**
				 * There is no entry and the ‚No weekly‘ checkbox is checked
				 */
				if (((ArbeitsjournalStudentPanel) panel).getCheckBoxNoWeekly()
						.isSelected()) {
					MLJOptionPane.showMessageDialog(null,
							"arbeitsjournalPDFCheckedNoEntry", "failPDFTitle",
							JOptionPane.ERROR_MESSAGE);
					return null;
				}

				/**
				 * There is no entry and a file is attached
				 */
				if (documentListSize > 0) {

					displayUploadedFiles(fileListPanel, documentListSize);

					// When there is no entry, the files are opened but no PDF is made.
					return null;
				}

				/**
				 * There is no entry and no file is attached.
				 */
				MLJOptionPane.showMessageDialog(null,
						"arbeitsjournalPDFNoAJFound", "failPDFTitle",
						JOptionPane.ERROR_MESSAGE);
				DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(),
						"arbeitsjournalPDFNoAJFound", null);

				return null;

			} else if (allWeeklys != null && allWeeklys.getObjects().isEmpty()) {
				// an overview without weeklys has none to print
				MLJOptionPane.showMessageDialog(null,
						"arbeitsjournalPDFNoAJFound", "failPDFTitle",
						JOptionPane.ERROR_MESSAGE);
				return null;
			} else {
				// The admin view always prints all apprentices and all weeklys.
				return new AdminPDFGenerator(allApprentices, allWeeklys);
			}

		}

		else {
			return new AdminPDFGenerator(allApprentices, allWeeklys);
		}
	}

	@Override
	public boolean isPrintable(int type) {

		if (type == 0) {
			return true;

		} else {
			return false;
		}

	}
}
