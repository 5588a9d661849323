/*
 * Sends Multicheckvoucher and Rekrutierung requests to the server and passes voucher replies on to
 * observers. Each request method first registers the caller's Observer and sets the XSOS flag on
 * the object, plus a sub-flag where needed. It then sends the object with this manager as the
 * reply target. setData turns a reply into a notification according to its flag: list requests
 * deliver a Vector of vouchers, while creation and deletion replies deliver the voucher itself.
 * Observers are never removed here, so one registered once is told about every later reply.
 */
package ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.xsos.manipulateXSOS.Multicheckvoucher;
import ch.daldadex.together.xsos.manipulateXSOS.Rekrutierung;
import ch.daldadex.together.xsos.system.XSOS;

import java.awt.Rectangle;
import java.awt.Window;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * Manager for all the rekrutierung db actions
 * 
 */
public class BewerbungenManager extends Observable implements ConnectionReturn {

	private MainFrame motherFrame;

	public BewerbungenManager(MainFrame motherFrame) {
		this.motherFrame = motherFrame;
	}

	/**
	 * get List<Multicheckvoucher> with person
	 * 
	 * @param observer
	 * @throws Exception
	 */
	public void getMulticheckVoucherAndPerson(Observer observer)
			throws Exception {
		// addObserver ignores an observer that is already registered, so repeated requests from
		// the same caller don't cause duplicate notifications.
		addObserver(observer);

		// A fresh voucher serves only as the carrier of the request flag.
		Multicheckvoucher multicheckVoucherPerson = new Multicheckvoucher();
		multicheckVoucherPerson.setFlag(Multicheckvoucher.GET_MULTICHECK_VOUCHER_AND_PERSON);
		motherFrame.getConnection().sendObject(multicheckVoucherPerson, this);
	}

	/**
	 * get List<Multicheckvoucher> of all the vouchers that are already used
	 * 
	 * @param observer
	 * @throws Exception
	 */
	public void getMulticheckVoucherAssigned(Observer observer) throws Exception {
		addObserver(observer);

		Multicheckvoucher multicheckVoucherPerson = new Multicheckvoucher();
		multicheckVoucherPerson.setFlag(Multicheckvoucher.GET_MULTICHECK_VOUCHER_ASSIGNED);
		motherFrame.getConnection().sendObject(multicheckVoucherPerson, this);
	}

	/**
	 * get List<Multicheckvoucher> of all the vouchers are not used yet (new)
	 * 
	 * @param observer
	 * @throws Exception
	 */
	public void getMulticheckVoucherNotAssigned(Observer observer)
			throws Exception {
		addObserver(observer);

		Multicheckvoucher multicheckVoucherPerson = new Multicheckvoucher();
		multicheckVoucherPerson.setFlag(Multicheckvoucher.GET_MULTICHECK_VOUCHER_NOT_ASSIGNED);
		motherFrame.getConnection().sendObject(multicheckVoucherPerson, this);
	}

	/**
	 * Update/Zuweisen voucher
	 * 
	 * @param voucherZuweisen
	 * @throws Exception
	 */
	public void multicheckVoucherZuweisen(Multicheckvoucher voucherZuweisen,
			Observer observer) throws Exception {
		addObserver(observer);

		// All update requests share PREPARE_UPDATE_FLAG; the sub-flag is what tells zuweisen,
		// entziehen and delete apart.
		voucherZuweisen.setFlag(XSOS.PREPARE_UPDATE_FLAG);
		voucherZuweisen
				.setPreparedStatementSubFlag(Multicheckvoucher.PREPARE_VOUCHER_ZUWEISEN_SUBFLAG);
		motherFrame.getConnection().sendObject(voucherZuweisen, this);
	}

	/**
	 * Update/Entziehen voucher
	 * 
	 * @param voucherEntziehen
	 * @throws Exception
	 */
	public void multicheckVoucherEntziehen(Multicheckvoucher voucherEntziehen,
			Observer observer) throws Exception {
		addObserver(observer);

		voucherEntziehen.setFlag(XSOS.PREPARE_UPDATE_FLAG);
		voucherEntziehen
				.setPreparedStatementSubFlag(Multicheckvoucher.PREPARE_VOUCHER_ENTZIEHEN_SUBFLAG);
		motherFrame.getConnection().sendObject(voucherEntziehen, this);
		// The success dialog and status message appear right after sending, without waiting for a
		// reply.
		MLJOptionPane.showConfirmDialog(motherFrame,
				"erfolgmcvoucherentziehen", "success",
				JOptionPane.DEFAULT_OPTION);
		motherFrame.getStatusPanel().setMessage("erfolgmcvoucherentziehen");
	}

	/**
	 * Create a new mc voucher
	 * 
	 * @param voucherToCreate
	 * @throws Exception
	 */
	public void createNewMulticheckVoucher(Multicheckvoucher voucherToCreate,
			Observer observer) throws Exception {
		addObserver(observer);

		voucherToCreate.setFlag(XSOS.PREPARE_NEW_FLAG);
		motherFrame.getConnection().sendObject(voucherToCreate, this);
	}

	/**
	 * deletes a mc voucher
	 * 
	 * @param voucherToDelete
	 * @throws Exception
	 */
	public void deleteVoucher(Multicheckvoucher voucherToDelete,
			Observer observer) throws Exception {
		addObserver(observer);

		voucherToDelete.setFlag(XSOS.PREPARE_UPDATE_FLAG);
		voucherToDelete
				.setPreparedStatementSubFlag(Multicheckvoucher.PREPARE_VOUCHER_DELETE_SUBFLAG);
		motherFrame.getConnection().sendObject(voucherToDelete, this);
		MLJOptionPane.showConfirmDialog(motherFrame,
				"erfolgmcvoucherdeleted", "success",
				JOptionPane.DEFAULT_OPTION);
	}

	/**
	 * create new bewerbung with new person
	 * 
	 * @param rekrutierungToCreate
	 * @param observer
	 * @throws Exception
	 */
	public void createNewBewerbung(Rekrutierung rekrutierungToCreate, Observer observer)
			throws Exception {
		addObserver(observer);

		// The sub-flag separates a Bewerbung with a new person from one with an existing person;
		// the requests are otherwise the same.
		rekrutierungToCreate.setFlag(XSOS.PREPARE_NEW_FLAG);
		rekrutierungToCreate
				.setPreparedStatementSubFlag(Rekrutierung.PREPARE_NEW_BEWERBUNG_MIT_NEUER_PERSON_SUBFLAG);
		motherFrame.getConnection().sendObject(rekrutierungToCreate, this);
	}

	/**
	 * create new bewerbung with existing person
	 * 
	 * @param rekrutierungToCreate
	 * @param observer
	 * @throws Exception
	 */
	public void createNewBewerbungMitBestehenderPerson(Rekrutierung rekrutierungToCreate,
			Observer observer) throws Exception {
		addObserver(observer);

		rekrutierungToCreate.setFlag(XSOS.PREPARE_NEW_FLAG);
		rekrutierungToCreate
				.setPreparedStatementSubFlag(Rekrutierung.PREPARE_NEW_BEWERBUNG_MIT_BESTEHENDER_PERSON_SUBFLAG);
		motherFrame.getConnection().sendObject(rekrutierungToCreate, this);
	}

	@Override
	public void setData(Object data) {
		// Only Multicheckvoucher replies are handled; any other object, and null, leads to no
		// notification.
		if (data != null && data instanceof Multicheckvoucher) {
			Multicheckvoucher voucherFromServer = (Multicheckvoucher) data;
			Vector<Multicheckvoucher> vouchersFromServer = new Vector<Multicheckvoucher>();
			switch (voucherFromServer.getFlag()) {
			case Multicheckvoucher.GET_MULTICHECK_VOUCHER_AND_PERSON:
			case Multicheckvoucher.GET_MULTICHECK_VOUCHER_ASSIGNED:
			case Multicheckvoucher.GET_MULTICHECK_VOUCHER_NOT_ASSIGNED:
				// With an empty object list, a reply that has an ID is treated as a single result,
				// so one matching voucher arrives as a Vector of size 1. Without an ID, observers
				// get an empty Vector.
				if (voucherFromServer.getObjects().size() > 0) {
					vouchersFromServer = voucherFromServer.getObjects();
				} else {
					if (voucherFromServer.getID() != null) {
						vouchersFromServer.clear();
						vouchersFromServer.add(voucherFromServer);
					} else {
						vouchersFromServer.clear();
					}
				}
				// setChanged must come first, otherwise Observable's notifyObservers notifies
				// nobody.
				setChanged();
				notifyObservers(vouchersFromServer);
				break;
			case XSOS.PREPARE_NEW_FLAG:
				setChanged();
				notifyObservers(voucherFromServer);
				break;
			// Only delete replies are forwarded; zuweisen and entziehen replies end here without a
			// notification.
			case XSOS.PREPARE_UPDATE_FLAG:
				switch (voucherFromServer.getPreparedStatementSubFlag()) {
				case Multicheckvoucher.PREPARE_VOUCHER_DELETE_SUBFLAG:
					setChanged();
					notifyObservers(voucherFromServer);
					break;
				default:
					break;
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Required by ConnectionReturn; it does nothing here.
	 */
	@Override
	public void load() {
	}

	@Override
	public void setDialog(Window overElement) {
	}

	/**
	 * Returns null, since this manager supplies no bounds.
	 */
	@Override
	public Rectangle getBounds() {
		return null;
	}
}
