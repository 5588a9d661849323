package ch.daldadex.install.controller;

import ch.daldadex.install.streams.InstallDataBean;
import ch.daldadex.together.config.DaldaDexLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.apache.log4j.Priority;
import org.jdom2.Attribute;
import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;
import org.jdom2.output.XMLOutputter;

/**
 * Controller for the client config.xml
 *
 */
public class ClientXMLConfigController {

	/*
	 * Variables
	 */
	private static ClientXMLConfigController xmlHandler;
	/**
	 * Static and shared by all instances; getInstance may point it at a new path while the loaded
	 * document stays the same.
	 */
	public static File			configFile;
	private InstallDataBean 	dataBean;
	private Document 			doc;
	
	/*
	 * Login
	 */
	private Attribute			serverIP;
	private Attribute			serverPort;
	private Element				serverLastUsername;
	private Element				proxyAddress;
	private Element				proxyPort;
	private Element				networkUserName;
	private Element				networkPassword;

	
	/*
	 * EMAIL
	 */
	private Attribute			emailAddress;
	private Attribute			emailUsername;
	private Attribute			emailPassword;
	private Attribute			emailHostname;
	private Element				emailSignature;
	
	/*
	 * Company
	 */
	private Attribute			companyName;
	private Attribute			companyLogo;
	private Element				address;
	private List<Element>		professions;

	/*
	 * GUI
	 */
	private Element				language;
	private Element				lnf;
	private Element				statusPanel;
	private Attribute			statusPanelTimout;
	private Attribute			statusPanelLogLevel;
	private Element				serverLastPassword;
	private Element 			confDelete;
	private Element 			confUpdate;
	
	/*
	 * Tools
	 */
	private Attribute			defaultPath;
	private Element				word;
	private Element				excel;
	private Element				adobe;
	private Element				browser;
	
	/*
	 * Format
	 */
	private Attribute			formatTelNr;
	private Attribute			formatMoney;


	public final static int		DELETE	= 0;
	public final static int		UPDATE	= 1;

	/**
	 * Create new ClientXMLConfigController.
	 * @param path Path of the config.xml
	 * @param configExists If a config-File exists. If set to false, the config.xml will be overwritten with the data of the dataBean
	 * @param dataBean DataBean to fill or get data to/from
	 * @throws Exception 
	 */
	private ClientXMLConfigController(File path, Boolean configExists, InstallDataBean dataBean) throws Exception {
		// configFile must be set before loadData, which parses that file. The file must therefore
		// exist and hold every expected section even when configExists is false, or the
		// constructor throws.
		configFile = path;
		loadData(); // Loads the data from the config-File to itself (writes Elements etc. and the complete Document).
		this.dataBean = dataBean;
		// configExists is unboxed here, so a null value throws NullPointerException.
		if (configExists){ // Exists.
			try
			{
				// Failures here and in overwriteConfig are only logged; the instance is still
				// created and returned.
				dataFromConfig(); // Reads all data from config.xml and writes them to the dataBean.
			}catch (Exception e)
			{
				DaldaDexLogger.getInstance().log(Priority.ERROR, ClientXMLConfigController.class, "dataFromConfig() exception:", e);
			}
		}else {// Doesn't exist.
			try
			{
				overwriteConfig(); // Takes the loaded configFile and overwrites it.
			} catch (Exception e)
			{
				DaldaDexLogger.getInstance().log(Priority.ERROR, ClientXMLConfigController.class, "overwriteConfig() exception:", e);
			}
		}
	}
	
	/**
	 * get the instance of that classes type
	 * 
	 * @param path The path of the config.xml
	 * @return instance of ClientXMLConfigController
	 * @throws Exception 
	 */
	public static ClientXMLConfigController getInstance(File path, Boolean configExists, InstallDataBean dataBean, Boolean isNewPath) throws Exception {
		// Singleton: once an instance exists and isNewPath is false, the path, configExists and
		// dataBean passed in are ignored.
		if (xmlHandler == null || isNewPath) { // Brand new instance or new path?
			xmlHandler = new ClientXMLConfigController(path, configExists, dataBean); 
		}
			// With a reused instance, the next save() writes the document loaded from the old path
			// to this one.
			if (!configExists) { // If file does not exist, assign the path to configFile
				configFile = path;
			}
		return xmlHandler; // return an instance of the xmlClientController
	}
	
	private void loadData() throws Exception
	{
		SAXBuilder builder = new SAXBuilder();
		// The whole file is parsed once; getters and setters below work on this in-memory
		// document.
		doc = builder.build(configFile);

		// getChild and getAttribute return null when a node is missing. A missing section here
		// (LOGIN, EMAIL, TOOLS, GUI, FORMAT, COMPANY, PROFESSIONS, STATUSPANEL, TELNR, MONEY)
		// makes loadData throw NullPointerException. A missing leaf only fails later, in its
		// getter or setter.
		Element root = doc.getRootElement();
		
		// root children
		Element login = root.getChild("LOGIN");
		Element email = root.getChild("EMAIL");
		Element tools = root.getChild("TOOLS");
		Element gui = root.getChild("GUI");
		Element format = root.getChild("FORMAT");
		Element company = root.getChild("COMPANY");
		root.getChild("TECHNIK");
		
		Element profession = company.getChild("PROFESSIONS");
		// Holds the child list of PROFESSIONS as returned by JDOM.
		professions = profession.getChildren();
		companyName = company.getAttribute("NAME"); // Attribute!
		companyLogo = company.getAttribute("FIRMENLOGO"); // Attribute
		address = company.getChild("ADDRESS");
		
		// Login children
		serverIP = login.getAttribute("IP");
		serverPort = login.getAttribute("PORT");
		serverLastUsername = login.getChild("USERNAME");
		serverLastPassword = login.getChild("PASSWORD");
		proxyAddress = login.getChild("PROXYADDRESS");
		proxyPort = login.getChild("PROXYPORT");
		networkUserName = login.getChild("NETWORKUSERNAME");
		networkPassword = login.getChild("NETWORKPASSWORD");
		
		// root children
		language = root.getChild("LANGUAGE");
		lnf = root.getChild("LNF");
		statusPanel = root.getChild("STATUSPANEL");
		statusPanelTimout = statusPanel.getAttribute("TIMEOUT");
		statusPanelLogLevel = statusPanel.getAttribute("LOGLEVEL");
		
		// Email children
		emailAddress = email.getAttribute("ADDRESS");
		emailUsername = email.getAttribute("USERNAME");
		emailPassword = email.getAttribute("PW");
		emailHostname = email.getAttribute("HOSTNAME");
		emailSignature = email.getChild("SIGNATURE");
		
		// Tools children
		defaultPath = tools.getAttribute("DEFPATH");
		word = tools.getChild("WORD");
		excel = tools.getChild("EXCEL");
		adobe = tools.getChild("ACROBAT");
		browser = tools.getChild("BROWSER");
		
		// GUI-child
		confDelete = gui.getChild("CONFDELETE");
		confUpdate = gui.getChild("CONFUPDATE");
		
		// Format children
		formatTelNr = format.getChild("TELNR").getAttribute("FORMAT");
		formatMoney = format.getChild("MONEY").getAttribute("FORMAT");
	}
	
	/**
	 * Get data from config.xml to fill the StatusBar and Labels in the GUI.
	 * Fill dataBean from ClientXMLConfigController.
	 */
	private void dataFromConfig()
	{
		// Values are copied in this order. If a getter throws, e.g. a non-numeric PORT, the copy
		// stops and later bean fields keep their previous values.
		dataBean.setIP(this.getServerIP());
		dataBean.setPort(this.getServerPort());
		dataBean.setLoginName(this.getLastUsedLoginName());
		dataBean.setOrganization(this.getCompanyName());

		dataBean.setEmail(this.getEmail());
		dataBean.setProxyHost(this.getProxyHost());
		dataBean.setProxyPort(this.getProxyPort());
		dataBean.setSecurityUsername(this.getSecurityUsername());
		dataBean.setSecurityPassword(this.getSecurityPassword());
		dataBean.setCompanyLogo(this.getCompanyLogo()); // CompanyLogo
		
		dataBean.setServerLastPassword(this.getServerLastPassword()); // Data for Login
	
		dataBean.setLanguage(this.getLanguage()); // All GUI
		dataBean.setLnf(this.getLnf());
		dataBean.setStatusPanelTimout(this.getStatusPanelTimout());
		dataBean.setStatusPanelLogLevel(this.getStatusPanelLogLevel());
		
		dataBean.setEmailHostname(this.getEmailHostname()); // Email
		dataBean.setEmailPassword(this.getEmailPassword()); // Email
		dataBean.setEmailSignature(this.getEmailSignature()); // Email
		dataBean.setEmailUsername(this.getEmailUsername()); // Email

		dataBean.setDefaultPath(this.getDefaultPath()); // Tools
		dataBean.setWord(this.getWord()); // Tools
		dataBean.setExcel(this.getExcel()); // Tools
		dataBean.setAdobe(this.getAdobe()); // Tools
		dataBean.setBrowser(this.getBrowser()); // Tools
		
		dataBean.setConfDelete(this.getConfDelete());
		dataBean.setConfUpdate(this.getConfUpdate());
		
		dataBean.setFormatMoney(this.getFormatMoney()); // Format
		dataBean.setFormatTelnr(this.getFormatTelNr()); // Format

		dataBean.setAddress( this.getAddress()); // Address
	
	}
	
	/** Write data from dataBean to configFile.
	 * @throws IOException
	 */
	public void overwriteConfig() throws IOException {
		
		// The values up to the company logo are written without a null check. The fields below
		// fall back to a fixed default or a blank when the bean value is null.
		this.serverIP.setValue(dataBean.getIP());
		this.serverPort.setValue(String.valueOf((dataBean.getPort())));

		this.serverLastUsername.setText(dataBean.getLoginName());
		this.companyName.setValue(dataBean.getOrganization());
		this.emailAddress.setValue(dataBean.getEmail());
		
		this.proxyAddress.setText(dataBean.getProxyHost());
		this.proxyPort.setText(dataBean.getProxyPort());
		this.networkUserName.setText(dataBean.getSecurityUsername());
		this.networkPassword.setText(dataBean.getSecurityPassword());
		
		if (dataBean.getCompanyLogo() == null) // CompanyLogo
		{ // set it as empty.
			this.companyLogo.setValue("");
		} else {
			this.companyLogo.setValue(dataBean.getCompanyLogo());
		}
		// A null last password becomes the literal text "123".
		if (dataBean.getServerLastPassword() == null) // LastPassword
		{ // set it with the default
			this.serverLastPassword.setText("123");
		} else {
			this.serverLastPassword.setText(dataBean.getServerLastPassword());
		}
		if (dataBean.getLanguage() == null) // Language
		{ // set it with the default
			this.language.setText("DE");
		}else {
			this.language.setText(dataBean.getLanguage());
		}
		if (dataBean.getLnf() == null) // LNF
		{ // set it as blank
			this.lnf.setText("");
		}else {
			this.lnf.setText(dataBean.getLnf());
		}
		if (dataBean.getStatusPanelTimout() == null) // StatusBar - Timeout
		{ // set it as blank
			this.statusPanelTimout.setValue("");
		}else {
			this.statusPanelTimout.setValue(dataBean.getStatusPanelTimout());
		}
		if (dataBean.getStatusPanelLogLevel() == null) // StatusBar - LogLevel
		{ // set it as blank
			this.statusPanelLogLevel.setValue("");
		}else {
			this.statusPanelLogLevel.setValue(dataBean.getStatusPanelLogLevel());
		}
		
		if (dataBean.getEmailHostname() == null) // Email - Hostname
		{ // set it as blank
			this.emailHostname.setValue("");
		}else {
			this.emailHostname.setValue(dataBean.getEmailHostname());
		}
		if (dataBean.getEmailPassword() == null) // Email - Password
		{ // set it as blank
			this.emailPassword.setValue("");
		}else {
			this.emailPassword.setValue(dataBean.getEmailPassword());
		}
		if (dataBean.getEmailSignature() == null) // Email - Signature
		{ // set it as blank
			this.emailSignature.setText("");
		}else {
			this.emailSignature.setText(dataBean.getEmailSignature());
		}
		if (dataBean.getEmailUsername() == null) // Email - Username
		{ // set it as blank
			this.emailUsername.setValue("");
		}else {
			this.emailUsername.setValue(dataBean.getEmailUsername());
		}
		
		// Tool defaults are program names and a path used when the bean holds no value.
		if (dataBean.getDefaultPath() == null) // Tools - defaultPath
		{ // set it with the default
			this.defaultPath.setValue("C://DaldaDex");
		}else {
			this.defaultPath.setValue(dataBean.getDefaultPath());
		}
		if (dataBean.getWord() == null) // Tools - Word
		{ // set it with the default
			this.word.setText("winword");
		}else {
			this.word.setText(dataBean.getWord());
		}
		if (dataBean.getExcel() == null) // Tools - Excel
		{ // set it with the default
			this.excel.setText("excel");
		}else {
			this.excel.setText(dataBean.getExcel());
		}
		if (dataBean.getAdobe() == null) // Tools - Adobe
		{ // set it with the default
			this.adobe.setText("AcroRd32");
		}else {
			this.adobe.setText(dataBean.getAdobe());
		}
		if (dataBean.getBrowser() == null) // Tools - Browser
		{ // set it with the default
			this.browser.setText("IEXPLORE");
		}else {
			this.browser.setText(dataBean.getBrowser());
		}
		
		// A null value means "1" for both confirmation flags.
		if (dataBean.getConfDelete() == null) // GUI - confDelete
		{ // set it with the default
			this.confDelete.setText("1");
		}else {
			this.confDelete.setText(dataBean.getConfDelete());
		}
		if (dataBean.getConfUpdate() == null) // GUI - confUpdate
		{ // set it with the default
			this.confUpdate.setText("1");
		}else {
			this.confUpdate.setText(dataBean.getConfUpdate());
		}
		
		// Defaults are format patterns, e.g. "### ### ## ##" for phone numbers.
		if (dataBean.getFormatMoney() == null) // Format - Money
		{ // set it with the default
			this.formatMoney.setValue(".##");
		}else {
			this.formatMoney.setValue(dataBean.getFormatMoney());
		}
		if (dataBean.getFormatTelnr() == null) // Format - TelNr
		{ // set it with the default
			this.formatTelNr.setValue("### ### ## ##");
		}else {
			this.formatTelNr.setValue(dataBean.getFormatTelnr());
		}
		
		if (dataBean.getAddress() == null) // Company - Address
		{ // set it as blank
			this.address.setText("");
		}else {
			this.address.setText(dataBean.getAddress());
		}
		
		// Nothing reaches the file until save runs. Any exception thrown above skips this call.
		save(); // Save changes.
	}
	
	public void save() throws IOException {
		XMLOutputter outp = new XMLOutputter();
		// FileOutputStream truncates the file, and the whole document is written back. A plain
		// XMLOutputter keeps the document's whitespace as it was loaded.
		try (FileOutputStream out = new FileOutputStream(configFile)) {
			outp.output(doc, out);
		}
	}
	
	/*
	 * Getter & Setter
	 */
	
	// Login
	public void setServerIp(String IP)
	{
		// Setters only change the in-memory document; call save() to write them to the file.
		this.serverIP.setValue(IP);
	}

	public String getServerIP()
	{		
		return serverIP.getValue();
	}

	public void setServerPort(int port)
	{
		// Stored as decimal text, e.g. 8080 becomes "8080".
		this.serverPort.setValue(String.valueOf(port));
	}

	public Integer getServerPort()
	{
		// Throws NumberFormatException when PORT is empty or not an integer.
		return Integer.parseInt(serverPort.getValue());
	}

	public void setLastUsedLoginName(String loginName)
	{
		this.serverLastUsername.setText(loginName);
	}

	public String getLastUsedLoginName()
	{
		// Element getValue returns the text content, and setText replaces all content of the
		// element.
		return serverLastUsername.getValue();
	}
	
	public void setProxyHost(String proxyHost)
	{
		this.proxyAddress.setText(proxyHost);
	}

	public String getProxyHost()
	{
		return proxyAddress.getValue();
	}

	public void setProxyPort(String proxyPort)
	{
		this.proxyPort.setText(proxyPort);
	}

	public String getProxyPort()
	{
		return proxyPort.getValue();
	}

	public void setSecurityUsername(String securityUsername)
	{
		this.networkUserName.setText(securityUsername);
	}

	public String getSecurityUsername()
	{
		return networkUserName.getValue();	
	}

	public void setSecurityPassword(String securityPassword)
	{
		this.networkPassword.setText(securityPassword);
	}

	public String getSecurityPassword()
	{
		return networkPassword.getValue();		
	}
	
	// Email
	public void setEmail(String email)
	{
		this.emailAddress.setValue(email);
	}

	public String getEmail()
	{
		return emailAddress.getValue();
	}
	
	// Company
	public void setCompanyName(String organization) {
		this.companyName.setValue(organization);
	}
	
	public String getCompanyName() {
		return this.companyName.getValue();
	}
	
	public String getCompanyLogo() {
		return this.companyLogo.getValue();
	}
	
	public void setCompanyLogo(String CompanyLogo) {
		this.companyLogo.setValue(CompanyLogo);
	}
	
	public String getServerLastPassword () {
		return this.serverLastPassword.getValue();
	}
	
	public void setServerLastPassword(String LastPassword) {
		this.serverLastPassword.setText(LastPassword);
	}
	
	// GUI
	public String getLanguage () {
		return this.language.getValue();
	}
	
	public void setLanguage(String language) {
		this.language.setText(language);
	}
	
	public String getLnf () {
		return this.lnf.getValue();
	}
	
	public void setLnf(String lnf) {
		this.lnf.setText(lnf);
	}
	
	public String getStatusPanelTimout () {
		return this.statusPanelTimout.getValue();
	}
	
	public void setStatusPanelTimout(String StatusPanelTimout) {
		this.statusPanelTimout.setValue(StatusPanelTimout);
	}
	
	public String getStatusPanelLogLevel () {
		return this.statusPanelLogLevel.getValue();
	}
	
	public void setStatusPanelLogLevel(String StatusPanelLogLevel) {
		this.statusPanelLogLevel.setValue(StatusPanelLogLevel);
	}
	
	// Email
	
	public String getEmailUsername () {
		return this.emailUsername.getValue();
	}
	
	public void setEmailUsername(String EmailUsername) {
		this.emailUsername.setValue(EmailUsername);
	}
	
	public String getEmailPassword () {
		return this.emailPassword.getValue();
	}
	
	public void setEmailPassword(String EmailPassword) {
		this.emailPassword.setValue(EmailPassword);
	}
	
	public String getEmailHostname () {
		return this.emailHostname.getValue();
	}
	
	public void setEmailHostname(String EmailHostname) {
		this.emailHostname.setValue(EmailHostname);
	}
	
	public String getEmailSignature () {
		return this.emailSignature.getValue();
	}
	
	public void setEmailSignature(String EmailSignature) {
		this.emailSignature.setText(EmailSignature);
	}
	
	// Tools
	
	public String getDefaultPath () {
		return this.defaultPath.getValue();
	}
	
	public void setDefaultPath(String DefaultPath) {
		this.defaultPath.setValue(DefaultPath);
	}
	
	public String getWord () {
		return this.word.getValue();
	}
	
	public void setWord(String Word) {
		this.word.setText(Word);
	}
	
	public String getExcel () {
		return this.excel.getValue();
	}
	
	public void setExcel(String Excel) {
		this.excel.setText(Excel);
	}
	
	public String getAdobe () {
		return this.adobe.getValue();
	}
	
	public void setAdobe(String Adobe) {
		this.adobe.setText(Adobe);
	}
	
	public String getBrowser () {
		return this.browser.getValue();
	}
	
	public void setBrowser(String Browser) {
		this.browser.setText(Browser);
	}
	
	public String getConfDelete () {
		return this.confDelete.getValue();
	}
	
	public void setConfDelete(String confDelete) {
		this.confDelete.setText(confDelete);
	}
	
	public String getConfUpdate () {
		return this.confUpdate.getValue();
	}
	
	public void setConfUpdate(String confUpdate) {
		this.confUpdate.setText(confUpdate);
	}
	
	// Format
	
	public String getFormatTelNr () {
		return this.formatTelNr.getValue();
	}
	
	public void setFormatTelNr(String FormatTelnr) {
		this.formatTelNr.setValue(FormatTelnr);
	}
	
	public String getFormatMoney () {
		return this.formatMoney.getValue();
	}
	
	public void setFormatMoney(String FormatMoney) {
		this.formatMoney.setValue(FormatMoney);
	}
	
	// Company -> Address
	public String getAddress () {
		return this.address.getValue();
	}
	
	public void setAddress(String Address) {
		this.address.setText(Address);
	}
	
	
}
