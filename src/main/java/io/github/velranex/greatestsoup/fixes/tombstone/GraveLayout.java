/*
 * Holds one snapshot of where a player's items sat at death, keyed by slot number, plus the
 * selected hotbar slot, and converts it to and from NBT for the player's persisted data.
 */
package io.github.velranex.greatestsoup.fixes.tombstone;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

//? if tombstone {
public final class GraveLayout {

    /**
     * Bauble slot n is keyed 100 + n and the backpack 200, above the inventory keys 0 to 40.
     */
    public static final int BAUBLE = 100;
    public static final int BACK = 200;

    static final int FIRST_ARMOR = 36;
    static final int OFFHAND = 40;

    final Map<Integer, ItemStack> slots = new LinkedHashMap<>();
    int selected;

    /**
     * Armor 36 to 39, offhand 40 and every bauble or back key count as worn.
     */
    boolean isWorn(int slot) {
        return slot >= FIRST_ARMOR;
    }

    NBTTagCompound write() {
        NBTTagCompound tag = new NBTTagCompound();
        NBTTagList list = new NBTTagList();
        for (Map.Entry<Integer, ItemStack> entry : this.slots.entrySet()) {
            NBTTagCompound slot = new NBTTagCompound();
            slot.func_74768_a("Slot", entry.getKey());
            slot.func_74782_a("Item", entry.getValue().func_77955_b(new NBTTagCompound()));
            list.func_74742_a(slot);
        }

        tag.func_74782_a("Slots", list);
        tag.func_74768_a("Selected", this.selected);
        return tag;
    }

    static GraveLayout read(NBTTagCompound tag) {
        GraveLayout layout = new GraveLayout();
        // Type 10 selects compound entries; a missing list reads as empty, giving a layout with no
        // slots.
        NBTTagList list = tag.func_150295_c("Slots", 10);
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound slot = list.func_150305_b(i);
            ItemStack stack = new ItemStack(slot.func_74775_l("Item"));
            if (!stack.func_190926_b()) {
                layout.slots.put(slot.func_74762_e("Slot"), stack);
            }
        }

        layout.selected = tag.func_74762_e("Selected");
        return layout;
    }
}
//?}
