/*
 * Lays out the shared company fields of GeneralFirmaPanel in a two-column TableLayout, with labels
 * on the left and editors on the right. It then fills them from the first company returned by
 * FirmaDBHelper.getAlleFirmen(). The constructor order matters: the base constructor supplies the
 * components, initPanel places them, and only then does setFirma load data into them.
 */
package ch.daldadex.server.gui.panel.firmen.view.firma;

import ch.daldadex.server.gui.panel.firmen.database.FirmaDBHelper;
import ch.daldadex.server.gui.panel.firmen.view.FirmenFilialenMainPanel;

import info.clearthought.layout.TableLayout;

/**
 * GUI-Element fuer einen Hauptfirmeneintrag
 * @see GeneralFirmaPanel
 */
public class HauptfirmaPanel extends GeneralFirmaPanel
{
  public HauptfirmaPanel(FirmenFilialenMainPanel mainPanel)
  {
    super(mainPanel);
    initPanel();

    // Runs after initPanel, so the editors are already placed and the person combo box is already
    // loaded when setFirma fills them.
    FirmaDBHelper firmaManager = new FirmaDBHelper();
    setFirma(firmaManager.getAlleFirmen().firstElement());
  }


  private void initPanel()
  {
    setBackground(PANEL_BACKGROUND);

    // Columns are a 4 px margin, 230 px for labels, a 6 px gap, the editor column taking the
    // remaining width, and a 4 px margin. Odd rows hold components and even rows are 6 px gaps.
    // The 88 px rows let the description, logo and remarks span three rows; for example, rows 29
    // to 31 give 22 + 6 + 88 = 116 px.
    double[][] size =
    {
      {4, 230, 6, TableLayout.FILL, 4},
      {4,  22, 6,   22, 6, 22, 6, 22, 6, 22, 6, 22, 6, 22, 6, 22, 6, 22, 6, 22,
          6, 22, 6, 22, 6, 22, 6, 22, 6, 22, 6, 88, 6, 22, 6, 88,
          6, 22, 6, 88, 8}
    };
    layout = new TableLayout(size);

    setLayout(layout);

    add(labelFirmenname, "1, 1");
    add(labelStrasse, "1, 3");
    add(labelPLZStadt, "1, 5");
    add(labelPostfach, "1, 7");
    add(labelTelefonnummer, "1, 9");
    add(labelEmail, "1, 11");
    add(labelUID, "1, 13");
    add(labelGesellschaftsform, "1, 15");
    add(labelRechtsfaehigkeit, "1, 17");
    add(labelCEO, "1, 19");
    add(labelFirmenIBAN, "1, 21");
    add(labelMbaFirmenId, "1, 23");
    add(labelAnzFerientage, "1, 25");
    add(labelGruendungsdatum, "1, 27");
    add(labelFirmenbeschreibung, "1, 29");
    add(labelFirmenlogo, "1, 33");
    add(labelBemerkungen, "1, 37");

    add(textfieldFirmenname, "3, 1");
    add(textfieldStrasse, "3, 3");
    add(cityfieldPLZStadt, "3, 5");
    add(textfieldPostfach, "3, 7");
    add(textfieldTelefonnummer, "3, 9");
    add(textfieldEmail, "3, 11");
    add(textfieldUID, "3, 13");
    add(comboboxGesellschaftsform, "3, 15");
    add(comboboxRechtsfaehigkeit, "3, 17");
    add(comboboxPerson, "3, 19");
    comboboxPerson.load();
    add(ibanfieldFirmenIBAN, "3, 21");
    add(textfieldMbaFirmenId, "3, 23");
    add(spinnerAnzFerientage, "3, 25");
    add(datefieldGruendungsdatumPanel, "3, 27");
    add(scrollPaneFirmenbeschreibung, "3, 29,3,31");
    add(photofieldFirmenlogo, "3, 33, 3, 35");
    add(scrollPaneBemerkungen, "3, 37, 3, 39");
  }
}
