/*
 * Hooks the start of two class_761 methods. While RearViewFunc.renderingRearView is true,
 * setupTerrain is skipped. The static frustum method never runs its own body and returns a frustum
 * built from its input instead.
 */
package uk.co.pelnonia.ice_boat_rear_view_mirror.mixin;

import net.minecraft.class_4184;
import net.minecraft.class_4604;
import net.minecraft.class_761;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import uk.co.pelnonia.ice_boat_rear_view_mirror.RearViewFunc;

@Mixin(class_761.class)
public class WorldRendererMixin {
	@Inject(method = "setupTerrain(Lnet/minecraft/client/render/Camera;Lnet/minecraft/client/render/Frustum;ZZ)V", at = @At("HEAD"), cancellable=true)
    private void setupTerrain(class_4184 camera, class_4604 frustum, boolean hasForcedFrustum, boolean spectator, CallbackInfo ci) {
		// The flag is read on every call, so terrain setup is skipped only for calls made while it
		// is true.
		if(RearViewFunc.renderingRearView) {
			ci.cancel();
		}
	}
	
	// make frustum cull less stuff
	@Inject(method = "method_52816(Lnet/minecraft/client/render/Frustum;)Lnet/minecraft/client/render/Frustum;", at = @At("HEAD"), cancellable=true)
	private static void method_52816(class_4604 frustum, CallbackInfoReturnable<class_4604> cir){
		// A new class_4604 built from the input gets method_38557(64), and that result replaces
		// the original return value.
		cir.setReturnValue(new class_4604(frustum).method_38557(64));
	}
}
