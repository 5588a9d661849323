package ch.daldadex.client.panel.bewertung.beobachtung.observer;

import ch.daldadex.client.panel.bewertung.beobachtung.BeobachtungsbildManager;
import ch.daldadex.client.panel.bewertung.beobachtung.view.field.BeobachtungEdit;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.fileListPanelDragAndDrop.view.FileListPanelDragAndDrop;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Beobachtungsbild;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import org.apache.log4j.Priority;

/**
 * Der LoadBeobachtungsbildObserver wird benutzt um Beobachtungsbilder (images)
 * zu laden.
 * 
 */
public class LoadBeobachtungsbildObserver implements Observer {
	/**
	 * The received images fully replace the files shown in this list panel.
	 */
	private FileListPanelDragAndDrop documentListPanel;
	private BeobachtungEdit beobachtungEdit;

	/**
	 * Konstruktor
	 * 
	 * @param documentListpanel
	 *            das FileListPanelDragAndDrop
	 * @param beobachtungEdit
	 *            das BobachtungEdit Feld
	 */
	public LoadBeobachtungsbildObserver(FileListPanelDragAndDrop documentListpanel, BeobachtungEdit beobachtungEdit) {
		this.documentListPanel = documentListpanel;
		this.beobachtungEdit = beobachtungEdit;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.util.Observer#update(java.util.Observable, java.lang.Object)
	 */
	public void update(Observable observable, Object object) {
		// Used once: the old entries are removed before any file is written, so the list is empty
		// even if every write fails.
		if (object instanceof Vector && observable instanceof BeobachtungsbildManager) {

			// alte Dateien loeschen
			documentListPanel.getFileListModel().removeAllElements();

			BeobachtungsbildManager beobachtungsbildManager = (BeobachtungsbildManager) observable;

			// Alle Beobachtungsbilder in eine Liste einfuellen
			@SuppressWarnings("unchecked")
			Vector<Beobachtungsbild> allBeobachtungsbilder = (Vector<Beobachtungsbild>) object;

			ArrayList<File> bildFiles = new ArrayList<File>();
			ArrayList<Beobachtungsbild> allImages = new ArrayList<Beobachtungsbild>();

			// Images without bytes or without a file name are skipped entirely. They get no temp
			// file and are not recorded in the old images.
			for (Beobachtungsbild beobachtungsbild : allBeobachtungsbilder) {
				// Erst wenn es ein Bild gibt und es einen Namen hat machen wir
				// was damit
				if (beobachtungsbild.getBildBytes() == null || beobachtungsbild.getFilename() == null) {
					// nichts machen
				} else {
					// Nun noch ein File erstellen und dieses in die Liste
					// speichern

					OutputStream outStream = null;
					// Utils.createTempFile gets the image's file name. One temp file is written
					// per image.
					try {
						// Lokale temporaere Datei erstellen und die Bilddaten
						// hineinschreiben
						File file = Utils.createTempFile(beobachtungsbild.getFilename());
						outStream = new FileOutputStream(file);
						// The lastModified set below is read from this freshly written temp file,
						// so it is the local write time.
						outStream.write(beobachtungsbild.getBildBytes());

						// Jetzt das Datum des Dokuments setzen
						beobachtungsbild.setLastModified((file.lastModified()));

						// Das erstellte File in eine Liste speichern
						// und spaeter anfuegen
						bildFiles.add(file);

						// The file and the image are added together only after a successful write,
						// so bildFiles and allImages keep the same order and length.
						allImages.add(beobachtungsbild);

					} catch (IOException e) {
						// A failed write skips only this image; the loop goes on with the rest.
						// The temp file created for it is not deleted.
						DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Fehler beim schreiben des Files!", //$NON-NLS-1$
								e);
					} finally {
						// Closing in finally releases the stream after a failed write as well.
						// Close errors are only logged.
						try {
							if (outStream != null) {
								outStream.close();
							}
						} catch (IOException e) {
							DaldaDexLogger.getInstance().log(Priority.ERROR, getClass(), "Fehler beim schliessen des Files!", //$NON-NLS-1$
									e);
						}
					}
				}
			}
			// Noch die geladenen Bilder mitziehen, damit diese beim speichern
			// eines updates nicht nochmals auf den Server gesendet werden
			beobachtungEdit.setOldImages(allImages);

			// Jetzt die Docs/Bilder anhaengen
			this.documentListPanel.addFilesToUpload(bildFiles);

			// Für die Garbage Collection
			beobachtungsbildManager.deleteObserver(this);
		}
	}
}
