// Stand-in for Minecraft's Registries (intermediary class_7923); not the game's code.
package net.minecraft;

public final class class_7923 {
    /** The entity-type registry. */
    public static final class_2378<class_1299<?>> field_41177 = new class_2378<>();
}
