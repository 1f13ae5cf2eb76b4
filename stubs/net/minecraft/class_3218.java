// Stand-in for Minecraft's ServerWorld (intermediary class_3218); not the game's code.
package net.minecraft;

public class class_3218 {
}
