package ch.daldadex.client.panel.bewertung.bildungsbericht.view.tree;

import ch.daldadex.together.interfaces.DaldaDexTreeChild;
import ch.daldadex.together.ml.basicClasses.LangLoader;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.tree.TreeNode;

/**
 * A numbered section of the report tree below the root (goals of the last and of the next
 * semester, arrangements, various) that holds its children and the report's remark on it.
 */
public class BildungsberichtTreeNode<T extends DaldaDexTreeChild> implements DaldaDexTreeChild, TreeNode {

	private String treeNodeName;
	private String id;
	private Vector<T> children = new Vector<T>();
	private TreeNode parent;
	private String bildungsberichtBemerkung;

	public BildungsberichtTreeNode(String treeNodeName) {
		this.treeNodeName = treeNodeName;
	}

	public Vector<T> getChildren() {
		return children;
	}

	public void setChildren(Vector<T> children) {
		this.children = children;
	}

	public String getID() {
		return id;
	}

	public void setID(String id) {
		this.id = id;
	}

	public void setParent(TreeNode parent) {
		this.parent = parent;
	}

	public String getBildungsberichtBemerkung() {
		return bildungsberichtBemerkung;
	}

	public void setBildungsberichtBemerkung(String bildungsberichtBemerkung) {
		this.bildungsberichtBemerkung = bildungsberichtBemerkung;
	}

	@Override
	public String getDisplayName() {
		return LangLoader.getTranslation(treeNodeName);
	}

	@Override
	public DaldaDexTreeChild getChild(int index) {
		return children.get(index);
	}

	@Override
	public int getChildCount() {
		return children.size();
	}

	@Override
	public int getIndexOfChild(Object child) {
		return children.indexOf(child);
	}

	@Override
	public boolean isLeaf() {
		return children.isEmpty();
	}

	@Override
	public TreeNode getChildAt(int childIndex) {
		return (TreeNode) children.get(childIndex);
	}

	@Override
	public TreeNode getParent() {
		return parent;
	}

	@Override
	public int getIndex(TreeNode node) {
		return children.indexOf(node);
	}

	@Override
	public boolean getAllowsChildren() {
		return true;
	}

	@Override
	public Enumeration<? extends TreeNode> children() {
		return Collections.enumeration((Vector<? extends TreeNode>) (Vector<?>) children);
	}
}
