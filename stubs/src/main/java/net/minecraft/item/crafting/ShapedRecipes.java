// Stand-in for Minecraft's ShapedRecipes: a 3x3 pattern of items, matched in the first nine slots.
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ShapedRecipes implements IRecipe {

    private final ItemStack result;
    /** Row by row, null for an empty cell. */
    private final Item[] pattern;

    public ShapedRecipes(ItemStack result, Item... pattern) {
        this.result = result;
        this.pattern = pattern;
    }

    @Override
    public boolean func_77569_a(InventoryCrafting inventory, World world) {
        for (int slot = 0; slot < 9; slot++) {
            ItemStack stack = inventory.func_70301_a(slot);
            // Matches in one fixed place; Minecraft also tries shifted and mirrored placements.
            if (pattern[slot] == null ? !stack.func_190926_b() : stack.func_190926_b() || stack.func_77973_b() != pattern[slot]) {
                return false;
            }
        }
        return true;
    }

    @Override public ItemStack func_77572_b(InventoryCrafting inventory) { return result.func_77946_l(); }
}
