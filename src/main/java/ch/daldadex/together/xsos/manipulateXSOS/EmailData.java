/*
 * Holds one name and e-mail pair and collects such pairs from a query result into the inherited
 * vecXSOS list; the string emails is passed to the base class together with the ID.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.xsos.system.AbstractXSOS;

import java.sql.ResultSet;

public class EmailData extends AbstractXSOS<EmailData>
{
    private String name;
    private String email;

    /**
     * Konstruktor. Setzt ID, Name und E-Mail.
     **/
    public EmailData(String id, String name, String email)
    {
        super(id,"emails");
     
        this.name        = name;
        this.email       = email;
    }

    
    public void setName(String name)
    {
        this.name = name;
    }
    
    public void setEmail(String email)
    {
        this.email = email;
    }

    public String getName()
    {
        return this.name;
    } 
         
    public String getEmail()
    {
        return this.email;
    } 

    /**
     * Prüft, ob die E-Mail ein @ enthält.
     */  
    public boolean hasAdd()
    {
        // An @ anywhere in the text counts, so "a@" returns true; a null email makes indexOf
        // throw.
        if(email.indexOf("@") == -1) 
            return false;
        return true;    
    }
    
    public String toString()
    { 
        return name+" - "+email;
    }
    
    //setResponse is used for the responses of the server and the system needs this to know how the result looks like 
    public void setResponse(ResultSet rs) throws Exception
    {          
        // Appends every row without clearing the list first, so repeated calls add up. The Number
        // column fills name and the IDpersonen column fills email, and no single row is ever
        // copied into this object.
        while ( rs.next() )        //Read all Tupel of ResultSet
        {             
            String id = rs.getString("emailsID");
            String name  = rs.getString("Number"); 
            String email  = rs.getString("IDpersonen");
            vecXSOS.add( new EmailData(id, name, email) );                                           
        }                                                                   
       
    }
}
