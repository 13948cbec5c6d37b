// Stand-in for Minecraft's EntityPlayer.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {

    public final InventoryPlayer field_71071_by = new InventoryPlayer();

    public final Container field_71069_bz = new Container() {
        @Override
        public boolean func_75145_c(EntityPlayer player) { return true; }
    };

    public final Set<IRecipe> recipeBook = new HashSet<>();
    public final List<String> messages = new ArrayList<>();
    private boolean spectator;

    public EntityPlayer(World world, UUID id) {
        super(world);
        entityUniqueID = id;
    }

    public boolean func_175149_v() { return spectator; }
    public void setSpectator(boolean spectator) { this.spectator = spectator; }

    /** Armor slots count from the feet: FEET is armor slot 0, as it is inventory slot 36. */
    public ItemStack func_184582_a(EntityEquipmentSlot slot) { return field_71071_by.func_70301_a(inventorySlot(slot)); }

    public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) {
        field_71071_by.func_70299_a(inventorySlot(slot), stack);
    }

    private int inventorySlot(EntityEquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> field_71071_by.field_70461_c;
            case OFFHAND -> 40;
            default -> 36 + slot.ordinal() - EntityEquipmentSlot.FEET.ordinal();
        };
    }

    public ItemStack func_184586_b(EnumHand hand) {
        return func_184582_a(hand == EnumHand.MAIN_HAND ? EntityEquipmentSlot.MAINHAND : EntityEquipmentSlot.OFFHAND);
    }

    /**
     * Only checks spectator mode; Minecraft also checks the edit capability and the stack's
     * placement rules.
     */
    public boolean func_175151_a(BlockPos pos, EnumFacing facing, ItemStack stack) { return !spectator; }

    public EntityItem func_71019_a(ItemStack stack, boolean traceItem) {
        // Spawns the item at the feet with no motion or pickup delay, unlike Minecraft, which
        // throws it from eye height.
        EntityItem item = new EntityItem(field_70170_p, posX, posY, posZ, stack);
        field_70170_p.spawnEntity(item);
        return item;
    }

    public void func_192021_a(List<IRecipe> recipes) { recipeBook.addAll(recipes); }
    public void sendMessage(String message) { messages.add(message); }
}
