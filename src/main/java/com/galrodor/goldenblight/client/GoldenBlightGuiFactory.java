/*
 * Builds the mod's config screen for Forge's mod list. The screen reads a fresh Configuration from
 * the file GoldenBlightConfig reports and shows the entries of four categories. When the screen
 * closes, it saves that same Configuration and re-runs GoldenBlightConfig.init on the file so the
 * mod picks up the edits.
 */
package com.galrodor.goldenblight.client;

import com.galrodor.goldenblight.GoldenBlightMod;
import com.galrodor.goldenblight.config.GoldenBlightConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.common.config.ConfigElement;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.client.IModGuiFactory;
import net.minecraftforge.fml.client.config.GuiConfig;
import net.minecraftforge.fml.client.config.IConfigElement;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class GoldenBlightGuiFactory implements IModGuiFactory {
  @Override
  public void initialize(Minecraft minecraftInstance) {}

  @Override
  public boolean hasConfigGui() {
    return true;
  }

  @Override
  public GuiScreen createConfigGui(GuiScreen parentScreen) {
    return new GoldenBlightConfigGui(parentScreen);
  }

  @Override
  public Set<RuntimeOptionCategoryElement> runtimeGuiCategories() {
    return null;
  }

  private static class GoldenBlightConfigGui extends GuiConfig {
    /**
     * Kept so the close handler saves the very instance whose elements the screen edited.
     */
    private final Configuration cfg;

    GoldenBlightConfigGui(GuiScreen parentScreen) {
      // super(...) must be the first statement, so this constructor loads the config and passes it
      // to the private one, which can hand one Configuration to both super and the field.
      this(parentScreen, loadConfig());
    }

    private GoldenBlightConfigGui(GuiScreen parentScreen, Configuration cfg) {
      super(parentScreen, elements(cfg), GoldenBlightMod.MOD_ID, false, false, "Golden Blight Config");
      this.cfg = cfg;
    }

    @Override
    public void func_146281_b() {
      super.func_146281_b();
      // Saving writes the edits to disk before init rereads the file; in the opposite order the
      // reload would see the old values. The init step is skipped when getConfigFile returns null.
      cfg.save();
      File configFile = GoldenBlightConfig.getConfigFile();
      if (configFile != null) {
        GoldenBlightConfig.init(configFile);
      }
    }
  }

  private static Configuration loadConfig() {
    File configFile = GoldenBlightConfig.getConfigFile();
    Configuration cfg = new Configuration(configFile);
    cfg.load();
    return cfg;
  }

  private static List<IConfigElement> elements(Configuration cfg) {
    // Child elements of spawn, stats, drops and visual are merged, in that order, into one flat
    // list for the screen.
    List<IConfigElement> list = new ArrayList<>();
    list.addAll(new ConfigElement(cfg.getCategory("spawn")).getChildElements());
    list.addAll(new ConfigElement(cfg.getCategory("stats")).getChildElements());
    list.addAll(new ConfigElement(cfg.getCategory("drops")).getChildElements());
    list.addAll(new ConfigElement(cfg.getCategory("visual")).getChildElements());
    return list;
  }
}
