/*
 * Asks the server for all DaldaDexModule and hands the result to its observers.
 * getAllDaldaDexModule registers the caller's observer and sends a request with flag 7 through the
 * main frame's connection, passing itself as the receiver. When setData later gets a DaldaDexModul
 * reply with flag 7, it builds a Vector of modules and notifies all registered observers. The
 * other ConnectionReturn methods do nothing.
 */
package ch.daldadex.client.gui.xelhamodulComboBox;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.xsos.manipulateXSOS.DaldaDexModul;

import java.awt.Rectangle;
import java.awt.Window;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

/**
 * Der DaldaDexModulManager fragt alle DaldaDexModule beim Server ab und benachrichtigt seine Observer mit dem Resultat.
 */
public class DaldaDexModulManager extends Observable implements ConnectionReturn {

    private MainFrame motherFrame;

    public DaldaDexModulManager(MainFrame motherFrame){
        this.motherFrame = motherFrame;
    }

    public void getAllDaldaDexModule(Observer observer) throws Exception{
        // The observer is added before the request is sent, so a reply arriving at any point still
        // reaches it.
        this.addObserver(observer);
        DaldaDexModul xelhamodul = new DaldaDexModul();
        // Flag 7: alle DaldaDexModule abfragen
        xelhamodul.setFlag(7);
        motherFrame.getConnection().sendObject(xelhamodul, this);
    }

    /**
     * Wenn ein DaldaDexModul-Objekt, dann wird dieses entsprechend verwertet
     */
    @Override
    public void setData(Object data) {
        if ((data != null) && (data instanceof DaldaDexModul)) {
            DaldaDexModul xelhamodulFromServer = (DaldaDexModul) data;
            Vector<DaldaDexModul> xelhamoduleFromServer;
            // Only flag 7 is handled; replies with other flags are ignored and no observer is
            // notified.
            switch (xelhamodulFromServer.getFlag()) {
                case 7:
                    // The reply carries either a list of modules, a single module in the object
                    // itself when its ID is set, or nothing, which gives an empty Vector.
                    if (xelhamodulFromServer.getObjects().size() > 0) {//mehrere Module sind gesetzt
                        xelhamoduleFromServer = xelhamodulFromServer.getObjects();
                    } else {//nur ein Modul ist gesetzt
                        xelhamoduleFromServer = new Vector<>();
                        if (xelhamodulFromServer.getID() != null) {
                            xelhamoduleFromServer.clear();
                            xelhamoduleFromServer.add(xelhamodulFromServer);
                        } else {//kein Modul ist gesetzt
                            xelhamoduleFromServer.clear();
                        }
                    }
                    // Without setChanged, notifyObservers would not call any observer.
                    setChanged();
                    notifyObservers(xelhamoduleFromServer);
                    break;
            }
            
        }
    }

    @Override
    public void load(){
    }

    @Override
    public Rectangle getBounds(){
        return null;
    }

    @Override
    public void setDialog(Window overElement){
    }

}
