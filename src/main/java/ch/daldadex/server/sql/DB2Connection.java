/*
 * Declares an empty abstract class with no fields or methods.
 */
package ch.daldadex.server.sql;

public abstract class DB2Connection	{
}
