/*
 * Standalone entry point: creates the default settings bean, then adds 10 SMS.
 */
package ch.daldadex.server.net;

public class FileCreator
{

	public static void main(String[] args)
	{
		ServerSettingBean bean = ServerSettingBean.createDefaultBeanToFile();
		bean.addSMSCount(10);
	}

}
