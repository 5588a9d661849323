/*
 * Swing panel for recording observations and, for users who are admin for this module, managing
 * them in a second tab, with save, close and optional delete buttons. load sends requests over the
 * server connection with this panel as the receiver, and setData takes the competence,
 * sub-competence and detail replies, building one competence tree that both tabs share. getPrinter
 * collects observations from the manage table, asks the server for their details and optionally
 * their images, and waits on the two volatile flags that observer callbacks set before building
 * the PDF printer. Validation errors are shown by marking fields in the visible tab and by a
 * message dialog.
 */
package ch.daldadex.client.panel.bewertung.beobachtung.view;

import ch.daldadex.client.event.EscapeAndF1Event;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.net.ServerConnection;
import ch.daldadex.client.panel.bewertung.beobachtung.BeobachtungManager;
import ch.daldadex.client.panel.bewertung.beobachtung.BeobachtungsbildManager;
import ch.daldadex.client.panel.bewertung.beobachtung.event.DeleteBeobachtungListener;
import ch.daldadex.client.panel.bewertung.beobachtung.event.SaveBeobachtungListener;
import ch.daldadex.client.panel.bewertung.beobachtung.event.TabChangeListener;
import ch.daldadex.client.panel.bewertung.beobachtung.exception.BeobachtungValidationException;
import ch.daldadex.client.panel.bewertung.beobachtung.model.BeobachtungTableModel;
import ch.daldadex.client.panel.bewertung.beobachtung.observer.LoadBeobachtungsbildForPDFObserver;
import ch.daldadex.client.panel.bewertung.beobachtung.observer.LoadPersonFromAccountObserver;
import ch.daldadex.client.panel.bewertung.beobachtung.observer.LogoObserver;
import ch.daldadex.client.panel.bewertung.beobachtung.pdf.BeobachtungPDFPrinter;
import ch.daldadex.client.panel.bewertung.beobachtung.view.field.BeobachtungCapture;
import ch.daldadex.client.panel.bewertung.beobachtung.view.field.BeobachtungEdit;
import ch.daldadex.client.panel.bewertung.beobachtung.view.manage.ManageBeobachtungPanel;
import ch.daldadex.client.panel.bewertung.beobachtung.view.tree.KompetenzfelderMutableTreeNode;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.defaultButton.CloseButton;
import ch.daldadex.together.gui.defaultButton.DeleteButton;
import ch.daldadex.together.gui.defaultButton.SaveButton;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.ml.component.MLJTabbedPane;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.print.Printable;
import ch.daldadex.together.print.Printer;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Beobachtung;
import ch.daldadex.together.xsos.manipulateXSOS.Kompetenz;
import ch.daldadex.together.xsos.manipulateXSOS.Kompetenzdetail;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.manipulateXSOS.Unterkompetenz;
import ch.daldadex.together.xsos.system.XSOS;

import info.clearthought.layout.TableLayout;

import java.awt.Window;
import java.io.IOException;
import java.util.List;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.apache.log4j.Priority;

public class BeobachtungMainPanel extends DaldaDexPanel implements MainFunction, ConnectionReturn, Printable {

    /**
     * Grid built in the constructor from the size array; its cells are addressed by the "column,
     * row" strings passed to add.
     */
    private TableLayout layout;
    private MLJTabbedPane viewPane;
    private BeobachtungCapture addBeobachtungPanel;
    private ManageBeobachtungPanel manageBeobachtung;
    /**
     * One tree shared by both tabs; setData fills it piece by piece and hands it out once the
     * details arrive.
     */
    private KompetenzfelderMutableTreeNode kompetenzfelderMutableTreeNode;
    /**
     * Returned by getID, which the constructor uses in the admin check that decides whether the
     * manage tab exists.
     */
    public static final String MODULE_ID = "002-011-001";

    private SaveButton saveButton;
    private CloseButton closeButton;
    private DeleteButton deleteButton;
    private String beobachtungId = "-1";
    /**
     * Stays null unless the manage tab is created, since it is built only in that branch.
     */
    private DeleteBeobachtungListener deleteBeobachtungListener;
    private SaveBeobachtungListener saveBeobachtungListener;

    /**
     * Observations gathered for the PDF; getPrinter clears or replaces it before each run, and the
     * LogoObserver instances started in loadDetails add to it.
     */
    private Vector<Beobachtung> beobachtungen;
    /**
     * getPrinter polls this flag until it is set through setAreImagesLoaded or the connection ends.
     */
    private volatile Boolean areImagesLoaded = false;

    /**
     * getPrinter polls this flag until setIsLogoLoaded sets it or the connection ends, then resets it to false.
     */
    private volatile Boolean isLogoLoaded = false;


    public BeobachtungMainPanel(MainFrame motherFrame) throws IllegalArgumentException {
        super(motherFrame);

        this.beobachtungen = new Vector<Beobachtung>();

        // Columns: 4 px margin, a flexible area, then three 100 px button columns each preceded by
        // a 6 px gap, and a 4 px margin; rows: 4 px margin, 22 px, flexible, 6 px gap, 22 px
        // button row, 8 px margin. So columns 3, 5 and 7 of row 4 hold delete, save and close.
        double[][] size = {{4, TableLayout.FILL, 6, 100, 6, 100, 6, 100, 4},
                {4, 22, TableLayout.FILL, 6, 22, 8}};
        setSize(900, 840);

        this.layout = new TableLayout(size);

        viewPane = new MLJTabbedPane();
        addBeobachtungPanel = new BeobachtungCapture(motherFrame);

        kompetenzfelderMutableTreeNode = new KompetenzfelderMutableTreeNode();

        this.saveBeobachtungListener = new SaveBeobachtungListener(this, motherFrame);


        // The record tab is added first for every user, so it is tab 0.
        viewPane.addTab("record", this.addBeobachtungPanel);

        // Without a connection or without admin rights for MODULE_ID the manage tab, its tab
        // listener and the delete listener are never created, which is why later code checks
        // manageBeobachtung for null.
        if (motherFrame.getConnection() != null && motherFrame.getConnection().isAdminFor(this.getID())) {
            this.manageBeobachtung = new ManageBeobachtungPanel(motherFrame);
            viewPane.addTab("manageObservation", this.manageBeobachtung);

            TabChangeListener tabChangeListener = new TabChangeListener(this.addBeobachtungPanel, this.manageBeobachtung, this);

            viewPane.addChangeListener(tabChangeListener);


            this.deleteBeobachtungListener = new DeleteBeobachtungListener(this.manageBeobachtung);
        }

        this.saveButton = new SaveButton(this.saveBeobachtungListener);
        this.closeButton = new CloseButton();
        // Built in every case, possibly with a null listener, but it appears only once
        // addDeleteButton is called.
        this.deleteButton = new DeleteButton(this.deleteBeobachtungListener);

        this.setLayout(this.layout);

        // The tabbed pane spans columns 1 to 7 and rows 1 to 2, leaving row 4 for the buttons.
        this.add(viewPane, "1, 1, 7, 2");
        this.add(this.saveButton, "5, 4");
        this.add(this.closeButton, "7, 4");

        new EscapeAndF1Event(this);
    }

    /**
     * Puts the delete button in column 3 of the button row, left of save; removeDeleteButton takes
     * it out again.
     */
    public void addDeleteButton() {
        this.add(this.deleteButton, "3, 4");
    }

    public void removeDeleteButton() {
        this.remove(this.deleteButton);
    }

    public String getID() {
        return MODULE_ID;
    }

    public String getModuleName() {
        return "Beobachtungen";
    }

    public String getDescription() {
        return "Hier können Beobachtungen für den Bildungsbericht erfasst werden";
    }

    /**
     * Objects of any other type are ignored. Only a Kompetenzdetail builds the tree, using
     * whatever competences and sub-competences were set before; load sends those two requests
     * before the detail request.
     */
    public void setData(Object data) {
        if (data instanceof Kompetenz) {
            Kompetenz kompetenzen = (Kompetenz) data;

            this.kompetenzfelderMutableTreeNode.setKompetenzen(kompetenzen);

        } else if (data instanceof Unterkompetenz) {

            Unterkompetenz unterKompetenzen = (Unterkompetenz) data;

            this.kompetenzfelderMutableTreeNode.setUnterKompetenzen(unterKompetenzen);
        } else if (data instanceof Kompetenzdetail) {
            Kompetenzdetail kompetenzDetail = (Kompetenzdetail) data;

            this.kompetenzfelderMutableTreeNode.setKompetenzDetail(kompetenzDetail);
            this.kompetenzfelderMutableTreeNode.buildKompetenz();

            this.addBeobachtungPanel.setKompetenz(this.kompetenzfelderMutableTreeNode);

            // The manage tab exists only for admins, and it reloads once it has the finished tree.
            if (this.manageBeobachtung != null) {
                this.manageBeobachtung.setKompetenz(this.kompetenzfelderMutableTreeNode);
                this.manageBeobachtung.load();
            }
        }
    }

    public void load() {
        this.load(null);
    }

    /**
     * Sends five requests on the same connection, each with this panel as the receiver, then lets
     * the record tab fill its apprentice list, passing on apprenticeToPreselect, which may be
     * null.
     */
    public void load(Apprentice apprenticeToPreselect) {
        try {
            MainFrame mf = this.getMainFrame();
            ServerConnection con = mf.getConnection();

            Person ausbilder = new Person();
            // The account id arrives as a string; if it is not a number, parseInt throws, nothing
            // is sent and the catch below only logs.
            ausbilder.setIdAccounts(Integer.parseInt(con.getUserIDAccounts()));
            ausbilder.setFlag(Person.GET_PERSON_BY_ACCOUNT);

            con.sendObject(ausbilder, this);


            Kompetenz komp = new Kompetenz();
            komp.setFlag(XSOS.GET_FLAG);
            con.sendObject(komp, this);


            Unterkompetenz unKomp = new Unterkompetenz();
            unKomp.setFlag(XSOS.GET_FLAG);
            con.sendObject(unKomp, this);

            Kompetenzdetail kompDet = new Kompetenzdetail();
            kompDet.setFlag(XSOS.GET_FLAG);
            con.sendObject(kompDet, this);

            Apprentice app = new Apprentice();
            app.setFlag(2);
            con.sendObject(app, this);

            this.addBeobachtungPanel.loadApprenticeComboBoxContent(apprenticeToPreselect);

        } catch (Exception exc) {
            // Any failure is logged with an empty message and nothing is shown to the user;
            // requests sent before the failure stay sent.
            DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "", exc);
        }
    }

    /**
     * Passes the window on to the manage tab too, when it exists.
     */
    @Override
    public void setDialog(Window overElement) {

        super.setDialog(overElement);

        if (this.manageBeobachtung != null) {
            this.manageBeobachtung.setDialog(overElement);
        }
    }

    /**
     * Only type 0 is printable, which matches the only type getPrinter handles.
     */
    public boolean isPrintable(int type) {

        if (type == 0) {
            return true;
        }

        return false;
    }

    /**
     * Builds the PDF printer from the manage table. With no selection, every visible row is
     * printed in on-screen order. With one selected row, only that observation is printed; with
     * several, the selected rows are printed. Returns null for an empty table, a cancelled picture
     * prompt, a NullPointerException while collecting, a connection that ends while waiting for the
     * server, or any type other than 0.
     */
    public Printer getPrinter(int type) {
        if (type == 0) {
            // Printing needs the manage tab and at least one visible row; otherwise the else
            // branch shows a warning and returns null.
            if (this.manageBeobachtung != null && this.manageBeobachtung.getBeobachtungenTable().getRowCount() > 0) {

                try {

                    // The single-selection branch reuses this cleared vector; the other two
                    // branches replace it with a new one.
                    this.beobachtungen.clear();
                    int option;

                    Beobachtung beobachtung;


                    // getSelectedRow returns -1 when nothing is selected, so this branch prints
                    // every visible row.
                    if (this.manageBeobachtung.getBeobachtungenTable().getSelectedRow() == -1) {

                        BeobachtungTableModel model = this.manageBeobachtung.getBeobachtungenTable().getBeobachtungModel();
                        int beobachtungAtRow;

                        int rowCount = this.manageBeobachtung.getBeobachtungenTable().getRowCount();
                        BeobachtungManager manager = new BeobachtungManager(this.motherFrame);

                        this.beobachtungen = new Vector<Beobachtung>();

                        for (int i = 0; i < rowCount; i++) {
                            // Rows are read in view order and mapped to model indices, so a sorted
                            // table prints as shown; for example, after sorting, view row 0 may be
                            // model row 4.
                            beobachtungAtRow = this.manageBeobachtung.getBeobachtungenTable().convertRowIndexToModel(i);
                            beobachtung = (Beobachtung) ((Vector) model.getDataVector()).get(beobachtungAtRow);
                            loadDetails(manager, beobachtung);

                        }


                    } else if (this.manageBeobachtung.getBeobachtungenTable().getSelectedRowCount() == 1) {

                        BeobachtungTableModel model = this.manageBeobachtung.getBeobachtungenTable().getBeobachtungModel();

                        int beobachtungAtRow = this.manageBeobachtung.getBeobachtungenTable().convertRowIndexToModel(this.manageBeobachtung.getBeobachtungenTable().getSelectedRow());

                        beobachtung = (Beobachtung) ((Vector) model.getDataVector()).get(beobachtungAtRow);

                        loadDetails(new BeobachtungManager(this.motherFrame), beobachtung);

                    } else if (this.manageBeobachtung.getBeobachtungenTable().getSelectedRowCount() > 1) {

                        // This branch also asks for the person behind the account, but nothing
                        // here waits for that reply.
                        LoadPersonFromAccountObserver observer = new LoadPersonFromAccountObserver(this.motherFrame);
                        BeobachtungManager manager = new BeobachtungManager(this.motherFrame);
                        manager.getPersonFromAccount(observer);


                        BeobachtungTableModel model = this.manageBeobachtung.getBeobachtungenTable().getBeobachtungModel();
                        int beobachtungAtRow;

                        // selectedRows holds view indices; with rows 2 and 5 selected, rowCount is
                        // 2 and the loop converts 2 and 5 to model indices.
                        int rowCount = this.manageBeobachtung.getBeobachtungenTable().getSelectedRowCount();

                        int[] selectedRows = this.manageBeobachtung.getBeobachtungenTable().getSelectedRows();

                        this.beobachtungen = new Vector<Beobachtung>();

                        for (int i = 0; i < rowCount; i++) {
                            beobachtungAtRow = this.manageBeobachtung.getBeobachtungenTable().convertRowIndexToModel(selectedRows[i]);

                            beobachtung = (Beobachtung) ((Vector) model.getDataVector()).get(beobachtungAtRow);

                            // Each selected observation goes to LogoObserver with its text.
                            loadDetails(manager, beobachtung);

                        }

                    }



                    // Yes prints with pictures, No without, and Cancel or closing the dialog
                    // returns null.
                    option = MLJOptionPane.showConfirmDialog(this, "printPictures", "printPicturesTitle", JOptionPane.YES_NO_CANCEL_OPTION);


                    if (JOptionPane.YES_OPTION == option) {

                        BeobachtungsbildManager manager;
                        LoadBeobachtungsbildForPDFObserver imageObserver;


                        // Reset before the request so a true left over from an earlier print does
                        // not end the wait at once.
                        this.areImagesLoaded = false;
                        manager = new BeobachtungsbildManager(this.motherFrame);
                        imageObserver = new LoadBeobachtungsbildForPDFObserver(this);
                        manager.loadBeobachtungsbilderForMultipleBeobachtungen(imageObserver, this.beobachtungen);

                        // Polls every 100 ms until setAreImagesLoaded(true) is called or the connection ends.
                        while (!this.areImagesLoaded && this.motherFrame.getConnection().isConnectedToServer()) {


                            // An interrupt only ends this sleep early; the loop goes on checking.
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {


                            }

                        }
                        // The loop also ends when the connection drops; the flag still being false
                        // tells that case apart, and the IOException leads to the warning in the
                        // catch below.
                        if (!this.areImagesLoaded) throw new IOException("Keine Verbindung zum Server");

                        // true selects the printer with pictures; the No branch passes false.
                        return new BeobachtungPDFPrinter(true, this.beobachtungen, this);

                    } else if (JOptionPane.NO_OPTION == option) {

                        return new BeobachtungPDFPrinter(false, this.beobachtungen, this);
                    } else {
                        return null;
                    }
                } catch (NullPointerException | IOException exception) {

                    // A NullPointerException anywhere while collecting, or a connection that ends
                    // while waiting, is reported as an empty-observation error, and no printer is
                    // returned.
                    DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Beobachtungen dürfen nicht leer sein.", exception);

                    MLJOptionPane.showMessageDialog(this, "cantPrintBeobachtungPDF", "failPDFTitle", JOptionPane.WARNING_MESSAGE);

                    return null;
                }
            } else {

                // Reached with an empty table or when the manage tab does not exist.
                MLJOptionPane.showMessageDialog(this, "cantPrintBeobachtungPDF", "failPDFTitle", JOptionPane.WARNING_MESSAGE);

                return null;
            }

        }

        // Any type other than 0 gets null without a dialog.
        return null;
    }

    /**
     * Chooses the tab by the currently selected component and maps each invalid field name from
     * BeobachtungValidator to a field index. The manage tab first clears all old marks; the record
     * tab keeps earlier marks. Names that match none of the five are skipped.
     */
    public void markInvalidBeobachtungFields(BeobachtungValidationException exception) {
        JPanel pane = (JPanel) this.getViewPane().getSelectedComponent();

        // field indices: 0 competences, 1 apprentice, 2 rating, 3 description, 4 images
        if (pane instanceof ManageBeobachtungPanel) {

            BeobachtungEdit beobachtungEdit = this.manageBeobachtung.getBeobachtungEdit();
            beobachtungEdit.unmarkAllFields();

            List<InvalidField> invalidFields = exception.getInvalidFields();
            String invalidFieldName;

            for (InvalidField invalidField : invalidFields) {
                invalidFieldName = invalidField.getInvalidField();

                if (invalidFieldName.equals("beobachtungstext")) {
                    beobachtungEdit.markField(3);
                } else if (invalidFieldName.equals("bewertungct")) {
                    beobachtungEdit.markField(2);
                } else if (invalidFieldName.equals("idkompetenzdetail")) {
                    beobachtungEdit.markField(0);
                } else if (invalidFieldName.equals("bild")) {
                    beobachtungEdit.markField(4);
                } else if (invalidFieldName.equals("idapprentice")) {
                    beobachtungEdit.markField(1);
                }
            }

        } else if (pane instanceof BeobachtungCapture) {

            List<InvalidField> invalidFields = exception.getInvalidFields();
            String invalidFieldName;

            for (InvalidField invalidField : invalidFields) {
                invalidFieldName = invalidField.getInvalidField();

                if (invalidFieldName.equals("beobachtungstext")) {
                    this.addBeobachtungPanel.markField(3);
                } else if (invalidFieldName.equals("bewertungct")) {
                    this.addBeobachtungPanel.markField(2);
                } else if (invalidFieldName.equals("idkompetenzdetail")) {
                    this.addBeobachtungPanel.markField(0);
                } else if (invalidFieldName.equals("bild")) {
                    this.addBeobachtungPanel.markField(4);
                } else if (invalidFieldName.equals("idapprentice")) {
                    this.addBeobachtungPanel.markField(1);
                }
            }

        }
    }


    /**
     * Builds one text block: each invalid field's translated name with a colon, then each of its
     * messages on its own line after four spaces and a dash, for example "<field>:\n    -
     * <message>\n", shown in one warning dialog.
     */
    public void showBeobachtungErrorMessage(BeobachtungValidationException exception) {
        List<InvalidField> invalidFields = exception.getInvalidFields();
        List<String> errorMessages;
        String errorMessage = "";

        for (InvalidField invalidField : invalidFields) {
            errorMessages = invalidField.getErrorMessages();
            errorMessage += invalidField.getTranslatedInvalidField() + ":\n";
            for (String fieldErrorMessage : errorMessages) {
                errorMessage += "    - " + fieldErrorMessage + "\n";
            }
        }

        JOptionPane.showMessageDialog(this, errorMessage, LangLoader.getTranslation("validationError"), JOptionPane.WARNING_MESSAGE);
    }


    public BeobachtungCapture getAddBeobachtungPanel() {
        return addBeobachtungPanel;
    }

    public void setAddBeobachtungPanel(BeobachtungCapture addBeobachtungPanel) {
        this.addBeobachtungPanel = addBeobachtungPanel;
    }

    public SaveButton getSaveButton() {
        return saveButton;
    }

    public void setSaveButton(SaveButton saveButton) {
        this.saveButton = saveButton;
    }

    public DeleteButton getDeleteButton() {
        return deleteButton;
    }

    public void setDeleteButton(DeleteButton deleteButton) {
        this.deleteButton = deleteButton;
    }

    public String getBeobachtungId() {
        return beobachtungId;
    }

    public void setBeobachtungId(String beobachtungId) {
        this.beobachtungId = beobachtungId;
    }

    public MLJTabbedPane getViewPane() {
        return viewPane;
    }

    public void setViewPane(MLJTabbedPane viewPane) {
        this.viewPane = viewPane;
    }

    public ManageBeobachtungPanel getManageBeobachtung() {
        return manageBeobachtung;
    }

    public void setManageBeobachtung(ManageBeobachtungPanel manageBeobachtung) {
        this.manageBeobachtung = manageBeobachtung;
    }

    public Vector<Beobachtung> getBeobachtungen() {
        return beobachtungen;
    }

    public void setBeobachtungen(Vector<Beobachtung> beobachtungen) {
        this.beobachtungen = beobachtungen;
    }

    public Boolean getAreImagesLoaded() {
        return areImagesLoaded;
    }

    /**
     * Called from outside to end the image wait in getPrinter; the field is volatile so the
     * polling thread sees the change.
     */
    public void setAreImagesLoaded(Boolean areImagesLoaded) {
        this.areImagesLoaded = areImagesLoaded;
    }

    public Boolean getIsLogoLoaded() {
        return isLogoLoaded;
    }

    /**
     * Ends the wait in loadDetails when set to true; loadDetails sets it back to false afterwards.
     */
    public void setIsLogoLoaded(Boolean isLogoLoaded) {
        this.isLogoLoaded = isLogoLoaded;
    }

    /**
     * The overview rows carry no text: LogoObserver loads it with the logo data and adds the
     * observation to beobachtungen. Blocks, checking every 100 ms, until it has done so or the
     * connection ends; then it throws an IOException.
     */
    private void loadDetails(BeobachtungManager manager, Beobachtung beobachtung) throws IOException {
        manager.loadBeobachtungsDetails(new LogoObserver(this, beobachtung), beobachtung.getID());
        // Interrupts are printed and the loop keeps polling.
        while (!this.isLogoLoaded && this.motherFrame.getConnection().isConnectedToServer()) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if (!this.isLogoLoaded) throw new IOException("Keine Verbindung zum Server");
        // Cleared again so the next call waits for its own reply; because of this, observations
        // are loaded one after another in table order.
        this.isLogoLoaded = false;
    }

}
