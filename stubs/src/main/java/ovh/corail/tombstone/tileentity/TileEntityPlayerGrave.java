// Stand-in for Corail Tombstone's player grave: holds the items and hands them out when its owner opens it.
package ovh.corail.tombstone.tileentity;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.items.ItemStackHandler;

import ovh.corail.tombstone.event.EventFactory;

public class TileEntityPlayerGrave extends TileEntity {

    private final ItemStackHandler inventory = new ItemStackHandler(120);

    public void addItem(ItemStack stack) {
        for (int slot = 0; slot < inventory.getSlots() && !stack.func_190926_b(); slot++) {
            if (inventory.getStackInSlot(slot).func_190926_b()) {
                inventory.setStackInSlot(slot, stack);
                return;
            }
        }
    }

    /** Each stack goes to the player's first free slots, nothing is worn, and the grave ends empty. */
    public void giveInventory(EntityPlayerMP player) {
        EventFactory.onRestoreInventory(player, this);
        for (int slot = 0; slot < inventory.getSlots(); slot++) {
            ItemStack stack = inventory.getStackInSlot(slot);
            if (!stack.func_190926_b()) {
                inventory.setStackInSlot(slot, ItemStack.field_190927_a);
                ItemHandlerHelper.giveItemToPlayer(player, stack);
            }
        }
    }
}
