/*
 * Shows a Bildungsbericht as a competence tree inside a scroll pane and forwards tree selections
 * to the main panel. The constructor builds the model, renderer and tree once, and
 * setBildungsbericht later swaps the model's root, so the same tree and listener serve each report
 * shown. The renderer receives this panel so it can size each row to the panel's width.
 */
package ch.daldadex.client.panel.bewertung.bildungsbericht.view.field;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.gui.imageListPanel.view.ImageListPanel;
import ch.daldadex.client.panel.bewertung.beobachtung.model.KompetenzTreeModel;
import ch.daldadex.client.panel.bewertung.bildungsbericht.event.BildungsberichtTreeSelectionListener;
import ch.daldadex.client.panel.bewertung.bildungsbericht.view.BildungsberichtMainPanel;
import ch.daldadex.client.panel.bewertung.bildungsbericht.view.renderer.BildungsberichtTreeRenderer;
import ch.daldadex.client.panel.bewertung.bildungsbericht.view.tree.BildungsberichtRootTreeNode;

import info.clearthought.layout.TableLayout;

import javax.swing.JScrollPane;
import javax.swing.JTree;

/**
 * Panel fuer die Kompetenzen
 * 
 */
public class BildungsberichtTreePanel extends DaldaDexPanel {

	// fields

	private TableLayout layout;
	private KompetenzTreeModel kompetenzenModel;
	protected JTree kompetenzenTree; // Baum (Kompetenzen, Unterkompetenzen etc.)
	private BildungsberichtTreeRenderer kompetenzenRenderer;
	private JScrollPane kompetenzenScroll;
	protected ImageListPanel imageListPanel;

	/**
	 * Initialisiert eine neue Instanz von BildungsberichtTreePanel. 
	 * Erstellt und befuellt die Komonenten zur Anzeige.
	 * 
	 * @param mainPanel
	 * @param motherFrame
	 */
	public BildungsberichtTreePanel(BildungsberichtMainPanel mainPanel, MainFrame motherFrame) {
		
		super(motherFrame);

		// Tabelle
		double size[][] =
		{
				{4, 200, TableLayout.FILL, 4},			// Columns				
				{4, 22, 6, 44, 6, 22, TableLayout.FILL, 6, 22, TableLayout.FILL, 8}	// Rows
		};
		// The scroll pane spans grid rows 1 to 9 and both inner columns, so only the 4 pixel side
		// margins and the 4 and 8 pixel top and bottom margins stay free.
		layout = new TableLayout(size);

		// Rendering fuer den Baum initialisieren
		kompetenzenModel = new KompetenzTreeModel();
		kompetenzenTree = new JTree(kompetenzenModel);

		kompetenzenRenderer = new BildungsberichtTreeRenderer(motherFrame, this);
		kompetenzenTree.setCellRenderer(kompetenzenRenderer);
		kompetenzenTree.setRowHeight(30);
		// The root node is hidden and handles are shown instead, so the report's top-level
		// children appear as the first expandable rows.
		kompetenzenTree.setRootVisible(false);
		kompetenzenTree.setShowsRootHandles(true);
		kompetenzenScroll = new JScrollPane(kompetenzenTree);
		setLayout(layout);
		add(kompetenzenScroll, "1, 1, 2, 9");

		BildungsberichtTreeSelectionListener treeSelectionListener = new BildungsberichtTreeSelectionListener(kompetenzenTree, mainPanel);
		kompetenzenTree.addTreeSelectionListener(treeSelectionListener);

	}

	/**
	 * Fuellt den KompetenzenTree.
	 * 
	 * @param bildungsberichtRootTreeNode
	 */
	
	public void setBildungsbericht(BildungsberichtRootTreeNode bildungsberichtRootTreeNode) {
		kompetenzenModel.setRoot(bildungsberichtRootTreeNode);
	}
	
	/**
	 * Gibt den Baum zurueck
	 */
	public JTree getKompetenzenTree() {
		return kompetenzenTree;
	}

	/**
	 * Setzt den Kompetenzbaum
	 * @param kompetenzenTree
	 */
	public void setKompetenzenTree(JTree kompetenzenTree) {
		// Only the field is replaced; the scroll pane and the selection listener created in the
		// constructor keep the tree built there, and setBildungsbericht still writes to the
		// original model.
		this.kompetenzenTree = kompetenzenTree;
	}

	/**
	 * Gibt das ScrollPane fuer die Kompetenzen zurueck
	 */
	public JScrollPane getKompetenzenScroll() {
		return kompetenzenScroll;
	}
	
}
