/*
 * Modal message dialog with a type icon on the left, read-only message text in the center and an
 * OK button; OK or Escape disposes it. The main constructor sizes the dialog from the text. It can
 * append a description and a stack trace in a scrollable area, and grows the dialog for them. The
 * static showWarning methods create and show the dialog, differ only in placement, and require the
 * owner to be a JFrame. A static notTranslated text, set by one showWarning overload, is appended
 * once to the next dialog built and then cleared.
 */
package ch.daldadex.together.gui;

import ch.daldadex.together.graphics.Images;
import ch.daldadex.together.interfaces.DaldaDexMainFrame;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJDialog;
import ch.daldadex.together.ml.component.MLJTextArea;
import ch.daldadex.together.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.FontMetrics;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class Messager extends MLJDialog implements KeyListener, ActionListener{

	public static final int ICON_ERROR = 0;
	
	public static final int ICON_WARNING = 1;
	
	public static final int ICON_QUESTION = 2;
	
	public static final int ICON_INFORMATION = 3;
	
	private BorderLayout layout;
	
	private JPanel panelIcon;
	private MLJTextArea areaText;
	
	private JPanel panelButtons;
	
	private BorderLayout layoutIcons;
	
	private JLabel labelIcon;
	
	private FlowLayout layoutButtons;
	private MLJButton buttonOK;
	
	/**
	 * Extra text waiting for the next dialog; because it is static, it is shared by all dialogs
	 * and used up by the first constructor that runs after it is set.
	 */
	private static String notTranslated;
	
	public Messager(JFrame over, String titleKey, String message, int type){
		this(over, titleKey, message, type, null, null);
	}
	
	public Messager(JFrame over, String titleKey, String message, int type, String desc){
		this(over, titleKey, message, type, desc, null);
	}
	
	public Messager(JFrame over, String titleKey, String message, int type, Exception exc){
		this(over, titleKey, message, type, null, exc);
	}
	
	public Messager(JFrame over, String titleKey, String message, int type, String desc, Exception exc){
		super(over, titleKey);
	    Dimension allScreensize=Toolkit.getDefaultToolkit().getScreenSize();
		// Smaller screens get a slightly taller starting height; the width is replaced below.
		if(allScreensize.width>1000){
			setSize(320,130);
		}
		else{
			setSize(320,140);
		}
		setModal(true);
		setResizable(false);		
		addKeyListener(this);
		
		this.layout = new BorderLayout();
		
		this.panelIcon = new JPanel();
		this.areaText = new MLJTextArea(message);
		
		this.panelButtons = new JPanel();
		
		this.layoutIcons = new BorderLayout();
		
		this.labelIcon = new JLabel();
		
		this.layoutButtons = new FlowLayout();
		this.buttonOK = new MLJButton("ok");
		
		 FontMetrics fontSize = getFontMetrics( this.areaText.getFont());
		 String []textLines = this.areaText.getText().split( "\n" );
		 int maxWith=0;
		 // Finds the widest single line of the message alone, before any extra text is appended.
		 for (int i=0;i<textLines.length;i++){
			 int breite = fontSize.stringWidth(textLines[i]);
			 if ( breite>maxWith)
				 maxWith=breite;
		 }
		 int REST_BREITE=200;
		 // Keeps 200 pixels beyond the widest line, e.g. a 250 pixel line needs a width of 450.
		 if (this.getSize().width<maxWith+REST_BREITE)
			 this.setSize(maxWith+REST_BREITE, this.getSize().height);
		
		ImageIcon icon=Images.INFORMATION_ICON;
		// Unknown type values fall back to the information icon, the same as ICON_INFORMATION.
		switch (type){
			case ICON_ERROR:
				icon = Images.ERROR_ICON;
				break;
			case ICON_WARNING:
				icon = Images.WARNING_ICON;
				break;
			case ICON_QUESTION:
				icon = Images.QUESTION_ICON;
				break;
			case ICON_INFORMATION:
				icon = Images.INFORMATION_ICON;
				break;
			default:
				icon = Images.INFORMATION_ICON;
				break;
		}
		this.labelIcon.setIcon(icon);
		
		
		// Matching the panel background makes the text area read as static text rather than an
		// input field.
		this.areaText.setBackground(this.panelButtons.getBackground());
		this.areaText.setTabSize(2);
		this.areaText.setEditable(false);
		// Appended here so that it counts in the width measured below; clearing it keeps it off
		// later dialogs.
		if (Messager.notTranslated!=null){
			this.areaText.setText(this.areaText.getText()+"\n"+Messager.notTranslated);
			Messager.notTranslated = null;
		}
		
		this.buttonOK.addActionListener(this);
		
		this.panelIcon.setLayout(this.layoutIcons);
		this.panelIcon.add(new JPanel(), BorderLayout.WEST);
		this.panelIcon.add(this.labelIcon, BorderLayout.CENTER);
		this.panelIcon.add(new JPanel(), BorderLayout.EAST);
		
		this.panelButtons.setLayout(this.layoutButtons);
		this.panelButtons.add(this.buttonOK);
		
		getContentPane().setLayout(this.layout);
		getContentPane().add(this.panelIcon, BorderLayout.WEST);
		getContentPane().add(this.areaText, BorderLayout.CENTER);
		getContentPane().add(this.panelButtons, BorderLayout.SOUTH);
				
		// Measures the whole text as one string, so this width replaces the earlier one and
		// follows the total text length plus 60 pixels rather than the widest line.
		int laenge = this.areaText.getFontMetrics(this.areaText.getFont()).stringWidth(this.areaText.getText()) + 60;		
		
		this.setSize(laenge, this.getSize().height);
		
		// The leading blank line is added after measuring, so it only shifts the text down.
		this.areaText.setText( "\n" + this.areaText.getText());
		
		StringBuffer buffer = new StringBuffer();
		if (desc != null){
			buffer.append("Beschreibung:\n" + desc);
		}
		// Three newlines separate the description from the error part, and only when both are
		// present.
		if (desc != null && exc != null){
			buffer.append("\n\n\n");
		}
		if (exc != null){
			buffer.append("Fehler:\n");
			StackTraceElement []elements = exc.getStackTrace();
			// Each stack frame becomes three lines: class and method, file name, then line number
			// with the native flag.
			for (int i=0; i<elements.length; i++){
				buffer.append(elements[i].getClassName() + "." + elements[i].getMethodName() + "\n");
				buffer.append(elements[i].getFileName() + "\n");
				buffer.append("Line: " + elements[i].getLineNumber() + " (Nativ: " + elements[i].isNativeMethod() + ")\n");
				
			}
		}
		// Description and error follow the message in a scrollable text, in a wider and higher dialog.
		if (buffer.length() > 0){
			this.areaText.append("\n\n" + buffer);
			// Adding to CENTER again replaces the bare text area in the BorderLayout with the
			// scroll pane that wraps it.
			getContentPane().add(new JScrollPane(this.areaText), BorderLayout.CENTER);
			setSize(getSize().width + 200, getSize().height + 200);
		}
		
	}
	
	/**
	 * Centers on the owner frame; because the dialog is modal, setVisible blocks until it is
	 * closed.
	 */
	public static void showWarning(DaldaDexMainFrame over, String title, String message, int type){
		if (over instanceof JFrame){
			Messager messager = new Messager((JFrame)over, title, message, type);
			messager.setLocationRelativeTo((JFrame)over);
			messager.setVisible(true);
		}
		else{
			throw new IllegalArgumentException("over sollte auch ein JFrame sein");
		}
	}
	
	public static void showWarning(DaldaDexMainFrame over, String title, String message, String notTranslated, int type){
		if (over instanceof JFrame){
			JFrame overFrame = (JFrame)over;
			Dimension dimFrame = overFrame.getSize();
			Point pointFrame = overFrame.getLocation();
			// Must be set before construction, because the constructor reads and clears it.
			Messager.notTranslated = notTranslated;
			Messager messager = new Messager((JFrame)over, title, message,type);
			Dimension dim = messager.getSize();
			// Centers on the owner by hand; e.g. a frame at (100, 50) sized 800 by 600 and a 400
			// by 130 dialog give (300, 285).
			messager.setLocation(pointFrame.x + (dimFrame.width / 2) - (dim.width / 2), pointFrame.y + (dimFrame.height / 2) - (dim.height / 2));
			
			messager.setVisible(true);
		}
		else{
			throw new IllegalArgumentException("over sollte auch ein JFrame sein");
		}
	}
	
	public static void showWarning(DaldaDexMainFrame over, Container comp, String title, String message, int type){
		if (over instanceof JFrame){
			JFrame overFrame = (JFrame)over;
			// Shows the wait cursor on comp before the modal dialog opens; the null reference then
			// centers the dialog on the screen.
			Utils.showWaitCursor(true, comp);
			Messager messager = new Messager(overFrame, title, message, type);
			messager.setLocationRelativeTo(null);
			
			messager.setVisible(true);
		}
		else{
			throw new IllegalArgumentException("over sollte auch ein JFrame sein");
		}
	}
	
	public static void showWarning(DaldaDexMainFrame over, JComponent comp, Point location, String title, String message, int type){
		if (over instanceof JFrame){
			JFrame overFrame = (JFrame)over;
			Utils.showWaitCursor(true, comp);
			Messager messager = new Messager(overFrame, title, message, type);
			Dimension dim = messager.getSize();
			// Centers the dialog on the given point, taken as screen coordinates as setLocation
			// does for a top-level window.
			messager.setLocation(location.x - (dim.width / 2), location.y - (dim.height / 2));
			messager.setVisible(true);
		}
		else{
			throw new IllegalArgumentException("over sollte auch ein JFrame sein");
		}
	}
	
	public void keyPressed(KeyEvent e) {
		int code = e.getKeyCode();
		if (code == KeyEvent.VK_ESCAPE){
			dispose();
		}
	}

	public void keyReleased(KeyEvent e) {
		
	}

	public void keyTyped(KeyEvent e) {
		
	}

	public void actionPerformed(ActionEvent e) {
		Object obj = e.getSource();
		// Only the OK button closes the dialog through this listener.
		if (obj.equals(this.buttonOK)){
			dispose();
		}	
	}

}
