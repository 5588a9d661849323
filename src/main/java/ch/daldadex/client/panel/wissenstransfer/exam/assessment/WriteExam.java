package ch.daldadex.client.panel.wissenstransfer.exam.assessment;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.interfaces.ModuleIsNotAvailable;

/**
 * <p>Title: WriteExam</p>
 * <p>Description: Modul zum Schreiben von Pruefungen; als nicht verfuegbar markiert.</p>
 */
public class WriteExam extends DaldaDexPanel implements ConnectionReturn, MainFunction,ModuleIsNotAvailable {

  /**
   * Marked ModuleIsNotAvailable: load sends nothing and setData drops any reply, so the panel
   * stays empty.
   */
  public WriteExam(MainFrame motherFrame) {
    super(motherFrame);
  }
  
  public String getID() {
    return "002-020-004";
  }


  /*
  Name of the module
   */
  public String getModuleName() {
    return "Prüfung schreiben";
  }

  /*
  Description of this module
   */
  public String getDescription() {
    return "Hier können Prüfungen geschrieben werden";
  }

  /**
   * Ignores the data, the module is not available
   * @param data the data
   */
  public void setData(Object data) {
  }

  /**
   * Loads nothing, the module is not available
   */
  public void load()  {
  }
}
