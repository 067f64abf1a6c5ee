// Stand-in for Minecraft's client main: starts the stand-in client and the mods' client entrypoints,
// prints the settings that the mod's Config holds, then puts the player on a boat (arguments:
// x y z yaw) and renders one frame, printing what each world pass and the HUD recorded.
package net.minecraft.client.main;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.Arrays;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_757;

public class Main {
    public static void main(String[] args) throws Exception {
        class_310 client = new class_310(1920, 1080);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        for (Field field : Class.forName("uk.co.pelnonia.ice_boat_rear_view_mirror.config.Config").getFields()) {
            System.out.println(field.getName() + " = " + field.get(null));
        }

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
