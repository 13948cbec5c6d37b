// Stand-in for Minecraft's RenderManager.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.entity.layers.LayerArrow;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityTippedArrow;

public class RenderManager {

    public final Map<Class<? extends Entity>, Render<? extends Entity>> field_78729_o = new HashMap<>();
    private final Map<String, RenderPlayer> skinMap = new HashMap<>();

    public RenderManager() {
        RenderLivingBase<EntityLivingBase> living = new RenderLivingBase<>(this, biped());
        living.addLayer(new LayerArrow(living));
        field_78729_o.put(EntityLivingBase.class, living);
        // Players are drawn by this shared living renderer found through the class map, unlike
        // Minecraft, which picks a RenderPlayer from the skin map by skin type.
        field_78729_o.put(EntityPlayer.class, living);
        field_78729_o.put(EntityTippedArrow.class, new Render<EntityTippedArrow>(this));
        skinMap.put("default", new RenderPlayer(this, biped()));
        skinMap.put("slim", new RenderPlayer(this, biped()));
    }

    /** A head and a body. */
    private static ModelBase biped() {
        ModelBase model = new ModelBase();
        new ModelRenderer(model).addBox(-4F, -8F, -4F, 8, 8, 8);
        new ModelRenderer(model).addBox(-4F, 0F, -2F, 8, 12, 4);
        return model;
    }

    public Map<String, RenderPlayer> getSkinMap() { return skinMap; }

    @SuppressWarnings("unchecked")
    public void renderEntity(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        for (Class<?> type = entity.getClass(); type != null; type = type.getSuperclass()) {
            Render<Entity> render = (Render<Entity>) field_78729_o.get(type);
            if (render != null) {
                render.doRender(entity, x, y, z, yaw, partialTicks);
                return;
            }
        }
    }
}
