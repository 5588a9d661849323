package ch.daldadex.client.panel.wissenstransfer.exam.loadDialogs;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.panel.wissenstransfer.exam.assessment.CreateExam;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.gui.defaultButton.CloseButton;
import ch.daldadex.together.gui.defaultButton.LoadButton;
import ch.daldadex.together.gui.searchBox.SearchXSOSJComboBox;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJDialog;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.xsos.manipulateXSOS.Exam;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * This is the load Dialog for the Exam
 */
public class LoadExamDialog extends MLJDialog implements ActionListener,
		KeyListener, TableLayoutBorderSize {

	/** the overPanel */
	private CreateExam overPanel;
	
	/** the tableLayout */
	private TableLayout layout;
	
	/** the label with the description */
	private MLJLabel labelText;
	
	/** the Renderer */
	private LoadExamDialogRenderer renderer;

	/** the combo box with the exams */
	private SearchXSOSJComboBox boxExams;

	/** the button to now to close the dialog */
	private MLJButton buttonClose;

	/** the button for load the select exam */
	private MLJButton buttonLoad;

	/**
	 * Creates the dialog with the given exams
	 */
	public LoadExamDialog(MainFrame motherFrame, CreateExam overPanel,
			Exam exam) {
		super(motherFrame, "createdExams");
		this.overPanel = overPanel;
		setSize(240, 140);
		// Modal, so showing the dialog blocks the caller until a button or ESC disposes it.
		setModal(true);
		setResizable(false);
		getContentPane().setBackground(Color.WHITE);
		// Key events go to the focused component, so the dialog and each focusable child get this
		// listener and ESC closes from anywhere.
		addKeyListener(this);

		double fill = TableLayout.FILL;

		// Columns: 4 border, 100 for Close, fill, 100 for Load, 4 border. Rows: 4, label 22, gap
		// 6, combo box 22, fill, buttons 22, bottom 8.
		double size[][] = { { 4, 100, fill, 100, 4 },
				{ 4, 22, 6, 22, fill, 22, 8 } };
		layout = new TableLayout(size);

		labelText = new MLJLabel("selectExam");
		renderer = new LoadExamDialogRenderer();

		boxExams = new SearchXSOSJComboBox(exam, renderer);
		// The renderer reads the current sorter from the combo box, which itself needs the
		// renderer, so this link is set afterwards.
		renderer.setComboBox(boxExams);

		buttonClose = new CloseButton(this);
		buttonLoad = new LoadButton(this);

		boxExams.setBackground(Color.WHITE);
		boxExams.addKeyListener(this);

		buttonClose.addKeyListener(this);
		buttonLoad.addKeyListener(this);

		getContentPane().setLayout(layout);

		getContentPane().add(labelText, "1, 1, 3, 1");
		getContentPane().add(boxExams, "1, 3, 3, 3");

		getContentPane().add(buttonClose, "1, 5");
		getContentPane().add(buttonLoad, "3, 5");
	}

	/**
	 * This is the action Listener
	 */
	public void actionPerformed(ActionEvent e) {
		Object obj = e.getSource();

		if(obj.equals(buttonClose)) dispose();
		if(obj.equals(buttonLoad)) {
			// The cast assumes the combo box holds only Exam items.
			Exam selectedExam = (Exam) boxExams.getSelectedItem();
			overPanel.setSelectedExam(selectedExam);
			dispose();
		}
	}

	/**
	 * This method checks if the ESC-Key was clicket
	 */
	public void keyPressed(KeyEvent e) {
		int code = e.getKeyCode();

		// ESC closes without passing any exam to the over panel.
		if(code == KeyEvent.VK_ESCAPE) {
			dispose();
		}
	}

	/**
	 * This method is for the key listener
	 */
	public void keyReleased(KeyEvent e) {

	}

	/**
	 * This method is for the key listener
	 */
	public void keyTyped(KeyEvent e) {
		
	}

}
