// Stands in for Minecraft's entity list: entity types by id, with their names.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class EntityList {
    private static final Map<ResourceLocation, Class<? extends Entity>> TYPES = new HashMap<>();
    private static final Map<Class<?>, String> NAMES = new HashMap<>();

    static {
        // Only the zombie is registered, so any other id makes func_188429_b give null;
        // Minecraft's list holds every vanilla entity type.
        register(new ResourceLocation("zombie"), EntityZombie.class, "Zombie");
    }

    public static void register(ResourceLocation id, Class<? extends Entity> type, String name) {
        TYPES.put(id, type);
        NAMES.put(type, name);
    }

    public static Entity func_188429_b(ResourceLocation id, World world) {
        Class<? extends Entity> type = TYPES.get(id);
        if (type == null) return null;
        try {
            return type.getConstructor(World.class).newInstance(world);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static String getName(Entity entity) { return NAMES.getOrDefault(entity.getClass(), "generic"); }
}
