package ch.daldadex.together.gui.dndDoubleJList;

import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.graphics.DaldaDexDefaults;
import ch.daldadex.together.gui.DaldaDexArrow;
import ch.daldadex.together.gui.dndDoubleJList.event.DnDDoubleJListActionListener;
import ch.daldadex.together.gui.dndDoubleJList.event.DnDDoubleJListMouseListener;
import ch.daldadex.together.gui.dndDoubleJList.event.DnDDoubleJListTransferHandler;
import ch.daldadex.together.gui.dndDoubleJList.event.ExtendedDnDDoubleJListListener;
import ch.daldadex.together.gui.dndDoubleJList.list.DnDJList;
import ch.daldadex.together.gui.dndDoubleJList.model.DnDDoubleJListModel;
import ch.daldadex.together.gui.dndDoubleJList.renderer.DnDDoubleJListRenderer;
import ch.daldadex.together.ml.component.MLTitledBorder;

import info.clearthought.layout.TableLayout;

import java.util.Comparator;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;

/**
 * Creates the view and logic for two {@link DnDJList} lists
 * between which the objects can be moved.
 *
 */
public class DnDDoubleJList<T> extends JPanel{
/*******************************************************************************
 * constants
 ******************************************************************************/
	private static final long serialVersionUID = -7467427144752099168L;

	/**
	 * These are pixel sizes for the button column and button rows of the TableLayout.
	 */
	private static final int SIZE_BUTTON_COLUMN = 40;
	private static final int HEIGHT_BUTTON = 22;
	private static final int MARGIN_BETWEEN_BUTTONS = 10;

/*******************************************************************************
 * variables
 ******************************************************************************/
	private DnDJList<T> leftList;
	private DnDJList<T> rightList;
	private DaldaDexArrow arrowRight;
	private DaldaDexArrow arrowLeft;

/*******************************************************************************
 * constructor
 ******************************************************************************/
	/**
	 * @param leftListTranslationKey (key of the name of the left list (which contains the values which are selectable))
	 * @param rightListTranslationKey (key of the name of the right list (which contains the selected values))
	 * @param renderer
	 * @param listModelLeft the Modellist of the left list, which lists the selectable objects
	 * @param listModelRight (the Modellist of the right list, which lists the selected objects, could be empty,
	 * 						 could already contain objects (e.g. if there was already objects selected))
	 * @param dnDListId a constant id indicating to which list the commands belong when the list viewing commands
	 * are called. To identify the dndList, all containing values should have this value as its listId.
	 * @param listHandler may be null
	 * @param comparatorToSort used for the arrow buttons and for drag and drop
	 */
	public DnDDoubleJList(String leftListTranslationKey, String rightListTranslationKey,
						  DnDDoubleJListRenderer<T> renderer, DnDDoubleJListModel<T> listModelLeft, DnDDoubleJListModel<T> listModelRight,
						  int dnDListId, ExtendedDnDDoubleJListListener<T> listHandler, Comparator<T> comparatorToSort){
		// init components
		setBackground(DaldaDexDefaults.PANEL_BACKGROUND);
		// Columns are a 4 margin, left list (fill), 6 gap, 40 button column, 6 gap, right list
		// (fill), 4 margin. The two FILL columns share the leftover width equally. In the rows,
		// the FILL rows above and below the two 22-pixel buttons and their 10-pixel gap keep the
		// buttons vertically centered.
		double[][] sizes = {{4, TableLayout.FILL, 6, SIZE_BUTTON_COLUMN, 6, TableLayout.FILL, 4},
				{4, TableLayout.FILL, HEIGHT_BUTTON, MARGIN_BETWEEN_BUTTONS, HEIGHT_BUTTON, TableLayout.FILL, 8}};
		setLayout(new TableLayout(sizes));

		// A null handler is allowed. Otherwise it gets this panel before the listeners that use it
		// are created.
		if(listHandler !=null) listHandler.setDnDDoubleJList(this);

		// create listeners and handlers
		DnDDoubleJListActionListener<T> dnDDoubleJListActionListener = new DnDDoubleJListActionListener<T>(listHandler,this,comparatorToSort);
		DnDDoubleJListMouseListener<T> listMouseListener = new DnDDoubleJListMouseListener<T>(this);
		DnDDoubleJListTransferHandler<T> transferHandler = new DnDDoubleJListTransferHandler<T>(this,listHandler,comparatorToSort);

		// the titles for the lists
		TitledBorder leftListBorder = new MLTitledBorder(leftListTranslationKey);
		TitledBorder rightListBorder = new MLTitledBorder(rightListTranslationKey);

		// the lists itself
		leftList = new DnDJList<T>(dnDListId,listModelLeft);
		leftList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		leftList.setCellRenderer(renderer);
		leftList.addMouseListener(listMouseListener);
		leftList.setDragEnabled(true);
		leftList.setTransferHandler(transferHandler);

		rightList = new DnDJList<T>(dnDListId,listModelRight);
		rightList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		rightList.setCellRenderer(renderer);
		rightList.addMouseListener(listMouseListener);
		rightList.setDragEnabled(true);
		rightList.setTransferHandler(transferHandler);


		// the JScrollpanes
		JScrollPane leftListScrollable = new JScrollPane(leftList);
		leftListScrollable.setBorder(leftListBorder);
		leftListScrollable.setBackground(DaldaDexColor.PANEL_BACKGROUND);

		JScrollPane rightListScrollable = new JScrollPane(rightList);
		rightListScrollable.setBorder(rightListBorder);
		rightListScrollable.setBackground(DaldaDexColor.PANEL_BACKGROUND);

		// buttons
		arrowRight = new DaldaDexArrow(0);
		arrowRight.addActionListener(dnDDoubleJListActionListener);
		// The right arrow goes in the upper button cell and the left arrow in the lower one.
		arrowLeft = new DaldaDexArrow(1);
		arrowLeft.addActionListener(dnDDoubleJListActionListener);

		// add to panel
		add(leftListScrollable,"1, 1, 1, 5");
		add(rightListScrollable,"5, 1, 5, 5");
		add(arrowRight,"3, 2");
		add(arrowLeft,"3, 4");

	}

	public DnDDoubleJList(String leftListTranslationKey, String rightListTranslationKey, DnDDoubleJListRenderer<T> renderer, DnDDoubleJListModel<T> listModelLeft, DnDDoubleJListModel<T> listModelRight, int dnDListId, Comparator<T> comparatorToSort) {
		// This overload has no listener.
		this(leftListTranslationKey,rightListTranslationKey,renderer,listModelLeft,listModelRight,dnDListId,null,comparatorToSort);
	}

	public DnDDoubleJList(String leftListTranslationKey, String rightListTranslationKey, DnDDoubleJListRenderer<T> renderer, int dnDListId, ExtendedDnDDoubleJListListener<T> listHandler, Comparator<T> comparatorToSort){
		// This overload starts both lists with new empty models.
		this(leftListTranslationKey,rightListTranslationKey,renderer,new DnDDoubleJListModel<T>(),new DnDDoubleJListModel<T>(),dnDListId,listHandler,comparatorToSort);
	}

	public DnDDoubleJList(String leftListTranslationKey, String rightListTranslationKey, DnDDoubleJListRenderer<T> renderer, int dnDListId, Comparator<T> comparatorToSort) {
		// This overload has new empty models and no listener.
		this(leftListTranslationKey,rightListTranslationKey,renderer,new DnDDoubleJListModel<T>(),new DnDDoubleJListModel<T>(),dnDListId,null,comparatorToSort);
	}

/*******************************************************************************
 * Methods
 ******************************************************************************/

	public void clearBothLists(){
		((DnDDoubleJListModel<T>) rightList.getModel()).clear();
		((DnDDoubleJListModel<T>) leftList.getModel()).clear();
	}

	public void markRightList(){
		// Only the right list's background is changed. Its scroll pane keeps PANEL_BACKGROUND.
		rightList.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
	}

	public void unmarkRightList(){
		// This restores the background that markRightList replaced.
		rightList.setBackground(DaldaDexColor.PANEL_BACKGROUND);
	}

	/**
	 * Getter method
	 * @return the leftList
	 */
	public DnDJList<T> getLeftList() {
		return leftList;
	}

	/**
	 * Getter method
	 * @return the rightList
	 */
	public DnDJList<T> getRightList() {
		return rightList;
	}

	/**
	 * Getter method
	 * @return the arrowRight
	 */
	public DaldaDexArrow getArrowRight() {
		return arrowRight;
	}

	/**
	 * Getter method
	 * @return the arrowLeft
	 */
	public DaldaDexArrow getArrowLeft() {
		return arrowLeft;
	}
}
