/*
 * Checks on its own thread, which the constructor starts, whether the address in ip opens as a URL
 * stream, and reports true or false through dlg.finding.
 */
package ch.daldadex.install.dialog;

import java.net.URL;

public class SearchIPProcess implements Runnable
{
	private Thread prozess;
	private boolean run = true;
	private SearchIPProcessInterface dlg;
	private String ip;

	public SearchIPProcess(SearchIPProcessInterface dlg, String ip)
	{
		this.dlg = dlg;
		this.ip = ip;

		prozess = new Thread(this);
		prozess.start();
	}

	@Override
	public void run()
	{
		// Both branches clear run, so the body runs at most one pass.
		while (run)
		{
			try
			{
				URL urlB = new URL(ip);
				urlB.openStream();

				dlg.finding(ip, true);

				run = false;
			}
			catch (Exception exc)
			{
				dlg.finding(ip, false);

				run = false;
			}
		}
	}

	public void beenden()
	{
		run = false;
	}
}
