package ch.daldadex.client.panel.bewertung.goal.view.filter;

import ch.daldadex.client.panel.bewertung.goal.view.searchPanel.GoalSearchPanel;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Gruppe;
import ch.daldadex.together.xsos.manipulateXSOS.Lehrlingleistungsziel;

import javax.swing.RowFilter;

import org.apache.log4j.Priority;

/**
 * Dieser Filter regelt die Tabelleneintr&auml;ge der 
 * Lehrlingleistungsziel-Liste.
 */
public class GoalTableFilter extends RowFilter<Object, Object>
{
   /**
    * A selected semester of 0 accepts every semester. This is the same 0 that the renderer shows
    * as "Alle Semester".
    */
   public static final int NO_SEMESTER_FILTER = 0;
   
   private GoalSearchPanel goalSearchPanel;
   private Apprentice filteredApprentice;
   private int filteredSemester;
   private Gruppe filteredGroup;
   
   /**
    * Ein Konstruktor, in welchem die Suchbar als Referenz on der Klasse
    * abgespeigert wird. Diese auswahlen werden also immer von der Klasse
    * selbst ausgelesen.
    * 
    * @param searchPanel
    *            SearchPanel in welchem die Filter konfiguriert werden können
    */
   public GoalTableFilter(GoalSearchPanel searchPanel)
   {
      goalSearchPanel = searchPanel;
   }
    
   /**
    * Liefert TRUE zurück, wenn der Entry in der Liste erlaubt ist, sonst
    * FALSE.
    * 
    * @param entry
    *            Eintrag, welcher Filter wirklich durchlassen will
    * 
    * @return TRUE, wenn der Eintrag in der GUI sichtbar sein soll, sonst FALSE
    */
   @Override
   public boolean include(Entry<?, ?> entry)
   {
      // The filter values are read again from the search panel on every call. Values given through
      // setFilteredApprentice or setFilteredSemester are therefore replaced at the next row.
      filteredSemester = goalSearchPanel.getSelectedSemster();
      filteredApprentice = goalSearchPanel.getSelectedApprentice();
      filteredGroup = goalSearchPanel.getSelectedGroup();
      
      final Lehrlingleistungsziel lehrlingleistungsziel 
      
         // Holt sich automatischt immer das Lehrlingleistungsziel  
         = (Lehrlingleistungsziel)entry.getValue( -1 );

      return includeLehrlingleistungsziel( lehrlingleistungsziel );
   }
   
   /**
    * Diese Methode dient dazu, dass während des Iterierens durch alle 
    * Einträge der Tabelle jeder Lehrlingleistungsziel-
    * Eintrag auf die Filterbedingungen abgeprüft wird.
    * 
    * - Semester wird überprüft
    * - Lehrling wird überprüft
    * - Gruppe wird überprüft
    * 
    * @param lehrlingleistungsziel
    *           Das aktuelle Lehrlingleistungsziel, welches untersucht wird
    * @return TRUE, wenn das aktuelle Lehrlingleistungsziel in der Liste bzw. 
    *         Tabelle sichtbar sein soll
    */
   protected boolean includeLehrlingleistungsziel( 
         final Lehrlingleistungsziel lehrlingleistungsziel )
   {
      boolean showEntry = false;

      // Ein Lehrlingleistungsziel ist nur dann ein valider Eintrag, wenn es 
      // eine ID besitzt
      if( lehrlingleistungsziel.getID() == null ) return showEntry;
         
      // Mit folgenden Parametern kommen wir an das Ziel. Sollte eins null sein
      // -> da stimmt was nicht
      if( lehrlingleistungsziel.getLeistungsZiel() == null )
      {
         // A missing Leistungsziel is logged and then rethrown, which stops the filtering run.
         NullPointerException nullPointerException =
            new NullPointerException( "Das Leistungsziel vom Lehrlingleistungsziel war null!" );
         
         DaldaDexLogger.getInstance().log( 
            Priority.ERROR,
            getClass(),
            nullPointerException.getMessage(),
            nullPointerException
         );
         
         throw nullPointerException;
      }

      // Wenn alle Bedingungen übereinstimmen, dann ist der Eintrag ok!
      if( isSemester( lehrlingleistungsziel.getLeistungsZiel().getSemester() )
         && isApprentice( lehrlingleistungsziel.getApprentice() )
         && isGroup( lehrlingleistungsziel.getLeistungsZiel().getGroup() )
         
      )
      {
         showEntry = true;
      }
 
      return showEntry;
   }

   /**
    * Liefert TRUE zurück, wenn das aktuelle Lehrlingleistungsziel ein passendes 
    * Semester hat wie das, welches beim Filtern gesetzt worden ist.
    * 
    * @param currentSemester
    *            das aktuelle Semester, welches es zu untersuchen gibt
    * 
    * @return TRUE, wenn gefiltertes Semester mit dem aktuellen Semester
    *         übereinstimmt, sonst FALSE
    */
   private boolean isSemester( int currentSemester )
   {
      try
      {
         // Wenn der Filter Default anzeigt, werden alle 
         // Semester Akzeptiert
         if (filteredSemester == NO_SEMESTER_FILTER) 
            return true;
         
         // Otherwise only an exact semester match is shown, so semester 3 shows only rows with
         // semester 3.
         return ( filteredSemester == currentSemester );
      }
      catch( NullPointerException nullPointerException )
      {
         DaldaDexLogger.getInstance().log( 
            Priority.ERROR,
            getClass(),
            "Der Apprentice war null!",
            nullPointerException
         );
         
         throw nullPointerException;
      }
   }
   
   /**
    * Liefert TRUE zurück, wenn die aktuelle Lehrling gleich ein Lehrling ist, 
    * welches an dieser Stelle gesetzt worden ist, sonst FALSE
    * 
    * @param currentApprentice
    *          der aktuelle Lehrling, der verglichen wird
    * 
    * @return TRUE, wenn der aktuelle Lehrling gleich ist 
    */
   private boolean isApprentice( Apprentice currentApprentice )
   {
      // Wenn der Lehrling im Spinner "-" enthält, düft die Integer 
      // Lehrlingsnumme egal sein
      if( filteredApprentice == null 
         || filteredApprentice.getID().equals( "-1" ) ) return true;

      return currentApprentice.equals( filteredApprentice );
   }
   
   /**
    * Liefert TRUE zurück, wenn die aktuelle Gruppe gleich der Gruppe ist, 
    * welche an dieser Stelle gesetzt worden ist, sonst FALSE
    * 
    * @param currentGroup
    *          die aktuelle Gruppe, die verglichen wird
    * 
    * @return TRUE, wenn die aktuelle Gruppe gleich ist 
    */
   private boolean isGroup( Gruppe currentGroup )
   {
      // Wenn die Gruppe im Spinner "-" enthält, darf die Gruppe egal sein
      if( filteredGroup == null 
         || filteredGroup.getID().equals( "-1" ) ) return true;

      return currentGroup.equals( filteredGroup );
   }
   
   public Apprentice getFilteredApprentice()
   {
      return filteredApprentice;
   }

   public void setFilteredApprentice( Apprentice filteredApprentice )
   {
      this.filteredApprentice = filteredApprentice;
   }

   public int getFilteredSemester()
   {
      return filteredSemester;
   }

   public void setFilteredSemester( int filteredSemester )
   {
      this.filteredSemester = filteredSemester;
   }
 
}
