/*
 * Fetches and opens the files attached to an IPA report. A button click builds a request holding
 * only ID, candidate and date plus a flag naming the wanted file. It sends the request to the
 * server with this listener as receiver. The reply arrives in setData, which writes the returned
 * bytes into the configured default directory and opens the file with the desktop's default
 * application. setBericht must be called before any click, since actionPerformed reads the stored
 * report.
 */
package ch.daldadex.client.panel.wissenstransfer.ipaBerichte;

import ch.daldadex.client.config.ConfigXMLDomHandler;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.xsos.manipulateXSOS.IpaBericht;

import java.awt.Desktop;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;

import org.apache.log4j.Priority;

public class DownloadButtonListener implements ActionListener, ConnectionReturn {

	private IpaBericht bericht;
	private MainFrame mainframe;
	private MLJButton downloadBericht;
	private MLJButton downloadCode;
	private MLJButton downloadBewertung;

	public DownloadButtonListener(final MLJButton downloadBericht, final MLJButton downloadCode, final MLJButton downloadBewertung, final MainFrame mainframe){
		this.downloadBericht = downloadBericht;
		this.downloadCode = downloadCode;
		this.downloadBewertung = downloadBewertung;
		this.mainframe = mainframe;
	}
	
	public void actionPerformed(ActionEvent evt) {
		
		Object src = evt.getSource();
		
		// A fresh report is sent so the request holds only the identifying fields and the flag,
		// and the stored report's own flag stays untouched.
		IpaBericht neuBericht = new IpaBericht();
		neuBericht.setID(bericht.getID());
		neuBericht.setKandidat(bericht.getKandidat());
		neuBericht.setIpadatum(bericht.getIpadatum());
		
		if (src.equals(downloadBericht)) {
			neuBericht.setFlag(IpaBericht.GET_IPA_BERICHT); // Bericht
		}
		if (src.equals(downloadCode)) {
			neuBericht.setFlag(IpaBericht.GET_IPA_CODE); // Code
		} else if (src.equals(downloadBewertung)) {
			neuBericht.setFlag(IpaBericht.GET_IPA_BEWERTUNG); // Bewertung
		}
		
		try{
			mainframe.getConnection().sendObject(neuBericht, this);
		} catch(Exception exc){
			DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), exc.getMessage(), exc);
		}
	}

	public void setData(Object data) {
		
		if(data instanceof IpaBericht){
			IpaBericht berichtMitFile = (IpaBericht) data;
			byte[] theBytes = null;
			String fileEnding = null;
			
			// The flag echoed in the reply picks the byte array and the file suffix; code files
			// take the server's file type as extension, e.g. type "zip" gives "Code.zip".
			if (berichtMitFile.getFlag() == IpaBericht.GET_IPA_BERICHT) { // Bericht
				theBytes = berichtMitFile.getIpaberichtBytes();
				fileEnding = "Bericht.pdf";
			} else if (berichtMitFile.getFlag() == IpaBericht.GET_IPA_CODE) {
				theBytes = berichtMitFile.getIpacodeBytes();
				fileEnding = "Code."+ dateiNamensTeil(berichtMitFile.getIpacodefiletype());
			} else if (berichtMitFile.getFlag() == IpaBericht.GET_IPA_BEWERTUNG) {
				theBytes = berichtMitFile.getIpabewertungBytes();
				fileEnding = "Bewertung.pdf";
			}
			
			try {
				// The default path is used directly as a prefix of the file name, so it must end
				// with a separator for the file to land inside that directory.
				StringBuffer fileName = new StringBuffer(ConfigXMLDomHandler.getInstance().getDefaultPath());
				
				File tempFile = new File(fileName.toString());
				if(!tempFile.exists()){
					tempFile.mkdir();
				}
				
				// Names read candidate-date-suffix; a slash in the candidate or date becomes an
				// underscore.
				fileName.append(dateiNamensTeil(berichtMitFile.getKandidat()));
				fileName.append("-");
				fileName.append(dateiNamensTeil(berichtMitFile.getIpadatum()));
				fileName.append("-");
				fileName.append(fileEnding);
				
				// An existing file of the same name is overwritten, because FileOutputStream
				// truncates it.
				File blobFile = new File(fileName.toString());
				FileOutputStream outStream = new FileOutputStream(blobFile);
				outStream.write(theBytes);
				outStream.flush();
				outStream.close();
			
				Desktop.getDesktop().open(blobFile);
			} catch (Exception exc) {
				exc.printStackTrace();
				DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), exc.getMessage(), exc);
			}
		}
	}
	
	public void setBericht(IpaBericht bericht){
		this.bericht = bericht;
	}
	
	/**
	 * Replaces both slash kinds and the platform separator with underscores so a name part adds no
	 * directory level; null is returned as null.
	 */
	private static String dateiNamensTeil(String teil) {
		if (teil == null) {
			return null;
		}
		return teil.replace('/', '_').replace('\\', '_').replace(File.separatorChar, '_');
	}
	
	public void load() {
		// Nicht gebraucht
	}
	
	public Rectangle getBounds(){
		return null;
	}

	@Override
	public void setDialog(Window overElement) {
		// Nicht gebraucht
	}

}
