/*
 * Modal dialog that edits the weighting, Lernort and Modulart of one Modulelement in place. The
 * constructor builds a slider whose positions are indices into
 * ModulelementGewichtungCT.ALL_GEWICHTUNGEN, plus two combo boxes preselected from the element's
 * ids minus one. Optional "default" rows show the element's default Lernort and Modulart when they
 * differ from the current ones. The constructor then shows the dialog modally, so it blocks until
 * the dialog is hidden. On save, actionPerformed writes the slider and combo choices back into the
 * same Modulelement, refreshes the semester table and hides the dialog.
 */
package ch.daldadex.client.panel.diverses.modulverwaltung.modulplan.view;

import ch.daldadex.client.gui.lernortComboBox.view.LernortComboBox;
import ch.daldadex.client.gui.modulartComboBox.view.ModulartComboBox;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.gui.defaultButton.SaveButton;
import ch.daldadex.together.gui.defaultJTable.DefaultJTable;
import ch.daldadex.together.interfaces.ModulelementGewichtungCT;
import ch.daldadex.together.ml.component.MLJDialog;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.xsos.generatedXSOS.Lernort;
import ch.daldadex.together.xsos.generatedXSOS.Modulart;
import ch.daldadex.together.xsos.manipulateXSOS.Modulelement;

import info.clearthought.layout.TableLayout;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;

import javax.swing.JLabel;
import javax.swing.JSlider;

/**
 * This modal dialog changes the weighting, the Lernort and the Modulart of a
 * module element of one of the semester tables.
 * 
 */
public class ModuleGewichtungDialog extends MLJDialog implements
        TableLayoutBorderSize, ActionListener, DaldaDexColor {

    public static final int DIALOG_WIDTH = 250;
    public static final int DIALOG_HEIGHT = 160;

    private DefaultJTable tableSemesterModules;
    private Modulelement modulelementToChangeGewichtung;
    private JSlider gewichtungSlider;
    private SaveButton saveButton;
    private ModulartComboBox modulartComboBox;
    private LernortComboBox lernortComboBox;

    public ModuleGewichtungDialog(Frame overFrame,
            DefaultJTable tableSemesterModules, String key,
            Modulelement modulelementToChangeGewichtung) {
        super(overFrame, key);
        
            // The window is 280 by 300 pixels, which is the constants plus margins.
            setSize(DIALOG_WIDTH + 30, DIALOG_HEIGHT + 140);
            getContentPane().setBackground(PANEL_BACKGROUND);
            // The columns are a 4 px border, a fill column for the captions, a fixed 200 px column
            // (DIALOG_WIDTH - 50) for the controls and a 4 px border. The rows are the caption in
            // row 2 and the slider in row 3, which takes the spare height, then 22 px rows for
            // Lernort (5), default Lernort (7), Modulart (9), default Modulart (11) and the save
            // button (13).
            double[][] sizes = { { 4.0, -1.0, DIALOG_WIDTH - 50,
                    4.0 },
                    { 4.0, 6.0, 22.0,
                            -1.0, 6.0, 22.0,
                            6.0, 22.0,
                            6.0, 22.0,
                            6.0, 22.0,
                            6.0, 22.0, 8.0 } };
            TableLayout layout = new TableLayout(sizes);
            setLayout(layout);
            setResizable(false);

            double[] allGewichtungen = ModulelementGewichtungCT.ALL_GEWICHTUNGEN;
            // Slider values are array indices, not weights; with five weights the range is 0 to 4.
            gewichtungSlider = new JSlider(0, allGewichtungen.length - 1);
            // Stays 0 when the element's current weight matches no entry, so the first weight is
            // preselected.
            int gewichtungIndexToPreselect = 0;
            this.modulelementToChangeGewichtung = modulelementToChangeGewichtung;
            Hashtable<Integer, JLabel> lableTable = new Hashtable<Integer, JLabel>();
            for (int i = 0; i < allGewichtungen.length; i++) {
                double gewichtung = allGewichtungen[i];
                // Each tick is labelled with the weight at that index, so if entry 2 were 1.5 the
                // third tick would read "1.5".
                lableTable.put(i, new JLabel("" + gewichtung));
                // Exact double comparison; if the same weight appeared twice, the later index
                // would win.
                if (gewichtung == this.modulelementToChangeGewichtung
                        .getModulplanGewichtung()) {
                    gewichtungIndexToPreselect = i;
                }
            }
            gewichtungSlider.setLabelTable(lableTable);
            gewichtungSlider.setPaintLabels(true);
            gewichtungSlider.setMajorTickSpacing(1);
            gewichtungSlider.setPaintTicks(true);
            gewichtungSlider.setBackground(PANEL_BACKGROUND);
            gewichtungSlider.setFocusable(false);
            gewichtungSlider.setValue(gewichtungIndexToPreselect);

            MLJLabel labelGewichtung = new MLJLabel("changeGewichtung");
            add(labelGewichtung, "1,2,2,2");
            add(gewichtungSlider, "1, 3, 2, 3");

            MLJLabel labelLernort = new MLJLabel("lernort");
            lernortComboBox = new LernortComboBox();
            // Ids are turned into combo indices by subtracting one, so Lernort id 3 selects the
            // third item.
            int selectedIndexLernort = modulelementToChangeGewichtung
                    .getIdlernort() - 1;
            lernortComboBox.setSelectedIndex(selectedIndexLernort);
            add(labelLernort, "1,5");
            add(lernortComboBox, "2,5");
            MLJLabel labelLernortDefaultDesc = new MLJLabel("default");
            int selectedIndexLernortDefault = modulelementToChangeGewichtung
                    .getIdlernortDefault() - 1;
            // A default id of 0 gives -1 here; then no default row is added and row 7 stays empty.
            if (selectedIndexLernortDefault >= 0) {
                JLabel labelLernortDefault = new JLabel(
                        lernortComboBox.getModel()
                                .getElementAt(selectedIndexLernortDefault)
                                .toString());
                add(labelLernortDefaultDesc, "1,7");
                add(labelLernortDefault, "2,7");
                // The default row is only visible when the current Lernort differs from the
                // default. It is decided once here and does not follow later combo changes.
                if (selectedIndexLernort == selectedIndexLernortDefault) {
                    labelLernortDefaultDesc.setVisible(false);
                    labelLernortDefault.setVisible(false);
                }
            }

            MLJLabel labelModulart = new MLJLabel("modulArt");
            modulartComboBox = new ModulartComboBox();
            int selectedIndexModulArt = modulelementToChangeGewichtung
                    .getIdmodulart() - 1;
            modulartComboBox.setSelectedIndex(selectedIndexModulArt);
            add(labelModulart, "1,9");
            add(modulartComboBox, "2,9");
            MLJLabel labelModulartDefaultDesc = new MLJLabel("default");
            int selectedIndexModulartDefault = modulelementToChangeGewichtung
                    .getIdmodulartDefault() - 1;
            // Same rule as for Lernort: no default row when the default id is 0, and a hidden row
            // when it equals the current Modulart.
            if (selectedIndexModulartDefault >= 0) {
                JLabel labelModulartDefault = new JLabel(modulartComboBox
                        .getModel().getElementAt(selectedIndexModulartDefault)
                        .toString());
                add(labelModulartDefaultDesc, "1,11");
                add(labelModulartDefault, "2,11");
                if (selectedIndexModulartDefault == selectedIndexModulArt) {
                    labelModulartDefault.setVisible(false);
                    labelModulartDefaultDesc.setVisible(false);
                }
            }

            saveButton = new SaveButton(this);
            saveButton.enableShortcut();
            add(saveButton, "2, 13");

            // Must be assigned before setVisible, because the modal setVisible blocks and
            // actionPerformed uses this table.
            this.tableSemesterModules = tableSemesterModules;
            
            setLocationRelativeTo(this.tableSemesterModules);
            // Being modal, setVisible below does not return until the dialog is hidden by a save
            // or closed.
            setModal(true);
            setVisible(true);
       
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Only the save button triggers a change; other events are ignored.
        if (e.getSource().equals(saveButton)) {
            int selectedGewichtungIndex = gewichtungSlider.getValue();
            // Converts the slider index back to the weight it labels.
            double selectedGewichtung = ModulelementGewichtungCT.ALL_GEWICHTUNGEN[selectedGewichtungIndex];
            modulelementToChangeGewichtung
                    .setModulplanGewichtung(selectedGewichtung);
            // The selected item's string id is parsed back to an int, which reverses the minus-one
            // mapping used for preselection.
            int modulart = Integer.parseInt(((Modulart) modulartComboBox
                    .getSelectedItem()).getID());
            modulelementToChangeGewichtung.setIdmodulart(modulart);
            int lernort = Integer.parseInt(((Lernort) lernortComboBox
                    .getSelectedItem()).getID());
            modulelementToChangeGewichtung.setIdlernort(lernort);
            // Repaints the semester table so that it shows the values just written into the
            // element.
            tableSemesterModules.updateUI();
            setVisible(false);
        }
    }

}
