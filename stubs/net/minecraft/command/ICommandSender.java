// Stands in for Minecraft's command sender.
package net.minecraft.command;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

/**
 * Omits Minecraft's permission check and name methods.
 */
public interface ICommandSender {
    World func_130014_f_();

    BlockPos func_180425_c();

    Entity func_174793_f();

    void func_145747_a(ITextComponent message);
}
