package ch.daldadex.client.panel.bewertung.probezeitbericht.event;

import ch.daldadex.client.panel.bewertung.probezeitbericht.ProbezeitberichtManager;
import ch.daldadex.client.panel.bewertung.probezeitbericht.model.TrialPeriodReportTableModel;
import ch.daldadex.client.panel.bewertung.probezeitbericht.view.ProbezeitberichtDialog;
import ch.daldadex.client.panel.bewertung.probezeitbericht.view.ProbezeitberichtOverview;
import ch.daldadex.client.utils.Utils;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.Messager;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJMenuItem;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.xsos.manipulateXSOS.Probezeitbericht;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;

/**
 * Class contains the actions of any events that happen with the probezeitbericht table.
 */
public class ProbezeitberichtTableEvents extends AbstractAction implements ActionListener, MouseListener
{
	/* An instance of the Panel that shows the mainFrame for trialPeriodReports */
	private ProbezeitberichtOverview overviewWindow;
	
	/**
	 * Constructor.
	 * 
	 * @param overviewWindow An instance of the panel that holds all the objects, where the events take effect.	
	 */
	public ProbezeitberichtTableEvents(ProbezeitberichtOverview overviewWindow)
	{
    	// The overview supplies the table, buttons, menu items and key strokes that every event
    	// below is matched against.
    	this.overviewWindow = overviewWindow;
	}
	
	/**
	 * Method is called when a menuitem, a keystroke or a button is pressed.
	 * So the method works with three different touch points that are combined in one method because of the similar actions done for them.
	 */
	@Override
	public void actionPerformed(ActionEvent e) 
	{		
		// The selection is read once, before dispatch. It may be null, and both target methods
		// then show a no-selection message instead of acting.
		Probezeitbericht trialPeriodReport = getSelectedTrialPeriodReport(overviewWindow.getTableTrialPeriodReports());
		
		// The action is a menu item that's been pressed.
		if(e.getSource() instanceof MLJMenuItem)
    	{
        	// The source is compared with the overview's own edit and delete items. Any other menu
        	// item does nothing.
        	MLJMenuItem source = (MLJMenuItem) e.getSource();			
			/* Open up an instance of the edit trialPeriodReport Dialog for the selected trialPeriodReport if the button pressed is edit.
	    	 * Delete the selected trialPeriodReport from the database if the delete button has been pressed.
			 */
			if(source.equals(overviewWindow.getChangeMenuItem())) 
			{
				openEditTrialPeriodReportDialog(trialPeriodReport);
			}
			else if(source.equals(overviewWindow.getDeleteMenuItem())) 
			{
				deleteProbezeitberichtDialog(trialPeriodReport);
			}
    	}
		
		// The action is a key stroke that's been pressed.
		else if(e.getSource() instanceof JTable)
    	{
        	JTable table = (JTable) e.getSource();
    		// Every key in the table's action map is checked against the overview's Enter and
    		// Delete strokes, and each match triggers its action. Each key must be a KeyStroke, or
    		// the cast below throws.
    		Object[] keys = table.getActionMap().keys();

    		for (Object object : keys) 
    		{
    			KeyStroke keyStroke = (KeyStroke) object;
    			if(keyStroke.equals(overviewWindow.getKeyStrokeEnter()))
    			{
    				openEditTrialPeriodReportDialog(trialPeriodReport);
    			} 
    			else if(keyStroke.equals(overviewWindow.getKeyStrokeDelete()))
    			{
    				deleteProbezeitberichtDialog(trialPeriodReport);
    			}
    		}
    	}
		
		// Else it's a button that's been pressed.
		else if(e.getSource() instanceof MLJButton)
    	{
			// Same dispatch as for the menu items, using the overview's edit and delete buttons.
			MLJButton source = (MLJButton) e.getSource();
    		/* Open up an instance of the edit trialPeriodReport Dialog for the selected trialPeriodReport if the button pressed is edit.
	    	 * Delete the selected trialPeriodReport from the database if the delete button has been pressed.
			 */
			if(source.equals(overviewWindow.getChangeButton())) 
			{
				openEditTrialPeriodReportDialog(trialPeriodReport);
			}
			else if(source.equals(overviewWindow.getDeleteButton())) 
			{
				deleteProbezeitberichtDialog(trialPeriodReport);
			}
		}
	}

	/**
	 * Method is called when a Row has been clicked on the trialPeriodReports table
	 * If a single click has been executed, enable the edit and delete buttons
	 * If a double click has been executed, open the edit dialog for the trialPeriodReport
	 */
	@Override
	public void mouseClicked(MouseEvent e) 
	{
		// open the edit dialog if a double click happened
		if(e.getClickCount() == 2)
		{
			// The first click of a double click already arrived with count 1, so the buttons are
			// enabled by the time the dialog opens if a row was selected.
			Probezeitbericht trialPeriodReport = getSelectedTrialPeriodReport(overviewWindow.getTableTrialPeriodReports());
			openEditTrialPeriodReportDialog(trialPeriodReport);			
		}
		// enable edit and delete buttons if a single click took place
		else if(e.getClickCount() == 1)
		{
			// getSelectedRow() returns -1 when nothing is selected, and isRowSelected(-1) is
			// false. Clicks on empty space therefore leave the buttons as they are.
			if(overviewWindow.getTableTrialPeriodReports().isRowSelected(overviewWindow.getTableTrialPeriodReports().getSelectedRow()))
			{
				overviewWindow.getChangeButton().setEnabled(true);
				overviewWindow.getDeleteButton().setEnabled(true);
				overviewWindow.getChangeMenuItem().setEnabled(true);
				overviewWindow.getDeleteMenuItem().setEnabled(true);			
			}
		}
	}
	
	/**
	 * Method gets the selected probationtrialPeriodReport that's been selected on the table.
	 * 
	 * @return the selected trialPeriodReport.	 
	 */
	protected Probezeitbericht getSelectedTrialPeriodReport(JTable table)
	{
		Probezeitbericht trialPeriodReport = null;
		try
		{
			// -1 is JTable's value for no selection. Callers treat the null result as "nothing
			// selected".
			if(table.getSelectedRow() == -1)
			{
				return null;
			}
			
			TrialPeriodReportTableModel tableModel = (TrialPeriodReportTableModel) table.getModel();		
			// The selected index refers to the view. Converting it to the model index keeps the
			// right report when the table is sorted or filtered. Column 0 of each row holds the
			// Probezeitbericht itself.
			trialPeriodReport = (Probezeitbericht) tableModel.getValueAt(table.convertRowIndexToModel(table.getSelectedRow()), 0);
		}
		catch (ClassCastException classCastException)
		{
			// Every failure is logged and shown as a loadError warning, and null is returned. The
			// calling method then also shows its no-selection message.
			DaldaDexLogger.getInstance().log(org.apache.log4j.Priority.ERROR, ProbezeitberichtTableEvents.class, "Das casten zu einem JTable klappte nicht. "
					+ "Das Rechtsklick-Menü wurde anderst angewandt als gedacht!", classCastException);
			Messager.showWarning(Utils.getMainFrame(table), table, "error", "loadError", JOptionPane.ERROR_MESSAGE);
			return null;
		}
		catch (NullPointerException nullPointerException)
		{
			DaldaDexLogger.getInstance().log(org.apache.log4j.Priority.ERROR, ProbezeitberichtTableEvents.class, "Das Objekt war null!", nullPointerException);
			Messager.showWarning(Utils.getMainFrame(table), table, "error", "loadError", JOptionPane.ERROR_MESSAGE);
			return null;
		}
		catch (Exception exception)
		{
			DaldaDexLogger.getInstance().log(org.apache.log4j.Priority.ERROR, ProbezeitberichtTableEvents.class, "Es ist ein Fehler aufgetreten!", exception);
			Messager.showWarning(Utils.getMainFrame(table), table, "error", "loadError", JOptionPane.ERROR_MESSAGE);
			return null;
		}
		
		return trialPeriodReport;
	}
	
	/**
    * Method opens up an instance of the edit trialPeriodReport Dialog for the selected trialPeriodReport.
    * A message will be shown if no trialPeriodReport is selected.
    */
	protected void openEditTrialPeriodReportDialog(Probezeitbericht trialPeriodReport)
	{
		if (trialPeriodReport != null)
		{
			new ProbezeitberichtDialog(overviewWindow.getMainFrame(), overviewWindow, trialPeriodReport);
		}
		else
		{
        	// Message type 0 is JOptionPane.ERROR_MESSAGE.
        	JOptionPane.showMessageDialog(overviewWindow, LangLoader.getTranslation("noItemOfTableIsSelected"), 
            		LangLoader.getTranslation("error"), JOptionPane.ERROR_MESSAGE);
		}
	}
	
	/**
     * The method checks whether a trialPeriodReport can be deleted at all.
     * If it can't be deleted, a message will be displayed and the trialPeriodReport won't be deleted.
     */
	protected void deleteProbezeitberichtDialog(Probezeitbericht trialPeriodReport)
	{
		if (trialPeriodReport != null)
		{
			ProbezeitberichtManager probezeitberichtManager = new ProbezeitberichtManager(Utils.getMainFrame(overviewWindow.getMainFrame()));
			try
				{
					/* Just delete the trialPeriodReport after confirmation if it can be deleted.
					 * Else, show a dialog with a translatable message.
					 */
					if (trialPeriodReport.isDeletable())
					{
						// Only the answer 0 deletes. That is the first entry of YES_NO, which is
						// also the preselected one. Any other result leaves the report untouched.
						int answer = MLJOptionPane.showOptionDialog(overviewWindow, "messageDelete", "titleDelete",
								MLJOptionPane.YES_NO_OPTION, MLJOptionPane.QUESTION_MESSAGE, null,
                                MLJOptionPane.YES_NO, MLJOptionPane.YES_NO[0]);
						
						if (answer == 0)
						{
							probezeitberichtManager.deleteProbezeitbericht(trialPeriodReport);
							// After the delete, the selection no longer points at an existing
							// report. The buttons are therefore disabled before load() refreshes
							// the overview.
							overviewWindow.getChangeButton().setEnabled(false);
							overviewWindow.getDeleteButton().setEnabled(false);
							overviewWindow.load();
						}						
					}
					else
					{
		        		MLJOptionPane.showMessageDialog(overviewWindow, "messageCantDeleteThisTPR", "titleCantDeleteThisTPR", JOptionPane.ERROR_MESSAGE);
		        	}
				}
				catch(Exception exception)
				{
					// An exception from the deletable check or from the delete is logged and shown
					// as errorCantDeleteData. The overview is not reloaded in that case.
					DaldaDexLogger.getInstance().log(org.apache.log4j.Priority.ERROR, ProbezeitberichtTableEvents.class, "Das Objekt war null!", exception);
					Messager.showWarning(Utils.getMainFrame(overviewWindow), overviewWindow, "error", "errorCantDeleteData", JOptionPane.ERROR_MESSAGE);
				}
			}
		else
		{
        	JOptionPane.showMessageDialog(overviewWindow, LangLoader.getTranslation("noItemOfTableIsSelected"), 
            		LangLoader.getTranslation("error"), JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Only clicks are handled. The remaining MouseListener callbacks are required by the interface
	 * and stay empty.
	 */
	@Override
	public void mousePressed(MouseEvent e) {
	}

	@Override
	public void mouseReleased(MouseEvent e) {		
	}

	@Override
	public void mouseEntered(MouseEvent e) {		
	}

	@Override
	public void mouseExited(MouseEvent e) {
	}
}
