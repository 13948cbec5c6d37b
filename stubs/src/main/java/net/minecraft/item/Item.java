// Stand-in for Minecraft's Item.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Item {

    public static final Map<String, Item> REGISTRY = new HashMap<>();
    private final String registryName;
    private final String translationKey;
    private int maxStackSize = 64;
    private Item containerItem;

    public Item(String registryName) { this(registryName, "item." + registryName); }

    protected Item(String registryName, String translationKey) {
        this.registryName = registryName;
        this.translationKey = translationKey;
        // Registers itself on construction, replacing an earlier item of the same name.
        REGISTRY.put(registryName, this);
    }

    public String getRegistryName() { return registryName; }
    public String func_77658_a() { return translationKey; }

    public Item setMaxStackSize(int size) {
        maxStackSize = size;
        return this;
    }

    public int getItemStackLimit() { return maxStackSize; }

    public Item setContainerItem(Item item) {
        containerItem = item;
        return this;
    }

    public ItemStack getContainerItem() {
        return containerItem == null ? ItemStack.field_190927_a : new ItemStack(containerItem);
    }

    /**
     * Returns nothing, where Minecraft's returns an action result, PASS by default.
     */
    public void func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing,
                              float hitX, float hitY, float hitZ) {}
}
