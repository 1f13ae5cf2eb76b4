package com.norvatro.chargedmobs.fabric;

import net.fabricmc.loader.api.FabricLoader;

import java.nio.file.Path;

/**
 * Fabric's answers to the calls of ChargedMobsPlatform.
 */
public final class ChargedMobsPlatformImpl {

    public static Path getConfigDirectory() {
        return FabricLoader.getInstance().getConfigDir();
    }
}
