// Stand-in for Corail Tombstone's EventFactory.
package ovh.corail.tombstone.event;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.Event;

import ovh.corail.tombstone.tileentity.TileEntityPlayerGrave;

public class EventFactory {

    public static void onRestoreInventory(EntityPlayer player, TileEntityPlayerGrave grave) {
        MinecraftForge.EVENT_BUS.post(new RestoreInventoryEvent(player, grave));
    }

    public static class RestoreInventoryEvent extends Event {

        public final EntityPlayer player;
        public final TileEntityPlayerGrave grave;

        public RestoreInventoryEvent(EntityPlayer player, TileEntityPlayerGrave grave) {
            this.player = player;
            this.grave = grave;
        }
    }
}
