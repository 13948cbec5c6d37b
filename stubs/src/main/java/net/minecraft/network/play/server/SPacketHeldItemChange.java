// Stand-in for Minecraft's SPacketHeldItemChange.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;

public record SPacketHeldItemChange(int heldItemHotbarIndex) implements Packet<Object> {}
