/*
 * Saves the report entered in a ProbezeitberichtDialog. The report goes from the dialog to a new
 * ProbezeitberichtManager. On success a status key is shown, the dialog is closed and the window
 * that opened it is told to reload. A validation failure keeps the dialog open with the rejected
 * fields marked, and any other exception is only logged.
 */
package ch.daldadex.client.panel.bewertung.probezeitbericht.event;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.panel.bewertung.probezeitbericht.ProbezeitberichtManager;
import ch.daldadex.client.panel.bewertung.probezeitbericht.exception.ProbezeitberichtValidationException;
import ch.daldadex.client.panel.bewertung.probezeitbericht.view.ProbezeitberichtDialog;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.xsos.manipulateXSOS.Probezeitbericht;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

public class SaveProbezeitberichtListener implements ActionListener
{
	private ProbezeitberichtDialog dialog;
	private MainFrame mainFrame;

	public SaveProbezeitberichtListener(ProbezeitberichtDialog dialog, MainFrame mainFrame)
	{
		this.dialog = dialog;
		this.mainFrame = mainFrame;
	}

	@Override
	public void actionPerformed(ActionEvent e) 
	{
		Probezeitbericht trialPeriodReport = dialog.getTrialPeriodReportData();
		
		ProbezeitberichtManager manager = new ProbezeitberichtManager(mainFrame);
		
		try
		{
			// If the save throws, every step below is skipped, so the dialog is not disposed and
			// no reload is scheduled.
			manager.saveProbezeitbericht(trialPeriodReport);
			mainFrame.getStatusPanel().setMessage("trialPeriodReportSaveSuccessfull");
			/* if the motherFrame is properly instantiated and implements ConnectionReturn
			 * load() will be called 
			 */
			final Component motherFrame = dialog.getMotherFrame();
			// The mother frame is read before dispose so it is still at hand for the reload; it is
			// final so the anonymous Runnable can capture it.
			dialog.dispose();
			
			if (motherFrame != null && motherFrame instanceof ConnectionReturn)
			{
				// The call to load() runs only after the current action event has finished.
				SwingUtilities.invokeLater(new Runnable()
				{
					@Override
					public void run()
					{						
						ConnectionReturn connectionReturn = (ConnectionReturn) motherFrame;
						connectionReturn.load();						
					}					
				});
			}
		}
		catch (ProbezeitberichtValidationException exception)
		{
			// The user can correct the marked fields and press save again.
			dialog.markInvalidFields(exception);
			dialog.showErrorMessage(exception);
		}
		catch (Exception exception)
		{
			DaldaDexLogger.getInstance().log(org.apache.log4j.Priority.ERROR, this.getClass(), exception.getMessage(), exception);
		}
	}
}
