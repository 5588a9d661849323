/*
 * Adds column-specific orderings to a table row sorter whose cells in columns 1 to 5 hold Vertrag
 * objects. Columns 1 to 4 compare the last name, first name, occupation name and specialization
 * name without regard to case, and column 5 compares the Bildungsdauervon text as a date.
 */
package ch.daldadex.client.panel.stammdaten.contract.view;

import ch.daldadex.together.gui.defaultJTable.DefaultTableRowSorter;
import ch.daldadex.together.xsos.manipulateXSOS.Vertrag;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

import javax.swing.table.TableModel;

public class ContractTableRowSorter extends DefaultTableRowSorter
{

	public ContractTableRowSorter(TableModel tableModel)
	{
		super(tableModel);
		// Comparisons ignore case, so "muster" and "Muster" give 0 and keep their relative order.
		setComparator(1, new Comparator<Vertrag>() {
		      public int compare(Vertrag vertrag1, Vertrag vertrag2) {
		        return (vertrag1.getLernendernachname()).compareToIgnoreCase(vertrag2.getLernendernachname());
		      }
		    });
		setComparator(2, new Comparator<Vertrag>() {
		      public int compare(Vertrag vertrag1, Vertrag vertrag2) {
		        return (vertrag1.getLernendervorname()).compareToIgnoreCase(vertrag2.getLernendervorname());
		      }
		    });
		setComparator(3, new Comparator<Vertrag>() {
		      public int compare(Vertrag vertrag1, Vertrag vertrag2) {
		        return (vertrag1.getLehrberuf().getName()).compareToIgnoreCase(vertrag2.getLehrberuf().getName());
		      }
		    });
		setComparator(4, new Comparator<Vertrag>() {
		      public int compare(Vertrag vertrag1, Vertrag vertrag2) {
		        return (vertrag1.getFachrichtung().getName()).compareToIgnoreCase(vertrag2.getFachrichtung().getName());
		      }
		    });
		setComparator(5, new Comparator<Vertrag>() {
		      public int compare(Vertrag vertrag1, Vertrag vertrag2) {
		    	  // A new formatter is made on each call, so no SimpleDateFormat instance is
		    	  // shared between comparisons.
		    	  SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd"); 
		    	  Date bildungsDauervon1 = null;
		    	  Date bildungsDauervon2 = null;
		    	  
				// Both values must parse before they are compared as dates; if either one fails,
				// the stack trace is printed and the comparison falls back to the raw text.
				try {
					bildungsDauervon1 = fmt.parse(vertrag1.getBildungsdauervon());
					bildungsDauervon2 = fmt.parse(vertrag2.getBildungsdauervon());
				} catch (ParseException e) {
					e.printStackTrace();
					// Text not in the yyyy-MM-dd form is compared as text.
					return vertrag1.getBildungsdauervon().compareTo(vertrag2.getBildungsdauervon());
				}
		        return (bildungsDauervon1.compareTo(bildungsDauervon2));
		      }
		    });
	}
}
