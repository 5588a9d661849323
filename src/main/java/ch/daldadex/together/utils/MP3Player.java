package ch.daldadex.together.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import javax.media.ControllerEvent;
import javax.media.ControllerListener;
import javax.media.EndOfMediaEvent;
import javax.media.MediaLocator;
import javax.media.Player;
import javax.media.RealizeCompleteEvent;

/**
 * - Diese Klasse wird fuer das Scannen des MP3-Files brauchen - Darunter wird
 * auch gepueft, ob die Datei existiert oder nicht - Danach wird die Datei
 * gelesen und wiedergegeben
 * 
 * 
 */
public class MP3Player implements Runnable, ControllerListener {

	/**
	 * - Dieser Thread wird fuer die Wiedergabe des MP3-Files verantwortlich sein
	 */
	private Thread thisProcess;

	/**
	 * - speichert das File
	 */
	private File f;

	/**
	 * - kontrolliert das File, je nach dem was man mit ihm machen will
	 */
	private Player player;

	/**
	 * - Einschalten des Players durch die MP3-Datei
	 */
	private javazoom.jl.player.Player thePlayer;

	/**
	 * - Diese Variable wird nachprüfen, ob der Player bereits Benutzt wird oder
	 * nicht
	 */
	private static boolean activ = true;

	/**
	 * - Konstruktor, der den Pfad des zu oeffnenden Files erzeugt
	 *  
	 * 
	 * @param pfad
	 *           (String) Pfad des abzuspielenden Files
	 */
	public MP3Player(String pfad) {
		// - zuerst muss geprueft werden, ob man ein gueltigen Pfad hat
		if (pfad != null && !pfad.equals("")) {
			// - nun soll die Datei geoeffnet werden
			f = new File(pfad);
			// - zuerst muss gepueft werden, ob die Datei existiert
			if (f.isFile() && activ) {
				// activ is static, so only one MP3Player in the whole JVM can start playback at a
				// time. It is set back by stopPlayer or when playback fails, not when playback ends by itself. A new
				// instance with a missing file or while activ is false does nothing.
				activ = false;
				thisProcess = new Thread(this);
				// - thisProcess wird gestartet
				thisProcess.start();
			}
		}
	}

	public void run() {
		try {
			// Runs on its own thread because play() blocks until the file ends or the player is
			// closed.
			startPlayer(f);
		} catch (Exception exc) {
			exc.printStackTrace();
		}
	}

	public void controllerUpdate(ControllerEvent e) {
		if (e instanceof RealizeCompleteEvent) {
			player.start(); // Starte den Player
		} else if (e instanceof EndOfMediaEvent) {
			// - wenn die MP3-Datei zu Ende ist, wird der Player gestoppt
			player.stop();
		}
	}

	/**
	 * - Startet den Player und spielt das File ab (nicht gesteuert durch JMF,
	 * sondern durch jlMP3)
	 * 
	 * @param f
	 *           (File) abzuspielendes File
	 */
	public void startPlayer(File f) {
		try {

			// The stream is decoded and played by the jlMP3 player, not by JMF.
			thePlayer = new javazoom.jl.player.Player(new FileInputStream(f));
			thePlayer.play();

			new MediaLocator("file://"
			   + f.getAbsolutePath());

		} catch (IOException iex) {
			iex.printStackTrace();
			activ = true;
		} catch (Exception excx) {
			excx.printStackTrace();
			activ = true;
		}

	}

	/**
	 * - Stoppt den Player von jlMP3 (nicht von JMF)
	 */
	public void stopPlayer() {
		if (thePlayer != null) {
			// close() ends a blocking play() running on the playback thread and frees the static
			// lock for the next player.
			thePlayer.close();
			// - jetzt kann der Player wieder ausgefuehrt werden
			activ = true;

		}
	}

}
