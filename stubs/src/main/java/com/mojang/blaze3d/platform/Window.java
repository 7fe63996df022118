// Stand-in for Minecraft.
package com.mojang.blaze3d.platform;

public class Window {
    public int width = 854;
    public int height = 480;

    public int getGuiScaledWidth() {
        return width / 2;
    }

    public int getGuiScaledHeight() {
        return height / 2;
    }
}
