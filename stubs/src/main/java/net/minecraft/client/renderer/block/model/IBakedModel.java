// Stand-in for Minecraft's IBakedModel.
package net.minecraft.client.renderer.block.model;

public interface IBakedModel {

    boolean func_188618_c();
}
