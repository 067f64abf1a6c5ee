// Stand-in for Minecraft's Frustum: keeps only the box size it was widened to.
package net.minecraft;

public class class_4604 {
    public int coverBoxSize;

    public class_4604() {
    }

    public class_4604(class_4604 frustum) {
        coverBoxSize = frustum.coverBoxSize;
    }

    public class_4604 method_38557(int boxSize) {
        coverBoxSize = boxSize;
        return this;
    }
}
