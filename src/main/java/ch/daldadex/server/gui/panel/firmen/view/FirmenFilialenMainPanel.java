/*
 * Builds the main panel of the company and Filiale module: a horizontal split pane with a
 * navigator tree on the left and an info panel on the right, above a bar with two icon labels and
 * Save and Cancel buttons. The constructor creates the tree panel first and selects and expands
 * the tree's first row. It then obtains the info panel and assembles all parts with TableLayout
 * grids inside a BorderLayout. The getters hand out the tree and info panels, and the MainFunction
 * methods return fixed module data.
 */
package ch.daldadex.server.gui.panel.firmen.view;

import ch.daldadex.server.gui.MainFrame;
import ch.daldadex.server.gui.panel.firmen.event.firma.DiscardActionListener;
import ch.daldadex.server.gui.panel.firmen.event.firma.SaveFirmaObjectActionListener;
import ch.daldadex.server.gui.panel.firmen.treeNavigator.FirmenNavigatorInfoPanel;
import ch.daldadex.server.gui.panel.firmen.treeNavigator.FirmenNavigatorTreePanel;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.gui.defaultButton.CancelButton;
import ch.daldadex.together.gui.defaultButton.SaveButton;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.interfaces.DaldaDexMainFrame;
import ch.daldadex.together.ml.component.MLJLabel;

import info.clearthought.layout.TableLayout;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTree;

public class FirmenFilialenMainPanel extends JPanel implements MainFunction, TableLayoutBorderSize {

	public static final String HAUPTFIRMA_COMPANY_ID = "1";
	public static final String ML_TAB_HAUPTFIRMA = "hauptfirmaTab";
	public static final String ML_TAB_UNTERFIRMEN = "unterfirmenTab";
	public static final String ML_TAB_FILIALEN = "filialenTab";
	public static final String ML_TAB_UNTERFIRMA_ERSTELLEN = "unterfirmaErstellenTab";
	public static final String ML_TAB_UNTERFIRMA_AENDERN = "unterfirmaBearbeitenTab";
	public static final String ML_TAB_FILIALE_ERSTELLEN = "filialeErstellenTab";
	public static final String ML_TAB_FILIALE_AENDERN = "filialeBearbeitenTab";

	
	private MainFrame motherFrame;
	/**
	 * One TableLayout instance is the layout manager of both panelLeft and panelRight, so any
	 * change to its rows or columns affects both halves.
	 */
	private TableLayout splitPaneContentLayout;
	private TableLayout buttonPanelLayout;
	private JSplitPane splitPane;
	private JPanel panelLeft;
	private JPanel panelRight;
	
	private MLJLabel labelNav, labelInfo;
	private JPanel buttonPanel;
	private MLJLabel keyFirma,keyFiliale;
	
	private SaveButton saveButton;
	private CancelButton cancelButton;
	
	private JTree firmenNavigatorTree;
	private FirmenNavigatorTreePanel firmenNavigatorTreePanel;
	private FirmenNavigatorInfoPanel firmenNavigatorInfoPanel;


	/**
	 * Both icons are loaded through getResource from this class's package while the field
	 * initializers run, before the constructor body.
	 */
	private ImageIcon iconFirma = new ImageIcon(getClass().getResource("iconFirmaBall.png"));
	private ImageIcon iconFiliale = new ImageIcon(getClass().getResource("iconFilialeBall.png"));
	
	/**
	 * Constructor.
	 */
	public FirmenFilialenMainPanel(MainFrame motherFrame) {
		super();
		this.motherFrame = motherFrame;

		this.setLayout(new BorderLayout());
		
		// Columns: 4-pixel margin, filling column, 4-pixel margin. Rows: 4-pixel margin, 22 pixels
		// for the title label, a 6-pixel gap, a filling row and an 8-pixel margin. Cell "1,1" thus
		// holds the label and cell "1,3" the content.
		double[][] splitPaneContentSize = {{4,TableLayout.FILL,4},{4,22,6,TableLayout.FILL,8}};
		splitPaneContentLayout = new TableLayout(splitPaneContentSize);
		
		// Cells 1 and 3 take the two key labels and cells 7 and 9 the buttons, each 100 pixels
		// wide. The FILL column 5 absorbs the remaining width and so pushes the buttons to the
		// right edge. The fixed widths add up to 431 pixels and the fixed heights to 34.
		double[][] buttonPanelSize = {{4,100,6,100,6,TableLayout.FILL,6,100,6,100,3},		
				{4,22,8}};
		buttonPanelLayout = new TableLayout(buttonPanelSize);
		
		/* Components */
		firmenNavigatorTreePanel = new FirmenNavigatorTreePanel(this);
		// The tree panel is created and its first row selected while firmenNavigatorInfoPanel is
		// still null; the info panel is assigned only in the step below.
		firmenNavigatorTree = firmenNavigatorTreePanel.getFirmenNavigatorTree();
		// Damit im Navigator Panel die Hauptfirma angewählt ist
		firmenNavigatorTree.setSelectionRow(0);		
		// Expanding row 0 shows the entries directly under the first node.
		firmenNavigatorTree.expandRow(0);

		// The info panel comes from the static getInstance factory with the main frame, not from a
		// constructor call.
		firmenNavigatorInfoPanel = FirmenNavigatorInfoPanel.getInstance(motherFrame); 
		splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
		panelLeft = new JPanel();
		labelNav = new MLJLabel("companyFiliale");
		panelRight = new JPanel();
		labelInfo = new MLJLabel("infoLabel");
		buttonPanel = new JPanel();
		
		keyFirma = new MLJLabel("companyLabel2");
		keyFirma.setIcon(iconFirma);
		keyFiliale = new MLJLabel("filialeLabel");
		keyFiliale.setIcon(iconFiliale);
		saveButton = new SaveButton(new SaveFirmaObjectActionListener(this));
		cancelButton = new CancelButton(new DiscardActionListener(this));
		
		/* Shortcuts aktivieren */
		saveButton.enableShortcut();
		cancelButton.enableShortcut();
		
		/* Component Assembly */
		splitPane.setLeftComponent(panelLeft);
		panelLeft.setLayout(splitPaneContentLayout);
		panelLeft.add(labelNav,"1,1");
		panelLeft.add(firmenNavigatorTreePanel,"1,3");
		splitPane.setRightComponent(panelRight);
		panelRight.setLayout(splitPaneContentLayout);
		panelRight.add(labelInfo,"1,1");
		panelRight.add(firmenNavigatorInfoPanel,"1,3");
		splitPane.setDividerLocation(200);
		// A one-pixel gray line on the bottom edge only separates the split pane from the button
		// bar.
		splitPane.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, Color.GRAY));
		
		buttonPanel.setLayout(buttonPanelLayout);
		buttonPanel.add(keyFirma,"1,1");
		buttonPanel.add(keyFiliale,"3,1");
		buttonPanel.add(saveButton,"7,1");
		buttonPanel.add(cancelButton,"9,1");
		// The split pane fills CENTER, and the button bar sits in SOUTH, where BorderLayout gives
		// it its preferred height.
		add(splitPane,BorderLayout.CENTER);
		add(buttonPanel,BorderLayout.SOUTH);
	}

	/**
	 * @see MainFunction#getID()
	 */
	@Override
	public String getID(){
		return "002-002-018";
	}
	
	/**
	 * @see MainFunction#getModuleName()
	 */
	@Override
	public String getModuleName(){
		return "Firmen & Filialen";
	}
	
	/**
	 * @see MainFunction#getDescription()
	 */
	@Override
	public String getDescription(){
		return "Die Hauptfirma, Unterfirmen und Filialen können erstellt, verändert oder gelöscht werden.";
	}

	/**
	 * @see MainFunction#getContentInformations()
	 */
	@Override
	public String getContentInformations(){
		// Returns null, so callers get no content information for this module.
		return null;
	}

	/**
	 * @return Returns the motherFrame.
	 */
	public DaldaDexMainFrame getMainFrame() {
		// Returns the MainFrame given to the constructor, typed as DaldaDexMainFrame.
		return motherFrame;
	}

	/**
	 * @return Returns the firmenNavigatorTreePanel.
	 */
	public FirmenNavigatorTreePanel getFirmenNavigatorTreePanel() {
		return firmenNavigatorTreePanel;
	}

	/**
	 * @param firmenNavigatorTreePanel The firmenNavigatorTreePanel to set.
	 */
	public void setFirmenNavigatorTreePanel(FirmenNavigatorTreePanel firmenNavigatorTreePanel) {
		// Only swaps the stored reference; the tree panel already added to panelLeft and the
		// cached firmenNavigatorTree stay as they are.
		this.firmenNavigatorTreePanel = firmenNavigatorTreePanel;
	}

	/**
	 * @return Returns the firmenNavigatorInfoPanel.
	 */
	public FirmenNavigatorInfoPanel getFirmenNavigatorInfoPanel() {
		return firmenNavigatorInfoPanel;
	}

	/**
	 * @param firmenNavigatorInfoPanel The firmenNavigatorInfoPanel to set.
	 */
	public void setFirmenNavigatorInfoPanel(FirmenNavigatorInfoPanel firmenNavigatorInfoPanel) {
		// Likewise only the reference changes; panelRight keeps the info panel added in the
		// constructor.
		this.firmenNavigatorInfoPanel = firmenNavigatorInfoPanel;
	}



}
