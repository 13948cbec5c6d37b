/*
 * Client-side renderer that wraps the assembly machine's existing renderer and passes every draw
 * to it. When the hbm fixAssemblerRendering option is on, the wrapped draw runs with the alpha
 * test set to pass above 0.1. The block made by the current recipe is then drawn at 0.75 scale on
 * top of the machine. The alpha test state found on entry is restored in a finally block.
 * AssemblerRendererInstaller builds it around the registered renderer.
 */
package io.github.velranex.greatestsoup.fixes.hbm;

import com.hbm.inventory.AssemblerRecipes;
import com.hbm.tileentity.machine.TileEntityMachineAssembler;

import io.github.velranex.greatestsoup.GreatestSoupConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
final class AssemblerRenderer extends TileEntitySpecialRenderer<TileEntityMachineAssembler> {

    /** Scale of the block drawn on the plate. */
    private static final float SCALE = 0.75F;

    /**
     * The renderer that was wrapped; it does all of the machine's own drawing.
     */
    private final TileEntitySpecialRenderer<TileEntityMachineAssembler> delegate;

    AssemblerRenderer(TileEntitySpecialRenderer<TileEntityMachineAssembler> delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean func_188185_a(TileEntityMachineAssembler te) {
        // Answers with the wrapped renderer's result, so this query behaves as it did before
        // wrapping.
        return delegate.func_188185_a(te);
    }

    @Override
    public void func_192841_a(TileEntityMachineAssembler te, double x, double y, double z,
                       float partialTicks, int destroyStage, float alpha) {
        // With the option off, the call is passed on untouched, and no GL state is read or
        // changed.
        if (!GreatestSoupConfig.hbm.fixAssemblerRendering) {
            delegate.func_192841_a(te, x, y, z, partialTicks, destroyStage, alpha);
            return;
        }

        // Draw with the alpha test on, remembering the state found on entry.
        boolean alphaTest = GL11.glIsEnabled(GL11.GL_ALPHA_TEST);
        // Function and reference are saved as well, because glAlphaFunc below overwrites both.
        int func = GL11.glGetInteger(GL11.GL_ALPHA_TEST_FUNC);
        float ref = GL11.glGetFloat(GL11.GL_ALPHA_TEST_REF);
        GL11.glEnable(GL11.GL_ALPHA_TEST);
        GL11.glAlphaFunc(GL11.GL_GREATER, 0.1F);
        try {
            delegate.func_192841_a(te, x, y, z, partialTicks, destroyStage, alpha);
            // The plate block is drawn after the machine, inside the same alpha state.
            renderBlockOnPlate(te, x, y, z);
        } finally {
            // Restore the alpha state found on entry.
            GL11.glAlphaFunc(func, ref);
            // The test is switched back off only if it was off on entry; if it was already on, it
            // stays on.
            if (!alphaTest) GL11.glDisable(GL11.GL_ALPHA_TEST);
        }
    }

    /**
     * Draws the block made by the current recipe on the plate, turned with the machine's
     * facing.
     */
    private void renderBlockOnPlate(TileEntityMachineAssembler te, double x, double y, double z) {
        int recipe = te.recipe;
        // An index outside the recipe list, such as -1, means there is nothing to show.
        if (recipe < 0 || recipe >= AssemblerRecipes.recipeList.size()) return;

        ItemStack stack = AssemblerRecipes.recipeList.get(recipe).toStack();
        // Only block items are drawn; any other output leaves the plate empty.
        if (!(stack.func_77973_b() instanceof ItemBlock)) return;

        Minecraft mc = Minecraft.func_71410_x();
        IBakedModel model = mc.func_175599_af().func_184393_a(stack, te.func_145831_w(), null);
        // Models with a built-in renderer are skipped, because the baked-model draw below cannot
        // show them.
        if (model.func_188618_c()) return;

        GL11.glPushMatrix();
        GL11.glTranslated(x + 0.5, y, z + 0.5);
        // The metadata picks the turn about the vertical axis: 2 gives 180 degrees, 4 gives 270, 5
        // gives 90, and any other value, such as 3, gives none.
        switch (te.func_145832_p()) {
            case 2 -> GL11.glRotatef(180f, 0, 1, 0);
            case 4 -> GL11.glRotatef(270f, 0, 1, 0);
            case 5 -> GL11.glRotatef(90f, 0, 1, 0);
            default -> {}
        }
        // Shifts within the turned frame; with no turn, the origin ends at (x, y, z+1).
        GL11.glTranslated(-0.5, 0, 0.5);

        // Lifts the block 1.0625 above the machine's base before shrinking it.
        GL11.glTranslated(0, 1.0625, 0);
        GL11.glScalef(SCALE, SCALE, SCALE);

        // Binds the block texture atlas and turns lighting on for the item draw.
        mc.func_110434_K().func_110577_a(TextureMap.field_110575_b);
        GlStateManager.func_179145_e();
        // Applies the model's FIXED display transform before drawing.
        model = ForgeHooksClient.handleCameraTransforms(
                model, ItemCameraTransforms.TransformType.FIXED, false);
        mc.func_175599_af().func_180454_a(stack, model);

        // Pops the matrix pushed above, so the caller's transform is back for later renderers.
        GL11.glPopMatrix();
    }
}
