// Stand-in for Minecraft.
package net.minecraft.client.gui;

public class GuiGraphicsExtractor {
    public void fill(int x0, int y0, int x1, int y1, int argb) {
        System.out.printf("fill %d %d %d %d #%08X%n", x0, y0, x1, y1, argb);
    }
}
