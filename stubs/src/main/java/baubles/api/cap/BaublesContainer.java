// Stand-in for Baubles' BaublesContainer: seven slots, each taking the baubles of its type.
package baubles.api.cap;

import baubles.api.IBauble;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;

public class BaublesContainer extends ItemStackHandler implements IBaublesItemHandler {

    public BaublesContainer() { super(7); }

    @Override
    public boolean isItemValidForSlot(int slot, ItemStack stack, EntityLivingBase player) {
        IBauble bauble = stack.getCapability(BaublesCapabilities.CAPABILITY_ITEM_BAUBLE, null);
        return bauble != null && bauble.getBaubleType(stack).hasSlot(slot);
    }
}
