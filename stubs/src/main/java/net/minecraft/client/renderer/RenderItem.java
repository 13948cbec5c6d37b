// Stand-in for Minecraft's RenderItem: draws stacks, noting each with the GL state it was drawn in.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;

public class RenderItem {

    public final List<String> drawn = new ArrayList<>();

    /** Every stack has a plain baked model, drawn by RenderItem rather than a special renderer. */
    public IBakedModel func_184393_a(ItemStack stack, World world, EntityLivingBase entity) { return () -> false; }

    public void func_180454_a(ItemStack stack, IBakedModel model) {
        drawn.add(stack.func_77973_b().getRegistryName()
                + (GL11.glIsEnabled(GL11.GL_ALPHA_TEST)
                        ? " alpha test " + GL11.glGetInteger(GL11.GL_ALPHA_TEST_FUNC) + " " + GL11.glGetFloat(GL11.GL_ALPHA_TEST_REF)
                        : " no alpha test")
                + " at " + GL11.currentMatrix());
    }
}
