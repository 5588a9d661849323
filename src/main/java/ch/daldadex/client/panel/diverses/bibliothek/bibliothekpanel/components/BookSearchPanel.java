/*
 * Builds a one-row search bar from three mutually exclusive radio buttons and a text field, and
 * passes every action on them on to the listener given at construction, with this panel as the
 * event source. That listener can then read getFilterFlag and getSearchText to decide how to
 * filter.
 */
package ch.daldadex.client.panel.diverses.bibliothek.bibliothekpanel.components;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.ml.component.MLJRadioButton;
import ch.daldadex.together.ml.component.MLJTextField;

import info.clearthought.layout.TableLayout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;

public class BookSearchPanel extends JPanel implements TableLayoutBorderSize, ActionListener {

	private TableLayout layout;
	private MLJRadioButton allBooks;
	private MLJRadioButton myBooks;
	private MLJRadioButton myLendings;
	private ButtonGroup group;
	private MLJTextField searchField;
	private MainFrame motherFrame;
	private ActionListener listener;

	public BookSearchPanel(ActionListener listener, MainFrame motherFrame) {

		this.listener = listener;

		this.motherFrame = motherFrame;

		// Three fixed cells of 100, 100 and 200 px hold the buttons, and the text field takes the
		// remaining width (FILL) in a single 22 px row.
		double[][] size = {{100d, 100d, 200d, TableLayout.FILL}, {22d}};
		layout = new TableLayout(size);
		setLayout(layout);

		// Init Buttons and Group
		allBooks = new MLJRadioButton("allBooks");
		myBooks = new MLJRadioButton("myBooks");
		myLendings = new MLJRadioButton("myLendings");
		group = new ButtonGroup();

		group.add(allBooks);
		group.add(myBooks);
		group.add(myLendings);

		// Preselecting a button means getFilterFlag gives 13 rather than -1 before the user clicks
		// anything.
		allBooks.setSelected(true);

		// Init SearchField
		searchField = new MLJTextField();

		add(allBooks, "0, 0");
		add(myBooks, "1, 0");
		add(myLendings, "2, 0");
		add(searchField, "3, 0");

		allBooks.addActionListener(this);
		myBooks.addActionListener(this);
		myLendings.addActionListener(this);
		searchField.addActionListener(this);
	}

	/**
	 * Non-empty search text wins over the radio selection, so with text "x" and myBooks selected
	 * the result is 16, not 14. The result is -1 only when the text is empty and no button is
	 * selected.
	 */
	public int getFilterFlag() {
		if(!searchField.getText().isEmpty())
			return 16;

		if(myBooks.isSelected())
			return 14;

		if(myLendings.isSelected())
			return 15;

		if(allBooks.isSelected())
			return 13;

		return -1;

	}

	/**
	 * The text that flag 16 filters by.
	 */
	public String getSearchText() {
		return searchField.getText();
	}

	@Override
	public void actionPerformed(ActionEvent actEvt) {
		// The source is replaced so that the listener sees this panel, whichever child fired the
		// event.
		actEvt.setSource(this);
		listener.actionPerformed(actEvt);
	}

}
