/*
 * Checks the renderer that wraps hbm's assembly machine. It must be registered in place of the
 * machine's own renderer, draw the machine with the alpha test on and the block its recipe makes
 * on its plate, and leave the GL alpha state and matrix depth as it found them. Before all tests,
 * two recipes are appended: index 0 makes a block item and index 1 a plain item. Each render
 * places a fresh machine with the given recipe index, clears what the item renderer recorded,
 * draws once and returns the recorded lines.
 */
package io.github.velranex.greatestsoup.fixes.hbm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.hbm.inventory.AssemblerRecipes;
import com.hbm.inventory.RecipesCommon.ComparableStack;
import com.hbm.tileentity.machine.TileEntityMachineAssembler;

import io.github.velranex.greatestsoup.GameHost;
import io.github.velranex.greatestsoup.GreatestSoupConfig;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.GL11;

class AssemblerRendererTest {

    static final TileEntityRendererDispatcher DISPATCHER = TileEntityRendererDispatcher.field_147556_a;

    @BeforeAll
    static void start() throws Exception {
        GameHost.start();
        // Recipe 0 yields four of a block item, which is drawn on the plate; recipe 1 below yields
        // an item, which is not.
        AssemblerRecipes.recipeList.add(new ComparableStack(new ItemBlock(Blocks.STONE, "concrete"), 4, 0));
        AssemblerRecipes.recipeList.add(new ComparableStack(new Item("ingot_steel"), 1, 0));
    }

    @AfterEach
    void switchOn() {
        GreatestSoupConfig.hbm.fixAssemblerRendering = true;
    }

    /** What the machine draws; the GL state found, alpha test off with a function of its own, must stay. */
    static List<String> render(int recipe) {
        TileEntityMachineAssembler machine = new TileEntityMachineAssembler();
        machine.recipe = recipe;
        new World().setTileEntity(new BlockPos(1, 2, 3), machine);
        RenderItem renderItem = Minecraft.func_71410_x().func_175599_af();
        renderItem.drawn.clear();
        // An odd alpha function with reference 0.5 and the test off, so the checks below can tell
        // restored state from a default.
        GL11.glAlphaFunc(GL11.GL_ALWAYS, 0.5F);
        int depth = GL11.glGetInteger(GL11.GL_MODELVIEW_STACK_DEPTH);

        DISPATCHER.render(machine, 1, 2, 3, 0F);
        assertFalse(GL11.glIsEnabled(GL11.GL_ALPHA_TEST));
        assertEquals(GL11.GL_ALWAYS, GL11.glGetInteger(GL11.GL_ALPHA_TEST_FUNC));
        assertEquals(0.5F, GL11.glGetFloat(GL11.GL_ALPHA_TEST_REF));
        // An unchanged depth means each matrix pushed during the draw was popped.
        assertEquals(depth, GL11.glGetInteger(GL11.GL_MODELVIEW_STACK_DEPTH));
        return List.copyOf(renderItem.drawn);
    }

    @Test
    void theMachineShowsTheBlockItsRecipeMakes() {
        assertInstanceOf(AssemblerRenderer.class, DISPATCHER.field_147559_m.get(TileEntityMachineAssembler.class));
        List<String> drawn = render(0);
        assertEquals(2, drawn.size());
        // The machine is drawn first and the recipe's block second, both with the same alpha
        // function and reference.
        assertTrue(drawn.get(0).startsWith("machine_assembler alpha test 516 0.1 "));
        assertTrue(drawn.get(1).startsWith("concrete alpha test 516 0.1 "));
    }

    @Test
    void onlyTheMachineForAnItemNoRecipeOneOutOfRangeOrWithTheSwitchOff() {
        // 1 makes a plain item, and -1 and 2 fall outside the two recipes, so each draws the
        // machine alone.
        for (int recipe : new int[] {1, -1, 2}) {
            assertEquals(1, render(recipe).size());
        }
        GreatestSoupConfig.hbm.fixAssemblerRendering = false;
        // With the switch off the machine is drawn without the alpha test and nothing is placed on
        // its plate.
        assertTrue(render(0).get(0).startsWith("machine_assembler no alpha test"));
    }

    @Test
    void aSecondInstallOnlyWarnsAndTheGlobalRendererAnswerIsHbms() {
        // The registered renderer is already the wrapper, so this install only logs that there is
        // nothing to wrap and does not wrap it again.
        AssemblerRendererInstaller.install();
        assertEquals("No assembly machine renderer to wrap", GameHost.LOG.get(GameHost.LOG.size() - 1));
        assertEquals(2, render(0).size());
        // The wrapper passes this query on to hbm's renderer, and its answer for a new machine is
        // true.
        assertTrue(((AssemblerRenderer) DISPATCHER.field_147559_m.get(TileEntityMachineAssembler.class))
                .func_188185_a(new TileEntityMachineAssembler()));
    }
}
