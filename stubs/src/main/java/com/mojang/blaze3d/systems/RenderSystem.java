// Stand-in for Blaze3D's RenderSystem: records the scissor rectangle and the cull state; no GL.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static int[] scissor;
    public static boolean cull = true;

    public static void enableScissor(int x, int y, int width, int height) {
        scissor = new int[] {x, y, width, height};
    }

    public static void disableScissor() {
        scissor = null;
    }

    public static void enableCull() {
        cull = true;
    }

    public static void disableCull() {
        cull = false;
    }
}
