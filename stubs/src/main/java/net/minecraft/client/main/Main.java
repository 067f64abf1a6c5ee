// Stand-in for Minecraft's client main: starts the stand-in client and the mods' client entrypoints,
// then prints the settings that the mod's Config holds.
package net.minecraft.client.main;

import java.lang.reflect.Field;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;

public class Main {
    public static void main(String[] args) throws Exception {
        class_310 client = new class_310(1920, 1080);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        for (Field field : Class.forName("uk.co.pelnonia.ice_boat_rear_view_mirror.config.Config").getFields()) {
            System.out.println(field.getName() + " = " + field.get(null));
        }
    }
}
