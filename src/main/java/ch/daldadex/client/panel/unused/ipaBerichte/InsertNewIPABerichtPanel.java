/*
 * Builds a form for a new IPA report (candidate, date, rating, grade, comment and three uploaded
 * files) and sends it to the server as an IpaBericht. getDialog shows the panel in a modal dialog
 * and returns the static saved flag once the dialog closes. The three upload buttons share one
 * FileDialog through getChooseFile and keep a file only if its extension fits. saveBericht builds
 * the report, sends it over the main frame's connection with this panel as the callback, and sets
 * saved. setData later closes the enclosing container when the server replies with an IpaBericht.
 */
package ch.daldadex.client.panel.unused.ipaBerichte;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.defaultButton.SaveButton;
import ch.daldadex.together.gui.time.DateField;
import ch.daldadex.together.gui.time.DateFieldPanel;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJDialog;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.IpaBericht;
import ch.daldadex.together.xsos.system.XSOS;

import info.clearthought.layout.TableLayout;

import java.awt.FileDialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

import org.apache.log4j.Priority;

/**
 * Panel to insert a new IPA report.
 */
public class InsertNewIPABerichtPanel extends DaldaDexPanel implements ActionListener, ConnectionReturn {
	
	private TableLayout layout;
	private MLJLabel kandidatLabel;
	private JTextField kandidatField;
	private MLJLabel datumLabel;
	private DateFieldPanel datumFieldPanel;
	private MLJLabel bewertungLabel;
	private SpinnerNumberModel bewertungModel;
	private JSpinner bewertungSpinner;
	private MLJLabel noteLabel;
	private SpinnerNumberModel noteModel;
	private JSpinner noteSpinner;
	private MLJLabel bemerkungLabel;
	private JTextArea bemerkungArea;
	private JScrollPane bemerkungScroll;
	private MLJLabel uploadLabel;
	private MLJButton ipaBerichtButton;
	private MLJButton ipaCodeButton;
	private MLJButton ipaBewertungButton;
	private MLJButton saveButton;
	
	private FileDialog fileDialog;
	
	private File ipaBericht;
	private File ipaCode;
	private File ipaBewertung;
	
	/**
	 * Static so the static getDialog can read it after its modal dialog returns; it is shared by
	 * every instance and reset at the start of each getDialog call.
	 */
	private static boolean saved = false;
	
	/**
	 * Constructor.
	 * @param motherFrame
	 */
	public InsertNewIPABerichtPanel(MainFrame motherFrame) {
		super(motherFrame);
		
		// Label/field pairs sit on rows 1, 3, 5, 7 and 9 with 6-pixel gaps between them. The FILL
		// row 10 lets the comment area, which spans rows 9 to 10, take the spare height, while the
		// buttons stay on fixed rows 12 to 18.
		double size[][] = {{4, 100, TableLayout.FILL, 4},
				           {4, 22, 6, 22, 6, 22, 6, 22, 6, 22, TableLayout.FILL,
				            6, 22, 6, 22, 6, 22, 6, 22, 6 }};
		
		layout = new TableLayout(size);
		
		kandidatLabel = new MLJLabel("candidate");
		kandidatField = new JTextField("");
		datumLabel = new MLJLabel("date");
		datumFieldPanel = new DateFieldPanel();
		
		bewertungLabel = new MLJLabel("rating");
		// The rating starts at -1 and is bounded by SearchPanel.MAX_RATING (180), so a saved
		// rating always lies inside the search panel's rating range of -1 to 180.
		bewertungModel = new SpinnerNumberModel(-1, -1, SearchPanel.MAX_RATING, 1);
		bewertungSpinner = new JSpinner(bewertungModel);
		noteLabel = new MLJLabel("grade");
		// The model holds Doubles from 0.9 to 6.1 in steps of 0.1, starting at 4.0; saveBericht
		// relies on this type when it casts the value to Double.
		noteModel = new SpinnerNumberModel(4.0, 0.9, 6.1, 0.1);
		noteSpinner = new JSpinner(noteModel);
		bemerkungLabel = new MLJLabel("comment");
		bemerkungArea = new JTextArea("");
		bemerkungScroll = new JScrollPane(bemerkungArea);
		
		uploadLabel = new MLJLabel("upload");
		ipaBerichtButton = new MLJButton("IPADocumentation");
		ipaCodeButton = new MLJButton("IPACode");
		ipaBewertungButton = new MLJButton("IPARating");
		
		saveButton = new SaveButton(this);
		
		fileDialog = new FileDialog(getMainFrame());
		
		bemerkungArea.setLineWrap(true);
		
		setLayout(layout);
		add(kandidatLabel, "1, 1");
		add(kandidatField, "2, 1");
		add(datumLabel, "1, 3");
		add(datumFieldPanel, "2, 3");
		add(bewertungLabel, "1, 5");
		add(bewertungSpinner, "2, 5");
		add(noteLabel, "1, 7");
		add(noteSpinner, "2, 7");
		add(bemerkungLabel, "1, 9");
		add(bemerkungScroll, "2, 9, 2, 10");
		
		add(uploadLabel, "1, 12");
		add(ipaBerichtButton, "2, 12");
		add(ipaCodeButton, "2, 14");
		add(ipaBewertungButton, "2, 16");
		add(saveButton, "2, 18");
		
		// The limits come from IpaBericht's attribute sizes; saveBericht builds a report only when
		// actionFieldControl returns true.
		addFieldControl(kandidatField, IpaBericht.getKandidatAttributeSize(), true);
		addFieldControl(bemerkungArea, IpaBericht.getBemerkungAttributeSize(), true);
		
		DateField dateField = datumFieldPanel.getDateField();
		// The date text can't be typed in directly; saveBericht reads it unchanged with getText.
		dateField.setEditable(false);
		
		// Only the upload buttons are registered here; the save button is given this panel when it
		// is constructed.
		ipaBerichtButton.addActionListener(this);
		ipaCodeButton.addActionListener(this);
		ipaBewertungButton.addActionListener(this);
	}
	
	/**
	 * Creates a new dialog where the user can insert a new IPA report.
	 * @param mainFrame
	 * @return false, if aborted or not saved, otherwise true
	 */
	public static boolean getDialog(MainFrame mainFrame) {
		
		// Cleared because the static flag may still be true from an earlier dialog.
		saved = false;
		MLJDialog dialog = new MLJDialog("addModule");

		// Modality makes setVisible below block until the dialog is closed, so the returned flag
		// reflects what happened inside it.
		dialog.setModal(true);
		dialog.setSize(400, 400);
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		Utils.setCenterFromFrame(mainFrame, dialog);
		
		InsertNewIPABerichtPanel insertNew = new InsertNewIPABerichtPanel(mainFrame);
		
		dialog.add(insertNew);
		dialog.setVisible(true);
		
		return(saved);
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		
		Object src = evt.getSource();
		// In each branch, a cancel or a wrong extension shows a warning and keeps any file chosen
		// earlier. The check is case-sensitive: "report.pdf" passes but "REPORT.PDF" doesn't, and
		// a ".zip" is accepted only for the code file.
		if (src.equals(ipaBerichtButton)) {
			
			File tempFile = getChooseFile();
			if (tempFile != null && tempFile.getName().endsWith(".pdf")) {
				ipaBericht = tempFile;
			} else {
				MLJOptionPane.showMessageDialog(this, "notAPDFSelected", "IPADocumentation", JOptionPane.WARNING_MESSAGE);
			}
		} else if (src.equals(ipaCodeButton)) {
			File tempFile = getChooseFile();
			if (tempFile != null && (tempFile.getName().endsWith(".pdf") || tempFile.getName().endsWith(".zip"))) {
				ipaCode = tempFile;
			} else {
				MLJOptionPane.showMessageDialog(this, "invalidFileSelected", "IPACode", JOptionPane.WARNING_MESSAGE);
			}
		} else if (src.equals(ipaBewertungButton)) {
			
			File tempFile = getChooseFile();
			if (tempFile != null && tempFile.getName().endsWith(".pdf")) {
				ipaBewertung = tempFile;
			} else {
				MLJOptionPane.showMessageDialog(this, "notAPDFSelected", "IPARating", JOptionPane.WARNING_MESSAGE);
			}
		} else if (src.equals(saveButton)) {
			this.saveBericht();
		}
	}
	
	/**
	 * Sends the new IPA report to the server.
	 */
	private void saveBericht() {
		
		// Only the documentation file is required; the code and rating files may still be null and
		// are passed on as they are.
		if (actionFieldControl() && ipaBericht != null) {
			IpaBericht newIPA = new IpaBericht();
			
			newIPA.setKandidat(kandidatField.getText());
			
			DateField dateField = datumFieldPanel.getDateField();
			newIPA.setIpadatum(dateField.getText());
			
			// These casts match the model types: an Integer for the rating and a Double for the
			// grade, which is narrowed to Float.
			Integer bewertung = (Integer) bewertungSpinner.getValue();
			newIPA.setBewertung(bewertung);
			
			Float note = ((Double) noteSpinner.getValue()).floatValue();
			newIPA.setNote(note);
			newIPA.setBemerkung(bemerkungArea.getText());
			try {
				newIPA.setIpabericht(ipaBericht);
				newIPA.setIpacode(ipaCode);
				newIPA.setIpabewertung(ipaBewertung);
				
				newIPA.setFlag(XSOS.PREPARE_NEW_FLAG);
				getMainFrame().getConnection().sendObject(newIPA, this);
			} catch (Exception exc) {
				exc.printStackTrace();
				DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), exc.getMessage(), exc);
			}
			saved = true;
		} else if (ipaBericht == null) {
			MLJOptionPane.showMessageDialog(this, "notAPDFSelected", "IPADocumentation", JOptionPane.WARNING_MESSAGE);
		}
	}

	/**
	 * Returns the file which has been chosen from the filedialog.
	 * @return file
	 */
	private File getChooseFile() {
		
		// The AWT FileDialog blocks until it is closed. Only an existing regular file built from
		// its directory and name is returned; anything else, including a cancelled dialog, yields
		// null.
		fileDialog.setVisible(true);
		String directory = fileDialog.getDirectory();
		String file = fileDialog.getFile();
		File newFile = new File(directory + file);
		if (newFile.isFile()) {
			return newFile;
		}
		return null;
	}
	
	/**
	 * Called, after the IPABericht has been submitted to the server.
	 * Closes the panel, if the server confirms that the data has been saved.
	 */
	@Override
	public void setData(Object data) {
		
		// Any IpaBericht reply closes the panel; other data is ignored.
		if (data instanceof IpaBericht) {
			Utils.disposeClosableContainer(this);
		}
	}

	@Override
	public void load() {
	}
}
