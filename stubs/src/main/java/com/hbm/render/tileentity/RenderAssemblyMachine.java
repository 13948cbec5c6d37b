// Stand-in for HBM's assembly machine renderer: draws the machine's body.
package com.hbm.render.tileentity;

import com.hbm.tileentity.machine.TileEntityMachineAssembler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.lwjgl.opengl.GL11;

public class RenderAssemblyMachine extends TileEntitySpecialRenderer<TileEntityMachineAssembler> {

    private static final ItemStack BODY = new ItemStack(new Item("machine_assembler"));

    @Override
    public void func_192841_a(TileEntityMachineAssembler te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        GL11.glPushMatrix();
        GL11.glTranslated(x + 0.5, y, z + 0.5);
        RenderItem renderItem = Minecraft.func_71410_x().func_175599_af();
        renderItem.func_180454_a(BODY, renderItem.func_184393_a(BODY, te.func_145831_w(), null));
        GL11.glPopMatrix();
    }

    /** The machine is larger than its block, so it is drawn even when its block is out of view. */
    @Override public boolean func_188185_a(TileEntityMachineAssembler te) { return true; }
}
