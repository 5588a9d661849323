package ch.daldadex.client.dialog.infoOssPanel.view;

import ch.daldadex.together.gui.defaultJTable.DefaultTableRowSorter;
import ch.daldadex.together.xsos.manipulateXSOS.Oss;

import java.math.BigInteger;
import java.util.Comparator;

import javax.swing.table.TableModel;

/**
 * Sorts columns 1 to 4 by comparing the Oss objects in the cells, ignoring case.
 */
public class OssTableRowSorter extends DefaultTableRowSorter
{
	public OssTableRowSorter(TableModel tableModel)
	{
		super(tableModel);

		setComparator(1, new Comparator<Oss>() // Comperator für Column 1
		{
			@Override
			public int compare(Oss oss1, Oss oss2)
			{
				// Lower-casing makes "abc" and "ABC" equal.
				return oss1.getOsslibraryname().toLowerCase().compareTo(oss2.getOsslibraryname().toLowerCase());
			}
		});

		setComparator(2, new Comparator<Oss>() // Comperator für Column 2
		{
			@Override
			public int compare(Oss oss1, Oss oss2)
			{
				// Versions are compared part by part at the dots: "4.10" sorts after "4.9".
				String ossVersion1 = oss1.getOsslibraryversion().toLowerCase();
				String ossVersion2 = oss2.getOsslibraryversion().toLowerCase();
				String[] versionNumbers1 = ossVersion1.split("\\."); // Splittet
																		// die
																		// Nummerketten
				String[] versionNumbers2 = ossVersion2.split("\\."); // (wie:4.2.0)
																		// nach
																		// "."
																		// auf
				int i;
				for(i = 0; i < versionNumbers1.length && i < versionNumbers2.length && versionNumbers1[i].equals(versionNumbers2[i]); ++i)
				{
				} // Vergleicht die aufgesplitteten Nummern einzeln (solange bis
					// sie sich unterscheiden oder eine zu Ende ist)

				if(i < versionNumbers1.length && i < versionNumbers2.length) // Prüft
																				// ob
																				// ein
																				// Stop
																				// Grund
																				// auf
																				// der
																				// Solange-Schleife
																				// ist(Position
																				// i
																				// gleich
																				// Länge
																				// der
																				// Liste)
				{
					// Whole-number parts compare by value and sort before parts with letters.
					// Parts equal in value but not in text, such as "01" and "1", and parts with
					// letters compare as text.
					String part1 = versionNumbers1[i];
					String part2 = versionNumbers2[i];
					boolean numeric1 = part1.matches("\\d+");
					boolean numeric2 = part2.matches("\\d+");
					if(numeric1 && numeric2)
					{
						int diff = new BigInteger(part1).compareTo(new BigInteger(part2));
						if(diff != 0)
						{
							return Integer.signum(diff);
						}
					}
					else if(numeric1 != numeric2)
					{
						return numeric1 ? -1 : 1;
					}
					return Integer.signum(part1.compareTo(part2));
				}

				// When all shared parts match, the shorter version sorts first: "4.2" before
				// "4.2.0".
				return Integer.signum(versionNumbers1.length - versionNumbers2.length); // Gibt
																						// -1,
																						// 0
																						// oder
																						// 1
																						// zurück
			}
		});

		setComparator(3, new Comparator<Oss>() // Comperator für Column 3
		{
			@Override
			public int compare(Oss oss1, Oss oss2)
			{
				return oss1.getOsslizenz().getOsslizenzmodel().toLowerCase().compareTo(oss2.getOsslizenz().getOsslizenzmodel().toLowerCase());
			}
		});

		setComparator(4, new Comparator<Oss>() // Comperator für Column 4
		{
			@Override
			public int compare(Oss oss1, Oss oss2)
			{
				return oss1.getOsshersteller().getOssherstellername().toLowerCase().compareTo(oss2.getOsshersteller().getOssherstellername().toLowerCase());
			}
		});
	}
}
