package ch.daldadex.server.sql.system;

public class SystemTableUtils implements SystemTables {

	/**
	 * 
	 * @param tableName
	 * @return true if tableName is a system table, otherwise false
	 */
	public static boolean isSystemTable(String tableName) {
		// tableName must not be null; matching ignores case, so "Person" counts.
		for (int index = 0; index < SYSTEM_TABLES.length; index++) {
			if (tableName.equalsIgnoreCase(SYSTEM_TABLES[index])) return true;
		}
		return false;
	}
	
}
