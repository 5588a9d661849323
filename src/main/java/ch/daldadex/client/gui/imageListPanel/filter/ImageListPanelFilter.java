package ch.daldadex.client.gui.imageListPanel.filter;

import ch.daldadex.together.io.PhotoFileFilter;

/**
 * The file chooser filter of the image list: folders and images.
 */
public class ImageListPanelFilter extends PhotoFileFilter {
}
