/*
 * Maps rows of the TARGETEDUCATION table to objects and turns pending changes into SQL. A caller
 * fills the fields and then calls setFlag, which hands the parent an INSERT, UPDATE, DELETE or
 * name-sorted SELECT built from the current field values. setResponse later reads the returned
 * rows back, either into the object list or, when there is exactly one row, into this object
 * itself. getTargeteducationFromResultSet builds one object from a result set row that the caller
 * has already positioned.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;
import ch.daldadex.together.xsos.tableDefinition.TargetEducationTableDefinition;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import org.apache.log4j.Priority;

public class Targeteducation extends AbstractXSOS<Targeteducation> implements TargetEducationTableDefinition {
	private String name;
	private String lastchange;
	private String deleted;

	public Targeteducation() {
		this("-1", "", "", "");
	}

	/**
	 * Copies every field of the given object. setFlag runs last so that, if the copied flag queues
	 * a statement, that statement is built from the name, lastchange and deleted values already
	 * copied. The object list goes into a new Vector, so adding to or removing from either list
	 * later does not change the other.
	 */
	public Targeteducation(Targeteducation targeteducation) {
		this.setDeleted(new String(targeteducation.getDeleted()));
		this.setID(new String(targeteducation.getID()));
		this.setLastchange(targeteducation.getLastchange());
		this.setName(targeteducation.getName());
		this.setObjects(new Vector<Targeteducation>(targeteducation.getObjects()));
		this.setSQLStatement(new String(targeteducation.getSQLStatement()));
		this.setTableName(targeteducation.getTableName());
		this.setFlag(new Integer(targeteducation.getFlag()));
	}

	/**
	 * Doubles each single quote so the value stays one SQL string literal, e.g. it's becomes
	 * it''s. null is passed through, and the appending code then writes the text null.
	 */
	private static String quote(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	public Targeteducation(String id, String name, String lastchange, String deleted) {
		super(id, "TARGETEDUCATION");
		this.name = name;
		this.lastchange = lastchange;
		this.deleted = deleted;
	}

	@Override
	public void setFlag(int flag) {
		super.setFlag(flag);
		if (flag == NEW_FLAG) {
			super.addStatement(
					new StringBuilder().append("INSERT INTO ").append(tableName)
							.append(" (Name, Lastchange, Deleted) VALUES ('").append(quote(name)).append("', '")
							.append(lastchange).append("', '").append(deleted).append("')").append(";").toString(),
					true);
		} else if (flag == UPDATE_FLAG) {
			super.addStatement("UPDATE " + tableName + " SET targeteducationid = " + id + ", Name = '" + quote(name)
					+ "', Lastchange = '" + lastchange + "', Deleted = '" + deleted + "' WHERE targeteducationID = "
					+ this.getID() + ";", true);
		} else if (flag == DELETE_FLAG) {
			super.addStatement("DELETE FROM " + tableName + " WHERE targeteducationID = " + this.getID() + ";", true);
		} else if (flag == GET_FLAG) {
			super.addStatement(
					"SELECT targeteducation.targeteducationid, targeteducation.name, targeteducation.lastchange, targeteducation.deleted FROM targeteducation ORDER BY name ASC;",
					true);
		}
	}

	public static int getNameAttributeSize() {
		return 255;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}

	public static int getLastchangeAttributeSize() {
		return 19;
	}

	public void setLastchange(String lastchange) {
		this.lastchange = lastchange;
	}

	public String getLastchange() {
		return this.lastchange;
	}

	public static int getDeletedAttributeSize() {
		return 1;
	}

	public void setDeleted(String deleted) {
		this.deleted = deleted;
	}

	public String getDeleted() {
		return this.deleted;
	}

	@Override
	public void setResponse(ResultSet rs) throws DaldaDexException, Exception {
		// Earlier results are cleared first so that repeated calls do not pile up rows from former
		// queries.
		this.getObjects().removeAllElements();
		boolean dataNotFound = true;
		try {
			while (rs.next()) {
				String targeteducationid = rs.getString("targeteducationid");
				String targeteducationName = rs.getString("Name");
				String targeteducationLastchange = rs.getString("Lastchange");
				String targeteducationDeleted = rs.getString("Deleted");

				vecXSOS.add(new Targeteducation(targeteducationid, targeteducationName, targeteducationLastchange,
						targeteducationDeleted));
				dataNotFound = false;
			}

			// With no row at all the ID becomes null, so an empty result shows through getID().
			if (dataNotFound)
				super.setID(null);

			// A single row is copied into this object and the list is dropped. With two or more
			// rows this object keeps its own values and the rows stay in the list.
			if (vecXSOS.size() == 1) {
				Targeteducation tempTargeteducation;
				tempTargeteducation = vecXSOS.get(0);
				this.id = tempTargeteducation.getID();
				this.name = tempTargeteducation.getName();
				this.lastchange = tempTargeteducation.getLastchange();
				this.deleted = tempTargeteducation.getDeleted();
				vecXSOS = null;
			}
		} catch (Exception exc) {
			System.out.println("Fehler Targeteducation.setResponse(): " + this.getClass().getName() + ": "
					+ exc.toString());
		}
	}

	/**
	 * Reads only the current row and never calls next(), so the caller must have moved the cursor
	 * onto a row. On an SQLException a warning is logged and the object is still returned. Fields
	 * read before the failure are set; the rest keep the no-argument defaults, ID "-1" and empty
	 * strings.
	 */
	public static Targeteducation getTargeteducationFromResultSet(ResultSet rs) {
		Targeteducation targeteducation = new Targeteducation();
		try {
			String targeteduationid = rs.getString("targeteducationid");
			String name = rs.getString("name");
			String lastChange = rs.getString("lastchange");
			String deleted = rs.getString("deleted");

			targeteducation.setID(targeteduationid);
			targeteducation.setName(name);
			targeteducation.setLastchange(lastChange);
			targeteducation.setDeleted(deleted);

		} catch (SQLException exception) {
			DaldaDexLogger.getInstance().log(Priority.WARN, Targeteducation.class,
					"beim erstellen einer Targeteducation aus dem Resultset ist es zu einer SQL Exception gekommen.",
					exception);
		}

		return targeteducation;
	}

	@Override
	public boolean equals(Object obj) {
		// Objects compare by ID alone, e.g. two instances with ID "7" but different names are
		// equal.
		if (obj instanceof XSOS) {
			return this.getID().equals(((Targeteducation) obj).getID());
		} else {
			return super.equals(obj);
		}
	}

	@Override
	public String toString() {
		return String.valueOf(this.getID()) + " - " + this.getName();
	}
}
