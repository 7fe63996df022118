// Stand-in for Minecraft: sets up a world from its options, renders one frame by printing it, and exits.
package net.minecraft.client.main;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.Camera;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.BiomeColors;
import net.minecraft.client.renderer.SkyRenderer;
import net.minecraft.client.renderer.fog.FogData;
import net.minecraft.client.renderer.fog.FogRenderer;
import net.minecraft.client.renderer.fog.environment.WaterFogEnvironment;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.material.FogType;
import net.minecraft.world.phys.Vec3;
import org.joml.Vector4f;

public class Main {
    public static void main(String[] args) {
        Minecraft client = Minecraft.getInstance();
        ClientLevel level = new ClientLevel();
        String[] pos = {"0", "64", "0"};
        FogType fluid = FogType.NONE;
        for (int i = 0; i + 1 < args.length; i++) {
            String[] v = args[i + 1].split(",");
            switch (args[i]) {
                case "--biome" -> level.biomes.add(new Biome(Integer.parseInt(v[0]), Integer.parseInt(v[1]),
                        Integer.parseInt(v[2], 16), Integer.parseInt(v[3], 16), Integer.parseInt(v[4], 16), Integer.parseInt(v[5], 16)));
                case "--pos" -> pos = v;
                case "--fluid" -> fluid = FogType.valueOf(v[0]);
                case "--width" -> client.getWindow().width = Integer.parseInt(v[0]);
                case "--height" -> client.getWindow().height = Integer.parseInt(v[0]);
            }
        }
        DeltaTracker deltaTracker = new DeltaTracker();
        if (!level.biomes.isEmpty()) {
            Vec3 position = new Vec3(Double.parseDouble(pos[0]), Double.parseDouble(pos[1]), Double.parseDouble(pos[2]));
            client.level = level;
            client.player = new LocalPlayer(position);
            Camera camera = new Camera(position, fluid);
            Vector4f fog = new Vector4f();
            FogRenderer.computeFogColor(camera, 0f, level, 12, 0f, fog);
            System.out.printf("fog %.3f %.3f %.3f %.3f%n", fog.x, fog.y, fog.z, fog.w);
            if (fluid == FogType.WATER) {
                FogData fogData = new FogData();
                new WaterFogEnvironment().setupFog(fogData, camera, level, 192f, deltaTracker);
                System.out.println("water fog start " + fogData.environmentalStart);
            }
            BlockPos at = BlockPos.containing(position);
            new SkyRenderer().renderSkyDisc(0xFF000000 | level.getBiome(at).sky());
            System.out.printf("water #%08X%n", BiomeColors.getAverageWaterColor(level, at));
        }
        HudElementRegistry.render(new GuiGraphicsExtractor(), deltaTracker);
    }
}
