// Stand-in for Minecraft's ModelBase.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ModelBase {

    public final List<ModelRenderer> field_78092_r = new ArrayList<>();

    public ModelRenderer getRandomModelBox(Random random) { return field_78092_r.get(random.nextInt(field_78092_r.size())); }
}
