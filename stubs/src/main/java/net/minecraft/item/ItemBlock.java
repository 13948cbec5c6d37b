// Stand-in for Minecraft's ItemBlock.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemBlock extends Item {

    private final Block block;

    public ItemBlock(Block block, String registryName) {
        super(registryName, "tile." + registryName);
        this.block = block;
    }

    public Block func_179223_d() { return block; }

    /** Places the block in the clicked block when it can be replaced, else next to it, using one from the hand. */
    @Override
    public void func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing,
                              float hitX, float hitY, float hitZ) {
        ItemStack stack = player.func_184586_b(hand);
        if (!world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos)) pos = pos.func_177972_a(facing);
        if (!stack.func_190926_b() && player.func_175151_a(pos, facing, stack)
                && world.func_190527_a(block, pos, false, facing, player)) {
            // Always the default state; Minecraft asks the block for its placement state.
            world.setBlockState(pos, block.func_176223_P());
            stack.func_190918_g(1);
        }
    }
}
