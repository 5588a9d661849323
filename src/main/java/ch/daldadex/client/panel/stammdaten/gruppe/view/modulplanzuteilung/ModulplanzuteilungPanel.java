package ch.daldadex.client.panel.stammdaten.gruppe.view.modulplanzuteilung;

import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.gui.gruppeComboBox.view.GruppeComboBoxFirstEmpty;
import ch.daldadex.client.panel.stammdaten.gruppe.ModulplanzuteilungManager;
import ch.daldadex.client.panel.stammdaten.gruppe.event.GruppeComboBoxActionListener;
import ch.daldadex.client.panel.stammdaten.gruppe.event.modulplanzuteilung.ArrowLeftClickListener;
import ch.daldadex.client.panel.stammdaten.gruppe.event.modulplanzuteilung.ArrowRightClickListener;
import ch.daldadex.client.panel.stammdaten.gruppe.event.modulplanzuteilung.ModulplanzuteilungListListener;
import ch.daldadex.client.panel.stammdaten.gruppe.event.modulplanzuteilung.SaveModulplanzuteilungListener;
import ch.daldadex.client.panel.stammdaten.gruppe.renderer.ModulplanzuteilungListRenderer;
import ch.daldadex.client.panel.stammdaten.gruppe.view.GruppeMainPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.gui.DaldaDexArrow;
import ch.daldadex.together.gui.defaultButton.CloseButton;
import ch.daldadex.together.gui.defaultButton.SaveButton;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.xsos.classes.XSOSListModel;
import ch.daldadex.together.xsos.manipulateXSOS.Gruppe;
import ch.daldadex.together.xsos.manipulateXSOS.Modulplan;
import ch.daldadex.together.xsos.manipulateXSOS.Modulplanzuteilung;

import info.clearthought.layout.TableLayout;

import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.apache.log4j.Priority;

/**
 * Klasse bildet das Panel, auf welchem den Gruppen Modulpläne zugeteilt werden.
 * 
 */
public class ModulplanzuteilungPanel extends DaldaDexPanel
    implements TableLayoutBorderSize, Observer {

  private final String ML_LABEL_GRUPPE = "group";

  private GruppeMainPanel gruppeMainPanel;
  private GruppeComboBoxFirstEmpty gruppeComboBox;
  private SaveButton saveButton;
  private JList<Modulplan> leftList;
  private JList<Modulplan> rightList;
  private XSOSListModel<Modulplan> leftListModel;
  private XSOSListModel<Modulplan> rightListModel;
  private DaldaDexArrow arrowToRight;
  private DaldaDexArrow arrowToLeft;

  private Vector<Modulplan> allModulplaeneFromServer = new Vector<Modulplan>();

  public ModulplanzuteilungPanel(GruppeMainPanel gruppeMainPanel) {
    super(gruppeMainPanel.getMainFrame());

    this.gruppeMainPanel = gruppeMainPanel;

    initPanel();
  }

  /**
   * Lays out the list, arrow and button rows; -1 entries are TableLayout fill sizes, so both lists
   * share the free width around the fixed 50 px arrow column (column 3).
   */
  private void initPanel() {
    double[][] sizes = { {4, -1, 6, 50, 6, -1, 4}, // columns
        {4, 22, 6, -1, 22, 6, 22, -1, 6, 22, 8}  // Rows
    };

    TableLayout layout = new TableLayout(sizes);

    double[][] sizesButtonPanel = { {-1, 100, 6, 100}, // columns
        {22}   // Rows
    };

    TableLayout buttonPanelLayout = new TableLayout(sizesButtonPanel);

    double[][] sizesPanelHeader = { {100, 6, 200, -1, 4}, // columns
        {22}   // Rows
    };

    TableLayout headerLayout = new TableLayout(sizesPanelHeader);

    JPanel headerPanel = new JPanel();

    MLJLabel gruppeLabel = new MLJLabel(ML_LABEL_GRUPPE);

    gruppeComboBox = new GruppeComboBoxFirstEmpty(motherFrame);
    // The model is shared with the main panel, and Swing keeps the selected item in the model, so
    // both combo boxes always show the same group.
    gruppeComboBox.setModel(gruppeMainPanel.getGruppeComboBoxModel());
    gruppeComboBox.addActionListener(new GruppeComboBoxActionListener(this));

    headerPanel.setLayout(headerLayout);
    headerPanel.setBackground(DaldaDexColor.PANEL_BACKGROUND);

    headerPanel.add(gruppeLabel, "0, 0");
    headerPanel.add(gruppeComboBox, "2, 0, 2, 0");

    JPanel buttonPanel = new JPanel();

    saveButton = new SaveButton(new SaveModulplanzuteilungListener(this));

    buttonPanel.setLayout(buttonPanelLayout);
    buttonPanel.setBackground(DaldaDexColor.PANEL_BACKGROUND);

    buttonPanel.add(saveButton, "1, 0");
    buttonPanel.add(new CloseButton(), "3, 0");

    TitledBorder leftListBorder = BorderFactory
        .createTitledBorder(LangLoader.getTranslation("allModulplans"));
    TitledBorder rightListBorder = BorderFactory
        .createTitledBorder(LangLoader.getTranslation("selectedModuleplans"));

    ModulplanzuteilungListRenderer listRenderer = new ModulplanzuteilungListRenderer();
    ModulplanzuteilungListListener listMouseListener = new ModulplanzuteilungListListener(this);

    leftListModel = new XSOSListModel<Modulplan>();
    rightListModel = new XSOSListModel<Modulplan>();

    leftList = new JList<Modulplan>(leftListModel);

    leftList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    leftList.setCellRenderer(listRenderer);
    leftList.addMouseListener(listMouseListener);
    leftList.setDragEnabled(false);

    rightList = new JList<Modulplan>(rightListModel);

    rightList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    rightList.setCellRenderer(listRenderer);
    rightList.addMouseListener(listMouseListener);
    rightList.setDragEnabled(false);

    JScrollPane leftListScrollable = new JScrollPane(leftList);

    leftListScrollable.setBorder(leftListBorder);
    leftListScrollable.setBackground(DaldaDexColor.PANEL_BACKGROUND);

    JScrollPane rightListScrollable = new JScrollPane(rightList);

    rightListScrollable.setBorder(rightListBorder);
    rightListScrollable.setBackground(DaldaDexColor.PANEL_BACKGROUND);

    arrowToLeft = new DaldaDexArrow(1);
    arrowToLeft.addActionListener(new ArrowLeftClickListener(this));

    // Standardmässig sind die Pfeile am Anfang nicht aktiv
    arrowToLeft.setEnabled(false);

    arrowToRight = new DaldaDexArrow(0);
    arrowToRight.addActionListener(new ArrowRightClickListener(this));

    // Standardmässig sind die Pfeile am Anfang nicht aktiv
    arrowToRight.setEnabled(false);

    this.setLayout(layout);
    this.setBackground(DaldaDexColor.PANEL_BACKGROUND);

    this.add(headerPanel, "1, 1, 5, 1");

    // der normale user darf keine modulpläne zuteilen!
    if (super.getMainFrame().getConnection().isAdminFor(gruppeMainPanel.getID())) {
      // The arrows sit in rows 4 and 6 of column 3, between the two lists that span rows 3 to 7.
      this.add(leftListScrollable, "1, 3, 1, 7");
      this.add(rightListScrollable, "5, 3, 5, 7");
      this.add(arrowToRight, "3, 4");
      this.add(arrowToLeft, "3, 6");
    } else {
      // rechte liste wird grösser
      this.add(rightListScrollable, "1, 3, 5, 7");

      // save-button wird entfernt, da der user keine gruppe dem modulplan zuteilen darf
      buttonPanel.remove(0);
    }

    this.add(buttonPanel, "1, 9, 5, 9");
  }

  /**
   * Lädt die zugeteilten Modulpläne der ausgewählten Gruppe vom DaldaDex-Server. Ist keine Gruppe
   * ausgewählt, werden für den Admin alle Modulpläne in der linken Liste angezeigt, für einen
   * normalen Benutzer die Modulpläne aller seiner Gruppen geladen.
   */
  public void loadModulplanzuteilungenFromServer() {

    Gruppe selectedGruppe = gruppeComboBox.getSelectedGruppe();
    ModulplanzuteilungManager modulplanzuteilungManager = new ModulplanzuteilungManager(motherFrame);

    try {
      // A null ID or "-1" is treated as no selection, which covers the empty first entry of the
      // combo box.
      if (selectedGruppe == null || selectedGruppe.getID() == null
          || selectedGruppe.getID().equals("-1")) {

        if (super.getMainFrame().getConnection().isAdminFor(gruppeMainPanel.getID())) {
          // pfeile ausblenden, speichern button deaktivieren
          arrowToLeft.setVisible(false);
          arrowToRight.setVisible(false);
          saveButton.setEnabled(false);

          // alle bekannten modulpläne in die linke liste
          leftListModel.clear();
          leftListModel.addXSOS(allModulplaeneFromServer);

          // rechte liste leeren
          rightListModel.clear();
        } else {
          /*
           * keine gruppe ausgewählt: die modulpläne aller gruppen des users laden. dafür sind alle
           * gruppenids der combobox nötig
           */
          int[] gruppenIds = new int[gruppeComboBox.getItemCount() - 1]; // erster eintrag ist leer
          for (int i = 0; i < gruppenIds.length; i++) {
            gruppenIds[i] = Integer.parseInt(gruppeComboBox.getItemAt(i + 1).getID());
          }

          // The request returns right away; the result arrives later through update().
          modulplanzuteilungManager.getAllModulPlaeneOfUser(gruppenIds, this);
        }
      } else {
        // The arrows and the save button are enabled before the server answers, so the lists may
        // still show the previous group for a moment.
        modulplanzuteilungManager.getModulplaeneByGruppenId(selectedGruppe.getID(), this);

        // pfeile einblenden, speichern-button aktivieren
        arrowToLeft.setVisible(true);
        arrowToRight.setVisible(true);
        saveButton.setEnabled(true);
      }
    } catch (Exception exception) {
      DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(),
          "Beim Laden der Modulpläne einer bestimmten Gruppe beim DaldaDex-Server ist ein Fehler aufgetreten.",
          exception);

      MLJOptionPane.showMessageDialog(gruppeMainPanel, "unableToLoadData",
          "errorCantLoadData", JOptionPane.ERROR_MESSAGE);
    }
  }

  /**
   * Lädt alle Modulpläne vom Server.
   */
  public void loadAllModulplaeneFromServer() {
    ModulplanzuteilungManager modulplanzuteilungManager = new ModulplanzuteilungManager(motherFrame);

    try {
      modulplanzuteilungManager.getAllModulplaene(this);
    } catch (Exception exception) {
      DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(),
          "Beim Laden aller Modulpläne beim DaldaDex-Server ist ein Fehler aufgetreten.",
          exception);

      MLJOptionPane.showMessageDialog(gruppeMainPanel, "unableToLoadData",
          "errorCantLoadData", JOptionPane.ERROR_MESSAGE);
    }
  }

  /**
   * Verarbeitet die vom Server geladenen Modulpläne und füllt die beiden Listen entsprechend dem
   * Anfrage-Flag.
   */
  @Override
  public void update(Observable obs, final Object obj) {
    // Observer callbacks can come from a non-UI thread, so all list model changes are moved onto
    // the Swing event thread.
    SwingUtilities.invokeLater(new Runnable() {

      @Override
      @SuppressWarnings("unchecked")
      public void run() {
        // The result must be a Vector holding the Integer flag at index 0 and the plan Vector at
        // index 1; any other shape throws a ClassCastException on the event thread.
        Vector<Object> observableResult = (Vector<Object>) obj;
        int serverRequestFlag = (Integer) observableResult.get(0);
        Vector<Modulplan> modulplaeneFromServer = (Vector<Modulplan>) observableResult.get(1);

        /* all modulpläne wurden geladen und zwar vom loadAllModulplaeneFromServer() */
        if (serverRequestFlag == Modulplan.GET_ALL_MODULPLAENE_ORDERED) {
          allModulplaeneFromServer = modulplaeneFromServer;

          leftListModel.clear();

          for (Modulplan modulplan : modulplaeneFromServer) {
            leftListModel.addElement(modulplan);
          }

          // Assignments are requested only after the full plan list is stored, so the left list
          // can be built as all plans minus the assigned ones.
          loadModulplanzuteilungenFromServer();
        } else
        /*
         * modulplanzuteilungen für bestimmte gruppe wurden geladen und zwar von der
         * methode loadModulplanzuteilungenFromServer()
         */
        if (serverRequestFlag == Modulplan.GET_MODULPLAENE_BY_GRUPPEID) {
          // The left list is rebuilt from all plans and each assigned plan is then removed, so no
          // plan appears in both lists.
          leftListModel.clear();
          leftListModel.addXSOS(allModulplaeneFromServer);

          rightListModel.clear();

          for (Modulplan modulplan : modulplaeneFromServer) {
            rightListModel.addElement(modulplan);
            leftListModel.removeXSOS(modulplan);
          }
        } else
        /*
         * Es wurden Modulpläne nur von denen Gruppen geladen, welche dem eingeloggten Benutzer
         * gehören.
         */
        if (serverRequestFlag == Modulplan.GET_ALL_MODULPLAENE_OF_USER) {
          leftListModel.clear();
          leftListModel.addXSOS(allModulplaeneFromServer);

          rightListModel.clear();

          for (Modulplan modulplan : modulplaeneFromServer) {
            rightListModel.addElement(modulplan);
            leftListModel.removeXSOS(modulplan);
          }
        }
      }
    });
  }

  /**
   * Gibt alle Modulpläne zurück, welche auf der rechten Liste (also auf der Liste der
   * zugewiesenen Modulpläne) stehen.
   * 
   * @return Alle Modulpläne, welche auf der rechten Liste stehen.
   */
  public Vector<Modulplan> getZugeteilteModulplaene() {
    return rightListModel.getElementList();
  }

  /**
   * Builds one assignment per plan in the right list for the selected group. Throws on a null
   * selection or a non-numeric ID.
   */
  public Vector<Modulplanzuteilung> saveModulplanzuteilung() {
    Vector<Modulplan> vecModulplans = rightListModel.getElementList();
    Gruppe gruppe = (Gruppe) gruppeComboBox.getSelectedItem();
    Vector<Modulplanzuteilung> vecModulplanzuteilung = new Vector<Modulplanzuteilung>();

    for (int i = 0; i < vecModulplans.size(); i++) {
      Modulplanzuteilung modulplanzuteilung = new Modulplanzuteilung();

      modulplanzuteilung.setIdGruppe(Integer.parseInt(gruppe.getID()));
      modulplanzuteilung.setIdmodulplan(Integer.parseInt(vecModulplans.get(i).getID()));

      vecModulplanzuteilung.add(modulplanzuteilung);
    }

    /*
     * Wenn vecModulplanzuteilung eine Länge von 0 hat, dann gibt es keine Elemente in der rechten
     * Liste. In diesem Fall wird ein dummy Element nur mit der Gruppen-ID hinzugefügt.
     */
    if (vecModulplanzuteilung.size() == 0) {
      Modulplanzuteilung modulplanzuteilung = new Modulplanzuteilung();

      modulplanzuteilung.setIdGruppe(Integer.parseInt(gruppe.getID()));

      vecModulplanzuteilung.add(modulplanzuteilung);
    }

    return vecModulplanzuteilung;
  }

  /**
   * Das System muss erkennen, ob das Element der rechten Liste ein dummy-Element ist oder nicht.
   * Dann kann das Speichern auf dem Server vorgenommen werden.
   * 
   * @return true, sofern sich nicht auf dem ersten Element das dummy-Element (id = -1) befindet.
   */
  public boolean isModulplanSelectionValid() {
    boolean valid = false;

    Vector<Modulplan> vecModulplan = rightListModel.getElementList();

    if (vecModulplan.size() >= 1 && !vecModulplan.get(0).getID().equals("-1")) {
      valid = true;
    }

    return valid;
  }

  /**
   * Alle ausgewählten Modulpläne von der linken Liste auf die rechte Liste hinzufügen.
   */
  public void moveFromLeftListToRightList() {
    // getSelectedValuesList returns a new list, so removing from the model inside the loop does
    // not disturb the iteration. Moved plans are added at the end of the right list.
    List<Modulplan> selectedModulplans = leftList.getSelectedValuesList();

    for (Modulplan modulplan : selectedModulplans) {
      rightListModel.addElement(modulplan);
      leftListModel.removeElement(modulplan);
    }
  }

  /**
   * Alle ausgewählten Modulpläne von der rechten Liste auf die linke Liste hinzufügen.
   */
  public void moveFromRightListToLeftList() {
    // Moved plans are added at the end of the left list, so the left list is no longer in server
    // order until it is reloaded.
    List<Modulplan> selectedModulplans = rightList.getSelectedValuesList();

    for (Modulplan modulplan : selectedModulplans) {
      leftListModel.addElement(modulplan);
      rightListModel.removeElement(modulplan);
    }
  }

  /**
   * @return Liste mit den nicht zugeteilten Modulplänen.
   */
  public JList<Modulplan> getLeftList() {
    return leftList;
  }

  /**
   * @return Liste auf der Modulpläne hinzugefügt bzw. entfernt werden.
   */
  public JList<Modulplan> getRightList() {
    return rightList;
  }

  public DaldaDexArrow getArrowToRight() {
    return arrowToRight;
  }

  public DaldaDexArrow getArrowToLeft() {
    return arrowToLeft;
  }

  /**
   * @return Gruppe, welche in der ComboBox ausgewählt ist.
   */
  public Gruppe getSelectedComboBoxGruppe() {
    return gruppeComboBox.getSelectedGruppe();
  }
}
