/*
 * Callbacks that download listeners hand to PraesentationManager.sendDownloadRequest for opening a
 * file or reporting messages.
 */
package ch.daldadex.client.panel.wissenstransfer.praesentationen.gui.events.download;

public interface HandlePraesentationAfterDownload {

	public void openFile(String filepath);

	public void showSuccessMessage(String message);

	public void showErrorMessage(String message);
}
