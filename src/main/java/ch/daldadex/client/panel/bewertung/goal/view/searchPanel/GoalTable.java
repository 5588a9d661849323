/*
 * Shows goal records in a single-selection table backed by GoalTableModel and fetches them from
 * the server. load builds a request object and sends it with the table itself as the
 * ConnectionReturn, so the reply comes back through setData. setData turns the reply into a Vector
 * and hands it to UpdateGoalTableRunnable on the Swing event thread. Enter and Delete key
 * bindings, mouse clicks and selection changes are forwarded to handlers built around the owning
 * GoalSearchPanel, so that panel must be non-null.
 */
package ch.daldadex.client.panel.bewertung.goal.view.searchPanel;

import ch.daldadex.client.panel.bewertung.goal.event.GoalTableEvents;
import ch.daldadex.client.panel.bewertung.goal.event.keyStroke.KeyStrokeDeleteActionListener;
import ch.daldadex.client.panel.bewertung.goal.event.keyStroke.KeyStrokeEnterActionListener;
import ch.daldadex.client.panel.bewertung.goal.model.GoalTableModel;
import ch.daldadex.client.panel.bewertung.goal.thread.UpdateGoalTableRunnable;
import ch.daldadex.client.panel.bewertung.goal.view.renderer.GoalTableCellRenderer;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Lehrlingleistungsziel;
import ch.daldadex.together.xsos.manipulateXSOS.Person;

import java.awt.Color;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

import org.apache.log4j.Priority;

/**
 * Table for search panel
 */
public class GoalTable extends JTable implements ConnectionReturn {

    /** Mother container */
    private GoalSearchPanel goalSearchPanel;

    /** Table Model that will be used by this table */
    private GoalTableModel model;

    /** Cell renderer that are used by this table */
    private GoalTableCellRenderer renderer;

    /**
     * Use set data only by some users
     *
     * @disableSearch
     */
    private boolean isAdmin;

    /**
     * constructor that set goal search panel
     *
     * @param goalSearchPanel
     */
    public GoalTable(GoalSearchPanel goalSearchPanel, boolean isAdmin) {

        // A null panel is logged at error level and then rethrown, because the key actions and
        // GoalTableEvents set up below all depend on it.
        if (goalSearchPanel != null) {
            this.goalSearchPanel = goalSearchPanel;
        } else {
            NullPointerException except = new NullPointerException(
                "Objekt war null!");
            DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(),
                except.getMessage(), except);
            throw except;
        }

        // create table model
        model = new GoalTableModel();
        // The model is also kept in a field, so getModel can return it typed as GoalTableModel.
        setModel(model);

        this.isAdmin = isAdmin;

        // create table renderer
        renderer = new GoalTableCellRenderer();
        // Registering for Object.class makes this renderer the fallback for every column that has
        // no more specific renderer.
        setDefaultRenderer(Object.class, renderer);

        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        setBackground(Color.WHITE);
        setRowSelectionAllowed(true);
        getTableHeader().setReorderingAllowed(false);

        // set key listener for enter key
        final KeyStroke keyStrokeEnter = KeyStroke
                .getKeyStroke(KeyEvent.VK_ENTER, 0);
        // The KeyStroke object itself is the key linking the input map entry to the action map
        // entry. WHEN_ANCESTOR_OF_FOCUSED_COMPONENT lets Enter fire while this table or a
        // component inside it has focus.
        this.getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(
            keyStrokeEnter, keyStrokeEnter);
        this.getActionMap().put(keyStrokeEnter,
            new KeyStrokeEnterActionListener(this.goalSearchPanel));

        // set key listener for delete key
        final KeyStroke keyStrokeDelete = KeyStroke
                .getKeyStroke(KeyEvent.VK_DELETE, 0);
        this.getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(
            keyStrokeDelete, keyStrokeDelete);
        this.getActionMap().put(keyStrokeDelete,
            new KeyStrokeDeleteActionListener(this.goalSearchPanel));

        // create and set mouse listener
        GoalTableEvents events = new GoalTableEvents(this.goalSearchPanel);
        // One GoalTableEvents instance receives both mouse events and selection changes.
        addMouseListener(events);
        getSelectionModel().addListSelectionListener(events);
    }

    @Override
    public void setData(Object data) {
        // Replies of any other type are ignored. A reply with child objects shows all of them. One
        // without children but with an ID other than null or "-1" shows only itself. One without
        // children whose ID is null or "-1" empties the table.
        if (data instanceof Lehrlingleistungsziel) {
            Lehrlingleistungsziel llz = (Lehrlingleistungsziel) data;

            // get all llz from server/vector
            Vector<Lehrlingleistungsziel> ziele;
            ziele = new Vector<Lehrlingleistungsziel>();

            // only a single llz or none from server
            if (llz.getObjects().isEmpty()) {
                // no valid llz received
                if (llz.getID() == null || "-1".equals(llz.getID())) {
                    model.clear();
                } else {
                    // one llz from server
                    ziele.add(llz);
                    // A one-element vector gives UpdateGoalTableRunnable the same input shape as
                    // the multi-goal case.
                    SwingUtilities.invokeLater(new UpdateGoalTableRunnable(
                        ziele, model));
                }
            } else {
                // all llz for one apprentice
                ziele = llz.getObjects();
                SwingUtilities.invokeLater(new UpdateGoalTableRunnable(
                    ziele, model));
            }
        }
    }

    /**
     * Sends a defined send object to server
     */
    @Override
    public void load() {
        // The request carries only the logged-in account's person ID, wrapped in a Person and then
        // an Apprentice; for example, a person ID of 15 is sent as the string "15".
        Lehrlingleistungsziel llz = new Lehrlingleistungsziel();
        Person llzPerson = new Person();
        llzPerson.setID(String.valueOf(goalSearchPanel.getMainFrame().getConnection().getAccount().getIdperson()));
        Apprentice llzApprentice = new Apprentice();
        llzApprentice.setPerson(llzPerson);
        llz.setApprentice(llzApprentice);

        // not admin or admin
        if (!isAdmin) {
            // get all apprentice goals
            llz.setFlag(Lehrlingleistungsziel.GET_BY_APPRENTICE_PERSON_ORDER_BY_ACCEPTED_AND_DATE);
            try {
                // If the connection is null, nothing is sent and the table keeps its current rows.
                if (goalSearchPanel.getMainFrame().getConnection() != null) {
                    goalSearchPanel.getMainFrame().getConnection().sendObject(
                        llz, this);
                }
            } catch (Exception exc) {
                // Send failures are only logged; no message reaches the user from here.
                DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(),
                    exc.getMessage(), exc);
            }
        } else {
            // get apprentice goals for all apprentice
            try {
                // The person ID set above still travels with this request; only the flag differs
                // from the non-admin branch.
                llz.setFlag(Lehrlingleistungsziel.GET_ALL_DATA_FLAG);
                this.goalSearchPanel.getMainFrame().getConnection()
                        .sendObject(llz, this);
            } catch (Exception exception) {
                DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(),
                    exception.getMessage(), exception);
            }
        }
    }

    @Override
    public void setDialog(Window overElement) {
        // no implementation needed yet
    }

    /**
     * @return the model
     */
    @Override
    public GoalTableModel getModel() {
        // Overrides JTable.getModel with the narrower return type, so callers can use
        // GoalTableModel methods without a cast.
        return model;
    }

    public void addLehrlingsleistungsziel(
        Lehrlingleistungsziel lehrlingleistungsziel) {
        // Adds one goal to the model directly, without a server round trip.
        this.getModel().addElement(lehrlingleistungsziel);
    }

}
