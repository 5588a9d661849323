/*
 * Renders each cell of a table whose values are Lehrlingleistungsziel objects. Each call builds a
 * new opaque label and picks its text by column index: apprentice, semester, target education,
 * title, notes, creation date and goal kind. Column 7 instead gets a centered checkbox showing
 * whether the goal was accepted. Selected rows are painted white on blue and other rows alternate
 * light blue and white; the label is returned when it holds text, otherwise the checkbox.
 */
package ch.daldadex.client.panel.bewertung.goal.view.renderer;

import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Lehrlingleistungsziel;

import java.awt.Color;
import java.awt.Component;
import java.util.Date;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

/**
 * DaldaDexColor supplies the colour constants used below, some of them without qualification.
 */
public class GoalTableCellRenderer implements TableCellRenderer, DaldaDexColor
{
   @Override
   public Component getTableCellRendererComponent(
       final JTable table,
       final Object value,
       final boolean isSelected,
       final boolean hasFocus,
       final int row,
       final int column )
   {
      // Set only in column 7, where a checkbox is shown in place of the label.
      Component returnComponent = null;
      MLJLabel label = null;
      
      if( null != value )
      {
         // A new label for each call; setOpaque is needed so that the background colours set below
         // are painted.
         label = new MLJLabel();
         label.setOpaque( true );
         label.setBorder( new EmptyBorder( 3, 3, 3, 3 ) );

         // Any other value type stops rendering with an exception, since every column reads goal
         // properties.
         if( value instanceof Lehrlingleistungsziel == false )
         {
            throw new IllegalArgumentException(
                "value muss vom Typ Lehrlingleistungsziel sein, "
                + "d.h. in der JTable dieses Renderers d\u00fcrfen sich nur "
                + "Lehrlingleistungsziel-Objekte befinden."
            );
         }
         
         Lehrlingleistungsziel lehrlingleistungsziel = (Lehrlingleistungsziel)value;
         
         // Text and colours are set only for goals that carry an ID.
         if( lehrlingleistungsziel.getID() != null
             || lehrlingleistungsziel.getID() == "-1" )
         {
            // Starts empty; column 7 leaves it empty, and that decides which component is returned
            // at the end.
            label.setText( "" );
            
            // Der Index muss mit der TableModel Headerspalten / Werten übereinstimmen.
            switch( column )
            {
               case 0:
               {
                  // Column 0 shows the names of the apprentice's person.
                  String name = 
                     lehrlingleistungsziel.getApprentice().getPerson().getNames();
                  label.setText( name );
                  break;
               }
   
               case 1:
               {
                  int semester = 
                     lehrlingleistungsziel.getLeistungsZiel().getSemester();
                  
                  // Semester 0 means all semesters; e.g. 0 shows "Alle Semester" and 3 shows "3".
                  if( semester == 0 )
                  {
                     label.setText("Alle Semester");
                  }
                  else
                  {
                     label.setText( String.valueOf( semester ) );  
                  }
                  
                  break;
               }
               
               case 2:
               {
                  // The target education's name serves as the key for the LangLoader translation.
                  String targetEducation = LangLoader.getTranslation( 
                     lehrlingleistungsziel.getLeistungsZiel()
                        .getZielAusbildung().getName()
                  );
                  
                  label.setText( targetEducation );
                  break;
               }

               case 3:
               {
                  String titel = 
                     lehrlingleistungsziel.getLeistungsZiel().getLeistungszieltitel();

                  label.setText( titel );
                  break;
               }

               case 4:
               {
                  String notes = 
                     lehrlingleistungsziel.getLeistungsZiel().getLeistungszielbemerkung();

                  label.setText( notes );
                  break;
               }

               case 5:
               {
                  Date date = lehrlingleistungsziel.getErstellungsdatum();
                  // The pattern gives a two-digit day, a two-digit month and a four-digit year,
                  // separated by dots.
                  String dateString = Utils.formatSingantureDate( date, "dd.MM.yyyy" );
                  label.setText( dateString );
                  break;
               }
               
               case 6: // Spalte isIndividual
                  // Individual is tested before group, in the same order as GoalView; with neither
                  // flag the translated "all" text is shown.
                  if( lehrlingleistungsziel.getLeistungsZiel().getIstindividuellesziel() )
                  {
                     label.setText( LangLoader.getTranslation( "individual" ) );
                  }
                  else if( lehrlingleistungsziel.getLeistungsZiel().getIstgruppenziel() )
                  {
                     // For a group goal the cell shows the name of the objective's group.
                     label.setText( lehrlingleistungsziel.getLeistungsZiel().getGroup().getGruppenname() );
                  }
                  else
                  {
                     label.setText( LangLoader.getTranslation( "all" ) );
                  }
               break;
               
               case 7: // Spalte ZielAkzeptiert
                  if( column == 7 )
                  {
                     // The accepted flag is shown as a checkbox centered in the cell instead of as
                     // text.
                     final JCheckBox box = new JCheckBox();
                     
                     boolean akzeptiert = 
                        lehrlingleistungsziel.getZielakzeptiert();
                     
                     box.setSelected( akzeptiert );
       
                     box.setHorizontalAlignment( SwingConstants.CENTER );
       
                     returnComponent = box;
                     
                     
                  }
               break;
               
            }
            

         // Alternating row colors richtig setzen
            
            /*
             * Bei selektierten Einträgen entsprechend die Farben setzen
             */
            if( isSelected )
            {
               // Colours go on whichever component will be returned: the label, or the checkbox
               // from column 7.
               if( null == returnComponent )
               {
                  // Selektiertes Label
                  label.setForeground( Color.WHITE );
                  label.setBackground( DaldaDexColor.BACKGROUND_COLOR_BLUE );
               }
               else
               {
                  // Selektierte CheckBox
                  returnComponent.setForeground( Color.WHITE );
                  returnComponent.setBackground( DaldaDexColor.BACKGROUND_COLOR_BLUE );
               }
            }
            /*
             * Bei nicht selektierten Einträgen die Farben setzen
             */
            else
            {
               if( null == returnComponent )
               {
                  // Label
                  if( row % 2 == 0 )
                  {
                     // Even rows get light blue and odd rows white; e.g. row 5 gives 5 % 2 = 1, so
                     // it is painted white.
                     label.setBackground( BACKGROUND_COLOR_LIGHT_BLUE );
                  }
                  else
                  {
                     label.setBackground( Color.WHITE );
                  }
                  // Unselected cells use the shared text colour in place of the white used for
                  // selection.
                  label.setForeground( DaldaDexColor.TEXT_COLOR );
               }
               else
               {
                  // Checkbox
                  if( row % 2 == 0 )
                  {
                     returnComponent.setBackground( BACKGROUND_COLOR_LIGHT_BLUE );
                  }
                  else
                  {
                     returnComponent.setBackground( Color.WHITE );
                  }
                  returnComponent.setForeground( DaldaDexColor.TEXT_COLOR );
               }
            }
         }

      }
      /* Enthält das Label Text, wird das Label zurückgegeben,
       * sonst die gesetzte Komponente (CheckBox)
       */
      if(label.getText() != null && label.getText() != "")
      {
         // Returned for the columns whose case set a text on the label.
         return label;
      }
      else
      {
         // Otherwise the checkbox from column 7 is returned; in any other case returnComponent is
         // still null.
         return returnComponent;
      }
   }

}
