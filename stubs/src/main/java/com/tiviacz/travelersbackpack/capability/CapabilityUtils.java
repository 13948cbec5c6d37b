// Stand-in for Traveler's Backpack's CapabilityUtils: the backpack each player wears, synchronised to the clients.
package com.tiviacz.travelersbackpack.capability;

import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.network.Packet;

public class CapabilityUtils {

    private static final Map<EntityPlayer, Wearable> WEARABLES = new WeakHashMap<>();

    public static Wearable getCapability(EntityPlayer player) { return WEARABLES.computeIfAbsent(player, p -> new Wearable()); }
    public static boolean isWearingBackpack(EntityPlayer player) { return !getCapability(player).getWearable().func_190926_b(); }
    public static void synchronise(EntityPlayer player) { send(player, player); }

    public static void synchroniseToOthers(EntityPlayer player) {
        for (Entity other : player.field_70170_p.loadedEntityList) {
            if (other instanceof EntityPlayer && other != player) send((EntityPlayer) other, player);
        }
    }

    private static void send(EntityPlayer to, EntityPlayer wearer) {
        if (to instanceof EntityPlayerMP client) {
            client.field_71135_a.func_147359_a(new SyncPacket(wearer.func_110124_au(), getCapability(wearer).getWearable().func_77946_l()));
        }
    }

    public record SyncPacket(UUID wearer, ItemStack wearable) implements Packet<Object> {}

    public static class Wearable {

        private ItemStack wearable = ItemStack.field_190927_a;

        public ItemStack getWearable() { return wearable; }

        public void setWearable(ItemStack stack) { wearable = stack; }
    }
}
