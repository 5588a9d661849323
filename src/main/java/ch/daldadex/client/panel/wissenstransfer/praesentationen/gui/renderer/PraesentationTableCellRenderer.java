package ch.daldadex.client.panel.wissenstransfer.praesentationen.gui.renderer;

import ch.daldadex.client.panel.wissenstransfer.praesentationen.attributes.PraesentationAttributes;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.gui.defaultJTable.DefaultTableCellRenderer;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Praesentation;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.io.File;
import java.io.IOException;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.filechooser.FileSystemView;

import org.apache.log4j.Priority;

/**
 * 
 * Eine <code>TableCellRenderer</code>-Klasse, die die Präsentationen in den
 * einzelnen Zellen einer JTable als Labels anzeigt.
 * 
 * 
 */
public class PraesentationTableCellRenderer extends DefaultTableCellRenderer
		implements PraesentationAttributes
{
	/** Gibt an, ob die Bewertung angezeigt werden soll. */
	private boolean showRating;

	/** Icon für PDF */
	private Icon iconPDF;

	/** Icon für ZIP */
	private Icon iconZIP;

	/** Icon für PPT */
	private Icon iconPPT;

	/** Icon für PPTX */
	private Icon iconPPTX;

	/**
	 * Konstruktor: Erzeugt einen neuen <code>PraesentationTableCellRenderer</code>.
	 * 
	 * @param showRating
	 *           Gibt an, ob die Bewertung angezeigt werden soll.
	 */
	public PraesentationTableCellRenderer(boolean showRating)
	{
		this.showRating = showRating;
		// The fallback icons are built once per renderer and shared by all rows.
		createIcons();
	}

	/**
	 * Erzeugt die für die Tabellenspalte "Grösse" neue Icons jeweils auf Basis der Dateitypen, falls diese
	 * nicht von einer Präsentation geliefert werden.
	 */
	private void createIcons()
	{
		// getSystemIcon needs an existing file to look up the icon for its extension. Temporary
		// files with each ending are created for this and deleted right after. If creating any of
		// them fails, all four icons stay null, and the size column shows no fallback icon.
		try
		{
			final File tempPDF = File.createTempFile("tempPDF", ".pdf");
			final File tempZIP = File.createTempFile("tempZIP", ".zip");
			final File tempPPT = File.createTempFile("tempPPT", ".ppt");
			final File tempPPTX = File.createTempFile("tempPPTX", ".pptx");

			iconPDF = FileSystemView.getFileSystemView().getSystemIcon(tempPDF);
			iconZIP = FileSystemView.getFileSystemView().getSystemIcon(tempZIP);
			iconPPT = FileSystemView.getFileSystemView().getSystemIcon(tempPPT);
			iconPPTX = FileSystemView.getFileSystemView().getSystemIcon(tempPPTX);

			// Dateien wieder löschen
			tempPDF.delete();
			tempZIP.delete();
			tempPPT.delete();
			tempPPTX.delete();
		}
		catch (IOException ioe)
		{
			DaldaDexLogger.getInstance().log(Priority.WARN, this.getClass(), LangLoader.getTranslation("iconsNotFound"), ioe);
		}
	}

	/**
	 * A null value returns null, and any value that is not a Praesentation throws
	 * IllegalArgumentException. Columns 0 to 5 and 7 reuse the superclass component, which must be
	 * an MLJLabel. Column 6 returns its own panel.
	 */
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column)
	{
		MLJLabel label = null;

		// Bei null wird kein Label zurückgegeben
		if (value != null)
		{
			// Nur Praesentation-Objekte sind erlaubt
			if (value instanceof Praesentation)
			{
				label = (MLJLabel) super.getTableCellRendererComponent(table,
						value, isSelected, hasFocus, row, column);
			}
			else
			{
				throw new IllegalArgumentException(
						"value muss vom Typ Praesentation sein, d.h. in der JTable dieses Renderers dürfen sich nur Praesentation-Objekte befinden.");
			}

			Praesentation praesentation = (Praesentation) value;

			// Columns above 7 keep the text set by the superclass.
			switch (column)
			{

			// falls die Spalte 0, also die ID dargestellt werden soll..
			case 0:
			   label.setText(praesentation.getID());
			break;

			// falls die Spalte 1, also der Titel dargestellt werden soll..
			case 1:
				label.setText( praesentation.getPraesentationsname());
			break;

			// falls die Spalte 2, also der Autor dargestellt werden soll..
			case 2:
				// Author and subject must be set, or a NullPointerException is thrown while
				// painting.
				label.setText( praesentation.getAutor().getNames());
			break;

			// falls die Spalte 3, also das Datum dargestellt werden soll..
			case 3:
				 label.setText( Utils.formatDateString( praesentation.getDatum() ));
			break;

			// falls die Spalte 4, also das Fachgebiet dargestellt werden soll..
			case 4:
				label.setText( praesentation.getFachgebiet().getFachgebietname() );
			break;
			
			// falls die Spalte 5, also das Semester dargestellt werden soll..
			case 5:
				String semesterText = null;
				int semester = praesentation.getSemester();
				
				// -1 marks a presentation without semester and is shown as "-".
				if( semester != -1 )
				{
					  semesterText = String.valueOf( semester );
				}
				else
					 semesterText = "-";
				
				label.setText( semesterText );
				break;
			
			
			// falls die Spalte 6, also die Grösse dargestellt werden soll..
			case 6:
				// A new panel is built on every call, so it sets its own selection and stripe
				// colors instead of using those of the superclass label.
				JPanel panel = new JPanel(new BorderLayout());
				panel.setOpaque(true);

				JLabel labelText = new JLabel();
				JLabel labelIcon = new JLabel();

				labelText.setHorizontalAlignment(SwingConstants.LEFT);

				panel.add(labelText, BorderLayout.CENTER);
				panel.add(labelIcon, BorderLayout.WEST);

				// ein Icon basierend auf der Dateiendung wird geholt
				// und angezeigt (vor den Dateigrössen)
				String dateityp = praesentation.getPraesentationsdateityp()
						.toLowerCase();
				// A fallback icon is stored in the Praesentation, so the lookup runs once per
				// object. For other file types, null is stored and the lookup repeats on every
				// paint.
				Icon systemIcon = praesentation.getSystemIcon();

				if (systemIcon == null)
				{
					if (dateityp.equals("pdf"))
					{
						systemIcon = iconPDF;
					}
					else if (dateityp.equals("zip"))
					{
						systemIcon = iconZIP;
					}
					else if (dateityp.equals("ppt"))
					{
						systemIcon = iconPPT;
					}
					else if (dateityp.equals("pptx"))
					{
						systemIcon = iconPPTX;
					}

					// Icon in der Präsentation speichern - muss danach nicht immer
					// wieder neu erzeugt werden, da schon gespeichert!
					praesentation.setSystemIcon(systemIcon);
				}

				if (systemIcon != null)
				{
					labelIcon.setIcon(systemIcon);
				}

				String size = Utils.getByteSize(praesentation
						.getPraesentationsdateigroesse());
				labelText.setText(" " + size);
				labelText.setHorizontalAlignment(SwingConstants.RIGHT);

				if (isSelected)
				{
					labelText.setForeground(DaldaDexColor.PANEL_BACKGROUND);
				}
				else
				{
					labelText.setForeground(DaldaDexColor.TEXT_COLOR);
				}

				// Farbwechsel nach jeder Zeile und selektierte Spalte
				if (isSelected)
				{
					panel.setForeground(DaldaDexColor.TEXT_RENDERER_SELECTION_COLOR);
					panel.setBackground(DaldaDexColor.BACKGROUND_COLOR_BLUE);

				}
				else
				{
					// Unselected rows alternate: even rows (0, 2, 4, ...) are light blue and odd
					// rows are white.
					if ((row % 2) == 0)
					{
						panel.setBackground(DaldaDexColor.BACKGROUND_COLOR_LIGHT_BLUE);
					}
					else
					{
						panel.setBackground(Color.WHITE);
					}

					panel.setForeground(DaldaDexColor.TEXT_COLOR);
				}
				return panel;
			/*
			 * Ende 'falls die Spalte 6, also die Grösse dargestellt werden
			 * soll..'
			 */

			// falls die Spalte 7, also die Bewertung dargestellt werden soll..
			case 7:

				String bewertungText = null;

				float bewertung = praesentation.getBewertung();

				if (showRating)
				{
					// -1 marks a presentation without rating. When showRating is false, every row
					// shows "-" regardless of the value.
					if (bewertung == (-1))
					{
						bewertungText = "-";
					}

					else
					{
						bewertungText = String.valueOf(bewertung);
					}
				}
				else
				{
					bewertungText = "-";
				}

				label.setText(bewertungText);

			}
		}
		return label;
	}
}
