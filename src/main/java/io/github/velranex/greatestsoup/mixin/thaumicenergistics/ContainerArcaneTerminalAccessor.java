/*
 * Mixin accessor interface that exposes ContainerArcaneTerminal's private fields part, monitor,
 * channel and craftingResult, and its getWorldVis and getRequiredVis methods. Other code casts a
 * container to this interface to reach them. With remap off, each string must match the target's
 * member name exactly.
 */
package io.github.velranex.greatestsoup.mixin.thaumicenergistics;

import appeng.api.storage.IMEMonitor;
import appeng.api.storage.channels.IItemStorageChannel;
import appeng.api.storage.data.IAEItemStack;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.crafting.IRecipe;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

import thaumicenergistics.container.part.ContainerArcaneTerminal;
import thaumicenergistics.part.PartArcaneTerminal;

@Mixin(value = ContainerArcaneTerminal.class, remap = false)
public interface ContainerArcaneTerminalAccessor {

    @Accessor("part")
    PartArcaneTerminal greatestsoup$getPart();

    @Accessor("monitor")
    IMEMonitor<IAEItemStack> greatestsoup$getMonitor();

    @Accessor("channel")
    IItemStorageChannel greatestsoup$getChannel();

    @Accessor("craftingResult")
    IInventory greatestsoup$getCraftingResult();

    /**
     * The invokers call the container's own vis calculations, so callers get the same values the
     * original code would use.
     */
    @Invoker("getWorldVis")
    float greatestsoup$getWorldVis();

    @Invoker("getRequiredVis")
    float greatestsoup$getRequiredVis(IRecipe recipe, EntityPlayer player);
}
