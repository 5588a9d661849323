/*
 * Runs a fixed series of update steps on its own thread, which starts as soon as the object is
 * built, and reports each step to the owning dialog. Between steps it moves the shared progress
 * bar up in steps of 20, from 20 to 100, and adds protocol text through the dialog's addProtocoll.
 * When every step is done it calls the dialog's stop. The runner flag, which stop clears from
 * another thread, is checked between steps, so a stopped run returns before its next step.
 */
package ch.daldadex.server.dialog.updates;

import ch.daldadex.server.net.ServerSettingBean;
import ch.daldadex.together.config.DaldaDexLogger;

import java.net.InetAddress;

import javax.swing.JProgressBar;

import org.apache.log4j.Priority;

/**
 * <code>UpdateProcess</code> Führt die Aktualisierungen aus.
 *  
 */
public class UpdateProcess implements Runnable {

	
	private		JProgressBar		bar;
	private 	UpdateDialog		dlg;
	private		Thread				process;
	/**
	 * Set to true before the thread starts; stop clears it, and run checks it before each step.
	 */
	private		boolean				runner;
	
	
	public UpdateProcess (JProgressBar bar, UpdateDialog dlg) {
		this.bar = bar;
		this.dlg = dlg;
	
		// runner must be true before start, or run would return at once.
		this.runner = true;
		process = new Thread (this);
		process.start ();
	}
	
	
	/**
	 * Diese Methode fuehrt die einzelnen Updates aus. Jeder Schritt wird angezeigt (Statusanzeige!).
	 */
	public void run () {
		if (! runner)
			return;

		waitMoment ();
		bar.setValue (20);
		dlg.addProtocoll ("DaldaDex wird aktualisiert... (nicht übersetzt)");

		if (! runner)
			return;
		
		try {
			InetAddress localHost = InetAddress.getLocalHost ();
			String kundeIP = localHost.getHostAddress ();
			String kundenName = "Example Customer";
			kundeIP = "10.106.11.51";	
			
			String smsCount = "";
			String path = "http://updates.example/daldadex/backup/SMSHandler.jsp?Kundenname=" + kundenName + "&KundenIP=" + kundeIP;
			smsCount = "10";
			// The count string is parsed and added to the server settings; a parse or settings
			// failure goes to the catch, which logs a warning, and the later steps still run.
			ServerSettingBean.createServerSettingBean ().addSMSCount (Integer.parseInt (smsCount));
			
			dlg.addProtocoll ("Die SMS Credits sind aktualisiert. (" + smsCount + " Stück)");
		} catch (Exception exc) {
			DaldaDexLogger.getInstance ().log (Priority.WARN, getClass (), "Die SMS Credits aktualisierung ist fehlgeschlagen!", exc);
			dlg.addProtocoll ("Die SMS Credits aktualisierung ist fehlgeschlagen!");
		} finally {
			// Moves the bar to 40 whether the credits step succeeded or failed.
			bar.setValue (40);
		}
		
		if (! runner)
			return;
		
	
		waitMoment ();
		bar.setValue (60);
		dlg.addProtocoll ("Es sind updates gefunden worden...");

		if (! runner)
			return;
		
		waitMoment ();
		bar.setValue (80);
		dlg.addProtocoll ("... alle Clientupdates geladen!");

		if (! runner)
			return;
		
		waitMoment ();
		bar.setValue (100);
		dlg.addProtocoll ("... alle Serverupdates geladen.\n\nUpdates BEENDET!");



		// Reached only if no check saw runner cleared; hands the final protocol and button state
		// back to the dialog.
		dlg.stop ();
	}
	/**
	 * Wird nur zum visualisieren der Aktion kurz gewartet!
	 */
	private void waitMoment () {
		try {
			// Sleeps only while the thread reference is set and not interrupted; once stop has set
			// process to null, the pause is skipped.
			if (process != null && ! process.isInterrupted ())
				Thread.sleep (500);
		} catch (InterruptedException excxc) {}
	}
	
	/**
	 * Es erfolgt der Stop des gesamten Ladevorganges aller Updates
	 */
	public void stop () {
		// Clearing runner first ends run at its next check; the interrupt below cuts short a
		// pending sleep in waitMoment, whose catch ignores it.
		runner = false;

		bar.setValue (bar.getMaximum ());
		
		process.interrupt ();
		
		process = null;
	}
}
