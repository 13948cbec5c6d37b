// Stand-in for Thaumcraft's ShapedArcaneRecipe: matches an arcane workbench holding its pattern and, in the slots after the grid, its crystals.
package thaumcraft.api.crafting;

import java.util.List;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.world.World;
import net.minecraftforge.items.ItemHandlerHelper;

import thaumcraft.api.ThaumcraftApiHelper;
import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.AspectList;

public class ShapedArcaneRecipe extends ShapedRecipes implements IArcaneRecipe {

    private final String research;
    private final int vis;
    private final AspectList crystals;

    public ShapedArcaneRecipe(String research, int vis, AspectList crystals, ItemStack result, Item... pattern) {
        super(result, pattern);
        this.research = research;
        this.vis = vis;
        this.crystals = crystals;
    }

    /** Slot 9 onwards holds one stack for each primal aspect, in their order. */
    @Override
    public boolean func_77569_a(InventoryCrafting inventory, World world) {
        if (!(inventory instanceof IArcaneWorkbench) || !super.func_77569_a(inventory, world)) return false;
        List<Aspect> primals = Aspect.getPrimalAspects();
        for (int i = 0; i < primals.size(); i++) {
            int needed = crystals.getAmount(primals.get(i));
            ItemStack there = inventory.func_70301_a(9 + i);
            if (needed > 0 && (there.func_190916_E() < needed
                    || !ItemHandlerHelper.canItemStacksStack(there, ThaumcraftApiHelper.makeCrystal(primals.get(i), 1)))) {
                return false;
            }
        }
        return true;
    }

    @Override public int getVis() { return vis; }
    @Override public String getResearch() { return research; }
    @Override public AspectList getCrystals() { return crystals; }
}
