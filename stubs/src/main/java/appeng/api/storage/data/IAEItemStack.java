// Stand-in for AE2's IAEItemStack.
package appeng.api.storage.data;

import net.minecraft.item.ItemStack;

public interface IAEItemStack {

    long getStackSize();

    IAEItemStack setStackSize(long size);
    ItemStack createItemStack();
    ItemStack getDefinition();
    IAEItemStack copy();
}
