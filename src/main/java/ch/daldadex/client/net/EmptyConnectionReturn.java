package ch.daldadex.client.net;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ConnectionReturn;

import java.awt.Rectangle;
import java.awt.Window;

import org.apache.log4j.Priority;

/**
 * Loggt nur aus, wenn der ConnectionReturn nach dem Absenden eines Objektes angewendet wird.
 * Grund dafür: Wenn man ein Objekt sendet, hat man im Normalfall keinen ReturnHandler
 * Man muss aber trotzdem einen angeben. Angewendet wird der Connection Return jedoch nicht
 */
public class EmptyConnectionReturn implements ConnectionReturn {
    /**
     * Only used for its simple class name in the log message.
     */
    private Object callingClass;
    
    /**
     * @param callingClass Das Objekt, das den EmptyConnectionReturn verwendet
     */
    public EmptyConnectionReturn(Object callingClass) {
        this.callingClass = callingClass;
    }
    
    /**
     * Discards the data and only logs at DEBUG level. Throws a NullPointerException if
     * callingClass is null.
     */
    public void setData(Object data) {
        String callingClassName = callingClass.getClass().getSimpleName();
        String message = "Leerer Connection Return für die Klasse " + callingClassName + " verwendet.";
        DaldaDexLogger.getInstance().log(Priority.DEBUG, EmptyConnectionReturn.class, message, null);
    }
    
    public Object getCallingClass() {
        return callingClass;
    }
    
    public void setCallingClass(Object callingClass) {
        this.callingClass = callingClass;
    }
    
    public void load() {
        // Es macht keinen Sinn, irgendwelche Fenster hinzuzufügen, da nichts gemacht wird
    }
    
    /**
     * There is no window, so this is always null. Callers that use the bounds have to handle null.
     */
    public Rectangle getBounds() {
        return null;
    }
    
    public void setDialog(Window overElement) {
        // Braucht's nicht, da es keinen Dialog gibt
    }
}
