/*
 * Builds the main module-kit view as one lazily created shared panel. A sort panel sits on top.
 * Below it, a vertical split holds an upper horizontal split (scrollable overview on the left,
 * level legend on the right) and, underneath, the detail panel. paint repositions the horizontal
 * divider from the current width on every repaint, depending on the legend-view flag.
 * openDetailsSplit reopens the collapsed detail area when a module is shown. saveNewModule writes
 * the module currently held by the detail panel.
 */
package ch.daldadex.client.panel.diverses.modulbaukasten;

import ch.daldadex.client.panel.diverses.modulbaukasten.beans.ICHModul;
import ch.daldadex.client.panel.diverses.modulbaukasten.details.AllStatementPanel;
import ch.daldadex.client.panel.diverses.modulbaukasten.levelView.LevelLegendenPanel;
import ch.daldadex.client.panel.diverses.modulbaukasten.mainGui.MenuBar;
import ch.daldadex.client.panel.diverses.modulbaukasten.mainGui.OverViewPanel;
import ch.daldadex.client.panel.diverses.modulbaukasten.mainGui.SortSelectionPanel;
import ch.daldadex.client.panel.diverses.modulbaukasten.xml.XMLFileHandling;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.UIManager;

/**
 * Die Mainklasse und das HauptPanel
 *
 */
public class ICHModulBaukasten extends JPanel
{
	/**
	 * Holds the shared instance once getInstance has created it. It stays null until the first
	 * call.
	 */
	private static ICHModulBaukasten dieMainKlasse;	
	public final static int DIVIDER_LOCATION_OPEN=360;
	/**
	 * paint subtracts this from the panel width to place the overview/legend divider while legend
	 * view is on.
	 */
	public final static int DIVIDER_LOCATION_CLOSE=56;
	
	//Ob die Legendenansicht aktiv ist
	private boolean isLegendView;
	
	private MenuBar menuBar = new MenuBar();
	private BorderLayout layout = new BorderLayout();
	//Enthält links die Übersicht der Module, rechts die Level-Ansicht
	private JSplitPane splitOverviewLegend =new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
	//Liste mit allen DaldaDexModul aufgelistet
	private OverViewPanel overviewPanel = new OverViewPanel();
	//Scrollable
	private JScrollPane scrollOverviewPanel = new JScrollPane(overviewPanel);
	//Enthält die Level-Übersicht der DaldaDexModul
	private LevelLegendenPanel levelPanel = new LevelLegendenPanel(this);
	//Panel zum sortieren der Kompetenzen nach Domäne/Stufe/Nummer
	private SortSelectionPanel sortPanel = new SortSelectionPanel();
	//Enthält im oberen Teil die Übersicht, im untern Teil die Detailansichten
	private JSplitPane detailsSplit;
	//Reagiert beim anwählen von Kompetenzen
	private AllStatementPanel detailPanel = new AllStatementPanel(this);
	
	private ICHModulBaukasten()
	{
		// Field initialisers run before this body, so both children already exist when the
		// vertical split is built around them.
		detailsSplit = new JSplitPane(JSplitPane.VERTICAL_SPLIT, splitOverviewLegend, detailPanel);
		
		splitOverviewLegend.setLeftComponent(scrollOverviewPanel);		
		splitOverviewLegend.setMinimumSize(new Dimension(0,200));
		splitOverviewLegend.setRightComponent(levelPanel);
		splitOverviewLegend.setDividerSize(0);
		// This starting value is replaced on the first paint, which always sets the divider from
		// the panel width.
		splitOverviewLegend.setDividerLocation(180);
		
		scrollOverviewPanel.getVerticalScrollBar().setUnitIncrement(20);
		
		// Together with resize weight 1, this starts the detail area collapsed at the bottom and
		// gives any extra height to the upper part.
		detailsSplit.setDividerLocation(1.0);
		detailsSplit.setResizeWeight(1);
		detailsSplit.setOneTouchExpandable(true);
		detailsSplit.setDividerSize(10);
		
		setLayout(layout);
		add(sortPanel, BorderLayout.NORTH);
		add(detailsSplit, BorderLayout.CENTER);
	}
	
	public SortSelectionPanel getSortPanel() {
		return sortPanel;
	}	

	public OverViewPanel getOverviewPanel(){
		return overviewPanel;
	}
	
	/**
	 * Um Menüpunkte zu aktivieren und deaktivieren
	 * @param menuPosition
	 * @param enabled
	 */
	public void setMenuEnabled(int menuPosition, boolean enabled)
	{
		menuBar.setMenuEnabled(menuPosition, enabled);
	}
	
	/**
	 * Um alles neu zu zeichnen
	 */
	public void paint(Graphics g)
	{
		super.paint(g);	
		// For a width of 1000, the divider lands at 944 with the legend view on and at 820 with it
		// off, so the right side is 56 or 180 pixels wide.
		if(isLegendView)
			splitOverviewLegend.setDividerLocation(getWidth()-DIVIDER_LOCATION_CLOSE);
		else
			splitOverviewLegend.setDividerLocation(getWidth()-180);
		overviewPanel.perfectioniseSize();
	}
	
	/**
	 * Öffnet die Detailansichten zu einer Kompetenz
	 * @param modul
	 */
	public void openDetailsSplit(ICHModul modul)
	{
		detailPanel.setModul(modul);
		// The divider counts as collapsed when it sits within dividerSize+1 pixels of the bottom.
		// Only then is it moved, so a position the user set by hand is kept.
		if(detailsSplit.getHeight()-detailsSplit.getDividerSize()-1 <= detailsSplit.getDividerLocation())
		{
			// With the minimum height of 200 set in the constructor and a panel height of 900,
			// size = 300 and the divider goes to 200 + 300/1.45 ≈ 406.
			int size = getHeight() - (splitOverviewLegend.getMinimumSize().height+400);
			detailsSplit.setDividerLocation((int)(splitOverviewLegend.getMinimumSize().height+size/1.45));
		}
	}
	
	public static ICHModulBaukasten getInstance() {
		// The panel is created lazily on the first call, and every later call returns that same
		// object.
		if (dieMainKlasse == null) {
			dieMainKlasse = new ICHModulBaukasten();
		}
		return dieMainKlasse;
	}
	
	/**
	 * Um das aktuelle DaldaDexModul abzuspeichern
	 */
	public void saveNewModule()
	{
		// Saves the module the detail panel currently holds, as last set through openDetailsSplit.
		XMLFileHandling.saveNewModulesToXML(detailPanel.getModul());
	}
	
	public static void main(String[] args) {
		
		System.setProperty("apple.laf.useScreenMenuBar", "true");
        System.setProperty("com.apple.mrj.application.apple.menu.about.name", "I-CH");
		
		// If the system look and feel cannot be set, the error is only printed and the default
		// look stays.
		try {
			
			//Look and Feel wählt es selbst Aus.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception exc) {
			exc.printStackTrace();
		}
		ICHModulBaukasten.getInstance().setLocation(200, 100);
		ICHModulBaukasten.getInstance().setVisible(true);
	}

	public boolean isLegendView() {
		return isLegendView;
	}

	public void setLegendView(boolean isLegendView) {
		this.isLegendView = isLegendView;
	}

	public JSplitPane getSplitOverviewLegend() {
		return splitOverviewLegend;
	}

	public void setSplitOverviewLegend(JSplitPane splitOverviewLegend) {
		this.splitOverviewLegend = splitOverviewLegend;
	}	
}
