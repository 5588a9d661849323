/*
 * Writes a backup file by taking a DBTable snapshot of every table in the connection and
 * serializing the resulting Vector, which ReadTables reads back. The values flag given at
 * construction is stored in each snapshot, and type decides whether rows are loaded.
 */
package ch.daldadex.server.sql.ibd;

import ch.daldadex.server.dialog.BackupDialog;
import ch.daldadex.server.sql.DBConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Vector;

public class WriteTables {

	private boolean values;

	public WriteTables(boolean values) {
		this.values = values;
	}

	public void write(int type, BackupDialog dlg, DBConnection connection, File file) throws IOException, Exception {
		
		Vector<DBTable> vecTables = new Vector<DBTable>();
		Vector<String> tables = connection.getAllTables();
		for (int i = 0; i < tables.size(); i++) {
			String tableName = tables.get(i);
			vecTables.add(new DBTable(type, dlg, connection, values, tableName));
		}

		// All tables are read from the database before this check. The target must already exist
		// as a regular file, or an IOException is thrown and nothing is written.
		if (file.isFile()) {
			FileOutputStream out = new FileOutputStream(file);
			ObjectOutputStream oOut = new ObjectOutputStream(out);
		
			oOut.writeObject(vecTables);
			
			oOut.close();
			out.close();
		} else {
			throw new IOException("Es handelt sich um kein korrektes File!");
		}

	}

}
