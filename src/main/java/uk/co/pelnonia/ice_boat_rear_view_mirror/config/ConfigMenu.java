/*
 * Supplies a Mod Menu settings screen for the mirror, built with Cloth Config. Each time the
 * factory is invoked, it builds a fresh screen seeded from the current Config fields, with one
 * entry per field in a single category. Saving the screen passes each edited value to its save
 * consumer, which assigns the Config field. The saving runnable writes all fields to disk through
 * Config.save.
 */
package uk.co.pelnonia.ice_boat_rear_view_mirror.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.class_2561;
import net.minecraft.class_5250;

public class ConfigMenu implements ModMenuApi
{
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // The lambda runs when a screen is requested, after class initialisation has set the label
        // constants declared below.
        return parent -> {
            ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(TITLE);

            ConfigEntryBuilder entryBuilder = builder.entryBuilder();

            // Sliders bound what the menu can set: mirror width and height 3 to 100 (24 to 800
            // pixels), FOV 30 to 180, and render distance 0 to 32, where 0 defers the far plane to
            // the game renderer. The three camera offsets are free float fields. Values passed to
            // setDefaultValue are what each entry's reset restores.
            builder.getOrCreateCategory(CAT)
                .addEntry(entryBuilder.startBooleanToggle(ENABLED, Config.enabled)
                    .setDefaultValue(true)
                    .setSaveConsumer(newVal -> Config.enabled = newVal)
                    .build())
                .addEntry(entryBuilder.startBooleanToggle(ANCHOR_TOP_BOTTOM, Config.anchorTopBottom)
                    .setDefaultValue(true)
                    .setSaveConsumer(newVal -> Config.anchorTopBottom = newVal)
                    .build())
                .addEntry(entryBuilder.startIntSlider(ANCHOR_DISTANCE, Config.distanceFromTopBottom, 0, 1000)
                    .setDefaultValue(150)
                    .setSaveConsumer(newVal -> Config.distanceFromTopBottom = newVal)
                    .build())
                .addEntry(entryBuilder.startIntSlider(MIRROR_WIDTH, Config.mirrorWidth, 3, 100)
                    .setDefaultValue(50)
                    .setSaveConsumer(newVal -> Config.mirrorWidth = newVal)
                    .build())
                .addEntry(entryBuilder.startIntSlider(MIRROR_HEIGHT, Config.mirrorHeight, 3, 100)
                    .setDefaultValue(16)
                    .setSaveConsumer(newVal -> Config.mirrorHeight = newVal)
                    .build())
                .addEntry(entryBuilder.startFloatField(CAM_HEIGHT, Config.heightOffset)
                    .setDefaultValue(1f)
                    .setSaveConsumer(newVal -> Config.heightOffset = newVal)
                    .build())
                .addEntry(entryBuilder.startFloatField(CAM_BACK, Config.backOffset)
                    .setDefaultValue(1.1f)
                    .setSaveConsumer(newVal -> Config.backOffset = newVal)
                    .build())
                .addEntry(entryBuilder.startFloatField(CAM_PITCH, Config.pitch)
                    .setDefaultValue(0f)
                    .setSaveConsumer(newVal -> Config.pitch = newVal)
                    .build())
                .addEntry(entryBuilder.startIntSlider(CAM_FOV, Config.fov, 30, 180)
                    .setDefaultValue(90)
                    .setSaveConsumer(newVal -> Config.fov = newVal)
                    .build())
                .addEntry(entryBuilder.startIntSlider(CAM_RENDER_DISTANCE, Config.renderDistance, 0, 32)
                    .setDefaultValue(4)
                    .setSaveConsumer(newVal -> Config.renderDistance = newVal)
                    .build())
            ;

            // Runs Config.save so the assigned values persist to the properties file.
            builder.setSavingRunnable(Config::save);

            // setParentScreen above makes the built screen return to the screen it was opened
            // from.
            return builder.build();
        };
    }

    /**
     * TITLE and CAT use the same key, so the screen and its only category show the same label.
     */
    private static final class_5250 TITLE = class_2561.method_43471("ice_boat_rear_view_mirror.config.title");
    private static final class_5250 CAT = class_2561.method_43471("ice_boat_rear_view_mirror.config.title");

    /**
     * Labels are created once per class load and shared by every screen the factory builds.
     */
    private static final class_5250 ENABLED = class_2561.method_43471("ice_boat_rear_view_mirror.option.enabled");
    private static final class_5250 ANCHOR_TOP_BOTTOM = class_2561.method_43471("ice_boat_rear_view_mirror.option.anchor_top_bottom");
    private static final class_5250 ANCHOR_DISTANCE = class_2561.method_43471("ice_boat_rear_view_mirror.option.anchor_distance");
    private static final class_5250 MIRROR_WIDTH = class_2561.method_43471("ice_boat_rear_view_mirror.option.mirror_width");
    private static final class_5250 MIRROR_HEIGHT = class_2561.method_43471("ice_boat_rear_view_mirror.option.mirror_height");

    private static final class_5250 CAM_HEIGHT = class_2561.method_43471("ice_boat_rear_view_mirror.option.cam_height");
    private static final class_5250 CAM_BACK = class_2561.method_43471("ice_boat_rear_view_mirror.option.cam_back");
    private static final class_5250 CAM_PITCH = class_2561.method_43471("ice_boat_rear_view_mirror.option.cam_pitch");
    private static final class_5250 CAM_FOV = class_2561.method_43471("ice_boat_rear_view_mirror.option.cam_fov");
    private static final class_5250 CAM_RENDER_DISTANCE = class_2561.method_43471("ice_boat_rear_view_mirror.option.cam_render_distance");
}
