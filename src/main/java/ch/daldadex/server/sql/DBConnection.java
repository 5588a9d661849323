/*
 * Gives the server one shared JDBC connection to a MySQL database and wraps the schema changes,
 * row reads and writes, account checks and XSOS requests that go through it. A lazily created
 * singleton owns a static Connection and a single static Statement. Almost all methods run their
 * SQL on that one Statement, and under the JDBC rules each new query on it closes the ResultSet it
 * returned before, so a result handed out stays readable only until the next call. Most methods
 * catch their errors, log them through DaldaDexLogger, show the SQL state in the MainFrame status
 * panel and return null, false or an empty vector, while getSelectData, getAllData,
 * getTableDataFromStatement and getLastID(XSOS) throw to the caller. The LAST_INSERT_ID field
 * carries a key from one call to the next: the getLastID methods, newDataTuple and updateXSOS fill
 * it, and updateXSOS substitutes it into later statements.
 */
package ch.daldadex.server.sql;

import ch.daldadex.server.gui.MainFrame;
import ch.daldadex.server.gui.panel.SQLCommandList;
import ch.daldadex.server.net.ServerSettingBean;
import ch.daldadex.server.sql.system.Sequence;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ConnectedToDatabase;
import ch.daldadex.together.model.DBDataTableModel;
import ch.daldadex.together.model.TableNotEditableModel;
import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.utils.StringComparator;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.system.AbstractXSOS;
import ch.daldadex.together.xsos.system.XSOS;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.JTextComponent;

import org.apache.log4j.Priority;

/**
 * Instances share the static connection and statement, so a method called on any instance acts on
 * whichever database was connected last.
 */
public class DBConnection implements ConnectedToDatabase {

	/**
	 * Created on the first getInstance call and replaced there when its connection reports closed;
	 * the private constructor keeps other code from making instances.
	 */
	private static DBConnection dbConnection;
	public static final String PRE_IP_ADDRESS = "//";
	public static final String IP_ADDRESS = "localhost";
	public static final String ADDRESS_SEPARATOR = ":";
	public static final int MYSQL_PORT = 3306;
	public static final String ADDRESS_DB_SEPARATOR = "/";
	public static final String DB_NAME = "xelhadb";
	/**
	 * Options for the MySQL driver: zero dates are read as null, the driver reconnects on its own
	 * after a dropped link, and values too long for a column do not make the driver raise a data
	 * truncation exception.
	 */
	public static final String PARAMETER = "?zeroDateTimeBehavior=convertToNull&autoReconnect=true&jdbcCompliantTruncation=false";
	
	public static final String MYSQL_CONNECTOR = "jdbc:mysql:";
	/**
	 * Holds the URL part after MYSQL_CONNECTOR: '//', host, ':', port, '/', database name and
	 * PARAMETER. It is static although setDBContainer writes it through this, and after that call
	 * it holds only the bare database name, which getContainerName then returns.
	 */
	public static String dbName = PRE_IP_ADDRESS + 
			IP_ADDRESS + 
			ADDRESS_SEPARATOR + 
			MYSQL_PORT + 		
			ADDRESS_DB_SEPARATOR + 
			DB_NAME + 
			PARAMETER;
	public static final String USERNAME = "xelhauser";
	public static final String PASSWORD = "xelhapw";
	
	public static final String PRODUCTION_FOLDER = "ch/daldadex/database/db/migration/production";
	public static final String DEVELOPMENT_FOLDER= "ch/daldadex/database/db/migration/development";
	
	/**
	 * The one connection and statement every method uses; the constructor, the fallback in
	 * getInstance, setDBContainer and getAllTables (when the connection is null) replace them.
	 */
	private static Connection connection;
	private static Statement statement;
	
	/**
	 * Schema whose tables getAllTables leaves out of its list.
	 */
	public static final String SYSTOOLS = "SYSTOOLS";
	/**
	 * Values for the modelTyp argument of getTableDataFromStatement: a plain DefaultTableModel, a
	 * DBDataTableModel with one extra row, or a TableNotEditableModel.
	 */
	public static final int DB_NORMAL = 0;
	public static final int DB_TABLE = 1;
	public static final int DB_NOT_EDITABLE = 2;		
	
	/**
	 * SQL fragments spliced into the CREATE and ALTER statements that newTable, newForeignKey and
	 * the newAttribute overloads build.
	 */
	public static final String NOT_NULL = "NOT NULL";
	public static final String AUTO_INCREMENT = "AUTO_INCREMENT"; 
	public static final String PRIMARY_KEY = "PRIMARY KEY";
	

	/**
	 * Starts empty and holds the latest key as text. getLastID(XSOS), getLastID(String) and
	 * newDataTuple store the highest <table>ID they read, and updateXSOS stores the result of
	 * getLastID() when it meets the SAVE_LAST_INSERT_ID() marker. getLastID(XSOS) queries only
	 * while this field is blank.
	 */
	public String LAST_INSERT_ID = "";
	
	/**
	 * Loads the MySQL driver class so DriverManager can find it, opens the connection to the URL
	 * in dbName, creates the shared statement and turns auto-commit on, so each statement is
	 * committed as soon as it runs. A failure only logs, and any static field not yet reassigned
	 * keeps its old value, which is null on the first attempt; an SQLException also shows its SQL
	 * state in the status panel.
	 */
	private DBConnection(){
		try{

			Class.forName("com.mysql.jdbc.Driver").newInstance();

			
			connection = DriverManager.getConnection(MYSQL_CONNECTOR + dbName, USERNAME, PASSWORD);
			statement = connection.createStatement();
			connection.setAutoCommit(true);
		}catch(SQLException sqle){
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "DBConnection.DBConnection(), DB SQLException: " + sqle.getSQLState() + ", " + sqle.toString(), sqle);
			MainFrame.getInstance().getStatusPanel().setErrorMessage("DB SQLException: " + sqle.getSQLState());
		
		}catch(Exception exc){
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "DBConnection.DBConnection(), DB Exception: " + exc.toString(), exc);
		}
	}
	
	/**
	 * On the first call the constructor runs; if the connection then reports closed, a fresh
	 * instance is built and replaces the singleton. If the constructor failed, getConnection() is
	 * null, isClosed() throws NullPointerException, and the catch block opens a connection and
	 * statement directly on the existing instance, leaving auto-commit at the JDBC default, which
	 * is on. The instance is returned in every case, even when both attempts failed, so callers
	 * can still meet a null connection.
	 */
	public static DBConnection getInstance(){
		if (dbConnection == null)
			dbConnection = new DBConnection();
		try{
			if (dbConnection.getConnection().isClosed()){
				dbConnection = new DBConnection();
			}			
		} catch (Exception exc) {
			exc.printStackTrace();
			try {
				Class.forName("com.mysql.jdbc.Driver");
				connection = DriverManager.getConnection(MYSQL_CONNECTOR + dbName, USERNAME , PASSWORD);
				statement = connection.createStatement();						
			} catch (Exception secExc){
				DaldaDexLogger.getInstance().log(Priority.ERROR, DBConnection.class, "DBConnection.getInstance()", secExc);
			}

		}
		return dbConnection;
	}
		
	
	/**
	 * Lists the catalogs the server reports, which MySQL uses for its databases, sorted with
	 * StringComparator. Sorting runs only after the loop, so an error returns the names read so
	 * far unsorted, or an empty vector.
	 */
	public Vector<String> getAllContainers() {		
		Vector<String> allContainers = new Vector<String>();				
		try{
			DatabaseMetaData dbMetas = connection.getMetaData();
			ResultSet rsTables = dbMetas.getCatalogs();
			while(rsTables.next()){
				allContainers.add(rsTables.getString(1));
			}
			Collections.sort(allContainers, new StringComparator());
		}catch(SQLException sqlExc){
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass() ,  getClass().getName() + ".getAllContainers(): " + sqlExc.toString(), sqlExc);
		}catch(Exception exc){
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass() ,  getClass().getName() + ".getAllContainers(): " + exc.toString(), exc);
		}
			
		return allContainers;
	}		
	
	public String getContainerName(){
		return dbName;
	}
	
	/**
	 * Persists the new name in the server settings before connecting, so the setting changes even
	 * when the connection to that database then fails. The URL is rebuilt from the constants with
	 * the given name in place of DB_NAME, and the new connection and statement replace the shared
	 * ones; auto-commit is not set here, and new JDBC connections start with it on.
	 */
	public void setDBContainer(String dbName) {
		this.dbName = dbName;
		
		ServerSettingBean bean = ServerSettingBean.createServerSettingBean();
		bean.setDBContainerName(dbName);
		bean.saveBean();
		
		
		try{

			Class.forName("com.mysql.jdbc.Driver").newInstance();

			
			connection = DriverManager.getConnection(MYSQL_CONNECTOR + PRE_IP_ADDRESS + IP_ADDRESS + ADDRESS_SEPARATOR + MYSQL_PORT
					+ ADDRESS_DB_SEPARATOR + dbName + PARAMETER, USERNAME, PASSWORD);
			statement = connection.createStatement();						
			MainFrame.getInstance().getStatusPanel().setMessage("Der DB Container wurde ausgetauscht");
		}catch(SQLException sqle){
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "DBConnection.DBConnection(), DB SQLException: " + sqle.getSQLState() + ", " + sqle.toString(), sqle);
			MainFrame.getInstance().getStatusPanel().setErrorMessage("DB SQLException: " + sqle.getSQLState());
		
		}catch(Exception exc){
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "DBConnection.DBConnection(), DB Exception: " + exc.toString(), exc);
		}
	}
	
	/**
	 * Returns the product name from the driver's metadata, or null when the connection is missing
	 * or the call fails.
	 */
	public String getDBTyp(){
		try {
			DatabaseMetaData meta = connection.getMetaData();
			return meta.getDatabaseProductName();
		} catch (Exception exc) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "DBConnection.getDBTyp()", exc);
		}
		return null;
	}
	
	@Override
	public Connection getConnection(){
		return connection;
	}
	
	public Statement getStatement(){
		return statement;
	}
	
	/**
	 * Reads every object of type TABLE from the metadata with the name pattern '%', which matches
	 * any name. A row is kept when its schema is null or anything but SYSTOOLS, and names come
	 * back in the order the driver returns them. If the connection is null, a new one is opened
	 * first. On an error, the names gathered so far are logged and returned.
	 */
	public Vector<String> getAllTables(){
		Vector<String> vData = new Vector<String>();

		try {
			if (connection == null){
				Class.forName("com.mysql.jdbc.Driver").newInstance();
				connection = DriverManager.getConnection("jdbc:mysql://localhost:50000/" + dbName,	USERNAME, PASSWORD);
			}
			
			DatabaseMetaData meta = connection.getMetaData();
			
			if (meta != null) {
				String table = "";
				String[] tableType = { "TABLE" };
				ResultSet rsTab = meta.getTables(null, null, "%", tableType);

				while (rsTab.next()) {
					String schema = rsTab.getString("TABLE_SCHEM");		
				
					if ((schema == null) || !schema.equals(SYSTOOLS)){
						table = rsTab.getString("TABLE_NAME");  					
						vData.add(table);  
					}
				}
				
			}
		} catch (SQLException sqle) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "DB Fehler: " + sqle.getSQLState() + "\n" + sqle.toString(),sqle);
			MainFrame.getInstance().getStatusPanel().setErrorMessage("DB Fehler: " + sqle.getSQLState());
		} catch (Exception exc) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Fehler: " + exc.toString() + " (Class DBConnection.class.getTables())", exc);
		}
		return vData;
	}	
	
	/**
	 * Creates a table whose only column is the auto-increment primary key <table>ID, the naming
	 * that getTableData, deleteTupel, getXSOS and updateXSOS rely on. Example: newTable("kurs",
	 * "Kurse") executes CREATE TABLE kurs (kursID INTEGER NOT NULL AUTO_INCREMENT, PRIMARY
	 * KEY(kursID)) COMMENT = 'Kurse'; null or empty remarks leave out the COMMENT clause. The
	 * statement is added to SQLCommandList before it runs, and a failure adds a second entry
	 * carrying the exception.
	 */
	public void newTable(String tableName, String remarks){
		String sStatement = "CREATE TABLE ";
		try{
			sStatement += tableName + " (" + tableName + "ID INTEGER "+ NOT_NULL + " " + AUTO_INCREMENT + ", "
					+ PRIMARY_KEY + "(" + tableName + "ID))";
			if ((remarks != null) && (remarks.length() != 0)){
				sStatement += " COMMENT = '" + remarks + "'"  + ";";
				SQLCommandList.getInstance().addElement(new SQLCommandBean(sStatement, "newTable(String, String)", null, getClass(), "isExamAccountOK()"));
				statement.execute(sStatement);						
			}else{
				sStatement += ";";
				SQLCommandList.getInstance().addElement(new SQLCommandBean(sStatement, "newTable(String, String)", null, getClass(), ""));
				statement.execute(sStatement);
			}						
			
		}catch (SQLException sqle){
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "DB Fehler: " + sqle.getSQLState() + "\n" + sqle.toString(),sqle);
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Statement: " + sStatement, sqle);
			SQLCommandList.getInstance().addElement(new SQLCommandBean(sStatement, "newTable(String, String)", sqle, getClass(), "EXCEPTION"));
			MainFrame.getInstance().getStatusPanel().setErrorMessage("DB Fehler: " + sqle.getSQLState());
		}catch (Exception exc) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Fehler: " + exc.toString(), exc);
			exc.printStackTrace();
		}
	}
	
	/**
	 * Drops one table and commits only when auto-commit is off, since JDBC rejects commit() in
	 * auto-commit mode. On failure a second list entry with the tag Exception is added, without
	 * the exception object itself.
	 */
	public void deleteTable(String tableName){
		String sStatement = "DROP TABLE " + tableName + ";";
		try{
			SQLCommandList.getInstance().addElement(new SQLCommandBean(sStatement, "deleteTable(String)", null, getClass(),""));
			statement.executeUpdate(sStatement);
			if(!connection.getAutoCommit()) connection.commit();
		}catch (SQLException sqle){
			SQLCommandList.getInstance().addElement(new SQLCommandBean(sStatement, "deleteTable(String)", null, getClass(),"Exception"));
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "DB Fehler: " + sqle.getSQLState() + "\n" + sqle.toString(),sqle);
			MainFrame.getInstance().getStatusPanel().setErrorMessage("DB Fehler: " + sqle.getSQLState());
		}catch (Exception exc) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Fehler: " + exc.toString(), exc);
		}		
	}
	
	/**
	 * Drops the tables one at a time in the order getAllTables lists them; deleteTable logs any
	 * table that cannot be dropped, and the loop goes on with the next one.
	 */
	public void deleteAllTables(){
		Vector<String> vecAllTables = getAllTables();
		for (int i = 0; i < vecAllTables.size(); i++) {
			String tableName = vecAllTables.get(i);
			deleteTable(tableName);
		}
		
	}
	
	/**
	 * Builds one DBAttributeBean per column from three sources: the metadata primary-key list, the
	 * metadata column list and, for the <table>ID column only, a SELECT whose result metadata
	 * tells whether it auto-increments. The primary-key loop keeps only the last column it reads,
	 * so for a key over several columns only the last one returned is flagged. A COLUMN_SIZE of
	 * null becomes size -1. Any error ends the scan and returns the beans built so far.
	 */
	public Vector<DBAttributeBean> getAllTableAttributeMetaData(String tableName){		
		Vector<DBAttributeBean> vData = new Vector<DBAttributeBean>();
		String tempAttributName = "";		
		try {							
			DatabaseMetaData meta = connection.getMetaData();		
			
			ResultSet rsMeta = meta.getPrimaryKeys(null, null, tableName);
			String sPrimaryKey = null;
			while(rsMeta.next()){
				sPrimaryKey = rsMeta.getString("COLUMN_NAME");
			}
			if (meta != null) {				
				ResultSet rsCol = meta.getColumns(null, null, tableName, "%");				
				while (rsCol.next()) {
					tempAttributName = rsCol.getString("COLUMN_NAME");				
					String type = rsCol.getString("TYPE_NAME");
					String size = rsCol.getString("COLUMN_SIZE");
					String remarks = rsCol.getString("REMARKS");					
					String nullable = rsCol.getString("NULLABLE");
					boolean key = false;
					boolean notNull = false;
					boolean autoInkrement = false;
					
					// NULLABLE 0 is DatabaseMetaData.columnNoNulls; the other codes, nullable and
					// unknown, leave notNull false.
					if (nullable.equals("0")){
						notNull = true;
					}
					
					// without a primary key in the metadata, the column "<table>ID" counts as key
					if( (sPrimaryKey == null) && (tempAttributName != null) ){
						if (tempAttributName.equalsIgnoreCase(tableName + "ID")){
							key = true;
						}
					}else if (sPrimaryKey != null){
						// With key metadata present, only the exact, case-sensitive column name it
						// reports is flagged, unlike the case-insensitive <table>ID fallback
						// above.
						if (sPrimaryKey.equals(tempAttributName))
							key = true;
					}
					// Auto-increment is probed only for the <table>ID column, so any other
					// auto-increment column is reported as false. The SELECT lists that single
					// column, which makes it index 1 in the result metadata.
					if (tempAttributName.equalsIgnoreCase(tableName + "ID")){
						StringBuffer sSelect = new StringBuffer();
						sSelect.append("SELECT ");
						sSelect.append(tempAttributName);
						sSelect.append(" FROM ");
						sSelect.append("");
						sSelect.append(tableName);
						sSelect.append(";");	
											
						String sSQL = sSelect.toString();						
						ResultSet rsForMeta = statement.executeQuery(sSQL);
						ResultSetMetaData resMeta = rsForMeta.getMetaData();						
						autoInkrement = resMeta.isAutoIncrement(1);																																
					}
					
					
					// A non-numeric COLUMN_SIZE would throw NumberFormatException here, which the
					// general catch turns into an early return of the beans built so far.
					int attributGroesse = -1;
					if (size != null)
						attributGroesse = Integer.parseInt(size);
					
					DBAttributeBean bean = new DBAttributeBean(tempAttributName, type, attributGroesse, remarks, key, notNull, autoInkrement);
					vData.add(bean);					
				}								
			}
		} catch (SQLException sqle) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "DBConnection.getAllTableAttributeMetaData() TABLE.ATTRIBUT:" + tableName + "." + tempAttributName, sqle);
			MainFrame.getInstance().getStatusPanel().setErrorMessage("DB Fehler: " + sqle.getSQLState());
		} catch (Exception exc) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "DBConnection.getAllTableAttributeMetaData() TABLE.ATTRIBUT:" + tableName + "." + tempAttributName, exc);
		}
		return vData;
	}	
	
	/**
	 * Drops column attributeName from tableName. Nothing is returned and nothing is added to
	 * SQLCommandList, so callers learn of a failure only from the log and the status panel.
	 */
	public void deleteAttribute(String tableName, String attributeName){
		try{
			statement.executeUpdate("ALTER TABLE " + tableName + " DROP " + attributeName);
			connection.commit();
		}catch (SQLException sqle){
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "DB Fehler: " + sqle.getSQLState() + "\n" + sqle.toString(),sqle);
			MainFrame.getInstance().getStatusPanel().setErrorMessage("DB Fehler: " + sqle.getSQLState());
		}catch (Exception exc) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Fehler: " + exc.toString(), exc);
		}		
	}
	
	

	/**
	 * Adds a plain column named 'ID' followed by the referenced table's name, with no constraint.
	 * Example: newForeignKey("kurs", "person", ...) runs ALTER TABLE kurs ADD COLUMN IDperson
	 * integer(11) NOT NULL. The cascade branch of updateXSOS finds dependent rows by exactly this
	 * column name.
	 */
	public void newForeignKey(String tableName, String keyTable, String comment){
		String sStatement = "ALTER TABLE " + tableName + " ADD COLUMN " + "ID" + keyTable + " " + "integer(" + 11 + ")" + " " + NOT_NULL;
		try{
			SQLCommandList.getInstance().addElement(new SQLCommandBean(sStatement, "newForeignKey(String, String, String)", null, getClass(),""));			
			statement.executeUpdate(sStatement);
			connection.commit();
		}catch (SQLException sqlExc){
			SQLCommandList.getInstance().addElement(new SQLCommandBean(sStatement, "newForeignKey(StringString, String)", sqlExc, getClass(), "Exception"));
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "SQL Fehler DBConnection.newForeignKey(): " + sqlExc.toString() + "\n" + sqlExc.getSQLState() + "\n" + sStatement ,sqlExc);
		}catch (Exception exc) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Fehler DBConnection.newForeignKey(): " + exc.toString(), exc);
		}
	}
	
	/**
	 * Adds one column described by the bean; beans marked as primary key add nothing. The type
	 * integer unsigned is written as integer(size), and other types get (size) appended, so a bean
	 * with type varchar, size 50 and notNull becomes ALTER TABLE t ADD COLUMN name varchar(50) NOT
	 * NULL.
	 */
	public void newAttribute(String tableName, DBAttributeBean attrBean){
		try{
			if (!attrBean.isPrimaryKey()){
				String sStatement = "ALTER TABLE " + tableName + " ADD COLUMN " + attrBean.getAttributeName() + " ";
				if(attrBean.getAttributeType().equals("integer unsigned")){
					sStatement += "integer(" + attrBean.getSize() + ")";
				}else{
					sStatement += attrBean.getAttributeType() + "(" + attrBean.getSize() + ")";
				}
				if (attrBean.isNotNull()) sStatement += " " + NOT_NULL;
				// MySQL accepts an AUTO_INCREMENT column only when it is part of a key, so the
				// same ALTER also adds an index on it.
				if (attrBean.isAutoInkrement()) sStatement += " " + AUTO_INCREMENT + ", " + "ADD INDEX(" + attrBean.getAttributeName() + ")";
				statement.executeUpdate(sStatement);
				connection.commit();
			}				
		}catch (SQLException sqlExc){
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "SQL Fehler DBConnection.newAttribute(Bean): " + sqlExc.toString() + "\n" + sqlExc.getSQLState(),sqlExc);
		}catch (Exception exc) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Fehler DBConnection.newAttribute(Bean): " + exc.toString(), exc);
		}		
	}
	
	/**
	 * Does the same job as the bean overload, taking the description from a Hashtable under the
	 * keys NAME, TYP, SIZE, AUTOWERT, PRIMARYKEY and NOTNULL. The casts and unboxing run before
	 * the try block, so a missing or wrongly typed entry throws straight to the caller instead of
	 * being logged. An empty SIZE leaves out the length: typ int with size "" gives ADD COLUMN
	 * name int rather than int().
	 */
	public void newAttribute(String tableName, Hashtable<String, Object> hash){		
		
		String attributeName = (String)hash.get("NAME");
		String typ = (String)hash.get("TYP");
		String size = (String)hash.get("SIZE");		
		boolean autowert = ((Boolean)hash.get("AUTOWERT"));
		boolean primarykey = ((Boolean)hash.get("PRIMARYKEY"));
		boolean notnull = ((Boolean)hash.get("NOTNULL"));		
		StringBuffer sStatement = new StringBuffer("ALTER TABLE ");
		
		if (size.equals("")) size = null;
		
		
		// The auto-increment and not-null flags each pick one of four spellings, and size decides
		// whether a length in parentheses follows the type; only the non-primary-key branches
		// append a column clause.
		if (autowert){
			if (!primarykey){
				if (notnull){
					if (size != null){
						sStatement.append(tableName + " ADD COLUMN " + attributeName + " " + typ + "(" + size + ")" + " " + NOT_NULL 
								+ " " + AUTO_INCREMENT + ", " + "ADD INDEX(" + attributeName + ")");						
					}else{
						sStatement.append(tableName + " ADD COLUMN " + attributeName + " " + typ + " " + NOT_NULL 
								+ " " + AUTO_INCREMENT + ", " + "ADD INDEX(" + attributeName + ")");						
					}
				}else{
					if (size != null){
						sStatement.append(tableName + " ADD COLUMN " + attributeName + " " + typ + "(" + size + ")" 
								+ " " + AUTO_INCREMENT + ", " + "ADD INDEX(" + attributeName + ")");						
					}else{
						sStatement.append(tableName + " ADD COLUMN " + attributeName + " " + typ  + " " + AUTO_INCREMENT + ", " + "ADD INDEX(" + attributeName + ")");						
					}					
				}
			}
		}else{
			if (!primarykey){
				if (notnull){
					if (size != null){						
						sStatement.append(tableName + " ADD COLUMN " + attributeName + " " + typ + "(" + size + ")" + " " + NOT_NULL);
					}else{
						sStatement.append(tableName + " ADD COLUMN " + attributeName + " " + typ + " " + NOT_NULL);
					}
				}else{
					if (size != null){						
						sStatement.append(tableName + " ADD COLUMN " + attributeName + " " + typ + "(" + size + ")");
					}else{
						sStatement.append(tableName + " ADD COLUMN " + attributeName + " " + typ);
					}
				}			
			}
		}		
		sStatement.append(";");
		try {
			statement.executeUpdate(sStatement.toString());	
			// Auto-commit already committed the ALTER. Switching it off first lets commit() run,
			// since JDBC rejects that call in auto-commit mode, and switching it back keeps every
			// other method in auto-commit.
			connection.setAutoCommit(false);
			connection.commit();
			connection.setAutoCommit(true);
		} catch (SQLException sqle) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "DBConnection.newAttribute(String, Hashtable) Fehler: " + sqle.getSQLState() + "\n" + sqle.toString() + " Statement: " + sStatement,sqle);
			MainFrame.getInstance().getStatusPanel().setErrorMessage("DB Fehler: " + sqle.getSQLState());
		}catch (Exception exc) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Fehler DBConnection.newAttribute(): " + exc.toString(), exc);
		}		
	}
	

	/**
	 * Only while LAST_INSERT_ID is blank does it run SELECT MAX(<table>ID) FROM <table>, store the
	 * answer and return it; for a table kurs whose highest key is 41, that is "41". Once the field
	 * holds any text, or when the query gives no row, the answer comes from getLastID() instead.
	 * Query errors are not caught here but thrown to the caller.
	 */
	public String getLastID(XSOS<?> xsos) throws SQLException, Exception{
		if (LAST_INSERT_ID.trim().length() == 0){						
			StringBuffer bufferLastID = new StringBuffer();
			bufferLastID.append("SELECT MAX(");
			bufferLastID.append(xsos.getTableName());
			bufferLastID.append("ID) FROM "); 
			bufferLastID.append("");
			bufferLastID.append(xsos.getTableName());
			bufferLastID.append(";");
			
			DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "DBConnection.getLastID(XSOS): " + bufferLastID.toString(), null);
			
			ResultSet rsLastID = statement.executeQuery(bufferLastID.toString());
			if (rsLastID.next()){
				LAST_INSERT_ID = rsLastID.getString(1);
				return LAST_INSERT_ID;
			}
		}		
		return getLastID();
		
	}
	
	/**
	 * Reads the highest <table>ID by sorting descending and taking one row; LIMIT 0,1 is MySQL's
	 * offset-and-count form. The value is also stored in LAST_INSERT_ID. An empty table or an
	 * error returns null and leaves the field unchanged.
	 */
	public String getLastID(String tableName){
		String sStatement = "SELECT " + tableName + "ID FROM " + tableName 
				+ " ORDER BY " + tableName + "ID DESC LIMIT 0,1" + ";";

		try{
			DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "DBConnection.getLastID(String): " + sStatement, null);			
			
			ResultSet rs = statement.executeQuery(sStatement);
			if (rs.next()){
				LAST_INSERT_ID = rs.getString(1);
				return LAST_INSERT_ID; 
			}			
						
		}catch (SQLException sqle){
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "DB Fehler getLastID(): " + sqle.getSQLState() + "\n" + sqle.toString() + "\nStatement: " + sStatement,sqle);
			MainFrame.getInstance().getStatusPanel().setErrorMessage("DB Fehler getLastID(): " + sqle.getSQLState());
		}catch (Exception exc) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "DB Fehler getLastID(): " + exc.toString(), exc);
		}return null;
	}
	
	/**
	 * Returns the highest <table>ID plus one, computed in Java: a highest key of 41 gives "42".
	 * FETCH FIRST 1 ROWS ONLY is the standard SQL row limit. The result is not stored, and an
	 * empty table gives null rather than "1".
	 */
	public String getNextInsertID(String tableName){
		String sStatement = "SELECT " + tableName + "ID FROM " + tableName 
				+ " ORDER BY " + tableName + "ID DESC FETCH FIRST 1 ROWS ONLY" + ";";

		try{
			DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "DBConnection.getNextInsertID(String): " + sStatement, null);			
			
			ResultSet rs = statement.executeQuery(sStatement);
			if (rs.next()){
				return String.valueOf(rs.getInt(1)+1);
			}			
						
		}catch (SQLException sqle){
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "DB Fehler getNextInsertID(): " + sqle.getSQLState() + "\n" + sqle.toString() + "\nStatement: " + sStatement,sqle);
			MainFrame.getInstance().getStatusPanel().setErrorMessage("DB Fehler getNextInsertID(): " + sqle.getSQLState());
		}catch (Exception exc) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "DB Fehler getNextInsertID(): " + exc.toString(), exc);
		}return null;
	}
	
	/**
	 * Asks the server for LAST_INSERT_ID(), which MySQL keeps per connection: the first
	 * automatically generated key of the latest INSERT run on it, or 0 if there was none. Since
	 * all callers share one connection, this is the key of whichever insert ran last through this
	 * class. Unlike the overloads, it does not store the result in LAST_INSERT_ID; updateXSOS does
	 * that itself.
	 */
	public String getLastID(){
		String sReturn = null;
		try{
			String sqlStatement = "SELECT LAST_INSERT_ID();";
			
			DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "DBConnection.getLastID(): " + sqlStatement, null);			
			
			ResultSet rs = statement.executeQuery(sqlStatement);			
			rs.next();
			sReturn = rs.getString(1);
		}catch (SQLException sqle){
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "DB Fehler getLastID(): " + sqle.getSQLState() + "\n" + sqle.toString(),sqle);
			MainFrame.getInstance().getStatusPanel().setErrorMessage("DB Fehler getLastID(): " + sqle.getSQLState());
		}catch (Exception exc) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "DB Fehler getLastID(): " + exc.toString(),exc);
		}
		return sReturn;
	}
	
	
	/**
	 * Reads sequences from the SYSIBM.SYSSEQUENCES catalog view. In LIKE the underscore matches
	 * any one character, so '%_SEQ' takes every name of at least four characters that ends in SEQ,
	 * not only names ending in _SEQ. On an error, the sequences read so far are returned.
	 */
	public Vector<Sequence> getAllSequences(){
		Vector<Sequence> vecSequences = new Vector<Sequence>();
		ResultSet rs;
		String sql = "SELECT * FROM SYSIBM.SYSSEQUENCES WHERE SEQNAME LIKE '%_SEQ';";
		try{
			rs = statement.executeQuery(sql);
			while (rs.next()){
				String seqLastValue = rs.getString("LASTASSIGNEDVAL");				
				String seqID = rs.getString("SEQID");
				String seqSchema = rs.getString("SEQSCHEMA");
				String seqName = rs.getString("SEQNAME");
				vecSequences.add(new Sequence(seqLastValue, seqID, seqSchema, seqName));				
			}				
		}catch (SQLException sqle){
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "DB Fehler getAllSequences(): " + sqle.getSQLState() + "\n" + sqle.toString(),sqle);
			MainFrame.getInstance().getStatusPanel().setErrorMessage("DB Fehler getAllSequences(): " + sqle.getSQLState());
		}catch(Exception exc){
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "DB Fehler getAllSequences(): " + exc.toString(),exc);
		}
		return vecSequences;
		
	}
	
	/**
	 * Creates the sequence <table>_SEQ. The return value comes from Statement.execute, which is
	 * true only when the statement yields a ResultSet, and CREATE SEQUENCE does not. Success and
	 * failure therefore both return false, and only the log and the status panel tell them apart.
	 */
	public boolean addSequence(String tableName){
		try{
			String sql = "CREATE SEQUENCE " + tableName + "_SEQ" + ";";
			return statement.execute(sql);
		}catch (SQLException sqle){
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "DB Fehler addSequence(): " + sqle.getSQLState() + "\n" + sqle.toString(),sqle);
			MainFrame.getInstance().getStatusPanel().setErrorMessage("DB Fehler addSequence(): " + sqle.getSQLState());
		}catch(Exception exc){
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "DB Fehler addSequence(): " + exc.toString(),exc);
		}
		return false;		
	}
	
	/**
	 * For each table, scans the sequence list for one whose getTableName matches the table name,
	 * ignoring case. A match sets tempSeqTabName back to null and ends the scan, and only a
	 * non-null value after the scan leads to addSequence for that table.
	 */
	public void addAllSequences(){
		Vector<String> vecAllTables = getAllTables();
		Vector<Sequence> vecAllSequences = getAllSequences();
		String tableName;
		String tempSeqTabName;
		for(int i = 0; i < vecAllTables.size(); i++){
			tableName = vecAllTables.get(i);
			tempSeqTabName = null;
			for(int j = 0; j < vecAllSequences.size(); j++){
				tempSeqTabName = vecAllSequences.get(j).getTableName();
				if(tableName.equalsIgnoreCase(tempSeqTabName)){
					tempSeqTabName = null;
					break;					
				}
			}
			if(tempSeqTabName != null) addSequence(tableName);
		}
	}
	
	public void getAllSequencesFromSeqSchema(String seqSchema){
		ResultSet rs;
		String sql = "SELECT * FROM SYSIBM.SYSSEQUENCES WHERE SEQNAME LIKE '%_SEQ' AND SEQSCHEMA = '';";
		DaldaDexLogger.getInstance().log(Priority.INFO, getClass() , "DBConnection.getAllSequencesFromSeqSchemaa(): " + seqSchema, null);
		try{			
			rs = statement.executeQuery(sql);
			while (rs.next()){
			}				
		}catch (SQLException sqle){
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "DB Fehler getAllSequencesFromSeqSchema(): " + sqle.getSQLState() + "\n" + sqle.toString(),sqle);
			MainFrame.getInstance().getStatusPanel().setErrorMessage("DB Fehler getAllSequencesFromSeqSchema(): " + sqle.getSQLState());
		}catch(Exception exc){
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "DB Fehler getAllSequencesFromSeqSchema(): " + exc.toString(),exc);
		}
	}
	
	/**
	 * Inserts or updates one row from a table model, binding every value as a string in a
	 * PreparedStatement. Cell 0 holds the primary key, and the other cells line up with model
	 * columns 1 onward, so vecData must have as many entries as the model has columns. Example
	 * with columns kursID, name, ort: [null, "Java", "Bern"] gives INSERT INTO kurs (name, ort)
	 * VALUES (?, ?); and ["7", "Java", "Bern"] gives UPDATE kurs SET name=?, ort=? WHERE kursID=7.
	 * It returns the table's highest ID afterward, even after an update, or null on failure.
	 */
	public String newDataTuple(String tableName, Vector<String> vecData, DBDataTableModel model){
		String sStatement = null;
		Vector<String> vecParams = new Vector<String>();
		// a missing primary key in the first column means a new row
		if (vecData.get(0) == null){
			sStatement = "INSERT INTO " + tableName + " (";
			for(int i = 1; i < model.getColumnCount(); i++){
				sStatement += model.getColumnName(i) + ", ";
			}
			// Cutting the last two characters drops the trailing ", " left by the loop.
			sStatement = sStatement.substring(0, sStatement.length()-2) + ") VALUES (";
			for(int i = 1; i < vecData.size(); i++){
				// Integer columns pass the cell through, so a null binds SQL NULL; other columns
				// go through String.valueOf, which turns a null cell into the text null.
				if(model.isInteger(i)){
					sStatement += "?, ";
					vecParams.add(vecData.get(i));
				}else{
					sStatement += "?, ";
					vecParams.add(String.valueOf(vecData.get(i)));
				}				
			}
			sStatement = sStatement.substring(0, sStatement.length()-2) + ")" + ";";						
		} else {
			String primKey = vecData.get(0);					
			sStatement = "UPDATE " + tableName + " SET ";
			for(int i = 1; i < vecData.size(); i++){
				if(model.isInteger(i)){
					sStatement += model.getColumnName(i) + "=?, ";
					vecParams.add(vecData.get(i));
				}else{
					sStatement += model.getColumnName(i) + "=?, ";
					vecParams.add(String.valueOf(vecData.get(i)));
				}				
			}
			sStatement = sStatement.substring(0, sStatement.length()-2) + " WHERE " + model.getColumnName(0) + "=" + primKey;
		}
		try{			
			PreparedStatement prepStatement = connection.prepareStatement(sStatement);
			for(int i = 0; i < vecParams.size(); i++){
				prepStatement.setString(i + 1, vecParams.get(i));
			}
			prepStatement.executeUpdate();
			prepStatement.close();
			DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "DBConnection.newDataTuple(): " + sStatement, null);			
			
			// Strips a schema prefix up to the first dot, for the column name only: "db.kurs"
			// gives SELECT MAX(kursID) FROM db.kurs, and a name without a dot stays whole because
			// indexOf returns -1.
			String onlyTableName = tableName.substring(tableName.indexOf(".")+1, tableName.length());
			StringBuffer bufferLastID = new StringBuffer();
			bufferLastID.append("SELECT MAX(");
			bufferLastID.append(onlyTableName);
			bufferLastID.append("ID) FROM "); 
			bufferLastID.append(tableName);
			bufferLastID.append(";");					
			
			ResultSet rsLastID = statement.executeQuery(bufferLastID.toString());
			if (rsLastID.next()){
				LAST_INSERT_ID = rsLastID.getString(1);
				return LAST_INSERT_ID;
			}
			return null;
		}catch (SQLException sqle){
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Falsches Statement newDataTuple(): " + 
					sStatement + "\nDB Fehler: " + sqle.getSQLState() + "\n" + sqle.toString(),sqle);
			MainFrame.getInstance().getStatusPanel().setErrorMessage("DB Fehler: " + sqle.getSQLState() + " (DBConnection.newDataTuple())");					
		}catch (Exception exc) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Fehler: " + exc.toString() + " (DBConnection.newDataTuple())", exc);
		}
		return null;
	}
		   
		
	/**
	 * Deletes the row whose <table>ID equals id, with the id placed in the SQL as written. True
	 * means only that no exception occurred, so an id that matches no row also returns true.
	 */
	public boolean deleteTupel(String tableName, String id){		
		String tableNameID = tableName + "ID";
		String sStatement = "DELETE FROM " + tableName + " WHERE " + tableNameID + 
					   " = " + id + "" + ";";
		DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "DBConnection.deleteTupel(" + tableName + ", " + id + "):" + sStatement, null);			
		
		try {
			statement.execute(sStatement);
			return true;
		} catch (SQLException sqle) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "DB Fehler deleteTupel(): " + sqle.getSQLState() + "\n" + sqle.toString() + "\n" + sStatement,sqle);
			MainFrame.getInstance().getStatusPanel().setErrorMessage("DB Fehler: " + sqle.getSQLState() + " (DBConnection.deleteTupel())");
		}catch (Exception exc) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Fehler: " + exc.toString() + " (DBConnection.deleteTupel())",exc);
		}
		return false;
	}
	
	
	/**
	 * Sorts by the key column <table>ID in ascending order.
	 */
	public DBDataTableModel getTableData(String tableName){
		return getTableData(tableName, tableName +"ID", true);
	}
	
	/**
	 * Takes column names and types from the metadata column list, then reads every row of SELECT *
	 * ORDER BY ordnerAttr (ascending when az is true, descending otherwise) by column name into
	 * one flat vector. The model gets one row more than the data: two columns and three rows give
	 * six values and a four-row model, with rows 0 to 2 filled and the last left empty. If the
	 * metadata lists no columns, the division by zero is caught and null is returned, as on any
	 * other error.
	 */
	public DBDataTableModel getTableData(String tableName, String ordnerAttr, boolean az){			
		Vector<String> vecTitle = new Vector<String>();
		Vector<String> vecTitleTyp = new Vector<String>();
		Vector<String> vecData = new Vector<String>();
		DBDataTableModel model = null;
		String sqlStatement = "";
		try {	
			DatabaseMetaData meta = connection.getMetaData();	
			ResultSet rsMeta = meta.getColumns(null, null, tableName, "%");
		
			while(rsMeta.next()){
				vecTitle.add(rsMeta.getString("COLUMN_NAME"));	
				vecTitleTyp.add(rsMeta.getString("TYPE_NAME"));			
			}
			
			ResultSet rsTab = null;
			if (az){
				sqlStatement = "SELECT * FROM " + tableName + " ORDER BY " + ordnerAttr + ";";
				rsTab = statement.executeQuery(sqlStatement);
			}else{
				sqlStatement = "SELECT * FROM " + tableName + " ORDER BY " + ordnerAttr + " DESC" + ";";
				rsTab = statement.executeQuery(sqlStatement);
			}			
			
			while(rsTab.next()){				
				for(int i = 0; i < vecTitle.size(); i++){
					String name = vecTitle.get(i);						
					String db = rsTab.getString(name);			    		    
					vecData.add(db);				
				}
			}							
			int spalten = vecTitle.size();
			int i = 0;
			model = new DBDataTableModel(vecTitle, vecData.size() / spalten + 1, vecTitleTyp);
			// i walks the flat vector while z counts rows, so the outer loop ends once every value
			// is placed, not at the model's row count.
			for(int z = 0; i < vecData.size(); z++){			
				for(int j = 0; j < spalten; j++){				
					model.setValueAt((Object)vecData.get(i), z, j);
					i++;
				}								
			}
		} catch (SQLException sqle) {
			SQLCommandList.getInstance().addElement(new SQLCommandBean(sqlStatement, "getTableData(String, String, boolean)", sqle, getClass(), "getTableData()"));
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "DB Fehler DBConnection.getTableData(): " + sqle.getSQLState() + "\n" + sqle.toString(), sqle);
			MainFrame.getInstance().getStatusPanel().setErrorMessage("DB Fehler DBConnection.getTableData(): " + sqle.getSQLState());
		} catch (Exception exc) {
			SQLCommandList.getInstance().addElement(new SQLCommandBean(sqlStatement, "getTableData(String, String, boolean)", null, getClass(), "getTableData()"));
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Fehler DBConnection.getTableData(): " + exc.toString(), exc);
		}
		return model;
	}
	

	/**
	 * Finds the table by a case-insensitive name match over all TABLE entries in the metadata and
	 * returns its REMARKS, where MySQL reports the table COMMENT that newTable sets. It returns
	 * null when no table matches or on error.
	 */
	public String getTableDescription(String tableName){
		try {
			DatabaseMetaData meta = connection.getMetaData();
			if (meta != null) {				
				String[] tableType = { "TABLE" };
				ResultSet rsTab = meta.getTables(null, null, "%", tableType);
				String table;
				while (rsTab.next()) {
					table = rsTab.getString("TABLE_NAME");  					
					if((table != null) && table.equalsIgnoreCase(tableName)){						
						return rsTab.getString("REMARKS");
					}										
				}
			}
		}catch(SQLException sqle){
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Fehler (SQL.getTableDescription(...)):", sqle);
			MainFrame.getInstance().getStatusPanel().setErrorMessage("DB Fehler (getTableDescription(...)): " + sqle.getSQLState());
		}catch (Exception exc) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Fehler (Allgemein.getTableDescription(...)):", exc);
		}
		return null;
	}
	
	/**
	 * Runs the query it is given and copies the result into a TableNotEditableModel with exactly
	 * as many rows as the result has; SQL errors are thrown to the caller. Values are read back by
	 * column name, and JDBC resolves a name to the first matching column, so when two result
	 * columns share a name both cells get the first one's value.
	 */
	public DefaultTableModel getSelectData(String sqlStatement) throws SQLException, Exception {
			Vector<String> vecTitle = new Vector<String>();
			Vector<String> vecTitleTyp = new Vector<String>();
			Vector<String> vecData = new Vector<String>();
			TableNotEditableModel model = null;
			ResultSet rsTab = statement.executeQuery(sqlStatement);
			ResultSetMetaData rsmd = rsTab.getMetaData();
			int numberOfColumns = rsmd.getColumnCount();
					
			for(int i = 1; i <= numberOfColumns; i++){
				vecTitle.add(rsmd.getColumnName(i));	
				vecTitleTyp.add(rsmd.getColumnTypeName(i));
			}			
			while(rsTab.next()){				
				for(int i = 0; i < vecTitle.size(); i++){
					String name = vecTitle.get(i);						
					String db = rsTab.getString(name);			    		    
					vecData.add(db);				
				}
			}							
			int spalten = vecTitle.size();
			int i = 0;		
			model = new TableNotEditableModel(vecTitle, vecData.size() / spalten);
			for(int z = 0; i < vecData.size(); z++){			
				for(int j = 0; j < spalten; j++){				
					model.setValueAt(vecData.get(i), z, j);
					i++;
				}								
			}
		return model;
	}
	

	/**
	 * Returns every row of the table as a vector of strings in column order, read by index so
	 * repeated column names cannot clash. Errors are thrown to the caller.
	 */
	public Vector<Vector<String>> getAllData(String tableName) throws SQLException, Exception {
		Vector<Vector<String>> vecData = new Vector<Vector<String>>();
		ResultSet rs = null;
		
		// the first column: <table>ID in the program's tables, and Flyway's history table has none
		rs = statement.executeQuery("SELECT * FROM " + tableName + " ORDER BY 1"); 					
		ResultSetMetaData rsmd = rs.getMetaData();
		int numberOfColumns = rsmd.getColumnCount();				
		while(rs.next()){
			Vector<String> vecRow = new Vector<String>();
			for(int i = 1; i <= numberOfColumns; i++){
				vecRow.add(rs.getString(i));					
			}
			vecData.add(vecRow);
		}
				
		return vecData;
	}
	
	/**
	 * Runs the statement only for its result metadata and returns the table behind column tabPos,
	 * counted from 1. Any failure, such as a bad statement or an index out of range, returns the
	 * text TABLE instead.
	 */
	public String getTableName(String sStatement, int tabPos){
		try{
			ResultSet rs = statement.executeQuery(sStatement);	
			ResultSetMetaData rsMeta =  rs.getMetaData();
			return rsMeta.getTableName(tabPos);			
		}catch(Exception exc){
			return "TABLE";
		}		
		
	}
	
	/**
	 * True only when exactly one account not marked deleted has this name and this password, both
	 * bound as parameters. A count of 0 or of 2 and more, a missing row and any error all give
	 * false.
	 */
	public boolean isAccountOK(String username, String pwd){
		try{				
			String sqlStatement = "SELECT COUNT(*) FROM account WHERE " +
				"accountname" + " = ? AND " +
				"passwort" + " = ? AND " +
				"deleted" + " = 0" + ";";
			DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "DBConnection.isAccountOK(String, String): " + sqlStatement, null);			
			
			PreparedStatement prepStatement = connection.prepareStatement(sqlStatement);
			prepStatement.setString(1, username);
			prepStatement.setString(2, pwd);
			ResultSet rs = prepStatement.executeQuery();							
			String count = rs.next() ? rs.getString(1) : null;
			prepStatement.close();
			if (count == null)return false;
			else if(!(count.equals("1")))	return false;
		}catch(Exception exc){
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass() ,"Fehler: " + exc.toString() + " (DBConnection.isAccountOK())", exc);
			return false;
		}				
		return true;
	}
	
	/**
	 * Answers false only when the count is exactly 0. A missing count row and any error answer
	 * true, so a failed check counts as an existing, non-deleted account of that name.
	 */
	public boolean isAccountExisting(String username){
		try{				
			String sqlStatement = "SELECT COUNT(*) FROM account WHERE " +
				"accountname" + " = ? AND " +
				"deleted" + " = 0" + ";";
			DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "DBConnection.isAccountExisting(String)" + sqlStatement, null);			
			
			PreparedStatement prepStatement = connection.prepareStatement(sqlStatement);
			prepStatement.setString(1, username);
			ResultSet rs = prepStatement.executeQuery();							
			String count = rs.next() ? rs.getString(1) : null;
			prepStatement.close();
			if (count == null)return true;
			else if(count.equals("0"))	return false;
		}catch(Exception exc){
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass() ,"Fehler: " + exc.toString() + " DBConnection.isAccountExisting())", exc);
			return true;
		}				
		return true;
	}


	/**
	 * Runs the same check but leaves out the row whose accountid equals accountID, so an account
	 * is not counted against its own name; again, only a count of 0 answers false.
	 */
	public boolean isAccountExisting(String username, String accountID){
		try{				
			String sqlStatement = "SELECT COUNT(*) FROM account WHERE " +
				"accountname" + " = ? AND " +
				"deleted" + " = " + 0 + " AND " +
				"accountid" + " <> ?" + ";";
			DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "DBConnection.isAccountExisting(String, String)" + sqlStatement, null);			
			
			PreparedStatement prepStatement = connection.prepareStatement(sqlStatement);
			prepStatement.setString(1, username);
			prepStatement.setString(2, accountID);
			ResultSet rs = prepStatement.executeQuery();							
			String count = rs.next() ? rs.getString(1) : null;
			prepStatement.close();
			if (count == null)return true;
			else if(count.equals("0"))	return false;
		}catch(Exception exc){
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass() ,"Fehler: " + exc.toString() + " DBConnection.isAccountExisting())", exc);
			return true;
		}				
		return true;
	}
	
	
	/**
	 * Sets the password of the account with this name and answers true only when exactly one row
	 * changed. No row, several rows and errors all give false. The deleted flag is not part of the
	 * WHERE clause.
	 */
	public boolean updateAccountPasswortFromAccountname(String passwort, String accountname){
		try{
			String sqlStatement = "UPDATE account SET " +
					"passwort" + " = ?" +
					" WHERE " + "accountname" + " = ?" + ";";
			DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "DBConnection.updateAccountPasswortFromAccountname()" + sqlStatement, null);			
			
			PreparedStatement prepStatement = connection.prepareStatement(sqlStatement);
			prepStatement.setString(1, passwort);
			prepStatement.setString(2, accountname);
			int intIsUpdatet = prepStatement.executeUpdate();			
			if (intIsUpdatet != 1) return false;

		}catch(Exception exc){
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass() ,"Fehler: " + exc.toString() + " DBConnection.updateAccountPasswortFromAccountname())", exc);
			return false;
		}				
		return true;
		
	}

	/**
	 * Follows the account's idperson to the person row and returns its email. It returns null when
	 * the account or person is missing, or on any error, including MySQL rejecting the subquery
	 * because it found several accounts of that name.
	 */
	public String getPersonEmailFromAccount(String accountname) {
		String emailadress = null;
		try{				
			String sqlStatement = "SELECT email FROM person "
						+ "WHERE personid = ("
						+ "SELECT idperson FROM account "
						+ "WHERE " + "accountname" + " = ?)" + ";";
			DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "DBConnection.getPersonEmailFromAccount()" + sqlStatement, null);			
			
			PreparedStatement prepStatement = connection.prepareStatement(sqlStatement);
			prepStatement.setString(1, accountname);
			ResultSet rs = prepStatement.executeQuery();
			while(rs.next()){
				emailadress = rs.getString("email");
			}
			
		}catch(Exception exc){
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass() , "Fehler: " + exc.toString() + " DBConnection.getPersonEmailFromAccount())", exc);			
		}				
		return emailadress;
	}
	
	/**
	 * Returns the email of one row of company. Without ORDER BY, the database decides which row
	 * that is, and null means the table is empty or the query failed.
	 */
	public String getEmailFromMainCompany() {
		String emailadress = null;
		try{				
			String sqlStatement = "SELECT email FROM company LIMIT 1" + ";";
			DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "DBConnection.getEmailFromMainCompany()" + sqlStatement, null);			
			
			ResultSet rs = statement.executeQuery(sqlStatement);
			while(rs.next()){
				emailadress = rs.getString("email");
			}
			
		}catch(Exception exc){
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass() , "Fehler: " + exc.toString() + " DBConnection.getEmailFromMainCompany())", exc);			
		}				
		return emailadress;
	}
	
	
	/**
	 * True only when exactly one examaccount row matches idstudent and password. Any other count
	 * or an error gives false, and an SQL error is also added to SQLCommandList with its
	 * statement.
	 */
	public boolean isExamAccountOK(String userName, String pwd){
		String sqlStatement = "SELECT COUNT(*) FROM examaccount WHERE " +
			"idstudent" + " = ?" +
			" AND " +
			"passwort" + " = ?" + ";";
		try{				
			DaldaDexLogger.getInstance().log(Priority.INFO, getClass() , "DBConnection.isExamAccountOK(String, String): " + sqlStatement, null);			
			
			PreparedStatement prepStatement = connection.prepareStatement(sqlStatement);
			prepStatement.setString(1, userName);
			prepStatement.setString(2, pwd);
			ResultSet rs = prepStatement.executeQuery();
							
			String count = rs.next() ? rs.getString(1) : null;
			prepStatement.close();
			if (count == null)return false;
			else if(!(count.equals("1")))	return false;
		}catch(SQLException sqlExc){
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), 
					"SQL Fehler: " + sqlExc.toString() + " (DBConnection.isExamAccountOK())" + sqlExc.getSQLState(), sqlExc);			
			SQLCommandList.getInstance().addElement(new SQLCommandBean(sqlStatement, "isExamAccountOK()", sqlExc, getClass(), "isExamAccountOK()"));
			return false;
		}catch(Exception exc){
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), 
					"Fehler: " + exc.toString() + " (DBConnection.isExamAccountOK())", exc);			
			return false;
		}				
		return true;
	}
	
	
	/**
	 * Copies a query result into one of three model kinds chosen by modelTyp; DB_TABLE gets one
	 * extra empty row, like getTableData. With any other modelTyp the model stays null: an empty
	 * result returns null, and a non-empty one throws NullPointerException from setValueAt. SQL
	 * errors are thrown to the caller.
	 */
	public DefaultTableModel getTableDataFromStatement(String sqlStatement, int modelTyp) throws SQLException{
		Vector<String> vecTitle = new Vector<String>();
		Vector<String> vecTitleTyp = new Vector<String>();
		Vector<String> vecData = new Vector<String>();
		DefaultTableModel model = null;
		
		ResultSet rsTab = statement.executeQuery(sqlStatement);
		ResultSetMetaData rsmd = rsTab.getMetaData();
		int numberOfColumns = rsmd.getColumnCount();
				
		for(int i = 1; i <= numberOfColumns; i++){
			vecTitle.add(rsmd.getColumnName(i));	
			vecTitleTyp.add(rsmd.getColumnTypeName(i));
		}			
		
		while(rsTab.next()){				
			for(int i = 0; i < vecTitle.size(); i++){
				String name = vecTitle.get(i);						
				String db = rsTab.getString(name);			    		    
				vecData.add(db);				
			}
		}							
		int spalten = vecTitle.size();
		int i = 0;
		if (modelTyp == DB_NORMAL){
			model = new DefaultTableModel(vecTitle, vecData.size() / spalten);
		}
		if (modelTyp == DB_TABLE){
			model = new DBDataTableModel(vecTitle, vecData.size() / spalten + 1, vecTitleTyp);
		}
		if (modelTyp == DB_NOT_EDITABLE){
			model = new TableNotEditableModel(vecTitle, vecData.size() / spalten);
		}
		for(int z = 0; i < vecData.size(); z++){			
			for(int j = 0; j < spalten; j++){				
				model.setValueAt((Object)vecData.get(i), z, j);
				i++;
			}			
			
		}

		return model;
	}
	
	
	/**
	 * Returns every row's values one after another in a flat vector: two rows of three columns
	 * give six strings, the first three from row one. The statement is recorded before it runs. On
	 * an SQL error it is recorded again with the exception and written to the MainFrame log, and
	 * the values read so far are returned.
	 */
	public Vector<String> getDataRow(String sqlStatement){
		ResultSet rs;
		ResultSetMetaData rsmd;
		Vector<String> vReturn = new Vector<String>();
		
		SQLCommandList.getInstance().addElement(new SQLCommandBean(sqlStatement, "getDataRow()", null, getClass(), "XSOS"));
			
		try{			
			rs = statement.executeQuery(sqlStatement);
			rsmd = rs.getMetaData();
			int count = rsmd.getColumnCount();
			
			while (rs.next()){
				for (int i = 1; i <= count; i++){					
					vReturn.add(rs.getString(i));					
				}
			}	
		}catch (SQLException sqle){						
			MainFrame.getInstance().getStatusPanel().setErrorMessage("DB Fehler: " + sqle.getSQLState());
			MainFrame.getInstance().addLogText("\tDB Fehler: " + sqle.getSQLState() + "\n\t" + sqle.toString() + " (DBConnection.getDataRow())");
			SQLCommandList.getInstance().addElement(new SQLCommandBean(sqlStatement, "getDataRow()", sqle, getClass(), "XSOS"));
			
		}catch(Exception exc){
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Fehler: " + exc.toString() + " (DBConnection.getDataRow())", exc);
			MainFrame.getInstance().addLogText("\tFehler: " + exc.toString() + " (DBConnection.getDataRow())");
		}
		return vReturn;
	}
	
	
	
	/**
	 * Runs one statement that returns no result set, exactly as given, and adds it to
	 * SQLCommandList only after it succeeded; failures are logged and return false.
	 */
	public boolean updateData(String updateStatement){
		try{
			DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "DBConnection.updateData(): " + updateStatement, null);			
			statement.executeUpdate(updateStatement);
			SQLCommandList.getInstance().addElement(new SQLCommandBean(updateStatement, "updateData()", null, getClass(), "Z.1600"));
			return true;
		}catch(SQLException sqle){			
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "DB Fehler: " + sqle.getSQLState() + "\n" + sqle.toString() + " (DBConnection.updateData())\nStatement: " + updateStatement, sqle);			
			return false;
		}catch(Exception exc){
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Fehler: " + exc.toString() + " (DBConnection.updateData(" + updateStatement + "))", exc);
			return false;
		}					
	}
	

	/**
	 * Works like updateData(String) but also reports to the text component, which is cleared on
	 * success and shows the exception text on failure. A failed SQL statement is also recorded in
	 * SQLCommandList.
	 */
	public boolean updateData(String updateStatement, JTextComponent textField){
		try{
			statement.executeUpdate(updateStatement);
			SQLCommandList.getInstance().addElement(new SQLCommandBean(updateStatement, "updateData()", null, getClass(), "Z.1635"));
			textField.setText("");			
			return true;
		}catch(SQLException sqle){			
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "DB Fehler: " + sqle.getSQLState() + "\n" + sqle.toString() + " (DBConnection.updateData())\nStatement: " + updateStatement, sqle);
			SQLCommandList.getInstance().addElement(new SQLCommandBean(updateStatement, "updateData()", sqle, getClass(), "Z.1642"));
			
			textField.setText(sqle.toString());
			return false;
		}catch(Exception exc){
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Fehler: " + exc.toString() + " (DBConnection.updateData())", exc);
			textField.setText(exc.toString());
			return false;
		}
	}

	/**
	 * Fills a read request with a ResultSet through setResponse and returns the same object, by
	 * one of three paths. Without a single statement, each statement from getStatements runs in
	 * turn and each result is passed on. With ID -1, the request's own statement or a whole-table
	 * select is run. With any other ID, the row whose <table>ID equals it is fetched with a
	 * PreparedStatement. Errors are logged and recorded, and the request comes back without a
	 * response from this call.
	 */
	public XSOS<?> getXSOS(XSOS<?> request, String logName){				
		String id = request.getID();
		String state = request.getSQLStatement();
		ResultSet rs = null;
		String sorter = request.getSorter();
		// the sorter names a column: quoted as an identifier, it cannot end the ORDER BY clause
		if (sorter != null) sorter = "`" + sorter.replace("`", "``") + "`";
		
		try{
			if(state == null){				
				// The cast treats every request on this path as an AbstractXSOS; any other kind
				// throws ClassCastException, which the general catch logs.
				for(String sqlStat : (Vector<String>)(((AbstractXSOS)request).getStatements())){
					String xsosName = request.getClass().getName().toString();					
					DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "DBConnection.getXSOS() 0: " + sqlStat, null);
					rs =  statement.executeQuery(sqlStat);
					SQLCommandList.getInstance().addElement(new SQLCommandBean(sqlStat, logName, null, getClass(), "XSOS (" + xsosName.substring(xsosName.lastIndexOf(".")+1, xsosName.length()) + ")" ));													
					request.setResponse(rs);
				}
			}
			else if(id.equals("-1")){
				if (request instanceof AbstractXSOS){					
					state = (((AbstractXSOS)request).getSQLStatement());
					// A null statement becomes text that is not valid SQL, so executeQuery below
					// throws and the catch runs a plain select on the table.
					if (state == null) state = "No Statement! DBConnection.getXSOS() - " + request.toString();
					// An empty statement, or one that is exactly "SELECT " with nothing after it,
					// is replaced by a select of the whole table and logged as a warning.
					if ((state.length() == 0) || (state.equals("SELECT "))){
						DaldaDexLogger.getInstance().log(Priority.WARN, getClass(), request.getClass() + " wurde an Server geschickt, ohne dass ein SQL-Statement gesetzt war!", null);
						state = "SELECT * FROM " + request.getTableName();
					}
					
					if (sorter != null) {
						// The semicolon is removed so the ORDER BY lands inside the statement:
						// "SELECT * FROM kurs;" with sorter name becomes SELECT * FROM kurs ORDER
						// BY `name`;.
						if (state.endsWith(";")){
							state = state.substring(0,  state.length()-";".length());
						}
						state += " ORDER BY " + sorter + ";";			
					}
					
					String xsosName = request.getClass().getName().toString();
					try{
						DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "DBConnection.getXSOS() 1: " + state, null);
						rs = statement.executeQuery(state);
						SQLCommandList.getInstance().addElement(new SQLCommandBean(state, logName, null, getClass(), "XSOS (" + xsosName.substring(xsosName.lastIndexOf(".")+1, xsosName.length()) + ")" ));
						request.setResponse(rs);
					}catch (SQLException sqle){						
						// fall back to a plain select on the table
						if (sorter == null){
							String sqlState = "SELECT * FROM " + request.getTableName();
							DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "DBConnection.getXSOS() 2: " + sqlState, null);
							rs =  statement.executeQuery(sqlState);
						}
						else{
							String sqlState = "SELECT * FROM " + request.getTableName() +" ORDER BY " + sorter; 
							DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "DBConnection.getXSOS() 3: " + sqlState, null);
							rs =  statement.executeQuery(sqlState);
						}
						// Reached only when the fallback query succeeded; otherwise its
						// SQLException goes to the outer catch, which records the failed statement
						// held in state.
						request.setResponse(rs);
					}					
				}
				else{
					// For requests that are not AbstractXSOS, the statement from getSQLStatement
					// is not run; an ID of -1 reads the whole table, sorted when a sorter is set.
					if (sorter == null){
						String sqlState = "SELECT * FROM " + request.getTableName();
						DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "DBConnection.getXSOS() 4: " + sqlState, null);
						rs =  statement.executeQuery(sqlState);
					}
					else{
						String sqlState = "SELECT * FROM " + request.getTableName() +" ORDER BY " + sorter; 
						DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "DBConnection.getXSOS() 5: " + sqlState, null);
						rs =  statement.executeQuery(sqlState);
					}
					request.setResponse(rs);
				}				
			}
			else{
				// The ID is bound as a parameter, so for ID "7" on table kurs the query is SELECT
				// * FROM kurs WHERE kursID = ? with 7 supplied separately.
				if (sorter == null){
					String sqlState = "SELECT * FROM " + request.getTableName() + " WHERE " + request.getTableName()
						+ "ID = ?";
					DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "DBConnection.getXSOS() 6: " + sqlState, null);
					PreparedStatement prepStatement = connection.prepareStatement(sqlState);
					prepStatement.setString(1, id);
					rs =  prepStatement.executeQuery();
				}
				else{
					String sqlState = "SELECT * FROM " + request.getTableName() + " WHERE " + request.getTableName()
						+ "ID = ? ORDER BY " + sorter; 
					DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "DBConnection.getXSOS() 7: " + sqlState, null);
					PreparedStatement prepStatement = connection.prepareStatement(sqlState);
					prepStatement.setString(1, id);
					rs =  prepStatement.executeQuery(); 
				}
				request.setResponse(rs);				
			}			
		} catch (SQLException sqle) {			
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "DB Fehler: " + sqle.getSQLState() + "\n" + sqle.toString() + " (DBConnection.getXSOS()\n" + request.toString(), sqle);
			// state is null on the statement-list path, so entries from there carry no statement
			// text.
			SQLCommandList.getInstance().addElement(new SQLCommandBean(state, logName, sqle, getClass(), "XSOS"));
		}catch (Exception exc) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Fehler: " + exc.toString() + " (DBConnection.getXSOS())",exc);
		}

		return request;		
	}	
	
	/**
	 * Returns null for every table name.
	 */
	public String getSchemaName(String tableName){
		return null;
	}
	
	/**
	 * Carries out a write request according to its flag and returns the same request, or a
	 * DaldaDexException when the flag is unknown or a statement fails, so callers must check the
	 * type of the answer. DELETE runs the request's statements, or deletes by ID when there are
	 * none; DELETE_CASCADE also clears dependent rows; UPDATE and NEW run their statements in
	 * order with key substitution; the two PREPARE flags let the request run its own prepared
	 * statements through this object. Each statement is logged before it runs.
	 */
	public Object updateXSOS(XSOS<?> update, String logName){
		String sStatement = "";
		try{
			if (update.getFlag() == XSOS.DELETE_FLAG){
				if (update.getStatements().size() > 0){
					for(int i = 0; i < update.getStatements().size(); i++){
						// When the request brings its own statements, they replace the delete by
						// ID entirely, and the flag is left unchanged.
						String sTempStatement = update.getStatements().get(i);
						DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "DBConnection.updateXSOS(): " + sTempStatement, null);
						statement.executeUpdate(sTempStatement);
						SQLCommandList.getInstance().addElement(new SQLCommandBean(sTempStatement, logName, null, getClass(), "XSOS"));
					}
					return update;
				}
				sStatement = "DELETE FROM " + update.getTableName() + " WHERE " + update.getTableName() 
					+ "ID = " + update.getID() + "" + ";";
				DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "DBConnection.updateXSOS(): " + sStatement, null);
				statement.executeUpdate(sStatement);
				SQLCommandList.getInstance().addElement(new SQLCommandBean(sStatement, logName, null, getClass(), "XSOS"));
				
				return update;
			}else if(update.getFlag() == XSOS.DELETE_CASCADE_FLAG){
				// delete every row in any table that references this element by its foreign key
				 String foreignKey = "ID" + update.getTableName();
				 // Every table is tried, including those without that column and the request's own
				 // table; their DELETEs fail, are logged, and the loop goes on. Example: deleting
				 // person 5 runs DELETE FROM kurs WHERE IDperson = 5; for each table kurs.
				 Vector<String> vecTables = getAllTables();
				 for(int i = 0; i < vecTables.size(); i++){
					 String tableName = vecTables.get(i);
					 String tempStatement = "DELETE FROM " + tableName + " WHERE " + foreignKey 
						+ " = " + update.getID() + "" + ";";
					 try{
						DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "DBConnection.updateXSOS(): " + tempStatement, null);
						statement.executeUpdate(tempStatement);
						SQLCommandList.getInstance().addElement(new SQLCommandBean(tempStatement, logName, null, getClass(), "XSOS (CASCADE)"));
					}catch (SQLException sqle){
						DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Fehler DBConnection.updateXSOS(): " + tempStatement, sqle);						
					}catch(Exception exc) {
						DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Fehler DBConnection.updateXSOS(): " + tempStatement, exc);
					}
				}
				Vector<String> statements = update.getStatements();
				for(int i = 0; i < statements.size(); i++){
					sStatement = statements.get(i);
					// Only statements starting with DELETE, ignoring case, are run from the
					// request's list; a failing one is recorded with its exception, and the rest
					// still run.
					if(sStatement.toUpperCase().startsWith("DELETE")){					
						try{
							DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "DBConnection.updateXSOS(): " + sStatement , null);
							statement.executeUpdate(sStatement);													
							SQLCommandList.getInstance().addElement(new SQLCommandBean(sStatement, logName, null, getClass(), "XSOS"));
						}catch (SQLException sqle){
							SQLCommandList.getInstance().addElement(new SQLCommandBean(sStatement, logName, sqle, getClass(), "XSOS"));												
						}
					}
				}
				// The row itself is deleted last, after its dependent rows. If this fails, the
				// SQLException goes to the outer catch and the request comes back as a
				// DaldaDexException.
				sStatement = "DELETE FROM " + update.getTableName() + " WHERE " + update.getTableName() 
					+ "ID = " + update.getID();
				DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "DBConnection.updateXSOS(): " + sStatement , null);
				statement.executeUpdate(sStatement);										
				SQLCommandList.getInstance().addElement(new SQLCommandBean(sStatement, logName, null, getClass(), "XSOS"));
				update.setFlag(XSOS.UPDATED_FLAG);
				return update;
			}else if(update.getFlag() == XSOS.UPDATE_FLAG){
				Vector<String> statements = update.getStatements();								
				for(int i = 0; i < statements.size(); i++){
					sStatement = statements.get(i);
					// "<LASTINSERT>" is replaced by the ID saved with SAVE_LAST_INSERT_ID()
					if (sStatement.equals("SAVE_LAST_INSERT_ID()"))
						LAST_INSERT_ID = getLastID();
					else{
						// Example: with statements [INSERT INTO person ..., SAVE_LAST_INSERT_ID(),
						// INSERT INTO account (idperson) VALUES (<LASTINSERT>)], the marker stores
						// the person's new key, say 17, and the third statement runs with 17 in
						// its place. replaceAll reads its first argument as a regular expression,
						// and <LASTINSERT> contains no special characters.
						sStatement = sStatement.replaceAll("<LASTINSERT>", LAST_INSERT_ID);						
						DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "DBConnection.updateXSOS(): " + sStatement , null);
						statement.executeUpdate(sStatement);										
						SQLCommandList.getInstance().addElement(new SQLCommandBean(sStatement, logName, null, getClass(), "XSOS"));
						// Commits after each statement only when auto-commit is off; with
						// auto-commit on, each statement is final at once, and a later failure
						// does not undo the earlier ones.
						if(!connection.getAutoCommit()) connection.commit();
						if ((i==0) && (update.getFlag() == XSOS.NEW_FLAG))  update.setID(getLastID());
					}					
				}
 				// The update branch marks the request as UPDATED before returning it, while the
 				// NEW branch below leaves the flag as it is.
 				update.setFlag(XSOS.UPDATED_FLAG);
				return update;
			}else if(update.getFlag() == XSOS.NEW_FLAG){
				Vector<String> statements = update.getStatements();								
				for(int i = 0; i < statements.size(); i++){
					sStatement = statements.get(i);
					if (sStatement.equals("SAVE_LAST_INSERT_ID()"))
						LAST_INSERT_ID = getLastID();
					else{
						sStatement = sStatement.replaceAll("<LASTINSERT>", LAST_INSERT_ID);
						DaldaDexLogger.getInstance().log(Priority.INFO, getClass(), "DBConnection.updateXSOS(): " + sStatement , null);
						statement.executeUpdate(sStatement);
						SQLCommandList.getInstance().addElement(new SQLCommandBean(sStatement, logName, null, getClass(), "XSOS.updateXSOS()"));
						if(!connection.getAutoCommit()) connection.commit();
						if ((i==0) && (update.getFlag() == XSOS.NEW_FLAG)){
							// After the first statement, the request takes the key of that insert
							// from getLastID(); only an empty answer falls back to
							// getLastID(update), which reads MAX(<table>ID) while LAST_INSERT_ID
							// is blank.
							if (getLastID().length() == 0) update.setID(getLastID(update));
							else update.setID(getLastID());
						}
					}					
				}
				return update;
			}else if ((update.getFlag() == XSOS.PREPARE_NEW_FLAG) || (update.getFlag() == XSOS.PREPARE_UPDATE_FLAG)){
				// executePrepareStatements runs the request's own statements through this object
				// and returns the table name; for PREPARE_NEW, the request then gets that table's
				// highest <table>ID as its key through getLastID(String).
				String tableName = update.executePrepareStatements(this);					
				if (update.getFlag() == XSOS.PREPARE_NEW_FLAG) update.setID(getLastID(tableName));								
				
				return update;				
			}else{
				// An unknown flag is answered with an exception object instead of a throw, like
				// the failures below.
				return new DaldaDexException(new Exception("Kein korrektes Flag"), "Das angegebene Flag konnte leider nicht bearbeitet werden.");
			}
		} catch (SQLException sqle) {
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "DBConnection.updateXSOS(): " + sStatement, sqle);			
			
			// For SQL state 23504 with account in the message, a modal dialog on MainFrame says
			// the element is still tied to an account assignment; showMessageDialog blocks this
			// thread until the user closes it.
			if (sqle.getSQLState().equals("23504")){
				if (sqle.getMessage().indexOf("account") != -1){
					JOptionPane.showMessageDialog(MainFrame.getInstance(), "Element konnte nicht gelöscht werden.\n" +
							"Vermutlich besteht noch eine Beziehung zu diesem Schlüssel in der Account Zuweisung!", "Löschen gescheitert", JOptionPane.ERROR_MESSAGE);
					DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Element konnte nicht gelöscht werden.\n" +
							"Vermutlich besteht noch eine Beziehung zu diesem Schlüssel in der Account Zuweisung!", sqle);
				}
			}
			
			// The statement recorded is the one that failed; for the PREPARE flags it is the empty
			// starting text, since those branches never set sStatement.
			SQLCommandList.getInstance().addElement(new SQLCommandBean(sStatement, logName, sqle, getClass(), "XSOS.updateXSOS()"));			
			return new DaldaDexException(sqle, "DBConnection.updateXSOS(): SQL Fehler");
		} catch (Exception exc) {
			SQLCommandList.getInstance().addElement(new SQLCommandBean(sStatement, logName, exc, getClass(), "XSOS.updateXSOS()"));
			return new DaldaDexException(exc, "DBConnection.updateXSOS(), kein SQL Fehler");
		}
	}
	
	/**
	 * Builds a Person read request for one ID and answers it through getXSOS, which returns the
	 * object it was given, so the cast holds; the user name from the server settings serves as the
	 * log name in SQLCommandList.
	 */
	public Person getPerson(String personID){
		Person person = new Person();
		person.setID(personID);
		person.setFlag(XSOS.GET_FLAG);
		return (Person)getXSOS(person, ServerSettingBean.createServerSettingBean().getUsername());
	}	
}
