package ch.daldadex.together.gui.searchBox;

import ch.daldadex.together.xsos.system.XSOS;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

/**
 * A combo box of XSOS entries. Typing a letter selects the next entry whose text, as its {@link XSOSComboRenderer}
 * shows it, starts with that letter.
 */
public class SearchXSOSJComboBox extends JComboBox<Object> {

    /**
     * @param xsos the XSOS whose objects are offered, or null
     * @param renderer the renderer of the entries, or null for the default one
     */
    public SearchXSOSJComboBox(XSOS<?> xsos, XSOSComboRenderer<?> renderer) {
        super(new DaldaDexXSOSModel());
        if (renderer != null) {
            setRenderer(renderer);
        }
        if (xsos != null) {
            setObjects(xsos);
        }
        setKeySelectionManager(new KeySelectionManager() {
            @Override
            public int selectionForKey(char key, ComboBoxModel<?> model) {
                int size = model.getSize();
                int start = getSelectedIndex() + 1;
                for (int i = 0; i < size; i++) {
                    int position = (start + i) % size;
                    String text = getString(model.getElementAt(position));
                    if (text.length() > 0 && Character.toLowerCase(text.charAt(0)) == Character.toLowerCase(key)) {
                        return position;
                    }
                }
                return -1;
            }
        });
    }

    /**
     * Returns the key by which the entries are shown: the renderer's first search key, or "" if it has none.
     */
    public String getSorter() {
        if (getRenderer() instanceof XSOSComboRenderer) {
            String[] keys = ((XSOSComboRenderer<?>) getRenderer()).getSearchKeys();
            if (keys != null && keys.length > 0) {
                return keys[0];
            }
        }
        return "";
    }

    /**
     * Replaces the entries with the objects of the XSOS.
     */
    @SuppressWarnings("unchecked")
    public void setObjects(XSOS<?> xsos) {
        DefaultComboBoxModel<Object> model = (DefaultComboBoxModel<Object>) getModel();
        model.removeAllElements();
        for (Object element : xsos.getObjects()) {
            model.addElement(element);
        }
    }

    /**
     * Selects the entry with the given ID.
     */
    public void setSelectedElement(String id) {
        for (int i = 0; i < getItemCount(); i++) {
            Object element = getItemAt(i);
            if (element instanceof XSOS && ((XSOS<?>) element).getID().equals(id)) {
                setSelectedIndex(i);
                return;
            }
        }
    }

    private String getString(Object element) {
        if (element instanceof XSOS && getRenderer() instanceof XSOSComboRenderer) {
            String text = ((XSOSComboRenderer<?>) getRenderer()).getString((XSOS<?>) element);
            return text == null ? "" : text.trim();
        }
        return element == null ? "" : element.toString().trim();
    }
}
