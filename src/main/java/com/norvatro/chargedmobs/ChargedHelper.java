/*
 * Pushes per-entity-type attribute modifiers from the mod config onto a living entity.
 * applyAttributeModifiers builds two fixed ids per attribute, one for a multiplier and one for a
 * flat addition. It hands each attribute, with its two ids and two config values, to
 * applyModifier. applyModifier drops any modifiers already stored under those ids and attaches
 * fresh ones. For the health and absorption attributes it also moves the entity's current health
 * or absorption along with the change. Because the ids never change, calling this again on the
 * same entity replaces the earlier modifiers instead of stacking them.
 */
package com.norvatro.chargedmobs;

import com.norvatro.chargedmobs.config.ModConfig;

import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_2960;
import net.minecraft.class_5134;
import net.minecraft.class_6880;

import org.spongepowered.asm.mixin.Unique;

/**
 * Holds only static methods and no state, so the config and the entity key are passed in on every
 * call.
 */
public class ChargedHelper {
    /**
     * Reads the mul and add value for each attribute from the matching config maps under
     * entityLocation, then applies them one attribute at a time. entityLocation is the map key, so
     * it must be in the same string form that ChargedMobs.enabledCharged checks, which is the
     * registry id's toString(). A key absent from a map gives null, and applyModifier turns that
     * into 0.
     */
    @Unique
    public static void applyAttributeModifiers(class_1309 livingEntity, ModConfig config, String entityLocation) {
        // 创建不同用途的modifier-ID，避免修改器之间相互覆盖
        final class_2960 damage_mul_RL = class_2960.method_43902(ChargedMobs.MOD_ID, "damagemul");
        // Since the names are constants, every call rebuilds identical ids. That is what lets
        // applyModifier find and remove the modifiers left on the entity by an earlier call.
        final class_2960 damage_add_RL = class_2960.method_43902(ChargedMobs.MOD_ID, "damageadd");
        final class_2960 armor_mul_RL = class_2960.method_43902(ChargedMobs.MOD_ID, "armormul");
        final class_2960 armor_add_RL = class_2960.method_43902(ChargedMobs.MOD_ID, "armoradd");
        final class_2960 armor_toughness_mul_RL = class_2960.method_43902(ChargedMobs.MOD_ID, "toughnessmul");
        final class_2960 armor_toughness_add_RL = class_2960.method_43902(ChargedMobs.MOD_ID, "toughnessadd");
        final class_2960 knockback_mul_RL = class_2960.method_43902(ChargedMobs.MOD_ID, "knockbackmul");
        final class_2960 knockback_add_RL = class_2960.method_43902(ChargedMobs.MOD_ID, "knockbackadd");
        final class_2960 knockback_resistance_mul_RL = class_2960.method_43902(ChargedMobs.MOD_ID, "knockbackresistancemul");
        final class_2960 knockback_resistance_add_RL = class_2960.method_43902(ChargedMobs.MOD_ID, "knockbackresistanceadd");
        final class_2960 follow_range_mul_RL = class_2960.method_43902(ChargedMobs.MOD_ID, "followrangemul");
        final class_2960 follow_range_add_RL = class_2960.method_43902(ChargedMobs.MOD_ID, "followrangeadd");
        final class_2960 health_mul_RL = class_2960.method_43902(ChargedMobs.MOD_ID, "healthmul");
        final class_2960 health_add_RL = class_2960.method_43902(ChargedMobs.MOD_ID, "healthadd");
        final class_2960 speed_mul_RL = class_2960.method_43902(ChargedMobs.MOD_ID, "movespeedmul");
        final class_2960 speed_add_RL = class_2960.method_43902(ChargedMobs.MOD_ID, "movespeedadd");
        final class_2960 flying_speed_mul_RL = class_2960.method_43902(ChargedMobs.MOD_ID, "flyingspeedmul");
        final class_2960 flying_speed_add_RL = class_2960.method_43902(ChargedMobs.MOD_ID, "flyingspeedadd");
        final class_2960 spawn_reinforcements_mul_RL = class_2960.method_43902(ChargedMobs.MOD_ID, "spawnreinforcementsmul");
        final class_2960 spawn_reinforcements_add_RL = class_2960.method_43902(ChargedMobs.MOD_ID, "spawnreinforcementsadd");
        final class_2960 absorption_mul_RL = class_2960.method_43902(ChargedMobs.MOD_ID, "absorptionmul");
        final class_2960 absorption_add_RL = class_2960.method_43902(ChargedMobs.MOD_ID, "absorptionadd");
        final class_2960 fall_damage_multiplier_mul_RL = class_2960.method_43902(ChargedMobs.MOD_ID, "falldamagemultipliermul");
        final class_2960 fall_damage_multiplier_add_RL = class_2960.method_43902(ChargedMobs.MOD_ID, "falldamagemultiplieradd");
        final class_2960 scale_mul_RL = class_2960.method_43902(ChargedMobs.MOD_ID, "scalemul");
        final class_2960 scale_add_RL = class_2960.method_43902(ChargedMobs.MOD_ID, "scaleadd");
        final class_2960 gravity_mul_RL = class_2960.method_43902(ChargedMobs.MOD_ID, "gravitymul");
        final class_2960 gravity_add_RL = class_2960.method_43902(ChargedMobs.MOD_ID, "gravityadd");
        final class_2960 jump_strength_mul_RL = class_2960.method_43902(ChargedMobs.MOD_ID, "jumpstrengthmul");
        final class_2960 jump_strength_add_RL = class_2960.method_43902(ChargedMobs.MOD_ID, "jumpstrengthadd");
        final class_2960 safe_fall_distance_mul_RL = class_2960.method_43902(ChargedMobs.MOD_ID, "safefalldistancemul");
        final class_2960 safe_fall_distance_add_RL = class_2960.method_43902(ChargedMobs.MOD_ID, "safefalldistanceadd");
        final class_2960 step_height_mul_RL = class_2960.method_43902(ChargedMobs.MOD_ID, "stepheightmul");
        final class_2960 step_height_add_RL = class_2960.method_43902(ChargedMobs.MOD_ID, "stepheightadd");
        final class_2960 explosion_knockback_resistance_mul_RL = class_2960.method_43902(ChargedMobs.MOD_ID, "explosionknockbackresistancemul");
        final class_2960 explosion_knockback_resistance_add_RL = class_2960.method_43902(ChargedMobs.MOD_ID, "explosionknockbackresistanceadd");
        final class_2960 burning_time_mul_RL = class_2960.method_43902(ChargedMobs.MOD_ID, "burningtimemul");
        final class_2960 burning_time_add_RL = class_2960.method_43902(ChargedMobs.MOD_ID, "burningtimeadd");
        final class_2960 movement_efficiency_mul_RL = class_2960.method_43902(ChargedMobs.MOD_ID, "movementefficiencymul");
        final class_2960 movement_efficiency_add_RL = class_2960.method_43902(ChargedMobs.MOD_ID, "movementefficiencyadd");
        final class_2960 oxygen_bonus_mul_RL = class_2960.method_43902(ChargedMobs.MOD_ID, "oxygenbonusmul");
        final class_2960 oxygen_bonus_add_RL = class_2960.method_43902(ChargedMobs.MOD_ID, "oxygenbonusadd");
        final class_2960 water_movement_efficiency_mul_RL = class_2960.method_43902(ChargedMobs.MOD_ID, "watermovementefficiencymul");
        final class_2960 water_movement_efficiency_add_RL = class_2960.method_43902(ChargedMobs.MOD_ID, "watermovementefficiencyadd");

        // Each call touches one attribute and is independent of the others. If the entity has no
        // instance of an attribute, that call returns without doing anything.
        applyModifier(livingEntity, class_5134.field_23721, damage_mul_RL, damage_add_RL, config.damageMul.get(entityLocation), config.damageAdd.get(entityLocation));
        applyModifier(livingEntity, class_5134.field_23724,armor_mul_RL, armor_add_RL, config.armorMul.get(entityLocation), config.armorAdd.get(entityLocation));
        applyModifier(livingEntity, class_5134.field_23725, armor_toughness_mul_RL, armor_toughness_add_RL, config.toughnessMul.get(entityLocation), config.toughnessAdd.get(entityLocation));
        applyModifier(livingEntity, class_5134.field_23722, knockback_mul_RL, knockback_add_RL, config.knockbackMul.get(entityLocation), config.knockbackAdd.get(entityLocation));
        applyModifier(livingEntity, class_5134.field_23718, knockback_resistance_mul_RL, knockback_resistance_add_RL, config.knockbackResistanceMul.get(entityLocation), config.knockbackResistanceAdd.get(entityLocation));
        applyModifier(livingEntity, class_5134.field_23717, follow_range_mul_RL, follow_range_add_RL, config.followRangeMul.get(entityLocation), config.followRangeAdd.get(entityLocation));
        // Health takes the branch in applyModifier that shifts the entity's current health by the
        // same amount its maximum changes.
        applyModifier(livingEntity, class_5134.field_23716, health_mul_RL, health_add_RL, config.healthMul.get(entityLocation), config.healthAdd.get(entityLocation));
        applyModifier(livingEntity, class_5134.field_23719,speed_mul_RL, speed_add_RL, config.moveSpeedMul.get(entityLocation), config.moveSpeedAdd.get(entityLocation));
        applyModifier(livingEntity, class_5134.field_23720, flying_speed_mul_RL, flying_speed_add_RL, config.flyingSpeedMul.get(entityLocation), config.flyingSpeedAdd.get(entityLocation));
        applyModifier(livingEntity, class_5134.field_23727, spawn_reinforcements_mul_RL, spawn_reinforcements_add_RL, config.spawnReinforcementsMul.get(entityLocation), config.spawnReinforcementsAdd.get(entityLocation));
        // Absorption takes the branch in applyModifier that recomputes the entity's current
        // absorption from the new add and mul values.
        applyModifier(livingEntity, class_5134.field_45124, absorption_mul_RL, absorption_add_RL, config.absorptionMul.get(entityLocation), config.absorptionAdd.get(entityLocation));
        applyModifier(livingEntity, class_5134.field_49077, fall_damage_multiplier_mul_RL, fall_damage_multiplier_add_RL, config.fallDamageMultiplierMul.get(entityLocation), config.fallDamageMultiplierAdd.get(entityLocation));
        applyModifier(livingEntity, class_5134.field_47760, scale_mul_RL, scale_add_RL, config.scaleMul.get(entityLocation), config.scaleAdd.get(entityLocation));
        applyModifier(livingEntity, class_5134.field_23728, jump_strength_mul_RL, jump_strength_add_RL, config.jumpStrengthMul.get(entityLocation), config.jumpStrengthAdd.get(entityLocation));
        applyModifier(livingEntity, class_5134.field_49079, safe_fall_distance_mul_RL, safe_fall_distance_add_RL, config.safeFallDistanceMul.get(entityLocation), config.safeFallDistanceAdd.get(entityLocation));
        applyModifier(livingEntity, class_5134.field_47761, step_height_mul_RL, step_height_add_RL, config.stepHeightMul.get(entityLocation), config.stepHeightAdd.get(entityLocation));
        applyModifier(livingEntity, class_5134.field_51580, explosion_knockback_resistance_mul_RL, explosion_knockback_resistance_add_RL, config.explosionKnockbackResistanceMul.get(entityLocation), config.explosionKnockbackResistanceAdd.get(entityLocation));
        applyModifier(livingEntity, class_5134.field_51579, burning_time_mul_RL, burning_time_add_RL, config.burningTimeMul.get(entityLocation), config.burningTimeAdd.get(entityLocation));
        applyModifier(livingEntity, class_5134.field_51582, movement_efficiency_mul_RL, movement_efficiency_add_RL, config.movementEfficiencyMul.get(entityLocation), config.movementEfficiencyAdd.get(entityLocation));
        applyModifier(livingEntity, class_5134.field_51583, oxygen_bonus_mul_RL, oxygen_bonus_add_RL, config.oxygenBonusMul.get(entityLocation), config.oxygenBonusAdd.get(entityLocation));
        applyModifier(livingEntity, class_5134.field_51578, water_movement_efficiency_mul_RL, water_movement_efficiency_add_RL, config.waterMovementEfficiencyMul.get(entityLocation), config.waterMovementEfficiencyAdd.get(entityLocation));
    }

    /**
     * Replaces this mod's two modifiers on one attribute with new ones built from mulValue and
     * addValue. The addition goes under add_RL with operation field_6328, and the multiplier goes
     * under mul_RL with operation field_6331. After a call, the attribute carries one modifier
     * under each of the two ids.
     */
    @Unique
    private static void applyModifier(class_1309 livingEntity, class_6880<class_1320> attribute,
                                      class_2960 mul_RL, class_2960 add_RL,
                                      Double mulValue, Double addValue) {
        class_1324 instance = livingEntity.method_5996(attribute);
        // An entity without this attribute is skipped entirely: no modifier is added, and its
        // health and absorption are left untouched.
        if (instance == null) return;

        // These snapshots stay 0 unless the attribute is health or absorption, and only those
        // branches read them.
        double oldHealth = 0;
        double oldMaxHealth = 0;
        double oldAbsorption = 0;
        double oldMaxAbsorption = 0;

        // Identity comparison matches here because applyAttributeModifiers passes the shared
        // class_5134 constants themselves.
        boolean isMaxHealth = attribute == class_5134.field_23716;
        boolean isMaxAbsorption = attribute == class_5134.field_45124;

        // 记录修改前的生命值和最大生命值
        if (isMaxHealth) {
            // The snapshot is taken before the old modifiers are removed, so oldMaxHealth still
            // includes this mod's earlier bonus. The later delta is measured against that value,
            // so a repeat call with the same config gives a delta of 0 and leaves health as it
            // was.
            oldHealth = livingEntity.method_6032();
            oldMaxHealth = instance.method_6194();
        }
        if (isMaxAbsorption) {
            // Current absorption is captured before the modifiers change, so the final branch can
            // scale it.
            oldAbsorption = livingEntity.method_6067();
            oldMaxAbsorption = instance.method_6194();
        }

        // Removing both ids first lets this method run again on the same entity without an earlier
        // modifier under the same id still attached.
        instance.method_6200(mul_RL);
        instance.method_6200(add_RL);

        // A missing config entry yields 0 here, so a zero-valued modifier is still attached rather
        // than skipped.
        double totalMultiplier = (mulValue != null ? mulValue : 0);
        double totalAddition = (addValue != null ? addValue : 0);

        // Both values are stored as modifiers on the instance, so the attribute's value is
        // recomputed from them instead of being set directly.
        instance.method_26837(new class_1322(
                add_RL, totalAddition, class_1322.class_1323.field_6328
        ));

        instance.method_26837(new class_1322(
                mul_RL, totalMultiplier, class_1322.class_1323.field_6331
        ));


        // 调整实体的当前生命值，使其随最大生命值的变化量同步增减
        if (isMaxHealth) {
            // newMaxHealth already reflects the fresh modifiers. Example: oldMaxHealth 20,
            // oldHealth 10 and a new maximum of 40 give an increase of 20, so newHealth is 30.
            // Dropping the maximum from 20 to 10 with health 15 gives 5.
            double newMaxHealth = instance.method_6194();
            double healthIncrease = newMaxHealth - oldMaxHealth;
            double newHealth = oldHealth + healthIncrease;
            // 保持生命值在合理范围内
            newHealth = Math.min(newHealth, newMaxHealth);
            // Together with the min above, this keeps health between 0 and the new maximum. For
            // example, health 5 with the maximum falling from 20 to 10 would give -5, which is
            // raised to 0.
            newHealth = Math.max(newHealth, 0.0D);

            // The double result is narrowed to float for method_6033.
            livingEntity.method_6033((float) newHealth);
        }

        if (isMaxAbsorption) {
            // The increase is computed from the current absorption rather than from the attribute
            // value: the flat addition plus current absorption times the multiplier. Example:
            // oldAbsorption 4, addValue 2 and mulValue 0.5 give an increase of 4 and a new amount
            // of 8 before capping.
            double actualIncrease = totalAddition + (oldAbsorption * totalMultiplier);
            float newAbsorption = (float) (oldAbsorption + actualIncrease);
            // The amount is capped at the attribute's new value and floored at 0, so with a new
            // value of 6 the 8 above becomes 6.
            double maxAbsorption = instance.method_6194();
            newAbsorption = (float) Math.min(newAbsorption, maxAbsorption);
            newAbsorption = Math.max(newAbsorption, 0.0f);
            livingEntity.method_6073(newAbsorption);
        }
    }
}
