package ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.view.capture.panel;

import ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.event.ArivaReaktivierenPanelListener;
import ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.event.ArivaReaktivierenTransferHandler;
import ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.event.keyStroke.ArivaReaktivierenPanelKeyStrokeEnterAction;
import ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.model.ArivaReaktivierenListModel;
import ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.view.renderer.ReaktivierenJListRenderer;
import ch.daldadex.together.event.EnterEvent;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.gui.DaldaDexArrow;
import ch.daldadex.together.gui.defaultButton.AddButton;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.xsos.manipulateXSOS.ArivaReaktivieren;

import info.clearthought.layout.TableLayout;

import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;

/**
 * Erstellt das ArivaReaktivierenPanel für Ariva mit den verschiedenen
 * Reaktivierungsarten, womit das reaktivieren von alten Ariva möglich wird, denn so
 * kann man angeben auf welche Art das alte Ariva reaktiviert werden kann.
 * @see ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.model.ArivaReaktivierenListModel
 * @see ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.event.ArivaReaktivierenPanelListener
 * @see ch.daldadex.client.panel.verwaltung.unterrichtsplanung.ariva.view.renderer.ReaktivierenJListRenderer
 */
public class ArivaReaktivierenPanel extends JPanel implements TableLayoutBorderSize {

	/** Titel für die Gesamstliste */
	private TitledBorder allTitledBorder;

	/** Titel für alle ausgewählten Items */
	private TitledBorder selectedTitledBorder;

	/** Liste für alle Items */
	private JList<ArivaReaktivieren> allList;

	/** Liste für alle ausgewählten Items */
	private JList<ArivaReaktivieren> selectedList;

	/** Layout des Panelsd */
	private TableLayout layout;

	/** Hinzufügen-Button für das Hinzufügen von neuen Blöcken */
	private AddButton addButton;

	/** Rechter Pfeil zum Verschieben von Elementen */
	private DaldaDexArrow arrowRight;

	/** Linker Pfeil zum Verschieben von Elementen */
	private DaldaDexArrow arrowLeft;

	/** Renderer für die Liste */
	private ReaktivierenJListRenderer renderer;

	/** Modell für die Gesamtliste */
	private ArivaReaktivierenListModel allListModel;

	/** Modell für die ausgewählten Listen */
	private ArivaReaktivierenListModel selectedListModel;

	/** Der Action für das EnterEvent */
	private ArivaReaktivierenPanelKeyStrokeEnterAction reaktivierenPanelKeyStrokeEnterAction;

	/** Der ArivaReaktivierenPanelListener für Maus- und Aktionsereignisse */
	private ArivaReaktivierenPanelListener reaktivierenPanelListener;

	private JScrollPane allListScrollPane;

	private JScrollPane selectedListScrollPane;

	/**
	 * Erstellt das ArivaReaktivierenPanel
	 */
	public ArivaReaktivierenPanel() {
		super();
		// Columns 1 and 6 are both fill, so the two lists split the spare width equally, and
		// column 4, 50 wide, holds the arrows between them. Rows 1 and 6 are both fill, so the
		// arrows in rows 3 and 5 stay vertically centred with row 4 as a gap. Row 8 holds the add
		// button.
		double size[][] = { { 4.0, -1.0, 100, 6.0, 50, 6.0, -1.0, 100, 4.0 },
				{ 4.0, -1.0, 6.0, 22.0, 22.0, 22.0, -1.0, 6.0, 22.0, 8.0 } };

		this.allListModel = new ArivaReaktivierenListModel();
		this.selectedListModel = new ArivaReaktivierenListModel();
		this.allTitledBorder = BorderFactory.createTitledBorder(LangLoader.getTranslation("allReactivationMethods"));
		this.selectedTitledBorder = BorderFactory.createTitledBorder(LangLoader.getTranslation("selectedReactivationMethods"));
		// One listener instance, which receives this panel, is registered on both lists and both
		// arrows.
		this.reaktivierenPanelListener = new ArivaReaktivierenPanelListener(this);
		this.layout = new TableLayout(size);
		this.renderer = new ReaktivierenJListRenderer();
		this.addButton = new AddButton(null);

		// Both lists allow multi-interval selection and dragging and share one renderer. Each list
		// gets its own transfer handler instance.
		this.allList = new JList<>(this.allListModel);
		this.allList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		this.allList.setCellRenderer(this.renderer);
		this.allList.addMouseListener(this.reaktivierenPanelListener);
		this.allList.setDragEnabled(true);
		this.allList.setTransferHandler(new ArivaReaktivierenTransferHandler());

		this.selectedList = new JList<>(this.selectedListModel);
		this.selectedList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		this.selectedList.setCellRenderer(this.renderer);
		this.selectedList.addMouseListener(this.reaktivierenPanelListener);
		this.selectedList.setDragEnabled(true);
		this.selectedList.setTransferHandler(new ArivaReaktivierenTransferHandler());

		this.allListScrollPane = new JScrollPane(this.allList);
		this.allListScrollPane.setBorder(this.allTitledBorder);
		this.allListScrollPane.setBackground(DaldaDexColor.PANEL_BACKGROUND);

		this.selectedListScrollPane = new JScrollPane(this.selectedList);
		this.selectedListScrollPane.setBorder(this.selectedTitledBorder);
		this.selectedListScrollPane.setBackground(DaldaDexColor.PANEL_BACKGROUND);

		this.arrowRight = new DaldaDexArrow(0);
		this.arrowRight.addActionListener(this.reaktivierenPanelListener);

		this.arrowLeft = new DaldaDexArrow(1);
		this.arrowLeft.addActionListener(this.reaktivierenPanelListener);

		this.reaktivierenPanelKeyStrokeEnterAction = new ArivaReaktivierenPanelKeyStrokeEnterAction(this);
		new EnterEvent(this, this.reaktivierenPanelKeyStrokeEnterAction);

		this.setLayout(this.layout);
		this.setBackground(DaldaDexColor.PANEL_BACKGROUND);

		// add Objects

		this.add(this.allListScrollPane, "1,1,2,6");
		// Like the overall list's "1,1,2,6", the span "6,1,7,6" covers columns 6 to 7 and rows 1
		// to 6. Each list gets a fill column plus a 100 wide column and the full height beside the
		// arrows.
		this.add(this.selectedListScrollPane, "6,1,7,6");
		this.add(this.addButton, "7,8");
		this.add(this.arrowRight, "4, 3");
		this.add(this.arrowLeft, "4, 5");
	}

	/**
	 * Legt die Liste alle Elemente fest
	 *
	 * @param reaktivierenBlocks Liste der Resaktivierungsblock mit Namen und deren Inhalt
	 */
	public void setAllListElements(java.util.List<ArivaReaktivieren> reaktivierenBlocks) {
		// Clearing first makes this a replacement, so earlier entries do not remain beside the new
		// ones.
		this.allListModel.clear();
		this.allListModel.addAll(reaktivierenBlocks);
	}

	/**
	 * Legt die Liste zur ausgewählten Elemente fest
	 *
	 * @param reaktivierenBlocks Liste der Reaktivierungsblock mit Namen und deren Inhalt
	 */
	public void setSelectedListElements(List<ArivaReaktivieren> reaktivierenBlocks) {
		this.selectedListModel.clear();
		this.selectedListModel.addAll(reaktivierenBlocks);
	}

	/**
	 * Fügt ein einzelnes Reaktivierungsblockelement zur Gesamtliste hinzu
	 *
	 * @param newReaktivieren Neues Reaktivierungsblockelement
	 */
	public void addAllReaktivierenListElement(ArivaReaktivieren newReaktivieren) {
		this.allListModel.addElement(newReaktivieren);
	}

	/**
	 * Fügt ein einzelnes Reaktivierungsblockelement zur Liste der ausgewählten Elemente
	 * hinzu
	 *
	 * @param newReaktivieren Neues Reaktivierungsblockelement
	 */
	public void addSelectedReaktivierenListElement(ArivaReaktivieren newReaktivieren) {
		this.selectedListModel.addElement(newReaktivieren);
	}

	/**
	 * Fügt mehrere Reaktivierungsblockelemente zur Gesamtliste hinzu
	 *
	 * @param newReaktivierens Liste von neuen Reaktivierungsblockelementen
	 */
	public void addAllReaktivierenListElements(List<ArivaReaktivieren> newReaktivierens) {
		// Appends without clearing, unlike setAllListElements.
		this.allListModel.addAll(newReaktivierens);
	}

	/**
	 * Fügt mehrere Reaktivierungsblockelemente zur Liste der ausgewählten Elemente hinzu
	 *
	 * @param newReaktivierens Liste von neuen Reaktivierungsblockelementen
	 */
	public void addSelectedReaktivierenListElements(List<ArivaReaktivieren> newReaktivierens) {
		// Appends without clearing, unlike setSelectedListElements.
		this.selectedListModel.addAll(newReaktivierens);
	}

	/**
	 * Leert die Gesamtliste
	 */
	public void clearAllList() {
		this.allListModel.clear();
	}

	/**
	 * Leert die Liste der ausgewählten Elemente, indem alle Elemente zurück in die
	 * Gesamtliste verschoben werden
	 */
	public void clearSelectedList() {
		// Elements are moved back rather than dropped, so clearing the selection never removes an
		// entry from the panel.
		List<ArivaReaktivieren> selectedListElements = this.selectedListModel.getElementList();
		this.moveReaktivierenElementsFromSelectedListToAllList(selectedListElements);
	}

	/**
	 * Verschiebt die gewünschten Reaktivierungsblockelemente von der Gesamtliste zur
	 * ausgewählten Elemente Liste
	 */
	public void moveSelectedReaktivierenElementsFromAllListToSelectedList() {
		// "Selected" here means the rows highlighted in the overall list. With nothing highlighted
		// the list is empty and nothing moves; getSelectedValuesList returns rows in index order.
		List<ArivaReaktivieren> selectedReaktivierens = this.allList.getSelectedValuesList();
		this.moveReaktivierenElementsFromAllListToSelectedList(selectedReaktivierens);
	}

	/**
	 * Verschiebt die gewünschten Reaktivierungsblockelemente von der Liste der
	 * ausgewählten Elemente Liste zur Gesamtliste
	 */
	public void moveSelectedReaktivierenElementsFromSelectedListToAllList() {
		// Same as above for the highlighted rows of the selected list, which go back into the
		// overall list.
		List<ArivaReaktivieren> selectedReaktivierens = this.selectedList.getSelectedValuesList();
		this.moveReaktivierenElementsFromSelectedListToAllList(selectedReaktivierens);
	}

	/**
	 * Verschiebt Reaktivierungsblockelemente von der Gesamtliste zur Liste der
	 * ausgewählten Elemente
	 *
	 * @param moveReaktivierens Liste der Elemente welche verschoben werden sollen
	 * @throws IllegalArgumentException
	 */
	public void moveReaktivierenElementsFromAllListToSelectedList(List<ArivaReaktivieren> moveReaktivierens) throws IllegalArgumentException {
		for (ArivaReaktivieren moveReaktivieren : moveReaktivierens) {
			this.moveReaktivierenElementFromAllListToSelectedList(moveReaktivieren);
		}
	}

	/**
	 * Verschiebt Reaktivierungsblockelemente von der Liste der ausgewählten Elemente zur
	 * Gesamtliste
	 *
	 * @param moveReaktivierens Elienten die verschoben werden sollen
	 * @throws IllegalArgumentException
	 */
	public void moveReaktivierenElementsFromSelectedListToAllList(List<ArivaReaktivieren> moveReaktivierens) throws IllegalArgumentException {
		for (ArivaReaktivieren moveReaktivieren : moveReaktivierens) {
			this.moveReaktivierenElementFromSelectedListToAllList(moveReaktivieren);
		}
	}

	/**
	 * Verschiebt ein Reaktivierungsblockelement von der Gesamtliste zur ausgewählten
	 * Elemente Liste
	 *
	 * @param moveReaktivieren ein Reaktivierungsblockelement
	 */
	public void moveReaktivierenElementFromAllListToSelectedList(ArivaReaktivieren moveReaktivieren) {
		// Each entry equal to the argument triggers a removal. The argument is then appended once
		// to the selected list whether or not a match was found, so moving an element already
		// there adds it a second time.
		for (ArivaReaktivieren tempReaktivieren : this.allListModel.getElementList()) {
			if (tempReaktivieren.equals(moveReaktivieren)) {
				this.allListModel.removeElement(moveReaktivieren);
			}
		}
		this.addSelectedReaktivierenListElement(moveReaktivieren);
	}

	/**
	 * Verschiebt ein Reaktivierungsblockelement von der Liste der ausgewählten Elemente
	 * zur Gesamtliste
	 *
	 * @param moveReaktivieren Reaktivierungsblockelement, welches verschoben werden soll
	 */
	public void moveReaktivierenElementFromSelectedListToAllList(ArivaReaktivieren moveReaktivieren) {
		// This mirrors the move above: equal entries are removed from the selected list, and the
		// argument is always appended once to the overall list.
		for (ArivaReaktivieren tempReaktivieren : this.selectedListModel.getElementList()) {
			if (tempReaktivieren.equals(moveReaktivieren)) {
				this.selectedListModel.removeElement(moveReaktivieren);
			}
		}
		this.addAllReaktivierenListElement(moveReaktivieren);
	}

	/**
	 * @return Liste der ausgewählten Reaktivierungsblockelemente
	 */
	public List<ArivaReaktivieren> getSelectedReaktivieren() {
		return this.selectedListModel.getElementList();
	}

	/**
	 * @return Die Gesamtliste der Reaktivierungsblockelemente
	 */
	public JList<ArivaReaktivieren> getAllList() {
		return this.allList;
	}

	/**
	 * @return Liste der ausgewählten Reaktivierungsblockelmente
	 */
	public JList<ArivaReaktivieren> getSelectedList() {
		return this.selectedList;
	}

	/**
	 * @return Rechter Pfeil zum verschieben von Reaktivierungsblockemelementen
	 */
	public DaldaDexArrow getArrowRight() {
		return this.arrowRight;
	}

	/**
	 * @return Linker Pfeil zum verschieben von Reaktivierungsblockemelementen
	 */
	public DaldaDexArrow getArrowLeft() {
		return this.arrowLeft;
	}

	/**
	 * @return Knopf zum erfassen eines neuen Reaktivierungselements
	 */
	public AddButton getNewButton() {
		return this.addButton;
	}

	/**
	 * Färbt die Liste ausgewählter Items als markiert ein
	 */
	public void markSelectedList() {
		// Uses the same marking color as the fields in ArivaPanel; unmarkSelectedList restores
		// PANEL_BACKGROUND.
		this.selectedList.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
	}

	/**
	 * Entfernt die Markierung von einer markierten Liste wieder
	 */
	public void unmarkSelectedList() {
		this.selectedList.setBackground(DaldaDexColor.PANEL_BACKGROUND);
	}
}
