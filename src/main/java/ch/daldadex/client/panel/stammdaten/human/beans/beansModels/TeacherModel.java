/*
 * Backs a combo box for choosing teachers, each shown as "first name last name". The XSOS
 * constructor or setTeachers fills the list and selects its first entry. getSelectedItem and
 * getElementAt return display strings, getSelectedPerson returns the Teacher, and setSelectedItem
 * takes a Teacher or a matching name string. The listener methods store nothing, so no change
 * events are sent.
 */
package ch.daldadex.client.panel.stammdaten.human.beans.beansModels;

import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.manipulateXSOS.Teacher;
import ch.daldadex.together.xsos.system.XSOS;

import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.event.ListDataListener;

/**
 * Kleines ComboBox Model für das Auswählen von Lehrpersonen.
 */
public class TeacherModel implements ComboBoxModel
{
    /**
     * Entries in display order; getElementAt indexes into this list.
     */
    private Vector<Teacher> vecTeachers;

    private Teacher selectedTeacher;


    public TeacherModel()
    {
        vecTeachers = new Vector<Teacher>();
    }

    public TeacherModel(XSOS<Person> xsos)
    {
        vecTeachers = new Vector<Teacher>();

        // Null or any object that is not a Teacher leaves the list empty and nothing selected.
        if ((xsos != null) && xsos instanceof Teacher)
        {
            Teacher teacher = (Teacher) xsos;

            // Two or more held objects are copied; with one or none, the passed teacher itself is
            // the only entry.
            if (teacher.getObjects().size() > 1)
            {
                Vector<Person> vecTeachers = teacher.getObjects();

                for (int i = 0; i < vecTeachers.size(); i++)
                {
                    // Each held Person must be a Teacher, or this cast throws ClassCastException.
                    this.vecTeachers.add((Teacher) vecTeachers.get(i));
                }
            }
            else
            {
                this.vecTeachers.add(teacher);
            }

            if (this.vecTeachers.size() > 0)
            {
                selectedTeacher = this.vecTeachers.get(0);
            }
        }
    }

    /**
     * @see javax.swing.ComboBoxModel#getSelectedItem()
     */
    public Object getSelectedItem()
    {
        if (selectedTeacher != null)
        {
            // Returns display text; getSelectedPerson gives the Teacher object.
            return selectedTeacher.getVorname() + " " + selectedTeacher.getNachname();
        }

        return "";
    }
    
    public Object getSelectedPerson()
    {
        if (selectedTeacher != null)
        {
            return selectedTeacher;
        }
        
        return null;
    }

    /**
     * @see javax.swing.ComboBoxModel#setSelectedItem(java.lang.Object)
     */
    public void setSelectedItem(Object anItem)
    {
        if (anItem instanceof Teacher)
        {
            selectedTeacher = (Teacher) anItem;
        }
        else if (anItem instanceof String)
        {
            String name = (String) anItem;

            // Names are compared in list order and the first equal one is selected; no match keeps
            // the current selection.
            for (int i = 0; i < vecTeachers.size(); i++)
            {
                Teacher teacher = vecTeachers.get(i);

                if ((teacher.getVorname() + " " + teacher.getNachname()).equals(name))
                {
                    selectedTeacher = teacher;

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
        if (vecTeachers == null)
        {
            vecTeachers = new Vector<Teacher>();
        }

        return vecTeachers.size();
    }

    /**
     * @see javax.swing.ListModel#getElementAt(int)
     */
    public Object getElementAt(int index)
    {
        if ((vecTeachers != null) && (vecTeachers.size() > index))
        {
            Teacher teacher = vecTeachers.get(index);

            return teacher.getVorname() + " " + teacher.getNachname();
        }

        // An index past the end yields the string "-1" instead of an exception.
        return "-1";
    }

    public void setTeachers(Teacher teachers)
    {
        // Entries are appended to the list rather than replacing it, and the selection resets to
        // its first entry.
        if (teachers.getObjects().size() > 1)
        {
            Vector<Person> tempVecTeachers = teachers.getObjects();

            for (int i = 0; i < tempVecTeachers.size(); i++)
            {
                this.vecTeachers.add((Teacher) tempVecTeachers.get(i));
            }
        }
        else
        {
            this.vecTeachers.add(teachers);
        }

        if (vecTeachers.size() > 0)
        {
            selectedTeacher = vecTeachers.get(0);
        }
    }

    public void addListDataListener(ListDataListener l)
    {
    }

    public void removeListDataListener(ListDataListener l)
    {
    }
}
