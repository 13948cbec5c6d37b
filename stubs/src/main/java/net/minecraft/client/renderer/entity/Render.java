// Stand-in for Minecraft's Render: draws one kind of entity, noting each one drawn.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;

public class Render<T extends Entity> {

    public final List<Entity> drawn = new ArrayList<>();
    private final RenderManager renderManager;

    public Render(RenderManager renderManager) { this.renderManager = renderManager; }
    public RenderManager getRenderManager() { return renderManager; }
    public void doRender(T entity, double x, double y, double z, float yaw, float partialTicks) { drawn.add(entity); }
}
