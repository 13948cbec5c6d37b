// Stand-in for Minecraft's TileEntity.
package net.minecraft.tileentity;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class TileEntity {

    public int blockMetadata;
    private World world;
    private BlockPos pos;

    public World func_145831_w() { return world; }
    public void setWorld(World world) { this.world = world; }
    public BlockPos func_174877_v() { return pos; }
    public void setPos(BlockPos pos) { this.pos = pos; }
    /**
     * Never reads the world's block state, as Minecraft does while the value is unset.
     */
    public int func_145832_p() { return blockMetadata; }
}
