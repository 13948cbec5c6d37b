/*
 * With arcaneTerminalCrystals on, hands the Arcane Terminal container's recipe matching, crafting
 * and JEI recipe transfer to ArcaneTerminalCrafting, passing the container itself. With the option
 * off, each hook does nothing and the original method runs.
 */
package io.github.velranex.greatestsoup.mixin.thaumicenergistics;

import io.github.velranex.greatestsoup.GreatestSoupConfig;
import io.github.velranex.greatestsoup.fixes.thaumicenergistics.ArcaneTerminalCrafting;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import thaumicenergistics.container.part.ContainerArcaneTerminal;

@Mixin(value = ContainerArcaneTerminal.class, remap = false)
public abstract class ContainerArcaneTerminalMixin {

    /**
     * Cancelling at HEAD means the original matrix handling never runs, and findRecipe alone
     * decides the recipe.
     */
    @Inject(method = "onMatrixChanged", at = @At("HEAD"), cancellable = true)
    private void greatestsoup$onMatrixChanged(CallbackInfo ci) {
        if (GreatestSoupConfig.thaumicEnergistics.arcaneTerminalCrystals) {
            ArcaneTerminalCrafting.findRecipe(greatestsoup$self());
            ci.cancel();
        }
    }

    @Inject(method = "onCraft", at = @At("HEAD"), cancellable = true)
    private void greatestsoup$onCraft(ItemStack toCraft, CallbackInfoReturnable<ItemStack> cir) {
        if (GreatestSoupConfig.thaumicEnergistics.arcaneTerminalCrystals) {
            // Calling setReturnValue also cancels the original onCraft, so the caller receives
            // whatever ArcaneTerminalCrafting.craft returns. It gets the container and an int
            // taken from toCraft.
            cir.setReturnValue(ArcaneTerminalCrafting.craft(greatestsoup$self(), toCraft.func_190916_E()));
        }
    }

    /**
     * JEI fills the crafting grid through fillGridFromJei, and the original transfer is skipped.
     */
    @Inject(method = "handleJEITransfer", at = @At("HEAD"), cancellable = true)
    private void greatestsoup$handleJEITransfer(EntityPlayer player, NBTTagCompound recipe, CallbackInfo ci) {
        if (GreatestSoupConfig.thaumicEnergistics.arcaneTerminalCrystals) {
            ArcaneTerminalCrafting.fillGridFromJei(greatestsoup$self(), recipe);
            ci.cancel();
        }
    }

    /**
     * The cast goes through Object because the compiler sees the mixin class. At runtime this is
     * the ContainerArcaneTerminal instance.
     */
    private ContainerArcaneTerminal greatestsoup$self() {
        return (ContainerArcaneTerminal) (Object) this;
    }
}
