package ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.event;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.model.BewerbungenModel;
import ch.daldadex.client.panel.stammdaten.rekrutierung.bewerbungen.gui.panel.BewerbungenUebersichtPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Fachrichtung;
import ch.daldadex.together.xsos.manipulateXSOS.Lehrberuf;
import ch.daldadex.together.xsos.manipulateXSOS.Rekrutierung;
import ch.daldadex.together.xsos.system.XSOS;
import ch.daldadex.together.interfaces.CodeTable;

import java.awt.Rectangle;
import java.awt.Window;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import org.apache.log4j.Priority;

/**
 * Horcht auf Änderungen im BewerbungenModel. Damit dieser Listener funktioniert, muss er mit addTableModelListener beim Model
 * registriert werden. Geänderte Zellwerte werden in das Rekrutierungs-Objekt übernommen und an den Server gesendet.
 */
public class BewerbungenTableModelListener extends DaldaDexPanel implements ConnectionReturn, TableModelListener {
    /**
     * Reassigned from the event source on every change; null until the first tableChanged.
     */
    private BewerbungenModel bewerbungenRekrutierungModel;

    /**
     * Das DateFormat für Datumswerte, wie sie an den Server gesendet werden.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Konstruktor mit Übersichtspanel, das nach einer Änderung neu geladen wird.
     * 
     * @param motherFrame Das MainFrame.
     * @param uebersichtPanel BewerbungenUebersichtPanel, das nach einer Änderung neu geladen wird.
     */
    public BewerbungenTableModelListener(MainFrame motherFrame, BewerbungenUebersichtPanel uebersichtPanel) {
        super(motherFrame);
        // motherFrame is inherited from DaldaDexPanel. updateRekrutierungOnServer reads its
        // connection.
        this.motherFrame = motherFrame;

        this.uebersichtPanel = uebersichtPanel;
    }

    private BewerbungenUebersichtPanel uebersichtPanel;

    /**
     * Konstruktor ohne Übersichtspanel.
     * 
     * @param motherFrame Das MainFrame.
     */
    public BewerbungenTableModelListener(MainFrame motherFrame) {
        // Instances from this constructor leave uebersichtPanel null. They suit the date and
        // Praktikum updates, but the int-value update ends with uebersichtPanel.load(), which
        // needs the panel.
        super(motherFrame);
        this.motherFrame = motherFrame;
    }

    /**
     * Wird aufgerufen, sobald sich Daten im BewerbungenModel ändern. Je nach Spalte wird der neue Wert als Zahl oder als Text
     * in die Rekrutierung der geänderten Zeile übernommen.
     *
     * @param tableModelEvent Event des Tablemodels.
     */
    public void tableChanged(final TableModelEvent tableModelEvent) {

        try
        {

            // The work runs later on the event dispatch thread, so the catch below covers only the
            // scheduling. An exception inside run() is not logged by it.
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    // Zeile und Spalte der Änderung
                    int row = tableModelEvent.getFirstRow();

                    // For whole-row or structure events getColumn() returns
                    // TableModelEvent.ALL_COLUMNS (-1). That matches no branch, so such events are
                    // ignored.
                    int column = tableModelEvent.getColumn();

                    // Only a BewerbungenModel source is supported; any other model fails this
                    // cast.
                    bewerbungenRekrutierungModel = (BewerbungenModel) tableModelEvent.getSource();

                    // Spalten mit Zahlenwerten
                    if (column == 4 || column == 5 || column == 7 || column == 8 || column == 9 || column >= 21 && column <= 26) {
                        // The value is unboxed, so null in a numeric column throws
                        // NullPointerException. This column list must match the cases of the int
                        // update: 4, 5, 7, 8, 9 and 21 to 26.
                        int ctValue = (Integer) (bewerbungenRekrutierungModel).getValueAt();

                        updateBewerbungsdossier(column, ctValue, bewerbungenRekrutierungModel.getRekrutierung(row));
                    }
                    // 6 Absagegrund, 29 Bemerkung
                    else if (column == 6 || column == 29) {
                        // Only columns 6 and 29 carry text. Every other column, including the date
                        // columns 16 to 18, is ignored by this listener.
                        String cellValue = (String) bewerbungenRekrutierungModel.getValueAt();

                        updateBewerbungsdossier(column, cellValue, bewerbungenRekrutierungModel.getRekrutierung(row));
                    }
                }
            });

        } catch (Exception exception)
        {
            DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Fehler beim Lesen Der Daten aus den Zellen eines Bewerbungssatzes", exception);
        }

    }

    /**
     * Übernimmt einen Textwert in die Rekrutierung und sendet sie an den Server.
     *
     * @param column Spalte des geänderten Werts
     * @param cellValue neuer Textwert
     * @param bewerbungenRekrutierung zu aktualisierende Rekrutierung
     */
    private void updateBewerbungsdossier(int column, String cellValue, Rekrutierung bewerbungenRekrutierung) {

        // wenn der Wert leer ist, leeren String verwenden
        if (Utils.isBlank(cellValue))
            cellValue = "";

        // Blank input is stored as an empty string. A column other than 6 or 29 changes nothing,
        // yet the Rekrutierung is still sent.
        switch (column) {
        // Absagegrund
        case 6: {
            // Im aktuellen Rekrutierungs-Objekt wird das Absagegrundfeld aktualisiert.
            bewerbungenRekrutierung.setAbsagegrund(cellValue);

        }
            break;

        // Kommentar
        case 29: {
            // Im aktuellen Rekrutierungs-Objekt wird das Kommentarfeld aktualisiert.
            bewerbungenRekrutierung.setBewerbungsbemerkung(cellValue);

        }
            break;
        }

        // Unlike the int update, the overview is not reloaded after a text change.
        updateRekrutierungOnServer(bewerbungenRekrutierung);
    }

    /**
     * Übernimmt einen Zahlenwert in die Rekrutierung, sendet sie an den Server und lädt die Übersicht neu.
     *
     * @param column Spalte des geänderten Werts
     * @param ctValue neuer Zahlenwert
     * @param bewerbungenRekrutierung zu aktualisierende Rekrutierung
     */
    public void updateBewerbungsdossier(int column, int ctValue, Rekrutierung bewerbungenRekrutierung) {

        // Each case sets one field; columns 5 and 7 also change dependent fields. An unlisted
        // column still sends the Rekrutierung and reloads the overview.
        switch (column) {
        // Column Aktion
        case 4: {
            // setze Im entsprechenden Rekrutierungs-Objekt die Aktion.
            bewerbungenRekrutierung.setAktion(ctValue);

        }
            break;

        // Column Statusadmin
        case 5: {
            // setze im entsprechenden Rekrutierungs-Objekt die Statusadmin.
            bewerbungenRekrutierung.setStatusadmin(ctValue);

            // bei Statusadmin 5224 und Aktion ungleich 5214 wird die Bewerbung abgesagt
            if (bewerbungenRekrutierung.getStatusadmin() == CodeTable.STATUS_ABSAGE_VERSCHICKT && bewerbungenRekrutierung.getAktion() != CodeTable.AKTION_FIRMA_VERGEBEN)
            {
                // setze Aktion auf Absage
                bewerbungenRekrutierung.setAktion(CodeTable.AKTION_FIRMA_ABSAGEN);

                // Heute ist der Tag der Absage
                Calendar heute = Calendar.getInstance();

                // setze Absagedatum
                bewerbungenRekrutierung.setAbsagedatum(dateFormat.format(heute.getTime()));
            }

            else
                // setze auf leeres Datum
                bewerbungenRekrutierung.setAbsagedatum("0000-00-00");

        }

            // Statusadmin 5224 with an Aktion other than 5214 sets Aktion to 5215 and Absagedatum
            // to today as yyyy-MM-dd. Any other Statusadmin resets Absagedatum to "0000-00-00" but
            // keeps Aktion. Choosing 5224 again refreshes the date.
            break;

        // Column Lehrberuf
        case 7: {
            /**
             * Variabel für die zuletzt gespeicherte LehrberufID. Wichtig für die Überprüfung, falls
             * sich diese geändert hat, damit die Fachrichtung zurückgesetzt wird.
             */
            String lastSavedLehrberufId = bewerbungenRekrutierung.getLehrberuf().getID();

            // Wenn die vorherige LehrberufID ungleich des gesetzten Lehrberufs
            if (!lastSavedLehrberufId.equals(String.valueOf(ctValue)))
            {
                // Lehrberuf and Fachrichtung are replaced only when the ID changes, compared as
                // strings: ctValue 12 against ID "12" counts as unchanged. The stored Lehrberuf
                // and its ID must be non-null. The new objects carry only an ID.
                Lehrberuf neuerLehrberuf = new Lehrberuf();
                neuerLehrberuf.setID(String.valueOf(ctValue));
                bewerbungenRekrutierung.setLehrberuf(neuerLehrberuf);

                // Fachrichtung zurücksetzen, da sie zum vorherigen Lehrberuf gehörte
                Fachrichtung neueFachrichtung = new Fachrichtung();
                neueFachrichtung.setID("-1");
                bewerbungenRekrutierung.setFachrichtung(neueFachrichtung);
            }

            break;
        }
            // Column Fachrichtung
        case 8: {
            // Zuweisung der Fachrichtung zur Rekrutierung
            Fachrichtung neueFachrichtung = new Fachrichtung();

            neueFachrichtung.setID(String.valueOf(ctValue));
            bewerbungenRekrutierung.setFachrichtung(neueFachrichtung);
        }
            break;

        case 9: {
            // Setze im entsprechenden Rekrutierungs-Objekt die Eingangart.
            bewerbungenRekrutierung.setEingangsart(ctValue);

        }
            break;

        case 21: {
            // Setze im entsprechenden Rekrutierungs-Objekt den Dossiervollstaendig.
            bewerbungenRekrutierung.setDossiervollstaendig(ctValue);

        }
            break;
        case 22: {
            // Setze im entsprechenden Rekrutierungs-Objekt den Eindruckdossier.
            bewerbungenRekrutierung.setEindruckdossier(ctValue);

        }
            break;
        case 23: {
            // Setze im entsprechenden Rekrutierungs-Objekt den Schulniveau.
            bewerbungenRekrutierung.setSchulniveau(ctValue);

        }
            break;
        case 24: {
            // Setze im entsprechenden Rekrutierungs-Objekt die Absenzeneinschaetzung.
            bewerbungenRekrutierung.setAbsenzeneinschaetzung(ctValue);

        }
            break;
        case 25: {
            // Setze im entsprechenden Rekrutierungs-Objekt die Verhalten.
            bewerbungenRekrutierung.setVerhalten(ctValue);

        }
            break;
        case 26: {
            // Setze im entsprechenden Rekrutierungs-Objekt die Moechtebmsmachen.
            bewerbungenRekrutierung.setMoechtebmsmachen(ctValue);
        }
            break;
        }

        // wenn das Absagedatum null ist, dann setze leeres Absagedatum
        if (bewerbungenRekrutierung.getAbsagedatum() == null)
            bewerbungenRekrutierung.setAbsagedatum("0000-00-00");

        // The null check above runs for every column, so Absagedatum is never sent as null from
        // here. The overview is reloaded right after the send call, also when no connection
        // existed.
        updateRekrutierungOnServer(bewerbungenRekrutierung);

        // Übersicht neu laden
        uebersichtPanel.load();

    }

    /**
     * Diese Methode aktualisiert Start- und Enddatum des Praktikums beim Server.<br>
     * 
     * @param rekrutierung zu aktualisierende Rekrutierung
     * @param sStartDate Startdatum des Praktikums
     * @param sEndtDate Enddatum des Praktikums
     */
    public void updateBewerbungsdossier(Rekrutierung rekrutierung, String sStartDate, String sEndtDate) {

        // setzte den Start und EndWert
        rekrutierung.setPraktikumstart(sStartDate);
        // Null dates are stored as given; the delete action passes null for both.
        rekrutierung.setPraktikumende(sEndtDate);

        // schicke es zum Server
        updateRekrutierungOnServer(rekrutierung);
    }

    /**
     * Diese Methode wird ausgeführt wenn es sich um ein Datum handelt. Der Columnwert ist wichtig um zu prüfen welches Datum gesetzt wird. <br>
     * Ein nicht leeres Datum wird vorher in das SQL-Datumsformat umgewandelt.
     *
     * @param rekrutierung Instanz der Rekrutierung.
     * @param sDatumNeu neues Datum
     * @param column Spalte des Datums.
     */
    public void updateBewerbungsdossier(Rekrutierung rekrutierung, String sDatumNeu, int column) {
        // Only a ParseException from the conversion is caught. In that case no field is set and
        // nothing is sent. Blank dates skip conversion and are stored unchanged.
        try {
            // Wenn ein neues Datum vorhanden ist, umwandeln
            if (!Utils.isBlank(sDatumNeu))
                sDatumNeu = Utils.formatToSQLDate(sDatumNeu);

            switch (column) {
            // Speichere das Eingangsdatum dem Rekrutierung-Objekt.
            case 16:
                rekrutierung.setEingangsdatum(sDatumNeu);

                break;

            // Speichere die Bestätigung dem Rekrutierung-Objekt.
            case 17:
                rekrutierung.setBestaetigung(sDatumNeu);
                break;
            // Speichere das Interview dem Rekrutierung-Objekt.
            case 18:
                rekrutierung.setInterview(sDatumNeu);
                break;

            }

            updateRekrutierungOnServer(rekrutierung);

        } catch (ParseException exception) {
            DaldaDexLogger.getInstance().log(
                    Priority.ERROR,
                    this.getClass(),
                    "Fehler beim Speichern des Datums in der Datenbank. Das Datum konnte nicht in das gewünschte Format umgewandelt werden.", exception);
        }
    }

    /**
     * Sendet die Rekrutierung an den Server, sofern eine Verbindung besteht.
     *
     * @param rekrutierung des Dossiers.
     */
    private void updateRekrutierungOnServer(Rekrutierung rekrutierung) {
        // Without a connection nothing is sent and nothing is logged; the change stays only in the
        // local object.
        try {
            // nur senden, wenn eine Verbindung zum Server besteht
            if (motherFrame.getConnection() != null)
            {
                // Flag and sub-flag are written into the object before every send, overwriting any
                // earlier flag on it. This listener is passed as the ConnectionReturn for the
                // reply.
                rekrutierung.setFlag(XSOS.PREPARE_UPDATE_FLAG);
                rekrutierung.setPreparedStatementSubFlag(Rekrutierung.PREPARE_UPDATE_SUBFLAG_TABLE);
                motherFrame.getConnection().sendUnsharedObject(rekrutierung, this);
            }

        } catch (Exception exception)
        {
            DaldaDexLogger.getInstance()
                    .log(Priority.ERROR, this.getClass(),
                    "Fehler beim Aktualisieren der Bewerbung (Rekrutierung) beim DaldaDex-Server.", exception);
        }

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void load() {

    }

    @Override
    public Rectangle getBounds() {
        return null;
    }

    @Override
    public void setDialog(Window overElement) {

    }
}
