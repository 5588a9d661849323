/*
 * Swing form that collects a presentation's name, author, semester, rating, subject area, remarks
 * and one dropped file, and turns them into a Praesentation to send over the connection. The
 * constructor builds a TableLayout grid and wires the buttons. The upload button goes to
 * UploadNewPraesentationListener, the no-rating button to RatingChangeActionListener, and the
 * close button to the tab selection listener. getPraesentation reads every widget through the
 * getters, and createPraesentation flags and sends the result with this panel as the
 * ConnectionReturn. Validation errors carried by an XSOSValidationException are shown through
 * markInvalidFields and showValidationErrorMessage. Whether the rating spinner is enabled doubles
 * as the "has a rating" flag.
 */
package ch.daldadex.client.panel.wissenstransfer.praesentationen.gui.panels;

import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.gui.fileListPanel.ClientDragAndDropFilePanel;
import ch.daldadex.client.gui.personComboBox.PersonSearchComboBox;
import ch.daldadex.client.panel.unused.fachgebiet.tree.FachgebietTreePanel;
import ch.daldadex.client.panel.wissenstransfer.praesentationen.Praesentationsverwaltung;
import ch.daldadex.client.panel.wissenstransfer.praesentationen.attributes.PraesentationAttributes;
import ch.daldadex.client.panel.wissenstransfer.praesentationen.gui.events.tabChanges.PraesentationverwaltungTabSelectionListener;
import ch.daldadex.client.panel.wissenstransfer.praesentationen.gui.events.upload.RatingChangeActionListener;
import ch.daldadex.client.panel.wissenstransfer.praesentationen.gui.events.upload.UploadNewPraesentationListener;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.defaultButton.CloseButton;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.net.exception.XSOSValidationException;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.utils.ValidationUtils;
import ch.daldadex.together.xsos.manipulateXSOS.Fachgebiet;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.manipulateXSOS.Praesentation;
import ch.daldadex.together.xsos.system.XSOS;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.io.File;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SpinnerNumberModel;
import javax.swing.filechooser.FileNameExtensionFilter;

public class PraesentationUploadPanel extends DaldaDexPanel implements ConnectionReturn, PraesentationAttributes {

	/**
	 * Copied once from the main panel's admin view in the constructor; it decides whether the
	 * rating controls are laid out at all and whether clear re-enables the spinner.
	 */
	private boolean isAdmin;
	private File praesentationFileToUpload;
	private PersonSearchComboBox autorComboBox;
	private JTextArea textAreaBemerkungen;
	private JTextField textfieldPraesentationname;
	private JSpinner bewertungSpinner;
	private SpinnerNumberModel bewertungSpinnerModel;
	private JComboBox<?> semesterComboBox;
	private JPanel uploadButtonsPanel;
	private MLJButton buttonUpload;


	private CloseButton closeButton;
	private MLJButton buttonNoRating;
	private JTree fachgebietTree;
	private FachgebietTreePanel fachgebietTreePanel;
	private Praesentationsverwaltung praesentationsverwaltungMainPanel;
	private MLJLabel labelFileInfoText;
	private ClientDragAndDropFilePanel clientDragAndDropFilePanel;
	/**
	 * Both this and praesentationFileToUploadLength are only written as a side effect of
	 * getPraesentationDatei, so they hold whatever the last call saw.
	 */
	private int sizeOfFileList;
	private long praesentationFileToUploadLength;
	/**
	 * When set, getPraesentation copies its ID into the built object, so a send then refers to
	 * that existing record.
	 */
	private Praesentation praesentationToEdit;

	public PraesentationUploadPanel(Praesentationsverwaltung praesentationsverwaltungMainPanel) {
		super(praesentationsverwaltungMainPanel.getMainFrame());
		this.praesentationsverwaltungMainPanel = praesentationsverwaltungMainPanel;
		// Every add constraint below indexes into these arrays as "column, row" or "col1, row1,
		// col2, row2". For example "3, 1, 9, 1" spans columns 3 to 9 of row 1, so inserting or
		// removing an entry shifts all placements. The 22 pixel rows hold the one-line fields, and
		// the FILL rows give space to the tree, the remarks and the button area.
		double[][] layoutSizes = { { 4, TableLayout.MINIMUM, 4, TableLayout.FILL, 6, TableLayout.MINIMUM, 6,
				TableLayout.FILL, 6, TableLayout.MINIMUM, 4 }, { 4, 22, 6, 22, 6, 22, 6, 22, TableLayout.FILL, 6, 22,
						6, TableLayout.FILL, 22, 6, TableLayout.FILL, 6, 8 } };
		// Grid for the lower area: the drop panel sits in column 1 row 1, and the upload and close
		// buttons share row 3 in columns 7 and 9.
		double[][] layoutSizesButtons = { { 4, TableLayout.MINIMUM, 6, TableLayout.MINIMUM, TableLayout.FILL,
				TableLayout.MINIMUM, 6, TableLayout.MINIMUM, 6, TableLayout.MINIMUM, 4 },
				{ 4, TableLayout.FILL, 6, 24.200000000000003, 8 } };
		TableLayout layout = new TableLayout(layoutSizes);
		TableLayout layoutButtons = new TableLayout(layoutSizesButtons);
		isAdmin = praesentationsverwaltungMainPanel.isAdminView();

		uploadButtonsPanel = new JPanel();

		MLJLabel labelPraesentationtitle = new MLJLabel("praesentationName");
		MLJLabel labelAutor = new MLJLabel("author");
		MLJLabel labelSemester = new MLJLabel("semester");
		MLJLabel labelBewertung = new MLJLabel("rating");
		MLJLabel labelBemerkung = new MLJLabel("remarks");
		MLJLabel labelFachgebiet = new MLJLabel("businessDomain");
		labelFileInfoText = new MLJLabel("noFileIsSelected");
		textfieldPraesentationname = new JTextField();

		autorComboBox = new PersonSearchComboBox(motherFrame, true);
		fachgebietTreePanel = FachgebietTreePanel.getInstance(motherFrame);
		fachgebietTree = fachgebietTreePanel.getFachgebietTree();

		textAreaBemerkungen = new JTextArea();
		JScrollPane scrollPaneBemerkungen = new JScrollPane(textAreaBemerkungen);
		// Range is 1 to 6 in steps of 0.1, starting at 4.
		bewertungSpinnerModel = new SpinnerNumberModel(4d, 1d, 6d, 0.1d);
		bewertungSpinner = new JSpinner(bewertungSpinnerModel);
		// The list contains a blank entry; getSelectedSemester turns a blank selection into -1.
		Vector<java.lang.String> semester = Utils.getSemestersWithOneEmpty();
		semesterComboBox = new JComboBox<String>(semester);
		buttonNoRating = new MLJButton("emptyRating");
		buttonUpload = new MLJButton("upload", 85);

		PraesentationverwaltungTabSelectionListener tabSelectionListener = new PraesentationverwaltungTabSelectionListener(
				praesentationsverwaltungMainPanel);
		UploadNewPraesentationListener uploadNewPraesentationListener = new UploadNewPraesentationListener(
				praesentationsverwaltungMainPanel);
		RatingChangeActionListener ratingChangeActionListener = new RatingChangeActionListener(this);

		buttonUpload.addActionListener(uploadNewPraesentationListener);
		buttonNoRating.addActionListener(ratingChangeActionListener);

		closeButton = new CloseButton(tabSelectionListener);

		addFieldControl(textfieldPraesentationname, Praesentation.getPraesentationsnameAttributeSize(), true);
		addFieldControl(textAreaBemerkungen, Praesentation.getBemerkungAttributeSize(), true);
		// Selecting row 0 up front gives getSelectedFachgebiet a value, because getPraesentation
		// calls getID on it without a null check.
		fachgebietTree.setSelectionRow(0);
		fachgebietTree.expandRow(0);
		uploadButtonsPanel.setBackground(Color.WHITE);
		textAreaBemerkungen.setLineWrap(true);
		textAreaBemerkungen.setWrapStyleWord(true);

		// For non-admins the spinner is disabled, so getSelectedBewertung returns -1f whatever
		// value is set here.
		if (!isAdmin) {
			bewertungSpinner.setEnabled(false);
			bewertungSpinner.setValue(-1d);
		}
		uploadButtonsPanel.setLayout(layoutButtons);
		setLayout(layout);

		// Only these four extensions are offered by the drop panel; getFileExtension later derives
		// the type sent with the file from the file name.
		FileNameExtensionFilter filter = new FileNameExtensionFilter("*.pptx, *.ppt, *.zip, *.pdf", "pptx", "ppt",
				"zip", "pdf");

		clientDragAndDropFilePanel = new ClientDragAndDropFilePanel(false, filter, 68, 65);

		uploadButtonsPanel.add(clientDragAndDropFilePanel, "1, 1");
		uploadButtonsPanel.add(buttonUpload, "7, 3");
		uploadButtonsPanel.add(closeButton, "9, 3");

		add(labelPraesentationtitle, "1,1");
		add(textfieldPraesentationname, "3, 1, 9, 1");
		add(labelAutor, "1, 3");
		add(autorComboBox, "3, 3, 9, 3");
		add(labelSemester, "1, 5");
		// The combo box is added again below with a new constraint. Swing removes a component from
		// its container before re-adding it, so the last add decides the cell: a single cell for
		// admins, or columns 3 to 9 for others, since the rating controls are absent then.
		add(semesterComboBox, "3, 5");
		if (isAdmin) {
			add(semesterComboBox, "3, 5");
			add(labelBewertung, "5, 5");
			add(bewertungSpinner, "7, 5");
			add(buttonNoRating, "9, 5");
		} else
			add(semesterComboBox, "3, 5, 9, 5");
		add(labelFachgebiet, "1, 7");
		add(fachgebietTreePanel, "3, 7, 9, 8");

		add(labelBemerkung, "1, 10");
		// Remarks span from the label column to the last column, across rows 12 and 13.
		add(scrollPaneBemerkungen, "1, 12, 9, 13");
		add(uploadButtonsPanel, "1, 15, 9, 16");

	}

	/**
	 * Resets the form to its defaults: blank author, the empty semester entry at index 0, rating 4
	 * with the spinner enabled for admins only, tree row 0 and no files.
	 */
	public void clear() {
		// resetFields clears the text components; the explicit steps below then restore values
		// that a plain reset would not, such as the rating default and the tree selection.
		resetFields(this);
		unmarkAllFields();
		setRatingEnabled(isAdmin);
		autorComboBox.setSelectedItem(new Person());
		semesterComboBox.setSelectedIndex(0);
		bewertungSpinner.setValue(4d);
		fachgebietTree.setSelectionRow(0);
		clientDragAndDropFilePanel.removeAllFilesFromList();
		// Repaints the list so the removed files disappear at once.
		clientDragAndDropFilePanel.updateUI();
	}

	/**
	 * Returns the first file in the drag and drop list, or null if the list is
	 * empty.
	 */
	public File getPraesentationToUpload() {

		if (clientDragAndDropFilePanel.getFileListModel().getElementList().size() != 0)
			return clientDragAndDropFilePanel.getFileListModel().getElementAt(0);
		else {
			return null;
		}
	}

	/**
	 * Reads the spinner's number through its string form, so a Double 4.3 becomes "4.3" and then
	 * 4.3f. A disabled spinner yields -1f, the value sent for "no rating".
	 */
	public float getSelectedBewertung() {
		float bewertung = -1f;
		if (isRatingEnabled()) {
			Object spinnerValue = bewertungSpinner.getValue();
			String bewertungText = String.valueOf(spinnerValue);
			bewertung = Float.parseFloat(bewertungText);
		}
		return bewertung;
	}

	/**
	 * Sets -1 regardless of whether the spinner is enabled.
	 */
	public void setSelectedBewertung() {
		bewertungSpinner.setValue(-1d);
	}

	public Person getSelectedAutor() {
		return (Person) autorComboBox.getSelectedItem();
	}

	public String getPraesentationName() {
		return textfieldPraesentationname.getText();
	}

	public String getPraesentationBemerkungen() {
		return textAreaBemerkungen.getText();
	}

	@Override
	public void setData(Object data) {
	}

	@Override
	public void load() {
		autorComboBox.load();
		fachgebietTreePanel.load();
		unmarkAllFields();

	}

	public Fachgebiet getSelectedFachgebiet() {
		return fachgebietTreePanel.getCurrentFachgebiet();
	}

	/**
	 * A blank or whitespace-only entry gives -1. Any other entry must parse as an int, otherwise
	 * Integer.parseInt throws NumberFormatException.
	 */
	public int getSelectedSemester() {
		String selectedSemesterText = (String) semesterComboBox.getSelectedItem();
		if (selectedSemesterText.trim().isEmpty())
			return -1;
		else
			return Integer.parseInt(selectedSemesterText);
	}

	public PersonSearchComboBox getAutorComboBox() {
		return autorComboBox;
	}

	/**
	 * Builds a fresh object from the current widget values each time. The file is read from disk
	 * here through getPraesentationDatei, and the file type comes from the first list entry.
	 * getFileExtension returns "" when no file is dropped. The subject area ID must be numeric or
	 * parseInt throws. The author ID is set only when an author is selected.
	 */
	public Praesentation getPraesentation() {
		Praesentation praesentation = new Praesentation();
		if (praesentationToEdit != null)
			praesentation.setID(praesentationToEdit.getID());
		praesentation.setPraesentationsname(getPraesentationName());
		praesentation.setAutor(getSelectedAutor());
		praesentation.setSemester(getSelectedSemester());
		praesentation.setBemerkung(getPraesentationBemerkungen());
		praesentation.setBewertung(getSelectedBewertung());
		praesentation.setFachgebiet(getSelectedFachgebiet());
		praesentation.setPraesentationsdatei(getPraesentationDatei());
		praesentation.setPraesentationsdateityp(getFileExtension(getPraesentationToUpload()));
		praesentation.setIdfachgebiet(Integer.parseInt(getSelectedFachgebiet().getID()));
		Person selectedAutor = getSelectedAutor();
		if (selectedAutor != null) {
			String autorId = selectedAutor.getID();
			int autorIdAsInt = Integer.parseInt(autorId);
			praesentation.setIdautor(autorIdAsInt);
		}

		// Stamps today's local date in year-month-day form with dashes, not a date chosen in the
		// form.
		praesentation.setDatum(LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd")));

		return praesentation;
	}

	/**
	 * Marks the object as new before sending. The reply is delivered to this panel as the
	 * ConnectionReturn, and send failures propagate to the caller.
	 */
	public void createPraesentation(Praesentation praesentationToCreate) throws Exception {
		praesentationToCreate.setFlag(XSOS.PREPARE_NEW_FLAG);
		motherFrame.getConnection().sendObject(praesentationToCreate, this);
	}

	/**
	 * The button label flips with the state: while rating is on it offers "emptyRating" to clear
	 * it, and while it is off it offers "rating" to bring it back.
	 */
	public void setRatingEnabled(boolean enabled) {
		bewertungSpinner.setEnabled(enabled);
		String text = "emptyRating";
		if (!enabled)
			text = "rating";
		buttonNoRating.setKey(text);
	}

	public boolean isAdmin() {
		return isAdmin;
	}

	public Praesentationsverwaltung getPraesentationsverwaltung() {
		return praesentationsverwaltungMainPanel;
	}

	public JTextArea getBemerkungenTextArea() {
		return textAreaBemerkungen;
	}

	public JTextField getPraesentationTextField() {
		return textfieldPraesentationname;
	}

	public JTree getFachgebietTree() {
		return fachgebietTree;
	}

	public void setFachgebietTree(JTree fachgebietTree) {
		this.fachgebietTree = fachgebietTree;
	}

	public MLJLabel getLabelFileInfoText() {
		return labelFileInfoText;
	}

	public void setLabelFileInfoText(MLJLabel labelFileInfoText) {
		this.labelFileInfoText = labelFileInfoText;
	}

	/**
	 * Returns null both when no file is in the list and when the first file has length 0.
	 * Otherwise it returns the whole file content of the first entry only.
	 */
	public byte[] getPraesentationDatei() {

		sizeOfFileList = clientDragAndDropFilePanel.getFileListModel().getElementList().size();

		if (sizeOfFileList != 0) {
			praesentationFileToUpload = clientDragAndDropFilePanel.getFileListModel().getElementList().get(0);
			praesentationFileToUploadLength = praesentationFileToUpload.length();
			if (praesentationFileToUploadLength != 0) {
				return Utils.getBytesFromFile(praesentationFileToUpload);
			} else
				return null;
		} else
			return null;
	}

	public boolean isRatingEnabled() {
		return bewertungSpinner.isEnabled();
	}

	// **************VALIDATION***************************************************
	private void unmarkAllFields() {
		textfieldPraesentationname.setBackground(DaldaDexColor.PANEL_BACKGROUND);
		autorComboBox.setBackground(DaldaDexColor.PANEL_BACKGROUND);
		fachgebietTree.setBackground(DaldaDexColor.PANEL_BACKGROUND);
		textAreaBemerkungen.setBackground(DaldaDexColor.PANEL_BACKGROUND);
		labelFileInfoText.setBackground(DaldaDexColor.PANEL_BACKGROUND);
	}

	/**
	 * Clears old marks first, then colors each widget whose attribute name appears in the
	 * exception. Names not listed here, such as the semester or the rating, are skipped and get no
	 * highlight. The author box uses its own marking method instead of a background color.
	 */
	public void markInvalidFields(XSOSValidationException exception) {
		unmarkAllFields();
		for (InvalidField invalidField : exception.getInvalidFields()) {
			String invalidFieldName = invalidField.getInvalidField();

			if (invalidFieldName.equals("praesentationsname"))
				textfieldPraesentationname.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
			else if (invalidFieldName.equals("idautor"))
				autorComboBox.markAsInvalidField();
			else if (invalidFieldName.equals("idfachgebiet"))
				fachgebietTree.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
			else if (invalidFieldName.equals("bemerkung"))
				textAreaBemerkungen.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
			else if (invalidFieldName.equals("praesentationsdatei"))
				labelFileInfoText.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
		}
	}

	/**
	 * The dialog text comes from the exception via ValidationUtils; only the title is translated
	 * here.
	 */
	public void showValidationErrorMessage(XSOSValidationException exception) {
		String errorMessage = ValidationUtils.prepareErrorDialogMessage(exception);

		JOptionPane.showMessageDialog(this, errorMessage, LangLoader.getTranslation("validationError"),
				JOptionPane.WARNING_MESSAGE);
	}

	/**
	 * Returns the text after the last dot. "slides.pptx" gives "pptx" and "a.b.pdf" gives "pdf". A
	 * name without a dot, such as "README", or one starting with its only dot, such as ".hidden",
	 * gives "". A trailing dot, as in "name.", also gives "". A null file throws
	 * NullPointerException on getName, which is caught and turned into "".
	 */
	public static String getFileExtension(File file) {
		String fileName = null;
		String fileExtension = null;
		try {
			fileName = file.getName();
			if (fileName.lastIndexOf(".") != -1 && fileName.lastIndexOf(".") != 0)
				fileExtension = fileName.substring(fileName.lastIndexOf(".") + 1);
			else
				fileExtension = "";
			return fileExtension;
		} catch (NullPointerException npe) {
			return "";
		}

	}
}
