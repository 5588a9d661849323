/*
 * Provides a Swing form for creating, changing and deleting an exam question along with its list
 * of answers, and exchanges Frage and Antwort objects with the server through the main frame's
 * connection. load() fills the subject combo box with a tree of Fachgebiet entries and must run
 * before a question is shown. It is needed because setSelectedFrage casts the combo box model to
 * the tree model that load() installs. User actions in actionPerformed, keyPressed and
 * mouseClicked build objects marked with an XSOS flag and send them with this panel as receiver.
 * setData then acts on the returned objects by flag: it fills the form, opens a choice dialog or
 * sends answers held in the list. selectedFrage and listAnswerModel are the state that all
 * handlers share.
 */
package ch.daldadex.client.panel.wissenstransfer.exam.frage;

import ch.daldadex.client.event.EscapeAndF1Event;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.stammdaten.human.beans.beansRenderer.FrageAnswerRenderer;
import ch.daldadex.client.panel.unused.fachgebiet.tree.utils.FachgebietTreeNode;
import ch.daldadex.client.panel.unused.fachgebiet.tree.utils.FachgebietTreeUtils;
import ch.daldadex.client.panel.wissenstransfer.exam.loadDialogs.LoadFrageDialog;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.Messager;
import ch.daldadex.together.gui.defaultButton.ChangeButton;
import ch.daldadex.together.gui.defaultButton.CloseButton;
import ch.daldadex.together.gui.defaultButton.DeleteButton;
import ch.daldadex.together.gui.defaultButton.LoadButton;
import ch.daldadex.together.gui.defaultButton.SaveButton;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Antwort;
import ch.daldadex.together.xsos.manipulateXSOS.BasisData;
import ch.daldadex.together.xsos.manipulateXSOS.Fachgebiet;
import ch.daldadex.together.xsos.manipulateXSOS.Frage;
import ch.daldadex.together.xsos.system.XSOS;

import info.clearthought.layout.TableLayout;

import java.awt.FileDialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Date;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeModel;

import org.apache.log4j.Priority;

public class ExamCreateFrage extends DaldaDexPanel implements MainFunction, ConnectionReturn,
													ActionListener, KeyListener, MouseListener{
	
	private TableLayout				layout;
	private MLJLabel				labelTitle;
	private JTextField 				fieldTitle;
	private MLJLabel				labelFach;
	private JComboBox				boxFachgebiet;
	private MLJLabel				labelFrage;
	private JTextArea				areaFrage;
	private JScrollPane				scrollAreaFrage;
	private MLJLabel				labelRemarks;
	private JTextArea				areaRemarks;
	private JScrollPane				scrollAreaRemarks;
	private MLJLabel				labelAnswers;
	private JTextField				fieldAnswers;
	private FrageAnswerRenderer		answerRenderer;
	private DefaultListModel		listAnswerModel;
	private JList					listAnswers;
	private JScrollPane				scrollListAnswers;
	private MLJButton				buttonLoadFile;
	private MLJLabel				labelCorrectAnswer;
	private JTextArea				areaCorrectAnswer;
	private JScrollPane				scrollAreaCorrectAnswer;
	private MLJLabel				labelDate;
	private JTextField				fieldDate;
	private MLJLabel				labelVersion;
	private JTextField				fieldVersion;
	private MLJButton				buttonClose;
	private MLJButton				buttonSave;
	private MLJButton				buttonModify;
	private MLJButton				buttonDelete;
	/**
	 * Set only in setSelectedFrage. It decides whether Enter in the answer field sends the answer
	 * at once, and it is what Modify and Delete act on.
	 */
	private Frage					selectedFrage;
	/**
	 * The last Antwort received in setData; it may hold a single answer or several in
	 * getObjects().
	 */
	private Antwort					actualAnswer;
	
	
	public ExamCreateFrage(MainFrame motherFrame){
		super(motherFrame);
		this.setSize(600, 300);
		this.addKeyListener(this);
		// The first array sizes columns 0 to 10 and the second sizes rows 0 to 14, in pixels, with
		// FILL taking the rest. At the 600 by 300 size set above, the fixed columns add up to 506,
		// so column 2 gets 94 pixels. The fixed rows add up to 253, so row 4 gets 47. The title
		// field's "2, 1, 3, 1" therefore spans columns 2 and 3, which is 194 pixels wide.
		double[][] size = {
			{	4,		80,		TableLayout.FILL,	100,	6,			
				100,	6,		100,				6,		100,	4},
			{	4,		22,		6,		22,		TableLayout.FILL,	6,
				22,		6,		22,		73,		6,			22,
				12,		22,		8}};	
		
		this.layout				= new TableLayout(size);
		this.labelTitle			= new MLJLabel("questionTitle");
		this.fieldTitle			= new JTextField();
		this.labelFach			= new MLJLabel("lesson");
		this.boxFachgebiet		= new JComboBox();
		this.labelFrage			= new MLJLabel("question");
		this.areaFrage			= new JTextArea();
		this.scrollAreaFrage	= new JScrollPane(this.areaFrage);
		this.labelRemarks		= new MLJLabel("additionalText");
		this.areaRemarks		= new JTextArea();
		this.scrollAreaRemarks	= new JScrollPane(this.areaRemarks);
		this.labelAnswers		= new MLJLabel("answers");
		this.fieldAnswers		= new JTextField();
		this.answerRenderer		= new FrageAnswerRenderer();
		this.listAnswerModel	= new DefaultListModel();
		this.listAnswers		= new JList(this.listAnswerModel);
		this.scrollListAnswers	= new JScrollPane(this.listAnswers);
		this.buttonLoadFile		= new LoadButton(this);
		this.labelCorrectAnswer = new MLJLabel("answer");
		this.areaCorrectAnswer	= new JTextArea();
		this.scrollAreaCorrectAnswer = new JScrollPane(this.areaCorrectAnswer);
		this.labelDate			= new MLJLabel("date");
		// Shows today's date as dd.MM.yyyy for a new question; setSelectedFrage replaces it with
		// the stored create date.
		this.fieldDate			= new JTextField(Utils.formatSingantureDate(new Date(), "dd.MM.yyyy"));
		this.labelVersion		= new MLJLabel("version");
		// Start version for a new question; Save and Modify pass the shown version through
		// Utils.newVersion.
		this.fieldVersion		= new JTextField("1.0");
		this.buttonClose		= new CloseButton(this);
		this.buttonSave			= new SaveButton(this);
		this.buttonModify		= new ChangeButton(this);
		this.buttonDelete		= new DeleteButton(this);
		
		
		this.listAnswers.setCellRenderer(this.answerRenderer);
		this.fieldDate.setHorizontalAlignment(JTextField.RIGHT);
		this.fieldVersion.setHorizontalAlignment(JTextField.CENTER);
		this.listAnswers.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
		this.fieldDate.setEditable(false);
		this.fieldVersion.setEditable(false);
		// Delete and Modify act only on a loaded question, so they stay off until setSelectedFrage
		// receives a non-null Frage.
		this.buttonDelete.setEnabled(false);
		this.buttonModify.setEnabled(false);

		// A double click on the list toggles an answer's correct mark in mouseClicked, and Enter
		// in the answer field adds an answer in actionPerformed.
		this.listAnswers.addMouseListener(this);
		this.fieldAnswers.addActionListener(this);
		
		// Ties each input to the size of the matching Frage or Antwort attribute;
		// super.actionFieldControl() checks these registrations before Save goes on.
		this.addFieldControl(this.fieldTitle, 
				Frage.getFragetitelAttributeSize(), true);
		this.addFieldControl(this.areaFrage, 
				Frage.getFragetextAttributeSize(), true);
		this.addFieldControl(this.areaRemarks, 
				Frage.getFragekommentarAttributeSize());
		this.addFieldControl(this.fieldAnswers, 
				Antwort.getAntworttextAttributeSize());
		this.addFieldControl(this.areaCorrectAnswer, 
				Frage.getZusatztextAttributeSize());

		this.setLayout(this.layout);
		this.add(this.labelTitle,				"1, 1");
		this.add(this.fieldTitle,				"2, 1, 3, 1");
		this.add(this.labelFach,				"5, 1");
		this.add(this.boxFachgebiet,			"6, 1, 9, 1");
		this.add(this.labelFrage,				"1, 3");
		this.add(this.scrollAreaFrage,			"2, 3, 3, 4");
		this.add(this.labelRemarks,				"5, 3");
		this.add(this.scrollAreaRemarks,		"6, 3, 9, 4");
		this.add(this.labelAnswers,				"1, 6");
		this.add(this.fieldAnswers,				"2, 6, 3, 6");
		this.add(this.scrollListAnswers,		"1, 8, 3, 9");
		this.add(this.buttonLoadFile,			"6, 6, 9, 6");
		this.add(this.labelCorrectAnswer,		"5, 8");
		this.add(this.scrollAreaCorrectAnswer,	"6, 8, 9, 9");
		this.add(this.labelDate,				"1, 11");
		this.add(this.fieldDate,				"2, 11, 3, 11");				
		this.add(this.labelVersion,				"5, 11");
		this.add(this.fieldVersion,				"6, 11, 9, 11");
		this.add(this.buttonDelete,				"3, 13");
		this.add(this.buttonModify,				"5, 13");
		this.add(this.buttonSave,				"7, 13");
		this.add(this.buttonClose,				"9, 13");
		
		this.setDaldaDexDefaults();
		// keyPressed reacts to events whose source is listAnswers or fieldTitle, and those
		// components get this listener through this call; the panel itself was registered at the
		// top of the constructor.
		Utils.addKeyListenerToAll(this);
		new EscapeAndF1Event(this);
	}
	
	
	/**
	 * Shows the given question or, with null, clears the form. For a question it first sends a GET
	 * request for all answers with the question's ID, so an Antwort reply can refill the list in
	 * setData. It then copies the question's fields into the form and enables Delete and Modify.
	 */
	public void setSelectedFrage(Frage selectedFrage){
		this.selectedFrage = selectedFrage;
		if(selectedFrage != null){
			Antwort alleAntworten = new Antwort();
			alleAntworten.setIdfrage(selectedFrage.getID());
			alleAntworten.setFlag(XSOS.GET_FLAG);
			try {
				this.motherFrame.getConnection().sendObject(alleAntworten, this);
			} catch (Exception exc) {
				// A failed answer request is only logged, and the form is still filled below.
				DaldaDexLogger.getInstance().log(
						Priority.ERROR, this.getClass(), 
						"Probleme beim Datenzugriff Klasse ExamCreateFrage.setSelectedFrage(): ", exc);
			}
			
			this.fieldTitle.setText(selectedFrage.getFragetitel());
			// Selecting the whole title lets the next typing replace it.
			this.fieldTitle.setSelectionStart(0);
			this.fieldTitle.setSelectionEnd(
					selectedFrage.getFragetitel().length());
			this.areaFrage.setText(selectedFrage.getFragetext());
			this.areaRemarks.setText(selectedFrage.getFragekommentar());
			this.areaCorrectAnswer.setText(selectedFrage.getZusatztext());
			this.fieldDate.setText(
					Utils.formatDateString(selectedFrage.getCreatedate()));
			// A stored version written with a comma, such as "1,2", is shown as "1.2".
			this.fieldVersion.setText(
					selectedFrage.getVersion().replace(',', '.'));

			String fachgebietID = selectedFrage.getIdfachgebiet();
			// This cast needs the TreeListModel installed by load(). With the combo box's default
			// model it throws ClassCastException, so load() must run first.
			TreeListModel model = 
					(TreeListModel)this.boxFachgebiet.getModel();
			model.setSelectedFachgebiet(fachgebietID);
			
			this.buttonDelete.setEnabled(true);
			this.buttonModify.setEnabled(true);
		} else {
			// The answer list is emptied separately right after the base class resets the form
			// fields.
			super.resetFields(this);
			this.listAnswerModel.removeAllElements();
			this.buttonDelete.setEnabled(false);
			this.buttonModify.setEnabled(false);
		}
	}
	
	//.................MainFunction..............................................
	/**
	 * Die ID dieser Funktion
	 */
	@Override
	public String getID() {
		return "002-002-011";
	}
	
	/**
	 * Der Name der Funktion
	 */
	@Override
	public String getModuleName() {
		return "Fragen erstellen";
	}
	
	/**
	 * Die Beschreibung der Funktion
	 */
	@Override
	public String getDescription() {
		return "Prüfungfragen erstellen, löschen und ändern";
	}
	
	/**
	 * Holt Information über den Inhalt
	 */
	@Override
	public String getContentInformations() {
		// Prefers the loaded question's stored title; for a new question the typed title is
		// returned.
		if (this.selectedFrage != null){
			return this.selectedFrage.getFragetitel();
		}
		
		return this.fieldTitle.getText();
	}
	
	/**
	 * Lädt die Fachgebiete als Baum in die Auswahlliste
	 */
	@Override
	public void load() {
		try {
			Fachgebiet allFachgebiet = (Fachgebiet)BasisData.getInstance().getBasisData("fachgebiet");
			Vector<Fachgebiet> vecTemp = allFachgebiet.getObjects();
			Vector<Fachgebiet> vecFachgebiet = new Vector<Fachgebiet>(vecTemp.size());
			
			BasisData.getInstance().setData(allFachgebiet);
			
			// When isOneXSOS reports a single entry, the object itself is the one subject;
			// otherwise its contained objects are copied, so the tree builder always gets a list.
			if (Utils.isOneXSOS(allFachgebiet)){
				vecFachgebiet.add(allFachgebiet);
			} else {
				for (int i = 0; i < vecTemp.size(); i++){
					vecFachgebiet.add(
								vecTemp.get(i));
				}
			}

			// The combo box model and its renderer are both built from the same tree model.
			TreeModel treeModel = FachgebietTreeUtils.getTreeFromListData(vecFachgebiet); 
			this.boxFachgebiet.setModel(new TreeListModel(treeModel));
			
			TreeListCellRenderer listCellRenderer = 
					new TreeListCellRenderer(treeModel,
							new DefaultTreeCellRenderer());
			this.boxFachgebiet.setRenderer(listCellRenderer);
		} catch (Exception exc) {
			// A failure is only logged, and the combo box keeps whatever model it had before.
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), 
					"Probleme beim Datenzugriff Klasse ExamCreateFrage.load(): ", exc);
		}
	}
	//.................ConnectionSetData.........................................
	/**
	 * Verarbeitet die vom Server gelieferten Objekte
	 */
	@Override
	public void setData(Object data) {
		// Frage replies are checked by flag in the order UPDATED, GET, NEW, then one object or
		// several; Antwort replies can rebuild the answer list.
		if(data != null){
			if(data instanceof Frage ){
				Frage frage = (Frage)data;
				if(frage.getFlag() == XSOS.UPDATED_FLAG){
					// A reply with UPDATED_FLAG shows the data-modified warning and returns
					// without touching the form.
					Messager.showWarning(
							this.motherFrame, 
							"dataModifiedTitle", "dataModifiedText",
							3);
					return;
				} else if(frage.getFlag() == XSOS.GET_FLAG){
					
					// A GET reply with no contained objects is taken as one question and shown
					// directly. With contained objects, the user picks one in LoadFrageDialog,
					// which gets this panel as its receiver.
					if(frage.getObjects().size() == 0){
						this.setSelectedFrage(frage);
					} else {
						LoadFrageDialog dlg = 
								new LoadFrageDialog(
										this.motherFrame, this, frage);
						Utils.setCenterFromFrame(this.motherFrame, dlg);
						dlg.setVisible(true);
					}
					
					Utils.showWaitCursor(false, this);
					return;
				} else if(frage.getFlag() == XSOS.NEW_FLAG){
					
					// The NEW reply carries the ID of the saved question. Each answer collected in
					// the list gets this ID through setIdfrage and is sent as NEW. After that the
					// enclosing window is closed, whether or not sending succeeded.
					String dieIDderNeuenFrage = frage.getID();
					try {
						for(int i = 0; i < this.listAnswerModel.getSize(); i++){
							Antwort newAntwort = 
									(Antwort)this.listAnswerModel.getElementAt(i);
							newAntwort.setIdfrage(dieIDderNeuenFrage);
							newAntwort.setFlag(XSOS.NEW_FLAG);
							this.motherFrame.getConnection().sendObject(
												newAntwort, this);
						}
					} catch(Exception exc){
						// A send failure stops the loop, so any remaining answers are not sent,
						// and a warning is shown.
						Utils.showWaitCursor(false, this);
						Messager.showWarning(this.motherFrame, "error", 
								"dataNotSave", 0);
					}
					Utils.showWaitCursor(false, this);
					this.parentElement.dispose();				
				} else if(Utils.isOneXSOS(frage)){
					// A single Frage with another flag only fills the form; selectedFrage stays
					// unchanged and no answers are requested.
					this.fieldTitle.setText(frage.getFragetitel());
					this.fieldTitle.setCaretPosition(0);
					this.areaFrage.setText(frage.getFragetext());
					this.areaRemarks.setText(frage.getFragekommentar());
					this.fieldDate.setText(frage.getCreatedate());
					this.fieldVersion.setText(frage.getVersion());
					
				} else {
					LoadFrageDialog loadDialog =
							new LoadFrageDialog(this.motherFrame, this, frage);
					Utils.setCenterFromFrame(this.motherFrame, loadDialog);
					loadDialog.setVisible(true);
				}			
			} else if(data instanceof Antwort){
				// Only NEW and GET replies change the list; a reply with any other flag is just
				// stored.
				this.actualAnswer = (Antwort)data;
				
				if (this.actualAnswer.getFlag() != XSOS.DELETE_FLAG &&
						(this.actualAnswer.getFlag() == XSOS.NEW_FLAG ||
						 this.actualAnswer.getFlag() == XSOS.GET_FLAG)){
					// A qualifying reply replaces the whole list instead of adding to it.
					this.listAnswerModel.removeAllElements();
					
					if ( Utils.isOneXSOS(this.actualAnswer)){
						// An answer whose ID is "-1" is never listed, whether it arrives alone or
						// inside a collection.
						if(!this.actualAnswer.getID().equals("-1")){
							this.listAnswerModel.addElement(this.actualAnswer);
						}
					} else {
						for (int i = 0; i < this.actualAnswer.getObjects().size(); i++){
							Antwort tempAntwort = this.actualAnswer.getObjects().get(i);
							if(!tempAntwort.getID().equals("-1") && !(this.actualAnswer.getFlag() == XSOS.DELETE_FLAG)){
								this.listAnswerModel.addElement(tempAntwort);
							}
						}
					}
				}
			}
		}
		Utils.showWaitCursor(false, this);
	}
	//.................ActionListener............................................
	@Override
	public void actionPerformed(ActionEvent e) {
		Object obj = e.getSource();
		
		// Enter in the answer field adds the typed text as a new answer.
		if(obj.equals(this.fieldAnswers)){
			
			String answer = this.fieldAnswers.getText();
			
			// Frage ist noch nicht auf dem Server vorhanden
			if (this.selectedFrage == null || 
				this.selectedFrage.getID().equals("-1")){
				Antwort newAntwort = new Antwort(null, null, answer, 0);
				this.listAnswerModel.addElement(newAntwort);
			} else {
				// Antwort wird direkt an den Server gesendet
				try {
					// The answer is sent with the ID of the selected question.
					String idFrage = "-1";
					if(this.selectedFrage != null){
						idFrage = this.selectedFrage.getID();
					}
					// For a stored question, the answer is sent as NEW right away and also listed;
					// a NEW or GET Antwort reply then rebuilds the list in setData.
					Antwort updateAntwort = new Antwort(null, idFrage, answer, 0);
					updateAntwort.setFlag(XSOS.NEW_FLAG);
					this.motherFrame.getConnection().sendObject(
										updateAntwort, this);
					this.listAnswerModel.addElement(updateAntwort);
				} catch (Exception exc){
					DaldaDexLogger.getInstance().log(
							Priority.ERROR, this.getClass(), 
							"Neue Antwort zu einer bestehenden Frage konnte nicht erstellt werden.", 
							exc);
					// On a send failure nothing is listed, and the field keeps its text without
					// selecting it.
					return;
				}
			}
			
			// Selecting the typed text lets the next answer overwrite it.
			this.fieldAnswers.setSelectionStart(0);
			this.fieldAnswers.setSelectionEnd(answer.length());
		}
		
		if(obj.equals(this.buttonLoadFile)){
			// The chosen file's lines are joined into the remarks area, replacing its text. A
			// cancelled dialog gives a null directory or file, and then nothing happens.
			FileDialog fDialog = 
					new FileDialog(motherFrame, "Load File", FileDialog.LOAD);
			Utils.setCenterLocation(motherFrame);
			fDialog.setVisible(true);
			
			String dir = fDialog.getDirectory();
			String file = fDialog.getFile();
			
			if (dir != null && file != null){
				File fPath = new File(dir + file);
				if (fPath.isFile()){
					try {
						FileInputStream in = new FileInputStream(fPath);
						BufferedReader br = new BufferedReader(new InputStreamReader(in));
						String sTemp = "";
						StringBuffer buffTotal = new StringBuffer();
						
						while ((sTemp = br.readLine()) != null){
							buffTotal.append(sTemp);
						}
						
						this.areaRemarks.setText(buffTotal.toString());
						in.close();
					} catch (Exception exc){
						DaldaDexLogger.getInstance().log(
								Priority.ERROR, this.getClass(), 
								"Probleme beim Laden der Datei (" + fPath.toString() + ")",
								exc);
					}
				}
			}
		}
		
		if (obj.equals(this.buttonClose)){
			// Disposes the enclosing window without saving anything.
			this.parentElement.dispose();
		}
		
		// Save goes on only when the field checks pass, a subject tree node is selected and at
		// least one listed answer is marked correct. Each failed condition shows a message and
		// returns before anything is sent.
		if (obj.equals(this.buttonSave) && super.actionFieldControl()){
			String 			title		= this.fieldTitle.getText().trim();
			Fachgebiet		fachgebiet	= null;

			
			if (this.boxFachgebiet.getSelectedItem() == null || 
				!(this.boxFachgebiet.getSelectedItem() instanceof FachgebietTreeNode)){
				MLJOptionPane.showMessageDialog(this,
											"messageNoFachgebietSelection",
											"titleNoSelection",
											JOptionPane.INFORMATION_MESSAGE);
				return;
			} else {
				fachgebiet = ((FachgebietTreeNode)this.boxFachgebiet.getSelectedItem()).getFachgebiet();
				
			}
			
			String 			question	= this.areaFrage.getText().trim();
			String 			remarks		= this.areaRemarks.getText().trim();
			String 			correctAnswerZusatztext = this.areaCorrectAnswer.getText();
			String 			date		= Utils.formatSingantureDate(new Date(), "dd.MM.yyyy");
			// The date is always today rather than the stored date, and the version is derived
			// from the shown one.
			String 			version		= Utils.newVersion(this.fieldVersion.getText());
			String 			aenderungsgrund	= null;
			
			
			// Prüfen ob eine Antwort als korrekte Antwort angegeben wurde
			boolean isAnswerSelected = false;
			// One answer marked correct with a double click is enough to pass this check.
			for(int i = 0; i < this.listAnswerModel.getSize(); i++){
				Antwort antwort = (Antwort)this.listAnswerModel.getElementAt(i);
				if(antwort.isKorrekt()){
					isAnswerSelected = true;
				}
			}
			
			if (!isAnswerSelected){
				MLJOptionPane.showMessageDialog(
								this, 
								"messageNoCorrectAnswerSelected",
								"titleNoSelection",
								JOptionPane.INFORMATION_MESSAGE);
				return;
			}
						
			try {
				Utils.showWaitCursor(true, this);
				// Only the question is sent here, and the wait cursor stays until the reply
				// arrives. Its answers follow in the NEW branch of setData once the reply brings
				// the question's ID.
				Frage newFrage = new Frage(null, fachgebiet.getID(), title, question, 
								"002001", remarks, correctAnswerZusatztext, date, version, aenderungsgrund);
				newFrage.setFlag(XSOS.NEW_FLAG);
				this.motherFrame.getConnection().sendObject(newFrage, this);
			} catch (Exception exc){
				Utils.showWaitCursor(false, this);
				Messager.showWarning(this.motherFrame, "error", 
									"dataNotSave", 0);
			}
		}
		
		// Modify is enabled only after setSelectedFrage received a non-null question, and the
		// selectedFrage access below relies on that.
		if (obj.equals(this.buttonModify)){
			try {
				// Only questions that already exist on the server are changed. The selected object
				// is updated in place and sent with flag 4, and its create date is set to today. Its
				// listed answers that have an ID follow with flag 4, so a toggled correct answer is kept.
				if(!this.selectedFrage.getID().equals("-1")){
					
					String 			title		= this.fieldTitle.getText().trim();
					String 			question	= this.areaFrage.getText().trim();
					String 			remarks		= this.areaRemarks.getText().trim();
					String 			correctAnswerZusatztext = this.areaCorrectAnswer.getText();
					String 			date		= Utils.formatSingantureDate(new Date(), "dd.MM.yyyy");
					String 			version		= Utils.newVersion(this.fieldVersion.getText());
					String 			aenderungsgrund	= null;
					
					this.selectedFrage.setFragetitel(title);
					this.selectedFrage.setFragetypct("002001");
					this.selectedFrage.setFragetext(question);
					this.selectedFrage.setFragekommentar(remarks);
					this.selectedFrage.setZusatztext(correctAnswerZusatztext);
					this.selectedFrage.setCreatedate(date);
					this.selectedFrage.setVersion(version);
					this.selectedFrage.setAenderungsgrund(aenderungsgrund);
					// The subject is changed only when a tree node is selected; otherwise the
					// stored subject ID stays.
					if (this.boxFachgebiet.getSelectedItem() instanceof FachgebietTreeNode){
						this.selectedFrage.setIdfachgebiet(
								((FachgebietTreeNode)this.boxFachgebiet.getSelectedItem()).getFachgebiet().getID());
					}
							
					this.selectedFrage.setFlag(XSOS.UPDATE_FLAG);
					this.motherFrame.getConnection().sendObject(
										this.selectedFrage, this);
					
					for(int i = 0; i < this.listAnswerModel.getSize(); i++){
						Antwort updateAnswer = (Antwort)this.listAnswerModel.getElementAt(i);
						if(updateAnswer.getID() != null){
							updateAnswer.setFlag(XSOS.UPDATE_FLAG);
							this.motherFrame.getConnection().sendObject(updateAnswer, this);
						}
					}
				}
			} catch (Exception exc){
				DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(),
						"Fehler beim ändern eines Exam- Eintrages [actionPerformed().buttonModify]",
						exc);
			}
		}
		
		if (obj.equals(this.buttonDelete)){
			try {
				if(this.selectedFrage != null){
					// Every listed answer that has an ID is sent for deletion before the question,
					// and after that the form is cleared.
					for(int i = 0; i < this.listAnswerModel.getSize(); i++){
						Antwort deleteAnswer = (Antwort)this.listAnswerModel.getElementAt(i);
						if(deleteAnswer.getID() != null){
							deleteAnswer.setFlag(XSOS.DELETE_FLAG);
							this.motherFrame.getConnection().sendObject(deleteAnswer, this);
						}
					}
					
					this.selectedFrage.setFlag(XSOS.DELETE_FLAG);
					this.motherFrame.getConnection().sendObject(selectedFrage, this);
					
					// Felder zurücksetzen
					this.setSelectedFrage(null);
				}
			} catch (Exception exc){
				exc.printStackTrace();
				DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(),
						"Fehler beim löschen eines Eintrages [actionPerformed().buttonDelete]",
						exc);
			}
		}
	}
	//.................KeyListener...............................................
	@Override
	public void keyPressed(KeyEvent e) {
		Object obj = e.getSource();
		int code = e.getKeyCode();
		
		// The Delete key removes the selected answer from the list at once. Only an answer with an
		// ID is also sent for deletion. If that send fails, an error is shown, but the answer
		// stays out of the list.
		if(obj.equals(this.listAnswers) && code == KeyEvent.VK_DELETE){
			int selIndex = this.listAnswers.getSelectedIndex();
			
			if(selIndex != -1){
				Antwort deleteAnswer = (Antwort)this.listAnswerModel.remove(selIndex);
				
				if(deleteAnswer.getID() != null){
					deleteAnswer.setFlag(XSOS.DELETE_FLAG);
					try {
						this.motherFrame.getConnection().sendObject(deleteAnswer, 
																		this);
					} catch (Exception exc) {
						DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), 
								"Antwort konnte nicht gelöscht werden", exc);
						MLJOptionPane.showMessageDialog(
								this, 
								"errorMessageDelete", 
								"error", 
								JOptionPane.ERROR_MESSAGE);
					}
				}
			}
			
			// The selection stays near the removed entry. With three answers, removing index 0
			// selects the new index 0. Removing index 2 leaves size 2 and selects index 1.
			// Removing the only answer selects nothing.
			if(selIndex < this.listAnswerModel.size() && selIndex != -1){
				this.listAnswers.setSelectedIndex(selIndex);
			} else if(this.listAnswerModel.size() > 0 && selIndex != -1){
				this.listAnswers.setSelectedIndex(selIndex -1);
			}
		}
		
		// F5 in the title field requests all questions with a new Frage that has only the GET flag
		// set. setData then shows a single result directly or opens LoadFrageDialog for several.
		if(obj.equals(this.fieldTitle) && code == KeyEvent.VK_F5){
			try {
				Utils.showWaitCursor(true, this);
				Frage allFrage = new Frage();
				allFrage.setFlag(XSOS.GET_FLAG);
				this.motherFrame.getConnection().sendObject(allFrage, this);				
			} catch (Exception exc) {
				Utils.showWaitCursor(false, this);
				DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), 
						"Probleme beim Datenzugriff Klasse " + this.getClass().getName() + ".keyPressed()", 
						exc);
			}
		}		
	}
	
	/**
	 * Only keyPressed is used; the other KeyListener methods and the MouseListener methods besides
	 * mouseClicked are empty.
	 */
	@Override
	public void keyReleased(KeyEvent e) {}
	
	@Override
	public void keyTyped(KeyEvent e) {}
	//.................MouseListener............................................
	@Override
	public void mouseClicked(MouseEvent e) {
		Object obj = e.getSource();
		
		// A double click flips the correct mark of the selected answer. set() on the model makes
		// the list redraw that entry. The change stays local until Modify sends listed answers, or
		// until the answers are sent after Save for a new question.
		if (obj.equals(this.listAnswers) && e.getClickCount() > 1){
			int selIndex = this.listAnswers.getSelectedIndex();
			
			Antwort answer = (Antwort)this.listAnswers.getSelectedValue();
			if (answer != null){
				answer.setKorrekt(!answer.isKorrekt());
				this.listAnswerModel.set(selIndex, answer);
			}
		}
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		
	}

	@Override
	public void mouseExited(MouseEvent e) {
		
	}

	@Override
	public void mousePressed(MouseEvent e) {
		
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		
	}
}
