// Stand-in for Baubles' IBaublesItemHandler.
package baubles.api.cap;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;

public interface IBaublesItemHandler extends IItemHandler {

    void setStackInSlot(int slot, ItemStack stack);
    boolean isItemValidForSlot(int slot, ItemStack stack, EntityLivingBase player);
}
