package ch.daldadex.together.gui.personComboBox.renderer;

import ch.daldadex.together.gui.personComboBox.model.LernendeSearchComboBoxModel;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.system.XSOS;

import javax.swing.ImageIcon;
import javax.swing.ListModel;

/**
 * Very similar to {@link PersonSearchComboBoxRenderer}, but inserts a text after the name, if
 * a person is not apprentice anymore. The items of this combo box are apprentices; the displayed
 * name and icon are those of the apprentice's person.
 */
public class LernendeSearchComboBoxRenderer extends PersonSearchComboBoxRenderer {

    /** {@inheritDoc} */
    @Override
    public String getString(final XSOS<?> xsos, final ListModel<?> comboBoxModel) {

        // if the XSOS Object isn't an Apprentice or the ID is null or "-1",
        // don't display anything
        if (xsos instanceof Apprentice) {
            // Items here are Apprentices. Other types, or IDs that are null or "-1", fall through
            // to the same " " placeholder the superclass uses.
            final Apprentice apprentice = (Apprentice) xsos;
            final String apprenticeID = apprentice.getID();
            if ((apprenticeID != null) && !apprenticeID.equals("-1")) {
                final Person person = apprentice.getPerson();

                // We need the searchString of the LernendenSearchComboBoxModel to find the position
                // in the persons name from where to mark with bold chars.
                final LernendeSearchComboBoxModel lernendeComboBoxModel = (LernendeSearchComboBoxModel) comboBoxModel;
                // The cast requires the model to be a LernendeSearchComboBoxModel. Any other model
                // throws a ClassCastException.
                final String searchString = lernendeComboBoxModel.getSearchString();

                // The text is built from the apprentice's person, so the person's deleted addendum
                // is already added inside prepareComboBoxItemString.
                String comboBoxText = prepareComboBoxItemString(person, searchString);

                final boolean isApprenticeDeleted = apprentice.getDeleted();
                final boolean isPersonDeleted = person.getDeleted();
                // The apprentice addendum requires the person not to be deleted, so a row never
                // carries both the deleted-person text and the no-current-Lernender text.
                if (!isPersonDeleted && isApprenticeDeleted) {
                    final String noCurrentLernenderText = getNoCurrentLernenderText(person);
                    comboBoxText = addAddendumToText(comboBoxText, noCurrentLernenderText);
                }

                return comboBoxText;
            }
        }

        return " ";
    }

    /** {@inheritDoc} */
    @Override
    public ImageIcon getIcon(final XSOS<?> xsos) {

        if (xsos instanceof Apprentice) {
            final Apprentice apprentice = (Apprentice) xsos;
            final String apprenticeID = apprentice.getID();
            // Uses the same ID rule as getString, so rows that show the placeholder text also get
            // no icon.
            if ((apprenticeID != null) && !apprenticeID.equals("-1")) {
                final Person person = apprentice.getPerson();
                return prepareComboBoxItemIcon(person);
            }
        }

        return null;
    }

    /**
     * This text will be inserted via the addAddendumToText method.
     * It says that this person is no current Lernender.
     * The translation is chosen by the gender of the person.
     * 
     * @param person
     *            the person the text is for
     * @return
     *            the translated text
     */
    public static String getNoCurrentLernenderText(final Person person) {

        final int gender = person.getGender();
        String noCurrentLernenderText;
        // Gender 0 selects the female wording. Every other value uses the male key.
        if (gender == 0) {
            noCurrentLernenderText = LangLoader.getTranslation("noCurrentLernende");
        } else {
            noCurrentLernenderText = LangLoader.getTranslation("noCurrentLernender");
        }

        return noCurrentLernenderText;
    }

}
