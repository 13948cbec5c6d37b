// Stand-in for Minecraft's RenderLivingBase.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.EntityLivingBase;

public class RenderLivingBase<T extends EntityLivingBase> extends Render<T> {

    private final ModelBase mainModel;
    private final List<LayerRenderer<? super T>> field_177097_h = new ArrayList<>();

    public RenderLivingBase(RenderManager renderManager, ModelBase mainModel) {
        super(renderManager);
        this.mainModel = mainModel;
    }

    public boolean addLayer(LayerRenderer<? super T> layer) { return field_177097_h.add(layer); }
    public ModelBase func_177087_b() { return mainModel; }

    /**
     * Unlike vanilla, the main model is never drawn; each layer gets zeros for limb swing, age and
     * head angles.
     */
    @Override
    public void doRender(T entity, double x, double y, double z, float yaw, float partialTicks) {
        GlStateManager.pushMatrix();
        GlStateManager.translate((float) x, (float) y, (float) z);
        for (LayerRenderer<? super T> layer : field_177097_h) {
            layer.func_177141_a(entity, 0F, 0F, partialTicks, 0F, 0F, 0F, 0.0625F);
        }
        GlStateManager.popMatrix();
    }
}
