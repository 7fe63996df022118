/*
 * Draws a faint full-screen fill each HUD frame in the foliage color of the biome at the player's
 * block. The fill is registered as a HUD element placed before the vanilla miscellaneous overlays.
 * register sets up the hook once, and render is then called by the HUD system. render does nothing
 * until both a level and a player exist.
 */
package com.drabenix.exothermbutcolormapper;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.BiomeColors;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;

/**
 * Whole-screen HUD wash with the biome foliage color at the player's position.
 */
public final class AtmosphereHazeHud {
    /** Very low alpha so the wash stays subtle. */
    private static final int ALPHA = 0x14;

    private AtmosphereHazeHud() {
    }

    public static void register() {
        HudElementRegistry.attachElementBefore(
                VanillaHudElements.MISC_OVERLAYS,
                Identifier.fromNamespaceAndPath("exothermbutcolormapper", "atmosphere_haze"),
                AtmosphereHazeHud::render);
    }

    private static void render(GuiGraphicsExtractor graphics, DeltaTracker tickCounter) {
        Minecraft client = Minecraft.getInstance();
        ClientLevel level = client.level;
        LocalPlayer player = client.player;
        if (level == null || player == null) {
            return;
        }

        // The alpha goes in the top byte, and masking the foliage color to its low 24 bits drops
        // any alpha it carried, so foliage 0xFF48B518 becomes 0x1448B518, about 8% opacity.
        int color = (ALPHA << 24)
                | (BiomeColors.getAverageFoliageColor(level, BlockPos.containing(player.position())) & 0x00FFFFFF);
        int width = client.getWindow().getGuiScaledWidth();
        int height = client.getWindow().getGuiScaledHeight();
        graphics.fill(0, 0, width, height, color);
    }
}
