// Stand-in for Minecraft's Camera: a position and a rotation taken from the entity it follows.
package net.minecraft;

import org.joml.Vector3f;

public class class_4184 {
    public class_243 pos;
    public float yaw;
    public float pitch;
    private class_1297 focusedEntity;

    public void method_19321(class_1297 focusedEntity, float tickDelta) {
        this.focusedEntity = focusedEntity;
        class_243 p = focusedEntity.method_30950(tickDelta);
        method_19327(p.field_1352, p.field_1351, p.field_1350);
        method_19325(focusedEntity.method_5705(tickDelta), focusedEntity.pitch);
    }

    public class_1297 method_19331() {
        return focusedEntity;
    }

    protected void method_19325(float yaw, float pitch) {
        this.yaw = yaw;
        this.pitch = pitch;
    }

    /** Moves along the camera's own axes: forward, up, right. Yaw 0 looks toward +Z, pitch 90 down. */
    protected void method_19324(float forward, float up, float right) {
        Vector3f v = new Vector3f(-right, up, forward)
            .rotateX((float) Math.toRadians(pitch))
            .rotateY((float) Math.toRadians(-yaw));
        method_19327(pos.field_1352 + v.x, pos.field_1351 + v.y, pos.field_1350 + v.z);
    }

    protected void method_19327(double x, double y, double z) {
        pos = new class_243(x, y, z);
    }
}
