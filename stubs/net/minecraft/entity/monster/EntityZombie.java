// Stands in for Minecraft's zombie: a plain living mob of the zombie's size.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityZombie extends EntityLivingBase {
    public EntityZombie(World world) {
        super(world);
        func_70105_a(0.6F, 1.95F);
    }
}
