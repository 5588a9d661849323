package ch.daldadex.together.gui.personComboBox.renderer;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.imageComboBox.renderer.ImageComboBoxRenderer;
import ch.daldadex.together.gui.personComboBox.model.PersonSearchComboBoxModel;
import ch.daldadex.together.gui.personComboBox.utils.PersonAvatarUtils;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.system.XSOS;

import java.io.IOException;
import java.sql.SQLException;

import javax.swing.ImageIcon;
import javax.swing.ListModel;

import org.apache.log4j.Priority;

/**
 * Renders persons with their name and profile picture. The specific person search
 * combo box renderers extend this class.
 */
public class PersonSearchComboBoxRenderer extends ImageComboBoxRenderer {

    /** The length of the sides of the profile pictures (the images must have a quadratic size). */
    private static final int PERSON_IMAGE_SIDELENGTH = 41;
    /**
     * Swing renders text wrapped in these tags as HTML. addAddendumToText depends on the exact
     * ending string to insert before it.
     */
    private static final String HTML_BEGINING = "<html>";
    private static final String HTML_ENDING = "</html>";

    /**
     * The avatar helper is sized with the same side length, so default avatars match the scaled
     * profile pictures.
     */
    private PersonAvatarUtils avatarUtils = new PersonAvatarUtils(PERSON_IMAGE_SIDELENGTH);

    /** {@inheritDoc} */
    @Override
    public String getString(final XSOS<?> xsos, final ListModel<?> comboBoxModel) {

        if (xsos instanceof Person) {
            final Person person = (Person) xsos;

            // We need the searchString of the PersonSearchComboBoxModel to find the position
            // in the persons name from where to mark with bold chars.
            final PersonSearchComboBoxModel personComboBoxModel = (PersonSearchComboBoxModel) comboBoxModel;
            // The cast requires a PersonSearchComboBoxModel. Renderers whose items come from
            // another model type must override getString.
            final String searchString = personComboBoxModel.getSearchString();

            return prepareComboBoxItemString(person, searchString);
        }

        // Non-person items render as a single space rather than null.
        return " ";
    }

    /**
     * Returns the {@link String} representing the given person in the
     * {@link javax.swing.JComboBox}. Note that the searchString
     * <b>needs always to be lowercase</b>. If it is uppercase,
     * this code will not find anything.
     * 
     * @param personToDisplay
     *            Person representing the combobox item.
     * @param searchString
     *            String that is used to search a result
     * @return {@link String} representing the person, with the matching
     *            name parts marked bold.
     */
    protected String prepareComboBoxItemString(final Person personToDisplay, final String searchString) {

        String personFirstName = personToDisplay.getVorname();
        String personLastName = personToDisplay.getNachname();
        String personFullName = personToDisplay.getNames();

        // Only the name side is lowercased, using the default locale. The search string is
        // compared as given, so it must already be lowercase.
        final String personFirstNameLowerCase = new String(personFirstName).toLowerCase();
        final String personLastNameLowerCase = new String(personLastName).toLowerCase();
        final String personFullNameLowerCase = new String(personFullName).toLowerCase();

        boolean searchStringWasFound = false;
        String returnString = "";

        // This check prevents issues if the persons name is an empty String or the search String has been cleared.
        if (personFullNameLowerCase.trim().isEmpty() || (searchString == null) || searchString.isEmpty()) {
            // An empty name or an empty search gives the plain full name without any HTML wrapper.
            returnString = personFullName;
        } else {
            // The three prefix tests are independent. One search can bold the first name, the last
            // name and the full name together.
            if (personFirstNameLowerCase.startsWith(searchString)) {
                personFirstName = markNameWithBoldChars(personFirstName, searchString);
                searchStringWasFound = true;
            }
            if (personLastNameLowerCase.startsWith(searchString)) {
                personLastName = markNameWithBoldChars(personLastName, searchString);
                searchStringWasFound = true;
            }
            // A full-name match takes precedence. It makes returnString non-empty, so the separate
            // first/last rendering below is skipped.
            if (personFullNameLowerCase.startsWith(searchString)) {
                personFullName = markNameWithBoldChars(personFullName, searchString);
                returnString = HTML_BEGINING + personFullName + HTML_ENDING;
                searchStringWasFound = true;
            }

            // Reached when only the first or last name matched. The parts are joined as first
            // name, one space, last name.
            if (searchStringWasFound && returnString.isEmpty()) {

                returnString = HTML_BEGINING + personFirstName;
                returnString += " ";
                returnString += personLastName + HTML_ENDING;

            }

            else if (!searchStringWasFound) {
                // With no match the plain full name is returned without HTML tags, so nothing is
                // bold.
                returnString = personFullName;
            }
        }

        final String personId = personToDisplay.getID();
        final boolean isPersonDeleted = personToDisplay.getDeleted();
        // Only persons with a real ID get the deleted addendum. ID "-1" rows never get it.
        if ((personId != null) && !personId.equals("-1") && isPersonDeleted) {
            final String deletedPersonText = LangLoader.getTranslation("deletedPerson");
            returnString = addAddendumToText(returnString, deletedPersonText);
        }

        return returnString;
    }

    /**
     * Returns the <code>name</code> with its first <code>searchKey.length()</code>
     * characters surrounded by a bold HTML tag ("&lt;b&gt;").
     * The characters of <code>name</code> are kept as they are, even if they differ
     * in case from the <code>searchKey</code>.
     * 
     * @param name
     *            The name to mark chars with bold
     * @param searchKey
     *            String that defines how many chars should be marked.
     * @return the <code>name</code> where the characters corresponding to the
     *         <code>searchKey</code> are surrounded with "&lt;b&gt;" tags.
     */
    protected String markNameWithBoldChars(final String name, final String searchKey) {

        // Precondition: name is at least searchKey.length() long, otherwise substring throws.
        // Callers call this only after a startsWith match. For example, ("Anna", "an") gives
        // "<b>An</b>na".
        final int searchKeyLength = searchKey.length();

        final String searchKeyPartInName = name.substring(0, searchKeyLength);
        final String partAfterSearchKey = name.substring(searchKeyLength);

        return "<b>" + searchKeyPartInName + "</b>" + partAfterSearchKey;
    }

    /** {@inheritDoc} */
    @Override
    public ImageIcon getIcon(final XSOS<?> xsos) {

        if (xsos instanceof Person) {
            final Person person = (Person) xsos;
            return prepareComboBoxItemIcon(person);
        }

        return null;
    }

    /**
     * Returns the scaled profile image of the person. If there is no profile image,
     * this method will pick one from the (three) default images by gender.
     *
     * @param personToDisplayIcon
     *            Person representing the combobox item.
     * @return ImageIcon for the person.
     */
    protected ImageIcon prepareComboBoxItemIcon(final Person personToDisplayIcon) {

        ImageIcon icon = null;

        try {
            // A failed conversion is logged and icon stays null, so the default avatar below takes
            // over.
            final byte[] personFotoKlein = personToDisplayIcon.getPersonFotoKleinByteArray();
            icon = Utils.convertAndScaleBlobToImageIcon(personFotoKlein, PERSON_IMAGE_SIDELENGTH);
        } catch (final IOException | SQLException exception) {
            DaldaDexLogger.getInstance().log(Priority.WARN, getClass(),
                    "Das Personenprofilbild (byte-Array) konnte nicht in ein ImageIcon"
                            + " umgewandelt und skaliert werden. Daher wird für diese Person"
                            + " kein Profilbild angezeigt.", exception);
        }

        // Only rows with ID "-1" keep a null icon. Gender 1 gets the male avatar, 0 the female
        // one, and any other value the unknown one.
        if ((icon == null) && !"-1".equals(personToDisplayIcon.getID())) {
            final int gender = personToDisplayIcon.getGender();

            if (gender == 1) {
                icon = avatarUtils.getMaleIcon();
            } else if (gender == 0) {
                icon = avatarUtils.getFemaleIcon();
            } else {
                icon = avatarUtils.getUnknownIcon();
            }
        }

        return icon;
    }

    /**
     * This method adds an addendum to a String representing a member
     * of the combo box model which is currently displayed in a cell.
     *<br><br>
     * If the <code>text</code> <b>ends with <code>HTML_ENDING</code></b>, the method will
     * remove the <code>HTML_ENDING</code> from <code>text</code>, concatenate that
     * String, a space and the <code>addendumToAdd</code> and append a
     * <code>HTML_ENDING</code>.
     * 
     * <br><br>
     * If the <code>text</code> doesn't end with <code>HTML_ENDING</code>,
     * the result will be simply the concatenation of <code>text</code>, a space and
     * <code>addendumToAdd</code>.
     * 
     * @param text
     *            The text to extend
     * @param addendumToAdd
     *            the addendum to add
     * @return
     *            the <code>text</code> as described above with the added
     *            <code>addendumToAdd</code>.
     * @throws IllegalArgumentException
     *             if <code>text</code> and/or <code>addendumToAdd</code> are <code>null</code>.
     */
    protected String addAddendumToText(final String text, final String addendumToAdd) {

        String returnText = text;

        if ((text != null) && (addendumToAdd != null)) {

            // Inserting before the ending keeps the addendum inside the HTML. For example,
            // "<html><b>An</b>na</html>" plus "X" gives "<html><b>An</b>na X</html>".
            if (text.endsWith(HTML_ENDING)) {
                final int positionOfHTMLEnding = text.length() - HTML_ENDING.length();
                final String textWithoutHTMLEnding = text.substring(0, positionOfHTMLEnding);
                returnText = textWithoutHTMLEnding + " " + addendumToAdd + HTML_ENDING;
            } else {
                returnText = returnText + " " + addendumToAdd;
            }
        } else {
            // A null text or addendum throws instead of returning a partial string.
            throw new IllegalArgumentException("Parameter text und Parameter addendumToAdd dürfen nicht null sein.");
        }

        return returnText;
    }

}
