// Stand-in for Minecraft's client: made once, on the thread that becomes the client thread.
package net.minecraft.client;

import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;

public class Minecraft {

    private static Minecraft instance;
    private final Thread thread = Thread.currentThread();
    private final RenderManager renderManager = new RenderManager();
    private final RenderItem renderItem = new RenderItem();
    private final TextureManager textureManager = new TextureManager();

    public Minecraft() { instance = this; }
    public static Minecraft func_71410_x() { return instance; }
    public boolean func_152345_ab() { return Thread.currentThread() == thread; }
    public RenderManager func_175598_ae() { return renderManager; }
    public RenderItem func_175599_af() { return renderItem; }
    public TextureManager func_110434_K() { return textureManager; }
}
