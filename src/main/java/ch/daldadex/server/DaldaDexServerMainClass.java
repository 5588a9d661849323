package ch.daldadex.server;

import ch.daldadex.server.dialog.ServerLoginDialog;
import ch.daldadex.server.gui.MainFrame;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.UIManager;

/**
 * Entry point of the server. It shows the login dialog and holds the global operating mode.
 */
public class DaldaDexServerMainClass {
	
	/** The current mode of operation */
	private static int mode = DaldaDexServerMainClass.DEVELOPMENT_MODE;
	
	/** A constant value defining development mode */
	public static final int DEVELOPMENT_MODE = 0;
	
	/** A constant value defining dispatch mode */
	public static final int DISPATCH_MODE = 1;
	
	/** Screen's dimension object */
	private Dimension screenSize;
	
	/** Server's login dialog dimension */
	private Dimension dlgSize;
	
	/**
	 * Constructor for DaldaDexServerMainClass. All variables are initialized
	 */
	public DaldaDexServerMainClass() {
		//Obtaining the server's main frame
		MainFrame mf = MainFrame.getInstance();
		
		//Code for the mandatory server's login dialog is written below.
		ServerLoginDialog svrDlg = new ServerLoginDialog(mf);
		
		//Obtaining screen's dimension and centering dialog 
		screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		dlgSize = svrDlg.getSize();
		// Centers the dialog. For example, a 1920x1080 screen and a 400x300 dialog give (760,
		// 390). A dialog larger than the screen gets negative coordinates.
		svrDlg.setLocation((screenSize.width - dlgSize.width)/2,(screenSize.height - dlgSize.height)/2);
		
		//Dialog  is displayed on the screen
		svrDlg.setVisible(true);
	}
	
	/**
	 * Getter method for variable 'mode'
	 * @return 'mode', either server is in development or dispatch mode
	 */
	public static int getMode() {
		return mode;
	}
	
	/**
	 * Setter method for variable 'mode'
	 * @param mode - desired value for variable 'mode'
	 */
	public static void setMode(int mode) {
		// Any int is accepted; it is not checked against the two mode constants.
		DaldaDexServerMainClass.mode = mode;
	}
	
	/**
	 * Main method for DaldaDexServerMainClass class. An Instance of this class is created.
	 * @param args - unused arguments
	 */
	public static void main(String[] args) {
		// The look and feel is set before any window is created, so the frame and the dialog use
		// it.
		try {
			//Pluggable Look and Feel is from the System itself.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			new DaldaDexServerMainClass();
		}
		//if fails to start programm then prints out the error.
		catch(Exception exc) {
			// Any failure, including in the look and feel, ends startup with only a stack trace.
			exc.printStackTrace();
		}//end catch
	}//end main

}//end class DaldaDexServerMainClass
