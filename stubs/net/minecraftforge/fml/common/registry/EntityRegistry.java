// Stands in for FML's entity registry: makes a mod entity known to EntityList.
package net.minecraftforge.fml.common.registry;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.util.ResourceLocation;

public class EntityRegistry {
    public static void registerModEntity(ResourceLocation id, Class<? extends Entity> type, String name, int modId,
            Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
        // The tracking arguments are ignored here, while FML uses them for network updates.
        EntityList.register(id, type, name);
    }
}
