package ch.daldadex.together.gui.personComboBox.renderer;

import ch.daldadex.together.gui.personComboBox.utils.PersonSearchComboBoxUtils;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.system.XSOS;

import javax.swing.ListModel;

/**
 * Very similar to {@link PersonSearchComboBoxRenderer}, but inserts a text after the name, if
 * an active person has no current Arbeitsvertrag. The only difference to {@link PersonSearchComboBoxRenderer} is the text
 * inserted into the item's string representation.
 */
public class AngestellteSearchComboBoxRenderer extends PersonSearchComboBoxRenderer {

    /** {@inheritDoc} */
    @Override
    public String getString(final XSOS<?> xsos, final ListModel<?> comboBoxModel) {

        // First get string from superclass
        String comboBoxText = super.getString(xsos, comboBoxModel);

        // The cast assumes every item of this combo box is a Person. Any other XSOS type throws a
        // ClassCastException here, even though the superclass has already returned " " for it.
        final Person currentPerson = (Person) xsos;
        final int hatPersonArbeitsvertrag = currentPerson.getHatarbeitsvertrag();
        final boolean isPersonActive = PersonSearchComboBoxUtils.isActivePerson(currentPerson);

        // Only active persons whose hatarbeitsvertrag flag is exactly 0 get the addendum. Any
        // other flag value leaves the superclass text unchanged.
        if (isPersonActive && (hatPersonArbeitsvertrag == 0)) {
            final String noCurrentAngestellterText = getNoCurrentAngestellterText(currentPerson);
            comboBoxText = addAddendumToText(comboBoxText, noCurrentAngestellterText);
        }

        return comboBoxText;
    }

    /**
     * This text will be inserted via the addAddendumToText method.
     * It says that this person actually has no Arbeitsvertrag.
     * The translation is chosen by the gender of the person.
     *
     * @param person
     *            the person the text is for
     * @return
     *            the translated text
     */
    public static String getNoCurrentAngestellterText(final Person person) {

        final int personGender = person.getGender();
        String noCurrentAngestellterText;
        // Gender 0 selects the female wording. Every other value, including unknown ones, uses the
        // male key.
        if (personGender == 0) {
            noCurrentAngestellterText = LangLoader.getTranslation("noCurrentAngestellte");
        } else {
            noCurrentAngestellterText = LangLoader.getTranslation("noCurrentAngestellter");
        }

        return noCurrentAngestellterText;
    }

}
