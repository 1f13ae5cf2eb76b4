// Stand-in for Minecraft's Entity (intermediary class_1297); not the game's code.
package net.minecraft;

public class class_1297 {
    private final class_1299<?> type;

    public class_1297(class_1299<?> type) {
        this.type = type;
    }

    /** Its type. */
    public class_1299<?> method_5864() {
        return type;
    }

    /** Struck by lightning (thunderHit); the game's own effects, fire and damage, are left out. */
    public void method_5800(class_3218 world, class_1538 lightning) {
    }
}
