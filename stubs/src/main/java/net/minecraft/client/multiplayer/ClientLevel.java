// Stand-in for Minecraft: the client's level; a position belongs to the nearest biome by X and Z.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import net.minecraft.client.renderer.block.BlockAndTintGetter;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.biome.Biome;

public class ClientLevel implements BlockAndTintGetter {
    public final List<Biome> biomes = new ArrayList<>();

    public Biome getBiome(BlockPos pos) {
        return biomes.stream().min(Comparator.comparingDouble(b -> Math.hypot(b.x() - pos.x(), b.z() - pos.z()))).get();
    }
}
