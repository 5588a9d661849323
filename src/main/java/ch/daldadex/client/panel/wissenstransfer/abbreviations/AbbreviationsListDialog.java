/*
 * Modal dialog that lists the abbreviations it is given and lets the user either change or delete
 * one, depending on the state passed to the constructor. A click on the action button or a double
 * click in the list both lead to the same step. In change state, that step opens
 * NewOrChangeAbbreviationsDialog for the selected entry and closes this dialog. In delete state,
 * it asks for confirmation and sends the flagged object to the server. The server's answer comes
 * back through setData, which removes the entry from the panel's list and refreshes it.
 */
package ch.daldadex.client.panel.wissenstransfer.abbreviations;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.together.gui.Messager;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.gui.defaultButton.ChangeButton;
import ch.daldadex.together.gui.defaultButton.CloseButton;
import ch.daldadex.together.gui.defaultButton.DeleteButton;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJDialog;
import ch.daldadex.together.ml.component.MLJOptionPane;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Abkuerzung;
import ch.daldadex.together.xsos.system.XSOS;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * Dialog in welchem alle Abkuerzungen aufgelistet werden. Je nach Zustand kann eine Abkuerzung geaendert oder geloescht werden.
 */
public class AbbreviationsListDialog extends MLJDialog implements ActionListener, MouseListener, ConnectionReturn, TableLayoutBorderSize
{
    /**
     * Values for state; the constructor only builds an action button for STATE_CHANGE and
     * STATE_DELETE.
     */
    public static final int STATE_CHANGE = 1;
    public static final int STATE_DELETE = 2;
    public static final int STATE_NEW = 3;

    private MainFrame motherFrame;

    /**
     * Panel whose abbreviation list is updated and re-searched after a confirmed delete.
     */
    private AbbreviationsPanel abbreviationsPanel;

    /**
     * The same vector backs the JList and is handed on to the change dialog.
     */
    private Vector<Abkuerzung> allAbkuerzung;

    private int state;

    private TableLayout layout;
    private AbbreviationsListRenderer listRenderer;

    private JList listAllAbbreviations;
    private JScrollPane scrollListAllAbbreviations;
    private MLJButton buttonDeleteOrChange;
    private CloseButton buttonClose;

    /** KONSTRUKTOR. */
    public AbbreviationsListDialog(MainFrame motherFrame, AbbreviationsPanel abbreviationsPanel, Vector<Abkuerzung> allAbkuerzung, int state)
    {
        super(motherFrame, "abbreviationSelection");

        this.motherFrame = motherFrame;
        this.abbreviationsPanel = abbreviationsPanel;
        this.allAbkuerzung = allAbkuerzung;
        this.state = state;

        this.setSize(400, 300);
        this.setResizable(true);
        this.setModal(true);
        this.getContentPane().setBackground(Color.WHITE);

        // Columns 4,100,6,FILL,6,100,6,100,4 and rows 4,22,6,FILL,6,22,8; the list spans cells
        // 1..7 by 1..3 and the button panel spans columns 5..7 of row 5, which gives 100+6+100 =
        // 206 pixels by 22, the exact size of its own layout.
        double[][] size =
        { { 4, 100, 6, TableLayout.FILL, 6, 100, 6, 100, 4 }, { 4, 22, 6, TableLayout.FILL, 6, 22, 8 } };
        this.layout = new TableLayout(size);

        this.listRenderer = new AbbreviationsListRenderer();
        this.listAllAbbreviations = new JList(allAbkuerzung);
        this.scrollListAllAbbreviations = new JScrollPane(this.listAllAbbreviations);

        // The button's label and kind follow the state, but both kinds report to this dialog's
        // actionPerformed, which then branches on state again.
        if (state == STATE_CHANGE)
        {
            this.buttonDeleteOrChange = new ChangeButton(this);
        }
        else if (state == STATE_DELETE)
        {
            this.buttonDeleteOrChange = new DeleteButton(this);
        }

        this.buttonClose = new CloseButton(this);

        DaldaDexPanel buttonPanel = new DaldaDexPanel(motherFrame);
        double sizesButtonPanel[][] =
        { { 100, 6, 100 }, { 22 } };
        TableLayout buttonLayout = new TableLayout(sizesButtonPanel);
        buttonPanel.setLayout(buttonLayout);
        buttonPanel.add(this.buttonDeleteOrChange, "0, 0");
        buttonPanel.add(this.buttonClose, "2, 0");

        this.listAllAbbreviations.setCellRenderer(this.listRenderer);
        this.listAllAbbreviations.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        this.listAllAbbreviations.addMouseListener(this);

        this.getContentPane().setLayout(this.layout);
        this.getContentPane().add(this.scrollListAllAbbreviations, "1, 1, 7, 3");
        this.getContentPane().add(buttonPanel, "5, 5, 7, 5");
    }

    /** Get-Methode, um den TYP des Dialoges bekommen. */
    public int getState()
    {
        return this.state;
    }

    /**
     * Acts only when a list entry is selected; with nothing selected, a click on the action button
     * does nothing. The close check below is a separate if, so it runs independently of the first
     * branch.
     */
    public void actionPerformed(ActionEvent e)
    {
        Object obj = e.getSource();
        if (obj.equals(this.buttonDeleteOrChange))
        {
            Object selectedValue = this.listAllAbbreviations.getSelectedValue();
            if (selectedValue != null && selectedValue instanceof Abkuerzung)
            {
                Abkuerzung selectedAbkuerzung = (Abkuerzung) selectedValue;
                if (this.state == STATE_CHANGE)
                {
                    // The change dialog is centred on this one and shown before this dialog is
                    // disposed.
                    NewOrChangeAbbreviationsDialog underWindow = new NewOrChangeAbbreviationsDialog(this.motherFrame, this.abbreviationsPanel, selectedAbkuerzung, this.allAbkuerzung);
                    Utils.setCenterFromFrame(this, underWindow);
                    underWindow.setVisible(true);
                    this.dispose();
                }
                else if (this.state == STATE_DELETE)
                {
                    this.deleteEntry(selectedAbkuerzung);
                }
            }
        }
        if (obj.equals(this.buttonClose))
        {
            this.dispose();
        }
    }

    /**
     * Only double clicks (getClickCount above 1) on the list act, and they use the current
     * selection, so they behave exactly like pressing the action button.
     */
    public void mouseClicked(MouseEvent e)
    {
        Object obj = e.getSource();
        int clickCount = e.getClickCount();
        if (clickCount > 1 && obj.equals(this.listAllAbbreviations))
        {
            Object selectedValue = this.listAllAbbreviations.getSelectedValue();
            if (selectedValue != null && selectedValue instanceof Abkuerzung)
            {
                Abkuerzung tempAbkuerzung = (Abkuerzung) selectedValue;
                if (this.state == STATE_CHANGE)
                {
                    NewOrChangeAbbreviationsDialog underWindow = new NewOrChangeAbbreviationsDialog(this.motherFrame, this.abbreviationsPanel, tempAbkuerzung, this.allAbkuerzung);
                    Utils.setCenterFromFrame(this, underWindow);
                    underWindow.setVisible(true);
                    this.dispose();
                }
                else if (this.state == STATE_DELETE)
                {
                    this.deleteEntry(tempAbkuerzung);
                }
            }
        }
    }

    /**
     * Empty bodies required by MouseListener; only clicks matter here.
     */
    public void mouseEntered(MouseEvent e)
    {

    }

    public void mouseExited(MouseEvent e)
    {

    }

    public void mousePressed(MouseEvent e)
    {

    }

    public void mouseReleased(MouseEvent e)
    {

    }

    /** Methode, um einen selektierten Eintrag zu loeschen. */
    private void deleteEntry(Abkuerzung deleteAbkuerzung)
    {
        // Flag 5 kennzeichnet die Abkuerzung als zu loeschen
        deleteAbkuerzung.setFlag(XSOS.DELETE_FLAG);
        // Only a YES answer sends the object; the dialog passes itself as the receiver, so the
        // server reply arrives in setData. After a NO answer the dialog stays open. Any exception
        // while asking or sending is printed and shown as a warning.
        try
        {
            int retValue = MLJOptionPane.showOptionDialog(this.motherFrame, "messageDelete", "titleDelete", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, MLJOptionPane.YES_NO,
                    MLJOptionPane.YES_NO[0]);
            if (retValue == JOptionPane.YES_OPTION)
            {
                this.motherFrame.getConnection().sendObject(deleteAbkuerzung, this);
                this.dispose();
            }
        }
        catch (Exception exc)
        {
            exc.printStackTrace();
            Messager.showWarning(this.motherFrame, "error", "cantDeleteData", 0);
        }
    }

    /** Bearbeitet das Antwort-Signal vom Server. */
    public void setData(Object data)
    {
        // Handles only an Abkuerzung reply that still carries DELETE_FLAG. Any other object,
        // including null, is ignored.
        if (data != null && data instanceof Abkuerzung)
        {
            Abkuerzung geloeschteAbkuerzung = (Abkuerzung) data;
            if (geloeschteAbkuerzung.getFlag() == XSOS.DELETE_FLAG)
            {
                // loescht die geloeschte Abkuerzung lokal aus der Liste
                this.abbreviationsPanel.getAllAbkuerzung().remove(geloeschteAbkuerzung);
                // updatet die Liste
                this.abbreviationsPanel.search();

                // The message is built as start text + the abbreviation + end text, each part
                // fetched by its key from LangLoader.
                String deleteEntryMessageStart = LangLoader.getTranslation("deleteEntryMessageStart");
                String deleteEntryMessageEnd = LangLoader.getTranslation("deleteEntryMessageEnd");
                String deleteEntryMessageTitle = LangLoader.getTranslation("deleteEntryMessageTitle");
                JOptionPane.showMessageDialog(this, deleteEntryMessageStart + geloeschteAbkuerzung.getAbkuerzung() + deleteEntryMessageEnd, deleteEntryMessageTitle,
                        JOptionPane.INFORMATION_MESSAGE);
            }
            else
            {
                // A reply without the delete flag is only logged to standard output.
                System.out.println("Diesen Fall sollte es nie geben!");
            }
        }
    }

    /**
     * Empty, because this dialog only receives replies through setData.
     */
    public void load()
    {

    }

    public void setDialog(Window overElement)
    {

    }
}
