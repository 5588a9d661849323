package ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.gui.panel.creatorPanel;

import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.SchnupperlehrberichtKriterien;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLJRadioButton;

import info.clearthought.layout.TableLayout;

import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * JPanel for the criterias.
 */
public class BewertungspunktPanel extends JPanel implements TableLayoutBorderSize, SchnupperlehrberichtKriterien, DaldaDexColor {

    // gui components
    private ArrayList<ButtonGroup> rowGroups;

    private int guiPositionX = 1;
    private int guiPositionY = 1;

    private char[] code;

    public static final String EMPTY_SELECTION = "0";

    /**
    * Creates a new instance of a BewertungspunktPanel.
    *
    * @param keyTitle a String to identify the panel.
    * @param guiComponents list containg the gui elements.
    */
    public BewertungspunktPanel(String keyTitle, ArrayList<String[]> guiComponents) {
        // heigth and width values for the gui components
        double[][] sizes = {
                        // width
                        { 4.0, 150, -1.0, 100.0, -1.0, 100.0, -1.0, 100.0, -1.0, 100.0, -1.0,
                                        4.0 },
                        // height
                        { 4, 6, 6, 22, 6, 22, 6, 22, 6, 22, 6, 22, 8 } };

        // create the TableLayout
        TableLayout layout = new TableLayout(sizes);

        rowGroups = new ArrayList<ButtonGroup>();

        // create a titled border
        Border titledBdr = BorderFactory.createTitledBorder(LangLoader.getTranslation(keyTitle));

        // set the layout, background and titled border
        setLayout(layout);
        setBackground(PANEL_BACKGROUND);
        setBorder(titledBdr);

        for (int i = 0; i < guiComponents.size(); i++) {
            // The row is increased before it is built, so criteria land in rows 3, 5, 7, 9 and 11.
            // The layout has no further 22-pixel row, so at most five criteria fit.
            guiPositionY = guiPositionY + 2;
            createKriterienRow(guiComponents.get(i));
        }
    }

    /**
     * Creates a row of radio buttons, there only one selection is possible.
     *
     * @param row is a String Array .
     */
    public void createKriterienRow(String[] row) {
        // create a new ButtonGroup
        ButtonGroup rowGroup = new ButtonGroup();

        // add radio buttons until row.length
        for (int i = 0; i < row.length; i++) {
            
            // MLJLabel is always row[0]
            if (i == 0) {
                MLJLabel tempLabel = new MLJLabel(row[i]);
                // Labels go to column 1 (150 pixels) and buttons to columns 3, 5, 7 and 9 (100
                // pixels each). A fifth button would fall into column 11, the 4-pixel margin.
                add(tempLabel, guiPositionX + "," + guiPositionY);
            } else {
                // create a radiobox and add it to the button group
                MLJRadioButton box = new MLJRadioButton(row[i]);
                box.setOpaque(false);
                // The group makes the row exclusive and keeps the buttons in insertion order. That
                // left-to-right order is what the code digits count.
                rowGroup.add(box);
                add(box, guiPositionX + "," + guiPositionY);
            }

            //the next space is always two, because one is a label the other a radiobox
            guiPositionX = guiPositionX + 2;
        }
        //reset the x direction for the next row (criteria row)
        guiPositionX = 1;

        // Group i belongs to criteria row i and to digit i of the code.
        rowGroups.add(rowGroup);
    }

    /**
     * Sets the right checkboxes for creating a report and updating a report.
     *
     * @param codeAuswahl a char array: on every position there is a number for a selected radiobox (1-5) or it is 0 if the radiobox is not checked.
     */
    public void setCodeAuswahl(char[] codeAuswahl) {

        // position in the codeAuswahl char array: i.e. {0, 3, 4, 1} the position is 1 for 3
        int codePosition = 0;
        // The caller's array is kept, not copied.
        code = codeAuswahl;

        // every row has his own group of radio buttons, because the RadioButtongGroup just allows one button to be selected
        // run through all groups
        for (int i = 0; i < rowGroups.size(); i++) {

            // temporary ArrayList to save the radio button from every group
            ArrayList<MLJRadioButton> boxes = new ArrayList<MLJRadioButton>();
            Enumeration<AbstractButton> buttons = rowGroups.get(i).getElements();

            // create an ArrayList out of an Enumeration
            while (buttons.hasMoreElements()) {
                MLJRadioButton radioButton = (MLJRadioButton) buttons.nextElement();
                boxes.add(radioButton);
            }

            // codeAuswahl needs at least one char per row. Each char must be '0' or a digit from 1
            // to the number of buttons in the row. Example: {'0','3'} leaves row one untouched and
            // selects the third button of row two.
            String tempCode = String.valueOf(codeAuswahl[codePosition]); 

            // '0' only skips the row, so a button selected earlier stays selected.
            if(!tempCode.equals("0")) {
                // active the radio button, which is saved in the char[] array
                // make a number out of a String
                boxes.get(Integer.parseInt(tempCode) - 1).setSelected(true);
            }

            codePosition++;
        }
    }

    /**
     * Gets the code for a criterias panel.
     *
     * @return a code with one digit per criteria, ex. "00000" for 5 criterias with no selection.
     */
    public String getCode() {
        // This local shadows the field, so the result is read from the buttons and can differ from
        // getCodeAuswahl.
        StringBuffer code = new StringBuffer();

        // run through all radio button groups
        for (int i = 0; i < rowGroups.size(); i++) {
            boolean noSelection = true;
            // temporary ArrayList to save the radio button from every group
            ArrayList<MLJRadioButton> boxes = new ArrayList<MLJRadioButton>();
            Enumeration<AbstractButton> buttons = rowGroups.get(i).getElements();
            
            while (buttons.hasMoreElements()) {
                // put the radio button into boxes
                MLJRadioButton radioButton = (MLJRadioButton) buttons.nextElement();
                boxes.add(radioButton);

                // return the position (0-4) of the selected button + 1
                if (radioButton.isSelected()) {
                    // boxes.size() is the 1-based position of the selected button, for example "3"
                    // for the third. It stays one char per row only while a row has at most nine
                    // buttons.
                    code.append(boxes.size());
                    noSelection = false;
                }
            }

            // if no button of the group was selected, the code contains a 0
            if (noSelection) {
                code.append(EMPTY_SELECTION);
            }
        }

        return code.toString();
    }

    /**
     * This returns the array last passed to setCodeAuswahl, or null before the first call.
     */
    public char[] getCodeAuswahl() {
        return code;
    }
}
