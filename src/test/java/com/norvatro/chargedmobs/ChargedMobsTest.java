/*
 * Checks the mod against the stub game: startup writing or reading the config, which types count
 * as charged, the bonus arithmetic on health and absorption, skipping of missing attributes, and
 * the mixin wiring named in fabric.mod.json. Tests that call start share the config ChargedMobs
 * holds, while the rest pass their own ModConfig straight to ChargedHelper.
 */
package com.norvatro.chargedmobs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvatro.chargedmobs.config.ModConfig;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1538;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5134;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import static org.junit.jupiter.api.Assertions.*;

class ChargedMobsTest {
    /** Under the tests' working directory, target/. */
    private static final Path CONFIG = Path.of("config", "chargedmobs.json");

    private static JsonObject resource(String name) throws Exception {
        try (Reader reader = new InputStreamReader(ChargedMobsTest.class.getResourceAsStream("/" + name), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /** Starts the mod as Fabric does, with json as the config file, or with none where it is null. */
    private static void start(String json) throws Exception {
        // Deleting first means a file left by an earlier test never leaks in. createDirectories is
        // needed because writeString fails when config/ is absent.
        Files.deleteIfExists(CONFIG);
        if (json != null) {
            Files.createDirectories(CONFIG.getParent());
            Files.writeString(CONFIG, json);
        }
        // The entrypoint class comes from fabric.mod.json rather than being named here, so a wrong
        // entry there fails the test.
        String main = resource("fabric.mod.json").getAsJsonObject("entrypoints").getAsJsonArray("main").get(0).getAsString();
        ((ModInitializer) Class.forName(main).getConstructor().newInstance()).onInitialize();
    }

    /**
     * Each call registers a new type under test:mob in the shared entity-type registry, so every
     * such mob carries the id the configs here use.
     */
    private static class_1309 mob(Map<class_6880<class_1320>, Double> baseValues) {
        class_1299<?> type = class_2378.method_10230(class_7923.field_41177, class_2960.method_43902("test", "mob"), new class_1299<>());
        return new class_1309(type, baseValues);
    }

    @Test
    void startWritesTheDefaultConfigOrReadsTheUsers() throws Exception {
        start(null);
        JsonObject written = JsonParser.parseString(Files.readString(CONFIG)).getAsJsonObject();
        // With no file, each public field of ModConfig must be an empty object in the written file
        // and an empty map in the loaded config.
        for (Field field : ModConfig.class.getFields()) {
            assertEquals(0, written.getAsJsonObject(field.getName()).size(), field.getName());
            assertEquals(Map.of(), field.get(ChargedMobs.getConfig()), field.getName());
        }
        start("{\"healthAdd\": {\"minecraft:zombie\": 10}}");
        assertEquals(10.0, ChargedMobs.getConfig().healthAdd.get("minecraft:zombie"));
    }

    @Test
    void enabledChargedWhenTheTypeIsInAnyMap() throws Exception {
        start("{\"waterMovementEfficiencyAdd\": {\"test:mob\": 1}}");
        // Only waterMovementEfficiencyAdd names test:mob, showing that any single map enables the
        // type, while pig is named in none.
        assertTrue(ChargedMobs.enabledCharged(mob(Map.of()).method_5864()));
        class_1299<?> pig = class_2378.method_10230(class_7923.field_41177, class_2960.method_43902("minecraft", "pig"), new class_1299<>());
        assertFalse(ChargedMobs.enabledCharged(pig));
    }

    @Test
    void bonusesGiveTheGamesValueHealthFollowsAndARepeatChangesNothing() {
        ModConfig config = new ModConfig();
        config.healthAdd.put("test:mob", 10.0);
        config.healthMul.put("test:mob", 0.5);
        // Maximum health goes from 20 to (20 + 10) × (1 + 0.5) = 45. Health starts at 15 and is
        // expected to reach 40, that is, 15 plus the 25 the maximum rose by.
        class_1309 mob = mob(Map.of(class_5134.field_23716, 20.0));
        mob.method_6033(15);
        // A second call must give the same numbers, so modifiers must not stack; the stub instance
        // throws when a modifier id is added twice.
        for (int call = 0; call < 2; call++) {
            ChargedHelper.applyAttributeModifiers(mob, config, "test:mob");
            assertEquals(45, mob.method_5996(class_5134.field_23716).method_6194());
            assertEquals(40, mob.method_6032());
        }
    }

    @Test
    void absorptionIsToppedUpThenCapped() {
        ModConfig config = new ModConfig();
        config.absorptionAdd.put("test:mob", 2.0);
        config.absorptionMul.put("test:mob", 0.5);
        // Roomy's maximum absorption becomes (10 + 2) × 1.5 = 18, and its 4 is expected to grow to
        // 8. Full's maximum becomes (0 + 2) × 1.5 = 3, below its 4, so its absorption is expected
        // to drop to 3.
        class_1309 roomy = mob(Map.of(class_5134.field_45124, 10.0));
        class_1309 full = mob(Map.of(class_5134.field_45124, 0.0));
        roomy.method_6073(4);
        full.method_6073(4);
        ChargedHelper.applyAttributeModifiers(roomy, config, "test:mob");
        ChargedHelper.applyAttributeModifiers(full, config, "test:mob");
        assertEquals(8, roomy.method_6067());
        assertEquals(3, full.method_6067());
    }

    @Test
    void noEntryKeepsTheValuesAndALackingAttributeIsSkipped() {
        ModConfig config = new ModConfig();
        config.armorAdd.put("test:mob", 5.0);
        // The mob lacks armor, so the armor entry must be skipped without error. Max health and
        // attack damage have no entries and must stay at 20 and 2.
        class_1309 mob = mob(Map.of(class_5134.field_23716, 20.0, class_5134.field_23721, 2.0));
        ChargedHelper.applyAttributeModifiers(mob, config, "test:mob");
        assertNull(mob.method_5996(class_5134.field_23724));
        assertEquals(20, mob.method_5996(class_5134.field_23716).method_6194());
        assertEquals(20, mob.method_6032());
        assertEquals(2, mob.method_5996(class_5134.field_23721).method_6194());
    }

    @Test
    void theMixinIsListedAndRunsAtTheEndOfThunderHit() throws Exception {
        // Follows fabric.mod.json to its first mixin config, then to that config's package and
        // first mixin class, and checks that the handler's @Inject targets method_5800 at TAIL.
        JsonObject mixins = resource(resource("fabric.mod.json").getAsJsonArray("mixins").get(0).getAsString());
        Class<?> mixin = Class.forName(mixins.get("package").getAsString() + "." + mixins.getAsJsonArray("mixins").get(0).getAsString());
        Inject inject = mixin.getDeclaredMethod("chargedmobs$onThunderHit", class_3218.class, class_1538.class, CallbackInfo.class).getAnnotation(Inject.class);
        assertArrayEquals(new String[]{"method_5800"}, inject.method());
        assertEquals("TAIL", inject.at()[0].value());
    }
}
