/*
 * Builds the navigation level that offers three link elements: presentations, final exam reports
 * and abbreviations. Each element pairs two text keys and an icon file name with the panel it
 * leads to. The constructor first lets the superclass take the frame, the left link list and the
 * level panel. It then creates the elements and registers each one with the inherited addElement.
 */
package ch.daldadex.client.panel.wissenstransfer;

import ch.daldadex.client.element.ClientControlLevel;
import ch.daldadex.client.element.LeftImageLastLinkList;
import ch.daldadex.client.element.MLLinkElement;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.panel.DaldaDexLevelPanel;
import ch.daldadex.client.panel.wissenstransfer.abbreviations.AbbreviationsPanel;
import ch.daldadex.client.panel.wissenstransfer.ipaBerichte.IPABerichteMainClass;
import ch.daldadex.client.panel.wissenstransfer.praesentationen.Praesentationsverwaltung;

/**
 * Die eigentliche Klasse unter der MainPanel. Hier befinden sich die Links zu Praesentationen, Abschlusspruefungen und Abkuerzungen.
 */
public class WissenstransferControlLevel extends ClientControlLevel
{
    private MLLinkElement elementPrasentation;

    private MLLinkElement elementFinalExams;
    
    private MLLinkElement elementAbbreviations;

    /** Konstruktor. */
    public WissenstransferControlLevel(MainFrame motherFrame, LeftImageLastLinkList leftList, DaldaDexLevelPanel daldadexPanel)
    {
        super(motherFrame, leftList, daldadexPanel);

        // All three target panels are constructed right here, so creating this level also creates
        // the presentation, final exam and abbreviation panels, each with the same main frame.
        this.elementPrasentation = new MLLinkElement(motherFrame, "linkElPresentation", "linkElDescPresentation", "Presentation.png", this, null, new Praesentationsverwaltung(motherFrame),
                "");

        this.elementFinalExams = new MLLinkElement(motherFrame, "linkElFinalExams", "linkElDescFinalExams", "FinalExams.png", this, null, new IPABerichteMainClass(motherFrame), "");
        this.elementAbbreviations = new MLLinkElement(motherFrame, "linkElAbbreviationsPanel", "linkElDescAbbreviationsPanel", "Abkuerzungen.png", this, null, new AbbreviationsPanel(motherFrame), "");

        this.addElement(this.elementPrasentation);

        this.addElement(this.elementFinalExams);
        this.addElement(this.elementAbbreviations);
    }
}
