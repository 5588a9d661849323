package ch.daldadex.together.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Finds the programs' own files and reads and writes serialised objects in them.
 * <p>
 * A relative path is looked up in the working folder (the program's folder: DaldaDex_Client, DaldaDex_Server, or the
 * folder the program is started from) and then in the shared folder ../DaldaDex_Together, where the installer puts
 * the Language folder. A path found in neither stands for a file in the working folder.
 */
public class FileHandler {

    /**
     * The shared folder beside the program's folder.
     */
    private static final String TOGETHER_FOLDER = ".." + File.separator + "DaldaDex_Together";

    private final File file;

    /**
     * The base folder: the one that holds the Language folder.
     */
    public FileHandler() {
        file = getFile("Language").getParentFile();
    }

    /**
     * The file at the relative path.
     * 
     * @param create true creates the file, empty, if it is found nowhere
     * @param relativePath the path below the base folder, e.g. "Language/null.txt"
     * @throws IOException if the file is not there and not to be created, or cannot be created
     */
    public FileHandler(boolean create, String relativePath) throws IOException {
        file = getFile(relativePath);
        if (!file.exists()) {
            if (!create) {
                throw new FileNotFoundException(file.getPath());
            }
            file.getParentFile().mkdirs();
            file.createNewFile();
        }
    }

    /**
     * The given file.
     */
    public FileHandler(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    /**
     * Returns the file at the relative path, in the working folder or else in ../DaldaDex_Together; a path found in
     * neither gives the file in the working folder.
     */
    public static File getFile(String relativePath) {
        File workingFolder = new File(System.getProperty("user.dir"));
        File[] folders = {workingFolder, new File(workingFolder, TOGETHER_FOLDER)};
        for (File folder : folders) {
            File candidate = new File(folder, relativePath);
            if (candidate.exists()) {
                return candidate.getAbsoluteFile();
            }
        }
        return new File(workingFolder, relativePath).getAbsoluteFile();
    }

    /**
     * Overwrites the file with the serialised object.
     */
    public void writeObject(Object object) throws IOException {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(object);
        }
    }

    /**
     * Reads the serialised object back from the file.
     */
    public Object readObject() throws IOException, ClassNotFoundException {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        }
    }
}
