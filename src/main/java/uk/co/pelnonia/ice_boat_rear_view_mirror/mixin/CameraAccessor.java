/*
 * Mixin interface targeting class_4184; it declares no members, so adds nothing.
 */
package uk.co.pelnonia.ice_boat_rear_view_mirror.mixin;

import net.minecraft.class_4184;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_4184.class)
public interface CameraAccessor {
}
