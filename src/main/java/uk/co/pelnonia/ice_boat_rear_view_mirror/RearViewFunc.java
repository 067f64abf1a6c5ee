/*
 * Supplies the parts of a rear-view mirror overlay, sized and placed from Config. renderMirrorGui
 * places the mirror in GUI coordinates and draws its border. It also stores the mirror's vertical
 * centre in centerOfMirrorDown01, which getBasicProjectionMatrix reads, so the projection follows
 * the layout of the last GUI pass. rearViewFunc repeats the game renderer's world pass under a
 * scissor over the same area, with renderingRearView true throughout. modifyCamera turns a camera
 * to face backwards from the ridden vehicle.
 */
package uk.co.pelnonia.ice_boat_rear_view_mirror;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_1041;
import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_408;
import net.minecraft.class_4184;
import net.minecraft.class_6364;
import net.minecraft.class_757;
import net.minecraft.class_9779;

import org.joml.Matrix4f;

import uk.co.pelnonia.ice_boat_rear_view_mirror.config.Config;
import uk.co.pelnonia.ice_boat_rear_view_mirror.mixin.CameraAccessor;
import uk.co.pelnonia.ice_boat_rear_view_mirror.mixin.CameraInvoker;
import uk.co.pelnonia.ice_boat_rear_view_mirror.mixin.GameRendererAccessor;

public class RearViewFunc
{
    /**
     * A 32×32 sheet from which drawMirrorGuiBackground cuts the four 8×8 corners.
     */
    private static final class_2960 GUI_BACKGROUND_TEXTURE =
        class_2960.method_60655("ice_boat_rear_view_mirror", "textures/gui/mirror.png");

    private static final class_2960 GUI_BACKGROUND_TEXTURE_TOP =
        class_2960.method_60655("ice_boat_rear_view_mirror", "textures/gui/mirror-top.png");
    private static final class_2960 GUI_BACKGROUND_TEXTURE_BOTTOM =
        class_2960.method_60655("ice_boat_rear_view_mirror", "textures/gui/mirror-bottom.png");
    private static final class_2960 GUI_BACKGROUND_TEXTURE_LEFT =
        class_2960.method_60655("ice_boat_rear_view_mirror", "textures/gui/mirror-left.png");
    private static final class_2960 GUI_BACKGROUND_TEXTURE_RIGHT =
        class_2960.method_60655("ice_boat_rear_view_mirror", "textures/gui/mirror-right.png");

	public static class_6364 REAR_FRAMEBUFFER = null;

	/**
	 * True only while rearViewFunc's world pass runs, and reset to false straight after it.
	 */
	public static boolean renderingRearView = false;
	
	/**
	 * Border thickness in pixels, and the unit in which Config.mirrorWidth and mirrorHeight are
	 * counted, so the default 50 × 16 becomes 400 × 128.
	 */
	public static final int MIRROR_BORDER = 8;

	public static int getMirrorWidth()
    {
		return Config.mirrorWidth * MIRROR_BORDER;
	}

	public static int getMirrorHeight()
    {
		return Config.mirrorHeight * MIRROR_BORDER;
	}

    /**
     * Vertical shift in device coordinates for the mirror projection; it stays 0 until
     * renderMirrorGui first runs.
     */
    static float centerOfMirrorDown01 = 0;

    public static void renderMirrorGui(class_332 context)
    {
        if(!Config.enabled)
            return;

        // Only draw while no screen or the chat screen is open
        if(class_310.method_1551().field_1755 != null &&
            !(class_310.method_1551().field_1755 instanceof class_408))
            return;

        class_1041 win = class_310.method_1551().method_22683();
        int guiScale = win.method_4476(class_310.method_1551().field_1690.method_42474().method_41753(), class_310.method_1551().method_1573());
        // Converts framebuffer pixels to GUI units: a 960-wide context over a 1920-pixel
        // framebuffer gives 0.5.
        float scaleX = (float)context.method_51421() / (float)win.method_4489();
        float scaleY = (float)context.method_51443() / (float)win.method_4506();

        // scaleY cancels, leaving 1 − (distance + 1.5 × height) × guiScale / 2 / method_4507().
        // With defaults, guiScale 2 and a method_4507() of 1080, that is 1 − 342 / 1080 ≈ 0.68,
        // which is negated when anchored.
        centerOfMirrorDown01 =
            1f -
                (Config.distanceFromTopBottom + getMirrorHeight() + getMirrorHeight() / 2f) *
                    guiScale / 2f *
                    scaleY /
                    (win.method_4507() * scaleY)
        ;

        if(Config.anchorTopBottom)
        {
            centerOfMirrorDown01 *= -1.0f;
        }

        int fromTop = Config.distanceFromTopBottom * guiScale / 2;
        if(Config.anchorTopBottom)
        {
            // When anchored, the offset includes the mirror height, so y lands on the mirror's top
            // edge counted up from the bottom: (150 + 128) × 2 / 2 = 278 at guiScale 2, giving y =
            // 540 − 139 = 401 on a 540-high context.
            fromTop =
                (Config.distanceFromTopBottom + getMirrorHeight()) * guiScale / 2;
        }

        int width = getMirrorWidth();
        int height = getMirrorHeight();

        // Centres horizontally: width 400, guiScale 2 and scaleX 0.5 on a 960-wide context give x
        // = 480 − 100 = 380, and the size below comes to 200 × 64.
        int x = (int)((context.method_51421() / 2.0f) - (width * guiScale / 2.0f * scaleX / 2.0f));
        int y = (int)(fromTop * scaleY);
        if(Config.anchorTopBottom)
        {
            y = (int)(context.method_51443() - fromTop * scaleY);
        }

        int dW = (int)(width * scaleX * guiScale / 2.0f);
        int dh = (int)(height * scaleY * guiScale / 2.0f);

        drawMirrorGuiBackground(context, x, y, dW, dh);
    }

    /**
     * Frames the rectangle from outside without filling it: 8×8 corners come from the sheet at
     * offsets 0 and 24, and the four edge textures span the width or height between them.
     */
    public static void drawMirrorGuiBackground(class_332 context, int x, int y, int width, int height) {
        context.method_25290(GUI_BACKGROUND_TEXTURE, x - MIRROR_BORDER, y - MIRROR_BORDER, 0, 0, MIRROR_BORDER, MIRROR_BORDER, 32, 32);
        context.method_25290(GUI_BACKGROUND_TEXTURE, x - MIRROR_BORDER, y + height, 0, MIRROR_BORDER * 3, MIRROR_BORDER, MIRROR_BORDER, 32, 32);
        context.method_25290(GUI_BACKGROUND_TEXTURE, x + width, y - MIRROR_BORDER, MIRROR_BORDER * 3, 0, MIRROR_BORDER, MIRROR_BORDER, 32, 32);
        context.method_25290(GUI_BACKGROUND_TEXTURE, x + width, y + height, MIRROR_BORDER * 3, MIRROR_BORDER * 3, MIRROR_BORDER, MIRROR_BORDER, 32, 32);
        context.method_25290(GUI_BACKGROUND_TEXTURE_TOP, x, y - MIRROR_BORDER, 0, 0, width, MIRROR_BORDER, 1, MIRROR_BORDER);
        context.method_25290(GUI_BACKGROUND_TEXTURE_LEFT, x - MIRROR_BORDER, y, 0, 0, MIRROR_BORDER, height, MIRROR_BORDER, 1);
        context.method_25290(GUI_BACKGROUND_TEXTURE_BOTTOM, x, y + height, 0, 0, width, MIRROR_BORDER, 1, MIRROR_BORDER);
        context.method_25290(GUI_BACKGROUND_TEXTURE_RIGHT, x + width, y, 0, 0, MIRROR_BORDER, height, MIRROR_BORDER, 1);
    }

    public static void rearViewFunc(class_757 gameRenderer, class_310 client, class_1297 cameraEntity, class_9779 tickCounter)
    {
        if(!Config.enabled)
            return;

        if(class_310.method_1551().field_1755 != null &&
            !(class_310.method_1551().field_1755 instanceof class_408))
            return;

        class_1041 win = client.method_22683();

        if(REAR_FRAMEBUFFER == null)
        {
            REAR_FRAMEBUFFER = new class_6364(win.method_4489(), win.method_4506());
            REAR_FRAMEBUFFER.method_1236(0.0F, 0.0F, 0.0F, 0.0F);
            REAR_FRAMEBUFFER.method_1230(class_310.field_1703);
        }

        int guiScale = win.method_4476(class_310.method_1551().field_1690.method_42474().method_41753(), class_310.method_1551().method_1573());

        // Uses the same layout in framebuffer pixels, but y is for the scissor, whose origin is
        // bottom-left. When anchored, y is simply fromTop; otherwise the mirror sits fromTop below
        // the top edge. Defaults at guiScale 2 give a 400×128 area 150 pixels up, matching the GUI
        // frame.
        int width = getMirrorWidth() * guiScale / 2;
        int height = getMirrorHeight() * guiScale / 2;
        int fromTop = Config.distanceFromTopBottom * guiScale / 2;
        int x = (int)(win.method_4489() / 2.0f - width / 2.0f);
        int y = win.method_4506() - (height + fromTop);
        if(Config.anchorTopBottom)
        {
            y = fromTop;
        }

        // Restrict the world render to the mirror area plus a small margin
        int buffer = guiScale * 4;
        // At guiScale 2 the margin is 8 pixels, so on a 1920×1080 framebuffer the scissor is
        // 416×144 at (752, 142).
        RenderSystem.enableScissor(
            x - buffer, y - buffer,
            width + (2 * buffer),
            height + (2 * buffer)
        );
        
        // The hand flag is saved and cleared so the mirror pass draws no hand, then restored last.
        boolean renderHandBefore = ((GameRendererAccessor)gameRenderer).getRenderHand();
        gameRenderer.method_35768(false);

        renderingRearView = true;

        RenderSystem.disableCull();
        gameRenderer.method_3188(tickCounter);
        RenderSystem.enableCull();

        renderingRearView = false;

        RenderSystem.disableScissor();

        gameRenderer.method_35768(renderHandBefore);
    }

    public static Matrix4f getBasicProjectionMatrix(class_310 client, class_757 gameRenderer) {
        Matrix4f matrix4f = new Matrix4f();
        float zoom = 0.2f;
        float zoomX = 0;
        float zoomY = centerOfMirrorDown01;
        float fov = Config.fov;
        // JOML multiplies on the right, so points are projected first, then scaled by 0.2 with X
        // negated, then offset by zoomY × w. The image shrinks to a fifth and its centre moves to
        // device y = centerOfMirrorDown01. Negating X also reverses triangle winding.
        matrix4f.translate(zoomX, zoomY, 0.0F);
        // Negative X scale mirrors the image horizontally
        matrix4f.scale(-zoom, zoom, 1.0F);
        // The aspect follows the mirror, 400 / 128 = 3.125 by default. The far plane is
        // Config.renderDistance × 16, so 4 gives 64, or gameRenderer.method_32796() when that
        // setting is 0 or below.
        matrix4f.perspective(
            fov * (float) (Math.PI / 180.0),
            ((float) getMirrorWidth()) / ((float) getMirrorHeight()),
            0.05f,
            Config.renderDistance > 0 ? (Config.renderDistance * 16.0f) : gameRenderer.method_32796()
        );
        return matrix4f;
    }

    /**
     * Acts only when the check on client.field_1724 passes and leaves the camera untouched
     * otherwise; the asserts take effect only with assertions enabled.
     */
    public static void modifyCamera(class_4184 camera, CameraAccessor cameraAccessor, CameraInvoker cameraInvoker)
    {
        class_310 client = class_310.method_1551();
        assert client.field_1724 != null;
        if (client.field_1724.method_5765())
        {
            class_1297 vehicle = client.field_1724.method_5854();
            assert vehicle != null;

            float tickDelta = client.method_60646().method_60637(true);

            // Adding 180 to the yaw read at tickDelta turns the camera backwards, e.g. 30 becomes
            // 210.
            cameraInvoker.invokeSetRotation(camera.method_19331().method_5705(tickDelta) + 180, Config.pitch);

            class_243 pos = vehicle.method_30950(tickDelta);
            // The camera starts at the interpolated vehicle position raised by heightOffset;
            // moveBy then applies backOffset as its first component, after the rotation has been
            // set.
            cameraInvoker.invokeSetPos(pos.field_1352, pos.field_1351 + Config.heightOffset, pos.field_1350);
            cameraInvoker.invokeMoveBy(Config.backOffset, 0.0f, 0.0f);
        }
    }
}
