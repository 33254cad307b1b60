// Stands in for Minecraft's world: its loaded entities, their ids and their ticks.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.AxisAlignedBB;

public class World {
    public final boolean field_72995_K;
    public final Random field_73012_v = new Random();
    public final List<Entity> field_72996_f = new ArrayList<>();
    private final MinecraftServer server;
    private int nextEntityId;

    /** A server world joins the server's worlds; a client world has no server. */
    public World(MinecraftServer server, boolean isClient) {
        this.server = server;
        this.field_72995_K = isClient;
        if (server != null) server.worlds.add(this);
    }

    public boolean func_72838_d(Entity entity) {
        entity.field_145783_c = nextEntityId++;
        field_72996_f.add(entity);
        return true;
    }

    public Entity func_73045_a(int id) {
        for (Entity e : field_72996_f) if (e.func_145782_y() == id) return e;
        return null;
    }

    public List<Entity> func_175674_a(Entity except, AxisAlignedBB box, Predicate<? super Entity> filter) {
        // A null filter throws here; Minecraft treats it as accepting every entity.
        return field_72996_f.stream()
                .filter(e -> e != except && e.func_174813_aQ().func_72326_a(box) && filter.test(e))
                .collect(Collectors.toList());
    }

    public MinecraftServer func_73046_m() { return server; }

    /** One tick: every loaded entity is updated, then the dead are dropped. */
    public void func_72939_s() {
        for (Entity e : new ArrayList<>(field_72996_f)) {
            if (e.field_70128_L) continue;
            e.field_70173_aa++;
            e.func_70071_h_();
        }
        field_72996_f.removeIf(e -> e.field_70128_L);
    }
}
