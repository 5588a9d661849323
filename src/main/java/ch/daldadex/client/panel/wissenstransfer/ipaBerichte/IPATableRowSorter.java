/*
 * Supplies the comparators a table row sorter uses for columns 1 to 4 of the IPA report table,
 * where each cell value is an IpaBericht. Column 1 orders by candidate text, column 2 by the
 * parsed report date, column 3 by points and column 4 by grade, and the constructor installs all
 * four. Cells in these columns must hold IpaBericht objects, since the comparators cast to that
 * type.
 */
package ch.daldadex.client.panel.wissenstransfer.ipaBerichte;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.defaultJTable.DefaultTableRowSorter;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.IpaBericht;

import java.util.Comparator;
import java.util.Date;

import javax.swing.table.TableModel;

import org.apache.log4j.Priority;

/**
 * Sortiert die Tabelle der IPA-Berichte nach Kandidat, Datum, Punkten und Note.
 */
public class IPATableRowSorter extends DefaultTableRowSorter
{
	public IPATableRowSorter(TableModel model)
	{
		super(model);
		
		this.setComparator(1, new Comparator<IpaBericht>()
			{
				@Override
				public int compare(IpaBericht ipa1, IpaBericht ipa2)
				{
					return ipa1.getKandidat().compareTo(ipa2.getKandidat());
				}
			});
		
		this.setComparator(2, new Comparator<IpaBericht>()
			{
				@Override
				public int compare(IpaBericht ipa1, IpaBericht ipa2)
				{
					Date date1 = null;
					Date date2 = null;
					
					try
					{
						// Both dates are parsed before comparing; if either fails, that pair falls
						// back to comparing the raw date strings in the catch below, so a bad
						// value affects only the pairs it is in.
						date1 = Utils.parseToDate(ipa1.getIpadatum());
						date2 = Utils.parseToDate(ipa2.getIpadatum());
					}
					catch (Exception exception)
					{
						DaldaDexLogger.getInstance().log(Priority.WARN,
								this.getClass(),
								"Beim Laden eines Datums von einem IPA-Berichte ist ein Fehler aufgetreten.",
								exception);
						// Text not in the dd.MM.yyyy form is compared as text.
						return ipa1.getIpadatum().compareTo(ipa2.getIpadatum());
					}
					
					return date1.compareTo(date2);
				}
			});
		
		this.setComparator(3, new Comparator<IpaBericht>()
			{
				@Override
				public int compare(IpaBericht ipa1, IpaBericht ipa2)
				{
					Integer punkte1 = ipa1.getBewertung();
					Integer punkte2 = ipa2.getBewertung();
					
					// Integer.compareTo compares numeric values, so 9 points sorts before 120,
					// unlike text order where "120" comes first.
					return punkte1.compareTo(punkte2);
				}
			});
		
		this.setComparator(4, new Comparator<IpaBericht>()
			{
				@Override
				public int compare(IpaBericht ipa1, IpaBericht ipa2)
				{
					
					// Float.compareTo orders numerically, so a grade of -1.0, which the PDF list
					// shows as "-", sorts below any grade from the 1.0 to 6.0 entry range.
					Float note1 = ipa1.getNote();
					Float note2 = ipa2.getNote();
					return note1.compareTo(note2);
				}
			});
	}
	
}
