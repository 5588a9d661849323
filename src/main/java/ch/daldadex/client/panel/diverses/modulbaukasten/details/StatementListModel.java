package ch.daldadex.client.panel.diverses.modulbaukasten.details;

import java.awt.FontMetrics;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JList;

/**
 * List model whose elements are StatementBean instances; getWordAt and getIndexOfHover cast every
 * element, so anything else added here makes them throw ClassCastException.
 */
public class StatementListModel extends DefaultListModel {

    /**
     * Re-wraps the statement word by word against the selected bean's width and returns the word
     * under (xCoord, yCoord), or the last word if no word is hit. A list entry must be selected.
     */
    public String getWordAt(int xCoord, int yCoord, String statement, JList list) {

        // find the fontMetrics to calculate the size of the words
        FontMetrics fm = list.getGraphics().getFontMetrics();
        // remove word wrap characters
        statement = statement.replace("-", " ");
        // Hyphens and slashes become spaces, so joined parts count as separate words with their
        // own positions.
        statement = statement.replace("/", " ");
        // Entities are collapsed to one character so they are measured like the rendered text. A
        // trailing ';' is stripped later by removeStupidChars.
        statement = statement.replace("&lt", "<");
        statement = statement.replace("&gt", ">");
        // find each word in statement
        String[] words = statement.split(" ");

        // initalize the size of the lines
        String line = "";
        // upper limit of the line
        int upperLimit = 0;
        // lower limit the line
        int lowerLimit = (int) fm.getStringBounds(statement,
                list.getGraphics()).getHeight();
        // for establishing the relationship between each character and in
        // between word length
        int fmBefore = 0;

        // substract the previous statements heights
        for (int i = 0; i < list.getSelectedIndex(); i++) {
            // Makes yCoord relative to the selected statement. Example: heights 40 and 30 above
            // it, y 85 becomes 15.
            yCoord -= ((StatementBean) get(i)).getDimensions().height;
        }



        // for each word test the length, if too long add it to the next line
        // and start to
        // calculate the new y range.
        for (int i = 0; i < words.length; i++) {
            // test the length
            if (fm.stringWidth(line + " " + words[i]) < ((StatementBean) get(list.getSelectedIndex())).getDimensions().width) {
                // The word's left edge is the width of the line before it is appended.
                fmBefore = fm.stringWidth(line);
                // if fits, add it to the line
                line = line + " " + words[i];

            } else {
                // else start a new line

                // start the line with the current word
                fmBefore = 0;
                // A word that does not fit starts the next line at x offset 0.
                line = words[i];
                // update lower and upper height margins for this new line
                upperLimit = lowerLimit;
                // Every line gets the height of the whole statement's single-line bounds.
                lowerLimit += (int) fm.getStringBounds(statement,
                        list.getGraphics()).getHeight();

            }
            // Both bounds are exclusive, so a point exactly on a line border or word edge matches
            // nothing.
            if (yCoord > upperLimit && yCoord < lowerLimit) {
                // The 20 px is the text's horizontal offset inside the cell.
                if (xCoord > fmBefore + 20
                        && xCoord < fm.stringWidth(line) + 20) {
                    return removeStupidChars(words[i]);
                }
            }
        }
        // return the last word if the point in somewhere wrong
        return removeStupidChars(words[words.length - 1]);
    }

    /**
     * Strips punctuation and brackets, including the '<' and '>' produced from the entities.
     */
    private String removeStupidChars(String stupidString) {
        stupidString = stupidString.replace(",", "");
        stupidString = stupidString.replace(".", "");
        stupidString = stupidString.replace(":", "");
        stupidString = stupidString.replace(";", "");
        stupidString = stupidString.replace("_", "");
        stupidString = stupidString.replace("(", "");
        stupidString = stupidString.replace(")", "");
        stupidString = stupidString.replace("<", "");
        stupidString = stupidString.replace(">", "");

        return stupidString;
    }

    public void addAll(Vector<String> statements) {
        // remove all of the current elements
        removeAllElements();
        // for every statement, add a new collumn to the model
        for (String stat : statements) {
            // Every string is wrapped in a StatementBean, as the casts elsewhere in this class
            // require.
            addElement(new StatementBean(stat));
        }
    }

    /**
     * Returns the index whose cumulative height band contains y, or -1 below all entries or when
     * empty. Example: heights 40 and 30: y 39 gives 0, 40 gives 1, 70 gives -1.
     */
    public int getIndexOfHover(int y) {
        // establish a collective height for the boxes
        int heigthOfAll = 0;
        // for each Statement bean within this model
        for (int i = 0; i < getSize(); i++) {
            // get the current bean
            StatementBean theBean = (StatementBean) get(i);
            // add the height of the Statement comprising the cumulative height
            heigthOfAll += theBean.getDimensions().height;
            // if the y coordinate is smaller than the current cumulative height
            // return the index currently being tested
            if (y < heigthOfAll) {
                return i;
            }
        }
        return -1;
    }

    /**
     * size() is one past the last index.
     */
    public void refresh() {
        // refresh the model
        fireContentsChanged(this, 0, size());
    }

    /**
     * Widens the inherited protected method to public.
     */
    @Override
    public void fireContentsChanged(Object source, int startIndex,
            int endIndex) {
        super.fireContentsChanged(source, startIndex, endIndex);
    }
}
