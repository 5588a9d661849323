/*
 * Writes the rating chosen with a radio button into either a sub-competence or a target competence
 * of the education report, and flags the panel as changed. Each instance is built for one of the
 * two objects; the other field stays null. On each action from an MLJRadioButton, the type of the
 * node last selected in the tree decides which stored object is updated, and the button's key
 * becomes a rating from 0 to 3, or -1 for none.
 */
package ch.daldadex.client.panel.bewertung.bildungsbericht.event;

import ch.daldadex.client.panel.bewertung.bildungsbericht.view.BildungsberichtMainPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.ml.component.MLJRadioButton;
import ch.daldadex.together.xsos.manipulateXSOS.Unterkompetenz;
import ch.daldadex.together.xsos.manipulateXSOS.Zielkompetenz;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTree;

import org.apache.log4j.Priority;

/**
 * Listener fuer die Bearbeitung der Bewertungsinformationen
 * 
 */
public class BewertungListener implements ActionListener
{
    /**
     * Unterkompetenz
     */
    private Unterkompetenz unterkompetenz;

    /**
     * Zielkompetenz
     */
    private Zielkompetenz zielkompetenz;

    /**
     * Baum
     */
    private JTree tree;

    /**
     * Bildungsbericht Hauptpanel
     */
    private BildungsberichtMainPanel mainPanel;

    /**
     * Erstellt einen neuen BewertungsListener
     * 
     * @param mainPanel
     *            Bildungsbericht Hauptpanel
     * @param tree
     *            Baum
     * @param unterkompetenz
     *            Unterkompetenz
     */
    public BewertungListener(BildungsberichtMainPanel mainPanel, JTree tree, Unterkompetenz unterkompetenz)
    {
        // The rating is written to this stored object, not to the tree node, so the caller must
        // pass the object the tree selection refers to; zielkompetenz stays null here.
        this.tree = tree;
        this.unterkompetenz = unterkompetenz;
        this.mainPanel = mainPanel;
    }

    /**
     * Erstellt einen neuen BewertungsListener
     * 
     * @param mainPanel
     *            Bildungsbericht Hauptpanel
     * @param tree
     *            Baum
     * @param zielkompetenz
     *            Zielkompetenz
     */
    public BewertungListener(BildungsberichtMainPanel mainPanel, JTree tree, Zielkompetenz zielkompetenz)
    {
        // Mirror of the other constructor: unterkompetenz stays null and only zielkompetenz
        // receives ratings.
        this.tree = tree;
        this.zielkompetenz = zielkompetenz;
        this.mainPanel = mainPanel;
    }

    /**
     * Wird ausgefuehrt wenn die Bewertungsauswahl veraendert wird
     */
    @Override
    public void actionPerformed(ActionEvent e)
    {
        // Events from other source types are ignored, including the change flag.
        if (e.getSource() instanceof MLJRadioButton)
        {
            // The change flag is set before the tree selection is checked, so a click counts as a
            // change even when neither node type is selected.
            this.mainPanel.setbBegruendungVeraendert(true);

            // The selected node's type picks the branch, but the write goes to the field stored at
            // construction.
            if (tree.getLastSelectedPathComponent() != null && tree.getLastSelectedPathComponent() instanceof Unterkompetenz)
            {
                DaldaDexLogger.getInstance().log(Priority.DEBUG, this.getClass(), "Unterkompetenzbewertung ver\u00e4ndert", null);
                this.mainPanel.resetBeurteilungsBackground();
                // Bindet die Aenderungen an das unterkompetenzobjekt
                MLJRadioButton button = (MLJRadioButton) e.getSource();
                // Key to rating: letterA gives 0, letterB 1, letterC 2, letterD 3, so the letterC
                // button stores 2; any other key stores -1.
                switch (button.getKey())
                {
                    case "letterA":
                        unterkompetenz.setBewertungCustom(0);
                        break;
                    case "letterB":
                        unterkompetenz.setBewertungCustom(1);
                        break;
                    case "letterC":
                        unterkompetenz.setBewertungCustom(2);
                        break;
                    case "letterD":
                        unterkompetenz.setBewertungCustom(3);
                        break;
                    default:// keine Bewertung
                        unterkompetenz.setBewertungCustom(-1);
                }
            }
            // A separate if, not else-if; same key mapping, but stored as the target competence's
            // report rating.
            if (tree.getLastSelectedPathComponent() != null && tree.getLastSelectedPathComponent() instanceof Zielkompetenz)
            {
                DaldaDexLogger.getInstance().log(Priority.DEBUG, this.getClass(), "Zielkompetenz ver\u00e4ndert", null);
                this.mainPanel.resetBeurteilungsBackground();
                // Bindet die Aenderungen an das zielkompetenzobjekt
                MLJRadioButton button = (MLJRadioButton) e.getSource();
                switch (button.getKey())
                {
                    case "letterA":
                        zielkompetenz.setBewertungBildungsbericht(0);
                        break;
                    case "letterB":
                        zielkompetenz.setBewertungBildungsbericht(1);
                        break;
                    case "letterC":
                        zielkompetenz.setBewertungBildungsbericht(2);
                        break;
                    case "letterD":
                        zielkompetenz.setBewertungBildungsbericht(3);
                        break;
                    default:// keine Bewertung
                        zielkompetenz.setBewertungBildungsbericht(-1);
                }
            }

        }
    }

}
