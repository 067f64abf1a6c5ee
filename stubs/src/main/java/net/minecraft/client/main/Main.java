// Stand-in for Minecraft's client main: starts the client and the mods' client entrypoints, prints
// the mod's Config, then rides a boat (arguments: x y z yaw) and prints what one frame recorded.
// "settings label=value ..." does Mod Menu's part instead: opens, edits and saves each mod's screen.
package net.minecraft.client.main;

import com.terraformersmc.modmenu.api.ModMenuApi;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.text.DecimalFormat;
import java.util.Arrays;
import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_757;

/**
 * Renders exactly one frame and then returns, where Minecraft's main keeps running the game loop
 * until the window closes.
 */
public class Main {
    public static void main(String[] args) throws Exception {
        // The window size is fixed at 1920 by 1080, while Minecraft's main reads --width and
        // --height, which default to 854 by 480.
        class_310 client = new class_310(1920, 1080);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        for (Field field : Class.forName("uk.co.pelnonia.ice_boat_rear_view_mirror.config.Config").getFields()) {
            System.out.println(field.getName() + " = " + field.get(null));
        }

        if (args.length > 0 && args[0].equals("settings")) {
            for (ModMenuApi api : FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)) {
                ConfigBuilder.Screen screen = (ConfigBuilder.Screen) api.getModConfigScreenFactory().create(null);
                System.out.println(screen.title.getString());
                for (ConfigBuilder.Category category : screen.categories.values()) {
                    for (ConfigEntryBuilder.Entry<?> entry : category.entries) {
                        System.out.println(entry.label.getString() + ": " + entry.value);
                        for (String edit : args) {
                            if (edit.startsWith(entry.label.getString() + "=")) {
                                entry.setText(edit.substring(edit.indexOf('=') + 1));
                            }
                        }
                    }
                }
                screen.save();
            }
            for (File file : FabricLoader.getInstance().getConfigDir().toFile().listFiles()) {
                System.out.print(file + ":\n" + Files.readString(file.toPath()));
            }
            return;
        }
        // Arguments are read by position here, not as Minecraft's named --option flags.
        double[] at = {0, 64, 0, 0};
        for (int i = 0; i < Math.min(args.length, 4); i++) {
            at[i] = Double.parseDouble(args[i]);
        }
        class_1297 boat = new class_1297();
        boat.pos = client.field_1724.pos = new class_243(at[0], at[1], at[2]);
        boat.yaw = client.field_1724.yaw = (float) at[3];
        client.field_1724.vehicle = boat;
        client.gameRenderer.method_3192(client.method_60646(), true);
        for (class_757.Pass pass : client.gameRenderer.passes) {
            System.out.printf("world pass: camera %s yaw %s pitch %s, scissor %s, cull %s, terrain setup %s, hand %s, frustum box %s%nprojection:%n%s",
                pass.cameraPos(), pass.yaw(), pass.pitch(), Arrays.toString(pass.scissor()), pass.cull(),
                pass.terrainSetUp(), pass.handRendered(), pass.frustum().coverBoxSize, pass.projection().toString(new DecimalFormat(" 0.000;-0.000")));
        }
        for (class_332.Quad quad : client.gameRenderer.hudContext.drawn) {
            System.out.println("hud: " + quad);
        }
    }
}
