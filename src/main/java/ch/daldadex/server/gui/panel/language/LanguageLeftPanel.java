/*
 * Edits the list of language keys kept in Language/null.txt, which is opened through FileHandler
 * and loaded as Properties into a Vector of LanguageTerm. That vector is the single state behind
 * the JList: each add, overwrite, sort or delete is applied to it before the list data is reset
 * from it. Adds and overwrites use the key typed in the top field, the Delete key on the list
 * removes a term, and the bottom field selects a matching key. Save writes the vector plus a
 * parallel perubique.txt next to it, and synchronize hands the file and its folder to
 * LanguageTerm.synchronizeFiles.
 */
package ch.daldadex.server.gui.panel.language;

import ch.daldadex.server.gui.MainFrame;
import ch.daldadex.together.gui.Messager;
import ch.daldadex.together.io.FileHandler;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJOptionPane;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class LanguageLeftPanel
    extends JPanel implements ActionListener, ListSelectionListener, KeyListener
{
  private MainFrame motherFrame;
  private TableLayout layout;

  private JTextField fieldName;
  private JButton buttonAdd;
  private JLabel labelKeys;
  private MLJButton buttonSort;
  private MLJButton buttonSave;
  private MLJButton buttonSynch;

  private JList listNull;
  private LanguageNullListRenderer listRenderer;
  private JScrollPane scrollNullList;

  private JTextField fieldSearch;

  /**
   * FileHandler der den Filehandle verwaltet
   */
  private FileHandler fileHandler;

  //Spezifische Attribute
  /**
   * Variable mit dem genauen Pfad zum local File
   */
  private File path;

  /**
   * Vektor mit den Elementen, die in der List angezeigt werden
   */
  private Vector<LanguageTerm> vecElements;

  public LanguageLeftPanel(MainFrame motherFrame)
  {
    this.motherFrame = motherFrame;

    //File und Path fuer local file setzen.
    vecElements = new Vector<LanguageTerm>();
    // If any exception occurs while loading, the list starts empty. If FileHandler fails, or an
    // existing file cannot be read, path is null, so later saves fail and show their warnings.
    try
    {
      fileHandler = new FileHandler(false, "Language/null.txt");
      path = fileHandler.getFile();

      Properties props = new Properties();
      FileInputStream fIn = new FileInputStream(path);
      props.load(fIn);

      vecElements = LanguageTerm.createTerms(props);
    }
    catch (Exception exc)
    {
      // When the file does not exist yet, no message is shown and path keeps pointing at it.
      if (path != null && path.exists())
      {
        System.out.println("LanguageLeftPanel():" + exc.toString());
        path = null;
        JOptionPane.showMessageDialog(null,
                                      "Sprachdatei konnte nicht gelesen werden!",
                                      "Datenladung",
                                      JOptionPane.WARNING_MESSAGE);
      }
    }

    // Columns are 6 px margins and gaps, a 50 px first column, and the remaining width shared
    // 30/30/40 among the three button columns. TableLayout treats values between 0 and 1 as
    // fractions of the space left after fixed sizes. Row 5 fills the height with the key list.
    double[][] size =
    {
      {6, 50, 6, 0.3, 6, 0.3, 6, 0.4, 6},
      {6, 22, 6, 22, 6, TableLayout.FILL, 6, 22, 6}
    };

    layout = new TableLayout(size);

    fieldName = new JTextField();
    buttonAdd = new JButton("Add");
    labelKeys = new JLabel("Keys");
    buttonSort = new MLJButton("sort");
    buttonSave = new MLJButton("save");
    buttonSynch = new MLJButton("synchronize");

    listNull = new JList();
    listRenderer = new LanguageNullListRenderer();
    scrollNullList = new JScrollPane(listNull);
    fieldSearch = new JTextField();

    listNull.setCellRenderer(listRenderer);
    listNull.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    listNull.addListSelectionListener(this);
    // The list is given the vector itself and is not told about later changes, so each edit below
    // calls setListData again to refresh the view.
    listNull.setListData(vecElements);

    labelKeys.setForeground(Color.BLACK);

    buttonSave.setToolTipText("Wichtig f\u00fcr Synchronisation zu PERUBIQUE File!");

    fieldName.addActionListener(this);
    buttonAdd.addActionListener(this);
    buttonSort.addActionListener(this);
    buttonSave.addActionListener(this);
    buttonSynch.addActionListener(this);
    // Key events from the search field drive the search in keyReleased; key events from the list
    // drive deletion in keyPressed.
    fieldSearch.addKeyListener(this);
    listNull.addKeyListener(this);

    fieldSearch.setEditable(true);
    listNull.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

    setLayout(layout);

    add(fieldName, "1, 1, 5, 1");
    add(buttonAdd, "7, 1");
    add(labelKeys, "1, 3");
    add(buttonSort, "3, 3");
    add(buttonSave, "5, 3");
    add(buttonSynch, "7, 3");
    add(scrollNullList, "1, 5, 7, 5");
    add(fieldSearch, "1, 7, 7, 7");
  }

  public void actionPerformed(ActionEvent e)
  {
    Object obj = e.getSource();

    if (obj.equals(fieldName) || obj.equals(buttonAdd))
    {
      //Selektierten Index merken, damit das richtige Element ersetzt wird
      int selectedIndex = listNull.getSelectedIndex();
      String key = fieldName.getText();
      LanguageTerm newTerm = new LanguageTerm(key, key);
      //Eintrag bereits vorhanden?
      if (LanguageTerm.hasKey(vecElements, key))
      {
        // A duplicate key is rejected before anything changes. Because selecting an entry copies
        // its key into the field, the text must be edited before adding or overwriting.
        Messager.showWarning(motherFrame, "titleKeyExist", "textKeyExist", 0);
        return;
      }
      //Eintrag selektiert?
      if (selectedIndex == -1)
      { //Keiner selektiert -> Element hinzufuegen
        // With no selection, the term is only appended in memory; the file is written by a later
        // overwrite, delete or save.
        vecElements.add(newTerm);
      }
      else
      {
        String[] antworten =
        {"Ja", "Nein"};
        // The dialog offers only Ja (0) and Nein (1). Closing it returns -1, which is treated like
        // Nein, so the term is appended.
        int i = MLJOptionPane.showOptionDialog(this,
                                               "Soll das selektierte Element überschrieben werden?\nBei Nein wird es hinzugefügt.",
                                               "Neues Element",
                                               JOptionPane.YES_NO_CANCEL_OPTION,
                                               JOptionPane.QUESTION_MESSAGE,
                                              null,
                                               antworten,
                                               antworten[1]);
        if (i == 0) //Ueberschreiben
        {
          vecElements.setElementAt(newTerm, selectedIndex);
        }
        else if (i == 1 || i == -1) //Hinzufuegen oder fenster geschlossen
        {
          vecElements.add(newTerm);
        }
        //Versuch des Speicherns
        try
        {
          LanguageTerm.save(vecElements, path);
        }
        catch (Exception exc)
        {
          System.out.println("0 LanguageLeftPanel.actionPerformed():" + exc.toString());
          // After the dialog was closed (i == -1), a failed save prints only the console line.
          if (i == 0)
          { //Ueberschreiben
            JOptionPane.showMessageDialog(this,
                                          "Das ändern eines bestehenden Eintrages ist\nleider fehlgeschlagen!!",
                                          "Überschreibung fehlgeschlagen",
                                          JOptionPane.WARNING_MESSAGE);
          }
          if (i == 1)
          { //Hinzufuegen
            JOptionPane.showMessageDialog(this,
                                          "Das erzeugen eines neuen Eintrages ist fehlgeschlagen!",
                                          "Erzeugung fehlgeschlagen",
                                          JOptionPane.WARNING_MESSAGE);
          }
        }
      }
      // The last element is selected, which is the new term after an append. valueChanged then
      // copies its key into the field.
      listNull.setListData(vecElements);
      listNull.setSelectedIndex(vecElements.size() - 1);
      listNull.setVisibleRowCount(vecElements.size() - 1);
      buttonSort.setEnabled(true);

      // The typed key stays in the field fully selected, so the next typing replaces it.
      fieldName.setSelectionStart(0);
      fieldName.setSelectionEnd(key.length());
    }

    if (obj.equals(buttonSort))
    {
      LanguageTerm.sort(vecElements);
      LanguageTerm.sort(vecElements);
      listNull.setListData(vecElements);
      // Sorting stays disabled until the next add or overwrite enables it again.
      buttonSort.setEnabled(false);
    }

    if (obj.equals(buttonSave))
    {
      try
      {
        LanguageTerm.save(vecElements, path);

        // perubique.txt gets every key in the same order, each paired with the fixed text
        // PERUBIQUE as the second constructor argument.
        Vector<LanguageTerm> perubVector = new Vector<LanguageTerm>();
        for (int i = 0; i < vecElements.size(); i++)
        {
          LanguageTerm tempTerm = vecElements.get(i);
          LanguageTerm newTerm = new LanguageTerm(tempTerm.getKey(), "PERUBIQUE");
          perubVector.add(newTerm);
        }

        // This file is written in the same folder as the null file, and only if the first save
        // succeeded.
        File perubPath = new File(path.getParent(), "perubique.txt");
        LanguageTerm.save(perubVector, perubPath);
      }
      catch (Exception exc)
      {
        JOptionPane.showMessageDialog(this,
                                      "Daten konnten nicht gespeichert werden!",
                                      "Datenspeicherung",
                                      JOptionPane.WARNING_MESSAGE);
      }
    }

    if (obj.equals(buttonSynch))
    {
      try
      {
        // The folder comes from fileHandler rather than from path, so it does not depend on
        // whether path was cleared while loading.
        LanguageTerm.synchronizeFiles(path, fileHandler.getFile().getParentFile());
      }
      catch (Exception exc)
      {
        System.out.println("LanguageLeftPanel.actionPerformed().buttonSynch:" + exc.toString());
        JOptionPane.showMessageDialog(this,
                                      "Daten konnten nicht synchronisiert werden!",
                                      "Synchronisationsproblem",
                                      JOptionPane.WARNING_MESSAGE);
      }
    }
  }

  public void valueChanged(ListSelectionEvent e)
  {
    // Each selection copies the key into the name field, ready to be edited into a new or
    // replacement key.
    LanguageTerm item = (LanguageTerm) listNull.getSelectedValue();
    if (item != null)
    {
      fieldName.setText(item.getKey());
    }
  }

  public void keyPressed(KeyEvent e)
  {
    Object obj = e.getSource();
    int index = listNull.getSelectedIndex();
    if (obj.equals(listNull) && index != -1)
    {
      if (e.getKeyCode() == KeyEvent.VK_DELETE)
      {
        vecElements.remove(index);
        listNull.setListData(vecElements);
        // The selection stays at the same position, or moves to the new last element when the
        // removed one was last. For example, with three terms, deleting index 2 leaves size 2, so
        // index becomes 1; deleting the only term leaves nothing to select.
        if (index >= vecElements.size())
        {
          index--;
        }
        if (vecElements.size() != 0)
        {
          listNull.setSelectedIndex(index);
        }
        //File ueberschreiben
        try
        {
          // The deletion is written to the file at once; if that fails, the element is still gone
          // from the list.
          LanguageTerm.save(vecElements, path);
        }
        catch (Exception exc)
        {
          System.out.println("LanguageLeftPanel.keyPressed():" + exc.toString());
          JOptionPane.showMessageDialog(this,
                                        "Eintrag könnte nicht gelöscht werden!",
                                        "Problem beim löschen",
                                        JOptionPane.WARNING_MESSAGE);
        }
      }
    }
  }

  public void keyReleased(KeyEvent e)
  {
    Object obj = e.getSource();
    if (obj.equals(fieldName))
    {
      if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
      {
        fieldName.setText("");
      }
    }
    if (obj.equals(fieldSearch))
    {
      String searchKey = fieldSearch.getText();
      // getKeyPosition returns -1 when no term matches, which leaves the selection as it was. The
      // search runs on every key release, including keys that do not change the text.
      int position = LanguageTerm.getKeyPosition(vecElements, searchKey);
      if (position != -1)
      {
        listNull.setSelectedIndex(position);
        listNull.ensureIndexIsVisible(position);
      }
    }
  }

  public void keyTyped(KeyEvent e)
  {
  }
}
