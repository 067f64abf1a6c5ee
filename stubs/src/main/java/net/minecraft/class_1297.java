// Stand-in for Minecraft's Entity: position, rotation and the vehicle it rides.
package net.minecraft;

public class class_1297 {
    public class_243 pos = new class_243(0, 0, 0);
    public float yaw;
    public float pitch;
    public class_1297 vehicle;

    public boolean method_5765() {
        return vehicle != null;
    }

    public class_1297 method_5854() {
        return vehicle;
    }

    public class_243 method_30950(float tickDelta) {
        return pos;
    }

    public float method_5705(float tickDelta) {
        return yaw;
    }
}
