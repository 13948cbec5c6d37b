// Stand-in for Minecraft's TileEntityRendererDispatcher.
package net.minecraft.client.renderer.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.tileentity.TileEntity;

public class TileEntityRendererDispatcher {

    public static final TileEntityRendererDispatcher field_147556_a = new TileEntityRendererDispatcher();
    public final Map<Class<? extends TileEntity>, TileEntitySpecialRenderer<? extends TileEntity>> field_147559_m = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends TileEntity> void render(T te, double x, double y, double z, float partialTicks) {
        // Looks up the exact class only, where Minecraft also tries superclasses.
        TileEntitySpecialRenderer<T> renderer = (TileEntitySpecialRenderer<T>) field_147559_m.get(te.getClass());
        if (renderer != null) renderer.func_192841_a(te, x, y, z, partialTicks, -1, 1F);
    }
}
