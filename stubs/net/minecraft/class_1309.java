// Stand-in for Minecraft's LivingEntity (intermediary class_1309); not the game's code.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    private final Map<class_6880<class_1320>, class_1324> attributes = new HashMap<>();
    private float health;
    private float absorption;

    /** Holds only the attributes given, at the base values given; health starts at max health. */
    public class_1309(class_1299<?> type, Map<class_6880<class_1320>, Double> baseValues) {
        super(type);
        baseValues.forEach((attribute, base) -> attributes.put(attribute, new class_1324(base)));
        class_1324 maxHealth = attributes.get(class_5134.field_23716);
        health = maxHealth == null ? 0 : (float) maxHealth.method_6194();
    }

    /** The attribute's instance, or null where the entity lacks it. */
    public class_1324 method_5996(class_6880<class_1320> attribute) {
        return attributes.get(attribute);
    }

    public float method_6032() {
        return health;
    }

    public void method_6033(float health) {
        this.health = health;
    }

    public float method_6067() {
        return absorption;
    }

    public void method_6073(float absorption) {
        this.absorption = absorption;
    }
}
