/*
 * Gets the settings screen from the mod's modmenu entrypoint and checks the entries of its first
 * category. There are ten, and their labels do not show raw ice_boat_rear_view_mirror. keys. Typed
 * values are clamped by their sliders and, on save, written to both Config and the properties
 * file, so Config.load reads them back. An edit that is never saved has no effect.
 */
package uk.co.pelnonia.ice_boat_rear_view_mirror;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import uk.co.pelnonia.ice_boat_rear_view_mirror.config.Config;

class SettingsScreenTest {
    /**
     * This is a field initializer, so with JUnit's default lifecycle each test builds its own
     * screen and entries.
     */
    ConfigBuilder.Screen screen = (ConfigBuilder.Screen) FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)
        .get(0).getModConfigScreenFactory().create(null);
    List<ConfigEntryBuilder.Entry<?>> entries = screen.categories.values().iterator().next().entries;

    @AfterEach
    void deleteFile() throws IOException {
        Files.deleteIfExists(ClientStartTest.FILE);
    }

    @Test
    void savingWritesTheEditedSettings() throws IOException {
        assertEquals(10, entries.size());
        assertTrue(entries.stream().noneMatch(entry -> entry.label.getString().startsWith("ice_boat_rear_view_mirror.")));
        entries.get(0).setText("false");
        // Index 3 is mirrorWidth, as the asserts show; its slider ends at 100, so 500 is stored as
        // 100.
        entries.get(3).setText("500");
        entries.get(7).setText("12.5");
        screen.save();

        assertFalse(Config.enabled);
        assertEquals(100, Config.mirrorWidth);
        assertEquals(12.5f, Config.pitch);
        String file = Files.readString(ClientStartTest.FILE);
        assertTrue(file.contains("enabled false\n") && file.contains("mirrorWidth 100\n") && file.contains("pitch 12.5\n"));
        // Changed before load so the asserts can only pass if load reads the saved file.
        Config.enabled = true;
        Config.mirrorWidth = 50;
        Config.load();
        assertFalse(Config.enabled);
        assertEquals(100, Config.mirrorWidth);
    }

    @Test
    void unsavedScreenChangesNothing() {
        entries.get(8).setText("120");
        assertEquals(90, Config.fov);
        assertFalse(Files.exists(ClientStartTest.FILE));
    }
}
