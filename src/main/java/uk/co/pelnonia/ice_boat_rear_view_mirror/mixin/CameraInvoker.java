/*
 * Mixin interface exposing the setRotation, moveBy and setPos methods of class_4184, so callers
 * can cast an instance to this type and invoke them.
 */
package uk.co.pelnonia.ice_boat_rear_view_mirror.mixin;

import net.minecraft.class_4184;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_4184.class)
public interface CameraInvoker {


	@Invoker("setRotation")
	void invokeSetRotation(float yaw, float pitch);

	@Invoker("moveBy")
	void invokeMoveBy(float x, float y, float z);

	@Invoker("setPos")
	void invokeSetPos(double x, double y, double z);
	
}
