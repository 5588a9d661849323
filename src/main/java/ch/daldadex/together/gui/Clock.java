/*
 * Label that shows the current time as HH:mm or HH:mm:ss, refreshed every 500 ms by its own
 * thread. The constructor starts that thread at once, and stopClock ends its loop.
 */
package ch.daldadex.together.gui;

import java.awt.Color;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JLabel;

public class Clock extends JLabel implements Runnable{

	private Thread thread;
	private boolean runner = true;
	private GregorianCalendar cal;
	private boolean viewSeconds;
	
	public Clock(){
		this(new GregorianCalendar(), true);
	}
	
	public Clock(boolean viewSeconds){
		this(new GregorianCalendar(), viewSeconds);
	}
	
	public Clock(GregorianCalendar cal, boolean viewSeconds){
		super();

		this.cal = cal;
		this.viewSeconds = viewSeconds;
		
		this.setForeground(Color.BLACK);
		this.thread = new Thread(this);
		this.thread.start();
	}
	
	public void run(){
		
		while (this.runner){
			try{
				// The text is set before the pause, so the label shows a time as soon as the
				// thread runs.
				this.setText(getTime());
				Thread.sleep(500);
			}
			catch(InterruptedException exc){
			}
		}
	}
	
	/**
	 * The shared calendar is reset to now on each call; e.g. 9:05:03 gives "09:05:03", or "09:05"
	 * without seconds.
	 */
	public String getTime(){
		cal.setTime(new Date());
		String sReturn = getTwoChars(cal.get(Calendar.HOUR_OF_DAY)) + ":" + getTwoChars(cal.get(Calendar.MINUTE));
		if (this.viewSeconds){
			sReturn += ":" + getTwoChars(cal.get(Calendar.SECOND));
		}
		return sReturn;
	}
	
	/**
	 * Pads values 0 to 9 with a leading zero, e.g. 7 becomes "07", while 12 stays "12".
	 */
	public String getTwoChars(int i){
		if (i > 9){
			return String.valueOf(i);
		}
		else{
			return "0" + String.valueOf(i);
		}
	}
	
	public void stopClock(){
		// The loop only checks the flag after its current sleep, so one more update may happen.
		runner = false;
		this.thread = null;
	}
	
}
