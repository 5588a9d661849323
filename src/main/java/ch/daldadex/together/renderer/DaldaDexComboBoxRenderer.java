package ch.daldadex.together.renderer;

/**
 * Shows combo box entries as {@link DefaultDaldaDexListRenderer} does.
 */
public class DaldaDexComboBoxRenderer extends DefaultDaldaDexListRenderer {
}
