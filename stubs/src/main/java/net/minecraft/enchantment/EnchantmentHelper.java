// Stand-in for Minecraft's EnchantmentHelper, reading a stack's "ench" list.
package net.minecraft.enchantment;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagList;

public class EnchantmentHelper {

    public static final int BINDING_CURSE = 10;

    public static boolean func_190938_b(ItemStack stack) {
        NBTTagList enchantments = stack.func_77978_p() == null ? new NBTTagList() : stack.func_77978_p().func_150295_c("ench", 10);
        for (int i = 0; i < enchantments.func_74745_c(); i++) {
            // Ignores the "lvl" entry, where Minecraft also needs a level above zero.
            if (enchantments.func_150305_b(i).func_74762_e("id") == BINDING_CURSE) return true;
        }
        return false;
    }
}
