/*
 * Intercepts attempts to close the education-report window so that changes can be handled before
 * it closes. Actions always call mainPanel.notifySaveChanges(true, false); Escape presses and
 * mouse clicks do so only when a real learner is selected, and otherwise go to the window's own
 * handlers, as do the other mouse events and typed or released keys.
 */
package ch.daldadex.client.panel.bewertung.bildungsbericht.event;

import ch.daldadex.client.element.DaldaDexWindow;
import ch.daldadex.client.panel.bewertung.bildungsbericht.view.BildungsberichtMainPanel;
import ch.daldadex.client.panel.bewertung.bildungsbericht.view.combobox.LernendeBildungsberichtSearchComboBox;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * Schliesst den Bildungsbericht nachdem die Aenderungen gespeichert wurden
 * 
 */
public class BildungsberichtCloseListener implements MouseListener, KeyListener, ActionListener
{

    /**
     * Window
     */
    private DaldaDexWindow window;

    /**
     * Lernenden Auswahl
     */
    private LernendeBildungsberichtSearchComboBox apprenticeComboBox;

    /**
     * Hauptpanel
     */
    private BildungsberichtMainPanel mainPanel;

    /**
     * Konstruktor
     * 
     * @param window
     *            Bildungsbericht
     * @param apprenticeComboBox
     *            Lernenden Auswahl
     * @param mainPanel
     *            Hauptpanel
     */
    public BildungsberichtCloseListener(DaldaDexWindow window, LernendeBildungsberichtSearchComboBox apprenticeComboBox,
            BildungsberichtMainPanel mainPanel)
    {
        this.window = window;
        this.apprenticeComboBox = apprenticeComboBox;
        this.mainPanel = mainPanel;
    }

    /**
     * KeyListener: KeyTyped
     */
    @Override
    public void keyTyped(KeyEvent e)
    {
        // Typed keys are forwarded so the window keeps its normal key handling.
        window.keyTyped(e);

    }

    /**
     * KeyListener: KeyPressed
     */
    @Override
    public void keyPressed(KeyEvent e)
    {
        // Only Escape is handled; other key presses are neither acted on nor forwarded to the
        // window.
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
        {
            Apprentice apprentice = (Apprentice) apprenticeComboBox.getModel().getSelectedItem();

            // A null selection or the entry with ID "-1" counts as no learner, so the press goes
            // to the window's own handler instead.
            if (apprentice != null)
            {
                if (!apprentice.getID().equals("-1"))
                {
                    this.mainPanel.notifySaveChanges(
                            true,
                            false
                    );
                }
                else
                {
                    window.keyPressed(e);
                }
            }
            else
            {
                window.keyPressed(e);
            }
        }

    }

    /**
     * KeyListener: KeyReleased
     */
    @Override
    public void keyReleased(KeyEvent e)
    {
        window.keyReleased(e);

    }

    /**
     * MouseListener: MouseClicked
     */
    @Override
    public void mouseClicked(MouseEvent e)
    {
        // Same decision as for Escape: with a real learner selected, the click asks the panel to
        // handle saving instead of reaching the window, using the same flags as keyPressed and
        // actionPerformed.
        Apprentice apprentice = (Apprentice) apprenticeComboBox.getModel().getSelectedItem();

        if (apprentice != null)
        {
            if (!apprentice.getID().equals("-1"))
            {
                this.mainPanel.notifySaveChanges(
                        true,
                        false
                );
            }
            else
            {
                window.mouseClicked(e);
            }
        }
        else
        {
            window.mouseClicked(e);
        }
    }

    /**
     * MouseListener: MousePressed
     */
    @Override
    public void mousePressed(MouseEvent e)
    {
        // Presses, releases, enter and exit events are always forwarded, whatever learner is
        // selected.
        window.mousePressed(e);
    }

    /**
     * MouseListener: MouseReleased
     */
    @Override
    public void mouseReleased(MouseEvent e)
    {
        window.mouseReleased(e);

    }

    /**
     * MouseListener: MouseEntered
     */
    @Override
    public void mouseEntered(MouseEvent e)
    {
        window.mouseEntered(e);
    }

    /**
     * MouseListener: MouseExited
     */
    @Override
    public void mouseExited(MouseEvent e)
    {
        window.mouseExited(e);
    }

    /**
     * BildungsberichtCloseListener: ActionPerformed
     */
    @Override
    public void actionPerformed(ActionEvent e)
    {
        // Unlike the key and mouse paths, this does not check the learner selection before
        // notifying.
        this.mainPanel.notifySaveChanges(
                true,
                false
        );

    }
}
