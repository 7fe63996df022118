// Stand-in for Minecraft.
package net.minecraft.client.renderer;

public class SkyRenderer {
    public void renderSkyDisc(int skyColor) {
        System.out.printf("sky disc #%08X%n", skyColor);
    }
}
