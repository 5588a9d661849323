/*
 * Shows a language dropdown and maps a language name to a two-letter upper-case code.
 */
package ch.daldadex.install.ml;

import ch.daldadex.install.gui.DaldaDexDialog;
import ch.daldadex.together.config.DaldaDexLogger;

import org.apache.log4j.Priority;

public class LanguageManager {

        public static String askForLanguage() {
                String[] choices = new String[2];
                choices[0] = "Deutsch";
                choices[1] = "English";

                // The choice is logged at INFO and returned lower-cased, so picking "English"
                // yields "english".
                String input = DaldaDexDialog.showDropdownDialog("Select your language", 3, -1, choices);
                DaldaDexLogger.getInstance().log(Priority.INFO, LanguageManager.class, "Installationssprache: " + input, null);
                return input.toLowerCase();
        }

        /**
         * Returns "PB" for "perubique", else the first two letters upper-cased, e.g. "deutsch"
         * gives "DE"; names shorter than two characters throw.
         */
        public static String toLanguageAbbreviation(String language) {
                if (language.equals("perubique")) {
                        return "PB";
                } else {
                        return language.substring(0, 2).toUpperCase();
                }
        }
}
