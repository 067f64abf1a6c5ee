/*
 * Adds the rear-view pass to class_757. Right after render calls renderWorld,
 * RearViewFunc.rearViewFunc gets the renderer, the client, the client's camera entity and the tick
 * counter. While RearViewFunc.renderingRearView is set, getBasicProjectionMatrix returns
 * RearViewFunc's matrix instead of its own. The flag ties the two hooks together: projections
 * asked for during the rear pass get the mirror's matrix, and all others get the normal one.
 */
package uk.co.pelnonia.ice_boat_rear_view_mirror.mixin;

import net.minecraft.class_310;
import net.minecraft.class_757;
import net.minecraft.class_9779;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import uk.co.pelnonia.ice_boat_rear_view_mirror.RearViewFunc;

@Mixin(class_757.class)
public class GameRendererMixin {
	// The rear view is rendered after the main world pass and before the HUD.
	@Inject(method = "render", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/render/GameRenderer;renderWorld(Lnet/minecraft/client/render/RenderTickCounter;)V", shift = At.Shift.AFTER))
	private void render(class_9779 tickCounter, boolean tick, CallbackInfo ci) {
		class_310 client = class_310.method_1551();
		RearViewFunc.rearViewFunc((class_757)(Object)this, client, client.method_1560(), tickCounter);
	}

	@Inject(method = "getBasicProjectionMatrix", at = @At("HEAD"), cancellable=true)
	private void getBasicProjectionMatrix(double fov, CallbackInfoReturnable<Matrix4f> cir) {
		if(RearViewFunc.renderingRearView) {
			cir.setReturnValue(RearViewFunc.getBasicProjectionMatrix(class_310.method_1551(), (class_757)(Object)this));
		}
	}
}
