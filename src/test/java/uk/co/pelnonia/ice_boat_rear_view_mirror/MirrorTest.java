/*
 * Renders whole frames through class_757 for a 1920x1080 client at GUI scale 2. It checks the
 * eight HUD quads framing the mirror, that only a chat screen or no screen keeps the mirror, and
 * the rear-view pass recorded beside the main one. Config is static and shared, so tests that
 * change a field assign it again before they end.
 */
package uk.co.pelnonia.ice_boat_rear_view_mirror;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_408;
import net.minecraft.class_437;
import net.minecraft.class_757;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import uk.co.pelnonia.ice_boat_rear_view_mirror.config.Config;
import uk.co.pelnonia.ice_boat_rear_view_mirror.mixin.GameRendererAccessor;

class MirrorTest {
    class_310 client;

    @BeforeEach
    void startClient() {
        client = new class_310(1920, 1080);
        // GUI scale 2 halves the window to the 960x540 HUD that the expected coordinates assume.
        client.field_1690.method_42474().value = 2;
        client.field_1724.pos = new class_243(10, 64, 20);
        client.field_1724.yaw = 30;
    }

    List<class_332.Quad> renderFrame() {
        client.gameRenderer.method_3192(client.method_60646(), true);
        return client.gameRenderer.hudContext.drawn;
    }

    @Test
    void frameSurroundsTheMirror() {
        // Bottom-anchored at GUI scale 2, the mirror area is 200x64 at (380, 401) of a 960x540 HUD.
        List<class_332.Quad> drawn = renderFrame();
        // The frame is 8 pixels thick around the 200x64 area. Corners sit at x 380-8=372 and
        // 380+200=580, and at y 401-8=393 and 401+64=465. Each edge spans the area's own width or
        // height.
        assertEquals(List.of("mirror 372 393 8 8", "mirror 372 465 8 8", "mirror 580 393 8 8", "mirror 580 465 8 8",
                "mirror-top 380 393 200 8", "mirror-left 372 401 8 64", "mirror-bottom 380 465 200 8", "mirror-right 580 401 8 64"),
            drawn.stream().map(d -> d.texture().path().replaceAll(".*/|\\.png", "") + " " + d.x() + " " + d.y() + " " + d.width() + " " + d.height()).toList());
        // missing is set when the texture file is not among the class path resources, so this
        // checks that every frame texture is shipped.
        assertTrue(drawn.stream().noneMatch(class_332.Quad::missing));

        Config.anchorTopBottom = false;
        // Anchored to the top instead, the left edge (index 5) starts at y 75.
        assertEquals(75, renderFrame().get(5).y());
        Config.anchorTopBottom = true;
    }

    @Test
    void onlyChatScreenKeepsTheMirror() {
        client.field_1755 = new class_437();
        assertTrue(renderFrame().isEmpty());
        assertEquals(1, client.gameRenderer.passes.size());
        client.field_1755 = new class_408();
        assertEquals(8, renderFrame().size());
    }

    @Test
    void rearViewWhileRiding() {
        Config.pitch = 10;
        class_1297 boat = new class_1297();
        boat.pos = client.field_1724.pos;
        client.field_1724.vehicle = boat;
        renderFrame();
        class_757.Pass main = client.gameRenderer.passes.get(0);
        class_757.Pass rear = client.gameRenderer.passes.get(1);

        assertNull(main.scissor());
        // The scissor is in window pixels with y from the bottom. The HUD area doubles to 400x128
        // at (760, 802), so its bottom edge is 1080-930=150 up. Growing it by 8 pixels on each
        // side gives 752, 142, 416, 144.
        assertArrayEquals(new int[] {752, 142, 416, 144}, rear.scissor());
        // Half a turn from the player's yaw of 30.
        assertEquals(210, rear.yaw());
        assertEquals(10, rear.pitch());
        // Raised by heightOffset 1, then 1.1 forward along the camera looking back and 10 degrees down.
        assertEquals(10.5417, rear.cameraPos().field_1352, 1e-3);
        assertEquals(64.8090, rear.cameraPos().field_1351, 1e-3);
        assertEquals(19.0618, rear.cameraPos().field_1350, 1e-3);
        // A negative m00 flips x, giving the rear pass a mirror image.
        assertTrue(main.projection().m00() > 0 && rear.projection().m00() < 0);
        assertTrue(main.terrainSetUp() && main.handRendered() && main.cull());
        assertFalse(rear.terrainSetUp() || rear.handRendered() || rear.cull());
        assertTrue(((GameRendererAccessor) client.gameRenderer).getRenderHand());
        assertEquals(64, main.frustum().coverBoxSize);
        Config.pitch = 0;
    }

    @Test
    void rearViewKeepsTheCameraWhenNotRiding() {
        renderFrame();
        class_757.Pass main = client.gameRenderer.passes.get(0);
        class_757.Pass rear = client.gameRenderer.passes.get(1);
        // Compared as strings because class_243 has no equals here.
        assertEquals(main.cameraPos().toString(), rear.cameraPos().toString());
        assertEquals(main.yaw(), rear.yaw());
        assertTrue(rear.projection().m00() < 0);
    }
}
