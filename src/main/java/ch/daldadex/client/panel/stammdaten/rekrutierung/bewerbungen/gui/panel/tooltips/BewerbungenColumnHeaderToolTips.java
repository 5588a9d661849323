package ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.panel.tooltips;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/******************************************************************************
 * 
 * 
 * Description
 * 
 * This class implements a mouse motion listener for the header of a column 
 * 
 *******************************************************************************/

public class BewerbungenColumnHeaderToolTips extends MouseMotionAdapter {
  // Current column whose tooltip is being displayed
  TableColumn tableColumnBewerbung;
  /**
   * Tooltips are keyed by TableColumn instance, not by index, so they follow a column when it is
   * moved.
   */
  Map tips = new HashMap();


  /**
   * A null tooltip removes the column's entry.
   */
  public void setToolTip(TableColumn col, String tooltip) {
    if (tooltip == null) {
      tips.remove(col);
    } else {
      tips.put(col, tooltip);
    }
  }


  @Override
  public void mouseMoved(MouseEvent mouseEvent) {
    // The listener must be registered on a JTableHeader, since the source is cast to it.
    JTableHeader header = (JTableHeader)mouseEvent.getSource();
    JTable tableBewerbungen = header.getTable();
    TableColumnModel colModel = tableBewerbungen.getColumnModel();
    // Index is -1 to the right of the last column; col then stays null and the tooltip is cleared.
    int tableIndex = colModel.getColumnIndexAtX(mouseEvent.getX());
    TableColumn col = null;
    
    // Only look up a column if the mouse is over a column header
    if (tableIndex >= 0) {
      col = colModel.getColumn(tableIndex);
    } 
    // The text is set only when the column under the mouse changes.
    if (col != tableColumnBewerbung) {
      header.setToolTipText((String)tips.get(col));
      tableColumnBewerbung = col;
    }
  }
}
