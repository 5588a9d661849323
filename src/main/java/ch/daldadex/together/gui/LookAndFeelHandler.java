/*
 * Static factory that turns a key from LookAndFeel into a javax.swing.LookAndFeel, comparing the
 * name against the keys one after another and creating a new instance on each call. Names that
 * match no key fall back to XPLookAndFeel.
 */
package ch.daldadex.together.gui;

import com.digitprop.tonic.TonicLookAndFeel;
import com.incors.plaf.kunststoff.KunststoffLookAndFeel;
import com.jgoodies.looks.plastic.Plastic3DLookAndFeel;
import com.jgoodies.looks.windows.WindowsLookAndFeel;
import com.stefankrause.xplookandfeel.XPLookAndFeel;
import com.sun.java.swing.plaf.motif.MotifLookAndFeel;

import it.unitn.ing.swing.plaf.macos.MacOSLookAndFeel;

import napkin.NapkinLookAndFeel;

public class LookAndFeelHandler implements LookAndFeel{
	
	/**
	 * The name must not be null, since equals is called on it; matching is exact and
	 * case-sensitive.
	 */
	public static javax.swing.LookAndFeel getLookAndFeel(String name){
		if (name.equals(LookAndFeel.XP)){
			return new XPLookAndFeel();
		}
		else if(name.equals(LookAndFeel.MAC)){
			return  new MacOSLookAndFeel();
		}
		else if (name.equals(LookAndFeel.UNIX)){
			// UNIX prints a notice to standard output and falls back to the XP look.
			System.out.println("GTKLookAndFeel unter UNIX ist nicht mehr vorhanden");
			return new XPLookAndFeel();
		}
		else if(name.equals(LookAndFeel.HAND)){
			return new NapkinLookAndFeel();
		}
		else if(name.equals(LookAndFeel.METOUIA)){
			return new MotifLookAndFeel();
		}
		else if(name.equals(LookAndFeel.TONIC)){
			return new TonicLookAndFeel();
		}
		else if(name.equals(LookAndFeel.KUNSTSTOFF)){
			return new KunststoffLookAndFeel();
		}
		else if(name.equals(LookAndFeel.WIN)){
			return new WindowsLookAndFeel();
		}
		else if(name.equals(LookAndFeel.MOTIF)){
			return new MotifLookAndFeel();
		}
		else if(name.equals(LookAndFeel.PLASTIC)){
			return new Plastic3DLookAndFeel();
		}
		else{
			return new XPLookAndFeel();
		}
		
	}
	
}
