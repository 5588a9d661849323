package ch.daldadex.together.net;

import java.net.Authenticator;

/**
 * Autorisierung fuer Java Web Client.
 */
public class DaldaDexAuthenticator extends Authenticator {
}
