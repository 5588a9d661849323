/*
 * Builds the main window's menu bar with a file menu, a help menu and, when the language folder
 * holds more than one entry, a submenu of languages taken from its text files. One shared
 * actionPerformed handles every item: it opens dialogs, quits, logs out, or switches the
 * LangLoader language based on the item's action command. After login, controllMenus must be
 * called to drop items the user has no right to. It then tidies the separators this leaves behind
 * and removes menus that end up empty. Items that implement ForAll are never removed by the rights
 * check.
 */
package ch.daldadex.client.gui;

import ch.daldadex.client.dialog.SettingsDialog;
import ch.daldadex.client.dialog.DaldaDexClientHelpDialog;
import ch.daldadex.client.dialog.DaldaDexInfoDialog;
import ch.daldadex.together.graphics.nations.Nation;
import ch.daldadex.together.gui.LookAndFeel;
import ch.daldadex.together.io.FileHandler;
import ch.daldadex.together.ml.basicClasses.LangLoader;
import ch.daldadex.together.ml.basicClasses.LanguageListener;
import ch.daldadex.together.ml.component.MLJMenu;
import ch.daldadex.together.ml.component.MLJMenuItem;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;

/**
 * The bar is the single ActionListener for all its items, so its dispatch decides each item's
 * behaviour.
 */
public class DaldaDexMenuBar extends JMenuBar implements ActionListener, LanguageListener, LookAndFeel{
	private ImageIcon iconNull = new ImageIcon(DaldaDexMenuBar.class.getResource("images/null.gif"));
	private ImageIcon iconHilfe = new ImageIcon(DaldaDexMenuBar.class.getResource("images/help.gif"));
	private ImageIcon iconEinstellungen = new ImageIcon(DaldaDexMenuBar.class.getResource("images/configs.gif"));
	private ImageIcon iconBeenden = new ImageIcon(DaldaDexMenuBar.class.getResource("images/close.gif"));
	private MLJMenu menuDatei;
	private MLJMenuItem itemDateiEinstellungen;
	private MLJMenuItem itemDateiLogout;
	private MLJMenuItem itemDateiBeenden;
	
	private MLJMenu menuHilfe;
	private MLJMenuItem itemHilfeHilfe;
	private MLJMenuItem itemHilfeInfo;

	private MainFrame mainFrame;
	private LangLoader langLoader;
	
	/**
	 * Items are created and given listeners before the language submenu is built, so
	 * setTranslationMenues can add it to menuDatei ahead of the fixed items. The LangLoader is
	 * created last, once the menus are complete.
	 */
	public DaldaDexMenuBar(MainFrame motherFrame){
		mainFrame = motherFrame;
		menuDatei = new MLJMenu("file");
		// Settings uses the ForAll subclass, so controllMenus keeps it whatever rights the user
		// holds.
		itemDateiEinstellungen = new ForAllJMenuItem("settings", "002-002-008", iconEinstellungen);
		itemDateiLogout = new MLJMenuItem("logout");
		itemDateiBeenden = new MLJMenuItem("quit", iconBeenden);
		menuHilfe = new MLJMenu("help");
		itemHilfeHilfe = new MLJMenuItem("DaldaDexHelp", iconHilfe);
		itemHilfeInfo = new MLJMenuItem("infoDaldaDex", iconNull);
		menuDatei.setMnemonic('D');
		menuHilfe.setMnemonic('H');
		// Accelerators are Ctrl+G settings, Ctrl+H help, Ctrl+F9 info and Ctrl+Q logout; quit has
		// none.
		itemDateiEinstellungen.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_G, KeyEvent.CTRL_MASK));
		itemHilfeHilfe.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_H, KeyEvent.CTRL_MASK));
		itemHilfeInfo.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F9, KeyEvent.CTRL_MASK));
		itemDateiLogout.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Q, KeyEvent.CTRL_MASK));
		itemDateiEinstellungen.addActionListener(this);
		itemDateiLogout.addActionListener(this);
		itemDateiBeenden.addActionListener(this);
		itemHilfeHilfe.addActionListener(this);
		itemHilfeInfo.addActionListener(this);
		setTranslationMenues();
		menuDatei.add(itemDateiEinstellungen);
		menuDatei.addSeparator();
		menuDatei.add(itemDateiLogout);
		menuDatei.add(itemDateiBeenden);
		menuHilfe.addSeparator();
		menuHilfe.add(itemHilfeHilfe);
		menuHilfe.addSeparator();
		menuHilfe.addSeparator();
		menuHilfe.add(itemHilfeInfo);
		add(menuDatei);
		add(menuHilfe);
		langLoader = LangLoader.newInstance(this);
		langLoader.setLanguage("DE");
	}

	/**
	 * Both checks run for every event: first the event source is matched against the fixed items,
	 * then the action command is matched against the language codes.
	 */
	public void actionPerformed(ActionEvent e) {
		Object obj = e.getSource();
		if(obj.equals(itemDateiEinstellungen)){
			SettingsDialog settingsDlg = new SettingsDialog(mainFrame);
			settingsDlg.setLocationRelativeTo(mainFrame);
			settingsDlg.setVisible(true);
		}else if(obj.equals(itemDateiBeenden)){
			mainFrame.shutDownDaldaDex();
		}else if(obj.equals(itemDateiLogout)){
			// The main frame is stopped before the login dialog is restarted, so the next login
			// starts from a stopped frame.
			mainFrame.stopMainFrame();
			mainFrame.getConnection().getLoginDlg().restart();
		}
		else if(obj.equals(itemHilfeHilfe)){
			DaldaDexClientHelpDialog helpDlg = new DaldaDexClientHelpDialog(mainFrame);
			helpDlg.setLocationRelativeTo(mainFrame);
			helpDlg.setVisible(true);
		} else if(obj.equals(itemHilfeInfo)){
			DaldaDexInfoDialog infoDlg = new DaldaDexInfoDialog(mainFrame);
			infoDlg.setLocationRelativeTo(mainFrame);
			infoDlg.setVisible(true);
		}
		// Language items get their command from setTranslationMenues, for example "deutsch.txt"
		// becomes "deutsch" and then "deu", which selects "DE" here; a name of exactly four
		// characters yields "" and selects "NU".
		String actionCommand = e.getActionCommand();
		if(actionCommand.equals("deu")){
			langLoader.setLanguage("DE");
		}else if(actionCommand.equals("eng")){
			langLoader.setLanguage("EN");
		}else if(actionCommand.equals("perub")){
			langLoader.setLanguage("PB");
		}else if(actionCommand.equals("")){
			langLoader.setLanguage("NU");
		}
	}

	public void setTranslatedText(String text) {}

	/**
	 * Fixed translation key for this component; translated text is ignored because
	 * setTranslatedText does nothing.
	 */
	public String getKey() {
		return "title";
	}

	/**
	 * The current tooltip text itself is used as the lookup key.
	 */
	public String getToolTipTextKey() {
		return getToolTipText();
	}

	public void setTranslatedToolTipText(String text) {
		setToolTipText(text);
	}
	
	/**
	 * Lists the language folder and adds one item per non-blank ".txt" name, with a flag icon for
	 * "deutsch" and "english". Any exception aborts the whole submenu and is only printed. That
	 * includes a null listing and a name shorter than four characters.
	 */
	private void setTranslationMenues(){
		try {
			FileHandler fileHandler = new FileHandler(false, "Language");
			File[] files = fileHandler.getFile().listFiles();
			// With one file or fewer, no language menu is added.
			if(files.length > 1){
				MLJMenu itemMenu = new MLJMenu("language");
				for(int i = 0; i < files.length; i++){
					if(files[i].isFile() && files[i].getName().toLowerCase().endsWith(".txt")){
						String name = files[i].getName();
						name = name.substring(0, name.length()-4);
						if(!name.trim().equals("")){
							JMenuItem item = null;
							if(name.equals("deutsch")){
								item = new JMenuItem(name, Nation.NATION_GERMANY.getImageSource());
							}else if(name.equals("english")){
								item = new JMenuItem(name, Nation.NATION_ENGLAND.getImageSource());
							}else {
								item = new JMenuItem(name, new ImageIcon(DaldaDexMenuBar.class.getResource("images/null.gif")));
							}
							// shortened language name, matched in actionPerformed
							item.setActionCommand(name.substring(0, (name.length()-4)));
							item.addActionListener(this);
							itemMenu.add(item);
						}
					}
				}
				menuDatei.add(itemMenu);
				menuDatei.addSeparator();
			}
		} catch (Exception ioe) {
			System.out.println("client DaldaDexMenuBar.guiDaldaDexMenuBar.setTranslationMenues(): " + ioe.toString());
		}
	}
	
	/**
	 * Runs in four passes over the top-level menus: drop items without rights, merge runs of
	 * separators, trim separators at either end, then remove empty MLJMenus. For the help menu
	 * [sep, help, sep, sep, info], pass two gives [sep, help, sep, info] and pass three gives
	 * [help, sep, info].
	 */
	public void controllMenus(){
		Vector<String> rights = mainFrame.getConnection().getModule();
		for (int j = 0; j < this.getComponentCount(); j++) {
			Component comp = this.getComponent(j);
			if(comp instanceof MLJMenu){
				MLJMenu menu = (MLJMenu)comp;
				for(int i = 0; i < menu.getMenuComponentCount(); i++){
					Component compItem = menu.getMenuComponent(i);
					if(compItem instanceof MLJMenuItem && !(compItem instanceof ForAll)){
						MLJMenuItem menuItem = ((MLJMenuItem)compItem);
						if(!menuItem.hasRightForThis(rights)){
							// Decrementing the index after removal keeps the component that
							// shifted into this slot from being skipped.
							menu.remove(i);
							i--;
						}
					}
				}
			}
		}
		for(int i = 0; i < getComponentCount(); i++){
			Component comp = getComponent(i);
			if(comp instanceof JMenu){
				JMenu menu = (JMenu)comp;
				// The bound stops one short, so j+1 always exists; the first separator of each
				// adjacent pair is removed and j is stepped back so longer runs collapse too.
				for(int j = 0; j < menu.getMenuComponentCount() - 1; j++){
					Component tempComp = menu.getMenuComponent(j);
					if(tempComp instanceof JSeparator){
						if(menu.getMenuComponent(j+1) instanceof JSeparator){
							menu.remove(j);
							j--;
						}
					}
				}
			}
		}
		for(int i = 0; i < getComponentCount(); i++){
			Component comp = getComponent(i);
			if(comp instanceof JMenu){
				JMenu menu = (JMenu)comp;
				if(menu.getMenuComponentCount() > 0 && menu.getMenuComponent(0) instanceof JSeparator){
					menu.remove(0);
					// Stepping i back makes the same menu be visited again, so a separator that
					// becomes the new first entry is also removed.
					i--;
				}
				int count = menu.getMenuComponentCount();
				if(count > 0){
					count--;
					if(menu.getMenuComponent(count) instanceof JSeparator){
						menu.remove(count);
					}
				}
			}
		}
		for(int i = 0; i < getComponentCount(); i++){
			Component comp = getComponent(i);
			if(comp instanceof MLJMenu){
				MLJMenu menu = (MLJMenu)comp;
				if(menu.getMenuComponentCount() == 0){
					remove(i);
					i--;
				}
			}
		}
	}
	
	/**
	 * Marker interface: menu items implementing it are exempt from the rights check in
	 * controllMenus.
	 */
	public interface ForAll{
	}
	
	public class ForAllJMenuItem extends MLJMenuItem implements ForAll{

		public ForAllJMenuItem(String key, String nr, Icon icon) {
			super(key,nr,icon);
		}
		
	}
}
