/*
 * Draws a help tree with a file icon for leaves, and an open or closed folder icon for inner nodes
 * depending on the expanded flag Swing passes in. The icon choice uses only the leaf and expanded
 * flags, not the node type. The HelpDialog passed in at construction is kept for the renderer's
 * lifetime and is called from inside the paint pass.
 */
package ch.daldadex.together.renderer;

import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.interfaces.HelpDialog;
import ch.daldadex.together.model.DaldaDexHelpTreeNode;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Rendering a selected leaf loads its page into the help dialog. This happens on every repaint of
 * that row, and leaves must be DaldaDexHelpTreeNode.
 */
public class DaldaDexHelpTreeRenderer extends DefaultTreeCellRenderer implements DaldaDexColor
{

   private ImageIcon iconFolderClose = new ImageIcon(DaldaDexHelpTreeRenderer.class.getResource("FolderClose.gif"));
   private ImageIcon iconFolderOpen  = new ImageIcon(DaldaDexHelpTreeRenderer.class.getResource("FolderOpen.gif"));
   private ImageIcon iconFile        = new ImageIcon(DaldaDexHelpTreeRenderer.class.getResource("File.gif"));

   private HelpDialog help;

   public DaldaDexHelpTreeRenderer(HelpDialog help)
   {
      super();
      this.setBackgroundSelectionColor(DALDADEX_BLUE);
      this.help = help;
   }

   @Override
   public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row,
         boolean hasFocus)
   {
      // The superclass sets the text and selection colours first; the code below only swaps the
      // icon and may trigger a page load.
      super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
      if (leaf)
      {
         setIcon(iconFile);
         if (sel)
         {
            // If a selected leaf is of any other node type, this cast throws ClassCastException
            // during rendering.
            DaldaDexHelpTreeNode daldadexNode = (DaldaDexHelpTreeNode) value;
            help.loadWebpage(daldadexNode.getURL());
         }
      }
      else if (expanded)
      {
         // Inner nodes never load a page, whether or not they are selected; only their icon
         // changes with the expanded state.
         setIcon(iconFolderOpen);
      }
      else
      {
         setIcon(iconFolderClose);
      }
      return this;
   }
}
