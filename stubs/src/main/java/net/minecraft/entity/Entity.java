// Stand-in for Minecraft's Entity.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Entity {

    public World field_70170_p;
    public double posX;
    public double posY;
    public double posZ;
    protected UUID entityUniqueID = UUID.randomUUID();
    private final NBTTagCompound entityData = new NBTTagCompound();

    public Entity(World world) { this.field_70170_p = world; }

    public BlockPos func_180425_c() {
        // Uses posY as is, where Minecraft adds 0.5 before flooring.
        return new BlockPos((int) Math.floor(posX), (int) Math.floor(posY), (int) Math.floor(posZ));
    }

    public UUID func_110124_au() { return entityUniqueID; }
    public NBTTagCompound getEntityData() { return entityData; }
}
