/*
 * Holds the golden-blight tuning values as public static fields that the rest of the mod reads
 * directly. init loads each value from a Forge Configuration file, and the field's current
 * initializer serves as that key's default. It saves the file only when loading added or altered
 * something. Until init runs, the initializer values are what callers see.
 */
package com.galrodor.goldenblight.config;

import java.io.File;

import net.minecraftforge.common.config.Configuration;

public class GoldenBlightConfig {

    /**
     * Set only by init and returned by getConfigFile, so it is null before init has been called.
     */
    private static File configFile;

    // Fraction of blights that get promoted to golden
    public static float goldenChance = 0.20f;

    // On top of blight's base +4 speed / +2 str
    public static int extraSpeedAmplifier = 2;
    public static int extraStrengthAmplifier = 2;

    public static int resistanceAmplifier = 1;
    public static int regenAmplifier = 1;

    /**
     * Min and max are not checked against each other here; the handler clamps them when dropping,
     * so min 3 with max 1 drops exactly 1.
     */
    public static int heartDropMin = 0;
    public static int heartDropMax = 2;

    /**
     * The handler multiplies a golden blight's dropped XP by this and rounds, so 10 XP becomes 30
     * at the default 3.0.
     */
    public static float xpMultiplier = 3.0f;

    public static int extraLootingLevel = 2;

    /**
     * Applied once, at promotion, to the base max-health value: a base of 20 becomes 40 at the
     * default 2.0.
     */
    public static float hpMultiplier = 2.0f;

    public static float fireScale = 1.5f;

    public static void init(File file) {
        configFile = file;
        Configuration cfg = new Configuration(file);
        cfg.load();

        // Float settings are read through getDouble and narrowed to float. The handler promotes
        // when its roll in [0,1) is at or below goldenChance, so 1.0 or more promotes every
        // blight.
        goldenChance = (float) cfg.get("spawn", "goldenChance", goldenChance,
                "Probability (0.0-1.0) that a blight becomes a golden blight. " +
                "0.20 = 20% of blights (~0.1% of all mob spawns).").getDouble();

        extraSpeedAmplifier = cfg.get("stats", "extraSpeedAmplifier", extraSpeedAmplifier,
                "Extra speed amplifier on top of blight's +4. Default 2 = Swiftness VII total.").getInt();

        extraStrengthAmplifier = cfg.get("stats", "extraStrengthAmplifier", extraStrengthAmplifier,
                "Extra strength amplifier on top of blight's +2. Default 2 = Strength V total.").getInt();

        resistanceAmplifier = cfg.get("stats", "resistanceAmplifier", resistanceAmplifier,
                "Resistance potion level for golden blights (0=I, 1=II).").getInt();

        regenAmplifier = cfg.get("stats", "regenAmplifier", regenAmplifier,
                "Regeneration potion level for golden blights (0=I, 1=II).").getInt();

        heartDropMin = cfg.get("drops", "heartDropMin", heartDropMin,
                "Minimum Heart Containers dropped by a golden blight.").getInt();

        heartDropMax = cfg.get("drops", "heartDropMax", heartDropMax,
                "Maximum Heart Containers dropped by a golden blight.").getInt();

        xpMultiplier = (float) cfg.get("drops", "xpMultiplier", xpMultiplier,
                "Total XP multiplier relative to a normal ScalingHealth blight. " +
                "Default 3.0 = triple normal blight XP.").getDouble();

        extraLootingLevel = cfg.get("drops", "extraLootingLevel", extraLootingLevel,
                "Extra Looting level applied to golden blights. " +
                "Improves loot tables that use looting-based chances.").getInt();

        hpMultiplier = (float) cfg.get("stats", "hpMultiplier", hpMultiplier,
                "Base HP multiplier applied when a blight becomes golden. " +
                "2.0 = double HP.").getDouble();

        fireScale = (float) cfg.get("visual", "fireScale", fireScale,
                "Size scale of the golden fire effect.").getDouble();

        // The file is written back only when it has changed, for example on a first run when the
        // keys are created.
        if (cfg.hasChanged()) cfg.save();
    }

    public static File getConfigFile() {
        return configFile;
    }
}
