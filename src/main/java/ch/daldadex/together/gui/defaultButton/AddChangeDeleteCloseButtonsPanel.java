/*
 * Single row of add, change, delete and close buttons on a panel with the shared panel background
 * colour. The constructor builds each button with its listener and places it in one cell of a
 * TableLayout grid. If no close listener is given, the close button is wired to
 * Utils.disposeClosableWindow. The getters return the buttons that were created.
 */
package ch.daldadex.together.gui.defaultButton;

import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.TableLayoutBorderSize;

import info.clearthought.layout.TableLayout;

import java.awt.event.ActionListener;

import javax.swing.JPanel;

/**
 * Panel holding an add, a change, a delete and a close button in one row.
 */
@SuppressWarnings("serial")
public class AddChangeDeleteCloseButtonsPanel extends JPanel implements TableLayoutBorderSize
{
	////////////////////////////////////////////////////////////////////////////
	//                            attributes 
	////////////////////////////////////////////////////////////////////////////
	private AddButton			addButton;
	private ChangeButton		changeButton;
	private DeleteButton		deleteButton;
	private CloseButton			closeButton;

	////////////////////////////////////////////////////////////////////////////
	//                            constructor 
	////////////////////////////////////////////////////////////////////////////
	public AddChangeDeleteCloseButtonsPanel(	ActionListener addActionListener,
												ActionListener changeActionListener,
												ActionListener deleteActionListener,
												ActionListener closeActionListener)
	{
		// style the panel
		setBackground(DaldaDexColor.PANEL_BACKGROUND);
		
		// Add / Change / Delete / Close
		double[][] SIZES_PANEL_NEW_CHANGE_CLOSE = 
		{
			{TableLayout.FILL,		100,	6,	100,	6,	100,	6,	100},					// Columns
			{12,		22,		12}						// Rows
		};
		// The leading FILL column takes all spare width and pushes four 100-pixel button columns,
		// with 6-pixel gaps between them, to the right edge; 12-pixel rows above and below frame a
		// 22-pixel button row. Example: on a 500-pixel-wide panel the filler gets 500 - 418 = 82
		// pixels.
		setLayout(new TableLayout(SIZES_PANEL_NEW_CHANGE_CLOSE));

		// create buttons
		addButton		= new AddButton(addActionListener);
		changeButton	= new ChangeButton(changeActionListener);		
		deleteButton	= new DeleteButton(deleteActionListener);
		closeButton		= closeActionListener == null ? new CloseButton() : new CloseButton(closeActionListener);
		
		// With a null listener the button gets two listeners: its own, from the no-argument
		// constructor, which passes the button to Utils.disposeClosableWindow, and this
		// CloseButtonEvent, which passes this panel.
		if(closeActionListener == null)
			closeButton.addActionListener(new CloseButtonEvent(this));

		// add the buttons
		add(addButton,				"1, 1");
		add(changeButton,			"3, 1");
		add(deleteButton,			"5, 1");
		add(closeButton,			"7, 1");		
	}

	////////////////////////////////////////////////////////////////////////////
	//                            methods 
	////////////////////////////////////////////////////////////////////////////
	
    public DeleteButton getDeleteButton()
    {
        return deleteButton;
    }
    
    /**
     * Each setter only replaces the stored reference; the button already added to the layout stays
     * in place.
     */
    public void setDeleteButton(DeleteButton deleteButton)
    {
        this.deleteButton = deleteButton;
    }
    
    public AddButton getAddButton()
    {
        return addButton;
    }
    
    public void setAddButton(AddButton addButton)
    {
        this.addButton = addButton;
    }

    public ChangeButton getChangeButton()
    {
        return changeButton;
    }

    public void setChangeButton(ChangeButton changeButton)
    {
        this.changeButton = changeButton;
    }

    public CloseButton getCloseButton()
    {
        return closeButton;
    }	
    
    public void setCloseButton(CloseButton closeButton)
    {
        this.closeButton = closeButton;
    }
}
