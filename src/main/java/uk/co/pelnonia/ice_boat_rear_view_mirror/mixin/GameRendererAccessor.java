/*
 * Mixin accessor giving read access to the renderHand field of class_757 through a generated
 * boolean getter.
 */
package uk.co.pelnonia.ice_boat_rear_view_mirror.mixin;

import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_757.class)
public interface GameRendererAccessor {
    @Accessor
    boolean getRenderHand();
}
