/*
 * Holds the shared palette and font as public static constants and turns colors into strings.
 * getAllColors collects the public Color fields by reflection, so a Color constant added here is
 * picked up with no further change. getColorHexValue formats one Color as an upper-case "#RRGGBB"
 * string through a private three-int overload. getRandomColor builds an unrelated color, and the
 * class keeps no state besides its constants.
 */
package ch.daldadex.client.panel.diverses.modulbaukasten;

import java.awt.Color;
import java.awt.Font;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * the class defines all the colors and the font used in the
 * module baukasten.
 */
public final class DaldadexFarben implements Serializable{

	/** the font used in the module baukasten. */
	public static final Font FONT_DALDADEX 			= new Font("Frutiger 45 Light", Font.PLAIN, 12);

	/** the one and redish color! Call it with DaldadexFarben.RED */
	public static final Color RED                   = new Color( 239,  48,  33);
	
	/**
	 * Each hue comes as five entries named DARKEST through BRIGHTEST, and the Styles interface
	 * points all of its menu, selection and panel colors at the blue ones.
	 */
	public static final Color NYP_BLUE_DARKEST	= new Color( 82,  142, 198);
	public static final Color NYP_BLUE_DARK		= new Color( 115, 162, 206);
	public static final Color NYP_BLUE_MIDDLE	= new Color( 140, 178, 214);
	public static final Color NYP_BLUE_BRIGHT	= new Color( 181, 203, 231);
	public static final Color NYP_BLUE_BRIGHTEST= new Color( 214, 227, 239);
	
	public static final Color NYP_BEIGE_DARKEST	= new Color( 206, 186, 148);
	public static final Color NYP_BEIGE_DARK	= new Color( 214, 199, 165);
	public static final Color NYP_BEIGE_MIDDLE	= new Color( 222, 207, 181);
	public static final Color NYP_BEIGE_BRIGHT	= new Color( 239, 227, 214);
	public static final Color NYP_BEIGE_BRIGHTEST=new Color( 247, 239, 231);
	
	public static final Color NYP_GRAY_DARKEST	= new Color( 156, 170, 181);
	public static final Color NYP_GRAY_DARK		= new Color( 165, 174, 181);
	public static final Color NYP_GRAY_MIDDLE	= new Color( 189, 199, 206);
	public static final Color NYP_GRAY_BRIGHT	= new Color( 214, 223, 222);
	public static final Color NYP_GRAY_BRIGHTEST= new Color( 231, 235, 239);
	
	public static final Color NYP_GREEN_DARKEST	= new Color( 181, 211,  49);
	public static final Color NYP_GREEN_DARK	= new Color( 189, 215,  90);
	public static final Color NYP_GREEN_MIDDLE	= new Color( 206, 223, 132);
	public static final Color NYP_GREEN_BRIGHT	= new Color( 222, 235, 181);
	public static final Color NYP_GREEN_BRIGHTEST=new Color( 239, 247, 214);
	
	public static final Color NYP_YELLOW_DARKEST= new Color( 231, 223, 107);
	public static final Color NYP_YELLOW_DARK	= new Color( 239, 227, 140);
	public static final Color NYP_YELLOW_MIDDLE	= new Color( 239, 235, 165);
	public static final Color NYP_YELLOW_BRIGHT	= new Color( 247, 243, 198);
	public static final Color NYP_YELLOW_BRIGHTEST=new Color(247, 247, 222);
	
	public static final Color NYP_BROWN_DARKEST	= new Color( 132, 113, 115);
	public static final Color NYP_BROWN_DARK	= new Color( 148, 134, 140);
	public static final Color NYP_BROWN_MIDDLE	= new Color( 165, 154, 156);
	public static final Color NYP_BROWN_BRIGHT	= new Color( 206, 195, 198);
	public static final Color NYP_BROWN_BRIGHTEST=new Color( 222, 215, 214);

	
	/**
	 * returns all the colors defined in this class.
	 * @return 	returns all the colors defined in this class.
	 */
	public static ArrayList<Color> getAllColors(){
		ArrayList<Color> colors = new ArrayList<Color>();
		// getFields returns only public fields, RED and the font among them, in no guaranteed
		// order, so callers must not rely on the order of the list.
		Field[] fields = DaldadexFarben.class.getFields();
		for( int i = 0; i < fields.length;i++ ){
			// The type name test keeps the Color fields and skips FONT_DALDADEX.
			if( fields[i].getType().toString().endsWith( "Color" ) ){
				try{
					// The fields are static, so the object passed to get is ignored and the
					// constant's value comes back; a failure is printed and only that field is
					// left out.
					colors.add( (Color) fields[i].get( fields[i] ) );
				}catch( Exception exc ){
					exc.printStackTrace();
				}
			}
		}
		return colors;
	}

	
	public static final String getColorHexValue( final Color color ){
		final int rot 		= color.getRed();
		final int gruen 	= color.getGreen();
		final int blau 		= color.getBlue();

		// This text is returned only when the overload throws.
		String returnVal = "Value > 255";
		try{
			returnVal = getColorHexValue( rot, gruen, blau );
		}catch( Exception exc ){
			exc.printStackTrace();
		}
		
		return returnVal;
	}
	
	/**
	 * Builds "#" plus two hex digits each for red, green and blue, then upper-cases the result; a
	 * component above 255 throws IllegalArgumentException.
	 */
	private static final String getColorHexValue( final int rot, final int gruen, final int blau ) throws IllegalArgumentException{
		if( rot > 255 || gruen > 255 || blau > 255 ){
			throw new IllegalArgumentException( "The Value is greater than 255. no such color possible" );
		}

		StringBuffer buffer = new StringBuffer( "#" );
		
		// Values under 16 give a single hex digit, so a zero is put in front to keep the string at
		// seven characters: 8 becomes "08", not "8".
		if( rot >= 16 ){
			buffer.append( Integer.toHexString( rot ) );
		}else{
			buffer.append( "0" );
			buffer.append( Integer.toHexString( rot ) );
		}
		
		if( gruen >= 16 ){
			buffer.append( Integer.toHexString( gruen ) );
		}else{
			buffer.append( "0" );
			buffer.append( Integer.toHexString( gruen ) );
		}
		
		if( blau >= 16 ){
			buffer.append( Integer.toHexString( blau ) );
		}else{
			buffer.append( "0" );
			buffer.append( Integer.toHexString( blau ) );
		}
		
		// Integer.toHexString yields lower case, so RED (239, 48, 33) reads "#ef3021" before this
		// step and "#EF3021" after it.
		return buffer.toString().toUpperCase();
	}
	
	
	/**
	 * Math.random() lies in [0, 1), so each product stays below 255 and the int cast truncates it
	 * to 0 through 254; the three components are drawn independently.
	 */
	public static Color getRandomColor(){
		return new Color( (int) ( Math.random() * 255 ),
						  (int) ( Math.random() * 255 ),
						  (int) ( Math.random() * 255 ) );
	}
	
}
