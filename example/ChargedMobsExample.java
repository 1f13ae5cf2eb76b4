import com.norvatro.chargedmobs.ChargedHelper;
import com.norvatro.chargedmobs.ChargedMobs;
import com.norvatro.chargedmobs.fabric.ChargedMobsFabric;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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

/**
 * Example, not part of the mod: does the game's part on the stand-in game. It starts the mod,
 * then for each entity id given (such as minecraft:zombie) registers that type, makes a living
 * entity of it with every attribute at its default, strikes it with lightning and prints its
 * values before and after.
 */
public class ChargedMobsExample {

    @SuppressWarnings("unchecked")
    public static void main(String[] args) throws IllegalAccessException {
        new ChargedMobsFabric().onInitialize();
        Map<class_6880<class_1320>, Double> baseValues = new LinkedHashMap<>();
        for (Field field : class_5134.class.getFields()) {
            class_6880<class_1320> attribute = (class_6880<class_1320>) field.get(null);
            baseValues.put(attribute, attribute.comp_349().method_6169());
        }
        for (String arg : args) {
            String[] id = arg.split(":", 2);
            class_1299<?> type = class_2378.method_10230(class_7923.field_41177, class_2960.method_43902(id[0], id[1]), new class_1299<>());
            class_1309 entity = new class_1309(type, baseValues);
            List<Double> before = values(entity, baseValues);
            entity.method_5800(new class_3218(), new class_1538());
            // What the woven EntityMixin does at the end of method_5800.
            if (ChargedMobs.enabledCharged(entity.method_5864())) {
                ChargedHelper.applyAttributeModifiers(entity, ChargedMobs.getConfig(), class_7923.field_41177.method_10221(entity.method_5864()).toString());
            }
            List<Double> after = values(entity, baseValues);
            System.out.printf("%s struck by lightning%n%-52s %10s %10s%n", arg, "", "before", "after");
            int row = 0;
            for (class_6880<class_1320> attribute : baseValues.keySet()) {
                System.out.printf("%-52s %10.3f %10.3f%n", attribute.comp_349().method_26830(), before.get(row), after.get(row++));
            }
            System.out.printf("%-52s %10.3f %10.3f%n%-52s %10.3f %10.3f%n%n", "health", before.get(row), after.get(row++), "absorption", before.get(row), after.get(row));
        }
    }

    private static List<Double> values(class_1309 entity, Map<class_6880<class_1320>, Double> baseValues) {
        List<Double> values = new ArrayList<>();
        baseValues.keySet().forEach(attribute -> values.add(entity.method_5996(attribute).method_6194()));
        values.add((double) entity.method_6032());
        values.add((double) entity.method_6067());
        return values;
    }
}
