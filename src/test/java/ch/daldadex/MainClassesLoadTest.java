package ch.daldadex;

import static org.junit.Assert.assertNotNull;

import java.lang.reflect.Method;

import org.junit.Test;

/**
 * The three programs start from their main classes: each must be in the build and load with its main method.
 */
public class MainClassesLoadTest {

    @Test
    public void serverClientAndInstallerMainClassesLoad() throws Exception {
        for (String name : new String[] {
                "ch.daldadex.server.DaldaDexServerMainClass",
                "ch.daldadex.client.DaldaDexClientMainClass",
                "ch.daldadex.install.DaldaDexInstallerMainClass" }) {
            Class<?> main = Class.forName(name, false, getClass().getClassLoader());
            Method m = main.getMethod("main", String[].class);
            assertNotNull(name, m);
        }
    }
}
