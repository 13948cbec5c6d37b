// Stand-in for Minecraft's ResourceLocation.
package net.minecraft.util;

/**
 * The string is kept whole, so "stone" and "minecraft:stone" differ here; the game splits off a
 * namespace, defaulting to minecraft, lower-cases both parts, and treats them as equal.
 */
public record ResourceLocation(String path) {}
