/*
 * Stand-in for net.jimmc.jshortcut.JShellLink (Windows desktop shortcuts), which no package registry serves.
 * A plain stand-in: save() writes a small text file "<name>.lnk.txt" naming the target into the folder.
 */
package net.jimmc.jshortcut;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

public class JShellLink {

    private String name;
    private String path;
    private String arguments;
    private String folder;
    private String iconLocation;
    private int iconIndex;

    public static String getDirectory(String which) {
        return System.getProperty("user.home") + File.separator + ("desktop".equals(which) ? "Desktop" : which);
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setArguments(String arguments) {
        this.arguments = arguments;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public void setIconLocation(String iconLocation) {
        this.iconLocation = iconLocation;
    }

    public void setIconIndex(int iconIndex) {
        this.iconIndex = iconIndex;
    }

    public void save() {
        File dir = new File(this.folder);
        dir.mkdirs();
        try (Writer w = new FileWriter(new File(dir, this.name + ".lnk.txt"))) {
            w.write("path=" + this.path + "\narguments=" + this.arguments + "\nicon=" + this.iconLocation + "," + this.iconIndex + "\n");
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write the shortcut " + this.name, e);
        }
    }
}
