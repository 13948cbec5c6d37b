// Stand-in for Minecraft's ModelRenderer.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

public class ModelRenderer {

    public final List<ModelBox> field_78804_l = new ArrayList<>();

    public ModelRenderer(ModelBase model) { model.field_78092_r.add(this); }

    public ModelRenderer addBox(float x, float y, float z, int width, int height, int depth) {
        field_78804_l.add(new ModelBox(x, y, z, x + width, y + height, z + depth));
        return this;
    }
}
