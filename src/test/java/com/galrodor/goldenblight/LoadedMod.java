/*
 * Shared setup for both test classes: load deletes the config file and loads the mod for one side.
 * It keeps the returned server in a static field that golden's command needs, so load must run
 * first. The helpers put mobs at one fixed spot, find entities by scanning the world's entity
 * list, read flags from Forge entity data, and read or rewrite the mod's own config file.
 */
package com.galrodor.goldenblight;

import com.galrodor.goldenblight.config.GoldenBlightConfig;
import com.galrodor.goldenblight.entity.EntityGoldenBlightFire;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.relauncher.Side;

/** Loads the mod as the example does (once a test class, with a fresh config file) and makes the mobs the tests use. */
public abstract class LoadedMod {
    static MinecraftServer server;

    static void load(Side side) throws Exception {
        new File("config/goldenblight.cfg").delete();
        server = Loader.load(side);
    }

    static EntityPlayer player(World world, String name) {
        EntityPlayer player = new EntityPlayer(world, name);
        // This is the same spot as zombie() uses, so a mob spawned at this player lands on it too:
        // 10.25, 64, -5.75.
        player.func_70107_b(10.25, 64, -5.75);
        world.func_72838_d(player);
        return player;
    }

    /** A zombie made golden by the spawn command, sent by the player. */
    static EntityZombie golden(EntityPlayer player) {
        server.executeCommand(player, "/goldenblight_spawn");
        // Takes the newest zombie in the player's world without checking the command's reply.
        return last(player.field_70170_p, EntityZombie.class);
    }

    static EntityZombie zombie(World world) {
        EntityZombie zombie = new EntityZombie(world);
        zombie.func_70107_b(10.25, 64, -5.75);
        world.func_72838_d(zombie);
        return zombie;
    }

    static <T> T last(World world, Class<T> type) {
        List<Entity> found = world.field_72996_f.stream().filter(type::isInstance).collect(Collectors.toList());
        // Throws IndexOutOfBoundsException when the world holds no entity of the type.
        return type.cast(found.get(found.size() - 1));
    }

    static List<EntityGoldenBlightFire> goldenFires(EntityLivingBase mob) {
        // Fires flagged by func_70106_y drop out at once, before any tick, and the parent is
        // matched by identity.
        return mob.field_70170_p.field_72996_f.stream()
                .filter(e -> e instanceof EntityGoldenBlightFire && !e.field_70128_L)
                .map(e -> (EntityGoldenBlightFire) e)
                .filter(f -> f.getParentBlight() == mob)
                .collect(Collectors.toList());
    }

    static boolean isGolden(EntityLivingBase mob) {
        return mob.getEntityData().func_74767_n("GoldenBlight.IsGolden");
    }

    static boolean post(Event event) {
        // True when some handler cancelled the event.
        return MinecraftForge.EVENT_BUS.post(event);
    }

    static String lastChat(EntityPlayer player) {
        return TextFormatting.func_110646_a(player.chat.get(player.chat.size() - 1).func_150260_c());
    }

    static String readConfig() throws IOException {
        return new String(Files.readAllBytes(GoldenBlightConfig.getConfigFile().toPath()), StandardCharsets.UTF_8);
    }

    /** Edits one value in the config file, as a user would, and has the mod read the file again. */
    static void configure(String key, String value) throws IOException {
        // (?m) makes $ end each line, so only the value after :key= changes; for example, key
        // fireScale with value 2.5 turns D:fireScale=1.5 into D:fireScale=2.5, and a key that is
        // absent changes nothing.
        String text = readConfig().replaceAll("(?m)(:" + key + "=).*$", "$1" + value);
        Files.write(GoldenBlightConfig.getConfigFile().toPath(), text.getBytes(StandardCharsets.UTF_8));
        // Rereading the file through init is what puts the new value into the static fields the
        // tests read.
        GoldenBlightConfig.init(GoldenBlightConfig.getConfigFile());
    }
}
