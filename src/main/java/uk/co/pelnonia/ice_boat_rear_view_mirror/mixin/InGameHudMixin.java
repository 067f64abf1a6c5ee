/*
 * After class_329's render finishes, passes the same draw context to RearViewFunc.renderMirrorGui
 * each frame, so the mirror frame is drawn after the rest of the HUD; whether anything is drawn is
 * decided there.
 */
package uk.co.pelnonia.ice_boat_rear_view_mirror.mixin;

import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import uk.co.pelnonia.ice_boat_rear_view_mirror.RearViewFunc;

@Mixin(class_329.class)
public class InGameHudMixin {
	@Inject(method = "render", at = @At("TAIL"))
	private void render(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
		RearViewFunc.renderMirrorGui(context);
	}
}
