// Stand-in for Minecraft: a biome centred at x, z, with its RGB colours.
package net.minecraft.world.level.biome;

public record Biome(int x, int z, int foliage, int water, int fog, int sky) {
}
