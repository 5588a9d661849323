/*
 * Shows one certificate entry in a modal dialog where a grade and a remark are chosen and saved.
 * getDialog builds the dialog and panel, calls load to fill and possibly lock the controls, then
 * blocks on setVisible until actionPerformed disposes the dialog. It returns the static saved
 * flag, which actionPerformed sets only after the update request was sent. The constructor is
 * private, so getDialog is the only way to open the panel.
 */
package ch.daldadex.client.panel.unused.certificateManagement.zeugnisPanel;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.gui.DaldaDexPanel;
import ch.daldadex.together.gui.TableLayoutBorderSize;
import ch.daldadex.together.interfaces.ConnectionReturn;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJDialog;
import ch.daldadex.together.utils.Utils;
import ch.daldadex.together.xsos.manipulateXSOS.Fach;
import ch.daldadex.together.xsos.manipulateXSOS.ZeugniseintragBean;
import ch.daldadex.together.xsos.system.XSOS;

import info.clearthought.layout.TableLayout;

import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

/**
 * Ein Panel welches in einem Dialog eingeblendet wird, um eine Note
 * für einen Eintrag einzutragen. 
 * 
 * */

public class AddGradePanel extends DaldaDexPanel implements TableLayoutBorderSize,ConnectionReturn,ActionListener,CaretListener{
	private TableLayout							layout;
	private JLabel		modulNumberLabel;
	private JLabel		moduleNameLabel;
	private JComboBox		gradeCombo;
	private JTextArea	remarksArea;
	private JScrollPane		remarksScroll;
	private TitledBorder	remarksBorder;
	private	MLJButton		confirmButton;
	private ZeugniseintragBean	zeb;
	/**
	 * Shared by all instances: getDialog resets it before each dialog and reads it once the modal
	 * dialog has closed.
	 */
	private static boolean	saved;
	
	private AddGradePanel(MainFrame overFrame,ZeugniseintragBean zeb){
		super(overFrame);
		this.zeb			= zeb;
		// Columns are a margin, the module number, the stretching name, a 100-pixel column for
		// grade and button, and a margin. Rows hold the header, the grade, the stretching remarks
		// and the button, with gaps between them.
		double size[][] = {{	4,	30,				TableLayout.FILL,	100,	4},
						   {  4,   44,				6,  		22,	6,		TableLayout.FILL,	6,		22,				8}};
		this.layout		= new TableLayout(size);
		this.modulNumberLabel	= new JLabel(String.valueOf(zeb.getModulnummer()));
		this.moduleNameLabel	= new JLabel(zeb.getModulname());
		this.gradeCombo 		= new JComboBox(getPossibleGrade());
		this.remarksArea		= new JTextArea();
		this.remarksScroll		= new JScrollPane(this.remarksArea);
		this.remarksBorder		= new TitledBorder("");
		this.confirmButton		= new MLJButton("save");
		remarksArea.addCaretListener(this);
		remarksArea.setLineWrap(true);
		addFieldControl(remarksArea,Fach.getBemerkungAttributeSize());
		setCharsUsed(0);
		remarksScroll.setBorder(remarksBorder);
		remarksScroll.setOpaque(false);
		confirmButton.addActionListener(this);
		setLayout(layout);
		// An entry without a module number (0) leaves out the number label and lets the name span
		// columns 1 to 3.
		if(zeb.getModulnummer() != 0){
			add(modulNumberLabel,"1, 1");
			add(moduleNameLabel,"2, 1, 3, 1");
		}else{
			add(moduleNameLabel,"1, 1, 3, 1");
		}
		add(gradeCombo,"3, 3");
		add(remarksScroll,"1, 5, 3, 5");
		add(confirmButton,"3 , 7");
	}
	
	public void load(){
		String bemerkung	= zeb.getBemerkung();
		if(bemerkung!=null){
			remarksArea.setText(bemerkung);
			setCharsUsed(bemerkung.length());
		}
		gradeCombo.setSelectedItem(zeb.getNote());
		// Without the admin right checked here, an entry that already has a grade of at least 1
		// becomes read-only. The button is relabeled "ok", so actionPerformed then only closes the
		// dialog.
		if(!getMainFrame().getConnection().isAdminFor("003-002-002")){
			if(zeb.getNote()>=1){
				gradeCombo.setEnabled(false);
				remarksArea.setEditable(false);
				confirmButton.setKey("ok");
			}
		}
	}
	
	/**
	 * Yields the eleven half steps 6.0, 5.5 down to 1.0 in that order. Because 0.5 is exact in
	 * binary floating point, the loop lands exactly on 1, so 1 is included.
	 */
	private Vector<Float> getPossibleGrade(){
		Vector<Float> grades	= new Vector<Float>();
		for(float i=6;i>=1;i-=0.5f){
			grades.add(i);
		}
		return grades;
	}
	
	/**
	 * On "save", the grade and remark are written into the entry, and its Fach is flagged for
	 * update and sent over the main frame's connection. An exception is printed and leaves saved
	 * false. In every case the parent chain is then walked up to the enclosing MLJDialog, which is
	 * disposed; this ends getDialog's blocking setVisible.
	 */
	public void actionPerformed(ActionEvent e) {
		if(confirmButton.getKey().equals("save")){
			try{
				zeb.setNote((Float)gradeCombo.getSelectedItem());
				zeb.setBemerkung(remarksArea.getText());
				Fach updateFach	= zeb.getFach();
                updateFach.setFlag(XSOS.UPDATE_FLAG);
				getMainFrame().getConnection().sendObject(updateFach,this);
				saved			= true;
			}catch(Exception exc){
				exc.printStackTrace();
			}
		}
		Container c	= this;
		while(!(c.getParent() instanceof MLJDialog)){
			c		= c.getParent();
		}
		MLJDialog parent	= (MLJDialog) c.getParent();
		parent.dispose();
	}
	
	/**
	 * Shows the remark length as count/limit in the scroll pane's border title, refreshed on every
	 * caret event.
	 */
	private void setCharsUsed(int chars){
		remarksBorder.setTitle(chars+"/"+Fach.getBemerkungAttributeSize());
		repaint();
	}
	
	public static boolean getDialog(MainFrame mainFrame,ZeugniseintragBean zb){
		saved	= false;
		MLJDialog dialog	= new MLJDialog(mainFrame,"addGrade");
		dialog.setModal(true);
		dialog.setSize(500,350);
		dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		Utils.setCenterFromFrame(mainFrame, dialog);
		AddGradePanel egd	= new AddGradePanel(mainFrame, zb);
		dialog.add(egd);
		egd.load();
		dialog.setVisible(true);
		return saved;
	}

	public void setData(Object data) {}

	public void caretUpdate(CaretEvent e) {
		setCharsUsed(remarksArea.getText().length());
	}

    public void setDialog(Window overElement) {}
}
