/*
 * Hooks the end of the entity's lightning-strike method, so the bonuses are applied after the
 * strike's own handling has run.
 */
package com.norvatro.chargedmobs.mixin;

import com.norvatro.chargedmobs.ChargedHelper;
import com.norvatro.chargedmobs.ChargedMobs;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_3218;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * After an entity is struck by lightning, a living entity of a charged type gets its bonuses.
 */
@Mixin(class_1297.class)
public abstract class EntityMixin {

    @Inject(method = "method_5800", at = @At("TAIL"))
    private void chargedmobs$onThunderHit(class_3218 world, class_1538 lightning, CallbackInfo ci) {
        // The cast through Object is needed because the mixin class is not a class_1309 at compile
        // time. Entities that are not living, and types not enabled, are left untouched.
        if ((Object) this instanceof class_1309 livingEntity && ChargedMobs.enabledCharged(livingEntity.method_5864())) {
            // The type's registry id in namespace:path form matches the config's keys, such as
            // minecraft:zombie.
            ChargedHelper.applyAttributeModifiers(livingEntity, ChargedMobs.getConfig(),
                    class_7923.field_41177.method_10221(livingEntity.method_5864()).toString());
        }
    }
}
