/*
 * Builds the client configuration admin screen: a split pane with a fixed tree of four
 * configuration sections on the left, and on the right a path row with a Load button above an
 * absolutely positioned attribute form. The Load button picks a file through an AWT file dialog,
 * writes its full path into the path field and runs a SAX parse of that file with the inner
 * handler, which reacts only to LOGIN elements by logging their IP attribute and showing a warning
 * box. The filter radio buttons decide whether the steps spinner is enabled. The MainFunction
 * methods return fixed identity strings.
 */
package ch.daldadex.server.gui.panel;

import ch.daldadex.server.gui.MainFrame;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.MainFunction;
import ch.daldadex.together.renderer.CCATreeRenderer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FileDialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SpinnerNumberModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeSelectionModel;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.log4j.Priority;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Listens to its own Load button and radio buttons; the tree and text fields have no listeners
 * here.
 */
public class ClientConfigsAdminPanel extends JPanel implements ActionListener, MainFunction {
	
	
	private MainFrame motherFrame;
	
	/**
	 * Root plus four section nodes, linked once in the constructor; the strings are the only data
	 * they carry and are drawn by CCATreeRenderer.
	 */
	private DefaultMutableTreeNode root;
	private DefaultMutableTreeNode login, language, view, format;
	
	private BorderLayout layout;
	private JSplitPane splitPane;

	private JTree tree;
	private CCATreeRenderer treeRenderer;
	private JScrollPane scrollTree;
	
	private JPanel panelDetails, panelPath, panelFields;
	private BorderLayout layoutDetails, layoutPath;
	
	private JTextField fieldPath;
	private JButton buttonPath;
	
	private JLabel labelName, labelDescription, labelImage, labelImageOver, labelImageSmall, labelMP3File, labelNextClass, labelDarker, labelSteps;
	
	private JTextField fieldName;
	private JTextArea areaDescription;
	private JScrollPane scrollDescritption;
	private JTextField fieldImage, fieldImageOver, fieldImageSmall, fieldMP3File, fieldNextClass;
	
	private ButtonGroup group;
	/**
	 * Grouped in the constructor so exactly one filter is selected at a time; Keiner starts
	 * selected.
	 */
	private JRadioButton radioKeiner, radioHeller, radioDunkler;
	/**
	 * Bounds the steps value to 0 through 5 in steps of 1, starting at 0.
	 */
	private SpinnerNumberModel spinnerModel;
	private JSpinner spinnerSteps;
	
	public ClientConfigsAdminPanel(MainFrame motherFrame) {
		super();
		
		this.motherFrame = motherFrame;
		
		root = new DefaultMutableTreeNode("Root (DaldaDex)");
		login = new DefaultMutableTreeNode("Login");
		language = new DefaultMutableTreeNode("Language");
		view = new DefaultMutableTreeNode("View");
		format = new DefaultMutableTreeNode("Format");
		
		root.add(login);
		root.add(language);
		root.add(view);
		root.add(format);
		
		layout = new BorderLayout();
		splitPane = new JSplitPane();
		
		tree = new JTree(root);
		treeRenderer = new CCATreeRenderer();
		scrollTree = new JScrollPane(tree);
		
		panelDetails = new JPanel();
		layoutDetails = new BorderLayout();
		
		panelPath = new JPanel();
		panelFields = new JPanel();
		layoutPath = new BorderLayout();
		
		fieldPath = new JTextField();
		buttonPath = new JButton("Load");
		
		labelName = new JLabel("Name:");
		labelDescription = new JLabel("Description:");
		labelImage = new JLabel("Image:");
		labelImageOver = new JLabel("Image Over:");
		labelImageSmall = new JLabel("Image Small:");
		labelMP3File = new JLabel("MP3 File:");
		labelNextClass = new JLabel("Class:");
		labelDarker = new JLabel("Filter:");
		labelSteps = new JLabel("Steps:");
		fieldName = new JTextField();
		areaDescription = new JTextArea();
		scrollDescritption = new JScrollPane(areaDescription);
		fieldImage = new JTextField();
		fieldImageOver = new JTextField();
		fieldImageSmall = new JTextField();
		fieldMP3File = new JTextField();
		fieldNextClass = new JTextField();
		
		group = new ButtonGroup();
		radioKeiner = new JRadioButton("Keiner", true);
		radioHeller = new JRadioButton("Heller");
		radioDunkler = new JRadioButton("Dunkler");
		
		spinnerModel = new SpinnerNumberModel(0, 0, 5, 1);
		spinnerSteps = new JSpinner(spinnerModel);
		
		// Labels einfärben
		labelName.setForeground(Color.BLACK);
		labelDescription.setForeground(Color.BLACK);
		labelImage.setForeground(Color.BLACK);
		labelImageOver.setForeground(Color.BLACK);
		labelImageSmall.setForeground(Color.BLACK);
		labelMP3File.setForeground(Color.BLACK);
		labelNextClass.setForeground(Color.BLACK);
		labelDarker.setForeground(Color.BLACK);
		labelSteps.setForeground(Color.BLACK);
		
		// RadioButtons zu einer Gruppe zusammenfügen
		group.add(radioKeiner);
		group.add(radioHeller);
		group.add(radioDunkler);
		
		// Spinner deaktivieren
		spinnerSteps.setEnabled(false);
		
		// JTree Attribute setzen
		tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		
		//TreePath zum letzten Element bestimmen
		tree.makeVisible(tree.getPathForRow(tree.getRowCount()));
		
		//GUI des Trees aktuallisieren
		tree.updateUI();
		// Client property read by the Metal look and feel to draw angled connecting lines; other
		// looks may ignore it.
		tree.putClientProperty("JTree.lineStyle", "Angled");
		tree.setRootVisible(true);
		tree.setCellRenderer(treeRenderer);
		
		// JSplitPane Attribute setzen
		splitPane.setDividerLocation(250);
		splitPane.setDividerSize(3);
		
		// Border setzen
		panelPath.setBorder(BorderFactory.createTitledBorder(" Path "));
		panelFields.setBorder(BorderFactory.createTitledBorder(" Attributes "));
		
		// Word Wrap setzen
		areaDescription.setWrapStyleWord(true);
		areaDescription.setLineWrap(true);
		// A tab width of one column keeps tabs in the description from pushing text past the wrap
		// edge.
		areaDescription.setTabSize(1);
		
		// ActionListener setzen
		buttonPath.addActionListener(this);
		radioKeiner.addActionListener(this);
		radioHeller.addActionListener(this);
		radioDunkler.addActionListener(this);
		
		// Bounds setzen
		labelName.setBounds(10, 15, 100, 22);
		labelDescription.setBounds(10, 40, 100, 22);
		labelImage.setBounds(10, 93, 100, 22);
		labelImageOver.setBounds(10, 118, 100, 22);
		labelImageSmall.setBounds(10, 143, 100,22);
		labelMP3File.setBounds(10, 168, 100, 22);
		labelNextClass.setBounds(10, 193, 100, 22);
		labelDarker.setBounds(10, 218, 100, 22);
		labelSteps.setBounds(10, 243, 100, 22);
		fieldName.setBounds(115, 15, 300, 22);
		scrollDescritption.setBounds(115, 40, 300, 50);
		fieldImage.setBounds(115, 93, 300, 22);
		fieldImageOver.setBounds(115, 118, 300, 22);
		fieldImageSmall.setBounds(115,143, 300, 22);
		fieldMP3File.setBounds(115, 168, 300, 22);
		fieldNextClass.setBounds(115, 193, 300, 22);
		// Three 95 pixel buttons at 115, 215 and 315 span the same 115 to 410 width as the text
		// fields.
		radioKeiner.setBounds(115, 218, 95, 22);
		radioHeller.setBounds(215, 218, 95, 22);
		radioDunkler.setBounds(315, 218, 95, 22);
		spinnerSteps.setBounds(115, 243, 300, 22);
		
		// Panel Layout setzen
		panelPath.setLayout(layoutPath);
		panelPath.add(fieldPath, BorderLayout.CENTER);
		panelPath.add(buttonPath, BorderLayout.EAST);
		
		// Null layout is required for the setBounds calls above to take effect; any other layout
		// manager would reposition these components.
		panelFields.setLayout(null);
		panelFields.add(labelName);
		panelFields.add(labelDescription);
		panelFields.add(labelImage);
		panelFields.add(labelImageOver);
		panelFields.add(labelImageSmall);
		panelFields.add(labelMP3File);
		panelFields.add(labelNextClass);
		panelFields.add(labelDarker);
		panelFields.add(labelSteps);
		panelFields.add(fieldName);
		panelFields.add(scrollDescritption);
		panelFields.add(fieldImage);
		panelFields.add(fieldImageOver);
		panelFields.add(fieldImageSmall);
		panelFields.add(fieldMP3File);
		panelFields.add(fieldNextClass);
		panelFields.add(radioKeiner);
		panelFields.add(radioHeller);
		panelFields.add(radioDunkler);
		panelFields.add(spinnerSteps);
		
		panelDetails.setLayout(layoutDetails);
		// Path row stays at its preferred height on top, and the attribute form takes the
		// remaining space.
		panelDetails.add(panelPath, BorderLayout.NORTH);
		panelDetails.add(panelFields, BorderLayout.CENTER);
		
		splitPane.setLeftComponent(scrollTree);
		splitPane.setRightComponent(panelDetails);
		
		setLayout(layout);
		add(splitPane, BorderLayout.CENTER);
		
	} // Ende Konstruktor
	
	/////////////////////////
	//** MainFunction API **//
	/////////////////////////
	
	public String getID() {
		// Fixed identifier returned through the MainFunction interface.
		return "001-002-010";
	} // Ende getID()

	public String getModuleName() {
		return "Client Configs Admin";
	} // ENde getModuleName()

	public String getDescription() {
		return "Administration der Konfigurations XML Dateien";
	} // Ende getDescription()
	
	public String getContentInformations() {
		// No content information is supplied for this module.
		return null;
	} // ENde getContentInformations()
	
	///////////////////////////////////////////
	//** Implementation des Action Listener **//
	///////////////////////////////////////////
	
	public void actionPerformed(ActionEvent e) {
		// Each branch compares the event source separately; a single event comes from one
		// component, so only one branch runs.
		Object obj = e.getSource();
		
		if(obj.equals(buttonPath)) {
			// AWT file dialogs are modal, so setVisible blocks until the user picks a file or
			// cancels.
			FileDialog fDialog = new FileDialog(motherFrame, "XML Config File", FileDialog.LOAD);
			fDialog.setVisible(true);
			
			// The directory string normally ends with a separator, so concatenating it with the
			// file name yields the full path.
			String path = fDialog.getDirectory();
			String file = fDialog.getFile();
			
			// Cancelling leaves getFile null; returning here skips parsing and leaves the previous
			// path text unchanged.
			if(path != null && file != null)
				fieldPath.setText(path + file);
			else
				return;
			
			// Read back from the field, which at this point holds exactly the path just set.
			File fileXML = new File(fieldPath.getText());
			
			SAXParserFactory saxFactory = SAXParserFactory.newInstance();
			
			try {
				// Externe Entities nicht auflösen
				saxFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				saxFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				
				SAXParser saxParser = saxFactory.newSAXParser();
				saxParser.parse(fileXML, new ConfigXMLHandler());
			}
			catch (Exception exc) {
				DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Fehler load XML ClientConfigsAdminPanel.actionPerformed(): " + exc.toString(), exc);
			}
		} // ENde if
		
		// Disabling keeps the spinner's current value; only input is blocked.
		if(obj.equals(radioKeiner))
			spinnerSteps.setEnabled(false);
		
		if(obj.equals(radioHeller) || obj.equals(radioDunkler))
			spinnerSteps.setEnabled(true);

	} // Ende actionPerformed()
	
	//////////////////////////////////////////////////
	//** Innere Klasse um die XML Datei zu lesen **//
	/////////////////////////////////////////////////

	public class ConfigXMLHandler extends DefaultHandler {
			
		/**
		 * Matches on qName because the factory is left non namespace aware, so qName holds the
		 * element name as written in the file.
		 */
		public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
			if(qName.equals("LOGIN")){
				// Yields null when the element has no IP attribute, which the concatenation below
				// renders as the text null.
				String name = attributes.getValue("IP");
				String header = "Die IP ist: " + name;
				DaldaDexLogger.getInstance().log(Priority.DEBUG, this.getClass(), "ConfigXMLHandler.startElement(): " + header, null);
				
				// Testfenster
				JOptionPane.showMessageDialog(null, "Wird dieser Code je verwendet?", "ClientConfigsAdminPanel.ConfigXMLHandler.startElement() (innere Klasse)", JOptionPane.WARNING_MESSAGE);
			}
		}
		
		/**
		 * Runs for the closing LOGIN tag, so each LOGIN element produces two log lines and two
		 * warning boxes.
		 */
		public void endElement(String uri, String localName, String qName) throws SAXException {
			if(qName.equals("LOGIN")){
				String footer = "LOGIN";
				DaldaDexLogger.getInstance().log(Priority.DEBUG, this.getClass(), "ConfigXMLHandler.endElement(): " + footer, null);
				
				// Testfenster
				JOptionPane.showMessageDialog(null, "Wird dieser Code je verwendet?", "ClientConfigsAdminPanel.ConfigXMLHandler.endElement() (innere Klasse)", JOptionPane.WARNING_MESSAGE);
			}
		}
	} // Ende innere Klasse ConfigXMLHandler
	
} // ENde Klasse ClientConfigsAdminPanel
