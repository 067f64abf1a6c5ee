/*
 * At the end of each class_4184 update, and only while RearViewFunc.renderingRearView is set, lets
 * RearViewFunc.modifyCamera change the camera for the rear-view pass.
 */
package uk.co.pelnonia.ice_boat_rear_view_mirror.mixin;

import net.minecraft.class_4184;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import uk.co.pelnonia.ice_boat_rear_view_mirror.RearViewFunc;

@Mixin(class_4184.class)
public class CameraMixin {
	@Inject(method = "update", at = @At("TAIL"))
	private void update(CallbackInfo ci) {
		if(RearViewFunc.renderingRearView) {
			RearViewFunc.modifyCamera((class_4184)(Object)this, (CameraAccessor)this, (CameraInvoker)this);
		}
	}
}
