package ch.daldadex.client.panel.kommunikation.sms;

import ch.daldadex.together.xsos.manipulateXSOS.Person;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Renderer des Baums im SMSNumberDialog: Personen erscheinen mit Vor- und Nachnamen,
 * die übrigen Knoten mit ihrem (übersetzten) Text.
 */
public class SMSTreeRenderer extends DefaultTreeCellRenderer
{

	@Override
	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus)
	{
		super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
		Object user = value instanceof DefaultMutableTreeNode ? ((DefaultMutableTreeNode) value).getUserObject() : value;
		if (user instanceof Person)
		{
			setText(((Person) user).getVorname() + " " + ((Person) user).getNachname());
		}
		return this;
	}
}
