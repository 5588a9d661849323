package ch.daldadex.client.panel.stammdaten.personalwesen.view.capture.general;

import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.stammdaten.personalwesen.view.capture.PersonalwesenCapture;

import info.clearthought.layout.TableLayout;

/**
 * Diese Klasse beherbergt die Swing-Elemente des Personalwesen-View: Allgemein
 */
public class PersonalwesenCaptureGeneral extends DaldaDexPanel {
    private TableLayout layout;

    private PersonalwesenCaptureGeneralApprentice personalwesenCaptureGeneralApprentice;
    private PersonalwesenCaptureGeneralPerson personalwesenCaptureGeneralPerson;
    private PersonalwesenCaptureGeneralContract personalwesenCaptureGeneralContract;

    public PersonalwesenCaptureGeneral(PersonalwesenCapture mainPanel) {
        // Constructor im Mutterobjekt mit MainFrame von MainPanel aufrufen
        super(mainPanel.getMainFrame());

        // Größen der Zellen und Layout erzeugen/einstellen
        double[][] sizes = {
                {4, TableLayout.FILL, 4},
                {4, TableLayout.FILL, 6, TableLayout.MINIMUM, 6, TableLayout.MINIMUM, 8}};
        // Row 1 gives the person subview all remaining height. The apprentice and contract
        // subviews in rows 3 and 5 get only their minimum height.
        layout = new TableLayout(sizes);
        setLayout(layout);

        // Die Subviews erzeugen
        personalwesenCaptureGeneralPerson = new PersonalwesenCaptureGeneralPerson(this);
        // The apprentice subview's listeners reach the contract subview through
        // getPersonalwesenCaptureGeneralContract. That field must therefore be set before the user
        // edits the entry date or profession, and it is assigned on the next line.
        personalwesenCaptureGeneralApprentice = new PersonalwesenCaptureGeneralApprentice(this, mainPanel);
        personalwesenCaptureGeneralContract = new PersonalwesenCaptureGeneralContract(this);

        // Die Subviews hinzufügen
        this.add(personalwesenCaptureGeneralPerson, "1,1");
        this.add(personalwesenCaptureGeneralApprentice, "1, 3");
        this.add(personalwesenCaptureGeneralContract, "1, 5");
    }


    // ---------------------------------------
    // Getter/Setter-Methoden
    // ---------------------------------------

    /**
     * Returns the apprenticeCaptureGeneralApprentice.
     *
     * @return PersonalwesenCaptureGeneralApprentice
     */
    public PersonalwesenCaptureGeneralApprentice getApprenticeCaptureGeneralApprentice() {
        return personalwesenCaptureGeneralApprentice;
    }

    /**
     * Sets the apprenticeCaptureGeneralApprentice.
     *
     * @param personalwesenCaptureGeneralApprentice The apprenticeCaptureGeneralApprentice to set
     */
    public void setApprenticeCaptureGeneralApprentice(PersonalwesenCaptureGeneralApprentice personalwesenCaptureGeneralApprentice) {
        // Setters only replace the reference. The component added in the constructor stays in the
        // layout, while mark and unmark calls go to the new object.
        this.personalwesenCaptureGeneralApprentice = personalwesenCaptureGeneralApprentice;
    }

    /**
     * Returns the apprenticeCaptureGeneralPerson.
     *
     * @return PersonalwesenCaptureGeneralPerson
     */
    public PersonalwesenCaptureGeneralPerson getApprenticeCaptureGeneralPerson() {
        return personalwesenCaptureGeneralPerson;
    }

    /**
     * Sets the apprenticeCaptureGeneralPerson.
     *
     * @param personalwesenCaptureGeneralPerson The apprenticeCaptureGeneralPerson to set
     */
    public void setApprenticeCaptureGeneralPerson(PersonalwesenCaptureGeneralPerson personalwesenCaptureGeneralPerson) {
        this.personalwesenCaptureGeneralPerson = personalwesenCaptureGeneralPerson;
    }

    public PersonalwesenCaptureGeneralContract getPersonalwesenCaptureGeneralContract() {
        return personalwesenCaptureGeneralContract;
    }

    public void setPersonalwesenCaptureGeneralContract(PersonalwesenCaptureGeneralContract personalwesenCaptureGeneralContract) {
        this.personalwesenCaptureGeneralContract = personalwesenCaptureGeneralContract;
    }

    // ---------------------------------------
    // Hilfsmethoden
    // ---------------------------------------

    /**
     * Markiert das Feld, welcher durch den übergebenen fieldKey spezifiziert ist.
     *
     * @param fieldKey Die Konstante, welche ein zu markierndes Feld spezifiziert.
     */
    public void markApprenticeFields(int fieldKey) {
        // fieldKey is one of the INPUT_ constants of PersonalwesenCaptureGeneralApprentice. Other
        // values are only logged there.
        personalwesenCaptureGeneralApprentice.markField(fieldKey);
    }

    public void markPersonFields(int fieldKey) {
        personalwesenCaptureGeneralPerson.markField(fieldKey);
    }

    public void markContractFields(int fieldKey) {
        personalwesenCaptureGeneralContract.markField(fieldKey);
    }

    /**
     * Stellt die Hintergrundfarbe aller Eingabefelder auf PANEL_BACKGROUND.
     */
    public void unmarkAllFields() {
        // Resets the markings of all three subviews, so each of them must be non-null.
        personalwesenCaptureGeneralApprentice.unmarkAllFields();
        personalwesenCaptureGeneralPerson.unmarkAllFields();
        personalwesenCaptureGeneralContract.unmarkAllFields();
    }
}
