// Stand-in for Minecraft's client (MinecraftClient): holds the state the mod reads; no game runs.
package net.minecraft;

/**
 * Unlike MinecraftClient, method_1551 returns the last client constructed, and method_1573 is
 * fixed at false.
 */
public class class_310 {
    public static boolean field_1703 = false;
    private static class_310 instance;
    public class_437 field_1755;
    public final class_315 field_1690 = new class_315();
    public class_746 field_1724 = new class_746();
    public final class_1041 window;
    public final class_9779 tickCounter = new class_9779();
    public final class_329 hud = new class_329();
    public final class_757 gameRenderer = new class_757();

    public class_310(int width, int height) {
        window = new class_1041(width, height);
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1041 method_22683() {
        return window;
    }

    public boolean method_1573() {
        return false;
    }

    public class_9779 method_60646() {
        return tickCounter;
    }

    /** The camera follows the player. */
    public class_1297 method_1560() {
        return field_1724;
    }
}
