/*
 * With the quietBottledFlame option on, replaces the Bottled Flame bauble's worn-tick behaviour.
 * After the base bauble tick, players get BottledFlameTorches.tick instead of the rest of the
 * original method.
 */
package io.github.velranex.greatestsoup.mixin.extrabotany;

import io.github.velranex.greatestsoup.GreatestSoupConfig;
import io.github.velranex.greatestsoup.fixes.extrabotany.BottledFlameTorches;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(targets = "com.meteor.extrabotany.common.item.equipment.bauble.ItemBottledFlame", remap = false)
public abstract class ItemBottledFlameMixin implements BottledFlameTorches.Patched {

    /**
     * The injection sits just after the call to ItemBauble.onWornTick inside onWornTick, so the
     * base bauble tick still runs before any cancel.
     */
    @Inject(method = "onWornTick", cancellable = true, at = @At(
            value = "INVOKE", shift = At.Shift.AFTER,
            target = "Lcom/meteor/extrabotany/common/item/equipment/bauble/ItemBauble;onWornTick(Lnet/minecraft/item/ItemStack;Lnet/minecraft/entity/EntityLivingBase;)V"
    ))
    private void greatestsoup$placeTorches(ItemStack stack, EntityLivingBase wearer, CallbackInfo ci) {
        // With the option on, the original method stops here for every wearer. Only players get
        // torch handling, and any other living wearer gets nothing after the base tick.
        if (GreatestSoupConfig.extraBotany.quietBottledFlame) {
            if (wearer instanceof EntityPlayer) {
                BottledFlameTorches.tick((EntityPlayer) wearer);
            }
            ci.cancel(); //то, что происходит дальше, лучше не выполнять
        }
    }
}
