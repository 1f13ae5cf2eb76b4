/*
 * Holds the mod's per-type attribute bonuses and moves them between chargedmobs.json and this
 * object with Gson. loadConfig either creates the file from a fresh instance or parses the
 * existing file into a new one. Gson matches JSON keys to these public field names, so renaming a
 * field changes the file format. Gson ignores unknown keys, so entries a user wrote under an old
 * name would then be dropped without any error.
 */
package com.norvatro.chargedmobs.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The contents of chargedmobs.json. Each map goes from an entity id such as "minecraft:zombie"
 * to the amount of one attribute modifier: "...Add" adds to the value, "...Mul" multiplies the
 * total by (1 + amount). A type named in any map is charged when struck by lightning.
 */
public class ModConfig {
    /**
     * Fields come in Mul/Add pairs, one pair per attribute. The initializers matter because Gson
     * builds the object through the no-argument constructor. A map the user's file leaves out
     * therefore stays an empty HashMap rather than null, as when a file names only healthAdd.
     */
    public Map<String, Double> damageMul = new HashMap<>();
    public Map<String, Double> damageAdd = new HashMap<>();
    public Map<String, Double> armorMul = new HashMap<>();
    public Map<String, Double> armorAdd = new HashMap<>();
    public Map<String, Double> toughnessMul = new HashMap<>();
    public Map<String, Double> toughnessAdd = new HashMap<>();
    public Map<String, Double> knockbackMul = new HashMap<>();
    public Map<String, Double> knockbackAdd = new HashMap<>();
    public Map<String, Double> knockbackResistanceMul = new HashMap<>();
    public Map<String, Double> knockbackResistanceAdd = new HashMap<>();
    public Map<String, Double> followRangeMul = new HashMap<>();
    public Map<String, Double> followRangeAdd = new HashMap<>();
    public Map<String, Double> healthMul = new HashMap<>();
    public Map<String, Double> healthAdd = new HashMap<>();
    public Map<String, Double> moveSpeedMul = new HashMap<>();
    public Map<String, Double> moveSpeedAdd = new HashMap<>();
    public Map<String, Double> flyingSpeedMul = new HashMap<>();
    public Map<String, Double> flyingSpeedAdd = new HashMap<>();
    public Map<String, Double> spawnReinforcementsMul = new HashMap<>();
    public Map<String, Double> spawnReinforcementsAdd = new HashMap<>();
    public Map<String, Double> absorptionMul = new HashMap<>();
    public Map<String, Double> absorptionAdd = new HashMap<>();
    public Map<String, Double> fallDamageMultiplierMul = new HashMap<>();
    public Map<String, Double> fallDamageMultiplierAdd = new HashMap<>();
    public Map<String, Double> scaleMul = new HashMap<>();
    public Map<String, Double> scaleAdd = new HashMap<>();
    public Map<String, Double> jumpStrengthMul = new HashMap<>();
    public Map<String, Double> jumpStrengthAdd = new HashMap<>();
    public Map<String, Double> safeFallDistanceMul = new HashMap<>();
    public Map<String, Double> safeFallDistanceAdd = new HashMap<>();
    public Map<String, Double> stepHeightMul = new HashMap<>();
    public Map<String, Double> stepHeightAdd = new HashMap<>();
    public Map<String, Double> explosionKnockbackResistanceMul = new HashMap<>();
    public Map<String, Double> explosionKnockbackResistanceAdd = new HashMap<>();
    public Map<String, Double> burningTimeMul = new HashMap<>();
    public Map<String, Double> burningTimeAdd = new HashMap<>();
    public Map<String, Double> movementEfficiencyMul = new HashMap<>();
    public Map<String, Double> movementEfficiencyAdd = new HashMap<>();
    public Map<String, Double> oxygenBonusMul = new HashMap<>();
    public Map<String, Double> oxygenBonusAdd = new HashMap<>();
    public Map<String, Double> waterMovementEfficiencyMul = new HashMap<>();
    public Map<String, Double> waterMovementEfficiencyAdd = new HashMap<>();

    /**
     * Reads the config from file. Where the file is absent, the default (every map empty) is
     * written there and returned.
     */
    public static ModConfig loadConfig(File file) {
        // Pretty printing only shapes the file written for a missing config; reading accepts any
        // layout.
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        try {
            if (!file.exists()) {
                ModConfig config = new ModConfig();
                // Writing the default can fail, for example where the parent directory does not
                // exist; FileWriter then throws and the caller gets an UncheckedIOException
                // instead of a config.
                try (Writer writer = new FileWriter(file, StandardCharsets.UTF_8)) {
                    // Every map is written as an empty object, so the new file lists each field
                    // name a user can fill in.
                    gson.toJson(config, writer);
                }
                return config;
            }
            try (Reader reader = new FileReader(file, StandardCharsets.UTF_8)) {
                // Gson returns null for an empty file, so a blank chargedmobs.json yields null
                // rather than the default. Amounts written as integers, such as 10, are read as
                // 10.0.
                return gson.fromJson(reader, ModConfig.class);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
