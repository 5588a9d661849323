package ch.daldadex.together.gui.personComboBox.renderer;

import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.system.XSOS;

import java.util.Vector;

import javax.swing.ListModel;

/**
 * Very similar to {@link PersonSearchComboBoxRenderer}, but inserts a text after the name, if
 * a person is no current Betreuer.
 */
public class BetreuerSearchComboBoxRenderer extends PersonSearchComboBoxRenderer {

    /** {@inheritDoc} */
    @Override
    public String getString(final XSOS<?> xsos, final ListModel<?> comboBoxModel) {

        // First get string from superclass
        String comboBoxText = super.getString(xsos, comboBoxModel);
        // Stays empty unless one of the cases below sets it. The empty check further down then
        // skips the addendum.
        String noCurrentBetreuerText = "";
        final Person currentPerson = (Person) xsos;
        final String personId = currentPerson.getID();
        final boolean isPersonDeleted = currentPerson.getDeleted();

        // Rows with ID "-1" and deleted persons get no addendum here. A deleted person with a real
        // ID already carries the deleted addendum from the superclass.
        if ((personId != null) && !personId.equals("-1") && !isPersonDeleted) {
            final int hatPersonArbeitsvertrag = currentPerson.getHatarbeitsvertrag();

            if (hatPersonArbeitsvertrag == 0) {
                noCurrentBetreuerText = getNoCurrentBetreuerText(currentPerson);
            } else {
                final Vector<Apprentice> apprenticesFromPerson = currentPerson.getApprentices();
                int deletedApprentices = 0;
                // Counts deleted apprentices. With 3 apprentices of which 1 is deleted, 1 < 3
                // holds and the addendum is set. An empty list gives 0 < 0, so no addendum.
                for (final Apprentice apprentice : apprenticesFromPerson) {
                    final boolean isApprenticeDeleted = apprentice.getDeleted();
                    if (isApprenticeDeleted) {
                        deletedApprentices++;
                    }
                }
                if (deletedApprentices < apprenticesFromPerson.size()) {
                    noCurrentBetreuerText = getNoCurrentBetreuerText(currentPerson);
                }
            }

            // Only the branches above can fill the text, so an empty text means nothing is
            // appended.
            if (!noCurrentBetreuerText.isEmpty()) {
                comboBoxText = addAddendumToText(comboBoxText, noCurrentBetreuerText);
            }
        }

        return comboBoxText;
    }

    /**
     * This text will be inserted via the addAddendumToText method.
     * It says that this person is no current Betreuer.
     * The translation is chosen by the gender of the person.
     * 
     * @param person
     *            the person the text is for
     * @return
     *            the translated text
     */
    public static String getNoCurrentBetreuerText(final Person person) {

        final int personGender = person.getGender();
        String noCurrentBetreuerText;
        // Gender 0 selects the female wording. Every other value uses the male key.
        if (personGender == 0) {
            noCurrentBetreuerText = LangLoader.getTranslation("noCurrentBetreuerin");
        } else {
            noCurrentBetreuerText = LangLoader.getTranslation("noCurrentBetreuer");
        }

        return noCurrentBetreuerText;
    }

}
