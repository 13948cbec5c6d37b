// Stand-in for Forge's ItemHandlerHelper.
package net.minecraftforge.items;

import java.util.Objects;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class ItemHandlerHelper {

    /** Same item, metadata and NBT; how many fit in one stack is not asked. */
    public static boolean canItemStacksStack(ItemStack a, ItemStack b) {
        return !a.func_190926_b() && !b.func_190926_b() && a.func_77973_b() == b.func_77973_b()
                && a.func_77952_i() == b.func_77952_i() && Objects.equals(a.func_77978_p(), b.func_77978_p());
    }

    public static ItemStack copyStackWithSize(ItemStack stack, int size) {
        if (size <= 0) return ItemStack.field_190927_a;
        ItemStack copy = stack.func_77946_l();
        copy.func_190920_e(size);
        return copy;
    }

    /** Tops up the stacks of the same kind first, then fills the first free slots; returns what did not fit. */
    public static ItemStack insertItemStacked(IItemHandler inventory, ItemStack stack, boolean simulate) {
        for (boolean freeSlots : new boolean[] {false, true}) {
            for (int slot = 0; slot < inventory.getSlots() && !stack.func_190926_b(); slot++) {
                ItemStack there = inventory.getStackInSlot(slot);
                if (freeSlots ? there.func_190926_b() : canItemStacksStack(there, stack)) {
                    stack = inventory.insertItem(slot, stack, simulate);
                }
            }
        }
        return stack;
    }

    /** Into the player's main inventory, dropping at the player what does not fit. */
    public static void giveItemToPlayer(EntityPlayer player, ItemStack stack) {
        // No pickup sound plays here; Forge's plays one when any of the stack goes in.
        ItemStack rest = insertItemStacked(new ItemStackHandler(player.field_71071_by.mainInventory), stack, false);
        if (!rest.func_190926_b()) player.func_71019_a(rest, false);
    }
}
