/*
 * Shows the text of two XML files next to each other in two text areas of equal width.
 * setToCompare takes the first two files of a list model and stores them in fileOne and fileTwo.
 * It then reads each file line by line as UTF-8 into the left and right area.
 */
package ch.daldadex.client.panel.diverses.modulbaukasten.xml.merging;

import ch.daldadex.client.panel.diverses.modulbaukasten.xml.ModuleReader;

import info.clearthought.layout.TableLayout;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class MergePanel extends JPanel {
    
    //Layout
    private TableLayout layout;
    
    //Elements
    private JTextArea mergeLeft;
    private JScrollPane scrollLeft;
    private JTextArea mergeRight;
    private JScrollPane scrollRight;
    
    /**
     * These hold the two files from the last setToCompare call that had at least two entries.
     */
    private File fileOne;
    private File fileTwo;
    
    public MergePanel() {
       setOpaque(false);
       // Columns 1 and 3 each take half of the width left after the fixed 20 px: a 600 px wide
       // panel gives each text area (600-20)/2 = 290 px.
       double [][] size = {{5,0.5,10,0.5,5},
                           {5,-1,5}};
       layout = new TableLayout(size);
       
       mergeLeft = new JTextArea();
       scrollLeft = new JScrollPane(mergeLeft);
       mergeRight = new JTextArea();
       scrollRight = new JScrollPane(mergeRight);
       
       mergeRight.setTabSize(2);
       mergeLeft.setTabSize(2);
       
       setLayout(layout);
       
       add(scrollLeft,"1,1");
       add(scrollRight,"3,1");
    }
    
    /**
     * Zeigt den Inhalt der ersten beiden Dateien des Models nebeneinander an
     */
    public void setToCompare(XMLListModel model) {
        // Both areas are cleared first, so a model with fewer than two entries leaves them empty.
        mergeLeft.setText("");
        mergeRight.setText("");
        if(model.size()>=2) {
            fileOne = (File)model.get(0);
            fileTwo = (File)model.get(1);
             
            ModuleReader modreadOne = new ModuleReader(fileOne);
            modreadOne.getModule();
            ModuleReader modreadTwo = new ModuleReader(fileTwo);
            modreadTwo.getModule();
            
            //Einlesen 1
            try {
                FileInputStream inOne = new FileInputStream(fileOne);
                BufferedReader brOne = new BufferedReader(new InputStreamReader(inOne,"UTF-8"));
                StringBuffer buffer = new StringBuffer();
                String readed = null;
                
                // readLine strips the line ending, so appending "\n" turns CRLF files into LF text
                // that ends with a newline.
                while((readed=brOne.readLine())!=null) {
                    buffer.append(readed);
                    buffer.append("\n");
                }
                mergeLeft.setText(buffer.toString());
                brOne.close();
                inOne.close();
                //Einlesen 2
                FileInputStream inTwo = new FileInputStream(fileTwo);
                BufferedReader brTwo = new BufferedReader(new InputStreamReader(inTwo,"UTF-8"));
                buffer = new StringBuffer();
                readed = null;
                
                while((readed=brTwo.readLine())!=null) {
                    buffer.append(readed);
                    buffer.append("\n");
                }
                mergeRight.setText(buffer.toString());
                brTwo.close();
                inTwo.close();
                
            } catch (FileNotFoundException exc) {
                // Failures are only printed. If the second file fails, the left area keeps the
                // first file's text and the right area stays empty.
                exc.printStackTrace();
            } catch (IOException exc) {
                exc.printStackTrace();
            }
        }
    }
    
}
