package ch.daldadex.together.gui.searchComboBox.view;

import ch.daldadex.together.xsos.system.XSOS;

import javax.swing.JComboBox;

public abstract class XSOSSearchComboBox extends JComboBox<XSOS<?>> {

	/**
	 * Only stored here; this class never reads it.
	 */
	protected boolean isFirstItemEmpty;

	/**
	 * Constructor with the necessary fields.
	 *
	 * @param isFirstItemEmpty
	 *            if the first item in the combo box is set to be empty.
	 */
	public XSOSSearchComboBox(final boolean isFirstItemEmpty) {
		// The no-argument JComboBox starts with an empty default model, so the combo box needs an
		// XSOSSearchComboBoxModel installed before the search listener casts its model.
		super();
		this.isFirstItemEmpty = isFirstItemEmpty;
	}

	/**
	 * Loads the items of the combo box.
	 */
	public abstract void load();

	/**
	 * Loads the items of the combo box and preselects the given one.
	 *
	 * @param xsos the XSOS to be selected
	 */
	public abstract void loadWithPreselect(XSOS<?> xsos);
}
