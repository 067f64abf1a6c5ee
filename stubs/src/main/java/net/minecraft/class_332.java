// Stand-in for Minecraft's DrawContext: records each texture drawn and its rectangle; draws nothing.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike DrawContext, draws nothing: method_25290 records each quad and marks it missing when the
 * texture is not a class path resource.
 */
public class class_332 {
    public record Quad(class_2960 texture, int x, int y, int width, int height, boolean missing) {}

    public final List<Quad> drawn = new ArrayList<>();
    private final int width;
    private final int height;

    public class_332(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int method_51421() {
        return width;
    }

    public int method_51443() {
        return height;
    }

    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        boolean missing = getClass().getResource("/assets/" + texture.namespace() + "/" + texture.path()) == null;
        drawn.add(new Quad(texture, x, y, width, height, missing));
    }
}
