/*
 * Wraps the tombstone grave's giveInventory. Just after the restore-inventory event fires,
 * GraveRestorer.takeOver gets the player and the grave's item handler, and its Pending result is
 * kept in a field added to the grave. When giveInventory returns, that Pending is cleared and
 * passed to GraveRestorer.restore. The two injections cooperate only through that field on the
 * same grave instance.
 */
package io.github.velranex.greatestsoup.mixin.tombstone;

import io.github.velranex.greatestsoup.fixes.tombstone.GraveRestorer;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.items.ItemStackHandler;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ovh.corail.tombstone.tileentity.TileEntityPlayerGrave;

@Mixin(value = TileEntityPlayerGrave.class, remap = false)
public abstract class TileEntityPlayerGraveMixin implements GraveRestorer.Patched {

    /**
     * The grave's own item handler, shadowed so it can be passed to takeOver. Being final, it is
     * only read here.
     */
    @Shadow
    @Final
    private ItemStackHandler inventory;

    /**
     * Holds the takeOver result between the two injections. A null value means there is nothing to
     * restore.
     */
    @Unique
    private GraveRestorer.Pending greatestsoup$pending;

    /**
     * Right after {@code EventFactory.onRestoreInventory} returns: hands the
     * grave inventory to {@link GraveRestorer} and keeps what it took over.
     */
    @Inject(method = "giveInventory", at = @At(
            value = "INVOKE", shift = At.Shift.AFTER,
            target = "Lovh/corail/tombstone/event/EventFactory;onRestoreInventory(Lnet/minecraft/entity/player/EntityPlayer;Lovh/corail/tombstone/tileentity/TileEntityPlayerGrave;)V"))
    private void greatestsoup$takeOver(EntityPlayerMP player, CallbackInfo ci) {
        // If takeOver returns null, the return hook below skips restore.
        greatestsoup$pending = GraveRestorer.takeOver(player, inventory);
    }

    /**
     * When {@code giveInventory} returns: restores whatever was taken over.
     */
    @Inject(method = "giveInventory", at = @At("RETURN"))
    private void greatestsoup$restore(EntityPlayerMP player, CallbackInfo ci) {
        if (greatestsoup$pending != null) {
            // The field is cleared before restore runs, so a later giveInventory call on the same
            // grave cannot hand the same Pending to restore a second time, even if restore throws.
            GraveRestorer.Pending pending = greatestsoup$pending;
            greatestsoup$pending = null;
            GraveRestorer.restore(player, pending);
        }
    }
}
