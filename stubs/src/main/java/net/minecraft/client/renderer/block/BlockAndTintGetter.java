// Stand-in for Minecraft.
package net.minecraft.client.renderer.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.biome.Biome;

public interface BlockAndTintGetter {
    Biome getBiome(BlockPos pos);
}
