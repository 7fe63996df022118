// Stand-in for Minecraft.
package net.minecraft.client;

import net.minecraft.world.level.material.FogType;
import net.minecraft.world.phys.Vec3;

public record Camera(Vec3 position, FogType fluid) {
    public FogType getFluidInCamera() {
        return fluid;
    }
}
