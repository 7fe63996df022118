/*
 * Rewrites the return value of BiomeColors.getAverageWaterColor, moving each RGB channel 40%
 * toward the foliage color queried with the same level and position. Callers of that method
 * therefore receive the tinted water color instead of the vanilla one.
 */
package com.drabenix.exothermbutcolormapper.mixin;

import net.minecraft.client.renderer.BiomeColors;
import net.minecraft.client.renderer.block.BlockAndTintGetter;
import net.minecraft.core.BlockPos;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Tints the biome water color toward the biome's foliage color, keeping the
 * water color's alpha.
 */
@Mixin(BiomeColors.class)
public abstract class WaterColorMixin {
    /** How far water moves toward the foliage color. */
    private static final float BLEND = 0.4f;

    /**
     * cancellable = true is required so that setReturnValue can replace the computed result.
     */
    @Inject(method = "getAverageWaterColor", at = @At("RETURN"), cancellable = true)
    private static void exothermbutcolormapper$tintWater(
            BlockAndTintGetter level,
            BlockPos pos,
            CallbackInfoReturnable<Integer> cir) {
        int water = cir.getReturnValue();
        int foliage = BiomeColors.getAverageFoliageColor(level, pos);

        int a = (water >> 24) & 0xFF;
        int wr = (water >> 16) & 0xFF;
        int wg = (water >> 8) & 0xFF;
        int wb = water & 0xFF;
        int fr = (foliage >> 16) & 0xFF;
        int fg = (foliage >> 8) & 0xFF;
        int fb = foliage & 0xFF;

        // The truncating cast rounds the step toward the water value, so a water red of 63
        // blending toward a foliage red of 72 gives 63 + (int) 3.6 = 66.
        int r = wr + (int) ((fr - wr) * BLEND);
        int g = wg + (int) ((fg - wg) * BLEND);
        int b = wb + (int) ((fb - wb) * BLEND);
        cir.setReturnValue((a << 24) | (r << 16) | (g << 8) | b);
    }
}
