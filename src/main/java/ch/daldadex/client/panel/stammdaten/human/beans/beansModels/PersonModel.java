/*
 * Backs a combo box for choosing apprentices, each shown as "first name last name". The list is
 * filled by the XSOS constructor or appended to by setApprentice, and both then select the first
 * entry. getSelectedItem and getElementAt return display strings, while getSelectedPerson returns
 * the Apprentice itself; setSelectedItem accepts either an Apprentice or such a string. The
 * listener methods keep nothing, so changes fire no events.
 */
package ch.daldadex.client.panel.stammdaten.human.beans.beansModels;

import ch.daldadex.client.gui.apprenticeComboBox.view.ApprenticeComboBoxAllPersons;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.system.XSOS;

import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.event.ListDataListener;

/**
 * Kleines ComboBox Model für das Auswählen von Lernenden.
 */
public class PersonModel implements ComboBoxModel
{
    /**
     * Entries in display order; getElementAt indexes into this list.
     */
    private Vector<Apprentice> vecStudents;

    private Apprentice selectedStudent;

    private ApprenticeComboBoxAllPersons apprenticeComboBox;

    public PersonModel()
    {
        vecStudents = new Vector<Apprentice>();
    }

    public PersonModel(XSOS<Apprentice> xsos)
    {
        vecStudents = new Vector<Apprentice>();

        if (xsos != null)
        {
            // The cast needs an Apprentice instance; any other XSOS object throws
            // ClassCastException here.
            Apprentice students = (Apprentice) xsos;

            // Two or more held objects are copied one by one; with one or none, the passed
            // Apprentice itself becomes the only entry.
            if (students.getObjects().size() > 1)
            {
                Vector<Apprentice> vecStudents = students.getObjects();

                for (int i = 0; i < vecStudents.size(); i++)
                {
                    this.vecStudents.add(vecStudents.get(i));
                }
            }
            else
            {
                this.vecStudents.add(students);
            }

            if (this.vecStudents.size() > 0)
            {
                selectedStudent = this.vecStudents.get(0);
            }
        }
    }

    /**
     * @see javax.swing.ComboBoxModel#getSelectedItem()
     */
    public Object getSelectedItem()
    {
        if (selectedStudent != null)
        {
            // Returns display text, not the object; callers needing the Apprentice use
            // getSelectedPerson.
            return selectedStudent.getPerson().getVorname() + " " + selectedStudent.getPerson().getNachname();
        }

        return "";
    }
    
    public Object getSelectedPerson()
    {
        if (selectedStudent != null)
        {
            return selectedStudent;
        }
        
        return null;
    }

    /**
     * @see javax.swing.ComboBoxModel#setSelectedItem(java.lang.Object)
     */
    public void setSelectedItem(Object anItem)
    {
        if (anItem instanceof Apprentice)
        {
            selectedStudent = (Apprentice) anItem;
        }
        else if (anItem instanceof String)
        {
            String name = (String) anItem;

            // A string is compared with each built name in list order; the first equal name wins,
            // and a name with no match leaves the selection as it was.
            for (int i = 0; i < vecStudents.size(); i++)
            {
                Apprentice student = vecStudents.get(i);

                if ((student.getPerson().getVorname() + " " + student.getPerson().getNachname()).equals(name))
                {
                    selectedStudent = student;

                    break;
                }
            }
        }
    }

    /**
     * @see javax.swing.ListModel#getSize()
     */
    public int getSize()
    {
        if (vecStudents == null)
        {
            vecStudents = new Vector<Apprentice>();
        }

        return vecStudents.size();
    }

    /**
     * @see javax.swing.ListModel#getElementAt(int)
     */
    public Object getElementAt(int index)
    {
        if ((vecStudents != null) && (vecStudents.size() > index))
        {
            Apprentice student = vecStudents.get(index);

            return student.getPerson().getVorname() + " " + student.getPerson().getNachname();
        }

        // An index past the end yields the string "-1" instead of an exception.
        return "-1";
    }

    public void setApprentice(Apprentice students)
    {
        // Entries are appended, not replacing the list, and the selection resets to the first
        // entry overall; calling this twice with a holder of three gives six entries.
        if (students.getObjects().size() > 1)
        {
            Vector<Apprentice> tempVecStudents = students.getObjects();

            for (int i = 0; i < tempVecStudents.size(); i++)
            {
                this.vecStudents.add(tempVecStudents.get(i));
            }
        }
        else
        {
            this.vecStudents.add(students);
        }

        if (vecStudents.size() > 0)
        {
            selectedStudent = vecStudents.get(0);
        }
    }

    public void addListDataListener(ListDataListener l)
    {
    }

    public void removeListDataListener(ListDataListener l)
    {
    }
}
