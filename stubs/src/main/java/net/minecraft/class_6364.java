// Stand-in for Minecraft's SimpleFramebuffer: nothing is allocated.
package net.minecraft;

public class class_6364 {
    public class_6364(int width, int height) {
    }

    public void method_1236(float red, float green, float blue, float alpha) {
    }

    public void method_1230(boolean getError) {
    }
}
