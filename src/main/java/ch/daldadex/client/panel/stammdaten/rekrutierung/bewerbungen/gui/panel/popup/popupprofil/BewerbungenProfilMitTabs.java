/*
 * Shows the same applicant profile as a tabbed non-modal dialog. The constructor creates the
 * applicant tab (index 0) and the administration tab (index 1), then calls load. load asks the
 * server for the applicant's multichecks with this object as receiver, and setData appends a
 * multicheck tab when the reply arrives. setMCTabActive only takes effect if it is called before
 * setData runs. The change button's listener gets this panel, which exposes the two data panels
 * through its getters.
 */
package ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.panel.popup.popupprofil;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.event.popup.actionlistener.BewerbungenChangeEvent;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.event.popup.actionlistener.BewerbungenDeleteEvent;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.panel.popup.popupprofil.bewerbungenprofilelemente.BewerbungenDatenPanel;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.panel.popup.popupprofil.bewerbungenprofilelemente.BewerbungenMulticheckPanel;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.panel.popup.popupprofil.bewerbungenprofilelemente.BewerbungenPersonalienPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.gui.defaultButton.AddChangeDeleteCloseButtonsPanel;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.ml.component.MLJTabbedPane;
import ch.daldadex.together.xsos.manipulateXSOS.Multicheck;
import ch.daldadex.together.xsos.manipulateXSOS.Multicheckpunktzahl;
import ch.daldadex.together.xsos.manipulateXSOS.Rekrutierung;

import info.clearthought.layout.TableLayout;

import java.awt.Toolkit;
import java.util.Vector;

import javax.swing.JDialog;

import org.apache.log4j.Priority;

/**
 * Diese GUI zeigt ein Personalienblatt aller Angaben aktueller Bewerber auf.
 * Es besteht aus drei Panels
 * <ul>
 * <li>PersonalienPanel</li>
 * <li>MulticheckPanel</li>
 * <li>BewerbungsPanel</li>
 * </ul>
 * 
 */
public class BewerbungenProfilMitTabs extends DaldaDexPanel implements TableLayoutBorderSize, DaldaDexColor, ConnectionReturn
{

	/**
	 * The multicheck tab is always added after the applicant tab (0) and the administration tab
	 * (1), so its index is 2.
	 */
	private static final int				TAB_INDEX_MULTICHECK	= 2;

	private BewerbungenPersonalienPanel		panelPersonalien;

	/** Multicheck-Panel * */
	private BewerbungenMulticheckPanel		panelMulticheck;

	/** Administrative Daten der Bewerbung * */
	private BewerbungenDatenPanel			panelDaten;

	/** Layout des JDialogs * */
	private TableLayout						layout;

	/** Das Bewerber-Model * */
	private Rekrutierung					rekrutierung;

	private MainFrame						motherFrame;

	/** Multicheckpunktzahlen aller Gebiete * */
	private Vector<Multicheckpunktzahl>		punktzahlenFromAllGebiete;

	/** Eine Liste mit einem mutlicheck - XSOS pro Jahr * */
	private Vector<Multicheck>				alleMulticheckdaten;

	/** haelt alle Tabs * */
	private MLJTabbedPane					tabManagerPane;

	private JDialog							profilGUI;

	/** Ist true, wenn der Multichecktab nach dem Laden aktiv sein soll * */
	private boolean							mcTabShouldActive;

	/** Das Bewerbungsprofil * */
	public BewerbungenProfilMitTabs(Rekrutierung rekrutierung, MainFrame motherFrame)
	{
		super(motherFrame);
		this.motherFrame = motherFrame;
		this.rekrutierung = rekrutierung;

		tabManagerPane = new MLJTabbedPane();
		alleMulticheckdaten = new Vector<Multicheck>();

		// profilGUI is still null here, so the dialog has no owner; false makes it non-modal.
		profilGUI = new JDialog(profilGUI, false);
		profilGUI.setSize(600, 700);
		profilGUI.setLocationRelativeTo(getParent());
		profilGUI.getContentPane().setBackground(PANEL_BACKGROUND);
		profilGUI.setTitle(rekrutierung.getBewerber().getNames());
		profilGUI.setIconImage(Toolkit.getDefaultToolkit().createImage(MainFrame.class.getResource("images/ClientLogo.gif")));

		// ########################
		// TAB - PERSONALIEN
		// ########################
		panelPersonalien = new BewerbungenPersonalienPanel(rekrutierung, motherFrame);
		// Added first, so this tab is at index 0.
		tabManagerPane.add("applicant", panelPersonalien);

		// ########################
		// LAYOUT
		// ########################
		double[][] size =
		{ { 4, TableLayout.FILL, 4 },// Spalte
				{ 4, TableLayout.FILL, 6, 46, 8 }// Zeile
				};
		// A single fill column with 4 pixel margins: the tabs fill row 1 and the buttons take the
		// 46 pixel row 3.
		layout = new TableLayout(size);
		profilGUI.setLayout(layout);

		// ########################
		// TAB - BEWERBUNGSDATEN
		// ########################
		panelDaten = new BewerbungenDatenPanel(motherFrame, rekrutierung);
		// Added second, so this tab is at index 1.
		tabManagerPane.add("administration", panelDaten);

		// ########################
		// BUTTONS
		// ########################
		BewerbungenChangeEvent actionListenerChangeEvent = new BewerbungenChangeEvent(this);
		BewerbungenDeleteEvent actionListenerDeleteEvent = new BewerbungenDeleteEvent();
		// The change listener receives this panel, while the delete listener receives nothing;
		// both buttons are then disabled and add is hidden.
		AddChangeDeleteCloseButtonsPanel buttonPanel = new AddChangeDeleteCloseButtonsPanel(null, actionListenerChangeEvent, actionListenerDeleteEvent, null);
		buttonPanel.getChangeButton().setEnabled(false);
		buttonPanel.getAddButton().setVisible(false);
		buttonPanel.getDeleteButton().setEnabled(false);

		profilGUI.add(tabManagerPane, "1,1");
		profilGUI.add(buttonPanel, "1,3");
		profilGUI.validate();
		profilGUI.setVisible(true);

		// load is called only after the dialog is visible, so the first two tabs show before the
		// multicheck reply.
		load();
	}

	public Vector<Multicheckpunktzahl> getPunktzahlenFromAllGebiete()
	{
		return punktzahlenFromAllGebiete;
	}

	public BewerbungenPersonalienPanel getPanelPersonalien()
	{
		return panelPersonalien;
	}

	public BewerbungenDatenPanel getPanelDaten()
	{
		return panelDaten;
	}

	/** Setzt die geladenen Multicheckdaten des Bewerbers als eigenen Tab * */
	@Override
	public void setData(Object obj)
	{
		alleMulticheckdaten.clear();
		// Nachschauen, ob die MC-Daten vorhanden sind
		if (rekrutierung.getMultichecks().get(0).getID() != null)
		{
			if (null != obj && obj instanceof Multicheck)
			{
				Multicheck multicheck = null;
				multicheck = (Multicheck) obj;

				String tabTitleLanguageKey;
				// The tab title key follows the reply's shape: a reply whose getObjects holds,
				// say, 2 records gets "multichecks", while a single record gets "multicheck" and
				// is wrapped alone in the vector.
				if (multicheck.getObjects().size() > 0)
				{
					alleMulticheckdaten = multicheck.getObjects();
					tabTitleLanguageKey = "multichecks";
				} else
				{
					alleMulticheckdaten.add(multicheck);
					tabTitleLanguageKey = "multicheck";
				}

				// Der Multicheck soll gleich nach Aufruf des Tab geladen
				// werden
				panelMulticheck = new BewerbungenMulticheckPanel(rekrutierung.getBewerber().getGeburtsdatum());
				panelMulticheck.setIndividualMulticheckPoints(alleMulticheckdaten);
				// Each call to setData appends one more tab; after the constructor it lands at
				// TAB_INDEX_MULTICHECK.
				tabManagerPane.add(tabTitleLanguageKey, panelMulticheck);
				if (mcTabShouldActive)
				{
					tabManagerPane.setSelectedIndex(TAB_INDEX_MULTICHECK);
				}

				profilGUI.validate();
			}
		}
	}

	/**
	 * Multicheck laden <br>
	 * Das Laden erfolgt nur, wenn es auch Multichecks gibt
	 */
	@Override
	public void load()
	{
		// Unlike the overview dialog, nothing is requested when the list of multichecks is null or
		// empty.
		if (rekrutierung.getMultichecks() != null && rekrutierung.getMultichecks().size() > 0)
		{
			try

			{
				alleMulticheckdaten.clear();

				Multicheck multicheck = new Multicheck();
				multicheck.setIdpersonschueler(Integer.valueOf(rekrutierung.getBewerber().getID()));
				multicheck.setFlag(Multicheck.SELECT_ALL_MULTICHECK_DATA);
				motherFrame.getConnection().sendObject(multicheck, this);
			} catch (Exception e)
			{
				// Failures are logged as a warning and not rethrown, so the dialog stays open with
				// only its first two tabs.
				DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Fehler beim Laden des Multicheck-XSOS", e);
			}
		}
	}

	/**
	 * Only sets the flag; the tab is selected later, when setData adds it.
	 */
	public void setMCTabActive()
	{
		this.mcTabShouldActive = true;
	}

	@Override
	public MainFrame getMainFrame()
	{
		return motherFrame;
	}

}
