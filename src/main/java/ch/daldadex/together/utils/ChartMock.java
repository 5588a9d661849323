/*
 * Holds one fixed name/value pair for Chart and supplies sample data for drawing. getMockData
 * builds a fresh vector of eight entries on each call. startTestJFrame opens a 400×300 window
 * whose panel hands that data to Utils.createChart on every paint.
 */
package ch.daldadex.together.utils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Mock-Klasse für Echt-Chart-Klasse
 */
public class ChartMock implements Chart {

	private String name = "";
	private int value = 0;

	/**
	 * Konstruktor, welcher gleich Daten entgegen nimmt
	 * 
	 * @param sName
	 * @param intWert
	 */
	public ChartMock(String sName, int intWert) {
		this.value = intWert;
		this.name = sName;
	}

	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public int getValue() {
		return this.value;
	}

	/**
	 * Method um gleich Mock-Daten zu beziehen
	 * 
	 * @return Vector<ChartMock> Vector mit Objekten, welche Daten enthalten
	 */
	public static Vector<ChartMock> getMockData() {
		Vector<ChartMock> vecData = new Vector<ChartMock>();

		vecData.add(new ChartMock("SVP", 27));
		vecData.add(new ChartMock("SPS", 23));
		vecData.add(new ChartMock("FDP", 17));
		vecData.add(new ChartMock("CVP", 14));
		vecData.add(new ChartMock("Grüne", 7));
		vecData.add(new ChartMock("EVP", 2));
		vecData.add(new ChartMock("LPS", 2));
		// The eight values sum to 100 (27+23+17+14+7+2+2+8).
		vecData.add(new ChartMock("Andere", 8));

		return vecData;
	}

	/**
	 * Zu testzwecken
	 */
	public static void startTestJFrame() {
		JFrame frame = new JFrame();
		// Closing this test window ends the whole JVM, not just the frame.
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setSize(400, 300);

		JPanel panel = new JPanel() {
			@Override
			public void paint(Graphics g) {
				super.setBackground(Color.WHITE);
				try {
					g = Utils.createChart(ChartMock.getMockData(), g);
				} catch (Exception exc) {
					// Paint failures are printed and not rethrown, so a later repaint tries again.
					System.out.println("Fehler Graphics: " + exc.toString());
				}
			}
		};
		frame.getContentPane().add(panel, BorderLayout.CENTER);
		Utils.setCenterLocation(frame);
		frame.setVisible(true);
	}
}
