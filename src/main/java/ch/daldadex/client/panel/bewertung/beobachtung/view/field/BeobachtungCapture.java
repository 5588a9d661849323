package ch.daldadex.client.panel.bewertung.beobachtung.view.field;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.personComboBox.LernendeSearchComboBox;
import ch.daldadex.client.panel.bewertung.beobachtung.event.SaveBeobachtungListener;
import ch.daldadex.client.panel.bewertung.beobachtung.view.ApprenticeReturn;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.interfaces.DaldaDexTreeChild;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Beobachtung;
import ch.daldadex.together.xsos.manipulateXSOS.Beobachtungsbild;
import ch.daldadex.together.xsos.manipulateXSOS.Kompetenzdetail;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.manipulateXSOS.Unterkompetenz;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Klasse zur Erfassung von Beobachtungen
 */
public class BeobachtungCapture extends BeobachtungFields implements ApprenticeReturn {
	
	/** Id zur Bestimmung des Kompetenz-Trees */
	public static final int INPUT_KOMPETENZTREE = 0;
	
	/** Id zur Bestimmung der ApprenticeComboBox */
	public static final int INPUT_APPRENTICE_BOX = 1;
	
	/** Id zur Bestimmung des JSliders */
	public static final int INPUT_RATING_SLIDER = 2;
	
	/** Id zur Bestimmung des CommentTEXTAreas */
	public static final int INPUT_COMMENT = 3;
	
	/** Id zur Bestimmung der DocumentList für Bilder */
	public static final int INPUT_IMAGE_LIST = 4;
	
	private LernendeSearchComboBox apprenticeCombo = null;
	private SaveBeobachtungListener saveBeobachtungListener;
	
	/** Das Beobachtungs-Daten-Objekt */
	private Beobachtung beobachtung;
	public MainFrame mainFrame;

	
	/**
	 * Konstruktor mit Referenz auf das MotherFrame
	 * 
	 * @param motherFrame
	 *            Das Hauptfenster.
	 */
	public BeobachtungCapture(MainFrame motherFrame) {
		super(motherFrame);
		this.mainFrame = motherFrame;
		
		this.apprenticeCombo = new LernendeSearchComboBox(this.motherFrame, true);
		this.apprenticeCombo.addActionListener(this.saveBeobachtungListener);
		
		// add Apprentice Combobox to Grid Layout
		this.add(this.apprenticeCombo, "5, 1, 8, 1");
	}
	
	/**
	 * @return Der in der Auswahlbox ausgewaehlte Lernende
	 */
	@Override
	public Apprentice getSelectedApprentice() {
		return (Apprentice) this.apprenticeCombo
				.getSelectedItem();
	}
	
	/**
	 * Setzt in der Auswahlbox des Lernenden einen bestimmten Lernenden
	 * 
	 * @param apprentice
	 *            Der Lernende, welcher Vorausgewaehlt werden soll
	 */
	public void setSelectedApprentice(Apprentice apprentice) {
		this.apprenticeCombo.setSelectedItem(apprentice);
	}
	
	/**
	 * 
	 * @return LernendeSearchComboBox
	 */
	public LernendeSearchComboBox getApprentinceCombo(){
		return this.apprenticeCombo;
	}
	
	/**
	 * Laedt das ComboBox Objekt neu und setzt es mit dem uebergebenen Lernenden
	 * ein.
	 * 
	 * @param apprenticeToPreselect
	 *            Der vorausgewaehlte Lernende.
	 */
	public void loadApprenticeComboBoxContent(Apprentice apprenticeToPreselect) {
		this.apprenticeCombo.loadWithPreselect(apprenticeToPreselect);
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
		// Only the keys 0 to 4 defined above are accepted. Any other value throws.
		switch (fieldKey) {
		case INPUT_KOMPETENZTREE:
			this.getKompetenzenTree().setBackground(
				DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
			break;
		case INPUT_APPRENTICE_BOX:
			this.apprenticeCombo.markAsInvalidField();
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
					// throw Illegal Argument Expcetion
					"Ungültiger Wert für fieldKey");
		}
	}
	
	/**
	 * Setzt den markiert Hintergrunde aller Felder zurueck
	 */
	public void unmarkAllFields() {
		// Every field is reset to the panel background, whatever colour it had before markField.
		this.getKompetenzenTree().setBackground(DaldaDexColor.PANEL_BACKGROUND);
		this.apprenticeCombo.unmarkAsInvalidField();
		
		this.getRatingSlider().setBackground(DaldaDexColor.PANEL_BACKGROUND);
		this.getCommentTextArea().setBackground(DaldaDexColor.PANEL_BACKGROUND);
		this.getDocumentListpanel().getFileListModel().getFileList()
				.setBackground(DaldaDexColor.PANEL_BACKGROUND);
	}
	
	/**
	 * Gibt den Inhalt der Felder zurueck in einem Beobachtungsobjekt
	 * zurueck.
	 * 
	 * @return Beobachtung: Die ausgefuellten Daten der Felder in Form
	 *         eines Beobachtungsobjektes.
	 */
	public Beobachtung getContent() {
		// Each call builds a fresh object and keeps it in the field, so getBeobachtung returns the
		// result of the last getContent.
		this.beobachtung = new Beobachtung();
		
		// Unterkompetenzfeld oder Detailfeld holen
		DaldaDexTreeChild selectedItem = (DaldaDexTreeChild) this
				.getKompetenzenTree().getSelectionPath()
				.getLastPathComponent();
		// A leaf that still carries exactly one child stands for that child. The selection is
		// replaced by it, so the kompetenz ID below is taken from the child's type.
		if (selectedItem.isLeaf() && selectedItem.getChildCount() == 1) {
			selectedItem = selectedItem.getChild(0);
		}
		
		// Hochzuladende Beobachtungsbilder
		ArrayList<Beobachtungsbild> arrayFilesToAdd = new ArrayList<Beobachtungsbild>();
		List<File> list = this.getDocumentListpanel().getFileListModel()
				.getElementList();
		// Beobachtungsbilder am Beobachtungsobjekt hinzufuegen
		for (File file : list) {
			Beobachtungsbild beobachtungsbild = new Beobachtungsbild();
			// Each call reads the whole content of every listed file into memory.
			beobachtungsbild.setBildBytes(Utils.getBytesFromFile(file));
			beobachtungsbild.setFilename(file.getName());
			arrayFilesToAdd.add(beobachtungsbild);
			this.beobachtung.addBeobachtunsbild(beobachtungsbild);
		}
		
		// Every listed file counts as new here. The upload list and the object's own image list
		// hold the same Beobachtungsbild instances.
		this.beobachtung.setBeobachtungsbildToAdd(arrayFilesToAdd);
		
		Apprentice apprentice = (Apprentice) this.getApprentinceCombo()
				.getSelectedItem();
		
		if (apprentice != null) {
			this.beobachtung
					.setIdapprentice(Integer.parseInt(apprentice.getID()));
		} else {
			// Without a selected apprentice the object is still built, with -1 as the apprentice
			// ID.
			this.beobachtung.setIdapprentice(Integer.parseInt("-1"));
		}
		
		String beobachtungsText = super.getCommentTextArea().getText();
		
		// Beobachtungstext in Objekt schreiben
		this.beobachtung.setBeobachtungstext(beobachtungsText);
		
		// IDs arrive as strings. A non-numeric ID makes Integer.parseInt throw
		// NumberFormatException.
		Person author = this.mainFrame.getConnection().getUserAccount();
		
		// Autor(ID) in Objekt schreiben
		this.beobachtung.setIdauthor(Integer.parseInt(author.getID()));
		
		// If the selection is neither a Kompetenzdetail nor an Unterkompetenz, no kompetenz ID is
		// set and both keep the values the new Beobachtung starts with.
		if (selectedItem instanceof Kompetenzdetail) {
			Kompetenzdetail detail = (Kompetenzdetail) selectedItem;
			// Kompetenzdetail(ID) in Objekt schreiben
			this.beobachtung
					.setIdkompetenzdetail(Integer.parseInt(detail.getID()));
		} else if (selectedItem instanceof Unterkompetenz) {
			Unterkompetenz unterkompetenz = (Unterkompetenz) selectedItem;
			// Unterkompetenz(ID) in Objekt schreiben
			this.beobachtung.setIdunterkompetenz(Integer.parseInt(unterkompetenz
					.getID()));
		}
		
		// Bewertung in Objekt schreiben
		this.beobachtung.setBewertungct(super.getRatingSlider().getValue());
		
		// Versteckt in Objekt schreiben
		this.beobachtung.setVersteckt(Beobachtung.ANGEZEIGT);
		return this.beobachtung;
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
}
