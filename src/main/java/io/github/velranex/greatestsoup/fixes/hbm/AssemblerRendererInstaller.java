/*
 * Replaces the assembly machine's entry in the dispatcher's renderer map with an AssemblerRenderer
 * wrapping the renderer already there. It has to run after that renderer is registered. With no
 * entry, or with an entry that is already a wrapper, it logs a warning and leaves the map alone,
 * so calling it twice never wraps twice. The wrapper is linked to the dispatcher before it goes
 * into the map.
 */
package io.github.velranex.greatestsoup.fixes.hbm;

import com.hbm.tileentity.machine.TileEntityMachineAssembler;

import io.github.velranex.greatestsoup.GreatestSoup;

import java.util.Map;

import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Wraps the registered assembly machine renderer in an {@link AssemblerRenderer}.
 */
@SideOnly(Side.CLIENT)
public final class AssemblerRendererInstaller {

    private AssemblerRendererInstaller() {}

    public static void install() {
        TileEntityRendererDispatcher dispatcher = TileEntityRendererDispatcher.field_147556_a;
        Map<Class<? extends TileEntity>, TileEntitySpecialRenderer<? extends TileEntity>> renderers =
                dispatcher.field_147559_m;

        TileEntitySpecialRenderer<? extends TileEntity> original = renderers.get(TileEntityMachineAssembler.class);
        if (original == null || original instanceof AssemblerRenderer) {
            GreatestSoup.LOGGER.warn("No assembly machine renderer to wrap");
            return;
        }

        // The map's values are wildcard-typed, so this cast is unchecked; it relies on the entry
        // stored under the assembler class rendering assemblers.
        @SuppressWarnings("unchecked")
        TileEntitySpecialRenderer<TileEntityMachineAssembler> typed =
                (TileEntitySpecialRenderer<TileEntityMachineAssembler>) original;
        AssemblerRenderer wrapper = new AssemblerRenderer(typed);
        // Links the wrapper to the dispatcher, as registration does for renderers added the usual
        // way.
        wrapper.func_147497_a(dispatcher);
        // Same key, so every later assembler lookup gets the wrapper.
        renderers.put(TileEntityMachineAssembler.class, wrapper);
        GreatestSoup.LOGGER.info("Wrapped the assembly machine renderer");
    }
}
