/*
 * Tree node whose user object is the given string and which holds a separate tooltip text,
 * returned by getToolTipText.
 */
package ch.daldadex.together.gui;

import javax.swing.tree.DefaultMutableTreeNode;

public class DaldaDexToolTipTreeNode extends DefaultMutableTreeNode {
	private String	toolTipText;
	
	public DaldaDexToolTipTreeNode(String value, String toolTipText) {
		setUserObject(value);
		this.toolTipText	= toolTipText;
	}
	
	public String getToolTipText() {
		return toolTipText;
	}
}
