/*
 * Maps rows of the handlungskompetenzstatus table onto objects and turns an object's state into
 * SQL text. setFlag picks a statement by flag and hands it to the base class through addStatement,
 * and setResponse later reads the rows that came back. If exactly one row arrives, its values are
 * copied into this object's own fields so a caller can read the result through the getters;
 * otherwise the rows stay as separate objects in vecXSOS. Set the fields before setFlag, because
 * the SQL text is built once, at that call, from the current field values.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;
import ch.daldadex.together.xsos.tableDefinition.HandlungskompetenzStatusTableDefinition;

import java.sql.ResultSet;

public class Handlungskompetenzstatus 
extends AbstractXSOS<Handlungskompetenzstatus>
implements HandlungskompetenzStatusTableDefinition{

    private String handlungskompetenzstatusname;
    private int idlehrberuf;
    /**
     * Kept as text but written into every statement without quotes, so it must hold a numeric id;
     * a null value becomes the word null in the SQL text.
     */
    private String idfachrichtung;
    private String lastchange;
    private String deleted;

    /**
     * setFlag treats this flag as a query request next to the insert, update and delete flags.
     * Handlungskompetenzziel uses the same value for its own query flag, so the value only has
     * meaning within each class.
     */
    public final static int GET_STATIS_OF_FACHRICHTUNG=66;

    /**
     * Starts with id "-1", idlehrberuf 0 and an empty idfachrichtung; the empty idfachrichtung
     * would leave a gap in any SQL built from it, so set it before calling setFlag.
     */
    public Handlungskompetenzstatus(){
        this("-1", "", 0, "", "", "");
    }

    public Handlungskompetenzstatus(String id, String handlungskompetenzstatusname, int idlehrberuf,
                                    String idfachrichtung, String lastchange, String deleted){
        super(id, "HANDLUNGSKOMPETENZSTATUS");
        this.handlungskompetenzstatusname = handlungskompetenzstatusname;
        this.idlehrberuf = idlehrberuf;
        this.idfachrichtung = idfachrichtung;
        this.lastchange = lastchange;
        this.deleted = deleted;
    }

    public void setFlag(int flag){
        // The base class records the flag first; a flag that matches none of the branches below is
        // only recorded and queues no statement.
        super.setFlag(flag);
        if(flag == NEW_FLAG){
            // No id column is listed. Only the name goes through quoteLiteral, so a name Team's is
            // written as 'Team''s'. idlehrberuf and idfachrichtung go in bare, and lastchange and
            // deleted go in quotes unchanged.
            super.addStatement("INSERT INTO handlungskompetenzstatus (handlungskompetenzstatusname, idlehrberuf, idfachrichtung, lastchange, deleted) VALUES ('"+quoteLiteral(handlungskompetenzstatusname)+"', "+idlehrberuf+", "+idfachrichtung+", '"+lastchange+"', '"+deleted+"')"+";", true);
        }else if(flag == UPDATE_FLAG){
            // Writes the id column from the id field and picks the row to change by getID().
            super.addStatement("UPDATE "+tableName+" SET handlungskompetenzstatusid = "+id+", Handlungskompetenzstatusname = '"+handlungskompetenzstatusname+"', Idlehrberuf = "+idlehrberuf+", Idfachrichtung = "+idfachrichtung+", Lastchange = '"+lastchange+"', Deleted = '"+deleted+"' WHERE handlungskompetenzstatusID = "+getID()+";" , true);
        }else if(flag == DELETE_FLAG){
            super.addStatement("DELETE FROM handlungskompetenzstatus WHERE handlungskompetenzstatusid = "+getID()+";", true);
        }else if(flag==GET_STATIS_OF_FACHRICHTUNG){
            // Selects the statuses of one Fachrichtung plus the statuses of its Lehrberuf that
            // have no Fachrichtung. Example: idfachrichtung is 5 and fachrichtung 5 has
            // idlehrberuf 2; then rows with idfachrichtung 5 match, and so do rows with
            // idlehrberuf 2 and idfachrichtung NULL.
            StringBuffer sqlStatement=new StringBuffer();
            sqlStatement.append("SELECT ");
            sqlStatement.append("handlungskompetenzstatus.handlungskompetenzstatusid, handlungskompetenzstatus.handlungskompetenzstatusname, handlungskompetenzstatus.idlehrberuf, handlungskompetenzstatus.idfachrichtung, handlungskompetenzstatus.lastchange, handlungskompetenzstatus.deleted");
            sqlStatement.append(" FROM ");
            sqlStatement.append("handlungskompetenzstatus");
            sqlStatement.append(" LEFT JOIN fachrichtung ON fachrichtungid = idfachrichtung");
            sqlStatement.append(" WHERE ");
            sqlStatement.append("handlungskompetenzstatus.idfachrichtung = "+this.getIdfachrichtung());
            sqlStatement.append(" OR ");
            // A scalar subquery may return at most one row, so fachrichtungid has to identify a
            // single fachrichtung row.
            sqlStatement.append("(handlungskompetenzstatus.idlehrberuf = (SELECT idlehrberuf FROM fachrichtung WHERE fachrichtungid = "+this.getIdfachrichtung()+")");
                sqlStatement.append(" AND ");
                sqlStatement.append("handlungskompetenzstatus"+"."+"idfachrichtung"+" IS NULL ");
            sqlStatement.append(")");
            sqlStatement.append(";");
            super.addStatement(sqlStatement.toString(), true);
        }
    }

    /**
     * Doubles backslashes and single quotes so the value stays inside one quoted SQL literal; for
     * example a\b'c becomes a\\b''c. A null value passes through unchanged and is concatenated as
     * the text null.
     */
    private static String quoteLiteral(String value){
        return value == null ? null : value.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * The column widths are returned as fixed numbers; nothing in this class checks field values
     * against them.
     */
    public static int getHandlungskompetenzstatusnameAttributeSize(){
        return 30;
    }

    public void setHandlungskompetenzstatusname(String handlungskompetenzstatusname){
        this.handlungskompetenzstatusname = handlungskompetenzstatusname;
    }

    public String getHandlungskompetenzstatusname(){
        return handlungskompetenzstatusname;
    }

    public static int getIdlehrberufAttributeSize(){
        return 11;
    }

    public void setIdlehrberuf(int idlehrberuf){
        this.idlehrberuf = idlehrberuf;
    }

    public int getIdlehrberuf(){
        return idlehrberuf;
    }

    public static int getIdfachrichtungAttributeSize(){
        return 11;
    }

    public void setIdfachrichtung(String idfachrichtung){
        this.idfachrichtung = idfachrichtung;
    }

    public String getIdfachrichtung(){
        return idfachrichtung;
    }

    public static int getLastchangeAttributeSize(){
        return 19;
    }

    public void setLastchange(String lastchange){
        this.lastchange = lastchange;
    }

    public String getLastchange(){
        return lastchange;
    }

    public static int getDeletedAttributeSize(){
        return 1;
    }

    public void setDeleted(String deleted){
        this.deleted = deleted;
    }

    public String getDeleted(){
        return deleted;
    }

    /**
     * Clears the previous results, then turns each row into a new object. The column names read
     * here must match the SELECT built for GET_STATIS_OF_FACHRICHTUNG as well as the plain table
     * columns.
     */
    public void setResponse(ResultSet rs)throws DaldaDexException, Exception{
        getObjects().removeAllElements();
        boolean dataNotFound=true;
        try{
            while(rs.next()){
                String handlungskompetenzstatusid = rs.getString("handlungskompetenzstatusid");
                String handlungskompetenzstatusHandlungskompetenzstatusname = rs.getString("handlungskompetenzstatusname");
                int handlungskompetenzstatusIdlehrberuf = rs.getInt("idlehrberuf");
                String handlungskompetenzstatusIdfachrichtung = rs.getString("idfachrichtung");
                String handlungskompetenzstatusLastchange = rs.getString("lastchange");
                String handlungskompetenzstatusDeleted = rs.getString("deleted");
                vecXSOS.add(new Handlungskompetenzstatus(handlungskompetenzstatusid, handlungskompetenzstatusHandlungskompetenzstatusname, handlungskompetenzstatusIdlehrberuf, handlungskompetenzstatusIdfachrichtung, handlungskompetenzstatusLastchange, handlungskompetenzstatusDeleted));
                dataNotFound=false;
            }
            // No rows: the id is set to null as the sign that nothing matched.
            if(dataNotFound){
                super.setID(null);
            }
            // With exactly one row, its values move into this object and vecXSOS is set to null.
            // From then on the result is read through this object's getters rather than the list.
            if(vecXSOS.size() == 1){
                Handlungskompetenzstatus tempHandlungskompetenzstatus = vecXSOS.get(0);
                id = tempHandlungskompetenzstatus.getID();
                handlungskompetenzstatusname = tempHandlungskompetenzstatus.getHandlungskompetenzstatusname();
                idlehrberuf = tempHandlungskompetenzstatus.getIdlehrberuf();
                idfachrichtung = tempHandlungskompetenzstatus.getIdfachrichtung();
                lastchange = tempHandlungskompetenzstatus.getLastchange();
                deleted = tempHandlungskompetenzstatus.getDeleted();
                vecXSOS = null;
            }
        }catch(Exception exc){
            // The exception is printed and not rethrown, so a failure partway through leaves the
            // rows already added in vecXSOS.
            System.out.println("Fehler Handlungskompetenzstatus.setResponse(): " + getClass().getName() + ": " + exc.toString());
        }
    }

    public boolean equals(Object obj){
        if(obj instanceof XSOS){
            return getID().equals(((Handlungskompetenzstatus) obj).getID());
        }
        return super.equals(obj);
    }

    /**
     * Shows the id and name, for example 7 - Offen.
     */
    public String toString(){
        return getID()+" - "+getHandlungskompetenzstatusname();
    }
}
