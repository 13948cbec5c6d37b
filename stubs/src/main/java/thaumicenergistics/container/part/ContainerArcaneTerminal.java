// Stand-in for Thaumic Energistics' Arcane Terminal container: a 3x3 grid with six crystal slots behind it, on an ME network.
package thaumicenergistics.container.part;

import appeng.api.storage.IMEMonitor;
import appeng.api.storage.channels.IItemStorageChannel;
import appeng.api.storage.data.IAEItemStack;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import thaumcraft.api.aura.AuraHelper;
import thaumcraft.api.crafting.IArcaneRecipe;
import thaumicenergistics.part.PartArcaneTerminal;

public class ContainerArcaneTerminal extends Container {

    public IRecipe recipe;
    private final EntityPlayer player;
    private final PartArcaneTerminal part;
    private final IMEMonitor<IAEItemStack> monitor;
    private final IItemStorageChannel channel = new IItemStorageChannel() {};
    private final IInventory craftingResult = new InventoryBasic(1);
    private final ItemStackHandler crafting = new ItemStackHandler(15);
    private final ItemStackHandler upgrades = new ItemStackHandler(1);

    public ContainerArcaneTerminal(EntityPlayer player, PartArcaneTerminal part, IMEMonitor<IAEItemStack> monitor) {
        this.player = player;
        this.part = part;
        this.monitor = monitor;
    }

    public EntityPlayer getPlayer() { return player; }

    /** "crafting" is the grid then the crystal slots, "player" the player's main inventory. */
    public IItemHandler getInventory(String name) {
        return switch (name) {
            case "crafting" -> crafting;
            case "player" -> new ItemStackHandler(player.field_71071_by.mainInventory);
            case "upgrades" -> upgrades;
            default -> null;
        };
    }

    private float getWorldVis() {
        TileEntity tile = part.getTile();
        return AuraHelper.getVis(tile.func_145831_w(), tile.func_174877_v());
    }

    private float getRequiredVis(IRecipe recipe, EntityPlayer player) {
        return recipe instanceof IArcaneRecipe arcane ? arcane.getVis() : 0;
    }

    /** The terminal's own lookup, left plain: it only clears the result. */
    public void onMatrixChanged() {
        recipe = null;
        craftingResult.func_70299_a(0, ItemStack.field_190927_a);
    }

    /**
     * This stub crafts nothing and gives the empty stack, unlike the real terminal, which crafts
     * the recipe.
     */
    public ItemStack onCraft(ItemStack toCraft) { return ItemStack.field_190927_a; }
    /**
     * The body is empty here, while the real terminal fills its grid from a JEI recipe transfer.
     */
    public void handleJEITransfer(EntityPlayer player, NBTTagCompound tag) {}
    @Override public boolean func_75145_c(EntityPlayer player) { return true; }
}
