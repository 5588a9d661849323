/*
 * Contract for a client's link to a server: sending objects, optionally with a ConnectionReturn
 * passed along, and reporting address, port and connection state.
 */
package ch.daldadex.together.interfaces;

public interface ClientServerConnection {

  /**
   * Port shared by all implementations as the default value.
   */
  public static final int DEFAULT_PORT = 7447;
  
  public void sendObject(Object o) throws Exception;
  public void sendObject(Object o, ConnectionReturn cr) throws Exception;
  public boolean isConnectedToServer();
  public String getIP();
  public int getPort();
}
