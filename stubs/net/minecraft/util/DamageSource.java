// Stands in for Minecraft's damage source: fire or not, and the entity behind it.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class DamageSource {
    private final Entity trueSource;
    private final boolean fire;

    public DamageSource(Entity trueSource, boolean fire) {
        this.trueSource = trueSource;
        this.fire = fire;
    }

    public boolean func_76347_k() { return fire; }

    public Entity func_76346_g() { return trueSource; }
}
