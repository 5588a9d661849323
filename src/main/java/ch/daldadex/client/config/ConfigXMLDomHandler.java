/*
 * Holds the client's settings as one JDOM tree parsed from Config.xml, with typed getters and
 * write-through setters. loadData parses the file and caches references to the elements and
 * attributes it needs, so getters read from, and setters write into, the same live tree. Every
 * setter then calls save, which rewrites the whole file from that tree. One shared instance is
 * built on the first getInstance call, and the static configFile names the file that both loadData
 * and save use. doIt combines the CONFDELETE and CONFUPDATE flags with a yes/no dialog to decide
 * whether a delete or update may go ahead.
 */
package ch.daldadex.client.config;

import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.io.FileHandler;
import ch.daldadex.together.ml.component.MLJOptionPane;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Vector;

import javax.swing.JOptionPane;

import org.apache.log4j.Priority;
import org.jdom2.Attribute;
import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;
import org.jdom2.output.XMLOutputter;

public class ConfigXMLDomHandler {

	/**
	 * The shared instance, built lazily by whichever getInstance overload runs first; it is only
	 * assigned while still null.
	 */
	private static ConfigXMLDomHandler xmlHandler;
    /**
     * The file that loadData parses and save overwrites; each constructor sets it before loading.
     */
    public static File configFile;
	/**
	 * Parsed tree; every cached element and attribute below is a node inside it, so editing one
	 * changes what save writes.
	 */
	private Document doc;

	/**
	 * These fields are filled by loadData; a tag or attribute missing from the file leaves its
	 * field null, and the getter or setter that uses it then throws a NullPointerException.
	 */
	private Attribute serverIP;
	private Attribute serverPort;

	private Element serverLastUsername;
	private Element proxyAddress;
	private Element proxyPort;
	private Element networkUserName;
	private Element networkPassword;
	private Element language;
	private Element lnf;

	private Element statusPanel;
	private Attribute statusPanelTimout;
	private Attribute statusPanelLogLevel;

	private Attribute emailAddress;
	private Attribute emailUsername;
	private Attribute emailPassword;
	private Attribute emailHostname;
	private Element emailSignature;
	private Element serverLastPassword;

	private Attribute  defaultPath ;
	private Element word;
	private Element excel;
	private Element adobe;
	private Element browser;
	private Element confDelete;
	private Element confUpdate;
	private Attribute  formatTelNr;
	private Attribute  formatMoney;
	private Attribute companyName;
	private Attribute companyLogo;
	private Element address;
	private Element spesen;
	/**
	 * Live child list of PROFESSIONS, so changes to this list change the tree itself.
	 */
	private List<Element> professions;

	/**
	 * Action codes for doIt; any other value is allowed without asking.
	 */
	public static final int DELETE = 0;
	public static final int UPDATE = 1;

	/**
	 * Resolves Config.xml through FileHandler and parses it at once, so a missing or malformed
	 * file makes getInstance throw and leaves no instance stored.
	 */
	private ConfigXMLDomHandler() throws Exception {
        configFile = FileHandler.getFile("Config.xml");
		loadData();
	}
	
	/**
	 * Uses Config.xml inside the given directory instead of the FileHandler lookup.
	 */
	private ConfigXMLDomHandler(File path) throws Exception {
		configFile = new File(path, "Config.xml");
		loadData();
	}

	/**
	 * Later calls return the same object, no matter which overload created it.
	 */
	public static ConfigXMLDomHandler getInstance() throws Exception {
		if (xmlHandler == null) {
			xmlHandler = new ConfigXMLDomHandler();
		}
		return xmlHandler;
	}
	
	/**
	 * Only the first call to either overload decides the file; once an instance exists, path is
	 * ignored.
	 */
	public static ConfigXMLDomHandler getInstance(File path) throws Exception {
		if (xmlHandler == null) {
			xmlHandler = new ConfigXMLDomHandler(path);
		}
		return xmlHandler;
	}
	

	/**
	 * loads the data from a xml file
	 * 
	 * @throws Exception
	 */
	public void loadData() throws Exception {

		// Calling loadData again re-reads the file and rebinds every field to the new tree;
		// because each setter saves immediately, no edits are lost by that.
		SAXBuilder builder = new SAXBuilder();
		// no external entities or DTDs are resolved
		builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		doc = builder.build(configFile);
		Element root = doc.getRootElement();

		Element login = root.getChild("LOGIN");
		Element email = root.getChild("EMAIL");
		Element tools = root.getChild("TOOLS");
		Element gui = root.getChild("GUI");
		Element format = root.getChild("FORMAT");
		Element company = root.getChild("COMPANY");
		// A missing LOGIN, EMAIL, TOOLS, GUI, FORMAT, COMPANY or PROFESSIONS section throws a
		// NullPointerException at its first dereference, and fields assigned later keep their
		// previous values.
		Element profession = company.getChild("PROFESSIONS");
		professions=profession.getChildren();
		
		companyName = company.getAttribute("NAME");
		companyLogo= company.getAttribute("FIRMENLOGO");
		address=company.getChild("ADDRESS");
		spesen=company.getChild("SPESEN");

		serverIP = login.getAttribute("IP");
		serverPort = login.getAttribute("PORT");
		serverLastUsername = login.getChild("USERNAME");
		serverLastPassword = login.getChild("PASSWORD");
		proxyAddress = login.getChild("PROXYADDRESS");
		proxyPort = login.getChild("PROXYPORT");
		networkUserName= login.getChild("NETWORKUSERNAME");
		networkPassword= login.getChild("NETWORKPASSWORD");
		// LANGUAGE, LNF and STATUSPANEL sit directly under the root, not under LOGIN.
		language = root.getChild("LANGUAGE");
		lnf = root.getChild("LNF");

		statusPanel = root.getChild("STATUSPANEL");
		statusPanelTimout = statusPanel.getAttribute("TIMEOUT");
		statusPanelLogLevel = statusPanel.getAttribute("LOGLEVEL");

		emailAddress = email.getAttribute("ADDRESS");
		emailUsername = email.getAttribute("USERNAME");
		emailPassword = email.getAttribute("PW");
		emailHostname = email.getAttribute("HOSTNAME");
		emailSignature = email.getChild("SIGNATURE");
		
		 defaultPath = tools.getAttribute("DEFPATH");
		 word = tools.getChild("WORD");
		 excel = tools.getChild("EXCEL");
		 adobe = tools.getChild("ACROBAT");
		 browser = tools.getChild("BROWSER");
		 
		 confDelete = gui.getChild("CONFDELETE");
		 confUpdate = gui.getChild("CONFUPDATE");
		 // TELNR and MONEY must exist under FORMAT; only their FORMAT attributes are kept.
		 formatTelNr = format.getChild("TELNR").getAttribute("FORMAT");
		 formatMoney = format.getChild("MONEY").getAttribute("FORMAT");
		

	}

	/**
	 * Writes the entire current tree over configFile with the outputter's default format;
	 * try-with-resources closes the stream even when output fails, and any IOException reaches the
	 * caller.
	 */
	public void save() throws IOException {

		XMLOutputter outp = new XMLOutputter();
		try (FileOutputStream out = new FileOutputStream(configFile)) {
			outp.output(doc, out);
		}

	}
	/**
	 * Overwrites the cached settings with fixed placeholder values and saves once at the end. It
	 * edits the existing nodes rather than building new ones, so loadData must have succeeded
	 * first.
	 */
	public void createDefault() throws Exception{
				adobe.setText("adobe");
				browser.setText("browser");
				confDelete.setText("confDelete");
				confUpdate.setText("confUpdate");
				address.setText("adress");
				spesen.setText("spesen");
				emailAddress.setValue("emailAddress");
				emailHostname.setValue("emailHostname");
				emailPassword.setValue("emailPassword");
				emailSignature.setText("emailSignature");
				emailUsername.setValue("emailUsername");
				excel.setText("excel");
				formatMoney.setValue("formatMoney");
				formatTelNr.setValue("formatTelNr");
				language.setText("language");
				lnf.setText("lnf");
				// 10000 matches the fallback that getStatusPanelTimout uses for an unreadable
				// value.
				statusPanelTimout.setValue("10000");
				statusPanelLogLevel.setValue("debug");
				// Replaces the first PROFESSIONS child, so an empty PROFESSIONS list throws
				// IndexOutOfBoundsException here.
				professions.set(0, new Element("InformatikerIn"));
				serverIP.setValue("serverIP");
				serverLastUsername.setText("serverLastUsername");
				serverLastPassword.setText("serverLastPassword");
				proxyAddress.setText("proxyAddress");
				proxyPort.setText("proxyPort");
				networkUserName.setText("networkUserName");
				networkPassword.setText("networkPassword");
				serverPort.setValue("serverPort");
				defaultPath.setValue("defaultPath");
				word.setText("word");
				companyName.setValue("MUSTER");
				companyLogo.setValue("D:\\XelHa\\Main\\RichClient\\Eclipse\\workspace\\XelHa_Client\\src\\ch\\xelha\\client\\gui\\images\\logo_muster.png");
		save();
	}

	/**
	 * asks the user for confirmation of a delete or update, if configured
	 * 
	 * @return true if the action may be carried out
	 */
	public boolean doIt(MainFrame motherFrame, int type){
		// A dialog appears only when the matching flag is on, and only a JOptionPane.YES_OPTION
		// result allows the action. Example: DELETE with CONFDELETE "0" returns true with no
		// dialog; with CONFDELETE "1", any answer other than yes returns false.
		if(type==DELETE){
			if(isConfDelete()){
				int retValue = MLJOptionPane.showOptionDialog(motherFrame, "messageDelete",
						"titleDelete", JOptionPane.YES_NO_OPTION,
						JOptionPane.QUESTION_MESSAGE, null, MLJOptionPane.YES_NO,
						MLJOptionPane.YES_NO[0]);
				if (retValue == JOptionPane.YES_OPTION) {
					return true;	
				} else {
					return false;
				}
			}else{
				return true;
			}
		} else if(type==UPDATE){
			if(isConfUpdate()){
				int retValue = MLJOptionPane.showOptionDialog(motherFrame, "messageUpdate",
						"titleUpdate", JOptionPane.YES_NO_OPTION,
						JOptionPane.QUESTION_MESSAGE, null, MLJOptionPane.YES_NO,
						MLJOptionPane.YES_NO[0]);
				if (retValue == JOptionPane.YES_OPTION) {
					return true;
				} else {
					return false;
				}
			}else{
				return true;
			}
		} else {
			// Type codes other than DELETE and UPDATE are allowed without asking.
			return true;
		}
	}

	/**
	 * gets the value of the acrobat tag
	 * 
	 * @return the value of the acrobat tag
	 */
	public String getAdobe() {
		return adobe.getValue();
	}

	public String getBrowser() {
		return browser.getValue();
	}

	/**
	 * Only the exact text "0" turns confirmation off; any other value, including an empty tag or "
	 * 0" with a space, counts as on, because the text is compared untrimmed.
	 */
	public boolean isConfDelete() {
		
		String s = confDelete.getValue();
		if (s.equals("0")) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Same rule as isConfDelete, applied to CONFUPDATE.
	 */
	public boolean isConfUpdate() {
		
		String s = confUpdate.getValue();
		if (s.equals("0")) {
			return false;
		} else {
			return true;
		}
	}

	public String getEmailAddress() {
		return emailAddress.getValue();
	}

	public String getEmailHostname() {
		return emailHostname.getValue();
	}

	public String getEmailPassword() {
		return emailPassword.getValue();
	}

	public String getEmailSignature() {
		return emailSignature.getValue();
	}

	public String getEmailUsername() {
		return emailUsername.getValue();
	}

	public String getExcel() {
		return excel.getValue();
	}

	public String getFormatMoney() {
		return formatMoney.getValue();
	}

	public String getFormatTelNr() {
		return formatTelNr.getValue();
	}

	public String getLanguage() {
		return language.getValue();
	}

	public String getLnf() {
		return lnf.getValue();
	}

	public String getAddress() {
		return address.getValue();
	}
	public String getSpesen() {
		return spesen.getValue();
	}
	
	
	/**
	 * Copies the text of each PROFESSIONS child, in document order, into a new Vector, so changing
	 * the result does not touch the tree; an empty PROFESSIONS gives an empty Vector.
	 */
	public Vector<String> getProfessions() {
		Vector<String> listWithProfessions = new Vector<String>();

		for (int i = 0; i < professions.size(); i++) {
			listWithProfessions.add(professions.get(i).getValue());
		}
		return listWithProfessions;
	}
	/**
	 * The login and proxy getters trim surrounding whitespace, unlike the other getters, so a
	 * value stored with padding is read back without it.
	 */
	public String getServerIP() {
		return serverIP.getValue().trim();
	}
	public String getServerLastUsername() {
		return serverLastUsername.getValue().trim();
	}
	public String getServerLastPassword() {
		return serverLastPassword.getValue().trim();
	}
	public String getProxyAddress() {
		return proxyAddress.getValue().trim();
	}
	public String getProxyPort() {
		return proxyPort.getValue().trim();
	}
	public String getNetworkUsername() {
		return networkUserName.getValue().trim();
	}
	public String getNetworkPassword() {
		return networkPassword.getValue().trim();
	}
	public String getServerPort() {
		return serverPort.getValue().trim();
	}
	public String getDefaultPath() {
		return defaultPath.getValue();
	}
	public String getWord() {
		return word.getValue();
	}


	

	/**
	 * Each setter changes one node in the tree and then rewrites the whole file; if save throws,
	 * the new value stays in memory but is not on disk.
	 */
	public void setAdobe(String adobe) throws IOException {
		this.adobe.setText(adobe);
		save();
	}

	public void setBrowser(String browser) throws IOException {
		this.browser.setText(browser);
		save();
	}

	public void setConfDelete(String confDelete) throws IOException {
		this.confDelete.setText(confDelete);
		save();
	}

	public void setConfUpdate(String confUpdate) throws IOException {
		this.confUpdate.setText(confUpdate);
		save();
	}

	public void setEmailAddress(String emailAddress) throws IOException {
		this.emailAddress.setValue(emailAddress);
		save();
	}

	public void setEmailHostname(String emailHostname) throws IOException {
		this.emailHostname.setValue(emailHostname);
		save();
	}

	public void setEmailPassword(String emailPassword) throws IOException {
		this.emailPassword.setValue(emailPassword);
		save();
	}

	public void setEmailSignature(String emailSignature) throws IOException {
		this.emailSignature.setText(emailSignature);
		save();
	}

	public void setEmailUsername(String emailUsername) throws IOException {
		this.emailUsername.setValue(emailUsername);
		save();
	}

	public void setExcel(String excel) throws IOException {
		this.excel.setText(excel);
		save();
	}

	public void setFormatMoney(String formatMoney) throws IOException {
		this.formatMoney.setValue(formatMoney);
		save();
	}

	public void setFormatTelNr(String formatTelNr) throws IOException {
		this.formatTelNr.setValue(formatTelNr);
		save();
	}

	public void setLanguage(String language) throws IOException {
		this.language.setText(language);
		save();
	}

	public void setLnf(String lnf) throws IOException {
		this.lnf.setText(lnf);
		save();
	}

	/**
	 * The text is stored unchecked; it is only parsed when getStatusPanelTimout reads it.
	 */
	public void setStatusPanelTimout(String statusPanelTimout) throws IOException {
		this.statusPanelTimout.setValue(statusPanelTimout);
		save();
	}
	/**
	 * Falls back to 10000 and logs an error when the attribute is not a valid int. Example: "2500"
	 * gives 2500, while "5s", " 2500" or "3000000000" each give 10000.
	 */
	public int getStatusPanelTimout() {
		String value = statusPanelTimout.getValue();
		int timeout = 10000;
		try {
			timeout = Integer.parseInt(value);
		} catch (NumberFormatException exc) {
            DaldaDexLogger.getInstance().log(Priority.ERROR, this.getClass(), "Im Config.xml File wurde im Tag STATUSPANEL im Attribut TIMEOUT keine korrekte Zahl (int) eingegeben. M\u00f6glicherweise Buchstaben, Sonderzeichen oder eine Zahl \u00fcber 2147483647 oder unter -2147483648.", exc);
		}
		return timeout;
	}
	public void setStatusPanelLogLevel(String statusPanelLogLevel) throws IOException {
		this.statusPanelLogLevel.setValue(statusPanelLogLevel);
		save();
	}
	public String getStatusPanelLogLevel() {
		return statusPanelLogLevel.getValue();
	}

	public void setServerIP(String serverIP) throws IOException {
		this.serverIP.setValue(serverIP);
		save();
	}

	public void setServerLastUsername(String serverLastUsername)
			throws IOException {
		this.serverLastUsername.setText(serverLastUsername);
		save();
	}

	public void setServerLastPassword(String serverLastPassword)
			throws IOException {
		this.serverLastPassword.setText(serverLastPassword);
		save();
	}

	public void setProxyAddress(String proxyAddress) throws IOException {
		this.proxyAddress.setText(proxyAddress);
		save();
	}

	public void setProxyPort(String proxyPort) throws IOException {
		this.proxyPort.setText(proxyPort);
		save();
	}

	public void setNetworkUsername(String networkUserName) throws IOException {
		this.networkUserName.setText(networkUserName);
		save();
	}

	public void setNetworkPassword(String networkPassword) throws IOException {
		this.networkPassword.setText(networkPassword);
		save();
	}

	public void setServerPort(String serverPort) throws IOException {
		this.serverPort.setValue(serverPort);
		save();
	}

	public void setDefaultPath(String defaultPath) throws IOException {
		this.defaultPath.setValue(defaultPath);
		save();
	}

	public void setWord(String word) throws IOException {
		this.word.setText(word);
		save();
	}

	public String getCompanyName() {
		return companyName.getValue();
	}

	public void setCompanyName(String companyName) throws IOException {
		this.companyName.setValue(companyName);
		save();
		if(companyName==null || companyName.isEmpty()){
			this.companyName.setValue("MUSTER");
		}
	}

	public String getCompanyLogo() {
		return companyLogo.getValue();
	}

	public void setCompanyLogo(String companyLogo) throws IOException {
		this.companyLogo.setValue(companyLogo);
		save();
	}

}
