// Stands in for Minecraft's render manager: the view yaw, and each entity's renderer made by its registered factory.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.entity.Entity;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

public class RenderManager {
    public float field_78735_i;
    private final Map<Class<?>, Render<?>> renderers = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends Entity> Render<T> func_78713_a(T entity) {
        // No superclass fallback; unregistered classes throw.
        return (Render<T>) renderers.computeIfAbsent(entity.getClass(),
                type -> RenderingRegistry.FACTORIES.get(type).createRenderFor(this));
    }
}
