/*
 * Builds a one-row bar with three exclusive sort choices and a search field, and forwards their
 * events to the application's overview panel. The panel is its own ActionListener: each radio
 * button asks the overview panel of ICHModulBaukasten.getInstance() to sort by index 0, 1 or 2 and
 * switches menu 1. Pressing Enter in the search field filters the modules through
 * ICHModulFactory.getListWith and hands any hits to that same overview panel.
 */
package ch.daldadex.client.panel.diverses.modulbaukasten;

import ch.daldadex.client.panel.diverses.modulbaukasten.beans.ICHModul;
import ch.daldadex.client.panel.diverses.modulbaukasten.beans.ICHModulFactory;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * this panel groups all components that together should offer a way to sort
 * the modules. it offers radiobuttons and JTextField for various options.
 *
 */
public class SortSelectionPanel extends JPanel implements ActionListener{
	private FlowLayout 		layout;
	private JLabel			labelSort;
	private ButtonGroup		groupRadio;
	private JRadioButton	buttonSortModuleDomain, buttonSortModuleNumber,
							buttonSortModuleLevel;

	private JLabel			labelSearch;
	private JTextField		searchField;

	/**
	 * initializes the components with the corresponding attributes.
	 */
	public SortSelectionPanel(){
		super();
		setBackground( Color.WHITE );
		layout 					= new FlowLayout( FlowLayout.LEFT );
		labelSort				= new JLabel( "Sortierung" );
		// One ButtonGroup lets at most one sort button be selected; all three start unselected, so
		// no sort is chosen until the user clicks one.
		groupRadio				= new ButtonGroup();
		buttonSortModuleDomain	= new JRadioButton( "Thema", false );
		buttonSortModuleNumber	= new JRadioButton( "Modulnummer", false );
		buttonSortModuleLevel	= new JRadioButton( "Lehrjahr", false );
		labelSearch				= new JLabel( "Suche ", SwingConstants.RIGHT );
		searchField				= new JTextField( 20 );

		groupRadio.add( buttonSortModuleDomain );
		groupRadio.add( buttonSortModuleNumber );
		groupRadio.add( buttonSortModuleLevel );
		buttonSortModuleDomain.addActionListener( this );
		buttonSortModuleNumber.addActionListener( this );
		buttonSortModuleLevel.addActionListener ( this );
		searchField.addActionListener( this );

		buttonSortModuleDomain.setBackground( Color.WHITE );
		buttonSortModuleNumber.setBackground( Color.WHITE );
		buttonSortModuleLevel.setBackground ( Color.WHITE );

		Dimension dimTemp 		= labelSearch.getPreferredSize();
		// Widens the right-aligned search label by 40 pixels beyond its text, which leaves a gap
		// after the sort buttons in the left-aligned FlowLayout.
		labelSearch.setPreferredSize( new Dimension( dimTemp.width + 40, dimTemp.height ) );

		setLayout( layout );

		add( labelSort );
		add( buttonSortModuleDomain );
		add( buttonSortModuleNumber );
		add( buttonSortModuleLevel );
		add( labelSearch );
		add( searchField );

	}

	/**
	 * handles the clicks & selections in this panel.
	 */
	public void actionPerformed( ActionEvent e ){
		Object obj = e.getSource();

		// The event source is only one component, so at most one of these separate if blocks runs;
		// the domain choice disables menu 1 and the other two enable it.
		if( obj.equals( buttonSortModuleDomain ) ){
			ICHModulBaukasten.getInstance().getOverviewPanel().sort( 0 );
			ICHModulBaukasten.getInstance().setMenuEnabled( 1, false );
		}
		if( obj.equals( buttonSortModuleNumber ) ){
			ICHModulBaukasten.getInstance().getOverviewPanel().sort( 1 );
			ICHModulBaukasten.getInstance().setMenuEnabled( 1, true );
		}
		if( obj.equals( buttonSortModuleLevel ) ){
			ICHModulBaukasten.getInstance().getOverviewPanel().sort( 2 );
			ICHModulBaukasten.getInstance().setMenuEnabled( 1, true );
		}
		if( obj.equals( searchField ) ){

			// Empty or all-blank input returns at once, without searching or changing the menu.
			String searchWord = searchField.getText().trim();
			if( searchWord.length() < 1 ){
				return;
			}

			// Only the first word is searched, so "web design" becomes "web".
			if( searchWord.split( " " ).length > 1 ){
				searchWord = searchWord.split( " " )[0];
			}
			Vector<ICHModul> returnList = ICHModulFactory.getListWith( searchWord );

			if( returnList.size() > 0 ){
				ICHModulBaukasten.getInstance().
					getOverviewPanel().
					setSearchData( returnList );
				ICHModulBaukasten.getInstance().setMenuEnabled( 1, true );
			}else{
				// The dialog quotes the whole trimmed input, not just the first word that was
				// searched.
				JOptionPane.showMessageDialog( this, "Auf der Suche nach '" + searchField.getText().trim() + "' wurde nichts gefunden!", "Erfolglose Suche", JOptionPane.INFORMATION_MESSAGE );
				ICHModulBaukasten.getInstance().setMenuEnabled( 1, false );
			}
		}
	}
}
