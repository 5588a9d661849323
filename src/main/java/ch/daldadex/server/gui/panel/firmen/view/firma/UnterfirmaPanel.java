/*
 * Lays out the shared company fields of GeneralFirmaPanel for a subsidiary entry. It uses the same
 * two-column TableLayout as the main company view, plus two extra rows for the parent company and
 * the relationship type. Unlike the main company view, this constructor calls no setFirma, so it
 * loads no company.
 */
package ch.daldadex.server.gui.panel.firmen.view.firma;

import ch.daldadex.server.gui.panel.firmen.view.FirmenFilialenMainPanel;

import info.clearthought.layout.TableLayout;

/**
 * GUI-Element fuer einen Unterfirmaeneintrag
 * @see GeneralFirmaPanel
 */
public class UnterfirmaPanel extends GeneralFirmaPanel
{
  public UnterfirmaPanel(FirmenFilialenMainPanel mainPanel)
  {
    super(mainPanel);
    initPanel();
  }

  private void initPanel()
  {
    setBackground(PANEL_BACKGROUND);

    // Column widths match the main company layout. The row list has four more entries, two 22 px
    // rows with their gaps, which shifts every later component down by four row indices; for
    // example, the description moves from rows 29 to 31 to rows 33 to 35.
    double[][] size =
    {
      {4, 230, 6, TableLayout.FILL, 4},
      {4,  22, 6,   22, 6, 22, 6, 22, 6, 22, 6, 22, 6, 22, 6, 22, 6, 22, 6, 22,
          6, 22, 6, 22, 6, 22, 6, 22, 6, 22, 6, 22, 6, 22, 6, 88, 6, 22, 6, 88,
          6, 22, 6, 88, 8}
    };
    layout = new TableLayout(size);

    setLayout(layout);

    // Labels in column 1 and editors in column 3 must use the same odd row index, or a label ends
    // up beside the wrong field.
    add(labelFirmenname, "1, 1");
    add(labelUebergeordneteFirma, "1, 3");
    add(labelStrasse, "1, 5");
    add(labelPLZStadt, "1, 7");
    add(labelPostfach, "1, 9");
    add(labelTelefonnummer, "1, 11");
    add(labelEmail, "1, 13");
    add(labelUID, "1, 15");
    add(labelRelationshipType, "1, 17");
    add(labelGesellschaftsform, "1, 19");
    add(labelRechtsfaehigkeit, "1, 21");
    add(labelCEO, "1, 23");
    add(labelFirmenIBAN, "1, 25");
    add(labelMbaFirmenId, "1, 27");
    add(labelAnzFerientage, "1, 29");
    add(labelGruendungsdatum, "1, 31");
    add(labelFirmenbeschreibung, "1, 33");
    add(labelFirmenlogo, "1, 37");
    add(labelBemerkungen, "1, 41");

    add(textfieldFirmenname, "3, 1");
    add(comboboxFirma, "3, 3");
    add(textfieldStrasse, "3, 5");
    add(cityfieldPLZStadt, "3, 7");
    add(textfieldPostfach, "3, 9");
    add(textfieldTelefonnummer, "3, 11");
    add(textfieldEmail, "3, 13");
    add(textfieldUID, "3, 15");
    add(comboboxRelationshipType, "3, 17");
    add(comboboxGesellschaftsform, "3, 19");
    add(comboboxRechtsfaehigkeit, "3,21");
    add(comboboxPerson, "3,23");
    add(ibanfieldFirmenIBAN, "3,25");
    add(textfieldMbaFirmenId, "3, 27");
    add(spinnerAnzFerientage, "3,29");
    add(datefieldGruendungsdatumPanel, "3, 31");
    add(scrollPaneFirmenbeschreibung, "3, 33, 3, 35");
    add(photofieldFirmenlogo, "3, 37, 3, 39");
    add(scrollPaneBemerkungen, "3, 41, 3, 43");
  }
}
