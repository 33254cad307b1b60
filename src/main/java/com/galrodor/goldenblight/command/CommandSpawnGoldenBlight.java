/*
 * Operator command that spawns a living entity at the sender and makes it a Golden Blight. It sets
 * the "ScalingHealth.IsBlight" flag in the mob's entity data, adds the mob to the world, and only
 * then passes it to GoldenBlightHandler.promoteToGolden.
 */
package com.galrodor.goldenblight.command;

import com.galrodor.goldenblight.handler.GoldenBlightHandler;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

public class CommandSpawnGoldenBlight extends CommandBase {
  @Override
  public String func_71517_b() {
    return "goldenblight_spawn";
  }

  @Override
  public String func_71518_a(ICommandSender sender) {
    return "/goldenblight_spawn [entity_id]";
  }

  @Override
  public int func_82362_a() {
    // Level 2 is the usual operator level for cheat commands.
    return 2;
  }

  @Override
  public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args)
      throws CommandException {
    World world = sender.func_130014_f_();
    if (world.field_72995_K) {
      return;
    }

    // Only the first argument is read. An id without a namespace gets "minecraft", so "skeleton"
    // means minecraft:skeleton.
    ResourceLocation id =
        args.length > 0 ? new ResourceLocation(args[0]) : new ResourceLocation("minecraft:zombie");
    Entity entity = EntityList.func_188429_b(id, world);

    // instanceof is false for null, so an id that yields no entity gets this same error.
    if (!(entity instanceof EntityLivingBase)) {
      throw new CommandException("Entity must be living: " + id);
    }

    // The default spot is the centre of the sender's block. When func_174793_f returns an entity,
    // that entity's exact coordinates replace it.
    BlockPos pos = sender.func_180425_c();
    double x = pos.func_177958_n() + 0.5D;
    double y = pos.func_177956_o();
    double z = pos.func_177952_p() + 0.5D;

    if (sender.func_174793_f() != null) {
      Entity caster = sender.func_174793_f();
      x = caster.field_70165_t;
      y = caster.field_70163_u;
      z = caster.field_70161_v;
    }

    EntityLivingBase mob = (EntityLivingBase) entity;
    // The mob faces a random direction from 0 to 360 degrees.
    mob.func_70012_b(x, y, z, world.field_73012_v.nextFloat() * 360.0F, 0.0F);
    mob.getEntityData().func_74757_a("ScalingHealth.IsBlight", true);
    world.func_72838_d(mob);
    GoldenBlightHandler.promoteToGolden(mob);
    sender.func_145747_a(new TextComponentString("Spawned Golden Blight " + id));
  }
}
