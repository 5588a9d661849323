package ch.daldadex.client.gui.personComboBox;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.panel.stammdaten.personalwesen.PersonalwesenManager;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.personComboBox.model.PersonSearchComboBoxModel;
import ch.daldadex.together.gui.personComboBox.observer.PersonSearchComboBoxObserver;
import ch.daldadex.together.gui.personComboBox.renderer.PersonSearchComboBoxRenderer;
import ch.daldadex.together.gui.personComboBox.view.editorComponents.PersonSearchComboBoxEditorComponent;
import ch.daldadex.together.gui.searchComboBox.event.SearchComboDeferredKeyListener;
import ch.daldadex.together.gui.searchComboBox.event.SearchComboItemChangeListener;
import ch.daldadex.together.gui.searchComboBox.model.XSOSSearchComboBoxModel;
import ch.daldadex.together.gui.searchComboBox.view.XSOSSearchComboBox;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.system.XSOS;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import org.apache.log4j.Priority;

/**
 * A search combo box of persons that loads its items through a PersonalwesenManager. Subclasses
 * swap renderer, editor and model, and override loadWithPreselect to load a narrower group of
 * persons.
 */
public class PersonSearchComboBox extends XSOSSearchComboBox {
	
	/**
	 * Diese Instanzvariable enthält den Manager, welcher für die Personalwesen-Entitäten zuständig ist
	 */
	protected PersonalwesenManager manager;

	/**
	 * Der Konstruktor erzeugt eine Instanz dieser Klasse
	 * 
	 * @param mainFrame        das {@link MainFrame}-Objekt, welches an den Manager übergeben wird
	 * @param isFirstItemEmpty gibt an, ob das erste Item leer sein soll
	 */
	public PersonSearchComboBox(MainFrame mainFrame, boolean isFirstItemEmpty) {
		// Without a renderer or editor argument, the general person model, renderer and editor are
		// used.
		this(
			mainFrame,
			isFirstItemEmpty,
			new PersonSearchComboBoxModel(),
			new PersonSearchComboBoxRenderer(),
			new PersonSearchComboBoxEditorComponent()
		);
	}
	
	/**
	 * Der Konstruktor erzeugt eine Instanz dieser Klasse
	 * 
	 * @param mainFrame         das {@link MainFrame}-Objekt, welches an den Manager übergeben wird
	 * @param isFirstItemEmpty  gibt an, ob das erste Item leer sein soll
	 * @param comboBoxRenderer  der {@link PersonSearchComboBoxRenderer}, welcher übermittelt wird
	 * @param comboBoxEditor    die {@link PersonSearchComboBoxEditorComponent}, die übermittelt wird
	 */
	public PersonSearchComboBox(
		MainFrame mainFrame,
		boolean isFirstItemEmpty,
		PersonSearchComboBoxRenderer comboBoxRenderer,
		PersonSearchComboBoxEditorComponent comboBoxEditor
	) {
		this(
			mainFrame,
			isFirstItemEmpty,
			new PersonSearchComboBoxModel(),
			comboBoxRenderer,
			comboBoxEditor
		);
	}
	
	/**
	 * Der Konstruktor erzeugt eine Instanz dieser Klasse
	 * 
	 * @param mainFrame         das {@link MainFrame}-Objekt, welches an den Manager übergeben wird
	 * @param isFirstItemEmpty  gibt an, ob das erste Item leer sein soll
	 * @param comboBoxModel     das {@link XSOSSearchComboBoxModel}, welches übermittelt wird
	 * @param comboBoxRenderer  der {@link PersonSearchComboBoxRenderer}, welcher übermittelt wird
	 * @param comboBoxEditor    die {@link PersonSearchComboBoxEditorComponent}, die übermittelt wird
	 */
	public PersonSearchComboBox(
		MainFrame mainFrame,
		boolean isFirstItemEmpty,
		XSOSSearchComboBoxModel comboBoxModel,
		PersonSearchComboBoxRenderer comboBoxRenderer,
		PersonSearchComboBoxEditorComponent comboBoxEditor
	) {
		super(isFirstItemEmpty);
		
		// The listeners below hold this model and editor directly, not via getModel or getEditor.
		// Replacing either later through a setter leaves the listeners on the old ones.
		this.setModel(comboBoxModel);
		this.setRenderer(comboBoxRenderer);
		this.setEditor(comboBoxEditor);
		// Swing only uses the editor component, and so the typed search text, when the combo box
		// is editable.
		this.setEditable(true);
		
		// Listener für die comboBox
		final PersonSearchComboBox comboBox = this;
		
		final SearchComboDeferredKeyListener keyListener = new SearchComboDeferredKeyListener(comboBox);
		comboBoxEditor.addTextFieldKeyListener(keyListener);
		
		final MouseAdapter mouseAdapter = new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				if(comboBox.isEnabled()) {
					final XSOS<?> selectedPerson = (XSOS<?>) comboBox.getSelectedItem();
					final String searchString = (String) comboBoxEditor.getItem();
					// A click with a person selected or with an empty search text shows the full
					// list again; with search text and no selection the filtered list stays.
					if(selectedPerson != null || searchString.isEmpty()) {
						comboBoxModel.showAllItems();
					}
					comboBox.showPopup();
					// A click re-enables searching by key input.
					keyListener.setIsSearchPossible(true);
				}
			}
		};
		comboBoxEditor.addTextFieldMouseAdapter(mouseAdapter);
		
		final SearchComboItemChangeListener itemChangeListener = new SearchComboItemChangeListener(comboBoxModel);
		this.addItemListener(itemChangeListener);
		
		// The manager is set last; nothing in this constructor may load items before this line.
		this.manager = new PersonalwesenManager(mainFrame);
	}
	
	/**
	 * Diese Methode lädt alle Personen.
	 */
	@Override
	public void load() {
		this.loadWithPreselect(null);
	}
	
	/**
	 * Diese Methode lädt alle Personen und preselectiert das mitgegebene
	 * 
	 * @param personToPreselect das zu preselectierende Objekt
	 */
	@Override
	public void loadWithPreselect(XSOS<?> personToPreselect) {
		PersonSearchComboBoxObserver observer;
		// The observer is given the person to preselect only when there is one; otherwise it gets
		// just the empty-first-item flag.
		if(personToPreselect != null) {
			observer = new PersonSearchComboBoxObserver(this, personToPreselect, this.isFirstItemEmpty);
		} else {
			observer = new PersonSearchComboBoxObserver(this, this.isFirstItemEmpty);
		}
		try {
			// The cast is inside the try, so an argument that is not a Person is logged as an
			// error, not thrown.
			this.manager.loadPersonenIncludePreselected(observer, (Person) personToPreselect);
		} catch(Exception exc) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Fehler beim Laden der Personen", exc);
		}
	}

	/**
	 * Diese Methode markiert die comboBox als invalid Field
	 */
	public void markAsInvalidField() {
		// Assumes the editor is still the PersonSearchComboBoxEditorComponent set in the
		// constructor; any other editor type throws ClassCastException here.
		PersonSearchComboBoxEditorComponent comboBoxEditor = (PersonSearchComboBoxEditorComponent) this.getEditor();
		comboBoxEditor.markAsInvalidField();
	}

	/**
	 * Diese Methode entmarkiert die comboBox als invalid Field
	 */
	public void unmarkAsInvalidField() {
		PersonSearchComboBoxEditorComponent comboBoxEditor = (PersonSearchComboBoxEditorComponent) this.getEditor();
		comboBoxEditor.unmarkAsInvalidField();
	}
}
