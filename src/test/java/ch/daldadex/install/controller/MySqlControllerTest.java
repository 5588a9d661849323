package ch.daldadex.install.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ch.daldadex.install.model.MySqlVersion;

import java.util.Arrays;

import org.junit.Test;

/**
 * The version rules the server path rests on: how an installed MySQL compares to the required 5.6.20, and which
 * installed server is chosen.
 */
public class MySqlControllerTest {

    private final MySqlController controller = new MySqlController();

    @Test
    public void comparesInstalledVersionsToTheRequiredOne() {
        assertEquals(0, controller.compareMySqlVersionToRequiredVersion(new MySqlVersion("5.6.20")));
        assertEquals(1, controller.compareMySqlVersionToRequiredVersion(new MySqlVersion("10.11.19")));
        assertEquals(MySqlController.VERSION_IS_UPDATEABLE, controller.compareMySqlVersionToRequiredVersion(new MySqlVersion("5.6.10")));
        assertEquals(2, controller.compareMySqlVersionToRequiredVersion(new MySqlVersion("5.5.40")));
    }

    @Test
    public void choosesTheServerOnPort3306ClosestToTheRequiredVersion() {
        MySqlVersion otherPort = new MySqlVersion("5.6.20", 64, "l", "d", "MySQL Server 5.6", 3307);
        MySqlVersion newer = new MySqlVersion("5.7.1", 64, "l", "d", "MySQL Server 5.7", 3306);
        MySqlVersion closer = new MySqlVersion("5.7.0", 64, "l", "d", "MySQL Server 5.7", 3306);
        assertEquals(closer, controller.getBestFittingInstalledMySqlVersion(Arrays.asList(otherPort, newer, closer)));
        assertNull(controller.getBestFittingInstalledMySqlVersion(Arrays.asList(otherPort)));
    }
}
