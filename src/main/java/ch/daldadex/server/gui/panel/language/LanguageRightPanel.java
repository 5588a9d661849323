/*
 * Edits one translation file at a time. Picking a language in the combo box loads the matching
 * .txt file into a key-sorted list of LanguageTerm entries, and selecting a row copies its key and
 * value into the text fields. Pressing Enter in a field writes the edited pair back at the
 * selected index. The list widget has two views: All shows vecFileData, and Emptys shows
 * vecNuller, the terms whose value is null or empty. Switching back to All merges the filtered
 * edits into vecFileData by key, and Save writes vecFileData to the loaded file. A search strip
 * toggled with F5 finds the next key or value containing the typed text, starting at
 * searchCounter, which list selection also moves.
 */
package ch.daldadex.server.gui.panel.language;

import ch.daldadex.server.gui.MainFrame;
import ch.daldadex.together.io.FileHandler;
import ch.daldadex.together.ml.component.MLJButton;
import ch.daldadex.together.ml.component.MLJRadioButton;
import ch.daldadex.together.renderer.DefaultDaldaDexListRenderer;
import ch.daldadex.together.utils.Utils;

import info.clearthought.layout.TableLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class LanguageRightPanel extends JPanel implements ActionListener, ListSelectionListener, KeyListener
{

    /**
     * True while the search strip is hidden; keyReleased flips it each time F5 adds panelSearch to
     * the SOUTH region or removes it.
     */
    private     boolean         	isSearch        = true;
    /**
     * Index in the shown vector where the next search starts; a hit moves it to the row after the
     * match, and a list selection moves it to the selected row, so repeated searches step forward
     * without wrapping around.
     */
    private     int				searchCounter	= 0;
    
    private     BorderLayout       	layoutMain;
    private     JPanel             	panelMain;
    private		JPanel				panelSearch;
        
    private     TableLayout        	layout;
    private     JLabel             	labelSprache;
    private     JComboBox<String>   boxLanguage;
    private     ButtonGroup        	radioGroup;
    private     JRadioButton       	radioAll, 
    								radioEmptys;
    
    private     JLabel             	labelKey, 
    								labelValue;
    private     JTextField         	fieldKey, 
    								fieldValue;
    private     DefaultDaldaDexListRenderer     boxRenderer;
    
    private     JList<LanguageTerm> 			listLanguage;
    private     LanguageListRenderer  	listRenderer;
    private     JScrollPane        		scrollList;
    
    private     JButton            		buttonSave, 
    						          	buttonSaveAll;
        
    private     TableLayout        layoutSearch;
    private     JTextField         fieldSearch;
    private     MLJRadioButton       radioKey, 
    						           radioTranslation;
    private     ButtonGroup        groupSearch;
    private     MLJButton            buttonSearch;
    
    private     FileHandler        fileHandler;
    private     File               actualPath,
    							   files[];
    
    /**
     * vecFileData holds every term of the loaded file; vecNuller holds the subset with an empty
     * value, is rebuilt each time Emptys is chosen, and is the list model while that view is
     * active.
     */
    private     Vector<LanguageTerm>	vecFileData,
    									vecNuller;

    public LanguageRightPanel(MainFrame motherFrame)
    {
        addKeyListener(this);
        
        vecFileData = new Vector<LanguageTerm>();
        vecNuller = new Vector<LanguageTerm>();
        
        // TableLayout sizes: whole numbers are pixels, 0.5 takes half of the space left over and
        // -1 fills the rest; the 6-pixel entries are gaps, so components sit in the odd columns
        // and rows.
        double      size[][] = {
            { 6, 80, 6, 0.5, 6, 80, 6, 0.5, 6 },
            { 6, 22, 6, 22, 6, -1, 6, 22, 6 }
        };

        layoutMain = new BorderLayout();
        panelMain = new JPanel();
        panelSearch = new JPanel();
        
        layout = new TableLayout(size);
        labelSprache = new JLabel("Language:");
        boxLanguage = new JComboBox<String>();
        radioGroup = new ButtonGroup();
        radioAll = new JRadioButton("All", true);
        radioEmptys = new JRadioButton("Emptys");
        
        labelKey = new JLabel("Key:");
        fieldKey = new JTextField();
        labelValue = new JLabel("Value:");
        fieldValue = new JTextField();
        
        boxRenderer = new DefaultDaldaDexListRenderer();
        
        listLanguage = new JList<LanguageTerm>();
        listRenderer = new LanguageListRenderer();
        scrollList = new JScrollPane(listLanguage);
        
        buttonSave = new JButton("Save");
        buttonSaveAll = new JButton("Save All");
        
        double      searchSize[][] = {
            { 6, -1, 6, 100, 6, 100, 6 },
            { 6, 22, 6, 22, -1, 6, 22, 6 }
        };
        
        layoutSearch = new TableLayout(searchSize);
        fieldSearch = new JTextField();
        radioKey = new MLJRadioButton("key", true);
        radioTranslation = new MLJRadioButton("translation");
        groupSearch = new ButtonGroup();
        buttonSearch = new MLJButton("search");
        
        try
        {
            // Each plain file in the Language folder becomes one combo entry, read once here; the
            // list is not refreshed if files are added later.
            fileHandler = new FileHandler(false, "Language");
            files = fileHandler.getFile().listFiles();
            
            for(int i=0; i<files.length; i++)
            {
                String fileName = files[i].getName();
                
                // Drops the last four characters, the extension, so english.txt appears as
                // english; actionPerformed appends .txt again to rebuild the file name.
                if(files[i].isFile())
                    boxLanguage.addItem(fileName.substring(0, fileName.length()-4));
            }   
        }
        catch(Exception exc)
        {
        }
        
        radioGroup.add(radioAll);
        radioGroup.add(radioEmptys);
        groupSearch.add(radioKey);
        groupSearch.add(radioTranslation);
        
        
        labelSprache.setForeground(Color.BLACK);
        labelKey.setForeground(Color.BLACK);
        labelValue.setForeground(Color.BLACK);
        radioAll.setForeground(Color.BLACK);
        radioEmptys.setForeground(Color.BLACK);
        
        boxLanguage.setRenderer(boxRenderer);
        listLanguage.setCellRenderer(listRenderer);
        listLanguage.addListSelectionListener(this);
        
        boxLanguage.setBackground(Color.WHITE);
        // With the key read-only, an edit through the fields can only change the value of the
        // selected term.
        fieldKey.setEditable(false);
    
        fieldKey.addActionListener(this);
        fieldValue.addActionListener(this);
        boxLanguage.addActionListener(this);
        buttonSave.addActionListener(this);
        buttonSaveAll.addActionListener(this);
        radioAll.addActionListener(this);
        radioEmptys.addActionListener(this);
        fieldSearch.addActionListener(this);
        buttonSearch.addActionListener(this);
        
        boxLanguage.addKeyListener(this);
        radioAll.addKeyListener(this);
        radioEmptys.addKeyListener(this);
        fieldKey.addKeyListener(this);
        fieldValue.addKeyListener(this);
        listLanguage.addKeyListener(this);
        scrollList.addKeyListener(this);
        buttonSave.addKeyListener(this);
        buttonSaveAll.addKeyListener(this);
        fieldSearch.addKeyListener(this);
        radioKey.addKeyListener(this);
        radioTranslation.addKeyListener(this);
        buttonSearch.addKeyListener(this);
        
        buttonSaveAll.setEnabled(false);

        setLayout(layoutMain);
        add(panelMain, BorderLayout.CENTER);
        
        panelMain.setLayout(layout);
        panelMain.add(labelSprache, "1, 1");
        panelMain.add(boxLanguage, "3, 1");
        panelMain.add(scrollList, "1, 5, 7, 5");
        panelMain.add(radioAll, "5, 1");
        panelMain.add(radioEmptys, "7, 1");
        
        panelMain.add(labelKey, "1, 3");
        panelMain.add(fieldKey, "3, 3");
        panelMain.add(labelValue, "5, 3");
        panelMain.add(fieldValue, "7, 3");
        
        panelMain.add(buttonSave, "5, 7");
        panelMain.add(buttonSaveAll, "7, 7");
        
        panelSearch.setLayout(layoutSearch);
        panelSearch.add(fieldSearch, "1, 1, 5, 1");
        panelSearch.add(radioKey, "3, 3");
        panelSearch.add(radioTranslation, "5, 3");
        panelSearch.add(buttonSearch, "5, 6");
    }


    /**
     * Dispatches on the event source through separate ifs; each source matches at most one branch,
     * and the search branch returns as soon as it finds a hit.
     */
    public void actionPerformed(ActionEvent e)
    {
        Object      obj = e.getSource();

        if(obj.equals(boxLanguage))
        {
            // The file is opened and parsed before anything is cleared, so a file that can't be
            // read leaves the previous terms and actualPath in place.
            String      sName = (String)boxLanguage.getSelectedItem() + ".txt";

            try
            {
                File	newPath = new File(fileHandler.getFile(), sName);
                
                Properties	props = new Properties();
                FileInputStream	fIn = new FileInputStream(newPath);
                props.load(fIn);
                
                vecFileData.removeAllElements();
                vecNuller.removeAllElements();
                vecFileData = LanguageTerm.createTerms(props);
                // Save writes to actualPath, so it must change together with the shown data.
                actualPath = newPath;
                listLanguage.setListData(vecFileData);
                
                // setSelected does not fire the radio button's action listener, so the merge in
                // the radioAll branch does not run here; vecNuller was just cleared, so there is
                // nothing to merge.
                radioAll.setSelected(true);
                fieldKey.setText("");
                fieldValue.setText("");
            }
            catch(Exception excx)
            {
            }
        }

        // Enter in either field replaces the term at the selected index of the vector behind the
        // current view, then resets the list data and reselects the row so the fields keep showing
        // it.
        if(obj.equals(fieldKey) || obj.equals(fieldValue))
        {
            int     selected = listLanguage.getSelectedIndex();

            if(selected != -1)
            {
            	// A new object replaces the old one, so in the Emptys view vecFileData still holds
            	// the old blank term until switching to All copies the new one over by key.
            	LanguageTerm	newTerm = new LanguageTerm(fieldKey.getText(), fieldValue.getText());
            	
                if(radioAll.isSelected())
                {
                    vecFileData.setElementAt(newTerm, selected);
                    listLanguage.setListData(vecFileData);
                    listLanguage.setSelectedIndex(selected);
                    listLanguage.setVisibleRowCount(selected);
                }
                else if(radioEmptys.isSelected())
                {
                    vecNuller.setElementAt(newTerm, selected);
                    listLanguage.setListData(vecNuller);
                    listLanguage.setSelectedIndex(selected);
                    listLanguage.setVisibleRowCount(selected);
                }
            }
        }

        // For each term in vecNuller, finds the entry with the same key in vecFileData and puts
        // the vecNuller object there; e.g. after filling in the value of key title in Emptys, the
        // new term replaces the blank one in the full list before it is shown.
        if(obj.equals(radioAll))
        {
        	for(int i=0; i<vecNuller.size(); i++)
        	{
        		LanguageTerm	tempTerm = vecNuller.get(i);
        		String	key = tempTerm.getKey();
        		
        		for(int j=0; j<vecFileData.size(); j++)
        		{
        			LanguageTerm term = vecFileData.get(j);
        			
        			if(term.getKey().equals(key))
        			{
        				vecFileData.setElementAt(tempTerm, j);
        				// Ends the inner loop after the first match; keys loaded from one
        				// properties file are distinct.
        				j = vecFileData.size();
        			}
        		}
        	}
        	
            listLanguage.setListData(vecFileData);
            
            // Save is only enabled in the All view, where the list model is vecFileData, the
            // vector that Save writes.
            buttonSave.setEnabled(true);
            buttonSaveAll.setEnabled(false);
        }
        if(obj.equals(radioEmptys))
        {
            // Collects the terms with a null or empty value in vecFileData order; they are the
            // same objects until an edit replaces one.
            vecNuller.removeAllElements();
            
            for(int i=0; i<vecFileData.size(); i++)
            {
            	LanguageTerm tempTerm = vecFileData.get(i);
            	String	value = tempTerm.getValue();
            	
            	if(value == null || value.equals(""))
            		vecNuller.add(tempTerm);
            }
            	
            listLanguage.setListData(vecNuller);

            buttonSave.setEnabled(false);
            buttonSaveAll.setEnabled(false);
        }

        if(obj.equals(buttonSave))
        {
            try
            {
            	LanguageTerm.save(vecFileData, actualPath);
            }
            catch(Exception exc)
            {
                JOptionPane.showMessageDialog(this, "Daten konnten nicht gespeichert werden!", "Datenspeicherung", JOptionPane.WARNING_MESSAGE);
            }
        }
        
        if(obj.equals(buttonSaveAll))
        {
        }
        
        if(obj.equals(radioKey) || obj.equals(radioTranslation))
        	searchCounter = 0;
        
        // Enter in the search field or a click on the search button checks rows from searchCounter
        // on in the vector the list shows. It looks for the first key (or value when translation
        // is chosen) containing the text, case-sensitively, and leaves the selection unchanged
        // when nothing matches. With empty text, indexOf returns 0, so the row at searchCounter
        // itself is taken.
        if(obj.equals(fieldSearch) || obj.equals(buttonSearch))
        {
        	String	sSearch = fieldSearch.getText();
        	LanguageTerm tempFileData;
        	
        	Vector<LanguageTerm>	vecShown = radioEmptys.isSelected() ? vecNuller : vecFileData;
        	
        	for(int i=searchCounter; i<vecShown.size(); i++)
        	{
        		tempFileData = vecShown.get(i);
        		
        		if(radioKey.isSelected())
        		{
        			if(tempFileData.getKey().indexOf(sSearch) != -1)
        			{
                        listLanguage.setSelectedIndex(i);
                        listLanguage.ensureIndexIsVisible(listLanguage.getSelectedIndex());
                        // Must come after setSelectedIndex: the selection fires valueChanged,
                        // which sets searchCounter to i, and this line then moves it past the hit;
                        // e.g. a match at row 4 leaves 5, so the next search starts at row 5.
                        searchCounter = i+1;
                        return;
        			}
        		}
        		else
        		{
        			if(tempFileData.getValue().indexOf(sSearch) != -1)
        			{
                        listLanguage.setSelectedIndex(i);
                        listLanguage.ensureIndexIsVisible(listLanguage.getSelectedIndex());
                        searchCounter = i+1;
                        return;
        			}
        		}
        	}
        }
    }

    /**
     * Copies the selected term into both fields and moves their carets to the start so long texts
     * show from the beginning; after setListData the selection is cleared, the value is null and
     * the fields keep their text.
     */
    public void valueChanged(ListSelectionEvent e)
    {
        Object      obj = e.getSource();

        if(obj.equals(listLanguage))
        {
        	// Starts the next search at the selected row itself, or at row 0 when nothing is
        	// selected (index -1), so a search after a click can match the clicked row.
        	searchCounter = Math.max(listLanguage.getSelectedIndex(), 0);
        	LanguageTerm term = listLanguage.getSelectedValue();
        	
        	if(term != null)
        	{
            	fieldKey.setText(term.getKey());
            	fieldValue.setText(term.getValue());
            	
            	fieldKey.setCaretPosition(0);
            	fieldValue.setCaretPosition(0);
        	}
        }
    }
    
	public void keyPressed(KeyEvent e)
	{
		Object			obj = e.getSource();			
		int				code = e.getKeyCode();
		
		// Ctrl+F only counts while the list has focus; the dialog gets the list itself and is
		// centred before it is shown.
		if(e.isControlDown() && code == KeyEvent.VK_F && obj.equals(listLanguage))
		{
			FindTranslationDialog	ftDialog = new FindTranslationDialog(listLanguage);
			Utils.setCenterLocation(ftDialog);
			
			ftDialog.setVisible(true);
		}
	}
	
	
	public void keyReleased(KeyEvent e)
	{		
		int				code = e.getKeyCode();
		
		// F5 on any component with this listener toggles the search strip, but only once a loaded
		// file has at least one term; revalidate makes the layout pick up the change.
		if(vecFileData.size() > 0 && code == KeyEvent.VK_F5)
		{
			if(isSearch)
			{
				isSearch = false;
				add(panelSearch, BorderLayout.SOUTH);
				revalidate();
				
			}
			else
			{
				isSearch = true;
				remove(panelSearch);
				revalidate();
			}
		}
    }
	
	public void keyTyped(KeyEvent e)
	{
		
	}
}
