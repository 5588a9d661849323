/*
 * Two static operations on ICH.xml in the working directory. exportXMLFile copies the ICH.xml
 * resource found beside ModuleReader to that file, after confirming an overwrite, and then makes
 * ICHModulFactory read again. saveNewModulesToXML rewrites the file from the factory's current
 * list, writing the given module in place of any entry with the same ID.
 */
package ch.daldadex.client.panel.diverses.modulbaukasten.xml;

import ch.daldadex.client.panel.diverses.modulbaukasten.ICHModulBaukasten;
import ch.daldadex.client.panel.diverses.modulbaukasten.beans.ICHModul;
import ch.daldadex.client.panel.diverses.modulbaukasten.beans.ICHModulFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.Vector;

import javax.swing.JOptionPane;

public class XMLFileHandling {

    /**
     * Absolute path computed once, when the class loads.
     */
    private static final File ichXmlFile = new File("ICH.xml").getAbsoluteFile();
    public static final String DEFAULT_CHARSET = "UTF-8";
    
    
    public static void exportXMLFile() {
        try {
            if(ichXmlFile.exists()) {
                int response = JOptionPane.showConfirmDialog(ICHModulBaukasten.getInstance(), "Datei existiert bereits.\nSoll diese überschrieben werden?", "File existiert", JOptionPane.YES_NO_OPTION);
                // Only an explicit No cancels; closing the dialog returns CLOSED_OPTION, and the
                // file is then overwritten.
                if(response == JOptionPane.NO_OPTION) {
                    return;
                }
            }
            InputStream is = ModuleReader.class.getResource("ICH.xml").openStream();
            PrintStream fos = new PrintStream(ichXmlFile, DEFAULT_CHARSET);
            
            int readed;
            // Copies byte by byte; PrintStream.write(int) writes the raw byte, so the charset does
            // not alter the copied content.
            while((readed = is.read()) != -1) {
                fos.write(readed);
            }
            is.close();
            fos.close();          
            ICHModulFactory.readAgain();

        } catch (IOException exc) {
            exc.printStackTrace();
        }
    }
    
    
    /**
     * A module whose ID matches no list entry is not written, and every entry with a matching ID
     * is replaced.
     */
    public static void saveNewModulesToXML(ICHModul neuesModul)
    {
        Vector<ICHModul> module = ICHModulFactory.getCorrectList();
        try {
            // Neues XML-File erstellen, falls es fehlt
            if(!ichXmlFile.exists()) {
                ichXmlFile.createNewFile();
            }
            
            PrintStream writeOut = new PrintStream(ichXmlFile, DEFAULT_CHARSET);
            // The declared encoding matches the UTF-8 charset of the PrintStream.
            writeOut.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
            writeOut.println("<ichmodule>");
            
            for (int i = 0; i < module.size(); i++)
            {
                if(module.get(i).getModulID() == neuesModul.getModulID()) {
                    writeOut.print(neuesModul.getXML());
                } else {
                    writeOut.print(module.get(i).getXML());
                }
            
            }
            writeOut.println("</ichmodule>");
            
            writeOut.close();
        } catch (IOException exc) {
            exc.printStackTrace();
        }
    }

}
