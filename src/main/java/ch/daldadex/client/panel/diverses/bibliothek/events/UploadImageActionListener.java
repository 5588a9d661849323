package ch.daldadex.client.panel.diverses.bibliothek.events;

import ch.daldadex.client.panel.diverses.bibliothek.bibliothekpanel.components.MediumEditNewPanel;

import java.awt.FileDialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import javax.swing.ImageIcon;

/**
 * Lets the user pick an image file, stores its bytes on the edit panel and shows a preview.
 */
public class UploadImageActionListener implements ActionListener {

    private MediumEditNewPanel mediumEditNewPanel;
    private FileDialog fileDialog;

    public UploadImageActionListener(MediumEditNewPanel mediumEditNewPanel) {
        this.mediumEditNewPanel = mediumEditNewPanel;
        fileDialog=mediumEditNewPanel.getFileDialog();
    }

    public void actionPerformed(ActionEvent e) {
        // Acts only for the picture select button, even if this listener is attached to other
        // sources.
        if (e.getSource().equals(mediumEditNewPanel.getPictureSelectButton())){

            File f = getChooseFile();
            if(f != null){
                // PictureOut schreiben
                mediumEditNewPanel.setPictureFile(getFile(f));
                // PictureVorschau anzeigen lassen
                ImageIcon ico = new ImageIcon(f.getAbsolutePath());
                // The preview is scaled to the label's current width and height.
                ico = MediumEditNewPanel.scalePicture(ico, mediumEditNewPanel.getPictureLabel().getWidth(), mediumEditNewPanel.getPictureLabel().getHeight());
                mediumEditNewPanel.getPictureLabel().setIcon(ico);

            }
        }
    }

    /**
     * Oeffnet den FileDialog und wartet auf eine Auswahl.
     * @return Falls gefuellt: File, welches als Icon verwendet werden soll.
     */
    private File getChooseFile(){

        // Reading directory and file right after setVisible relies on the dialog having closed by
        // then.
        fileDialog.setVisible(true);
        String directory = fileDialog.getDirectory();               // Current Directory
        String file = fileDialog.getFile();                         // Current File
        File newFile = new File(directory + file);           // Current File (with path)

        // Returns null unless the joined directory and file name is an existing regular file, and
        // the caller then changes nothing.
        if (newFile.isFile())
        return newFile;
        else
        return null;
    }

    /**
     * Erstellt ein byte[] entsprechend dem Inhalt des Files.
     * @param fileIn das einzulesende File.
     * @return byte[] mit dem Inhalt des Files.
     */
    private byte[] getFile(File fileIn){

        // The array is sized from File.length() cast to int. An IOException is only printed, and
        // the array is returned anyway.
        byte[] bytes = new byte[(int)fileIn.length()];

        try{
            FileInputStream fileInputStream = new FileInputStream(fileIn);
            fileInputStream.read(bytes);
            fileInputStream.close();
        }
        catch(IOException exc){
            exc.printStackTrace();
        }
        return bytes;
    }
}
