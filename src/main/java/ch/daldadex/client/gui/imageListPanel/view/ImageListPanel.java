package ch.daldadex.client.gui.imageListPanel.view;

import ch.daldadex.client.gui.fileListPanel.view.FileListPanel;
import ch.daldadex.client.gui.imageListPanel.event.ChooseImageListener;

import java.io.File;
import java.util.List;

/**
 * Das Panel zeigt alle Bildaten welche sich im FileToUploadList befinden.
 */
public class ImageListPanel extends FileListPanel {
    private ChooseImageListener chooseImageListener;

    /**
     * This delegates to the no-argument constructor, so the image listener is wired before the
     * given files are added.
     */
    public ImageListPanel(List<File> files) {
        this();
        addFilesToUpload(files);
    }

    public ImageListPanel() {
        setBackground(PANEL_BACKGROUND);

        // image filter
        chooseImageListener = new ChooseImageListener(this);

        addFileButton.setKey("addImages");

        // remove the superclass and add a special chooseImageListener
        addFileButton.removeActionListener(chooseFileListener);
        // The inherited chooseFileListener is removed first. Otherwise one click would run both
        // listeners and open two choosers.
        addFileButton.addActionListener(chooseImageListener);

        removeFileButton.setKey("deleteImages");

    }

}
