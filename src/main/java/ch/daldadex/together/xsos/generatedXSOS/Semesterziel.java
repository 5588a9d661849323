/*
 * Maps one SEMESTERZIEL row, made of a text, an end date and three integer ids, onto an
 * AbstractXSOS object and writes SQL for it. Callers set the fields, then call setFlag, which
 * queues an INSERT, UPDATE or DELETE built from the current values, with strings passed through
 * escape. setResponse loads every row of a result set into the inherited vecXSOS list. For exactly
 * one row it copies the values onto this object, and any read error is printed and then rethrown.
 */
package ch.daldadex.together.xsos.generatedXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;

import java.sql.ResultSet;

public class Semesterziel extends AbstractXSOS<Semesterziel>
{
        private String semesterzieltext;
        private int idbildungsbericht;
        private String enddatum;
        private int idkompetenz;
        private int idunterkompetenz;

        public Semesterziel()
        {
                // Placeholder id "-1", empty text and date, and zero ids.
                this ("-1", "" , 0 , "" , 0 , 0 );
        }

        public Semesterziel( String id, String semesterzieltext, int idbildungsbericht, String enddatum, int idkompetenz, int idunterkompetenz )
        {
                super(id , "SEMESTERZIEL");
                this.semesterzieltext = semesterzieltext;
                this.idbildungsbericht = idbildungsbericht;
                this.enddatum = enddatum;
                this.idkompetenz = idkompetenz;
                this.idunterkompetenz = idunterkompetenz;
        }

        public void setFlag(int flag)
        {
                // The flag is handed to the parent before the statement is built. The SQL reflects
                // the fields as they are now, so they must be set before this call.
                super.setFlag(flag);

                // 3: insert, 4: update, 5: delete
                if(flag == NEW_FLAG)
                {
                        // Strings are quoted and escaped, and ints go in bare. Example: text
                        // "Ziel", idbildungsbericht 3, enddatum "d", idkompetenz 1 and
                        // idunterkompetenz 2 give "VALUES ('Ziel', 3, 'd', 1, 2);".
                        super.addStatement("INSERT INTO "
                                + tableName + " "
                                + "(Semesterzieltext, Idbildungsbericht, Enddatum, Idkompetenz, Idunterkompetenz) "
                                + "VALUES ('"
                                + escape(semesterzieltext) + "', " + idbildungsbericht + ", '" +  escape(enddatum) + "', " + idkompetenz + ", " + idunterkompetenz + ")" 
                                + ";", true );
                }
                else if(flag == UPDATE_FLAG)
                {
                        // Also rewrites the id column from the inherited id, and chooses the row
                        // by getID().
                        super.addStatement("UPDATE "
                                + tableName + " SET " 
                                + "semesterzielid = " + id  + ", "
                                + "Semesterzieltext = '" + escape(semesterzieltext)  + "', "
                                + "Idbildungsbericht = " + idbildungsbericht  + ", "
                                + "Enddatum = '" + escape(enddatum)  + "', "
                                + "Idkompetenz = " + idkompetenz  + ", "
                                + "Idunterkompetenz = " + idunterkompetenz 
                                + " WHERE semesterzielID = " + getID() + ";", true);
                }
                else if(flag == DELETE_FLAG)
                {
                        super.addStatement("DELETE FROM "
                                + tableName + " " 
                                + "WHERE semesterzielID = " + getID() + ";", true );
                }        
        }

        /**
         * Doubles backslashes, then single quotes, so the value stays inside its quotes: "it's"
         * becomes "it''s". A null value is written as the text "null".
         */
        private static String escape(String value)
        {
                return String.valueOf(value).replace("\\", "\\\\").replace("'", "''");
        }

	public static int getSemesterzieltextAttributeSize() { return 500; }

        public void setSemesterzieltext(String semesterzieltext)
        {
                this.semesterzieltext = semesterzieltext;  
        }

	public String getSemesterzieltext() { return semesterzieltext; }

	public static int getIdbildungsberichtAttributeSize() { return 11; }

        public void setIdbildungsbericht(int idbildungsbericht)
        {
                this.idbildungsbericht = idbildungsbericht;  
        }

	public int getIdbildungsbericht() { return idbildungsbericht; }

	public static int getEnddatumAttributeSize() { return 10; }

        public void setEnddatum(String enddatum)
        {
                this.enddatum = enddatum;  
        }

	public String getEnddatum() { return enddatum; }

	public static int getIdkompetenzAttributeSize() { return 11; }

        public void setIdkompetenz(int idkompetenz)
        {
                this.idkompetenz = idkompetenz;  
        }

	public int getIdkompetenz() { return idkompetenz; }

	public static int getIdunterkompetenzAttributeSize() { return 11; }

        public void setIdunterkompetenz(int idunterkompetenz)
        {
                this.idunterkompetenz = idunterkompetenz;  
        }

	public int getIdunterkompetenz() { return idunterkompetenz; }

        public void setResponse(ResultSet rs ) throws DaldaDexException, Exception
        {
                // Clears earlier results before reading, so the list mirrors only this result set.
                getObjects().removeAllElements();

                boolean dataNotFound = true;

                try
                {

                        while (rs.next()) 
                        {
String semesterzielid = rs.getString("semesterzielid");
String semesterzielSemesterzieltext = rs.getString("Semesterzieltext");
String semesterzielIdbildungsbericht = rs.getString("Idbildungsbericht");
String semesterzielEnddatum = rs.getString("Enddatum");
String semesterzielIdkompetenz = rs.getString("Idkompetenz");
String semesterzielIdunterkompetenz = rs.getString("Idunterkompetenz");
                                // Three of the columns go through Integer.parseInt. Any null or
                                // non-numeric one throws, which stops the loop and reaches the
                                // catch, leaving the earlier rows in the list.
                                vecXSOS.add(new Semesterziel(semesterzielid , semesterzielSemesterzieltext , Integer.parseInt(semesterzielIdbildungsbericht) , semesterzielEnddatum , Integer.parseInt(semesterzielIdkompetenz) , Integer.parseInt(semesterzielIdunterkompetenz) ) );

                                dataNotFound = false;
                        }

                        // A null ID marks that the query returned nothing.
                        if(dataNotFound)
                                super.setID(null);

                        // With exactly one row, its values replace this object's fields and the
                        // list is set to null. With more rows the fields are untouched.
                        if(vecXSOS.size() == 1)
                        {
                           Semesterziel tempSemesterziel = vecXSOS.get(0);

							id = tempSemesterziel.getID();
							semesterzieltext = tempSemesterziel.getSemesterzieltext();
							idbildungsbericht = tempSemesterziel.getIdbildungsbericht();
							enddatum = tempSemesterziel.getEnddatum();
							idkompetenz = tempSemesterziel.getIdkompetenz();
							idunterkompetenz = tempSemesterziel.getIdunterkompetenz();

                                vecXSOS = null;
                        }

                }
                catch (Exception exc)
                {
                        System.out.println("Fehler Semesterziel.setResponse(): " + getClass().getName() + ": " + exc.toString());
                        // The exception is rethrown after printing so that callers learn of the
                        // failure.
                        throw exc;
                }
        }

        public boolean equals(Object obj) 
        {
                // Equality between two Semesterziel objects rests on the id alone. Other types
                // fall back to the parent.
                if(obj instanceof Semesterziel)
                        return getID().equals(((Semesterziel)obj).getID());
                else 
                        return super.equals(obj);
        }

        public String toString()
        {
                // Shows the id and the goal text, for example "4 - Ziel".
                return getID() + " - " + getSemesterzieltext();
        }

}
