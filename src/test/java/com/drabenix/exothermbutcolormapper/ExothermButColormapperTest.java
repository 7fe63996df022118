package com.drabenix.exothermbutcolormapper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import net.fabricmc.loader.Knot;
import org.junit.jupiter.api.Test;

/** Starts the stand-in game through the stand-in loader, as a player does, and reads the frame it prints. */
class ExothermButColormapperTest {
    /** The player stands in biome A; the black biome B, 64 blocks east, is one of the four far fog samples. */
    private static final String WORLD = "--biome 0,0,996633,3F76E4,336699,FF0033 --biome 64,0,000000,000000,000000,000000";

    private static String frame(String args) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        System.setOut(new PrintStream(frame));
        try {
            Knot.main(args.split(" "));
        } finally {
            System.setOut(out);
        }
        return frame.toString();
    }

    @Test
    void hazeFillsTheScaledWindowBeforeMiscOverlaysOnlyInAWorld() throws Exception {
        // 854 x 480 at GUI scale 2; foliage 0x996633 at alpha 0x14.
        assertTrue(frame(WORLD).contains("fill 0 0 427 240 #14996633\nmisc overlays\n"));
        assertEquals("misc overlays\n", frame(""));
    }

    @Test
    void fogBlendsTowardLocalThenFarFoliageAndSkipsTheFarSampleUnderWater() throws Exception {
        // Fog (0.2, 0.4, 0.6) halfway to foliage (0.6, 0.4, 0.2) is 0.4 each. The far average of three A and one
        // black B is (114, 76, 38), truncated; 0.2 toward it gives 0.409, 0.380 and 0.350.
        assertTrue(frame(WORLD).contains("fog 0.409 0.380 0.350 1.000"));
        assertTrue(frame(WORLD + " --fluid LAVA").contains("fog 0.409 0.380 0.350 1.000"));
        assertTrue(frame(WORLD + " --fluid WATER").contains("fog 0.400 0.400 0.400 1.000"));
    }

    @Test
    void skyDiscMovesTowardFoliageTruncatedKeepingItsAlpha() throws Exception {
        // R 255 + (int) (-35.7) = 220, G 0 + (int) 35.7 = 35, B stays 51.
        assertTrue(frame(WORLD).contains("sky disc #FFDC2333"));
    }

    @Test
    void underwaterFogStartIsRaisedToFour() throws Exception {
        assertTrue(frame(WORLD + " --fluid WATER").contains("water fog start 4.0"));
    }

    @Test
    void waterMovesTowardFoliageTruncatedKeepingItsAlpha() throws Exception {
        // R 63 + (int) 36.0 = 99, G 118 + (int) (-6.4) = 112, B 228 + (int) (-70.8) = 158.
        assertTrue(frame(WORLD).contains("water #FF63709E"));
    }
}
