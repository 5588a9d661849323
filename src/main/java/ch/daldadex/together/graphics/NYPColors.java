/*
 * Holds a palette of named colour groups and draws it as a PDF swatch sheet. getNYPColors returns
 * a flat Vector in which each group name is followed by its colours. createDataPDF walks that
 * Vector through iText's Graphics2D bridge, drawing a heading for each name and a swatch with
 * decimal and hex values for each colour, and then opens the file. The other helpers convert
 * between Color, six-digit hex strings and padded decimal text.
 */
package ch.daldadex.together.graphics;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfWriter;

import java.awt.Color;
import java.awt.Desktop;
import java.awt.Font;
import java.awt.Graphics2D;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

public class NYPColors {

	/**
	 * Returns the NYP-Org Color Table
	 * 
	 * Vector structure: each Colorname (String) is followed by the
	 * NYP-Colors which belong to that Colorname
	 */
	public static final Vector<Object> getNYPColors() {
		// A new Vector is built on each call, so callers may change it. Rot has one colour and
		// each of the other six groups has five, 38 elements in all.
		Vector<Object> vecReturn = new Vector<Object>();
		vecReturn.add("Rot");
		vecReturn.add(new Color(239, 48, 33));

		vecReturn.add("Blau");
		vecReturn.add(new Color(82, 142, 198));
		vecReturn.add(new Color(115, 162, 206));
		vecReturn.add(new Color(140, 178, 214));
		vecReturn.add(new Color(181, 203, 231));
		vecReturn.add(new Color(214, 227, 239));

		vecReturn.add("Beige");
		vecReturn.add(new Color(206, 186, 148));
		vecReturn.add(new Color(214, 199, 165));
		vecReturn.add(new Color(222, 207, 181));
		vecReturn.add(new Color(239, 227, 214));
		vecReturn.add(new Color(247, 239, 231));

		vecReturn.add("Grau");
		vecReturn.add(new Color(156, 170, 181));
		vecReturn.add(new Color(165, 174, 181));
		vecReturn.add(new Color(189, 199, 206));
		vecReturn.add(new Color(214, 223, 222));
		vecReturn.add(new Color(231, 235, 239));

		vecReturn.add("Grün");
		vecReturn.add(new Color(181, 211, 49));
		vecReturn.add(new Color(189, 215, 90));
		vecReturn.add(new Color(206, 223, 132));
		vecReturn.add(new Color(222, 235, 181));
		vecReturn.add(new Color(239, 247, 214));

		vecReturn.add("Gelb");
		vecReturn.add(new Color(231, 223, 107));
		vecReturn.add(new Color(239, 227, 140));
		vecReturn.add(new Color(239, 235, 165));
		vecReturn.add(new Color(247, 243, 198));
		vecReturn.add(new Color(247, 247, 222));

		vecReturn.add("Braun");
		vecReturn.add(new Color(132, 113, 115));
		vecReturn.add(new Color(148, 134, 140));
		vecReturn.add(new Color(165, 154, 156));
		vecReturn.add(new Color(206, 195, 198));
		vecReturn.add(new Color(222, 215, 214));

		return vecReturn;
	}

	public static void main(String[] args) {
		createDataPDF();

	}

	/**
	 * Create PDF File with all ColorTable of NYP-Org
	 */
	public static void createDataPDF() {
		final String FILE_PATH = "C://NYPColors.pdf";
		Document document = new Document();
		try {
			final int FROM_LEFT = 40;
			Vector<Object> data = getNYPColors();
			PdfWriter writer = PdfWriter.getInstance(document,new FileOutputStream(FILE_PATH));
			document.open();

			PdfContentByte cb = writer.getDirectContent();
			// Drawing uses AWT coordinates over a 600 by 600 area of the page, so y grows downward
			// from the top.
			Graphics2D g2D = cb.createGraphics(600, 600);
			Color backgroundColor = null;
			// Index 9 is the first Beige colour, 206, 186, 148, so reordering getNYPColors changes
			// the page fill.
			backgroundColor = (Color) data.get(9);
			g2D.setColor(backgroundColor);
			g2D.fillRect(0, 0, 600, 600);
			g2D.setColor(Color.BLACK);
			g2D.setFont(new java.awt.Font("FruLight", Font.BOLD, 22));
			g2D.drawString("NYP Colors", FROM_LEFT, 20);
			g2D.setFont(new java.awt.Font("FruLight", Font.BOLD, 10));
			// pos is the running y position: each heading adds 20 and each swatch row adds 10. For
			// example, the Rot heading sits at 55, its swatch at 60, and the Blau heading at 85.
			int pos = FROM_LEFT;
			for (int i = 0; i < data.size(); i++) {
				Object obj = data.get(i);

				if (obj instanceof String) {
					g2D.setColor(Color.BLACK);
					g2D.drawString("NYP-" + (String) obj, FROM_LEFT, pos + 15);
					pos += 20;
				}
				else if (obj instanceof Color) {
					Color tempColor = (Color) obj;
					g2D.setColor(tempColor);
					g2D.fillRect(FROM_LEFT, pos, 8, 8);
					g2D.setColor(Color.BLACK);
					// A row reads like "239, 048, 033  [#EF3021]": the padded decimals come first,
					// then the hex value.
					g2D.drawString(getColorStringFromColor(tempColor) + "  [#" + getHexFromColor(tempColor) + "]",FROM_LEFT + 18, pos + 8);
					// The swatch that equals the page fill gets a black outline, because its fill
					// alone would not show against the background.
					if (backgroundColor != null && backgroundColor.equals(tempColor)) g2D.drawRect(FROM_LEFT, pos, 8, 8);
					pos += 10;
				}
			}
			g2D.dispose();
		}
		catch (DocumentException de) {
			System.err.println(de.getMessage());
		}
		catch (IOException ioe) {
			System.err.println(ioe.getMessage());
		}
		// Closing writes the PDF out. It comes after the catches, so it also runs when writing
		// failed, and the default desktop viewer is then asked to open the path.
		document.close();
		try {
			Desktop.getDesktop().open(new File(FILE_PATH));
		}
		catch (IOException exc) {
			exc.printStackTrace();
		}
	}

	private static String getHexFromColor(Color color) {
		// "%02x" gives two lowercase hex digits with a leading zero, which are uppercased below,
		// so 5, 164, 202 becomes "05A4CA".
		String red = String.format("%02x", color.getRed());
		String green = String.format("%02x", color.getGreen());
		String blue = String.format("%02x", color.getBlue());
		return red.toUpperCase() + green.toUpperCase() + blue.toUpperCase();
	}

	/**
	 * Prints Java lines shaped like the body of getNYPColors for the Beige to Braun groups: a
	 * header statement, one add statement per hex value, and a blank line between groups.
	 */
	public static void createColorStringsFromHexValues() {
		System.out.println("vecReturn.add(\"Beige\");");
		System.out.println(getColorStringFromHex("CEBA94"));
		System.out.println(getColorStringFromHex("D6C7A5"));
		System.out.println(getColorStringFromHex("DECFB5"));
		System.out.println(getColorStringFromHex("EFE3D6"));
		System.out.println(getColorStringFromHex("F7EFE7"));
		System.out.println("");
		System.out.println("vecReturn.add(\"Grau\");");
		System.out.println(getColorStringFromHex("9CAAB5"));
		System.out.println(getColorStringFromHex("A5AEB5"));
		System.out.println(getColorStringFromHex("BDC7CE"));
		System.out.println(getColorStringFromHex("D6DFDE"));
		System.out.println(getColorStringFromHex("E7EBEF"));
		System.out.println("");
		System.out.println("vecReturn.add(\"Grün\");");
		System.out.println(getColorStringFromHex("B5D331"));
		System.out.println(getColorStringFromHex("BDD75A"));
		System.out.println(getColorStringFromHex("CEDF84"));
		System.out.println(getColorStringFromHex("DEEBB5"));
		System.out.println(getColorStringFromHex("EFF7D6"));
		System.out.println("");
		System.out.println("vecReturn.add(\"Gelb\");");
		System.out.println(getColorStringFromHex("E7DF6B"));
		System.out.println(getColorStringFromHex("EFE38C"));
		System.out.println(getColorStringFromHex("EFEBA5"));
		System.out.println(getColorStringFromHex("F7F3C6"));
		System.out.println(getColorStringFromHex("F7F7DE"));
		System.out.println("");
		System.out.println("vecReturn.add(\"Braun\");");
		System.out.println(getColorStringFromHex("847173"));
		System.out.println(getColorStringFromHex("94868C"));
		System.out.println(getColorStringFromHex("A59A9C"));
		System.out.println(getColorStringFromHex("CEC3C6"));
		System.out.println(getColorStringFromHex("DED7D6"));
		System.out.println("");
	}

	/**
	 * Returns a Color code to implement Color
	 * 
	 * @param text hex value
	 * @return
	 */
	private static String getColorStringFromHex(String text) {
		// Reads the first six characters as three base-16 pairs, so "52A4CA" gives
		// "vecReturn.add(new Color(82, 164, 202));". Shorter text throws
		// StringIndexOutOfBoundsException, and non-hex characters throw NumberFormatException.
		final int SYSTEM = 16;
		int red = Integer.parseInt(text.substring(0, 2), SYSTEM);
		int green = Integer.parseInt(text.substring(2, 4), SYSTEM);
		int blue = Integer.parseInt(text.substring(4, 6), SYSTEM);

		return "vecReturn.add(new Color(" + red + ", " + green + ", " + blue + "));"; 
	}

	/**
	 * Joins the three components as three-digit decimals, so 82, 142, 198 gives "082, 142, 198".
	 */
	private static String getColorStringFromColor(Color color) {
		int red = color.getRed();
		int green = color.getGreen();
		int blue = color.getBlue();
		return "" + getThree(red)
				+ ", " + getThree(green)
				+ ", " + getThree(blue);
	}

	/**
	 * Pads to three digits: 239 stays "239", 48 becomes "048" and 7 becomes "007". Only a negative
	 * value reaches the final unpadded return, and Color components are never negative.
	 */
	private static String getThree(int value) {
		if (value >= 100) return String.valueOf(value);
		else if (value < 100 && value > 9) return "0" + String.valueOf(value);
		else if (value >= 0) return "00" + String.valueOf(value);
		return String.valueOf(value);
	}
	
	/**
	 * Get the color
	 * 
	 * @param text
	 *            hex value
	 * @return
	 */
	public static Color getColorFromHex(String text) {
		int red, green, blue;
		final int SYSTEM = 16;
		// Parses the same way as getColorStringFromHex but returns an opaque Color, which reverses
		// getHexFromColor: "52A4CA" gives 82, 164, 202.
		red = Integer.parseInt(text.substring(0, 2), SYSTEM);
		green = Integer.parseInt(text.substring(2, 4), SYSTEM);
		blue = Integer.parseInt(text.substring(4, 6), SYSTEM);
		return new Color(red, green, blue);
	}
}
