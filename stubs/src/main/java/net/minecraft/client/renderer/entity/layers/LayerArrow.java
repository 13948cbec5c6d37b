// Stand-in for Minecraft's LayerArrow: draws the arrows stuck in an entity on random boxes of its model.
package net.minecraft.client.renderer.entity.layers;

import java.util.Random;

import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityTippedArrow;

public class LayerArrow implements LayerRenderer<EntityLivingBase> {

    private final RenderLivingBase<?> renderer;

    public LayerArrow(RenderLivingBase<?> renderer) { this.renderer = renderer; }

    /** A part with no boxes makes nextInt throw, with the arrow's matrix still pushed. */
    @Override
    public void func_177141_a(EntityLivingBase entity, float limbSwing, float limbSwingAmount, float partialTicks,
                              float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // Seeded by the entity, so its arrows stay where they are from frame to frame.
        Random random = new Random(entity.func_110124_au().hashCode());
        for (int i = 0; i < entity.func_85035_bI(); i++) {
            GlStateManager.pushMatrix();
            ModelRenderer part = renderer.func_177087_b().getRandomModelBox(random);
            ModelBox box = part.field_78804_l.get(random.nextInt(part.field_78804_l.size()));
            GlStateManager.translate(between(box.posX1(), box.posX2(), random) * scale,
                    between(box.posY1(), box.posY2(), random) * scale, between(box.posZ1(), box.posZ2(), random) * scale);
            renderer.getRenderManager().renderEntity(new EntityTippedArrow(entity.field_70170_p), 0, 0, 0, 0F, partialTicks);
            GlStateManager.popMatrix();
        }
    }

    private static float between(float from, float to, Random random) { return from + (to - from) * random.nextFloat(); }
}
