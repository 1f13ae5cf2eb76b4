/*
 * Forwards Fabric's startup call to ChargedMobs.init, the only work done here when the loader
 * starts the mod.
 */
package com.norvatro.chargedmobs.fabric;

import com.norvatro.chargedmobs.ChargedMobs;

import net.fabricmc.api.ModInitializer;

/**
 * The main entrypoint that fabric.mod.json names.
 */
public final class ChargedMobsFabric implements ModInitializer {

    @Override
    public void onInitialize() {
        ChargedMobs.init();
    }
}
