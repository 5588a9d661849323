/*
 * Lets an object hand out the JDBC Connection it works with.
 */
package ch.daldadex.together.interfaces;

import java.sql.Connection;

public interface ConnectedToDatabase {

  public Connection getConnection();
}
