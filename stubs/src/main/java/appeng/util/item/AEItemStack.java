// Stand-in for AE2's AEItemStack.
package appeng.util.item;

import appeng.api.storage.data.IAEItemStack;

import net.minecraft.item.ItemStack;
import net.minecraftforge.items.ItemHandlerHelper;

public class AEItemStack implements IAEItemStack {

    private final ItemStack definition;
    private long size;

    public AEItemStack(ItemStack stack) {
        definition = ItemHandlerHelper.copyStackWithSize(stack, 1);
        size = stack.func_190916_E();
    }

    @Override public long getStackSize() { return size; }

    @Override
    public IAEItemStack setStackSize(long size) {
        this.size = size;
        return this;
    }

    @Override
    public ItemStack createItemStack() {
        return ItemHandlerHelper.copyStackWithSize(definition, (int) Math.min(size, Integer.MAX_VALUE));
    }

    @Override public ItemStack getDefinition() { return definition; }
    @Override public IAEItemStack copy() { return new AEItemStack(definition).setStackSize(size); }
}
