package ch.daldadex.together.gui.searchComboBox.event;

import ch.daldadex.together.gui.searchComboBox.model.XSOSSearchComboBoxModel;
import ch.daldadex.together.gui.searchComboBox.view.XSOSSearchComboBox;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.Timer;

/**
 * {@link KeyListener} with buffer time which delays the filtering while
 * characters are still being input. An Object of this class works only
 * with an {@link XSOSSearchComboBox}.
 * 
 */
public class SearchComboDeferredKeyListener implements KeyListener {

	/** the duration after a key event to start the filter */
	private static final int DEFERRED_KEY_LISTENER_INTERVAL_MS = 500;

	/**
	 * Timer with a command to perform after a specific amount of time unless
	 * another key-event is thrown.
	 */
	private final Timer timer;

	// the listener needs to hold the isSearch state,
	// as the validity of this state depends on the previous key input,
	// which is captured by the listener. Without this state being held,
	// the user cannot delete the entire search string (as the filter would not
	// be run anymore)
	private boolean isSearchPossible = false;

	/**
	 * Initiates {@link KeyListener} with a buffer timer.
	 * 
	 * @param comboBox
	 */
	public SearchComboDeferredKeyListener(final XSOSSearchComboBox comboBox) {
		final ActionListener actionListener = new ActionListener() {

			/**
			 * {@inheritDoc}
			 * 
			 * This method activates the filter with a char string given by the
			 * editable area of the {@link XSOSSearchComboBox}. If the filter has been initiated,
			 * it can also be filtered on a completely empty area.
			 */
			@Override
			public void actionPerformed(ActionEvent e) {
				// A disabled combo box is never filtered, even when the timer fires.
				if (comboBox.isEnabled()) {
					// The cast requires the editor to hold a String; any other item throws
					// ClassCastException.
					final String searchString = (String) comboBox.getEditor().getItem();

					// Once a filter has run, isSearchPossible stays true, so clearing the editor
					// still refilters with the empty string. Before any search, an empty editor
					// does nothing.
					if (isSearchPossible || !searchString.isEmpty()) {
						// initiate the filter
						isSearchPossible = true;

						// disable editing while searching
						comboBox.setEditable(false);

						// The cast requires the combo box to use an XSOSSearchComboBoxModel.
						final XSOSSearchComboBoxModel comboBoxModel = (XSOSSearchComboBoxModel) comboBox
								.getModel();
						comboBoxModel.filterDisplayedItems(searchString);

						// enable again after search
						comboBox.setEditable(true);
						// update the popup menu accordingly
						comboBox.updateUI();
						comboBox.showPopup();
					}
				}
			}
		};

		// A single timer restarted by every key event, so the filter runs once, 500 ms after the
		// last key activity.
		timer = new Timer(DEFERRED_KEY_LISTENER_INTERVAL_MS, actionListener);

		// only start the timer once
		timer.setRepeats(false);
	}

	/**
	 * Restarts the buffer timer.
	 */
	@Override
	public void keyTyped(KeyEvent e) {
		timer.restart();
	}

	/**
	 * Presses and releases alone (a shortcut's release, Tab, arrows) change no text: they start
	 * no filter, which would drop the selection.
	 */
	@Override
	public void keyPressed(KeyEvent e) {
	}

	@Override
	public void keyReleased(KeyEvent e) {
	}

	/**
	 * Sets the current search possible state.
	 * @param isSearchPossible the new state
	 */
	public void setIsSearchPossible(final boolean isSearchPossible) {
		this.isSearchPossible = isSearchPossible;
	}
}
