/*
 * Progress bar that advances by one on each load call. start launches a helper thread whose loop
 * only spins until stop, and stop also jumps the bar to its maximum.
 */
package ch.daldadex.together.gui;

import java.awt.Color;

import javax.swing.JProgressBar;

public class ThreadProgressBar extends JProgressBar implements Runnable{
	
	private Thread thisThread;
	/**
	 * Volatile so that the spinning loop sees the write made by stop.
	 */
	private volatile boolean run = true;
	
	public ThreadProgressBar(int orient, int min, int max) {
		super(orient, min, max);
		this.setBackground(Color.WHITE);
		this.setForeground(Color.BLUE);
		this.thisThread= new Thread(this);
	}

	public void run() {
		while (this.run){
		}
	}
	
	public void load(){
		this.setValue(this.getValue()+1);
	}
	
	/**
	 * A second start, or a start after stop cleared the thread, throws here and is silently
	 * ignored.
	 */
	public void start(){
		try {
			this.thisThread.start();
		}
		catch(Exception exc){
		}
	}
	
	public void stop(){
		this.setValue(this.getMaximum());
		this.run = false;
		try {
			this.thisThread = null;
		}
		catch(Exception exc){
		}
	}
	
}
