/*
 * Text field that shows a translated tooltip, clears its content on Escape and offers a popup with
 * copy and paste entries. Unlike the other key-based components, the constructor shows its text
 * argument as given and starts with an empty key; only setKey puts looked-up text into the field.
 * The field listens to its own key events and to the actions of its two menu items, and handles
 * mouse events itself in processMouseEvent.
 */
package ch.daldadex.together.ml.component;

import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.basicClasses.LanguageListener;

import java.awt.AWTEvent;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.JTextField;

/**
 * This JTextField changes his text automatically when the language changes.
 * 
 *
 */
public class MLJTextField extends JTextField implements LanguageListener, KeyListener, ActionListener {

    /**
     * Language loader.
     */
    private LangLoader langLoader;
    
    /**
     * Key for the string.
     */
    private String key;
    
    /**
     * Key for the ToolTipText.
     */
    private String tttKey;
    
    private JPopupMenu popup;
    
    private MLJMenuItem itemCopy, itemPaste;
    
    public MLJTextField() {
        this("", "");
    }
    
    public MLJTextField(String text, String toolTip) {
        super(text);
        // The text argument is not used as a key; the key stays empty until setKey is called.
        this.key = "";
        this.tttKey = toolTip;
        addKeyListener(this);
        langLoader = LangLoader.newInstance(this);
        // Only the tooltip is translated at construction, from the second constructor argument.
        setToolTipText(langLoader.getValue(tttKey));
        
        popup = new JPopupMenu();
        
        itemCopy = new MLJMenuItem("copy");
        itemPaste = new MLJMenuItem("paste");
        itemCopy.setEnabled(false);
        itemPaste.setEnabled(false);
        itemCopy.addActionListener(this);
        itemPaste.addActionListener(this);
        // Turns on mouse-event delivery so processMouseEvent runs even when no mouse listener is
        // registered.
        enableEvents(AWTEvent.MOUSE_EVENT_MASK);
        popup.add(itemCopy);
        popup.add(itemPaste);
        add(popup);
    }
    
    @Override
    public void setTranslatedText(String text) {
        super.setText(text);
        revalidate();
        repaint();
    }

    @Override
    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        if (langLoader == null) {
            langLoader = LangLoader.newInstance(this);
        }
        this.key = key;
        setTranslatedText(langLoader.getValue(key));
    }
    
    @Override
    public void setTranslatedToolTipText(String text) {
        setToolTipText(text);
    }

    @Override
    public String getToolTipTextKey() {
        return this.tttKey;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        // Escape empties the field through setText, which leaves the stored key unchanged.
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            setText("");
        }
    }

    @Override
    public void keyReleased(KeyEvent e) {
    }

    @Override
    public void keyTyped(KeyEvent e) {
    }

    @Override
    public void processMouseEvent(MouseEvent event) {

        // Whether a press or a release is the popup trigger depends on the platform, so every
        // mouse event is checked here. The popup opens at the pointer position.
        if (event.isPopupTrigger() && popup != null) {
            popup.show(event.getComponent(), event.getX(), event.getY());
        }
        
        // Passing the event on afterwards keeps normal caret, selection and listener handling for
        // the same click.
        super.processMouseEvent(event);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Object obj = e.getSource();
        
        if (obj.equals(itemCopy)) {
            
        }
        
        if (obj.equals(itemPaste)) {
            
        }
    }
}
