package ch.daldadex.client.panel.bewertung.beobachtung.view.renderer;

import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.interfaces.DaldaDexTreeChild;
import ch.daldadex.together.ml.component.MLJLabel;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.TreeCellRenderer;

/**
 * Renderer für Baumdarstellungen (JTree) der Kompetenzen.
 */
public class KompetenzTreeRenderer implements TreeCellRenderer {

    /**
     * A new label is built per call. Values that are not DaldaDexTreeChild yield null.
     */
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
	MLJLabel label = null;
	if (value instanceof DaldaDexTreeChild) {
	    DaldaDexTreeChild treeChild = (DaldaDexTreeChild) value;
	    label = new MLJLabel();
	    // Without opaque, the background set below would not be painted.
	    label.setOpaque(true);
	    label.setText(treeChild.getDisplayName());

	    // Selection is shown only by the background colour. Focus is ignored.
	    label.setBackground(selected ? DaldaDexColor.BACKGROUND_COLOR_BLUE : DaldaDexColor.PANEL_BACKGROUND);
	}
	return label;
    }
}
