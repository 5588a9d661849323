package ch.daldadex.server.gui.panel;

import ch.daldadex.server.gui.MainFrame;
import ch.daldadex.server.sql.DBAttributeBean;
import ch.daldadex.server.sql.DBConnection;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * DeleteAttributePopup
 */
public class DeleteAttributePopup extends JPopupMenu implements ActionListener {

    /**
     * Null when no bean was found for the row; rename then falls back to CHAR(1).
     */
    private DBAttributeBean bean;
    private JMenuItem itemUpdateAttribute;
    private JMenuItem itemDeleteAttribute;
    private MainFrame motherFrame;
    private DBAdminPanel adminPanel;
    private DBTableAttributePanel dbAttributePanel;
    private String tableName;
    private String attributeName;

    /**
     * Konstruktor für ein AttributPopupMenu
     *
     * @param motherFrame das aktuelle MainFrame
     * @param adminPanel das MainAdminPanel
     * @param dbAttributePanel das aktuelle DBTableAttributePanel
     * @param tableName der Tabellenname des Attributes
     */
    public DeleteAttributePopup(MainFrame motherFrame, DBAdminPanel adminPanel, DBTableAttributePanel dbAttributePanel, String tableName) {
        super();
        this.motherFrame = motherFrame;
        this.adminPanel = adminPanel;
        this.dbAttributePanel = dbAttributePanel;
        this.tableName = tableName;
        itemUpdateAttribute = new JMenuItem("Attribut umbenennen");
        itemDeleteAttribute = new JMenuItem("Attribut löschen");
        itemUpdateAttribute.addActionListener(this);
        itemDeleteAttribute.addActionListener(this);
        add(itemUpdateAttribute);
        add(itemDeleteAttribute);
    }

    /**
     * Mit dieser Methode kann man den Namen des Attributes setzen
     * @param attribute Object, typischerweise ein DefaultMutableTreeNode
     */
    public void setAttributeName(Object attribute) {
        // Anything other than a tree node leaves the previous name in place.
        if (attribute instanceof DefaultMutableTreeNode) {
            DefaultMutableTreeNode tempNode = (DefaultMutableTreeNode) attribute;
            attributeName = (String) tempNode.getUserObject();
        }
    }

    /**
     * Setzt das ausgewählte Attribut
     * @param bean DBAttributeBean
     */
    public void setBean(DBAttributeBean bean) {
        this.bean = bean;
    }

    /**
     * ActionListener
     * @param e ActionEvent generiert durch klicken auf die jeweilige MenuItems
     */
    public void actionPerformed(ActionEvent e) {
        Object obj = e.getSource();
        if (obj.equals(itemUpdateAttribute)) {
            String name = (String) JOptionPane.showInputDialog(this, "Wie soll der neue Attributenname sein?", "Attribut umbenennen", JOptionPane.QUESTION_MESSAGE, null, null, attributeName);
            // Cancel returns null. Cancel and an empty name both send nothing to the database.
            if (name == null || name.equals("")) {
                return;
            }
            if (bean == null) {
                DBConnection.getInstance().updateData("ALTER TABLE " + tableName + " CHANGE " + attributeName + " " + name + " CHAR(1)");
            } else {
                String dataType = bean.getAttributeType();
                // The stored size goes into the statement; for example, type varchar with size 20
                // gives "varchar(20)".
                String size = String.valueOf(bean.getSize());
                boolean notNull = bean.isNotNull();
                boolean auto = bean.isAutoInkrement();
                String zusatz = null;
                // At most one of these three matches. With neither flag set, zusatz stays null and
                // no suffix is added.
                if (notNull && !auto) {
                    zusatz = "NOT NULL";
                }
                if (!notNull && auto) {
                    zusatz = "AUTO_INCREMENT";
                }
                if (notNull && auto) {
                    zusatz = "NOT NULL AUTO_INCREMENT";
                }
                if (zusatz == null) {
                    DBConnection.getInstance().updateData("ALTER TABLE " + tableName + " CHANGE " + attributeName + " " + name + " " + dataType + "(" + size + ")");
                } else {
                    DBConnection.getInstance().updateData("ALTER TABLE " + tableName + " CHANGE " + attributeName + " " + name + " " + dataType + "(" + size + ") " + zusatz);
                }

            }
            // The tree and data are rebuilt from the database, so the rename shows up in both
            // views.
            adminPanel.setTableDataRefresh(tableName);
            dbAttributePanel.refreshTree(tableName);
        }
        if (obj.equals(itemDeleteAttribute)) {
            DBConnection.getInstance().deleteAttribute(tableName, attributeName);
            adminPanel.setTableDataRefresh(tableName);
            dbAttributePanel.refreshTree(tableName);
        }
    }

    /**
     * Diese Methode zeigt das Popupmenü an Postion x und y auf dem Invoker an.
     * @param invoker Component die Invoker Komponente, typischerweise ein JTree
     * @param x int x Koordinate
     * @param y int y Koordinate
     */
    public void show(Component invoker, int x, int y) {
        // On a primary key the popup is not shown, only a status message. Otherwise the old
        // message is cleared; with no bean the status is left as it is.
        if (bean != null) {
            if (bean.isPrimaryKey()) {
                motherFrame.getStatusPanel().setMessage("Primärschlüssel kann nicht verändert werden.");
                return;
            }
            motherFrame.getStatusPanel().setMessage("");
        }
        super.show(invoker, x, y);
    }
}
