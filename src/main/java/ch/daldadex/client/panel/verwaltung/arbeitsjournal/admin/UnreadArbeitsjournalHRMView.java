/*
 * A standalone window with fixed German texts: an apprentice label at the top, a read-only text
 * area that wraps words in the centre, and a close button at the bottom right. The window disposes
 * itself when the close button is pressed or the window is closed. Its text area starts empty.
 */
package ch.daldadex.client.panel.verwaltung.arbeitsjournal.admin;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;

/**
 * The opened panel which contains the administration view for the new weeklys.
 */
public class UnreadArbeitsjournalHRMView extends JFrame implements ActionListener {

    // GUI-Elemente
    private JLabel labelLehrling;
    private JButton				buttonClose;
    private JTextArea 			textArea;
    
    private BorderLayout		layout;
    private JPanel 				panelNorth;
    private JPanel 				panelSouth;
    private 	FlowLayout		layoutNorth;
    private 	FlowLayout		layoutSouth;
    private JScrollPane arbeitsjournalScroller;

    /**
     * Frame which shows the unread weeklys of an apprentice.
     */
    public UnreadArbeitsjournalHRMView(){
        super("Nicht gelesene Weeklys");
        setSize(300,400);
        setLocation(300,200);
        // Closing the window disposes only this frame; other windows stay open.
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

        buttonClose = new JButton("Schliessen");
        labelLehrling  = new JLabel("Lehrling: ");
        textArea = new JTextArea();

        layout = new BorderLayout(2,2);
        panelNorth = new JPanel();
        panelSouth = new JPanel();

        layoutNorth = new FlowLayout(FlowLayout.LEFT);
        layoutSouth = new FlowLayout(FlowLayout.RIGHT);

        // The vertical scroll bar appears as needed and there is never a horizontal one. Because
        // of that, the line wrapping set below is what keeps long text readable.
        arbeitsjournalScroller = new JScrollPane(textArea,
                ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

        // The frame itself handles the button's action, so actionPerformed must check the event
        // source.
        buttonClose.addActionListener( this );

        textArea.setEditable(false);
        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true);

        getContentPane().setLayout(layout);
        getContentPane().add(panelNorth,BorderLayout.NORTH);
        getContentPane().add(panelSouth,BorderLayout.SOUTH);
        getContentPane().add(arbeitsjournalScroller,BorderLayout.CENTER);

        panelNorth.setLayout(layoutNorth);
        panelNorth.add(labelLehrling);

        panelSouth.setLayout(layoutSouth);
        panelSouth.add(buttonClose);
    }


    /**
     * implements ActionListener / called when the close button is pressed
     */
    public void actionPerformed(ActionEvent ae){
        Object obj = ae.getSource();
        // Only the close button is registered, but comparing the source keeps other sources from
        // disposing the frame if more listeners are added.
        if( obj.equals( buttonClose )){
          dispose();
        }
    }


}
