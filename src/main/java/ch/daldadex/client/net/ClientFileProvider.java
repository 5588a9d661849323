/*
 * Walks a local directory tree on its own thread, which the constructor starts at once, and
 * announces each entry to the server through the shared ServerConnection. Directories go out as
 * "04" plus their path relative to the root, files as "05" plus that path, and each file's bytes
 * are then handed to a FileSendThread. The walk is depth-first, so a directory is announced before
 * its contents. After a complete walk "06" is sent; any exception ends the walk early, is only
 * printed, and "06" is then not sent.
 */
package ch.daldadex.client.net;

import java.io.File;
import java.net.Socket;

public class ClientFileProvider implements Runnable {
    private ServerConnection connection;
    private File path;
    private Thread process;
    
    /** Creates a new instance of ClientFileProvider */
    public ClientFileProvider(ServerConnection connection, File path, String ip, int port) {
        this.connection = connection;
        this.path = path;
        
        process = new Thread(this);
        process.start();
    }
    
    public void recursiv(File path) throws Exception {
        if (path.isDirectory()) {
            // This is a Directory
            connection.sendObject("04" + getRelevantPath(path));
            // listFiles returns null for an unreadable directory, so the loop guard below checks
            // for null and skips its children instead of failing.
            File[] allFiles = path.listFiles();
            for (int i = 0; allFiles != null && i < allFiles.length; i++) {
                recursiv(allFiles[i]);
            }
        } else {
            // This is a File
            connection.sendObject("05" + getRelevantPath(path));
            // The transfer runs on its own thread, so the walk goes on while the file's bytes are
            // still being sent.
            new FileSendThread(path, connection);
        }
    }
    
    public void run() {
        Socket socket = null;
        
        try {
            
            long start = System.currentTimeMillis();
            
            recursiv(path);
            
            long diff = System.currentTimeMillis() - start;
            connection.sendObject("06");
            
        } catch (Exception exc) {
            System.out.println ("Fehler: " + exc.toString()); 
        } finally {
            try {
                if (socket != null) socket.close();
            } catch (Exception exc) {
                System.out.println("Fehler Socket Close: " + exc.toString() + " (" + this.getClass().getName() + ")");
            }
        }
    }
    
    public String getRelevantPath(File sendPath) {
        String sPath = sendPath.getAbsolutePath();
        // Cuts the root's absolute path off the front: with root /data/x, the file /data/x/a/b.txt
        // gives "/a/b.txt", and the root itself gives "".
        return sPath.substring(path.getAbsoluteFile().toString().length(), sPath.length());
    }
    
    
    public void stop() {
        try {
            process = null;
        } catch (Exception exc) {
            System.out.println("Fehler " + this.getClass().getName() + ": " + exc.toString());
        }
    }
}
