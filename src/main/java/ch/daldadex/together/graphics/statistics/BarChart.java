/*
 * Renders a horizontal bar chart of StatisticElement values into a JPEG file. The constructor only
 * stores settings. createFile draws everything in one pass: the background (white by default), one
 * bar per element scaled against the largest value, and titles at the left, then encodes the image
 * to imageName. Colors and font can be changed through the setters at any point before createFile.
 */
package ch.daldadex.together.graphics.statistics;

import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.FileOutputStream;
import java.util.Vector;

public class BarChart {

	private Color background;
	private Color foreground;
	private Font font;
	
	private String imageName;
	private int width;
	private int height;
	
	private Vector<StatisticElement> elements;
	
	public BarChart(String imageName, int width, int height, Vector<StatisticElement> elements){
		this.imageName = imageName;
		this.width = width;
		this.height = height;
		
		this.elements = elements;
		
		this.background = Color.WHITE;
		this.foreground = Color.BLACK;
	}
	
	public void createFile(){
		BufferedImage image = new BufferedImage(this.width, this.height, BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();
		g.setColor(this.background);
		g.fillRect(0, 0, this.width, this.height);
		int max = 0;
		for (int i=0; i<this.elements.size(); i++){
			StatisticElement el = this.elements.get(i);
			if (el.getValue() > max){
				max = el.getValue();
			}
		}
		// Pixels per value unit, leaving 140 pixels of the width unused while bars start at x=120;
		// e.g. width 540 and a largest value of 10 give 40 pixels per unit.
		int stepSize = (this.width - 140) / max;
		// The height is split into 2n+1 rows so that bars on even steps alternate with gaps; e.g.
		// height 300 and 4 elements give rows of 33, with bars at y 33, 99, 165 and 231.
		int stepHeight = this.height / (this.elements.size() * 2 + 1);
		
		if (font != null){
			g.setFont(font);
		}
		int step = 0;
		for (int i=0; i<this.elements.size(); i++){
			StatisticElement el = this.elements.get(i);
			g.setColor(el.getColor());
			g.fillRect(120, (step * stepHeight) + stepHeight, stepSize * el.getValue(), stepHeight);
			g.setColor(this.foreground);
			// The title baseline moves up as elements are added: with 4 elements the offset is 20
			// - 8 = 12 pixels below the bar top.
			g.drawString(el.getTitle(), 0, (step * stepHeight) + stepHeight + (20 - new Float(this.elements.size() * 2.2f).intValue()));
			step += 2;
		}
		try{
			// The extension is written back into the field, so later calls reuse the suffixed
			// name.
			if (!this.imageName.endsWith(".jpg")){
				this.imageName += ".jpg";
			}
			JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(new FileOutputStream(this.imageName));
			encoder.encode(image);
			encoder.getOutputStream().close();
		}
		catch (Exception exc){
			// Write failures are only printed, so the caller gets no signal.
			exc.printStackTrace();
		}
	}

	public void setBackground(Color background) {
		this.background = background;
	}

	public void setForeground(Color foreground) {
		this.foreground = foreground;
	}

	public void setFont(Font font){
		this.font = font;
	}
	
}
