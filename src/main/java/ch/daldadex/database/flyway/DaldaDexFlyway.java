/*
 * Sets up a Flyway migrator for a local MySQL server, using shared credentials, the production
 * migration scripts and one managed schema.
 */
package ch.daldadex.database.flyway;

import ch.daldadex.server.sql.DBConnection;

import org.flywaydb.core.Flyway;

public class DaldaDexFlyway extends Flyway {

	public DaldaDexFlyway() {
		// The URL names no database, so the schema Flyway works on comes only from setSchemas.
		setDataSource("jdbc:mysql://localhost:3306/?zeroDateTimeBehavior=convertToNull&autoReconnect=true", DBConnection.USERNAME, DBConnection.PASSWORD);
		setLocations("ch/daldadex/database/db/migration/production");
		setSchemas("xelhadb");
	}

}
