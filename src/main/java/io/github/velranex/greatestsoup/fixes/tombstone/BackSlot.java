/*
 * Bridges the Traveler's Backpack back slot for grave restoring: worn gives the worn backpack or
 * an empty stack, and wear equips a stack only into an empty back slot.
 */
package io.github.velranex.greatestsoup.fixes.tombstone;

import com.tiviacz.travelersbackpack.capability.CapabilityUtils;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

//? if tombstone {
final class BackSlot {

    private BackSlot() {
    }

    static ItemStack worn(EntityPlayer player) {
        return CapabilityUtils.isWearingBackpack(player)
                ? CapabilityUtils.getCapability(player).getWearable()
                : ItemStack.field_190927_a;
    }

    static boolean wear(EntityPlayerMP player, ItemStack stack) {
        // Refuses when a backpack is already worn, so the caller hands the stack out as spare
        // instead.
        if (CapabilityUtils.isWearingBackpack(player)) {
            return false;
        }

        CapabilityUtils.getCapability(player).setWearable(stack);
        CapabilityUtils.synchronise(player);
        CapabilityUtils.synchroniseToOthers(player);
        return true;
    }
}
//?}
