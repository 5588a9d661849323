package ch.daldadex.together.gui.searchBox;

import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.xsos.system.XSOS;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * Renders the XSOS entries of a combo box with the text that a subclass makes of them. A selected entry of the
 * list is shown in DaldaDex blue, an invalid field (see {@link #setIsInvalidField(boolean)}) in the colour of an
 * empty field, the others on white. It renders entries of any type; E is the type its users name.
 */
public abstract class XSOSComboRenderer<E> extends JLabel
        implements ListCellRenderer<Object>, XSOSItemText, DaldaDexColor {

    /**
     * Whether the entry being rendered is selected.
     */
    protected boolean isSelected;

    /**
     * The index of the entry being rendered; -1 for the combo box's own field.
     */
    protected int index;

    /**
     * Whether the combo box is marked as invalid.
     */
    protected boolean isInvalidField;

    private SearchXSOSJComboBox comboBox;

    public XSOSComboRenderer() {
        setOpaque(true);
    }

    /**
     * Returns the keys by which the entries can be sorted and searched (the first is the default), or null.
     */
    public abstract String[] getSearchKeys();

    @Override
    public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected,
            boolean cellHasFocus) {
        this.index = index;
        this.isSelected = isSelected;
        if (value instanceof XSOS) {
            setText(getString((XSOS<?>) value));
        } else {
            setText(value == null ? " " : value.toString());
        }
        if (isSelected && index != -1) {
            setBackground(DALDADEX_BLUE);
        } else if (isInvalidField) {
            setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
        } else {
            setBackground(PANEL_BACKGROUND);
        }
        return this;
    }

    /**
     * Fills the background in the colour of a selected entry.
     */
    protected void drawSelectedItem(Graphics g) {
        g.setColor(DALDADEX_BLUE);
        g.fillRect(0, 0, getWidth(), getHeight());
    }

    /**
     * Fills the background in the colour of an entry that is not selected.
     */
    protected void drawUnselectedItem(Graphics g) {
        g.setColor(PANEL_BACKGROUND);
        g.fillRect(0, 0, getWidth(), getHeight());
    }

    public void setIsInvalidField(boolean isInvalidField) {
        this.isInvalidField = isInvalidField;
    }

    public SearchXSOSJComboBox getComboBox() {
        return comboBox;
    }

    public void setComboBox(SearchXSOSJComboBox comboBox) {
        this.comboBox = comboBox;
    }
}

/**
 * The text of a combo box entry. It stands in an interface of its own, so that the renderers, which extend the raw
 * XSOSComboRenderer, override it with its generic parameter type.
 */
interface XSOSItemText {

    /**
     * Returns the text shown for the XSOS.
     */
    String getString(XSOS<?> xsos);
}
