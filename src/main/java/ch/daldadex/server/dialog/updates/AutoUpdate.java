/*
 * Declares an empty class with no fields, constructors or methods.
 */
package ch.daldadex.server.dialog.updates;

public class AutoUpdate  {
	
	
}
