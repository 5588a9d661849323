/*
 * Shows one applicant's whole profile at once in a non-modal dialog. The personal and
 * administrative panels are built and laid out right away. load then sends a Multicheck request
 * through the main frame's connection with this object as receiver, and setData adds the
 * multicheck panel when the reply arrives. The layout depends on whether the first multicheck of
 * the Rekrutierung has an ID: with one, cell "3,1" is left free for the multicheck panel; without
 * one, the dialog is shorter and the data panel takes that cell.
 */
package ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.panel.popup.popupprofil;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.panel.popup.popupprofil.bewerbungenprofilelemente.BewerbungenDatenPanel;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.panel.popup.popupprofil.bewerbungenprofilelemente.BewerbungenMulticheckPanel;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.panel.popup.popupprofil.bewerbungenprofilelemente.BewerbungenPersonalienPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.gui.defaultButton.AddChangeDeleteCloseButtonsPanel;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.xsos.manipulateXSOS.Multicheck;
import ch.daldadex.together.xsos.manipulateXSOS.Multicheckpunktzahl;
import ch.daldadex.together.xsos.manipulateXSOS.Rekrutierung;

import info.clearthought.layout.TableLayout;

import java.awt.Toolkit;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import org.apache.log4j.Priority;

/**
 * Diese GUI zeigt ein Personalienblatt aller Angaben aktueller Bewerber auf.
 * Es besteht aus drei Panels - PersonalienPanel, MulticheckPanel und
 * BewerbungsPanel.
 * 
 * 
 */
public class BewerbungenProfilGesamtansicht extends DaldaDexPanel implements TableLayoutBorderSize, DaldaDexColor, ConnectionReturn
{
	/** Layout des JDialogs * */
	TableLayout								layout;

	/** Die Rahmen um die verschiedenen Panel mit Daten * */
	private TitledBorder					borderPersonalien, borderMulticheck, bewerbungsdaten;

	/** Das PersonalienPanel * */
	private BewerbungenPersonalienPanel		panelPersonalien;

	/**
	 * Created only in setData, and only when the first multicheck has an ID.
	 */
	private BewerbungenMulticheckPanel		panelMulticheck;

	/** Administrative Daten der Bewerbung * */
	private BewerbungenDatenPanel			panelDaten;

	private Rekrutierung					rekrutierung;

	private MainFrame						motherFrame;

	/** eine Liste mit einem mutlicheck - XSOS pro Jahr * */
	private Vector<Multicheck>				alleMulticheckdaten;

	private JDialog							profilGUI;

	/** Multicheckpunktzahlen aller Gebiete * */
	private Vector<Multicheckpunktzahl>		punktzahlenFromAllGebiete;

	public BewerbungenProfilGesamtansicht(Rekrutierung rekrutierung, MainFrame motherFrame)
	{
		super(motherFrame);
		this.motherFrame = motherFrame;
		this.rekrutierung = rekrutierung;
		alleMulticheckdaten = new Vector<Multicheck>();

		// profilGUI is still null here, so the dialog is created without an owner; false makes it
		// non-modal.
		profilGUI = new JDialog(profilGUI, false);
		profilGUI.setSize(1340, 1100);
		profilGUI.setLocationRelativeTo(getParent());
		profilGUI.getContentPane().setBackground(PANEL_BACKGROUND);
		profilGUI.setTitle(rekrutierung.getBewerber().getNames());
		profilGUI.setIconImage(Toolkit.getDefaultToolkit().createImage(MainFrame.class.getResource("images/ClientLogo.gif")));

		panelPersonalien = new BewerbungenPersonalienPanel(rekrutierung, motherFrame);
		borderPersonalien = BorderFactory.createTitledBorder(LangLoader.getTranslation("applicant"));
		panelPersonalien.setBorder(borderPersonalien);
		JScrollPane scrollPanePersonalien = new JScrollPane(panelPersonalien, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
				JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scrollPanePersonalien.getViewport().setBackground(DaldaDexColor.PANEL_BACKGROUND);
		// One empty border is shared by both scroll panes so that only the titled borders of the
		// panels show.
		Border border = BorderFactory.createEmptyBorder(0, 0, 0, 0);
		scrollPanePersonalien.setBorder(border);

		panelDaten = new BewerbungenDatenPanel(motherFrame, rekrutierung);
		bewerbungsdaten = BorderFactory.createTitledBorder(LangLoader.getTranslation("administration"));
		panelDaten.setBorder(bewerbungsdaten);
		JScrollPane scrollPaneDaten = new JScrollPane(panelDaten, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scrollPaneDaten.getViewport().setBackground(DaldaDexColor.PANEL_BACKGROUND);
		scrollPaneDaten.setBorder(border);

		// No listeners are passed; add is hidden and change and delete are disabled, so this view
		// cannot edit the entry.
		AddChangeDeleteCloseButtonsPanel buttonPanel = new AddChangeDeleteCloseButtonsPanel(null, null, null, null);
		buttonPanel.getChangeButton().setEnabled(false);
		buttonPanel.getAddButton().setVisible(false);
		buttonPanel.getDeleteButton().setEnabled(false);

		// Nachschauen, ob es unter den Multichecks einen mit erfasster
		// ID gibt. Sonst Layout anders setzen und Multicheckdaten weglassen
		if (rekrutierung.getMultichecks().get(0).getID() != null)
		{
			// Two fill columns and two fill rows with 4 and 6 pixel gaps, plus a 46 pixel button
			// row. Personal data goes to top-left "1,1", admin data to bottom-left "1,3" and
			// buttons to "3,5", while top-right "3,1" stays empty for setData.
			double[][] size =
			{ { 4, TableLayout.FILL, 6, TableLayout.FILL, 4 },// Spalte
					{ 4, TableLayout.FILL, 6, TableLayout.FILL, 6, 46, 8 }// Zeile
					};
			layout = new TableLayout(size);
			profilGUI.setLayout(layout);
			profilGUI.add(scrollPanePersonalien, "1,1");
			profilGUI.add(scrollPaneDaten, "1,3");
			profilGUI.add(buttonPanel, "3,5");
		} else
		{
			double[][] size =
			{ { 4, TableLayout.FILL, 6, TableLayout.FILL, 4 },// Spalte
					{ 4, TableLayout.FILL, 6, 46, 8 }// Zeile
					};
			// Without multicheck data there is only one content row, so the dialog is cut to 600
			// pixels high and centred again after the resize.
			profilGUI.setSize(1340, 600);
			profilGUI.setLocationRelativeTo(getParent());
			layout = new TableLayout(size);
			profilGUI.setLayout(layout);
			profilGUI.add(scrollPanePersonalien, "1,1");
			profilGUI.add(scrollPaneDaten, "3,1");
			profilGUI.add(buttonPanel, "3,3");
		}
		profilGUI.validate();
		profilGUI.setVisible(true);

		// load runs after the dialog is visible, so personal and admin data show before the
		// multicheck reply comes back.
		load();
	}

	/** Setzt die geladenen Multicheckdaten des Bewerbers * */
	@Override
	public void setData(Object obj)
	{
		alleMulticheckdaten.clear();
		if (null != obj && obj instanceof Multicheck)
		{
			Multicheck multicheck = null;
			multicheck = (Multicheck) obj;

			// The reply is either a container whose getObjects holds several records, or a single
			// record. For example, a size of 3 uses those three records, and a size of 0 wraps the
			// reply itself in the vector.
			if (multicheck.getObjects().size() > 0)
			{
				alleMulticheckdaten = multicheck.getObjects();
			} else
			{
				alleMulticheckdaten.add(multicheck);
			}

			// The check matches the constructor's layout: only in the ID case is "3,1" free;
			// otherwise the data panel already sits there.
			if (rekrutierung.getMultichecks().get(0).getID() != null)
			{
				panelMulticheck = new BewerbungenMulticheckPanel(rekrutierung.getBewerber().getGeburtsdatum());
				borderMulticheck = BorderFactory.createTitledBorder(LangLoader.getTranslation("multicheck"));
				panelMulticheck.setBorder(borderMulticheck);
				panelMulticheck.setIndividualMulticheckPoints(alleMulticheckdaten);
				JScrollPane scrollPaneMulticheck = new JScrollPane(panelMulticheck, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
						JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
				scrollPaneMulticheck.getViewport().setBackground(DaldaDexColor.PANEL_BACKGROUND);
				Border border = BorderFactory.createEmptyBorder(0, 0, 0, 0);
				scrollPaneMulticheck.setBorder(border);
				profilGUI.add(scrollPaneMulticheck, "3,1");
				// validate is needed because the component is added after the dialog is already
				// visible.
				profilGUI.validate();
			}

		}
	}

	@Override
	public void load()
	{
		try
		{
			alleMulticheckdaten.clear();

			Multicheck multicheck = new Multicheck();
			// The request carries only the applicant's ID, converted to Integer, and the flag
			// asking for all multicheck data.
			multicheck.setIdpersonschueler(Integer.valueOf(rekrutierung.getBewerber().getID()));
			multicheck.setFlag(Multicheck.SELECT_ALL_MULTICHECK_DATA);
			motherFrame.getConnection().sendObject(multicheck, this);

		} catch (Exception e)
		{
			// Any exception while building or sending the request is logged as a warning and not
			// rethrown, so the constructor still completes.
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Fehler beim Laden des Multicheck-XSOS", e);
		}

	}

	public Vector<Multicheckpunktzahl> getPunktzahlenFromAllGebiete()
	{
		return punktzahlenFromAllGebiete;
	}

}
