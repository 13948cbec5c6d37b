/*
 * Reproduces the arrow-layer failure with a model whose only part has no boxes, then shows that
 * the installer's replacement layer fixes it. Before the install, rendering a zombie with three
 * arrows throws and leaves two matrices pushed, which the test pops by hand so later depth checks
 * start level. After the install and one boxed part, the same entity draws three arrows and ends
 * at its starting depth. A second install reports 0 renderers.
 */
package io.github.velranex.greatestsoup.fixes.minecraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import io.github.velranex.greatestsoup.GameHost;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.layers.LayerArrow;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityTippedArrow;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.GL11;

class ArrowLayerTest {

    static final class Zombie extends EntityLivingBase {
        Zombie() {
            super(new World());
        }
    }

    static int matrixDepth() {
        return GL11.glGetInteger(GL11.GL_MODELVIEW_STACK_DEPTH);
    }

    static String lastLogLine() {
        return GameHost.LOG.get(GameHost.LOG.size() - 1);
    }

    @Test
    void arrowsStuckInAnEntityNoLongerBreakItsRendering() throws Exception {
        GameHost.start();
        RenderManager manager = Minecraft.func_71410_x().func_175598_ae();
        ModelBase model = new ModelBase();
        // Creating the part attaches it to the model with no boxes, which is the case vanilla's
        // layer throws on.
        new ModelRenderer(model);
        RenderLivingBase<Zombie> renderer = new RenderLivingBase<>(manager, model);
        renderer.addLayer(new LayerArrow(renderer));
        manager.field_78729_o.put(Zombie.class, renderer);
        Zombie zombie = new Zombie();
        zombie.setArrowCountInEntity(3);
        int depth = matrixDepth();

        assertThrows(IllegalArgumentException.class, () -> manager.renderEntity(zombie, 0, 0, 0, 0F, 0F));
        // The throw leaves two matrices pushed; popping them keeps the later depth check from
        // being off by two.
        assertEquals(depth + 2, matrixDepth());
        GL11.glPopMatrix();
        GL11.glPopMatrix();

        ArrowLayerInstaller.install();
        // Only this test's renderer still carries a vanilla arrow layer, so the count is 1.
        assertEquals("Replaced the arrow layer on 1 entity renderers", lastLogLine());
        // A boxed part gives the arrows a place to go; the boxless part stays in the model and is
        // skipped.
        new ModelRenderer(model).addBox(0F, 0F, 0F, 4, 4, 4);
        Render<?> arrows = manager.field_78729_o.get(EntityTippedArrow.class);
        int drawn = arrows.drawn.size();
        manager.renderEntity(zombie, 0, 0, 0, 0F, 0F);
        // Three arrows stuck in the zombie give three more tipped-arrow draws.
        assertEquals(drawn + 3, arrows.drawn.size());
        assertEquals(depth, matrixDepth());

        ArrowLayerInstaller.install();
        assertEquals("Replaced the arrow layer on 0 entity renderers", lastLogLine());
    }
}
