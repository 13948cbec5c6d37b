/*
 * Copies and refills Baubles slots for grave layouts: read stores copies of non-empty bauble
 * stacks under key BAUBLE plus the handler slot index, and wear puts one stack back into one slot.
 */
package io.github.velranex.greatestsoup.fixes.tombstone;

import baubles.api.BaublesApi;
import baubles.api.IBauble;
import baubles.api.cap.BaublesCapabilities;
import baubles.api.cap.IBaublesItemHandler;

import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

//? if tombstone {
final class BaublesSlots {

    private BaublesSlots() {
    }

    static void read(EntityPlayer player, Map<Integer, ItemStack> slots) {
        IBaublesItemHandler handler = BaublesApi.getBaublesHandler(player);
        for (int slot = 0; slot < handler.getSlots(); slot++) {
            ItemStack stack = handler.getStackInSlot(slot);
            if (!stack.func_190926_b()) {
                slots.put(GraveLayout.BAUBLE + slot, stack.func_77946_l());
            }
        }
    }

    static boolean wear(EntityPlayer player, int slot, ItemStack stack) {
        IBaublesItemHandler handler = BaublesApi.getBaublesHandler(player);
        // Fails for an out-of-range index, an occupied slot or an item the slot rejects; the
        // caller then hands the stack out as spare.
        if (slot < 0 || slot >= handler.getSlots() || !handler.getStackInSlot(slot).func_190926_b() || !handler.isItemValidForSlot(slot, stack, player)) {
            return false;
        }

        handler.setStackInSlot(slot, stack);
        // Runs the bauble's equip hook after placing, so its equip effects apply as when worn
        // normally.
        IBauble bauble = stack.getCapability(BaublesCapabilities.CAPABILITY_ITEM_BAUBLE, null);
        if (bauble != null) {
            bauble.onEquipped(stack, player);
        }
        return true;
    }
}
//?}
