// Stand-in for Forge's ForgeHooksClient.
package net.minecraftforge.client;

import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;

public class ForgeHooksClient {

    /** The stand-in's models have no perspective transforms, so the model is drawn as it is. */
    public static IBakedModel handleCameraTransforms(IBakedModel model, ItemCameraTransforms.TransformType type, boolean leftHanded) {
        return model;
    }
}
