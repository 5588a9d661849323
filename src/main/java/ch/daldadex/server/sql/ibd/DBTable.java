/*
 * Serializable snapshot of one database table, used by the backup file format. The constructor
 * captures the table's attribute metadata and, for TYPE_TABLES_AND_DATA only, all of its rows as
 * string vectors. On restore the table is created elsewhere first. Then synchronizeTableStructure
 * adds the attributes and synchronizeTableValues replays the rows as INSERT statements through the
 * given connection. The values flag chosen at write time and whether rows were loaded together
 * decide hasValues.
 */
package ch.daldadex.server.sql.ibd;

import ch.daldadex.server.dialog.BackupDialog;
import ch.daldadex.server.sql.DBAttributeBean;
import ch.daldadex.server.sql.DBConnection;

import java.io.IOException;
import java.io.Serializable;
import java.util.Vector;

public class DBTable implements Serializable {
	private static final long serialVersionUID = -2676506615958989439L;
	/**
	 * Backup modes passed in as type; only TYPE_TABLES_AND_DATA causes rows to be read.
	 */
	public final static int TYPE_TABLES = 0;
	public final static int TYPE_DATA = 1;
	public final static int TYPE_TABLES_AND_DATA = 2;
	
	private int type;
	private String tableName;
	private boolean values;
	
	private Vector<DBAttributeBean> vecAttributes;
	private Vector<Vector<String>> vecValues;

	public DBTable(int type, BackupDialog dlg, DBConnection connection, boolean values, String tableName) throws IOException, Exception {
		this.type = type;
		this.tableName = tableName;
		this.values = values;

		this.vecAttributes = connection.getAllTableAttributeMetaData(tableName);
		// For any other type vecValues stays null, which makes hasValues false.
		if (type == DBTable.TYPE_TABLES_AND_DATA) {
			this.vecValues = connection.getAllData(tableName);
		}

	}

	public boolean hasValues() {
		if (vecValues != null && values) {
			return true;
		}
		return false;
	}
	
	/**
	 * True only if every table in the vector has values; one table without them makes the whole
	 * set false, and an empty vector gives true.
	 */
	public static boolean hasValues(Vector<DBTable> vecTables) {
		for (int i = 0; i < vecTables.size(); i++) {
			DBTable temp = vecTables.get(i);
			if (!temp.hasValues()) {
				return false;
			}
		}
		return true;
	}

	public void synchronizeTableStructure(BackupDialog dlg, DBConnection connection) throws Exception {
		// Starts at index 1, so the first attribute in the metadata is not passed to newAttribute;
		// ReadTables.read calls newTable for this table just before this method.
		for (int i = 1; i < vecAttributes.size(); i++) {
			Object obj = vecAttributes.get(i);
			if (obj instanceof DBAttributeBean) {
				DBAttributeBean bean = (DBAttributeBean) obj;

				connection.newAttribute(tableName, bean);
			}
		}
	}

	/**
	 * Builds the column list once from the metadata, then executes one literal INSERT per stored
	 * row, matching values to columns by position. The tableName parameter, not the field, names
	 * the target table.
	 */
	public void synchronizeTableValues(BackupDialog dlg, DBConnection connection, String tableName) throws Exception {
		String vars = "";
		String frageZeichen = "";
		int[] types = new int[vecAttributes.size()];

		for (int i = 0; i < vecAttributes.size(); i++) {
			Object obj = vecAttributes.get(i);
			if (obj instanceof DBAttributeBean) {
				DBAttributeBean bean = (DBAttributeBean) obj;
				// Every column name passes checkName before it is placed into the SQL text.
				vars += checkName(bean.getAttributeName()) + ", ";
				frageZeichen += "?, ";
				String type = bean.getAttributeType();
				if (!(type.equalsIgnoreCase("int") || type.equalsIgnoreCase("integer") )) {
					if (!(type.equalsIgnoreCase("text") || type.equalsIgnoreCase("varchar") || type.equalsIgnoreCase("char"))) {
						types[i] = 2; // casting type
					} else {
						types[i] = 1; // String type
					}
				} else {
					types[i] = 0; // integer type
				}
			}
		}
		vars = vars.substring(0, vars.length() - 2);
		frageZeichen = frageZeichen.substring(0, frageZeichen.length() - 2);
		

		for (int i = 0; i < vecValues.size(); i++) {
			Object obj = vecValues.get(i);
			if (obj instanceof Vector) {
				@SuppressWarnings("unchecked")
				Vector<String> vecAll = (Vector<String>) obj;

				StringBuffer sbValues = new StringBuffer();
				for (int j = 0; j < vecAll.size(); j++) {
					String value = vecAll.get(j);
					
					// Backslashes are doubled first and then single quotes, so a value like it's
					// becomes it''s inside the quoted literal.
					value = value.replace("\\", "\\\\").replaceAll("'", "''");
					
					if (types[j] == 0) {
						sbValues.append("'" + value + "', ");
					} else if (types[j] == 1) {
						sbValues.append("'" + value + "', ");
					} else {
						sbValues.append("'" + value + "', ");
					}
				}
		
				String sValues = sbValues.toString();
				sValues = sValues.substring(0, sValues.length() - 2);

				String pStatement = "INSERT INTO " + checkName(tableName) + " (" + vars + ") VALUES (" + sValues + ")";
				// The statement is shown in the dialog before it runs, so when a statement fails
				// it is the last one displayed.
				dlg.setStatement("\t" + pStatement);
				connection.getStatement().execute(pStatement);
			}
		}
	}
	
	/**
	 * Accepts only letters, digits, underscore, dollar and dot. Any other character, such as a
	 * space or a quote, throws an Exception that propagates out of synchronizeTableValues.
	 */
	private static String checkName(String name) throws Exception {
		for (int k = 0; k < name.length(); k++) {
			char c = name.charAt(k);
			if (!(Character.isLetterOrDigit(c) || c == '_' || c == '$' || c == '.')) {
				throw new Exception("Invalid name: " + name);
			}
		}
		return name;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

	public String getTableName() {
		return tableName;
	}

	@Override
	public String toString() {
		return tableName;
	}

}
