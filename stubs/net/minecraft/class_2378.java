// Stand-in for Minecraft's Registry (intermediary class_2378); not the game's code.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2378<V> {
    private final Map<V, class_2960> ids = new HashMap<>();

    /** Registers entry under id. */
    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        registry.ids.put(entry, id);
        return entry;
    }

    /** The id that entry was registered under. */
    public class_2960 method_10221(V entry) {
        return ids.get(entry);
    }
}
