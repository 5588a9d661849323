/*
 * Builds a communication control level with six link elements: messenger, email, meeting, SMS,
 * post-it and CRM. Each element gets a text key for its name, one for its description, an icon
 * file name, this level as owner and its own panel instance. The panels are created right here, so
 * building this level runs all six panel constructors at once, CRM's layout and table included.
 */
package ch.daldadex.client.panel.kommunikation;

import ch.daldadex.client.element.ClientControlLevel;
import ch.daldadex.client.element.LeftImageLastLinkList;
import ch.daldadex.client.element.MLLinkElement;
import ch.daldadex.client.gui.MainFrame;
import ch.daldadex.client.panel.DaldaDexLevelPanel;
import ch.daldadex.client.panel.kommunikation.crm.CrmMainPanel;
import ch.daldadex.client.panel.kommunikation.email.panel.EmailPanel;
import ch.daldadex.client.panel.kommunikation.meeting.MeetingPanel;
import ch.daldadex.client.panel.kommunikation.messenger.MessengerPanel;
import ch.daldadex.client.panel.kommunikation.postit.PostItPanel;
import ch.daldadex.client.panel.kommunikation.sms.SMSPanel;

/**
 * Controlcenter für die Kommunikation
 */
public class KommunikationControlLevel extends ClientControlLevel
{
	
	private MLLinkElement elementMessenger;
	private MLLinkElement elementEmail;
	private MLLinkElement elementMeeting;
	private MLLinkElement elementSMS;
	private MLLinkElement elementPostIT;
	private MLLinkElement elementCrm;

	public KommunikationControlLevel(MainFrame motherFrame,
			LeftImageLastLinkList leftList, DaldaDexLevelPanel daldadexPanel)
	{
		super(motherFrame, leftList, daldadexPanel);
		
		// All six elements receive the same null and empty-string arguments in the same positions.
		elementMessenger = new MLLinkElement(motherFrame, "linkElMessenger",
				"linkElDescMessenger", "Messenger.png", this, null,
				new MessengerPanel(motherFrame), "");
		
		elementEmail = new MLLinkElement(motherFrame, "linkElEmail",
				"linkElDescEmail", "Email.png", this, null, new EmailPanel(
						motherFrame), "");
		
		elementMeeting = new MLLinkElement(motherFrame, "linkElMeeting",
				"linkElDescMeeting", "Meeting.png", this, null,
				new MeetingPanel(motherFrame), "");

		elementSMS = new MLLinkElement(motherFrame, "linkElSMS",
				"linkElDescSMS", "SMS.png", this, null, new SMSPanel(
						motherFrame), "");
		
		elementPostIT = new MLLinkElement(motherFrame, "linkElPostIT", "linkElDescPostIT", "PostIT.png", this, null, new PostItPanel(
						motherFrame), "");
		
		
		elementCrm = new MLLinkElement(motherFrame, "linkElCrm",
				"linkElDescCrm", "Crm.png", this, null, new CrmMainPanel(
						motherFrame), "");

		// Every element is built before the first addElement call. A panel constructor that throws
		// therefore aborts the level before any element is registered.
		addElement(elementMessenger);
		addElement(elementEmail);
		addElement(elementMeeting);
		addElement(elementSMS);	
		addElement(elementPostIT);
		addElement(elementCrm);		
	}

}
