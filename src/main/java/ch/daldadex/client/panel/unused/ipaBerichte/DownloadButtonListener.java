/*
 * Fetches one stored file of an IPA report from the server and opens it locally. actionPerformed
 * builds a request that carries the report's key fields and a flag chosen by the pressed button,
 * and sends it with itself as receiver. The server's reply comes to setData, which picks the bytes
 * by that flag and writes them into the configured default directory under a name built from
 * candidate, date and file kind. It then opens the file with the desktop's default application.
 * setBericht must be called first, since actionPerformed reads the stored report.
 */
package ch.daldadex.client.panel.unused.ipaBerichte;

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
import java.io.IOException;

import org.apache.log4j.Priority;

public class DownloadButtonListener implements ActionListener, ConnectionReturn {

	/**
	 * The report last shown in DetailPanel; only its ID, candidate and date are copied into
	 * requests.
	 */
	private IpaBericht bericht;
	private MainFrame mainframe;
	
	private MLJButton downloadBericht;
	private MLJButton downloadCode;
	private MLJButton downloadBewertung;
	
	/**
	 * Es muessen die jeweiligen MLJButtons, sowie ein
	 * Verweis auf das Hauptframe, damit Anfragen gestellt werden
	 * koennen.
	 * 
	 * @param downloadBericht
	 * @param downloadCode
	 * @param downloadBewertung
	 * @param mainframe
	 */
	public DownloadButtonListener(MLJButton downloadBericht, MLJButton downloadCode, MLJButton downloadBewertung, MainFrame mainframe){
		this.downloadBericht = downloadBericht;
		this.downloadCode = downloadCode;
		this.downloadBewertung = downloadBewertung;
		this.mainframe = mainframe;
	}
	
	public void actionPerformed(ActionEvent evt) {
		Object src = evt.getSource();
		/**
		 * Es muessen nur die jeweiligen Keys gesetzt werden,
		 * der Rest ist nicht mehr notwendig, wird allerdings dennoch
		 * mitgesandt.
		 */
		IpaBericht neuBericht = new IpaBericht();
		neuBericht.setID(bericht.getID());
		neuBericht.setKandidat(bericht.getKandidat());
		neuBericht.setIpadatum(bericht.getIpadatum());
		// The flag tells the server which file to return and comes back in the reply, where
		// setData uses it to choose the bytes and the file ending. The first test stands apart
		// from the chain below, but a press on any one of the three buttons still sets one flag.
		if(src.equals(downloadBericht)){
		    neuBericht.setFlag(IpaBericht.GET_IPA_BERICHT);    
		}
		if(src.equals(downloadCode)){
			neuBericht.setFlag(IpaBericht.GET_IPA_CODE);
		}
		else if(src.equals(downloadBewertung)){
			neuBericht.setFlag(IpaBericht.GET_IPA_BEWERTUNG);
		}
		
		try{
			// Passing this as receiver routes the reply to setData; a failure to send is only
			// logged.
			mainframe.getConnection().sendObject(neuBericht, this);
		}
		catch(Exception exc){
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), exc.getMessage(), exc);
		}
	}

	public void setData(Object data) {
		if(data instanceof IpaBericht){
			IpaBericht berichtMitFile = (IpaBericht)data;
			byte[] theBytes = null;
			String fileEnding = null;
			if(berichtMitFile.getFlag() == IpaBericht.GET_IPA_BERICHT){
				theBytes = berichtMitFile.getIpaberichtBytes();
				fileEnding = "Bericht.pdf";
			}
			else if(berichtMitFile.getFlag() == IpaBericht.GET_IPA_CODE){
				theBytes = berichtMitFile.getIpacodeBytes();
				// Code files keep the type stored with the report, so type zip gives the ending
				// "Code.zip"; reports and ratings are always saved as PDF.
				fileEnding = "Code." + berichtMitFile.getIpacodefiletype();
			}
			else if(berichtMitFile.getFlag() == IpaBericht.GET_IPA_BEWERTUNG){
				theBytes = berichtMitFile.getIpabewertungBytes();
				fileEnding = "Bewertung.pdf";
			}

			try{
				// pruefe ob das Verzeichnis noch existiert
				StringBuffer fileName = new StringBuffer(ConfigXMLDomHandler.getInstance().getDefaultPath());
				File tempFile = new File(fileName.toString());
				// The default directory is created when missing, before the file is written into
				// it.
				if(!tempFile.exists()){
				    tempFile.mkdir();	
				}
				StringBuffer entryName = new StringBuffer();
				entryName.append(berichtMitFile.getKandidat());
				entryName.append("-");
				entryName.append(berichtMitFile.getIpadatum());
				entryName.append("-");
				entryName.append(fileEnding);
				// Checked before the name is joined with the directory. A candidate or date
				// holding a slash, backslash or platform separator would otherwise place the file
				// elsewhere, so such a name raises an IOException that lands in the catch below,
				// and nothing is written.
				checkEntryName(entryName.toString());
				// The entry name is appended directly to the configured path string, giving for
				// example <default path><candidate>-<date>-Bericht.pdf.
				fileName.append(entryName);
				
				File blobFile = new File(fileName.toString());
				FileOutputStream outStream = new FileOutputStream(blobFile);
				outStream.write(theBytes);
				outStream.flush();
				outStream.close();
				// danach das File mittels der jeweiligen Extension oeffnen.
				Desktop.getDesktop().open(blobFile);
			}
			catch(Exception exc){
				// Errors while writing or opening are printed and logged; the user sees no
				// message.
				exc.printStackTrace();
			    DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), exc.getMessage(), exc);    
			}
		}
	}

	/**
	 * Es muss jeweils der IPA-Bericht gesetzt werden, anhand dessen der Spaltenblob 
	 * bei Betaetigung des jeweiligen Buttons geadded wird.
	 * 
	 * @param bericht
	 */
	public void setBericht(IpaBericht bericht){
		this.bericht = bericht;
	}

	private static void checkEntryName(String entryName) throws IOException {
		if(entryName.indexOf('/') >= 0 || entryName.indexOf('\\') >= 0
				|| entryName.indexOf(File.separatorChar) >= 0){
			throw new IOException("Ungueltiger Dateiname: " + entryName);
		}
	}
	
	/**
	 * Empty: this listener sends requests only from actionPerformed.
	 */
	public void load() {
    }

    public Rectangle getBounds() {
    	return null;
    }

    public void setDialog(Window overElement) {
    	
    }
}
