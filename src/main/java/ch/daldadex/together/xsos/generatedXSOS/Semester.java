/*
 * Maps one SEMESTER row, with two integers and the text fields lastchange and deleted, onto an
 * AbstractXSOS object and produces SQL for its changes. Fields are set first. setFlag then queues
 * an INSERT, UPDATE or DELETE built from them, with text passed through escape. setResponse fills
 * the inherited vecXSOS list from a result set and copies a lone row onto this object. Unlike
 * Modulzusammenfassung and Sms, it rethrows any read error after printing it.
 */
package ch.daldadex.together.xsos.generatedXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;

import java.sql.ResultSet;

public class Semester extends AbstractXSOS<Semester>
{
        private int idmodulelement;
        private int semester;
        private String lastchange;
        private String deleted;

        public Semester()
        {
                // Placeholder id "-1", zero integers and empty text.
                this ("-1", 0 , 0 , "" , "" );
        }

        public Semester( String id, int idmodulelement, int semester, String lastchange, String deleted )
        {
                super(id , "SEMESTER");
                this.idmodulelement = idmodulelement;
                this.semester = semester;
                this.lastchange = lastchange;
                this.deleted = deleted;
        }

        public void setFlag(int flag)
        {
                // The SQL below is built from the fields as they are now, so the setters must be
                // called before setFlag.
                super.setFlag(flag);

                // 3: insert, 4: update, 5: delete
                if(flag == NEW_FLAG)
                {
                        // The two ints go in bare and the two strings are quoted after escape.
                        // Example: idmodulelement 5, semester 2, lastchange "x" and deleted "0"
                        // give "VALUES (5, 2, 'x', '0');".
                        super.addStatement("INSERT INTO "
                                + tableName + " "
                                + "(Idmodulelement, Semester, Lastchange, Deleted) "
                                + "VALUES ("
                                + idmodulelement + ", " + semester + ", '" +  escape(lastchange) + "', '" +  escape(deleted) + "')" 
                                + ";", true );
                }
                else if(flag == UPDATE_FLAG)
                {
                        // The id column is rewritten from the inherited id, and the WHERE clause
                        // selects by getID().
                        super.addStatement("UPDATE "
                                + tableName + " SET " 
                                + "semesterid = " + id  + ", "
                                + "Idmodulelement = " + idmodulelement  + ", "
                                + "Semester = " + semester  + ", "
                                + "Lastchange = '" + escape(lastchange)  + "', "
                                + "Deleted = '" + escape(deleted) 
                                + "' WHERE semesterID = " + getID() + ";", true);
                }
                else if(flag == DELETE_FLAG)
                {
                        super.addStatement("DELETE FROM "
                                + tableName + " " 
                                + "WHERE semesterID = " + getID() + ";", true );
                }        
        }

        /**
         * Backslashes are doubled first, then single quotes, so "a\b'c" becomes "a\\b''c". A null
         * field becomes the text "null" through String.valueOf.
         */
        private static String escape(String value)
        {
                return String.valueOf(value).replace("\\", "\\\\").replace("'", "''");
        }

	public static int getIdmodulelementAttributeSize() { return 11; }

        public void setIdmodulelement(int idmodulelement)
        {
                this.idmodulelement = idmodulelement;  
        }

	public int getIdmodulelement() { return idmodulelement; }

	public static int getSemesterAttributeSize() { return 11; }

        public void setSemester(int semester)
        {
                this.semester = semester;  
        }

	public int getSemester() { return semester; }

	public static int getLastchangeAttributeSize() { return 19; }

        public void setLastchange(String lastchange)
        {
                this.lastchange = lastchange;  
        }

	public String getLastchange() { return lastchange; }

	public static int getDeletedAttributeSize() { return 1; }

        public void setDeleted(String deleted)
        {
                this.deleted = deleted;  
        }

	public String getDeleted() { return deleted; }

        public void setResponse(ResultSet rs ) throws DaldaDexException, Exception
        {
                // Clears earlier results so only rows from this result set are kept.
                getObjects().removeAllElements();

                boolean dataNotFound = true;

                try
                {

                        while (rs.next()) 
                        {
String semesterid = rs.getString("semesterid");
String semesterIdmodulelement = rs.getString("Idmodulelement");
String semesterSemester = rs.getString("Semester");
String semesterLastchange = rs.getString("Lastchange");
String semesterDeleted = rs.getString("Deleted");
                                // Both integer columns go through Integer.parseInt, which throws
                                // on null or non-numeric text and sends control to the catch.
                                vecXSOS.add(new Semester(semesterid , Integer.parseInt(semesterIdmodulelement) , Integer.parseInt(semesterSemester) , semesterLastchange , semesterDeleted ) );

                                dataNotFound = false;
                        }

                        // When the result is empty, the ID is set to null to show that no row
                        // matched.
                        if(dataNotFound)
                                super.setID(null);

                        // Only a single-row result overwrites this object's fields, and the list
                        // is then set to null. With two or more rows the fields stay as they were.
                        if(vecXSOS.size() == 1)
                        {
                           Semester tempSemester = vecXSOS.get(0);

							id = tempSemester.getID();
							idmodulelement = tempSemester.getIdmodulelement();
							semester = tempSemester.getSemester();
							lastchange = tempSemester.getLastchange();
							deleted = tempSemester.getDeleted();

                                vecXSOS = null;
                        }

                }
                catch (Exception exc)
                {
                        System.out.println("Fehler Semester.setResponse(): " + getClass().getName() + ": " + exc.toString());
                        // The exception is rethrown after printing, so callers see the failure
                        // through the declared throws clause.
                        throw exc;
                }
        }

        public boolean equals(Object obj) 
        {
                // Two Semester objects are equal when their ids are equal. Any other type goes to
                // the parent's equals.
                if(obj instanceof Semester)
                        return getID().equals(((Semester)obj).getID());
                else 
                        return super.equals(obj);
        }

        public String toString()
        {
                // Joins the id and lastchange with " - ".
                return getID() + " - " + getLastchange();
        }

}
