/*
 * Builds one child's card: a photo above its centred bold full name, shown on the Kita main panel.
 * The card is its own drag source, so a move-drag carries the child's ID, and pressing the mouse
 * on it makes this child and this card the main panel's current selection. The card's text and
 * photo come from the panel's selected child, while drag and press use the child passed in.
 */
package ch.daldadex.client.panel.diverses.kita.view;

import ch.daldadex.client.panel.diverses.kita.event.dnd.DataTransferBilderPanel;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.xsos.manipulateXSOS.Kitakind;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * Generiert ein Bilder-Panel f&uuml;r das KitaPanel
 */
public class KitaBilderPanel extends KitaPaintPanel implements
		TableLayoutBorderSize, DragGestureListener, MouseListener,
		MouseMotionListener {

	// Attributes
	private TableLayout layout;
	private JLabel labelBild;
	private JLabel labelName;
	private KitaMainPanel kitaMainPanel;

	/**
	 * Konstruktor für das Bilder Panel
	 */
	public KitaBilderPanel(KitaMainPanel mainPanel, Kitakind kitaKind) {
		selectedKind = kitaKind;
		kitaMainPanel = mainPanel;
		// Registers this panel as both the drag component and the gesture listener, so a
		// recognised move gesture calls dragGestureRecognized below.
		DragSource dragSource = DragSource.getDefaultDragSource();
		dragSource
				.createDefaultDragGestureRecognizer(
						this,
						DnDConstants.ACTION_MOVE,
						this);

		// Layout definieren
		double sizes[][] = {
				{ 4, 150, 4 },
				{ 4, 176, 6, 22, 8, } };
		// Column 1 is 150 wide and row 1 is 176 high for the photo; row 3, 22 high, holds the
		// name, with thin spacer rows and columns around them.
		layout = new TableLayout(sizes);

		labelBild = new JLabel();
		labelName = new JLabel();
		// The name is read from the main panel's selected child, not from kitaKind; a null middle
		// name gives "Vorname Name", otherwise all three parts are joined by spaces.
		if(mainPanel.getSelectedKitaKind().getMiddlename() == null){
			labelName.setText(mainPanel.getSelectedKitaKind().getVorname() + " " +mainPanel.getSelectedKitaKind().getName());	
		}
		else{
			labelName.setText(mainPanel.getSelectedKitaKind().getVorname() + " " + mainPanel.getSelectedKitaKind().getMiddlename() + " " + mainPanel.getSelectedKitaKind().getName());
		}
		
		labelName.setHorizontalAlignment(SwingConstants.CENTER);
		labelName.setFont(new Font(labelName.getFont().getName(), Font.BOLD, 13));
		// Without a photo the picture label stays empty, leaving the 176-point row blank.
		if (mainPanel.getSelectedKitaKind().getFoto() != null) {
			labelBild.setIcon(mainPanel.getSelectedKitaKind()
					.getBildOfKind(mainPanel.getSelectedKitaKind()));
			labelBild.setHorizontalAlignment(SwingConstants.CENTER);
			labelBild.setVerticalAlignment(SwingConstants.CENTER);
		}
		setBackground(Color.WHITE);
		setOpaque(false);
		setLayout(layout);

		// MouseListener und MouseMotionListener hinzufügen
		addMouseListener(this);
		addMouseMotionListener(this);

		// Komponenten hinzufügen
		add(labelBild, "1,1");
		add(labelName, "1,3");
	}

	@Override
	public Dimension getPreferredSize() {

		// The layout needs 158 by 216 points, so this size leaves 2 spare points across and 4
		// down.
		return new Dimension(160, 220);
	}

	@Override
	public void dragGestureRecognized(DragGestureEvent e) {

		Cursor cursor = null;

		// Only move drags start a transfer, and it carries just the child's ID string.
		if (e.getDragAction() == DnDConstants.ACTION_MOVE) {
			cursor = DragSource.DefaultMoveDrop;
			String selectedKindId = selectedKind.getID();
			e.startDrag(cursor, new DataTransferBilderPanel(selectedKindId));
		}

	}

	@Override
	public void mouseClicked(MouseEvent e) {

	}

	@Override
	public void mouseDragged(MouseEvent e) {

	}

	@Override
	public void mouseEntered(MouseEvent e) {

	}

	@Override
	public void mouseExited(MouseEvent e) {

	}

	@Override
	public void mouseMoved(MouseEvent e) {

	}

	@Override
	public void mousePressed(MouseEvent e) {
		// Both the child and this card become the main panel's selection, on press rather than
		// click.
		kitaMainPanel.setSelectedKitaKind(selectedKind);
		kitaMainPanel.setBilderPanel(this);
	}

	@Override
	public void mouseReleased(MouseEvent e) {

	}

	public JLabel getLabelBild() {
		return labelBild;
	}

	public void setLabelBild(JLabel labelBild) {
		this.labelBild = labelBild;
	}

	public JLabel getLabelName() {
		return labelName;
	}

	public void setLabelName(JLabel labelName) {
		this.labelName = labelName;
	}

}
