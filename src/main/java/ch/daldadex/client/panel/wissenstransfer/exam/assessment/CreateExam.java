/*
 * Builds a form panel for putting an exam together: name, test time, questions, correction
 * teachers, help means, remarks, date and version. Questions and teachers are picked from combo
 * boxes into lists, and help means are typed into a field and collected in a list; entries are
 * removed from any list with the Delete key. Once setSelectedExam has loaded an exam, its links
 * are requested from the server and each later list change is also sent at once as a direct
 * statement; otherwise everything stays local until Save sends a new Exam with NEW_FLAG. Server
 * replies arrive in setData, which fills the Fachgebiet combo and clears the wait cursor.
 */
package ch.daldadex.client.panel.wissenstransfer.exam.assessment;

import ch.daldadex.client.config.ConfigXMLDomHandler;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.client.panel.stammdaten.human.beans.beansRenderer.FrageRenderer;
import ch.daldadex.client.panel.stammdaten.human.beans.beansRenderer.PersonRenderer;
import ch.daldadex.client.panel.unused.fachgebiet.tree.utils.FachgebietTreeUtils;
import ch.daldadex.client.panel.wissenstransfer.exam.frage.TreeListCellRenderer;
import ch.daldadex.client.panel.wissenstransfer.exam.frage.TreeListModel;
import ch.daldadex.together.gui.Messager;
import ch.daldadex.together.gui.defaultButton.ChangeButton;
import ch.daldadex.together.gui.defaultButton.CloseButton;
import ch.daldadex.together.gui.defaultButton.DeleteButton;
import ch.daldadex.together.gui.defaultButton.SaveButton;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJLabel;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Exam;
import ch.daldadex.together.xsos.manipulateXSOS.Fachgebiet;
import ch.daldadex.together.xsos.manipulateXSOS.Frage;
import ch.daldadex.together.xsos.manipulateXSOS.Teacher;
import ch.daldadex.together.xsos.system.XSOS;

import info.clearthought.layout.TableLayout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Date;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeModel;

/**
 * Erstellt Prüfungen.
 */

public class CreateExam extends DaldaDexPanel implements MainFunction, ConnectionReturn, ActionListener, KeyListener
{
    // ***********************************************************************
    // *** Member Variables ***
    // ***********************************************************************

    private TableLayout layout;
    
    /**
     * Each labelled entry below is placed by the constructor in the TableLayout grid by cell
     * coordinates.
     */
    private MLJLabel labelExamName;
    private JTextField fieldExamName;
    
    /**
     * Question picker: boxFrage is where selections are made and listFrage holds the chosen Frage
     * objects; both draw with the same frageRenderer.
     */
    private MLJLabel labelFrage;
    private FrageRenderer frageRenderer;
    private DefaultComboBoxModel modelFrage;
    private JComboBox boxFrage;
    /**
     * Gets its model and renderer only in setData, from the Fachgebiet tree in the server's reply;
     * until then it stays empty.
     */
    private JComboBox boxFachgebiet;
    /**
     * Holds Frage objects; their IDs become the question vector sent on save or modify, and
     * actionPerformed rejects a second entry with the same ID.
     */
    private DefaultListModel listFrageModel;
    private JList listFrage;
    private JScrollPane scrollListFrage;
    
    private MLJLabel labelTime;
    private JTextField fieldTime;
    
    private MLJLabel labelMaxPoints;
    private JTextField fieldMaxPoints;
    
    /**
     * Teacher selection mirrors the question picker: chosen Teacher objects collect in
     * listTeacherModel, and both the combo and the list use personRenderer.
     */
    private MLJLabel labelCorrectionTeacher;
    private PersonRenderer personRenderer;
    private DefaultComboBoxModel comboTeacherModel;
    private JComboBox comboTeacher;
    private DefaultListModel listTeacherModel;
    private JList listTeacher;
    private JScrollPane scrollListTeacher;
    
    private MLJLabel labelHelpMeans;
    private JTextField fieldHelpMeans;
    /**
     * Holds help means strings; save and modify join them with a ';' after each entry, and
     * setSelectedExam splits the stored text back into entries.
     */
    private DefaultListModel listHelpMeansModel;
    private JList listHelpMeans;
    private JScrollPane scrollListHelpMeans;
    
    private MLJLabel labelRemarks;
    private JTextArea areaRemarks;
    private JScrollPane scrollAreaRemarks;
    
    private MLJLabel labelDate;
    private JTextField fieldDate;
    
    private MLJLabel labelVersion;
    private JTextField fieldVersion;
    
    private MLJButton buttonClose;
    private MLJButton buttonSave;
    private MLJButton buttonModify;
    private MLJButton buttonDelete;
    
    /**
     * Null until setSelectedExam runs. While null, list edits stay local and Save creates a new
     * exam; once set, list edits also go straight to the server, and Modify and Delete act on this
     * object.
     */
    private Exam selectedExam;
    /**
     * Checked by the teacher and question combo branches of actionPerformed; those branches only
     * react to a selection while it is true.
     */
    private boolean runActionListener = true;
    

    // ***********************************************************************
    // *** Default Methods ***
    // ***********************************************************************

    public CreateExam(MainFrame motherFrame)
    {
        super(motherFrame);
        
        // The key listener on the panel, together with the one on each child below, lets Escape,
        // F1 and the list Delete keys work wherever the focus is.
        setSize(620, 320);
        addKeyListener(this);
        
        // Column widths come first, then row heights; FILL takes the remaining space. Cells are
        // addressed below as "col,row", or "col1,row1,col2,row2" for a span, e.g. "2,1,3,1" spans
        // the FILL column and the 100-pixel column 3 in row 1. Even-numbered rows and columns are
        // the 4 to 12 pixel gaps, and components sit in the odd ones.
        double[][] size = {{4,100,TableLayout.FILL,100,6,100,6,100,6,100,4},
                           {4,22,6,22,6,22,6,TableLayout.FILL,6,22,6,60,6,22,12,22,8}};
        
        this.layout         = new TableLayout(size);
        
        labelExamName       = new MLJLabel("examName");
        fieldExamName       = new JTextField();
        
        labelFrage          = new MLJLabel("questions");
        frageRenderer       = new FrageRenderer();
        modelFrage          = new DefaultComboBoxModel();
        boxFrage            = new JComboBox(modelFrage);
        boxFachgebiet       = new JComboBox();
        listFrageModel      = new DefaultListModel();
        listFrage           = new JList(listFrageModel);
        scrollListFrage     = new JScrollPane(listFrage);
        
        labelTime           = new MLJLabel("testTime");
        fieldTime           = new JTextField();
        labelMaxPoints      = new MLJLabel("maxPoints");
        // Starts at "0" and is made read-only below, so the user cannot type a point total here.
        fieldMaxPoints      = new JTextField("0");
        
        labelCorrectionTeacher = new MLJLabel("correctionTeacher");
        personRenderer      = new PersonRenderer();
        comboTeacherModel   = new DefaultComboBoxModel();
        comboTeacher        = new JComboBox(comboTeacherModel);
        listTeacherModel    = new DefaultListModel();
        listTeacher         = new JList(listTeacherModel);
        scrollListTeacher   = new JScrollPane(listTeacher);
        
        labelHelpMeans      = new MLJLabel("helpMeans");
        fieldHelpMeans      = new JTextField();
        listHelpMeansModel  = new DefaultListModel();
        listHelpMeans       = new JList(listHelpMeansModel);
        scrollListHelpMeans = new JScrollPane(listHelpMeans);
        
        labelRemarks        = new MLJLabel("remarks");
        areaRemarks         = new JTextArea();
        scrollAreaRemarks   = new JScrollPane(areaRemarks);
        
        labelDate           = new MLJLabel("date");
        // Defaults to today in dd.MM.yyyy. setSelectedExam shows the stored date here, but save
        // and modify always store today's date and do not read this field.
        fieldDate           = new JTextField(Utils.formatSingantureDate(new Date(), "dd.MM.yyyy"));
        
        labelVersion        = new MLJLabel("version");
        // Initial version for a new exam; save and modify pass this field's text to
        // Utils.newVersion to get the version they store.
        fieldVersion        = new JTextField("1.0");
        
        // actionPerformed tells these buttons apart by comparing the event source with these
        // fields.
        buttonClose         = new CloseButton(this);
        buttonSave          = new SaveButton(this);
        buttonModify        = new ChangeButton(this);
        buttonDelete        = new DeleteButton(this);
        
        // Remarks wrap at word boundaries, so the fixed-width area needs no horizontal scrolling.
        areaRemarks.setTabSize(2);
        areaRemarks.setLineWrap(true);
        areaRemarks.setWrapStyleWord(true);
        fieldDate.setHorizontalAlignment(JTextField.RIGHT);
        fieldVersion.setHorizontalAlignment(JTextField.CENTER);
        
        comboTeacher.setRenderer(personRenderer);
        listTeacher.setCellRenderer(personRenderer);
        
        boxFrage.setRenderer(frageRenderer);
        listFrage.setCellRenderer(frageRenderer);
        
        // Points, date and version are shown but cannot be typed into; date and version are worked
        // out again when saving.
        fieldMaxPoints.setEditable(false);
        fieldDate.setEditable(false);
        fieldVersion.setEditable(false);
        
        // Delete and Modify need a selectedExam, so they stay disabled until setSelectedExam
        // enables them.
        buttonDelete.setEnabled(false);
        buttonModify.setEnabled(false);
        
        // Every focusable child reports its keys here, so keyPressed sees Escape and F1 from any
        // field; the three list listeners also carry the Delete-key removal.
        fieldExamName.addKeyListener(this);
        boxFrage.addKeyListener(this);
        listFrage.addKeyListener(this);
        scrollListFrage.addKeyListener(this);
        fieldTime.addKeyListener(this);
        fieldMaxPoints.addKeyListener(this);
        comboTeacher.addKeyListener(this);
        listTeacher.addKeyListener(this);
        scrollListTeacher.addKeyListener(this);
        fieldHelpMeans.addKeyListener(this);
        listHelpMeans.addKeyListener(this);
        scrollListHelpMeans.addKeyListener(this);
        areaRemarks.addKeyListener(this);
        scrollAreaRemarks.addKeyListener(this);
        scrollListFrage.addKeyListener(this);
        fieldDate.addKeyListener(this);
        fieldVersion.addKeyListener(this);
        buttonSave.addKeyListener(this);
        buttonModify.addKeyListener(this);
        buttonClose.addKeyListener(this);
        
        // Picking an item in either combo adds it to its list; a JTextField fires its action on
        // Enter, which adds the typed help means.
        comboTeacher.addActionListener(this);
        fieldHelpMeans.addActionListener(this);
        boxFrage.addActionListener(this);
        
        // The coordinates refer to the size arrays above. The question list spans rows 5 to 7 so
        // it grows with the FILL row, and the remarks area spans rows 9 to 11 beside the teacher
        // controls.
        setLayout(layout);
        add(labelExamName,"1,1");
        add(fieldExamName,"2,1,3,1");
        
        add(labelFrage,"1,3");
        add(boxFrage,"2,3,3,3");
        add(scrollListFrage,"1,5,3,7");
        
        add(labelTime,"5,1");
        add(fieldTime,"7,1,9,1");
        add(labelMaxPoints,"5,3");
        add(fieldMaxPoints,"7,3,9,3");
        
        add(labelCorrectionTeacher,"1,9");
        add(comboTeacher,"2,9,3,9");
        add(scrollListTeacher,"1,11,3,11");
        
        add(labelHelpMeans,"5,5");
        add(fieldHelpMeans,"7,5,9,5");
        add(scrollListHelpMeans,"7,7,9,7");
        
        add(labelRemarks,"5,9");
        add(scrollAreaRemarks,"7,9,9,11");
        
        add(labelDate,"1,13");
        add(fieldDate,"2,13,3,13");
        add(labelVersion,"5,13");
        add(fieldVersion,"7,13,9,13");
        
        add(buttonDelete,"3,15");
        add(buttonModify,"5,15");
        add(buttonSave,"7,15");
        add(buttonClose,"9,15");
    }
    
    /**
     * Setzt das zu ladende Objekt und zeigt seine Daten an.
     * 
     * @param exam Ladendes Objekt
     */
    
    public void setSelectedExam(Exam exam)
    {
        // A null exam is ignored: the fields, the buttons and selectedExam keep their current
        // state.
        if(exam!=null)
        {
            Utils.showWaitCursor(true, this);
            
            try
            {
                // Both queries name this panel as receiver, so their replies arrive through
                // setData; the fields below are filled right away without waiting for those
                // replies.
                motherFrame.getConnection().sendObject("10SELECT IDquestion FROM examquestion WHERE IDexam = "+exam.getID()+";",this);
                motherFrame.getConnection().sendObject("10SELECT IDteacher FROM examteacher WHERE IDexam = "+exam.getID()+";",this);
            }
            catch(Exception exc)
            {
                Messager.showWarning(motherFrame,"error","loadError",0);
            }
            
            // The caret is moved to 0 so a long title shows its start rather than its end.
            fieldExamName.setText(exam.getTitle());
            fieldExamName.setCaretPosition(0);
            fieldTime.setText(exam.getTestMinute());
            areaRemarks.setText(exam.getRemarks());
            fieldDate.setText(exam.getDate());
            fieldVersion.setText(exam.getVersion());
            
            // Help means are stored with a ';' after each entry, e.g. "pen;calculator;";
            // String.split drops the trailing empty part, which gives two entries. An empty stored
            // string gives a single empty entry.
            String[] helpMeans = exam.getHelpMeans().split(";");
            listHelpMeansModel.removeAllElements();
            
            for(int i=0;i<helpMeans.length;i++)
            {
                listHelpMeansModel.addElement(helpMeans[i]);
            }
            
            // From here on Modify and Delete act on this exam, and list changes are written at
            // once.
            buttonDelete.setEnabled(true);
            buttonModify.setEnabled(true);
            
            selectedExam=exam;
        }
    }

    
    // ***********************************************************************
    // *** Inherited Methods ***
    // ***********************************************************************
    
    /**
     * Gibt die ID des Modules zurück.
     * 
     * @return ID des Modules
     */
    
    public String getID()
    {
        // Constant module identifier; it does not depend on the panel's state.
        return "002-020-002";
    }

    /**
     * Gibt den Namen des Modules zurück.
     * 
     * @return Name des Modules
     */
    
    public String getModuleName()
    {
        return "Prüfungen zusammenstellen";
    }

    /**
     * Beschreibt kurz die Funktionen dieses Modules.
     * 
     * @return Beschreibung des Modules
     */
    
    public String getDescription()
    {
        return "Hier können Prüfungen vorbereitet werden";
    }
    
    /**
     * Gibt einen Ausschnitt des Inhaltes des Panels zurück.
     * 
     * @return Beschreibt kurz, was für Informationen gerade im Panel vorkommen
     */
    
    public String getContentInformations()
    {
        // Returns null when no exam is loaded. Otherwise it returns the title, followed by the
        // remarks in parentheses when they are not null: title "Algebra" with remarks "draft"
        // gives "Algebra (draft)", and an empty remarks string still adds " ()".
        if(selectedExam!=null)
        {
            StringBuffer returnBuffer = new StringBuffer();
            
            returnBuffer.append(selectedExam.getTitle());
            if(selectedExam.getRemarks()!=null)
            {
                returnBuffer.append(" (");
                returnBuffer.append(selectedExam.getRemarks());
                returnBuffer.append(")");
            }
            
            return returnBuffer.toString();
        }
        else
        {
            return null;
        }
    }

    /**
     * Lädt die benötigten Daten für die Funktion des Modules.
     */
    
    public void load()
    {
        try
        {
            // An otherwise empty Fachgebiet flagged with GET_FLAG is sent as the request, and the
            // reply is delivered to setData on this panel.
            Fachgebiet allFachgebiet = new Fachgebiet();
            allFachgebiet.setFlag(XSOS.GET_FLAG);
            motherFrame.getConnection().sendObject(allFachgebiet,this);
        }
        catch(Exception exc)
        {
            Messager.showWarning(motherFrame,"error","loadError",0);
        }
    }
    
    /**
     * Erhält die requestierten Objekte und setzt sie
     * in die dafür vorgesehenen Listen ein
     * 
     * @param Object Liste von <class>Fachgebiet</class>-Objekten
     */
    
    public void setData(Object data)
    {
        // Only Fachgebiet replies are processed; any other object that arrives here just clears
        // the wait cursor.
        if(data instanceof Fachgebiet)
        {
            Fachgebiet allFachgebiet = (Fachgebiet)data;
            Vector<Fachgebiet> vecTemp = allFachgebiet.getObjects();
            // The initial capacity is the size of the reply's list, or 0 when the reply has no
            // list.
            Vector<Fachgebiet> vecFachgebiet = new Vector<Fachgebiet>(vecTemp == null ? 0 : vecTemp.size());
            
            // A reply without a sub-list is taken as a single Fachgebiet and used as the only
            // element; otherwise its listed objects are copied over in order.
            if(vecTemp == null || vecTemp.size() == 0)
            {
                vecFachgebiet.add(allFachgebiet);
            }
            else
            {
                for(int i=0; i < vecTemp.size(); i++)
                {
                    vecFachgebiet.add(vecTemp.get(i));
                }
            }
            // The flat list is turned into a tree, and TreeListModel and TreeListCellRenderer show
            // that tree inside the combo box.
            TreeModel treeModel = FachgebietTreeUtils.getTreeFromListData(vecFachgebiet);
            boxFachgebiet.setModel(new TreeListModel(treeModel));
            TreeListCellRenderer listCellRenderer = new TreeListCellRenderer(treeModel,new DefaultTreeCellRenderer());
            boxFachgebiet.setRenderer(listCellRenderer);
        }
        
        // Runs for every reply and pairs with the showWaitCursor(true) calls in setSelectedExam
        // and in the F5 handler.
        Utils.showWaitCursor(false, this);
    }
    
    /**
     * EventsControl, an dieser Stelle wird beschieben, was im Falle einer getätigten
     * Aktion passieren soll
     * 
     * @param ActionEvent Event, welches die Aktion ausgelöst hat
     */
    
    public void actionPerformed(ActionEvent e)
    {
        // Each source is checked in its own if-block; a duplicate found in the teacher, help means
        // or question branch returns from the whole method.
        Object obj = e.getSource();
        
        // Duplicates are found by comparing Teacher IDs, not object identity, so the same teacher
        // reached twice is still added only once.
        if(obj.equals(comboTeacher) && runActionListener)
        {
            Teacher selectedTeacher = (Teacher)comboTeacher.getSelectedItem();
            Teacher tempTeacher;
            
            for(int i=0;i<listTeacherModel.size();i++)
            {
                tempTeacher = (Teacher)listTeacherModel.get(i);
                if(tempTeacher.getID().equals(selectedTeacher.getID()))
                {
                    return;
                }
            }
            
            listTeacherModel.addElement(selectedTeacher);
            
            // With a loaded exam, the link row is inserted at once; for a new exam the teacher
            // exists only in the list until Save sends all IDs together.
            if(selectedExam!=null)
            {
                try
                {
                    motherFrame.getConnection().sendObject("10INSERT INTO examteacher (IDexam, IDteacher) VALUES ("+selectedExam.getID()+", "+selectedTeacher.getID()+")");
                }
                catch(Exception exc)
                {
                    Messager.showWarning(motherFrame,"error","errorCantAdd",0);
                }
            }
        }
        
        // Enter in the help means field adds its text unless an entry exists that is equal when
        // case is ignored, e.g. "Pen" is rejected while "pen" is listed.
        if(obj.equals(fieldHelpMeans))
        {
            String input = fieldHelpMeans.getText();
            
            for(int i=0;i<listHelpMeansModel.size();i++)
            {
                String tempHelpMean = (String)listHelpMeansModel.get(i);
                if(tempHelpMean.equalsIgnoreCase(input))
                {
                    return;
                }
            }
            
            listHelpMeansModel.addElement(input);
            // The whole text is selected after adding, so the next keystroke replaces it for the
            // next entry; on a duplicate the text stays unselected.
            fieldHelpMeans.setSelectionStart(0);
            fieldHelpMeans.setSelectionEnd(input.length());
        }
        
        // Same flow as the teacher branch: reject a duplicate Frage ID, add to the list, and
        // insert the link row only when an exam is loaded.
        if(obj.equals(boxFrage) && runActionListener)
        {
            Frage selectedFrage = (Frage)boxFrage.getSelectedItem();
            Frage tempFrage;
            
            for(int i=0;i<listFrageModel.size();i++)
            {
                tempFrage = (Frage)listFrageModel.get(i);
                if(tempFrage.getID().equals(selectedFrage.getID()))
                {
                    return;
                }
            }
            
            listFrageModel.addElement(selectedFrage);
            
            if(selectedExam!=null)
            {
                try
                {
                    motherFrame.getConnection().sendObject("10INSERT INTO examquestion (IDexam, IDquestion) VALUES ("+selectedExam.getID()+", "+selectedFrage.getID()+")");
                }
                catch(Exception exc)
                {
                    Messager.showWarning(motherFrame,"error","errorCantAdd",0);
                }
            }
        }
        
        
        // Closes the surrounding window through parentElement, the same as Escape does in
        // keyPressed.
        if(obj.equals(buttonClose))
        {
            parentElement.dispose();
        }
        
        if(obj.equals(buttonSave))
        {
            // Save always builds a new exam, even when one was loaded; a blank or whitespace-only
            // name stops it with a warning.
            String examName = fieldExamName.getText();
            
            if(examName.trim().equals(""))
            {
                Messager.showWarning(motherFrame,"warning","warningNoName",1);
                return;
            }
            
            String testTime = fieldTime.getText();
            String remarks  = areaRemarks.getText();
            // The date is always today's, not the value shown in fieldDate.
            String date     = Utils.formatSingantureDate(new Date(), "dd.MM.yyyy");
            String version  = Utils.newVersion(fieldVersion.getText());
            
            StringBuffer buffer = new StringBuffer();
            String sHelpMeans;
            
            // Each help means is followed by ';', e.g. [pen, calculator] becomes
            // "pen;calculator;", which setSelectedExam splits back into entries.
            for(int i=0;i<listHelpMeansModel.size();i++)
            {
                sHelpMeans=(String)listHelpMeansModel.get(i);
                buffer.append(sHelpMeans+";");
            }
            
            // Only the IDs of the listed teachers and questions are sent, in list order.
            Vector<String> vecTeacher = new Vector<String>();
            Teacher teacher;
            
            for(int i=0;i<listTeacherModel.size();i++)
            {
                teacher = (Teacher)listTeacherModel.get(i);
                vecTeacher.add(teacher.getID());
            }
            
            Vector<String> vecFrage = new Vector<String>();
            Frage frage;
            for(int i=0;i<listFrageModel.size();i++)
            {
                frage = (Frage)listFrageModel.get(i);
                vecFrage.add(frage.getID());
            }
            
            // "-1" is passed as the ID of the exam that is not stored yet, and NEW_FLAG marks the
            // object for creation.
            Exam newExam = new Exam("-1",examName,testTime,remarks,buffer.toString(),date,version,vecTeacher,vecFrage);
            try
            {
                newExam.setFlag(XSOS.NEW_FLAG);
                motherFrame.getConnection().sendObject(newExam,this);
            }
            catch(Exception exc)
            {
                System.out.println("Probleme beim Datenzugriff Klasse CreateExam.load(): "+exc.toString());
            }
            
            // The window closes after sending, whether or not sending threw; no reply is waited
            // for.
            parentElement.dispose();
        }
        
        // Modify gathers the same values as Save but writes them into selectedExam and sends it
        // with UPDATE_FLAG, and the panel stays open. The button is only enabled once
        // setSelectedExam has set selectedExam.
        if(obj.equals(buttonModify))
        {
            try
            {
                String examName = fieldExamName.getText();
            
                if(examName.trim().equals(""))
                {
                    Messager.showWarning(motherFrame,"warning","warningNoName",1);
                    return;
                }
                
                String testTime = fieldTime.getText();
                String remarks  = areaRemarks.getText();
                String date     = Utils.formatSingantureDate(new Date(), "dd.MM.yyyy");
                String version  = Utils.newVersion(fieldVersion.getText());
                
                StringBuffer buffer = new StringBuffer();
                String sHelpMeans;
                
                for(int i=0;i<listHelpMeansModel.size();i++)
                {
                    sHelpMeans=(String)listHelpMeansModel.get(i);
                    buffer.append(sHelpMeans+";");
                }
                
                Vector<String> vecTeacher = new Vector<String>();
                Teacher teacher;
                
                for(int i=0;i<listTeacherModel.size();i++)
                {
                    teacher = (Teacher)listTeacherModel.get(i);
                    vecTeacher.add(teacher.getID());
                }
                
                Vector<String> vecFrage = new Vector<String>();
                Frage frage;
                for (int i=0; i<listFrageModel.size(); i++)
                {
                    frage = (Frage)listFrageModel.get(i);
                    vecFrage.add(frage.getID());
                }
                
                // Question and teacher IDs go along with the update, next to the link inserts and
                // deletes already sent for this exam.
                selectedExam.setTitle(examName);
                selectedExam.setTestMinute(testTime);
                selectedExam.setRemarks(remarks);
                selectedExam.setVecFragen(vecFrage);
                selectedExam.setDate(date);
                selectedExam.setVersion(version);
                selectedExam.setHelpMeans(buffer.toString());
                selectedExam.setCorrectionTeachers(vecTeacher);
                
                selectedExam.setFlag(XSOS.UPDATE_FLAG);
                
                motherFrame.getConnection().sendObject(selectedExam, this);
            }
            catch (Exception exc)
            {
                System.out.println("Fehler beim löschen eines Eintrages, "+getClass().getName()+".actionPerformed().buttonChange: "+exc.toString());
            }
        }
        
        // The exam is sent with DELETE_CASCADE_FLAG only if ConfigXMLDomHandler's doIt returns
        // true; the form itself is left as it is afterwards.
        if(obj.equals(buttonDelete))
        {
            try
            {
                if(ConfigXMLDomHandler.getInstance().doIt(motherFrame,0))
                {
                    selectedExam.setFlag(XSOS.DELETE_CASCADE_FLAG);
                    motherFrame.getConnection().sendObject(selectedExam,this);
                }
            }
            catch (Exception exc)
            {
                System.out.println("Fehler beim löschen eines Eintrages, "+getClass().getName()+".actionPerformed().buttonDelete: "+exc.toString());
            }
        }
    }
    
    /**
     * Ereigneisbehandlung für KeyEvents
     * 
     * @param <class>KeyEvent<class> KeyEvent
     */
 
    public void keyPressed(KeyEvent e)
    {
        Object obj = e.getSource();// Auslöser des Events holen
        int code = e.getKeyCode();// Code der gedrückten Taste holen
        
        // Escape and F1 are checked for every source, because the panel and all its children
        // report to this method.
        if(code == KeyEvent.VK_ESCAPE)
        {
            parentElement.dispose();
        }
        
        // Wenn die F1 Taste gedrückt wurde
        if(code == KeyEvent.VK_F1)
        {
            motherFrame.showHelpDialog();
        }
        
        // Delete on the teacher list removes the selected entry and then keeps a selection: the
        // same index, which now holds the next entry, or the one before it if the last entry was
        // removed. With 3 entries and index 2 removed, the size becomes 2, so index 1 is selected.
        if(obj.equals(listTeacher) && code == KeyEvent.VK_DELETE)
        {
            int selIndex = listTeacher.getSelectedIndex();
            Teacher selectedTeacher = (Teacher)listTeacher.getSelectedValue();
            
            if(selIndex!=-1)
                listTeacherModel.remove(selIndex);
            
            if(selIndex<listTeacherModel.size() && selIndex!=-1)
                listTeacher.setSelectedIndex(selIndex);
            else if(listTeacherModel.size()>0 && selIndex!=-1)
                listTeacher.setSelectedIndex(selIndex-1);
            
            // The matching link row is deleted at once only for a loaded exam; for a new exam the
            // list alone decides what Save sends.
            if(selectedExam!=null)
            {
                try
                {
                    motherFrame.getConnection().sendObject("40DELETE FROM examteacher WHERE IDexam = "+selectedExam.getID()+" AND IDteacher = "+selectedTeacher.getID());
                }
                catch(Exception exc)
                {
                    Messager.showWarning(motherFrame,"error","errorCantDeleteData",0);
                }
            }
        }
        
        // Same removal and reselection as for the teacher list, applied to questions and their
        // examquestion links.
        if(obj.equals(listFrage) && code == KeyEvent.VK_DELETE)
        {
            int selIndex = listFrage.getSelectedIndex();
            Frage selectedFrage = (Frage)listFrage.getSelectedValue();
            
            if(selIndex!=-1)
                listFrageModel.remove(selIndex);
            
            if(selIndex<listFrageModel.size() && selIndex!=-1)
                listFrage.setSelectedIndex(selIndex);
            else if(listFrageModel.size()>0 && selIndex!=-1)
                listFrage.setSelectedIndex(selIndex-1);
            
            if(selectedExam!=null)
            {
                try
                {
                    motherFrame.getConnection().sendObject("40DELETE FROM examquestion WHERE IDexam = "+selectedExam.getID()+" AND IDquestion = "+selectedFrage.getID());
                }
                catch(Exception exc)
                {
                    Messager.showWarning(motherFrame,"error","errorCantDeleteData",0);
                }
            }
        }
        
        // Help means have no server rows of their own; they are stored only through Save or
        // Modify.
        if(obj.equals(listHelpMeans) && code == KeyEvent.VK_DELETE)
        {
            int selIndex = listHelpMeans.getSelectedIndex();
            
            if(selIndex!=-1)
                listHelpMeansModel.remove(selIndex);
            
            if(selIndex<listHelpMeansModel.size() && selIndex!=-1)
                listHelpMeans.setSelectedIndex(selIndex);
            else if(listHelpMeansModel.size()>0 && selIndex!=-1)
                listHelpMeans.setSelectedIndex(selIndex-1);
        }
        
        // F5 in the exam name field requests all exams with a GET_FLAG Exam. The wait cursor set
        // here is cleared in setData when the reply arrives, or in the catch block if sending
        // fails.
        if(obj.equals(fieldExamName) && code == KeyEvent.VK_F5)
        {
            try
            {
                Utils.showWaitCursor(true, this);
                
                Exam allExams = new Exam();
                allExams.setFlag(XSOS.GET_FLAG);
                motherFrame.getConnection().sendObject(allExams,this);
            }
            catch(Exception exc)
            {
                Utils.showWaitCursor(false, this);
                
                Messager.showWarning(motherFrame,"error","loadError",0);
                System.out.println("Probleme beim Datenzugriff Klasse CreateExam.keyPressed(): "+exc.toString());
            }
        }
    }
    
    /**
     * Ereigneisbehandlung für KeyEvents
     * 
     * @param <class>KeyEvent<class> KeyEvent
     */
    
    public void keyReleased(KeyEvent e)
    {
        // do nothing
    }

    /**
     * Ereigneisbehandlung für KeyEvents
     * 
     * @param <class>KeyEvent<class> KeyEvent
     */

    public void keyTyped(KeyEvent e)
    {
        // do nothing
    }
}
