/*
 * Builds a modal form for creating or editing a Probezeitbericht, made of a header panel, four
 * rating panels in a scroll pane, a footer with a conclusion box, and save and close buttons. When
 * an existing report is given, its ID is sent as a request object over the main frame's
 * connection, and the answer comes back through setData, which fills every panel via
 * setTrialPeriodReportData. Every rating radio button reports to itemStateChanged, which sums the
 * four panels' values and preselects the conclusion. The shared field trialPeriodReportId starts
 * as "-1" and is copied into each object that getTrialPeriodReportData builds. Validation failures
 * come back as a ProbezeitberichtValidationException, which markInvalidFields and showErrorMessage
 * turn into marked fields and a message box.
 */
package ch.daldadex.client.panel.bewertung.probezeitbericht.view;

import ch.daldadex.client.event.EscapeAndF1Event;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.bewertung.probezeitbericht.event.CloseNewProbezeitberichtDialogListener;
import ch.daldadex.client.panel.bewertung.probezeitbericht.event.SaveProbezeitberichtListener;
import ch.daldadex.client.panel.bewertung.probezeitbericht.exception.ProbezeitberichtValidationException;
import ch.daldadex.client.panel.bewertung.probezeitbericht.view.panel.ProbezeitberichtDialogFooterPanel;
import ch.daldadex.client.panel.bewertung.probezeitbericht.view.panel.ProbezeitberichtDialogHeaderPanel;
import ch.daldadex.client.panel.bewertung.probezeitbericht.view.panel.ProbezeitberichtDialogValuationPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.gui.defaultButton.CloseButton;
import ch.daldadex.together.gui.defaultButton.SaveButton;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJComboBox;
import ch.daldadex.together.ml.component.MLJDialog;
import ch.daldadex.together.ml.component.MLJRadioButton;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.manipulateXSOS.Probezeitbericht;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.util.List;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.apache.log4j.Priority;

/** Dieser Dialog dient zum bearbeiten von Probezeitberichten.
 * 
 * @see MLJDialog
 * @see TableLayoutBorderSize */
public class ProbezeitberichtDialog extends MLJDialog implements TableLayoutBorderSize, ItemListener,
        ConnectionReturn {
    /** Muss min. so viele Punkte erreicht haben um bestanden zu sein. */
    public final int MIN_POINTS_PASSED = 5;
    /** Muss min. so viele Punkte erreicht haben um verlaengert zu werden. */
    public final int MIN_POINTS_EXTENDED = 3;
    /** Breite des Dialogs. */
    private static final int DIALOG_WIDTH = 900;
    /** Hoehe des Dialogs. */
    private static final int DIALOG_HEIGHT = 750;

    /** Panel aus dem es aufgerufen wurde. */
    private DaldaDexPanel overviewPanel;
    /** ID des Probezeitberichtes. */
    private String trialPeriodReportId = "-1";
    /** Von diesen Panels wird geschaut was fuer ein Beurteilung gesetzt wurde. */
    private Vector<ProbezeitberichtDialogValuationPanel> valuationPanels;
    /** Scroll-Pane. */
    private JScrollPane valuationPane;
    /** Header-Panel. */
    protected ProbezeitberichtDialogHeaderPanel headerPanel;
    /** Fachkompetenz-Panel. */
    protected ProbezeitberichtDialogValuationPanel fachkompetenzPanel;
    /** Methodenkompetenz-Panel. */
    protected ProbezeitberichtDialogValuationPanel methodenkompetenzPanel;
    /** Sozialkompetenz-Panel. */
    protected ProbezeitberichtDialogValuationPanel sozialkompetenzPanel;
    /** Selbstkompetenz-Panel. */
    protected ProbezeitberichtDialogValuationPanel selbstkompetenzPanel;
    /** Footer-Panel. */
    protected ProbezeitberichtDialogFooterPanel footerPanel;
    /** Combobox.
     * 
     * @see MLJComboBox */
    private MLJComboBox conclusionBox;
    /** Speichern-Button.
     * 
     * @see SaveButton */
    private SaveButton saveButton;
    /** MainFrame. */
    private MainFrame mainFrame;

    /** Standardkonstruktor zum erstellen eines neuen Probezeitberichtes.
     * 
     * @param mainFrame -
     *            MainFrame
     * @param overviewPanel -
     *            Ueberelement.
     * @throws IllegalArgumentException
     *             Falls das uebergebene mainFrame oder overviewPanel null ist. */
    public ProbezeitberichtDialog(final MainFrame mainFrame, final DaldaDexPanel overviewPanel) throws IllegalArgumentException {
        // Passes a null report, so the main constructor uses the "new" title and header mode and
        // only loads the combo box data.
        this(mainFrame, overviewPanel, null);
    }

    /** Standardkonstruktor zum editieren eines Probezeitberichtes.
     * 
     * @param mainFrame -
     *            MainFrame
     * @param overviewPanel -
     *            Ueberelement.
     * @throws IllegalArgumentException
     *             Falls das uebergebene mainFrame oder overviewPanel null ist. */
    public ProbezeitberichtDialog(final MainFrame mainFrame, final DaldaDexPanel overviewPanel,
            final Probezeitbericht trialPeriodReport) throws IllegalArgumentException {
        // Java requires the super call first, so the null check below runs only after the base
        // dialog has been built and mainFrame has been stored.
        super(mainFrame, "");
        this.mainFrame = mainFrame;
        // Both arguments must be non-null, otherwise the else branch throws and no panel is built
        // or shown.
        if (mainFrame != null && overviewPanel != null) {
            boolean isEditMode;
            // Edit mode depends only on whether a report object was passed, not on its ID; a
            // report with ID "-1" gets the "change" title but is not loaded (see the check further
            // down).
            if (trialPeriodReport == null) {
                setTranslatedText(LangLoader.getTranslation("newTrialPeriodReportDialogTitle"));
                isEditMode = false;
            } else {
                setTranslatedText(LangLoader.getTranslation("changeTrialPeriodReportDialogTitle"));
                isEditMode = true;
            }
            this.overviewPanel = overviewPanel;
            // The first array gives the columns and the second the rows, with -1 meaning fill. The
            // two 100 px columns hold the save and close buttons, and the 154 px, 176 px and 22 px
            // rows hold the header, footer and buttons.
            final double[][] sizes = { { 4, -1, 100, 6, 100, 4 },
                    { 4, 154, 6, 44, -1, 6, 176, 6, 22, 8 } };
            final TableLayout layout = new TableLayout(sizes);
            // Layout setzen
            this.setLayout(layout);

            // The vector must exist before addValuationPanel is called, and it is the only list
            // that itemStateChanged sums over.
            valuationPanels = new Vector<>();
            // The header is told whether the dialog is in edit mode.
            headerPanel = new ProbezeitberichtDialogHeaderPanel(mainFrame, isEditMode);
            fachkompetenzPanel = new ProbezeitberichtDialogValuationPanel("subjectSkills",
                    "subjectSkillsDescription");
            methodenkompetenzPanel = new ProbezeitberichtDialogValuationPanel("methodologicalSkills",
                    "methodologicalSkillsDescription");
            sozialkompetenzPanel = new ProbezeitberichtDialogValuationPanel("socialSkills",
                    "socialSkillsDescription");
            selbstkompetenzPanel = new ProbezeitberichtDialogValuationPanel("selfCompetence",
                    "selfCompetenceDescription");
            footerPanel = new ProbezeitberichtDialogFooterPanel();
            // Registers all four rating panels, so each of them counts toward the points sum in
            // itemStateChanged.
            addValuationPanel(fachkompetenzPanel);
            addValuationPanel(methodenkompetenzPanel);
            addValuationPanel(sozialkompetenzPanel);
            addValuationPanel(selbstkompetenzPanel);
            // Every radio button of every rating panel gets this dialog as its ItemListener, so
            // any change in a rating recomputes the conclusion.
            addItemListenerOnButtons(fachkompetenzPanel.getValuationButtons());
            addItemListenerOnButtons(methodenkompetenzPanel.getValuationButtons());
            addItemListenerOnButtons(sozialkompetenzPanel.getValuationButtons());
            addItemListenerOnButtons(selbstkompetenzPanel.getValuationButtons());
            // The conclusion box must be set before the first item event, because itemStateChanged
            // writes to it without a null check.
            setConclusionBox(footerPanel.getConclusionBox());
            // Four 176 px rows with three 6 px gaps add up to 722 px. The dialog's fill rows give
            // the scroll pane far less (750 minus the 426 px of fixed rows, before window
            // decorations), so the ratings normally scroll.
            final double[][] valuationPanelSizes = { { -1 },
                    { 176, 6, 176, 6, 176, 6, 176 } };
            TableLayout valuationPanelLayout = new TableLayout(valuationPanelSizes);
            JPanel valuationPanel = new JPanel();
            valuationPanel.setLayout(valuationPanelLayout);
            valuationPanel.setBackground(Color.WHITE);
            valuationPanel.add(fachkompetenzPanel, "0,0");
            valuationPanel.add(methodenkompetenzPanel, "0,2");
            valuationPanel.add(sozialkompetenzPanel, "0,4");
            valuationPanel.add(selbstkompetenzPanel, "0,6");
            // markInvalidFields later moves this scroll pane's vertical bar to show the first
            // rating panel with an error.
            valuationPane = new JScrollPane(valuationPanel);
            valuationPane.setOpaque(false);

            final DaldaDexPanel buttonPanel = new DaldaDexPanel(mainFrame);
            final double[][] sizesButtons = { { 100, 6, 100 }, { 22 } };
            final TableLayout buttonLayout = new TableLayout(sizesButtons);
            buttonPanel.setLayout(buttonLayout);
            // The save listener receives this dialog and the main frame. The close listener below
            // receives only the dialog.
            saveButton = new SaveButton(new SaveProbezeitberichtListener(this, mainFrame));
            final CloseButton closeButton = new CloseButton(new CloseNewProbezeitberichtDialogListener(this));
            buttonPanel.add(saveButton, "0, 0");
            buttonPanel.add(closeButton, "2, 0");
            // The constraint "1,1,4,1" spans columns 1 to 4 of row 1. The scroll pane spans rows 3
            // and 4, that is the 44 px row plus the fill row.
            this.add(headerPanel, "1,1,4,1");
            this.add(valuationPane, "1,3,4,4");
            this.add(footerPanel, "1,6,4,6");
            // The buttons occupy only columns 2 to 4, so they sit right-aligned below the footer.
            this.add(buttonPanel, "2,8, 4, 8");

            // The size is set before setLocationRelativeTo, so positioning uses the final
            // dimensions.
            this.setSize(new Dimension(DIALOG_WIDTH, DIALOG_HEIGHT));
            this.setResizable(true);
            // Because the dialog is modal, setVisible(true) at the end blocks the constructor
            // until the dialog closes. Loading and listener setup therefore have to happen before
            // that call.
            this.setModal(true);
            this.getContentPane().setBackground(Color.WHITE);
            this.setLocationRelativeTo(overviewPanel);
            // A report is only loaded when its ID is non-null and not "-1", the same value the
            // field holds for an unsaved report.
            if (trialPeriodReport != null && trialPeriodReport.getID() != null
                    && !trialPeriodReport.getID().equals("-1")) {
                // The ID is stored before load(), because load() reads it from the field.
                this.trialPeriodReportId = trialPeriodReport.getID();
                // Lade den Probezeitbericht mit der uebergebenen ID.
                this.load();
            } else {
                // Lade nur die Daten der Comboboxen
                this.loadComboBoxData(null, null);
            }

            // Created just before the dialog is shown, with the overview panel and this dialog;
            // the instance is not kept.
            new EscapeAndF1Event(overviewPanel, this);
            this.setVisible(true);
        } else {
            throw new IllegalArgumentException(
                    "Das übergebene MainFrame oder overviewPanel war null");
        }
    }

    /** Fuegt ein ValuationPanel hinzu.
     * 
     * @param valuationPanel
     *            Valuationpanel */
    public void addValuationPanel(final ProbezeitberichtDialogValuationPanel valuationPanel) {
        // The order of the panels does not matter, because the only consumer sums their values.
        this.valuationPanels.add(valuationPanel);
    }

    /** Setzt die Conclusionbox, welche vor ein bestimmter Beurteillung schalten soll.
     * 
     * @param conclusionBox
     *            MLJComboBox */
    public void setConclusionBox(final MLJComboBox conclusionBox) {
        // itemStateChanged selects index 0, 1 or 2 of this box, so it needs at least three
        // entries.
        this.conclusionBox = conclusionBox;
    }

    /**
     * Returns the panel the dialog was opened from, not the main frame.
     */
    public Component getMotherFrame() {
        return overviewPanel;
    }

    /** Fügt die Buttons dem ItemListener hinzu.
     * 
     * @param buttonVector
     *            MLJRadioButton */
    public void addItemListenerOnButtons(final Vector<MLJRadioButton> buttonVector) {
        // Adds this dialog once per button, so calling this twice for the same vector would
        // register it twice.
        for (MLJRadioButton button : buttonVector) {
            button.addItemListener(this);
        }
    }

    /** @return ID des Probezeitberichtes. */
    public String getTrialPeriodReportId() {
        return trialPeriodReportId;
    }

    /** Setzt die ID des Probezeitberichtes.
     * 
     * @param trialPeriodReportId
     *            String */
    public void setTrialPeriodReportId(String trialPeriodReportId) {
        this.trialPeriodReportId = trialPeriodReportId;
    }

    /** Markiert die Felder welche ungueltig sind.
     * 
     * @param exception
     *            Exception */
    public void markInvalidFields(final ProbezeitberichtValidationException exception) {
        // All marks are cleared first, so fields that have been corrected since the last failed
        // save lose their highlight.
        headerPanel.unmarkAllFields();
        fachkompetenzPanel.unmarkAllFields();
        methodenkompetenzPanel.unmarkAllFields();
        sozialkompetenzPanel.unmarkAllFields();
        selbstkompetenzPanel.unmarkAllFields();
        footerPanel.unmarkAllFields();
        // Holds the first rating panel in the order of the exception's list, not in on-screen
        // order; header and footer fields never set it.
        ProbezeitberichtDialogValuationPanel scrollToValuationPanel = null;
        List<InvalidField> invalidFields = exception.getInvalidFields();
        // Field names that match none of the branches are ignored without any mark.
        for (InvalidField invalidField : invalidFields) {
            String invalidFieldName = invalidField.getInvalidField();
            if (invalidFieldName.equals("overallimpression")) {
                // The numbers passed to markField are positions within each panel: 0 is the rating
                // and 1 is the text in a rating panel, while the header and footer use 0 to 2 for
                // their own fields.
                headerPanel.markField(2);
            } else if (invalidFieldName.equals("fachkompetenzbewertung")) {
                fachkompetenzPanel.markField(0);
                if (scrollToValuationPanel == null) {
                    scrollToValuationPanel = fachkompetenzPanel;
                }
            } else if (invalidFieldName.equals("fachkompetenztext")) {
                fachkompetenzPanel.markField(1);
                if (scrollToValuationPanel == null) {
                    scrollToValuationPanel = fachkompetenzPanel;
                }
            } else if (invalidFieldName.equals("methodenkompetenzbewertung")) {
                methodenkompetenzPanel.markField(0);
                if (scrollToValuationPanel == null) {
                    scrollToValuationPanel = methodenkompetenzPanel;
                }
            } else if (invalidFieldName.equals("methodenkompetenztext")) {
                methodenkompetenzPanel.markField(1);
                if (scrollToValuationPanel == null) {
                    scrollToValuationPanel = methodenkompetenzPanel;
                }
            } else if (invalidFieldName.equals("sozialkompetenzbewertung")) {
                sozialkompetenzPanel.markField(0);
                if (scrollToValuationPanel == null) {
                    scrollToValuationPanel = sozialkompetenzPanel;
                }
            } else if (invalidFieldName.equals("sozialkompetenztext")) {
                sozialkompetenzPanel.markField(1);
                if (scrollToValuationPanel == null) {
                    scrollToValuationPanel = sozialkompetenzPanel;
                }
            } else if (invalidFieldName.equals("selbstkompetenzbewertung")) {
                selbstkompetenzPanel.markField(0);
                if (scrollToValuationPanel == null) {
                    scrollToValuationPanel = selbstkompetenzPanel;
                }
            } else if (invalidFieldName.equals("selbstkompetenztext")) {
                selbstkompetenzPanel.markField(1);
                if (scrollToValuationPanel == null) {
                    scrollToValuationPanel = selbstkompetenzPanel;
                }
            } else if (invalidFieldName.equals("conclusion")) {
                footerPanel.markField(0);
            } else if (invalidFieldName.equals("comment")) {
                footerPanel.markField(2);
            } else if (invalidFieldName.equals("idapprentice")) {
                headerPanel.markField(0);
            } else if (invalidFieldName.equals("idberufsbildner")) {
                headerPanel.markField(1);
            } else if (invalidFieldName.equals("discussiondate")) {
                footerPanel.markField(1);
            }
        }
        // Scrolle zum ersten Bewertungs-Panel, das ein ungueltiges Feld hat
        if (scrollToValuationPanel != null) {
            // Scroller an die Position dieses Panels setzen.
            Point location = scrollToValuationPanel.getLocation();
            // The location is relative to the panel inside the viewport, so its Y value is the
            // scroll offset. For example, the third panel sits at 176+6+176+6 = 364.
            valuationPane.getVerticalScrollBar().setValue((int) location.getY());
        }
    }

    /** Zeigt alle Fehlerhaften felder an.
     * 
     * @param exception
     *            Exception */
    public void showErrorMessage(final ProbezeitberichtValidationException exception) {
        // For each invalid field, the message gets its translated name followed by one indented
        // line per error, such as "Name:\n    - message\n".
        List<InvalidField> invalidFields = exception.getInvalidFields();
        String errorMessage = "";
        for (InvalidField invalidField : invalidFields) {
            List<String> errorMessages = invalidField.getErrorMessages();
            errorMessage += invalidField.getTranslatedInvalidField() + ":\n";
            for (String fieldErrorMessage : errorMessages) {
                errorMessage += "    - " + fieldErrorMessage + "\n";
            }
        }
        // The box is shown even when the list is empty, in which case it shows an empty message.
        JOptionPane.showMessageDialog(this, errorMessage, LangLoader.getTranslation("validationError"),
                JOptionPane.ERROR_MESSAGE);
    }

    /** @return Probezeitbericht, welcher erstellt werden will, aus den eingaben des Dialoges. */
    public Probezeitbericht getTrialPeriodReportData() {
        // A new object is built on every call. Its ID is the current field value, so a report not
        // yet saved carries "-1".
        Probezeitbericht trialPeriodReport = new Probezeitbericht();
        trialPeriodReport.setID(this.getTrialPeriodReportId());
        trialPeriodReport.setOverallimpression(headerPanel.getOverallImpressionText());
        trialPeriodReport.setFachkompetenzbewertung(fachkompetenzPanel.getButtonValue());
        trialPeriodReport.setFachkompetenztext(fachkompetenzPanel.getCommentText());
        trialPeriodReport.setMethodenkompetenzbewertung(methodenkompetenzPanel.getButtonValue());
        trialPeriodReport.setMethodenkompetenztext(methodenkompetenzPanel.getCommentText());
        trialPeriodReport.setSozialkompetenzbewertung(sozialkompetenzPanel.getButtonValue());
        trialPeriodReport.setSozialkompetenztext(sozialkompetenzPanel.getCommentText());
        trialPeriodReport.setSelbstkompetenzbewertung(selbstkompetenzPanel.getButtonValue());
        trialPeriodReport.setSelbstkompetenztext(selbstkompetenzPanel.getCommentText());
        // The conclusion is read as the footer currently shows it. itemStateChanged may have
        // preset it, but the user can still have changed it.
        trialPeriodReport.setConclusion(footerPanel.getConclusionValue());
        trialPeriodReport.setComment(footerPanel.getCommentText());
        trialPeriodReport.setIdapprentice(headerPanel.getSelectedApprenticeId());
        trialPeriodReport.setIdberufsbildner(headerPanel.getSelectedTaskmasterId());
        trialPeriodReport.setDiscussiondate(footerPanel.getDiscussionDate());
        trialPeriodReport.setProbezeitberichtdiscussed(footerPanel.getIsTrialPeriodReportDiscussed());
        // The signed file's bytes and name are taken from the footer along with the other fields.
        trialPeriodReport.setSignedProbezeitberichtBytes(footerPanel.getFileBytes());
        trialPeriodReport.setFilename(footerPanel.getFilename());
        return trialPeriodReport;
    }

    /** Setzt alle Felder im Dialog, uebernimmt alle werte aus dem Probezeitbericht-Objekt. */
    public void setTrialPeriodReportData(final Probezeitbericht tpr) {
        // The stub objects carry only the stored IDs, converted to strings, so the header can
        // preselect the matching apprentice and Berufsbildner.
        Apprentice apprenticeToSelect = new Apprentice();
        apprenticeToSelect.setID(tpr.getIdapprentice() + "");
        Person betreuerToSelect = new Person();
        betreuerToSelect.setID(tpr.getIdberufsbildner() + "");
        this.loadComboBoxData(apprenticeToSelect, betreuerToSelect);
        // Replaces the ID in the field with the one from the loaded report.
        this.setTrialPeriodReportId(tpr.getID());

        headerPanel.setOverallImpressionText(tpr.getOverallimpression());
        // All five setters share one try block: if one throws IllegalArgumentException, the rest
        // of the block is skipped, the user is told, and the comment fields below are still
        // filled.
        try {
            fachkompetenzPanel.setButtonValue(tpr.getFachkompetenzbewertung());
            methodenkompetenzPanel.setButtonValue(tpr.getMethodenkompetenzbewertung());
            sozialkompetenzPanel.setButtonValue(tpr.getSozialkompetenzbewertung());
            selbstkompetenzPanel.setButtonValue(tpr.getSelbstkompetenzbewertung());
            // The conclusion is set after the four ratings, so any recomputation triggered by
            // their item listeners cannot overwrite the stored conclusion.
            footerPanel.setConclusionValue(tpr.getConclusion());
        } catch (IllegalArgumentException exception) {
            DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(),
                    "Probezeitbericht konnte nicht richtig geladen werden.", exception);
            JOptionPane.showMessageDialog(this, LangLoader.getTranslation("errorLoadingTrialPeriodReport"));
        }
        fachkompetenzPanel.setCommentText(tpr.getFachkompetenztext());
        methodenkompetenzPanel.setCommentText(tpr.getMethodenkompetenztext());
        sozialkompetenzPanel.setCommentText(tpr.getSozialkompetenztext());
        selbstkompetenzPanel.setCommentText(tpr.getSelbstkompetenztext());
        footerPanel.setDiscussionDate(Utils.formatDateString(tpr.getDiscussiondate()));
        footerPanel.setIsTrialPeriodReportDiscussed(tpr.isProbezeitberichtdiscussed());
        // A stored signed file locks the dialog: the discussed flag becomes fixed, every input is
        // disabled, and saving is turned off.
        if (tpr.getSignedProbezeitberichtBytes() != null) {
            footerPanel.setFileToOpenBytes(tpr.getSignedProbezeitberichtBytes());
            footerPanel.setCanChangeIsTrialperiodReportDiscussed(false);
            String signedProbezeitberichtFilename = tpr.getFilename();
            footerPanel.setFilename(new File(signedProbezeitberichtFilename));
            this.disableAllInputs();
            this.setIsSaveable(false);
        }
        // The footer comment is filled last, after any locking, so it is shown even though it can
        // no longer be edited.
        footerPanel.setCommentText(tpr.getComment());
    }

    /** Laedt die Daten der Comboboxen, ggf. fuer einen spezifischen Lernende.
     * 
     * @param apprenticeToSelect
     *            Lernender, welcher In der Combobox ausgewaehlt sein soll
     * @param betreuerToSelect
     *            Betreuer, welcher In der Combobox ausgewaehlt sein soll */
    public void loadComboBoxData(final Apprentice apprenticeToSelect, final Person betreuerToSelect) {
        // Passing nulls, as the constructor does for a new report, loads the lists with no
        // preselection.
        headerPanel.loadComboBoxData(apprenticeToSelect, betreuerToSelect);
    }

    @Override
    public void load() {
        // The request carries only the ID and the flag that marks it as a lookup by ID.
        Probezeitbericht trialPeriodReport = new Probezeitbericht();
        trialPeriodReport.setID(trialPeriodReportId);
        // Flag: Probezeitbericht anhand der ID laden
        trialPeriodReport.setFlag(Probezeitbericht.GET_BY_ID_FLAG);
        try {
            // This dialog is passed as the ConnectionReturn, so the answer arrives in setData.
            // Failures are only logged, and the form stays empty.
            mainFrame.getConnection().sendObject(trialPeriodReport, this);
        } catch (Exception exc) {
            DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), exc.getMessage(),
                    exc);
        }
    }

    /**
     * Left empty; nothing in this class uses the passed window.
     */
    @Override
    public void setDialog(Window overElement) {
    }

    @Override
    public void setData(Object data) {
        // Only Probezeitbericht answers carrying GET_BY_ID_FLAG fill the form; any other data is
        // ignored.
        if (data instanceof Probezeitbericht) {
            Probezeitbericht trialPeriodReport = (Probezeitbericht) data;
            if (trialPeriodReport != null && trialPeriodReport.getFlag() == Probezeitbericht.GET_BY_ID_FLAG) {
                setTrialPeriodReportData(trialPeriodReport);
            }
        }
    }

    /** Wenn man Probezeitberichte nicht mehr editieren kann z.B.
     * 
     * @param canSave
     *            Kann geaendert werden */
    public void setIsSaveable(final boolean canSave) {
        // Affects only the save button; the close button stays enabled.
        saveButton.setEnabled(canSave);
    }

    @Override
    public void itemStateChanged(final ItemEvent e) {
        // The points are recomputed from all four panels on every event. With the thresholds 5 and
        // 3, panel values 2,1,1,1 sum to 5 and select index 0, 1,1,1,0 sum to 3 and select index
        // 1, and 1,1,0,0 sum to 2 and select index 2.
        int valuation = 0;
        for (ProbezeitberichtDialogValuationPanel valuationPanel : valuationPanels) {
            valuation += valuationPanel.getButtonValue();
        }
        if (valuation >= MIN_POINTS_PASSED) {
            this.conclusionBox.setSelectedIndex(0);
        } else if (valuation >= MIN_POINTS_EXTENDED) {
            this.conclusionBox.setSelectedIndex(1);
        } else {
            this.conclusionBox.setSelectedIndex(2);
        }
    }

    /** Macht alle Eingabefelder unveraenderbar. */
    public void disableAllInputs() {
        // Covers the header, the scroll pane with the ratings, and the footer, but not the button
        // panel. Saving is switched off separately through setIsSaveable, and the close button
        // stays usable.
        Utils.disableAllInputs(headerPanel);
        Utils.disableAllInputs(valuationPane);
        Utils.disableAllInputs(footerPanel);
    }
}
