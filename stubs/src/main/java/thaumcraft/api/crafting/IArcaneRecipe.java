// Stand-in for Thaumcraft's IArcaneRecipe.
package thaumcraft.api.crafting;

import net.minecraft.item.crafting.IRecipe;

import thaumcraft.api.aspects.AspectList;

public interface IArcaneRecipe extends IRecipe {

    int getVis();

    String getResearch();
    AspectList getCrystals();
}
