// Stand-in for Forge's ItemStackHandler.
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

/**
 * Has no onContentsChanged hook or per-slot limit, unlike Forge's ItemStackHandler.
 */
public class ItemStackHandler implements IItemHandler {

    protected final NonNullList<ItemStack> stacks;

    public ItemStackHandler(int size) { this(NonNullList.func_191197_a(size, ItemStack.field_190927_a)); }
    public ItemStackHandler(NonNullList<ItemStack> stacks) { this.stacks = stacks; }
    @Override public int getSlots() { return stacks.size(); }
    @Override public ItemStack getStackInSlot(int slot) { return stacks.get(slot); }
    public void setStackInSlot(int slot, ItemStack stack) { stacks.set(slot, stack); }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.func_190926_b()) return ItemStack.field_190927_a;
        ItemStack existing = stacks.get(slot);
        int limit = stack.func_77976_d();
        if (!existing.func_190926_b()) {
            if (!ItemHandlerHelper.canItemStacksStack(stack, existing)) return stack;
            limit -= existing.func_190916_E();
        }
        if (limit <= 0) return stack;
        int moved = Math.min(limit, stack.func_190916_E());
        if (!simulate) {
            if (existing.func_190926_b()) {
                stacks.set(slot, ItemHandlerHelper.copyStackWithSize(stack, moved));
            } else {
                existing.func_190917_f(moved);
            }
        }
        return ItemHandlerHelper.copyStackWithSize(stack, stack.func_190916_E() - moved);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack existing = stacks.get(slot);
        // Forge also caps one extraction at the item's maximum stack size.
        int moved = Math.min(amount, existing.func_190916_E());
        if (moved <= 0) return ItemStack.field_190927_a;
        if (!simulate) stacks.set(slot, ItemHandlerHelper.copyStackWithSize(existing, existing.func_190916_E() - moved));
        return ItemHandlerHelper.copyStackWithSize(existing, moved);
    }
}
