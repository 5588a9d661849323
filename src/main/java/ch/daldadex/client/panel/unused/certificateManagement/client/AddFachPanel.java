/*
 * Shows a modal dialog in which the user picks school modules for one apprentice and sends them to
 * the server as new subjects. getDialog builds the panel, and load requests the modules, whose
 * reply setData puts in the left list. The add button turns the selected module plus the chosen
 * semester and module type into an entry in the right list, and Delete removes one. Save sends
 * each entry's subject, counts them in a static counter and closes the dialog, after which
 * getDialog returns that count.
 */
package ch.daldadex.client.panel.unused.certificateManagement.client;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJDialog;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLTitledBorder;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Fach;
import ch.daldadex.together.xsos.manipulateXSOS.Schulmodul;
import ch.daldadex.together.xsos.manipulateXSOS.ZeugniseintragBean;
import ch.daldadex.together.xsos.system.XSOS;

import info.clearthought.layout.TableLayout;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * Panel to add modules that the attendant has choosed in school. The panel
 * consists in two parts. First: a choosing part for modules. Here the user can
 * choose the type, semester and the module. Second: the selected modul part
 * shows choosed modules.
 */
public class AddFachPanel extends DaldaDexPanel implements TableLayoutBorderSize,
		ConnectionReturn, ActionListener, KeyListener {

	private TableLayout layout;
	/**
	 * list with availabble modules in school
	 */
	private DefaultListModel dispoModel;
	private JList dispoList;
	private SchulModulListRenderer dispoRenderer;
	private JScrollPane dispoScroll;
	private MLTitledBorder dispoBorder;

	/**
	 * combo box for module types
	 */
	private MLJLabel moduleTypeLabel;
	private JComboBox moduleTypeCombo;
	private SchoolComboRenderer moduleTypeRenderer;

	/**
	 * combo box for semester
	 */
	private MLJLabel semesterLabel;
	private JComboBox semesterCombo;
	private SchoolComboRenderer semesterRenderer;

	/**
	 * button for add module to chosen modules
	 */
	private MLJButton addButton;

	/**
	 * list with selected modules
	 */
	private DefaultListModel selectedModel;
	private JList selectedList;
	private ZeugnisEintragListRenderer selectedRenderer;
	private JScrollPane selectedScroll;
	private MLTitledBorder selectedBorder;
	private MLJButton confirmButton;

	/**
	 * Supplies the ID written into each new entry; the ID string must parse as an int, or adding
	 * an entry throws NumberFormatException.
	 */
	private Apprentice apprentice;
	/**
	 * Static, so shared by all instances: saveFachInDB resets it and adds one per subject sent,
	 * and getDialog reads it once the modal dialog closes.
	 */
	private static int listElementCount;

	/**
	 * creates the panel
	 * 
	 * @param overFrame
	 * @param apprentice
	 */
	private AddFachPanel(MainFrame overFrame, Apprentice apprentice) {
		super(overFrame);
		setSize(720, 400);
		this.apprentice = apprentice;

		// TableLayout treats -1 as FILL, so columns 1 and 5 split what the fixed columns leave: at
		// 720 wide, 720 - 4 - 6 - 100 - 6 - 4 = 600, so each list gets 300. Fill rows 1 and 11
		// centre the 22-pixel control rows between them.
		double[][] size = {
				{ 4, -1, 6, 100, 6, -1, 4 },
				{ 4, -1, 22, 6, 22, 6,
						22, 6, 22, 6, 22,
						-1, 6, 22, 8 } };
		layout = new TableLayout(size);

		dispoModel = new DefaultListModel();
		dispoList = new JList(dispoModel);
		dispoRenderer = new SchulModulListRenderer();
		dispoScroll = new JScrollPane(dispoList);
		dispoBorder = new MLTitledBorder("availableModule");

		moduleTypeLabel = new MLJLabel("moduleType");
		moduleTypeCombo = new JComboBox(getModuleTypeVector());
		moduleTypeRenderer = new SchoolComboRenderer();

		semesterLabel = new MLJLabel("semester");
		semesterCombo = new JComboBox(getSemesterVector());
		semesterRenderer = new SchoolComboRenderer();

		addButton = new MLJButton("add");

		selectedModel = new DefaultListModel();
		selectedList = new JList(selectedModel);
		selectedRenderer = new ZeugnisEintragListRenderer();
		selectedScroll = new JScrollPane(selectedList);
		selectedBorder = new MLTitledBorder("moduleChoosen");
		confirmButton = new MLJButton("save");

		dispoList.setCellRenderer(dispoRenderer);
		dispoList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		selectedList.setCellRenderer(selectedRenderer);
		selectedList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Only the chosen list listens, so Delete works just while it has focus.
		selectedList.addKeyListener(this);

		dispoScroll.setBorder(dispoBorder);
		dispoScroll.setOpaque(false);
		selectedScroll.setBorder(selectedBorder);
		selectedScroll.setOpaque(false);
		moduleTypeCombo.setRenderer(moduleTypeRenderer);
		semesterCombo.setRenderer(semesterRenderer);
		addButton.addActionListener(this);
		confirmButton.addActionListener(this);

		setLayout(layout);

		add(dispoScroll, "1, 1, 1, 11");
		add(moduleTypeLabel, "3, 2");
		add(moduleTypeCombo, "3, 4");
		add(semesterLabel, "3, 6");
		add(semesterCombo, "3, 8");
		add(addButton, "3, 10");
		add(selectedScroll, "5, 1, 5, 11");
		add(confirmButton, "5, 13");
	}

	/**
	 * Handles the reply to load's request: the modules carried by a Schulmodul are appended to the
	 * available list without clearing it, and the false call pairs with load's true call once they
	 * are in.
	 */
	public void setData(Object data) {
		if (data instanceof Schulmodul) {
			Schulmodul dispSchulModule = (Schulmodul) data;
			Vector<Schulmodul> schulModule = dispSchulModule.getObjects();
			if (!schulModule.isEmpty()) {
				for (Schulmodul xsos : schulModule) {
					dispoModel.addElement(xsos);
				}
			}

			Utils.showWaitCursorAndSetEnabled(false, this);
		}
	}

	/**
	 * Module types are plain integers shown in the order 1, 3, 2; addZeugnisEintrag casts the
	 * selection back to Integer.
	 */
	private Vector<Integer> getModuleTypeVector() {
		Vector<Integer> mtBean = new Vector<Integer>();
		mtBean.add(1);
		mtBean.add(3);
		mtBean.add(2);
		return mtBean;
	}

	/**
	 * Semesters are the strings "1" to "8", parsed back when an entry is added, so "3" becomes
	 * semester 3.
	 */
	private Vector<String> getSemesterVector() {
		Vector<String> mtBean = new Vector<String>();
		for (int i = 1; i <= 8; i++) {
			mtBean.add(String.valueOf(i));
		}

		return mtBean;
	}

	/**
	 * This panel is passed as the ConnectionReturn, so the reply goes to setData; a failure to
	 * send is only printed.
	 */
	public void load() {
		Utils.showWaitCursorAndSetEnabled(true, this);

		try {
			MainFrame mf = getMainFrame();
			Schulmodul sModule = new Schulmodul();
			sModule.setFlag(XSOS.GET_FLAG);
			mf.getConnection().sendObject(sModule, this);

		} catch (Exception exc) {
			exc.printStackTrace();
		}
	}

	/**
	 * Sends the Fach of each ZeugniseintragBean with NEW_FLAG; three entries leave the counter at
	 * 3. If sendObject throws, the loop stops and the counter holds only the entries sent before
	 * it.
	 */
	private void saveFachInDB() throws Exception {
		listElementCount = 0;
		for (int i = 0; i < selectedModel.getSize(); i++) {
			Object obj = selectedModel.get(i);
			MainFrame mf = getMainFrame();

			if (obj instanceof ZeugniseintragBean) {

				ZeugniseintragBean zeugniseintragBean = (ZeugniseintragBean) obj;
				Fach fach = zeugniseintragBean.getFach();
				fach.setFlag(XSOS.NEW_FLAG);
				mf.getConnection().sendObject(fach, this);
				listElementCount++;
			}
		}
	}

	/**
	 * Does nothing unless a module is selected in the available list; each call appends a new
	 * entry, even for a module already chosen.
	 */
	private void addZeugnisEintrag() {

		Object moduleValue = dispoList.getSelectedValue();
		Object semesterValue = semesterCombo.getSelectedItem();
		Object modulTypValue = moduleTypeCombo.getSelectedItem();

		if (moduleValue instanceof Schulmodul) {
			Schulmodul sModul = (Schulmodul) moduleValue;
			int semester = Integer.parseInt(semesterValue.toString());
			Integer mtBean = (Integer) modulTypValue;

			ZeugniseintragBean newEintrag = new ZeugniseintragBean();
			newEintrag.setSchulModul(sModul);
			newEintrag.setSemester(semester);
			newEintrag.setModultypCT(mtBean);
			newEintrag.setIdapprentice(Integer.parseInt(apprentice.getID()));
			selectedModel.addElement(newEintrag);

		}
	}

	/**
	 * The dialog closes only when saveFachInDB returns normally; on an exception the trace is
	 * printed and it stays open.
	 */
	public void actionPerformed(ActionEvent e) {
		Object src = e.getSource();

		if (src.equals(addButton)) {
			addZeugnisEintrag();
		} else if (src.equals(confirmButton)) {
			try {
				saveFachInDB();
				Utils.disposeClosableContainer(this);
			} catch (Exception exc) {
				exc.printStackTrace();
			}
		}
	}

	public void setDialog(Window overElement) {
	}

	/**
	 * load runs before setVisible so the request goes out first; the dialog is modal, so
	 * setVisible blocks until it is disposed, and only then is the counter returned.
	 */
	public static int getDialog(MainFrame mainFrame, Apprentice apprentice) {
		MLJDialog dialog = new MLJDialog(mainFrame, "addModule");
		dialog.setModal(true);
		dialog.setSize(720, 400);
		dialog.setDefaultCloseOperation(MLJDialog.DISPOSE_ON_CLOSE);

		Utils.setCenterFromFrame(mainFrame, dialog);

		AddFachPanel addmd = new AddFachPanel(mainFrame, apprentice);
		dialog.add(addmd);
		addmd.load();
		dialog.setVisible(true);
		return listElementCount;
	}

	/**
	 * With nothing selected, getSelectedValue gives null and no entry is removed.
	 */
	public void keyPressed(KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_DELETE) {
			Object selected = selectedList.getSelectedValue();
			selectedModel.removeElement(selected);
		}
	}

	public void keyTyped(KeyEvent e) {
	}

	public void keyReleased(KeyEvent e) {
	}
}
