// Stand-in for Minecraft's InventoryPlayer: slots 0-35 main (0-8 the hotbar), 36-39 armor from the boots up, 40 the offhand.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.items.ItemStackHandler;

public class InventoryPlayer implements IInventory {

    public final NonNullList<ItemStack> mainInventory = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> armorInventory = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
    public int field_70461_c;

    public static boolean func_184435_e(int slot) { return slot >= 0 && slot < 9; }

    private NonNullList<ItemStack> listFor(int slot) {
        return slot < 36 ? mainInventory : slot < 40 ? armorInventory : field_184439_c;
    }

    private static int indexIn(int slot) { return slot < 36 ? slot : slot < 40 ? slot - 36 : slot - 40; }
    /**
     * A slot above 40 throws here; Minecraft returns the empty stack for it.
     */
    @Override public ItemStack func_70301_a(int slot) { return listFor(slot).get(indexIn(slot)); }
    @Override public void func_70299_a(int slot, ItemStack stack) { listFor(slot).set(indexIn(slot), stack); }
    @Override public int func_70302_i_() { return 41; }
    public int func_70297_j_() { return 64; }

    /** Into the main inventory, topping up like stacks first; the stack keeps what did not fit. */
    public boolean func_70441_a(ItemStack stack) {
        ItemStack rest = ItemHandlerHelper.insertItemStacked(new ItemStackHandler(mainInventory), stack, false);
        stack.func_190920_e(rest.func_190916_E());
        // True only if all of it fit; Minecraft returns true once any part was stored.
        return stack.func_190926_b();
    }
}
