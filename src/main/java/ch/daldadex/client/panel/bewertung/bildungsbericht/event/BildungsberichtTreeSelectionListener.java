/*
 * Reacts to a selection in the competence tree by loading the chosen node into the panel's comment
 * field, goal comment field and four rating buttons. The branch is picked by the node's runtime
 * type, and for plain tree nodes by their ID string. For each node type it handles, the listener
 * bound to the previous node first receives a focusLost, and the comment field's listeners are
 * removed. Fresh BegruendungFocusListener and BewertungListener instances, bound to the newly
 * selected object, are then attached. The listener lists on those Swing components are therefore
 * the shared state that ties an edit to the node it belongs to.
 */
package ch.daldadex.client.panel.bewertung.bildungsbericht.event;

import ch.daldadex.client.panel.bewertung.bildungsbericht.view.BildungsberichtMainPanel;
import ch.daldadex.client.panel.bewertung.bildungsbericht.view.tree.BildungsberichtRootTreeNode;
import ch.daldadex.client.panel.bewertung.bildungsbericht.view.tree.BildungsberichtTreeNode;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.xsos.manipulateXSOS.Kompetenz;
import ch.daldadex.together.xsos.manipulateXSOS.Unterkompetenz;
import ch.daldadex.together.xsos.manipulateXSOS.Zielkompetenz;

import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTree;
import javax.swing.event.CaretListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

import org.apache.log4j.Priority;

/**
 * Shows different panels and text fields depending on what was selected in the tree view.
 */
public class BildungsberichtTreeSelectionListener implements TreeSelectionListener 
{
	private BildungsberichtMainPanel mainPanel;
	private JTree tree;
	public BildungsberichtRootTreeNode bildungsberichtRootTreeNode;
	
	public BildungsberichtTreeSelectionListener(JTree tree, BildungsberichtMainPanel mainPanel)
	{
		this.mainPanel = mainPanel;
		this.tree = tree;
	}
	
	public void valueChanged(TreeSelectionEvent e) 
	{
		// A cleared selection leaves the panel and its listeners unchanged.
		if((tree.getLastSelectedPathComponent() == null)) return;
		if((tree.getLastSelectedPathComponent() instanceof Kompetenz))
		{
			DaldaDexLogger.getInstance().log(Priority.DEBUG, this.getClass(), "Tree Selection: Kompetenz", null);
			
			// notifyFocusListener must run before removeAllFocusListeners, because afterwards
			// there is no listener left to receive the focusLost for the previous node.
			notifyFocusListener();
			removeAllFocusListeners();
			
			mainPanel.resetBeurteilungsBackground();
			mainPanel.resetBegruendungsBackground();
			mainPanel.disableBeurteilung();
			
			Kompetenz kompetenz = (Kompetenz) tree.getLastSelectedPathComponent();
			// A Kompetenz without Unterkompetenzen gets no text update and no focus listener, so
			// the comment field keeps whatever text it showed before.
			if(kompetenz.getUnterkompetenzen().size() > 0)
			{
				
				String beobachtungText = "";
				// A stored Begruendung is shown as is; otherwise the children's Beobachtung texts
				// are joined without a separator and the field gets the highlight background. For
				// example, children with texts A and B give AB.
				if(!kompetenz.getBegruendungText().equals(""))
				{
					beobachtungText = kompetenz.getBegruendungText();
					mainPanel.resetBegruendungsBackground();
				} else {
					if(kompetenz.getUnterkompetenzen().size() > 0)
					{
						for(Unterkompetenz unterkompetenz : kompetenz.getUnterkompetenzen())
						{
							beobachtungText += unterkompetenz.getBeobachtungText();
						}
					}
					mainPanel.setBegruedungenBackground();
				}
				mainPanel.getComment().setText(beobachtungText);
				addFocusListener(kompetenz);
			}
			
			mainPanel.setDefaultPanel();
			mainPanel.getComment().updateUI();
			mainPanel.getComment().requestFocus();
		}
		else if((tree.getLastSelectedPathComponent() instanceof BildungsberichtTreeNode<?>))
		{
			notifyFocusListener();
			removeAllFocusListeners();
			
			mainPanel.resetBeurteilungsBackground();
			mainPanel.disableBeurteilung();
			
			BildungsberichtTreeNode<?> treeHolder = (BildungsberichtTreeNode<?>) tree.getLastSelectedPathComponent();
			// IDs 10 and 11 edit a remark held on the node itself in the main comment field. ID 8
			// does the same but switches the Zielbewertung background. ID 9 only shows the
			// all-goals panel, and any other ID disables the comment field.
			if(treeHolder.getID().equals("10") || treeHolder.getID().equals("11"))
			{//Abmachungen oder Diverses
				DaldaDexLogger.getInstance().log(Priority.DEBUG, this.getClass(), "Tree Selection: Abmachungen/Diverses", null);
				String beobachtungText = "";
				if(treeHolder.getBildungsberichtBemerkung() != null && !treeHolder.getBildungsberichtBemerkung().equals(""))
				{
					beobachtungText = treeHolder.getBildungsberichtBemerkung();
					mainPanel.resetBegruendungsBackground();
				} else {
					mainPanel.setBegruedungenBackground();
				}
				mainPanel.setDefaultPanel();
				mainPanel.getComment().setText(beobachtungText);
				addFocusListener(treeHolder);
				mainPanel.getComment().updateUI();
				mainPanel.getComment().requestFocus();
			}
			else if(treeHolder.getID().equals("8"))
			{//Zielerreichung im abgelaufenen Semester
				DaldaDexLogger.getInstance().log(Priority.DEBUG, this.getClass(), "Tree Selection: Zielerreichung im abgelaufenen Semester", null);
				
				String beobachtungText = "";
				if(treeHolder.getBildungsberichtBemerkung() != null && !treeHolder.getBildungsberichtBemerkung().equals(""))
				{
					beobachtungText = treeHolder.getBildungsberichtBemerkung();
					mainPanel.resetBegruendungsBackgroundZielbewertung();
				}else
				{
					mainPanel.setBegruedungenBackgroundZielbewertung();
				}
				mainPanel.setDefaultPanel();
				mainPanel.resetBegruendungsBackground();
				
				mainPanel.getComment().setText(beobachtungText);
				addFocusListener(treeHolder);
				mainPanel.getComment().updateUI();
				mainPanel.getComment().requestFocus();
			} 
			else if(treeHolder.getID().equals("9"))
			{
					// The comment field stays enabled by notifyFocusListener here, but no listener
					// is attached to it.
					mainPanel.setAlleZielePanel();
			} else 
			{//Ziele
				DaldaDexLogger.getInstance().log(Priority.DEBUG, this.getClass(), "Tree Selection: Ziele", null);
				mainPanel.resetBegruendungsBackground();
				mainPanel.resetBeurteilungsBackground();
				mainPanel.getComment().setText("");
				// This disabling is undone on the next handled selection, because
				// notifyFocusListener re-enables both components.
				mainPanel.getComment().setEnabled(false);
				mainPanel.getTextPanel().setEnabled(false);
				mainPanel.getComment().updateUI();
				mainPanel.setDefaultPanel();
			}
			
		}
		else if(tree.getLastSelectedPathComponent() instanceof Zielkompetenz)
		{
			DaldaDexLogger.getInstance().log(Priority.DEBUG, this.getClass(), "Tree Selection: Zielkompetenz", null);
			notifyFocusListener();
			removeAllFocusListeners();
			
			// The main comment field shows the goal's remark but gets no listener, and all rating
			// listeners are removed before a new one may be added.
			mainPanel.disableBeurteilung();
			Zielkompetenz zielkompetenz = (Zielkompetenz) tree.getLastSelectedPathComponent();
			String zielkompetenzText = "";
			if(zielkompetenz.getBildungsberichtBemerkung() != null && !zielkompetenz.getBildungsberichtBemerkung().equals(""))
			{
				zielkompetenzText = zielkompetenz.getBildungsberichtBemerkung();
			} 
			mainPanel.getComment().setText(zielkompetenzText);
			mainPanel.resetBegruendungsBackground();
			mainPanel.getButtonGroup().clearSelection();
			removeActionListeners();
			mainPanel.resetBeurteilungsBackground();
			if(zielkompetenz.getIsOldSemester())
			{//Ziel im letzten Semester
				mainPanel.enableBeurteilung();
				// Ratings 0 to 3 select very good through insufficient. A negative value only
				// highlights the rating area, and a value above 3 selects no button.
				if(zielkompetenz.getBewertungBildungsbericht() >= 0) {
					
					switch (zielkompetenz.getBewertungBildungsbericht()) {
					case 0: mainPanel.getButtonVeryGood().setSelected(true); break;
					case 1: mainPanel.getButtonGood().setSelected(true); break;
					case 2: mainPanel.getButtonSufficient().setSelected(true); break;
					case 3: mainPanel.getButtonInsufficient().setSelected(true); break;
					}
					
				} else {
					mainPanel.setBeurteilungsBackground();
				}
				
				
				// One BewertungListener bound to this Zielkompetenz is shared by all four buttons.
				BewertungListener bewListener = new BewertungListener(mainPanel, tree, zielkompetenz);
				
				mainPanel.getButtonVeryGood().addActionListener(bewListener);
				mainPanel.getButtonGood().addActionListener(bewListener);
				mainPanel.getButtonSufficient().addActionListener(bewListener);
				mainPanel.getButtonInsufficient().addActionListener(bewListener);
				
				
				// The achievement text belongs to the parent node, which must be a
				// BildungsberichtTreeNode or the cast throws; it is edited in the separate
				// commentZiele field.
				BildungsberichtTreeNode<Zielkompetenz> treeHolder = (BildungsberichtTreeNode<Zielkompetenz>) zielkompetenz.getParent();
				String zielkompetenzErreichungText = "";
				if(treeHolder.getBildungsberichtBemerkung() != null && !treeHolder.getBildungsberichtBemerkung().equals(""))
				{
					zielkompetenzErreichungText = treeHolder.getBildungsberichtBemerkung();
					mainPanel.resetBegruendungsBackgroundZielbewertung();
				}else
				{
					mainPanel.setBegruedungenBackgroundZielbewertung();
				}
				
				if(zielkompetenz.getBildungsberichtBemerkung() != null && !zielkompetenz.getBildungsberichtBemerkung().equals(""))
				{
					mainPanel.setZieleLastSemesterPanel();
				}else
				{
					mainPanel.setZieleLastSemesterPanelEmpty();
				}
				
				// Only BegruendungFocusListener instances are removed from commentZiele, so other
				// listeners on that field stay, and exactly one new one is attached.
				removeZielkompetenzListeners();
				mainPanel.getCommentZiele().setText(zielkompetenzErreichungText);
				addFocusListenerZielkompetenz(treeHolder);
				mainPanel.getCommentZiele().updateUI();
				mainPanel.getCommentZiele().requestFocus();
			} 
			else 
			{//Ziel im nächsten Semester
				// Goals of the next semester offer no rating; only the panel variant depends on
				// whether a remark exists.
				if(zielkompetenz.getBildungsberichtBemerkung() != null && !zielkompetenz.getBildungsberichtBemerkung().equals("")) {
					mainPanel.setZieleNextSemester();
				}else
				{
					mainPanel.setZieleNextSemesterEmpty();
				}
				
				
			}
			
		}
		else if((tree.getLastSelectedPathComponent() instanceof Unterkompetenz))
		{//Unterkompetenz
			DaldaDexLogger.getInstance().log(Priority.DEBUG, this.getClass(), "Tree Selection: Unterkompetenz", null);
			
			notifyFocusListener();
			removeAllFocusListeners();
			
			mainPanel.enableBeurteilung();
			Unterkompetenz unterkompetenz = (Unterkompetenz) tree.getLastSelectedPathComponent();
			int beobachtungCount = unterkompetenz.getBeobachtungCount();
			mainPanel.getButtonGroup().clearSelection();
			// A custom rating overrides the computed one. Otherwise the average bewertung per
			// Beobachtung picks the button: below 1 very good, below 2 good, below 3 sufficient,
			// else insufficient. For example, 5 over 3 observations gives 1.67, which selects
			// Good. With no observations nothing is selected and the area is highlighted.
			if(unterkompetenz.getBewertungCustom() >= 0)
			{
				switch (unterkompetenz.getBewertungCustom()) {
				case 0: mainPanel.getButtonVeryGood().setSelected(true); break;
				case 1: mainPanel.getButtonGood().setSelected(true); break;
				case 2: mainPanel.getButtonSufficient().setSelected(true); break;
				case 3: mainPanel.getButtonInsufficient().setSelected(true); break;
				
				}
				mainPanel.resetBeurteilungsBackground();
			} else
			{
				if(beobachtungCount > 0)
				{
					int bewertung = unterkompetenz.getBewertung();
					double ratio = (double)bewertung / (double)beobachtungCount;
					
					if(ratio < 1.0)
					{
						mainPanel.getButtonVeryGood().setSelected(true);
					} else if(ratio < 2.0)
					{
						mainPanel.getButtonGood().setSelected(true);
					} else if(ratio < 3.0)
					{
						mainPanel.getButtonSufficient().setSelected(true);
					} else 
					{
						mainPanel.getButtonInsufficient().setSelected(true);
					}
					mainPanel.resetBeurteilungsBackground();
				} else 
				{
					mainPanel.setBeurteilungsBackground();
				}
			}
			
			// All rating listeners are dropped before one for this Unterkompetenz is attached, so
			// a click is applied only to the current selection.
			removeActionListeners();
			addActionListener(unterkompetenz);
			
			// Both the text and the focus listener belong to the parent Kompetenz, so all
			// Unterkompetenzen of one Kompetenz share one Begruendung.
			String beobachtungText = "";
			if(!unterkompetenz.getKompetenz().getBegruendungText().equals(""))
			{
				beobachtungText = unterkompetenz.getKompetenz().getBegruendungText();
				mainPanel.resetBegruendungsBackground();
			} else 
			{
				mainPanel.setBegruedungenBackground();
			}
			mainPanel.setDefaultPanel();
			mainPanel.getComment().setText(beobachtungText);
			addFocusListener(unterkompetenz.getKompetenz());
			mainPanel.getComment().updateUI();
			mainPanel.getComment().requestFocus();
		} 
		else 
		{
			// Unknown node types skip notifyFocusListener and removeAllFocusListeners, so the
			// previous listeners stay attached.
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Tree Selection: Undefined", null);
			mainPanel.setDefaultPanel();
		}
		
	}
	
	/**
	 * Sends a synthetic focusLost, with the main panel as source and id 0, to the first registered
	 * focus listener only. It then re-enables the comment field and text panel that the Ziele
	 * branch disables.
	 */
	private void notifyFocusListener()
	{
		if(mainPanel.getComment().getFocusListeners().length > 0)
		{
			mainPanel.getComment().getFocusListeners()[0].focusLost(new FocusEvent(mainPanel, 0));
		}
		mainPanel.getComment().setEnabled(true);
		mainPanel.getTextPanel().setEnabled(true);
	}
	

	/**
	 * One object serves as both focus and caret listener, which is why removal clears both lists;
	 * this overload binds it to a Kompetenz.
	 */
	private void addFocusListener(Kompetenz kompetenz) 
	{
		BegruendungFocusListener focusListener = new BegruendungFocusListener(mainPanel, kompetenz, tree);
		mainPanel.getComment().addFocusListener(focusListener);
		mainPanel.getComment().addCaretListener(focusListener);
	}
	/**
	 * Binds the listener to a tree node with the flag false, for the main comment field;
	 * addFocusListenerZielkompetenz passes true for commentZiele.
	 */
	private void addFocusListener(BildungsberichtTreeNode<?> treeHolder) 
	{
		BegruendungFocusListener focusListener = new BegruendungFocusListener(mainPanel, treeHolder, tree, false);
		mainPanel.getComment().addFocusListener(focusListener);
		mainPanel.getComment().addCaretListener(focusListener);
	}
	private void addFocusListenerZielkompetenz(BildungsberichtTreeNode<?> treeHolder) 
	{
		BegruendungFocusListener focusListener = new BegruendungFocusListener(mainPanel, treeHolder, tree, true);
		mainPanel.getCommentZiele().addFocusListener(focusListener);
		mainPanel.getCommentZiele().addCaretListener(focusListener);
	}
	private void removeZielkompetenzListeners()
	{
		for ( FocusListener l : mainPanel.getCommentZiele().getFocusListeners() )
			if ( l instanceof BegruendungFocusListener )
				mainPanel.getCommentZiele().removeFocusListener(l);
		for ( CaretListener l : mainPanel.getCommentZiele().getCaretListeners() )
			if ( l instanceof BegruendungFocusListener )
				mainPanel.getCommentZiele().removeCaretListener(l);
	}
	
	/**
	 * Removes every focus and caret listener from the main comment field, not only those added by
	 * this class.
	 */
	public void removeAllFocusListeners()
	{
		FocusListener[] al = mainPanel.getComment().getFocusListeners();
	    for ( FocusListener l : al )
	        mainPanel.getComment().removeFocusListener(l);
	    
	    CaretListener[] cl = mainPanel.getComment().getCaretListeners();
	    for ( CaretListener l : cl )
	        mainPanel.getComment().removeCaretListener(l);
	}
	
	private void addActionListener(Unterkompetenz unterkompetenz) 
	{
		BewertungListener bewListener = new BewertungListener(mainPanel, tree, unterkompetenz);
		mainPanel.getButtonVeryGood().addActionListener(bewListener);
		mainPanel.getButtonGood().addActionListener(bewListener);
		mainPanel.getButtonSufficient().addActionListener(bewListener);
		mainPanel.getButtonInsufficient().addActionListener(bewListener);
	}
	
	/**
	 * Removes every action listener from the four rating buttons, whoever added it.
	 */
	public void removeActionListeners()
	{
		ActionListener[] al = mainPanel.getButtonVeryGood().getActionListeners();
	    for ( ActionListener l : al )
	        mainPanel.getButtonVeryGood().removeActionListener(l);
	    
	    ActionListener[] al2 = mainPanel.getButtonGood().getActionListeners();
	    for ( ActionListener l : al2 )
	        mainPanel.getButtonGood().removeActionListener(l);
	    
	    ActionListener[] al3 = mainPanel.getButtonSufficient().getActionListeners();
	    for ( ActionListener l : al3 )
	        mainPanel.getButtonSufficient().removeActionListener(l);
	    
	    ActionListener[] al4 = mainPanel.getButtonInsufficient().getActionListeners();
	    for ( ActionListener l : al4 )
	        mainPanel.getButtonInsufficient().removeActionListener(l);
	}
}
