/*
 * Builds a left-aligned FlowLayout row of five buttons labelled with upper-case tags such as <B>
 * and <IMG>, and listens to all of them itself. A click forwards the clicked button's label to the
 * PapersPanel given at construction, through setSelection.
 */
package ch.daldadex.client.panel.unused.papers;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class TextFormatPanel extends DaldaDexPanel implements ActionListener {

    /**
     * Receives every click; if null is passed in, the first click throws a NullPointerException.
     */
    private PapersPanel papersPanel;
    private FlowLayout layout;
    private JButton buttonCode;
    private JButton buttonBold;
    private JButton buttonItalic;
    private JButton buttonUnderline;
    private JButton buttonImage;

    public TextFormatPanel(MainFrame motherFrame, PapersPanel papersPanel) {
        super(motherFrame);
        this.papersPanel = papersPanel;

        layout = new FlowLayout(FlowLayout.LEFT);

        buttonCode = new JButton(getHTMLCode("code"));
        buttonBold = new JButton(getHTMLCode("b"));
        buttonItalic = new JButton(getHTMLCode("i"));
        buttonUnderline = new JButton(getHTMLCode("u"));
        buttonImage = new JButton(getHTMLCode("img"));


        buttonCode.addActionListener(this);
        buttonBold.addActionListener(this);
        buttonItalic.addActionListener(this);
        buttonUnderline.addActionListener(this);
        buttonImage.addActionListener(this);


        setLayout(layout);
        add(buttonCode);
        add(buttonBold);
        add(buttonItalic);
        add(buttonUnderline);
        add(buttonImage);
    }//Constructor

    /**
     * Upper-cases the name and wraps it in angle brackets, so "img" becomes "<IMG>". That label is
     * also the text setSelection receives.
     */
    private String getHTMLCode(String value) {
        return "<" + value.toUpperCase() + ">";
    }//getHTMLCode

    public void actionPerformed(ActionEvent event) {
        Object obj = event.getSource();

        // Guards the cast. Only the five buttons register this listener here.
        if(obj instanceof JButton) {
            papersPanel.setSelection(((JButton)obj).getText());
        }//if
    }//actionPerformed(ActionEvent)
}//TextFormatPanel
