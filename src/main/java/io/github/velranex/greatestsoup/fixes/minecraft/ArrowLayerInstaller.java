package io.github.velranex.greatestsoup.fixes.minecraft;

import io.github.velranex.greatestsoup.GreatestSoup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.layers.LayerArrow;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Swaps the vanilla arrow-in-body layer for {@link SafeLayerArrow} in every registered living
 * entity renderer, including the player skin renderers.
 */
@SideOnly(Side.CLIENT)
public final class ArrowLayerInstaller
{
    private ArrowLayerInstaller() {}

    public static void install()
    {
        RenderManager manager = Minecraft.func_71410_x().func_175598_ae();
        // Copied into a new list so the skin renderers can be added without changing the manager's
        // own map.
        List<Render<?>> renderers = new ArrayList<Render<?>>(manager.field_78729_o.values());
        // The player skin renderers sit in a separate map, so without this players would keep the
        // vanilla layer.
        renderers.addAll(manager.getSkinMap().values());

        // The same renderer instance can be registered under several keys - handle each one once.
        Set<Render<?>> seen = Collections.newSetFromMap(new IdentityHashMap<Render<?>, Boolean>());
        int replaced = 0;
        for (Render<?> render : renderers)
        {
            // Non-living renderers have no layer list; a renderer already handled is skipped so
            // its count is not added twice.
            if (!(render instanceof RenderLivingBase) || !seen.add(render))
                continue;

            RenderLivingBase<?> living = (RenderLivingBase<?>) render;
            List<LayerRenderer<?>> layers = ObfuscationReflectionHelper.getPrivateValue(
                    RenderLivingBase.class, living, "field_177097_h");

            // getClass, not instanceof: subclasses of the vanilla layer are left alone.
            for (int i = 0; i < layers.size(); i++)
            {
                if (layers.get(i).getClass() == LayerArrow.class)
                {
                    // Replaced in place, so the layer keeps its position in the render order.
                    layers.set(i, new SafeLayerArrow(living));
                    replaced++;
                }
            }
        }

        GreatestSoup.LOGGER.info("Replaced the arrow layer on {} entity renderers", replaced);
    }
}
