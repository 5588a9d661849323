/*
 * Maps a row of the arivablockarivareaktivieren table onto an object and back. Each row pairs one
 * ArivaBlock id with one ArivaReaktivieren id and also carries a change stamp and a deletion mark.
 * Only the NEW flag makes setFlag build a statement, an INSERT of the two ids; other flags reach
 * only the base class. setResponse turns the result rows into instances and, when exactly one row
 * arrives, copies it into this object. A failure while reading rows is printed and then thrown on
 * to the caller.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;
import ch.daldadex.together.xsos.tableDefinition.ArivaBlockArivaReaktivierenTableDefinition;

import java.sql.ResultSet;

/**
 * Zweck        : <code>ArivaBlockArivaReaktivieren</code> dient dem persistieren von<br>
 *                Informationen Beziehung ArivaBlock zu ArivaReaktivieren in einer Datenbank.
 *
 * @see ch.daldadex.together.xsos.system.XSOS
 * @see ch.daldadex.together.xsos.tableDefinition.ArivaBlockArivaReaktivierenTableDefinition
 */
public class ArivaBlockArivaReaktivieren extends AbstractXSOS<ArivaBlockArivaReaktivieren>
                                implements ArivaBlockArivaReaktivierenTableDefinition
{
//---------------------------<Instanzvariabeln>--------------------------------
    /** IDARIVABLOCK */
    private int idArivaBlock;

    /** IDARIVAREAKTIVIEREN */
    private int idArivaReaktivieren;

    /** LastChange */
    private String lastchange;

    /** Deleted */
    private String deleted;

//---------------------------<Konstruktoren>-----------------------------------
    /**
     * Dies ist der Default-Konstruktor der Klasse <code>ArivaBlockArivaReaktivieren</code>.
     * Dieser default-Konstruktor verwendet -1 als ID.
     */
    public ArivaBlockArivaReaktivieren()
    {
        // The id defaults to "-1" and both referenced ids to 0, so an INSERT built from a default
        // object would write 0 and 0.
        this("-1", 0, 0, "", "");
    }

    /**
     * Der Konstruktor <code>ArivaBlockArivaReaktivieren</code> erzeugt ein Objekt mit den
     * anzugebenden Parameterwerten.
     *
     * @param arivablockreaktivierenid <code>String</code> - ID fuer ArivaBlockArivaReaktivieren.
     * @param idarivablock <code>int</code> - IDARIVABLOCK fuer ArivaBlockArivaReaktivieren.
     * @param idReaktivieren <code>int</code> - IDARIVAREAKTIVIEREN fuer ArivaBlockArivaReaktivieren.
     * @param lastchange <code>String</code> - Zeitsstempel der Aktualisierung.
     * @param deleted <code>String</code> - Kennzeichen fuer das Loeschen eines
     * ArivaBlockArivaReaktivieren.
     */
    public ArivaBlockArivaReaktivieren(String arivablockreaktivierenid, int idarivablock, int idReaktivieren,
                          String lastchange, String deleted)
    {
        // The base class receives the id string and the table name. Only equals and toString use
        // this id here, because the INSERT does not write it.
        super(arivablockreaktivierenid, "arivablockarivareaktivieren");
        // Both ids are stored without any check that matching rows exist.
        idArivaBlock = idarivablock;
        idArivaReaktivieren = idReaktivieren;
        // The change stamp and deletion mark are kept only in memory; the INSERT below does not
        // include them.
        this.lastchange = lastchange;
        this.deleted = deleted;
    }

//---------------------------<setFlag>-----------------------------------------
    /**
     * Mit dieser Methode setFlag() wird das INSERT SQL-Statement auf Basis
     * des bei <code>XSOS</code> festgelegten Flags gebildet.
     *
     * @param flag <code>int</code> Anzugebenes Flag (3 = INSERT).
     */
    @Override
    public void setFlag(int flag)
    {
        // Only NEW_FLAG adds a statement here. An update or delete flag is handled only by the
        // base class, so this method builds no UPDATE or DELETE text.
        super.setFlag(flag);

        // Both values are ints, so no escaping or quoting is needed. For example, block 3 and
        // reaktivieren 8 give INSERT INTO arivablockarivareaktivieren (idarivablock,
        // idarivareaktivieren) VALUES (3, 8);
        if (flag == NEW_FLAG)
        {
            // INSERT-SQL-Statement wird gebildet und uebergeben.
            StringBuffer sqlStatement = new StringBuffer();
            sqlStatement.append("INSERT INTO ");
            sqlStatement.append("");
            sqlStatement.append("arivablockarivareaktivieren");
            sqlStatement.append(" (");
            sqlStatement.append("idarivablock, ");
            sqlStatement.append("idarivareaktivieren)");
            sqlStatement.append(" VALUES (");
            sqlStatement.append(idArivaBlock + ", ");
            sqlStatement.append(idArivaReaktivieren + ")");
            sqlStatement.append(";");
            // The finished text goes to the base class with true as the second argument, the same
            // as in the other statement builders.
            super.addStatement(sqlStatement.toString(), true);
        }
    }

//---------------------------<getIdArivaBlockAttributeSize>----------------------------------
    /**
     * Methode getIdArivaBlockAttributeSize() gibt die Attributsgroesse des Typs
     * <code>Integer</code> IDARIVABLOCK zurueck.
     *
     * @return int Attributsgroesse fuer IDARIVABLOCK.
     */
    public static int getIdArivaBlockAttributeSize()
    {
        // Staendig benoetigte Attributsgroesse.
        return 11;
    }

//---------------------------<setIdArivaBlock>----------------------------------------------
    /**
     * Methode <code>setIdArivaBlock()</code> setzt den IDARIVABLOCK in das
     * Attribut.
     *
     * @param idArivaBlock <code>int</code> mit der ArivaBlock-ID.
     */
    public void setIdArivaBlock(int idArivaBlock)
    {
        // Changing the id after setFlag does not alter a statement that has already been added.
        this.idArivaBlock = idArivaBlock;
    }

//---------------------------<getIdArivaBlock>----------------------------------------------
    /**
     * Mit <code>getIdArivaBlock()</code> kann der Wert von IDARIVABLOCK geholt
     * werden.
     *
     * @return int mit ArivaBlock-ID.
     */
    public int getIdArivaBlock()
    {
        // After a single-row setResponse, this is the parsed idarivablock column.
        return idArivaBlock;
    }

//---------------------------<getIdArivaReaktivierenAttributeSize>------------------------------
    /**
     * Methode getIdArivaReaktivierenAttributeSize() gibt die Attributsgroesse des Typs
     * <code>Integer</code> IDARIVAREAKTIVIEREN zurueck.
     *
     * @return int Attributsgroesse fuer IDARIVAREAKTIVIEREN.
     */
    public static int getIdArivaReaktivierenAttributeSize()
    {
        // Staendig benoetigte Attributsgroesse.
        return 11;
    }

//---------------------------<setIdArivaReaktivieren>------------------------------------------
    /**
     * Methode <code>setIdArivaReaktivieren()</code> setzt den IDARIVAREAKTIVIEREN in das
     * Attribut.
     *
     * @param idArivaReaktivieren <code>int</code> mit der ArivaReaktivieren-ID.
     */
    public void setIdArivaReaktivieren(int idArivaReaktivieren)
    {
        // Any int is accepted, including 0 and negative values.
        this.idArivaReaktivieren = idArivaReaktivieren;
    }

//---------------------------<getIdArivaReaktivieren>------------------------------------------
    /**
     * Mit <code>getIdArivaReaktivieren()</code> kann der Wert von IDARIVAREAKTIVIEREN geholt
     * werden.
     *
     * @return int mit ArivaReaktivieren-ID.
     */
    public int getIdArivaReaktivieren()
    {
        // Holds 0 until it is set or filled by a single-row setResponse.
        return idArivaReaktivieren;
    }

//---------------------------<getLastchangeAttributeSize>----------------------
    /**
     * Methode getLastchangeAttributeSize() gibt die Attributsgroesse des Typs
     * <code>String</code> LastChange zurueck.
     *
     * @return int Attributsgroesse fuer LastChange.
     */
    public static int getLastchangeAttributeSize()
    {
        // Staendig benoetigte Attributsgroesse.
        return 19;
    }

//---------------------------<setLastchange>-----------------------------------
    /**
     * Methode <code>setLastchange()</code> setzt den LastChange in das
     * Attribut.
     *
     * @param lastchange <code>String</code> mit dem Zeitstempel.
     */
    public void setLastchange(String lastchange)
    {
        // Held only in memory; no statement built here writes it.
        this.lastchange = lastchange;
    }

//---------------------------<getLastchange>-----------------------------------
    /**
     * Mit <code>getLastchange()</code> kann der Wert von LastChange geholt
     * werden.
     *
     * @return String mit LastChange.
     */
    public String getLastchange()
    {
        // toString prints this value after the id.
        return lastchange;
    }

//---------------------------<getDeletedAttributeSize>-------------------------
    /**
     * getDeletedAttributeSize() gibt die Attributsgroesse des Typs
     * <code>String</code> Deleted zurueck.
     *
     * @return int Attributsgroesse fuer Deleted.
     */
    public static int getDeletedAttributeSize()
    {
        // Staendig benoetigte Attributsgroesse.
        return 1;
    }

//---------------------------<setDeleted>--------------------------------------
    /**
     * Methode <code>setDeleted()</code> setzt den Deleted in das Attribut.
     *
     * @param deleted <code>String</code>
     */
    public void setDeleted(String deleted)
    {
        // Only the field changes; no DELETE statement is built.
        this.deleted = deleted;
    }

//---------------------------<getDeleted>--------------------------------------
    /**
     * Mit <code>getDeleted()</code> kann der Wert von Deleted geholt werden.
     *
     * @return String
     */
    public String getDeleted()
    {
        // After a single-row setResponse, this holds the row's deleted column text unchanged.
        return deleted;
    }

//---------------------------<setResponse>-------------------------------------
    /**
     * Methode <code>setResponse()</code> convertiert das via<br>
     * <code>ResultSet</code> erhaltene Ergebnis intern in Instanzvariablen.
     *
     * @param rs ResultSet mit den eingelesenen Daten.
     */
    @Override
    public void setResponse(ResultSet rs) throws DaldaDexException, Exception
    {
        // Vector leeren bei jedem Aufruf der Methode.
        getObjects().removeAllElements();
        // Stays true only when the loop finds no rows, and in that case the id is cleared below.
        boolean dataNotFound = true;
        try
        {
            // Each row becomes a new instance in vecXSOS, in ResultSet order.
            while(rs.next())
            {
                // These locals shadow the fields of the same name. Inside the loop, id,
                // idArivaBlock and the others mean the row's strings, not this object's fields.
                String id = rs.getString("arivablockarivareaktivierenid");
                // Both id columns are read as text and parsed with Integer.parseInt. "12" becomes
                // 12, while a NULL column throws NumberFormatException.
                String idArivaBlock = rs.getString("idarivablock");
                String idArivaReaktivieren = rs.getString("idarivareaktivieren");
                String lastchange = rs.getString("lastchange");
                String deleted = rs.getString("deleted");

                // vecXSOS-Objekte zufuegen.
                vecXSOS.add(new ArivaBlockArivaReaktivieren(id, Integer.parseInt(idArivaBlock), Integer.parseInt(idArivaReaktivieren), lastchange, deleted));
                dataNotFound = false;
            }
            if (dataNotFound)
            {
                // With no rows only the id becomes null; the two referenced ids and the other
                // fields keep their previous values.
                super.setID(null);
            }
            // Only a single row is copied into this object. With several rows the fields stay
            // unchanged and the instances remain in the list.
            if (vecXSOS.size() == 1)
            {
                ArivaBlockArivaReaktivieren tempArivablockreaktivieren = vecXSOS.get(0);
                // Instanzvariablen aus XSOS aktualisieren.
                this.id = tempArivablockreaktivieren.getID();

                // Instanzvariablen aus ArivaBlockArivaReaktivieren aktualisieren.
                this.idArivaBlock = tempArivablockreaktivieren.getIdArivaBlock();

                this.idArivaReaktivieren = tempArivablockreaktivieren.getIdArivaReaktivieren();

                this.lastchange = tempArivablockreaktivieren.getLastchange();

                this.deleted = tempArivablockreaktivieren.getDeleted();

                // The list reference is dropped once its only element has been copied.
                vecXSOS = null;
            }
        }
        catch(Exception exc)
        {
            // The error is printed with the class name and then thrown again, so the caller still
            // receives it. Rows read before the failure remain in the list.
            System.out.println("Fehler ArivaBlockArivaReaktivieren.setResponse(): " +
                               this.getClass().getName() + ": " + exc.toString());
            throw exc;
        }
    }

//---------------------------<equals>------------------------------------------
    /**
     * Vergleicht die gleichnamigen Objekte einfach auf die Gleichheit der
     * von <code>getID()</code> gelieferten Returnwerte (Strings).
     *
     * @param obj <code>Object</code> Objekt mit welchem
     * verglichen werden soll.
     * @return boolean Gibt true zurück, wenn die Objekt-IDs gleich sind.
     */
    @Override
    public boolean equals(Object obj)
    {
        if(obj instanceof ArivaBlockArivaReaktivieren)
        {
            // Equality depends only on the id strings; the two referenced ids are not compared.
            return this.getID().equals(((ArivaBlockArivaReaktivieren)obj).getID());
        }
        else
        {
            // Objects of any other type are compared by the base class's equals.
            return super.equals(obj);
        }
    }
//---------------------------<toString>---------------------------------------
    /**
     * Methode <code>toString()</code> liefert ID und LastChange.
     *
     * @return <code>String</code> von ID und LastChange.
     */
    @Override
    public String toString()
    {
        // Prints the id and the change stamp rather than the pair of ids. Id "7" with an empty
        // stamp gives "7 - ".
        return this.getID() + " - " +
               this.getLastchange();
    }
}
