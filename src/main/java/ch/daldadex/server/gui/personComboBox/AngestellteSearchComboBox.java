/*
 * Loads employee entries from the database into the person search combo box it inherits, reusing
 * the parent's model, renderer and editor wiring. loadWithPreselect builds a Person query object
 * that carries an employee flag and, optionally, the ID to preselect. It sends that object through
 * DBConnection and hands the result list to the model.
 */
package ch.daldadex.server.gui.personComboBox;

import ch.daldadex.server.gui.MainFrame;
import ch.daldadex.server.sql.DBConnection;
import ch.daldadex.together.gui.personComboBox.model.PersonSearchComboBoxModel;
import ch.daldadex.together.gui.personComboBox.renderer.PersonSearchComboBoxRenderer;
import ch.daldadex.together.gui.personComboBox.view.editorComponents.PersonSearchComboBoxEditorComponent;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.system.XSOS;

import java.util.ArrayList;
import java.util.Vector;

/**
 * Suchbare ComboBox fuer Angestellte (Person)
 * 
 */
public class AngestellteSearchComboBox extends PersonSearchComboBox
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
	public AngestellteSearchComboBox(MainFrame mainFrame, boolean isFirstItemEmpty)
	{
		// Passing fresh instances lets the parent constructor attach its key and mouse listeners
		// to this box's own editor and model.
		super(mainFrame, isFirstItemEmpty, new PersonSearchComboBoxModel(), new PersonSearchComboBoxRenderer(),
				new PersonSearchComboBoxEditorComponent());
	}

	/**
	 * Diese ComboBox lädt die Angestellten aus der Datenbank.
	 * {@inheritDoc}
	 */
	public void load()
	{
		// With null, no ID is set on the query object, so only the flag decides what gets loaded.
		loadWithPreselect(null);
	}

	/**
	 * Diese ComboBox lädt die Angestellten aus der Datenbank und
	 * initialisiert den Wert des TextFeldes mit {@code personToPreselect}.
	 * {@inheritDoc}
	 */
	public void loadWithPreselect(XSOS<?> personToPreselect)
	{
		Person person = new Person();
		if (personToPreselect != null)
		{
			String personToPreselectId = personToPreselect.getID();
			// Only the ID of the preselected object goes onto the query; its other fields are
			// ignored.
			person.setID(personToPreselectId);
		}
		// This flag is the only difference from the parent's loadWithPreselect, which uses
		// GET_PERSONEN_INCLUDE_PRESELECTED_SORTED.
		person.setFlag(Person.GET_ANGESTELLTE_INCLUDE_PRESELECTED_SORTED);
		// The returned object replaces the query object: getObjects holds the list and getID holds
		// a single result.
		person = (Person) DBConnection.getInstance().getXSOS(person, "PersonSearchComboBox.loadWithPreselect()");

		ArrayList<XSOS<?>> allPersonen = new ArrayList<>();
		Vector<Person> personsFromDB = person.getObjects();
		String personId = person.getID();
		// There are three outcomes: a non-empty list is taken whole; an empty or null list with an
		// ID other than "-1" yields that one person (for example ID "42" gives one entry);
		// anything else leaves an empty list.
		if (personsFromDB != null && personsFromDB.size() > 0)
		{
			allPersonen = new ArrayList<>(person.getObjects());
		}
		else if (personId != null && !personId.equals("-1"))
		{
			allPersonen.add(person);
		}

		// The cast relies on the PersonSearchComboBoxModel installed by the constructor.
		PersonSearchComboBoxModel comboBoxModel = (PersonSearchComboBoxModel) getModel();
		comboBoxModel.setDataList(allPersonen);
	}

	public void markAsInvalidField()
	{
		PersonSearchComboBoxEditorComponent comboBoxEditor = (PersonSearchComboBoxEditorComponent) getEditor();
		comboBoxEditor.markAsInvalidField();
	}

}
