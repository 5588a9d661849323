/*
 * Holds a Hauptprozess row (id and name) plus its list of Unterprozesse, and acts as a tree node
 * whose DaldaDexTreeChild methods answer straight from that list. setFlag builds insert, update
 * and delete text with the name escaped, and setResponse turns query rows into objects. Nothing
 * here loads the Unterprozesse, so callers fill them through setUnterProzesse.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.interfaces.DaldaDexTreeChild;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;

import java.sql.ResultSet;
import java.util.Vector;

public class Hauptprozess 
extends AbstractXSOS<Hauptprozess>
implements DaldaDexTreeChild{

    private String name;
    /**
     * Starts as an empty list so the tree methods work on a fresh object. setUnterProzesse can
     * replace it with null; isLeaf handles that, but getChild, getChildCount and getIndexOfChild
     * then throw NullPointerException.
     */
    private Vector<Unterprozess> unterprozesse=new Vector<>();

    public Hauptprozess(){
        this("-1", "");
    }

    public Hauptprozess(String id, String name){
        super(id, "HAUPTPROZESS");
        this.name = name;
    }

    public void setFlag(int flag){
        super.setFlag(flag);
        if(flag == NEW_FLAG){
            // Only the name is written, escaped, so Bau's Plan becomes 'Bau''s Plan'.
            super.addStatement("INSERT INTO "+tableName+" (Name) VALUES ('"+escapeSql(name)+"')"+";", true);
        }else if(flag == UPDATE_FLAG){
            super.addStatement("UPDATE "+tableName+" SET hauptprozessid = "+id+", Name = '"+escapeSql(name)+"' WHERE hauptprozessID = "+getID()+";" , true);
        }else if(flag == DELETE_FLAG){
            super.addStatement("DELETE FROM "+tableName+" WHERE hauptprozessID = "+getID()+";", true);
        }
    }

    public Vector<Unterprozess> getUnterProzesse(){
        return(unterprozesse);
    }
    
    public void setUnterProzesse(Vector<Unterprozess> unterprozesse){
        this.unterprozesse=unterprozesse;
    }

    public static int getNameAttributeSize(){
        return 100;
    }

    public void setName(String name){
        this.name = name;
    }

    public String getName(){
        return name;
    }

    public void setResponse(ResultSet rs)throws DaldaDexException, Exception{
        getObjects().removeAllElements();
        boolean dataNotFound=true;
        try{
            while(rs.next()){
                String hauptprozessid = rs.getString("hauptprozessid");
                String hauptprozessName = rs.getString("Name");
                // Only hauptprozessid and Name are read, so each new object starts with an empty
                // Unterprozess list.
                vecXSOS.add(new Hauptprozess(hauptprozessid, hauptprozessName));
                dataNotFound=false;
            }
            if(dataNotFound){
                super.setID(null);
            }
            if(vecXSOS.size() == 1){
                Hauptprozess tempHauptprozess = vecXSOS.get(0);
                id = tempHauptprozess.getID();
                name = tempHauptprozess.getName();
                vecXSOS = null;
            }
        }catch(Exception exc){
            System.out.println("Fehler Hauptprozess.setResponse(): " + getClass().getName() + ": " + exc.toString());
        }
    }

    public boolean equals(Object obj){
        if(obj instanceof Hauptprozess){
            return getID().equals(((Hauptprozess) obj).getID());
        }
        return super.equals(obj);
    }

    public String toString(){
        return getID()+" - "+getName();
    }

    public DaldaDexTreeChild getChild(int index) {
        // Vector.get throws ArrayIndexOutOfBoundsException for an index outside 0 to
        // getChildCount()-1.
        return(unterprozesse.get(index));
    }

    public int getChildCount() {
        return(unterprozesse.size());
    }

    public int getIndexOfChild(Object child) {
        // Returns -1 when the child is not in the list.
        return(unterprozesse.indexOf(child));
    }

    public boolean isLeaf() {
        // A null list and an empty list both count as a leaf.
        return(unterprozesse == null || unterprozesse.isEmpty());
    }

    public String getDisplayName() {
        return(getName());
    }

    private static String escapeSql(String value){
        return value == null ? null : value.replace("\\", "\\\\").replace("'", "''");
    }
}
