package ch.daldadex.client.panel.bewertung.beobachtung.view.field;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.gui.fileListPanel.ClientDragAndDropFilePanel;
import ch.daldadex.client.gui.imageListPanel.view.ImageListPanel;
import ch.daldadex.client.panel.bewertung.beobachtung.event.CommentBoxListener;
import ch.daldadex.client.panel.bewertung.beobachtung.model.BewertungCT;
import ch.daldadex.client.panel.bewertung.beobachtung.model.KompetenzTreeModel;
import ch.daldadex.client.panel.bewertung.beobachtung.view.renderer.KompetenzTreeRenderer;
import ch.daldadex.client.panel.bewertung.beobachtung.view.tree.KompetenzfelderMutableTreeNode;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.fileListPanelDragAndDrop.view.FileListPanelDragAndDrop;
import ch.daldadex.together.gui.time.DatePickerTextArea;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Beobachtung;
import ch.daldadex.together.xsos.manipulateXSOS.Bildungsbericht;

import info.clearthought.layout.TableLayout;

import java.util.Hashtable;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.border.TitledBorder;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * BeobachtungFields-Panel.
 */
public class BeobachtungFields extends DaldaDexPanel implements ConnectionReturn {

	/**
	 * {@link TableLayout} layout of {@link BeobachtungFields}.
	 */
	private TableLayout layout;

	/**
	 * {@link KompetenzTreeModel} Model of {@link BeobachtungFields}.
	 */
	private KompetenzTreeModel kompetenzenModel;

	/**
	 * {@link JTree} tree of {@link BeobachtungFields}.
	 */
	protected JTree kompetenzenTree;

	/**
	 * {@link KompetenzTreeRenderer} kompetenzenRenderer of
	 * {@link BeobachtungFields}.
	 */
	private KompetenzTreeRenderer kompetenzenRenderer;

	/**
	 * {@link JScrollPane} kompetenzenScroll of {@link BeobachtungFields}.
	 */
	private JScrollPane kompetenzenScroll;

	/**
	 * Maps each slider value to the label painted at that position; filled in the constructor for
	 * every integer from 0 to the worst rating value, inclusive.
	 */
	private Hashtable<Integer, JLabel> lableTable;

	/**
	 * {@link JSlider} ratingSlider of {@link BeobachtungFields}.
	 */
	private JSlider ratingSlider;

	/**
	 * {@link JTextArea} commentTextArea of {@link BeobachtungFields}.
	 */
	private DatePickerTextArea commentTextArea;

	/**
	 * {@link TitledBorder} commentBorder of {@link BeobachtungFields}.
	 */
	private TitledBorder commentBorder;

	/**
	 * {@link JScrollPane} commentScroll of {@link BeobachtungFields}.
	 */
	private JScrollPane commentScroll;

	/**
	 * Null until a Bildungsbericht is passed to setData or setSelectedBildungsbericht.
	 */
	private Bildungsbericht selectedBildungsbericht;

	private MLJLabel apprenticeLabel, ratingLabel, commentLabel, imagesLabel;

	protected ImageListPanel imageListPanel;
	private CommentBoxListener commentBoxListener;
	
	private FileListPanelDragAndDrop documentListpanel;

	/**
	 * Constructor für BeobachtungFields.
	 */
	public BeobachtungFields(MainFrame motherFrame) {
		super(motherFrame);

		// Tablelayout definieren
		double widthLayout[][] = { 
				// Column (doubles)
				{ 4, 200, TableLayout.FILL, 12, 100, TableLayout.FILL, 100, 6, 100, 4 },
				// Rows (Array-Doubles)
				{ 
				4,  	//  0 = padding at top
    			22, 	//  1 = apprentice
    			6, 		//  2 = padding
    			44, 	//  3 = Slider
    			6, 		//  4 = padding
				22,		//  5 = comment label
				TableLayout.FILL,   //  6 = comment area
				6, 		//  7 = padding
				22,		//  8 = file panel
				TableLayout.FILL,	//  9 = file panel
				8 } 	// 10 = padding bottom
		};

		// Layout setzen
		this.layout = new TableLayout(widthLayout);

		// Trees/Table vorbereiten für das hinzufügen des Treemodels
		this.kompetenzenModel = new KompetenzTreeModel();
		// The tree keeps this model for its whole life, so setKompetenz only swaps the model's
		// root and the tree updates without being rebuilt.
		this.kompetenzenTree = new JTree(this.kompetenzenModel); // Fullversion
																		// für
																		// die
																		// anzeige
		this.kompetenzenRenderer = new KompetenzTreeRenderer();
		this.kompetenzenTree.setCellRenderer(this.kompetenzenRenderer);
		this.kompetenzenScroll = new JScrollPane(this.kompetenzenTree);

		this.lableTable = new Hashtable<Integer, JLabel>();
		// The best value is the slider minimum and the worst value the maximum, so the best rating
		// sits at the left. The best value must not exceed the worst value, or the slider model
		// throws IllegalArgumentException. The slider starts at the midpoint, (min + max) / 2.
		this.ratingSlider = new JSlider(BewertungCT.getBestValue(),
				BewertungCT.getWorstValue());
		this.commentTextArea = new DatePickerTextArea();
		// The title is a character counter that starts at zero of the maximum length of the
		// Beobachtung text attribute. For a maximum of 500 it reads "0/500".
		this.commentBorder = new TitledBorder("0/"+ Beobachtung.getBeobachtungstextAttributeSize());
		this.commentScroll = new JScrollPane(this.commentTextArea);

		this.apprenticeLabel = new MLJLabel("apprentice");
		this.ratingLabel = new MLJLabel("rating");
		this.commentLabel = new MLJLabel("description");
		
		// Only files ending in png, jpeg or jpg are accepted. The first argument is only the
		// description shown in the chooser.
		FileNameExtensionFilter filter = new FileNameExtensionFilter(
		        "*.png *.jpeg *.jpg", "png", "jpeg", "jpg");
		
		documentListpanel = new ClientDragAndDropFilePanel("images",
				true, filter, 68, 65);

		// Row 0 is an 11-pixel gap above the file list, which goes into row 1 ("0,1").
		double sizeFilePanel[][] = { 	// COLUMN
				{ TableLayout.FILL },
				// ROW
				{ 11,
					TableLayout.FILL // file list
				} };
		
		JPanel filePanel = new JPanel();
		filePanel.setLayout(new TableLayout(sizeFilePanel));
		filePanel.setBackground(DaldaDexColor.PANEL_BACKGROUND);
		filePanel.add(this.documentListpanel, "0,1");
		
		commentBoxListener = new CommentBoxListener(this);

		// Bewertungen jeweils zu den passenden Zahlen einfügen
		for (int i = 0; i <= BewertungCT.getWorstValue(); i++) { // Länge bis
																	// worstValue
			String display = BewertungCT.getDislpayValue(i);
			// Keys are slider values, so each label appears under its own tick. If the best value
			// is above 0, keys below it lie outside the slider range and are not painted.
			this.lableTable.put(i, new JLabel(display));
		}

		this.ratingSlider.setOpaque(false);
		// Labels and ticks are painted only when the paint flags below are set. A spacing of 1
		// gives a tick for every rating value.
		this.ratingSlider.setLabelTable(this.lableTable);
		this.ratingSlider.setPaintLabels(true);
		this.ratingSlider.setMajorTickSpacing(1);
		this.ratingSlider.setPaintTicks(true);

		this.commentTextArea.setLineWrap(true);
		this.commentTextArea.setWrapStyleWord(true);
		// The listener receives this panel and is told about every caret move in the comment,
		// whether from typing or from setText.
		this.commentTextArea.addCaretListener(commentBoxListener);
		
		// The border sits on the scroll pane, not on the text area, so the counter title stays in
		// place while the text scrolls.
		this.commentScroll.setBorder(commentBorder);
		this.commentScroll.setOpaque(false);

		// The layout must be set before the components are added, because the constraint strings
		// ("col, row" or "col1, row1, col2, row2") are parsed by TableLayout. The tree spans rows
		// 1 to 9 of columns 1 and 2, the full height on the left.
		this.setLayout(this.layout);
		this.add(this.kompetenzenScroll, "1, 1, 2, 9");

		this.add(this.apprenticeLabel, "4, 1");
		this.add(this.ratingLabel, "4, 3");
		this.add(this.ratingSlider, "5, 3, 8, 3");
		this.add(this.commentLabel, "4, 5");
		this.add(this.commentScroll, "5, 5, 8, 6");
		this.add(filePanel, "5, 8, 8, 9");

		// This expands only the nodes present now. A root set later through setKompetenz is not
		// expanded by this call.
		if (this.kompetenzenTree != null)
			Utils.expandAll(this.kompetenzenTree, true);
	}

	/**
	 * Diese Methode setzt die Kompetenzfelder als Wurzel des Trees und wählt
	 * die erste Zeile aus.
	 * 
	 * @param kompetenzfelderMutableTreeNode
	 *            Wurzelknoten der Kompetenzfelder
	 */
	public void setKompetenz(KompetenzfelderMutableTreeNode kompetenzfelderMutableTreeNode) {
		this.kompetenzenModel.setRoot(kompetenzfelderMutableTreeNode);
		// Row 0 is selected after the root is replaced, so the selection refers to the new tree.
		this.kompetenzenTree.setSelectionRow(0);
	}

	/**
	 * Mit dieser Methode setze ich das {@link Bildungsbericht} bzw. lösche den
	 * eventuell vorhandenen Beobachtungstext, sofern eine {@link Beobachtung}
	 * übergeben wird.
	 * 
	 * @param o
	 *            Bildungsbericht oder Beobachtung, kann auch null sein
	 */
	@Override
	public void setData(final Object o) {
		// A Bildungsbericht is stored without touching the comment. A Beobachtung clears the
		// comment but keeps the stored Bildungsbericht. Null and any other type change nothing.
		if (o instanceof Bildungsbericht) { // Kontrolle, ob es auch das
												// richtige Objekt ist
			this.selectedBildungsbericht = (Bildungsbericht) o;
		}
		if (o instanceof Beobachtung) {
			commentTextArea.setText("");
		}
	}

	/**
	 * Gibt den gewählten {@link Bildungsbericht} zurück.
	 * 
	 * @return gewählter {@link Bildungsbericht}, kann null sein
	 */
	public Bildungsbericht getSelectedBildungsbericht() {
		return this.selectedBildungsbericht;
	}

	@Override
	public void load() {
	}

	/**
	 * Gets the {@link JTree} of {@code this}.
	 * 
	 * @return {@link JTree} of {@code this}
	 */
	public JTree getKompetenzenTree() {
		return kompetenzenTree;
	}

	/**
	 * Sets the {@link JTree} of {@code this}.
	 * 
	 * @param kompetenzenTree
	 *            {@link JTree} which is set of this
	 */
	public void setKompetenzenTree(JTree kompetenzenTree) {
		this.kompetenzenTree = kompetenzenTree;
		if (this.kompetenzenTree != null)
			Utils.expandAll(this.kompetenzenTree, true);
	}

	/**
	 * Gets the rating {@link JSlider} of {@code this}.
	 * 
	 * @return rating {@link JSlider} of {@code this}
	 */
	public JSlider getRatingSlider() {
		return ratingSlider;
	}

	/**
	 * Sets the rating {@link JSlider} of {@code this}.
	 * 
	 * @param ratingSlider
	 *            rating {@link JSlider} which is set of this
	 */
	public void setRatingSlider(JSlider ratingSlider) {
		this.ratingSlider = ratingSlider;
	}

	/**
	 * Gets the comment {@link JTextArea} of {@code this}.
	 * 
	 * @return comment {@link JTextArea} of {@code this}
	 */
	public JTextArea getCommentTextArea() {
		return commentTextArea;
	}

	/**
	 * Sets the text of the comment {@link JTextArea} of {@code this}.
	 * 
	 * @param string
	 *            text which is set in the comment {@link JTextArea}
	 */
	public void setCommentTextArea(final String string) {
		this.commentTextArea.setText(string);
	}

	/**
	 * Gets the {@link FileListPanelDragAndDrop} of {@code this}.
	 * 
	 * @return {@link FileListPanelDragAndDrop} of {@code this}
	 */
	public FileListPanelDragAndDrop getDocumentListpanel() {
		return documentListpanel;
	}

	/**
	 * Sets the {@link FileListPanelDragAndDrop} of {@code this}.
	 * 
	 * @param documentListpanel
	 *            {@link FileListPanelDragAndDrop} which is set of this
	 */
	public void setDocumentListpanel(FileListPanelDragAndDrop documentListpanel) {
		this.documentListpanel = documentListpanel;
	}

	/**
	 * Sets the {@link Bildungsbericht} of {@code this}.
	 * 
	 * @param bildungsbericht
	 *            {@link Bildungsbericht} which is set of this
	 */
	public void setSelectedBildungsbericht(Bildungsbericht bildungsbericht) {
		this.selectedBildungsbericht = bildungsbericht;
	}

	public TitledBorder getCommentBorder() {
		return commentBorder;
	}

	public void setCommentBorder(TitledBorder commentBorder) {
		this.commentBorder = commentBorder;
	}

	public JScrollPane getCommentScroll() {
		return commentScroll;
	}

	public void setCommentScroll(JScrollPane commentScroll) {
		this.commentScroll = commentScroll;
	}

}
