// Stand-in for Minecraft: a block position; north is -Z, east is +X.
package net.minecraft.core;

import net.minecraft.world.phys.Vec3;

public record BlockPos(int x, int y, int z) {
    public static BlockPos containing(Vec3 v) {
        return new BlockPos((int) Math.floor(v.x()), (int) Math.floor(v.y()), (int) Math.floor(v.z()));
    }

    public BlockPos north(int n) {
        return new BlockPos(x, y, z - n);
    }

    public BlockPos south(int n) {
        return new BlockPos(x, y, z + n);
    }

    public BlockPos east(int n) {
        return new BlockPos(x + n, y, z);
    }

    public BlockPos west(int n) {
        return new BlockPos(x - n, y, z);
    }
}
