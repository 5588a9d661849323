/*
 * Builds SQL script text from the live database reached through the DBConnection singleton.
 * getTableSQL renders one table's CREATE TABLE and COMMENT statements from its attribute metadata.
 * getInsertSQLFromTable renders one INSERT per row of the table's data model. getCompleteSQL joins
 * the CREATE scripts of all tables, then the INSERT scripts of all tables, while it advances a
 * progress window. All methods are static and the class cannot be instantiated; every result is a
 * plain string and nothing is executed here.
 */
package ch.daldadex.server.sql;

import ch.daldadex.server.dialog.LoadingBarWindow;
import ch.daldadex.together.model.DBDataTableModel;
import ch.daldadex.together.utils.Utils;

import java.util.Vector;

public class SQLUtils {

	private SQLUtils() {}
	
	/**
	 * The script is wrapped in CONNECT TO the container name and CONNECT RESET. The column list
	 * and the per-column comment list are built in two buffers during the same loop and joined at
	 * the end.
	 */
	public static String getTableSQL(String tableName) {
		StringBuffer buffer = new StringBuffer("CONNECT TO " + DBConnection.getInstance().getContainerName() + ";" + "\n");
		buffer.append("CREATE TABLE ");
		buffer.append("");
		buffer.append(tableName);
		buffer.append(" (\n");

		StringBuffer bufferComments = new StringBuffer("COMMENT ON TABLE ");
		bufferComments.append("");
		bufferComments.append(tableName);
		bufferComments.append(" IS '");
		
		bufferComments.append(("hier müsste noch der inhalt eingefügt werden!"));
		
		bufferComments.append("'"); // end the remarks
		bufferComments.append(";");
		bufferComments.append("\nCOMMENT ON ");
		bufferComments.append("");
		bufferComments.append(tableName);
		bufferComments.append(" (");

		Vector<DBAttributeBean> attributes = DBConnection.getInstance().getAllTableAttributeMetaData(tableName);
		for (int j = 0; j < attributes.size(); j++) {
			DBAttributeBean bean = attributes.get(j);

			buffer.append(bean.getAttributeName());
			buffer.append(" ");
			buffer.append(bean.getAttributeType());
			// Only these five types are written without a size; every other type gets its size in
			// parentheses, so VARCHAR with size 20 becomes VARCHAR(20) while INTEGER stays
			// INTEGER.
			if (!(bean.getAttributeType().equals("BIGINT") || bean.getAttributeType().equals("INTEGER") || bean.getAttributeType().equals("SMALLINT") ||
					bean.getAttributeType().equals("DATE")|| bean.getAttributeType().equals("TIME"))) {
				buffer.append("(");
				buffer.append(bean.getSize());
				buffer.append(")");
			}
			if (bean.isNotNull()) {
				buffer.append(" NOT NULL");
			}
			if (bean.isAutoInkrement()) {
				buffer.append(" AUTO_INCREMENT");
			}
			// A primary key column gets an identity clause starting at 0, appended after any NOT
			// NULL or AUTO_INCREMENT already added for the same bean.
			if (bean.isPrimaryKey()) {
				buffer.append(" GENERATED ALWAYS AS IDENTITY (START WITH 0, INCREMENT BY 1, NO CACHE)");
			}

			bufferComments.append(bean.getAttributeName());
			bufferComments.append(" IS '");
			
			bufferComments.append((bean.getRemarks()));
			
			bufferComments.append("', ");

			buffer.append(", \n");
		}
		// Each column adds a quote, comma and space to the comment list, so the last two
		// characters are cut before closing it; (A IS 'x', B IS 'y', becomes (A IS 'x', B IS 'y').
		bufferComments.delete(bufferComments.length() - 2, bufferComments.length());
		bufferComments.append(")");
		bufferComments.append(";");
		// Each column line ends with a comma, a space and a newline; deleting three characters
		// removes that ending from the last column before the closing parenthesis.
		buffer.delete(buffer.length() - 3, buffer.length());

		buffer.append(")");
		buffer.append(";");
		buffer.append("\n");
		buffer.append(bufferComments.toString());
		buffer.append("\nCONNECT RESET");
		buffer.append(";");

		return buffer.toString();
	}
	
	/**
	 * Reads the table's rows through getTableData and emits one INSERT per row, with every value
	 * quoted as a string literal and null written as NULL. When withPrimaryKey is false the first
	 * column is left out of both the column list and each value list, so the two stay aligned.
	 */
	public static String getInsertSQLFromTable(String tableName, boolean withPrimaryKey) {
		StringBuffer buffer = new StringBuffer();
		StringBuffer bufferTables = new StringBuffer();

		DBDataTableModel model = DBConnection.getInstance().getTableData(tableName);

		int count = 0;
		if (!withPrimaryKey) {
			count = 1;
		}
		// In both cases count ends equal to the column count, which the value loops below use as
		// their upper bound.
		for (; count < model.getColumnCount(); count++) {
			String name = model.getColumnName(count);
			bufferTables.append(name + ", ");
		}
		
		// Cuts the trailing comma and space after the last column name.
		String sTables = bufferTables.substring(0, bufferTables.length() - 2);
		
		Vector<?> vecData = model.getDataVector();
		int vecSize = vecData.size();
		// The last row of the returned data vector is removed before the inserts are built, so it
		// never produces an INSERT; an empty vector is left alone.
		if (vecSize > 0) {
			vecData.remove(vecSize - 1);
		}

		for (int i = 0; i < vecData.size(); i++) {
			@SuppressWarnings("unchecked")
			Vector<String> vecTupels = (Vector<String>) vecData.get(i);
			StringBuffer bufferValues = new StringBuffer();
			if (withPrimaryKey) {
				for (int c = 0; c < count; c++) {
					String sValue = vecTupels.get(c);
					// escape single quotes inside the literal
					sValue = sValue == null ? null : sValue.replace("'", "''");
					bufferValues.append(sValue == null ? "NULL, " : "'" + sValue + "', ");
				}
				String sValues = bufferValues.substring(0, bufferValues.length() - 2);
				buffer.append("INSERT INTO " + tableName + " (" + sTables + ") VALUES (" + sValues + ");\n");
			} else {
				for (int c = 1; c < count; c++) {
					String sValue = vecTupels.get(c);
					// escape single quotes inside the literal
					sValue = sValue == null ? null : sValue.replace("'", "''");
					bufferValues.append(sValue == null ? "NULL, " : "'" + sValue + "', ");
				}
				String sValues = bufferValues.substring(0, bufferValues.length() - 2);
				buffer.append("INSERT INTO " + tableName + " (" + sTables + ") VALUES (" + sValues + ");\n");
			}
		}
		
		return buffer.toString();
	}
	
	/**
	 * Makes two passes over getAllTables: first all CREATE scripts, then all INSERT scripts with
	 * primary keys, so every table is created in the script before any rows are inserted into it.
	 */
	public static String getCompleteSQL() {
		StringBuffer bufferReturn = new StringBuffer();
		Vector<String> allTables = DBConnection.getInstance().getAllTables();
		
		// The bar is sized for two steps per table, one advanced in each pass; with three tables
		// it counts to six.
		LoadingBarWindow windowBar = new LoadingBarWindow(allTables.size() * 2);
		Utils.setCenterLocation(windowBar);
		windowBar.setVisible(true);
		
		for (int i = 0; i < allTables.size(); i++) {
			String tableName = allTables.get(i);
			bufferReturn.append(SQLUtils.getTableSQL(tableName) + "\n\n");
			windowBar.add();
		}
		
		bufferReturn.append("\n\n");
		
		for (int i = 0; i < allTables.size(); i++) {
			String tableName = allTables.get(i);
			bufferReturn.append(SQLUtils.getInsertSQLFromTable(tableName, true) + "\n\n");
			windowBar.add();
		}
		
		if (windowBar != null) {
			windowBar.stopIt();
		}
		
		return bufferReturn.toString();
	}

}
