package ch.daldadex.server.gui.panel.language;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Zeigt von den LanguageTerms der Schluesselliste (null.txt) nur den Schluessel.
 */
public class LanguageNullListRenderer extends DefaultListCellRenderer
{
  public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
                                                boolean cellHasFocus)
  {
    return super.getListCellRendererComponent(list, ((LanguageTerm) value).getKey(), index, isSelected, cellHasFocus);
  }
}
