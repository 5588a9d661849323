package ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.gui.panel.creatorPanel;

import ch.daldadex.client.config.ConfigXMLDomHandler;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.firmenComboBox.model.FirmaOrFiliale;
import ch.daldadex.client.gui.firmenComboBox.view.FirmenComboBox;
import ch.daldadex.client.gui.lehrberufFachrichtungComboBoxes.LehrberufFachrichtungComboBoxes;
import ch.daldadex.client.gui.lehrberufFachrichtungComboBoxes.fachrichtungComboBox.view.FachrichtungComboBox;
import ch.daldadex.client.gui.lehrberufFachrichtungComboBoxes.lehrberufComboBox.view.LehrberufComboBox;
import ch.daldadex.client.gui.personComboBox.AngestellteSearchComboBox;
import ch.daldadex.client.gui.personComboBox.KandidatSearchComboBox;
import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.exception.SchnupperlehrberichtValidationException;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.gui.personComboBox.model.PersonSearchComboBoxModel;
import ch.daldadex.together.gui.time.DateField;
import ch.daldadex.together.gui.time.DateFieldPanel;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.net.validation.InvalidField;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Company;
import ch.daldadex.together.xsos.manipulateXSOS.Fachrichtung;
import ch.daldadex.together.xsos.manipulateXSOS.Filiale;
import ch.daldadex.together.xsos.manipulateXSOS.Lehrberuf;
import ch.daldadex.together.xsos.manipulateXSOS.Person;

import info.clearthought.layout.TableLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

import org.apache.log4j.Priority;

/**
 * Class with the Panel for the job aplication report.
 */
public class AdministrationPanel extends JPanel implements TableLayoutBorderSize, CaretListener {

    // gui components
    private FirmenComboBox companyBox;
    private DateFieldPanel startDateFieldPanel;
    private DateFieldPanel endDateFieldPanel;
    private DateField startDateField;
    private DateField endDateField;
    private String company;
    private LehrberufFachrichtungComboBoxes lehrberufFachrichtungComboBoxes;
    private LehrberufComboBox lehrberufComboBox;
    private FachrichtungComboBox fachrichtungComboBox;
    private KandidatSearchComboBox kandidatComboBox;
    private AngestellteSearchComboBox betreuerComboBox;

        /**
        * Creates a new instance of a AdministrationPanel.
        *
        * @param mainFrame the MainFrame.
	* @param isEditMode boolean that determines if a report is edited or created.
        */
	public AdministrationPanel(MainFrame mainFrame, boolean isEditMode) {
            // heigth and width values for the gui components
            double[][] sizes = {
            // width
            { 4.0, 100.0, 6.0, -1.0, 6.0, 100.0, 12.0, -1.0, 4.0 },
            // height
            { 4.0, 22.0, 6.0, 22.0, 6.0, 22.0, 6.0,
                                            22.0, 6.0, 8.0 } };

		Border border = BorderFactory.createTitledBorder(LangLoader.getTranslation("administration"));

		MLJLabel kandidatTitle = new MLJLabel("candidate");
		MLJLabel fachrichtungTitle = new MLJLabel("specialization");
		MLJLabel betreuerTitle = new MLJLabel("adviser");
		MLJLabel startdateTitle = new MLJLabel("startdate");
		MLJLabel enddateTitle = new MLJLabel("enddatum");
		MLJLabel companyTitle = new MLJLabel("company");
		MLJLabel professionTitle = new MLJLabel("profession");

		// combo box for the company or branch
		companyBox = new FirmenComboBox(mainFrame);

        lehrberufFachrichtungComboBoxes = new LehrberufFachrichtungComboBoxes(mainFrame);
        lehrberufFachrichtungComboBoxes.setAllowEmptyFachrichtung(true);

        // Both boxes come from the one LehrberufFachrichtungComboBoxes but are placed in separate
        // cells of the grid.
        lehrberufComboBox = lehrberufFachrichtungComboBoxes.getLehrberufComboBox();
        lehrberufComboBox.setSelectedIndex(0);
        fachrichtungComboBox = lehrberufFachrichtungComboBoxes.getFachrichtungComboBox();

        // The second argument is the negation of isEditMode: it is true only when a new report is
        // created.
        if (isEditMode) {
            // create a new KandidatSearchComboBox
            kandidatComboBox = new KandidatSearchComboBox(mainFrame, false);
        } else {
            // create a new KandidatSearchComboBox
            kandidatComboBox = new KandidatSearchComboBox(mainFrame, true);
        }

        //create the AngestellteSearchComboBox
        betreuerComboBox = new AngestellteSearchComboBox(mainFrame, false);

		//get company in config file

		try {
			// Any failure reading the configuration leaves an empty address. The constructor then
			// still completes, with an empty tooltip.
			company = ConfigXMLDomHandler.getInstance().getAddress();
		} catch (Exception exc) {
			company = "";
		}

		companyBox.setToolTipText(company);

		//set DateFields
		startDateFieldPanel = new DateFieldPanel();
		startDateField = startDateFieldPanel.getDateField();

		// not editable
		startDateField.setEditable(false);
		// The fields cannot be typed into, so their text changes only through the date panel or
		// the setters. Each change reaches caretUpdate, which keeps the start date from lying
		// after the end date.
		startDateField.addCaretListener(this);

		endDateFieldPanel = new DateFieldPanel();
		endDateField = endDateFieldPanel.getDateField();

		// not editable
		endDateField.setEditable(false);
		endDateField.addCaretListener(this);

		//create the layout
		TableLayout layout = new TableLayout(sizes);
		setLayout(layout);
		setBorder(border);
		setBackground(DaldaDexColor.PANEL_BACKGROUND);

        //add the gui components, placed in col, row
		add(kandidatTitle, "1,1");
		// Constraints are "column,row". Components sit only in odd columns and rows, and the even
		// ones are the gaps from sizes. Columns 1 and 5 hold the 100-pixel labels, and columns 3
		// and 7 fill the rest of the width.
		add(kandidatComboBox, "3,1");
		add(companyTitle, "5,1");
		add(companyBox, "7,1");
		add(professionTitle, "1,3");
		add(lehrberufComboBox, "3,3");
		add(fachrichtungTitle, "5,3");
		add(fachrichtungComboBox, "7,3");
		add(startdateTitle, "1,5");
		add(startDateFieldPanel, "3,5");
		add(enddateTitle, "5,5");
		add(endDateFieldPanel, "7,5");
		add(betreuerTitle, "1,7");
        add(betreuerComboBox, "3,7");
	}

    /**
     * Loads the items of the candidate and adviser combo boxes.
     */
    public void loadBetreuerKandidatComboBox() {
         kandidatComboBox.load();
         betreuerComboBox.load();
    }

    /**
     * Loads the candidate and adviser combo boxes and preselects the given persons.
     *
     * @param betreuerToPreselect the adviser to preselect.
     * @param kandidatToPreselect the candidate to preselect.
     */
    public void loadBetreuerKandidatComboBox(Person betreuerToPreselect, Person kandidatToPreselect) {
        kandidatComboBox.loadWithPreselect(kandidatToPreselect);
        betreuerComboBox.loadWithPreselect(betreuerToPreselect);
    }

    /**
     * Sets the candidate.
     *
     * @param kandidatID the selected candidate id.
     */
    public void setSelectedKandidat(int kandidatID) {
        ((PersonSearchComboBoxModel)kandidatComboBox.getModel()).setSelectedID(kandidatID);   
    }

    /**
     * Sets the adviser.
     *
     * @param betreuerID the selected adviser id.
     */
    public void setSelectedBetreuer(int betreuerID) {
        ((PersonSearchComboBoxModel)betreuerComboBox.getModel()).setSelectedID(betreuerID);
    }

    /**
     * Sets the selected specialization.
     *
     * @param fachrichtung the Fachrichtung to set.
     */
    public void setFachrichtung(Fachrichtung fachrichtung) {
        // A null specialization, or one without an ID, leaves the current selection unchanged;
        // nothing is cleared.
        if (fachrichtung != null && fachrichtung.getID() != null) {
            fachrichtungComboBox.setSelectedItem(fachrichtung);
        }
    }

    /**
     * Sets the start date.
     *
     * @param startDatum the start date to set.
     */
    public void setStartdatum(String startDatum) {
        // setText fires caretUpdate. If the end field still holds an earlier date, setting the
        // start date moves the end date to the start date and shows the warning before setEnddatum
        // runs.
        String datum = Utils.formatDateString(startDatum);
        startDateField.setText(datum);
    }

    /**
     * Sets the end date.
     *
     * @param endDatum the end date to set.
     */
    public void setEnddatum(String endDatum) {
        String datum = Utils.formatDateString(endDatum);
        endDateField.setText(datum);
    }

    /**
     * Sets the selected profession.
     *
     * @param profession the profession to preselect.
     */

    public void setSelectedBeruf(Lehrberuf profession) {
        lehrberufComboBox.setSelectedItem(profession);
    }

    /**
     * Sets the business: either company or filial.
     *
     * @param filialeId the selected filial id.
     * @param companyId the selected company id.
     */
    public void setSelectedBetrieb(int filialeId, int companyId) { 
        FirmaOrFiliale firmaOrFilialeToSelect = null;

        // A branch takes precedence when both IDs are positive. If neither ID is positive, null is
        // passed to the box.
        if(filialeId > 0) {
            Filiale filiale = new Filiale();
            filiale.setID("" + filialeId);
            firmaOrFilialeToSelect = new FirmaOrFiliale(filiale);
        } else if(companyId > 0) {
            Company currentCompany = new Company();
            currentCompany.setID("" + companyId);
            firmaOrFilialeToSelect = new FirmaOrFiliale(currentCompany);
        }

        companyBox.setSelectedItem(firmaOrFilialeToSelect);
    }

	/**
	 * Returns the start date.
	 *
	 * @return String the start date.
	 */
	public String getStartDatum() {
	    String startDatum = null;
	    try {
		// An unparsable date is logged as a warning, and null is returned instead of an exception.
		startDatum = Utils.formatToSQLDate(startDateField.getText());
	    } catch (ParseException exception) {
		DaldaDexLogger.getInstance().log(Priority.WARN, AdministrationPanel.class, "Beim formatieren eines Datums zu einem SQLDate kam es zu einer Exception.", exception);
	    }
	    return startDatum;
	}

	/**
	 * Returns the end date.
	 *
	 * @return String the end date.
	 */
	public String getEndDatum() {
            String endDatum = null;
            try {
                endDatum = Utils.formatToSQLDate(endDateField.getText());
            } catch (ParseException exception) {
                DaldaDexLogger.getInstance().log(Priority.WARN, AdministrationPanel.class, "Beim formatieren eines Datums zu einem SQLDate kam es zu einer Exception.", exception);
            }
            return endDatum;
	}

    /**
     * Returns the candidate.
     *
     * @return Person the candidate
     */
    public Person getSelectedKandidat() {
        return (Person)kandidatComboBox.getSelectedItem();
    }

    /**
     * Returns the advisier.
     *
     * @return the selected adviser.
     */
    public Person getSelectedBetreuer() {
        return (Person) betreuerComboBox.getSelectedItem();
    }

    /**
     * Returns the selected business.
     *
     * @return String the selected business.
     */
    public String getSelectedBetrieb() {
        // This returns the display text of the selection, not an ID. A null selection throws a
        // NullPointerException here.
        return companyBox.getSelectedItem().toString();
    }

    /**
    * Returns the selected profession.
    *
    * @return Lehrberuf the profession.
    */
	public Lehrberuf getSelectedLehrberuf() {
		return (Lehrberuf)lehrberufComboBox.getSelectedItem();
	}

	/**
	 * Returns the selected specialization.
	 *
	 * @return Fachrichtung the specialization.
	 */
	public Fachrichtung getFachrichtung() {
        return (Fachrichtung)fachrichtungComboBox.getSelectedItem();
	}

    /**
     * Returns the <code>FirmenComboBox</code>.
     *
     * @return the <code>FirmenComboBox</code>.
     */
    public FirmenComboBox getFirmenComboBox() {
        return companyBox;
    }

    /**
     * Corrects the other date field and shows a warning, if the dates are not in the correct order.
     *
     * @param caretEvent the caret event of one of the date fields.
     */
    public void caretUpdate(CaretEvent caretEvent) {
        try {
            // The pattern must match the text the date fields show. Text it cannot parse throws,
            // and the catch block below handles that.
            SimpleDateFormat parser = new SimpleDateFormat("dd.MM.yyyy");

            // Events from any other source fall through both branches and change nothing.
            Object src = caretEvent.getSource();

            // start date changed
            if (src.equals(startDateField)) {
                String startDateString = startDateField.getText();
                String endDateString = endDateField.getText();

                // With either field empty no comparison is made, so a single date is never
                // corrected.
                if (!startDateString.isEmpty() && !endDateString.isEmpty()) {
                    Date startDate = parser.parse(startDateString);
                    Date endDate = parser.parse(endDateString);

                    // Equal dates pass; only a start strictly after the end is corrected. Example:
                    // a start on the 10th and an end on the 5th of the same month leave both
                    // fields on the 10th.
                    if (startDate.after(endDate)) {
                        endDate = startDate;
                        // Setting the text fires caretUpdate again for the end field. The dates
                        // are now equal, so no second correction or dialog follows.
                        endDateField.setText(parser.format(endDate));
                        MLJOptionPane.showMessageDialog(null, "invalidDateRange", "invalidDateRangeTitle", JOptionPane.WARNING_MESSAGE);
                    }
                }
            // end date changed
            } else if (src.equals(endDateField)) {
                String startDateString = startDateField.getText();
                String endDateString = endDateField.getText();

                if (!startDateString.isEmpty() && !endDateString.isEmpty()) {
                    Date startDate = parser.parse(startDateString);
                    Date endDate = parser.parse(endDateString);

                    if (endDate.before(startDate)) {
                        startDate = endDate;

                        startDateField.setText(parser.format(startDate));
                        MLJOptionPane.showMessageDialog(null, "invalidDateRange", "invalidDateRangeTitle", JOptionPane.WARNING_MESSAGE);
                    }
                }
            }
        } catch (Exception exc) {
            // Any exception, a ParseException included, makes both date fields editable so the
            // date can be typed in by hand.
            exc.printStackTrace();

            // reset to editable
            startDateField.setEditable(true);
            endDateField.setEditable(true);
        }
    }

    /**
     * Marks all fields named in the validation exception as invalid.
     *
     * @param exception the validation exception with the invalid fields.
     */
    public void markInvalidFields(SchnupperlehrberichtValidationException exception) {
        // Names are compared exactly, and unknown names are ignored. Profession and specialization
        // are never marked.
        for(InvalidField invalidField : exception.getInvalidFields()) {
            String invalidFieldName = invalidField.getInvalidField();

            if(invalidFieldName.equals("idkandidat")) {
                kandidatComboBox.markAsInvalidField();
            } else if(invalidFieldName.equals("startdatum")) {
                // Date fields are marked through their background colour, the boxes through their
                // own mark methods.
                startDateField.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
            } else if(invalidFieldName.equals("enddatum")) {
                endDateField.setBackground(DaldaDexColor.JTEXTCOMPONENT_EMPTY_BACKGROUND);
            } else if(invalidFieldName.equals("idbetreuer")) {
                betreuerComboBox.markAsInvalidField();
            } else if(invalidFieldName.equals("betrieb")) {
                companyBox.markAsInvalidField(true);
            }
        }
    }

    /**
     * Removes the marks on all fields.
     */
    public void unmarkFields() {
        kandidatComboBox.unmarkAsInvalidField();
        betreuerComboBox.unmarkAsInvalidField();
        // The date fields get PANEL_BACKGROUND back, whatever colour they had before they were
        // marked.
        startDateField.setBackground(DaldaDexColor.PANEL_BACKGROUND);
        endDateField.setBackground(DaldaDexColor.PANEL_BACKGROUND);
        // false removes the mark that markInvalidFields sets with true.
        companyBox.markAsInvalidField(false);
    }
}
