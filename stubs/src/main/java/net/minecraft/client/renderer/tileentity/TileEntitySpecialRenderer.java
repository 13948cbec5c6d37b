// Stand-in for Minecraft's TileEntitySpecialRenderer.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.tileentity.TileEntity;

public abstract class TileEntitySpecialRenderer<T extends TileEntity> {

    protected TileEntityRendererDispatcher rendererDispatcher;

    public void func_192841_a(T te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {}
    public boolean func_188185_a(T te) { return false; }
    public void func_147497_a(TileEntityRendererDispatcher dispatcher) { rendererDispatcher = dispatcher; }
}
