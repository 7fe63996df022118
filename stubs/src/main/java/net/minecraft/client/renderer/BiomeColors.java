// Stand-in for Minecraft: biome colours at a position, as opaque ARGB.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.block.BlockAndTintGetter;
import net.minecraft.core.BlockPos;

public class BiomeColors {
    public static int getAverageFoliageColor(BlockAndTintGetter level, BlockPos pos) {
        return 0xFF000000 | level.getBiome(pos).foliage();
    }

    public static int getAverageWaterColor(BlockAndTintGetter level, BlockPos pos) {
        return 0xFF000000 | level.getBiome(pos).water();
    }
}
