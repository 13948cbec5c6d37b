// Stand-in for Minecraft's IRecipe.
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;

public interface IRecipe {

    boolean func_77569_a(InventoryCrafting inventory, World world);

    ItemStack func_77572_b(InventoryCrafting inventory);

    /** What stays in each slot after crafting: each item's container item, such as the empty bucket. */
    default NonNullList<ItemStack> func_179532_b(InventoryCrafting inventory) {
        NonNullList<ItemStack> remaining = NonNullList.func_191197_a(inventory.func_70302_i_(), ItemStack.field_190927_a);
        for (int slot = 0; slot < remaining.size(); slot++) {
            ItemStack stack = inventory.func_70301_a(slot);
            if (!stack.func_190926_b()) remaining.set(slot, stack.func_77973_b().getContainerItem());
        }
        return remaining;
    }

    default boolean func_192399_d() {
        return false;
    }
}
