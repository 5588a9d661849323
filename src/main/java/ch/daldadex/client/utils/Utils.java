/*
 * Finds the MainFrame that encloses a given AWT component by walking up the parent chain. A null
 * container, or reaching the top without a MainFrame, ends in a logged NullPointerException that
 * is thrown on.
 */
package ch.daldadex.client.utils;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.together.config.DaldaDexLogger;

import java.awt.Container;

import org.apache.log4j.Priority;

public class Utils {
	public static MainFrame getMainFrame(Container container) throws NullPointerException {
		MainFrame mainFrame = null;
		Boolean foundMainFrame = false;
		
		while (!foundMainFrame) {
			try {
				if (container instanceof MainFrame) {
					mainFrame = (MainFrame)container;
					foundMainFrame = true;
				} else {
					// Each pass moves up one level, and the loop ends at a MainFrame or when the
					// NullPointerException is thrown.
					container = container.getParent();
				}
			} catch(NullPointerException exception) {
				DaldaDexLogger.getInstance().log(Priority.ERROR, Utils.class, "Das Objekt war null!", exception);
				throw exception;
			} catch(Exception exception) {
				DaldaDexLogger.getInstance().log(Priority.ERROR, Utils.class, "Exception wurde abgefangen!", exception);
			}
		}
		
		return mainFrame;
	}
}
