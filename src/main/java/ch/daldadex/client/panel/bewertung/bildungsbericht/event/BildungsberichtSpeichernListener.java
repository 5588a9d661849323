/*
 * Fills the report object from the tree and the panel, then hands it to the manager for saving.
 * The save runs on a button click, or when another caller invokes saveBildungsbericht directly.
 * The root tree node supplies the report itself, its observations, the previous semester's target
 * competences and remarks held at fixed child positions. The panel supplies the attached files and
 * the meeting date, and the frame's connection supplies the supervisor account ID. If the report
 * or its apprentice is missing, or the person ID is negative, validationFailed reports an
 * apprentice error instead of saving.
 */
package ch.daldadex.client.panel.bewertung.bildungsbericht.event;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.panel.bewertung.bildungsbericht.BildungsberichtManager;
import ch.daldadex.client.panel.bewertung.bildungsbericht.view.BildungsberichtMainPanel;
import ch.daldadex.client.panel.bewertung.bildungsbericht.view.tree.BildungsberichtRootTreeNode;
import ch.daldadex.client.panel.bewertung.bildungsbericht.view.tree.BildungsberichtTreeNode;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.net.exception.XSOSValidationException;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Bildungsbericht;
import ch.daldadex.together.xsos.manipulateXSOS.Bildungsberichtdatei;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import org.apache.log4j.Priority;

public class BildungsberichtSpeichernListener implements ActionListener
{
	private BildungsberichtMainPanel mainPanel;
	private BildungsberichtRootTreeNode bildungsberichtRootTreeNode;
	private BildungsberichtManager manager;
	private MainFrame motherFrame;
	
	public BildungsberichtSpeichernListener(BildungsberichtMainPanel mainPanel, MainFrame motherFrame, BildungsberichtRootTreeNode bildungsberichtRootTreeNode, BildungsberichtManager manager)
	{
		this.manager = manager;
		this.mainPanel = mainPanel;
		this.motherFrame = motherFrame;
		this.bildungsberichtRootTreeNode = bildungsberichtRootTreeNode;
	}
	
	public void actionPerformed(ActionEvent e) 
	{
		// A click always passes true, so the manager is asked to return the saved report.
		saveBildungsbericht(true);
	}

	public void saveBildungsbericht(boolean shouldReturnBildungsbericht) 
	{
		DaldaDexLogger.getInstance().log(Priority.DEBUG, this.getClass(), "Bildungsbericht speichern start", null);
		Utils.showWaitCursorAndSetEnabled(true, mainPanel);
		
		Bildungsbericht bildungsbericht = bildungsberichtRootTreeNode.getBildungsbericht();
		
		if(bildungsbericht == null)
		{
			// With no report object there is nothing to fill, so the error is shown and the method
			// stops before any field is touched.
			validationFailed();
			return;
		}

		// Each listed file is read fully into memory and appended to the report's current file
		// list; with no files the list is replaced by an empty Vector.
		if(mainPanel.getDocumentListpanel().getFileListModel().getSize() > 0)
		{
			for(File file : mainPanel.getDocumentListpanel().getFileListModel().getElementList())
			{
				Bildungsberichtdatei bildungsberichtdatei = new Bildungsberichtdatei();
				bildungsberichtdatei.setDateiname(file.getName());
				
				bildungsberichtdatei.setBildungsberichtdatei(Utils.getBytesFromFile(file));
				
				bildungsbericht.getBildungsberichtdateien().add(bildungsberichtdatei);
			}
		} 
		else
		{
			bildungsbericht.setBildungsberichtdateien(new Vector<Bildungsberichtdatei>());
		}
		
		String besprechungsDatum = mainPanel.getBesprechungsDatumField().getText();
		// Only text shaped as two digits, dot, two digits, dot, four digits is parsed and
		// reformatted; anything else, including null, falls back to Utils.getDate().
		if(besprechungsDatum != null && besprechungsDatum.matches("\\d{2}\\.\\d{2}\\.\\d{4}"))
		{
			Date date = new Date();
			try
			{
				date = new SimpleDateFormat("dd.mm.yyyy").parse(besprechungsDatum);
			} catch(ParseException exception)
			{
				validationFailed();
			}
			
			bildungsbericht.setDatumbesprechung(new SimpleDateFormat("yyyy-mm-dd").format(date));
		} else
		{
			bildungsbericht.setDatumbesprechung(Utils.getDate());
		}
		
		bildungsbericht.setAbgabedatum(Utils.getDate());
		bildungsbericht.setAbschlussdatum(Utils.getDate());
		// The supervisor is the logged-in account, whose ID string must parse as an integer or
		// parseInt throws.
		bildungsbericht.setIdaccountvorgesetzter(Integer.parseInt(motherFrame.getConnection().getUserIDAccounts()));
		
		// Remarks come from fixed child positions of the root: 8 feeds setAbmachungkurstext, 9
		// feeds setDiversestext and 6 feeds setZielerreichungbemerkung, so reordering the children
		// changes which text lands in which field.
		BildungsberichtTreeNode<?> abmachungskurstext = ((BildungsberichtTreeNode<?>) bildungsberichtRootTreeNode.getChild(8));
		bildungsbericht.setAbmachungkurstext(abmachungskurstext.getBildungsberichtBemerkung());
		
		BildungsberichtTreeNode<?> diverses = ((BildungsberichtTreeNode<?>) bildungsberichtRootTreeNode.getChild(9));
		bildungsbericht.setDiversestext(diverses.getBildungsberichtBemerkung());
		
		bildungsbericht.setBeobachtungen(bildungsberichtRootTreeNode.getBeobachtungen());
		bildungsbericht.setZielKompetenzen(bildungsberichtRootTreeNode.getZielkompetenzenOldSemester());

		BildungsberichtTreeNode<?> zielerreichungsbemerkung = ((BildungsberichtTreeNode<?>) bildungsberichtRootTreeNode.getChild(6));
		bildungsbericht.setZielerreichungbemerkung(zielerreichungsbemerkung.getBildungsberichtBemerkung());
		
		// Field markings and the manager's update flags are cleared before the apprentice check,
		// so they are reset even when the save is then refused.
		mainPanel.unmarkAllFields();
		
		manager.resetUpdateBooleans();
		
		// An apprentice whose person ID parses to a negative number, such as -1, is treated as
		// none selected.
		if(bildungsbericht == null || bildungsbericht.getApprentice() == null || Integer.parseInt(bildungsbericht.getApprentice().getPerson().getID()) < 0)
		{	
			validationFailed();
		} else
		{
			manager.saveBildungsbericht(bildungsbericht, shouldReturnBildungsbericht);
		}
	}

	
	/**
	 * Restores the cursor and panel state set at the start of saving, then shows one invalid
	 * field, apprentice, with the translated selectSchooler message and marks that field.
	 */
	private void validationFailed()
	{
		Utils.showWaitCursorAndSetEnabled(false, mainPanel);
		XSOSValidationException validException = new XSOSValidationException("NoApprentice");
		InvalidField invalidField = new InvalidField("apprentice");
		invalidField.addErrorMessage(LangLoader.getTranslation("selectSchooler"));
		validException.addInvalidField(invalidField);
		mainPanel.markApprenticeField();
		mainPanel.showErrorMessage(validException);
	}

}
