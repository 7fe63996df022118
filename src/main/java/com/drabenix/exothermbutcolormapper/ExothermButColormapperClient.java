/*
 * Client entry point that registers the haze HUD overlay at startup.
 */
package com.drabenix.exothermbutcolormapper;

import net.fabricmc.api.ClientModInitializer;

public final class ExothermButColormapperClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        AtmosphereHazeHud.register();
    }
}
