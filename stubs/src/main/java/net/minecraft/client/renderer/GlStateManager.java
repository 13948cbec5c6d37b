// Stand-in for Minecraft's GlStateManager, passing on to GL11.
package net.minecraft.client.renderer;

import org.lwjgl.opengl.GL11;

public class GlStateManager {

    public static void pushMatrix() { GL11.glPushMatrix(); }
    public static void popMatrix() { GL11.glPopMatrix(); }
    public static void translate(float x, float y, float z) { GL11.glTranslated(x, y, z); }
    /**
     * Vanilla skips this call when lighting is already on.
     */
    public static void func_179145_e() { GL11.glEnable(GL11.GL_LIGHTING); }
}
