/*
 * Renders each Person in a JList as first name, a space and last name, on one label that is reused
 * for every cell and coloured by selection state.
 */
package ch.daldadex.client.panel.kommunikation.sms;

import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.xsos.manipulateXSOS.Person;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * Diese Klasse wird benötigt um das Anzeigen der
 * Personen Namen in einer JList zu ermöglichen.
 */
public class PersonenListRenderer<E> extends JLabel
	implements ListCellRenderer<Person>, DaldaDexColor{
	
	/**
	 * Standard Konstruktor der PersonenListRenderer Klasse
	 */
	public PersonenListRenderer (){
		super();
		
		// A JLabel is transparent by default, so it must be opaque for the selection background
		// set during rendering to be painted.
		setOpaque(true);
	}
	
	/**
	 * Standard Render Methode der PersonenListRenderer Klasse
	 * Zeigt erst den Vornamen, dann den Nachnamen der Person an.
	 */
	@Override
	public Component getListCellRendererComponent(JList<? extends Person> list, Person person, 
			int index, boolean isSelected, boolean cellHasFocus){

		// The same label is returned for every cell, so background, foreground and text are set
		// again on each call; otherwise values from the previous cell would carry over.
		setBackground(isSelected ? DALDADEX_BLUE : PANEL_BACKGROUND);
		setForeground(isSelected ? TEXT_COLOR : TEXT_COLOR);

		if (person != null && person instanceof Person){
			setText(person.getVorname() + " " + person.getNachname());
		}
		else {
			// A null entry shows this placeholder text instead of failing.
			setText("<Daten konnten nicht geladen werden.>");
		}

		return this;
	}
}
