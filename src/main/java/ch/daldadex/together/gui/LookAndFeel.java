/*
 * String keys that name look-and-feels, matched by LookAndFeelHandler.getLookAndFeel; the value of
 * HAND is "NAPKIN", not its own name.
 */
package ch.daldadex.together.gui;

public interface LookAndFeel {

	public static String 	METOUIA 	= "METOUIA",
							KUNSTSTOFF 	= "KUNSTSTOFF",
							XP			= "XP",
							TONIC 		= "TONIC",
							HAND 		= "NAPKIN",
							UNIX 		= "UNIX",
							MAC 		= "MAC",
							WIN			= "WIN",
							MOTIF		= "MOTIF",
							PLASTIC		= "PLASTIC";
	
}
