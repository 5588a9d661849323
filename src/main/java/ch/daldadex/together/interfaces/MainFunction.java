/*
 * Describes a module by ID, name, description and content information strings.
 */
package ch.daldadex.together.interfaces;

public interface MainFunction {

  public String getID();
  public String getModuleName();
  public String getDescription();
  public String getContentInformations();
}
