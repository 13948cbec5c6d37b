// Stand-in for Minecraft's EntityTippedArrow, the arrow drawn stuck in an entity.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityTippedArrow extends Entity {

    public EntityTippedArrow(World world) { super(world); }
}
