package ch.daldadex.client.panel.bewertung.beobachtung.event;

import ch.daldadex.client.panel.bewertung.beobachtung.view.field.BeobachtungFields;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.graphics.DaldaDexColor;
import ch.daldadex.together.xsos.manipulateXSOS.Beobachtung;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

import org.apache.log4j.Priority;

/**
 * Diese Klasse stellt einen CaretListener für die Beobachtungstext Box zur Vefügung.
 * Überschreitet der Text der Box die Maximallänge, wird die Hintergrundfarbe der Textbox
 * auf Orange gesetzt.
 */
public class CommentBoxListener implements CaretListener, DaldaDexColor {

	private BeobachtungFields panel;
	
	/**
	 * Erstellt einen neuen CaretListener für eine Beobachtungstext Box
	 * 
	 * @param panel BeobachtungFields Panel welches die Beobachtungstext Box enthält
	 */
	public CommentBoxListener(BeobachtungFields panel){
		this.panel = panel;
	}
	
	/* (non-Javadoc)
	 * @see javax.swing.event.CaretListener#caretUpdate(javax.swing.event.CaretEvent)
	 */
	@Override
	public void caretUpdate(CaretEvent evt) {
		// Any failure while updating colour or counter is only logged, so typing in the box is
		// never interrupted by an exception from here.
		try{
			// ist die maximale Zeichenanzahl überschritten worden -> orange, sonst Standardhintergrund
			if (panel.getCommentTextArea().getText().length() > Beobachtung.getBeobachtungstextAttributeSize()) {
			    panel.getCommentTextArea().setBackground(DaldaDexColor.DALDADEX_ADMIN_ORANGE);
			}
			else{
				panel.getCommentTextArea().setBackground(PANEL_BACKGROUND);			    
			}

			// Zeichenzähler im Rahmentitel anzeigen
			int actual = panel.getCommentTextArea().getText().length();
			// Recomputed on every caret move, e.g. 120 characters with a limit of 100 shows
			// "120/100" while the box is orange.
			panel.getCommentBorder().setTitle(actual+"/"+Beobachtung.getBeobachtungstextAttributeSize());
			
			// A changed border title is not redrawn by itself, so the scroll pane carrying the
			// border is repainted.
			panel.getCommentScroll().repaint();
			
		}catch(Exception exception){
			DaldaDexLogger.getInstance().log(Priority.ERROR,this.getClass(),exception.getMessage(),exception);
		}
	}

}
