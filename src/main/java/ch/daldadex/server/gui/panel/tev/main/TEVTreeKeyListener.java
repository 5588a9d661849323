/*
 * Reacts to a right-button press on the TEV tree by loading the selected node's text as a class
 * name and creating an instance. Only if that fails is the error logged to the TEV log panel and
 * the popup menu shown at the click point. The popup also selects the tree path under the pointer.
 * The tree and menu come from the constructor and are shared with the caller.
 */
package ch.daldadex.server.gui.panel.tev.main;

import ch.daldadex.server.gui.panel.tev.gui.MyJPopupMenu;
import ch.daldadex.server.gui.panel.tev.logger.TEVLogBean;
import ch.daldadex.server.gui.panel.tev.logger.TEVLogPanel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

/**
 * @Description Menu-Button Klasse für TEV
 */
public class TEVTreeKeyListener implements MouseListener{
	
	private JTree trre;
	private MyJPopupMenu menu;
	
	/**
	 * TEVTreeKeyListener
	 */
	public TEVTreeKeyListener(JTree tree, MyJPopupMenu mymenu) {
		this.trre = tree;
		this.menu = mymenu;		
	}

	public void mouseClicked(MouseEvent e) {
		
	}

	public void mousePressed(MouseEvent e) {
		if (e.getButton() == MouseEvent.BUTTON3) { //rechte MausTaste
			// Reads the node selected before this press. The node under the pointer is only
			// selected later, in the failure path.
			String classpath = this.trre.getLastSelectedPathComponent().toString();
			try {
				ClassLoader loader = ClassLoader.getSystemClassLoader();
				Class<?> cls = loader.loadClass(classpath);
				cls.newInstance();
			} catch (Exception e1) {
				TEVLogPanel.getInstance().addElement(new TEVLogBean("TEV", "Test", this.getClass(), e1));
				int x = e.getX();
		   		int y = e.getY();
		   		// The menu is shown here for every failure, so the two depth checks below show it
		   		// a second time at the same point for a root or first-level node.
		   		this.menu.show(this.trre, x, y);
		   		TreePath path = trre.getPathForLocation(x, y);
		   		if (path != null && !trre.isSelectionEmpty()) {
		   			// Moves the selection to the clicked row, but only when some row was already
		   			// selected.
		   			trre.setSelectionPath(path);
		   			Object[] paths = path.getPath();
		   			if (paths.length == 1) {
		   				this.menu.show(this.trre, x, y);
		   			}
		   			if (paths.length == 2) {
		   				this.menu.show(this.trre, x, y);
		   			}
		   		}
			}
	   	}
	}

	public void mouseReleased(MouseEvent e) {
		
	}

	public void mouseEntered(MouseEvent e) {
		
	}

	public void mouseExited(MouseEvent e) {
		
	}
}
