package ch.daldadex.client.panel.diverses.kita.view;

import ch.daldadex.client.panel.diverses.kita.event.KitaDailyReportButtonListener;
import ch.daldadex.client.panel.diverses.kita.event.dnd.DataTransferChildInformationPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJComboBox;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.xsos.manipulateXSOS.Kitakind;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import org.apache.log4j.Priority;

/**
 * JPanel welches die Informationen eines anwesenden KITA-Kindes darstellt.
 */
public class KitaChildInformationPanel extends KitaPaintPanel implements TableLayoutBorderSize, DragGestureListener,
		MouseListener
{

	/** The layout. */
	private TableLayout layout;

	/** The label name. */
	private JLabel labelName;

	/** The label time. */
	private MLJLabel labelTime;

	/** The label beobachtung. */
	private MLJLabel labelBeobachtung;

	/** The label meal. */
	private MLJLabel labelMeal;

	/** The button pdf report. */
	private MLJButton buttonPdfReport;

	/** The label image. */
	private JLabel labelImage;

	/** The main panel. */
	private KitaMainPanel mainPanel;

	/** The combo box allergien. */
	private ComboBoxAllergien comboBoxAllergien;

	/**
	 * Instanziert ein neues KitaChildInformationPanel.
	 * 
	 * @param mainPanel
	 *            the main panel
	 * @param kind
	 *            the kind
	 */
	public KitaChildInformationPanel(KitaMainPanel mainPanel, Kitakind kind)
	{
		// Drag and Drop
		selectedKind = kind;
		// The main panel is kept so that mousePressed can make this panel and its child the
		// current selection. Photo and name below are read from mainPanel.getSelectedKitaKind(),
		// not from kind, so the caller must select this child on the main panel first, as load()
		// does.
		this.mainPanel = mainPanel;
		DragSource dragSource = DragSource.getDefaultDragSource();
		// This panel is both the drag component and the gesture listener. Only move gestures are
		// recognized, which is the action both drop targets default to.
		dragSource.createDefaultDragGestureRecognizer(this, DnDConstants.ACTION_MOVE, this);

		// Grösse und Layout setzen
		double[][] sizes = new double[][] { { 4, 100, 60, 6, 135, 4 },
				{ 4, 44, 6, 44, 6, 44, 6, 44, 6, 22, 6, 44, 8 } };
		// Columns add up to 4+100+60+6+135+4 = 309 px and rows to 284 px. Columns 1 and 2 together
		// give the photo and the report button a 160 px wide area, and column 4 is the 135 px text
		// column.
		layout = new TableLayout(sizes);

		// Schriftart definieren
		Font defaultFont = new Font("Tahoma", Font.PLAIN, 13);
		// One cursor instance is shared by the three hover labels.
		Cursor cursorLabels = new Cursor(Cursor.HAND_CURSOR);

		// JComponenten definieren
		labelName = new JLabel();

		// The time, observation and meal labels each register this panel as mouse listener.
		// mouseEntered and mouseExited tell them apart by event source, so a new hover label needs
		// its own branch in both.
		labelTime = new MLJLabel("time");
		labelTime.setFont(defaultFont);
		labelTime.addMouseListener(this);
		labelTime.setCursor(cursorLabels);

		labelBeobachtung = new MLJLabel("observation");
		labelBeobachtung.setFont(defaultFont);
		labelBeobachtung.addMouseListener(this);
		labelBeobachtung.setCursor(cursorLabels);

		labelMeal = new MLJLabel("meal");
		labelMeal.setFont(defaultFont);
		labelMeal.addMouseListener(this);
		labelMeal.setCursor(cursorLabels);

		labelImage = new JLabel();

		buttonPdfReport = new MLJButton("dailyReport");
		buttonPdfReport.setFocusable(false);
		buttonPdfReport.addActionListener(new KitaDailyReportButtonListener(this));
		buttonPdfReport.setFont(defaultFont);
		String[] krankheiten =
		{ "Früchtenallergie", "Zitrusfrüchtenallergie", "Pollenallergie", "Eierallergie", "Kreuzallergie",
				"Traubenkrautallergie", "Hülsenfrüchtenallergie", "Sehbehinderung", "Hörbehinderung", "Arthritis",
				"Krebs", "Intoleranzen" };
		MLJComboBox comKrankheiten = new MLJComboBox(krankheiten);
		// Index -1 starts the combo box with no entry selected.
		comKrankheiten.setSelectedIndex(-1);

		// Prüfen ob ein Bild hinterlegt ist
		if (mainPanel.getSelectedKitaKind().getFoto() != null)
		{
			// getBildOfKind kein if da ich mir hier sicher bin das gefüllt ist.
			labelImage.setIcon(mainPanel.getSelectedKitaKind().getBildOfKind(mainPanel.getSelectedKitaKind()));
			// The photo cell spans columns 1–2 and rows 1–9, so the image is centred inside that
			// whole area.
			labelImage.setHorizontalAlignment(SwingConstants.CENTER);
			labelImage.setVerticalAlignment(SwingConstants.CENTER);
		}

		// Namen konstruieren
		if (mainPanel.getSelectedKitaKind().getMiddlename() == null)
		{
			// Without a middle name the label reads "<Vorname> <Name>". With one, the middle name
			// sits between them, each part separated by a single space.
			labelName.setText(mainPanel.getSelectedKitaKind().getVorname() + " "
					+ mainPanel.getSelectedKitaKind().getName());
		} else
		{
			labelName.setText(mainPanel.getSelectedKitaKind().getVorname() + " "
					+ mainPanel.getSelectedKitaKind().getMiddlename() + " " + mainPanel.getSelectedKitaKind().getName());
		}

		// Formatieren
		labelName.setFont(new Font(labelName.getFont().getName(), Font.BOLD, 13));

		// Icons setzen
		try
		{
			// Resources are looked up relative to this class's package. Icons are assigned only
			// after all three reads succeed, so an IOException leaves all three labels without
			// icons while the panel is still built.
			Image imgClock = ImageIO.read(getClass().getResource("arrowIn.png"));
			Image imgEye = ImageIO.read(getClass().getResource("eye.png"));
			Image imgCutlery = ImageIO.read(getClass().getResource("cutlery.png"));
			ImageIcon imgClockIcon = new ImageIcon(imgClock);
			ImageIcon imgEyeIcon = new ImageIcon(imgEye);
			ImageIcon imgCutleryIcon = new ImageIcon(imgCutlery);

			labelTime.setIcon(imgClockIcon);
			labelBeobachtung.setIcon(imgEyeIcon);
			labelMeal.setIcon(imgCutleryIcon);
		} catch (IOException exception)
		{
			DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), exception.getMessage(), exception);
		}

		// Sonstige Konfiguration und hinzufügen der Komponenten
		setBackground(Color.WHITE);
		// The white background is set even though the panel is not opaque, because mouseExited
		// reads it back as the reset colour for the labels.
		setOpaque(false);
		// The panel body and the three hover labels all report to this listener, so a press on any
		// of them selects this child.
		addMouseListener(this);
		setLayout(layout);
		add(labelImage, "1, 1, 2, 9");
		add(labelName, "4, 1");
		add(labelTime, "4, 3");
		add(labelBeobachtung, "4, 5");
		add(labelMeal, "4, 7");
		add(comKrankheiten, "4, 9");
		add(buttonPdfReport, "1, 11, 2, 11");

	}

	/**
	 * Gets the preferred size.
	 * 
	 * @return the preferred size
	 * 
	 * @see javax.swing.JComponent#getPreferredSize()
	 */
	@Override
	public Dimension getPreferredSize()
	{
		// The size is fixed at a few pixels more than the 309 x 284 px that the table columns and
		// rows add up to.
		return new Dimension(315, 288);
	}

	/**
	 * Gets the label time.
	 * 
	 * @return the label time
	 */
	public MLJLabel getLabelTime()
	{
		return labelTime;
	}

	/**
	 * Sets the label time.
	 * 
	 * @param labelTime
	 *            the new label time
	 */
	public void setLabelTime(MLJLabel labelTime)
	{
		this.labelTime = labelTime;
	}

	/**
	 * Gets the label beobachtung.
	 * 
	 * @return the label beobachtung
	 */
	public MLJLabel getLabelBeobachtung()
	{
		return labelBeobachtung;
	}

	/**
	 * Sets the label beobachtung.
	 * 
	 * @param labelBeobachtung
	 *            the new label beobachtung
	 */
	public void setLabelBeobachtung(MLJLabel labelBeobachtung)
	{
		this.labelBeobachtung = labelBeobachtung;
	}

	/**
	 * Gets the label meal.
	 * 
	 * @return the label meal
	 */
	public MLJLabel getLabelMeal()
	{
		return labelMeal;
	}

	/**
	 * Sets the label meal.
	 * 
	 * @param labelMeal
	 *            the new label meal
	 */
	public void setLabelMeal(MLJLabel labelMeal)
	{
		this.labelMeal = labelMeal;
	}

	/**
	 * Gets the button pdf report.
	 * 
	 * @return the button pdf report
	 */
	public MLJButton getButtonPdfReport()
	{
		return buttonPdfReport;
	}

	/**
	 * Sets the button pdf report.
	 * 
	 * @param buttonPdfReport
	 *            the new button pdf report
	 */
	public void setButtonPdfReport(MLJButton buttonPdfReport)
	{
		this.buttonPdfReport = buttonPdfReport;
	}

	/**
	 * Gets the label image.
	 * 
	 * @return the label image
	 */
	public JLabel getLabelImage()
	{
		return labelImage;
	}

	/**
	 * Sets the label image.
	 * 
	 * @param labelImage
	 *            the new label image
	 */
	public void setLabelImage(JLabel labelImage)
	{
		this.labelImage = labelImage;
	}

	/**
	 * Gets the label name.
	 * 
	 * @return the label name
	 */
	public JLabel getLabelName()
	{
		return labelName;
	}

	/**
	 * Sets the label name.
	 * 
	 * @param labelName
	 *            the new label name
	 */
	public void setLabelName(JLabel labelName)
	{
		this.labelName = labelName;
	}

	/**
	 * Gets the main panel.
	 * 
	 * @return the main panel
	 */
	public KitaMainPanel getMainPanel()
	{
		return mainPanel;
	}

	/**
	 * Sets the main panel.
	 * 
	 * @param mainPanel
	 *            the new main panel
	 */
	public void setMainPanel(KitaMainPanel mainPanel)
	{
		this.mainPanel = mainPanel;
	}

	/**
	 * Dient dem Erkennen des Drag And Drops.
	 * 
	 * @param e
	 *            the e
	 * 
	 * @see java.awt.dnd.DragGestureListener#dragGestureRecognized(java.awt.dnd.DragGestureEvent)
	 */
	@Override
	public void dragGestureRecognized(DragGestureEvent e)
	{
		Cursor cursor = null;

		if (e.getDragAction() == DnDConstants.ACTION_MOVE)
		{
			cursor = DragSource.DefaultMoveDrop;
			String selectedKindId = selectedKind.getID();
			// Only the child's ID goes into the transferable, not the panel itself. A gesture with
			// any other action starts no drag.
			e.startDrag(cursor, new DataTransferChildInformationPanel(selectedKindId));
		}
	}

	/**
	 * Mouse clicked.
	 * 
	 * @param e
	 *            the e
	 * 
	 * @see java.awt.event.MouseListener#mouseClicked(java.awt.event.MouseEvent)
	 */
	@Override
	public void mouseClicked(MouseEvent e)
	{
	}

	/**
	 * Speichert das gewählte KITA-Kind beim drücken mit der Maus.
	 * 
	 * @param e
	 *            the e
	 * 
	 * @see java.awt.event.MouseListener#mousePressed(java.awt.event.MouseEvent)
	 */
	@Override
	public void mousePressed(MouseEvent e)
	{
		// Both the panel and the child are stored on the main panel. NotPresentPanel.drop reads
		// them to decide which card to remove and which child to book out, so a drag must begin
		// with a press on this panel.
		mainPanel.setChildInformationPanel(this);
		mainPanel.setSelectedKitaKind(selectedKind);
	}

	/**
	 * Mouse released.
	 * 
	 * @param e
	 *            the e
	 * 
	 * @see java.awt.event.MouseListener#mouseReleased(java.awt.event.MouseEvent)
	 */
	@Override
	public void mouseReleased(MouseEvent e)
	{
	}

	/**
	 * Mouse entered.
	 * 
	 * @param e
	 *            the e
	 * 
	 * @see java.awt.event.MouseListener#mouseEntered(java.awt.event.MouseEvent)
	 */
	@Override
	public void mouseEntered(MouseEvent e)
	{
		// Hover colours follow the gender code: "1" gives blue and "0" gives pink. Any other value
		// still makes the label opaque, but with its current background. getGender() must not be
		// null here.
		Color blueBackground = new Color(170, 213, 255);
		Color pinkBackground = new Color(255, 215, 235);		

		if (e.getSource() == labelTime)
		{
			labelTime.setOpaque(true);
			if (selectedKind.getGender().equals("1"))
			{
				labelTime.setBackground(blueBackground);
			} else if (selectedKind.getGender().equals("0"))
			{
				labelTime.setBackground(pinkBackground);
			}

		} else if (e.getSource() == labelBeobachtung)
		{
			labelBeobachtung.setOpaque(true);
			if (selectedKind.getGender().equals("1"))
			{
				labelBeobachtung.setBackground(blueBackground);
			} else if (selectedKind.getGender().equals("0"))
			{
				labelBeobachtung.setBackground(pinkBackground);
			}
		} else if (e.getSource() == labelMeal)
		{
			labelMeal.setOpaque(true);
			if (selectedKind.getGender().equals("1"))
			{
				labelMeal.setBackground(blueBackground);
			} else if (selectedKind.getGender().equals("0"))
			{
				labelMeal.setBackground(pinkBackground);
			}
		}
	}

	/**
	 * Mouse exited.
	 * 
	 * @param e
	 *            the e
	 * 
	 * @see java.awt.event.MouseListener#mouseExited(java.awt.event.MouseEvent)
	 */
	@Override
	public void mouseExited(MouseEvent e)
	{
		// The panel background is restored on every direct JLabel child, not only on the label
		// just left. The source label then also drops its opacity.
		Color resetBackground = this.getBackground();

		for (Component component : this.getComponents())
		{
			if (component instanceof JLabel)
			{
				
				component.setBackground(resetBackground);
			}
		}
		if (e.getSource() == labelTime)
		{
			labelTime.setOpaque(false);
			labelTime.setBackground(resetBackground);
		} else if (e.getSource() == labelBeobachtung)
		{
			labelBeobachtung.setOpaque(false);
			labelBeobachtung.setBackground(resetBackground);
		} else if (e.getSource() == labelMeal)
		{
			labelMeal.setOpaque(false);
			labelMeal.setBackground(resetBackground);
		}

	}

}
