// Stand-in for Minecraft's Block.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Block {

    private final Material material;

    private final IBlockState defaultState = new IBlockState() {
        @Override
        public Block func_177230_c() { return Block.this; }

        @Override
        public Material func_185904_a() { return material; }
    };

    public Block(Material material) { this.material = material; }
    public IBlockState func_176223_P() { return defaultState; }
    public boolean func_176200_f(World world, BlockPos pos) { return material.isReplaceable(); }
    /**
     * Always true; vanilla checks that the block already at the position is replaceable.
     */
    public boolean func_176198_a(World world, BlockPos pos, EnumFacing side) { return true; }
}
