/*
 * Runs the database schema migrations through DaldaDexFlyway and turns any FlywayException into a
 * plain Exception, which is logged and then thrown on.
 */
package ch.daldadex.database.controller;

import ch.daldadex.database.flyway.DaldaDexFlyway;
import ch.daldadex.together.config.DaldaDexLogger;

import org.apache.log4j.Priority;
import org.flywaydb.core.api.FlywayException;

public class DatabaseController {
	/**
	 * Führt die Datenbankmigrationen aus
	 * @throws Exception
	 */
	public void migrate() throws Exception {
		DaldaDexFlyway daldaDexFlyway = new DaldaDexFlyway();
		try {
			daldaDexFlyway.migrate();
		} catch(FlywayException flywayException) {
			// Wrapping keeps the Flyway error as the cause, so callers only need to handle a
			// general Exception.
			Exception exception = new Exception("Fehler beim migrieren der DB!", flywayException);
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Fehler beim migrieren der Datenbank!", exception);
			throw exception;
		}
	}
}
