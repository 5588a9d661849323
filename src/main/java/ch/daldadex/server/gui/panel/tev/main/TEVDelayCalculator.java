package ch.daldadex.server.gui.panel.tev.main;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * @Description : Rechnet den Delay für den Start des Prozesses
 */

public class TEVDelayCalculator {

	/**
	 * The calendar is captured once at construction, so getDelay measures from that instant and
	 * not from when it is called.
	 */
	private GregorianCalendar cal;
	private final int TWENTYFORHOURS_IN_SECONDS=86400000;// 24h*60min*60sec*1000 -> 24h in millis
	
	/**
	 * TEVDelayCalculator
	 */
	public TEVDelayCalculator() {		
		cal=new GregorianCalendar();
	}
	
	/**
	 * returns the delay for the Process to start in milliseconds
	 * @return delay
	 */
	public long getDelay(){
		// Elapsed millis since local midnight; at 14:00:30 this is 50,400,000 + 0 + 30,000 =
		// 50,430,000.
		long hourMilli=cal.get(Calendar.HOUR_OF_DAY)*60*60*1000;// millis
		long minMilli=cal.get(Calendar.MINUTE)*60*1000;// millis
		long secMilli=cal.get(Calendar.SECOND)*1000;// millis
		long delay=hourMilli+secMilli+minMilli;
		
		// Target time 13:15 in millis since midnight: 46,800,000 + 900,000 = 47,700,000.
		long milliDay=13*60*60*1000;// milli Sec
		milliDay+=15*60*1000L;// + 15min -> 13:15
		
		// start time already passed today: wait until tomorrow
		if(milliDay<delay){
			milliDay+=TWENTYFORHOURS_IN_SECONDS;
		}
		
		return (milliDay-delay);
	}
}
