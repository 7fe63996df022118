/*
 * Recolors the fog by hooking the return of FogRenderer.computeFogColor and rewriting the RGB of
 * its Vector4f argument in place, leaving alpha unchanged. The color first moves halfway toward
 * the foliage color at the camera's block. When the camera is not in water, it then moves a
 * further 20% toward the average of four foliage samples taken 64 blocks away, which the helper
 * computes. Both steps run on every call that has a non-null level.
 */
package com.drabenix.exothermbutcolormapper.mixin;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.BiomeColors;
import net.minecraft.client.renderer.fog.FogRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.material.FogType;

import org.joml.Vector4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Blends the computed fog color toward the biome foliage color.
 */
@Mixin(FogRenderer.class)
public abstract class FogColorMixin {
    /** Blend factor toward the local foliage color above water. */
    private static final float BLEND = 0.5f;

    /** Blend factor toward the local foliage color under water. */
    private static final float WATER_BLEND = 0.5f;

    /**
     * Above water, the result is further blended toward the average foliage
     * color sampled FAR_DISTANCE blocks away in each direction.
     */
    private static final float FAR_BLEND = 0.2f;
    private static final int FAR_DISTANCE = 64;

    /**
     * Injecting at RETURN means the method body has already run, so whatever it wrote into color
     * is in place before it is tinted.
     */
    @Inject(method = "computeFogColor", at = @At("RETURN"))
    private static void exothermbutcolormapper$tintFromFoliage(
            Camera camera,
            float partialTick,
            ClientLevel level,
            int renderDistance,
            float darkenWorldAmount,
            Vector4f color,
            CallbackInfo ci) {
        if (level == null) {
            return;
        }
        boolean underwater = camera.getFluidInCamera() == FogType.WATER;
        float blend = underwater ? WATER_BLEND : BLEND;

        BlockPos pos = BlockPos.containing(camera.position());
        int foliage = BiomeColors.getAverageFoliageColor(level, pos);
        // Channels are unpacked to floats from 0 to 1 to match the vector components, so foliage
        // 0x48B518 gives roughly (0.28, 0.71, 0.09).
        float foliageR = ((foliage >> 16) & 0xFF) / 255.0f;
        float foliageG = ((foliage >> 8) & 0xFF) / 255.0f;
        float foliageB = (foliage & 0xFF) / 255.0f;

        // This is linear interpolation: with blend 0.5, a red of 0.6 and a foliage red of 0.2 give
        // 0.6 + (0.2 - 0.6) * 0.5 = 0.4.
        float r = color.x() + (foliageR - color.x()) * blend;
        float g = color.y() + (foliageG - color.y()) * blend;
        float b = color.z() + (foliageB - color.z()) * blend;

        // The far pass is skipped under water, so submerged fog follows only the local foliage
        // color.
        if (!underwater) {
            int far = exothermbutcolormapper$farFoliage(level, pos);
            float farR = ((far >> 16) & 0xFF) / 255.0f;
            float farG = ((far >> 8) & 0xFF) / 255.0f;
            float farB = (far & 0xFF) / 255.0f;
            // This second interpolation starts from the already blended value, so the far samples
            // only ever carry 20% of the final weight.
            r += (farR - r) * FAR_BLEND;
            g += (farG - g) * FAR_BLEND;
            b += (farB - b) * FAR_BLEND;
        }

        color.set(r, g, b, color.w());
    }

    /**
     * Average foliage color sampled FAR_DISTANCE blocks out to the north,
     * south, east and west.
     */
    private static int exothermbutcolormapper$farFoliage(ClientLevel level, BlockPos center) {
        int north = BiomeColors.getAverageFoliageColor(level, center.north(FAR_DISTANCE));
        int south = BiomeColors.getAverageFoliageColor(level, center.south(FAR_DISTANCE));
        int east = BiomeColors.getAverageFoliageColor(level, center.east(FAR_DISTANCE));
        int west = BiomeColors.getAverageFoliageColor(level, center.west(FAR_DISTANCE));
        // Each channel is averaged on its own with integer division, which truncates, so reds 10,
        // 11, 11 and 11 average to 10; the packed result has no alpha byte.
        int r = (((north >> 16) & 0xFF) + ((south >> 16) & 0xFF) + ((east >> 16) & 0xFF) + ((west >> 16) & 0xFF)) / 4;
        int g = (((north >> 8) & 0xFF) + ((south >> 8) & 0xFF) + ((east >> 8) & 0xFF) + ((west >> 8) & 0xFF)) / 4;
        int b = ((north & 0xFF) + (south & 0xFF) + (east & 0xFF) + (west & 0xFF)) / 4;
        return (r << 16) | (g << 8) | b;
    }
}
