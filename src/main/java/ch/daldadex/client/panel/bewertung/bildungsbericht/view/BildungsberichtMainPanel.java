/*
 * Builds and drives the window for editing an apprentice's report. The window has apprentice,
 * instructor, company and review-date fields, a row of eight semester radio buttons, a tree panel,
 * a four-grade judgement group, text areas, a PDF drop list and action buttons. A
 * BildungsberichtManager and several listeners share this panel, its root tree node and the tree
 * panel, and call back into the public layout methods. Those methods swap which text panel or goal
 * button sits in the area right of the judgement group, tracked by six boolean flags. load()
 * requests all companies over the connection, and setData puts the company names it receives into
 * the company combo box.
 */
package ch.daldadex.client.panel.bewertung.bildungsbericht.view;

import ch.daldadex.client.element.DaldaDexWindow;
import ch.daldadex.client.event.EscapeAndF1Event;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.gui.fileListPanel.ClientDragAndDropFilePanel;
import ch.daldadex.client.panel.bewertung.beobachtung.model.KompetenzTreeModel;
import ch.daldadex.client.panel.bewertung.bildungsbericht.BildungsberichtManager;
import ch.daldadex.client.panel.bewertung.bildungsbericht.event.ApprenticeListener;
import ch.daldadex.client.panel.bewertung.bildungsbericht.event.BildungsberichtCloseListener;
import ch.daldadex.client.panel.bewertung.bildungsbericht.event.BildungsberichtSpeichernListener;
import ch.daldadex.client.panel.bewertung.bildungsbericht.event.CreateGoalsListener;
import ch.daldadex.client.panel.bewertung.bildungsbericht.event.GenerateBildungsberichtListener;
import ch.daldadex.client.panel.bewertung.bildungsbericht.event.SemesterListener;
import ch.daldadex.client.panel.bewertung.bildungsbericht.event.ShowBeobachtungenListener;
import ch.daldadex.client.panel.bewertung.bildungsbericht.event.ShowReportListener;
import ch.daldadex.client.panel.bewertung.bildungsbericht.pdf.BildungsberichtGenerator;
import ch.daldadex.client.panel.bewertung.bildungsbericht.view.combobox.LernendeBildungsberichtSearchComboBox;
import ch.daldadex.client.panel.bewertung.bildungsbericht.view.field.BildungsberichtTreePanel;
import ch.daldadex.client.panel.bewertung.bildungsbericht.view.tree.BildungsberichtRootTreeNode;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.defaultButton.CloseButton;
import ch.daldadex.together.gui.fileListPanelDragAndDrop.view.FileListPanelDragAndDrop;
import ch.daldadex.together.gui.time.DateField;
import ch.daldadex.together.gui.time.DateFieldPanel;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJComboBox;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.ml.component.MLJRadioButton;
import ch.daldadex.together.net.exception.XSOSValidationException;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.print.Printable;
import ch.daldadex.together.print.Printer;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Company;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.util.Enumeration;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.apache.log4j.Priority;

/**
 * Acts as the module panel (MainFunction), the print source (Printable) and the receiver of
 * connection replies (ConnectionReturn); the reply side is handled in setData.
 */
public class BildungsberichtMainPanel extends DaldaDexPanel implements Printable, MainFunction, ConnectionReturn {
    private MLJLabel apprenticeLabel;
    private JTextField ausbildnerTextField;
    private MLJComboBox lehrbetriebComboBox;
    private LernendeBildungsberichtSearchComboBox apprenticeComboBox;
    private MLJButton generateButton;
    /**
     * Kept as a field because getPrinter(0) calls its actionPerformed directly, not only through a
     * button press.
     */
    private GenerateBildungsberichtListener generateBuildungsberichtListener;
    private MLJButton saveButton;
    /**
     * Exposed through getBildungsberichtSpeichernListener so that notifySaveChanges can save
     * outside the save button.
     */
    private BildungsberichtSpeichernListener speichernListener;
    private MLJButton saveTextButton;
    /**
     * Holds the eight semester buttons so that at most one is selected; every button in it
     * receives the same SemesterListener in the constructor.
     */
    private ButtonGroup buttonGroupSemester;

    private MLJRadioButton buttonFirst;
    private MLJRadioButton buttonSecond;
    private MLJRadioButton buttonThird;
    private MLJRadioButton buttonFourth;
    private MLJRadioButton buttonFitht;
    private MLJRadioButton buttonSixth;
    private MLJRadioButton buttonSeventh;
    private MLJRadioButton buttonEighth;

    private BildungsberichtTreePanel treePane;

    /**
     * Set only through setApprentice; nothing in this class reads it apart from the getter.
     */
    private Apprentice apprentice;

    /**
     * The judgement group; getButtonGroup and getButtonGroup2 both return this same instance.
     */
    private ButtonGroup buttonGroup2;
    private MLJRadioButton buttonVeryGood;
    private MLJRadioButton buttonGood;
    private MLJRadioButton buttonSufficient;
    private MLJRadioButton buttonInsufficient;

    /**
     * Shown inside textPanel; it is editable only in the default layout and read-only in the goal
     * layouts.
     */
    private JTextArea comment;
    private JTextArea commentZiele;
    private JScrollPane commentPane;
    /**
     * Shared root node: the manager, the semester, generate and save listeners, the PDF generator
     * and getSemester all read the report through it.
     */
    private BildungsberichtRootTreeNode bildungsberichtRootTreeNode;

    /**
     * Moved between grid regions by the panel control methods instead of being recreated, so its
     * text survives layout switches.
     */
    private JPanel textPanel;
    /**
     * Not added in the constructor; only addZieleBegruendungsPanel puts it on screen, in rows 15
     * to 18.
     */
    private JPanel textPanelZieleBegruendung;

    /**
     * The three goal buttons all target cell "12,9,16,10", and each set* layout method adds at
     * most one of them, so they never overlap.
     */
    private MLJButton buttonZiele;
    private MLJButton buttonZiel;
    private MLJButton buttonEditZiel;

    /**
     * Read by notifySaveChanges to decide whether to ask before saving; every branch there clears
     * it, and other classes set it through the setter.
     */
    private boolean bBegruendungVeraendert = false;
    /**
     * Starts true and goes back to true whenever notifySaveChanges disposes the window.
     */
    private boolean firstRun = true;

    private DateFieldPanel besprechungsDatumField;

    private FileListPanelDragAndDrop documentListpanel;


    /**
     * Layout flags: each set* method calls resetStates and then sets its own flag, so after any
     * such call exactly one is true; before the first call all are false.
     */
    private boolean defaultState;
    private boolean lastSemesterSelected;
    private boolean lastSemesterEmptySelected;
    private boolean nextSemesterSelected;
    private boolean nextSemesterEmptySelected;
    private boolean allGoalsSelected;

    /**
     * The tree panel and root node must exist before the manager is built, and the manager before
     * the listeners that take it, so the order of construction matters.
     */
    public BildungsberichtMainPanel (final MainFrame mainframe) {
        super (mainframe);

        // The FILL column (index 22) and the FILL row (index 7, the tree) take whatever space is
        // left after 1230 pixels of fixed column widths and 346 pixels of fixed row heights.
        final double[][] size = {
                {4, 100, 6, 50, 6, 50, 6, 50, 6, 50, 6, 50, 6, 50, 6, 50, 6, 50, 6, 50, 6, 200, TableLayout.FILL, 100, 6, 150, 50, 6, 100, 4},
                {4, 22, 6, 22, 6, 22, 6, TableLayout.FILL, 6, 22, 6, 22, 6, 22, 6, 22, 6, 66, 22, 22, 22, 8}};
        this.setLayout (new TableLayout (size));

        final MLJLabel ausbildnerLabel = new MLJLabel ("instructor");
        ausbildnerTextField = new JTextField ();
        // Prefilled with the logged-in user's name from the connection, but left editable.
        ausbildnerTextField.setText (mainframe.getConnection ().getUserVorNachname ());
        this.add (ausbildnerLabel, "1, 3");
        this.add (ausbildnerTextField, "3, 3,11,1");

        final MLJLabel besprechungsDatumLabel = new MLJLabel ("reviewDate");
        besprechungsDatumField = new DateFieldPanel ();

        this.add (besprechungsDatumLabel, "15,3,18,3");
        this.add (besprechungsDatumField, "21,3,21,3");

        final MLJLabel lehrbetriebLabel = new MLJLabel ("apprenticeCompany");
        lehrbetriebComboBox = new MLJComboBox ();
        // Editable so that a company not in the list can be typed; the list itself is filled later
        // by setData.
        lehrbetriebComboBox.setEditable (true);

        this.add (lehrbetriebLabel, "15,1,18,1");
        this.add (lehrbetriebComboBox, "21,1,21,1");


        apprenticeLabel = new MLJLabel ("apprentice");
        apprenticeComboBox = new LernendeBildungsberichtSearchComboBox (mainframe, true);

        this.add (apprenticeLabel, "1, 1");
        this.add (apprenticeComboBox, "3, 1,11,1");

        // Text sits left of each radio circle, matching the judgement buttons below.
        buttonFirst = new MLJRadioButton ("first");
        buttonFirst.setHorizontalTextPosition (SwingConstants.LEFT);
        buttonSecond = new MLJRadioButton ("second");
        buttonSecond.setHorizontalTextPosition (SwingConstants.LEFT);
        buttonThird = new MLJRadioButton ("third");
        buttonThird.setHorizontalTextPosition (SwingConstants.LEFT);
        buttonFourth = new MLJRadioButton ("fourth");
        buttonFourth.setHorizontalTextPosition (SwingConstants.LEFT);
        buttonFitht = new MLJRadioButton ("fifth");
        buttonFitht.setHorizontalTextPosition (SwingConstants.LEFT);
        buttonSixth = new MLJRadioButton ("sixth");
        buttonSixth.setHorizontalTextPosition (SwingConstants.LEFT);
        buttonSeventh = new MLJRadioButton ("seventh");
        buttonSeventh.setHorizontalTextPosition (SwingConstants.LEFT);
        buttonEighth = new MLJRadioButton ("eighth");
        buttonEighth.setHorizontalTextPosition (SwingConstants.LEFT);

        final JPanel semesterPanel = new JPanel ();
        // The widths repeat the main grid's pattern from column 1 onward (100, then pairs of 6 and
        // 50), so the semester buttons line up with the main columns.
        final double[][] sizeSemester = {{100, 6, 50, 6, 50, 6, 50, 6, 50, 6, 50, 6, 50, 6, 50, 6, 50, 6, TableLayout.FILL, 100, 4},
                {22}};
        semesterPanel.setLayout (new TableLayout (sizeSemester));

        final MLJLabel semesterLabel = new MLJLabel ("semester");

        // Radio buttons only become exclusive once added to this group below; layout placement
        // alone does not do that.
        buttonGroupSemester = new ButtonGroup ();


        semesterPanel.add (semesterLabel, "0, 0");
        semesterPanel.add (buttonFirst, "2, 0");
        semesterPanel.add (buttonSecond, "4, 0");
        semesterPanel.add (buttonThird, "6, 0");
        semesterPanel.add (buttonFourth, "8, 0");
        semesterPanel.add (buttonFitht, "10,0");
        semesterPanel.add (buttonSixth, "12,0");
        semesterPanel.add (buttonSeventh, "14,0");
        semesterPanel.add (buttonEighth, "16, 0");
        semesterPanel.setBackground (Color.WHITE);

        buttonGroupSemester.add (buttonFirst);
        buttonGroupSemester.add (buttonSecond);
        buttonGroupSemester.add (buttonThird);
        buttonGroupSemester.add (buttonFourth);
        buttonGroupSemester.add (buttonFitht);
        buttonGroupSemester.add (buttonSixth);
        buttonGroupSemester.add (buttonSeventh);
        buttonGroupSemester.add (buttonEighth);
        this.add (semesterPanel, "1,5,17,0");


        // Receives this panel so the tree can call back into it.
        treePane = new BildungsberichtTreePanel (this, mainframe);
        this.add (treePane, "1,7,28,1");


        bildungsberichtRootTreeNode = new BildungsberichtRootTreeNode ("formationReport");
        final BildungsberichtManager manager = new BildungsberichtManager (mainframe, treePane, bildungsberichtRootTreeNode, this);
        // The tree is filled here at construction; load() later only reloads the model.
        manager.loadTreeData ();

        // One listener instance serves all eight semester buttons and can tell them apart through
        // the event source.
        final SemesterListener semesterListener = new SemesterListener (manager, bildungsberichtRootTreeNode, this);

        // Iterates the group's own elements, so only buttons already added to buttonGroupSemester
        // get the listener.
        final Enumeration<AbstractButton> buttons = buttonGroupSemester.getElements ();
        while (buttons.hasMoreElements ()) {
            final AbstractButton button = buttons.nextElement ();
            button.addActionListener (semesterListener);
        }
        // Selection changes in the apprentice combo go through ApprenticeListener to the manager.
        apprenticeComboBox.addItemListener (new ApprenticeListener (this, manager));


        final JPanel bewertungPanel = new JPanel ();
        // Four 50-pixel columns separated by 6-pixel gaps; the buttons go into the odd columns 1,
        // 3, 5 and 7.
        final double[][] sizeBewertung = {{4, 50, 6, 50, 6, 50, 6, 50},
                {4, 22, 8}};
        bewertungPanel.setLayout (new TableLayout (sizeBewertung));
        bewertungPanel.setBackground (Color.WHITE);
        final TitledBorder titledBorder2 = BorderFactory.createTitledBorder (LangLoader.getTranslation ("judgement"));
        bewertungPanel.setBorder (titledBorder2);

        buttonGroup2 = new ButtonGroup ();
        // Four grades, labelled by the keys letterA to letterD, in one exclusive group.
        buttonVeryGood = new MLJRadioButton ("letterA");
        buttonVeryGood.setHorizontalTextPosition (SwingConstants.LEFT);
        buttonGood = new MLJRadioButton ("letterB");
        buttonGood.setHorizontalTextPosition (SwingConstants.LEFT);
        buttonSufficient = new MLJRadioButton ("letterC");
        buttonSufficient.setHorizontalTextPosition (SwingConstants.LEFT);
        buttonInsufficient = new MLJRadioButton ("letterD");
        buttonInsufficient.setHorizontalTextPosition (SwingConstants.LEFT);


        buttonGroup2.add (buttonVeryGood);
        buttonGroup2.add (buttonGood);
        buttonGroup2.add (buttonSufficient);
        buttonGroup2.add (buttonInsufficient);

        bewertungPanel.add (buttonVeryGood, "1,1");
        bewertungPanel.add (buttonGood, "3,1");
        bewertungPanel.add (buttonSufficient, "5,1");
        bewertungPanel.add (buttonInsufficient, "7,1");

        this.add (bewertungPanel, "1,9,10,14");

        final double[][] textPanelSize = {{TableLayout.FILL},
                {TableLayout.FILL}};

        textPanel = new JPanel ();
        textPanel.setLayout (new TableLayout (textPanelSize));
        textPanel.setBackground (Color.WHITE);

        final TitledBorder titledBorder3 = BorderFactory.createTitledBorder (LangLoader.getTranslation ("justification"));
        textPanel.setBorder (titledBorder3);
        // The later call wins over the white set above, so the panel starts in the same colour
        // setBegruedungenBackground applies.
        textPanel.setBackground (JTEXTCOMPONENT_EMPTY_BACKGROUND);

        // Five rows by twenty columns is only the preferred size; wrapping breaks at word
        // boundaries.
        comment = new JTextArea ("", 5, 20);
        comment.setLineWrap (true);
        comment.setWrapStyleWord (true);

        commentPane = new JScrollPane (comment);
        commentPane.setBackground (Color.WHITE);
        // Without its own border the scroll pane shows only the titled border of textPanel.
        commentPane.setBorder (null);

        textPanel.add (commentPane, "0,0,0,0");


        // Same region addTextPanel uses, yet defaultState is still false, so the first
        // setDefaultPanel call removes and re-adds it anyway.
        add (textPanel, "12,9,28,18");


        textPanelZieleBegruendung = new JPanel ();
        textPanelZieleBegruendung.setLayout (new TableLayout (textPanelSize));
        textPanelZieleBegruendung.setBackground (DaldaDexColor.PANEL_BACKGROUND);

        // Shares the titled border object with textPanel; the layout methods later give textPanel
        // new border objects, so this one is not changed through it.
        textPanelZieleBegruendung.setBorder (titledBorder3);
        textPanelZieleBegruendung.setBackground (JTEXTCOMPONENT_EMPTY_BACKGROUND);

        commentZiele = new JTextArea ("", 5, 20);
        commentZiele.setLineWrap (true);
        commentZiele.setWrapStyleWord (true);

        final JScrollPane commentZielePane = new JScrollPane (commentZiele);
        commentZielePane.setBackground (DaldaDexColor.PANEL_BACKGROUND);
        commentZielePane.setBorder (null);

        textPanelZieleBegruendung.add (commentZielePane, "0,0,0,0");


        // FileNameExtensionFilter compares extensions without regard to case, so both .pdf and
        // .PDF files are accepted.
        final FileNameExtensionFilter filter = new FileNameExtensionFilter ("*.pdf", "PDF");
        documentListpanel = new ClientDragAndDropFilePanel ("signedFormationReport", false, filter, 68, 65);

        final double[][] sizeFilePanel = {{TableLayout.FILL}, {11, TableLayout.FILL}};

        final JPanel filePanel = new JPanel ();
        filePanel.setLayout (new TableLayout (sizeFilePanel));
        filePanel.setBackground (DaldaDexColor.PANEL_BACKGROUND);
        filePanel.add (documentListpanel, "0,1");

        this.add (filePanel, "1,15,10,18");


        generateButton = new MLJButton ("generateBildungsbericht");
        // Stored in a field so getPrinter can reuse it.
        generateBuildungsberichtListener = new GenerateBildungsberichtListener (this, mainframe, bildungsberichtRootTreeNode);
        generateButton.addActionListener (generateBuildungsberichtListener);
        this.add (generateButton, "23,20,23,1");

        saveButton = new MLJButton ("saveBildungsbericht");
        this.add (saveButton, "25,20,26,1");
        speichernListener = new BildungsberichtSpeichernListener (this, motherFrame, bildungsberichtRootTreeNode, manager);
        saveButton.addActionListener (speichernListener);

        final CloseButton closeButton = new CloseButton ();
        // Removes the CloseButton's own listeners so that only BildungsberichtCloseListener runs
        // when it is pressed.
        for (final ActionListener al : closeButton.getActionListeners ()
        ) {
            closeButton.removeActionListener (al);
        }
        closeButton.addActionListener (new BildungsberichtCloseListener ((DaldaDexWindow) getDaldaDexWindow (), apprenticeComboBox, this));

        this.add (closeButton, "28, 20");

        final MLJButton rapport = new MLJButton ("report");

        final ShowReportListener rapportListener = new ShowReportListener (mainframe, manager);
        rapport.addActionListener (rapportListener);
        this.add (rapport, "26,3,28,3");


        final MLJButton beobachtungen = new MLJButton ("observations");

        final ShowBeobachtungenListener showBeobachtungenListener = new ShowBeobachtungenListener (this, manager);
        beobachtungen.addActionListener (showBeobachtungenListener);
        this.add (beobachtungen, "26,5,28,5");

        // Ziele erstellen /  bearbeiten

        final CreateGoalsListener openZieleListener = new CreateGoalsListener (this, manager);
        // One CreateGoalsListener serves all three goal buttons; none is added to the panel here,
        // only by the panel control methods.
        buttonZiele = new MLJButton ("addGoals");
        buttonZiele.addActionListener (openZieleListener);
        buttonZiel = new MLJButton ("addGoal");
        buttonZiel.addActionListener (openZieleListener);
        buttonEditZiel = new MLJButton ("editGoal");
        buttonEditZiel.addActionListener (openZieleListener);

        new EscapeAndF1Event (this);

        DaldaDexLogger.getInstance ().log (Priority.DEBUG, getClass (), "Bildungsericht MainFrame geladen", null);
    }


    /**
     * Joins every invalid field's translated name and its messages into one dialog text; for a
     * field A with messages m1 and m2 the text is "A:\n    -m1\n    -m2\n". An empty field list
     * shows an empty warning.
     */
    public void showErrorMessage (final XSOSValidationException validException) {

        final List<InvalidField> invalidFields = validException.getInvalidFields ();

        String errorMessage = "";
        for (final InvalidField invalidField : invalidFields) {
            final List<String> errorMessages = invalidField.getErrorMessages ();
            errorMessage += invalidField.getTranslatedInvalidField () + ":\n";
            for (final String fieldErrorMessage : errorMessages) {
                errorMessage += "    -" + fieldErrorMessage + "\n";
            }
        }

        JOptionPane.showMessageDialog (this, errorMessage, LangLoader.getTranslation ("validationError"), JOptionPane.WARNING_MESSAGE);
    }


    /**
     * Only the apprentice combo is ever marked, so it is the only field to clear.
     */
    public void unmarkAllFields () {
        apprenticeComboBox.unmarkAsInvalidField ();
    }


    //---------------------------------------------------------------------------------------------------


    /*########################################
                   GETTTER & SETTER
      ######################################## */

    public void markApprenticeField () {
        apprenticeComboBox.markAsInvalidField ();

    }

    /**
     * Gives the four judgement buttons the empty-field colour; resetBeurteilungsBackground below
     * restores the inherited PANEL_BACKGROUND.
     */
    public void setBeurteilungsBackground () {
        getButtonVeryGood ().setBackground (JTEXTCOMPONENT_EMPTY_BACKGROUND);
        getButtonGood ().setBackground (JTEXTCOMPONENT_EMPTY_BACKGROUND);
        getButtonSufficient ().setBackground (JTEXTCOMPONENT_EMPTY_BACKGROUND);
        getButtonInsufficient ().setBackground (JTEXTCOMPONENT_EMPTY_BACKGROUND);
    }

    public void resetBeurteilungsBackground () {
        getButtonVeryGood ().setBackground (PANEL_BACKGROUND);
        getButtonGood ().setBackground (PANEL_BACKGROUND);
        getButtonSufficient ().setBackground (PANEL_BACKGROUND);
        getButtonInsufficient ().setBackground (PANEL_BACKGROUND);
    }

    /**
     * Enables or disables all four judgement buttons together; the group selection is left as it
     * is.
     */
    public void disableBeurteilung () {
        getButtonVeryGood ().setEnabled (false);
        getButtonGood ().setEnabled (false);
        getButtonSufficient ().setEnabled (false);
        getButtonInsufficient ().setEnabled (false);

    }

    public void enableBeurteilung () {
        getButtonVeryGood ().setEnabled (true);
        getButtonGood ().setEnabled (true);
        getButtonSufficient ().setEnabled (true);
        getButtonInsufficient ().setEnabled (true);

    }

    /**
     * Same colour pair as for the judgement buttons, applied to textPanel; the Zielbewertung pair
     * below does the same for textPanelZieleBegruendung.
     */
    public void setBegruedungenBackground () {
        textPanel.setBackground (JTEXTCOMPONENT_EMPTY_BACKGROUND);
    }

    public void resetBegruendungsBackground () {
        textPanel.setBackground (PANEL_BACKGROUND);
    }

    public void setBegruedungenBackgroundZielbewertung () {
        textPanelZieleBegruendung.setBackground (JTEXTCOMPONENT_EMPTY_BACKGROUND);
    }

    public void resetBegruendungsBackgroundZielbewertung () {
        textPanelZieleBegruendung.setBackground (PANEL_BACKGROUND);
    }

    public FileListPanelDragAndDrop getDocumentListpanel () {
        return documentListpanel;
    }

    /**
     * Only replaces the reference; the component already added to filePanel stays on screen.
     */
    public void setDocumentListpanel (final FileListPanelDragAndDrop documentListpanel) {
        this.documentListpanel = documentListpanel;
    }

    public LernendeBildungsberichtSearchComboBox getApprenticeComboBox () {
        return apprenticeComboBox;
    }

    public JTextArea getComment () {
        return comment;
    }

    public JTextArea getCommentZiele () {
        return commentZiele;
    }

    /**
     * Returns the judgement group, the same object as getButtonGroup2.
     */
    public ButtonGroup getButtonGroup () {
        return buttonGroup2;
    }

    public MLJRadioButton getButtonVeryGood () {
        return buttonVeryGood;
    }

    public MLJRadioButton getButtonGood () {
        return buttonGood;
    }

    public MLJRadioButton getButtonSufficient () {
        return buttonSufficient;
    }

    public MLJRadioButton getButtonInsufficient () {
        return buttonInsufficient;
    }

    public MLJRadioButton getButtonFirst () {
        return buttonFirst;
    }

    public MLJRadioButton getButtonSecond () {
        return buttonSecond;
    }

    public MLJRadioButton getButtonThird () {
        return buttonThird;
    }

    public MLJRadioButton getButtonFourth () {
        return buttonFourth;
    }

    public MLJRadioButton getButtonFitht () {
        return buttonFitht;
    }

    public MLJRadioButton getButtonSixth () {
        return buttonSixth;
    }

    public MLJRadioButton getButtonSeventh () {
        return buttonSeventh;
    }

    public MLJRadioButton getButtonEighth () {
        return buttonEighth;
    }

    public ButtonGroup getButtonGroup2 () {
        return buttonGroup2;
    }

    public MLJButton getSaveButton () {
        return saveButton;
    }

    public MLJButton getSaveTextButton () {
        return saveTextButton;
    }

    public MLJLabel getApprenticeLabel () {
        return apprenticeLabel;
    }

    public Apprentice getApprentice () {
        return apprentice;
    }

    public void setApprentice (final Apprentice apprentice) {
        this.apprentice = apprentice;
    }

    public BildungsberichtSpeichernListener getBildungsberichtSpeichernListener () {
        return speichernListener;
    }

    public MLJComboBox getLehrbetriebComboBox () {
        return lehrbetriebComboBox;
    }

    public JTextField getAusbildnerTextField () {
        return ausbildnerTextField;
    }

    /**
     * Returns the inner DateField of the panel, not the panel that is laid out.
     */
    public DateField getBesprechungsDatumField () {
        return besprechungsDatumField.getDateField ();
    }


    //---------------------------------------------------------------------------------------------------

    /*########################################
                   PANEL CONTROL
      ######################################## */

    private void addZieleLastSemesterPanel () {

        // Moves textPanel to rows 9 to 14 with a goal border and read-only text, leaving rows 15
        // to 18 free for textPanelZieleBegruendung.
        remove (textPanel);
        add (textPanel, "12,9,28,14");
        textPanel.setEnabled (true);
        getComment ().setEnabled (true);
        getComment ().setEditable (false);
        getComment ().revalidate ();
        final TitledBorder titledBorder = BorderFactory.createTitledBorder (LangLoader.getTranslation ("goal"));
        textPanel.setBorder (titledBorder);

        textPanel.revalidate ();
        textPanel.repaint ();

    }

    private void addZieleBegruendungsPanel () {

        // Placed in rows 15 to 18, directly under the shortened textPanel or under a goal button.
        remove (textPanelZieleBegruendung);
        add (textPanelZieleBegruendung, "12,15,28,18");
        textPanelZieleBegruendung.revalidate ();
    }

    /**
     * Container.remove does nothing when the component is not a child, so these remove helpers can
     * be called in any layout.
     */
    private void removeZieleBegruendungsPanel () {
        remove (textPanelZieleBegruendung);
    }

    private void removeZieleButton () {

        remove (buttonZiele);
    }

    /**
     * The three add helpers all use cell "12,9,16,10"; the set* methods take care that only one is
     * present.
     */
    private void addZieleButton () {
        add (buttonZiele, "12,9,16,10");
        buttonZiele.repaint ();
        buttonZiele.revalidate ();
    }

    private void removeZielButton () {

        remove (buttonZiel);
    }

    private void addZielButton () {
        add (buttonZiel, "12,9,16,10");
        buttonZiel.repaint ();
        buttonZiel.revalidate ();
    }

    private void removeZielEditButton () {
        remove (buttonEditZiel);
    }

    private void addZielEditButton () {
        add (buttonEditZiel, "12,9,16,10");
        buttonEditZiel.repaint ();
        buttonEditZiel.revalidate ();
    }

    /**
     * Read-only textPanel in rows 12 to 18, below the edit button that occupies rows 9 to 10.
     */
    private void addZieleTextPanel () {

        remove (textPanel);
        add (textPanel, "12,12,28,18");
        textPanel.setEnabled (true);
        getComment ().setEnabled (true);
        getComment ().setEditable (false);
        getComment ().revalidate ();
        final TitledBorder titledBorder = BorderFactory.createTitledBorder (LangLoader.getTranslation ("justification"));
        textPanel.setBorder (titledBorder);
        textPanel.revalidate ();
        textPanel.repaint ();
    }

    /**
     * The only layout where the comment is editable; textPanel spans the whole region, rows 9 to
     * 18.
     */
    private void addTextPanel () {

        remove (textPanel);
        add (textPanel, "12,9,28,18");
        textPanel.setEnabled (true);
        getComment ().setEnabled (true);
        getComment ().setEditable (true);
        getComment ().revalidate ();
        final TitledBorder titledBorder = BorderFactory.createTitledBorder (LangLoader.getTranslation ("justification"));
        textPanel.setBorder (titledBorder);
        textPanel.revalidate ();
        textPanel.repaint ();


    }

    private void removeTextPanel () {
        remove (textPanel);
    }


    /**
     * Clears every movable component from the shared region before a set* method builds its own
     * layout.
     */
    public void removeAllPanels () {
        removeZielEditButton ();
        removeTextPanel ();
        removeZieleBegruendungsPanel ();
        removeZielButton ();
        removeZieleButton ();
    }

    /**
     * Clears all six flags; each set* method calls it and then sets its own flag.
     */
    public void resetStates () {
        defaultState = false;
        lastSemesterSelected = false;
        lastSemesterEmptySelected = false;
        nextSemesterSelected = false;
        nextSemesterEmptySelected = false;
        allGoalsSelected = false;
    }

    /**
     * Rebuilds only if this layout is not already current. A second call in a row skips remove and
     * add, so the text area is not re-added or reconfigured.
     */
    public void setDefaultPanel () {
        if (!defaultState) {
            removeAllPanels ();
            addTextPanel ();
        }
        resetStates ();
        defaultState = true;
    }

    /**
     * Goal text on top, read-only, with the Zielbewertung text area below it.
     */
    public void setZieleLastSemesterPanel () {
        if (!lastSemesterSelected) {
            removeAllPanels ();
            addZieleLastSemesterPanel ();
            addZieleBegruendungsPanel ();
        }
        resetStates ();
        lastSemesterSelected = true;
    }

    /**
     * Add-goals button on top with the Zielbewertung text area below; textPanel is not shown.
     */
    public void setZieleLastSemesterPanelEmpty () {
        if (!lastSemesterEmptySelected) {
            removeAllPanels ();
            addZieleButton ();
            addZieleBegruendungsPanel ();
        }
        resetStates ();
        lastSemesterEmptySelected = true;
    }

    /**
     * Only the add-goals button stays in the region.
     */
    public void setAlleZielePanel () {
        if (!allGoalsSelected) {
            removeAllPanels ();
            addZieleButton ();
        }
        resetStates ();
        allGoalsSelected = true;
    }

    /**
     * Edit button on top with the read-only textPanel below it.
     */
    public void setZieleNextSemester () {
        if (!nextSemesterSelected) {
            removeAllPanels ();
            addZielEditButton ();
            addZieleTextPanel ();
        }
        resetStates ();
        nextSemesterSelected = true;
    }

    /**
     * Only the single add-goal button stays in the region.
     */
    public void setZieleNextSemesterEmpty () {
        if (!nextSemesterEmptySelected) {
            removeAllPanels ();
            addZielButton ();
        }
        resetStates ();
        nextSemesterEmptySelected = true;
    }


    //---------------------------------------------------------------------------------------------------

    /*########################################
                   GETTTER & SETTER
      ######################################## */

    public boolean isDefaultState () {
        // Exposes the layout flags; lastSemesterSelected has no getter and is read only by the
        // guard in setZieleLastSemesterPanel.
        return defaultState;
    }

    public boolean isLastSemesterEmpty () {
        return lastSemesterEmptySelected;
    }

    public boolean isNextSemesterEmpty () {
        return nextSemesterEmptySelected;
    }

    public boolean isNextSemester () {
        return nextSemesterSelected;
    }

    public boolean isAllGoals () {
        return allGoalsSelected;
    }

    //---------------------------------------------------------------------------------------------------

    /*########################################
                    MAINFUNCTION
      ######################################## */


    @Override
    public String getID () {
        return "002-010-001";
    }

    @Override
    public String getModuleName () {
        return "Bildungsberichte";
    }

    @Override
    public String getDescription () {
        return "Verwaltung von Bildungsberichten";
    }

    @Override
    public boolean isPrintable (final int type) {
        // Reports true for type 0 alone; any other type, including 5, gives false.
        switch (type) {
            case 0:
                return true;
        }
        return false;
    }

    @Override
    public Printer getPrinter (final int type) {
        // Type 0 does not return a Printer: it runs the generate listener at once and returns
        // null. Type 5 returns a new BildungsberichtGenerator on the shared root node, and any
        // other type returns null.
        switch (type) {
            case 0:
                // 1001 is the value of ActionEvent.ACTION_PERFORMED; the action command is null.
                generateBuildungsberichtListener.actionPerformed (new ActionEvent (this, 1001, null));
                return null;
            case 5:
                return new BildungsberichtGenerator (this, bildungsberichtRootTreeNode);
        }

        return null;
    }

    @Override
    public void setData (final Object data) {
        // Anything that is not a Company is ignored.
        if (data instanceof Company) {
            final Company companies = (Company) data;

            // A reply that carries a list adds one combo item per company; a reply with an empty
            // list adds only its own company name. For example, a list of three adds three items.
            // Items are appended without clearing, so each reply adds its names again.
            if (companies.getObjects ().size () > 0) {
                for (final Company company : companies.getObjects ()
                ) {
                    lehrbetriebComboBox.addItem (company.getCompanyname ());
                }
            } else {
                lehrbetriebComboBox.addItem (companies.getCompanyname ());

            }
        }


    }

    @Override
    public void load () {
        // Loads the apprentice list first, then sends a Company request flagged GET_ALL_COMPANIES
        // with this panel as receiver; setData is the method here that handles Company data.
        apprenticeComboBox.load ();
        final Company company = new Company ();
        company.setFlag (Company.GET_ALL_COMPANIES);
        try {
            motherFrame.getConnection ().sendObject (company, this);
        } catch (final Exception e) {
            e.printStackTrace ();
        }
        final DaldaDexWindow window = (DaldaDexWindow) getDaldaDexWindow ();

        // Strips every mouse and key listener from the window's close label before adding one
        // BildungsberichtCloseListener, so repeated load calls do not stack listeners on that
        // label.
        for (final MouseListener ml : window.getLabelClose ().getMouseListeners ()
        ) {
            window.getLabelClose ().removeMouseListener (ml);
        }
        for (final KeyListener kl : window.getLabelClose ().getKeyListeners ()
        ) {
            window.getLabelClose ().removeKeyListener (kl);
        }

        window.getLabelClose ().addMouseListener (new BildungsberichtCloseListener (window, apprenticeComboBox, this));
        // A separate close-listener instance is attached as key listener through
        // Utils.addKeyListenerToAll.
        Utils.addKeyListenerToAll (this, new BildungsberichtCloseListener (window, apprenticeComboBox, this));

        // Tree Model neu laden
        final KompetenzTreeModel treeModel = (KompetenzTreeModel) getTreePane ().getKompetenzenTree ().getModel ();
        // The cast requires the tree's model to be a KompetenzTreeModel; any other model throws
        // ClassCastException here.
        treeModel.reload ();

        window.setWindowToFullScreenOnStart (new Rectangle (900, 700));
        DaldaDexLogger.getInstance ().log (Priority.DEBUG, getClass (), "Bildungsericht load Methode ausgef\u00FChrt", null);

    }
    //---------------------------------------------------------------------------------------------------

    /*########################################
                UTILITY & VALIDATING
 ######################################## */

    public JPanel getTextPanel () {
        return textPanel;
    }

    /**
     * Later layout methods move the new panel, while the old one stays wherever it was added.
     */
    public void setTextPanel (final JPanel textPanel) {
        this.textPanel = textPanel;
    }

    public boolean isFirstRun () {
        return firstRun;
    }

    public void setFirstRun (final boolean firstRun) {
        this.firstRun = firstRun;
    }

    /**
     * With unsaved changes it asks yes or no. Yes saves through the save listener, passing
     * returnBildungsbericht; any other answer discards. Every path clears the flag, and if
     * closeAfterSave is set, it sets firstRun to true and disposes the window. With no changes and
     * closeAfterSave true, the window closes without a dialog.
     */
    public void notifySaveChanges (final boolean closeAfterSave, final boolean returnBildungsbericht) {

        if (bBegruendungVeraendert) {
            final int answer = MLJOptionPane.showConfirmDialog (this, "generateBildungsberichtMessage", "saveBildungsbericht", JOptionPane.YES_NO_OPTION);

            if (answer == JOptionPane.YES_OPTION) {
                getBildungsberichtSpeichernListener().saveBildungsbericht (returnBildungsbericht);

                bBegruendungVeraendert = false;

                if (closeAfterSave) {
                    setFirstRun (true);
                    getDaldaDexWindow ().dispose ();
                }
            } else {
                bBegruendungVeraendert = false;

                if (closeAfterSave) {
                    setFirstRun (true);
                    getDaldaDexWindow ().dispose ();
                }
            }
        } else {
            bBegruendungVeraendert = false;

            if (closeAfterSave) {
                setFirstRun (true);
                getDaldaDexWindow ().dispose ();
            }
        }
    }

    public boolean isbBegruendungVeraendert () {
        return bBegruendungVeraendert;
    }

    public void setbBegruendungVeraendert (final boolean bBegruendungVeraendert) {
        this.bBegruendungVeraendert = bBegruendungVeraendert;
    }

    public BildungsberichtTreePanel getTreePane () {
        return treePane;
    }

    public int getSemester () {
        // Returns 0 while no report is attached to the root node, otherwise the report's semester
        // number.
        if (bildungsberichtRootTreeNode.getBildungsbericht () != null) {
            return bildungsberichtRootTreeNode.getBildungsbericht ().getBerichtsemester ();
        }
        return 0;
    }
}
