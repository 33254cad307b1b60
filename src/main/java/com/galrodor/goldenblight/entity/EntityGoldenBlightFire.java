package com.galrodor.goldenblight.entity;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData;

public class EntityGoldenBlightFire extends Entity
        implements IEntityAdditionalSpawnData{

    public static final String NBT_GOLDEN = "GoldenBlight.IsGolden";
    public static final String NBT_BLIGHT = "ScalingHealth.IsBlight";

    // Cached live reference to the blight, re-resolved when lost.
    private EntityLivingBase parentBlight;

    // Both sides: identifies which entity this fire belongs to.
    private UUID parentUUID;
    /**
     * -1 means no known entity ID. Entity IDs are per session, so the UUID below is what survives
     * a save and reload.
     */
    private int  parentEntityId = -1;

    /**
     * No-clip, zero size and fire immunity keep this marker entity from colliding with or being
     * hurt by anything around it.
     */
    public EntityGoldenBlightFire(World world) {
        super(world);
        this.field_70145_X = true;
        this.func_70105_a(0f, 0f);
        this.field_70178_ae = true;
    }

    // Constructor used by GoldenBlightHandler when attaching fire to a golden blight.
    public EntityGoldenBlightFire(World world, EntityLivingBase parent) {
        this(world);
        this.parentBlight  = parent;
        this.parentUUID    = parent.getPersistentID();
        this.parentEntityId = parent.func_145782_y();
        setPositionFromParent(parent);
    }

    // Returns the parent entity, re-locating it from the world by entity ID or UUID
    // when the live reference is missing or dead.
    public EntityLivingBase getParentBlight() {
        // Fast path: still have the live reference
        if (parentBlight != null && !parentBlight.field_70128_L) return parentBlight;

        World w = func_130014_f_();
        if (w == null) return null;

        // Try by entity ID first (fastest)
        if (parentEntityId >= 0) {
            Entity found = w.func_73045_a(parentEntityId);
            if (found instanceof EntityLivingBase
                    && (parentUUID == null || parentUUID.equals(found.getPersistentID()))) {
                parentBlight = (EntityLivingBase) found;
                return parentBlight;
            }
            // ID is stale — fall through to UUID scan
            parentEntityId = -1;
        }

        // Scan loaded entities by UUID
        if (parentUUID == null) return null;
        // This is a linear scan of every loaded entity, which is only reached when the ID lookup
        // fails.
        for (Entity e : w.field_72996_f) {
            if (e instanceof EntityLivingBase
                    && parentUUID.equals(e.getPersistentID())) {
                parentBlight   = (EntityLivingBase) e;
                parentEntityId = e.func_145782_y();
                return parentBlight;
            }
        }
        return null;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();

        EntityLivingBase blight = getParentBlight();

        // Self-remove when parent is gone; the golden check runs on the server only.
        if (blight == null || blight.field_70128_L) {
            func_70106_y();
            return;
        }
        // The client can't be sure the NBT flag is present, so it relies on the server's removal
        // instead.
        if (!field_70170_p.field_72995_K && !blight.getEntityData().func_74767_n(NBT_GOLDEN)) {
            func_70106_y(); // parent is no longer golden — remove
            return;
        }

        setPositionFromParent(blight);
    }

    @Override
    protected void func_70088_a() {}

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        // Only the UUID is persisted, because entity IDs are not valid after a reload.
        if (compound.func_74764_b("ParentUUID"))
            parentUUID = UUID.fromString(compound.func_74779_i("ParentUUID"));
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        if (parentUUID != null)
            compound.func_74778_a("ParentUUID", parentUUID.toString());
    }

    @Override
    public void writeSpawnData(ByteBuf buffer) {
        // The client needs the ID to find its parent. Field order must match readSpawnData.
        buffer.writeInt(parentEntityId);
        if (parentUUID != null) {
            buffer.writeLong(parentUUID.getMostSignificantBits());
            buffer.writeLong(parentUUID.getLeastSignificantBits());
        } else {
            // Two zero longs mean "no UUID". readSpawnData treats an all-zero pair as absent.
            buffer.writeLong(0L);
            buffer.writeLong(0L);
        }
    }

    @Override
    public void readSpawnData(ByteBuf buffer) {
        parentEntityId = buffer.readInt();
        long most  = buffer.readLong();
        long least = buffer.readLong();
        if (most != 0L || least != 0L)
            parentUUID = new UUID(most, least);
    }

    @Override public boolean func_70067_L()   { return false; }
    @Override public boolean func_70104_M()   { return false; }

    public boolean isAlive() {
        return !field_70128_L && getParentBlight() != null;
    }

    public static String getEntityName() {
        return "goldenblight.goldenblightfire";
    }

    /**
     * The position tracks the parent's X and Z and sits at two thirds of its height (a 1.8 tall
     * mob puts the fire 1.2 above its feet).
     */
    private void setPositionFromParent(EntityLivingBase blight) {
        func_70107_b(
                blight.field_70165_t,
                blight.field_70163_u + blight.field_70131_O / 1.5,
                blight.field_70161_v
        );
    }

}
