// Stand-in for Minecraft's ModelBox.
package net.minecraft.client.model;

public record ModelBox(float posX1, float posY1, float posZ1, float posX2, float posY2, float posZ2) {}
