// Stand-in for Minecraft's Container.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;

public abstract class Container {

    /** Sends changed slots to the players watching; no client watches in the stand-in. */
    public void func_75142_b() {}

    public abstract boolean func_75145_c(EntityPlayer player);

    public void func_75130_a(IInventory inventory) { func_75142_b(); }
}
