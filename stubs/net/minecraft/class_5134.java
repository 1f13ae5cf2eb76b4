// Stand-in for Minecraft's EntityAttributes (intermediary class_5134), with the game's default
// base values; not the game's code.
package net.minecraft;

public final class class_5134 {
    public static final class_6880<class_1320> field_23721 = register("attack_damage", 2.0);
    public static final class_6880<class_1320> field_23724 = register("armor", 0.0);
    public static final class_6880<class_1320> field_23725 = register("armor_toughness", 0.0);
    public static final class_6880<class_1320> field_23722 = register("attack_knockback", 0.0);
    public static final class_6880<class_1320> field_23718 = register("knockback_resistance", 0.0);
    public static final class_6880<class_1320> field_23717 = register("follow_range", 32.0);
    public static final class_6880<class_1320> field_23716 = register("max_health", 20.0);
    public static final class_6880<class_1320> field_23719 = register("movement_speed", 0.7);
    public static final class_6880<class_1320> field_23720 = register("flying_speed", 0.4);
    public static final class_6880<class_1320> field_23727 = register("spawn_reinforcements", 0.0);
    public static final class_6880<class_1320> field_45124 = register("max_absorption", 0.0);
    public static final class_6880<class_1320> field_49077 = register("fall_damage_multiplier", 1.0);
    public static final class_6880<class_1320> field_47760 = register("scale", 1.0);
    public static final class_6880<class_1320> field_23728 = register("jump_strength", 0.42);
    public static final class_6880<class_1320> field_49079 = register("safe_fall_distance", 3.0);
    public static final class_6880<class_1320> field_47761 = register("step_height", 0.6);
    public static final class_6880<class_1320> field_51580 = register("explosion_knockback_resistance", 0.0);
    public static final class_6880<class_1320> field_51579 = register("burning_time", 1.0);
    public static final class_6880<class_1320> field_51582 = register("movement_efficiency", 0.0);
    public static final class_6880<class_1320> field_51583 = register("oxygen_bonus", 0.0);
    public static final class_6880<class_1320> field_51578 = register("water_movement_efficiency", 0.0);

    /**
     * Unlike the game, which enters each attribute in its registry under an identifier and clamps
     * its value to a range, this stub makes a bare holder with no range. The stub also lists fewer
     * attributes than the game's class.
     */
    private static class_6880<class_1320> register(String name, double fallback) {
        return new class_6880<>(new class_1320("attribute.name.generic." + name, fallback));
    }
}
