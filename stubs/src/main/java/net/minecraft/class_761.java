// Stand-in for Minecraft's WorldRenderer: records whether terrain setup ran.
package net.minecraft;

public class class_761 {
    public boolean terrainSetUp;

    public void method_3273(class_4184 camera, class_4604 frustum, boolean hasForcedFrustum, boolean spectator) {
        terrainSetUp = true;
    }

    static class_4604 method_52816(class_4604 frustum) {
        return frustum;
    }
}
