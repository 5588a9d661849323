/*
 * Builds one semester's panel in the module plan editor. It holds a sortable, multi-select table
 * of Modulelement rows in a scroll pane, with a drag icon below and a dashed border titled from
 * the language key. Rows arrive by drag and drop through ModulplanTransferHandler or through
 * addModulelement, and getAssignedModulelemente reads them back from the model. markAsInvalid and
 * unmark switch the table and the bordered panel between the error colour and the normal panel
 * colour.
 */
package ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.view;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.ModulplanManager;
import ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.event.ModuleSemesterMouseListener;
import ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.event.ModulplanTransferHandler;
import ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.event.RemoveModuleFromSemesterKeyListener;
import ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.model.ModuleSemesterTableModel;
import ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.renderer.ModuleSemesterTableRenderer;
import ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.rowSorter.ModulelementSemesterRowSorter;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.gui.defaultJTable.DefaultJTable;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLTitledBorder;
import ch.daldadex.together.xsos.manipulateXSOS.Modulelement;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.Dimension;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DropMode;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

/**
 * Diese Klasse stellt ein Panel mit allen eingetragenen Modulen einen Modulplans für ein Semester dar.
 * <p/>
 * Das MainFrame kann im Konstruktor null sein. Somit wird kein Rechtsklick angeboten.
 */
public class ModulPlanSemesterView extends JPanel implements TableLayoutBorderSize {
	/**
	 * Loaded once for the class, with move-4x.png resolved relative to ModulplanManager's package
	 * rather than this class.
	 */
	private final static ImageIcon ICON_MOVE = new ImageIcon(ModulplanManager.class.getResource("move-4x.png"));

	private DefaultJTable tableSemesterModules;
	private JPanel outerPanelWithDnDIcon;
	private MainFrame motherFrame;

	/**
	 * motherFrame is assigned before createModuleSemesterTable runs, because the table's mouse
	 * listener is given the frame there.
	 */
	public ModulPlanSemesterView(String semesterLanguageKey, MainFrame motherFrame) {
		this.motherFrame = motherFrame;

		// A filling row holds the bordered panel, with an 8-pixel spacer row beneath it.
		setLayout(new TableLayout(new double[][]{{TableLayout.FILL},         // Spalten
				{TableLayout.FILL, 8}}));                    // Zeilen
		setBackground(DaldaDexColor.PANEL_BACKGROUND);

		tableSemesterModules = createModuleSemesterTable();
		JScrollPane jScrollPane = new JScrollPane(tableSemesterModules);
		jScrollPane.setBackground(DaldaDexColor.PANEL_BACKGROUND);
		// The preferred width of 10 keeps the scroll pane from asking for the table's full width,
		// so the FILL layout cell sets its actual size.
		jScrollPane.setPreferredSize(new Dimension(10, 100));
		jScrollPane.setBorder(BorderFactory.createEmptyBorder());

		outerPanelWithDnDIcon = new JPanel();
		outerPanelWithDnDIcon.setBackground(DaldaDexColor.PANEL_BACKGROUND);
		// The scroll pane fills the top cell, and the move icon label takes a fixed 22-pixel row
		// at the bottom.
		outerPanelWithDnDIcon.setLayout(new TableLayout(new double[][]{
				{TableLayout.FILL},         // Spalten
				{TableLayout.FILL, 22}           // Zeilen
		}));
		outerPanelWithDnDIcon.add(jScrollPane, "0,0");
		JLabel icon = new MLJLabel("dndModulesSubjects", ICON_MOVE, SwingConstants.CENTER);
		outerPanelWithDnDIcon.add(icon, "0,1");

		Border dashedBorder = BorderFactory.createDashedBorder(Color.LIGHT_GRAY, 5.0f, 3.0f);
		// The title comes from semesterLanguageKey, so each semester panel shows its own heading.
		// The dashed line (5-pixel dashes, 3-pixel gaps) replaces the titled border's default
		// line.
		MLTitledBorder borderAllModules = new MLTitledBorder(semesterLanguageKey);
		borderAllModules.setBorder(dashedBorder);
		outerPanelWithDnDIcon.setBorder(borderAllModules);

		add(outerPanelWithDnDIcon, "0,0");
	}

	/**
	 * Erstellt eine Tabelle und gibt diese zurück. Des Weiteren wird sie ebenfalls einem Variable zugewiesen.
	 *
	 * @return Tabelle
	 */
	private DefaultJTable createModuleSemesterTable() {
		// The same model instance is later handed to the row sorter, so the sorter and the table
		// work on the same rows.
		ModuleSemesterTableModel<Modulelement> moduleSemesterTableModel = new ModuleSemesterTableModel<Modulelement>();
		ModuleSemesterTableRenderer moduleSemesterTableRenderer = new ModuleSemesterTableRenderer();

		// Vorhandene Module in einem bestimmten Semester
		tableSemesterModules = new DefaultJTable(moduleSemesterTableModel);
		tableSemesterModules.setDefaultRenderer(Object.class, moduleSemesterTableRenderer);
		tableSemesterModules.setRowSelectionAllowed(true);
		tableSemesterModules.getTableHeader().setReorderingAllowed(false);
		tableSemesterModules.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		tableSemesterModules.setRowHeight(20);
		tableSemesterModules.setDragEnabled(true);
		// With INSERT_ROWS, a drop lands between rows, and the import itself is handled by
		// ModulplanTransferHandler.
		tableSemesterModules.setDropMode(DropMode.INSERT_ROWS);
		tableSemesterModules.setTransferHandler(new ModulplanTransferHandler());

		tableSemesterModules.setFillsViewportHeight(true);
		tableSemesterModules.getColumnModel().getColumn(0).setMaxWidth(1000);
		tableSemesterModules.getColumnModel().getColumn(0).setMinWidth(20);
		tableSemesterModules.getColumnModel().getColumn(0).setPreferredWidth(220);
		tableSemesterModules.setBackground(DaldaDexColor.PANEL_BACKGROUND);
		tableSemesterModules.addKeyListener(new RemoveModuleFromSemesterKeyListener());
		tableSemesterModules.addMouseListener(new ModuleSemesterMouseListener(motherFrame, tableSemesterModules));

		// Setze einen Sorter
		ModulelementSemesterRowSorter rowSorter = new ModulelementSemesterRowSorter(moduleSemesterTableModel);
		tableSemesterModules.setRowSorter(rowSorter);
		rowSorter.sort();

		return tableSemesterModules;
	}

	/**
	 * Markiert das Semester Panel als invalid. Dies bedeutet, dass ein rosa bzw. rot eingefärbter Hintegrund dargestellt wird.
	 */
	public void markAsInvalid() {
		// The outer panel is recoloured too, because its border area and icon row stay visible
		// around the table.
		tableSemesterModules.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
		outerPanelWithDnDIcon.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
		updateUI();
	}

	/**
	 * Setzt die Farbe auf normale Farbe zurück.
	 */
	public void unmark() {
		tableSemesterModules.setBackground(DaldaDexColor.PANEL_BACKGROUND);
		outerPanelWithDnDIcon.setBackground(DaldaDexColor.PANEL_BACKGROUND);
		updateUI();
	}

	/**
	 * Liefert von diesem Panel alle vorhandenen Modulelement zurück in der Tabelle.
	 *
	 * @return List mit Modulelement
	 */
	public List<Modulelement> getAssignedModulelemente() {
		// The cast holds only while the model set in createModuleSemesterTable stays installed.
		// Elements come from the model, so this is model order, not the sorted view order.
		ModuleSemesterTableModel<Modulelement> modulSemesterTableModel = (ModuleSemesterTableModel<Modulelement>) tableSemesterModules.getModel();
		return modulSemesterTableModel.getAllElements();
	}

	/**
	 * Fügt ein Modulelement in die Tabelle hinzu.
	 *
	 * @param modulelementToAdd
	 */
	public void addModulelement(Modulelement modulelementToAdd) {
		// The element is added to the model, not the view. Where it appears in the table depends
		// on the row sorter.
		ModuleSemesterTableModel<Modulelement> modulSemesterTableModel = (ModuleSemesterTableModel<Modulelement>) tableSemesterModules.getModel();
		modulSemesterTableModel.addElement(modulelementToAdd);
	}
}
