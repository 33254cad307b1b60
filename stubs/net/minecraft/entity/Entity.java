// Stands in for Minecraft's entity: position, size, names, fire, NBT and its place in a world.
package net.minecraft.entity;

import java.util.UUID;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

public abstract class Entity implements ICommandSender {
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public float field_70177_z;
    public float field_70125_A;
    public float field_70130_N = 0.6F;
    public float field_70131_O = 1.8F;
    public boolean field_70128_L;
    public int field_70173_aa;
    public boolean field_70145_X;
    public World field_70170_p;
    public int field_145783_c = -1;
    protected boolean field_70178_ae;
    private int fireTicks;
    private UUID uuid = UUID.randomUUID();
    private String customName = "";
    private boolean alwaysRenderNameTag;
    private NBTTagCompound customEntityData;

    public Entity(World world) {
        field_70170_p = world;
        func_70088_a();
    }

    protected abstract void func_70088_a();

    protected abstract void func_70037_a(NBTTagCompound compound);

    protected abstract void func_70014_b(NBTTagCompound compound);

    public void func_70071_h_() {}

    public void func_70106_y() { field_70128_L = true; }

    /**
     * Always overwrites here; Minecraft's version only raises the fire time and shortens it for
     * fire protection.
     */
    public void func_70015_d(int seconds) { fireTicks = seconds * 20; }

    /**
     * Ignores fire immunity, while Minecraft's version never reports an immune entity as burning.
     */
    public boolean func_70027_ad() { return fireTicks > 0; }

    public void func_70066_B() { fireTicks = 0; }

    public boolean func_70045_F() { return field_70178_ae; }

    protected void func_70105_a(float width, float height) {
        field_70130_N = width;
        field_70131_O = height;
    }

    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
    }

    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        func_70107_b(x, y, z);
        field_70177_z = yaw;
        field_70125_A = pitch;
    }

    public AxisAlignedBB func_174813_aQ() {
        double r = field_70130_N / 2.0D;
        return new AxisAlignedBB(field_70165_t - r, field_70163_u, field_70161_v - r,
                field_70165_t + r, field_70163_u + field_70131_O, field_70161_v + r);
    }

    public AxisAlignedBB func_184177_bl() { return func_174813_aQ(); }

    public boolean func_145770_h(double x, double y, double z) {
        double dx = field_70165_t - x;
        double dy = field_70163_u - y;
        double dz = field_70161_v - z;
        double range = func_174813_aQ().func_72320_b() * 64.0D;
        // A NaN size gives range 1 here, where Minecraft's version uses 64 times its render
        // distance weight.
        if (Double.isNaN(range)) range = 1.0D;
        return dx * dx + dy * dy + dz * dz < range * range;
    }

    public int func_145782_y() { return field_145783_c; }

    public NBTTagCompound getEntityData() {
        if (customEntityData == null) customEntityData = new NBTTagCompound();
        return customEntityData;
    }

    public UUID getPersistentID() { return uuid; }

    public double getDistanceSq(Entity other) {
        double dx = field_70165_t - other.field_70165_t;
        double dy = field_70163_u - other.field_70163_u;
        double dz = field_70161_v - other.field_70161_v;
        return dx * dx + dy * dy + dz * dz;
    }

    /**
     * Minecraft's version returns null for an empty stack and sets a pickup delay; this one does
     * neither.
     */
    public EntityItem func_70099_a(ItemStack stack, float offsetY) {
        EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u + offsetY, field_70161_v, stack);
        field_70170_p.func_72838_d(item);
        return item;
    }

    public String func_70005_c_() {
        return func_145818_k_() ? customName : EntityList.getName(this);
    }

    public boolean func_145818_k_() { return !customName.isEmpty(); }

    public String func_95999_t() { return customName; }

    public void func_96094_a(String name) { customName = name; }

    public void func_174805_g(boolean alwaysRender) { alwaysRenderNameTag = alwaysRender; }

    public ITextComponent func_145748_c_() { return new TextComponentString(func_70005_c_()); }

    public boolean func_70067_L() { return false; }

    public boolean func_70104_M() { return false; }

    /** Saves the entity: its UUID and its own data. */
    public NBTTagCompound func_189511_e(NBTTagCompound compound) {
        // Stores only the UUID, as text, and the subclass data; Minecraft's version also saves
        // position, motion, custom name and Forge data.
        compound.func_74778_a("UUID", uuid.toString());
        func_70014_b(compound);
        return compound;
    }

    public void func_70020_e(NBTTagCompound compound) {
        uuid = UUID.fromString(compound.func_74779_i("UUID"));
        func_70037_a(compound);
    }

    @Override public World func_130014_f_() { return field_70170_p; }

    @Override public BlockPos func_180425_c() { return new BlockPos(field_70165_t, field_70163_u, field_70161_v); }

    @Override public Entity func_174793_f() { return this; }

    @Override public void func_145747_a(ITextComponent message) {}
}
