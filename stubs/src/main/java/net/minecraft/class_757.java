// Stand-in for Minecraft's GameRenderer: one frame is the world pass, then the HUD. Each world pass
// records the camera, projection, frustum, scissor and cull state, and whether terrain setup and the
// hand ran; nothing is drawn.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;
import java.util.ArrayList;
import java.util.List;
import org.joml.Matrix4f;

public class class_757 {
    public record Pass(class_243 cameraPos, float yaw, float pitch, Matrix4f projection, class_4604 frustum,
                       int[] scissor, boolean cull, boolean terrainSetUp, boolean handRendered) {}

    public final List<Pass> passes = new ArrayList<>();
    public class_332 hudContext;
    public final class_4184 camera = new class_4184();
    public final class_761 worldRenderer = new class_761();
    public float viewDistance = 12 * 16;
    private boolean renderHand = true;

    public void method_35768(boolean renderHand) {
        this.renderHand = renderHand;
    }

    public float method_32796() {
        return viewDistance * 4f;
    }

    public Matrix4f method_22973(double fov) {
        class_1041 window = class_310.method_1551().method_22683();
        return new Matrix4f().perspective((float) Math.toRadians(fov),
            (float) window.method_4489() / window.method_4506(), 0.05f, method_32796());
    }

    public void method_3192(class_9779 tickCounter, boolean tick) {
        class_310 client = class_310.method_1551();
        // Runs the world pass even when tick is false, whereas Minecraft skips world rendering
        // then.
        method_3188(tickCounter);
        class_1041 window = client.method_22683();
        int scale = window.method_4476(client.field_1690.method_42474().method_41753(), client.method_1573());
        hudContext = new class_332((window.method_4489() + scale - 1) / scale, (window.method_4506() + scale - 1) / scale);
        client.hud.method_1753(hudContext, tickCounter);
    }

    public void method_3188(class_9779 tickCounter) {
        camera.method_19321(class_310.method_1551().method_1560(), tickCounter.method_60637(true));
        // The field of view is fixed at 70 here, while Minecraft takes it from the FOV option and
        // its effects.
        Matrix4f projection = method_22973(70.0);
        class_4604 frustum = class_761.method_52816(new class_4604());
        worldRenderer.terrainSetUp = false;
        worldRenderer.method_3273(camera, frustum, false, false);
        passes.add(new Pass(camera.pos, camera.yaw, camera.pitch, projection, frustum,
            RenderSystem.scissor, RenderSystem.cull, worldRenderer.terrainSetUp, renderHand));
    }
}
