/*
 * Builds the right-click menu for one recruitment entry in the applications overview. The
 * constructor adds four fixed items, each with its own BewerbungenJPopupItemListener that gets a
 * command string, the main frame and the overview panel. The multicheck and voucher items are
 * removed and re-added by fill every time the menu opens, depending on the Rekrutierung shown.
 * open places the menu at the mouse's screen position, while show serves the JTable popup path and
 * reads the entry from column 0 of the clicked row.
 */
package ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.panel.popup;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.event.popup.BewerbungenJPopupItemListener;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.panel.BewerbungenUebersichtPanel;
import ch.daldadex.together.ml.component.MLJMenuItem;
import ch.daldadex.together.xsos.manipulateXSOS.Rekrutierung;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JPopupMenu;
import javax.swing.JTable;

/**
 * Das PopupMenu fuer die Bewerber & Bewerbungen
 * 
 */
public class BewerbungenJPopupMenu extends JPopupMenu
{

	/**
	 * These four items are fields rather than locals because fill must be able to remove and
	 * re-add them on every opening.
	 */
	private MLJMenuItem	multicheckVoucherzuweisen;

	private MLJMenuItem	multicheckVoucherentziehen;

	private MLJMenuItem	multicheckVoucherVersenden;

	private MLJMenuItem	multicheckTabs;

	public BewerbungenJPopupMenu(BewerbungenUebersichtPanel uebersichtsPanel, MainFrame motherFrame)
	{
		// The texts given to the items are separate from the command strings given to the
		// listeners below; only the listener's first argument tells the actions apart.
		MLJMenuItem standort = new MLJMenuItem("domicile");
		MLJMenuItem routeBerechnen = new MLJMenuItem("calculateRoute");
		MLJMenuItem bewerbungsprofil = new MLJMenuItem("overview");
		MLJMenuItem bewerbungsprofilTabs = new MLJMenuItem("applicationprofile");
		multicheckVoucherzuweisen = new MLJMenuItem("multicheckvoucherzuweisen");
		multicheckVoucherentziehen = new MLJMenuItem("multicheckvoucherentziehen");
		multicheckVoucherVersenden = new MLJMenuItem("multicheckvoucherversenden");
		multicheckTabs = new MLJMenuItem("multicheck");

		// ////////////////////
		// ImageIcon //
		// ////////////////////
		ImageIcon globus = new ImageIcon(BewerbungenJPopupMenu.class.getResource("globus.png"));
		// Each image is looked up by a relative name, so it must lie in the same package directory
		// as this class on the classpath.
		ImageIcon arrowGreen = new ImageIcon(BewerbungenJPopupMenu.class.getResource("arrowGreen.png"));
		ImageIcon person = new ImageIcon(BewerbungenJPopupMenu.class.getResource("profil.png"));
		ImageIcon dok = new ImageIcon(BewerbungenJPopupMenu.class.getResource("dok.png"));
		ImageIcon mcIcon = new ImageIcon(BewerbungenJPopupMenu.class.getResource("multicheck.png"));
		ImageIcon mcVIconZuweisen = new ImageIcon(BewerbungenJPopupMenu.class.getResource("multicheckVoucher.png"));
		ImageIcon mcVIconEntziehen = new ImageIcon(BewerbungenJPopupMenu.class
				.getResource("multicheckVoucherEntziehen.png"));
		ImageIcon mcVIconVersenden = new ImageIcon(BewerbungenJPopupMenu.class.getResource("mail.png"));

		// ///////////////
		// ActionListener
		// ///////////////
		BewerbungenJPopupItemListener popupmenuItemListenerStandort = new BewerbungenJPopupItemListener("standort",
				motherFrame, uebersichtsPanel);
		// Every item gets its own listener instance; the command string is the only thing that
		// differs between them.
		standort.addActionListener(popupmenuItemListenerStandort);

		BewerbungenJPopupItemListener popupmenuItemListenerRoute = new BewerbungenJPopupItemListener("route", motherFrame,
				uebersichtsPanel);
		routeBerechnen.addActionListener(popupmenuItemListenerRoute);

		BewerbungenJPopupItemListener popupmenuItemBewerbungsprofil = new BewerbungenJPopupItemListener(
				"bewerbungsprofilOverview", motherFrame, uebersichtsPanel);
		bewerbungsprofil.addActionListener(popupmenuItemBewerbungsprofil);

		// ! Tabs!
		BewerbungenJPopupItemListener popupmenuItemBewerbungsAnsichtMitTabs = new BewerbungenJPopupItemListener(
				"bewerbungsprofilTabs", motherFrame, uebersichtsPanel);
		bewerbungsprofilTabs.addActionListener(popupmenuItemBewerbungsAnsichtMitTabs);

		BewerbungenJPopupItemListener popupmenuItemListenerMc = new BewerbungenJPopupItemListener("multicheck",
				motherFrame, uebersichtsPanel);
		multicheckTabs.addActionListener(popupmenuItemListenerMc);

		BewerbungenJPopupItemListener popupmenuItemListenerMcZuweisen = new BewerbungenJPopupItemListener(
				"multicheckvoucherzuweisen", motherFrame, uebersichtsPanel);
		multicheckVoucherzuweisen.addActionListener(popupmenuItemListenerMcZuweisen);

		BewerbungenJPopupItemListener popupmenuItemListenerMcEntziehen = new BewerbungenJPopupItemListener(
				"multicheckvoucherentziehen", motherFrame, uebersichtsPanel);
		multicheckVoucherentziehen.addActionListener(popupmenuItemListenerMcEntziehen);

		BewerbungenJPopupItemListener popupmenuItemListenerMcVersenden = new BewerbungenJPopupItemListener(
				"multicheckvoucherversenden", motherFrame, uebersichtsPanel);
		multicheckVoucherVersenden.addActionListener(popupmenuItemListenerMcVersenden);

		// //////////////
		// Bilder auf Buttons setzen
		// //////////////
		standort.setIcon(globus);
		routeBerechnen.setIcon(arrowGreen);
		bewerbungsprofil.setIcon(person);
		bewerbungsprofilTabs.setIcon(dok);
		multicheckTabs.setIcon(mcIcon);
		multicheckVoucherzuweisen.setIcon(mcVIconZuweisen);
		multicheckVoucherentziehen.setIcon(mcVIconEntziehen);
		multicheckVoucherVersenden.setIcon(mcVIconVersenden);

		// Only these four items are added once; fill appends the multicheck and voucher items
		// after them, so those always appear at the end of the menu.
		add(standort);
		add(routeBerechnen);
		add(bewerbungsprofil);
		add(bewerbungsprofilTabs);
	}

	/**
	 * The entry passed in must not be null and must have at least one multicheck, because fill
	 * reads the first element of that list.
	 */
	public void open(MouseEvent mouseEvent, Rekrutierung rekrutierung)
	{
		// Die Koordinaten auf dem Screen
		int xKoordinate = mouseEvent.getXOnScreen();
		int yKoordinate = mouseEvent.getYOnScreen();
		setLocation(xKoordinate, yKoordinate);
		// fill runs before setVisible so that the item set already matches this entry when the
		// menu appears.
		fill(rekrutierung);
		setVisible(true);
		setFocusable(true);
		requestFocus();
	}

	/**
	 * Where the press is the platform's popup trigger (X11), Swing shows this menu itself as the
	 * table's component popup: the row under the mouse is selected and its entries are added first.
	 */
	@Override
	public void show(Component invoker, int x, int y)
	{
		// The cast assumes the invoker is a JTable; any other invoker fails with a
		// ClassCastException.
		JTable table = (JTable) invoker;
		// rowAtPoint returns -1 for a click below the last row, and in that case no menu is shown.
		int row = table.rowAtPoint(new Point(x, y));
		if (row < 0)
		{
			return;
		}
		// Selecting the clicked row keeps the table selection on the same row whose entry fills
		// the menu.
		table.setRowSelectionInterval(row, row);
		// Column 0 holds the Rekrutierung object itself, read with view row and column indices.
		fill((Rekrutierung) table.getValueAt(row, 0));
		super.show(invoker, x, y);
	}

	/**
	 * Adds the multicheck and voucher entries that fit the recruitment entry.
	 */
	private void fill(Rekrutierung rekrutierung)
	{
		// Removing first stops items from piling up on repeated openings; removing an item that is
		// not in the menu does nothing.
		remove(multicheckVoucherentziehen);
		remove(multicheckVoucherzuweisen);
		remove(multicheckVoucherVersenden);
		remove(multicheckTabs);

		// The multicheck view item is offered only when the first multicheck has an ID, the same
		// test the profile dialogs use.
		if (rekrutierung.getMultichecks().get(0).getID() != null)
		{
			add(multicheckTabs);
		}
		// Three cases: no voucher code adds "assign"; a code plus a non-empty email adds
		// "withdraw" and "send"; a code with a null or "" email adds only "withdraw", since there
		// is no address to send to.
		if (rekrutierung.getVoucherCode() == null)
		{
			add(multicheckVoucherzuweisen);
		} else if (rekrutierung.getVoucherCode() != null
				&& (rekrutierung.getBewerber().getEmail() != null && !rekrutierung.getBewerber().getEmail().equals("")))
		{
			add(multicheckVoucherentziehen);
			add(multicheckVoucherVersenden);
		} else
		{
			add(multicheckVoucherentziehen);
		}
	}

}
