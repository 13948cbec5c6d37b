// Stand-in for Minecraft's CraftingManager.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.world.World;

public class CraftingManager {

    private static final List<IRecipe> RECIPES = new ArrayList<>();

    public static void register(IRecipe recipe) { RECIPES.add(recipe); }

    public static IRecipe func_192413_b(InventoryCrafting inventory, World world) {
        for (IRecipe recipe : RECIPES) {
            if (recipe.func_77569_a(inventory, world)) return recipe;
        }
        return null;
    }
}
