/*
 * Shows a small undecorated 220x60 window with a label and a progress bar that counts items as
 * they are loaded. load(size) sets the bar maximum and starts a thread that keeps copying value
 * onto the bar until runner is cleared. Each add() counts one item, and the add that reaches the
 * maximum stops that loop and closes the window. load must come before add, otherwise the bar
 * still has its initial maximum of 10.
 */
package ch.daldadex.client.panel.kommunikation.email;

import ch.daldadex.together.graphics.DaldaDexColor;

import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JWindow;

 public class LoadDialog extends JWindow implements Runnable, DaldaDexColor
 {
 	private JLabel        labelLoad;
 	private JProgressBar  bar;
 	private Thread        process;
 	/**
 	 * This is volatile so that the loop thread sees the false written by add or load on another
 	 * thread.
 	 */
 	private volatile boolean runner = true;
 	private int           value = 0;
 		
 	public LoadDialog()
 	{
 		setSize(220,60);
 		
 		this.setBackground( Color.WHITE );
 		this.getContentPane().setBackground( Color.WHITE );
 		
 		labelLoad    = new JLabel("Mails werden geladen...");
 		// Horizontal orientation (0), minimum 0 and maximum 10; load replaces the maximum with the
 		// real item count.
 		bar          = new JProgressBar(0,0,10);
 		
 		bar.setForeground( DALDADEX_BLUE );
 		bar.setBackground( DALDADEX_LIGHT_BLUE );
 		bar.setBorder( null );
 		
 		labelLoad.setForeground( Color.BLACK );
 
 		labelLoad.setBounds(5, 5, 200, 22);
 		bar.setBounds(5, 40, 200, 8);
 		
 		this.getContentPane().setLayout( null );
 		this.getContentPane().add(labelLoad);
 		this.getContentPane().add(bar);
 	}
 
 	public void load(int size)
 	{
 		// nothing to load: add() would never be called to close the dialog
 		if (size <= 0)
 		{
 			runner = false;
 			this.dispose();
 			return;
 		}
 		bar.setMaximum( size );
 		process = new Thread( this );
 		process.start();
 	}
 
 	@Override
 	public void run()
 	{
 		while(runner)
 		{
 			bar.setValue(value);
 		}
 	}

 	public void add()
 	{
 		value++;
 		// With load(3), the third add makes value 3 >= 3, so the loop stops, the bar shows full
 		// for 200 ms, and then the window closes.
 		if(value >= bar.getMaximum())
 		{
 			runner = false;
 			bar.setValue(bar.getMaximum());
 			try { Thread.sleep( 200 ); }
 				catch( InterruptedException ie ) {}
 			this.dispose();
 		}
 	}
 }
