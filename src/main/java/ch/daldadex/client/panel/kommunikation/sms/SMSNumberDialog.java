/*
 * Shows a modal dialog listing all persons so that several SMS recipients can be chosen at once.
 * load sends a Person request with the get flag through the main frame's connection, with the
 * dialog as the callback. setData fills the list from the returned container's objects. The Load
 * button hands the selected persons to the SMS panel's setNatelNumber and closes the dialog, while
 * Close and Escape only dispose it. Because the dialog is modal, making it visible blocks the
 * caller until it is disposed.
 */
package ch.daldadex.client.panel.kommunikation.sms;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.gui.Messager;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.gui.defaultButton.CloseButton;
import ch.daldadex.together.gui.defaultButton.LoadButton;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.ml.component.MLDefaultMutableTreeNode;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJDialog;
import ch.daldadex.together.xsos.manipulateXSOS.Apprentice;
import ch.daldadex.together.xsos.manipulateXSOS.Person;
import ch.daldadex.together.xsos.manipulateXSOS.Teacher;
import ch.daldadex.together.xsos.system.XSOS;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTree;

import org.apache.log4j.Priority;

/**
 * Diese Klasse ist dazu verwendet einen Dialog zu erstellen,
 * in welchem das auswählen der vielen SMS Empfänger möglich wird
 * 
 */
public class SMSNumberDialog extends MLJDialog implements
	ConnectionReturn, ActionListener, KeyListener, TableLayoutBorderSize{
	
	private MainFrame motherFrame;
	private SMSPanel smsPanel;
	private TableLayout layout;
	
	private MLDefaultMutableTreeNode root;
	private MLDefaultMutableTreeNode rootTeacher;
	private MLDefaultMutableTreeNode rootStudent;
	private MLDefaultMutableTreeNode rootClass;
	private PersonenListRenderer<Person> listRenderer;
	private JList<Person> allPersonsList;
	private JTree tree;
	private JScrollPane scrollTree;
	private SMSTreeRenderer renderer;
	
	private MLJButton buttonLoad;
	private MLJButton buttonClose;
	private int vecCounter;
	
	private Vector<Person> vecTeacher;
	private Vector<Apprentice> vecApprentice;
	
	/**
	 * Standardkonstruktor
	 */
	public SMSNumberDialog(MainFrame motherFrame, SMSPanel smsPanel){
		super(motherFrame, "smsNumbers");
		
		this.vecCounter = 0;
		
		this.motherFrame = motherFrame;
		this.smsPanel = smsPanel;
		
		setSize(250,300);
		setResizable(false);
		setModal(true);
		getContentPane().setBackground(Color.WHITE);
		
		addKeyListener(this);
		
		// Columns are a 4-pixel border, a fill column, two 100-pixel button columns with a 6-pixel
		// gap between them, and a border. Rows are a border, a fill row for the list, a gap, a
		// 22-pixel button row and 8 pixels below. The list spans columns 1 to 4 of row 1, and the
		// buttons sit in columns 2 and 4 of row 3, right-aligned after the fill column.
		double border = 4;
		double size[][] =
			{{border,-1,100,6,100,border}, 
			 {border,-1,6,22,8}};
		
		layout = new TableLayout(size);
		
		root = new MLDefaultMutableTreeNode("smsNumbers");
		rootTeacher = new MLDefaultMutableTreeNode("teacher");
		rootStudent = new MLDefaultMutableTreeNode("student");
		rootClass = new MLDefaultMutableTreeNode("classes");
		tree = new JTree(root);
		
		listRenderer = new PersonenListRenderer<Person>();
		allPersonsList = new JList<Person>();
		scrollTree = new JScrollPane(allPersonsList);
		renderer = new SMSTreeRenderer();
		// actionPerformed tells these two buttons apart by comparing the event source with these
		// fields.
		buttonLoad = new LoadButton(this);
		buttonClose = new CloseButton(this);
		
		root.add(rootTeacher);
		root.add(rootStudent);
		root.add(rootClass);
		
		// Every list cell is drawn by the shared renderer as first and last name.
		allPersonsList.setCellRenderer(listRenderer);
		
		tree.makeVisible(tree.getPathForRow(tree.getRowCount()));
		tree.updateUI();
		tree.putClientProperty("JTree.lineStyle", "Angled");
		tree.setRootVisible(true);
		tree.setCellRenderer(renderer);
		
		tree.addKeyListener(this);
		scrollTree.addKeyListener(this);
		buttonLoad.addKeyListener(this);
		buttonClose.addKeyListener(this);
		
		getContentPane().setLayout(layout);
		getContentPane().add(scrollTree,"1, 1, 4, 1");
		
		getContentPane().add(buttonLoad,"2, 3");
		getContentPane().add(buttonClose,"4, 3");
	}
	
	/**
	 * Füllt die Liste mit den geladenen Personen
	 */
	public void setData(Object data) {
		// Only a Person reply is used, and its object list replaces the whole list content. A null
		// reply or any other type leaves the list unchanged.
		if (data != null){
			if (data instanceof Person){
				Person allePersonen = (Person)data;
				allPersonsList.setListData(allePersonen.getObjects());
			}
		}
	}

	/**
	 * Lädt alle Personen
	 */
	public void load(){
		try {
			Person allePersonen = new Person();
			allePersonen.setFlag(XSOS.GET_FLAG);
			
			// The dialog is passed as the callback, so the reply is expected in setData.
			motherFrame.getConnection().sendObject(allePersonen, this);	
		}
		catch (Exception exc){
			// On failure the error is logged and a load warning is shown, and the list stays as it
			// was.
			DaldaDexLogger.getInstance().log(Priority.ERROR, getClass() , 
					"Probleme beim Datenzugriff Klasse SMSNumberDialog.load(): ", exc);
			Messager.showWarning(motherFrame, "error", "loadError", JOptionPane.OK_OPTION);
		}		
	}
	
	/**
	 * Wird nicht benötigt.
	 */
	public void setDialog(Window overElement) {		
	}
	
	/**
	 * Sucht die Lehrperson mit der gegebenen ID
	 */
	private Teacher getTeacher(String id){
		// Searches vecTeacher in order and returns the first element whose ID equals the given
		// one, or null if none does. Each element is cast to Teacher, so an entry of another
		// Person type throws a ClassCastException.
		for (int i = 0; i < vecTeacher.size(); i++){
			Teacher tempTeacher = (Teacher)vecTeacher.get(i);
			if (tempTeacher.getID().equals(id))
				return tempTeacher;
		}
		return null;
	}
	
	/**
	 * Sucht den Lernenden mit der gegebenen ID
	 */
	private Apprentice getStudent(String id){
		// Searches vecApprentice the same way and returns the first match or null.
		for (int i = 0; i < vecApprentice.size(); i++){
			Apprentice tempStudent = vecApprentice.get(i);
			if (tempStudent.getID().equals(id))
				return tempStudent;
		}
		return null;
	}

	/**
	 * Macht dem User die Möglichkeit sich zwischen
	 * close und load zu entscheiden
	 */
	public void actionPerformed(ActionEvent e){
		Object obj = e.getSource();
		
		if (obj.equals(buttonLoad)){
			// getSelectedValuesList returns the selected persons in list order, or an empty list
			// when nothing is selected, and that list is passed on before the dialog closes.
			smsPanel.setNatelNumber(allPersonsList.getSelectedValuesList());
			dispose();
		}
		
		if (obj.equals(buttonClose)){
			dispose();
		}
	}
	
	
	/**
	 * Reaktion auf keyPressed
	 */
	public void keyPressed(KeyEvent e){
		int code = e.getKeyCode();
		
		// F1 opens help, and Escape closes the dialog like Close, without passing on any
		// selection.
		if (code == KeyEvent.VK_F1)
			motherFrame.showHelpDialog();
		
		if (code == KeyEvent.VK_ESCAPE){
			dispose();
		}
	}
	
	/**
	 * leere Methode für keyReleased
	 */
	public void keyReleased(KeyEvent e){};
	
	/**
	 * leere Methode für keyTyped
	 */
	public void keyTyped(KeyEvent e){};
}
