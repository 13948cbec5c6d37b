package io.github.velranex.greatestsoup.fixes.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.client.renderer.entity.layers.LayerArrow;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * The vanilla arrow layer, drawn only on the model parts that have boxes: vanilla picks a random part for
 * each arrow and throws on one with no boxes, with that arrow's matrix still pushed.
 */
@SideOnly(Side.CLIENT)
public class SafeLayerArrow extends LayerArrow
{
    /**
     * Kept so the model can be fetched from the renderer at each draw.
     */
    private final RenderLivingBase<?> renderer;

    public SafeLayerArrow(RenderLivingBase<?> renderer)
    {
        super(renderer);
        this.renderer = renderer;
    }

    @Override
    public void func_177141_a(EntityLivingBase entity, float limbSwing, float limbSwingAmount, float partialTicks,
                              float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        // Returning here leaves the model's part list untouched.
        if (entity.func_85035_bI() <= 0)
            return;

        // This is the model's own list, not a copy: the vanilla layer picks from it, so it must be
        // edited in place.
        List<ModelRenderer> parts = this.renderer.func_177087_b().field_78092_r;
        // A snapshot taken before editing, so the box-less parts go back in their original order.
        List<ModelRenderer> all = new ArrayList<ModelRenderer>(parts);
        // The parts without boxes are taken out only while the vanilla layer draws, then put back in order.
        parts.removeIf(part -> part.field_78804_l.isEmpty());
        try
        {
            // If no part has boxes, the vanilla layer is skipped, since it would have nothing to
            // pick from.
            if (!parts.isEmpty())
                super.func_177141_a(entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
        }
        finally
        {
            // Runs even when the vanilla layer throws, so the model is never left short of parts.
            parts.clear();
            parts.addAll(all);
        }
    }
}
