// Stand-in for Minecraft's EntityItem.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityItem extends Entity {

    private final ItemStack item;

    /**
     * Gives no random starting motion, unlike Minecraft.
     */
    public EntityItem(World world, double x, double y, double z, ItemStack item) {
        super(world);
        posX = x;
        posY = y;
        posZ = z;
        this.item = item;
    }

    public ItemStack getItem() { return item; }
}
