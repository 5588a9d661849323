/*
 * Checked exception that carries an XSOS object, which the catcher reads through getXsos.
 */
package ch.daldadex.together.net.exception;

import ch.daldadex.together.xsos.system.XSOS;

@SuppressWarnings("serial")
public class XSOSException extends Exception {

    private XSOS<Object> xsos;

    public XSOSException(XSOS<Object> xsos) {
        // Leaves the message null.
        this(xsos, null);
    }

    public XSOSException(XSOS<Object> xsos, String message) {
        super(message);

        this.xsos = xsos;
    }

    public XSOS<Object> getXsos() {
        return xsos;
    }

}
