/*
 * Walks the direct children of one TreeModel node in index order, asking the model for each child
 * only when it is requested.
 */
package ch.daldadex.client.panel.wissenstransfer.exam.frage;

import java.util.Enumeration;

import javax.swing.tree.TreeModel;

public class ChildrenEnumeration implements Enumeration<Object> {
    TreeModel treeModel;
    Object node;
    /**
     * Holds the position last returned; starting at -1 makes the first nextElement fetch child 0.
     */
    int index = -1;

    public int depth = 0;

    public ChildrenEnumeration(TreeModel treeModel, Object node) {
        this.treeModel = treeModel;
        this.node = node;
    }

    /**
     * With three children this is true while index is -1, 0 or 1; a null node yields nothing.
     */
    public boolean hasMoreElements() {
        if( node != null )
            return index < treeModel.getChildCount( node ) - 1;
        else
            return false;
    }

    public Object nextElement() {
        return treeModel.getChild( node, ++index );
    }

    public int getDepth() {
        return depth;
    }
} // ENDE ChildrenEnumeration
