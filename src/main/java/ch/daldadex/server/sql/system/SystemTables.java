/*
 * Lists the table names that SystemTableUtils.isSystemTable compares case-insensitively to decide
 * whether a name is a system table.
 */
package ch.daldadex.server.sql.system;

public interface SystemTables {

	String[] SYSTEM_TABLES = new String[] {
		"account",
		"EmployeeAllocation",
		"benutzerkonto",
		"meeting",
		"xelhamodul",
		"xelhamodulbenutzerkonto",
		"nation",
		"ort",
		"person",
		"sms",
		"spamdomains",
		"spamemails",
		"supporttickets",
		"schema_version"
	};
	
}
