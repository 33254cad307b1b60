// Stands in for ScalingHealth's purple blight fire, placed on its parent.
package net.silentchaos512.scalinghealth.entity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityBlightFire extends Entity {
    private final EntityLivingBase parent;

    public EntityBlightFire(World world, EntityLivingBase parent) {
        super(world);
        this.parent = parent;
        if (parent != null) func_70107_b(parent.field_70165_t, parent.field_70163_u, parent.field_70161_v);
    }

    public EntityLivingBase getParent() { return parent; }

    @Override protected void func_70088_a() {}

    @Override protected void func_70037_a(NBTTagCompound compound) {}

    @Override protected void func_70014_b(NBTTagCompound compound) {}
}
