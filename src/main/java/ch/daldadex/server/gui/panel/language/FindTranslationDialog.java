/*
 * Shows a small modal search box that moves the selection of a given JList as the user types. Each
 * caret change in the text field scans the list model for the first LanguageTerm whose value or
 * key starts with the typed text, ignoring case. It then selects that element and scrolls to it.
 * Pressing Escape in the dialog, its content pane or the field closes the dialog.
 */
package ch.daldadex.server.gui.panel.language;

import ch.daldadex.server.gui.MainFrame;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.ml.component.MLJDialog;

import info.clearthought.layout.TableLayout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

public class FindTranslationDialog
    extends MLJDialog
    implements TableLayoutBorderSize, ActionListener, CaretListener, KeyListener
{
  private JList selectionList;
  private TableLayout layout;
  private JTextField fieldSearchEingabe;

  /**
   * The dialog keeps the list by reference and only changes its selection and scroll position,
   * never its model.
   */
  public FindTranslationDialog(JList selectionList)
  {
    super(MainFrame.getInstance(), "findTranslationDialogTitle");

    this.selectionList = selectionList;

    setResizable(true);
    setModal(true);
    setSize(200, 80);
    double[][] size =
    {
      {4, TableLayout.FILL, 4},
      {4, 22, TableLayout.FILL, 8}
    };
    layout = new TableLayout(size);

    fieldSearchEingabe = new JTextField();
    fieldSearchEingabe.addCaretListener(this);
    // The same key listener is attached to the dialog, its content pane and the field, so Escape
    // closes the dialog wherever the focus is.
    addKeyListener(this);
    getContentPane().addKeyListener(this);
    fieldSearchEingabe.addKeyListener(this);

    getContentPane().setLayout(layout);
    getContentPane().add(fieldSearchEingabe, "1, 1");
  }

  public void actionPerformed(ActionEvent e)
  {
    Object obj = e.getSource();
    if (obj.equals(fieldSearchEingabe))
    {
      dispose();
    }
  }

  public void caretUpdate(CaretEvent e)
  {
    Object obj = e.getSource();
    if (obj.equals(fieldSearchEingabe))
    {
      String entry = fieldSearchEingabe.getText().toLowerCase();
      // An empty entry leaves the current selection unchanged.
      if(entry.length()>0)
      {
        LanguageTerm tempTerm = null;
        Object temp;

        // Elements are scanned in model order and the first hit returns; within one element the
        // value is tested before the key. For example, typing "ok" selects whichever comes first:
        // a term whose value is "OK" or one whose key is "okButton".
        for(int i=0;i<selectionList.getModel().getSize();i++)
        {
          temp=selectionList.getModel().getElementAt(i);
          if(temp!=null)
          {
            if(temp instanceof LanguageTerm)
            {
              tempTerm = (LanguageTerm) temp;
              if(tempTerm.getValue().toLowerCase().startsWith(entry))
              {
                selectionList.setSelectedIndex(i);
                selectionList.ensureIndexIsVisible(i);
                return;
              }
              else if(tempTerm.getKey().toLowerCase().startsWith(entry))
              {
                selectionList.setSelectedIndex(i);
                selectionList.ensureIndexIsVisible(i);
                return;
              }
            }
          }
        }
      }
    }
  }

  public void keyPressed(KeyEvent e)
  {
    int code = e.getKeyCode();
    // 27 is the key code of Escape (KeyEvent.VK_ESCAPE).
    if (code == 27)
    {
      dispose();
    }
  }

  public void keyReleased(KeyEvent e)
  {
  }

  public void keyTyped(KeyEvent e)
  {
  }
}
