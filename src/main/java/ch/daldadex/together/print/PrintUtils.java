/*
 * Static helpers that cannot be instantiated: a fixed default header phrase, and sending an
 * existing file to the desktop's print action.
 */
package ch.daldadex.together.print;

import ch.daldadex.together.graphics.DaldaDexDefaults;

import com.itextpdf.text.Phrase;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;

@Deprecated
public class PrintUtils implements DaldaDexDefaults
{
   private PrintUtils()
   {

   }
   
   public static Phrase getDefaultHeader()
   {
      return new Phrase("Sample Trainees");
   }
   
   /**
    * Returns false instead of throwing when the desktop API is unsupported or the path is missing
    * or not a regular file.
    */
   public static boolean printFile(File filePath) throws IOException
   {
      if (!Desktop.isDesktopSupported())
      {
          return false;
      }

      if (!filePath.exists() || !filePath.isFile())
      {
          return false;
      }

      Desktop.getDesktop().print(filePath);

      return true;
   }

}
