/*
 * Table model for the internship report overview, with five translated column keys; rows are whole
 * report objects.
 */
package ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.gui.model;

import ch.daldadex.together.gui.defaultJTable.DefaultTableModel;
import ch.daldadex.together.xsos.manipulateXSOS.SchnupperlehrBericht;

/**
 * TableModel of SchnupperlehrberichtOverviewPanel's table
 *
 */
public class SchnupperlehrberichtModel extends DefaultTableModel {
  
  public static final String[] COLUMN_NAMES = {"candidate", "date", "adviser", "specialization", "overallImpression"};
  
  public SchnupperlehrberichtModel() {
    super(COLUMN_NAMES);
  }
  
  /**
   * Appends the report object itself to the inherited dataVector, cast to java.util.Vector. This
   * method fires no change event itself.
   */
  public void addElement(SchnupperlehrBericht berichtToAdd) {
    ((java.util.Vector) this.dataVector).add(berichtToAdd);
  }

}
