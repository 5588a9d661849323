/*
 * Maps account rows to and from the database through the AbstractXSOS base. setFlag picks an
 * operation by flag constant and queues the matching SQL with addStatement; setResponse then reads
 * the ResultSet back into Account objects in vecXSOS. The two web-service selects join person and
 * apprentice rows and build, for each row, an Account that carries a Person and an apprentice
 * flag. They filter on minLastChangeForWs, which must be set before setFlag because its value is
 * written into the statement text at that point. Other selects read plain account columns, and a
 * single-row result is copied into this object.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.tableDefinition.AccountTableDefinition;

import java.sql.ResultSet;

/**
 * Diese Klasse repräsentiert einen Account. Stellt die Schnittstelle zwischen Java und der Datenbank
 */

public class Account extends AbstractXSOS<Account> implements AccountTableDefinition {

    // Account anhand seiner ID laden
    public static final int SELECT_ALL_FROM_LOGGED_IN_USER = 39;
    // Select statements for web service
    public static final int SELECT_ALL_NOT_CREATED_ON_WS   = 41;
    public static final int SELECT_ALL_TO_UPDATE_ON_WS     = 42;

    private String accountname, passwort;
    private int    idperson, idkonten;
    /**
     * person and isApprentice are filled only by the web-service selects in setResponse; the plain
     * selects and constructors leave them unset.
     */
    private Person person;
    private boolean isApprentice;
    /**
     * Lower bound compared with the account, person and apprentice lastchange columns. setFlag
     * reads it while building the statement, so changing it after setFlag does not alter a
     * statement that is already queued.
     */
    private String minLastChangeForWs = "";

    public Account() {
        // Placeholder account with id "-1", empty name and password, and zero ids; setResponse
        // uses it as a blank to fill with setters.
        this("-1", "", "", 0, 0);
    }

    /**
     * Konstruktor mit Elementen
     * 
     */
    public Account(String id, String accountname, String passwort, int idperson, int idkonten) {
        // id, table name
        super(id, "account");
        this.accountname = accountname;
        this.passwort = passwort;
        this.idperson = idperson;
        this.idkonten = idkonten;
    }

    /**
     * f: SELECT, INSERT, UPDATE, DELETE
     * 
     * @param flag
     *            -> Zum regeln von den Fällen (What you like to do)
     */
    public void setFlag(int flag) {

        // The base class stores the flag first, so getFlag in setResponse later tells which result
        // layout to expect.
        super.setFlag(flag);

        if (flag == NEW_FLAG) {

            // accountid is left out of the column list, and the int fields go in unquoted. String
            // values are escaped, and the idkonten field is stored in the idbenutzerkonto column.
            super.addStatement("INSERT INTO account (accountname, passwort, idperson, idbenutzerkonto)" +
                               " VALUES (" +
                               "'" + escapeSql(accountname)   + "', " + "'" + escapeSql(passwort) + "', " +
                               idperson        + ", " + idkonten      + 
                               ")" + ";", true);

        } else if (flag == UPDATE_FLAG) {

            // Rewrites every column of the row whose accountid equals getID(), with the same
            // escaping and column mapping as the INSERT.
            super.addStatement("UPDATE account"
                               + " SET accountid = " + id + ", "
                               + "accountname"     + " = '"           + escapeSql(accountname) + "', "
                               + "passwort"        + " = '"           + escapeSql(passwort) + "', "
                               + "idperson"    + " = "  + idperson + ", "
                               + "idbenutzerkonto" + " = "  + idkonten
                               + " WHERE" + " " + "accountid" + " = " + getID()
                               + ";", true);

        } else if (flag == DELETE_FLAG) {

            super.addStatement("DELETE FROM account" +
                               " WHERE accountid = " + getID()  +
                               ";", true);

        } else if (flag == SELECT_ALL_FROM_LOGGED_IN_USER) {

            // Selects one account by id, concatenated unquoted; setResponse handles this through
            // its plain-column branch.
            super.addStatement("SELECT * FROM account where accountid = " + id, true);

        } else if (flag == SELECT_ALL_NOT_CREATED_ON_WS) {
            // Accounts not yet created on the web service and not deleted, where any of the three
            // lastchange values is at or after minLastChangeForWs. The LEFT JOINs keep accounts
            // that have no person or apprentice row; their p and ap columns then come back as
            // NULL.
            String selectSqlQuery = "SELECT " +
                                    "a.accountid, " +
                                    "a.accountname, " +
                                    "a.passwort, " +
                                    "a.idbenutzerkonto, " +
                                    "a.lastchange, " +
                                    "a.deleted, " +
                                    "p.nachname, " +
                                    "p.middlename, " +
                                    "p.vorname, " +
                                    "p.strasse, " +
                                    "p.idort, " +
                                    "p.email, " +
                                    "p.gender, " +
                                    "p.personfoto, " +
                                    "ap.apprenticeid, " +
                                    "ap.deleted" +
                                    " FROM account as a" +
                                    " LEFT JOIN person as p" +
                                    " ON a.idperson = p.personid" +
                                    " LEFT JOIN apprentice as ap" +
                                    " ON a.idperson = ap.idperson" +
                                    " WHERE a.createdonwebservice = 0" +
                                    " AND a.deleted = 0" +
                                    " AND ("+
                                    "a.lastchange >= '" + minLastChangeForWs + "'" +
                                    " OR p.lastchange >= '" + minLastChangeForWs + "'" +
                                    " OR ap.lastchange >= '" + minLastChangeForWs + "'" +
                                    ")"+
                                    ";";
            super.addStatement(selectSqlQuery, true);
        } else if (flag == SELECT_ALL_TO_UPDATE_ON_WS) {
            // Same select as above, except it takes accounts already created on the web service
            // (createdonwebservice = 1).
            String selectSqlQuery = "SELECT " +
                                    "a.accountid, " +
                                    "a.accountname, " +
                                    "a.passwort, " +
                                    "a.idbenutzerkonto, " +
                                    "a.lastchange, " +
                                    "a.deleted, " +
                                    "p.nachname, " +
                                    "p.middlename, " +
                                    "p.vorname, " +
                                    "p.strasse, " +
                                    "p.idort, " +
                                    "p.email, " +
                                    "p.gender, " +
                                    "p.personfoto, " +
                                    "ap.apprenticeid, " +
                                    "ap.deleted" +
                                    " FROM account as a" +
                                    " LEFT JOIN person as p" +
                                    " ON a.idperson = p.personid" +
                                    " LEFT JOIN apprentice as ap" +
                                    " ON a.idperson = ap.idperson" +
                                    " WHERE a.createdonwebservice = 1" +
                                    " AND a.deleted = 0" +
                                    " AND ("+
                                    "a.lastchange >= '" + minLastChangeForWs + "'" +
                                    " OR p.lastchange >= '" + minLastChangeForWs + "'" +
                                    " OR ap.lastchange >= '" + minLastChangeForWs + "'" +
                                    ")"+
                                    ";";
            super.addStatement(selectSqlQuery, true);
        }

    }

    /**
     * Fixed maximum lengths: 50 for name and password, 11 for the two id fields below.
     */
    public static int getAccountnameAttributeSize() {
        return 50;
    }

    public void setAccountname(String accountname) {
        this.accountname = accountname;
    }

    public String getAccountname() {
        return accountname;
    }

    public static int getPasswortAttributeSize() {
        return 50;
    }

    public void setPasswort(String passwort) {
        this.passwort = passwort;
    }

    public String getPasswort() {
        return passwort;
    }

    public static int getIdpersonAttributeSize() {
        return 11;
    }

    public void setIdperson(int idperson) {
        this.idperson = idperson;
    }

    public int getIdperson() {
        return idperson;
    }

    public static int getIdkontenAttributeSize() {
        return 11;
    }

    public void setIdkonten(int idkonten) {
        this.idkonten = idkonten;
    }

    public int getIdkonten() {
        return idkonten;
    }
    

    public void setResponse(ResultSet rs) throws DaldaDexException, Exception {

    	getObjects().removeAllElements();

        try {
			
			// Stays true when the loop reads no row; the ID is then set to null so callers can
			// tell that nothing was found.
			boolean dataNotFound = true;

			if(getFlag() == SELECT_ALL_NOT_CREATED_ON_WS || getFlag() == SELECT_ALL_TO_UPDATE_ON_WS) {
				while (rs.next()) {
						Account account = new Account();
						// Columns are read by the table-qualified labels used in the web-service
						// select lists built in setFlag.
						account.setID(rs.getString("a.accountid"));
						account.setAccountname(rs.getString("a.accountname"));
						account.setPasswort(rs.getString("a.passwort"));

						Person person = new Person();
						person.setNachname(rs.getString("p.nachname"));
						person.setMiddlename(rs.getString("p.middlename"));
						person.setVorname(rs.getString("p.vorname"));
						person.setStreet(rs.getString("p.strasse"));
						// getInt returns 0 for SQL NULL, so an account with no person row gets
						// idort and gender 0.
						person.setIdort(rs.getInt("p.idort"));
						person.setEmail(rs.getString("p.email"));
						person.setGender(rs.getInt("p.gender"));
						person.setPersonFotoByteArray(rs.getBytes("personfoto"));

						account.setPerson(person);

						String apprenticeId = rs.getString("ap.apprenticeid");
						// apprenticeId is null when the LEFT JOIN found no apprentice row.
						// Examples: id "7" with deleted "0" gives true; deleted "1" gives false; a
						// null id gives false. A non-numeric id makes parseInt throw, which the
						// catch below logs and rethrows.
						if(apprenticeId != null && Integer.parseInt(apprenticeId) > 0) {
							String apprenticeDeleted = rs.getString("ap.deleted");
							if(apprenticeDeleted != null && apprenticeDeleted.length() > 0) {
								if(apprenticeDeleted.equals("1"))
									// deleted
									account.setIsApprentice(false);
								else
									// not deleted
									account.setIsApprentice(true);
							} else {
								// no entry in apprenticetable
								account.setIsApprentice(false);
							}
						} else {
							// not part of apprentice table
							account.setIsApprentice(false);
						}

						// idperson and idkonten are not read here and stay 0 from the default
						// constructor, although idbenutzerkonto is selected.
						vecXSOS.add(account);
						dataNotFound = false;
				}
				if(dataNotFound)
					super.setID(null);
			} else {
				// Plain-column branch for the select and other flags, reading unqualified column
				// names.
				while (rs.next()) {
					
					String accountsid           = rs.getString("accountid");
					String accountsAccountname  = rs.getString("accountname");
					String accountsPasswort     = rs.getString("passwort");
					String accountsIdpersonen   = rs.getString("idperson");
					String accountsIdkonten     = rs.getString("idbenutzerkonto");

					// A NULL idperson or idbenutzerkonto reaches parseInt as null, which throws;
					// the catch below logs and rethrows it.
					vecXSOS.add(new Account(accountsid, accountsAccountname, accountsPasswort, Integer.parseInt(accountsIdpersonen), Integer.parseInt(accountsIdkonten) ));
					dataNotFound = false;
				}

				if(dataNotFound)
					super.setID(null);

				// With exactly one row, this object takes over that row's values and vecXSOS is
				// set to null, so callers read the fields directly. With zero or several rows the
				// list is left as it is.
				if (vecXSOS.size() == 1) {

					Account tempAccounts = vecXSOS.get(0);

					id             = tempAccounts.getID();
					accountname    = tempAccounts.getAccountname();
					passwort       = tempAccounts.getPasswort();
					idperson       = tempAccounts.getIdperson();
					idkonten       = tempAccounts.getIdkonten();
					vecXSOS = null;

				}
			}

		} catch (Exception exc) {
			// Logs the class name and exception, then rethrows so the caller still sees the
			// failure.
			System.out.println("Fehler Accounts.setResponse(): " + getClass().getName() + ": " + exc.toString());
			throw exc;
		}

    }

    /*
     * Checks if an account with the same id exists
     */
    public boolean equals(Object obj) {
        if (obj instanceof Account) {
            // Two accounts are equal when their IDs are equal strings, whatever their other
            // fields. Non-Account objects fall back to the base class comparison.
            return getID().equals(((Account)obj).getID());
        } else {
            return super.equals(obj);
        }
    }

    public String toString() {
        // For example, ID "5" with name "max" prints as "5 - max".
        return getID() + " - " + getAccountname();
    }

    public Person getPerson() {
        return person;
    }

    public void setPerson(Person person) {
        this.person = person;
    }

    public boolean getIsApprentice() {
        return isApprentice;
    }

    public void setIsApprentice(boolean isApprentice) {
        this.isApprentice = isApprentice;
    }

    public String getMinLastChangeForWs() {
        return minLastChangeForWs;
    }

    public void setMinLastChangeForWs(String minLastChangeForWs) {
        this.minLastChangeForWs = minLastChangeForWs;
    }

    /**
     * Doubles backslashes and single quotes so the value can sit inside a quoted SQL literal. For
     * example, O'Brien becomes O''Brien and a\b becomes a\\b. A null input returns null, which the
     * string concatenation in setFlag writes as the text null between the quotes.
     */
    private static String escapeSql(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("'", "''");
    }
}
