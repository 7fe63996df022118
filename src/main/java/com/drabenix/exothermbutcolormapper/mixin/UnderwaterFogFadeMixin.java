package com.drabenix.exothermbutcolormapper.mixin;

import net.minecraft.client.Camera;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.fog.FogData;
import net.minecraft.client.renderer.fog.environment.WaterFogEnvironment;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Keeps the underwater environmental fog start from dropping below a minimum
 * distance. The fog end is left untouched.
 */
@Mixin(WaterFogEnvironment.class)
public abstract class UnderwaterFogFadeMixin {
    /** Lowest allowed environmental fog start under water. */
    private static final float MIN_START = 4.0f;

    /**
     * TAIL runs after vanilla has written fogData, so this clamp is the last word on the start
     * distance.
     */
    @Inject(method = "setupFog", at = @At("TAIL"))
    private void exothermbutcolormapper$softenSubmersionFade(
            FogData fogData,
            Camera camera,
            ClientLevel level,
            float viewDistance,
            DeltaTracker deltaTracker,
            CallbackInfo ci) {
        // The start is only ever raised. Starts at or above 4 blocks pass through, and the end is
        // not touched.
        if (fogData.environmentalStart < MIN_START) {
            fogData.environmentalStart = MIN_START;
        }
    }
}
