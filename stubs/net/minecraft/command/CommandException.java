// Stands in for Minecraft's command failure, whose message goes back to the sender.
package net.minecraft.command;

public class CommandException extends Exception {
    /**
     * Ignores args, unlike Minecraft.
     */
    public CommandException(String message, Object... args) { super(message); }
}
