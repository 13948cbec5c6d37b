// Stand-in for Minecraft's RenderPlayer, one for each skin model.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.layers.LayerArrow;
import net.minecraft.entity.player.EntityPlayer;

public class RenderPlayer extends RenderLivingBase<EntityPlayer> {

    public RenderPlayer(RenderManager renderManager, ModelBase model) {
        super(renderManager, model);
        addLayer(new LayerArrow(this));
    }
}
