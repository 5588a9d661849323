/*
 * Restores tables from a backup file written by WriteTables. The constructor reads the serialized
 * Vector of DBTable objects through a class filter and records which tables the database already
 * has. read then recreates tables, their attributes and, optionally, their rows. The list of
 * existing tables is taken once at construction, so read compares against that snapshot.
 */
package ch.daldadex.server.sql.ibd;

import ch.daldadex.server.dialog.BackupDialog;
import ch.daldadex.server.sql.DBConnection;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.Vector;

public class ReadTables {

	private BackupDialog dlg;
	private DBConnection connection;
	private Vector<DBTable> vecTables;
	private Vector<String> existTables;

	@SuppressWarnings("unchecked")
	public ReadTables(BackupDialog dlg, DBConnection connection, File file) throws IOException, Exception {
		this.dlg = dlg;
		this.connection = connection;
		existTables = connection.getAllTables();

		// Only an existing regular file is accepted; anything else raises an IOException with a
		// message for the user.
		if (file.isFile()) {
			FileInputStream in = new FileInputStream(file);
			// The stream checks each class named in the file through isAllowedClass and refuses
			// dynamic proxies outright, so reading the file can only produce the allowed types.
			ObjectInputStream oIn = new ObjectInputStream(in) {
				@Override
				protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
					if (!isAllowedClass(desc.getName())) {
						throw new InvalidClassException(desc.getName(), "Der Inhalt der Datei ist nicht korrekt!");
					}
					return super.resolveClass(desc);
				}

				@Override
				protected Class<?> resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException {
					throw new InvalidClassException("Der Inhalt der Datei ist nicht korrekt!");
				}
			};

			Object read = oIn.readObject();
			// Only the outer object's type is checked here, not the element type of the vector.
			if (read instanceof Vector) {
				vecTables = (Vector<DBTable>) read;
			
			} else {
				throw new IOException("Der Inhalt der Datei ist nicht korrekt!");
			}
			oIn.close();
			in.close();

		} else {
			throw new IOException("Es handelt sich um kein korrektes File!");
		}
	}

	public boolean hasValues() {
		return DBTable.hasValues(vecTables);
	}

	private static boolean isAllowedClass(String name) {
		String className = name;
		if (className.startsWith("[")) {
			className = className.replaceFirst("^\\[+", "");
			if (!(className.startsWith("L") && className.endsWith(";"))) {
				return className.length() == 1; // primitive array
			}
			className = className.substring(1, className.length() - 1);
		}
		return className.startsWith("ch.daldadex.")
				|| className.equals("java.util.Vector")
				|| className.equals("java.lang.Object")
				|| className.equals("java.lang.String")
				|| className.equals("java.lang.Number")
				|| className.equals("java.lang.Integer")
				|| className.equals("java.lang.Long")
				|| className.equals("java.lang.Short")
				|| className.equals("java.lang.Byte")
				|| className.equals("java.lang.Double")
				|| className.equals("java.lang.Float")
				|| className.equals("java.lang.Boolean")
				|| className.equals("java.lang.Character")
				|| className.equals("java.lang.Enum");
	}

	/**
	 * With all true every stored table is passed to newTable; otherwise only tables missing from
	 * the construction snapshot are. Rows are replayed only when values is true.
	 */
	public void read(boolean values, boolean all) throws IOException, Exception {
		for (int i = 0; i < vecTables.size(); i++) {
			DBTable dbTable = vecTables.get(i);

			if (all || !hasTable(dbTable.getTableName())) {
				connection.newTable(dbTable.getTableName(), "");
				dbTable.synchronizeTableStructure(dlg, connection);
				if (values) {
					dbTable.synchronizeTableValues(dlg, connection, dbTable.getTableName());
				}
			}

		}
	}

	/**
	 * Exact, case-sensitive match against the names read at construction; tables that read creates
	 * are not added to that list.
	 */
	public boolean hasTable(String tableName) {
		for (int i = 0; i < existTables.size(); i++) {
			String tempName = existTables.get(i);
			if (tempName.equals(tableName)) {
				return true;
			}
		}
		return false;
	}

}
