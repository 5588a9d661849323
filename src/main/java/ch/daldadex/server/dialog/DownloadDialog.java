/*
 * Copies a byte stream taken from the main frame's server into a local target file on a worker
 * thread, while a modal dialog shows the source and target paths. show() starts the thread before
 * the blocking super.show(), and the thread disposes the dialog when the copy ends, which releases
 * that call. The close button clears the run flag and closes the output stream, so run() removes
 * the partly written file. The File given to the constructor supplies only the title, the labels
 * and the progress maximum.
 */
package ch.daldadex.server.dialog;

import ch.daldadex.server.gui.MainFrame;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

/**
 * Dialog, der eine Datei vom Server liest und in die Zieldatei schreibt.
 */
public class DownloadDialog extends JDialog implements ActionListener, Runnable
{
    private MainFrame  mother_frame;

    private File             target;
    private JLabel           label_filename;
    private JLabel           label_source_destination;
    private JLabel           label_target_destination;
    private JProgressBar     bar_load;
    private JButton          button_close;
    private Thread           process;
    /**
     * Set to false by the close button or by a failed copy; if it is false when the copy ends,
     * run() deletes the target file.
     */
    private boolean          run = true;
    /**
     * A field rather than a local variable, so the close button can close it from the event
     * thread; a later write then throws and ends the copy.
     */
    private FileOutputStream out;


    public DownloadDialog(MainFrame mother_frame, File file, String destination)
    {
	super(mother_frame);

	this.mother_frame = mother_frame;

	target = new File(destination);

	setModal(true);
	setResizable(false);
	setSize(300, 135);
	setTitle("Download File - " + file.getName());

	process = new Thread(this);

	label_filename           = new JLabel(file.getName());
	label_source_destination = new JLabel(file.getPath());
	label_target_destination = new JLabel(target.getPath());
	// The bar runs from 0 to the source file's length cast to int.
	bar_load                 = new JProgressBar(0, 0, (int)file.length());
	button_close             = new JButton("Schliessen");

	label_filename.setForeground(Color.BLACK);
	label_source_destination.setForeground(Color.BLACK);
	label_target_destination.setForeground(Color.BLACK);
	button_close.addActionListener(this);

	label_source_destination.setBounds(5, 5, 280, 22);
	label_target_destination.setBounds(5, 25, 280, 22);
	bar_load.setBounds(5, 50, 280, 16);
	button_close.setBounds(185, 75, 100, 22);

	getContentPane().setLayout(null);
	getContentPane().add(label_filename);
	getContentPane().add(label_source_destination);
	getContentPane().add(label_target_destination);
	getContentPane().add(bar_load);
	getContentPane().add(button_close);
    }

    public void show()
    {
	// The thread must start before super.show(), because a modal show blocks until the dialog is
	// disposed.
	process.start();

	super.show();
    }

    public void actionPerformed(ActionEvent e)
    {
	Object obj = e.getSource();

	if(obj.equals(button_close))
	{
	    try
	    {
		// Closing the stream makes the worker's next write fail; run=false makes run() delete the
		// partial file.
		if(out!=null) out.close();
		run = false;
		process.interrupt();
		process = null;
	    }
	    catch (Exception excx) {}

	    dispose();
	}
    }

    /**
     * Copies until read returns -1. Any exception ends the copy and discards the target file. With a null stream, only
     * an empty target file is created.
     */
    public void run()
    {
	try
	{
	    out = new FileOutputStream(target);
	    // The bytes come from the server's stream, not from the File passed to the constructor.
	    InputStream in = mother_frame.getServer().getInputStream();

	    if(in!=null)
	    {
		byte[] buff = new byte[1024];
		int    len  = 0;
		int    n;

		while((n=in.read(buff,0,1024))>=0)
		{
		    out.write(buff,0,n);
		    len   = len+n;
		}
	    }

	    out.close();
	}
	catch(Exception exc)
	{
	    run = false;
	    try { if(out!=null) out.close(); } catch(Exception exc2) {}
	}

	// Abgebrochene Downloads hinterlassen keine unvollständige Datei
	if(!run && target.isFile()) target.delete();

	// Runs on the worker thread. It closes the dialog, which releases the blocking super.show() in
	// show().
	dispose();
    }
}
