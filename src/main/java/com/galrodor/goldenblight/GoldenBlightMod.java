/*
 * Forge entry point for the mod, which Forge loads only after scalinghealth and refuses to start
 * without it. Pre-init reads the config file and then registers items and entities. Init puts one
 * GoldenBlightHandler on the Forge event bus and hands the event to the side's proxy. Each server
 * start registers the spawn command.
 */
package com.galrodor.goldenblight;

import com.galrodor.goldenblight.command.CommandSpawnGoldenBlight;
import com.galrodor.goldenblight.config.GoldenBlightConfig;
import com.galrodor.goldenblight.handler.GoldenBlightHandler;
import com.galrodor.goldenblight.init.ModEntities;
import com.galrodor.goldenblight.init.ModItems;
import com.galrodor.goldenblight.proxy.CommonProxy;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(
    modid = GoldenBlightMod.MOD_ID,
    name = GoldenBlightMod.MOD_NAME,
    version = GoldenBlightMod.VERSION,
    guiFactory =
        "com.galrodor.goldenblight.client.GoldenBlightGuiFactory",
    dependencies = "required-after:scalinghealth"
)
public class GoldenBlightMod {
  public static final String MOD_ID = "goldenblight";
  public static final String MOD_NAME = "Golden Blight";
  public static final String VERSION = "1.0.3";

  public static final Logger LOGGER = LogManager.getLogger(MOD_ID);

  @Mod.Instance(MOD_ID)
  public static GoldenBlightMod instance;

  /**
   * Forge fills this before any lifecycle event: a ClientProxy instance on the client, a
   * CommonProxy on a dedicated server, so proxy.init in init never sees null.
   */
  @SidedProxy(
      clientSide = "com.galrodor.goldenblight.proxy.ClientProxy",
      serverSide = "com.galrodor.goldenblight.proxy.CommonProxy")
  public static CommonProxy proxy;

  @Mod.EventHandler
  public void preInit(FMLPreInitializationEvent event) {
    // The config is loaded before ModItems and ModEntities register, so it is in place before
    // either runs.
    GoldenBlightConfig.init(event.getSuggestedConfigurationFile());
    ModItems.register();
    ModEntities.register();
  }

  @Mod.EventHandler
  public void init(FMLInitializationEvent event) {
    MinecraftForge.EVENT_BUS.register(new GoldenBlightHandler());
    proxy.init(event);
  }

  @Mod.EventHandler
  public void postInit(FMLPostInitializationEvent event) {}

  @Mod.EventHandler
  public void serverStarting(FMLServerStartingEvent event) {
    // Server commands belong to the running server, so this runs on every server start, including
    // each integrated single-player world.
    event.registerServerCommand(new CommandSpawnGoldenBlight());
  }
}
