// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import net.minecraft.world.phys.Vec3;

public class Player {
    private final Vec3 position;

    public Player(Vec3 position) {
        this.position = position;
    }

    public Vec3 position() {
        return position;
    }
}
