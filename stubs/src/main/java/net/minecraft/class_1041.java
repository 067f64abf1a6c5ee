// Stand-in for Minecraft's Window: its size in pixels; no window opens.
package net.minecraft;

public class class_1041 {
    public int width;
    public int height;

    public class_1041(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The given GUI scale, or for 0 the largest that keeps the scaled size at least 320x240. */
    public int method_4476(int guiScale, boolean forceUnicodeFont) {
        int scale = 1;
        while (scale != guiScale && width / (scale + 1) >= 320 && height / (scale + 1) >= 240) {
            scale++;
        }
        return scale;
    }

    public int method_4489() {
        return width;
    }

    public int method_4506() {
        return height;
    }

    public int method_4507() {
        return height;
    }
}
