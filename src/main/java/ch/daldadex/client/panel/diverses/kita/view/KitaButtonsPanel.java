package ch.daldadex.client.panel.diverses.kita.view;

import ch.daldadex.client.panel.diverses.kita.event.KitaKindErfassenListener;
import ch.daldadex.client.panel.diverses.kita.event.KitaKinderPrintButtonListener;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.gui.defaultButton.CloseButton;
import ch.daldadex.together.ml.component.MLJButton;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Image;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Generiert ein Button-Panel f&uuml;r das KitaMainPanel.
 */

public class KitaButtonsPanel extends JPanel implements TableLayoutBorderSize {

	// Attribute
	private MLJButton kindErfassenButton;
	private JButton statisticsButton;
	private MLJButton printButton;
	private CloseButton closeButton;
	private Cursor defaultButtonCursor;
	private KitaMainPanel mainPanel;

	/**
	 * The layout is add button at the left, a flexible gap, then statistics, print and close in 44
	 * px cells separated by 12 px. The cell strings below refer to these column indexes.
	 */
	public KitaButtonsPanel(KitaMainPanel mainPanel) {

		this.mainPanel = mainPanel;
		// set background color to WHITE
		this.setBackground(Color.WHITE);

		double sizesButtonsPanel[][] = {
				{ 44, TableLayout.FILL, 44, 12, 44, 12, 44 },
				{44} };
		this.setLayout(new TableLayout(sizesButtonsPanel));
		defaultButtonCursor = new Cursor(Cursor.HAND_CURSOR);

		kindErfassenButton = new MLJButton("addChild");
		
		kindErfassenButton.addActionListener(new KitaKindErfassenListener(mainPanel));

		// Unlike the other buttons, the statistics button gets no action listener here.
		statisticsButton = new JButton("Statistik");
		printButton = new MLJButton("evacuationList");
		// The print listener receives this panel rather than the main panel.
		printButton.addActionListener(new KitaKinderPrintButtonListener(this));

		closeButton = new CloseButton();

		// All four images are read before any icon is set. A failing read therefore leaves every
		// button with its text and default look.
		try {
			// Reads the image from the directory
			Image imgAdd = ImageIO.read(getClass().getResource(
					"add.png"));
			Image imgPrint = ImageIO.read(getClass().getResource(
					"print.png"));
			Image imgStatistic = ImageIO.read(getClass().getResource(
					"statistics.png"));
			Image imgClose = ImageIO.read(getClass().getResource(
					"close.png"));

			// Creates Icon with the read image
			ImageIcon imgAddIcon = new ImageIcon(imgAdd);
			ImageIcon imgPrintIcon = new ImageIcon(imgPrint);
			ImageIcon imgStatisticIcon = new ImageIcon(imgStatistic);
			ImageIcon imgCloseIcon = new ImageIcon(imgClose);

			// sets the Image-Icon on the Button
			kindErfassenButton.setIcon(imgAddIcon);
			// If the Icon that was set is the specified Icon it removes the
			// Text on the Botton
			if (kindErfassenButton.getIcon() == imgAddIcon) {
				kindErfassenButton.setText("");
				kindErfassenButton.setOpaque(false);
				kindErfassenButton.setContentAreaFilled(false);
				kindErfassenButton.setBorderPainted(false);
				kindErfassenButton.setFocusable(false);
				kindErfassenButton.setCursor(defaultButtonCursor);
			}

			// sets the Image-Icon on the Button
			printButton.setIcon(imgPrintIcon);
			// If the Icon that was set is the specified Icon it removes the
			// Text on the Botton
			if (printButton.getIcon() == imgPrintIcon) {
				printButton.setText("");
				printButton.setOpaque(false);
				printButton.setContentAreaFilled(false);
				printButton.setBorderPainted(false);
				printButton.setFocusable(false);
				printButton.setCursor(defaultButtonCursor);
			}

			// sets the Image-Icon on the Button
			statisticsButton.setIcon(imgStatisticIcon);
			// If the Icon that was set is the specified Icon it removes the
			// Text on the Botton
			if (statisticsButton.getIcon() == imgStatisticIcon) {
				statisticsButton.setText("");
				statisticsButton.setOpaque(false);
				statisticsButton.setContentAreaFilled(false);
				statisticsButton.setBorderPainted(false);
				statisticsButton.setFocusable(false);
				statisticsButton.setCursor(defaultButtonCursor);
			}

			// sets the Image-Icon on the Button
			closeButton.setIcon(imgCloseIcon);
			// If the Icon that was set is the specified Icon it removes the
			// Text on the Botton
			if (closeButton.getIcon() == imgCloseIcon) {
				closeButton.setText("");
				closeButton.setOpaque(false);
				closeButton.setContentAreaFilled(false);
				closeButton.setBorderPainted(false);
				closeButton.setFocusable(false);
				closeButton.setCursor(defaultButtonCursor);
			}

		} catch (IOException exception) {
			exception.printStackTrace();
		}
		// add buttons to the panel
		this.add(kindErfassenButton, "0,0");
		this.add(statisticsButton, "2,0");
		this.add(printButton, "4,0");
		this.add(closeButton, "6, 0");

	}

	// ____________________Getters&Setters______________________________________
	public CloseButton getCloseButton() {
		return closeButton;
	}

	public void setCloseButton(CloseButton closeButton) {
		this.closeButton = closeButton;
	}

	public MLJButton getKindErfassenButton() {
		return kindErfassenButton;
	}

	public void setKindErfassenButton(MLJButton kindErfassenButton) {
		this.kindErfassenButton = kindErfassenButton;
	}

	public JButton getStatisticsButton() {
		return statisticsButton;
	}

	public void setStatisticsButton(JButton statisticsButton) {
		this.statisticsButton = statisticsButton;
	}

	/**
	 * Despite the name, this returns the print button, which triggers the evacuation list.
	 */
	public MLJButton getEvakuierungButton() {
		return printButton;
	}

	public void setEvakuierungButton(MLJButton evakuierungButton) {
		this.printButton = evakuierungButton;
	}

	public KitaMainPanel getMainPanel() {
		return mainPanel;
	}

	public void setMainPanel(KitaMainPanel mainPanel) {
		this.mainPanel = mainPanel;
	}
}
