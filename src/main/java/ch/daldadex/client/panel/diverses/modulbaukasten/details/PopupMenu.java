/*
 * A context menu with add, change and delete entries for the second statement list of the current
 * module. When it opens, it reads the renderer's hovered row: with no hovered row (-1), change and
 * delete are disabled; otherwise that row becomes the target index. Add and change open
 * ChangeDialog on the module's statement list. Delete asks for confirmation, removes the entry and
 * has the main frame save.
 */
package ch.daldadex.client.panel.diverses.modulbaukasten.details;

import ch.daldadex.client.panel.diverses.modulbaukasten.ICHModulBaukasten;
import ch.daldadex.client.panel.diverses.modulbaukasten.Styles;
import ch.daldadex.client.panel.diverses.modulbaukasten.beans.ICHModul;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;

public class PopupMenu extends JPopupMenu implements ActionListener, Styles{
	private JMenuItem addStatement;
	private JMenuItem alterStatement;
	private JMenuItem deleteStatement;
	private AnforderungeRenderer renderer;
	private ICHModul modul;
	private int index;
	

	public PopupMenu (StatementListModel model, AnforderungeRenderer renderer) {
		super();
		this.renderer = renderer;
		addStatement = new JMenuItem("Hinzufügen");
		alterStatement = new JMenuItem("Ändern");
		deleteStatement = new JMenuItem("Löschen");
		addStatement.addActionListener(this);
		alterStatement.addActionListener(this);
		deleteStatement.addActionListener(this);
		this.setBackground(CONTEXTMENU_COLOR);
		addStatement.setOpaque(false);
		alterStatement.setOpaque(false);
		deleteStatement.setOpaque(false);
		this.add(addStatement);
		this.add(alterStatement);
		this.add(deleteStatement);
	}
	
	/**
	 * When i is -1 the previous index is kept, but the entries that use it are disabled.
	 */
	private void setSelection(int i) {
		if(i == -1) {
			alterStatement.setEnabled(false);
			deleteStatement.setEnabled(false);
		} else {
			alterStatement.setEnabled(true);
			deleteStatement.setEnabled(true);
			index = i;
		}
	}
	
	/**
	 * The selection is taken from the renderer's hover state at the moment the menu shows or
	 * hides.
	 */
	public void setVisible(boolean b) {
		this.setSelection(renderer.getMouseOverIndex());
		super.setVisible(b);
	}

	
	/**
	 * Must be set before any entry is chosen, because every action goes through modul.
	 */
	public void setModul(ICHModul modul) {
		this.modul = modul;
	}
	
	public void actionPerformed(ActionEvent evt) {
		if(evt.getSource().equals(addStatement)) {
			new ChangeDialog(modul.getIzhStatement(), -1).setVisible(true);
		} else if(evt.getSource().equals(alterStatement)) {
			new ChangeDialog(modul.getIzhStatement(), index).setVisible(true);
		} else if(evt.getSource().equals(deleteStatement)) {
			int response = JOptionPane.showConfirmDialog(ICHModulBaukasten.getInstance(), "Wollen Sie wirklich?", "Anforderung Löschen", JOptionPane.YES_NO_OPTION);
			if(response == JOptionPane.YES_OPTION) {
				modul.getIzhStatement().remove(index);
				ICHModulBaukasten.getInstance().saveNewModule();
			}
		}
		
	}

}
