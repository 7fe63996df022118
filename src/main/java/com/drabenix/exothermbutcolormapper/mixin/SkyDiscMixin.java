/*
 * Replaces the first int argument of SkyRenderer.renderSkyDisc before the method body uses it. The
 * RGB of that argument moves 35% toward the foliage color at the player's block, while its alpha
 * byte is kept. Without a level or player, the argument passes through unchanged.
 */
package com.drabenix.exothermbutcolormapper.mixin;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.BiomeColors;
import net.minecraft.client.renderer.SkyRenderer;
import net.minecraft.core.BlockPos;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * Tints the sky disc color toward the biome foliage color at the player's
 * position. Only the first int (ordinal 0) is modified.
 */
@Mixin(SkyRenderer.class)
public abstract class SkyDiscMixin {
    /** Blend factor toward the foliage color. */
    private static final double BLEND = 0.35;

    @ModifyVariable(method = "renderSkyDisc", at = @At("HEAD"), ordinal = 0)
    private int exothermbutcolormapper$tintSkyDisc(int argb) {
        Minecraft client = Minecraft.getInstance();
        ClientLevel level = client.level;
        LocalPlayer player = client.player;
        if (level == null || player == null) {
            return argb;
        }

        int foliage = BiomeColors.getAverageFoliageColor(level, BlockPos.containing(player.position()));
        int a = (argb >> 24) & 0xFF;
        int r = (argb >> 16) & 0xFF;
        int g = (argb >> 8) & 0xFF;
        int b = argb & 0xFF;
        int fr = (foliage >> 16) & 0xFF;
        int fg = (foliage >> 8) & 0xFF;
        int fb = foliage & 0xFF;

        // The cast truncates toward zero, so a red of 100 blending toward 0 becomes 65, but toward
        // 1 it becomes 66 because (int)(-34.65) is -34. The result always lies between the two
        // channels, so it stays within 0 to 255.
        r += (int) ((fr - r) * BLEND);
        g += (int) ((fg - g) * BLEND);
        b += (int) ((fb - b) * BLEND);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
