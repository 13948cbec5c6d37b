// Stand-in for Minecraft's EntityEquipmentSlot, in vanilla's order.
package net.minecraft.inventory;

public enum EntityEquipmentSlot {
    MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD
}
