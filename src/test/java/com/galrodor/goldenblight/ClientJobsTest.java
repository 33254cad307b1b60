/*
 * Checks the mod's client side after one client load: the golden fire's renderer, the flames over
 * golden mobs after a living render, the config screen, and the star's model, lang line and
 * images. Drawing is measured by counting the vertices in the tessellator's one shared buffer,
 * which drawn and flames clear before each call. Mobs and fires come from LoadedMod's helpers,
 * mostly through the spawn command on the server that loadClient keeps.
 */
package com.galrodor.goldenblight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.galrodor.goldenblight.client.render.RenderGoldenBlightFire;
import com.galrodor.goldenblight.config.GoldenBlightConfig;
import com.galrodor.goldenblight.entity.EntityGoldenBlightFire;
import com.galrodor.goldenblight.init.ModItems;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Scanner;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.client.config.GuiConfig;
import net.minecraftforge.fml.client.config.IConfigElement;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.BeforeClass;
import org.junit.Test;

public class ClientJobsTest extends LoadedMod {
    /**
     * The tessellator keeps a single buffer, so any renderer drawing through it fills this same
     * list.
     */
    private static final BufferBuilder BUFFER = Tessellator.func_178181_a().func_178180_c();

    @BeforeClass
    public static void loadClient() throws Exception {
        // Deletes the config file first, so tests here start from the defaults the mod writes.
        load(Side.CLIENT);
    }

    @Test
    public void fireRendererDrawsFlamesOverItsParentWhileItHasOne() {
        World world = new World(server, false);
        EntityPlayer player = player(world, "Steve");
        EntityZombie mob = golden(player);
        EntityGoldenBlightFire fire = goldenFires(mob).get(0);
        // The render manager makes this from the factory registered for the fire's class and
        // caches it per class, so the lookup fails unless the mod registered a factory.
        Render<EntityGoldenBlightFire> render = Minecraft.func_71410_x().func_175598_ae().func_78713_a(fire);
        assertTrue(render instanceof RenderGoldenBlightFire);
        assertEquals(20, drawn(render, fire));
        // Binding throws unless the texture file exists under assets.
        assertEquals(new ResourceLocation("goldenblight:textures/entity/goldenblightfire.png"),
                Minecraft.func_71410_x().func_110434_K().bound);
        assertEquals(16, drawn(render, new EntityGoldenBlightFire(world, player)));
        assertTrue(render.func_177071_a(fire, box -> true, mob.field_70165_t, mob.field_70163_u, mob.field_70161_v));
        assertFalse(render.func_177071_a(fire, box -> false, mob.field_70165_t, mob.field_70163_u, mob.field_70161_v));

        mob.func_70106_y();
        world.func_72939_s();
        assertEquals(0, drawn(render, fire));
        // With its parent gone, the fire is hidden even from a camera that accepts every box.
        assertFalse(render.func_177071_a(fire, box -> true, mob.field_70165_t, mob.field_70163_u, mob.field_70161_v));
    }

    @Test
    public void goldenMobsGetFlamesAfterTheyAreDrawn() {
        World world = new World(server, false);
        EntityZombie golden = golden(player(world, "Steve"));
        EntityZombie named = zombie(world);
        // This zombie is only named and never flagged golden, yet flames are expected, so a name
        // in this form is enough.
        named.func_96094_a("\u00a76Golden\u00a7e Blight Bob");
        assertEquals(20, flames(golden));
        assertEquals(20, flames(named));
        assertEquals(0, flames(zombie(world)));
        golden.func_70106_y();
        // No tick runs after func_70106_y, so the flames must stop on the very next draw.
        assertEquals(0, flames(golden));
    }

    @Test
    public void configScreenEditsReachTheFileAndTheMod() throws Exception {
        GuiConfig screen = (GuiConfig) Loader.guiFactory.createConfigGui(null);
        assertEquals("Golden Blight Config", screen.title);
        assertEquals(Arrays.asList("goldenChance", "extraSpeedAmplifier", "extraStrengthAmplifier", "resistanceAmplifier",
                "regenAmplifier", "hpMultiplier", "heartDropMin", "heartDropMax", "xpMultiplier", "extraLootingLevel",
                "fireScale"), screen.configElements.stream().map(IConfigElement::getName).collect(Collectors.toList()));
        for (IConfigElement element : screen.configElements) {
            if (element.getName().equals("fireScale")) element.set("2.5");
        }
        // Both checks come after this close call, so closing is what must save and apply the edit.
        screen.func_146281_b();
        assertEquals(2.5F, GoldenBlightConfig.fireScale, 0.0F);
        assertTrue(readConfig().contains("D:fireScale=2.5"));
    }

    @Test
    public void starHasItsModelNameAndPlaceholderImages() throws Exception {
        assertEquals("goldenblight:golden_blight_star#inventory",
                ModelLoader.MODELS.get(ModItems.GOLDEN_BLIGHT_STAR).toString());
        // The key is the star's func_77658_a value followed by .name.
        assertTrue(resource("lang/en_us.lang").contains(ModItems.GOLDEN_BLIGHT_STAR.func_77658_a() + ".name=Golden Blight Star"));
        assertTrue(resource("models/item/golden_blight_star.json").contains("goldenblight:items/golden_blight_star"));
        for (String image : new String[] {"textures/items/golden_blight_star.png", "textures/entity/goldenblightfire.png"}) {
            // A missing file makes ImageIO.read throw on the null URL, and data that no image
            // reader accepts reads as null, so both cases fail.
            assertNotNull(ImageIO.read(getClass().getResource("/assets/goldenblight/" + image)));
        }
    }

    /**
     * The buffer also empties whenever a draw begins, so if a render begins several batches, only
     * the last one is counted.
     */
    private static int drawn(Render<EntityGoldenBlightFire> render, EntityGoldenBlightFire fire) {
        BUFFER.vertices.clear();
        render.func_76986_a(fire, 0, 0, 0, 0, 0);
        return BUFFER.vertices.size();
    }

    /**
     * Counts what the post-render event's handlers draw for this mob, so 0 means none drew
     * anything.
     */
    private static int flames(EntityLivingBase mob) {
        BUFFER.vertices.clear();
        post(new RenderLivingEvent.Post<>(mob, 1, 2, 3));
        return BUFFER.vertices.size();
    }

    private String resource(String path) {
        InputStream in = getClass().getResourceAsStream("/assets/goldenblight/" + path);
        // The \\A delimiter matches only at the start of input, so next() returns the whole file;
        // an empty file throws NoSuchElementException.
        return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
    }
}
