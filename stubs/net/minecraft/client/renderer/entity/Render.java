// Stands in for Minecraft's entity renderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.culling.ICamera;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class Render<T extends Entity> {
    protected float field_76989_e;
    protected final RenderManager field_76990_c;

    protected Render(RenderManager manager) { field_76990_c = manager; }

    /**
     * Empty here, while Minecraft's base version draws the entity's name tag.
     */
    public void func_76986_a(T entity, double x, double y, double z, float entityYaw, float partialTicks) {}

    public boolean func_177071_a(T entity, ICamera camera, double camX, double camY, double camZ) {
        return entity.func_145770_h(camX, camY, camZ) && camera.func_78546_a(entity.func_184177_bl());
    }

    protected abstract ResourceLocation func_110775_a(T entity);
}
