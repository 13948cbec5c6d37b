// Stand-in for Minecraft's Blocks, the few that are used.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Blocks {

    public static final Block field_150350_a = new Block(Material.AIR);
    public static final Block STONE = new Block(Material.ROCK);
    public static final Block WATER = new Block(Material.field_151586_h);
    public static final Block LAVA = new Block(Material.field_151587_i);
    /** A torch hangs on the solid block behind the face it is placed against, never on a downward face. */
    public static final Block TORCH = new Block(Material.CIRCUITS) {
        @Override
        public boolean func_176198_a(World world, BlockPos pos, EnumFacing side) {
            BlockPos behind = pos.func_177972_a(side.func_176734_d());
            return side != EnumFacing.DOWN && !world.func_180495_p(behind).func_177230_c().func_176200_f(world, behind);
        }
    };
}
