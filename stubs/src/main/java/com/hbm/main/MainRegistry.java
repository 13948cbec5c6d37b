// Stand-in for HBM's Nuclear Tech mod class: registers the assembly machine renderer on the client.
package com.hbm.main;

import com.hbm.render.tileentity.RenderAssemblyMachine;
import com.hbm.tileentity.machine.TileEntityMachineAssembler;

import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;

@Mod(modid = "hbm")
public class MainRegistry {

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        if (FMLCommonHandler.instance().getSide().isClient()) {
            RenderAssemblyMachine renderer = new RenderAssemblyMachine();
            renderer.func_147497_a(TileEntityRendererDispatcher.field_147556_a);
            TileEntityRendererDispatcher.field_147556_a.field_147559_m.put(TileEntityMachineAssembler.class, renderer);
        }
    }
}
