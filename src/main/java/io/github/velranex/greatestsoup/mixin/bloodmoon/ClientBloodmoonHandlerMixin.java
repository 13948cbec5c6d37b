/*
 * Adds a guard at the start of the Blood Moon client handler's moon colour hook, so that with the
 * option on it runs only on the Minecraft client thread.
 */
package io.github.velranex.greatestsoup.mixin.bloodmoon;

import io.github.velranex.greatestsoup.GreatestSoupConfig;
import io.github.velranex.greatestsoup.fixes.bloodmoon.BloodmoonMoonColor;

import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Pseudo lets this mixin name its target as a string, since that class may not exist at build
 * time.
 */
@Pseudo
@Mixin(targets = "lumien.bloodmoon.client.ClientBloodmoonHandler", remap = false)
public abstract class ClientBloodmoonHandlerMixin implements BloodmoonMoonColor.Patched {

    /**
     * When the option is enabled, skips ClientBloodmoonHandler.moonColorHook
     * unless it is called from the Minecraft client thread.
     */
    @Inject(method = "moonColorHook", at = @At("HEAD"), cancellable = true)
    private void greatestsoup$onlyWhileRendering(CallbackInfo ci) {
        // Both conditions must hold to cancel. When the option is off, or the call comes from the
        // client thread, the original hook body runs unchanged.
        if (GreatestSoupConfig.bloodmoon.tintOnlyWhileRendering
                && !Minecraft.func_71410_x().func_152345_ab()) {
            ci.cancel();
        }
    }
}
