/*
 * Mixin class targeting class_4604, with no members or injections declared.
 */
package uk.co.pelnonia.ice_boat_rear_view_mirror.mixin;

import net.minecraft.class_4604;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_4604.class)
public class FrustumMixin {
}
