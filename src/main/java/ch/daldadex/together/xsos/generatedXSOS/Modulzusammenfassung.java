/*
 * Maps one MODULZUSAMMENFASSUNG row, which holds two integer ids, onto an AbstractXSOS object and
 * turns changes to it into SQL text. Callers fill the fields through the constructor or the
 * setters, then call setFlag, which queues an INSERT, UPDATE or DELETE built from the values held
 * at that moment. setResponse reads a query result into the inherited vecXSOS list, and when
 * exactly one row arrives it also copies that row onto this object.
 */
package ch.daldadex.together.xsos.generatedXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;

import java.sql.ResultSet;

public class Modulzusammenfassung extends AbstractXSOS<Modulzusammenfassung>
{
        private int idmodulplan;
        private int idmodulelement;

        public Modulzusammenfassung()
        {
                // Placeholder id "-1" and zero ids, which setResponse can later overwrite.
                this ("-1", 0 , 0 );
        }

        public Modulzusammenfassung( String id, int idmodulplan, int idmodulelement )
        {
                super(id , "MODULZUSAMMENFASSUNG");
                this.idmodulplan = idmodulplan;
                this.idmodulelement = idmodulelement;
        }

        public void setFlag(int flag)
        {
                // The parent records the flag first. The statement below reads the fields only
                // now, so a setter called after setFlag does not change the queued SQL.
                super.setFlag(flag);

                // 3: insert, 4: update, 5: delete
                if(flag == NEW_FLAG)
                {
                        // Both values are ints, so they go in unquoted and need no escaping, and
                        // the row id is left out. Example: idmodulplan 4 and idmodulelement 9 give
                        // "VALUES (4, 9);".
                        super.addStatement("INSERT INTO "
                                + tableName + " "
                                + "(Idmodulplan, Idmodulelement) "
                                + "VALUES ("
                                + idmodulplan + ", " + idmodulelement + ")" 
                                + ";", true );
                }
                else if(flag == UPDATE_FLAG)
                {
                        // Writes the id column from the inherited id as well as the two foreign
                        // ids, and selects the row by getID().
                        super.addStatement("UPDATE "
                                + tableName + " SET " 
                                + "modulzusammenfassungid = " + id  + ", "
                                + "Idmodulplan = " + idmodulplan  + ", "
                                + "Idmodulelement = " + idmodulelement 
                                + " WHERE modulzusammenfassungID = " + getID() + ";", true);
                }
                else if(flag == DELETE_FLAG)
                {
                        super.addStatement("DELETE FROM "
                                + tableName + " " 
                                + "WHERE modulzusammenfassungID = " + getID() + ";", true );
                }        
        }

	public static int getIdmodulplanAttributeSize() { return 11; }

        public void setIdmodulplan(int idmodulplan)
        {
                this.idmodulplan = idmodulplan;  
        }

	public int getIdmodulplan() { return idmodulplan; }

	public static int getIdmodulelementAttributeSize() { return 11; }

        public void setIdmodulelement(int idmodulelement)
        {
                this.idmodulelement = idmodulelement;  
        }

	public int getIdmodulelement() { return idmodulelement; }

        public void setResponse(ResultSet rs ) throws DaldaDexException, Exception
        {
                // Clears earlier results so the list holds only the rows of this result set.
                getObjects().removeAllElements();

                boolean dataNotFound = true;

                try
                {

                        while (rs.next()) 
                        {
String modulzusammenfassungid = rs.getString("modulzusammenfassungid");
String modulzusammenfassungIdmodulplan = rs.getString("Idmodulplan");
String modulzusammenfassungIdmodulelement = rs.getString("Idmodulelement");
                                // Integer.parseInt throws on a null or non-numeric column. The
                                // catch then ends the loop, and the rows read so far stay in the
                                // list.
                                vecXSOS.add(new Modulzusammenfassung(modulzusammenfassungid , Integer.parseInt(modulzusammenfassungIdmodulplan) , Integer.parseInt(modulzusammenfassungIdmodulelement) ) );

                                dataNotFound = false;
                        }

                        // When no row is found, the ID is set to null.
                        if(dataNotFound)
                                super.setID(null);

                        // Only a single-row result is folded into this object. With two or more
                        // rows the fields keep their values and the rows stay in the list.
                        if(vecXSOS.size() == 1)
                        {
                           Modulzusammenfassung tempModulzusammenfassung = vecXSOS.get(0);

							id = tempModulzusammenfassung.getID();
							idmodulplan = tempModulzusammenfassung.getIdmodulplan();
							idmodulelement = tempModulzusammenfassung.getIdmodulelement();

                                vecXSOS = null;
                        }

                }
                catch (Exception exc)
                {
                        // The error is only printed, so the caller gets no exception from this
                        // method.
                        System.out.println("Fehler Modulzusammenfassung.setResponse(): " + getClass().getName() + ": " + exc.toString());
                }
        }

        public boolean equals(Object obj) 
        {
                // Two Modulzusammenfassung objects compare by id alone. Any other type falls back
                // to the parent's equals.
                if(obj instanceof Modulzusammenfassung)
                        return getID().equals(((Modulzusammenfassung)obj).getID());
                else 
                        return super.equals(obj);
        }

        public String toString()
        {
                // Shows the id and idmodulplan, for example "12 - 4".
                return getID() + " - " + getIdmodulplan();
        }

}
