/*
 * Reacts to the reset-password dialog's events. A click on OK reads the server IP and port from
 * configuration, connects, and sends a request made of "02", the username, the MAC address and a
 * request number. The dialog is then disposed. Cancel only disposes the dialog. Hovering toggles a
 * button's status, and closing the window clears the dialog's isExist flag.
 */
package ch.daldadex.client.gui.resetPassword.events;

import ch.daldadex.client.config.ConfigXMLDomHandler;
import ch.daldadex.client.gui.resetPassword.ResetPasswordDialog;
import ch.daldadex.client.net.ServerConnection;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.utils.MacAddress;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JOptionPane;

import org.apache.log4j.Priority;

/**
 * This class is an event listener for the resetPassword.
 */
public class ResetPasswordEvents extends WindowAdapter implements KeyListener, MouseListener, ActionListener
{

	/** Save a resetPasswordDialog. */
	private ResetPasswordDialog resetPwd;

	// /////////// Constructor //////////
	/**
	 * Saves the ResetPasswordDialog in a field.
	 * 
	 * @param resetPwd
	 *            The ResetPasswordDialog that will be saved in a field
	 */
	public ResetPasswordEvents(final ResetPasswordDialog resetPwd)
	{
		// All handlers read the buttons, username field and login dialog through this reference.
		this.resetPwd = resetPwd;
	}

	// ////////// Reset password //////////

	/**
	 * Resets the password for a user if the server is reachable.
	 */
	public void resetPassword()
	{
		ServerConnection connection = null;

		try
		{
			// A non-numeric port makes Integer.parseInt below throw NumberFormatException, which
			// the catch block logs.
			String ip = ConfigXMLDomHandler.getInstance().getServerIP();
			String port = ConfigXMLDomHandler.getInstance().getServerPort();

			connection = new ServerConnection(ip, Integer.parseInt(port), this.resetPwd.getLoginDialog());

			// If the server is not connected, an error popup is shown and nothing is sent.
			if (connection.isConnectedToServer() == false)
			{
				this.resetPwd.createPopup(LangLoader.getTranslation("daldadexServerOffline"),
						LangLoader.getTranslation("passwordResetError"), JOptionPane.ERROR_MESSAGE);
			}
			else
			{

				MacAddress mac = new MacAddress();
				String macAddress = mac.getMACAddress();
				String macReqNumber = mac.getReqNumber();

				// The request is "02" + username + ";" + MAC + ";" + request number, for example
				// "02user1;<mac>;<req>". The username is sent without checks, including when it is
				// empty.
				String stringToSend = "02" + this.resetPwd.getFieldBenutzername().getText() + ";" + macAddress + ";"
						+ macReqNumber;
				connection.sendObject(stringToSend);
			}
		}
		catch (Exception exception)
		{
			// Every exception from the config read, the connection or the send ends up here and is
			// only logged; the user sees no popup.
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(),
					"Es gab ein Problem beim auslesen der IP / des Ports", exception);
		}
	}

	// ////////// MouseListener //////////
	public void mouseClicked(MouseEvent anEvent)
	{

		// * ButtonOK
		if (anEvent.getSource().equals(this.resetPwd.getButtonOK()))
		{
			// The reset runs synchronously on the event thread. Any error popup blocks first, and
			// then the dialog is disposed whatever the outcome.
			this.resetPassword();
			resetPwd.dispose();
		}
		// * ButtonAbbrechen
		if (anEvent.getSource().equals(this.resetPwd.getButtonAbbrechen()))
		{
			resetPwd.dispose();
		}

	}

	public void mouseEntered(MouseEvent anEvent)
	{

		Object obj = anEvent.getSource();

		// setStatus(true) on enter and setStatus(false) on exit switch the button's hover
		// appearance.
		if (obj.equals(this.resetPwd.getButtonOK()))
			this.resetPwd.getButtonOK().setStatus(true);
		if (obj.equals(this.resetPwd.getButtonAbbrechen()))
			this.resetPwd.getButtonAbbrechen().setStatus(true);

	}

	public void mouseExited(MouseEvent anEvent)
	{

		Object obj = anEvent.getSource();

		if (obj.equals(this.resetPwd.getButtonOK()))
			this.resetPwd.getButtonOK().setStatus(false);
		if (obj.equals(this.resetPwd.getButtonAbbrechen()))
			this.resetPwd.getButtonAbbrechen().setStatus(false);

	}

	public void mousePressed(MouseEvent e)
	{
	}

	public void mouseReleased(MouseEvent e)
	{
	}

	// ////////// WindowListener //////////
	public void windowClosed(WindowEvent e)
	{
		// Fires after dispose, whether the dialog was closed by OK, by Cancel or by the window's
		// close button.
		this.resetPwd.setIsExist(false);
	}

	// ////////// KeyListener //////////

	public void keyTyped(KeyEvent e)
	{
	}

	/**
	 * The key handlers and actionPerformed are empty, so pressing Enter in the username field does
	 * not start a reset; only a click on OK does.
	 */
	public void keyPressed(KeyEvent e)
	{
	}

	public void keyReleased(KeyEvent e)
	{
	}

	// ////////// ActionListener //////////
	public void actionPerformed(ActionEvent e)
	{

	}

}
