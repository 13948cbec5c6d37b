// Stand-in for Minecraft's EntityLivingBase, with the arrows stuck in it.
package net.minecraft.entity;

import net.minecraft.world.World;

public class EntityLivingBase extends Entity {

    private int arrows;

    public EntityLivingBase(World world) { super(world); }
    public int func_85035_bI() { return arrows; }
    public void setArrowCountInEntity(int count) { arrows = count; }
}
