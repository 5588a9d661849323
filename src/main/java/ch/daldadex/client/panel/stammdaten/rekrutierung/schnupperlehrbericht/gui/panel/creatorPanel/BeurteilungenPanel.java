package ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.gui.panel.creatorPanel;

import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.SchnupperlehrberichtKriterien;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.ml.basicClasses.LangLoader;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * Class with the Panels for the feedback about the various criterias for the job aplication report.
 */
public class BeurteilungenPanel extends JPanel implements TableLayoutBorderSize, SchnupperlehrberichtKriterien {

    // gui
    private BewertungspunktPanel panelArbeitsqualitaet;
    private BewertungspunktPanel panelPersoenlichkeit;
    private BewertungspunktPanel panelBerufseignung;
    private BewertungspunktPanel panelGesamteindruck;

    /**
     * This holds the four panels in the order they are added. getAllCodes returns their codes in
     * that same order, so the order of the add calls fixes the order of the codes.
     */
    private ArrayList<BewertungspunktPanel> allBewertungsThemaPanels;

   /**
    * Creates a new instance of a BeurteilungenPanel.
    */
    public BeurteilungenPanel() {
        // heigth and width values for the gui components
        double[][] sizes = {
                        // width
                        { 4.0, -1, 4.0 },
                        // height
                        { 4.0, -1, 6.0, -1, 6.0, -1, 6.0, -1, 8.0 } };

        // create the layout
        TableLayout layout = new TableLayout(sizes);

        // create a titled border
        Border border = BorderFactory.createTitledBorder(LangLoader.getTranslation("ratings"));

        allBewertungsThemaPanels = new ArrayList<BewertungspunktPanel>();

        // The four -1 rows of sizes share the free height equally.
        setLayout(layout);
        setBorder(border);
        setBackground(Color.WHITE);

        // second parameter is an array, for every criteria there is a array, there the radiobuttons have their titles.
        // look in SchnupperlehrberichtKriterien.java

        ArrayList<String[]> list = new ArrayList<String[]>();
        // Each array is one criteria row: element 0 is the label key, and the rest are the radio
        // button keys. This panel gets five rows, the most a BewertungspunktPanel lays out.
        list.add(VORGEHEN_KRITERIEN);
        list.add(GENAUIGKEIT_KRITERIEN);
        list.add(ARBEITSTEMPO_KRITERIEN);
        list.add(AUSDAUER_KRITERIEN);
        list.add(EINSATZ_KRITERIEN);

        panelArbeitsqualitaet = new BewertungspunktPanel("workQuality", list);
        allBewertungsThemaPanels.add(panelArbeitsqualitaet);

        // Each panel gets its own new list. The list order is the row order and the digit order of
        // that panel's code.
        list = new ArrayList<String[]>();
        list.add(KONTAKTFAEHIGKEIT_KRITERIEN);
        list.add(GEWISSENHAFTIGKEIT_KRITERIEN);
        list.add(AUFMERKSAMKEIT_KRITERIEN);

        panelPersoenlichkeit = new BewertungspunktPanel("personality", list);
        allBewertungsThemaPanels.add(panelPersoenlichkeit);

        list = new ArrayList<String[]>();
        list.add(KOERPER_EIGNUNG_KRITERIEN);
        list.add(INTELLEKTUELLE_EIGNUNG_KRITERIEN);
        list.add(PRAKTISCHE_EIGNUNG_KRITERIEN);
        list.add(SPRACHLICHES_VERSTÄNDNIS_KRITERIEN);

        panelBerufseignung = new BewertungspunktPanel("jobqualification", list);
        allBewertungsThemaPanels.add(panelBerufseignung);

        list  = new ArrayList<String[]>();
        list.add(INTERESSE_AM_BERUF_KRITERIEN);
        list.add(GESAMTEINDRUCK_KRITERIEN);

        panelGesamteindruck = new BewertungspunktPanel("overallImpression", list);
        allBewertungsThemaPanels.add(panelGesamteindruck);

        // add the panels
        add(panelArbeitsqualitaet, "1,1");
        add(panelPersoenlichkeit, "1,3");
        add(panelBerufseignung, "1,5");
        add(panelGesamteindruck, "1,7");
    }

    /**
     * Returns the BewertungspunktPanel for WorkQuality.
     *
     * @return the rating for work quality.
     */
    public BewertungspunktPanel getPanelArbeitsqualitaet() {
        return panelArbeitsqualitaet;
    }

    /**
     * Returns the BewertungspunktPanel for Personality.
     *
     * @return the rating for personality.
     */
    public BewertungspunktPanel getPanelPersoenlichkeit() {
        return panelPersoenlichkeit;
    }

    /**
     * Returns the BewertungspunktPanel for the JobQualification.
     *
     * @return the rating for job qualification.
     */
    public BewertungspunktPanel getPanelBerufseignung() {
        return panelBerufseignung;
    }

    /**
     * Returns the panel for the total impression.
     *
     * @return the general impressions rating.
     */
    public BewertungspunktPanel getPanelGesamteindruck() {
        return panelGesamteindruck;
    }

    /**
     * Returns all codes for the 4 different panels.
     *
     * @return a list with all codes from the panels.
     */
    public ArrayList<String> getAllCodes() {
        // This returns one code per panel, for example five digits for work quality and two for
        // the overall impression.
        ArrayList<String> codes = new ArrayList<String>();

        for(int i = 0; i < allBewertungsThemaPanels.size(); i++) {
            String code = allBewertungsThemaPanels.get(i).getCode();

            codes.add(code);
        }

        return codes;
    }

    //***********************
    // nicht gebraucht
    //***********************
    public String getCode() {
        // This always returns null; the codes of this panel come from getAllCodes.
        return null;
    }

    /**
     * The argument is ignored; codes are set on each BewertungspunktPanel.
     */
    public void setCodeAuswahl(char[] codeAuswahl) {}
}
