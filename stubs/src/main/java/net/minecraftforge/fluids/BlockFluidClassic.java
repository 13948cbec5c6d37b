// Stand-in for Forge's BlockFluidClassic, the block of a modded fluid.
package net.minecraftforge.fluids;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class BlockFluidClassic extends Block {

    public BlockFluidClassic(Material material) { super(material); }
}
