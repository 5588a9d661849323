/*
 * Builds the editor row: an icon label beside a borderless text field, placed in a TableLayout
 * with a 4px gap, a preferred-width label column, a 6px gap and a filling text column. Editing,
 * selection, listener and colour calls on the panel all go to the text field. The panel keeps only
 * the last key listener and mouse adapter that were added, so a later add replaces what the
 * getters return. Invalid marking recolours both the field and the panel, so the whole row shows
 * the state.
 */
package ch.daldadex.together.gui.imageComboBox.view;

import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLJTextField;

import info.clearthought.layout.TableLayout;

import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * <b>Description: </b>
 * <p>
 * This class holds the components displayed in the ImageComboBoxEditor.
 * </p>
 * 
 *
 */
public class ImageComboBoxEditorItemPanel extends JPanel implements TableLayoutBorderSize {

	private MLJLabel 			imageLabel;
	private MLJTextField 			textField;
	private KeyListener 		keyListener;
	private MouseAdapter 		mouseAdapter;
	
	public ImageComboBoxEditorItemPanel() {
		
		// is a TableLayout: 4px|preferred|6px|fill
		double[][] size = {{4.0, TableLayout.PREFERRED, 6.0, TableLayout.FILL},{TableLayout.FILL}};
		
		this.setBackground(DaldaDexColor.PANEL_BACKGROUND);
		
		TableLayout layout = new TableLayout(size); 
		setLayout(layout);
		
		// add the components
		imageLabel = new MLJLabel();
		textField = new MLJTextField();
		// With no border the text field blends into the panel background instead of drawing a box
		// inside the combo box.
		textField.setBorder(null);
		
		// "1, 0" is column 1, row 0, which is the preferred-width column, so the label takes the
		// icon's width.
		add(imageLabel, "1, 0");
		// Column 3 is the FILL column, so the text field takes all width left after the gaps and
		// the label.
		add(textField, "3, 0");	
	}
	
	@Override
	public void addNotify() {
		
		super.addNotify();
		// Focus is requested after super.addNotify, once the panel is displayable, so typing goes
		// straight into the field when the editor appears.
		textField.requestFocusInWindow();
	}
	
	public void selectAll() {
		
		textField.selectAll();
	}
	
	public void setText(String textToDisplay) {
		
		textField.setText(textToDisplay);
	}
	
	public String getText() {
		
		return textField.getText();
	}
	
	/**
	 * <p>
	 * If the imageToDisplay is null, no image will be displayed.
	 * </p>
	 * 
	 * @param imageToDisplay the image to display. 
	 * 		Can be <code>null</code>.
	 */
	public void setImage(ImageIcon imageToDisplay) {
		
		imageLabel.setIcon(imageToDisplay);
	}
	
	public ImageIcon getImage() {
		
		// The cast expects the icon to have come from setImage. With no icon set it returns null.
		return (ImageIcon) imageLabel.getIcon();
	}
	
	public void addActionListener(ActionListener listener) {
		
		textField.addActionListener(listener);
	}
	
	public void removeActionListener(ActionListener listener) {
		
		textField.removeActionListener(listener);
	}
	
	public void addTextFieldKeyListener(KeyListener keyListener) {
		
		textField.addKeyListener(keyListener);
		// Only the latest listener is remembered. Earlier ones stay attached to the field but can
		// no longer be fetched through the getter.
		this.keyListener = keyListener;
	}
	
	public KeyListener getTextFieldKeyListener() {
		
		return this.keyListener;
	}
	
	public void addTextFieldMouseAdapter(MouseAdapter mouseAdapter) {
		
		textField.addMouseListener(mouseAdapter);
		// As with the key listener, only the last adapter is kept for the getter, while every
		// added adapter keeps receiving events.
		this.mouseAdapter = mouseAdapter;
	}
	
	public MouseAdapter getTextFieldMouseAdapter() {
		
		return this.mouseAdapter;
	}
	
	public void markAsInvalidField() {
		
		textField.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
		this.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
	}
	
	public void unmarkAsInvalidField() {
		
		// Resets the field to PANEL_BACKGROUND as well, not to whatever colour the field had
		// before it was marked.
		textField.setBackground(DaldaDexColor.PANEL_BACKGROUND);
		this.setBackground(DaldaDexColor.PANEL_BACKGROUND);
	}
}
