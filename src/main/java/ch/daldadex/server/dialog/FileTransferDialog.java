/*
 * Shows the progress of a file transfer as a scrolling text log and a progress bar, for a caller
 * that feeds it step by step. Each addText call appends a line and moves the bar one step, so the
 * constructor's count should be the number of expected messages. finish fills the bar and enables
 * the close button, which is disabled until then. The dialog is not modal, so the caller keeps
 * running while it is open; Escape closes it at any time and F1 opens the frame's help.
 */
package ch.daldadex.server.dialog;

import ch.daldadex.server.gui.MainFrame;
import ch.daldadex.server.net.ServerFileProvider;
import ch.daldadex.together.ml.component.MLJButton;

import info.clearthought.layout.TableLayout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JDialog;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Dialog, der den Verlauf einer Dateiübertragung anzeigt.
 */
public class FileTransferDialog extends JDialog implements KeyListener, ActionListener
{
    private MainFrame mother_frame;

    private TableLayout layout;

    private JTextArea      area_info;
    private JScrollPane    scroll_info_area;
    private JProgressBar   load_bar;
    private MLJButton      button_close;


    public FileTransferDialog(MainFrame mother_frame, int porgress_count)
    {
	super(mother_frame);

	this.mother_frame = mother_frame;

	setModal(false);
	setResizable(false);
	setSize( 400, 230 );
	setTitle("File Transfer");

	double size [][] =
		{
			{4, TableLayout.FILL, 100, 6},
			{4, TableLayout.FILL, 8, 14, 8, 22, 8}
		};
	layout = new TableLayout(size);

	area_info        = new JTextArea();
	scroll_info_area = new JScrollPane(area_info);
	// The bar runs from 0 to porgress_count, one step for each addText call.
	load_bar         = new JProgressBar(0, 0, porgress_count);
	button_close     = new MLJButton("close");

	button_close.setEnabled(false);
	area_info.setEditable(false);
	area_info.setTabSize(2);
	area_info.setWrapStyleWord(true);
	area_info.setLineWrap(true);

	// A key listener goes on every child, because key events reach the focused component rather
	// than the dialog.
	area_info.addKeyListener(this);
	scroll_info_area.addKeyListener(this);
	load_bar.addKeyListener(this);
	button_close.addKeyListener(this);
	button_close.addActionListener(this);

	getContentPane().setLayout(layout);

	getContentPane().add(scroll_info_area, "1, 1, 2, 1");
	getContentPane().add(load_bar, "1, 3, 2, 3");
	getContentPane().add(button_close, "2, 5");
    }

    public void addText(String text)
    {
	int count = area_info.getText().length();

	// Text leeren, sobald er zu lang wird
	if(count >= 1000)
	{
	    count = 0;
	    area_info.setText("");
	}

	area_info.setText(area_info.getText() + "\n" + text);
	// Puts the caret at the old end of the text, where the new line starts, so the scroll pane
	// shows the newest message; after a wipe that position is 0.
	area_info.setCaretPosition(count);

	load_bar.setValue(load_bar.getValue()+1);
    }

    public void setLoadingStatus(int value)
    {
	// Only values from 0 to 100 inclusive are accepted and others are ignored. The value is set
	// directly, so it reads as a percentage only when the bar's maximum is 100.
	if(value > -1 && value < 101)
	    load_bar.setValue(value);
    }

    public void setFileProvider(ServerFileProvider provider) {
    }

    public void finish()
    {
	// Fills the bar whatever count was reached, then enables the only button that closes the
	// dialog by mouse.
	load_bar.setValue(load_bar.getMaximum());
	button_close.setEnabled(true);
    }

    public void actionPerformed(ActionEvent e)
    {
	Object obj = e.getSource();

	if(obj.equals(button_close))
	{
	    dispose();
	}
    }

    public void keyPressed(KeyEvent e)
    {
	int code = e.getKeyCode();

	if(code==KeyEvent.VK_ESCAPE) dispose();

	if(code==KeyEvent.VK_F1) mother_frame.showHelpDialog();
    }

    public void keyReleased(KeyEvent e) {}
    public void keyTyped(KeyEvent e) {}
}
