// Stand-in for Minecraft's GameOptions: only the GUI scale (0 = auto).
package net.minecraft;

public class class_315 {
    public final class_7172<Integer> guiScale = new class_7172<>(0);

    public class_7172<Integer> method_42474() {
        return guiScale;
    }
}
