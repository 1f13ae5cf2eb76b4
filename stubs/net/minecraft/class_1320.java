// Stand-in for Minecraft's EntityAttribute (intermediary class_1320); not the game's code.
package net.minecraft;

public class class_1320 {
    private final String translationKey;
    private final double fallback;

    public class_1320(String translationKey, double fallback) {
        this.translationKey = translationKey;
        this.fallback = fallback;
    }

    public String method_26830() {
        return translationKey;
    }

    /** The default base value. */
    public double method_6169() {
        return fallback;
    }
}
