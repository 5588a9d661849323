package ch.daldadex.together.gui;

import java.awt.Color;
import java.awt.Container;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JViewport;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * A text editor that shows the line numbers beside its text once it is placed in a {@link JScrollPane}.
 */
public class DaldaDexLineNumberEditor extends JTextArea implements DocumentListener {

    private final JTextArea lineNumbers = new JTextArea("1");

    public DaldaDexLineNumberEditor() {
        setTabSize(2);
        lineNumbers.setEditable(false);
        lineNumbers.setBackground(Color.LIGHT_GRAY);
        lineNumbers.setFont(getFont());
        getDocument().addDocumentListener(this);
    }

    @Override
    public void addNotify() {
        super.addNotify();
        Container parent = getParent();
        if (parent instanceof JViewport && parent.getParent() instanceof JScrollPane) {
            ((JScrollPane) parent.getParent()).setRowHeaderView(lineNumbers);
        }
    }

    @Override
    public void insertUpdate(DocumentEvent e) {
        numberLines();
    }

    @Override
    public void removeUpdate(DocumentEvent e) {
        numberLines();
    }

    @Override
    public void changedUpdate(DocumentEvent e) {
        numberLines();
    }

    private void numberLines() {
        StringBuilder numbers = new StringBuilder("1");
        for (int line = 2; line <= getLineCount(); line++) {
            numbers.append('\n').append(line);
        }
        lineNumbers.setText(numbers.toString());
    }
}
