/*
 * Single row of save, delete and cancel buttons on a panel with the shared panel background
 * colour. The layout matches the add/change/delete/close panel but has three button columns. If no
 * cancel listener is given, cancel passes this panel to Utils.disposeClosableWindow through a
 * CloseButtonEvent.
 */
package ch.daldadex.together.gui.defaultButton;

import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.TableLayoutBorderSize;

import info.clearthought.layout.TableLayout;

import java.awt.event.ActionListener;

import javax.swing.JPanel;

/**
 * Panel holding a save, a delete and a cancel button in one row.
 * Without a cancel listener, the cancel button closes the enclosing window.
 */
@SuppressWarnings("serial")
public class SaveDeleteCancelButtonsPanel extends JPanel implements TableLayoutBorderSize
{
	////////////////////////////////////////////////////////////////////////////
	//                            attributes 
	////////////////////////////////////////////////////////////////////////////
	private SaveButton			saveButton;
	private DeleteButton		deleteButton;
	private CancelButton		cancelButton;	
	
	////////////////////////////////////////////////////////////////////////////
	//                            constructor 
	////////////////////////////////////////////////////////////////////////////
	public SaveDeleteCancelButtonsPanel(	ActionListener saveButtonActionListener,
											ActionListener deleteButtonActionListener)
	{
		// Passing null as the cancel listener selects the default cancel behaviour in the
		// three-argument constructor.
		this(saveButtonActionListener, deleteButtonActionListener, null);
	}

    public SaveDeleteCancelButtonsPanel(	ActionListener saveActionListener,
    										ActionListener deleteActionListener,
    										ActionListener cancelActionListener)
    {
    	// style the panel
    	setBackground(DaldaDexColor.PANEL_BACKGROUND);
    	
    	// Save / Delete / Cancel
    	double[][] SIZES_PANEL_CHECK_CANCEL = 
    	{
    		{TableLayout.FILL,		100,	6,	100,	6,	100},					// Columns
    		{12,		22,		12}								// Rows
    	};
    	// Spare width goes to the leading FILL column. The three 100-pixel buttons and two 6-pixel
    	// gaps take 312 pixels at the right, in columns 1, 3 and 5 of the middle 22-pixel row.
    	setLayout(new TableLayout(SIZES_PANEL_CHECK_CANCEL));

    	// create buttons
    	saveButton		= new SaveButton(saveActionListener);
    	deleteButton	= new DeleteButton(deleteActionListener);
		// The CloseButtonEvent is bound to this panel, so it hands the panel, not the event
		// source, to Utils.disposeClosableWindow.
		if(cancelActionListener == null)
			cancelButton	= new CancelButton(new CloseButtonEvent(this));
		else
			cancelButton	= new CancelButton(cancelActionListener);							

    	// add the buttons
    	add(saveButton,				"1, 1");
    	add(deleteButton,			"3, 1");
    	add(cancelButton,			"5, 1");
    }

    ////////////////////////////////////////////////////////////////////////////
	//                            methods 
	////////////////////////////////////////////////////////////////////////////
    
    public DeleteButton getDeleteButton()
    {
        return deleteButton;
    }

    public SaveButton getSaveButton()
    {
        return saveButton;
    }    
}
