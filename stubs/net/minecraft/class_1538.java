// Stand-in for Minecraft's LightningEntity (intermediary class_1538); not the game's code.
package net.minecraft;

public class class_1538 {
}
