// Stand-in for AE2's IItemStorageChannel.
package appeng.api.storage.channels;

import appeng.api.storage.data.IAEItemStack;
import appeng.util.item.AEItemStack;

import net.minecraft.item.ItemStack;

public interface IItemStorageChannel {

    default IAEItemStack createStack(ItemStack stack) {
        return stack.func_190926_b() ? null : new AEItemStack(stack);
    }
}
