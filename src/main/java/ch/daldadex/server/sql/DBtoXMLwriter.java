/*
 * Builds an XML text describing database tables in a string buffer and writes it to the file given
 * at construction. Both export methods read everything from the DBConnection singleton. Both emit
 * a root element with the container name, database type and current date, list each table's column
 * metadata as ATTRIBUTE elements, and then pass the buffer to writeStringBuffer. write covers
 * every table from getAllTables and adds rows only when writeData is set. writeTableData covers
 * the one table named by the statement and always adds the rows that statement selects.
 */
package ch.daldadex.server.sql;

import ch.daldadex.server.gui.MainFrame;
import ch.daldadex.together.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.Date;
import java.util.Vector;

/**
 * This class converts a database structure into a xml structure.
 */
public class DBtoXMLwriter {

	/**
	 * Target file, truncated and rewritten on each export.
	 */
	private File path;
	/**
	 * Only write reads this flag; writeTableData always emits an IMPORT section.
	 */
	private boolean writeData;


	/**
	 * Initialize this writer using values <code>path</code> and <code>writeData</code>.
	 */
	public DBtoXMLwriter(File path, boolean writeData) {
		this.path = path;
		this.writeData = writeData;
	}

	/**
	 * Makes the xml - compressed structure out of the given database.
	 */
	public void write() throws IOException, Exception {
		// The wait cursor stays on the main window's content pane while all tables are read, and
		// is reset only after the file has been written.
		Utils.showWaitCursor(true, MainFrame.getInstance().getContentPane());

		StringBuffer buffer = new StringBuffer();
		buffer.append("<?xml version=\"1.0\" encoding=\"ISO-8859-1\" ?>\n\n");
		buffer.append("<DALDADEX DBNAME=\""+escapeXml(DBConnection.getInstance().getContainerName())+"\" TYPE=\""+DBConnection.getInstance().getDBTyp()+"\" DATE=\""
			+Utils.formatDate(new Date())+"\">\n");

			Vector databases = DBConnection.getInstance().getAllTables();
		for (int i = 0; i < databases.size(); i++) {
			String tableName = (String)databases.get(i);
			buffer.append("  <TABLE NAME=\""+tableName+"\">\n");

				// Write all attributes
				Vector atrs = DBConnection.getInstance().getAllTableAttributeMetaData(tableName);
			for (int j = 0; j < atrs.size(); j++) {
				DBAttributeBean atr = (DBAttributeBean)atrs.get(j);
				// The first attribute of each table is always written with AUTOINC="true",
				// whatever its bean holds; later attributes use isAutoInkrement.
				if(j==0)
					buffer.append("    <ATTRIBUTE NAME=\""+atr.getAttributeName()+"\" TYPE=\""+atr.getAttributeType()
						+ "\" SIZE=\""+ atr.getSize() +"\" NOTNULL=\""+atr.isNotNull()
						+ "\" PRIMARY=\""+atr.isPrimaryKey()
						+ "\" AUTOINC=\"true\" DESC=\""+escapeXml(atr.getRemarks())+"\"/>\n");
				else
					buffer.append("    <ATTRIBUTE NAME=\""+atr.getAttributeName()+"\" TYPE=\""+atr.getAttributeType()
						+ "\" SIZE=\""+ atr.getSize() +"\" NOTNULL=\""+ atr.isNotNull()
						+ "\" PRIMARY=\""+atr.isPrimaryKey()
						+ "\" AUTOINC=\""+atr.isAutoInkrement()
						+ "\" DESC=\""+escapeXml(atr.getRemarks())+"\"/>\n");
			}

			// Write data if allowed
			if(writeData) {
				buffer.append("    <IMPORT>\n");
					// Rows are sorted by the column named after the table plus ID, e.g. table
					// PERSON sorts by PERSONID; each element is cast to String and becomes one
					// DATA element.
					Vector vecData = DBConnection.getInstance().getDataRow("SELECT * FROM "+tableName+" ORDER BY "+tableName+"ID");
				for (int d = 0; d < vecData.size(); d++)
					buffer.append("      <DATA>"+escapeXml((String)vecData.get(d))+"</DATA>\n");
				buffer.append("    </IMPORT>\n");
			}

			buffer.append("  </TABLE>\n");
		}

		buffer.append("</DALDADEX>");


		writeStringBuffer(buffer);

		Utils.showWaitCursor(false, MainFrame.getInstance().getContentPane());
	}


	
	/**
	 * Writes the xml - compressed structure out of the given table. This method also writes the data.
	 */
	public void writeTableData(String statement) throws IOException, Exception {

		// Table name of the statement
		String tableName = DBConnection.getInstance().getTableName(statement,1);

		StringBuffer buffer = new StringBuffer();
		buffer.append("<?xml version=\"1.0\" encoding=\"ISO-8859-1\" ?>\n\n");
		buffer.append("<DALDADEX DBNAME=\""+escapeXml(DBConnection.getInstance().getContainerName())+"\" TYPE=\""+DBConnection.getInstance().getDBTyp()+"\" DATE=\""
			+Utils.formatDate(new Date())+"\">\n");
		buffer.append("  <TABLE NAME=\""+tableName+"\">\n");

		// Write all attributes
			Vector atrs = DBConnection.getInstance().getAllTableAttributeMetaData(tableName);
		for (int j = 0; j < atrs.size(); j++) {
			DBAttributeBean atr = (DBAttributeBean)atrs.get(j);
			// Same rule as in write: the first attribute gets AUTOINC="true".
			if(j==0)
				buffer.append("    <ATTRIBUTE NAME=\""+atr.getAttributeName()+"\" TYPE=\""+atr.getAttributeType()
					+ "\" SIZE=\""+ atr.getSize() +"\" NOTNULL=\""+atr.isNotNull()
					+ "\" PRIMARY=\""+atr.isPrimaryKey()
					+ "\" AUTOINC=\"true\" DESC=\""+escapeXml(atr.getRemarks())+"\"/>\n");
			else
				buffer.append("    <ATTRIBUTE NAME=\""+atr.getAttributeName()+"\" TYPE=\""+atr.getAttributeType()
					+ "\" SIZE=\""+ atr.getSize() +"\" NOTNULL=\""+ atr.isNotNull() 
					+ "\" PRIMARY=\""+atr.isPrimaryKey()
					+ "\" AUTOINC=\""+atr.isAutoInkrement()
					+ "\" DESC=\""+escapeXml(atr.getRemarks())+"\"/>\n");
		}

			buffer.append("    <IMPORT>\n");
			// The rows are exactly those the given statement selects, in its order.
			Vector vecData = DBConnection.getInstance().getDataRow(statement);
		for (int d = 0; d < vecData.size(); d++)
			buffer.append("      <DATA>"+escapeXml((String)vecData.get(d))+"</DATA>\n");
		buffer.append("    </IMPORT>\n");

		buffer.append("  </TABLE>\n");
		buffer.append("</DALDADEX>");

		writeStringBuffer(buffer);
	}


	/**
	 * The writer encodes as ISO-8859-1 to match the header declaration; println adds a line
	 * separator after the closing root tag.
	 */
	protected void writeStringBuffer(StringBuffer buffer) throws IOException, Exception {
		FileOutputStream fos = new FileOutputStream(path);
		PrintWriter pw = new PrintWriter(new OutputStreamWriter(fos, "ISO-8859-1"));
		pw.println(buffer.toString());
	    // Closing the PrintWriter flushes the buffered text before the stream is closed.
	    pw.close();
		fos.close();
	}

	private static String escapeXml(String s) {
		// Null stays null, which the callers' string concatenation writes as the text null, e.g.
		// DESC="null" for a column without remarks.
		if (s == null)
			return null;
		StringBuffer sb = new StringBuffer();
		// Replaces the four characters that would break double-quoted attributes or element text
		// and passes every other character through, e.g. a<b & "c" becomes a&lt;b &amp;
		// &quot;c&quot;.
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '&') sb.append("&amp;");
			else if (c == '<') sb.append("&lt;");
			else if (c == '>') sb.append("&gt;");
			else if (c == '"') sb.append("&quot;");
			else sb.append(c);
		}
		return sb.toString();
	}
}
