/*
 * Shows one table's columns as a tree next to an edit form and turns form edits into ALTER TABLE
 * statements. The root holds the table name, and its children follow data in list order, so tree
 * row r maps to data index r - 1. Pressing a row loads its bean into the form through
 * visibleAttributeProperties, which records the row in selectNode. The save button reads the form
 * back, sends a MODIFY statement through DBConnection and replaces the bean at selectNode - 1. A
 * popup-trigger release opens the add popup on the root or the rename/delete popup on an
 * attribute, and refreshTree rebuilds both the tree and the list.
 */
package ch.daldadex.server.gui.panel;

import ch.daldadex.server.gui.MainFrame;
import ch.daldadex.server.sql.DBAttributeBean;
import ch.daldadex.server.sql.DBConnection;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.interfaces.DataTypes;
import ch.daldadex.together.ml.component.MLJCheckBox;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.renderer.DaldaDexComboBoxRenderer;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * DBTableAttributePanel
 *
 * - damit soll das Hinzufügen von einem Attribut oder das editieren von den Tabellenattributen ermöglicht werden
 */
public class DBTableAttributePanel extends JSplitPane implements MouseListener, ActionListener, ItemListener, DataTypes, DaldaDexColor {

    /**
     * Icons are loaded as classpath resources next to this class; ICON_SAVE becomes the save
     * button's image.
     */
    public ImageIcon ICON_TABLE = new ImageIcon(DBTableAttributePanel.class.getResource("Table.jpg"));
    public ImageIcon ICON_ATTRIBUTE = new ImageIcon(DBTableAttributePanel.class.getResource("AttributIcon.gif"));
    public ImageIcon ICON_SAVE = new ImageIcon(DBTableAttributePanel.class.getResource("Save.gif"));

    private DefaultTreeSelectionModel selectionModel;
    private DBTableAttributePanelTableRenderer treeImageRenderer;
    private DefaultMutableTreeNode root;
    private AttributeTreePopUp attributePopup;
    private DeleteAttributePopup deleteAttribute;

    private JTree treeAttributes;
    private JScrollPane scrollTree;

    private JPanel panelInfos;
    private MLJLabel labelType;
    private MLJLabel labelSize;
    private MLJLabel labelBemerkungen;
    private DaldaDexComboBoxRenderer comboRenderer;
    private JComboBox boxType;
    private JSpinner spinnerSize;
    private MLJCheckBox checkboxAutoWert;
    private JCheckBox checkboxPrimaryKey;
    private JCheckBox checkboxNotNull;
    private JTextArea areaBemerkungen;
    private JScrollPane scrollArea;
    private JButton buttonSave;

    private String tableName;
    /**
     * Attribute beans in the same order as the root's children; the save handler replaces entries
     * in place, and refreshTree swaps in a new vector.
     */
    private Vector<DBAttributeBean> data;
    /**
     * Tree row of the last selection made through visibleAttributeProperties or getSelectedBean; 0
     * means the root, and the save handler only acts when it is above 0.
     */
    private int selectNode;

    /**
     * Konstruktor für ein TableAttribut
     *
     * @param motherFrame das aktuelle MainFrame
     * @param adminPanel das MainAdminPanel
     * @param tableName String Tabellenname
     * @param data Vector die Tabellenattribute ist
     */
    public DBTableAttributePanel(MainFrame motherFrame, DBAdminPanel adminPanel, String tableName, Vector<DBAttributeBean> data) {
        this.tableName = tableName;
        this.data = data;

        setBackground(Color.WHITE);
        setDividerSize(3);
        setDividerLocation(150);
        selectionModel = new DefaultTreeSelectionModel();
        treeImageRenderer = new DBTableAttributePanelTableRenderer();
        root = new DefaultMutableTreeNode(tableName);
        attributePopup = new AttributeTreePopUp(motherFrame, adminPanel, this);
        deleteAttribute = new DeleteAttributePopup(motherFrame, adminPanel, this, tableName);
        treeAttributes = new JTree(root);
        scrollTree = new JScrollPane(treeAttributes);

        panelInfos = new JPanel();
        labelType = new MLJLabel("datatype");
        labelSize = new MLJLabel("size");
        labelBemerkungen = new MLJLabel("remarks");
        comboRenderer = new DaldaDexComboBoxRenderer();
        // The combo's items are SQL_TYPES, so getSelectedIndex also indexes the parallel
        // DEFAULT_SIZE and MAX_SIZE arrays used by itemStateChanged and the save handler.
        boxType = new JComboBox(SQL_TYPES);
        spinnerSize = new JSpinner();
        checkboxAutoWert = new MLJCheckBox("autoincr");
        checkboxPrimaryKey = new JCheckBox("Primary Key");
        checkboxNotNull = new JCheckBox("Not Null");
        areaBemerkungen = new JTextArea();
        scrollArea = new JScrollPane(areaBemerkungen);
        buttonSave = new JButton(ICON_SAVE);

        // Children are added straight to the node rather than through the tree model, which is why
        // updateUI is called afterwards here and in refreshTree.
        for (int i = 0; i < data.size(); i++) {
            DBAttributeBean bean = data.get(i);
            root.add(new DefaultMutableTreeNode(bean.getAttributeName()));
        }

        String name = DBConnection.getInstance().getDBTyp();
        // MySQL unterstützt keine Remarks
        if (name.equalsIgnoreCase("MySQL")) {
            // This notice stays visible because visibleAttributeProperties only overwrites the
            // area when a bean has non-empty remarks.
            areaBemerkungen.setText("MySQL unterstützt keine Remarks");
            areaBemerkungen.setEditable(false);
            areaBemerkungen.setEnabled(false);
        }

        // The primary key box only displays the bean's flag; because it stays disabled, save
        // writes the loaded value back unchanged.
        checkboxPrimaryKey.setEnabled(false);
        buttonSave.addActionListener(this);
        // The item listener is registered before visibleAttributeProperties(1) runs below, so
        // loading the first bean's type fires itemStateChanged first, and the bean's own size
        // model then replaces that default.
        boxType.addItemListener(this);

        labelType.setForeground(Color.BLACK);
        labelSize.setForeground(Color.BLACK);
        labelBemerkungen.setForeground(Color.BLACK);
        panelInfos.setBackground(Color.WHITE);
        selectionModel.setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        treeAttributes.setSelectionModel(selectionModel);
        treeAttributes.add(attributePopup);
        treeAttributes.putClientProperty("JTree.lineStyle", "Angled");
        treeAttributes.setRootVisible(true);
        treeAttributes.setCellRenderer(treeImageRenderer);
        treeAttributes.addMouseListener(this);
        treeAttributes.makeVisible(treeAttributes.getPathForRow(treeAttributes.getRowCount()));
        treeAttributes.setSelectionRow(1);
        treeAttributes.updateUI();
        // mit dieser Methode werden die Attributeinfo gleich ausgelesen und dann anezeigt
        visibleAttributeProperties(1);
        // Expanding row 0 opens the root so the attribute rows appear beneath the table name.
        treeAttributes.expandRow(0);

        areaBemerkungen.setRows(3);
        areaBemerkungen.setLineWrap(true);
        areaBemerkungen.setWrapStyleWord(true);

        checkboxAutoWert.setBackground(Color.WHITE);
        checkboxPrimaryKey.setBackground(Color.WHITE);
        checkboxNotNull.setBackground(Color.WHITE);
        boxType.setRenderer(comboRenderer);
        boxType.setBackground(Color.WHITE);
        boxType.setForeground(Color.BLACK);

        labelType.setBounds(5, 5, 120, 22);
        labelSize.setBounds(5, 30, 120, 22);
        labelBemerkungen.setBounds(5, 80, 120, 22);
        boxType.setBounds(130, 5, 240, 22);
        spinnerSize.setBounds(130, 30, 240, 22);
        checkboxAutoWert.setBounds(126, 55, 80, 22);
        checkboxPrimaryKey.setBounds(206, 55, 95, 22);
        checkboxNotNull.setBounds(303, 55, 70, 22);
        scrollArea.setBounds(130, 80, 240, 60);
        buttonSave.setBounds(380, 120, 20, 20);

        // With a null layout the setBounds calls above fix every position; the three checkboxes
        // share the y = 55 line between the size spinner and the remarks area.
        panelInfos.setLayout(null);
        panelInfos.add(labelType);
        panelInfos.add(labelSize);
        panelInfos.add(labelBemerkungen);
        panelInfos.add(boxType);
        panelInfos.add(spinnerSize);
        panelInfos.add(checkboxAutoWert);
        panelInfos.add(checkboxPrimaryKey);
        panelInfos.add(checkboxNotNull);
        panelInfos.add(scrollArea);
        panelInfos.add(buttonSave);

        setLeftComponent(scrollTree);
        setRightComponent(panelInfos);
    }

    /**
     * Diese Methode zeigt die Attributeinformation an.
     *
     * @param row die ausgewählte Zeile im Baum, -1 wenn keine
     */
    protected void visibleAttributeProperties(int row) {
        // row is -1 when getRowForLocation finds nothing under the mouse, and the form then keeps
        // its current values.
        if (row != -1) {
            treeAttributes.setSelectionRow(row);
            // The row is read back from the tree's selection, so selectNode holds whatever row the
            // tree actually selected.
            int[] select = treeAttributes.getSelectionRows();
            if (select == null || select.length == 0) {
                return; // wenn keine Zeile ausgesucht wurde, dann gleich ein return
            }
            selectNode = select[0];
            if (selectNode > 0) {
                DBAttributeBean selectBean = data.get(selectNode - 1); // wichtig, da ja die Root-Node nicht in der Liste drin ist
                // The combo changes only if the bean's type is one of SQL_TYPES, and a change
                // fires itemStateChanged, which installs the type's default-size model before the
                // bean's size is applied below.
                boxType.setSelectedItem(selectBean.getAttributeType());
                int index = boxType.getSelectedIndex();
                if (SQL_TYPES[index].equals("blob")) {
                    spinnerSize.setEnabled(false);
                } else {
                    spinnerSize.setEnabled(true);
                    // Negative sizes keep the current spinner model; sizes above 100 raise the
                    // spinner maximum so the bean size is shown.
                    if (selectBean.getSize() >= 0) {
                        // For example, size 255 gives value 255 within 0..255, and size 20 gives
                        // value 20 within 0..100.
                        SpinnerModel model = new SpinnerNumberModel(selectBean.getSize(), 0, Math.max(selectBean.getSize(), 100), 1);
                        spinnerSize.setModel(model);
                    }
                }
                String remarks = selectBean.getRemarks();
                // Null or empty remarks leave the area's current text, so the text from an earlier
                // attribute or the MySQL notice stays.
                if (remarks != null && !remarks.equals("")) {
                    areaBemerkungen.setText(remarks);
                }
                checkboxAutoWert.setSelected(selectBean.isAutoInkrement());
                checkboxPrimaryKey.setSelected(selectBean.isPrimaryKey());
                checkboxNotNull.setSelected(selectBean.isNotNull());
            }
        }
    }

    /**
     * Mit dieser Methode erhält man das ausgewählte Attribut
     *
     * @param row die ausgewählte Zeile im Baum, -1 wenn keine
     * @return das Attribut der Zeile oder null für die Root-Node
     */
    protected DBAttributeBean getSelectedBean(int row) {
        // Uses the same row-to-index mapping as visibleAttributeProperties; it returns null for
        // -1, the root or a null selection, and overwrites selectNode as a side effect.
        if (row != -1) {
            treeAttributes.setSelectionRow(row);
            int[] select = treeAttributes.getSelectionRows();
            if (select == null) {
                return null; // wenn keine Zeile ausgesucht wurde, dann gleich ein return
            }
            selectNode = select[0];
            if (selectNode > 0) {
                return data.get(selectNode - 1); // wichtig, da ja die Root-Node nicht in der Liste drin ist
            }
        }
        return null;
    }

    public void mousePressed(MouseEvent e) {
        // A press outside any row passes -1, so the form and selectNode keep their values.
        int row = treeAttributes.getRowForLocation(e.getX(), e.getY());
        visibleAttributeProperties(row);
    }

    public void mouseReleased(MouseEvent e) {
        int row = treeAttributes.getRowForLocation(e.getX(), e.getY());
        // The popup is only checked on release; mousePressed never opens it.
        if (e.isPopupTrigger()) {
            int x = e.getX();
            int y = e.getY();
            TreePath path = treeAttributes.getPathForLocation(x, y);

            // The preceding press has already selected a row through mousePressed; the path is
            // selected again so the popup refers to the clicked node.
            if (path != null && !treeAttributes.isSelectionEmpty()) {
                treeAttributes.setSelectionPath(path);
                Object[] paths = path.getPath();
                // A path of length 1 is the root and opens the add-attribute popup; length 2 is an
                // attribute, whose node and bean go to the rename/delete popup, which refuses to
                // open for a primary key bean.
                if (paths.length == 1) {
                    attributePopup.setTableName(tableName);
                    attributePopup.show(treeAttributes, x, y);
                }
                if (paths.length == 2) {
                    deleteAttribute.setAttributeName(paths[1]);
                    deleteAttribute.setBean(getSelectedBean(row));
                    deleteAttribute.show(treeAttributes, x, y);
                }
            }
        }
    }

    public void mouseClicked(MouseEvent e) {
        // do nothing
    }

    public void mouseEntered(MouseEvent e) {
        // do nothing
    }

    public void mouseExited(MouseEvent e) {
        // do nothing
    }

    public void actionPerformed(ActionEvent e) {
        Object obj = e.getSource();
        if (obj.equals(buttonSave) && selectNode > 0) {
            // selectNode 0 (root selected or no attribute) has no bean, so nothing is saved.
            DBAttributeBean selectBean = data.get(selectNode - 1);
            // es müssen die Attribute gesetzt werden
            String attributName = selectBean.getAttributeName();
            String typ = (String) boxType.getSelectedItem();
            boolean isAutoInc = checkboxAutoWert.isSelected();
            boolean isPrimaryKey = checkboxPrimaryKey.isSelected();
            boolean isNotNull = checkboxNotNull.isSelected();
            // A Double value such as 12.7 becomes "12"; a disabled spinner, as for blob, leaves
            // size null, so the type is written without parentheses.
            Object val = spinnerSize.getValue();
            String size = null;
            if (spinnerSize.isEnabled() && val instanceof Double) {
                size = new Integer(((Double) val).intValue()).toString();
            } else if (spinnerSize.isEnabled() && val instanceof Integer) {
                size = ((Integer) val).toString();
            }
            // nun wird das Statement gebaut
            if (isAutoInc && isNotNull) {
                if (size != null) {
                    DBConnection.getInstance().updateData("ALTER TABLE " + tableName + " MODIFY " + attributName + " " + typ + "(" + size + ") NOT NULL AUTO_INCREMENT");
                } else {
                    DBConnection.getInstance().updateData("ALTER TABLE " + tableName + " MODIFY " + attributName + " " + typ + " NOT NULL AUTO_INCREMENT");
                }
            } else if (isAutoInc) {
                if (size != null) {
                    DBConnection.getInstance().updateData("ALTER TABLE " + tableName + " MODIFY " + attributName + " " + typ + "(" + size + ") AUTO_INCREMENT");
                } else {
                    DBConnection.getInstance().updateData("ALTER TABLE " + tableName + " MODIFY " + attributName + " " + typ + " AUTO_INCREMENT");
                }
            } else if (isNotNull) {
                if (size != null) {
                    DBConnection.getInstance().updateData("ALTER TABLE " + tableName + " MODIFY " + attributName + " " + typ + "(" + size + ") NOT NULL");
                } else {
                    DBConnection.getInstance().updateData("ALTER TABLE " + tableName + " MODIFY " + attributName + " " + typ + " NOT NULL");
                }
            } else if (size != null) {
                DBConnection.getInstance().updateData("ALTER TABLE " + tableName + " MODIFY " + attributName + " " + typ + "(" + size + ")");
            } else {
                DBConnection.getInstance().updateData("ALTER TABLE " + tableName + " MODIFY " + attributName + " " + typ);
            }
            // The replacement bean gets MAX_SIZE of the chosen type as its size rather than the
            // spinner value, plus empty remarks; the tree is untouched since the name is
            // unchanged, and removing then adding at selectNode - 1 keeps list order aligned with
            // tree rows.
            DBAttributeBean newBean = new DBAttributeBean(attributName, typ, MAX_SIZE[boxType.getSelectedIndex()], "", isPrimaryKey, isNotNull, isAutoInc);
            data.remove(selectNode - 1);
            data.add(selectNode - 1, newBean); // wichtig, da ja die Root-Node nicht in der Liste drin ist
        }
    }

    /**
     * Mit dieser Methode kann man den JTree neu einlesen
     */
    public void refreshTree(String tableName) {
        // Reloads the attributes of the given table from the database and rebuilds the children in
        // list order; updateUI redraws because the nodes change outside the tree model.
        root.removeAllChildren();
        data = DBConnection.getInstance().getAllTableAttributeMetaData(tableName);
        for (int i = 0; i < data.size(); i++) {
            DBAttributeBean selectBean = data.get(i);
            root.add(new DefaultMutableTreeNode(selectBean.getAttributeName()));
        }
        treeAttributes.updateUI();
    }

    public void itemStateChanged(ItemEvent e) {
        // JComboBox fires this for the deselected and the selected item, so it runs twice per
        // change, each time reading the current selection.
        int index = boxType.getSelectedIndex();
        if (SQL_TYPES[index].equals("blob")) {
            spinnerSize.setEnabled(false);
        } else {
            spinnerSize.setEnabled(true);
            // For example, a DEFAULT_SIZE entry "10" with MAX_SIZE 255 gives a spinner at 10
            // within 0..255, while an empty entry keeps the current model.
            if (DEFAULT_SIZE[index].length() > 0) {
                SpinnerModel model = new SpinnerNumberModel(Integer.parseInt(DEFAULT_SIZE[index]), 0, MAX_SIZE[index], 1);
                spinnerSize.setModel(model);
            }
        }
    }
}
