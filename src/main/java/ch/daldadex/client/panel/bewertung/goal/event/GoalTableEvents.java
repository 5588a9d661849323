/*
 * Turns user input on the goal search table into actions on a Lehrlingleistungsziel: open it in
 * the edit or view tab, delete it on the server, or accept it. Button clicks, selection changes
 * and mouse clicks are the inputs. Every handler works through the one GoalSearchPanel given to
 * the constructor, and reaches the table, buttons, tab pane and server connection from it. Each
 * action first resolves the selected row through getSelectedLehrlingleistungsziel, so a row must
 * be selected. Delete and accept both end by reloading the table.
 */
package ch.daldadex.client.panel.bewertung.goal.event;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.net.ServerConnection;
import ch.daldadex.client.panel.bewertung.goal.GoalManager;
import ch.daldadex.client.panel.bewertung.goal.model.GoalTableModel;
import ch.daldadex.client.panel.bewertung.goal.view.GoalMainPanel;
import ch.daldadex.client.panel.bewertung.goal.view.searchPanel.GoalSearchPanel;
import ch.daldadex.client.panel.bewertung.goal.view.searchPanel.GoalTable;
import ch.daldadex.client.utils.Utils;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.Messager;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.xsos.manipulateXSOS.Lehrlingleistungsziel;
import ch.daldadex.together.xsos.system.XSOS;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.AbstractAction;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Priority;

/**
 * Diese Klasse wird fuer die Events der GoalTable benoetigt. Geprueft wird, welche Elemente der Table geaendert und
 * welche Lehrlingleistungsziel-Elemente geloescht bzw. akzeptiert wurden und wenn ja, werden die entsprechenden Aktionen
 * durchgefuehrt.
 *
 */

public class GoalTableEvents extends AbstractAction implements ActionListener, MouseListener, ListSelectionListener {

    /**
     * Shared with the keystroke subclasses, which reuse the selection, edit and delete helpers.
     */
    protected GoalSearchPanel goalSearchPanel;

    public GoalTableEvents(GoalSearchPanel goalSearchPanel) {
        this.goalSearchPanel = goalSearchPanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Only button events are handled; other sources have no effect. The source is compared
        // with the panel's own change and delete buttons, so one instance can serve both buttons.
        if (e.getSource() instanceof MLJButton) {
            MLJButton source = (MLJButton) e.getSource();
            if (source.equals(this.goalSearchPanel.getChangeButton())) {
                this.editLehrlingleistungsziel(this.getSelectedLehrlingleistungsziel(this.goalSearchPanel.getGoalTable()));
            }
            else if (source.equals(this.goalSearchPanel.getDeleteButton())) {
                this.deleteLehrlingleistungsziel(this.getSelectedLehrlingleistungsziel(this.goalSearchPanel.getGoalTable()));
            }
        }
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
        ListSelectionModel lsm = (ListSelectionModel) e.getSource();
        // The buttons are toggled only for admins, and for other users their enabled state is left
        // untouched. An empty selection disables both, so change and delete cannot run without a
        // selected row.
        if (this.goalSearchPanel.isAdmin()) {
            if (lsm.isSelectionEmpty()) {
                this.goalSearchPanel.getChangeButton().setEnabled(false);
                this.goalSearchPanel.getDeleteButton().setEnabled(false);
            }
            else {
                this.goalSearchPanel.getChangeButton().setEnabled(true);
                this.goalSearchPanel.getDeleteButton().setEnabled(true);
            }
        }
    }

    @Override
    public void mouseClicked(MouseEvent mEvt) {
        if (mEvt.getSource() instanceof GoalTable) {

            GoalTable sourceTable = this.goalSearchPanel.getGoalTable();
            // The panel's current goal is read here and is the one passed to accept below, while
            // edit and view use the selected table row instead.
            Lehrlingleistungsziel llz = this.goalSearchPanel.getCurrentLehrlingleistungsziel();
            // Only a double click on this table opens a goal: admins get the edit tab and everyone
            // else gets the view tab.
            if (mEvt.getClickCount() == 2 && mEvt.getSource().equals(sourceTable)) {
                if (this.goalSearchPanel.isAdmin()) {
                    this.editLehrlingleistungsziel(this.getSelectedLehrlingleistungsziel(sourceTable));
                }
                // wenn er nicht Admin ist, soll das UPE der eingeloggten Person
                // anzeigen
                if (!this.goalSearchPanel.isAdmin()) {
                    this.viewLehrlingleistungsziel(this.getSelectedLehrlingleistungsziel(sourceTable));
                }
                // eigenes UPE: keine weitere Aktion
                else if (this.goalSearchPanel.getMotherFrame().getConnection().getUserIDAccounts().equals(llz.getApprentice().getID())) {
                }
            }
            // Wenn es sich um Goal accept handelt, dann wird accept Leistungsziel
            // aufgerufen, anstelle von view.
            if (sourceTable.getSelectedColumn() == 7 && !this.goalSearchPanel.isAdmin()) {
                // This check does not depend on the click count. A single click in column index 7
                // by a non-admin accepts the current goal through a new GoalManager, and the table
                // is then reloaded.
                GoalManager manager = new GoalManager(this.goalSearchPanel.getMainFrame());
                manager.acceptLehrlingleistungsziel(llz);
                sourceTable.load();
            }
        }
    }

    /*
     * Es wird das ausgewaehlte Element zurueckgegeben.
     * 
     * @return Lehrlingleistungsziel - Das ausgewaehlte Element.
     * 
     * @throws NullPointerException - Wenn das Objekt null ist.
     * 
     * @throws ArrayIndexOutOfBoundsException - Wenn das gesuchte Objekt nicht gefunden wurde.
     */
    protected Lehrlingleistungsziel getSelectedLehrlingleistungsziel(GoalTable table) {
        try {
            GoalTableModel tableModel = table.getModel();
            // The view row is converted to the model index because the row sorter installed by
            // TableFilterListener can reorder and hide rows. getSelectedRow returns -1 when
            // nothing is selected.
            return tableModel.getLehrlingLeistungsziel(table.convertRowIndexToModel(table.getSelectedRow()));
        }
        catch (NullPointerException nullPointerException) {
            // Both failure cases are logged and rethrown unchanged, but only the null case also
            // shows a warning dialog here.
            DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Das Objekt war null!", nullPointerException);
            Messager.showWarning(Utils.getMainFrame(table), table, "error", "loadError", 0);
            throw nullPointerException;
        }
        catch (ArrayIndexOutOfBoundsException arrayIndexOutOfBoundsException) {
            // No dialog is shown for this case; the Enter keystroke handler catches this exception
            // and shows its own warning.
            DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Das gesuchte Objekt wurde nicht gefunden!", arrayIndexOutOfBoundsException);
            throw arrayIndexOutOfBoundsException;
        }
    }

    /*
     * In dieser Methode wird das uebergebene Objekt im EditPanel angezeigt.
     */
    protected void editLehrlingleistungsziel(Lehrlingleistungsziel lehrlingleistungsziel) {
        // Adding a component that is already in a JTabbedPane moves it rather than duplicating it,
        // so repeated edits keep a single changeGoal tab. Tab index 2 is selected before the goal
        // is loaded into the panel.
        GoalMainPanel goalMainPanel = this.goalSearchPanel.getGoalMainPanel();
        goalMainPanel.getTabGoals().add("changeGoal", goalMainPanel.getPanelEdit());
        goalMainPanel.getTabGoals().setSelectedIndex(2);
        goalMainPanel.getPanelEdit().setContent(lehrlingleistungsziel);
    }

    /*
     * In dieser Methode wird das uebergebene Objekt im ViewPanel angezeigt.
     */
    protected void viewLehrlingleistungsziel(Lehrlingleistungsziel lehrlingleistungsziel) {
        // Same pattern as editing, with the view panel selected at tab index 1.
        GoalMainPanel goalMainPanel = this.goalSearchPanel.getGoalMainPanel();
        goalMainPanel.getTabGoals().add("viewGoal", goalMainPanel.getPanelView());
        goalMainPanel.getTabGoals().setSelectedIndex(1);
        goalMainPanel.getPanelView().setContent(lehrlingleistungsziel);
    }

    /*
     * Die Methode loescht das gewuenschte Lehrlingleistungsziel. Dabei wird das Flag auf 5 (geloescht) gesetzt. Anschliessend
     * wird das Lehrlingleistungsziel mit dem entsprechenden Flag zum Server geschickt. Zum Schluss wird die Tabelle neu
     * geladen.
     */
    protected void deleteLehrlingleistungsziel(Lehrlingleistungsziel lehrlingleistungsziel) {
        GoalMainPanel goalMainPanel = this.goalSearchPanel.getGoalMainPanel();
        GoalTable sourceTable = this.goalSearchPanel.getGoalTable();

        // Nothing is removed locally; the deletion is expressed only by this flag on the object
        // sent to the server.
        lehrlingleistungsziel.setFlag(XSOS.DELETE_FLAG); // Flag auf delete setzen

        /*
         * Objekt mit dem Flag "geloescht" zurueck zum Server schicken.
         */
        MainFrame mf = goalMainPanel.getMainFrame();
        ServerConnection connection = mf.getConnection();
        // A send failure is only logged, with an empty message, and no dialog is shown.
        try {
            connection.sendObject(lehrlingleistungsziel, goalMainPanel);
        }
        catch (Exception exc) {
            DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "", exc);
        }

        // The reload runs whether or not sending succeeded.
        sourceTable.load();
    }

    /**
     * The remaining MouseListener callbacks have no behaviour; only clicks are handled.
     */
    @Override
    public void mousePressed(MouseEvent e) {
    }

    @Override
    public void mouseReleased(MouseEvent e) {
    }

    @Override
    public void mouseEntered(MouseEvent e) {
    }

    @Override
    public void mouseExited(MouseEvent e) {
    }
}
