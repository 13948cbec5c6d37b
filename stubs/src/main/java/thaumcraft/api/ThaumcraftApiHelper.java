// Stand-in for Thaumcraft's ThaumcraftApiHelper: vis crystals carry their aspect in their NBT.
package thaumcraft.api;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import thaumcraft.api.aspects.Aspect;

public class ThaumcraftApiHelper {

    public static final Item CRYSTAL = new Item("crystal_essence");

    public static ItemStack makeCrystal(Aspect aspect, int count) {
        ItemStack crystal = new ItemStack(CRYSTAL, count);
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74778_a("Aspect", aspect.getTag());
        crystal.func_77982_d(tag);
        return crystal;
    }
}
