/*
 * Shows the details of one module: its number and title, competence text, domain, cost, a coloured
 * level badge, and two statement lists side by side. setModul fills every view from the module and
 * keeps the module for the cost save. Moving the mouse over either list tells that list's renderer
 * which row to highlight, and a left click in the second list sends the word under the pointer to
 * the sort panel's search. Resizing refreshes both list models. The save button writes the edited
 * cost into the module and hands the factory's module list to ModuleWriter.
 */
package ch.daldadex.client.panel.diverses.modulbaukasten.details;

import ch.daldadex.client.panel.diverses.modulbaukasten.ICHModulBaukasten;
import ch.daldadex.client.panel.diverses.modulbaukasten.Styles;
import ch.daldadex.client.panel.diverses.modulbaukasten.beans.ICHModul;
import ch.daldadex.client.panel.diverses.modulbaukasten.beans.ICHModulFactory;
import ch.daldadex.client.panel.diverses.modulbaukasten.beans.Level;
import ch.daldadex.client.panel.diverses.modulbaukasten.mainGui.JDomain;
import ch.daldadex.client.panel.diverses.modulbaukasten.xml.ModuleWriter;
import ch.daldadex.together.gui.defaultButton.SaveButton;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLTitledBorder;

import info.clearthought.layout.TableLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class AllStatementPanel extends JPanel implements MouseListener, ComponentListener, MouseMotionListener, Styles, ActionListener  {
	
	private ICHModulBaukasten motherFrame;
	
	private TableLayout textPanelLayout;
	private JPanel textPanel;
	private MLJLabel modulNameLabel;
	private JLabel modulName;
	private MLJLabel kompetenzLabel;
	private JLabel kompetenz; 
	private JLabel niveu;
	private MLJLabel domainLabel;
	private JLabel domain;
	
	private TableLayout listLayout;
	private JPanel listPanel;
	private StatementListModel ichModel;
	private JList ichList;
	private AnforderungeRenderer ichRenderer;
	private MLTitledBorder ichBorder;
	private JScrollPane ichScroll;
	private StatementListModel izhModel;
	private JList izhList;
	private AnforderungeRenderer izhRenderer;
	private MLTitledBorder izhBorder;
	private JScrollPane izhScroll;
	private PopupMenu izhPopup;
	/**
	 * This is the module shown by setModul; the cost save button writes into it, so setModul must
	 * run before the button is used.
	 */
	private ICHModul dasModul;
	
	private MLJLabel kostenLabel;
	private JTextField kostenField;
	private MLJButton buttonSaveKosten;
	
	private Vector<ICHModul> allModules;
	
	public AllStatementPanel(ICHModulBaukasten motherFrame) {
		this.motherFrame = motherFrame;
		
		// Columns 0 to 8 and rows 0 to 6; the FILL column 5 and the FILL row 3 take the leftover
		// space, so the competence text grows while the side columns keep their fixed widths.
		double[][] textPanelSize = {{5, 80, 100, 5, 100, TableLayout.FILL, 55, 170, 5},
								     {5, 20, 5, TableLayout.FILL, 5, 20, 5}};
		// The two FILL columns split the width equally between the two lists, with a 20 pixel gap
		// between them.
		double[][] listPanelSize = {{5, TableLayout.FILL, 20, TableLayout.FILL, 5},{TableLayout.FILL, 5}};
		
		textPanelLayout = new TableLayout(textPanelSize);
		textPanel = new JPanel(textPanelLayout);
		modulNameLabel = new MLJLabel("moduleName");
		modulName = new JLabel();
		kompetenzLabel = new MLJLabel("competence");
		kompetenz = new JLabel(); 
		niveu = new JLabel();
		domainLabel = new MLJLabel("domain");
		domain = new JLabel();
		
		kostenLabel = new MLJLabel("cost");
		kostenField = new JTextField();
		buttonSaveKosten = new SaveButton(this);
		
		listLayout = new TableLayout(listPanelSize);
		listPanel = new JPanel(listLayout);
		ichModel = new StatementListModel();
		ichList = new JList(ichModel);
		ichRenderer = new AnforderungeRenderer();
		ichList.setCellRenderer(ichRenderer);
		ichBorder = new MLTitledBorder("ichRequirements");
		ichScroll = new JScrollPane(ichList, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		ichScroll.setBorder(ichBorder);
		izhModel = new StatementListModel();
		izhList = new JList(izhModel);
		izhRenderer = new AnforderungeRenderer();
		izhList.setCellRenderer(izhRenderer);
		izhBorder = new MLTitledBorder("nypRecommendation");
		izhScroll = new JScrollPane(izhList, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		izhScroll.setBorder(izhBorder);
		izhPopup = new PopupMenu(izhModel, izhRenderer);
		
		// An empty minimum size lets the parent layout shrink this panel to nothing.
		this.setMinimumSize(new Dimension());
		this.setBackground(DETAILS_COLOR);
		this.addComponentListener(this);
		kompetenzLabel.setVerticalAlignment(SwingConstants.TOP);
		domain.setVerticalAlignment(SwingConstants.TOP);
		domainLabel.setVerticalAlignment(SwingConstants.TOP);
		// The level label must be opaque, or the level colour set in setModul would not be
		// painted.
		niveu.setOpaque(true);
		ichScroll.setOpaque(false);
		// The first list only gets motion events, for hover highlighting; clicks are handled for
		// the second list alone.
		ichList.addMouseMotionListener(this);
		izhScroll.setOpaque(false);
		izhList.addMouseListener(this);
		izhList.addMouseMotionListener(this);
		textPanel.setOpaque(false);
		listPanel.setOpaque(false);
		
		textPanel.add(modulNameLabel, 					"1, 1");
		// Spans columns 2 to 5 of row 1.
		textPanel.add(modulName, 						"2, 1, 5, 1");
		
		textPanel.add(kompetenzLabel, 					"1, 3");
		textPanel.add(kompetenz,						"2, 3, 5, 3");
		
		textPanel.add(domainLabel,						"7, 3");
		textPanel.add(domain,							"8, 3");
		
		textPanel.add(kostenLabel,						"1,5");
		textPanel.add(kostenField, 						"2,5");
		textPanel.add(buttonSaveKosten, 				"4,5");
		
		// The level badge sits in the 170 pixel column on the title row.
		textPanel.add(niveu,                    		"7, 1");
		
		listPanel.add(ichScroll,                    	"1, 0");
		listPanel.add(izhScroll,                    	"3, 0");
		
		this.setLayout(new BorderLayout());
		this.add(textPanel, BorderLayout.NORTH);
		this.add(listPanel, BorderLayout.CENTER);
		
	}
	
	public void setModul(ICHModul modul){
		dasModul = modul;
		izhPopup.setModul(modul);
		modulName.setText(modul.getModulNumber() + " - " + modul.getModulTitle());
		// Wrapping the text in html lets the label break the competence text over several lines.
		kompetenz.setText("<html><body>" + modul.getKompetenz()+ "</body></html>");
		kompetenz.revalidate();
		domain.setText(JDomain.getDomainText(modul.getIDDomain()));
		kostenField.setText(modul.getKosten());
		ichModel.addAll(modul.getIchStatement());
		izhModel.addAll(modul.getIzhStatement());
		// getAllLevels is ordered from 6 down to 1, so index 6 - type yields the matching level;
		// for example, type 5 gives index 1, which is level 5. A type outside 1 to 6 makes get
		// throw.
		niveu.setBackground(Level.getAllLevels().get(6 - modul.getModulType()).getLevelColor());
		niveu.setText(Level.getAllLevels().get(6 - modul.getModulType()).getName());
		// The add, change and delete menu is attached only when the factory reports that its XML
		// came from a file.
		if(ICHModulFactory.isXMLFromAFile()) izhList.setComponentPopupMenu(izhPopup);
	}
	
	public ICHModul getModul() {
		return dasModul;
	}

	public void mouseClicked(MouseEvent e) {
		if(e.getButton() == MouseEvent.BUTTON1) {

		}
		
		// A left click with a selected row asks the list model for the word at the click position
		// within that row's text, then passes it to the sort panel as search data.
		if(e.getSource().equals(izhList)) {
			if(e.getButton() == MouseEvent.BUTTON1) {
				Object searchWords = izhList.getSelectedValue();
				if (searchWords != null){
					motherFrame.getSortPanel().setSearchData(izhModel.getWordAt(e.getX(), e.getY(), searchWords.toString(), izhList), true);
				}
			}
		}
	}

	/**
	 * Both models are refreshed on each resize, because the renderer computes line breaks from the
	 * current list width.
	 */
	public void componentResized(ComponentEvent e) {
		izhModel.refresh();
		ichModel.refresh();
	}

	public void mouseMoved(MouseEvent e) {
		// getIndexOfHover turns the pointer's y position into a row index, which the matching
		// renderer then paints as hovered.
		if(e.getSource().equals(izhList)) izhRenderer.setFocus(izhModel.getIndexOfHover(e.getY()));
		else if(e.getSource().equals(ichList)) ichRenderer.setFocus(ichModel.getIndexOfHover(e.getY()));
	}

	public void mouseExited(MouseEvent e) {}
	public void mouseEntered(MouseEvent e) {}
	public void mousePressed(MouseEvent e) {}
	public void mouseReleased(MouseEvent e) {}
	public void componentHidden(ComponentEvent e) {}
	public void componentMoved(ComponentEvent e) {}
	public void componentShown(ComponentEvent e) {}
	public void mouseDragged(MouseEvent e) {}


	@Override
	public void actionPerformed(ActionEvent evt) {
		// Stores the typed cost text unchanged in the shown module, fetches the factory's module
		// list and passes it to ModuleWriter.
		if(evt.getSource().equals(buttonSaveKosten)) {
			String kosten = kostenField.getText();
			ICHModul changedModul = getModul();
			changedModul.setKosten(kosten);
			allModules = ICHModulFactory.getCorrectList();
			for(int i=0; i<allModules.size(); i++) {
				ICHModul currentModul = allModules.get(i);
				if(currentModul.getModulID() == changedModul.getModulID()) currentModul = changedModul;
			}
			new ModuleWriter(allModules);
		}
		
	}
}
