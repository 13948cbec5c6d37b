// Stand-in for Minecraft's InventoryBasic.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class InventoryBasic implements IInventory {

    private final NonNullList<ItemStack> stacks;

    public InventoryBasic(int size) { stacks = NonNullList.func_191197_a(size, ItemStack.field_190927_a); }
    @Override public int func_70302_i_() { return stacks.size(); }
    @Override public ItemStack func_70301_a(int slot) { return stacks.get(slot); }
    /**
     * Only stores the stack, with no count cap or change notice as in Minecraft.
     */
    @Override public void func_70299_a(int slot, ItemStack stack) { stacks.set(slot, stack); }
}
