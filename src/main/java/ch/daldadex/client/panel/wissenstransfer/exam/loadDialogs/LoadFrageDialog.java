/*
 * Shows a modal dialog where the user picks one question (Frage) from those held by the given
 * Frage container and passes it to an ExamCreateFrage panel. The constructor builds a subject-area
 * (Fachgebiet) tree from the basis data and shows it as a filter combo box above a searchable
 * question combo box drawn by LoadFrageDialogRenderer. Choosing a filter entry refills the
 * question box: the entry named "ROOT" shows all questions, and any other entry keeps only
 * questions with that subject ID. Load hands the selection to the panel and closes the dialog,
 * while Close or Escape only close it.
 */
package ch.daldadex.client.panel.wissenstransfer.exam.loadDialogs;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.panel.unused.fachgebiet.tree.utils.FachgebietTreeNode;
import ch.daldadex.client.panel.unused.fachgebiet.tree.utils.FachgebietTreeUtils;
import ch.daldadex.client.panel.wissenstransfer.exam.frage.ExamCreateFrage;
import ch.daldadex.client.panel.wissenstransfer.exam.frage.TreeListCellRenderer;
import ch.daldadex.client.panel.wissenstransfer.exam.frage.TreeListModel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.gui.defaultButton.CloseButton;
import ch.daldadex.together.gui.defaultButton.LoadButton;
import ch.daldadex.together.gui.searchBox.SearchXSOSJComboBox;
import ch.daldadex.together.gui.searchBox.DaldaDexXSOSModel;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJDialog;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.BasisData;
import ch.daldadex.together.xsos.manipulateXSOS.Fachgebiet;
import ch.daldadex.together.xsos.manipulateXSOS.Frage;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeModel;

import org.apache.log4j.Priority;

/**
 * This is the load Dialog for the Frage
 */
public class LoadFrageDialog extends MLJDialog implements ActionListener,
		KeyListener, TableLayoutBorderSize {

	/** the overPanel that receives the selected question */
	private ExamCreateFrage overPanel;
	
	/** the question for the ComboBox */
	private Frage frage;

	/** the tableLayout for this panel */
	private TableLayout layout;

	/** the label for the filter */
	private MLJLabel labelFilter;
	
	/** the model for the Filter */
	private TreeModel treeModel;
	
	/** the comboBox with the filter (Fachgebiete) */
	private JComboBox boxFachgebiet;

	/** the label with the description of the ComboBox */
	private MLJLabel labelText;
	
	/** the renderer for this Questing */
	private LoadFrageDialogRenderer renderer;
	
	/** the combo box with the questions */
	private SearchXSOSJComboBox boxFragen;

	/** the close Button */
	private MLJButton buttonClose;

	/** the button to load the question */
	private MLJButton buttonLoad;

	/**
	 * Creates the dialog with the given questions
	 */
	public LoadFrageDialog(MainFrame motherFrame, ExamCreateFrage overPanel,
			Frage frage) {
		super(motherFrame, "createdQuestions");
		this.overPanel = overPanel;
		this.frage = frage;
		setSize(340, 150);
		setModal(true);
		setResizable(true);
		getContentPane().setBackground(Color.WHITE);
		addKeyListener(this);

		double fill = TableLayout.FILL;

		// Columns are border, label, gap, fill, close, gap, load, border; the fill column pushes
		// both buttons to the right edge, and the spare height goes to the fill row above the
		// button row.
		double size[][] = { { 4, 100, 6, fill, 100, 6, 100, 4 },
				{ 4, 22, 6, 22, 6, 22,
						fill, 22, 8 } };
		layout = new TableLayout(size);

		labelFilter = new MLJLabel("filter");
		boxFachgebiet = new JComboBox();

		labelText = new MLJLabel("selectQuestion");
		renderer = new LoadFrageDialogRenderer();

		boxFragen = new SearchXSOSJComboBox(frage,renderer);
		// The renderer reads the current sort key from this box; without it, it always uses its
		// first key.
		renderer.setComboBox(boxFragen);

		buttonClose = new CloseButton(this);
		buttonLoad = new LoadButton(this);

		// If loading the subject areas throws, the error is logged and the constructor goes on,
		// leaving the filter box with its default empty model and treeModel null.
		try {
			Fachgebiet allFachgebiet = (Fachgebiet) BasisData.getInstance()
					.getBasisData("fachgebiet");
			Vector<Fachgebiet> vecFachgebiet = new Vector<Fachgebiet>();

			// If Utils.isOneXSOS accepts the basis data, it becomes the only entry; otherwise each
			// element of its getObjects() list is added in order.
			if (Utils.isOneXSOS(allFachgebiet)) {
				vecFachgebiet.add(allFachgebiet);
			} else {
				for (int i = 0; i < allFachgebiet.getObjects().size(); i++)
					vecFachgebiet.add(allFachgebiet.getObjects().get(i));
			}

			treeModel = FachgebietTreeUtils.getTreeFromListData(vecFachgebiet);
			boxFachgebiet.setModel(new TreeListModel(treeModel));
			TreeListCellRenderer listCellRenderer = new TreeListCellRenderer(
					treeModel, new DefaultTreeCellRenderer());
			boxFachgebiet.setRenderer(listCellRenderer);
		} catch (Exception exc) {
			DaldaDexLogger.getInstance().log(Priority.ERROR,
					LoadFrageDialog.class, "Beim laden der Fachgebiete", exc);
		}

		boxFragen.setBackground(Color.WHITE);
		labelFilter.addKeyListener(this);

		boxFachgebiet.addKeyListener(this);
		boxFragen.addKeyListener(this);

		buttonClose.addKeyListener(this);
		buttonLoad.addKeyListener(this);

		// From here on, each selection in the filter box runs actionPerformed, which refilters the
		// question list.
		boxFachgebiet.addActionListener(this);

		getContentPane().setLayout(layout);

		getContentPane().add(labelFilter, "1, 1");
		getContentPane().add(boxFachgebiet, "3, 1, 6, 1");

		getContentPane().add(labelText, "1, 3, 6, 3");
		getContentPane().add(boxFragen, "1, 5, 6, 5");

		getContentPane().add(buttonClose, "4, 7");
		getContentPane().add(buttonLoad, "6, 7");
	}

	/**
	 * This is the action Listener for the Dialog
	 */
	public void actionPerformed(ActionEvent e) {
		Object obj = e.getSource();

		if (obj.equals(boxFachgebiet)) {
			// Each filter item is cast to FachgebietTreeNode; if the node holds no Fachgebiet, the
			// list and the load button stay as they were.
			FachgebietTreeNode node = (FachgebietTreeNode) boxFachgebiet.getSelectedItem();
			Fachgebiet selectedFachgebiet = node.getFachgebiet();

			if (selectedFachgebiet != null) {

				// The subject area named "ROOT" stands for no filter: the full question list is
				// restored and Load is enabled again.
				if (selectedFachgebiet.getFachgebietname().equals("ROOT")) { // ROOT

					DaldaDexXSOSModel model = (DaldaDexXSOSModel) boxFragen.getModel();
					model.setData(frage.getObjects());

					buttonLoad.setEnabled(true);
				} else {

					// With a null or empty question list, nothing changes, so the box keeps its
					// previous contents and button state.
					if (frage.getObjects() != null) {

						if (frage.getObjects().size() > 0) {
							Iterator<Frage> iter = frage.getObjects().iterator();
							// A fresh Frage serves only as a container; its getObjects() list
							// collects the matching questions.
							Frage sortetFrage = new Frage();

							while (iter.hasNext()) {
								Frage tempFrage = iter.next();

								// A question matches when the selected subject's ID equals its
								// idfachgebiet, so questions of child subject areas are not
								// included.
								if ((tempFrage instanceof Frage)
										&& (selectedFachgebiet.getID()
												.equals(tempFrage.getIdfachgebiet()))) {

									sortetFrage.getObjects().add(tempFrage);
								}
							}

							// Example: with five questions and none in the chosen subject area,
							// the list becomes empty and Load is disabled until another entry
							// matches.
							if (sortetFrage.getObjects().size() <= 0) {
								buttonLoad.setEnabled(false);
							} else {
								buttonLoad.setEnabled(true);
							}

							if (boxFragen.getModel() instanceof DaldaDexXSOSModel) {
								// The old selection is cleared before the data is replaced, so no
								// question from the previous list stays selected.
								boxFragen.setSelectedItem("");
								DaldaDexXSOSModel model = (DaldaDexXSOSModel) boxFragen.getModel();
								model.setData(sortetFrage.getObjects());
							}
						}
					}
				}
			}
		}

		if (obj.equals(buttonClose)) dispose();
		
		if (obj.equals(buttonLoad)) {
			// The current selection is cast to Frage and passed to the panel, and the dialog
			// closes after the panel has received it.
			Frage selectedFrage = (Frage) boxFragen.getSelectedItem();
			overPanel.setSelectedFrage(selectedFrage);
			dispose();
		}
	}

	/**
	 * This method checks is the ESC-Key wos clicket
	 */
	public void keyPressed(KeyEvent e) {
		int code = e.getKeyCode();

		// This listener is also attached to both combo boxes, the buttons and the filter label, so
		// Escape closes the dialog wherever the key event is delivered.
		if (code == KeyEvent.VK_ESCAPE) {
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
