/*
 * Shows a modal-style dialog where the dispensation remark of the Zeugnisnote held by a
 * NoteErfassenPanel is edited. The constructor reads the current note and remark from that panel,
 * lays out a wrapping text area with save and close buttons, and registers the text area with the
 * base panel's field control using the attribute size limit. Saving writes the text straight back
 * into the same Zeugnisnote object, so the panel sees the change without further calls. Closing
 * discards edits, since nothing is written until save.
 */
package ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisansicht;

import ch.daldadex.client.event.EscapeAndF1Event;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.bewertung.leistungsnachweise.zeugnis.zeugnisansicht.event.DispensationsBemerkungAreaListener;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.gui.defaultButton.CloseButton;
import ch.daldadex.together.gui.defaultButton.SaveButton;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJDialog;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLJTextArea;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Zeugnisnote;

import info.clearthought.layout.TableLayout;

import java.awt.Container;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.TitledBorder;

import org.apache.log4j.Priority;

/**
 * <p>
 * Title:DispensationBemerkung
 * </p>
 * 
 * <p>
 * Description: Ansicht für erfassen der Bemerkung bei Notenstatus Dispensation
 * </p>
 */
public class DispensationBemerkung extends MLJDialog implements TableLayoutBorderSize
{
	private int MAX_FIELD_COUNT = 4;
	public JTextArea bemerkungTextArea;
	private MLJLabel bemerkungLabel;
	private JScrollPane bemerkungTextAreaScrollPane;
	private TitledBorder bemerkungTextAreaBorder;

	//Allgemein
	private TableLayout layout;
	private MLJButton speichernButton;
	private MLJButton abbrechenButton;

	private Zeugnisnote zeugnisnote;
	
	/**
	 * TableLayout sizes: the first array is columns 0 to 8, the second rows 0 to 7, where -1 is
	 * the library's fill value; column 4 and row 4 absorb any extra space when the dialog is
	 * resized.
	 */
	double[][] size = {{4, 100, 6, 32, -1, 100, 6, 100, 4},
					 {4, 22, 6, 22, -1, 6, 22, 8}
	};

	public DispensationBemerkung(NoteErfassenPanel noteErfassenPanel, DaldaDexPanel basePanel){
		super("Bemerkung Dispensation");
		this.setSize(600, 400);
		this.setTranslatedText(LangLoader.getTranslation("dispensiert"));
		this.setIconImage(Toolkit.getDefaultToolkit().createImage(MainFrame.class.getResource("images/ClientLogo.gif")));

		// Calling getZeugnisnote also copies the panel's current note text into the object (empty
		// text becomes "-1"), so the dialog works on an up-to-date note.
		this.zeugnisnote = noteErfassenPanel.getZeugnisnote();
		String zeugnisText = zeugnisnote.getDispensationsbeschreibung();
		zeugnisnote.getNote();

		layout = new TableLayout(size);

		bemerkungTextArea = new JTextArea();
		bemerkungTextArea.setLineWrap(true);
		bemerkungTextArea.setWrapStyleWord(true);
		bemerkungLabel = new MLJLabel("remarks");
		
		speichernButton = new SaveButton(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				try{
					// Writes into the shared Zeugnisnote instance owned by the NoteErfassenPanel;
					// no copy is made, so the change is visible there at once.
					zeugnisnote.setDispensationsbeschreibung(bemerkungTextArea.getText());
					// The clicked button is given as the starting container for closing the
					// dialog.
					Utils.disposeClosableWindow((Container)e.getSource());
				}catch(NullPointerException nullPointerException){
					DaldaDexLogger.getInstance().log(Priority.ERROR,this.getClass(),"Nullpointer beim SpeichernAction der Dispensation",nullPointerException);
				    // The exception is logged and then rethrown, so it still reaches the Swing
				    // event thread.
				    throw nullPointerException;
				}catch(Exception exc){
					DaldaDexLogger.getInstance().log(Priority.ERROR,this.getClass(),"Exception beim Speichern der Dispensation",exc);
				    throw exc;
				}
			}
		});
		abbrechenButton = new CloseButton(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				Container parent = null;
				// parent is set to null just above, so whenever the event source is a Container
				// that source is used to close the window.
				if(parent == null && e.getSource() != null && e.getSource() instanceof Container ){
					Utils.disposeClosableWindow((Container) e.getSource());
				}else {
					Utils.disposeClosableWindow(parent);
				}
			}
		});

		bemerkungTextAreaScrollPane = new JScrollPane(bemerkungTextArea);
		bemerkungTextAreaBorder = BorderFactory.createTitledBorder("");

		this.setLayout(layout);
		// Constraint "3, 3, 7, 4" spans columns 3 to 7 and rows 3 to 4, so the text area takes the
		// fill column and fill row and grows with the dialog.
		this.add(bemerkungTextAreaScrollPane, "3, 3, 7, 4");
		this.add(bemerkungLabel, "1, 3");
		this.add(speichernButton, "5, 6");
		this.add(abbrechenButton, "7, 6");

		bemerkungTextAreaScrollPane.setBorder(bemerkungTextAreaBorder);
		bemerkungTextAreaScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

		DispensationsBemerkungAreaListener bemerkungAreaListener = new DispensationsBemerkungAreaListener(this);
		bemerkungTextArea.addCaretListener(bemerkungAreaListener);
		// Sets the counter title from the stored text before it is loaded; for example a
		// 12-character remark with a limit of 200 shows "12/200".
		bemerkungTextAreaBorder.setTitle(zeugnisText.length()+"/"+Zeugnisnote.getDispensationsbeschreibungAttributeSize());
		basePanel.addFieldControl(bemerkungTextArea, Zeugnisnote.getDispensationsbeschreibungAttributeSize());

		// The text is loaded only after the caret listener and field control are attached, so both
		// are active for the initial content.
		bemerkungTextArea.setText(zeugnisText);
		
		new EscapeAndF1Event(basePanel, this);
		
		
		this.getContentPane().setBackground(DaldaDexColor.PANEL_BACKGROUND);
	} 

	public JTextArea getBemerkungTextArea() {
		return bemerkungTextArea;
	}

	public void setBemerkungTextArea(MLJTextArea bemerkungTextArea) {
		this.bemerkungTextArea = bemerkungTextArea;
	}

	public JScrollPane getBemerkungTextAreaScrollPane() {
		return bemerkungTextAreaScrollPane;
	}

	public void setBemerkungTextAreaScrollPane(JScrollPane bemerkungTextAreaScrollPane) {
		this.bemerkungTextAreaScrollPane = bemerkungTextAreaScrollPane;
	}

	public TitledBorder getBemerkungTextAreaBorder() {
		return bemerkungTextAreaBorder;
	}

	public void setBemerkungTextAreaBorder(TitledBorder bemerkungTextAreaBorder) {
		this.bemerkungTextAreaBorder = bemerkungTextAreaBorder;
	}

}
