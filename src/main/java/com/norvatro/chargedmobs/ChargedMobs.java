/*
 * Holds the mod id, loads the JSON config at startup, and answers whether an entity type has any
 * configured entry. init reads chargedmobs.json from the platform config directory into a static
 * field, which getConfig and enabledCharged then read. That means init has to run before either of
 * them is used. enabledCharged turns the type into its registry id string and reports true if that
 * string is a key in any of the per-attribute maps.
 */
package com.norvatro.chargedmobs;

import com.norvatro.chargedmobs.config.ModConfig;

import java.io.File;
import java.util.Map;

import net.minecraft.class_1299;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class ChargedMobs {

    /**
     * Also serves as the namespace of every modifier id that ChargedHelper builds and as the base
     * name of the config file.
     */
    public static final String MOD_ID = "chargedmobs";

    /**
     * Null until init runs. enabledCharged reads its maps directly, so it needs init to have run
     * first.
     */
    private static ModConfig config;

    public static void init() {

        // Calling init again reloads the file and replaces the held config.
        config = ModConfig.loadConfig(new File(ChargedMobsPlatform.getConfigDirectory() + "/" + MOD_ID+".json"));

    }

    public static ModConfig getConfig() {
        return config;
    }

    /**
     * A type counts as enabled as soon as one map has its id as a key, whatever the stored value,
     * even 0. The || chain stops at the first hit.
     */
    public static boolean enabledCharged(class_1299<?> type){
        class_2960 id = class_7923.field_41177.method_10221(type);

        // 只要任意一个配置Map中包含该id，就认为启用了带电特效
        return isChargedInMap(id, config.damageMul) ||
                isChargedInMap(id, config.damageAdd) ||
                isChargedInMap(id, config.armorMul) ||
                isChargedInMap(id, config.armorAdd) ||
                isChargedInMap(id, config.toughnessMul) ||
                isChargedInMap(id, config.toughnessAdd) ||
                isChargedInMap(id, config.knockbackMul) ||
                isChargedInMap(id, config.knockbackAdd) ||
                isChargedInMap(id, config.knockbackResistanceMul) ||
                isChargedInMap(id, config.knockbackResistanceAdd) ||
                isChargedInMap(id, config.followRangeMul) ||
                isChargedInMap(id, config.followRangeAdd) ||
                isChargedInMap(id, config.healthMul) ||
                isChargedInMap(id, config.healthAdd) ||
                isChargedInMap(id, config.moveSpeedMul) ||
                isChargedInMap(id, config.moveSpeedAdd) ||
                isChargedInMap(id, config.flyingSpeedMul) ||
                isChargedInMap(id, config.flyingSpeedAdd) ||
                isChargedInMap(id, config.spawnReinforcementsMul) ||
                isChargedInMap(id, config.spawnReinforcementsAdd) ||
                isChargedInMap(id, config.absorptionMul) ||
                isChargedInMap(id, config.absorptionAdd) ||
                isChargedInMap(id, config.fallDamageMultiplierMul) ||
                isChargedInMap(id, config.fallDamageMultiplierAdd) ||
                isChargedInMap(id, config.scaleMul) ||
                isChargedInMap(id, config.scaleAdd) ||
                isChargedInMap(id, config.jumpStrengthMul) ||
                isChargedInMap(id, config.jumpStrengthAdd) ||
                isChargedInMap(id, config.safeFallDistanceMul) ||
                isChargedInMap(id, config.safeFallDistanceAdd) ||
                isChargedInMap(id, config.stepHeightMul) ||
                isChargedInMap(id, config.stepHeightAdd) ||
                isChargedInMap(id, config.explosionKnockbackResistanceMul) ||
                isChargedInMap(id, config.explosionKnockbackResistanceAdd) ||
                isChargedInMap(id, config.burningTimeMul) ||
                isChargedInMap(id, config.burningTimeAdd) ||
                isChargedInMap(id, config.movementEfficiencyMul) ||
                isChargedInMap(id, config.movementEfficiencyAdd) ||
                isChargedInMap(id, config.oxygenBonusMul) ||
                isChargedInMap(id, config.oxygenBonusAdd) ||
                isChargedInMap(id, config.waterMovementEfficiencyMul) ||
                isChargedInMap(id, config.waterMovementEfficiencyAdd);
    }

    /**
     * Matches on id.toString(), the namespace:path form, so config keys must be written that way
     * to be found.
     */
    private static boolean isChargedInMap(class_2960 id, Map<String, Double> configMap) {
        return configMap.containsKey(id.toString());
    }

}
