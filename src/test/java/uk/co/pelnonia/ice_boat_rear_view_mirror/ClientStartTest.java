/*
 * Checks that calling the mod's client entrypoints loads Config from the properties file, which
 * holds one key, a space and a value per line. A value that fails to parse leaves its field as it
 * was, and later lines still apply. With no file, the fields keep their values. Each test deletes
 * the file afterwards so it does not carry into the next test.
 */
package uk.co.pelnonia.ice_boat_rear_view_mirror;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import uk.co.pelnonia.ice_boat_rear_view_mirror.config.Config;

class ClientStartTest {
    static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("ice_boat_rear_view_mirror.properties");

    /**
     * Creates every "client" entrypoint through the loader and runs it, as at startup.
     */
    static void startClient() {
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)
            .forEach(ClientModInitializer::onInitializeClient);
    }

    @AfterEach
    void deleteFile() throws IOException {
        Files.deleteIfExists(FILE);
    }

    @Test
    void startReadsTheFile() throws IOException {
        Files.writeString(FILE, "enabled false\nmirrorWidth 60\npitch 12.5\nrenderDistance 8\n");
        startClient();
        assertFalse(Config.enabled);
        assertEquals(60, Config.mirrorWidth);
        assertEquals(12.5f, Config.pitch);
        assertEquals(8, Config.renderDistance);
    }

    @Test
    void valueThatDoesNotParseKeepsItsField() throws IOException {
        // Set beforehand so the test can tell the kept value from one read out of the file.
        Config.distanceFromTopBottom = 150;
        Files.writeString(FILE, "anchorTopBottom false\ndistanceFromTopBottom far\nmirrorWidth 70\n");
        startClient();
        assertFalse(Config.anchorTopBottom);
        assertEquals(150, Config.distanceFromTopBottom);
        assertEquals(70, Config.mirrorWidth);
    }

    @Test
    void missingFileKeepsValues() {
        Config.fov = 77;
        startClient();
        assertEquals(77, Config.fov);
    }
}
