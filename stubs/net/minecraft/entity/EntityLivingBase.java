// Stands in for Minecraft's living entity: max health, health, potion effects, and the update event.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;

public abstract class EntityLivingBase extends Entity {
    private double maxHealth = 20.0D;
    private float health = 20.0F;
    private final Map<Potion, PotionEffect> activePotions = new HashMap<>();
    private final IAttributeInstance maxHealthAttribute = new IAttributeInstance() {
        @Override public double func_111125_b() { return maxHealth; }

        @Override public void func_111128_a(double value) { maxHealth = value; }
    };

    public EntityLivingBase(World world) { super(world); }

    /**
     * This stub takes the attribute's name and knows only max health, giving null for every other
     * attribute that Minecraft's living entity has.
     */
    public IAttributeInstance func_110148_a(String attribute) {
        return SharedMonsterAttributes.field_111267_a.equals(attribute) ? maxHealthAttribute : null;
    }

    public float func_110138_aP() { return (float) maxHealth; }

    public float func_110143_aJ() { return health; }

    public void func_70606_j(float value) { health = Math.max(0.0F, Math.min(value, func_110138_aP())); }

    /**
     * A second effect of the same potion replaces the first here, while Minecraft combines it with
     * the active one.
     */
    public void func_70690_d(PotionEffect effect) { activePotions.put(effect.func_188419_a(), effect); }

    public PotionEffect func_70660_b(Potion potion) { return activePotions.get(potion); }

    @Override public void func_70071_h_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this))) return;
        super.func_70071_h_();
    }

    @Override protected void func_70088_a() {}

    @Override protected void func_70037_a(NBTTagCompound compound) {}

    @Override protected void func_70014_b(NBTTagCompound compound) {}
}
