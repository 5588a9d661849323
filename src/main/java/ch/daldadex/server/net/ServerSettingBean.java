package ch.daldadex.server.net;

import ch.daldadex.together.config.DaldaDexLogger;
import ch.daldadex.together.interfaces.ClientServerConnection;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.apache.log4j.Priority;

/**
 * Die Einstellungen des Servers (Port, Login des Serverfensters, SMS-Guthaben, DaldaDex
 * Web-Service). Sie werden serialisiert im File ServerData.daldadex im Server-Verzeichnis
 * gehalten. Gespeichert wird nur, was an einer Bean gesetzt wurde: so behaelt das File, was ein
 * anderer Tab oder der Cronjob inzwischen gespeichert hat.
 */
public class ServerSettingBean implements Serializable
{
	private static final long serialVersionUID = 1L;

	/** Das File, in dem die Einstellungen liegen. */
	public static final String FILE_NAME = "ServerData.daldadex";

	private int port;
	private String username;
	private String password;
	private String dbContainerName;
	private int smsCount;
	private String organization;

	private Integer firmenId;
	private String firmenPasswort;
	private int daldadexWSCronjobDelayBeobachtungenUsers = 3600;
	private int daldadexWSCronjobDelayMultichecks = 86400;
	private String daldadexWSUrl = "http://localhost:7480/daldadexws/service";
	private String daldadexWSNamespace = "http://localhost:7480/daldadexws/types";
	private String daldadexWSImageDir = "http://localhost:7480/daldadexws/images/";
	private String multicheckUrl = "http://localhost:7480/daldadexws/multicheck/";
	private boolean shouldLogSoapRequestResponse;
	private LocalDateTime lastUserAddWithWS;
	private LocalDateTime lastUserUpdateWithWS;
	private LocalDateTime lastUserDeleteWithWS;

	/** Was an dieser Bean seit dem Lesen oder Speichern gesetzt wurde. */
	private transient List<Consumer<ServerSettingBean>> changes;

	public ServerSettingBean(int port, String username, String password, String dbContainerName, int smsCount,
			String organization)
	{
		change(bean -> {
			bean.port = port;
			bean.username = username;
			bean.password = password;
			bean.dbContainerName = dbContainerName;
			bean.smsCount = smsCount;
			bean.organization = organization;
		});
	}

	private void change(Consumer<ServerSettingBean> change)
	{
		change.accept(this);
		if (changes == null)
		{
			changes = new ArrayList<Consumer<ServerSettingBean>>();
		}
		changes.add(change);
	}

	/** Das File ServerData.daldadex im Server-Verzeichnis. */
	public static File getFile()
	{
		return new File(FILE_NAME);
	}

	/**
	 * Liest die Einstellungen aus dem File. Fehlt das File, werden die Standardwerte geschrieben;
	 * kann es nicht gelesen werden, wird null geliefert.
	 */
	public static ServerSettingBean createServerSettingBean()
	{
		File file = getFile();
		if (!file.isFile() || file.length() == 0)
		{
			return createDefaultBeanToFile();
		}
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file)))
		{
			return (ServerSettingBean) in.readObject();
		} catch (Exception exc)
		{
			DaldaDexLogger.getInstance().log(Priority.ERROR, ServerSettingBean.class,
					FILE_NAME + " konnte nicht gelesen werden", exc);
			return null;
		}
	}

	/** Schreibt die Standardeinstellungen (wie sie der Installer setzt) ins File. */
	public static ServerSettingBean createDefaultBeanToFile()
	{
		getFile().delete();
		ServerSettingBean bean = new ServerSettingBean(ClientServerConnection.DEFAULT_PORT, "Admin", "123", "xelhadb", 0,
				"");
		bean.saveBean();
		return bean;
	}

	public boolean saveBean()
	{
		return saveBean(this);
	}

	/** Schreibt, was an der Bean gesetzt wurde, ueber die gespeicherten Einstellungen; der Rest bleibt. */
	public boolean saveBean(ServerSettingBean bean)
	{
		ServerSettingBean stored = getFile().length() > 0 ? createServerSettingBean() : null;
		if (stored == null)
		{
			stored = bean;
		} else if (bean.changes != null)
		{
			for (Consumer<ServerSettingBean> change : bean.changes)
			{
				change.accept(stored);
			}
		}
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(getFile())))
		{
			out.writeObject(stored);
			bean.changes = null;
			return true;
		} catch (Exception exc)
		{
			DaldaDexLogger.getInstance().log(Priority.ERROR, ServerSettingBean.class,
					FILE_NAME + " konnte nicht geschrieben werden", exc);
			return false;
		}
	}

	public int getPort()
	{
		return port;
	}

	public String getUsername()
	{
		return username;
	}

	public void setUsername(String username)
	{
		change(bean -> bean.username = username);
	}

	public String getPassword()
	{
		return password;
	}

	public void setPassword(String password)
	{
		change(bean -> bean.password = password);
	}

	public void setDBContainerName(String dbContainerName)
	{
		change(bean -> bean.dbContainerName = dbContainerName);
	}

	public int getSMSCount()
	{
		return smsCount;
	}

	/** Zaehlt SMS zum Guthaben und speichert die Einstellungen. */
	public void addSMSCount(int count)
	{
		change(bean -> bean.smsCount += count);
		saveBean();
	}

	public Integer getFirmenId()
	{
		return firmenId;
	}

	public void setFirmenId(Integer firmenId)
	{
		change(bean -> bean.firmenId = firmenId);
	}

	public String getFirmenPasswort()
	{
		return firmenPasswort;
	}

	public void setFirmenPasswort(String firmenPasswort)
	{
		change(bean -> bean.firmenPasswort = firmenPasswort);
	}

	public int getDaldadexWSCronjobDelayBeobachtungenUsers()
	{
		return daldadexWSCronjobDelayBeobachtungenUsers;
	}

	public void setDaldadexWSCronjobDelayBeobachtungenUsers(int delay)
	{
		change(bean -> bean.daldadexWSCronjobDelayBeobachtungenUsers = delay);
	}

	public int getDaldadexWSCronjobDelayMultichecks()
	{
		return daldadexWSCronjobDelayMultichecks;
	}

	public void setDaldadexWSCronjobDelayMultichecks(int delay)
	{
		change(bean -> bean.daldadexWSCronjobDelayMultichecks = delay);
	}

	public String getDaldadexWSUrl()
	{
		return daldadexWSUrl;
	}

	public String getDaldadexWSNamespace()
	{
		return daldadexWSNamespace;
	}

	public String getDaldadexWSImageDir()
	{
		return daldadexWSImageDir;
	}

	public String getMulticheckUrl()
	{
		return multicheckUrl;
	}

	public boolean getShouldLogSoapRequestResponse()
	{
		return shouldLogSoapRequestResponse;
	}

	public LocalDateTime getLastUserAddWithWS()
	{
		return lastUserAddWithWS;
	}

	public void setLastUserAddWithWS(LocalDateTime date)
	{
		change(bean -> bean.lastUserAddWithWS = date);
	}

	public LocalDateTime getLastUserUpdateWithWS()
	{
		return lastUserUpdateWithWS;
	}

	public void setLastUserUpdateWithWS(LocalDateTime date)
	{
		change(bean -> bean.lastUserUpdateWithWS = date);
	}

	public LocalDateTime getLastUserDeleteWithWS()
	{
		return lastUserDeleteWithWS;
	}

	public void setLastUserDeleteWithWS(LocalDateTime date)
	{
		change(bean -> bean.lastUserDeleteWithWS = date);
	}
}
