/*
 * Swing panel at the top of the module plan editor. It holds a plan name field, a way-up checkbox
 * and two drag-and-drop double lists, one for Lehrberufe and one for Fachrichtungen. The
 * constructor loads Lehrberufe and Fachrichtungen from BasisData. Fachrichtungen are kept in a
 * cache and only appear in the available list once a Lehrberuf that owns them is selected.
 * Listeners call back into the public methods, and the way-up state decides the duration sent to
 * the assignment panel owned by mainPanel. When editing, setSelectedLehrberufe must run before
 * setSelectedFachrichtungen, because the latter only finds Fachrichtungen already in the available
 * list.
 */
package ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.view;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.comparator.FachrichtungComparator;
import ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.event.LehrberufModulplanSelectListener;
import ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.event.WayUpCheckboxListener;
import ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.renderer.FachrichtungJListRenderer;
import ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.renderer.LehrberufeJListRenderer;
import ch.daldadex.client.panel.diverses.modulverwaltung.moduluebersicht.comparator.LehrberufComparator;
import ch.daldadex.client.panel.diverses.modulverwaltung.moduluebersicht.model.LehrberufListModel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.dndDoubleJList.DnDDoubleJList;
import ch.daldadex.together.gui.dndDoubleJList.model.DnDDoubleJListModel;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.ml.component.MLJTextField;
import ch.daldadex.together.utils.FixedSizeDocument;
import ch.daldadex.together.xsos.manipulateXSOS.BasisData;
import ch.daldadex.together.xsos.manipulateXSOS.Fachrichtung;
import ch.daldadex.together.xsos.manipulateXSOS.Lehrberuf;
import ch.daldadex.together.xsos.manipulateXSOS.Modulplan;
import ch.daldadex.together.xsos.manipulateXSOS.Modulplanfachrichtung;
import ch.daldadex.together.xsos.manipulateXSOS.Modulplanlehrberuf;

import info.clearthought.layout.TableLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JOptionPane;

import org.apache.log4j.Priority;

public class ModulplanTopPanel extends DaldaDexPanel {

  private static final long serialVersionUID = -5430341895113799011L;

  /**
   * Duration in years sent to the assignment panel while way-up is on; it replaces the selected
   * Lehrberuf's own duration.
   */
  public static final int WAY_UP_DURATION_YEAR = 2;

  /**
   * Every Fachrichtung from the basis data, sorted once in the constructor; it stays empty if
   * loading fails, and then no Fachrichtung can ever be offered.
   */
  private Vector<Fachrichtung> alleFachrichtungen = new Vector<Fachrichtung> ();

  private DnDDoubleJList<Lehrberuf> doubleJListLehrberuf;

  private DnDDoubleJList<Fachrichtung> doubleJListFachrichtung;

  private ModulplanEditNewPanel mainPanel;

  private MLJLabel fachrichtungLabel;

  private LehrberufComparator lehrberufComparator;

  private JCheckBox wayUpCheckBox;

  /**
   * Set by toggleWayup and setInputFieldsFromModulplan; read by refreshLehrjahrSemesterPanel and
   * getModulplanFromInputFields.
   */
  private boolean isWayUp;

  /**
   * Lehrberufe taken out of the available list when way-up was last switched on, kept so they can
   * be put back when it is switched off. It stays null until the way-up checkbox has been ticked once.
   */
  private List<Lehrberuf> allLehrberufeLastRemovedByWayOutSelection;

  private MLJTextField modulplannameTextField;

  public ModulplanTopPanel(MainFrame mainFrame,
                           Modulplan modulplan,
                           ModulplanEditNewPanel mainPanel) {
    super(mainFrame);
    this.mainPanel = mainPanel;
    // Columns are a 4px margin, a 100px label, a 6px gap, a filling field, a gap, a second 100px
    // label, a gap, a second filling field and a margin. Rows are a margin, a 22px row for name
    // and way-up, a gap, and a filling row for the lists, so cell "1,1" is the first label column
    // in the top row.
    double size[][] = {{4, 100, 6, TableLayout.FILL, 6, 100, 6,
        TableLayout.FILL, 4},
        {4, 22, 6, TableLayout.FILL, 8}};

    TableLayout layout = new TableLayout(size);
    this.setLayout(layout);
    this.setBackground(DaldaDexColor.PANEL_BACKGROUND);
    MLJLabel modulplannameLabel = new MLJLabel("moduleplanName");
    modulplannameTextField = new MLJTextField();
    // The document caps the typed name at the planname attribute size of Modulplan.
    modulplannameTextField.setDocument(new FixedSizeDocument
                                          (Modulplan.getPlannameAttributeSize()));
    this.add(modulplannameLabel, "1,1");
    this.add(modulplannameTextField, "3,1");
    // end modulplannameLabel

    // begin WayupCheckbox
    MLJLabel wayUpLabel = new MLJLabel("wayup");
    wayUpCheckBox = new JCheckBox();
    WayUpCheckboxListener checkBoxListener = new WayUpCheckboxListener(this);
    wayUpCheckBox.setBackground(DaldaDexColor.PANEL_BACKGROUND);
    wayUpCheckBox.addItemListener(checkBoxListener);
    this.add(wayUpLabel, "5,1");
    this.add(wayUpCheckBox, "7,1");
    // end WayupCheckbox
    
    // begin double jlist lehrberuf
    MLJLabel berufLabel = new MLJLabel("profession");
    this.add(berufLabel, "1,3");
    lehrberufComparator = new LehrberufComparator();
    LehrberufListModel listAllLehrberufeModel = new LehrberufListModel();
    // lade alle Lehrberufe aus den Basisdaten
    try {
      // BasisData returns one Lehrberuf object that either carries all entries in getObjects or,
      // when that is empty, is itself the only entry. For example, if getObjects has 12 items
      // those 12 are used; with 0 items a one-element vector holding the object is used.
      Lehrberuf lehrberufeFromBasisData = (Lehrberuf) BasisData.getInstance().
          getBasisData(
              "LEHRBERUF");
      Vector<Lehrberuf> alleLehrberufe = new Vector<Lehrberuf> ();
      if (lehrberufeFromBasisData.getObjects().size() > 0) {
        alleLehrberufe = lehrberufeFromBasisData.getObjects();
      }
      else {
        alleLehrberufe.add(lehrberufeFromBasisData);
      }
      listAllLehrberufeModel.addData(alleLehrberufe,
                                     lehrberufComparator);
    }
    catch (Exception exception) {
      // On failure only a warning is logged, the available list stays empty and the panel is still
      // built.
      DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(),
                                "Die Lehrberufe konnten nicht aus den Basisdaten geladen werden", exception);
    }

    LehrberufModulplanSelectListener lehrberufSelectListener =
        new LehrberufModulplanSelectListener(this);

    doubleJListLehrberuf = new DnDDoubleJList<Lehrberuf> (
        "available", "selected",
        new LehrberufeJListRenderer(), listAllLehrberufeModel,
        new DnDDoubleJListModel (), 0, lehrberufSelectListener,
        lehrberufComparator);
    // The listener gets the list only after construction, because the list itself needs the
    // listener passed into its constructor.
    lehrberufSelectListener.setDnDDoubleJList(doubleJListLehrberuf);
    this.add(doubleJListLehrberuf, "3,3");
    // end double jlist lehrberuf

    fachrichtungLabel = new MLJLabel("specialization");
    this.add(fachrichtungLabel, "5,3");
    // Label and Fachrichtung list stay hidden until setFachrichtungAndModulesPanelVisibility(true)
    // is called.
    fachrichtungLabel.setVisible(false);
    FachrichtungComparator fachrichtungComparator = new FachrichtungComparator();

    try {
      Fachrichtung fachrichtungenFromBasisData = (Fachrichtung)BasisData.getInstance().getBasisData("FACHRICHTUNG");
      if (fachrichtungenFromBasisData.getObjects().size() > 0) {
        alleFachrichtungen = fachrichtungenFromBasisData.getObjects();
      }
      else {
        alleFachrichtungen.add(fachrichtungenFromBasisData);
      }

      // Sorting the cache once means addFachrichtungenForLehrberufe appends each Lehrberuf's
      // Fachrichtungen in comparator order.
      Collections.sort(alleFachrichtungen, fachrichtungComparator);
    }
    catch (Exception exception) {
      DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(),
                                "Die Fachrichtungen konnten nicht aus den Basisdaten geladen werden", exception);
    }

    FachrichtungJListRenderer rendererFachrichtung = new
        FachrichtungJListRenderer();

    // No list models are passed here; the available side is fed later by
    // addFachrichtungenForLehrberufe.
    doubleJListFachrichtung = new DnDDoubleJList<Fachrichtung> (
        "available", "selected",
        rendererFachrichtung, 1,
        null, fachrichtungComparator);
    this.add(doubleJListFachrichtung, "7,3");

    doubleJListFachrichtung.setVisible(false);

    // Wenn ein Bearbeitungs-Panel geoeffnet wird, muss reingeschrieben werden
    if (modulplan != null) {
      modulplannameTextField.setText(modulplan.getPlanname());
    }
  }

  /**
   * Hiding also empties both Fachrichtung lists, so no stale selection survives. The assignment
   * panel is toggled together with the list.
   */
  public void setFachrichtungAndModulesPanelVisibility(boolean visible) {
    doubleJListFachrichtung.setVisible(visible);
    fachrichtungLabel.setVisible(visible);
    if (!visible) {
      doubleJListFachrichtung.clearBothLists();
    }
    mainPanel.getAssignmentPanel().togglePanel(visible);

    updateUI();
  }

  /**
   * Adds to the available list every cached Fachrichtung whose getIdLehrberuf equals the numeric
   * Lehrberuf ID. The contains check keeps a Fachrichtung from being listed twice when several
   * Lehrberufe are processed. A non-numeric ID makes Integer.parseInt throw.
   */
  public void addFachrichtungenForLehrberufe(List<Lehrberuf>
      lehrberufeToAddFachrichtungen) {
    DnDDoubleJListModel<Fachrichtung> allFachrichtungModel =
        (DnDDoubleJListModel) doubleJListFachrichtung.getLeftList().getModel();

    for (Lehrberuf lehrberuf : lehrberufeToAddFachrichtungen) {
      for (Fachrichtung fachrichtung : alleFachrichtungen) {
        if (fachrichtung.getIdLehrberuf() == Integer.parseInt(lehrberuf.getID()) &&
            !allFachrichtungModel.contains(fachrichtung)) {
          allFachrichtungModel.addElement(fachrichtung);
        }
      }
    }
    updateUI();
  }

  /**
   * Removes every Fachrichtung owned by the given Lehrberufe from both the available and the
   * selected side, matching by the parsed Lehrberuf ID as in addFachrichtungenForLehrberufe.
   */
  public void removeFachrichtungenForLehrberufe(List<Lehrberuf>
      lehrberufeToRemoveFachrichtungen) {
    DnDDoubleJListModel<Fachrichtung> availableFachrichtungModel =
        (DnDDoubleJListModel) doubleJListFachrichtung.getLeftList().
        getModel();
    DnDDoubleJListModel<Fachrichtung> selectedFachrichtungModel =
        (DnDDoubleJListModel) doubleJListFachrichtung.getRightList().getModel();

    List<Fachrichtung> availableFachrichtungen = availableFachrichtungModel.
        getElements();
    List<Fachrichtung> selectedFachrichtungen = selectedFachrichtungModel.
        getElements();

    for (Lehrberuf lehrberuf : lehrberufeToRemoveFachrichtungen) {
      for (Fachrichtung availableFachrichtung : availableFachrichtungen) {
        if (availableFachrichtung.getIdLehrberuf() == Integer.parseInt(
            lehrberuf.getID())) {
          availableFachrichtungModel.removeElement(availableFachrichtung);
        }
      }

      for (Fachrichtung selectedFachrichtung : selectedFachrichtungen) {
        if (selectedFachrichtung.getIdLehrberuf() == Integer.parseInt(
            lehrberuf.getID())) {
          selectedFachrichtungModel.removeElement(selectedFachrichtung);
        }
      }

    }
    updateUI();
  }

  /**
   * Starts a fresh list on each call, then moves out of the available Lehrberufe all entries whose
   * getWayup is not 1. The selected side is left as it is, because toggleWayup has already checked
   * it.
   */
  private void removeAllLehrberufeWithoutWayUp() {
    allLehrberufeLastRemovedByWayOutSelection = new ArrayList<Lehrberuf> ();

    DnDDoubleJListModel<Lehrberuf> availableLehrberufModel =
        (DnDDoubleJListModel) doubleJListLehrberuf.getLeftList().getModel();
    List<Lehrberuf> availableLehrberufe = availableLehrberufModel.getElements();

    for (Lehrberuf availableLehrberuf : availableLehrberufe) {
      if (availableLehrberuf.getWayup()!=1) {
        allLehrberufeLastRemovedByWayOutSelection.add(availableLehrberuf);
        availableLehrberufModel.removeElement(availableLehrberuf);
      }
    }
  }

  /**
   * Puts back the Lehrberufe saved by the last removal and re-sorts, since appending would
   * otherwise break the alphabetical order of the available list.
   */
  private void addAllLehrberufeLastRemovedByWayOutSelection() {
    DnDDoubleJListModel<Lehrberuf> availableLehrberufModel =
        (DnDDoubleJListModel) doubleJListLehrberuf.getLeftList().getModel();

    for (Lehrberuf lehrberufToAdd : allLehrberufeLastRemovedByWayOutSelection) {
      availableLehrberufModel.addElement(lehrberufToAdd);
    }
    availableLehrberufModel.sort(lehrberufComparator);
  }

  /**
   * The duration comes from one of three cases. Way-up gives 2. Otherwise the first selected
   * Lehrberuf's durationyears is used, for example 4 for a four-year apprenticeship. With nothing
   * selected the value stays 0.
   */
  public void refreshLehrjahrSemesterPanel() {
    int apprenticeDurationYears = 0;

    if (isWayUp) {
      apprenticeDurationYears = WAY_UP_DURATION_YEAR;
    }
    else if (doubleJListLehrberuf.getRightList().getModel().getSize() > 0) {
      apprenticeDurationYears = doubleJListLehrberuf.
                                 getRightList().getModel().getElementAt(0).
                                getDurationyears();
    }
    getAssignmentsPanel().refreshLehrjahrSemesterPanel(apprenticeDurationYears);
  }

  /**
   * Switching on with any selected Lehrberuf whose getWayup is not 1 shows an error and undoes the
   * switch. It clears isWayUp, empties the saved list so a later re-add restores nothing, unticks
   * the box and returns before any Lehrberuf is removed. With no selection the check is skipped.
   */
  public void toggleWayup(boolean isWayUp) {
    this.isWayUp = isWayUp;

    DnDDoubleJListModel<Lehrberuf> selectedLehrberufModel =
        (DnDDoubleJListModel) doubleJListLehrberuf.getRightList().getModel();

    if (isWayUp) {
      if (selectedLehrberufModel.size()>0) {
        boolean hasWayUp = true;
        Enumeration<Lehrberuf> selectedLehrberufeEnum = selectedLehrberufModel.elements();
        while (selectedLehrberufeEnum.hasMoreElements()) {
          Lehrberuf lehrberuf = selectedLehrberufeEnum.nextElement();
          if (lehrberuf.getWayup()!=1) {
            hasWayUp = false;
            break;
          }
        }
        if (!hasWayUp) {
          MLJOptionPane.showMessageDialog(this, "unableToChooseWayUp","errorCantSelectWayUp", JOptionPane.ERROR_MESSAGE);
          this.isWayUp = false;
          allLehrberufeLastRemovedByWayOutSelection = new ArrayList<Lehrberuf> ();
          wayUpCheckBox.setSelected(false);
          return;
        }
        else {
          // All selected Lehrberufe allow way-up, so the semester panel shrinks to the fixed
          // way-up duration.
          getAssignmentsPanel().refreshLehrjahrSemesterPanel(WAY_UP_DURATION_YEAR);
        }
      }


      removeAllLehrberufeWithoutWayUp();
    }
    else {
      // Switching off restores the first selected Lehrberuf's duration. With nothing selected the
      // semester panel is not refreshed here.
      if (selectedLehrberufModel.size()>0) {
      getAssignmentsPanel().refreshLehrjahrSemesterPanel(selectedLehrberufModel.get(0).getDurationyears());
      }

      addAllLehrberufeLastRemovedByWayOutSelection();
    }
  }

  /**
   * Colours the name field as invalid; unmarkModulplanname restores the panel background.
   */
  public void markModulplannameAsInvalid() {
    modulplannameTextField.setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
  }

  public void unmarkModulplanname() {
    modulplannameTextField.setBackground(PANEL_BACKGROUND);
  }

  /**
   * Marks the selected-Lehrberufe side as invalid, for example when no Lehrberuf has been chosen.
   */
  public void markLehrberufeAsInvalid() {
    doubleJListLehrberuf.getRightList().setBackground(JTEXTCOMPONENT_EMPTY_BACKGROUND);
  }

  public void unmarkLehrberufe() {
    doubleJListLehrberuf.getRightList().setBackground(PANEL_BACKGROUND);
  }

  public ModulplanAssignmentPanel getAssignmentsPanel() {
    return mainPanel.getAssignmentPanel();
  }

  /**
   * Builds a new Modulplan from the current widget state. Way-up is only set when active, so
   * otherwise the Modulplan default stays. Lehrberufe and Fachrichtungen are copied from the
   * selected sides in list order.
   */
  public Modulplan getModulplanFromInputFields() {
    Modulplan modulplan = new Modulplan();
    modulplan.setPlanname(modulplannameTextField.getText());

    if (isWayUp) {
      modulplan.setWayup(1);
    }

    DnDDoubleJListModel<Lehrberuf> lehrberufModel = (DnDDoubleJListModel) doubleJListLehrberuf.getRightList().getModel();
    DnDDoubleJListModel<Fachrichtung> fachrichtungModel = (DnDDoubleJListModel) doubleJListFachrichtung.getRightList().getModel();

    Enumeration<Lehrberuf> lehrberufElementsEnum = lehrberufModel.elements();
    Vector<Lehrberuf> assignedLehrberufe = new Vector<Lehrberuf> ();
    while (lehrberufElementsEnum.hasMoreElements()) {
      Lehrberuf lehrberuf = lehrberufElementsEnum.nextElement();
      assignedLehrberufe.add(lehrberuf);
    }
    modulplan.setAssignedLehrberufe(assignedLehrberufe);

    Enumeration<Fachrichtung> fachrichtungElementsEnum = fachrichtungModel.elements();
    Vector<Fachrichtung> assignedFachrichtungen = new Vector<Fachrichtung> ();
    while (fachrichtungElementsEnum.hasMoreElements()) {
      Fachrichtung fachrichtung = fachrichtungElementsEnum.nextElement();
      assignedFachrichtungen.add(fachrichtung);
    }
    modulplan.setAssignedFachrichtungen(assignedFachrichtungen);

    return modulplan;
  }

  /**
   * Updates only the name, the checkbox and isWayUp; the Lehrberuf lists are not filtered here.
   */
  public void setInputFieldsFromModulplan(Modulplan modulplan) {
    modulplannameTextField.setText(modulplan.getPlanname());
    if (modulplan.getWayup()==1) {
      wayUpCheckBox.setSelected(true);
      isWayUp = true;
    }
    else {
      wayUpCheckBox.setSelected(false);
      isWayUp = false;
    }
  }

  /**
   * Moves each available Lehrberuf whose string ID equals the Modulplanlehrberuf's numeric
   * idlehrberuf to the selected side, for example "7" against 7. The break stops at the first
   * match. An empty vector leaves the panel untouched.
   */
  public void setSelectedLehrberufe(Vector<Modulplanlehrberuf> modulplanLehrberufe) {
    if (modulplanLehrberufe.size() > 0) {
      DnDDoubleJListModel<Lehrberuf> allLehrberufModel =
          (DnDDoubleJListModel) doubleJListLehrberuf.getLeftList().getModel();
      DnDDoubleJListModel<Lehrberuf> selectedLehrberufeModel =
          (DnDDoubleJListModel) doubleJListLehrberuf.getRightList().getModel();

      List<Lehrberuf> lehrberufeToAddFachrichtungen = new ArrayList<Lehrberuf>();

      for (Lehrberuf lehrberuf : allLehrberufModel.getElements()) {
        for (Modulplanlehrberuf mpLehrberuf : modulplanLehrberufe) {
          if (lehrberuf.getID().equals("" + mpLehrberuf.getIdlehrberuf())) {
            allLehrberufModel.removeElement(lehrberuf);
            selectedLehrberufeModel.addElement(lehrberuf);
            lehrberufeToAddFachrichtungen.add(lehrberuf);
            break;
          }
        }
      }
      // The order matters. The duration is refreshed from the newly selected Lehrberufe, then the
      // Fachrichtung panel is shown and filled. That fill is what setSelectedFachrichtungen later
      // matches against.
      refreshLehrjahrSemesterPanel();
      setFachrichtungAndModulesPanelVisibility(true);
      addFachrichtungenForLehrberufe(lehrberufeToAddFachrichtungen);

      Vector<Lehrberuf> selectedLehrberufe = new Vector<Lehrberuf>(
          lehrberufeToAddFachrichtungen);
      getAssignmentsPanel().loadModulelementeByLehrberufe(selectedLehrberufe);

      // zwingt zum Aktualisieren der Listen
      doubleJListLehrberuf.getRightList().updateUI();
      doubleJListLehrberuf.getLeftList().updateUI();
    }
  }

  /**
   * Moves available Fachrichtungen whose ID matches a Modulplanfachrichtung to the selected side.
   * Entries not in the available list, because their Lehrberuf is not selected, are skipped
   * silently.
   */
  public void setSelectedFachrichtungen(Vector<Modulplanfachrichtung> modulplanFachrichtungen) {
    DnDDoubleJListModel<Fachrichtung> allFachrichtungModel =
        (DnDDoubleJListModel) doubleJListFachrichtung.getLeftList().getModel();
    DnDDoubleJListModel<Fachrichtung> selectedFachrichtungModel =
        (DnDDoubleJListModel) doubleJListFachrichtung.getRightList().getModel();

    for (Fachrichtung fachrichtung : allFachrichtungModel.getElements()) {
      for (Modulplanfachrichtung mpFachrichtung : modulplanFachrichtungen) {
        if (fachrichtung.getID().equals("" + mpFachrichtung.getIdfachrichtung())) {
          allFachrichtungModel.removeElement(fachrichtung);
          selectedFachrichtungModel.addElement(fachrichtung);
          break;
        }
      }
    }
    // zwingt zum Aktualisieren der Listen
    doubleJListFachrichtung.getRightList().updateUI();
    doubleJListFachrichtung.getLeftList().updateUI();
  }
}
