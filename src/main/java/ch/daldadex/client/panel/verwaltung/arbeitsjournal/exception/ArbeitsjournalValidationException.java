/*
 * A validation exception for a work journal that also carries a list of per-file validation
 * exceptions. hasInvalidFields reports an error when the superclass finds invalid fields, or when
 * that list holds at least one entry.
 */
package ch.daldadex.client.panel.verwaltung.arbeitsjournal.exception;

import ch.daldadex.together.net.exception.XSOSValidationException;

import java.util.ArrayList;

public class ArbeitsjournalValidationException extends XSOSValidationException{

    private ArrayList<ArbeitsjournalfileValidationException> arbeitsjournalExceptions = new ArrayList<ArbeitsjournalfileValidationException>();

    public ArbeitsjournalValidationException() {
    }

    public ArbeitsjournalValidationException(String message) {
        super(message);
    }

    @Override
    public boolean hasInvalidFields() {
        boolean hasInvalidFields = super.hasInvalidFields();
        if(!hasInvalidFields){
            // A list set to null through the setter counts the same as an empty one, so it adds no
            // error.
            if(arbeitsjournalExceptions!=null && arbeitsjournalExceptions.size()>0){
                hasInvalidFields =true;
            }
        }
        return hasInvalidFields;
    }

    public ArrayList<ArbeitsjournalfileValidationException> getArbeitsjournalExceptions() {
        return arbeitsjournalExceptions;
    }

    /**
     * Replaces the list outright, and null is accepted here. Entries added to the old list are no
     * longer seen by hasInvalidFields.
     */
    public void setArbeitsjournalExceptions(ArrayList<ArbeitsjournalfileValidationException> arbeitsjournalExceptions) {
        this.arbeitsjournalExceptions = arbeitsjournalExceptions;
    }
}
