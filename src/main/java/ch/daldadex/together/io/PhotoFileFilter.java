package ch.daldadex.together.io;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Lets a file chooser show folders and photos (jpg, jpeg, gif, png) only.
 */
public class PhotoFileFilter extends FileFilter {

    @Override
    public boolean accept(File file) {
        String name = file.getName().toLowerCase();
        return file.isDirectory() || name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".gif")
                || name.endsWith(".png");
    }

    @Override
    public String getDescription() {
        return "*.jpg, *.jpeg, *.gif, *.png";
    }
}
