package ch.daldadex.client.panel.stammdaten.human.beans.beansRenderer;

import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Person;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * Renderer für Personen (auch Lehrer und Lernende): Vorname und Nachname.
 */
public class PersonRenderer extends JLabel implements ListCellRenderer
{

    public PersonRenderer()
    {
        super();

        // Opaque, so the selection background is painted.
        setOpaque(true);
    }

    public Component getListCellRendererComponent(JList list, Object value, int cellIndex, boolean isSelected, boolean cellHasFocus)
    {
        Person person = value instanceof Apprentice ? ((Apprentice) value).getPerson() : null;
        if (value instanceof Person)
        {
            person = (Person) value;
        }
        setText(person != null ? person.getVorname() + " " + person.getNachname() : " ");

        setBackground(isSelected ? DaldaDexColor.DALDADEX_BLUE : Color.WHITE);
        setForeground(isSelected ? Color.WHITE : Color.BLACK);

        return this;
    }
}
