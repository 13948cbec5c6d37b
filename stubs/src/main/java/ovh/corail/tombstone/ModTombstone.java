// Stand-in for Corail Tombstone's mod class: a dying player's items go into a grave where the player fell.
package ovh.corail.tombstone;

import baubles.api.BaublesApi;
import baubles.api.cap.IBaublesItemHandler;

import com.tiviacz.travelersbackpack.capability.CapabilityUtils;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import ovh.corail.tombstone.tileentity.TileEntityPlayerGrave;

@Mod(modid = "tombstone")
public class ModTombstone {

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) { MinecraftForge.EVENT_BUS.register(this); }

    /** Tombstone's own order: the backpack, the baubles, then slots 40 down to 0. */
    @SubscribeEvent
    public void onDeath(LivingDeathEvent event) {
        if (!(event.getEntityLiving() instanceof EntityPlayerMP player) || player instanceof FakePlayer
                || player.field_70170_p.func_82736_K().func_82766_b("keepInventory") || player.func_175149_v()) {
            return;
        }
        TileEntityPlayerGrave grave = new TileEntityPlayerGrave();
        player.field_70170_p.setTileEntity(player.func_180425_c(), grave);
        grave.addItem(CapabilityUtils.getCapability(player).getWearable());
        CapabilityUtils.getCapability(player).setWearable(ItemStack.field_190927_a);
        IBaublesItemHandler baubles = BaublesApi.getBaublesHandler(player);
        for (int slot = 0; slot < baubles.getSlots(); slot++) {
            grave.addItem(baubles.getStackInSlot(slot));
            baubles.setStackInSlot(slot, ItemStack.field_190927_a);
        }
        InventoryPlayer inventory = player.field_71071_by;
        for (int slot = inventory.func_70302_i_() - 1; slot >= 0; slot--) {
            grave.addItem(inventory.func_70301_a(slot));
            inventory.func_70299_a(slot, ItemStack.field_190927_a);
        }
    }
}
