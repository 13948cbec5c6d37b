/*
 * Puts a grave's items back into the slots recorded at death. takeOver copies the grave's
 * non-empty stacks, asks GraveLayoutHandler for matching layouts and, only if some match, empties
 * the grave and returns a Pending. restore then pairs items with slots, equips worn ones, fills
 * inventory cells and gives everything else to the player. reportPatched logs whether the
 * Tombstone grave class implements Patched.
 */
package io.github.velranex.greatestsoup.fixes.tombstone;

import io.github.velranex.greatestsoup.GreatestSoup;
import io.github.velranex.greatestsoup.GreatestSoupConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SPacketHeldItemChange;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.items.ItemStackHandler;

//? if tombstone {
public final class GraveRestorer {

    private static final boolean BAUBLES = Loader.isModLoaded("baubles");
    private static final boolean BACKPACKS = Loader.isModLoaded("travelersbackpack");

    private GraveRestorer() {
    }

    public interface Patched {
    }

    /**
     * Grave items and their layouts, newest first, carried from takeOver to restore.
     */
    public static final class Pending {

        final List<ItemStack> items;
        final List<GraveLayout> layouts;

        Pending(List<ItemStack> items, List<GraveLayout> layouts) {
            this.items = items;
            this.layouts = layouts;
        }
    }

    /**
     * Returns null with the grave untouched when the feature is off, the grave is empty or no
     * stored layout matches.
     */
    public static Pending takeOver(EntityPlayerMP player, ItemStackHandler grave) {
        if (!GreatestSoupConfig.tombstone.restoreLayout) {
            return null;
        }

        List<ItemStack> items = new ArrayList<>();
        for (int slot = 0; slot < grave.getSlots(); slot++) {
            if (!grave.getStackInSlot(slot).func_190926_b()) {
                items.add(grave.getStackInSlot(slot).func_77946_l());
            }
        }

        if (items.isEmpty()) {
            return null;
        }

        List<GraveLayout> layouts = GraveLayoutHandler.takeMatching(player, items);
        if (layouts.isEmpty()) {
            return null;
        }

        // Clears the grave only after a match, since the Pending now holds copies of every item.
        for (int slot = 0; slot < grave.getSlots(); slot++) {
            grave.setStackInSlot(slot, ItemStack.field_190927_a);
        }

        return new Pending(items, layouts);
    }

    public static void restore(EntityPlayerMP player, Pending pending) {
        // GRAVE priority lets grave items take occupied slots and restores the selected hotbar
        // slot; otherwise existing items stay and grave items go to spare.
        boolean graveFirst = GreatestSoupConfig.tombstone.inventoryPriority == GreatestSoupConfig.Tombstone.InventoryPriority.GRAVE;
        List<ItemStack> unplaced = new ArrayList<>(pending.items);
        List<ItemStack> spare = new ArrayList<>();
        List<ItemStack> displaced = new ArrayList<>();

        // Every grave item ends up in placed, spare or unplaced; unplaced keeps what no layout
        // claimed.
        Map<Integer, ItemStack> placed = pair(pending.layouts, unplaced, spare);

        // The newest layout decides the selected slot; isWorn depends only on the slot number, so
        // any layout would answer it alike.
        GraveLayout newest = pending.layouts.get(0);
        InventoryPlayer inventory = player.field_71071_by;
        for (Map.Entry<Integer, ItemStack> entry : placed.entrySet()) {
            int slot = entry.getKey();
            ItemStack stack = entry.getValue();
            // A worn slot that cannot be equipped sends its item to spare.
            if (newest.isWorn(slot)) {
                if (!wear(player, slot, stack)) {
                    spare.add(stack);
                }

                continue;
            }

            ItemStack current = inventory.func_70301_a(slot);
            if (current.func_190926_b()) {
                inventory.func_70299_a(slot, stack);
            } else if (ItemHandlerHelper.canItemStacksStack(current, stack)) {
                // top up the stack already in the slot, whatever doesn't fit is handed out
                int room = Math.min(current.func_77976_d(), inventory.func_70297_j_()) - current.func_190916_E();
                // Example: 50 in a slot with limit 64 gives room 14; a stack of 20 moves 14 and
                // the other 6 are handed out. The max with 0 keeps an overfull slot from going
                // negative.
                int moved = Math.max(0, Math.min(room, stack.func_190916_E()));
                current.func_190917_f(moved);
                stack.func_190918_g(moved);
                if (!stack.func_190926_b()) {
                    spare.add(stack);
                }
            } else if (graveFirst) {
                // the grave item takes the slot, the item that was there is handed out afterwards
                displaced.add(current);
                inventory.func_70299_a(slot, stack);
            } else {
                spare.add(stack);
            }
        }

        // Spare and unclaimed items are given before displaced ones, so grave items claim free
        // space first.
        spare.addAll(unplaced);
        for (ItemStack stack : spare) {
            ItemHandlerHelper.giveItemToPlayer(player, stack);
        }

        for (ItemStack stack : displaced) {
            ItemHandlerHelper.giveItemToPlayer(player, stack);
        }

        int selected = newest.selected;
        // Only a valid hotbar index that differs is applied, and the client is told through a
        // held-item packet.
        if (graveFirst && InventoryPlayer.func_184435_e(selected) && selected != inventory.field_70461_c) {
            inventory.field_70461_c = selected;
            player.field_71135_a.func_147359_a(new SPacketHeldItemChange(selected));
        }

        player.field_71069_bz.func_75142_b();
    }

    /**
     * Walks layouts newest first, taking each slot's recorded count from items by stackability;
     * worn entries and inventory cells are collected apart, and a slot already claimed sends the
     * later item to spare.
     */
    private static Map<Integer, ItemStack> pair(List<GraveLayout> layouts, List<ItemStack> items, List<ItemStack> spare) {
        Map<Integer, ItemStack> worn = new LinkedHashMap<>();
        Map<Integer, ItemStack> cells = new LinkedHashMap<>();
        for (GraveLayout layout : layouts) {
            for (Map.Entry<Integer, ItemStack> entry : layout.slots.entrySet()) {
                // the grave itself can hold more than one of a kind, every item
                // goes back exactly once
                ItemStack taken = take(items, entry.getValue(), entry.getValue().func_190916_E());
                if (taken.func_190926_b()) {
                    continue;
                }

                Map<Integer, ItemStack> target = layout.isWorn(entry.getKey()) ? worn : cells;
                // when two layouts claim one slot, the later item is handed out as spare
                if (target.containsKey(entry.getKey())) {
                    spare.add(taken);
                } else {
                    target.put(entry.getKey(), taken);
                }
            }
        }

        // worn slots are placed before the inventory cells
        Map<Integer, ItemStack> placed = new LinkedHashMap<>(worn);
        placed.putAll(cells);
        return placed;
    }

    /**
     * Removes up to count items stackable with like from the list and merges them into one
     * returned stack, empty if nothing matches. Example: stacks of 10 and 5 with count 12 return
     * 12, remove the first and leave 3 in the second.
     */
    static ItemStack take(List<ItemStack> items, ItemStack like, int count) {
        ItemStack taken = ItemStack.field_190927_a;
        for (int i = 0; i < items.size() && count > 0; i++) {
            ItemStack stack = items.get(i);
            if (ItemHandlerHelper.canItemStacksStack(stack, like)) {
                int moved = Math.min(count, stack.func_190916_E());
                if (taken.func_190926_b()) {
                    taken = ItemHandlerHelper.copyStackWithSize(stack, moved);
                } else {
                    taken.func_190917_f(moved);
                }

                stack.func_190918_g(moved);
                count -= moved;
                if (stack.func_190926_b()) {
                    // Steps i back after removal so the next element is not skipped.
                    items.remove(i--);
                }
            }
        }

        return taken;
    }

    private static boolean wear(EntityPlayerMP player, int slot, ItemStack stack) {
        // Items with the binding curse are not equipped and go to spare.
        if (EnchantmentHelper.func_190938_b(stack)) {
            return false;
        }

        if (slot == GraveLayout.BACK) {
            return BACKPACKS && BackSlot.wear(player, stack);
        }

        // Keys from 100 map back to bauble index key minus 100; BaublesSlots rejects indexes out
        // of range.
        if (slot >= GraveLayout.BAUBLE) {
            return BAUBLES && BaublesSlots.wear(player, slot - GraveLayout.BAUBLE, stack);
        }

        // Keys 36 to 39 map past MAINHAND and OFFHAND in enum order to FEET, LEGS, CHEST and HEAD;
        // e.g. 38 gives values()[4], CHEST.
        EntityEquipmentSlot equipment = slot == GraveLayout.OFFHAND ? EntityEquipmentSlot.OFFHAND : EntityEquipmentSlot.values()[2 + slot - GraveLayout.FIRST_ARMOR];
        // An occupied equipment slot keeps its item and the grave item goes to spare.
        if (!player.func_184582_a(equipment).func_190926_b()) {
            return false;
        }

        player.func_184201_a(equipment, stack);
        return true;
    }

    public static void reportPatched() {
        boolean patched;
        try {
            // Loads the class without initializing it; a missing class or link failure counts as
            // unpatched.
            Class<?> grave = Class.forName("ovh.corail.tombstone.tileentity.TileEntityPlayerGrave", false, GraveRestorer.class.getClassLoader());
            patched = Patched.class.isAssignableFrom(grave);
        } catch (ClassNotFoundException | LinkageError e) {
            patched = false;
        }

        if (patched) {
            GreatestSoup.LOGGER.info("Tombstone: graves give items back to their slots");
        } else {
            GreatestSoup.LOGGER.warn("Tombstone: grave handout not patched (needs MixinBooter), items come back in Tombstone's own order");
        }
    }
}
//?}
