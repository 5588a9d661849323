/*
 * Assembles the reference book view: a Kompetenzbereich table at the top and, below it, a vertical
 * split with the Handlungskompetenz table above the HTML detail panel. loadReferenceBookData asks
 * two managers for the data of the apprentice's Fachrichtung and registers this panel as their
 * observer. update receives the answers, fills the Kompetenzbereich table, stores the
 * Handlungskompetenz list and unregisters from each manager. Getters expose the sub-panels and the
 * stored list; each sub-panel receives this panel when created.
 */
package ch.daldadex.client.panel.bewertung.handlungskompetenz.view.referencebook;

import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.bewertung.handlungskompetenz.HandlungskompetenzManager;
import ch.daldadex.client.panel.bewertung.handlungskompetenz.KompetenzbereichManager;
import ch.daldadex.client.panel.bewertung.handlungskompetenz.view.HandlungskompetenzenMainPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.xsos.manipulateXSOS.Handlungskompetenz;
import ch.daldadex.together.xsos.manipulateXSOS.Handlungskompetenzbereich;

import info.clearthought.layout.TableLayout;

import java.awt.Graphics;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.JSplitPane;

import org.apache.log4j.Priority;

/** Class which display a panel for the whole reference book. */
public class ReferenceBookPanel extends DaldaDexPanel implements Observer {

	/**
	 * Supplies the apprentice whose Fachrichtung ID selects which data is loaded.
	 */
	private HandlungskompetenzenMainPanel handlungskompetenzenMainPanel;

	private KompetenzBereichTablePanel kompetenzBereichTablePanel;
	private HandlungskompetenzTablePanel handlungskompetenzTablePanel;
	private HandlungskompetenzPanel handlungskompetenzPanel;

	/**
	 * Full Handlungskompetenz list from the server; null until HandlungskompetenzManager answers.
	 * It is stored here, not shown directly.
	 */
	private Vector<Handlungskompetenz> handlungskompetenzen;

	private JSplitPane splitLayout;

	/**
	 * Together with lastPanelHeight, lets paint reset the divider only on the first paint or after
	 * a height change.
	 */
	private boolean isPanelAlreadyPainted;
	private int lastPanelHeight;

	// #############################################################
	// ###################### CONSTRUCTOR #########################
	// #############################################################

	public ReferenceBookPanel(HandlungskompetenzenMainPanel handlungskompetenzenMainPanel) {
		super(handlungskompetenzenMainPanel.getMainFrame());

		this.handlungskompetenzenMainPanel = handlungskompetenzenMainPanel;

		initPanel();
	}

	// #############################################################
	// ###################### INIT #########################
	// #############################################################

	private void initPanel() {

		// Define panel dimension
		double[][] size = {
				{ 4, TableLayout.FILL, 100, 4 },
				{ 4, 125, 5, TableLayout.FILL, 6, 22, 8 }
		};
		// Columns are 4 px, fill, 100 px, 4 px; rows are 4, 125, 5, fill, 6, 22 and 8 px.
		setLayout(new TableLayout(size));

		// Definition of subpanels
		kompetenzBereichTablePanel = new KompetenzBereichTablePanel(this);

		handlungskompetenzTablePanel = new HandlungskompetenzTablePanel(this);

		handlungskompetenzPanel = new HandlungskompetenzPanel(this);

		// Vertical split between the Handlungskompetenz table and the detail panel
		splitLayout = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
		splitLayout.setTopComponent(handlungskompetenzTablePanel);
		splitLayout.setBottomComponent(handlungskompetenzPanel);
		// JSplitPane subtracts this 10 px divider before applying the proportional location set in
		// paint.
		splitLayout.setDividerSize(10);
		splitLayout.setBorder(null);

		// ##################################### Layout the whole panel ######################

		add(kompetenzBereichTablePanel, "0, 1, 3, 1");
		// The Kompetenzbereich table spans all four columns in the 125 px row; the split spans all
		// columns across the filling row and the 6 px row below it.
		add(splitLayout, "0, 3, 3, 4");
	}

	// #############################################################
	// ###################### REPAINT PANEL ##########################
	// #############################################################

	@Override
	public void paint(Graphics g) {
		// The panel is painted first, and the divider is adjusted afterward.
		super.paint(g);

		// Get active Panel height
		int actualPanelHeight = getHeight();

		// setDividerLocation(double) only takes effect once the split pane has a size, so it is
		// called from paint rather than from initPanel. A divider dragged by the user stays where
		// it is until the panel height changes.
		if (!isPanelAlreadyPainted || actualPanelHeight != lastPanelHeight) {

			lastPanelHeight = actualPanelHeight;

			isPanelAlreadyPainted = true;

			// The proportion applies to the split pane's height minus the divider: for a 500 px
			// split pane, (500 - 10) * 0.3 gives 147 px for the top table.
			splitLayout.setDividerLocation(0.3);
		}
	}

	// ##############################################################################
	// ###################### SERVER COMMUNICATION ##################
	// ##############################################################################

	public void loadReferenceBookData() {

		// Get Kompetenzbereich data for an apprentice
		KompetenzbereichManager kompetenzbereichManager = new KompetenzbereichManager(motherFrame);

		try {
			// The Fachrichtung ID is passed as a string here but as an int to
			// HandlungskompetenzManager.
			kompetenzbereichManager.getAllKompetenzbereichOfFachrichtung(Integer.toString(
					handlungskompetenzenMainPanel.getApprentice().getFachrichtungid()), this);
		} catch (Exception e) {
			// Failures are only logged as warnings, so the Handlungskompetenz request still runs
			// when the Kompetenzbereich request fails.
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), e.getMessage(), e);
		}

		// Get Handlungskompetenzen data for an apprentice
		HandlungskompetenzManager handlungskompetenzManager = new HandlungskompetenzManager(motherFrame);

		try {
			handlungskompetenzManager.getAllHandlungskompetenzOfFachrichtung(
					handlungskompetenzenMainPanel.getApprentice().getFachrichtungid(), this);
		} catch (Exception e) {
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), e.getMessage(), e);
		}
	}

	// #############################################################
	// ###################### SERVER RESPONSE ########################
	// #############################################################

	@Override
	public void update(Observable o, Object objFromServer) {

		// Answers are told apart by the type of the sending manager, and a non-Vector answer
		// leaves this panel registered. A new Kompetenzbereich list also clears the
		// Handlungskompetenz table, so no rows from an earlier selection remain.
		if (objFromServer instanceof Vector<?> && o instanceof KompetenzbereichManager) {

			@SuppressWarnings("unchecked")
			Vector<Handlungskompetenzbereich> handlungskompetenzBereiche = (Vector<Handlungskompetenzbereich>)
					objFromServer;

			// Put the list with kompetenz bereiche into the table
			kompetenzBereichTablePanel.setTableData(handlungskompetenzBereiche);

			// Reset the handlungskompetenzen table
			handlungskompetenzTablePanel.setTableData(null);

			// Stop observing the manager
			o.deleteObserver(this);
		}

		// This list is only kept in the field; nothing is displayed until it is read through
		// getHandlungskompetenzen.
		if (objFromServer instanceof Vector<?> && o instanceof HandlungskompetenzManager) {

			@SuppressWarnings("unchecked")
			Vector<Handlungskompetenz> handlungskompetenzen = (Vector<Handlungskompetenz>) objFromServer;

			this.handlungskompetenzen = handlungskompetenzen;

			// Stop observing the manager
			o.deleteObserver(this);
		}
	}

	// #############################################################
	// ###################### GETTER #########################
	// #############################################################

	public KompetenzBereichTablePanel getKompetenzBereichTablePanel() {
		return kompetenzBereichTablePanel;
	}

	public HandlungskompetenzTablePanel getHandlungskompetenzTablePanel() {
		return handlungskompetenzTablePanel;
	}

	public HandlungskompetenzPanel getHandlungskompetenzPanel() {
		return handlungskompetenzPanel;
	}

	/**
	 * Returns null until the HandlungskompetenzManager answer has arrived.
	 */
	public Vector<Handlungskompetenz> getHandlungskompetenzen() {
		return handlungskompetenzen;
	}
}
