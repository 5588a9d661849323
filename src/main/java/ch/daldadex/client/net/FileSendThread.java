/*
 * Copies one file's raw bytes to the server on its own thread, which the constructor starts. The
 * bytes go over a new socket to the connection's IP at its port plus 10. No name or length is sent
 * on this socket, so closing the stream is the only end marker.
 */
package ch.daldadex.client.net;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * Diese Klasse verbindet sich auf den Port des Servers plus 10 (für 7447 also 7457)
 * und sendet dort ein File.
 */
public class FileSendThread implements Runnable {
    
    private Thread process;
    private File file;
    private ServerConnection connection;
    
    /** Creates a new instance of FileSendThread */
    public FileSendThread(File file, ServerConnection connection) {
        this.file = file;
        this.connection = connection;
        process = new Thread(this);
        process.start();
    }
    
    public void run() {
        Socket fileServer = null;
        try {
            fileServer = new Socket(connection.getIP(), connection.getPort() + 10);
            
            FileInputStream in = new FileInputStream(file);
            OutputStream out = fileServer.getOutputStream();
            // read returns how many bytes it filled, or -1 at end of file. Only those bytes are
            // written, because the last read usually fills the buffer only in part.
            byte[] buf = new byte[65535];
            int i = 0;
            while ((i = in.read(buf)) != -1) {
                out.write(buf, 0, i);
            }
            
            in.close();
            out.close();
            fileServer.close();
        } catch (Exception exc) {
            System.out.println ("Fehler: " + this.getClass().getName() + " - " + exc.toString());
        } finally {
            // Closes the socket again when an exception skipped the close above; closing a socket
            // that is already closed has no effect.
            try {
                if (fileServer != null) fileServer.close();
            } catch (Exception exc) {
                System.out.println("Fehler Close: " + this.getClass().getName() + " - " + exc.toString());
            }
        }
    }
}
