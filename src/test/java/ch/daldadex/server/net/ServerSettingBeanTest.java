package ch.daldadex.server.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;

import org.junit.Test;

/** Without ServerData.daldadex the installer's defaults are written; changes are kept in the file. */
public class ServerSettingBeanTest {

	@Test
	public void missingFileGivesDefaultsAndChangesAreKept() throws Exception {
		byte[] saved = ServerSettingBean.getFile().exists() ? Files.readAllBytes(ServerSettingBean.getFile().toPath()) : null;
		try {
			ServerSettingBean.getFile().delete();
			ServerSettingBean bean = ServerSettingBean.createServerSettingBean();
			assertEquals(7447, bean.getPort());
			assertEquals("Admin", bean.getUsername());
			assertEquals("123", bean.getPassword());
			assertTrue(ServerSettingBean.getFile().isFile());

			bean.setFirmenId(42);
			bean.saveBean();
			ServerSettingBean.createServerSettingBean().addSMSCount(10);
			ServerSettingBean reread = ServerSettingBean.createServerSettingBean();
			assertEquals(Integer.valueOf(42), reread.getFirmenId());
			assertEquals(10, reread.getSMSCount());
		} finally {
			if (saved != null) {
				Files.write(ServerSettingBean.getFile().toPath(), saved);
			} else {
				ServerSettingBean.getFile().delete();
			}
		}
	}
}
