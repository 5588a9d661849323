/*
 * Chooses each attribute-tree row's icon by row position and sets the selection background to
 * DALDADEX_BLUE. Row 0, the table root, gets the table icon; row 1, the first attribute, gets the
 * system-table icon when its name equals an entry of SYS_TABLE_NAMES and the key icon otherwise;
 * every later row gets the attribute icon. The icon depends on the row number alone, not on a
 * bean's primary key flag.
 */
package ch.daldadex.server.gui.panel;

import ch.daldadex.together.graphics.DaldaDexColor;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * DBTableAttributePanelTableRenderer
 */
public class DBTableAttributePanelTableRenderer extends DefaultTreeCellRenderer {

    // Am besten trägt ihr hier eure Tabellennamen ein
    private static final String[] SYS_TABLE_NAMES = {"accounts", ""};

    /**
     * The table icons are resolved relative to DBTableAttributePanel and the others relative to
     * this class, both in the same package.
     */
    private static final ImageIcon ICON_TABLE = new ImageIcon(DBTableAttributePanel.class.getResource("Table.jpg"));
    private static final ImageIcon ICON_SYS_TABLE = new ImageIcon(DBTableAttributePanel.class.getResource("SysTable.png"));
    public static final ImageIcon ICON_KEY = new ImageIcon(DBTableAttributePanelTableRenderer.class.getResource("key.gif"));
    private static final ImageIcon ICON_ATTRIBUTE = new ImageIcon(DBTableAttributePanelTableRenderer.class.getResource("AttributIcon.gif"));

    public DBTableAttributePanelTableRenderer() {
        super();
        // die Selektionsfarbe wird auf das DaldaDex-Blau gesetzt
        super.setBackgroundSelectionColor(DaldaDexColor.DALDADEX_BLUE);
    }

    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) {
        Component comp = super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf,
                row, hasFocus);
        boolean found = false;
        if (row == 0) {
            super.setIcon(ICON_TABLE);
        } else if (row == 1) {
            for (int i = 0; i < SYS_TABLE_NAMES.length; i++) {
                // The cast expects every row value to be a DefaultMutableTreeNode, as in the
                // panel's tree; equals compares the listed name with the node's user object, the
                // attribute name.
                if (SYS_TABLE_NAMES[i].equals(((DefaultMutableTreeNode) value).getUserObject())) {
                    found = true;
                    super.setIcon(ICON_SYS_TABLE);
                    break;
                }
            }
            if (!found) {
                super.setIcon(ICON_KEY);
            }
        } else {
            super.setIcon(ICON_ATTRIBUTE);
        }
        return comp;
    }
}
