// Stand-in for HBM's assembly machine; recipe is an index into AssemblerRecipes.recipeList, -1 for none.
package com.hbm.tileentity.machine;

import net.minecraft.tileentity.TileEntity;

public class TileEntityMachineAssembler extends TileEntity {

    public int recipe = -1;
}
