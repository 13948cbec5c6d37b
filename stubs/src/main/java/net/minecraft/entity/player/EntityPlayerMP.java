// Stand-in for Minecraft's EntityPlayerMP.
package net.minecraft.entity.player;

import java.util.UUID;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer {

    public NetHandlerPlayServer field_71135_a = new NetHandlerPlayServer();

    public EntityPlayerMP(World world, UUID id) { super(world, id); }

    /** On respawn the new player takes over from the old one; Forge carries the PlayerPersisted data over. */
    public void copyFrom(EntityPlayerMP old, boolean keepEverything) {
        // keepEverything is ignored here; Minecraft copies the inventory when it is set.
        if (old.getEntityData().func_150297_b("PlayerPersisted", 10)) {
            getEntityData().func_74782_a("PlayerPersisted", old.getEntityData().func_74775_l("PlayerPersisted"));
        }
    }
}
