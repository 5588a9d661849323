/*
 * Reads relationship types through the shared DBConnection by sending a Relationshiptype that
 * carries only a query flag and returning the list found in the reply. The two methods differ in
 * their flag and in how they treat a reply with no list entries.
 */
package ch.daldadex.server.gui.panel.firmen.database;

import ch.daldadex.server.sql.DBConnection;
import ch.daldadex.together.xsos.manipulateXSOS.Relationshiptype;
import ch.daldadex.together.xsos.system.XSOS;

import java.util.Vector;

/**
 * Hilfsklasse fuer Relationshiptypen Manipulationen
 * 
 */
public class RelationshiptypeDBHelper {

	/*
	 * Holt alle Relationshiptypes
	 */
  public Vector<Relationshiptype> getAlleRelationshiptypes(){
      Relationshiptype relationship_data = new Relationshiptype();
      relationship_data.setFlag(XSOS.GET_FLAG);

      relationship_data = (Relationshiptype) DBConnection.getInstance().getXSOS(relationship_data, this.getClass().getName()+"#getAlleRelationshiptypes");
      
      return relationship_data.getObjects();
  }

  /*
   * Holt alle Relationshiptypes fuer Unterfirmen
   */
  public Vector<Relationshiptype> getAlleRelationshiptypesForUnterfirmen(){
	  
      Relationshiptype relationship_data = new Relationshiptype();
      
      relationship_data.setFlag(Relationshiptype.GET_ALL_RELATIONSHIPTYPES_FOR_UNTERFIRMEN);

      relationship_data = (Relationshiptype) DBConnection.getInstance().getXSOS(relationship_data, this.getClass().getName()+"#getAlleRelationshiptypesForUnterfirmen");
      
      // When the list is empty and the reply has no ID, the method returns an empty list.
      // getAlleRelationshiptypes returns getObjects without making this check.
      Vector<Relationshiptype> relationshiptypes = relationship_data.getObjects();
      // a single row stands in the response object itself
      if(relationshiptypes.size() == 0 && relationship_data.getID() != null) relationshiptypes.add(relationship_data);
      
      return relationshiptypes;
  }
}
