/*
 * Drives the mod's server side after one server load, through the spawn command, Forge events
 * posted on the shared bus, world ticks, NBT and spawn-data round trips, and config file edits.
 * Most tests build a fresh World on the shared server. The config, though, is shared, so each test
 * that changes a value through configure or a static field sets it back to the default written on
 * load as its last step. Results are read from the world's entity list, Forge entity data, chat
 * lines and event fields.
 */
package com.galrodor.goldenblight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.galrodor.goldenblight.command.CommandSpawnGoldenBlight;
import com.galrodor.goldenblight.config.GoldenBlightConfig;
import com.galrodor.goldenblight.entity.EntityGoldenBlightFire;
import com.galrodor.goldenblight.init.ModItems;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.item.Item;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.event.entity.living.LootingLevelEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.silentchaos512.scalinghealth.api.event.BlightSpawnEvent;
import net.silentchaos512.scalinghealth.entity.EntityBlightFire;
import org.junit.BeforeClass;
import org.junit.Test;

public class ServerJobsTest extends LoadedMod {
    private static final ResourceLocation FIRE_ID = new ResourceLocation("goldenblight:goldenblightfire");
    /**
     * Built with true as its second argument; the tests treat it as the fire source and a source
     * built with false as not.
     */
    private static final DamageSource FIRE = new DamageSource(null, true);

    @BeforeClass
    public static void loadServer() throws Exception {
        load(Side.SERVER);
    }

    @Test
    public void loadingWritesConfigAndRegistersItemEntityHandlerAndCommand() throws Exception {
        String config = readConfig();
        for (String line : new String[] {"spawn {", "stats {", "drops {", "visual {", "D:goldenChance=0.2",
                "I:extraSpeedAmplifier=2", "I:extraStrengthAmplifier=2", "I:resistanceAmplifier=1", "I:regenAmplifier=1",
                "D:hpMultiplier=2.0", "I:heartDropMin=0", "I:heartDropMax=2", "D:xpMultiplier=3.0",
                "I:extraLootingLevel=2", "D:fireScale=1.5"}) {
            // These are the defaults, because load deleted the file; the first argument names the
            // missing line when the check fails.
            assertTrue(line, config.contains(line));
        }
        Item star = Item.field_150901_e.func_82594_a(new ResourceLocation("goldenblight:golden_blight_star"));
        assertSame(ModItems.GOLDEN_BLIGHT_STAR, star);
        assertSame(CreativeTabs.field_78026_f, star.func_77640_w());
        assertEquals(16, star.func_77639_j());
        assertTrue(EntityList.func_188429_b(FIRE_ID, server.func_130014_f_()) instanceof EntityGoldenBlightFire);
        assertTrue(server.commands.get("goldenblight_spawn") instanceof CommandSpawnGoldenBlight);
        // A cancelled fire attack on a golden mob shows that the event handler is on the bus.
        assertTrue(post(new LivingAttackEvent(golden(player(new World(server, false), "Steve")), FIRE)));
    }

    @Test
    public void spawnCommandMakesAGoldenMobWhereTheSenderIsOrRefuses() {
        server.executeCommand(server, "/goldenblight_spawn");
        EntityZombie atConsole = last(server.func_130014_f_(), EntityZombie.class);
        // The console sender gets its mob at 0.5 0.0 0.5 in the server's world, while the player
        // below gets its exact coordinates; joining all three into one string checks them
        // together.
        assertEquals("0.5 0.0 0.5", atConsole.field_70165_t + " " + atConsole.field_70163_u + " " + atConsole.field_70161_v);

        World world = new World(server, false);
        EntityPlayer player = player(world, "Steve");
        server.executeCommand(player, "/goldenblight_spawn minecraft:zombie");
        assertEquals("Spawned Golden Blight minecraft:zombie", lastChat(player));
        EntityZombie mob = last(world, EntityZombie.class);
        assertEquals("10.25 64.0 -5.75", mob.field_70165_t + " " + mob.field_70163_u + " " + mob.field_70161_v);
        assertTrue(isGolden(mob) && mob.getEntityData().func_74767_n("ScalingHealth.IsBlight"));
        // The mob's type name is wrapped in formatting codes and stars; a mob with a custom name
        // keeps that name inside instead, as the blight test shows.
        assertEquals("\u00a76\u00a7l\u2605 Golden Blight Zombie \u2605\u00a7r", mob.func_95999_t());
        Potion[] potions = {MobEffects.field_76424_c, MobEffects.field_76420_g, MobEffects.field_76429_m,
                MobEffects.field_76428_l, MobEffects.field_76426_n};
        int[] amplifiers = {6, 4, 1, 1, 0};
        // Levels are a base plus the config value: with extraSpeedAmplifier 2 the first level is
        // 6, and the upkeep test expects 9 after setting it to 5, so that base is 4.
        for (int i = 0; i < potions.length; i++) assertEquals(amplifiers[i], mob.func_70660_b(potions[i]).func_76458_c());
        assertEquals(40.0F, mob.func_110138_aP(), 0.0F);
        // 40 is the default hpMultiplier of 2.0 applied to a base of 20, and current health equals
        // the maximum, so the mob starts at full health.
        assertEquals(40.0F, mob.func_110143_aJ(), 0.0F);
        assertTrue(mob.func_70045_F());
        assertEquals(1, goldenFires(mob).size());

        int entities = world.field_72996_f.size();
        for (String id : new String[] {"nope:thing", "goldenblight:goldenblightfire"}) {
            server.executeCommand(player, "/goldenblight_spawn " + id);
            assertEquals("Entity must be living: " + id, lastChat(player));
        }
        // An unknown id and a known entity that isn't living are refused with the same message,
        // and neither spawns anything.
        assertEquals(entities, world.field_72996_f.size());
    }

    @Test
    public void blightSpawnPromotesByChanceOnlyPlainBlights() throws Exception {
        World world = new World(server, false);
        EntityZombie named = blight(world);
        named.func_96094_a("Bob");
        // named carries the blight flag and already has a purple fire, while unflagged has no
        // blight flag at all.
        EntityBlightFire purple = purple(named, named, 0);
        EntityZombie unflagged = zombie(world);
        // A chance of 1.0 makes promotion certain, so only the blight flag decides the outcome.
        configure("goldenChance", "1.0");
        post(new BlightSpawnEvent.Post(named));
        post(new BlightSpawnEvent.Post(unflagged));
        assertTrue(isGolden(named));
        assertTrue(purple.field_70128_L);
        assertEquals(1, goldenFires(named).size());
        assertFalse(isGolden(unflagged));

        // Posting again for a mob that is already golden must neither wrap the name twice nor add
        // a second fire.
        post(new BlightSpawnEvent.Post(named));
        assertEquals("\u00a76\u00a7l\u2605 Golden Blight Bob \u2605\u00a7r", named.func_95999_t());
        assertEquals(1, goldenFires(named).size());

        configure("goldenChance", "0.0");
        EntityZombie plain = blight(world);
        post(new BlightSpawnEvent.Post(plain));
        assertFalse(isGolden(plain));
        // Back to the default 0.2 written on load, since the whole class shares the config.
        configure("goldenChance", "0.2");
    }

    @Test
    public void upkeepPutsOutFireRemovesItsPurpleFireAndRefreshesOnThe40thTick() {
        World world = new World(server, false);
        EntityZombie mob = golden(player(world, "Steve"));
        EntityZombie copy = new EntityZombie(world);
        // copy is read from mob's save data, so it shares mob's UUID but is a separate object that
        // never joins the world.
        copy.func_70020_e(mob.func_189511_e(new NBTTagCompound()));
        EntityZombie other = zombie(world);
        other.func_70107_b(mob.field_70165_t + 2, mob.field_70163_u, mob.field_70161_v);
        List<Entity> removed = new ArrayList<>();
        // These must be removed: a fire of mob, a fire of its UUID copy, and a parentless fire one
        // block away.
        Collections.addAll(removed, purple(mob, mob, 0), purple(copy, mob, 0), purple(null, mob, 1));
        Entity othersFire = purple(other, other, 0);
        // These must stay: another mob's fire two blocks away and a parentless fire 3.5 blocks
        // away, so the reach for parentless fires lies between 1 and 3.5.
        Entity farFire = purple(null, mob, 3.5);
        // 8 seconds gives 160 fire ticks, which a single upkeep tick must clear.
        mob.func_70015_d(8);

        world.func_72939_s();
        assertFalse(mob.func_70027_ad());
        for (Entity fire : removed) assertTrue(fire.field_70128_L);
        assertFalse(othersFire.field_70128_L || farFire.field_70128_L);

        goldenFires(mob).get(0).func_70106_y();
        GoldenBlightConfig.extraSpeedAmplifier = 5;
        while (mob.field_70173_aa < 39) world.func_72939_s();
        // The loop stops with field_70173_aa at 39, one tick short of the refresh, so the
        // destroyed fire is still gone and the speed level is still the old 6.
        assertTrue(goldenFires(mob).isEmpty());
        assertEquals(6, mob.func_70660_b(MobEffects.field_76424_c).func_76458_c());
        world.func_72939_s();
        assertEquals(1, goldenFires(mob).size());
        // The 40th tick respawns the fire and reapplies effects from the current config: 4 + 5 =
        // 9.
        assertEquals(9, mob.func_70660_b(MobEffects.field_76424_c).func_76458_c());
        GoldenBlightConfig.extraSpeedAmplifier = 2;
    }

    @Test
    public void onlyFireAttacksOnGoldenMobsAreCancelled() {
        World world = new World(server, false);
        EntityZombie mob = golden(player(world, "Steve"));
        assertTrue(post(new LivingAttackEvent(mob, FIRE)));
        assertFalse(post(new LivingAttackEvent(mob, new DamageSource(null, false))));
        // Only the FIRE source against a golden target is cancelled.
        assertFalse(post(new LivingAttackEvent(zombie(world), FIRE)));
    }

    @Test
    public void lootingRisesOnlyOnGoldenVictims() {
        World world = new World(server, false);
        LootingLevelEvent golden = new LootingLevelEvent(golden(player(world, "Steve")), 1);
        LootingLevelEvent plain = new LootingLevelEvent(zombie(world), 1);
        post(golden);
        post(plain);
        // A base of 1 plus the default extraLootingLevel of 2 gives 3, while a plain victim stays
        // at 1.
        assertEquals(3, golden.getLootingLevel());
        assertEquals(1, plain.getLootingLevel());
    }

    @Test
    public void deathDropsStarAndHeartsAndAnnouncesOnlyPlayerKills() throws Exception {
        List<String> console = new ArrayList<>();
        // This server records each message with formatting stripped, so console announcements can
        // be counted.
        World world = new World(new MinecraftServer() {
            @Override public void func_145747_a(ITextComponent message) {
                console.add(TextFormatting.func_110646_a(message.func_150260_c()));
            }
        }, false);
        EntityPlayer killer = player(world, "Steve");
        EntityPlayer bystander = player(world, "Alex");
        configure("heartDropMin", "2");
        // Setting both min and max to 2 fixes the expected heart count at 2.
        configure("heartDropMax", "2");
        post(new LivingDeathEvent(golden(killer), new DamageSource(killer, false)));
        assertEquals(1, drops(world, ModItems.GOLDEN_BLIGHT_STAR));
        // drops counts item entities rather than stack sizes, so the two hearts must come as two
        // separate entities.
        assertEquals(2, drops(world, net.silentchaos512.scalinghealth.init.ModItems.heartContainer));
        String message = "\u2605 Golden Blight Zombie \u2605 was killed by Steve!";
        assertEquals(Collections.singletonList(message), console);
        assertEquals(message, lastChat(bystander));

        post(new LivingDeathEvent(golden(killer), new DamageSource(zombie(world), false)));
        post(new LivingDeathEvent(zombie(world), new DamageSource(killer, false)));
        // A golden mob killed by a zombie still drops its star, but a plain zombie killed by the
        // player drops none.
        assertEquals(2, drops(world, ModItems.GOLDEN_BLIGHT_STAR));
        assertEquals(1, console.size());
        // Neither death is announced: the console and the bystander each still hold only the first
        // message.
        assertEquals(1, bystander.chat.size());
        configure("heartDropMin", "0");
        configure("heartDropMax", "2");
    }

    @Test
    public void experienceIsMultipliedRoundedAndNeverNegative() {
        World world = new World(server, false);
        EntityZombie mob = golden(player(world, "Steve"));
        assertEquals(21, experience(mob, 7));
        assertEquals(7, experience(zombie(world), 7));
        GoldenBlightConfig.xpMultiplier = 2.5F;
        // 5 × 2.5 = 12.5, which is expected to round up to 13.
        assertEquals(13, experience(mob, 5));
        GoldenBlightConfig.xpMultiplier = -1.0F;
        assertEquals(0, experience(mob, 7));
        GoldenBlightConfig.xpMultiplier = 3.0F;
    }

    @Test
    public void goldenFireFollowsItsParentSurvivesSavingAndLeavesWithIt() {
        World world = new World(server, false);
        EntityPlayer player = player(world, "Steve");
        EntityZombie mob = golden(player);
        EntityGoldenBlightFire fire = goldenFires(mob).get(0);
        mob.func_70107_b(1, 2, 3);
        world.func_72939_s();
        assertEquals(1.0, fire.field_70165_t, 0.0);
        // Delta 0 needs the fire's offset computed exactly like 1.95F / 1.5, a float widened to
        // double and then divided, about 1.3 above the mob.
        assertEquals(2.0 + 1.95F / 1.5, fire.field_70163_u, 0.0);
        assertEquals(3.0, fire.field_70161_v, 0.0);

        EntityGoldenBlightFire loaded = (EntityGoldenBlightFire) EntityList.func_188429_b(FIRE_ID, world);
        loaded.func_70020_e(fire.func_189511_e(new NBTTagCompound()));
        // The loaded fire must find the very mob instance in the world, not a copy of it.
        assertSame(mob, loaded.getParentBlight());

        ByteBuf spawnData = Unpooled.buffer();
        fire.writeSpawnData(spawnData);
        // The spawn data is written before the client zombie exists, so the fire has to find its
        // parent after reading, from the client world.
        World client = new World(null, true);
        EntityZombie seen = new EntityZombie(client);
        // seen takes mob's UUID from its save data and plays the part of the client's copy of mob.
        seen.func_70020_e(mob.func_189511_e(new NBTTagCompound()));
        client.func_72838_d(seen);
        EntityGoldenBlightFire onClient = new EntityGoldenBlightFire(client);
        onClient.readSpawnData(spawnData);
        client.func_72838_d(onClient);
        client.func_72939_s();
        assertSame(seen, onClient.getParentBlight());
        assertFalse(onClient.field_70128_L);

        // mob stays alive but loses its golden flag; the next tick must remove its fire, just as
        // it must for a fire whose parent is flagged by func_70106_y.
        mob.getEntityData().func_74757_a("GoldenBlight.IsGolden", false);
        EntityZombie dying = golden(player);
        EntityGoldenBlightFire dyingFire = goldenFires(dying).get(0);
        dying.func_70106_y();
        world.func_72939_s();
        assertTrue(fire.field_70128_L);
        assertTrue(dyingFire.field_70128_L);
    }

    @Test
    public void configFileEditsAreReadAndMissingKeysAddedWithoutLosingOthers() throws Exception {
        configure("extraLootingLevel", "5");
        assertEquals(5, GoldenBlightConfig.extraLootingLevel);
        String withoutFireScale = readConfig().replaceAll("(?m)^.*fireScale=.*$", "");
        Files.write(GoldenBlightConfig.getConfigFile().toPath(), withoutFireScale.getBytes(StandardCharsets.UTF_8));
        GoldenBlightConfig.init(GoldenBlightConfig.getConfigFile());
        assertTrue(readConfig().contains("D:fireScale=1.5"));
        // The missing key comes back with its default, and the edited value survives the reread.
        assertTrue(readConfig().contains("I:extraLootingLevel=5"));
        configure("extraLootingLevel", "2");
    }

    /**
     * A plain zombie carrying the blight flag that promotion looks for.
     */
    private static EntityZombie blight(World world) {
        EntityZombie zombie = zombie(world);
        zombie.getEntityData().func_74757_a("ScalingHealth.IsBlight", true);
        return zombie;
    }

    /** A purple fire of the given parent, placed dx blocks beside the given entity. */
    private static EntityBlightFire purple(EntityLivingBase parent, Entity beside, double dx) {
        // parent may be null for a parentless fire; the fire joins beside's world, offset dx
        // blocks along x.
        EntityBlightFire fire = new EntityBlightFire(beside.field_70170_p, parent);
        fire.func_70107_b(beside.field_70165_t + dx, beside.field_70163_u, beside.field_70161_v);
        beside.field_70170_p.func_72838_d(fire);
        return fire;
    }

    private static long drops(World world, Item item) {
        return world.field_72996_f.stream()
                .filter(e -> e instanceof EntityItem && ((EntityItem) e).func_92059_d().func_77973_b() == item).count();
    }

    private static int experience(EntityLivingBase mob, int xp) {
        LivingExperienceDropEvent event = new LivingExperienceDropEvent(mob, xp);
        post(event);
        return event.getDroppedExperience();
    }
}
