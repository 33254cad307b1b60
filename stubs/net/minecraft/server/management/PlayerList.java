// Stands in for Minecraft's player list: a broadcast reaches every player and the console.
package net.minecraft.server.management;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class PlayerList {
    private final MinecraftServer server;

    public PlayerList(MinecraftServer server) { this.server = server; }

    public void func_148539_a(ITextComponent message) {
        server.func_145747_a(message);
        for (World world : server.worlds) {
            for (Entity e : world.field_72996_f) if (e instanceof EntityPlayer) e.func_145747_a(message);
        }
    }
}
