/*
 * Subscribes to Forge and ScalingHealth events so that some blights are promoted to golden
 * blights, server side only. Promotion marks the entity's data with a golden tag, and every other
 * handler keys off that tag. After promotion, the per-tick update keeps the mob fire-immune and
 * removes ScalingHealth's purple fire entity. Every FIRE_INTERVAL ticks it also reapplies the
 * potion effects and respawns the golden fire entity if it has gone. Further handlers cancel fire
 * damage and, on death, add looting, XP, a star drop, heart containers and a broadcast message.
 */
package com.galrodor.goldenblight.handler;

import com.galrodor.goldenblight.GoldenBlightMod;
import com.galrodor.goldenblight.config.GoldenBlightConfig;
import com.galrodor.goldenblight.entity.EntityGoldenBlightFire;
import com.galrodor.goldenblight.init.ModItems;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.event.entity.living.LootingLevelEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.silentchaos512.scalinghealth.api.event.BlightSpawnEvent;
import net.silentchaos512.scalinghealth.entity.EntityBlightFire;

public class GoldenBlightHandler {

    /**
     * EntityGoldenBlightFire reads the same golden key string to decide when to remove itself, so
     * the two constants must stay equal.
     */
    static final String NBT_GOLDEN = "GoldenBlight.IsGolden";
    static final String NBT_BLIGHT = "ScalingHealth.IsBlight";

    // How often (in ticks) we re-apply potions and check fire. 40 ticks = 2 seconds.
    private static final int FIRE_INTERVAL = 40;

    // Cached reflection field for the internal fire-immune flag.
    private static Field fireImmuneField;

    /**
     * Promotes only entities already tagged as blights and not yet golden; the golden check keeps
     * a repeated event from promoting twice, which would multiply HP again.
     */
    @SubscribeEvent
    public void onBlightSpawnPost(BlightSpawnEvent.Post event) {
        EntityLivingBase mob = event.getEntityLiving();
        if (mob == null) return;

        World world = mob.func_130014_f_();
        if (world.field_72995_K) return;

        NBTTagCompound entityData = mob.getEntityData();
        if (!entityData.func_74767_n(NBT_BLIGHT)) return;
        if (entityData.func_74767_n(NBT_GOLDEN))  return;

        // Example: with goldenChance 0.20, a roll of 0.15 falls through to promotion while a roll
        // of 0.35 returns.
        if (world.field_73012_v.nextFloat() > GoldenBlightConfig.goldenChance) return;

        promoteToGolden(mob);
    }

    // LOWEST priority: runs after the other handlers of this event.
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onLivingUpdate(LivingEvent.LivingUpdateEvent event) {
        EntityLivingBase living = event.getEntityLiving();
        if (living.func_130014_f_().field_72995_K) return;

        NBTTagCompound entityData = living.getEntityData();
        if (!entityData.func_74767_n(NBT_GOLDEN)) return;

        // Keep re-asserting fire immunity and clearing any fire state inflicted this tick.
        setFireImmune(living);
        living.func_70066_B();
        // This scans a box around the mob on every tick, not only on the interval ticks, so any
        // purple fire ScalingHealth adds is removed within a tick.
        killPurpleBlightFire(living);

        // The heavier work runs only when the entity's tick counter is a multiple of 40, for
        // example on ticks 0, 40 and 80.
        if (living.field_70173_aa % FIRE_INTERVAL != 0) return;

        applyGoldenPotions(living);
        ensureGoldenFire(living);
    }

    // HIGHEST priority: cancel fire damage before other handlers see the event.
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onLivingAttack(LivingAttackEvent event) {
        EntityLivingBase mob = event.getEntityLiving();
        if (mob == null) return;
        if (mob.func_130014_f_().field_72995_K) return;

        NBTTagCompound entityData = mob.getEntityData();
        if (!entityData.func_74767_n(NBT_GOLDEN)) return;

        DamageSource source = event.getSource();
        // Only fire-type sources are cancelled; other damage passes through unchanged.
        if (source != null && source.func_76347_k()) {
            setFireImmune(mob);
            mob.func_70066_B();
            event.setCanceled(true);
        }
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onLootingLevel(LootingLevelEvent event) {
        EntityLivingBase victim = event.getEntityLiving();
        if (victim == null) return;
        if (victim.func_130014_f_().field_72995_K) return;

        // The extra level is added to whatever earlier handlers set; for example, 3 plus the
        // default 2 gives 5. A negative setting can lower it, but never below 0.
        NBTTagCompound entityData = victim.getEntityData();
        if (!entityData.func_74767_n(NBT_GOLDEN)) return;

        // Add our extra on top of whatever looting level is already set.
        event.setLootingLevel(Math.max(0, event.getLootingLevel() + GoldenBlightConfig.extraLootingLevel));
    }

    /**
     * Drops always happen for a golden mob; the broadcast happens only when the damage source's
     * entity is a player.
     */
    @SubscribeEvent(priority = EventPriority.LOW)
    public void onLivingDeath(LivingDeathEvent event) {
        EntityLivingBase mob = event.getEntityLiving();
        if (mob.func_130014_f_().field_72995_K) return;

        NBTTagCompound entityData = mob.getEntityData();
        if (!entityData.func_74767_n(NBT_GOLDEN)) return;

        // --- Golden Blight Star
        mob.func_70099_a(new ItemStack(ModItems.GOLDEN_BLIGHT_STAR), 0.0f);

        // --- Extra Heart Container(s)
        dropHeartContainers(mob);

        // --- Server-wide kill announcement
        if (event.getSource().func_76346_g() instanceof EntityPlayer) {
            broadcastDeath(mob, (EntityPlayer) event.getSource().func_76346_g());
        }
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onExperienceDrop(LivingExperienceDropEvent event) {
        EntityLivingBase mob = event.getEntityLiving();
        if (mob == null) return;
        if (mob.func_130014_f_().field_72995_K) return;

        if (!mob.getEntityData().func_74767_n(NBT_GOLDEN)) return;

        // Example: 7 XP × 1.5 = 10.5, which rounds to 11; a negative multiplier is floored to 0.
        int base     = event.getDroppedExperience();
        int boosted  = Math.round(base * GoldenBlightConfig.xpMultiplier);
        event.setDroppedExperience(Math.max(0, boosted));
    }

    /**
     * Sets both tags, so the handlers treat the mob as golden even if it was not tagged as a
     * blight. Each call multiplies max health again (20 → 40 → 80), so callers must not promote
     * the same mob twice.
     */
    public static void promoteToGolden(EntityLivingBase mob) {
        mob.getEntityData().func_74757_a(NBT_GOLDEN, true);
        mob.getEntityData().func_74757_a(NBT_BLIGHT, true);

        setFireImmune(mob);
        mob.func_70066_B();

        // Uses the custom name if the mob has one, otherwise its default name, so the golden title
        // wraps whichever name is showing.
        boolean hasCustomName = mob.func_145818_k_();
        String originalName = hasCustomName
                ? mob.func_95999_t()
                : mob.func_70005_c_();
        mob.func_96094_a(
                TextFormatting.GOLD + "" + TextFormatting.BOLD + "★ Golden Blight " + originalName + " ★" + TextFormatting.RESET
        );
        mob.func_174805_g(true);

        applyGoldenPotions(mob);
        boostMaxHealth(mob);
        // Purple fire is removed before the golden fire spawns, so the new fire is never caught by
        // the purple-fire filter.
        killPurpleBlightFire(mob);
        spawnGoldenFire(mob);

        GoldenBlightMod.LOGGER.info(
                "[GoldenBlight] Promoted '{}' at ({} {} {})",
                mob.func_70005_c_(), (int) mob.field_70165_t, (int) mob.field_70163_u, (int) mob.field_70161_v
        );
    }

    /**
     * Multiplies the base max-health value, not the current health, then heals to the new maximum.
     * Example: base 40 × 2.0 gives a base of 80 and 80 health. Any failure is logged, and the
     * promotion continues without the boost.
     */
    private static void boostMaxHealth(EntityLivingBase mob) {
        try {
            IAttributeInstance attr = mob.func_110148_a(SharedMonsterAttributes.field_111267_a);
            if (attr == null) return;
            double newMax = attr.func_111125_b() * GoldenBlightConfig.hpMultiplier;
            attr.func_111128_a(newMax);
            mob.func_70606_j(mob.func_110138_aP());
        } catch (Exception e) {
            GoldenBlightMod.LOGGER.warn("[GoldenBlight] HP boost failed: {}", e.getMessage());
        }
    }

    // Long durations, re-applied every FIRE_INTERVAL ticks so they never run out.
    private static void applyGoldenPotions(EntityLivingBase mob) {
        // Because effects are reapplied every 40 ticks, the 6000-tick duration never comes close
        // to running out. Amplifiers count from zero, so 4 + 2 = 6 is level VII.
        final int DUR = 6000; // 5 minutes

        mob.func_70690_d(new PotionEffect(MobEffects.field_76424_c,
                DUR, 4 + GoldenBlightConfig.extraSpeedAmplifier, false, false));

        mob.func_70690_d(new PotionEffect(MobEffects.field_76420_g,
                DUR, 2 + GoldenBlightConfig.extraStrengthAmplifier, false, false));

        mob.func_70690_d(new PotionEffect(MobEffects.field_76429_m,
                DUR, GoldenBlightConfig.resistanceAmplifier, false, false));

        mob.func_70690_d(new PotionEffect(MobEffects.field_76428_l,
                DUR, GoldenBlightConfig.regenAmplifier, false, false));

        mob.func_70690_d(new PotionEffect(MobEffects.field_76426_n,
                DUR, 0, false, false));

        // Looked up by registry name; when no such potion is registered the lookup gives null and
        // the effect is skipped.
        Potion trueshot = Potion.field_188414_b.func_82594_a(new ResourceLocation("potioncore", "trueshot"));
        if (trueshot != null) {
            mob.func_70690_d(new PotionEffect(trueshot, DUR, 4, false, false));
        }
    }

    /**
     * The Field is cached only after a successful lookup. If the lookup throws, the cache stays
     * null, and the next call, on the next tick, tries again.
     */
    private static void setFireImmune(EntityLivingBase mob) {
        try {
            Field field = fireImmuneField;
            if (field == null) {
                // "isImmuneToFire" SRG → "field_70178_ae"
                field = findField(mob.getClass(), "isImmuneToFire", "field_70178_ae", "ae");
                fireImmuneField = field;
            }
            field.setBoolean(mob, true);
        } catch (Exception e) {
            // Ignored — fire is still extinguished every tick.
        }
    }

    /**
     * Tries every name on each class before moving to the superclass, so the first match nearest
     * the runtime class wins. When no class matches, the exception carries the first name.
     */
    private static Field findField(Class<?> startClass, String... names) throws NoSuchFieldException {
        Class<?> c = startClass;
        while (c != null) {
            for (String name : names) {
                try {
                    Field f = c.getDeclaredField(name);
                    f.setAccessible(true);
                    return f;
                } catch (NoSuchFieldException ignored) {}
            }
            c = c.getSuperclass();
        }
        throw new NoSuchFieldException(names[0]);
    }

    /**
     * Searches a box grown by 4 blocks in every direction, excluding the mob itself, and removes
     * each ScalingHealth fire that belongs to this mob.
     */
    private static void killPurpleBlightFire(EntityLivingBase mob) {
        List<Entity> fireList = mob.func_130014_f_().func_175674_a(
                mob,
                mob.func_174813_aQ().func_186662_g(4.0),
                e -> e instanceof EntityBlightFire && isPurpleFireForGolden(mob, (EntityBlightFire) e)
        );
        for (Entity e : fireList) {
            e.func_70106_y();
        }
    }

    /**
     * Matches by reference or by UUID; a fire with no parent counts only within squared distance
     * 9, that is 3 blocks. A fire 2 blocks away (4 < 9) is claimed, and one 3.5 away (12.25) is
     * not.
     */
    private static boolean isPurpleFireForGolden(EntityLivingBase mob, EntityBlightFire blightFire) {
        EntityLivingBase parent = blightFire.getParent();
        if (parent == mob) return true;
        if (parent != null && parent.getPersistentID().equals(mob.getPersistentID())) return true;
        // If no parent is set yet and the fire is right on top of this mob, it's theirs
        return parent == null && blightFire.getDistanceSq(mob) < 9.0;
    }

    private static void spawnGoldenFire(EntityLivingBase mob) {
        mob.func_130014_f_().func_72838_d(new EntityGoldenBlightFire(mob.func_130014_f_(), mob));
    }

    /**
     * A fire counts only if it is alive, lies within 2 blocks, and resolves to this exact mob by
     * reference. Since the fire moves to its parent each tick, a live one normally passes.
     */
    private static void ensureGoldenFire(EntityLivingBase mob) {
        killPurpleBlightFire(mob); // clear purple fire if ScalingHealth spawned a new one

        boolean hasFire = !mob.func_130014_f_().func_175674_a(
                mob,
                mob.func_174813_aQ().func_186662_g(2.0),
                e -> e instanceof EntityGoldenBlightFire
                        && !e.field_70128_L
                        && ((EntityGoldenBlightFire) e).getParentBlight() == mob
        ).isEmpty();

        if (!hasFire) {
            spawnGoldenFire(mob);
        }
    }

    // -----------------------------------------------------------------------
    // Loot helpers
    // -----------------------------------------------------------------------

    private static void dropHeartContainers(EntityLivingBase mob) {
        // Example: min 0 and max 2 give 0 + nextInt(3), that is 0, 1 or 2. Min 2 with max 2 gives
        // exactly 2 without a roll.
        int min = Math.max(0, Math.min(GoldenBlightConfig.heartDropMin, GoldenBlightConfig.heartDropMax));
        int max = Math.max(min, GoldenBlightConfig.heartDropMax);
        int count = min + (max > min ? mob.func_130014_f_().field_73012_v.nextInt(max - min + 1) : 0);

        try {
            // ScalingHealth's heart container item, looked up reflectively.
            Class<?> modItems = Class.forName("net.silentchaos512.scalinghealth.init.ModItems");
            Field heartField = modItems.getField("heartContainer");
            Object heartObj = heartField.get(null);
            if (heartObj instanceof Item) {
                ItemStack heart = new ItemStack((Item) heartObj);
                for (int i = 0; i < count; i++) {
                    mob.func_70099_a(heart.func_77946_l(), 0.0f);
                }
            }
        } catch (Exception e) {
            // ScalingHealth class or field not found
        }
    }

    /**
     * Sends to every player through the server's player list, with the killer's name in white
     * between gold text; with no server, nothing is sent.
     */
    private void broadcastDeath(EntityLivingBase mob, EntityPlayer killer) {
        MinecraftServer server = mob.func_130014_f_().func_73046_m();
        if (server == null) return;
        // The mob's name already holds the golden title and stars, set at promotion.
        String msg = mob.func_70005_c_()
                + TextFormatting.GOLD + " was killed by "
                + TextFormatting.WHITE + killer.func_70005_c_()
                + TextFormatting.GOLD + "!";
        server.func_184103_al().func_148539_a(new TextComponentString(msg));
    }
}
