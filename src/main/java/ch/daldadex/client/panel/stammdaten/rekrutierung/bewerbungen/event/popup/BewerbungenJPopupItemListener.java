package ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.event.popup;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.BewerbungenManager;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.panel.BewerbungenUebersichtPanel;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.panel.popup.popupprofil.BewerbungenProfilGesamtansicht;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.panel.popup.popupprofil.BewerbungenProfilMitTabs;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.utils.GoogleMapsFeature;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.BasisData;
import ch.daldadex.together.xsos.manipulateXSOS.Company;
import ch.daldadex.together.xsos.manipulateXSOS.Filiale;
import ch.daldadex.together.xsos.manipulateXSOS.Multicheckvoucher;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.manipulateXSOS.Rekrutierung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JTable;

import org.apache.log4j.Priority;

/**
 * Führt den Eintrag des Popup-Menüs der Bewerbungen aus, den der Befehl nennt, für die in der
 * Tabelle ausgewählte Bewerbung.
 */
public class BewerbungenJPopupItemListener implements ActionListener, Observer {

	private String command;
	private MainFrame motherFrame;
	private BewerbungenUebersichtPanel uebersichtsPanel;

	public BewerbungenJPopupItemListener(String command, MainFrame motherFrame, BewerbungenUebersichtPanel uebersichtsPanel) {
		this.command = command;
		this.motherFrame = motherFrame;
		this.uebersichtsPanel = uebersichtsPanel;
	}

	public void actionPerformed(ActionEvent e) {
		JTable table = uebersichtsPanel.getTableBewerbungen();
		if (table.getSelectedRow() < 0) {
			return;
		}
		Rekrutierung rekrutierung = uebersichtsPanel.getBewerbungenModel().getRekrutierung(table.convertRowIndexToModel(table.getSelectedRow()));
		Person bewerber = rekrutierung.getBewerber();
		String plz = Integer.toString(rekrutierung.getOrt().getPlz());
		try {
			if (command.equals("standort")) {
				GoogleMapsFeature.openURLAdressePerson(bewerber.getStreet(), plz, rekrutierung.getOrt().getOrtsname());
			} else if (command.equals("route")) {
				// Ziel ist die Filiale des Bewerbers, sonst seine Firma, ohne beide die Firma 1
				Filiale filiale = BasisData.getInstance().getFilialeById(Integer.toString(bewerber.getIdfiliale()));
				Company company = BasisData.getInstance().getCompanyById(
						Integer.toString(bewerber.getIdcompany() == 0 && bewerber.getIdfiliale() == 0 ? 1 : bewerber.getIdcompany()));
				if (filiale != null) {
					GoogleMapsFeature.openURLRoutePersonHauptFirma(bewerber.getStreet(), plz, rekrutierung.getOrt().getOrtsname(),
							filiale.getAddress(), filiale.getOrt().getPlz(), filiale.getOrt().getOrtsname());
				} else {
					GoogleMapsFeature.openURLRoutePersonHauptFirma(bewerber.getStreet(), plz, rekrutierung.getOrt().getOrtsname(),
							company.getAddress(), company.getOrt().getPlz(), company.getOrt().getOrtsname());
				}
			} else if (command.equals("bewerbungsprofilOverview")) {
				new BewerbungenProfilGesamtansicht(rekrutierung, motherFrame);
			} else if (command.equals("bewerbungsprofilTabs")) {
				new BewerbungenProfilMitTabs(rekrutierung, motherFrame);
			} else if (command.equals("multicheck")) {
				new BewerbungenProfilMitTabs(rekrutierung, motherFrame).setMCTabActive();
			} else if (command.equals("multicheckvoucherversenden")) {
				Utils.sendMail(LangLoader.getTranslation("multicheckvoucher"), rekrutierung.getVoucherCode(), bewerber.getEmail(), null, null);
			} else {
				Multicheckvoucher voucher = new Multicheckvoucher();
				voucher.setIdrekrutierung(Integer.parseInt(rekrutierung.getID()));
				voucher.setPerson(bewerber);
				BewerbungenManager bewerbungenManager = new BewerbungenManager(motherFrame);
				if (command.equals("multicheckvoucherzuweisen")) {
					bewerbungenManager.multicheckVoucherZuweisen(voucher, this);
				} else if (command.equals("multicheckvoucherentziehen")) {
					bewerbungenManager.multicheckVoucherEntziehen(voucher, this);
				}
				// Die Antwort kommt vor der des Neuladens, so zeigt die Tabelle den neuen Stand
				uebersichtsPanel.load();
			}
		} catch (Exception exception) {
			DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), "Popup-Eintrag " + command + " fehlgeschlagen", exception);
		}
	}

	@Override
	public void update(Observable o, Object arg) {
		o.deleteObserver(this);
	}
}
