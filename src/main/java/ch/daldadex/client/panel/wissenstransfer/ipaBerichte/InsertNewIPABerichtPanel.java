/*
 * Shows a modal form for entering a new IPA report: candidate, date, points, grade and comment,
 * plus pickers for the documentation, code and rating files. Each picker button goes through
 * actionPerformed, which opens a file chooser and keeps the file only if its extension fits.
 * saveBericht checks the fields and that the documentation and code files are set, fills an
 * IpaBericht and sends it over the main frame's connection with this panel as the receiver of the
 * reply. setData then closes the panel's container, and getDialog, once its modal dialog closes,
 * returns the static saved flag.
 */
package ch.daldadex.client.panel.wissenstransfer.ipaBerichte;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.gui.fileChooser.FileChooser;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.defaultButton.SaveButton;
import ch.daldadex.together.gui.time.DateFieldPanel;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJDialog;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.IpaBericht;
import ch.daldadex.together.xsos.system.XSOS;

import info.clearthought.layout.TableLayout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

import org.apache.log4j.Priority;

/**
 * Panel zum Erfassen eines neuen IPA-Berichts.
 */
public class InsertNewIPABerichtPanel extends DaldaDexPanel implements ActionListener,
		ConnectionReturn
{
	
	private TableLayout layout;
	private MLJLabel kandidatLabel;
	private JTextField kandidatField;
	private MLJLabel datumLabel;
	private DateFieldPanel datumFieldPanel;
	private MLJLabel bewertungLabel;
	private SpinnerNumberModel bewertungModel;
	private JSpinner bewertungSpinner;
	private MLJLabel noteLabel;
	private SpinnerNumberModel noteModel;
	private JSpinner noteSpinner;
	private MLJLabel bemerkungLabel;
	private JTextArea bemerkungArea;
	private JScrollPane bemerkungScroll;
	private MLJLabel uploadErforderlichLabel;
	private MLJLabel uploadOptionalLabel;
	private MLJButton ipaBerichtButton;
	private MLJButton ipaCodeButton;
	private MLJButton ipaBewertungButton;
	private MLJButton saveButton;
	
	private File ipaBericht;
	private File ipaCode;
	private File ipaBewertung;
	
	/**
	 * Static, so one flag is shared by every panel; saveBericht sets it to true after sending and
	 * getDialog reads it.
	 */
	private static boolean saved;
	
	public InsertNewIPABerichtPanel(MainFrame motherFrame)
	{
		super(motherFrame);
		
		// Layout des Hauptpanels erstellen und das TableLayout setzen
		double[][] size =
			{
				//@formatter:off
				{4, 100, TableLayout.FILL, 4}, //columns
				{4, 22, 6, 22, 6, 22, 6, 22, 6, 22, TableLayout.FILL, 6, 22, 6, 22, 12, 22, 18, 22, 6} //rows
			//@formatter:on
			};
		
		// Odd rows of height 22 hold the controls, with the even rows as gaps; row 10 takes the
		// remaining height, so the comment area grows with the dialog.
		layout = new TableLayout(size);
		
		// Erstellen der Panelelemente
		kandidatLabel = new MLJLabel("candidate");
		kandidatField = new JTextField("");
		datumLabel = new MLJLabel("date");
		datumFieldPanel = new DateFieldPanel();
		bewertungLabel = new MLJLabel("reachedPoints");
		// Integer arguments make the spinner values Integer objects, from 0 to 180 points in steps
		// of 1, which saveBericht relies on when it casts.
		bewertungModel = new SpinnerNumberModel(0, 0, 180, 1);
		bewertungSpinner = new JSpinner(bewertungModel);
		noteLabel = new MLJLabel("grade");
		// Double arguments make the values Double objects: grades from 1.0 to 6.0 in steps of 0.1,
		// starting at 4.0.
		noteModel = new SpinnerNumberModel(4d, 1d, 6d, 0.1);
		noteSpinner = new JSpinner(noteModel);
		bemerkungLabel = new MLJLabel("comment");
		bemerkungArea = new JTextArea("");
		bemerkungScroll = new JScrollPane(bemerkungArea);
		uploadErforderlichLabel = new MLJLabel("uploadErforderlich");
		uploadOptionalLabel = new MLJLabel("uploadOptional");
		ipaBerichtButton = new MLJButton("IPADocumentation");
		ipaCodeButton = new MLJButton("IPACode");
		ipaBewertungButton = new MLJButton("IPARating");
		saveButton = new SaveButton(this);
		
		bemerkungArea.setLineWrap(true);
		
		// Das Layout auf dem Panel setzen
		this.setLayout(layout);
		
		// Hinzufuegen der Elemente zum Panel
		this.add(kandidatLabel, "1, 1");
		this.add(kandidatField, "2, 1");
		this.add(datumLabel, "1, 3");
		this.add(datumFieldPanel, "2, 3");
		this.add(bewertungLabel, "1, 5");
		this.add(bewertungSpinner, "2, 5");
		this.add(noteLabel, "1, 7");
		this.add(noteSpinner, "2, 7");
		this.add(bemerkungLabel, "1, 9");
		// The comment area spans rows 9 and 10 in column 2, so it starts beside its label and
		// fills the stretching row below.
		this.add(bemerkungScroll, "2, 9, 2, 10");
		this.add(uploadErforderlichLabel, "1, 12");
		this.add(uploadOptionalLabel, "1, 16");
		this.add(ipaBerichtButton, "2, 12");
		this.add(ipaCodeButton, "2, 14");
		this.add(ipaBewertungButton, "2, 16");
		this.add(saveButton, "2, 18");
		
		addFieldControl(kandidatField, IpaBericht.getKandidatAttributeSize(), true);
		addFieldControl(bemerkungArea, IpaBericht.getBemerkungAttributeSize(), true);
		
		// saveBericht takes the report date from this field's text, so typing into it is blocked.
		datumFieldPanel.getDateField().setEditable(false);
		
		ipaBerichtButton.addActionListener(this);
		ipaCodeButton.addActionListener(this);
		ipaBewertungButton.addActionListener(this);
	}
	
	/**
	 * setVisible blocks until the modal dialog is closed, so saved is read only after the user has
	 * finished with the form.
	 */
	public static boolean getDialog(MainFrame mainFrame)
	{
		MLJDialog dialog = new MLJDialog(mainFrame, "addIPA");
		dialog.setModal(true);
		dialog.setSize(400, 400);
		dialog.setDefaultCloseOperation(MLJDialog.DISPOSE_ON_CLOSE);
		Utils.setCenterFromFrame(mainFrame, dialog);
		
		InsertNewIPABerichtPanel insertNew = new InsertNewIPABerichtPanel(mainFrame);
		
		dialog.add(insertNew);
		dialog.setVisible(true);
		
		return saved;
	}
	
	/*
	 * (non-Javadoc)
	 * @see ch.daldadex.client.gui.DaldaDexPanel#load()
	 */
	@Override
	public void load()
	{
	}
	
	/*
	 * (non-Javadoc)
	 * @see
	 * java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent evt)
	{
		Object src = evt.getSource();
		// The event source picks the action; for each picker, a null result or a file with the
		// wrong extension leaves the previously chosen file in place and shows a warning.
		if (src.equals(ipaBerichtButton))
		{
			File tempFile = this.getChooseFile();
			
			// A null result gets the same warning as a non-PDF name; the extension check is
			// case-sensitive, so "bericht.PDF" is rejected.
			if (tempFile == null || !tempFile.getName().endsWith(".pdf"))
			{
				MLJOptionPane.showMessageDialog(this, "notAPDFSelected",
						"IPADocumentation", JOptionPane.WARNING_MESSAGE);
			}
			else
			{
				ipaBericht = tempFile;
			}
		}
		else if (src.equals(ipaCodeButton))
		{
			File tempFile = this.getChooseFile();
			
			// The code upload also accepts a .zip archive; both endings are checked
			// case-sensitively, and the warning reuses the "notAPDFSelected" text.
			if (tempFile == null
					|| (!tempFile.getName().endsWith(".pdf") && !tempFile.getName().endsWith(
							".zip")))
			{
				MLJOptionPane.showMessageDialog(this, "notAPDFSelected", "IPACode",
						JOptionPane.WARNING_MESSAGE);
			}
			else
			{
				ipaCode = tempFile;
			}
		}
		else if (src.equals(ipaBewertungButton))
		{
			File tempFile = this.getChooseFile();
			
			if (tempFile == null || !tempFile.getName().endsWith(".pdf"))
			{
				MLJOptionPane.showMessageDialog(this, "notAPDFSelected", "IPARating",
						JOptionPane.WARNING_MESSAGE);
			}
			else
			{
				ipaBewertung = tempFile;
			}
		}
		else if (src.equals(saveButton))
		{
			this.saveBericht();
		}
	}
	
	private void saveBericht()
	{
		// Only the documentation and code files are required; the rating file may still be null
		// here and is then passed on as null.
		if (actionFieldControl() && ipaBericht != null && ipaCode != null)
		{
			// Eintrag an den Server senden
			IpaBericht newIPA = new IpaBericht();
			
			// Lese auszufuellende Felder aus
			newIPA.setKandidat(kandidatField.getText());
			newIPA.setIpadatum(datumFieldPanel.getDateField().getText());
			
			// The cast holds because the points model was built with Integer arguments.
			Integer bewertung = (Integer) bewertungSpinner.getValue();
			newIPA.setBewertung(bewertung);
			
			// Das Notenmodell liefert Double-Werte
			Float note = ((Double) noteSpinner.getValue()).floatValue();
			newIPA.setNote(note);
			newIPA.setBemerkung(bemerkungArea.getText());
			
			// The file setters sit inside the try, so an exception from them or from sending is
			// logged and printed rather than passed to the caller.
			try
			{
				// Lese die Files ein
				newIPA.setIpabericht(ipaBericht);
				newIPA.setIpacode(ipaCode);
				newIPA.setIpabewertung(ipaBewertung);
				
				newIPA.setFlag(XSOS.PREPARE_NEW_FLAG);
				// This panel is passed as the ConnectionReturn, so the server's reply arrives in
				// setData.
				getMainFrame().getConnection().sendObject(newIPA, this);
			}
			catch (Exception exc)
			{
				exc.printStackTrace();
				DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(),
						exc.getMessage(), exc);
			}
			
			saved = true;
		}
		else
		{
			// Collects one entry per missing file or empty text field; for example, with no code
			// file and an empty candidate the text is the translated "IPACode" line with
			// "mustBeSelected", followed by the candidate line with "mustBeFilledOut", each
			// indented under its field name.
			String errorMessage = new String();
			String errorMessageHeader = LangLoader.getTranslation("validationError");
			
			if (ipaBericht == null)
			{
				errorMessage += LangLoader.getTranslation("IPADocumentation");
				errorMessage += ":\n    - ";
				errorMessage += LangLoader.getTranslation("mustBeSelected");
				errorMessage += "\n";
			}
			if (ipaCode == null)
			{
				errorMessage += LangLoader.getTranslation("IPACode");
				errorMessage += ":\n    - ";
				errorMessage += LangLoader.getTranslation("mustBeSelected");
				errorMessage += "\n";
			}
			if (kandidatField.getText().isEmpty())
			{
				errorMessage += LangLoader.getTranslation("candidate");
				errorMessage += ":\n    - ";
				errorMessage += LangLoader.getTranslation("mustBeFilledOut");
				errorMessage += "\n";
			}
			if (bemerkungArea.getText().isEmpty())
			{
				errorMessage += LangLoader.getTranslation("comment");
				errorMessage += ":\n    - ";
				errorMessage += LangLoader.getTranslation("mustBeFilledOut");
				errorMessage += "\n";
			}
			JOptionPane.showMessageDialog(this, errorMessage, errorMessageHeader,
					JOptionPane.WARNING_MESSAGE);
		}
	}
	
	/**
	 * oeffnet einen FileChooser nachem der zu hochzuladene File-Speicherort vom User
	 * ausgewaehlt werden kann. Die Methode gibt danach den File zurueck.
	 *
	 * @return der File, welches vom User zum hochladen uasgewaehlt wurde
	 */
	private File getChooseFile()
	{
		// The result of showOpenDialog is not checked, so actionPerformed tests the returned file
		// for null and for its extension.
		FileChooser fileChooser = new FileChooser();
		fileChooser.showOpenDialog(this);
		return fileChooser.getSelectedFile();
	}
	
	/*
	 * (non-Javadoc)
	 * @see
	 * ch.daldadex.together.interfaces.ConnectionReturn#setData(java.lang.Object)
	 */
	@Override
	public void setData(Object data)
	{
		// Replies of any other type are ignored; an IpaBericht reply closes the container that
		// holds this panel.
		if (data instanceof IpaBericht)
		{
			Utils.disposeClosableContainer(this);
		}
	}
	
}
