/*
 * Generates Java source for a bean class from the metadata of one table's result set, and writes
 * it to a file named after the table. generateXSOSClass first gathers each column's lowercase
 * name, display size and numeric flag. It then appends the class in order: fields, two
 * constructors, a setFlag that builds INSERT, UPDATE or DELETE text, per-column size getters with
 * setters and getters, setResponse, equals and toString. Column 1 is always treated as the ID kept
 * by the superclass, so every per-column loop starts at index 1. The private helpers find the
 * longest name, pad Javadoc with tabs and change the case of first letters.
 */
package ch.daldadex.server.sql;

import ch.daldadex.server.interfaces.DataTypesUtils;
import ch.daldadex.together.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Date;

/**
 * Holds no state; all work runs through the static generateXSOSClass.
 */
public class GenerateXSOSClass {

	/**
	 * Header placed after the package line of every generated file: imports and a German class
	 * Javadoc. The timestamp is formatted once, when this class is initialised, so every file
	 * produced in one run carries the same value.
	 */
	public static final String CLASS_DOC = "import java.sql.ResultSet;\n\nimport ch.daldadex.together.net.DaldaDexException;\nimport ch.daldadex.together.xsos.system.*;\n\n" + 
	    "/**\n * Diese Klasse ist generiert, und sollte diese auch nicht verändern, da bei einer \n" +
	    " * weiteren Generierung die Änderungen verworfen werden.<BR>\n * \n" +
	    " * @author\tGenerateXSOSClass (Jan Beispiel)\n" + 
	    " * @version\t1.0\n" +
	    " * @since\t\tTODO, " + 
	    Utils.formatSingantureDate(new Date(), "dd.MM.yyyy HH:mm:ss") + "\n */\n"; 
	
	
	/**
	 * Expects metadata of a query on a single table whose first column is the ID. The table name
	 * is read from column 1 only, and any existing file of the same name in folder is replaced.
	 */
	public static void generateXSOSClass(ResultSetMetaData meta, File folder) throws SQLException, Exception {
	
		StringBuffer bufferFile = new StringBuffer();
		
		String tableName = "";
		// Capitalises only the first letter of the column-1 table name, e.g. CUSTOMER becomes
		// Customer. Later code relies on this shape when it lowercases either the first letter or
		// the whole name.
		if(1 < meta.getColumnCount()) {
			tableName = meta.getTableName(1).toLowerCase();
			tableName = tableName.substring(0, 1).toUpperCase() + tableName.substring(1, tableName.length());
		}
		
		String[] columns = new String[meta.getColumnCount()];
		int[] columSizes = new int[meta.getColumnCount()];
		boolean[] isInteger = new boolean[meta.getColumnCount()];
		// JDBC columns are numbered from 1, so column i fills array slot i - 1.
		for(int i = 1; i <= meta.getColumnCount(); i++) {
			String colName = meta.getColumnName(i);
			columSizes[i - 1] = meta.getColumnDisplaySize(i);
			columns[i - 1] = colName.toLowerCase();
			// The flag decides whether the generated field, constructor parameter, SQL literal and
			// accessors use int or String.
			if(DataTypesUtils.isNumerical(meta.getColumnTypeName(i), columns[i - 1]))
				isInteger[i - 1] = true;
		}
		
		
		bufferFile.append("package ch.daldadex.together.xsos.generatedXSOS;\n\n");
		bufferFile.append(CLASS_DOC);
		bufferFile.append("public class " + tableName + " extends AbstractXSOS<" + tableName + "> {\n");
		bufferFile.append("\t\n");
		
		// the first column is the ID, which is held by the super class
		for(int i = 1; i < columns.length; i++) {
				if(isInteger[i])
					bufferFile.append("\tprivate int " + columns[i] + ";\n");
				else
					bufferFile.append("\tprivate String " + columns[i] + ";\n");
		}
		
		bufferFile.append("\t\n\t\n");
		
		
		bufferFile.append(" /**\n  * Dieser Konstruktor wurde generiert.<BR>\n  */\n");
		// Longest lowercase column name, used by getTabs to line up the @param descriptions.
		int biggest = getBiggestWordSize(columns);
		StringBuffer bufferK1 = new StringBuffer();
		StringBuffer bufferK2 = new StringBuffer();
		StringBuffer bufferDocK2 = new StringBuffer();
		StringBuffer bufferZuwK2 = new StringBuffer();
		
		for(int i = 1; i < columns.length; i++) {
				if(isInteger[i]) {
					bufferK1.append("0, ");
					bufferK2.append("int " + columns[i] + ", ");
				} else {
					bufferK1.append("\"\", ");
					bufferK2.append("String " + columns[i] + ", ");
				}
				bufferDocK2.append("  * @param\t" + columns[i] + getTabs(biggest, columns[i]) + "die Parallel zum Attribut der Tabelle " + tableName + "\n");
				bufferZuwK2.append("");
		}
		// Cuts the trailing ", " left by the loop from both parameter lists.
		bufferK1.delete(bufferK1.length() - 2, bufferK1.length());
		bufferK2.delete(bufferK2.length() - 2, bufferK2.length());
		bufferFile.append("\tpublic " + tableName + "() {\n");
		// The generated no-argument constructor delegates with NO_ID and a default for each
		// column: 0 for numeric, "" for text.
		bufferFile.append("\t\tthis(NO_ID, " + bufferK1.toString() + ");\n");
		bufferFile.append("\t}\n");
		
		bufferFile.append("\t\n\t\n\t\n");
		
		bufferFile.append(" /**\n  * Dieser Konstruktor wurde generiert.<BR>\n");
		bufferFile.append("  * Mit diesem Konstruktor kann das Bean gleich abgefüllt werden.<BR>\n");
		bufferFile.append("  * \n");
		bufferFile.append("  * @param\tid\t\t\t\t\tdie ID aus der Datenbank der " + tableName + " Tabelle\n");
		bufferFile.append(bufferDocK2.toString());
		bufferFile.append("  */\n");
		bufferFile.append("\tpublic " + tableName + "(String id, " + bufferK2.toString() + ") {\n");
		// The generated full constructor passes the ID and the upper-case table name to the
		// superclass before assigning each field.
		bufferFile.append("\t\tsuper(id, \"" + tableName.toUpperCase() + "\");\n\t\n");
		for(int i = 1; i < columns.length; i++) {
				bufferFile.append("\t\tthis." + columns[i] + " = " + columns[i] + ";\n");
		}
		bufferFile.append("\t}\n");
				
		bufferFile.append("\t\n\t\n\t\n");
		
		
		StringBuffer bufferInsertStart = new StringBuffer();
		StringBuffer bufferInsertEnd = new StringBuffer();
		// The SET list starts with the ID column, assigned from the identifier id in the generated
		// class; later entries use capitalised column names.
		StringBuffer bufferUpdate = new StringBuffer(columns[0] + " = \" + id + \", ");		
		for(int i = 1; i < columns.length; i++) {
				bufferInsertStart.append(revFirst(columns[i], true) + ", ");
				if(isInteger[i]) {
					// Numeric values are concatenated unquoted, e.g. Age = 42.
					bufferInsertEnd.append("\" + " + columns[i] + " + \", ");
					bufferUpdate.append(revFirst(columns[i], true) + " = \" + " + columns[i] + " + \", ");
				} else {
					// Text values are quoted. At run time the generated code first doubles
					// backslashes, then single quotes, so O'Brien becomes 'O''Brien'.
					// String.valueOf turns a null field into the text null inside the quotes.
					bufferInsertEnd.append("'\" + String.valueOf(" + columns[i] + ").replace(\"\\\\\", \"\\\\\\\\\").replace(\"'\", \"''\") + \"', ");
					bufferUpdate.append(revFirst(columns[i], true) + " = '\" + String.valueOf(" + columns[i] + ").replace(\"\\\\\", \"\\\\\\\\\").replace(\"'\", \"''\") + \"', ");
				}
		}	
		// Each list ends in ", ", which is removed before the lists are embedded in the
		// statements.
		bufferInsertStart.delete(bufferInsertStart.toString().length() - 2, bufferInsertStart.toString().length());
		bufferInsertEnd.delete(bufferInsertEnd.toString().length() - 2, bufferInsertEnd.toString().length());
		bufferUpdate.delete(bufferUpdate.toString().length() - 2, bufferUpdate.toString().length());
		
		
		bufferFile.append(" /**\n");
		bufferFile.append("\t* Anhand des Flags weis dann die Klasse, welches Statement aktuell ist. Anhand\n");
		bufferFile.append("\t* dessen kann auch der Server die Statement laden und die entsprechenden Felder abfüllen.<BR>\n");
		bufferFile.append("\t* \n");
		bufferFile.append("\t* @param\tflag\tdas aktuelle Flag bei der DB Bearbeitung\n");
		bufferFile.append("\t*/\n");
		bufferFile.append("\tpublic void setFlag(int flag) {\n");
		bufferFile.append("\t\tsuper.setFlag(flag);\n");
		bufferFile.append("\t\t\n");
		
		bufferFile.append("\t\tif(flag == XSOS.NEW_FLAG)\n");
		// XSOS.DEFAULT_SCHEMA, tableName and XSOS.DEFAULT_DELIMITER are emitted as identifiers,
		// not replaced here, so they are resolved when the generated class compiles. Only the
		// column and value lists are filled in now.
		bufferFile.append("\t\t\tsuper.addStatement(\"INSERT INTO \" + XSOS.DEFAULT_SCHEMA + tableName + \" (" + 
		        bufferInsertStart.toString() + ") VALUES (" + bufferInsertEnd.toString() + 
		        ")\" + XSOS.DEFAULT_DELIMITER, true);\n");
		bufferFile.append("\t\telse if(flag == XSOS.UPDATE_FLAG)\n");
		// The key column in WHERE is the table name with a lower-case first letter plus ID, e.g.
		// Customer gives customerID = followed by getID().
		bufferFile.append("\t\t\tsuper.addStatement(\"UPDATE \" + XSOS.DEFAULT_SCHEMA + tableName + " +
		        "\" SET " + bufferUpdate.toString() + " WHERE " + revFirst(tableName, false) + 
		        "ID = \" + this.getID() + XSOS.DEFAULT_DELIMITER, true);\n");
		bufferFile.append("\t\telse if(flag == XSOS.DELETE_FLAG)\n");
		bufferFile.append("\t\t\tsuper.addStatement(\"DELETE FROM \" + XSOS.DEFAULT_SCHEMA + tableName + " +
		        "\" WHERE " + revFirst(tableName, false) + "ID = \" + this.getID() + XSOS.DEFAULT_DELIMITER, true);\n");
		bufferFile.append("\t}\n");
		
		bufferFile.append("\t\n\t\n\t\n");
		
		for(int i = 1; i < columns.length; i++) {
			bufferFile.append(" /**\n\t* Die Methode liefert die maximale Grösse des Attributes " + columns[i] + " ermittelt " +
			        "werden.<BR>\n" + "\t* \n" + "\t* @return\t\tdie Grösse des Attributes " + columns[i] + " (" + columSizes[i] + ")\n\t*/\n");
			// Example: a column name with display size 50 yields getNameAttributeSize() returning
			// 50.
			bufferFile.append("\tpublic static int get" + revFirst(columns[i], true) + "AttributeSize() {\n");
			bufferFile.append("\t\treturn " + columSizes[i] + ";\n");
			bufferFile.append("\t}\n");
			bufferFile.append("\t\n\t\n\t\n");
			
			// The setter and getter pair is typed int or String by the same numeric flag used for
			// the field.
			if(isInteger[i]) {
				
				
				bufferFile.append(" /**\n\t* Mit dieser Methode kann der User den " + columns[i] 
						 + "-Wert des Beans verändern.<BR>\n\t* \n\t* @param " + columns[i] + "\t\tder Wert," +
						 " welcher der Member zugewiesen werden soll\n\t*/\n"				);
				bufferFile.append("\tpublic void set" + revFirst(columns[i], true) + "(int " + columns[i] +
						") {\n");
				bufferFile.append("\t\tthis." + columns[i] + " = " + columns[i] + ";\n");
				bufferFile.append("\t}\n");
				
				bufferFile.append("\t\n\t\n\t\n");
				
				bufferFile.append(" /**\n\t* Mit dieser Methode kann der User den " + columns[i] 
						 + "-Wert des Beans auslesen.<BR>\n\t* \n\t* @return\t\t\tden " + columns[i] + 
						 "-Wert, des Beans\n\t*/\n"				);
				bufferFile.append("\tpublic int get" + revFirst(columns[i], true) + "() {\n");
				bufferFile.append("\t\treturn " + columns[i] + ";\n");
				bufferFile.append("\t}\n");
				
			} else {
				bufferFile.append(" /**\n\t* Mit dieser Methode kann der User den " + columns[i] 
							 + "-Wert des Beans verändern.<BR>\n\t* \n\t* @param " + columns[i] + "\t\tder Wert," +
							 " welcher der Member zugewiesen werden soll\n\t*/\n"				);
				bufferFile.append("\tpublic void set" + revFirst(columns[i], true) + "(String " + columns[i] +
							") {\n");
				bufferFile.append("\t\tthis." + columns[i] + " = " + columns[i] + ";\n");
				bufferFile.append("\t}\n");
					
				bufferFile.append("\t\n\t\n\t\n");
					
				bufferFile.append(" /**\n\t* Mit dieser Methode kann der User den " + columns[i] 
						 + "-Wert des Beans auslesen.<BR>\n\t* \n\t* @return\t\t\tden " + columns[i] + 
						 "-Wert, des Beans\n\t*/\n"				);
				bufferFile.append("\tpublic String get" + revFirst(columns[i], true) + "() {\n");
				bufferFile.append("\t\treturn " + columns[i] + ";\n");
				bufferFile.append("\t}\n");
			}
			bufferFile.append("\t\n\t\n\t\n");
		}
		
		
		bufferFile.append(" /**\n");
		bufferFile.append("  * Anhand des ResultSet Objektes werden die internen Parameter abgefüllt.<BR>\n");
		bufferFile.append("  * Ist mehr als ein Tupel vorhanden, muss der <CODE>Vector</CODE> aufgerufen werden.<BR>\n");
		bufferFile.append("  * Ansonsten kann gleich direkt mit der Instanzierung gearbeitet werden.<BR>\n");
		bufferFile.append("  * \n");
		bufferFile.append("  * @param rs\t\tdas Resultat, welches im Objekt abgelegt werden soll\n");
		bufferFile.append("  * @see ch.daldadex.server.xsos.system.XSOS#setResponse(java.sql.ResultSet)\n");
		bufferFile.append("  */\n");
		bufferFile.append("\tpublic void setResponse(ResultSet rs) throws DaldaDexException, Exception {\n");
		// The generated setResponse clears the collected objects and builds one bean per row.
		// Afterwards it copies the values into this instance when exactly one row was read.
		bufferFile.append("\t\tthis.getObjects().removeAllElements();\n");
		
		bufferFile.append("\t\ttry {\n");
		bufferFile.append("\t\t\tboolean dataNotFound = true;\n");
		bufferFile.append("\t\t\twhile(rs.next()) {\n");
		// The ID is read under its lowercase column name. The other columns are read under their
		// capitalised name into locals prefixed with the table name, e.g. customerName =
		// rs.getString("Name").
		bufferFile.append("\t\t\t\tString " + columns[0] + " = rs.getString(\"" + columns[0] + "\");\n");
		for(int i = 1; i < columns.length; i++) {
			    String groesser = revFirst(columns[i], true);
				bufferFile.append("\t\t\t\tString " + revFirst(tableName, false) + groesser + " = rs.getString(\"" + 
				        groesser + "\");\n");
		}
		StringBuffer bufferAtts = new StringBuffer();
		for(int i = 1; i < columns.length; i++) {
			// att equals revFirst(columns[i], true). tableName.toLowerCase() matches
			// revFirst(tableName, false) because only the first letter of tableName is upper case,
			// so these argument names match the locals declared above.
			String att = columns[i].substring(0, 1).toUpperCase() + columns[i].substring(1, columns[i].length());
			if(isInteger[i]) {
				if(i == 0)
					bufferAtts.append("Integer.parseInt(" + tableName.toLowerCase() + att  + "), ");
				else
					bufferAtts.append("Integer.parseInt(" + tableName.toLowerCase() + att  + "), ");
			} else {
				if(i == 0)
					bufferAtts.append(tableName.toLowerCase() + att + ", ");
				else
					bufferAtts.append(tableName.toLowerCase() + att  + ", ");	
			}
		}
		
		// The ID argument is named after the table, with a lower-case first letter plus id, e.g.
		// Customer gives customerid.
		String tableID = tableName.substring(0, 1).toLowerCase() + 
		        tableName.substring(1, tableName.length()) + "id, ";
		String sAtts = bufferAtts.toString();
		// The last two characters of sAtts are the trailing ", " and are cut off.
		bufferFile.append("\n\t\t\t\tvecXSOS.add(new " + tableName + "(" + tableID + sAtts.substring(0,
				sAtts.length() - 2) + "));\n");
		bufferFile.append("\t\t\t\n");
		bufferFile.append("\t\t\t\tdataNotFound = false;\n");
		bufferFile.append("\t\t\t}\n");
		bufferFile.append("\t\t\n");
		// With no rows, the generated code sets the ID to null. With exactly one row, it copies
		// that row into this and sets vecXSOS to null. With several rows, they stay in vecXSOS.
		bufferFile.append("\t\t\tif(dataNotFound) {\n");
		bufferFile.append("\t\t\t\tsuper.setID(null);\n");
		bufferFile.append("\t\t\t}\n");
		bufferFile.append("\t\t\n");
		bufferFile.append("\t\t\tif(vecXSOS.size() == 1) {\n");
		bufferFile.append("\t\t\t\t" + tableName + " temp" + tableName + " = (" + tableName + ")vecXSOS.get(0);\n");
		bufferFile.append("\t\t\t\tthis.id = temp" + tableName + ".getID();\n");
		for(int i = 1; i < columns.length; i++) {
			bufferFile.append("\t\t\t\tthis." + columns[i] + " = temp" + tableName + ".get" + revFirst(columns[i], true) + "();\n");
		}
		bufferFile.append("\t\t\t\tvecXSOS = null;\n");
		bufferFile.append("\t\t\t}\n");
		bufferFile.append("\t\t}\n");
		bufferFile.append("\t\tcatch(Exception exc) {\n");
		bufferFile.append("\t\t\tSystem.out.println(\"Fehler " + tableName + ".setResponse(): \" " + 
		        "+ this.getClass().getName() + \": \" + exc.toString());\n");
		// In the generated catch every exception is printed, but only non-SQL exceptions are
		// rethrown. A failing query therefore returns normally with whatever state was reached.
		bufferFile.append("\t\t\tif(!(exc instanceof java.sql.SQLException)) throw exc;\n");
		bufferFile.append("\t\t}\n");
		bufferFile.append("\t}\n");
		
		bufferFile.append("\t\n\t\n\t\n");
		
		// the first non-numerical column is used by the generated toString()
		int firstString = 1;
		// If every non-ID column is numeric, no text column is found and index 1 is kept.
		for(int i = 1; i < isInteger.length; i++) {
			if(!isInteger[i]) {
				firstString = i;
				break;
			}
		}
		
		bufferFile.append(" /**\n");
		bufferFile.append("\t* Durch die <CODE>equals(Object obj)</CODE> - Methode werden anhand der ID \n");
		bufferFile.append("\t* die <CODE>XSOS</CODE> Objekte verglichen.<BR>\n");
		bufferFile.append("\t* Achtung, die Tabelle muss nicht die selbe sein, auf diese Kontrolle wird aus <BR>\n");
		bufferFile.append("\t* Performancegründen verzichtet.<BR>\n");
		bufferFile.append("\t* \n");
		bufferFile.append("\t* @return\t\t<CODE>true</CODE>, wenn es sich um die selbe Datenbank ID handelt\n");
		bufferFile.append("\t* @see java.lang.Object#equals(Object o)\n");
		bufferFile.append("\t*/\n");
		bufferFile.append("\tpublic boolean equals(Object obj) {\n");
		bufferFile.append("\t\tif(obj instanceof XSOS) {\n");
		// Two beans are equal when their getID() values are equal; the cast targets the generated
		// class itself.
		bufferFile.append("\t\t\treturn this.getID().equals(((" + tableName + ")obj).getID());\n");
		bufferFile.append("\t\t}\n");
		bufferFile.append("\t\treturn super.equals(obj);\n");
		bufferFile.append("\t}\n");
		
		bufferFile.append("\t\n\t\n\t\n");
		
		bufferFile.append(" /**\n");
		bufferFile.append("\t* Diese Methode liefert die ID des Beans wie ich den Wert der Variable " +
		        columns[firstString] + ".<BR>\n");
		bufferFile.append("\t* Die beiden Werte werden durch einen Bindestrich voneinander getrennt.<BR>\n");
		bufferFile.append("\t* \n");
		bufferFile.append("\t* @return\t\tdie ID des Beans aus der Tabelle " + tableName + " und den Wert der Variable " +
		        columns[firstString] + "\n");
		bufferFile.append("\t* @see java.lang.Object#toString()\n");
		bufferFile.append("\t*/\n");
		bufferFile.append("\tpublic String toString() {\n");
		// Joins the ID and the chosen column's value with " - ", e.g. ID 7 and value x give "7 -
		// x".
		bufferFile.append("\t\treturn String.valueOf(this.getID()) + \" - \" + this.get" + 
		        revFirst(columns[firstString], true) + "();\n"); 
		bufferFile.append("\t}\n");
		
		bufferFile.append("}");
		
		
		
		// The file name is the table name plus .java, so it matches the public class name.
		File file = new File(folder, tableName + ".java");
		FileOutputStream stream = new FileOutputStream(file);
		PrintStream out = new PrintStream(stream);
		
		// written line by line so the platform line separator is used
		String[] tokens = bufferFile.toString().split("\n");		
		// split drops trailing empty strings, which loses nothing here because the text ends with
		// the closing brace.
		for(int i = 0; i < tokens.length; i++) {
			out.println(tokens[i]);	
		}
		
		// Closing the PrintStream also closes the underlying FileOutputStream.
		out.close();
	}

	
	/**
	 * Returns the length of the longest string, or 0 for an empty array; a null element would
	 * throw.
	 */
	private static int getBiggestWordSize(String[] words) {
		int biggest = 0;
		for(int i = 0; i < words.length; i++) {
			if(words[i].length() > biggest) {
				biggest = words[i].length();
			}
		}
		return biggest;
	}
	
	private static String getTabs(int biggest, String word) {
		StringBuffer buffer = new StringBuffer();
		// Emits (biggest - length) / 2 + 1 tabs, so at least one for any name no longer than
		// biggest. For example, biggest 10 and word length 4 give 3 + 1 = 4 tabs.
		for(int i = 0; i <= (biggest - word.length()) / 2; i++) {
			buffer.append("\t");
		}
		return buffer.toString();
	}
	
	/**
	 * Turns the first letter of the text to upper case (toBig) or lower case.
	 */
	private static String revFirst(String text, boolean toBig) {
		// text must be non-empty, since substring(0, 1) throws on an empty string; the rest of the
		// text is kept unchanged.
		if(toBig)
			return text.substring(0, 1).toUpperCase() + text.substring(1, text.length());
		else
			return text.substring(0, 1).toLowerCase() + text.substring(1, text.length());
	}
	
}
