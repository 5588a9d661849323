/*
 * Writes the rows of a loaded query result to a file on a background thread that the constructor
 * starts at once. In XML mode DBtoXMLwriter writes the data using the statement the dialog last
 * ran. In CSV mode the shared table model is written row by row with semicolons while the dialog's
 * progress bar advances. Both paths end in beenden, which the dialog also calls to stop the
 * export.
 */
package ch.daldadex.server.dialog.dataExport;

import ch.daldadex.server.gui.MainFrame;
import ch.daldadex.server.sql.DBtoXMLwriter;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.Images;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.table.DefaultTableModel;

import org.apache.log4j.Priority;

public class DataExportCreateFileThread implements Runnable
{
  private MainFrame motherFrame;
  private DataExportDialog dlg;
  private Thread process;
  private boolean run = true;
  private boolean xml;
  private JProgressBar bar;
  private DefaultTableModel model;
  private File path;
  private FileOutputStream fOut;
  private PrintWriter writer;

  public DataExportCreateFileThread(MainFrame motherFrame, DataExportDialog dlg, boolean xml, String tableName, JProgressBar bar, DefaultTableModel model, String path)
  {
    this.motherFrame = motherFrame;
    this.dlg = dlg;
    this.xml = xml;
    this.bar = bar;
    this.model = model;
    this.path = new File(path);
    process = new Thread(this);
    process.start();
  }

  public void run()
  {
    if (xml)
    { 
      try
      {
        DBtoXMLwriter xmlWriter = new DBtoXMLwriter(path, true);
        xmlWriter.writeTableData(dlg.getStatement());
      }
      catch (IOException ioExc)
      {
        this.motherFrame.getStatusPanel().setErrorMessage("Fehler IO: " + ioExc.toString());  
      }
      catch (Exception exc)
      {
        this.motherFrame.getStatusPanel().setErrorMessage("XML File konnte nicht geschrieben werden!");
      }
      finally
      {
        beenden();
      }
    }
    else
    {
      // The body runs once: beenden clears run, and the && short-circuit then skips process, which
      // beenden has set to null.
      while (run && !process.isInterrupted())
      {
        try
        {
          if(!path.isFile())
          {
            path.createNewFile();
          }
          fOut = new FileOutputStream(path);
          writer = new PrintWriter(fOut);
          int col = model.getColumnCount();
          for (int i = 0; i < model.getRowCount(); i++)
          {
            String s = "";
            for (int j = 0; j < col; j++)
            {
              // A row ("a","b") becomes "a;b;", with a trailing separator; a null cell becomes
              // "null;", and a non-String value fails the cast and lands in the catch below.
              s += (String) model.getValueAt(i, j) + ";";
              bar.setValue(bar.getValue() + 1);
            }
            // s stays empty only when the model has no columns, so those rows print nothing.
            if (!s.equals(""))
            {
              writer.println(s);
              bar.setValue(bar.getValue() + 1);
            }
            writer.flush();
          }
          writer.close();
        }
        catch (Exception exc)
        {
          DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(),
              "Fehler beim erzeugen des CSV Files: " + exc.toString(), exc);
          JOptionPane.showMessageDialog(
              motherFrame,
              "Das File konnte leider nicht erzeugt werden.\nKontrollieren sie die Ordnerzugriffsrechte.",
              "Fehler beim File erzeugen", JOptionPane.WARNING_MESSAGE, Images.ERROR_ICON);
        }
        // Reached after success and after a caught error alike.
        beenden();
      }
    }
  }

  /**
   * Pauses the calling thread for 5 ms; an interrupt is logged and not passed on.
   */
  protected void waitFiveMillisecond()
  {
    try
    {
      Thread.sleep(5);
    }
    catch (InterruptedException ie)
    {
      DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(),
          "Error by waiting (5ms): " + ie.toString(), ie);
    }
  }

  /**
   * Fills the bar, closes any open CSV writer, stops the loop and lets the dialog enable Fertig.
   */
  public void beenden()
  {
    bar.setValue(100);
    if(writer != null)
    {
      writer.close();
    }
    run = false;
    process.interrupt();
    process = null;
    System.gc();
    dlg.isFinish();
  }
}
