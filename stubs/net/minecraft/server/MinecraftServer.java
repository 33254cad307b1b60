// Stands in for Minecraft's server: its worlds, its commands and its console, a sender with no entity.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.server.management.PlayerList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;

public class MinecraftServer implements ICommandSender {
    public final List<World> worlds = new ArrayList<>();
    public final Map<String, ICommand> commands = new HashMap<>();
    private final PlayerList playerList = new PlayerList(this);

    /**
     * Only one server world is made, where Minecraft's server loads one world for each dimension.
     */
    public MinecraftServer() { new World(this, false); }

    public PlayerList func_184103_al() { return playerList; }

    /** Runs a typed "/name args" line; a failure's message goes back to the sender. */
    public void executeCommand(ICommandSender sender, String line) {
        String[] words = line.trim().replaceFirst("^/", "").split(" +");
        ICommand command = commands.get(words[0]);
        try {
            if (command == null) throw new CommandException("Unknown command: " + words[0]);
            command.func_184881_a(this, sender, Arrays.copyOfRange(words, 1, words.length));
        } catch (CommandException e) {
            sender.func_145747_a(new TextComponentString(e.getMessage()));
        }
    }

    @Override public World func_130014_f_() { return worlds.get(0); }

    @Override public BlockPos func_180425_c() { return new BlockPos(0, 0, 0); }

    @Override public Entity func_174793_f() { return null; }

    @Override public void func_145747_a(ITextComponent message) {
        System.out.println(TextFormatting.func_110646_a(message.func_150260_c()));
    }
}
