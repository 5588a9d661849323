/*
 * Provides a searchable, editable combo box for Person entries on top of XSOSSearchComboBox. The
 * constructor installs model, renderer and editor, then hooks a deferred key listener and a click
 * handler onto the editor's text field. Both share the same model, editor and combo box. Loading
 * queries the database with a flag, optionally with an ID to preselect, and pushes the result into
 * the model. Invalid-field highlighting is passed through to the editor.
 */
package ch.daldadex.server.gui.personComboBox;

import ch.daldadex.server.gui.MainFrame;
import ch.daldadex.server.sql.DBConnection;
import ch.daldadex.together.gui.personComboBox.model.PersonSearchComboBoxModel;
import ch.daldadex.together.gui.personComboBox.renderer.PersonSearchComboBoxRenderer;
import ch.daldadex.together.gui.personComboBox.view.editorComponents.PersonSearchComboBoxEditorComponent;
import ch.daldadex.together.gui.searchComboBox.event.SearchComboDeferredKeyListener;
import ch.daldadex.together.gui.searchComboBox.model.XSOSSearchComboBoxModel;
import ch.daldadex.together.gui.searchComboBox.view.XSOSSearchComboBox;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.system.XSOS;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Vector;

/**
 * Suchbare ComboBox fuer Personen (Person)
 * 
 */
public class PersonSearchComboBox extends XSOSSearchComboBox
{

	/**
	 * Initialisiert die ComboBox mit {@link PersonSearchComboBoxModel},
	 * {@link PersonSearchComboBoxRenderer} und
	 * {@link PersonSearchComboBoxEditorComponent}
	 * 
	 * @param mainFrame
	 *            Die Hauptapplikation
	 * 
	 * @param isFirstItemEmpty
	 *            Framework Konstante {@code FIRST_ITEM_EMPTY} oder
	 *            {@code FIRST_ITEM_NOT_EMPTY}
	 */
	public PersonSearchComboBox(MainFrame mainFrame, boolean isFirstItemEmpty)
	{
		// Convenience constructor that supplies the default Person model, renderer and editor.
		this(mainFrame, isFirstItemEmpty, new PersonSearchComboBoxModel(), new PersonSearchComboBoxRenderer(),
				new PersonSearchComboBoxEditorComponent());
	}

	public PersonSearchComboBox(MainFrame mainFrame, boolean isFirstItemEmpty,
			XSOSSearchComboBoxModel comboBoxModel, PersonSearchComboBoxRenderer comboBoxRenderer,
			PersonSearchComboBoxEditorComponent comboBoxEditor)
	{
		// The parent receives only the empty-first-item flag; model, renderer and editor are set
		// afterwards.
		super(isFirstItemEmpty);

		setModel(comboBoxModel);
		setRenderer(comboBoxRenderer);
		setEditor(comboBoxEditor);

		// Editable mode makes the editor's text field accept typing, which the key listener reacts
		// to.
		setEditable(true);

		// This local reference lets the anonymous MouseAdapter reach the combo box, since this
		// inside it means the adapter.
		PersonSearchComboBox comboBox = this;

		// The same listener instance is captured by the click handler below, so a click can switch
		// its search state back on.
		SearchComboDeferredKeyListener keyListener = new SearchComboDeferredKeyListener(comboBox);
		comboBoxEditor.addTextFieldKeyListener(keyListener);

		// Beim Klick ins Textfeld alle Eintraege anzeigen und das Popup oeffnen
		MouseAdapter mouseAdapter = new MouseAdapter()
		{
			@Override
			public void mouseClicked(MouseEvent e)
			{
				if (comboBox.isEnabled())
				{
					// Selected items are expected to be XSOS objects, matching what
					// loadWithPreselect puts into the model.
					XSOS<?> selectedPerson = (XSOS<?>) comboBox.getSelectedItem();
					String searchString = (String) comboBoxEditor.getItem();
					// The full list is restored only when a person is selected or the text is
					// empty. Typed text without a selection keeps the current filtered list:
					// typing "Mu" and then clicking still shows only the matches.
					if (selectedPerson != null || searchString.isEmpty())
					{
						comboBoxModel.showAllItems();
					}
					comboBox.showPopup();
					// After a click, further typing filters again.
					keyListener.setIsSearchPossible(true);
				}
			}
		};

		comboBoxEditor.addTextFieldMouseAdapter(mouseAdapter);
	}

	/**
	 * Diese ComboBox lädt die Personen aus der Datenbank.
	 * 
	 * {@inheritDoc}
	 */
	public void load()
	{
		loadWithPreselect(null);
	}

	/**
	 * Diese ComboBox lädt die Personen aus der Datenbank und
	 * initialisiert den Wert des TextFeldes mit {@code personToPreselect}.
	 * {@inheritDoc}
	 */
	public void loadWithPreselect(XSOS<?> personToPreselect)
	{
		// Only the ID of personToPreselect is used; null leaves the query without an ID.
		Person person = new Person();
		if (personToPreselect != null)
		{
			String personToPreselectId = personToPreselect.getID();
			person.setID(personToPreselectId);
		}
		person.setFlag(Person.GET_PERSONEN_INCLUDE_PRESELECTED_SORTED);
		// The returned object replaces the query object and carries either a list in getObjects or
		// a single ID.
		person = (Person) DBConnection.getInstance().getXSOS(person, "PersonSearchComboBox.loadWithPreselect()");

		ArrayList<XSOS<?>> allPersonen = new ArrayList<>();
		Vector<Person> personsFromDB = person.getObjects();
		String personId = person.getID();
		// A non-empty list is used whole; otherwise a single result is kept only if its ID is
		// non-null and not "-1". Otherwise the model receives an empty list.
		if (personsFromDB != null && personsFromDB.size() > 0)
		{
			allPersonen = new ArrayList<>(person.getObjects());
		}
		else if (personId != null && !personId.equals("-1"))
		{
			allPersonen.add(person);
		}

		PersonSearchComboBoxModel comboBoxModel = (PersonSearchComboBoxModel) getModel();
		comboBoxModel.setDataList(allPersonen);
	}

	/**
	 * Delegates to the editor; unmarkAsInvalidField reverses it.
	 */
	public void markAsInvalidField()
	{
		PersonSearchComboBoxEditorComponent comboBoxEditor = (PersonSearchComboBoxEditorComponent) getEditor();
		comboBoxEditor.markAsInvalidField();
	}

	public void unmarkAsInvalidField()
	{
		PersonSearchComboBoxEditorComponent comboBoxEditor = (PersonSearchComboBoxEditorComponent) getEditor();
		comboBoxEditor.unmarkAsInvalidField();
	}
}
