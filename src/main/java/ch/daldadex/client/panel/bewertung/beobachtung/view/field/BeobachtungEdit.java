package ch.daldadex.client.panel.bewertung.beobachtung.view.field;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.personComboBox.LernendeSearchComboBox;
import ch.daldadex.client.panel.bewertung.beobachtung.BeobachtungManager;
import ch.daldadex.client.panel.bewertung.beobachtung.BeobachtungsbildManager;
import ch.daldadex.client.panel.bewertung.beobachtung.exception.BeobachtungValidationException;
import ch.daldadex.client.panel.bewertung.beobachtung.model.comparator.BeobachtungsBildFileComparator;
import ch.daldadex.client.panel.bewertung.beobachtung.observer.LoadBeobachtungsDetailObserver;
import ch.daldadex.client.panel.bewertung.beobachtung.observer.LoadBeobachtungsbildObserver;
import ch.daldadex.client.panel.bewertung.beobachtung.validation.BeobachtungValidator;
import ch.daldadex.client.panel.bewertung.beobachtung.view.tree.KompetenzfelderMutableTreeNode;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.interfaces.DaldaDexTreeChild;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Beobachtung;
import ch.daldadex.together.xsos.manipulateXSOS.Beobachtungsbild;
import ch.daldadex.together.xsos.manipulateXSOS.Kompetenzdetail;
import ch.daldadex.together.xsos.manipulateXSOS.Unterkompetenz;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

/**
 * BeobachtungEdit ist die View, um existierende Beobachtungen anzusehen und zu
 * bearbeiten.
 */
public class BeobachtungEdit extends BeobachtungFields {

	/** Das Beobachtungs-Objekt, enthaelt die Daten der jeweiligen Beobachtung. */
	private Beobachtung beobachtung;

	/** Label, in welches der Lernende geschrieben wird. */
	private JLabel labelName;

	/** ID zur Bestimmung des Kompetenz-Trees */
	public static final int INPUT_KOMPETENZTREE = 0;

	/** ID zur Bestimmung der ApprenticeComboBox */
	public static final int INPUT_APPRENTICE_BOX = 1;

	/** ID zur Bestimmung des JSliders */
	public static final int INPUT_RATING_SLIDER = 2;

	/** ID zur Bestimmung des CommentTEXTAreas */
	public static final int INPUT_COMMENT = 3;

	/** ID zur Bestimmung der DocumentList für Bilder */
	public static final int INPUT_IMAGE_LIST = 4;

	/**
	 * Das Combobox-Objekt, welches in der View vorhanden ist. In Diesem werden
	 * die Lernenden gelistet.
	 */
	private LernendeSearchComboBox lernendeCombobox;

	/** Liste mit alten Beobachtungsbildern */
	private ArrayList<Beobachtungsbild> oldImages;

	/**
	 * Konstruktor, welcher das MotherFrame und das Beobachtungsobjekt
	 * uebernimmt.
	 * 
	 * @param motherFrame
	 *            Das MotherFrame, zu welchem BeobachtungEdit
	 *            hinzugefuegt wird.
	 * @param beobachtung
	 *            Das Objekt mit den vorhandenen Beobachtungsdaten.
	 */
	public BeobachtungEdit(MainFrame motherFrame, Beobachtung beobachtung) {
		super(motherFrame);
		this.beobachtung = beobachtung;
	}

	/**
	 * @return the beobachtung
	 */
	public Beobachtung getBeobachtung() {
		return this.beobachtung;
	}

	/**
	 * @param beobachtung
	 *            the beobachtung to set
	 */
	public void setBeobachtung(Beobachtung beobachtung) {
		this.beobachtung = beobachtung;
	}

	/**
	 * @return the labelName
	 */
	public JLabel getLabelName() {
		return this.labelName;
	}

	/**
	 * @param labelName
	 *            the labelName to set
	 */
	public void setLabelName(JLabel labelName) {
		this.labelName = labelName;
	}

	/**
	 * Laedt das ComboBox Objekt neu und setzt es mit dem uebergebenen Lernenden
	 * ein.
	 * 
	 * @param apprenticeToPreselect
	 *            Der vorausgewaehlte Lernende.
	 */
	public void loadApprenticeComboBoxContent(Apprentice apprenticeToPreselect) {
		this.lernendeCombobox.loadWithPreselect(apprenticeToPreselect);
	}

	/**
	 * Somit werden die Daten (Beobachtung), welche uebergeben werden in den
	 * Feldern geschrieben. Des Weiteren werden zum ersten Mal die Beobachtungen
	 * geladen.
	 * 
	 * @param beobachtung
	 *            Beobachtung deren Data in den Feldern dargestellt werden sollen
	 */
	public void setContent(Beobachtung beobachtung) {
		if (beobachtung != null) {
			this.beobachtung = beobachtung;
			LoadBeobachtungsbildObserver loadBeobachtungsbildObserver = new LoadBeobachtungsbildObserver(
					this.getDocumentListpanel(), this);

			LoadBeobachtungsDetailObserver beobachtungsDetailObserver = new LoadBeobachtungsDetailObserver(
					this);
			BeobachtungManager beobachtungManager = new BeobachtungManager(
					this.motherFrame);
			String beobachtungId = this.beobachtung.getID();
			/* Laden der Details zur uebergebenen Beobachtung */
			beobachtungManager.loadBeobachtungsDetails(
					beobachtungsDetailObserver, beobachtungId);
			BeobachtungsbildManager manager = new BeobachtungsbildManager(
					this.motherFrame);
			manager.loadBeobachtungsbilderByBeobachtung(
					loadBeobachtungsbildObserver, beobachtung);

			String namen = this.beobachtung.getApprentice()
					.getPerson().getNames();
			int bewertung = this.beobachtung.getBewertungct();

			// The combobox is created only on the first non-null setContent.
			// loadApprenticeComboBoxContent and getContent use it, so they need that call first.
			if (this.lernendeCombobox == null) {
				this.lernendeCombobox = new LernendeSearchComboBox(
						this.motherFrame, false);
				this.loadApprenticeComboBoxContent(this.beobachtung
						.getApprentice());
				this.add(this.lernendeCombobox, "5, 1, 8, 1");

			}

			// labelName is created here unless setLabelName supplied one, so setText below always
			// has a target.
			if (this.labelName == null) {
				this.labelName = new JLabel();
			}

			this.labelName.setText(namen);
			this.lernendeCombobox.setSelectedItem(this.beobachtung
					.getApprentice());
			super.getRatingSlider().setValue(bewertung);

			this.setKompetenzenTreeSelection(this.beobachtung);
		} else {
			this.clearContent();
		}
	}

	/**
	 * Leert alle Felder.
	 */
	public void clearContent() {
		if (this.labelName != null) {
			this.labelName.setText("");
		}

		JTree tree = super.getKompetenzenTree();
		int visibleRowCount = tree.getRowCount();
		// Rows are collapsed from the bottom up, so collapsing one row does not shift the indices
		// of rows still to be visited. Row 0 is left expanded.
		for (int i = visibleRowCount; i > 0; i--) {
			tree.collapseRow(i);
		}

		tree.setSelectionRow(0);
		// After clearing, the rating returns to 1.
		super.getRatingSlider().setValue(1);
		super.setCommentTextArea("");
		super.getDocumentListpanel().removeAllFilesFromList();
	}

	/**
	 * Trifft Aussage darueber, nach was im KompetenzenTree gesucht werden muss:
	 * Unterkompetenz oder Detail. Und setzt dann das entsprechende Objekt.
	 * 
	 * @param beobachtung
	 *            Das Beobachtungsobjekt, in welchem die KompetenzID bereits
	 *            enthalten ist.
	 */
	private void setKompetenzenTreeSelection(Beobachtung beobachtung) {
		this.kompetenzenTree.repaint();
		// A detail ID takes precedence. The Unterkompetenz ID is used only when the detail ID is
		// 0.
		if (this.beobachtung.getIdkompetenzdetail() != 0) {
			KompetenzfelderMutableTreeNode root = (KompetenzfelderMutableTreeNode) this.kompetenzenTree
					.getModel().getRoot();
			TreePath treePath = root.getTreePathForDetail(root
					.searchDetailByID(this.beobachtung.getIdkompetenzdetail()));
			this.kompetenzenTree.getSelectionModel().setSelectionPath(treePath);
			this.kompetenzenTree.scrollPathToVisible(treePath);
			// The path two levels above the detail is scrolled in as well, so its ancestors are
			// shown along with the detail.
			this.kompetenzenTree.scrollPathToVisible(treePath
					.getParentPath().getParentPath());
		} else if (beobachtung.getIdunterkompetenz() != 0) {
			KompetenzfelderMutableTreeNode root = (KompetenzfelderMutableTreeNode) this.kompetenzenTree
					.getModel().getRoot();
			TreePath treePath = root.getTreePathForUnterkompetenz(root
					.searchUnterkompetenzByID(beobachtung
							.getIdunterkompetenz()));

			this.kompetenzenTree.getSelectionModel().setSelectionPath(treePath);
			this.kompetenzenTree.scrollPathToVisible(treePath);

			this.kompetenzenTree.scrollPathToVisible(treePath
					.getParentPath());
		}
	}

	/**
	 * Setzt im CommentTextArea der Beschreibung der Beobachtung.
	 * 
	 * @param beobachtung
	 *            Die Beobachtung, welche dargestellt werden soll.
	 */
	public void setBeobachtungBeschreibung(Beobachtung beobachtung) {
		String beschreibung = this.beobachtung.getBeobachtungstext();
		super.getCommentTextArea().setText(beschreibung);
	}

	/**
	 * Liest die Felder aus und speichert den Inhalt im Beobachtungsobjekt ab.
	 * 
	 * @return Beobachtung Das Beobachtungsobjekt, welches gespeichert werden
	 *         soll.
	 */
	public Beobachtung getContent() {
		Beobachtung beobachtung = new Beobachtung();

		// get beobachtungsobjekt
		beobachtung = this.getBeobachtung();

		// get kompetenz, zb. unterkompetenz
		DaldaDexTreeChild selectedItem = (DaldaDexTreeChild) this
				.getKompetenzenTree().getSelectionPath()
				.getLastPathComponent();
		if (selectedItem.isLeaf() && selectedItem.getChildCount() == 1) {
			selectedItem = selectedItem.getChild(0);
		}

		// get lernenden
		Apprentice apprentice = (Apprentice) this.lernendeCombobox
				.getSelectedItem();
		String apprenticeId = apprentice.getID();
		beobachtung.setIdapprentice(Integer.parseInt(apprenticeId));

		List<File> list = this.getDocumentListpanel().getFileListModel()
				.getElementList();

		// Beobachtungsbilder auslesen
		beobachtung.getAllBeobachtungsbilder().clear();

		for (File file : list) {
			Beobachtungsbild beobachtungsbild = new Beobachtungsbild();
			// Every listed file is read into memory here, and new or changed files are read a
			// second time in getAddedAndUpdatedFilesFromList.
			beobachtungsbild.setBildBytes(Utils.getBytesFromFile(file));
			beobachtungsbild.setFilename(file.getName());

			beobachtung.addBeobachtunsbild(beobachtungsbild);
		}

		ArrayList<Beobachtungsbild> arrayFilesToRemove = new ArrayList<Beobachtungsbild>();
		ArrayList<Beobachtungsbild> arrayFilesToAdd = new ArrayList<Beobachtungsbild>();
		ArrayList<Beobachtungsbild> arrayFilesToUpdate = new ArrayList<Beobachtungsbild>();
		ArrayList<ArrayList<Beobachtungsbild>> arrayAddUpdateFiles = new ArrayList<ArrayList<Beobachtungsbild>>();

		// detect removed files
		arrayFilesToRemove = this.getRemovedFilesFromList(list,
				arrayFilesToRemove, this.oldImages);

		// detect added and updated files; they count as old images only once the Beobachtung
		// passes validation below, so a save retried after a failed validation still uploads them
		ArrayList<Beobachtungsbild> imagesAfterSave = new ArrayList<Beobachtungsbild>(this.oldImages);
		arrayAddUpdateFiles = this.getAddedAndUpdatedFilesFromList(list,
				arrayFilesToAdd, arrayFilesToUpdate, imagesAfterSave,
				arrayAddUpdateFiles);

		// Index 0 holds the update list and index 1 the add list, matching the order in which
		// getAddedAndUpdatedFilesFromList appends them.
		arrayFilesToUpdate = arrayAddUpdateFiles.get(0);
		arrayFilesToAdd = arrayAddUpdateFiles.get(1);

		beobachtung.setBeobachtungsbildToRemove(arrayFilesToRemove);
		beobachtung.setBeobachtungsbildToUpdate(arrayFilesToUpdate);
		beobachtung.setBeobachtungsbildToAdd(arrayFilesToAdd);

		BeobachtungsBildFileComparator comparator = new BeobachtungsBildFileComparator();
		// The TreeSet treats two images as duplicates when the comparator returns 0, and add
		// returns false for them. Only the first occurrence is kept, and the Vector keeps list
		// order.
		Set<Beobachtungsbild> beobachtungsbildSet = new TreeSet<Beobachtungsbild>(
				comparator);
		Vector<Beobachtungsbild> imagesWithoutDublicates = new Vector<Beobachtungsbild>();
		Vector<Beobachtungsbild> beobachtungsbildsInList = beobachtung
				.getAllBeobachtungsbilder();

		for (Beobachtungsbild image : beobachtungsbildsInList) {
			boolean isNotInCollection = beobachtungsbildSet.add(image);
			if (isNotInCollection) {
				imagesWithoutDublicates.add(image);
			}
		}

		beobachtung.setAllBeobachtungsbilder(imagesWithoutDublicates);

		// Beobachtungstext
		String beobachtungsBeschreibung = super.getCommentTextArea().getText();
		beobachtung.setBeobachtungstext(beobachtungsBeschreibung);

		// detect Kompetenzobject
		beobachtung.setIdkompetenzdetail(0);
		beobachtung.setIdunterkompetenz(0);
		if (selectedItem instanceof Kompetenzdetail) {
			Kompetenzdetail detail = (Kompetenzdetail) selectedItem;
			beobachtung.setIdkompetenzdetail(Integer.parseInt(detail.getID()));
		} else if (selectedItem instanceof Unterkompetenz) {
			Unterkompetenz unterkompetenz = (Unterkompetenz) selectedItem;
			beobachtung.setIdunterkompetenz(Integer.parseInt(unterkompetenz
					.getID()));
		}

		// Bewertung
		beobachtung.setBewertungct(super.getRatingSlider().getValue());

		// Versteckt in Objekt schreiben
		beobachtung.setVersteckt(Beobachtung.ANGEZEIGT);

		try {
			new BeobachtungValidator(beobachtung);
			this.oldImages = imagesAfterSave;
		} catch (BeobachtungValidationException beobachtungValidationException) {
			// SaveBeobachtungListener validates again and marks the invalid fields
		}
		return beobachtung;
	}

	/**
	 * @return the oldImages
	 */
	public ArrayList<Beobachtungsbild> getOldImages() {
		return this.oldImages;
	}

	/**
	 * @param oldImages
	 *            the oldImages to set
	 */
	public void setOldImages(ArrayList<Beobachtungsbild> oldImages) {
		this.oldImages = oldImages;
	}

	/**
	 * Setzt den markiert Hintergrunde aller Felder zurueck
	 */
	public void unmarkAllFields() {
		// getLabelName is non-null only after a non-null setContent or a call to setLabelName.
		this.getKompetenzenTree().setBackground(DaldaDexColor.PANEL_BACKGROUND);
		this.getLabelName().setBackground(DaldaDexColor.PANEL_BACKGROUND);
		this.getRatingSlider().setBackground(DaldaDexColor.PANEL_BACKGROUND);
		this.getCommentTextArea().setBackground(DaldaDexColor.PANEL_BACKGROUND);
		this.getDocumentListpanel().getFileListModel().getFileList()
				.setBackground(DaldaDexColor.PANEL_BACKGROUND);
	}

	/**
	 * Markiert das uebergebene Feld farblich als nicht ausgefuellter
	 * Pflichtparameter
	 * 
	 * May Throw IllegalArgumentException falls ungueltiger Wert uebergeben wird.
	 * 
	 * @param fieldKey
	 *            Identifiziert das Feld, welches markiert werden soll.
	 * @throws IllegalArgumentException
	 * 
	 */
	public void markField(int fieldKey) throws IllegalArgumentException {
		// Here INPUT_APPRENTICE_BOX marks the name label, not the combobox. Keys outside 0 to 4
		// throw.
		switch (fieldKey) {
		case INPUT_KOMPETENZTREE:
			this.getKompetenzenTree().setBackground(
				DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
			break;
		case INPUT_APPRENTICE_BOX:
			this.getLabelName().setBackground(
				DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
			break;
		case INPUT_RATING_SLIDER:
			this.getRatingSlider().setBackground(
				DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
			break;
		case INPUT_COMMENT:
			this.getCommentTextArea().setBackground(
				DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
			break;
		case INPUT_IMAGE_LIST:
			this.getDocumentListpanel().getFileListModel().getFileList()
					.setBackground(
						DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
			break;
		default:
			throw new IllegalArgumentException(
					"Ungültiger Wert für fieldKey");
		}
	}

	/**
	 * Sortiert alle entfernten File aus den File Listen und hängt Sie in die
	 * Remove Liste
	 * 
	 * @param files
	 *            Liste der Files aus der File Liste
	 * @param arrayFilesToRemove
	 *            File Liste, welche alle zu entfernenden Bilder enthält
	 * @param oldImages
	 *            Liste der Bilder beim Laden des Beobachtungsbildobjektes
	 * @return Liste aller zu entfernenden Bilder
	 */
	private ArrayList<Beobachtungsbild> getRemovedFilesFromList(
			List<File> files,
			ArrayList<Beobachtungsbild> arrayFilesToRemove,
			ArrayList<Beobachtungsbild> oldImages) {
		// Images are matched by file name only. An old image is removed only when no listed file
		// has its name, and oldImages must be set before getContent.
		for (Beobachtungsbild beobachtungsbildFile : oldImages) {
			boolean fileStillExists = false;
			for (File file : files) {

				if (beobachtungsbildFile.getFilename().equals(file.getName())) {
					fileStillExists = true;
				}
			}

			if (!fileStillExists) {
				arrayFilesToRemove.add(beobachtungsbildFile);
			}
		}
		return arrayFilesToRemove;
	}

	/**
	 * Sortiert alle hinzugefuegten und geaenderten Files aus den File Listen und
	 * hängt Sie in die Add- bzw. Update-Liste
	 * 
	 * @param files
	 *            Liste der Files aus der File Liste
	 * @param arrayFilesToAdd
	 *            File Liste, welche alle Hochzuladenden Bilder enthält
	 * @param arrayFilesToUpdate
	 *            File Liste, welche alle zu updatenden Bilder enthält
	 * @param alreadyExistingBeobFiles
	 *            Liste der Bilder beim Laden des Beobachtungsbildobjektes
	 * @param arrayAddUpdateFiles
	 *            ArrayList, in welche die Update- und Add-Liste eingefuegt
	 *            werden
	 * @return ArrayList welche in erster Position die zu updatenden
	 *         Beobachtungsbilder enthaelt und in zweiter Position die
	 *         hinzuzufuegenden Beobachtungsbilder
	 */
	private ArrayList<ArrayList<Beobachtungsbild>> getAddedAndUpdatedFilesFromList(
			List<File> files,
			ArrayList<Beobachtungsbild> arrayFilesToAdd,
			ArrayList<Beobachtungsbild> arrayFilesToUpdate,
			ArrayList<Beobachtungsbild> alreadyExistingBeobFiles,
			ArrayList<ArrayList<Beobachtungsbild>> arrayAddUpdateFiles) {

		for (File beobFile : files) {
			boolean newFile = true;
			boolean updateFile = false;
			String idOldFile = null;
			String lastchangeOldFile = null;
			// Example: old "a.jpg" has lastModified 1000. If the listed "a.jpg" now shows 2000, it
			// becomes an update carrying the old ID and lastchange. At 1000 it is skipped, and a
			// name with no match is added.
			for (Beobachtungsbild beobachtungsbildfile : alreadyExistingBeobFiles) {
				if (beobachtungsbildfile.getFilename()
						.equals(beobFile.getName())) {
					if (beobFile.lastModified() == beobachtungsbildfile
							.getLastModified()) {
						// File doesn't need to get changed
						newFile = false;
					} else {
						idOldFile = beobachtungsbildfile.getID();
						lastchangeOldFile = beobachtungsbildfile
								.getLastchange();
						updateFile = true;
					}
				}
			}

			// newFile stays true for changed files too, so here it means the file must be
			// uploaded. updateFile then chooses between the update list and the add list.
			if (newFile) {

				Beobachtungsbild beobachtungsbildfile = new Beobachtungsbild();
				beobachtungsbildfile.setBildBytes(Utils
						.getBytesFromFile(beobFile));
				beobachtungsbildfile.setLastModified(beobFile.lastModified());
				beobachtungsbildfile.setFilename(beobFile.getName());

				if (updateFile) {
					beobachtungsbildfile.setLastchange(lastchangeOldFile);
					beobachtungsbildfile.setID(idOldFile);
					arrayFilesToUpdate.add(beobachtungsbildfile);
				} else {
					arrayFilesToAdd.add(beobachtungsbildfile);
				}

				// files, which just arrived get added to old images list
				alreadyExistingBeobFiles.add(beobachtungsbildfile);
			}
		}

		arrayAddUpdateFiles.add(arrayFilesToUpdate);
		arrayAddUpdateFiles.add(arrayFilesToAdd);

		return arrayAddUpdateFiles;
	}

}
