/*
 * Holds one CRM contact record and turns it into SQL text, or rebuilds it from query rows. Fields
 * are filled through the constructor or the setters. setFlag lets the base class record the flag,
 * then queues one INSERT, UPDATE, DELETE or list SELECT statement built from the current field
 * values, so setters must run before setFlag for their values to appear. setResponse reads a
 * ResultSet with those columns, fills the inherited vecXSOS list and, when exactly one row came
 * back, copies that row into this object.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;

import java.sql.ResultSet;

public class Crm extends AbstractXSOS<Crm>
{
    /**
     * Only idort and crmanredeform are numbers and go into SQL unquoted; every String field is
     * passed through sqlText and written inside single quotes.
     */
    private int idort;
    private String crmfirmenname;
    private String crmfirmenstrasse;
    private String crmanrede;
    private String crmvorname;
    private String crmnachname;
    private String crmemail;
    private String crmtelefon;
    private int crmanredeform;
    /**
     * Date-like values are kept as plain strings and sent to SQL as quoted text; nothing in this
     * class parses or checks them.
     */
    private String crmerfassungsdatum;
    private String lastchange;
    private String deleted;
    private String crmbemerkung;

    /*****************************************************************************
    * Globale Variablen
    */               

    // Specific Cases
    public static final int SELECT_CRM = 301;
    
    /**
     * Placeholder record with ID "-1", numbers 0 and every text empty, so any statement built
     * before the setters run carries exactly these values.
     */
    public Crm()
    {
        this("-1",0,"","","","","","","",0,"","","","");   
    }
    
    public Crm(String id,int idort,String crmfirmenname,String crmfirmenstrasse,String crmanrede,String crmvorname,String crmnachname,String crmemail,String crmtelefon,int crmanredeform,String crmerfassungsdatum,String lastchange,String deleted, String crmbemerkung)
    {
        // Hands the ID and the string CRM to the base class; the inherited tableName used in every
        // statement below is not assigned in this class.
        super(id,"CRM");
        
        this.idort  = idort; 
        this.crmfirmenname = crmfirmenname;
        this.crmfirmenstrasse = crmfirmenstrasse;
        this.crmanrede  = crmanrede;
        this.crmvorname  = crmvorname;
        this.crmnachname  = crmnachname;
        this.crmemail  = crmemail;
        this.crmtelefon  = crmtelefon;
        this.crmanredeform  = crmanredeform;
        this.crmerfassungsdatum  = crmerfassungsdatum;
        this.lastchange  = lastchange;
        this.deleted  = deleted;
        this.crmbemerkung  = crmbemerkung; 
    }            

    /**
     * Calls the base setFlag first, then appends at most one statement chosen by the flag; a flag
     * that matches none of the four branches queues nothing here.
     */
    public void setFlag(int flag)
    {
        super.setFlag(flag);
        // 3 = INSERT
        if(flag == NEW_FLAG)
        {
           // The column list leaves out crmid, so only the thirteen other fields are sent. A null
           // text field ends up as the word null inside quotes, because sqlText returns null and
           // string concatenation prints it that way.
           super.addStatement( "INSERT INTO "+tableName+" (Idort, Crmfirmenname, Crmfirmenstrasse, Crmanrede, Crmvorname, Crmnachname, Crmemail, Crmtelefon, Crmanredeform, Crmerfassungsdatum, Lastchange, Deleted, Crmbemerkung) VALUES ("+idort+", '"+sqlText(crmfirmenname)+"', '"+sqlText(crmfirmenstrasse)+"', '"+sqlText(crmanrede)+"', '"+sqlText(crmvorname)+"', '"+sqlText(crmnachname)+"', '"+sqlText(crmemail)+"', '"+sqlText(crmtelefon)+"', "+crmanredeform+", '"+sqlText(crmerfassungsdatum)+"', '"+sqlText(lastchange)+"', '"+sqlText(deleted)+"', '"+sqlText(crmbemerkung)+"')"+";", true );
        }                                                                                                            
        // 4 = UPDATE
        else if(flag == UPDATE_FLAG)
        {                                  
            // Rewrites every column of the row whose crmID equals getID(), crmid included, so
            // fields still at their default values overwrite the stored ones as well.
            super.addStatement("UPDATE "+tableName+" SET crmid = "+id+", Idort = "+idort+", Crmfirmenname = '"+sqlText(crmfirmenname)+"', Crmfirmenstrasse = '"+sqlText(crmfirmenstrasse)+"', Crmanrede = '"+sqlText(crmanrede)+"', Crmvorname = '"+sqlText(crmvorname)+"', Crmnachname = '"+sqlText(crmnachname)+"', Crmemail = '"+sqlText(crmemail)+"', Crmtelefon = '"+sqlText(crmtelefon)+"', Crmanredeform = "+crmanredeform+", Crmerfassungsdatum = '"+sqlText(crmerfassungsdatum)+"', Lastchange = '"+sqlText(lastchange)+"', Deleted = '"+sqlText(deleted)+"', Crmbemerkung = '"+sqlText(crmbemerkung)+"' WHERE crmID = "+getID()+";",true);             
        }                               
        // 5 = DELETE
        else if(flag == DELETE_FLAG)
        {
            // Only the ID is used; the other fields have no effect on which rows are deleted.
            super.addStatement("DELETE FROM "+tableName+" WHERE crmID = "+getID()+";",true);
        }
                                   
        else if(flag == SELECT_CRM)
        {
            // No WHERE clause, so every row comes back sorted by company name. The column names
            // listed here are the ones setResponse looks up, so the two must be changed together.
            super.addStatement("SELECT crmid, crmfirmenname, crmfirmenstrasse, Idort, crmanrede, crmanredeform, crmvorname, crmnachname, crmemail, crmtelefon, crmanredeform, crmerfassungsdatum, Lastchange, Deleted, crmbemerkung FROM "+tableName+" ORDER BY crmfirmenname ASC"+";",true);
        }
    }                

    /**
     * Doubles each single quote so the text can sit inside a quoted SQL literal, e.g. it's becomes
     * it''s; null is returned unchanged.
     */
    private static String sqlText(String s)
    {
        return s == null ? null : s.replace("'", "''");
    }

    /*****************************************************************************
    * GET/SET-Methoden
    */               
                    
    public static int getIdortAttributeSize()
    {
        // These sizes are fixed values that need no instance; nothing in this class checks the
        // setters or the SQL text against them.
        return 11; 
    }
    
    public void setIdort(int idort)
    {
        this.idort = idort;
    }

    public int getIdort()
    {
        return idort;
    }

    public static int getCrmfirmennameAttributeSize()
    {
        return 100; 
    }
    
    public void setCrmfirmenname(String crmfirmenname)
    {
        this.crmfirmenname = crmfirmenname;
    }

    public String getCrmfirmenname()
    {
        return crmfirmenname;
    }
    
    public static int getCrmfirmenstrasseAttributeSize()
    {
        return 50; 
    }
    
    public void setCrmfirmenstrasse(String crmfirmenstrasse)
    {
        this.crmfirmenstrasse = crmfirmenstrasse;
    }

    public String getCrmfirmenstrasse()
    {
        return crmfirmenstrasse;
    }           

    public static int getCrmanredeAttributeSize()
    {
        return 50; 
    }
    
    public void setCrmanrede(String crmanrede)
    {
        this.crmanrede = crmanrede;
    }

    public String getCrmanrede()
    {
        return crmanrede;
    }           
        
    public static int getCrmvornameAttributeSize()
    {
        return 50; 
    }
    
    public void setCrmvorname(String crmvorname)
    {
        this.crmvorname = crmvorname;
    }

    public String getCrmvorname()
    {
        return crmvorname;
    }

    public static int getCrmnachnameAttributeSize()
    {
        return 80; 
    }
    
    public void setCrmnachname(String crmnachname)
    {
        this.crmnachname = crmnachname;
    }

    public String getCrmnachname()
    {
        return crmnachname;
    }

    public static int getCrmemailAttributeSize()
    {
        return 100; 
    }
    
    public void setCrmemail(String crmemail)
    {
        this.crmemail = crmemail;
    }

    public String getCrmemail()
    {
        return crmemail;
    }

    public static int getCrmtelefonAttributeSize()
    {
        return 30; 
    }
    
    public void setCrmtelefon(String crmtelefon)
    {
        this.crmtelefon = crmtelefon;
    }

    public String getCrmtelefon()
    {
        return crmtelefon;
    }

    public static int getCrmanredeformAttributeSize()
    {
        return 6; 
    }
    
    public void setCrmanredeform(int crmanredeform)
    {
        this.crmanredeform = crmanredeform;
    }

    public int getCrmanredeform()
    {
        return crmanredeform;
    }

    public static int getCrmerfassungsdatumAttributeSize()
    {
        return 19; 
    }
    
    public void setCrmerfassungsdatum(String crmerfassungsdatum)
    {
        this.crmerfassungsdatum = crmerfassungsdatum;
    }

    public String getCrmerfassungsdatum()
    {
        return crmerfassungsdatum;
    }

    public static int getLastchangeAttributeSize()
    {
        return 19; 
    }
    
    public void setLastchange(String lastchange)
    {
        this.lastchange = lastchange;
    }

    public String getLastchange()
    {
        return lastchange;
    }

    public static int getDeletedAttributeSize()
    {
        return 1; 
    }
    
    public void setDeleted(String deleted)
    {
        this.deleted = deleted;
    }

    public String getDeleted()
    {
        return deleted;
    }

    public static int getCrmbemerkungAttributeSize()
    {
        return 500; 
    }
    
    public void setCrmbemerkung(String crmbemerkung)
    {
        this.crmbemerkung = crmbemerkung;
    }

    public String getCrmbemerkung()
    {
        return crmbemerkung;
    }
    

    /*****************************************************************************
    * setResponse : Liest die Objekte aus dem ResultSet aus. Bei genau einem
    * Treffer werden dessen Werte in dieses Objekt übernommen.
    */    

    public void setResponse(ResultSet rs) throws DaldaDexException, Exception
    {
        // Empties the getObjects() list before reading; each row is then added to vecXSOS.
        getObjects().removeAllElements();
        // Stays true only if the loop body never runs, that is, when the query returned no rows.
        boolean dataNotFound = true;
        try
        {         
            while (rs.next())       //Read all Tupel of the ResultSet
            {             
                String crmid                = rs.getString("crmid");
                String crmIdort                = rs.getString("Idort");
                String crmCrmfirmenname                = rs.getString("Crmfirmenname");
                String crmCrmfirmenstrasse                = rs.getString("Crmfirmenstrasse");
                String crmCrmanrede               = rs.getString("Crmanrede");
                String crmCrmvorname                = rs.getString("Crmvorname");
                String crmCrmnachname               = rs.getString("Crmnachname");
                String crmCrmemail               = rs.getString("Crmemail");
                String crmCrmtelefon               = rs.getString("Crmtelefon");
                String crmCrmanredeform               = rs.getString("Crmanredeform");
                String crmCrmerfassungsdatum               = rs.getString("Crmerfassungsdatum");
                String crmLastchange               = rs.getString("Lastchange");
                String crmDeleted               = rs.getString("Deleted");
                String crmCrmbemerkung               = rs.getString("Crmbemerkung");

                // Integer.parseInt throws on a null or non-numeric Idort or Crmanredeform. The
                // catch below then prints the error and stops reading, and the rows added so far
                // stay in vecXSOS.
                vecXSOS.add( new Crm(crmid, Integer.parseInt(crmIdort), crmCrmfirmenname, crmCrmfirmenstrasse, crmCrmanrede, crmCrmvorname, crmCrmnachname, crmCrmemail, crmCrmtelefon, Integer.parseInt(crmCrmanredeform), crmCrmerfassungsdatum, crmLastchange, crmDeleted, crmCrmbemerkung));
                dataNotFound = false;
            }                                                                  

            // With no rows the ID of this object becomes null, so a caller can tell an empty
            // result apart by checking getID().
            if(dataNotFound)
                super.setID(null);

            // For exactly one row, its values replace those of this object and vecXSOS is set to
            // null, so the list is gone afterwards. With two or more rows this object keeps its
            // own values and the rows stay in vecXSOS. Example: a lookup that returns one row with
            // ID 7 leaves getID() at 7.
            if(vecXSOS.size() == 1)
            {
                Crm tempCrm = vecXSOS.get(0);
                this.id  = tempCrm.getID();
                this.idort  = tempCrm.getIdort();
                this.crmfirmenname  = tempCrm.getCrmfirmenname();
                this.crmfirmenstrasse  = tempCrm.getCrmfirmenstrasse();
                this.crmanrede  = tempCrm.getCrmanrede();
                this.crmvorname  = tempCrm.getCrmvorname();
                this.crmnachname  = tempCrm.getCrmnachname();
                this.crmemail  = tempCrm.getCrmemail();
                this.crmtelefon  = tempCrm.getCrmtelefon();
                this.crmanredeform  = tempCrm.getCrmanredeform();
                this.crmerfassungsdatum  = tempCrm.getCrmerfassungsdatum();
                this.lastchange  = tempCrm.getLastchange();
                this.deleted  = tempCrm.getDeleted();
                this.crmbemerkung  = tempCrm.getCrmbemerkung();

                vecXSOS = null;
            }
        }
        catch(Exception exc)
        {
            // Every exception from reading or parsing is caught and only printed, so the caller
            // never receives it despite the throws clause.
            System.out.println("Fehler Crm.setResponse(): " + getClass().getName() + ": " + exc.toString());
        }            
    }
    
    /**
     * Two records are equal when their IDs are equal, whatever their other fields hold; an object
     * that is not an XSOS falls back to the base equals.
     */
    public boolean equals(Object obj)
    {
        if(obj instanceof XSOS)
            return ((getID().equals(((Crm)obj).getID())) ? true : false);
        else
            return super.equals(obj);
    }
    
    public String toString()
    {
        // Joins the ID and the company name, e.g. ID 7 with an empty name gives "7 - ".
        return getID() + " - " + getCrmfirmenname();
    }    
}
