/*
 * Swing form for editing one book record. initPanel lays out labelled fields, a picture preview
 * and a picture-select button on a TableLayout grid. setMedium copies a Buch into the fields, or
 * clears them on null, and getMedium builds a fresh Buch from whatever the fields hold. load asks
 * a MediathekManager for all persons with this panel as the callback, and update fills the owner
 * combo box from the result and then unregisters. Validation results come back through
 * markInvalidFields and showValidationErrorMessage, and unmarkAllInvalidFields resets the
 * highlighting.
 */
package ch.daldadex.client.panel.diverses.bibliothek.bibliothekpanel.components;

import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.diverses.bibliothek.MediathekManager;
import ch.daldadex.client.panel.diverses.bibliothek.bibliothekpanel.MediathekMainPanel;
import ch.daldadex.client.panel.diverses.bibliothek.events.UploadImageActionListener;
import ch.daldadex.client.panel.diverses.bibliothek.model.XSOSAllPersonModel;
import ch.daldadex.client.panel.diverses.bibliothek.renderer.AllPersonRenderer;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.ProductTypesCT;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJComboBox;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.net.exception.XSOSValidationException;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.renderer.MSTwebRenderer;
import ch.daldadex.together.utils.ValidationUtils;
import ch.daldadex.together.xsos.manipulateXSOS.Buch;
import ch.daldadex.together.xsos.system.AbstractXSOS;

import info.clearthought.layout.TableLayout;

import java.awt.FileDialog;
import java.awt.Image;
import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.apache.log4j.Priority;

/**
 * Defines a panel's look where the user can edit a new or existing medium.
 */
public class MediumEditNewPanel extends DaldaDexPanel implements DaldaDexColor, ConnectionReturn, Observer {

	private UploadImageActionListener uploadImageActionListener;
	private TableLayout layout;
	private MLJLabel productTypeLabel;
	private MLJComboBox productTypeCombobox;
	private MSTwebRenderer productTypeRenderer;
	private MLJLabel nameLabel;
	private JTextField nameField;
	private MLJLabel authorLabel;
	private JTextField authorField;
	private MLJLabel ownerLabel;
	private JComboBox ownerCombobox;
	private XSOSAllPersonModel ownerModel;
	private AllPersonRenderer ownerRenderer;
	private MLJLabel priceLabel;
	private JTextField priceField;
	private MLJLabel isbn10Label;
	private JTextField isbn10Field;
	private MLJLabel isbn13Label;
	private JTextField isbn13Field;
	private MLJLabel stockPositionLabel;
	private JTextField stockPositionField;
	private MLJLabel remarksLabel;
	private JTextArea remarksArea;
	private JScrollPane remarksScroll;
	private MLJLabel pictureTextLabel;
	private JLabel pictureLabel;
	private MLJButton pictureSelectButton;
	private FileDialog fileDialog;
	/**
	 * Raw image bytes of the current picture. They are taken from the book in setMedium or set
	 * from outside through setPictureFile, then handed unchanged to the book built by getMedium.
	 */
	private byte[] pictureFile;
	/**
	 * Book last passed to setMedium; getMedium reads only its ID, so the other stored values never
	 * reach the saved book.
	 */
	private Buch book;

	/**
	 * Constructor.
	 * 
	 * @param mediathekMainPanel
	 *            The library's main panel.
	 */
	public MediumEditNewPanel(MediathekMainPanel mediathekMainPanel) {
		// initPanel uses motherFrame for the file dialog, so it has to run after the superclass
		// constructor.
		super(mediathekMainPanel.getMainFrame());
		initPanel();
	}

	/**
	 * Inits the layout.
	 */
	private void initPanel() {
		// Create layout.
		double[][] size = {
				{ 4, 100, 6, -1, 6, 150, 4 },
				{ 16,
						22, 6, 22, 6, 22, 6, 22, 6, 22, 6, 22, 6, 22, 6, 22,
						6, 22, 6, -1, 8 } };
		// Columns 1, 3 and 5 hold labels (100 px), fields (fill) and the picture area (150 px);
		// the even columns are gaps. Odd rows 1 to 17 are 22 px field rows with 6 px gaps between
		// them, and row 19 (-1, fill) takes the remaining height for the remarks.
		layout = new TableLayout(size);

		// Create components.
		productTypeLabel = new MLJLabel("productType");
		// Combo box indices line up with ALL_PRODUCT_TYPES positions; setMedium and getMedium
		// convert between index and ct value by relying on that.
		productTypeCombobox = new MLJComboBox(ProductTypesCT.ALL_PRODUCT_TYPES);
		productTypeRenderer = new MSTwebRenderer();
		productTypeCombobox.setRenderer(productTypeRenderer);
		nameLabel = new MLJLabel("titleAsWord");
		nameField = new JTextField();
		// Each text component is registered with the size of the matching Buch attribute, so the
		// form follows the model's attribute sizes rather than fixed numbers.
		addFieldControl(nameField, Buch.getNameAttributeSize());
		authorLabel = new MLJLabel("creator");
		authorField = new JTextField();
		addFieldControl(authorField, Buch.getAutorAttributeSize());
		ownerLabel = new MLJLabel("owner");
		ownerCombobox = new JComboBox();
		ownerModel = new XSOSAllPersonModel();
		// The model starts empty and only receives persons once update runs after load, so
		// selecting an owner before then finds nothing.
		ownerCombobox.setModel(ownerModel);
		ownerRenderer = new AllPersonRenderer();
		ownerCombobox.setRenderer(ownerRenderer);
		priceLabel = new MLJLabel("price");
		priceField = new JTextField();
		addFieldControl(priceField, Buch.getPreisAttributeSize());
		isbn10Label = new MLJLabel("isbn10");
		isbn10Field = new JTextField();
		addFieldControl(isbn10Field, Buch.getIsbn10AttributeSize());
		isbn13Label = new MLJLabel("isbn13");
		isbn13Field = new JTextField();
		addFieldControl(isbn13Field, Buch.getIsbn13AttributeSize());
		stockPositionLabel = new MLJLabel("stockPosition");
		stockPositionField = new JTextField();
		addFieldControl(stockPositionField, Buch.getLagerpositionAttributeSize());
		remarksLabel = new MLJLabel("remarks");
		remarksArea = new JTextArea();
		remarksScroll = new JScrollPane(remarksArea);
		// Field control is attached to the text area itself, while the scroll pane wrapping it is
		// what gets added to the layout.
		addFieldControl(remarksArea, Buch.getBeschreibungAttributeSize());

		pictureTextLabel = new MLJLabel("picture");
		pictureLabel = new JLabel();
		// A JLabel paints its background only when opaque, so without this the blue picture area
		// would not show.
		pictureLabel.setOpaque(true);
		pictureLabel.setBackground(BACKGROUND_COLOR_BLUE);
		fileDialog = new FileDialog(motherFrame);
		// The listener receives this panel; the getters and setters for the file dialog, picture
		// label and picture bytes are what it can reach.
		uploadImageActionListener = new UploadImageActionListener(this);
		pictureSelectButton = new MLJButton("selectPicture");
		pictureSelectButton.addActionListener(uploadImageActionListener);

		// Set layout and add components to layout.
		this.setLayout(layout);
		add(productTypeLabel, "1, 1");
		add(productTypeCombobox, "3, 1");
		add(nameLabel, "1, 3");
		add(nameField, "3, 3");
		add(authorLabel, "1, 5");
		add(authorField, "3, 5");
		add(ownerLabel, "1, 7");
		add(ownerCombobox, "3, 7");
		add(priceLabel, "1, 9");
		add(priceField, "3, 9");
		add(isbn10Label, "1, 11");
		add(isbn10Field, "3, 11");
		add(isbn13Label, "1, 13");
		add(isbn13Field, "3, 13");
		add(stockPositionLabel, "1, 15");
		add(stockPositionField, "3, 15");
		add(remarksLabel, "1, 17");
		// The constraint spans columns 1 to 5 in the fill row 19, so the remarks area takes the
		// full width and all leftover height.
		add(remarksScroll, "1, 19, 5, 19");

		add(pictureTextLabel, "5, 1");
		// Spanning rows 3 to 11 gives the preview 5 × 22 + 4 × 6 = 134 px of height at 150 px
		// width.
		add(pictureLabel, "5, 3, 5, 11");
		add(pictureSelectButton, "5, 13");
	}

	/**
	 * Sets a medium (book) in this editor panel.
	 * 
	 * @param book
	 *            The book to edit, or <code>null</code> to reset all fields.
	 */
	public void setMedium(Buch book) {
		if (book != null) {
			// set the fields.
			nameField.setText(book.getName());
			authorField.setText(book.getAutor());
			// The owner is chosen by its ID as a string, the form in which the person model
			// identifies entries.
			ownerModel.setSelectedID(String.valueOf(book.getIdBesitzer()));
			priceField.setText(String.valueOf(book.getPreis()));
			isbn10Field.setText(book.getIsbn10());
			isbn13Field.setText(book.getIsbn13());
			// Maps the stored ct value back to a combo index, the reverse of the lookup in
			// getMedium.
			productTypeCombobox.setSelectedIndex(ProductTypesCT
					.getProductTypeIdByCtValue(book.getProduktartct()));
			remarksArea.setText(book.getBeschreibung());
			stockPositionField.setText(book.getLagerposition());
			if (book.getBildBytes() != null) {
				this.pictureFile = book.getBildBytes();
				ImageIcon ico = new ImageIcon(pictureFile);
				// The preview is scaled to the label's current on-screen size.
				pictureLabel.setIcon(scalePicture(ico, pictureLabel.getWidth(),
						pictureLabel.getHeight()));
			} else {
				this.pictureFile = null;
				pictureLabel.setIcon(null);
			}

			// Save a reference of the book.
			this.book = book;
		} else {
			// No book to edit. Reset all fields.
			nameField.setText("");
			authorField.setText("");
			// Index 0 selects the first person the model holds.
			ownerCombobox.setSelectedIndex(0);
			priceField.setText("");
			isbn10Field.setText("");
			isbn13Field.setText("");
			productTypeCombobox.setSelectedIndex(0);
			remarksArea.setText("");
			stockPositionField.setText("");
			pictureLabel.setIcon(null);
			this.pictureFile = null;
			this.book = null;
		}

	}

	/**
	 * Create a new book which contains the new data.
	 * 
	 * @return A new book containing the entered data.
	 */
	public Buch getMedium() {
		// Edit the old book if it is not a newly created one.
		Buch bookToSave = new Buch();
		// A new Buch is always built. The ID is carried over only when an existing book has an ID
		// other than "-1", so a null book or one with "-1" yields a Buch without an ID set.
		if (this.book != null) {
			if (!book.getID().equals("-1")) {
				bookToSave.setID(book.getID());
			}
		}
		bookToSave.setName(nameField.getText());
		bookToSave.setAutor(authorField.getText());
		// The selected owner ID must be a numeric string; otherwise parseInt throws and no book is
		// returned.
		bookToSave.setIdBesitzer(Integer.parseInt(ownerModel.getSelectedID()));
		bookToSave.setPreis(priceField.getText());
		bookToSave.setIsbn10(isbn10Field.getText());
		bookToSave.setIsbn13(isbn13Field.getText());
		// The combo index selects the product type whose ct value is stored.
		bookToSave.setProduktartct(ProductTypesCT.ALL_PRODUCT_TYPES[productTypeCombobox
				.getSelectedIndex()].getCtValue());
		bookToSave.setBeschreibung(remarksArea.getText());
		bookToSave.setLagerposition(stockPositionField.getText());
		// The account comes from the frame's connection at the moment getMedium is called.
		bookToSave.setAccount(motherFrame.getConnection()
					.getAccount());
		try {
			// Any exception from storing the picture is printed and swallowed, so the book is
			// still returned.
			bookToSave.setBildBytes(pictureFile);
		} catch (Exception exc) {
			exc.printStackTrace();
		}

		return bookToSave;
	}

	/**
	 * Clears the background of all interactive elements.
	 */
	public void unmarkAllInvalidFields() {
		// Resets every component that markInvalidFields can colour, so this should run before a
		// new round of marking.
		nameField.setBackground(DaldaDexColor.PANEL_BACKGROUND);
		authorField.setBackground(DaldaDexColor.PANEL_BACKGROUND);
		ownerCombobox.setBackground(DaldaDexColor.PANEL_BACKGROUND);
		priceField.setBackground(DaldaDexColor.PANEL_BACKGROUND);
		isbn10Field.setBackground(DaldaDexColor.PANEL_BACKGROUND);
		isbn13Field.setBackground(DaldaDexColor.PANEL_BACKGROUND);
		productTypeCombobox.setBackground(DaldaDexColor.PANEL_BACKGROUND);
		remarksArea.setBackground(DaldaDexColor.PANEL_BACKGROUND);
		stockPositionField.setBackground(DaldaDexColor.PANEL_BACKGROUND);
	}

	/**
	 * Scales the picture to fit into the given label size, keeping its aspect ratio.
	 */
	public static ImageIcon scalePicture(ImageIcon ico, int labelWidth,
			int labelHeight) {
		// Both dimensions are read as floats so the scale ratios below keep their fractions.
		float picWidth = ico.getImage().getWidth(ico.getImageObserver());
		float picHeight = ico.getImage().getHeight(ico.getImageObserver());

		float horizontalScale = picWidth / labelWidth;
		// Each ratio says how many times the picture exceeds the label in that direction.
		float verticalScale = picHeight / labelHeight;

		// Dividing by the larger ratio makes both sides fit. For a 300 × 200 picture in a 150 ×
		// 134 label, the ratios are 2.0 and about 1.49, so the first branch gives 150 × 100.
		if (horizontalScale >= verticalScale) {
			// This branch truncates to whole pixels at once; the other branch keeps fractions
			// until the cast below.
			picWidth = (int) (picWidth / horizontalScale);
			picHeight = (int) (picHeight / horizontalScale);
		} else {
			picWidth /= verticalScale;
			picHeight /= verticalScale;
		}

		// The passed icon is changed in place and returned as the same object.
		ico.setImage(ico.getImage().getScaledInstance((int) picWidth,
				(int) picHeight, Image.SCALE_SMOOTH));

		return ico;
	}

	/**
	 * @return the pictureSelectButton
	 */
	public MLJButton getPictureSelectButton() {
		return pictureSelectButton;
	}

	/**
	 * @param pictureSelectButton
	 *            the pictureSelectButton to set
	 */
	public void setPictureSelectButton(MLJButton pictureSelectButton) {
		// Only the field is replaced; the button already added to the layout and its listener stay
		// as they are.
		this.pictureSelectButton = pictureSelectButton;
	}

	/**
	 * @return the pictureLabel
	 */
	public JLabel getPictureLabel() {
		return pictureLabel;
	}

	/**
	 * @param pictureLabel
	 *            the pictureLabel to set
	 */
	public void setPictureLabel(JLabel pictureLabel) {
		// Only the field is replaced; the label already in the layout keeps being shown.
		this.pictureLabel = pictureLabel;
	}

	/**
	 * @return the fileDialog
	 */
	public FileDialog getFileDialog() {
		return fileDialog;
	}

	/**
	 * @param fileDialog
	 *            the fileDialog to set
	 */
	public void setFileDialog(FileDialog fileDialog) {
		this.fileDialog = fileDialog;
	}

	/**
	 * @return the pictureFile
	 */
	public byte[] getPictureFile() {
		return pictureFile;
	}

	/**
	 * @param pictureFile
	 *            the pictureFile to set
	 */
	public void setPictureFile(byte[] pictureFile) {
		this.pictureFile = pictureFile;
	}

	/**{@inheritDoc}
	 */
	@Override
	public void setData(Object data) {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void load() {
		// Load all persons into the owner combo box.
		MediathekManager mediathekManager = new MediathekManager(motherFrame);
		try {
			// The call registers this panel as the callback, and the persons arrive later through
			// update.
			mediathekManager.getAllPersons(this);
		} catch (Exception exception) {
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(),
					"Beim Laden der Personen beim DaldaDex-Server ist ein Fehler aufgetreten.", exception);
			MLJOptionPane.showMessageDialog(this, "unableToLoadData",
					"errorCantLoadData", JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Marks all invalid fields (components) using a highlighted background.
	 * 
	 * @param exception
	 *            The exception that denotes which field(s) are/is invalid.
	 */
	public void markInvalidFields(XSOSValidationException exception) {
		// Field names are matched against the server's attribute names. Names without a branch are
		// ignored, and "isbn10" highlights both ISBN fields.
		for (InvalidField invalidField : exception.getInvalidFields()) {
			String invalidFieldName = invalidField.getInvalidField();
			if (invalidFieldName.equals("produktartct")) {
				productTypeCombobox
						.setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
			} else if (invalidFieldName.equals("name")) {
				nameField.setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
			} else if (invalidFieldName.equals("author")) {
				authorField.setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
			} else if (invalidFieldName.equals("idbesitzer")) {
				ownerCombobox.setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
			} else if (invalidFieldName.equals("preis")) {
				priceField.setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
			} else if (invalidFieldName.equals("isbn10")) {
				isbn10Field.setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
				isbn13Field.setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
			} else if (invalidFieldName.equals("lagerposition")) {
				stockPositionField.setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
			} else if (invalidFieldName.equals("beschreibung")) {
				remarksArea.setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
			}
		}
		// Repaints once after all backgrounds are set, rather than once per field.
		repaint();
	}

	/**
	 * Shows an error dialog in case data must be corrected by the user.
	 * 
	 * @param exception
	 *            The exception object containing all invalid fields.
	 */
	public void showValidationErrorMessage(XSOSValidationException exception) {
		// ValidationUtils builds the message text from the exception's invalid fields.
		String errorMessage = ValidationUtils
				.prepareErrorDialogMessage(exception);
		JOptionPane.showMessageDialog(this, errorMessage, LangLoader
				.getTranslation("validationError"),
				JOptionPane.WARNING_MESSAGE);
	}

	/**
	 * Wird gebraucht, damit die Personen in die ComboBox eingetragen werden.
	 */
	@Override
	public void update(Observable o, Object personenFromServer) {
		// Payloads that are not an AbstractXSOS add nothing, but the observer is still removed
		// below.
		if (personenFromServer instanceof AbstractXSOS<?>) {
			AbstractXSOS<?> xsosBean = (AbstractXSOS<?>) personenFromServer;

			// A non-empty object list holds one entry per person. With an empty list, the bean
			// itself is treated as the single person.
			if (!xsosBean.getObjects().isEmpty()) {
				Vector<?> personInnerVector = xsosBean.getObjects();
				Iterator<?> iter = personInnerVector.iterator();
				while (iter.hasNext()) {
					AbstractXSOS<?> xsosObject = (AbstractXSOS<?>) iter.next();

					// Entries are appended; the model is not cleared here.
					ownerModel.addElement(xsosObject);
				}

			} else {
				// Only one user.
				ownerModel.addElement(xsosBean);
			}
		}
		// Unregisters after the first notification, so this panel handles only one person result
		// per registration.
		o.deleteObserver(this);
	}
}
