/*
 * Base panel for the client's screens, holding a reference to the main frame and an optional
 * owning window. It keeps a registry of required text fields and radio-button groups, which
 * actionFieldControl checks and colours as valid or missing. Helpers apply the standard font to
 * direct children and clear text fields. On the first paint it walks the whole component tree and
 * enables shortcuts on every MLJButton. getBounds is overridden to report a rectangle centred on
 * the main frame instead of the panel's own position.
 */
package ch.daldadex.client.gui;

import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.graphics.DaldaDexDefaults;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJRadioButton;
import ch.daldadex.together.utils.FixedSizeDocument;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

public class DaldaDexPanel extends JPanel implements TableLayoutBorderSize, DaldaDexDefaults {

	protected MainFrame motherFrame;
	protected Window parentElement;
	/**
	 * Text components registered for the non-empty check; only fields added with emptyControl true
	 * are kept here.
	 */
	protected Vector<JTextComponent> allComponents;
	/**
	 * Each inner vector is one radio group, of which at least one button must be selected.
	 */
	protected Vector<Vector<MLJRadioButton>> allRadioButtonsVectors;
	/**
	 * Set once on the first paint so shortcuts are enabled only once, after the subcomponents
	 * exist.
	 */
	private boolean isPanelAlreadyPainted;

	public DaldaDexPanel(MainFrame motherFrame){
		this.motherFrame = motherFrame;
		this.setBackground(PANEL_BACKGROUND);
		allComponents = new Vector<JTextComponent>();
		allRadioButtonsVectors = new Vector<Vector<MLJRadioButton>>();		
	}

	public void paint(Graphics g) {
		super.paint(g);
		if(!isPanelAlreadyPainted){
			isPanelAlreadyPainted = true;
			enableButtonShortcuts();
		}
	}
	
	/**
	 * Returns false instead of failing when there is no frame or no connection.
	 */
	protected boolean isAdminFor(String modulID){
			if(motherFrame != null 
			&& motherFrame.getConnection() != null 
			&& motherFrame.getConnection().isAdminFor(modulID)){
				return true;
			}
		return false;
	}
	
	public MainFrame getMainFrame(){
		return motherFrame;
	}

	public Window getDaldaDexWindow(){
		return parentElement;
	}
	
	@Override
	public Rectangle getBounds() {
		Dimension thisSize = motherFrame.getSize();
		Point thisLocation = motherFrame.getLocation();
		return new Rectangle(thisSize.width/2+thisLocation.x-getSize().width/2,
				thisSize.height/2+thisLocation.y-getSize().height/2,
				getSize().width,
				getSize().height);
	}

	public void addFieldControl(JTextComponent component, int maxFieldCount){
		addFieldControl(component, maxFieldCount, false);
	}

	/**
	 * Setting a FixedSizeDocument replaces the component's document, so text already in the field
	 * is not carried over; call this before filling the field.
	 */
	public void addFieldControl(JTextComponent component, int maxFieldCount, boolean emptyControl){
		component.setDocument(new FixedSizeDocument(maxFieldCount));
		if(emptyControl){
			allComponents.add(component);
		}
	}

	public void addRadioButtonControl(Vector<MLJRadioButton> buttonVector){
		allRadioButtonsVectors.add(buttonVector);
	}

	/**
	 * Checks every registered field and group, not stopping at the first failure, so all missing
	 * entries are coloured at once. Returns false if any is empty.
	 */
	public boolean actionFieldControl(){
		boolean returnValue = true;
		JTextComponent tempComp;
		for(int i = 0; i < allComponents.size(); i++){
			tempComp = allComponents.get(i);
			// Whitespace-only text counts as empty.
			if(tempComp.getText().trim().length() <= 0){
				tempComp.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
				returnValue = false;
			} else {
				tempComp.setBackground(DaldaDexColor.PANEL_BACKGROUND);
			}
		}
		for(Vector<MLJRadioButton> buttonVector : allRadioButtonsVectors){
			// A group with no buttons never enters this loop and therefore counts as valid.
			for(int buttonNum = 0; buttonNum < buttonVector.size(); buttonNum++){
				if(buttonVector.get(buttonNum).isSelected()){
					for(MLJRadioButton radioButton : buttonVector){
						radioButton.setBackground(DaldaDexColor.PANEL_BACKGROUND);
					}
					break;
				} else if (buttonNum == buttonVector.size()-1) {
					returnValue = false;
					for(MLJRadioButton radioButton : buttonVector){
						radioButton.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
					}
				}
			}
		}
		return returnValue;
	}

	public void setDaldaDexDefaults(){
		setDaldaDexDefaults(this);
	}
	
	/**
	 * Only direct children are styled; a scroll pane counts only when its viewport holds exactly
	 * one text area.
	 */
	public void setDaldaDexDefaults(JComponent specialComponent){
		for (int i = 0; i < specialComponent.getComponentCount(); i++) {
			Component compTemp = specialComponent.getComponent(i);
			if (compTemp instanceof JScrollPane) {
				if (((JScrollPane) compTemp).getViewport().getComponentCount() == 1) {
					Component comp = ((JScrollPane) compTemp).getViewport().getComponent(0);
					if (comp instanceof JTextArea){
						((JTextArea) comp).setFont(COMPANY_FONT);
						((JTextArea) comp).setTabSize(2);
						((JTextArea) comp).setWrapStyleWord(true);
						((JTextArea) comp).setLineWrap(true);
						
					}
				}
			} else if (compTemp instanceof JTextField) {
				((JTextField) compTemp).setFont(COMPANY_FONT);
			}else if(compTemp instanceof JLabel) {
				((JLabel)compTemp).setFont(COMPANY_FONT);
				((JLabel)compTemp).setBackground(TEXT_COLOR);
			}
		}
	}
	
	public void resetFields(JComponent specialComponent){
		// Like setDaldaDexDefaults, this only reaches direct children and single-view scroll panes.
		for (int i = 0; i < specialComponent.getComponentCount(); i++) {
			Component compTemp = specialComponent.getComponent(i);
			if(compTemp instanceof JTextComponent){
				((JTextComponent)compTemp).setText(""); 
			} else if (compTemp instanceof JScrollPane) {
				if (((JScrollPane) compTemp).getViewport().getComponentCount() == 1) {
					Component comp = ((JScrollPane) compTemp).getViewport().getComponent(0);
					if (comp instanceof JTextComponent){
						((JTextComponent)comp).setText("");
					}
				}
			}
		}
	}

	/**
	 * Recursion also enters panels and other nested containers, so buttons at any depth get
	 * shortcuts.
	 */
	private void enableButtonShortcuts(){
		for (MLJButton button : getAllMLJButtons(this)){
			button.enableShortcut();
		}
	}

	private List<MLJButton> getAllMLJButtons(Container container){
		Component[] allComponents = container.getComponents();
		List<MLJButton> buttonList = new ArrayList<MLJButton>();

		for (Component component : allComponents){
			if(component instanceof MLJButton){
				buttonList.add((MLJButton) component);
			}
			if(component instanceof Container){
				buttonList.addAll(getAllMLJButtons((Container) component));
			}
		}		
		return buttonList;
	}

	public String getContentInformations(){
		return null;
	}

	/**
	 * Stores the window later returned by getDaldaDexWindow.
	 */
	public void setDialog(Window overElement){
		parentElement = overElement;
	}
	
}
