// Stand-in for Fabric API: the ordered HUD layers, which the game's HUD pass renders.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

public final class HudElementRegistry {
    private static final List<Identifier> IDS = new ArrayList<>(List.of(VanillaHudElements.MISC_OVERLAYS));
    private static final List<HudElement> ELEMENTS = new ArrayList<>(List.of((graphics, delta) -> System.out.println("misc overlays")));

    public static void attachElementBefore(Identifier before, Identifier id, HudElement element) {
        int i = IDS.indexOf(before);
        IDS.add(i, id);
        ELEMENTS.add(i, element);
    }

    public static void render(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        ELEMENTS.forEach(element -> element.render(graphics, deltaTracker));
    }
}
