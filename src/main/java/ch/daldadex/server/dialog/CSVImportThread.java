/*
 * Imports a semicolon-separated postcode file into a new database table on a background thread
 * started by the constructor. run takes the table name from the file name and creates a table with
 * id, PLZ, Ortsname and Kanton columns. It then inserts one row per line through a single prepared
 * statement. Identifiers are quoted with the driver's quote string, and every failure is only
 * logged, so the caller gets no result back.
 */
package ch.daldadex.server.dialog;

import ch.daldadex.together.config.DaldaDexLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

import org.apache.log4j.Priority;

public class CSVImportThread implements Runnable
{
	private File csvFile = null;
	private Statement statement = null;
	private Thread thread;

	public CSVImportThread(File csvFile, Statement statement)
	{
		this.csvFile = csvFile;
		this.statement = statement;
		// The thread starts only for an existing regular file whose name ends in .csv; otherwise
		// the object does nothing and run is never called.
		if (csvFile != null && csvFile.isFile() && csvFile.getName().endsWith(".csv"))
		{
			thread = new Thread(this);
			thread.start();
		}
	}

	public void run()
	{
		// csv dateinamen bis zum ende .
		String name = csvFile.getName();
		// The table name is the file name before its last dot, e.g. orte.csv gives table orte with
		// id column orteID.
		int index = name.lastIndexOf(".");
		String tabName = name.substring(0, index);

		try
		{
			FileInputStream in = new FileInputStream(csvFile);
			InputStreamReader inStream = new InputStreamReader(in);
			BufferedReader bReader = new BufferedReader(inStream);

			Connection connection = statement.getConnection();
			String quotedTabName = quoteIdentifier(connection, tabName);
			String quotedIdColumn = quoteIdentifier(connection, tabName + "ID");

			// DBTabellen erstellen
			String sStatement = "CREATE TABLE " + quotedTabName + " (" + quotedIdColumn
					+ " INT, PLZ INT NOT NULL, Ortsname CHAR(25), Kanton CHAR(25), PRIMARY KEY(" + quotedIdColumn + "))";
			DaldaDexLogger.getInstance().log(Priority.INFO, this.getClass(), sStatement, null);
			// If the table cannot be created, for instance because it already exists, the
			// SQLException skips all inserts.
			statement.execute(sStatement);

			String sTemp = null;

			// Row ids are numbered from 1 in file order, independent of the file's content.
			int counter = 1;

			String sInsertStatement = "INSERT INTO " + quotedTabName
					+ " (" + quotedIdColumn + ", PLZ, Ortsname, Kanton) VALUES (?, ?, ?, ?)";
			PreparedStatement insertStatement = connection.prepareStatement(sInsertStatement);

			while ((sTemp = bReader.readLine()) != null)
			{
				// Each line needs at least three fields, with the PLZ first as an integer whose
				// surrounding spaces are trimmed. A short line or a non-numeric PLZ throws, and
				// the import ends at that line.
				String[] tempArray = sTemp.split(";");
				insertStatement.setInt(1, counter);
				insertStatement.setInt(2, Integer.parseInt(tempArray[0].trim()));
				insertStatement.setString(3, tempArray[1]);
				insertStatement.setString(4, tempArray[2]);
				DaldaDexLogger.getInstance().log(Priority.INFO, this.getClass(), sInsertStatement, null);
				insertStatement.execute();

				counter++;
			}
			insertStatement.close();
		} catch (IOException ioe)
		{
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Fehler: " + ioe.toString(), ioe);
		} catch (SQLException sqle)
		{
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Fehler: " + sqle.toString(), sqle);
		} catch (Exception exc)
		{
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Fehler: " + exc.toString(), exc);
		}
	}

	private static String quoteIdentifier(Connection connection, String name) throws SQLException
	{
		String quote = connection.getMetaData().getIdentifierQuoteString();
		// A blank quote string, which JDBC returns when the driver does not support quoting, falls
		// back to a double quote.
		if (quote == null || quote.trim().length() == 0)
		{
			quote = "\"";
		}
		// Quote characters inside the name are doubled, e.g. a"b becomes "a""b".
		return quote + name.replace(quote, quote + quote) + quote;
	}
}
