/*
 * Builds the language file administration view as a split pane, with the key list panel on the
 * left and the language panel on the right. It describes itself to the host through the
 * MainFunction getters, which return fixed strings, or null for content information.
 */
package ch.daldadex.server.gui.panel.language;

import ch.daldadex.server.gui.MainFrame;
import ch.daldadex.together.interfaces.MainFunction;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JSplitPane;

public class LanguageFilesAdminPanel
    extends JPanel implements MainFunction
{
  private BorderLayout layout = new BorderLayout();

  private JSplitPane split = new JSplitPane();

  private LanguageLeftPanel panelLeft;
  private LanguageRightPanel panelLanguages;

  public LanguageFilesAdminPanel(MainFrame motherFrame)
  {
    panelLeft = new LanguageLeftPanel(motherFrame);
    panelLanguages = new LanguageRightPanel(motherFrame);

    // The divider starts 336 px from the left edge and is 3 px wide.
    split.setDividerLocation(336);
    split.setDividerSize(3);
    split.setLeftComponent(panelLeft);
    split.setRightComponent(panelLanguages);

    setLayout(layout);
    add(split, BorderLayout.CENTER);
  }

  public String getID()
  {
    return "001-003-001";
  }

  public String getModuleName()
  {
    return "Sprachfiles Server";
  }

  public String getDescription()
  {
    return "Language Files Administration";
  }

  public String getContentInformations()
  {
    return null;
  }
}
