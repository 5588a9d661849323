/*
 * Builds a titled, transparent Swing panel that rates three criteria on sliders spanning
 * BewertungCT's scale, with a legend below explaining grades A to D. The constructor lays out two
 * sub-panels, sliders and legend, with TableLayout and wires one shared value-to-text label table
 * into every slider. Callers read and write the three ratings through getSliderValues and
 * setSliderValues, which use the same fixed order: engagement, beteiligung, auftraege. setEnabled
 * greys or restores the title and toggles each label and slider.
 */
package ch.daldadex.client.panel.bewertung.leistungsnachweise.ueknotenblatt.view;

import ch.daldadex.client.panel.bewertung.beobachtung.model.BewertungCT;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLTitledBorder;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.util.Hashtable;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;

public class GesamteindruckPanel extends JPanel implements TableLayoutBorderSize
{
	private MLTitledBorder   titledBorderGesamteindruck;
	
	private TableLayout	 gesamteindruckLayout;
	
	private JPanel	   panelSliders;
	private TableLayout	 panelSlidersLayout;
	private MLJLabel	   labelEngagement;
	private JSlider	 sliderEngagement;
	private MLJLabel	   labelBeteiligung;
	private JSlider	 sliderBeteiligung;
	private MLJLabel	   labelAuftraege;
	private JSlider	 sliderAuftraege;
	/**
	 * Maps each slider value to the label painted at that tick position; one table is shared by
	 * all three sliders.
	 */
	private Hashtable<Integer, JLabel> labelTable;
	
	private JPanel	   panelDesc;
	private TableLayout	 panelDescLayout;
	
	private JLabel	   labelA;
	private MLJLabel	   labelUebertroffen;
	private JLabel	   labelB;
	private MLJLabel	   labelErfuellt;
	private JLabel	   labelC;
	private MLJLabel	   labelKnapp;
	private JLabel	   labelD;
	private MLJLabel	   labelNicht;
	
	public GesamteindruckPanel()
	{
		// TableLayout sizes are pixels, with -1 meaning fill and -3 meaning the component's
		// minimum size; the fill row 1 holds the sliders and the minimum-size row 3 holds the
		// legend.
		double[][] gesamtEindruckSize = new double[][] { { 4, -1, 4 }, { 4, -1, 6, -3, 8 } };
		// A 200px label column beside a filling slider column, and three 50px rows at indices 1, 3
		// and 5 for the three criteria.
		double[][] slidersSize = new double[][] { { 4, 200, 6, -1, 4 }, { 4, 50, 6, 50, 6, 50, 8 } };
		// Narrow 10px columns 1 and 5 hold the grade letters and columns 3 and 7 their texts, so
		// A/B share row 1 and C/D share row 3.
		double[][] descSize = new double[][] { { 4, 10, 6, 190, 6, 10, 6, -1, 4 }, { 4, 22, 6, 22, 8 } };
		
		titledBorderGesamteindruck = new MLTitledBorder("overallImpression");
		gesamteindruckLayout = new TableLayout(gesamtEindruckSize);
		
		panelSliders = new JPanel();
		panelSlidersLayout = new TableLayout(slidersSize);
		
		labelTable = new Hashtable<Integer, JLabel>();
		
		labelEngagement = new MLJLabel("engagement");
		// Best value is the slider's minimum, so the best rating sits at the left end.
		sliderEngagement = new JSlider(BewertungCT.getBestValue(), BewertungCT.getWorstValue());
		labelBeteiligung = new MLJLabel("beteiligung");
		sliderBeteiligung = new JSlider(BewertungCT.getBestValue(), BewertungCT.getWorstValue());
		labelAuftraege = new MLJLabel("auftraege");
		sliderAuftraege = new JSlider(BewertungCT.getBestValue(), BewertungCT.getWorstValue());
		
		panelDesc = new JPanel();
		panelDescLayout = new TableLayout(descSize);
		
		// The HTML prefix makes Swing render the letter in bold.
		labelA = new JLabel("<html><b>A");
		labelUebertroffen = new MLJLabel("anforderungenA");
		labelB = new JLabel("<html><b>B");
		labelErfuellt = new MLJLabel("anforderungenB");
		labelC = new JLabel("<html><b>C");
		labelKnapp = new MLJLabel("anforderungenC");
		labelD = new JLabel("<html><b>D");
		labelNicht = new MLJLabel("anforderungenD");
		
		panelSliders.setLayout(panelSlidersLayout);
		
		String display;
		// Creates labels for values 0 through the worst value inclusive; for example, a worst
		// value of 3 yields four entries, keys 0 to 3.
		for (int i = 0; i <= BewertungCT.getWorstValue(); i++)
		{
			display = BewertungCT.getDislpayValue(i);
			labelTable.put(i, new JLabel(display));
		}
		
		// Tick spacing 1 puts a tick on every value so each label from the table lines up with a
		// tick.
		sliderEngagement.setOpaque(false);
		sliderEngagement.setLabelTable(labelTable);
		sliderEngagement.setPaintLabels(true);
		sliderEngagement.setMajorTickSpacing(1);
		sliderEngagement.setPaintTicks(true);
		panelSliders.add(labelEngagement, "1,1");
		panelSliders.add(sliderEngagement, "3,1");
		
		sliderBeteiligung.setOpaque(false);
		sliderBeteiligung.setLabelTable(labelTable);
		sliderBeteiligung.setPaintLabels(true);
		sliderBeteiligung.setMajorTickSpacing(1);
		sliderBeteiligung.setPaintTicks(true);
		panelSliders.add(labelBeteiligung, "1,3");
		panelSliders.add(sliderBeteiligung, "3,3");
		
		sliderAuftraege.setOpaque(false);
		sliderAuftraege.setLabelTable(labelTable);
		sliderAuftraege.setPaintLabels(true);
		sliderAuftraege.setMajorTickSpacing(1);
		sliderAuftraege.setPaintTicks(true);
		panelSliders.add(labelAuftraege, "1,5");
		panelSliders.add(sliderAuftraege, "3,5");
		
		panelSliders.setOpaque(false);
		
		panelDesc.setLayout(panelDescLayout);
		panelDesc.add(labelA, "1,1");
		panelDesc.add(labelUebertroffen, "3,1");
		panelDesc.add(labelB, "5,1");
		panelDesc.add(labelErfuellt, "7,1");
		panelDesc.add(labelC, "1,3");
		panelDesc.add(labelKnapp, "3,3");
		panelDesc.add(labelD, "5,3");
		panelDesc.add(labelNicht, "7,3");
		
		panelDesc.setOpaque(false);
		
		setLayout(gesamteindruckLayout);
		add(panelSliders, "1,1");
		add(panelDesc, "1,3");
		
		setBorder(titledBorderGesamteindruck);
		setOpaque(false);
	}
	
	/**
	 * Gibt die Werte der Slider wieder. Reihenfolge: Engagement, Beteiligung, Auftraege.
	 * 
	 * @return
	 */
	public int[] getSliderValues()
	{
		// Order must match the parameter order of setSliderValues so a read-then-write round trip
		// keeps each criterion in place.
		int[] sliderValues = { sliderEngagement.getValue(), sliderBeteiligung.getValue(),
				sliderAuftraege.getValue() };
		return sliderValues;
	}
	
	/**
	 * Stellt die übergebenen Werte in die Sliders ein.
	 * 
	 * @param valueEngagement
	 * @param valueBeteiligung
	 * @param valueAuftraege
	 */
	public void setSliderValues(int valueEngagement, int valueBeteiligung, int valueAuftraege)
	{
		// JSlider keeps values outside its minimum and maximum clamped to that range.
		sliderEngagement.setValue(valueEngagement);
		sliderBeteiligung.setValue(valueBeteiligung);
		sliderAuftraege.setValue(valueAuftraege);
	}
	
	/**
	 * Each child is toggled individually because disabling a Swing container does not disable its
	 * children, and the border title needs its colour changed by hand.
	 */
	@Override
	public void setEnabled(boolean enabled)
	{
		if (enabled)
		{
			titledBorderGesamteindruck.setTitleColor(Color.BLACK);
		}
		else
		{
			titledBorderGesamteindruck.setTitleColor(new Color(109, 109, 109));
		}
		
		labelEngagement.setEnabled(enabled);
		sliderEngagement.setEnabled(enabled);
		labelBeteiligung.setEnabled(enabled);
		sliderBeteiligung.setEnabled(enabled);
		labelAuftraege.setEnabled(enabled);
		sliderAuftraege.setEnabled(enabled);
		
		labelA.setEnabled(enabled);
		labelUebertroffen.setEnabled(enabled);
		labelB.setEnabled(enabled);
		labelErfuellt.setEnabled(enabled);
		labelC.setEnabled(enabled);
		labelKnapp.setEnabled(enabled);
		labelD.setEnabled(enabled);
		labelNicht.setEnabled(enabled);
	}
}
