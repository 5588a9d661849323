package ch.daldadex.together.gui.personComboBox.renderer;

import ch.daldadex.together.gui.personComboBox.utils.PersonSearchComboBoxUtils;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.system.XSOS;

import javax.swing.ListModel;

/**
 * Very similar to {@link PersonSearchComboBoxRenderer}, but inserts a text after the name, if
 * an active person is no current Kandidat. The only difference to {@link PersonSearchComboBoxRenderer} is the text
 * inserted into the item's string representation.
 */
public class KandidatSearchComboBoxRenderer extends PersonSearchComboBoxRenderer {

    /** {@inheritDoc} */
    @Override
    public String getString(final XSOS<?> xsos, final ListModel<?> comboBoxModel) {

        // At first get string from superclass
        String comboBoxText = super.getString(xsos, comboBoxModel);

        // The cast assumes every item is a Person. Other XSOS types throw a ClassCastException.
        final Person currentPerson = (Person) xsos;
        final int hatArbeitsvertrag = currentPerson.getHatarbeitsvertrag();
        final boolean isPersonActive = PersonSearchComboBoxUtils.isActivePerson(currentPerson);

        // The addendum appears only when the flag is exactly 1 and the person is active. A value
        // of 0 or any other value leaves the text unchanged.
        if (isPersonActive && (hatArbeitsvertrag == 1)) {
            final String noCurrentCandidateText = getNoCurrentKandidatText(currentPerson);
            comboBoxText = addAddendumToText(comboBoxText, noCurrentCandidateText);
        }

        return comboBoxText;
    }

    /**
     * This text will be inserted via the addAddendumToText method.
     * It says that the person is no current Kandidat.
     * The translation is chosen by the gender of the person.
     *
     * @param person
     *            the person the text is for
     * @return
     *            the translated text
     */
    public static String getNoCurrentKandidatText(final Person person) {

        final int gender = person.getGender();
        String noCurrentKandidatText;
        // Gender 0 selects the female wording. Every other value uses the male key.
        if (gender == 0) {
            noCurrentKandidatText = LangLoader.getTranslation("noCurrentKandidatin");
        } else {
            noCurrentKandidatText = LangLoader.getTranslation("noCurrentKandidat");
        }

        return noCurrentKandidatText;
    }

}
