/*
 * Adapts the item panel to Swing's ComboBoxEditor contract. The constructor creates one panel, and
 * that panel is the editor component. Selection, listener registration, reading the item and the
 * invalid marking are all forwarded to it. getItem returns the panel's text, so the value read
 * back is a String rather than the object handed to setItem. Subclasses decide in setItem how an
 * item is put into the panel.
 */
package ch.daldadex.together.gui.imageComboBox.view;

import java.awt.Component;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;

import javax.swing.ComboBoxEditor;

/**
 * <b>Description: </b>
 * <p>
 * In this editor panel the selected image and the value are displayed.
 * </p>
 *
 */
public abstract class ImageComboBoxEditorComponent implements ComboBoxEditor {

	protected static final int 							IMAGE_SIZE = 25;
	protected ImageComboBoxEditorItemPanel 				editorPanel;
	
	public ImageComboBoxEditorComponent() {
		
		// The panel is created once per editor, so getEditorComponent hands the combo box the same
		// instance on every call.
		editorPanel = new ImageComboBoxEditorItemPanel();
	}

	
	@Override
	public Component getEditorComponent() {
		
		return editorPanel;
	}
	

	@Override
	public Object getItem() {
		
		// Returns whatever is typed in the text field. The combo box therefore gets a String back,
		// not the XSOS or other object that was set.
		return editorPanel.getText();
	}
	
	@Override
	public void selectAll() {
		
		editorPanel.selectAll();
	}

	@Override
	public void addActionListener(ActionListener actionListener) {

		editorPanel.addActionListener(actionListener);
	}

	@Override
	public void removeActionListener(ActionListener actionListener) {

		editorPanel.removeActionListener(actionListener);
	}
	
	public void addTextFieldKeyListener(KeyListener keyListener) {
		
		editorPanel.addTextFieldKeyListener(keyListener);
	}
	
	public KeyListener getTextFieldKeyListener() {
		
		return editorPanel.getTextFieldKeyListener();
	}
	
	public void addTextFieldMouseAdapter(MouseAdapter mouseAdapter) {
		
		editorPanel.addTextFieldMouseAdapter(mouseAdapter);
	}
	
	public MouseAdapter getTextFieldMouseAdapter() {
		
		return editorPanel.getTextFieldMouseAdapter();
	}
	
	/**
	 * Subclasses must fill editorPanel here, for example through setText and setImage. Nothing in
	 * this class writes the item into the panel.
	 */
	@Override
	public abstract void setItem(Object obj);
	
	public void markAsInvalidField() {
		
		editorPanel.markAsInvalidField();
	}
	
	public void unmarkAsInvalidField() {
		
		editorPanel.unmarkAsInvalidField();
	}
}
