package ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.event;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.panel.stammdaten.rekrutierung.schnupperlehrbericht.gui.panel.creatorPanel.AdministrationPanel;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.system.XSOS;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;

/**
 * <B>Handling des Hinzufuegens neuer Schnupperkandidaten.</B>
 */
public class AddNewKandidatEvents implements KeyListener, ConnectionReturn {
    /**
     * Der motherFrame.
     */
    private MainFrame motherFrame;

    /**
     * Das ComboBoxModel, welches für die JComboBox kandidatenComboBoxSchnupperlehrbericht des AdministrationPanel zuständig ist.
     */
    private DefaultComboBoxModel modelKandidaten;

    /**
     * Das AdministrationPanel.
     */
    private AdministrationPanel administrationPanel;

    /**
     * Erstellt einen neuen AddNewKandidatEvents.
     * @param kandidatBox nimmt die kandidatenComboBoxSchnupperlehrbericht vom AdministrationPanel
     * @param administrationPanel nimmt das AdministrationPanel selbst entgegen
     * @param motherFrame nimmt den motherFrame entgegen
     */
    public AddNewKandidatEvents(JComboBox kandidatBox,
                                AdministrationPanel administrationPanel, MainFrame motherFrame) {
        this.administrationPanel = administrationPanel;
        this.motherFrame = motherFrame;
        // The combo box must use a DefaultComboBoxModel, otherwise this cast throws a
        // ClassCastException.
        modelKandidaten = (DefaultComboBoxModel) kandidatBox.getModel();
    }

    /**
     * Behandelt das KeyEvent.
     * @param keyTyped nimmts KeyEvents auf
     */
	@Override
	public void keyTyped (KeyEvent keyTyped) {
		// Only a lowercase 't' starts the dialogs; other keys are ignored.
		if (keyTyped.getKeyChar() == 't') {
			final String vorname = JOptionPane.showInputDialog (administrationPanel, LangLoader.getTranslation("prenameOfSchnupperkandidat"), LangLoader.getTranslation("addNewSchnupperkandidatTitle"), JOptionPane.QUESTION_MESSAGE);
			// null means the dialog was cancelled and aborts without sending. An empty string is
			// still accepted.
			if (vorname == null) {
				return;
			}
			final String nachname = JOptionPane.showInputDialog (administrationPanel, LangLoader.getTranslation("lastnameOfSchnupperkandidat"), LangLoader.getTranslation("addNewSchnupperkandidatTitle"), JOptionPane.QUESTION_MESSAGE);
			if (nachname == null) {
				return;
			}

			final Person person = new Person(vorname, nachname, 1, "Test");
			person.setFlag (XSOS.NEW_FLAG);
			try {
				motherFrame.getConnection().sendObject (person, this);
				// Right after the send, the full person list is requested. That reply refills the
				// combo box in setData.
				load();
			} catch (Exception exc) {
				// Failures are only printed; the user sees no message.
				exc.printStackTrace();
			}
		}
	}

    /**
     * Macht einen Load der Personen.
     */
	@Override
	public void load() {
		try {
			final Person personen = new Person();
			personen.setFlag (XSOS.GET_FLAG);
			motherFrame.getConnection().sendObject (personen, this);
		} catch (Exception exc) {
			exc.printStackTrace();
		}
	}

    /**
     * Setzt das zurückgegebene Objekt.
     * @param data das zurückgegebene Objekt
     */
	@Override
	public void setData (Object data) {
		if (data instanceof Person) {
			final Vector<Person> kandidaten = ((Person) data).getObjects();
			// The model is cleared before the size check, so an empty reply leaves the combo box
			// empty.
			modelKandidaten.removeAllElements();

			if (kandidaten.size() <= 0) {
				return;
			}

			for (int i = kandidaten.size() - 1; i >= 0; i--) {
				modelKandidaten.addElement (kandidaten.get (i));
			}
 
			// Shown for every non-empty Person reply, not only for the one following an added
			// candidate.
			MLJOptionPane.showMessageDialog (administrationPanel, "addedNewKandidat", "addedNewKandidatTitle", JOptionPane.INFORMATION_MESSAGE);
		}
	}

    /**
     * Nicht genutzt!
     * @param e unwichtig!
     */
	@Override
	public void keyPressed (KeyEvent e) {}

    /**
     * Nicht genutzt!
     * @param e unwichtig!
     */
	@Override
	public void keyReleased (KeyEvent e) {}

    /**
     * Nicht genutzt.
     * @return null
     */
    @Override
    public Rectangle getBounds() {
        return null;
    }

    /**
     * Nicht genutzt.
     * @param overElement nicht genutzt.
     */
    @Override
    public void setDialog(Window overElement) {
    }
}
